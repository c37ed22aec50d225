/*
 * Shows task types as list rows, with each type's name on the first line and its description on
 * the second. The constructor keeps the caller's list by reference, opens a DataBaseManager
 * against the activity and adds one false flag per item. getView reuses rows through a ViewHolder
 * tag, so findViewById runs only when a row is first inflated.
 */
package com.ixbefen.helpers.arrayadapters.worklist;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garnotro.osha.R;
import com.ixbefen.helpers.api.apimodels.TaskType;
import com.ixbefen.helpers.database.DataBaseManager;

import java.util.ArrayList;
import java.util.List;

public class TaskTemplateArrayAdapter extends ArrayAdapter<TaskType> {
    private final List<TaskType> list;
    private ArrayList<Boolean> positionArray;
    private LayoutInflater inflator;
    private DataBaseManager dbm;

    /**
     * The flag list is sized from the list at this point, and getView sets a flag by position, so
     * every position it is asked for must already have a flag.
     */
    public TaskTemplateArrayAdapter(Activity context, List<TaskType> list) {
        super(context, R.layout.tasktemplate_arrayadapter, list);
        this.list = list;
        inflator = context.getLayoutInflater();
        positionArray = new ArrayList<>(list.size());
        this.dbm = new DataBaseManager();
        this.dbm.setContext(context);
        this.dbm.initialize();
        for (int i = 0; i < list.size(); i++) {
            positionArray.add(false);
        }
    }

    static class ViewHolder {
        protected TextView tvTemplateName;
        protected TextView tvSecondRow;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View rowView = view;
        // A null view means there is no row to recycle, so a new row is inflated and its two text
        // views are cached in a holder stored as the tag. A recycled row keeps the holder it
        // already has.
        if (view == null) {
            rowView = inflator.inflate(R.layout.tasktemplate_arrayadapter, null);

            final ViewHolder viewHolder = new ViewHolder();
            viewHolder.tvTemplateName = (TextView) rowView.findViewById(R.id.tvTemplateName);
            viewHolder.tvSecondRow = (TextView) rowView.findViewById(R.id.tvSecondRow);

            rowView.setTag(viewHolder);
        }

        final ViewHolder holder = (ViewHolder) rowView.getTag();

        {
            String name = list.get(position).getname();

            // Each "anyType{}" in the description is shown as "-".
            String secondRow = list.get(position).getdescription().replace("anyType{}", "-");

            holder.tvTemplateName.setText(name);
            holder.tvSecondRow.setText(secondRow);

            positionArray.set(position, false);
        }

        return rowView;
    }

    public List<TaskType> getList() {
        return list;
    }
}
