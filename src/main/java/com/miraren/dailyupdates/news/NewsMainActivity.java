/*
 * Lists the names of R.array.languages and opens SelectPaperActivity with the tapped language.
 * Only the home item is handled here; every item then goes on to the default handling.
 */
package com.miraren.dailyupdates.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.miraren.dailyupdates.BaseActionBarActivity;
import com.miraren.dailyupdates.R;

/**
 * The languages of the news; one opens its papers in SelectPaperActivity.
 */
public class NewsMainActivity extends BaseActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_activity);
		getSupportActionBar().setTitle(R.string.news);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		final String[] languages = getResources().getStringArray(R.array.languages);
		ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, languages));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent in = new Intent(NewsMainActivity.this, SelectPaperActivity.class);
				// The key is the text of R.string.Type, not the resource id, so the receiving
				// screen has to read the extra with that same string.
				in.putExtra(getString(R.string.Type), languages[position]);
				startActivity(in);
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home is the up arrow enabled above; it acts as the back key.
		if (item.getItemId() == android.R.id.home) {
			super.onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}
}
