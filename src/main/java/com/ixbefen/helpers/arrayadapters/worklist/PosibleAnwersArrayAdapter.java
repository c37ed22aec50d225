package com.ixbefen.helpers.arrayadapters.worklist;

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
import com.ixbefen.helpers.api.apimodels.TaskStepMetaData;

import java.util.List;

/**
 * Shows the possible answers of a multi-answer step with a checkbox each. Ticks start from each
 * answer's checked flag (the caller pre-ticks the stored answer) and are written back through
 * setChecked, read back by the caller through getList.
 */
public class PosibleAnwersArrayAdapter extends ArrayAdapter<TaskStepMetaData> {

    private final List<TaskStepMetaData> list;
    private LayoutInflater inflator;
    private int color;

    public PosibleAnwersArrayAdapter(Activity activity, List<TaskStepMetaData> list) {
        super(activity, R.layout.checklist_layout, list);
        this.list = list;
        color = Color.BLACK;
        inflator = activity.getLayoutInflater();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        View rowView = view;
        if (view == null) {
            rowView = inflator.inflate(R.layout.checklist_layout, null);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.main = (TextView) rowView.findViewById(R.id.lblUsername);
            viewHolder.address = (TextView) rowView.findViewById(R.id.lblComment);
            viewHolder.chkMultiple = (CheckBox) rowView.findViewById(R.id.chkCustomer);
            rowView.setTag(viewHolder);
        }

        ViewHolder holder = (ViewHolder) rowView.getTag();
        // Cleared before setChecked so a recycled row's old listener does not write into another
        // answer.
        holder.chkMultiple.setOnCheckedChangeListener(null);
        holder.main.setText(list.get(position).gettext());
        holder.address.setText("");

        holder.chkMultiple.setChecked(list.get(position).getchecked());
        holder.chkMultiple.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                list.get(position).setChecked(isChecked);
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

    public List<TaskStepMetaData> getList() {
        return this.list;
    }
}
