/*
 * Lists FuelFill records with the fill date, litres, hours or km, and the fill's consumption. The
 * consumption is coloured red or green against an average burn rate passed to the constructor. The
 * constructor also opens the app database through DataBaseManager, wraps it in an
 * AlertDatabaseManager and creates one false flag per entry. getView creates or reuses a row,
 * caches its views in a ViewHolder tag and binds the record at that position.
 */
package com.ixbefen.helpers.arrayadapters.maintenance;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnotro.osha.R;
import com.ixbefen.helpers.api.apimodels.FuelFill;
import com.ixbefen.helpers.database.AlertDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;

import java.util.ArrayList;
import java.util.List;

public class FuelHistArrayAdapter extends ArrayAdapter<FuelFill> {

    private AlertDatabaseManager adbm;
    private final List<FuelFill> list;
    private LayoutInflater inflator;
    private ArrayList<Boolean> positionArray;
    private DataBaseManager dbm = new DataBaseManager();
    /**
     * Average consumption supplied by the caller, used by getView as the base of the 15%
     * threshold.
     */
    private double AvgBurnRate =0;

    public FuelHistArrayAdapter(Activity activity, List<FuelFill> mylist, double avgBRate) {
        super(activity, R.layout.fuelhistory_item, mylist);
        dbm.setContext(activity); dbm.initialize();
        adbm = new AlertDatabaseManager(dbm.getTheDatabase());
        this.list = mylist;

        AvgBurnRate  = avgBRate;

        inflator = activity.getLayoutInflater();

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
            rowView = inflator.inflate(R.layout.fuelhistory_item, null);
            // configure view holder
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.tvFillDate = (TextView) rowView.findViewById(R.id.tvFillDate);
            viewHolder.tvLitres = (TextView) rowView.findViewById(R.id.tvLitres);
            viewHolder.tvHours = (TextView) rowView.findViewById(R.id.tvHours);
            viewHolder.tvBurnRateValue = (TextView) rowView.findViewById(R.id.tvBurnRateValue);
            viewHolder.ivCaptured= (ImageView) rowView.findViewById(R.id.ivCaptured);
            rowView.setTag(viewHolder);
        }

        // fill data
        ViewHolder holder = (ViewHolder) rowView.getTag();

        holder.tvFillDate.setText("Date: "+list.get(position).getdateFilled());
        holder.tvLitres.setText("Litres: "+list.get(position).getlitres());
        holder.tvHours.setText("Hours/ Km: "+list.get(position).getmachineHours());
        // The empty-string prefix turns whatever getcurrentConsumption returns into text,
        // including null as "null".
        holder.tvBurnRateValue.setText(""+list.get(position).getcurrentConsumption());

        try{
            // Parsing the text form accepts any numeric type or numeric string. Anything else,
            // such as "null", throws and is handled in the catch below.
            double val = Double.parseDouble(""+list.get(position).getcurrentConsumption());
            // The value turns red once it reaches 115% of the average. With an average of 20 the
            // limit is 23, so 23 is red and 22.9 stays green. With an average of 0, every value of
            // 0 or more is red.
            if(val>=(AvgBurnRate+(0.15*AvgBurnRate))){
                holder.tvBurnRateValue.setTextColor(Color.parseColor("#ff0000"));
            }else{
                holder.tvBurnRateValue.setTextColor(Color.parseColor("#2EB62C"));
            }
        }catch (Exception ex){
            // A consumption that cannot be parsed is coloured red, the same as an over-limit
            // value.
            holder.tvBurnRateValue.setTextColor(Color.parseColor("#ff0000"));
        }

        positionArray.set(position, false);
        return rowView;
    }

    static class ViewHolder {
        protected TextView tvFillDate;
        protected TextView tvLitres;
        protected TextView tvHours;
        protected TextView tvBurnRateValue;
        protected ImageView ivCaptured;
    }
    public List<FuelFill> getList(){
        return this.list;
    }

}
