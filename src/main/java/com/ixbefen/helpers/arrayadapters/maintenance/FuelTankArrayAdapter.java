/*
 * Shows FuelTank entries as rows with the tank name and its current balance in litres. Recycled
 * rows are reused through a ViewHolder kept in each row's tag. The adapter also keeps one Boolean
 * flag per entry, sized when it is built, and getList returns the list passed in.
 */
package com.ixbefen.helpers.arrayadapters.maintenance;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garnotro.osha.R;
import com.ixbefen.helpers.api.apimodels.FuelTank;

import java.util.ArrayList;
import java.util.List;

public class FuelTankArrayAdapter extends ArrayAdapter<FuelTank> {

    private final List<FuelTank> list;
    private LayoutInflater inflator;
    private ArrayList<Boolean> positionArray;

    public FuelTankArrayAdapter(Activity activity, List<FuelTank> mylist) {
        super(activity, R.layout.name_description_layout, mylist);

        this.list = mylist;
        inflator = activity.getLayoutInflater();

        // Fixed to the list size here. getView sets flags by position, so the list must not grow
        // after construction.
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
            // Inflated only when no recycled row is offered. The holder maps the name and
            // description text views once, so later binds reuse them.
            rowView = inflator.inflate(R.layout.name_description_layout, null);
            // configure view holder
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.Name = (TextView) rowView.findViewById(R.id.tvMainMenuOption);
            viewHolder.Description = (TextView) rowView.findViewById(R.id.tvDescription);
            rowView.setTag(viewHolder);
        }

        // fill data
        ViewHolder holder = (ViewHolder) rowView.getTag();

        String mainText = list.get(position).getname();
        // The balance is appended by string concatenation, so its string form is shown exactly as
        // getbalance returns it.
        String subText = "Current Balance (Litres) : "+list.get(position).getbalance();

        holder.Name.setText(mainText);
        holder.Description.setText(subText);


        positionArray.set(position, false);
        return rowView;
    }

    static class ViewHolder {
        protected TextView Name;
        protected TextView Description;
    }
    public List<FuelTank> getList(){
        return this.list;
    }

}
