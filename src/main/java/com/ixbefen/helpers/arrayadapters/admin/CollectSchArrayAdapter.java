/*
 * Shows one CollectionSchedule per collections_layout row: a day name, a date and ten slot values.
 * Each slot cell is coloured by whether its text is exactly "0/10". getView inflates a row once
 * and caches its twelve TextViews in a ViewHolder stored as the view tag. On every bind it
 * rewrites all texts and backgrounds, so a recycled row carries nothing over from the item it
 * showed before. getList hands back the list instance the adapter was built with.
 */
package com.ixbefen.helpers.arrayadapters.admin;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garnotro.osha.R;
import com.ixbefen.models.ordering.CollectionSchedule;

import java.util.ArrayList;
import java.util.List;

public class CollectSchArrayAdapter extends ArrayAdapter<CollectionSchedule>
{
    private final List<CollectionSchedule> list;
    private LayoutInflater inflator;
    private ArrayList<Boolean> positionArray;

    /**
     * Passes collections_layout and the list to the superclass and keeps the activity's inflater
     * for getView.
     */
    public CollectSchArrayAdapter(Activity context, List<CollectionSchedule> list) {
        super(context, R.layout.collections_layout, list);
        this.list = list;
        inflator = context.getLayoutInflater();
        positionArray = new ArrayList<Boolean>(list.size());
        for (int i = 0; i < list.size(); i++) {
            positionArray.add(false);
        }
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and its twelve TextViews are looked up once; later binds take them
        // from the tag instead of searching the view tree again.
        if (view == null) {
            view = inflator.inflate(R.layout.collections_layout, null);
            viewHolder = new ViewHolder();

            viewHolder.tvDayName =                      (TextView)view.findViewById(R.id.tvDayName);
            viewHolder.tvDayDate =                      (TextView)view.findViewById(R.id.tvDayDate);
            // tvValue1 to tvValue10 pair with GetSpace1 to GetSpace10 by number, so changing one
            // side alone would show a slot in the wrong cell.
            viewHolder.tvValue1 =                       (TextView)view.findViewById(R.id.tvValue1);
            viewHolder.tvValue2 =                       (TextView)view.findViewById(R.id.tvValue2);
            viewHolder.tvValue3 =                       (TextView)view.findViewById(R.id.tvValue3);
            viewHolder.tvValue4 =                       (TextView)view.findViewById(R.id.tvValue4);
            viewHolder.tvValue5 =                       (TextView)view.findViewById(R.id.tvValue5);
            viewHolder.tvValue6 =                       (TextView)view.findViewById(R.id.tvValue6);
            viewHolder.tvValue7 =                       (TextView)view.findViewById(R.id.tvValue7);
            viewHolder.tvValue8 =                       (TextView)view.findViewById(R.id.tvValue8);
            viewHolder.tvValue9 =                       (TextView)view.findViewById(R.id.tvValue9);
            viewHolder.tvValue10 =                       (TextView)view.findViewById(R.id.tvValue10);



            view.setTag(viewHolder);
        } else {
            // recycle the already inflated view

            viewHolder = (ViewHolder) view.getTag();
        }

        // Day name and date are displayed exactly as the schedule returns them, with no text
        // cleanup.
        viewHolder.tvDayName.setText(list.get(position).GetTheDayOfWeek());
        viewHolder.tvDayDate.setText(list.get(position).GetTheDate());

        // Each GetSpace value must not be null, because equalsIgnoreCase is called on it in the
        // colour checks below.
        viewHolder.tvValue1.setText(list.get(position).GetSpace1());
        viewHolder.tvValue2.setText(list.get(position).GetSpace2());
        viewHolder.tvValue3.setText(list.get(position).GetSpace3());
        viewHolder.tvValue4.setText(list.get(position).GetSpace4());
        viewHolder.tvValue5.setText(list.get(position).GetSpace5());
        viewHolder.tvValue6.setText(list.get(position).GetSpace6());
        viewHolder.tvValue7.setText(list.get(position).GetSpace7());
        viewHolder.tvValue8.setText(list.get(position).GetSpace8());
        viewHolder.tvValue9.setText(list.get(position).GetSpace9());
        viewHolder.tvValue10.setText(list.get(position).GetSpace10());

        // fully booked slots ("0/10") are shown red, the rest green
        if(list.get(position).GetSpace1().equalsIgnoreCase("0/10"))
        {
            // Only the exact text "0/10", ignoring letter case, turns the cell ATK_Red; "1/10",
            // "0/8" or " 0/10" with a leading space all stay Green_C.
            viewHolder.tvValue1.setBackgroundResource(R.color.ATK_Red);
        }
        else
        {
            // This branch is needed even for the common case: a recycled cell that was red for an
            // earlier item would otherwise stay red.
            viewHolder.tvValue1.setBackgroundResource(R.color.Green_C);
        }

        // Slots 2 to 10 repeat the same test, each against its own getter and its own cell.
        if(list.get(position).GetSpace2().equalsIgnoreCase("0/10"))
        {
            viewHolder.tvValue2.setBackgroundResource(R.color.ATK_Red);
        }
        else
        {
            viewHolder.tvValue2.setBackgroundResource(R.color.Green_C);
        }

        if(list.get(position).GetSpace3().equalsIgnoreCase("0/10"))
        {
            viewHolder.tvValue3.setBackgroundResource(R.color.ATK_Red);
        }
        else
        {
            viewHolder.tvValue3.setBackgroundResource(R.color.Green_C);
        }

        if(list.get(position).GetSpace4().equalsIgnoreCase("0/10"))
        {
            viewHolder.tvValue4.setBackgroundResource(R.color.ATK_Red);
        }
        else
        {
            viewHolder.tvValue4.setBackgroundResource(R.color.Green_C);
        }

        if(list.get(position).GetSpace5().equalsIgnoreCase("0/10"))
        {
            viewHolder.tvValue5.setBackgroundResource(R.color.ATK_Red);
        }
        else
        {
            viewHolder.tvValue5.setBackgroundResource(R.color.Green_C);
        }

        if(list.get(position).GetSpace6().equalsIgnoreCase("0/10"))
        {

            viewHolder.tvValue6.setBackgroundResource(R.color.ATK_Red);
        }
        else
        {
            viewHolder.tvValue6.setBackgroundResource(R.color.Green_C);
        }

        if(list.get(position).GetSpace7().equalsIgnoreCase("0/10"))
        {

            viewHolder.tvValue7.setBackgroundResource(R.color.ATK_Red);
        }
        else
        {
            viewHolder.tvValue7.setBackgroundResource(R.color.Green_C);
        }

        if(list.get(position).GetSpace8().equalsIgnoreCase("0/10"))
        {

            viewHolder.tvValue8.setBackgroundResource(R.color.ATK_Red);
        }
        else
        {
            viewHolder.tvValue8.setBackgroundResource(R.color.Green_C);
        }

        if(list.get(position).GetSpace9().equalsIgnoreCase("0/10"))
        {

            viewHolder.tvValue9.setBackgroundResource(R.color.ATK_Red);
        }
        else
        {
            viewHolder.tvValue9.setBackgroundResource(R.color.Green_C);
        }

        if(list.get(position).GetSpace10().equalsIgnoreCase("0/10"))
        {

            viewHolder.tvValue10.setBackgroundResource(R.color.ATK_Red);
        }
        else
        {
            viewHolder.tvValue10.setBackgroundResource(R.color.Green_C);
        }

        return view;
    }

    /**
     * Returns the list instance the adapter was constructed with.
     */
    public List<CollectionSchedule> getList() {
        return this.list;
    }

    /**
     * Holds the day name, date and ten value cells of one row, filled once when the row is
     * inflated.
     */
    static class ViewHolder
    {

        protected TextView tvDayName, tvDayDate;
        protected TextView tvValue1 , tvValue2 ,
                           tvValue3 , tvValue4,
                           tvValue5 , tvValue6,
                           tvValue7 , tvValue8,
                           tvValue9 , tvValue10;
    }
}
