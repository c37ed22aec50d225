/*
 * Shows task log entries as rows, each with the task type id, the extra info field and a start–end
 * range, and keeps a selected position for callers. Rows are reused through a ViewHolder stored in
 * each view's tag. The constructor also gives a DataBaseManager the activity as its context and
 * initialises it.
 */
package com.ixbefen.helpers.arrayadapters.worklist;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garnotro.osha.R;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.models.admin.TaskLog;

import java.util.ArrayList;
import java.util.List;

public class TaskLogArrayAdapter extends ArrayAdapter<TaskLog> {
    /**
     * -1 means no row is selected; the value changes only through setSelectedPosition.
     */
    private int selectedPos = -1;
    private final List<TaskLog> list;
    private LayoutInflater inflator;
    private ArrayList<Boolean> positionArray;
    private DataBaseManager dbm;

    public TaskLogArrayAdapter(Activity activity, List<TaskLog> list){
        super(activity, R.layout.worklist_arrayadapter_layout, list);
        this.list = list;
        inflator = activity.getLayoutInflater();
        this.positionArray = new ArrayList<>(list.size());
        this.dbm = new DataBaseManager();
        this.dbm.setContext(activity);
        this.dbm.initialize();

        for (TaskLog taskLog : list)
            this.positionArray.add(false);
    }

    static class ViewHolder{
        protected TextView TaskName, MachineName, DateCompleted;
    }

    /**
     * Stores the position and calls notifyDataSetChanged, which makes the list rebind its visible
     * rows.
     */
    public void setSelectedPosition(int position) {
        selectedPos = position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        // Rows are inflated and their views looked up only when no recycled row is passed in; the
        // holder saved in the tag spares those lookups on later binds.
        if(view == null){
            view = inflator.inflate(R.layout.worklist_arrayadapter_layout, null);

            viewHolder = new ViewHolder();
            viewHolder.TaskName = (TextView) view.findViewById(R.id.lblUsername);
            viewHolder.MachineName = (TextView) view.findViewById(R.id.lblComment);
            viewHolder.DateCompleted = (TextView) view.findViewById(R.id.imageView1);

            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.TaskName.setText(list.get(position).GetTaskTypeId());
        viewHolder.MachineName.setText(list.get(position).GetAdditionalInfoA());
        // The row text reads, for example, "START: a | END: b", with both dates exactly as the
        // entry returns them.
        viewHolder.DateCompleted.setText(("START: " + list.get(position).GetStartDate() + " | END: " + list.get(position).GetEndDate()));

        // Colours are set on every bind, so each row shows black text whether it is new or
        // recycled.
        viewHolder.TaskName.setTextColor(Color.BLACK);
        viewHolder.MachineName.setTextColor(Color.BLACK);
        viewHolder.DateCompleted.setTextColor(Color.BLACK);

        return view;
    }

    public List<TaskLog> getList() {
        return list;
    }

    public int getSelectedPosition() {
        return selectedPos;
    }
}
