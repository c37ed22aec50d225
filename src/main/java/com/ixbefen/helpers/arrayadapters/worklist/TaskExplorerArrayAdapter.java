/*
 * Binds a list of tasks to rows. Each row shows the task name, its completion date and user, a
 * status colour and a PDF button. getView reuses rows through a ViewHolder kept in each view's
 * tag. The PDF button passes the row's position back to the hosting TaskExplorerAct, which must be
 * the activity given to the constructor.
 */
package com.ixbefen.helpers.arrayadapters.worklist;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnotro.osha.R;
import com.ixbefen.admin.TaskExplorerAct;
import com.ixbefen.helpers.api.apimodels.ATKTask;

import java.util.ArrayList;
import java.util.List;

public class TaskExplorerArrayAdapter extends ArrayAdapter<ATKTask> {
    private final List<ATKTask> list;
    private LayoutInflater inflator;
    private ArrayList<Boolean> positionArray;
    private TaskExplorerAct CurrentActivity = null;

    public TaskExplorerArrayAdapter(Activity activity, List<ATKTask> list){
        super(activity, R.layout.simple_entity_list_with_small_image, list);
        this.list = list;
        // Because of this cast, the adapter only works when created by a TaskExplorerAct; any
        // other activity throws ClassCastException here.
        CurrentActivity = (TaskExplorerAct)activity;
        inflator = activity.getLayoutInflater();
        positionArray = new ArrayList<Boolean>(list.size());
        for(int i = 0; i < list.size(); i++)
        {
            positionArray.add(false);
        }

    }

    static class ViewHolder{
        protected TextView main;
        protected TextView address;
        protected ImageView status;
        protected Button btnpdf;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;

        // A null view means no recycled row is available, so the layout is inflated and its
        // children are looked up once and stored in the tag for later binds.
        if(view == null){
            view = inflator.inflate(R.layout.simple_entity_list_with_small_image, null);
            viewHolder = new ViewHolder();
            viewHolder.main = (TextView) view.findViewById(R.id.lblUsername);
            viewHolder.address = (TextView) view.findViewById(R.id.lblComment);
            viewHolder.status = (ImageView) view.findViewById(R.id.ivGoodToGo);
            viewHolder.btnpdf = (Button) view.findViewById(R.id.btnpdf);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }

        // Completed tasks get the green status colour and a visible PDF button. On other tasks
        // INVISIBLE hides the button but keeps its space, so every row has the same layout.
        if(list.get(position).getcomplete()) {
            viewHolder.status.setImageResource(R.color.Green_C);
            viewHolder.btnpdf.setVisibility(View.VISIBLE);
        }else{
            viewHolder.status.setImageResource(R.color.red);
            viewHolder.btnpdf.setVisibility(View.INVISIBLE);
        }

        viewHolder.main.setText(list.get(position).gettaskName());
        // Only the part before the first "T" of the completion timestamp is shown, so
        // "yyyy-MM-ddTHH:mm:ss" becomes "yyyy-MM-dd"; a value with no "T" is shown whole.
        viewHolder.address.setText("Completed: " + list.get(position).getdateCompleted().split("T")[0] + "\nUser: "+list.get(position).getuserID());
        List<Boolean> cstate = positionArray;
        // The listener is set on every bind, so a recycled button downloads the PDF for the row
        // now shown and not the one it showed before.
        viewHolder.btnpdf.setOnClickListener(view12 -> CurrentActivity.Download_PDF(position));
        cstate.set(position, false);
        return view;
    }

    public List<ATKTask> getList() {
        return list;
    }
}
