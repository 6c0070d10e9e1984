package com.miraren.dailyupdates.forthepeople;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Shows a post's image: from the MemoryCache when it is there, else fetched off the main thread,
 * kept in the cache and then shown. An image that cannot be fetched leaves the view as it is.
 */
public class ImageLoader {
	private MemoryCache memoryCache;

	public ImageLoader(Activity activity) {
		memoryCache = new MemoryCache();
	}

	public void DisplayImage(final String url, final Activity activity, final ImageView imageView) {
		Bitmap cached = memoryCache.get(url);
		if (cached != null) {
			imageView.setImageBitmap(cached);
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					InputStream in = new URL(url).openStream();
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					in.close();
					if (bitmap != null) {
						memoryCache.put(url, bitmap);
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								imageView.setImageBitmap(bitmap);
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	public void clearCache() {
		memoryCache.clear();
	}
}
