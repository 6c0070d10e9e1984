/*
 * Grid of zodiac signs. The sign names come from the horoscope_list string array, and the icons
 * and background colours come from parallel arrays indexed by grid position. Tapping a cell stores
 * the sign under ApiConstants.HOROSCOPETYPE in shared preferences and opens TabActivity with the
 * sign as its "Title" extra. onCreate also logs a Base64 SHA digest of each signing certificate of
 * the app package. The action bar's up arrow leaves this screen.
 */
package com.miraren.dailyupdates;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.miraren.dailyupdates.utils.ApiConstants;
import com.miraren.dailyupdates.utils.SharedPreferenceUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MainActivity extends BaseActionBarActivity {
    private MainActivity mContext = null;
    GridView grid;
    String[] horoscope_list = null;
    /**
     * One icon per grid position, in the same order as horoscope_list. The adapter indexes this
     * array by position, so the string array may have at most 12 entries.
     */
    int icons[] = {
            R.drawable.icon_area,
            R.drawable.icon_taurus,
            R.drawable.icon_gemini,
            R.drawable.icon_cancer,
            R.drawable.icon_leo,
            R.drawable.icon_vargo,
            R.drawable.icon_libra,
            R.drawable.icon_socrpio,
            R.drawable.icon_sagittarius,
            R.drawable.icon_cpicorn,
            R.drawable.icon_aquarius,
            R.drawable.icon_pisces
    };

    /**
     * Only three colours: getView assigns them per position, so neighbouring cells differ.
     */
    int background[] = {
            R.drawable.btn_red,
            R.drawable.btn_blue,
            R.drawable.btn_yellow
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.grid_layout);
        mContext = this;

        initComponents();
        try {
            // Looks up the package's own signing certificates. Each certificate is hashed with SHA
            // and logged as Base64 under the tag "KeyHash:". A failed lookup or a missing
            // algorithm is logged under the same tag and does not stop setup.
            PackageInfo info = getPackageManager().getPackageInfo("com.miraren.dailyupdates", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                              Log.i("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.i("KeyHash:",e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.i("KeyHash:",e.toString());
        }

        // initComponents must run before this line, because the adapter reads horoscope_list and
        // the click listener reads grid.
        grid.setAdapter(new MyAdapter());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.horoscopetitle));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
                Intent in = new Intent(mContext, TabActivity.class);
                Bundle b = new Bundle();
                // The tapped position indexes horoscope_list directly. Tapping cell 4, for
                // example, stores and sends the fifth name in the array.
                SharedPreferenceUtil.saveStringInSP(mContext, ApiConstants.HOROSCOPETYPE, horoscope_list[pos]);
                b.putString("Title", horoscope_list[pos]);
                in.putExtras(b);
                startActivity(in);
                // This runs right after startActivity returns, and clears the preferences that
                // clearFromSP covers.
                SharedPreferenceUtil.clearFromSP(mContext);
            }
        });
    }

    private void initComponents() {
        grid = (GridView) findViewById(R.id.gridView);
        horoscope_list = getResources().getStringArray(R.array.horoscope_list);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates no menu, so the action bar offers only the up arrow enabled in onCreate.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts like Back and returns to the screen that opened this one.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

   /**
    * Adapter for the sign grid. It reads horoscope_list, icons and background from the enclosing
    * activity, and the position serves as both the item and its id.
    */
   class MyAdapter extends BaseAdapter {
        private LayoutInflater li = null;
        private MyAdapter(){
            li = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        public int getCount() {
            // Equals the array length; an empty array gives 0, so the grid is empty.
            return ((horoscope_list.length > 0) ? horoscope_list.length : 0);
        }

        public Object getItem(int arg0) {
            return arg0;
        }

        public long getItemId(int arg0) {
            return arg0;
        }

        public View getView(int pos, View view, ViewGroup arg2) {
            View vi = view;
            // A recycled cell view is reused as it is; a new one is inflated only when the grid
            // supplies none.
            if (null == view)
                vi = li.inflate(R.layout.grid_items, null);
            ImageView image = (ImageView) vi.findViewById(R.id.image);
            image.setImageResource(icons[pos]);
            TextView text = (TextView) vi.findViewById(R.id.grid_item);
            text.setText(horoscope_list[pos]);
            // Maps each of the 12 positions to a colour index. Position 3, for example, gets
            // background[1] (blue) and position 7 gets background[2] (yellow).
            switch (pos) {
                case 0:
                    image.setBackgroundResource(background[0]);
                    break;
                case 1:
                    image.setBackgroundResource(background[1]);
                    break;
                case 2:
                    image.setBackgroundResource(background[2]);
                    break;
                case 3:
                    image.setBackgroundResource(background[1]);
                    break;
                case 4:
                    image.setBackgroundResource(background[0]);
                    break;
                case 5:
                    image.setBackgroundResource(background[1]);
                    break;
                case 6:
                    image.setBackgroundResource(background[0]);
                    break;
                case 7:
                    image.setBackgroundResource(background[2]);
                    break;
                case 8:
                    image.setBackgroundResource(background[0]);
                    break;
                case 9:
                    image.setBackgroundResource(background[2]);
                    break;
                case 10:
                    image.setBackgroundResource(background[1]);
                    break;
                case 11:
                    image.setBackgroundResource(background[2]);
                    break;
                default:
                    break;
            }
            return vi;
        }
    }
}
