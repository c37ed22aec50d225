/*
 * Shows required-training records as rows holding the user id, the training course id and the
 * edited date, plus an icon that marks whether the training is overdue. getView recycles rows
 * through a ViewHolder. It then reads the record's added date, adds three months, and compares
 * that due day with today as yyyyMMdd numbers. Overdue records get red date text and a warning
 * image; the others get black text and a tick. The constructor initializes a DataBaseManager with
 * the activity context.
 */
package com.ixbefen.helpers.arrayadapters.safety;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnotro.osha.R;
import com.ixbefen.helpers.api.apimodels.RequiredTraining;
import com.ixbefen.helpers.database.DataBaseManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TrainingRequirementsArrayAdapter extends ArrayAdapter<RequiredTraining> {

	private final List<RequiredTraining> list;
	private int selectedPos = -1;
	private LayoutInflater inflator;
	private ArrayList<Boolean> positionArray;
	private DataBaseManager dbm = new DataBaseManager();
	
	public TrainingRequirementsArrayAdapter(Activity context, List<RequiredTraining> list) {
		// Row views are inflated from issuedppe_tablelayout in getView, not from the layout passed
		// here.
		super(context, R.layout.issued_ppe_layout, list);
		this.list = list;
		dbm.setContext(context);
		dbm.initialize();
		inflator = context.getLayoutInflater();
		positionArray = new ArrayList<Boolean>(list.size());
		for (int i = 0; i < list.size(); i++) {
			positionArray.add(false);
		}
	}
	/**
	 * Stores the index for getSelectedPosition and asks the list to redraw.
	 */
	public void setSelectedPosition(int pos) {
		selectedPos = pos;
		notifyDataSetChanged();
	}
    static class ViewHolder {
        protected TextView tvUserName;
        protected TextView tvPPEDescriptions;
        protected TextView tvInspectionDate;
        protected ImageView imgImage;
    }

    public View getView(final int i, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        View rowView = view;
        if (rowView == null) {
            LayoutInflater inflater = inflator;
            rowView = inflater.inflate(R.layout.issuedppe_tablelayout, null);
            // configure view holder
            viewHolder = new ViewHolder();
            viewHolder.imgImage = (ImageView) rowView.findViewById(R.id.imageView1);
            viewHolder.tvUserName = (TextView) rowView.findViewById(R.id.tvUserName);
            viewHolder.tvPPEDescriptions = (TextView) rowView.findViewById(R.id.tvPPEDescriptions);
            // The date view found by id textView1 displays dateEdited, while the due check below
            // uses dateAdded.
            viewHolder.tvInspectionDate = (TextView) rowView.findViewById(R.id.textView1);
            rowView.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) rowView.getTag();
        }

        // fill data
        viewHolder.tvUserName.setText(list.get(i).getuserID());
        viewHolder.tvPPEDescriptions.setText(list.get(i).gettrainingCourseID());
		viewHolder.tvInspectionDate.setText(list.get(i).getdateEdited());
		String temp = list.get(i).getdateAdded();
		// If parsing fails, including on a null added date, the catch does nothing. The text
		// colour and icon then keep whatever the reused row last had, or the layout's defaults on
		// a new row.
		try{
			double dayCheck = 0.0;
			int dayForDue = 0;
			int yearForDue = 0;
			// The slash form is month/day/year, with the year read from the first four characters
			// of the third part. Otherwise the form is year-month-day, with the day taken from the
			// first two characters. Either way, trailing time text is ignored.
			if(temp.contains("/")){
				String tempArray[] = temp.split("/");
				int month = Integer.parseInt(tempArray[0]);
				dayForDue = Integer.parseInt(tempArray[1]);
				int day = dayForDue;
				yearForDue = Integer.parseInt(tempArray[2].substring(0,4));
				int year = yearForDue;
				// due three months after the added date
				month = month + 3;
				if(month>=13){
					// The month is 13 to 15 here, so month/12 is 1 and its text '1.0' gives 1.
					// Months 13 to 15 then wrap to 1 to 3 of the next year, and the day is kept as
					// is.
					int numberOfYearsAddition = Integer.parseInt((""+((double)(month/12))).substring(0,1));
					month = month - (numberOfYearsAddition*12);
					year = year + numberOfYearsAddition;
				}
				yearForDue = year;
				// Today's date is split into parts so it can be rebuilt in the same zero-padded
				// form.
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
				// Zero-padding month and day to two digits makes both keys eight digits that
				// compare in date order. For year Y, month 4 day 9 gives Y0409.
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
				// An int plus a String concatenates here, so the year, month and day text form one
				// number before parsing.
				dayForDue = Integer.parseInt((yearForDue+dayForDueString+dayForDueString2));
				String tempDayChk = ""+(rightnowY+dayForDueString3+dayForDueString4);
				dayCheck = Double.parseDouble(tempDayChk);
			}
			else{
				// Same due calculation for the year-month-day form.
				String tempArray[] = temp.split("-");
				int month = Integer.parseInt(tempArray[1]);

				yearForDue = Integer.parseInt(tempArray[0]);
				int year = yearForDue;

				String parts = tempArray[2];

				dayForDue = Integer.parseInt(parts.substring(0,2));
				int day = dayForDue;

				// due three months after the added date
				month = month + 3;
				if(month>=13){
					int numberOfYearsAddition = Integer.parseInt((""+((double)(month/12))).substring(0,1));
					month = month - (numberOfYearsAddition*12);
					year = year + numberOfYearsAddition;
				}
				yearForDue = year;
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
			
			// A record is overdue on its due day as well, since equal keys pass this test.
			// Example: added month 11 day 5 of year Y gives due key (Y+1)0205, and any today from
			// that day on shows the warning.
			if(dayCheck>=Double.parseDouble(""+dayForDue)){
				viewHolder.tvInspectionDate.setTextColor(Color.RED);
				viewHolder.imgImage.setImageResource(R.drawable.warningimage);
			}
			else{
				viewHolder.tvInspectionDate.setTextColor(Color.BLACK);

				viewHolder.imgImage.setImageResource(R.drawable.tick2);
			}
		}
		catch(Exception x){
		}

        return rowView;
    }

	public List<RequiredTraining> getList() {
		return list;
	}
	public int getSelectedPosition() {
		return selectedPos;
	}

}
