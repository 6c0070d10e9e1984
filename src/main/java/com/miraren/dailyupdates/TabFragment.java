/*
 * One tab of a sign's horoscope, where position 0 to 3 selects the daily, weekly, monthly or
 * yearly text. When online, it runs HoroscopeAsync with itself as listener: onHoroscopePreexecute
 * shows a progress dialog, and onHoroscopeFinish shows the first result's description. That
 * description is staged in shared preferences under the period's column key, and saveToDb then
 * rewrites the sign's table as a single row dated today, filled by updatedb from all four staged
 * values. When offline, getofflinedata shows the stored column for this tab instead. The menu
 * shares the shown text to Facebook, Twitter or other apps.
 */
package com.miraren.dailyupdates;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.miraren.dailyupdates.async.HoroscopeAsync;
import com.miraren.dailyupdates.bean.Horoscope;
import com.miraren.dailyupdates.db.MyDatabase;
import com.miraren.dailyupdates.facebook.FbshareActivity;
import com.miraren.dailyupdates.utils.ApiConstants;
import com.miraren.dailyupdates.utils.SharedPreferenceUtil;
import com.miraren.dailyupdates.utils.Utils;

import java.util.List;

public class TabFragment extends Fragment implements HoroscopeInterface  {
    private TabActivity mContext = null;
    private TextView text;
    private ProgressDialog pg = null;
    private HoroscopeAsync horoscopeAsync = null;
    /**
     * Tab index from the arguments. Values 0 to 3 pick the period column, and any other value
     * matches no case in the switches below.
     */
    int position=0;
    private String Title=null;
    private MyDatabase mdb=null;
    private SQLiteDatabase db;
    /**
     * Today's value from Utils.getPresentTime. It is written into the Date column, and updatedb
     * finds the row by it.
     */
    private  String dateval="";
    /**
     * Equal to Title; it is concatenated into raw SQL and used as the table name.
     */
    private String tablename;

    /**
     * For the framework, which recreates the fragment with its arguments after rotation or process
     * restore.
     */
    public TabFragment() {
    }

