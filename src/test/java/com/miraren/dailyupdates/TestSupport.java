package com.miraren.dailyupdates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.ExpandableListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import com.miraren.dailyupdates.utils.ApiConstants;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A feed server on 127.0.0.1 and the steps a user takes, for the tests of every part.
 * Addresses on https (the Facebook page feeds) are answered by the same server.
 */
public class TestSupport {
	/** Path (with query) to the body served there; anything else is a 404. */
	public static final Map<String, byte[]> feeds = new ConcurrentHashMap<>();
	private static HttpServer server;

	/** Serves the body at the path, or nothing there when it is null; returns the address. */
	public static synchronized String serve(String path, String body) {
		return serve(path, body == null ? null : body.getBytes(StandardCharsets.UTF_8));
	}

	public static synchronized String serve(String path, byte[] body) {
		if (server == null) {
			try {
				server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
			server.createContext("/", exchange -> {
				String query = exchange.getRequestURI().getRawQuery();
				byte[] out = feeds.get(exchange.getRequestURI().getRawPath() + (query == null ? "" : "?" + query));
				exchange.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
				if (out != null) {
					try (OutputStream os = exchange.getResponseBody()) {
						os.write(out);
					}
				}
				exchange.close();
			});
			server.start();
			URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
				@Override
				protected URLConnection openConnection(URL u) throws IOException {
					return new URL("http://127.0.0.1:" + server.getAddress().getPort() + u.getFile()).openConnection();
				}
			});
		}
		if (body == null) {
			feeds.remove(path);
		} else {
			feeds.put(path, body);
		}
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	/**
	 * Points every reassignable feed address of ApiConstants at this server, where nothing is
	 * served until a test serves it, so no test reaches another host.
	 */
	public static void pointFeedsHere() {
		for (Field field : ApiConstants.class.getFields()) {
			try {
				if (!Modifier.isFinal(field.getModifiers()) && String.valueOf(field.get(null)).startsWith("http")) {
					field.set(null, serve("/unserved/" + field.getName(), (String) null));
				}
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** An RSS document of the given channel title and items. */
	public static String rss(String channel, String... items) {
		return "<?xml version=\"1.0\"?><rss version=\"2.0\"><channel><title>" + channel
				+ "</title><description>" + channel + "</description>" + String.join("", items) + "</channel></rss>";
	}

	public static String item(String title, String description, String more) {
		return "<item><title>" + title + "</title><description>" + description + "</description>" + more + "</item>";
	}

	public static void offline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	/** Runs the main looper, while background work goes on, until the condition holds. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met in 10 s");
			}
			Thread.sleep(20);
		}
	}

	/** The package is signed on a phone; MainActivity logs that signature at start. */
	public static void signPackage() {
		PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
		info.signatures = new Signature[]{new Signature("0102")};
	}

	/** The intent of the screen started last, checked against the class it opens. */
	public static Intent started(Class<?> screen) {
		Intent in = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull("no screen started", in);
		assertEquals(screen.getName(), in.getComponent().getClassName());
		return in;
	}

	/** Opens the screen that the last started intent names, as the system would. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T open(Class<T> screen) {
		return Robolectric.buildActivity(screen, started(screen)).setup().get();
	}

	public static void tap(AdapterView<?> list, int position) {
		shadowOf(Looper.getMainLooper()).idle();
		list.performItemClick(null, position, position);
	}

	/**
	 * Types the query in the screen's search and chooses the suggestion at that position, while a
	 * query typed after it is still being built; returns how many suggestions the query gave.
	 */
	public static int searchAndChoose(Activity screen, String query, int choice) throws Exception {
		RoboMenu menu = new RoboMenu(screen);
		screen.onCreateOptionsMenu(menu);
		screen.onPrepareOptionsMenu(menu);
		SearchView search = (SearchView) menu.findItem(R.id.action_search).getActionView();
		CursorAdapter suggestions = search.getSuggestionsAdapter();
		suggestions.changeCursor(suggestions.runQueryOnBackgroundThread(query));
		int count = suggestions.getCount();
		suggestions.runQueryOnBackgroundThread(query + "~");
		Field listener = SearchView.class.getDeclaredField("mOnSuggestionListener");
		listener.setAccessible(true);
		((SearchView.OnSuggestionListener) listener.get(search)).onSuggestionClick(choice);
		return count;
	}

	/** The screen's expandable list, once its posts are shown. */
	public static ExpandableListView loadedList(Activity screen) throws Exception {
		ExpandableListView lv = (ExpandableListView) screen.findViewById(R.id.lvExp);
		waitFor(() -> lv.getExpandableListAdapter() != null);
		return lv;
	}

	/** The text a group's header shows. */
	public static String header(ExpandableListView lv, int group) {
		View v = lv.getExpandableListAdapter().getGroupView(group, true, null, lv);
		return ((TextView) v.findViewById(R.id.lblListHeader)).getText().toString();
	}

	/** The page of a details screen's pager that shows the post of that title. */
	public static View pageOf(Activity details, String title) {
		ViewGroup pager = (ViewGroup) details.findViewById(R.id.vp);
		for (int i = 0; i < pager.getChildCount(); i++) {
			TextView shown = (TextView) pager.getChildAt(i).findViewById(R.id.titletext);
			if (shown.getText().toString().equals(title)) {
				return pager.getChildAt(i);
			}
		}
		throw new AssertionError("no page shows " + title);
	}

	public static void tapChild(ExpandableListView lv, int group, int child) {
		lv.performItemClick(null, lv.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
	}
}
