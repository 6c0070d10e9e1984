package com.miraren.dailyupdates.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miraren.dailyupdates.R;
import com.miraren.dailyupdates.bean.FacebookBean;
import com.miraren.dailyupdates.utils.ApiConstants;

import java.util.HashMap;
import java.util.List;

/**
 * Monster jobs grouped by the date part of their pubdate: the headers show that date as it is,
 * each row the Monster icon, the job's title and, when flag is set, its whole pubdate.
 */
public class ExpandableListAdapter_Monster extends ExpandableListAdapter {

	private List<String> _listDataHeader;
	private HashMap<String, List<FacebookBean>> _listDataChild;
	private boolean flag;

	public ExpandableListAdapter_Monster(Context context, List<String> listDataHeader,
			HashMap<String, List<FacebookBean>> listChildData, boolean flag) {
		super(context, listDataHeader, listChildData, ApiConstants.DB_TABLE_NAME_Monster, false);
		this._listDataHeader = listDataHeader;
		this._listDataChild = listChildData;
		this.flag = flag;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		View row = super.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
		((ImageView) row.findViewById(R.id.img)).setImageResource(R.drawable.monster);
		TextView date = (TextView) row.findViewById(R.id.datetext);
		date.setVisibility(flag ? View.VISIBLE : View.GONE);
		date.setText(_listDataChild.get(_listDataHeader.get(groupPosition)).get(childPosition).getpubdate());
		return row;
	}
}
