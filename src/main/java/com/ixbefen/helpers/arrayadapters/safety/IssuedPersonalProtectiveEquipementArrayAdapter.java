/*
 * Binds a list of PPE issue log entries to checklist rows, showing each entry's equipment name and
 * its inspection due status. The constructor opens the database through DataBaseManager and wraps
 * it in a SafetyDatabaseManager, which getView queries once per bound row to turn the entry's PPE
 * id into a name. getView then parses the entry's added date, adds three months to get a due date,
 * and compares both as yyyyMMdd numbers against today to flag overdue items. Rows are recycled
 * through a ViewHolder kept in each row's tag.
 */
package com.ixbefen.helpers.arrayadapters.safety;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garnotro.osha.R;
import com.ixbefen.helpers.api.apimodels.PPEIssueLog;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.SafetyDatabaseManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IssuedPersonalProtectiveEquipementArrayAdapter extends ArrayAdapter<PPEIssueLog>{
	private final List<PPEIssueLog> list;
	/**
	 * -1 means no row is selected; getView does not read this value, it is only stored and
	 * returned.
	 */
	private int selectedPos = -1;
	private LayoutInflater inflator;
	private ArrayList<Boolean> positionArray;
	private DataBaseManager dbm = new DataBaseManager();
    private SafetyDatabaseManager sdbm;

	public IssuedPersonalProtectiveEquipementArrayAdapter(Activity context, List<PPEIssueLog> list) {
		super(context, R.layout.checklist_layout, list);
		this.list = list;
		// The database manager gets its context and is initialized before its database is handed
		// to SafetyDatabaseManager, which getView uses for the name lookups.
		dbm.setContext(context);
		dbm.initialize();
		sdbm = new SafetyDatabaseManager(dbm.getTheDatabase()
				);
		inflator = context.getLayoutInflater();
		positionArray = new ArrayList<Boolean>(list.size());
		for (int i = 0; i < list.size(); i++) {
			positionArray.add(false);
		}
	}
	/**
	 * Records the chosen row and calls notifyDataSetChanged so the attached list redraws.
	 */
	public void setSelectedPosition(int pos) {
		selectedPos = pos;
		notifyDataSetChanged();
	}
    static class ViewHolder {
        protected TextView main;//lblUsername;
        protected TextView dateDisplay;//lblComment;
        protected CheckBox chkMultiple;//chkCustomer;
    }

    /**
     * Reuses the row the list passes in when there is one; otherwise it inflates checklist_layout
     * and caches its three views in a ViewHolder stored as the row's tag.
     */
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        View rowView = view;
        if (rowView == null) {
            LayoutInflater inflater = inflator;
            rowView = inflater.inflate(R.layout.checklist_layout, null);
            // configure view holder
            viewHolder = new ViewHolder();
            viewHolder.main = (TextView) rowView.findViewById(R.id.lblUsername);
            viewHolder.dateDisplay = (TextView) rowView.findViewById(R.id.lblComment);
            viewHolder.chkMultiple = (CheckBox) rowView.findViewById(R.id.chkCustomer);
            rowView.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) rowView.getTag();
            // A recycled row may still carry the listener of the item it showed before, and
            // clearing it keeps later state changes from reaching that item.
            viewHolder.chkMultiple.setOnCheckedChangeListener(null);
        }

        // fill data
    	String ppeName = "PPE Not Found";
    	// A database lookup runs on every bind. If it throws, for instance when get(0) finds no
    	// matching PPE rows, the name keeps the 'PPE Not Found' default.
    	try{
    		ppeName = sdbm.getSpecificPPEDetail(list.get(position).getppeid()).get(0).getname();
    	}
    	catch(Exception x){
    	}

    	String temp = list.get(position).getdateAdded();

        viewHolder.main.setText(ppeName);
        viewHolder.dateDisplay.setText(temp);
		// The checkbox is hidden, because this list only displays entries.
		viewHolder.chkMultiple.setVisibility(View.INVISIBLE);
		viewHolder.main.setTextColor(Color.BLACK);
		
		
		// Any parse failure in this block, including a null added date, lands in the catch, and
		// the row then shows 'Never Been Inspected!'.
		try{
			double dayCheck = 0.0;
			int dayForDue = 0;
			int yearForDue = 0;
			String dateInspected = "";
			String dateDue = "";
			String overdue = "";
			
			// Two date shapes are accepted. One is month/day/year, with the year taken from the
			// first four characters of the third part. The other is year-month-day, with the day
			// taken from the first two characters. Either way, trailing time text is ignored.
			if(temp.contains("/")){
				String tempArray[] = temp.split("/");
				int month = Integer.parseInt(tempArray[0]);
				dayForDue = Integer.parseInt(tempArray[1]);
				int day = dayForDue;
				yearForDue = Integer.parseInt(tempArray[2].substring(0,4));
				int year = yearForDue;
				dateInspected = ""+yearForDue+"-"+month+"-"+day;
				// due three months after the inspection date
				month = month + 3;
				if(month>=13){
					// The month is 13 to 15 here, so month/12 is 1 and its text '1.0' yields 1.
					// Month 14 therefore becomes month 2 of the next year, and the day carries
					// over unchanged.
					int numberOfYearsAddition = Integer.parseInt((""+((double)(month/12))).substring(0,1));
					month = month - (numberOfYearsAddition*12);
					year = year + numberOfYearsAddition;
				}
				yearForDue = year;
				dateDue = ""+yearForDue+"-"+month+"-"+day;
				// Today's date is formatted and split back into numbers so it can be rebuilt in
				// the same padded form as the due date.
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				String rightNow = format.format(new Date());
				String tempArray2[] = rightNow.split("-");
				int rightnowM = Integer.parseInt(tempArray2[1]);
				int rightnowY = Integer.parseInt(tempArray2[0]);
				int rightnowD = Integer.parseInt(tempArray2[2]);
				String dayForDueString = ""+month;
				String dayForDueString2 = ""+day;
				String dayForDueString3 = ""+rightnowM;
				String dayForDueString4 = ""+rightnowD;
				// Months and days are zero-padded to two digits so the joined yyyyMMdd numbers
				// compare in date order. For a year Y, unpadded month 2 day 15 would give Y215,
				// which is larger than Y121 from month 12 day 1.
				if(dayForDueString.length()<2){
					dayForDueString = "0"+dayForDueString;
				}
				if(dayForDueString2.length()<2){
					dayForDueString2 = "0"+dayForDueString2;
				}
				if(dayForDueString3.length()<2){
					dayForDueString3 = "0"+dayForDueString3;
				}
				if(dayForDueString4.length()<2){
					dayForDueString4 = "0"+dayForDueString4;
				}
				// yearForDue is an int added to a String, so this concatenates. Year Y, month 2,
				// day 5 gives the number Y0205.
				dayForDue = Integer.parseInt((yearForDue+dayForDueString+dayForDueString2));
				String tempDayChk = ""+(rightnowY+dayForDueString3+dayForDueString4);
				dayCheck = Double.parseDouble(tempDayChk);
			}
			else{
				// Same steps as the slash branch, for the year-month-day form.
				String tempArray[] = temp.split("-");
				int month = Integer.parseInt(tempArray[1]);
				yearForDue = Integer.parseInt(tempArray[0]);
				int year = yearForDue;
				
				String parts = tempArray[2];
				dayForDue = Integer.parseInt(parts.substring(0,2));
				int day = dayForDue;

				dateInspected = ""+yearForDue+"-"+month+"-"+day;
				// due three months after the inspection date
				month = month + 3;
				if(month>=13){
					int numberOfYearsAddition = Integer.parseInt((""+((double)(month/12))).substring(0,1));
					month = month - (numberOfYearsAddition*12);
					year = year + numberOfYearsAddition;
				}
				yearForDue = year;
				dateDue = ""+yearForDue+"-"+month+"-"+day;
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				String rightNow = format.format(new Date());
				String tempArray2[] = rightNow.split("-");
				int rightnowM = Integer.parseInt(tempArray2[1]);
				int rightnowY = Integer.parseInt(tempArray2[0]);
				int rightnowD = Integer.parseInt(tempArray2[2]);
				String dayForDueString = ""+month;
				String dayForDueString2 = ""+day;
				String dayForDueString3 = ""+rightnowM;
				String dayForDueString4 = ""+rightnowD;
				if(dayForDueString.length()<2){
					dayForDueString = "0"+dayForDueString;
				}
				if(dayForDueString2.length()<2){
					dayForDueString2 = "0"+dayForDueString2;
				}
				if(dayForDueString3.length()<2){
					dayForDueString3 = "0"+dayForDueString3;
				}
				if(dayForDueString4.length()<2){
					dayForDueString4 = "0"+dayForDueString4;
				}
				dayForDue = Integer.parseInt((yearForDue+dayForDueString+dayForDueString2));
				String tempDayChk = ""+(rightnowY+dayForDueString3+dayForDueString4);
				dayCheck = Double.parseDouble(tempDayChk);
			}
			// An entry counts as overdue on its due day too, since equal keys pass. Overdue rows
			// get yellow date text and the suffix. Example: added month 11 day 5 of year Y gives
			// due key (Y+1)0205.
			if(dayCheck>=Double.parseDouble(""+dayForDue)){
				overdue = "(Overdue for Inspection!)";
				viewHolder.dateDisplay.setTextColor(Color.YELLOW);
			}
			else{
				viewHolder.dateDisplay.setTextColor(Color.BLACK);
			}
			// This composed line replaces the raw date set earlier. Parts are shown unpadded, for
			// example Y-2-5.
			viewHolder.dateDisplay.setText("[" + dateInspected + "]   Due : [" + dateDue + "]" + overdue);
		}
		catch(Exception x){
			temp = "Never Been Inspected!";
			viewHolder.dateDisplay.setTextColor(Color.BLACK);

			viewHolder.dateDisplay.setText(temp);
		}

		// The name's final colour is white, set after both the black set earlier and the date
		// handling.
		viewHolder.main.setTextColor(Color.WHITE);
		

        return rowView;
    }

	public List<PPEIssueLog> getList() {
		return list;
	}
	public int getSelectedPosition() {
		return selectedPos;
	}

}
