/*
 * Shows completed tasks as rows with the task name, completion date and user ID, each beside the
 * same history icon. The constructor keeps the caller's list by reference and adds one false flag
 * per item. getView reuses rows through a ViewHolder tag and rewrites the icon, name, colours and
 * description each time it binds a row.
 */
package com.ixbefen.helpers.arrayadapters.worklist;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnotro.osha.R;
import com.ixbefen.helpers.api.apimodels.ATKTask;

import java.util.ArrayList;
import java.util.List;

public class WorklistHistoryArrayAdapter extends ArrayAdapter<ATKTask> {
    private final List<ATKTask> list;
    private ArrayList<Boolean> positionArray;
    private LayoutInflater inflator;
    private boolean TaskTracker;

    /**
     * The TaskTracker flag is stored on the adapter. Rows are built in getView from
     * simple_entity_list_with_small_image, not from the layout given to super.
     */
    public WorklistHistoryArrayAdapter(Activity context, List<ATKTask> list, boolean TaskTracker)
    {
        super(context, R.layout.simple_entity_list, list);
        this.list = list;
        this.TaskTracker = TaskTracker;
        inflator = context.getLayoutInflater();
        positionArray = new ArrayList<Boolean>(list.size());
        for (int i = 0; i < list.size(); i++)
        {
            positionArray.add(false);
        }
    }

    static class ViewHolder
    {
        protected TextView main;
        protected TextView address;
        protected ImageView status;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View rowView;
        ViewHolder viewHolder;
        //Populate the views from java data object
        if (convertView == null)
        {
            // A new row caches its two text views and its image view in a holder tag. A recycled
            // convertView supplies its own row and holder instead.
            rowView = inflator.inflate(R.layout.simple_entity_list_with_small_image, null);
            viewHolder = new ViewHolder();
            viewHolder.main = (TextView) rowView.findViewById(R.id.lblUsername);
            viewHolder.address = (TextView) rowView.findViewById(R.id.lblComment);
            viewHolder.status = (ImageView) rowView.findViewById(R.id.ivGoodToGo);
            rowView.setTag(viewHolder);
        } else
        {
            viewHolder = (ViewHolder) convertView.getTag();
            rowView = convertView;
        }


        // The icon is reset on each bind, so every row, new or recycled, shows the service history
        // drawable.
        viewHolder.status.setBackgroundResource(R.drawable.service_history);



        String name = list.get(position).gettaskName();

        viewHolder.main.setText(name);
        // Fixed RGB colours are used: dark teal for the task name and orange-brown for the date
        // and user lines.
        viewHolder.main.setTextColor(Color.rgb(7, 47, 55));
        viewHolder.address.setTextColor(Color.rgb(189, 117, 35));

        // Keeps only the part before the first T, so a yyyy-MM-ddTHH:mm:ss timestamp shows as
        // yyyy-MM-dd. A value with no T is shown whole.
        String Date = list.get(position).getdateCompleted().split("T")[0];
        // The description spans two lines, "Date: " with the date, then "User: " with the task's
        // user ID.
        String TheDescription = "Date: " + Date + "\nUser: " + list.get(position).getuserID();

        viewHolder.address.setText(TheDescription);

        positionArray.set(position, false);
        return rowView;
    }

    public List<ATKTask> getList()
    {
        return list;
    }
}
