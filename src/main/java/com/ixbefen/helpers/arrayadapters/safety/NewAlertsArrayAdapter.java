/*
 * Renders a list of Fault records as alert rows, each showing a reference, date, description,
 * reporter, responsible user, severity label and two colour markers. getView builds a new row and
 * ViewHolder for every position and reads all text straight from the Fault at that position. Text
 * fields have the literal 'anyType{}' removed or replaced by '-' before display.
 * setSelectedPosition only stores the index and asks the list to redraw.
 */
package com.ixbefen.helpers.arrayadapters.safety;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnotro.osha.R;
import com.ixbefen.helpers.api.apimodels.Fault;

import java.util.ArrayList;
import java.util.List;

public class NewAlertsArrayAdapter extends ArrayAdapter<Fault>{


	private final List<Fault> list;
	private int selectedPos = -1;
	private LayoutInflater inflator;
	private ArrayList<Boolean> positionArray;
		
	public NewAlertsArrayAdapter(Activity context, List<Fault> list) {
		super(context, R.layout.new_alerts_layout, list);
		this.list = list;
		inflator = context.getLayoutInflater();
		positionArray = new ArrayList<Boolean>(list.size());
		for (int i = 0; i < list.size(); i++) {
			positionArray.add(false);
		}
	}
	/**
	 * Stores the index for getSelectedPosition and triggers a redraw; getView does not use it.
	 */
	public void setSelectedPosition(int pos) {
		selectedPos = pos;
		notifyDataSetChanged();
	}
	
    static class ViewHolder {
        protected TextView Reference;
        protected TextView Responsible;
        protected TextView Description;
        protected TextView tbReportedBy;
        protected TextView tbResponsible;
        protected ImageView ivCaptured;
        protected ImageView ivCaptured1;
        protected TextView tvCategory;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        LayoutInflater inflater = inflator;
        // a new row is inflated every time
        View rowView = inflater.inflate(R.layout.new_alerts_layout, null);
        // configure view holder
        viewHolder = new ViewHolder();
        viewHolder.Reference = (TextView) rowView.findViewById(R.id.tvReference);
        viewHolder.Responsible = (TextView) rowView.findViewById(R.id.tvResponsible);
        viewHolder.Description = (TextView) rowView.findViewById(R.id.tvDescription);
        viewHolder.tbReportedBy = (TextView) rowView.findViewById(R.id.tbReportedBy);
        viewHolder.tbResponsible = (TextView) rowView.findViewById(R.id.tbResponsible);
        viewHolder.tvCategory = (TextView) rowView.findViewById(R.id.tvCategory);
        viewHolder.ivCaptured = (ImageView) rowView.findViewById(R.id.ivCaptured);
        viewHolder.ivCaptured1 = (ImageView) rowView.findViewById(R.id.ivCaptured1);

        // fill data
        viewHolder.Reference.setText("[" + list.get(position).getfaultID() +"] "+ list.get(position).getmachineName().replace("anyType{}", ""));
        try {
			// Keeps only the text before the first 'T', so a date-and-time value shows just its
			// date. If this throws, for example on a null value, the raw value is used instead.
			viewHolder.Responsible.setText(list.get(position).getdateAdded().split("T")[0]);
		} catch (Exception e) {
			viewHolder.Responsible.setText(list.get(position).getdateAdded());
		}

        try {
            // Strips both FAILED TASK prefixes, 'anyType{}' and square brackets. The fallback only
            // swaps 'anyType{}' for '-'.
            viewHolder.Description.setText(list.get(position).getdescription().replace("FAILED TASK STEP: ", "").replace("FAILED TASK: ", "").replace("anyType{}", "").replace("[", "").replace("]", ""));
        } catch (Exception e) {
            viewHolder.Description.setText(list.get(position).getdescription().replace("anyType{}", "-"));
        }
        
        // These two lines have no try/catch, so calling replace on a null question or responsible
        // user name throws out of getView.
        viewHolder.tbReportedBy.setText("Reported By: "+ list.get(position).getquestion().replace("anyType{}", "-"));
        viewHolder.tbResponsible.setText("Responsible: "+ list.get(position).getresponsibleUserName().replace("anyType{}", "-"));
        
        // A done job card shows the Green_C colour resource as the image; otherwise it shows
        // ATK_Red.
        if (list.get(position).getjobCardDone()) {
			viewHolder.ivCaptured.setImageResource(R.color.Green_C);
		}
		else {
			viewHolder.ivCaptured.setImageResource(R.color.ATK_Red);
		}
		
		// Severity 1, 2 and 3 map to CRITICAL, HIGH and MEDIUM. Any other value, such as 0 or 4,
		// stays LOW.
		String Category = "LOW";
		if (list.get(position).getseverity() == 1) {
			Category = "CRITICAL";
		}
		if (list.get(position).getseverity() == 2) {
			Category = "HIGH";
		}
		if (list.get(position).getseverity() == 3) {
			Category = "MEDIUM";
		}
		
		viewHolder.tvCategory.setText(Category);
		
        // Selected faults get the ATK_Blue marker, and the others get ATK_Yellow.
        if (list.get(position).getisSelected()) {
			viewHolder.ivCaptured1.setImageResource(R.color.ATK_Blue);
		}
		else {
			viewHolder.ivCaptured1.setImageResource(R.color.ATK_Yellow);
		}
        

        return rowView;
    }

	public List<Fault> getList() {
		return list;
	}
	public int getSelectedPosition() {
		return selectedPos;
	}

}
