/*
 * Lists the health-tip reasons stored in a local SQLite table and, when one is tapped, shows its
 * tip in a dialog. onCreate opens the database through the nested helper, which creates the table
 * and fills it from two string arrays the first time the database is made. onCreate then reads all
 * rows into two parallel lists, closes the cursor and the database, and binds only the reasons to
 * the list view. The click listener uses the tapped position to index both lists, so the two lists
 * must keep the same length and order.
 */
package com.miraren.healthtips;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.miraren.dailyupdates.BaseActionBarActivity;
import com.miraren.dailyupdates.R;
import com.miraren.dailyupdates.utils.ApiConstants;

import java.util.ArrayList;

/**
 * The reasons of table ApiConstants.HealthTips_Table; choosing one shows its tip.
 */
public class HealthTipsActivity extends BaseActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_activity);
		getSupportActionBar().setTitle(R.string.healthtips);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		final ArrayList<String> reasons = new ArrayList<String>();
		final ArrayList<String> tips = new ArrayList<String>();
		// The first call to getReadableDatabase on a new database runs
		// HealthTipsDataBase.onCreate, so the table already holds its rows when the query runs.
		SQLiteDatabase db = new HealthTipsDataBase(this).getReadableDatabase();
		Cursor c = db.query(ApiConstants.HealthTips_Table, ApiConstants.HealthTip_col, null, null, null, null, null);
		// Column 0 goes to reasons and column 1 to tips, so HealthTip_col must list the reason
		// column before the tip column.
		while (c.moveToNext()) {
			reasons.add(c.getString(0));
			tips.add(c.getString(1));
		}
		// Everything the list and dialog need is already copied into the two lists, so a tap needs
		// no database access after this close.
		c.close();
		db.close();
		ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, reasons));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Rows were added to both lists in pairs, so position 2 gives the third reason as
				// the title and the third tip as the message.
				new AlertDialog.Builder(HealthTipsActivity.this).setTitle(reasons.get(position))
						.setMessage(tips.get(position)).setPositiveButton(android.R.string.ok, null).show();
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// The home arrow behaves like the back key, and the item is still passed on to the
			// superclass.
			super.onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Creates the table with the tips that ship with the app (R.array.healthtip_reasons and
	 * R.array.healthtip_tips).
	 */
	static class HealthTipsDataBase extends SQLiteOpenHelper {
		/**
		 * Kept so that onCreate, which runs later on the first open, can read the string arrays.
		 */
		private Context context;

		HealthTipsDataBase(Context context) {
			// The table name doubles as the database name, at version 1; onUpgrade does nothing,
			// so the rows written on first creation are the ones shown afterwards.
			super(context, ApiConstants.HealthTips_Table, null, 1);
			this.context = context;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("create table " + ApiConstants.HealthTips_Table + "(" + ApiConstants.HealthTips_Col_Reason
					+ " text," + ApiConstants.HealthTips_Col_Tip + " text)");
			String[] reasons = context.getResources().getStringArray(R.array.healthtip_reasons);
			String[] tips = context.getResources().getStringArray(R.array.healthtip_tips);
			// The loop runs over the reasons array, so the tips array needs at least as many
			// entries, or tips[i] throws ArrayIndexOutOfBoundsException.
			for (int i = 0; i < reasons.length; i++) {
				ContentValues cv = new ContentValues();
				cv.put(ApiConstants.HealthTips_Col_Reason, reasons[i]);
				cv.put(ApiConstants.HealthTips_Col_Tip, tips[i]);
				db.insert(ApiConstants.HealthTips_Table, null, cv);
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
