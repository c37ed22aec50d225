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
import com.ixbefen.helpers.api.apimodels.Machine;

import java.util.List;

/**
 * Shows machines with a checkbox each; ticks are written back to the Machine objects in the list
 * through setisSelected, and read back by the caller through getList.
 */
public class MulitMachineSelectArrayAdapter extends ArrayAdapter<Machine> {

    private final List<Machine> list;
    private LayoutInflater inflator;
    private int color;

    public MulitMachineSelectArrayAdapter(Activity activity, List<Machine> list) {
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
        // machine.
        holder.chkMultiple.setOnCheckedChangeListener(null);
        Machine machine = list.get(position);
        holder.main.setText(machine.getname());
        holder.address.setText(machine.getdescription() == null ? "" : machine.getdescription());

        holder.chkMultiple.setChecked(machine.getisSelected());
        holder.chkMultiple.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                list.get(position).setisSelected(isChecked);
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

    public List<Machine> getList() {
        return this.list;
    }
}
