/*
 * Displays User records as rows with the full name, an empty second label and a checkbox, keeping
 * each row's checked state in a Boolean list indexed by position. getView restores a recycled
 * row's checkbox from that list. Its listener writes every change back to the list and to the User
 * through setChecked, so callers can read the choices through getList. setSelectedPosition stores
 * a separate selected position and asks the list to redraw.
 */
package com.ixbefen.helpers.arrayadapters.admin;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.garnotro.osha.R;
import com.ixbefen.helpers.api.apimodels.User;

import java.util.ArrayList;
import java.util.List;

public class UserCheckListArrayAdapter extends ArrayAdapter<User> {

    /**
     * -1 means no position has been set through setSelectedPosition.
     */
    private int selectedPos = -1;
    private final List<User> list;
    private LayoutInflater inflator;
    private int color;
    /**
     * Holds one flag per entry and is filled with false in the constructor. Its size is fixed
     * there, so the data list must not grow afterwards, or positionArray.get in getView fails for
     * the new positions.
     */
    private ArrayList<Boolean> positionArray;

    public UserCheckListArrayAdapter(Activity activity,  List<User> list,int sp) {
        super(activity, R.layout.checklist_layout, list);

        this.list = list;
        color = Color.BLACK;
        inflator = activity.getLayoutInflater();

        positionArray = new ArrayList<Boolean>(list.size());
        for (int i = 0; i < list.size(); i++) {
            positionArray.add(false);
        }
    }
    public void setSelectedPosition(int pos){
        selectedPos = pos;

        // inform the view of this change
        notifyDataSetChanged();
    }
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        View rowView = view;
        // reuse views
        if (view == null) {
            rowView = inflator.inflate(R.layout.checklist_layout, null);
            // configure view holder
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.main = (TextView) rowView.findViewById(R.id.lblUsername);
            viewHolder.address = (TextView) rowView.findViewById(R.id.lblComment);
            viewHolder.chkMultiple = (CheckBox) rowView.findViewById(R.id.chkCustomer);
            rowView.setTag(viewHolder);
        }

        // fill data
        ViewHolder holder = (ViewHolder) rowView.getTag();
        // A recycled view still carries the listener bound to its previous position. Clearing it
        // first stops setChecked below from writing into that old position's flag.
        holder.chkMultiple.setOnCheckedChangeListener(null);
        String mainText = list.get(position).getfullName();

        holder.main.setText(mainText);
        holder.address.setText("");

        // Restores this row's own state, so a reused checkbox does not show the tick of the row it
        // last displayed.
        holder.chkMultiple.setChecked(positionArray.get(position));
        holder.chkMultiple
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        if (isChecked) {
                            // Updates the adapter flag and the User object together, so a redraw
                            // and the caller's list both reflect the tick.
                            positionArray.set(position, true);
                            list.get(position).setChecked(true);

                        } else {
                            positionArray.set(position, false);
                            list.get(position).setChecked(false);

                        }
                    }
                });

        holder.main.setTextColor(color);
        holder.address.setTextColor(color);
        holder.chkMultiple.setTextColor(color);

        return rowView;
    }

    static class ViewHolder {
        protected TextView main;
        protected TextView address;
        protected CheckBox chkMultiple;
    }
    public List<User> getList(){
        return this.list;
    }

    public int getSelectedPosition(){
        return selectedPos;
    }

}