    /**
     * Title is both the displayed title and the SQLite table name, so it must be a valid table
     * identifier. Both values go into the arguments, so a recreated fragment keeps them.
     */
    public TabFragment(String Title,int position){
        Bundle args = new Bundle();
        args.putString("Title", Title);
        args.putInt("position", position);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.text_activity, container, false);
        this.Title=getArguments().getString("Title");
        this.position=getArguments().getInt("position");
        this.tablename = Title;
        setHasOptionsMenu(true);
        mContext = (TabActivity) getActivity();
        text = (TextView) rootView.findViewById(R.id.description);
        dateval = Utils.getPresentTime(mContext);
        // Each onCreateView opens the horoscope database helper at version 1.
        mdb = new MyDatabase(mContext, ApiConstants.DB_HOROSCOPE, null, 1);
        // Online, results come back through the HoroscopeInterface callbacks because listener
        // is set to this fragment.
        if (Utils.isOnline(mContext)) {
            horoscopeAsync = new HoroscopeAsync(Title,position);
            horoscopeAsync.listener = this;
            horoscopeAsync.execute();
        }else {
            getofflinedata();
            Toast.makeText(mContext,"Please try to connect internet..!",Toast.LENGTH_SHORT).show();
        }
        return rootView;
    }

    private void getofflinedata() {
        String textval="";
        db=mdb.getReadableDatabase();
        // Reads every row of the sign's table, with no ordering or filter.
        Cursor c=db.rawQuery("select * from "+tablename,null);
        if (c!=null){
            if (c.getCount()>0){
                c.moveToFirst();
                    // Each pass overwrites textval, so after the loop the text comes from the last
                    // row read. saveToDb leaves just one row, so this is normally that row.
                    do {
                        switch (position) {
                            case 0:
                            textval = c.getString(c.getColumnIndex(ApiConstants.DB_COL_DAILY));
                                break;
                            case 1:
                                textval=c.getString(c.getColumnIndex(ApiConstants.DB_COL_WEEKLY));
                                break;
                            case 2:
                                textval=c.getString(c.getColumnIndex(ApiConstants.DB_COL_MONTHLY));
                                break;
                            case 3:
                                textval=c.getString(c.getColumnIndex(ApiConstants.DB_COL_YEARLY));
                                break;
                        }
                    } while (c.moveToNext());
                    // The text is set only when at least one row exists; an empty table leaves the
                    // view as inflated.
                    text.setText(textval);
            }
            c.close();
        }else {
            Toast.makeText(mContext,"Please try to connect internet..!",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onHoroscopePreexecute() {
        pg = new ProgressDialog(mContext);
        Utils.progressDialog(pg, "getting Horoscope,Please Wait");
    }

    @Override
    public void onHoroscopeFinish(List<Horoscope> result) {
        // pg is created only in onHoroscopePreexecute, so that callback must come first; otherwise
        // each dismiss here fails on null. Every branch dismisses the dialog, so it closes whether
        // or not data arrived.
        if (result != null && result.size() > 0) {
            // Only the first result is used, and it counts as valid only when its title is not
            // null.
            if (result.get(0).getTitle()!=null) {
                pg.dismiss();
                text.setText(result.get(0).getDescription());
                switch (position) {
                    case 0:
                        // Staging the text in preferences lets updatedb write this tab's period
                        // alongside the periods other tabs staged earlier. For example, after the
                        // daily and weekly tabs of the same sign finish, the row holds both texts.
                        SharedPreferenceUtil.saveStringInSP(mContext, ApiConstants.DB_COL_DAILY, result.get(0).getDescription());
                        break;
                    case 1:
                        SharedPreferenceUtil.saveStringInSP(mContext, ApiConstants.DB_COL_WEEKLY, result.get(0).getDescription());
                        break;
                    case 2:
                        SharedPreferenceUtil.saveStringInSP(mContext, ApiConstants.DB_COL_MONTHLY, result.get(0).getDescription());
                        break;
                    case 3:
                        SharedPreferenceUtil.saveStringInSP(mContext, ApiConstants.DB_COL_YEARLY, result.get(0).getDescription());
                        break;
                }
                saveToDb();
            }else {
                pg.dismiss();
            }
        }else {
            pg.dismiss();
        }
    }

    /**
     * Makes the table hold exactly one row dated dateval. Any existing rows are deleted first,
     * then a blank row is inserted and updatedb fills it in. The two branches differ only in that
     * delete. If the cursor is null, nothing is written.
     */
    private void saveToDb() {
        db=mdb.getWritableDatabase();
        if (db!=null){
            Cursor c=db.rawQuery("select * from " + tablename, null);
            if (c!=null) {
                if (c.getCount() > 0) {
                    db.delete(tablename,null,null);
                    // The blank row exists so that updatedb's update, which matches on Date, has a
                    // row to change.
                    ContentValues cv1 = new ContentValues();
                    cv1.put(ApiConstants.DB_COL_DAILY, "");
                    cv1.put(ApiConstants.DB_COL_WEEKLY, "");
                    cv1.put(ApiConstants.DB_COL_MONTHLY, "");
                    cv1.put(ApiConstants.DB_COL_YEARLY, "");
                    cv1.put(ApiConstants.DB_COL_Date, dateval);
                    db.insert(tablename, null, cv1);
                    updatedb();
                } else {
                    ContentValues cv1 = new ContentValues();
                    cv1.put(ApiConstants.DB_COL_DAILY, "");
                    cv1.put(ApiConstants.DB_COL_WEEKLY, "");
                    cv1.put(ApiConstants.DB_COL_MONTHLY, "");
                    cv1.put(ApiConstants.DB_COL_YEARLY, "");
                    cv1.put(ApiConstants.DB_COL_Date, dateval);
                    db.insert(tablename, null, cv1);
                    updatedb();
                }
                c.close();
            }
        }
    }

    /**
     * Writes Title into the Type column and all four staged period texts into every row whose Date
     * equals dateval. A period never staged is written as an empty string.
     */
    private void updatedb() {
        ContentValues cv=new ContentValues();
        cv.put(ApiConstants.DB_COL_Type, Title);
        cv.put(ApiConstants.DB_COL_DAILY, SharedPreferenceUtil.getStringFromSP(mContext,ApiConstants.DB_COL_DAILY,""));
        cv.put(ApiConstants.DB_COL_WEEKLY, SharedPreferenceUtil.getStringFromSP(mContext,ApiConstants.DB_COL_WEEKLY,""));
        cv.put(ApiConstants.DB_COL_MONTHLY, SharedPreferenceUtil.getStringFromSP(mContext,ApiConstants.DB_COL_MONTHLY,""));
        cv.put(ApiConstants.DB_COL_YEARLY, SharedPreferenceUtil.getStringFromSP(mContext,ApiConstants.DB_COL_YEARLY,""));
        db.update(tablename, cv, ApiConstants.DB_COL_Date + " = ?", new String[]{dateval});
    }

    /**
     * A fetch still running keeps no dialog on a screen that is gone, after rotation say.
     */
    @Override
    public void onDestroy() {
        if (pg != null) {
            pg.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The shared text is whatever the TextView currently shows, which may be empty if the
        // fetch has not finished. Facebook receives the title and the text joined by a newline
        // under "Msg".
        switch (item.getItemId()){
            case R.id.facebook:
                Intent in1=new Intent(mContext, FbshareActivity.class);
                Bundle b=new Bundle();
                b.putString("Msg", Title+"\n"+text.getText().toString());
                in1.putExtras(b);
                startActivity(in1);
                break;
            case R.id.twitter:
                Utils.shareOnTwitter(text.getText().toString(),mContext);
                break;
            case R.id.otherApp:
                Utils.shareOnOtherApps(mContext,Title,text.getText().toString(),"");
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
