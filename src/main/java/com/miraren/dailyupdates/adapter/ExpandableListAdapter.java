package com.miraren.dailyupdates.adapter;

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
import com.miraren.dailyupdates.utils.ApiConstants;
import com.miraren.dailyupdates.utils.Utils;

import java.util.HashMap;
import java.util.List;

/** Expandable ListAdapter class
 * This class inflates the view according to the list data header and list data child
 * Inorder to show the childdata of particular list header.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {

	private Context _context;
	private List<String> _listDataHeader; // header titles
	// child data in format of header title, child title
	private HashMap<String, List<FacebookBean>> _listDataChild;
	private String matcher;
	private Boolean flag=false;
	private String presentdate;
	String pubdate;

	/** ExpandableListAdapter constructor */
	public ExpandableListAdapter(Context context, List<String> listDataHeader,
			HashMap<String, List<FacebookBean>> listChildData,
			String matchstr, boolean b) {
		this._context = context;
		this._listDataHeader = listDataHeader;
		this._listDataChild = listChildData;
		this.matcher = matchstr;
		flag=b;
		// The date is read once, so a list left open past midnight keeps labelling the previous
		// day's group "Today".
		presentdate = Utils.getCurrentdate();
	}

	/** method that returns the title of the child item on particular expandable list position **/
	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		// Children are looked up by header text, so every header must be a key in the child map or
		// this throws NullPointerException. Only the title is returned, which getChildView casts
		// to String.
		return this._listDataChild.get(this._listDataHeader.get(groupPosition))
				.get(childPosititon).gettitle();

	}
	
	/** method that returns the type on particular expandable list position**/
	public Object gettype(int groupPosition, int childPosititon) {
		return this._listDataHeader.get(groupPosition);
	}
	

	/** method that returns the Id on particular expandable list position**/
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**Here we inflate view using list_feed_activity layout for every child of the particular group**/
	@Override
	public View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		final String childText = (String) getChild(groupPosition, childPosition);

		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated without a parent, so the root layout parameters from the XML are not
			// applied.
			convertView = infalInflater.inflate(R.layout.list_feed_activity,
					null);
		}
		 
		TextView txtListChild = (TextView) convertView
				.findViewById(R.id.titletext);

		TextView txtListdate = (TextView) convertView
				.findViewById(R.id.datetext);
		ImageView img = (ImageView) convertView.findViewById(R.id.img);
		
		
		// When flag is false, the group header doubles as the table name that picks the icon. When
		// flag is true, the value given to the constructor is used for every row.
		if (!flag) {
			matcher = (String) gettype(groupPosition, childPosition);
		}
		// matcher must not be null. If no table name matches, a recycled row keeps the icon it
		// showed before.
		if (matcher.equals(ApiConstants.DB_TABLE_NAME_Donatebloodifyouare18)) {
			img.setImageResource(R.drawable.donateblood18);
		} else if (matcher.equals(ApiConstants.DB_TABLE_NAME_HrudayaFoundation)) {
			img.setImageResource(R.drawable.hrudayafound);
		} else if (matcher.equals(ApiConstants.DB_TABLE_NAME_IndianBloodDonors)) {
			img.setImageResource(R.drawable.indian_blood_donor);
		} else if (matcher.equals(ApiConstants.DB_TABLE_NAME_Blooddonors)) {
			img.setImageResource(R.drawable.blood_donor_india);
		} else if (matcher.equals(ApiConstants.DB_TABLE_NAME_YouthForSevaHyderabad)) {
			img.setImageResource(R.drawable.youthforseva);
		} else if (matcher.equals(ApiConstants.DB_TABLE_NAME_IndianBloodAndEyeDonor)) {
			img.setImageResource(R.drawable.indianbloodeyedonors);
		} else if (matcher.equals(ApiConstants.DB_TABLE_NAME_BloodDonationInHyderabad)) {
			img.setImageResource(R.drawable.blooddonationhyderabad);
		} else if (matcher.equals(ApiConstants.DB_TABLE_NAME_BloodCrossSociety)) {
			img.setImageResource(R.drawable.bloodcrosssociety);
		} else if (matcher.equals(ApiConstants.DB_TABLE_NAME_BlueCross)) {
			img.setImageResource(R.drawable.bluecrosshyd);
		}

		txtListdate.setVisibility(View.VISIBLE);
		
		if(flag){
			
			pubdate=_listDataChild.get(_listDataHeader.get(groupPosition)).get(childPosition).getpubdate();
			
			// The pubdate must be at least 21 characters long or this throws
			// StringIndexOutOfBoundsException. For example, a 31-character pubdate shows
			// characters 16 to 25, which is 10 characters.
			txtListdate.setText(pubdate.substring(16,pubdate.length()-5));
		}else{
			pubdate=_listDataChild.get(_listDataHeader.get(groupPosition)).get(childPosition).getpubdate();
			// The last 5 characters are dropped, so the pubdate must be at least 5 characters
			// long.
			txtListdate.setText(pubdate.substring(0, pubdate.length()-5));
			
		}
		

      
		txtListChild.setText(childText);
		Animation animation = AnimationUtils.loadAnimation(_context, R.anim.fade_in);
		// The fade-in restarts every time a row is bound, including recycled rows while scrolling.
		convertView.startAnimation(animation);
		return convertView;
	}

	/**Method that returns ChildrenCount  of the particular group**/
	@Override
	public int getChildrenCount(int groupPosition) {

		// An empty child list gives 0, and a header with no entry in the map throws.
		return (this._listDataChild.get(this._listDataHeader.get(groupPosition))
				.size() > 0 ? this._listDataChild.get(
				this._listDataHeader.get(groupPosition)).size() : 0);

	}

	/**Method that returns Group on the particular group position in the listgroup array**/
	@Override
	public Object getGroup(int groupPosition) {
		return this._listDataHeader.get(groupPosition);
	}

	/**Method that returns group count**/
	@Override
	public int getGroupCount() {
		return (this._listDataHeader.size() > 0 ? this._listDataHeader.size()
				: 0);
	}

	/**Method that returns group Id**/
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**Here we inflate view for every group using list_group layout**/
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		String headerTitle = (String) getGroup(groupPosition);
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.list_group, null);
		}

		TextView lblListHeader = (TextView) convertView
				.findViewById(R.id.lblListHeader);
		lblListHeader.setTypeface(null, Typeface.BOLD);
		if(flag){
			
			// The header must be at least 16 characters long. Characters 5 to 15 are compared with
			// today's date ignoring case, and otherwise the first 16 characters are shown.
			if(_listDataHeader.get(groupPosition).substring(5,16).equalsIgnoreCase(presentdate)){
			lblListHeader.setText("Today");}
			else
			{
			   lblListHeader.setText(_listDataHeader.get(groupPosition).substring(0,16));}
			
			} 
		else{
			
			   lblListHeader.setText(headerTitle);
		    }

		return convertView;
	}
	
	/**Method that reports the ids as not stable **/
	@Override
	public boolean hasStableIds() {
		// Ids are plain positions, so they change whenever the data is reordered.
		return false;
	}

	/**Method  to know whether the particular child item is selectable**/
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
