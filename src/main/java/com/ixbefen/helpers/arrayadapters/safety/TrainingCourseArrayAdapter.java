/*
 * Lists training courses, with the course name on the first line and its description on the
 * second, in checklist_layout rows whose checkbox is hidden. Rows are recycled through a
 * ViewHolder kept in the row tag. The Activity is kept in ctx so getView can resolve the
 * ATK_Yellow colour for the name.
 */
package com.ixbefen.helpers.arrayadapters.safety;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garnotro.osha.R;
import com.ixbefen.helpers.api.apimodels.TrainingCourse;

import java.util.ArrayList;
import java.util.List;

public class TrainingCourseArrayAdapter extends ArrayAdapter<TrainingCourse>{


	private final List<TrainingCourse> list;
	private int selectedPos = -1;
	private LayoutInflater inflator;
	private ArrayList<Boolean> positionArray;
	/**
	 * Kept for the ContextCompat.getColor call in getView.
	 */
	Activity ctx = null;
	
	public TrainingCourseArrayAdapter(Activity context, List<TrainingCourse> list){
		super(context, R.layout.checklist_layout, list);
		this.list = list;
		inflator = context.getLayoutInflater();
		ctx = context;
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
        protected TextView main;
        protected TextView dateDisplay;
        protected CheckBox chkMultiple;
    }

    public View getView(final int i, View view, ViewGroup parent) {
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
            // Drops any listener left on a recycled row's checkbox.
            viewHolder.chkMultiple.setOnCheckedChangeListener(null);
        }

        // fill data
        String temp = list.get(i).getname();
        String notes = list.get(i).getdescription();

        // 'anyType{}' in either field is shown as '-'.
        viewHolder.main.setText(temp.replace("anyType{}", "-"));
        viewHolder.dateDisplay.setText(notes.replace("anyType{}", "-"));
        viewHolder.chkMultiple.setVisibility(View.INVISIBLE);
        viewHolder.main.setTextColor(ContextCompat.getColor(ctx, R.color.ATK_Yellow));

        return rowView;
    }

	public List<TrainingCourse> getList() {
		return list;
	}
	
	public int getSelectedPosition() {
		return selectedPos;
	}

}
