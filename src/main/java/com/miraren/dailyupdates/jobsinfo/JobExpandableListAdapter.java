/*
 * Supplies an ExpandableListView with groups keyed by header strings and children taken from the
 * FacebookBean list stored under each header. Each child row shows the bean's title, a date cut
 * from its pubdate, and an icon chosen by matching a source name against string resources. The
 * flag given at construction picks one of two modes. When true, one fixed matcher names the source
 * for every row, and headers are read as dates, with the current day shown as "Today". When false,
 * each group's header is itself the source name and is shown unchanged.
 */
package com.miraren.dailyupdates.jobsinfo;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miraren.dailyupdates.R;
import com.miraren.dailyupdates.bean.FacebookBean;
import com.miraren.dailyupdates.utils.Utils;

import java.util.HashMap;
import java.util.List;

public class JobExpandableListAdapter extends BaseExpandableListAdapter {

	private Context _context;
	private List<String> _listDataHeader; // header titles
	// child data in format of header title, child title
	private HashMap<String, List<FacebookBean>> _listDataChild;
	/**
	 * Source name compared against the icon strings; in non-flag mode getChildView overwrites it
	 * with the current group's header on every call, so between calls it holds whichever group was
	 * drawn last.
	 */
	private String matcher;
	
	/**
	 * Scratch field reused by each getChildView call to hold that row's raw pubdate.
	 */
	String pubdate;
	private Boolean flag = false;
	/**
	 * Today's date from Utils, read once at construction; getGroupView compares header characters
	 * 5 to 15 against it, so a list kept open into the next day still labels the earlier day as
	 * Today.
	 */
	private String presentdate;
	/**
	 * The header list and child map are stored by reference, not copied. When flagValue is true,
	 * matchstr must be non-null, because getChildView calls equalsIgnoreCase on it.
	 */
	public JobExpandableListAdapter(Context context, List<String> listDataHeader,
			HashMap<String, List<FacebookBean>> listChildData,String matchstr,boolean flagValue) {
		this._context = context;
		this._listDataHeader = listDataHeader;
		this._listDataChild = listChildData;
		this.matcher=matchstr;
		this.flag=flagValue;
		presentdate=Utils.getCurrentdate();
	}

	/**
	 * Uses the header at groupPosition as the map key and returns that child's title; a header
	 * with no map entry throws NullPointerException.
	 */
	public Object getChild(int groupPosition, int childPosititon) {
		return this._listDataChild.get(this._listDataHeader.get(groupPosition))
				.get(childPosititon).gettitle();
	}

	/**
	 * Returns the group header; childPosititon is ignored, so every child in a group reports the
	 * same type.
	 */
	public Object gettype(int groupPosition, int childPosititon) {
		return this._listDataHeader.get(groupPosition);
		
	}

	/**
	 * Ids are only positions, so they repeat across groups and shift when the data changes;
	 * hasStableIds reports false to match.
	 */
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		final String childText = (String) getChild(groupPosition, childPosition);

