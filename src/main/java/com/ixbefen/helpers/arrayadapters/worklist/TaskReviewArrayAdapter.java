/*
 * Lists queued task reviews. Each row shows the task name, a fault count coloured by severity, the
 * task id, the review date and the asset name. Each row's checkbox writes its state into the
 * item's selected flag, so the selection survives scrolling and can be read back through getList.
 * Tapping a row's background button opens ReviewTaskActivity for that queue entry. Rows are reused
 * through a ViewHolder kept in the view's tag, so every bind resets all texts and listeners.
 */
package com.ixbefen.helpers.arrayadapters.worklist;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.garnotro.osha.R;
import com.ixbefen.helpers.api.apimodels.TaskReviewQueue;
import com.ixbefen.tasks.general.ReviewTaskActivity;

import java.util.ArrayList;
import java.util.List;

public class TaskReviewArrayAdapter extends ArrayAdapter<TaskReviewQueue> {
    public TaskReviewArrayAdapter(Activity context, List<TaskReviewQueue> list ) {
        super(context, R.layout.task_review_cell, list);
        this.list = list;
        inflator = context.getLayoutInflater();
        positionArray = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            positionArray.add(false);
        }
        // The activity is kept so the row buttons can build the intent and start
        // ReviewTaskActivity.
        this.context=context;
    }

    static class ViewHolder {
        protected TextView tvTaskName, tvFaultsDescription, tvUserName, tvDate,tvMachine;
        protected CheckBox cbSelected;
        protected Button btnBackground;
    }

    private final List<TaskReviewQueue> list;
    private LayoutInflater inflator;
    private ArrayList<Boolean> positionArray;
    Activity context = null;
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;

        if (view == null) {
            view = inflator.inflate(R.layout.task_review_cell, null);
            viewHolder = new ViewHolder();
            viewHolder.tvTaskName = (TextView) view.findViewById(R.id.tvTaskName);
            viewHolder.tvFaultsDescription = (TextView) view.findViewById(R.id.tvFaultsDescription);
            viewHolder.tvUserName = (TextView) view.findViewById(R.id.tvUserName);
            viewHolder.tvDate = (TextView) view.findViewById(R.id.tvDate);
            viewHolder.tvMachine = (TextView) view.findViewById(R.id.tvMachine);
            viewHolder.cbSelected = (CheckBox) view.findViewById(R.id.cbSelected);
            viewHolder.btnBackground = (Button) view.findViewById(R.id.btnBackground);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.tvTaskName.setText("Task: " + list.get(position).gettaskName());

        // A count above zero shows in red, e.g. 3 gives "Faults: 3"; zero or below shows "Faults:
        // None" in green. Both branches set the colour because a recycled row may still carry the
        // other one.
        int faults = list.get(position).getraisedFaults();
        if(faults > 0) {
            viewHolder.tvFaultsDescription.setTextColor(Color.RED);
            viewHolder.tvFaultsDescription.setText("Faults: " + faults);
        }
        else {
            viewHolder.tvFaultsDescription.setTextColor(Color.GREEN);
            viewHolder.tvFaultsDescription.setText("Faults: " + "None");
        }
        viewHolder.tvUserName.setText("TaskID: " + list.get(position).getatkTaskID());
        // Replacing "T" with a space turns a timestamp such as "yyyy-MM-ddTHH:mm:ss" into
        // "yyyy-MM-dd HH:mm:ss".
        viewHolder.tvDate.setText("Date: " + list.get(position).getdateReviewed().replace("T", " "));

        String machineName = list.get(position).getmachineName();
        // The literal "anyType{}", matched without regard to case, is shown as "N/A".
        if(machineName.equalsIgnoreCase("anyType{}"))
            machineName = "N/A";

        viewHolder.tvMachine.setText("Asset: "+ machineName);

        // The new listener is attached before setChecked below. Checking the recycled box for this
        // item therefore fires the listener bound to this position, and cannot change the flag of
        // the item the row showed before.
        viewHolder.cbSelected.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked)
                {
                    positionArray.set(position, true);
                    list.get(position).setSelected(true);
                }
                else {
                    positionArray.set(position, false);
                    list.get(position).setSelected(false);
                }
            }
        });
        // The box is driven by the item's own flag and not by the recycled view's state, so each
        // row shows its own item's selection.
        viewHolder.cbSelected.setChecked(list.get(position).getSelected());

        viewHolder.btnBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    Intent intent = new Intent(context, ReviewTaskActivity.class);
                    Bundle bundle = new Bundle();

                    // The queue id is passed as a string extra under "TaskReviewQueueId";
                    // concatenating it with "" converts the number to text.
                    bundle.putString("TaskReviewQueueId", list.get(position).gettaskReviewQueueID() + "");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }catch(Exception exc){ }
            }
        });

        positionArray.set(position, false);
        return view;
    }

    public List<TaskReviewQueue> getList() {
        return list;
    }
}
