/*
 * Shows WearCheckRecord fluid samples as rows with the sample number, completion date, severity,
 * SMR reading and component description, plus an image coloured by severity. getView builds or
 * reuses a row, caches its views in a ViewHolder tag, then binds the record at that position. A
 * Boolean flag list sized at construction is kept alongside the data list, and getList returns the
 * data list as it was passed in.
 */
package com.ixbefen.helpers.arrayadapters.maintenance;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnotro.osha.R;
import com.ixbefen.helpers.api.apimodels.WearCheckRecord;

import java.util.ArrayList;
import java.util.List;

public class FluidSampleArrayAdapter extends ArrayAdapter<WearCheckRecord> {

    private final List<WearCheckRecord> list;
    private LayoutInflater inflator;
    private ArrayList<Boolean> positionArray;

    public FluidSampleArrayAdapter(Activity activity, List<WearCheckRecord> mylist) {
        super(activity, R.layout.simple_item_display_1, mylist);

        this.list = mylist;
        inflator = activity.getLayoutInflater();

        // Holds one flag per entry, and its size is fixed here. The list must not grow later, or
        // positionArray.set in getView fails for the new positions.
        positionArray = new ArrayList<Boolean>(mylist.size());
        for (int i = 0; i < mylist.size(); i++) {
            positionArray.add(false);
        }
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        View rowView = view;
        // reuse views
        if (view == null) {
            rowView = inflator.inflate(R.layout.simple_item_display_1, null);
            // configure view holder
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.tvSampleNumber = (TextView) rowView.findViewById(R.id.tvSampleNumber);
            viewHolder.tvDate = (TextView) rowView.findViewById(R.id.tvDate);
            viewHolder.tvStatus = (TextView) rowView.findViewById(R.id.tvStatus);
            viewHolder.tvHours = (TextView) rowView.findViewById(R.id.tvHours);
            viewHolder.tvDescription = (TextView) rowView.findViewById(R.id.tvDescription);
            viewHolder.ivCaptured= (ImageView) rowView.findViewById(R.id.ivCaptured);
            rowView.setTag(viewHolder);
        }

        // fill data
        ViewHolder holder = (ViewHolder) rowView.getTag();

        // Severity is compared ignoring case, so "urgent" and "URGENT" render alike. CRITICAL maps
        // to R.color.red, URGENT to ATK_Yellow and BORDERLINE to yellow, and any other text falls
        // through to green.
        if(list.get(position).getseverity().equalsIgnoreCase("CRITICAL")){
            holder.ivCaptured.setImageResource(R.color.red);
        }else if(list.get(position).getseverity().equalsIgnoreCase("URGENT")){
            holder.ivCaptured.setImageResource(R.color.ATK_Yellow);
        }else if(list.get(position).getseverity().equalsIgnoreCase("BORDERLINE")){
            holder.ivCaptured.setImageResource(R.color.yellow);
        }else{holder.ivCaptured.setImageResource(R.color.green);}

        holder.tvSampleNumber.setText(list.get(position).getsampleNumber());
        // Keeps everything before the first "T", dropping the time part of a date-time string. A
        // value with no "T" is shown whole.
        holder.tvDate.setText(list.get(position).getsampleComplete().split("T")[0]);
        holder.tvStatus.setText(list.get(position).getseverity());
        // getsmr is joined to the prefix by string concatenation, so whatever it returns is shown
        // in its string form.
        holder.tvHours.setText("SMR: "+list.get(position).getsmr());
        holder.tvDescription.setText(list.get(position).getcomponentDescription());

        positionArray.set(position, false);
        return rowView;
    }

    static class ViewHolder {
        private ImageView ivCaptured;
        protected TextView tvSampleNumber;
        protected TextView tvDate;
        protected TextView tvStatus;
        protected TextView tvHours;
        protected TextView tvDescription;
    }
    public List<WearCheckRecord> getList(){
        return this.list;
    }

}
