package com.miraren.dailyupdates.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miraren.dailyupdates.R;
import com.miraren.dailyupdates.bean.FacebookBean;

import java.util.HashMap;
import java.util.List;

/**
 * Monster jobs grouped by the date part of their pubdate: the header shows that date, each row
 * the job's title and, when flag is set, its whole pubdate.
 */
public class ExpandableListAdapter_Monster extends BaseExpandableListAdapter {

	private Context _context;
	private List<String> _listDataHeader;
	private HashMap<String, List<FacebookBean>> _listDataChild;
	private boolean flag;

	public ExpandableListAdapter_Monster(Context context, List<String> listDataHeader,
			HashMap<String, List<FacebookBean>> listChildData, boolean flag) {
		this._context = context;
		this._listDataHeader = listDataHeader;
		this._listDataChild = listChildData;
		this.flag = flag;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return this._listDataChild.get(this._listDataHeader.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		FacebookBean job = (FacebookBean) getChild(groupPosition, childPosition);
		if (convertView == null) {
			convertView = LayoutInflater.from(_context).inflate(R.layout.list_feed_activity, null);
		}
		((ImageView) convertView.findViewById(R.id.img)).setImageResource(R.drawable.monster);
		((TextView) convertView.findViewById(R.id.titletext)).setText(job.gettitle());
		TextView date = (TextView) convertView.findViewById(R.id.datetext);
		date.setVisibility(flag ? View.VISIBLE : View.GONE);
		date.setText(job.getpubdate());
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return this._listDataChild.get(this._listDataHeader.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this._listDataHeader.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this._listDataHeader.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(_context).inflate(R.layout.list_group, null);
		}
		TextView lblListHeader = (TextView) convertView.findViewById(R.id.lblListHeader);
		lblListHeader.setTypeface(null, Typeface.BOLD);
		lblListHeader.setText((String) getGroup(groupPosition));
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
