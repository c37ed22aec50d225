/*
 * Lists users as rows with a name and a checkbox for attendance. Ticking a box records the user on
 * the hosting activity and opens a signature screen. A parallel list of booleans, one per user,
 * holds each row's checked state so recycled rows show the right tick, and the same state is
 * copied into each User through setChecked. The hosting activity must be a StepTypeAttendance,
 * because the checkbox listener casts the stored context to that type. A separate selected index
 * is kept by setSelectedPosition and getSelectedPosition.
 */
package com.ixbefen.helpers.arrayadapters.worklist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garnotro.osha.R;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.tasks.general.DrawSignatureActivity;
import com.ixbefen.tasks.steptypes.StepTypeAttendance;

import java.util.ArrayList;
import java.util.List;

public class UserAttendanceCheckListArrayAdapter extends ArrayAdapter<User> {

    private final List<User> list;
    private ArrayList<Boolean> positionArray;
    /**
     * Stays -1 until setSelectedPosition is called.
     */
    private int selectedPos = -1;
    private int color;
    private LayoutInflater inflator;
    private Context Thecont;


    public UserAttendanceCheckListArrayAdapter(Activity context, List<User> list, int color) {
        super(context, R.layout.checklist_layout, list);
        this.list = list;
        this.color = color;
        inflator = context.getLayoutInflater();

        Thecont = context;
        positionArray = new ArrayList<Boolean>(list.size());
        for (int i = 0; i < list.size(); i++) {
            positionArray.add(false);
        }
    }

    /**
     * Stores the index, then calls notifyDataSetChanged so the list view redraws its rows.
     */
    public void setSelectedPosition(int pos) {
        selectedPos = pos;
        // inform the view of this change
        notifyDataSetChanged();
    }

    static class ViewHolder {
        protected TextView main;
        protected TextView address;
        protected CheckBox chkMultiple;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final int selectPosition = position;

        final User item = list.get(position);

        View rowView = view;
        // A null view means a new row, so it is inflated and its name, comment and checkbox views
        // are cached in a holder tag. A recycled row first has its old listener detached.
        if (view == null) {
            rowView = inflator.inflate(R.layout.checklist_layout, null);

            final ViewHolder viewHolder = new ViewHolder();
            viewHolder.main = (TextView) rowView.findViewById(R.id.lblUsername);
            viewHolder.address = (TextView) rowView.findViewById(R.id.lblComment);
            viewHolder.chkMultiple = (CheckBox) rowView.findViewById(R.id.chkCustomer);
            rowView.setTag(viewHolder);

        } else {
            final ViewHolder viewHolder = (ViewHolder) rowView.getTag();
            // detach the recycled listener so setChecked below does not fire it
            viewHolder.chkMultiple.setOnCheckedChangeListener(null);
        }

        final ViewHolder holder = (ViewHolder) rowView.getTag();

        {
            String name = item.getfullName();

            holder.main.setText(name);

            // The second text view is cleared on every bind so a recycled row never shows leftover
            // text.
            holder.address.setText("");

            // The tick comes from positionArray, not from the recycled view. It is set while no
            // listener is attached, so binding a row never starts a signature.
            holder.chkMultiple.setChecked(positionArray.get(position));
            holder.chkMultiple.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Ticking stores the user's ID on the StepTypeAttendance activity before it opens
                // DrawSignatureActivity with request code 1. The activity's onActivityResult then
                // receives the outcome for that request code.
                if (isChecked) {
                    User item1 = list.get(position);

                    ((StepTypeAttendance) Thecont).SetSelectedUserId(item1.getuserID());

                    //sign for user
                    Intent signSupervisorSignature = new Intent();
                    signSupervisorSignature.setClass(Thecont, DrawSignatureActivity.class);
                    ((Activity) Thecont).startActivityForResult(signSupervisorSignature, 1);

                    positionArray.set(selectPosition, true);
                    list.get(position).setChecked(true);

                } else {
                    positionArray.set(selectPosition, false);
                    list.get(position).setChecked(false);
                }
            });
        }

        return rowView;
    }

    public List<User> getList() {
        return list;
    }


    public int getSelectedPosition() {
        return selectedPos;
    }

}
