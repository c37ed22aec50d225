/*
 * Lists service task templates by name and, unless the expected interval is "IGNORE", marks each
 * row green with an "expected" caption when its name contains that interval, or red with a "not
 * expected" caption otherwise. The interval is fixed at construction and checked on every bind.
 * Rows are reused through a ViewHolder stored as the view's tag.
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
import com.ixbefen.helpers.api.apimodels.TaskType;
import com.ixbefen.helpers.database.DataBaseManager;

import java.util.ArrayList;
import java.util.List;

public class ServiceTempArrayAdapter extends ArrayAdapter<TaskType> {

    private final List<TaskType> list;
    /**
     * The text "IGNORE" is matched case-insensitively and turns marking off; any other value is
     * looked for, case-sensitively, inside each template name.
     */
    private String expectedInterval;
    private LayoutInflater inflator;
    private ArrayList<Boolean> positionArray;
    private DataBaseManager dbm;

    /**
     * Opens a DataBaseManager with this context before any row is bound.
     */
    public ServiceTempArrayAdapter(Activity context, final List<TaskType> listViewItems, String expectedNextService) {
        super(context, R.layout.tasktemplate_arrayadapter, listViewItems);
        list = listViewItems;
        this.expectedInterval = expectedNextService;
        inflator = context.getLayoutInflater();
        positionArray = new ArrayList<Boolean>(listViewItems.size());
        dbm = new DataBaseManager();
        dbm.setContext(context);
        dbm.initialize();

        for (int i = 0; i < listViewItems.size(); i++) {
            positionArray.add(false);
        }
    }

    static class ViewHolder {
        protected TextView tvTemplateName;
        protected ImageView ivCaptured1;
        protected TextView tvSecondRow;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if (view == null) {
            view = inflator.inflate(R.layout.tasktemplate_arrayadapter, null);
            final ViewHolder viewHolder = new ViewHolder();
            viewHolder.tvTemplateName = (TextView) view.findViewById(R.id.tvTemplateName);
            viewHolder.tvSecondRow = (TextView) view.findViewById(R.id.tvSecondRow);
            viewHolder.ivCaptured1 = (ImageView) view.findViewById(R.id.ivCaptured1);
            view.setTag(viewHolder);
            holder = viewHolder;
        } else {
            holder = (ViewHolder) view.getTag();
        }

        TaskType task = list.get(position);
        // With "IGNORE", the icon and second row are not set here, so they keep what the layout or
        // an earlier bind put there.
        if(!expectedInterval.equalsIgnoreCase("IGNORE")){
            // A plain substring test: with "500" expected, both "500 Hr Service" and "1500 Hr
            // Service" are green, while "1000 Hr Service" is red.
            if(task.getname().contains(expectedInterval)){
                holder.ivCaptured1.setImageResource(R.color.Green_C);
                holder.tvSecondRow.setText("-Expected Next Service Interval-");
            }else{
                holder.ivCaptured1.setImageResource(R.color.ATK_Red);
                holder.tvSecondRow.setText("-Not Expected Service Interval-");
            }
        }
        holder.tvTemplateName.setText(task.getname());

        // The position must be below the list size captured in the constructor.
        positionArray.set(position, false);
        return view;
    }

    public List<TaskType> getList() {
        return list;
    }
 }