		// Reuses a recycled row when the list passes one; only a fresh row is inflated from
		// fbcustom.
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.fbcustom, null);
		}

		TextView txtListChild = (TextView) convertView
				.findViewById(R.id.titletext);
		TextView txtListdate=(TextView)convertView.findViewById(R.id.datetext);
		ImageView img=(ImageView)convertView.findViewById(R.id.img);
		// without a fixed matcher, the group header names the source
		 if(!flag){
		 // Writes the shared matcher field, so the icon chosen below follows this row's group.
		 matcher=(String)gettype(groupPosition, childPosition);
		 }
		
		// Compares case-insensitively against each source string in turn, and the first match
		// wins; an unmatched name falls through to the jobsforit icon. Every branch reloads its
		// string from resources on every bind.
		if (matcher.equalsIgnoreCase(_context.getResources().getString(R.string.allindiatext))) {
			img.setImageResource(R.drawable.all_india_jobs);
		} else if (matcher.equalsIgnoreCase(_context.getResources().getString(R.string.govtjobstext))) {
			img.setImageResource(R.drawable.governmentjobsupdates);
		} else if (matcher.equalsIgnoreCase(_context.getResources().getString(R.string.latestgovtjobstext))) {
			img.setImageResource(R.drawable.latestgovtjobsindia);
		} else if (matcher.equalsIgnoreCase(_context.getResources().getString(R.string.naukritext))) {
			img.setImageResource(R.drawable.naukri);
		} else if (matcher.equalsIgnoreCase(_context.getResources().getString(R.string.shinetext))) {
			img.setImageResource(R.drawable.shine);
		} else if (matcher.equalsIgnoreCase(_context.getResources().getString(R.string.monstertext))) {
			img.setImageResource(R.drawable.monster);
		} else if (matcher.equalsIgnoreCase(_context.getResources().getString(R.string.timestext))) {
			img.setImageResource(R.drawable.timesjobs);
		} else if (matcher.equalsIgnoreCase(_context.getResources().getString(R.string.wisdomjobstext))) {
			img.setImageResource(R.drawable.wisdomjobs);
		} else if (matcher.equalsIgnoreCase(_context.getResources().getString(R.string.rnvhubtext))) {
			img.setImageResource(R.drawable.rnvhub);
		} else if (matcher.equalsIgnoreCase(_context.getResources().getString(R.string.freshersvacancytext))) {
			img.setImageResource(R.drawable.freshersvacancy);
		} else if (matcher.equalsIgnoreCase(_context.getResources().getString(R.string.jobsplanetext))) {
			img.setImageResource(R.drawable.jobsplane);
		} else if (matcher.equalsIgnoreCase(_context.getResources().getString(R.string.freshersplanetext))) {
			img.setImageResource(R.drawable.freshersplane);
		}
		else if (matcher.equalsIgnoreCase(_context.getResources().getString(R.string.freshersvoicetext))) {
			img.setImageResource(R.drawable.freshersvoice);
		}
		else if (matcher.equalsIgnoreCase(_context.getResources().getString(R.string.fresherschoiceupdatestext))) {
			img.setImageResource(R.drawable.fresherschoiceupdates);
		}
		else if (matcher.equalsIgnoreCase(_context.getResources().getString(R.string.fresherdesktext))) {
			img.setImageResource(R.drawable.freshersdesk);
		}
		else if (matcher.equalsIgnoreCase(_context.getResources().getString(R.string.fresherslivetext))) {
			img.setImageResource(R.drawable.fresherslive);
		}
		else if (matcher.equalsIgnoreCase(_context.getResources().getString(R.string.itjobstext))) {
			img.setImageResource(R.drawable.it_jobs);
		}
		else if (matcher.equalsIgnoreCase(_context.getResources().getString(R.string.jobsinbangloretext))) {
			img.setImageResource(R.drawable.jobs_in_banglore);
		}
		
		else if (matcher.equalsIgnoreCase(_context.getResources().getString(R.string.onlinejobsinfotext))) {
			img.setImageResource(R.drawable.online_jobs_info);
		}
		else if (matcher.equalsIgnoreCase(_context.getResources().getString(R.string.recentjobupdatestext))) {
			img.setImageResource(R.drawable.recent_jobs);
		}
		else if (matcher.equalsIgnoreCase(_context.getResources().getString(R.string.govtjobsupdates))) {
			img.setImageResource(R.drawable.govt_jobs_updates);
		}
		else if (matcher.equalsIgnoreCase(_context.getResources().getString(R.string.papajobstext))) {
			img.setImageResource(R.drawable.papa_jobs);
		} else {
			img.setImageResource(R.drawable.jobsforit);
		}
	
			 
				// Set on every bind, so a recycled row always shows its date.
				txtListdate.setVisibility(View.VISIBLE);
				  
				    // Flag mode drops the first 16 and the last 5 characters of pubdate, and the
				    // other mode drops only the last 5. For a 30-character pubdate that shows
				    // characters 16 to 24, or 0 to 24. A pubdate shorter than 16 characters in
				    // flag mode, or shorter than 5 otherwise, makes substring throw.
				    if(flag){
				    	pubdate = _listDataChild.get(
				    	 this._listDataHeader.get(groupPosition))
										.get(childPosition).getpubdate();
							txtListdate.setText(pubdate.substring(16,pubdate.length()-5));	
				    }else{
				    	  pubdate = _listDataChild.get(
				    	  this._listDataHeader.get(groupPosition))
				    	    .get(childPosition).getpubdate();	
				    	   txtListdate.setText(pubdate.substring(0,pubdate.length()-5));	
				    }
				  
		txtListChild.setText(childText);
		// The fade_in animation restarts on every bind, recycled rows included, so rows fade in
		// again whenever they come back into view.
		Animation animation = AnimationUtils.loadAnimation(this._context, R.anim.fade_in);
		convertView.startAnimation(animation);
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
	// Returns the size of the child list stored under this group's header; a header with no map
	// entry throws NullPointerException.
	return this._listDataChild.get(this._listDataHeader.get(groupPosition))
	.size() > 0 ? this._listDataChild
	.get(this._listDataHeader.get(groupPosition)).size() : 0	;
	}


	public Object getGroup(int groupPosition) {
		return this._listDataHeader.get(groupPosition);
	}

	public int getGroupCount() {
		return this._listDataHeader.size()>0?this._listDataHeader.size() : 0;
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		String headerTitle = (String) getGroup(groupPosition);
		// Reuses a recycled header view when given and inflates list_group only otherwise.
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.list_group, null);
		}
		TextView lblListHeader = (TextView) convertView
				.findViewById(R.id.lblListHeader);
		lblListHeader.setTypeface(null, Typeface.BOLD);
		// In flag mode the header is read as a date string: substring(5,16) is matched against
		// presentdate to show Today, otherwise the first 16 characters are shown. A header shorter
		// than 16 characters throws StringIndexOutOfBoundsException.
		if(flag){
			if(_listDataHeader.get(groupPosition).substring(5,16).equalsIgnoreCase(presentdate)){
				lblListHeader.setText("Today");
			}else {
				lblListHeader.setText(_listDataHeader.get(groupPosition).substring(0,16));
			}
			
		}else {
		lblListHeader.setText(headerTitle);
		}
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
