/*
 * Lists the names of R.array.ForThePeopleMenuItems, each beside its icon, and opens
 * FeedDisplayActivity with the tapped name under the extra "items". The menu and its items are
 * handled through BaseActionBarActivity, with ShowBookmarkcontent as the bookmarks screen.
 */
package com.miraren.dailyupdates.forthepeople;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.miraren.dailyupdates.BaseActionBarActivity;
import com.miraren.dailyupdates.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The blood-donation and service pages, named as their tables; one opens its posts in
 * FeedDisplayActivity.
 */
public class ForThePeopleMainActivity extends BaseActionBarActivity {

	/**
	 * In the order of R.array.ForThePeopleMenuItems.
	 */
	int icons[] = {R.drawable.donateblood18, R.drawable.forthepeople_home, R.drawable.indian_blood_donor,
			R.drawable.blood_donor_india, R.drawable.youthforseva, R.drawable.indianbloodeyedonors,
			R.drawable.blooddonationhyderabad, R.drawable.bloodcrosssociety, R.drawable.bluecrosshyd,
			R.drawable.hrudayafound};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_activity);
		getSupportActionBar().setTitle(R.string.forthepeople);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		final String[] pages = getResources().getStringArray(R.array.ForThePeopleMenuItems);
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		// Pairs name and icon by position, so icons needs at least as many entries as the array
		// has names; with one name more, icons[i] throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < pages.length; i++) {
			Map<String, Object> row = new HashMap<String, Object>();
			row.put("name", pages[i]);
			row.put("icon", icons[i]);
			rows.add(row);
		}
		ListView list = (ListView) findViewById(R.id.list);
		// SimpleAdapter binds each row's "icon" value to the view Type and its "name" to
		// TypeTitle, matched by their order in the two arrays.
		list.setAdapter(new SimpleAdapter(this, rows, R.layout.text, new String[]{"icon", "name"},
				new int[]{R.id.Type, R.id.TypeTitle}) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View vi = super.getView(position, convertView, parent);
				// Runs on every row the adapter hands out, fresh or recycled, after the adapter
				// has filled it.
				Application.createAnimation(vi, ForThePeopleMainActivity.this);
				return vi;
			}
		});
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent in = new Intent(ForThePeopleMainActivity.this, FeedDisplayActivity.class);
				// pages is final so the listener can read it; position indexes it directly, as the
				// rows were built in its order.
				in.putExtra("items", pages[position]);
				startActivity(in);
				Application.animationView(ForThePeopleMainActivity.this);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return createPartMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		onPartMenuItem(item, ShowBookmarkcontent.class);
		return super.onOptionsItemSelected(item);
	}
}
