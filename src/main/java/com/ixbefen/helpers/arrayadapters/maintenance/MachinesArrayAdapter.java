/*
 * Lists machines with name, make and an outstanding-alert count read from an AlertDatabaseManager
 * built over the DataBaseManager's database. A flag fixed at construction picks the count source:
 * the long-term alert count by machine ID, or the open-fault count by machine name. Rows are
 * reused through a ViewHolder stored as the view's tag.
 */
package com.ixbefen.helpers.arrayadapters.maintenance;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garnotro.osha.R;
import com.ixbefen.helpers.api.apimodels.Machine;
import com.ixbefen.helpers.database.AlertDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;

import java.util.ArrayList;
import java.util.List;

public class MachinesArrayAdapter extends ArrayAdapter<Machine>
{
    private DataBaseManager dbm = new DataBaseManager();
    private AlertDatabaseManager adbm;
    /**
     * Set once in the constructor, so every row of one adapter uses the same count query.
     */
    private boolean LongTerm = false;

    private final List<Machine> list;
    private LayoutInflater inflator;
    private ArrayList<Boolean> positionArray;

    public MachinesArrayAdapter(Activity context, final List<Machine> bgItems, boolean longTerm) {
        super(context, R.layout.maintenance_alert_list_item, bgItems);
        // The context must be set and the manager initialized before its database is handed to the
        // alert manager.
        dbm.setContext(context);
        dbm.initialize();
        adbm = new AlertDatabaseManager(dbm.getTheDatabase());
        list = bgItems;
        LongTerm = longTerm;
        inflator = context.getLayoutInflater();
        positionArray = new ArrayList<Boolean>(bgItems.size());
        for (int i = 0; i < bgItems.size(); i++) {
            positionArray.add(false);
        }
    }

    static class ViewHolder
    {
        protected TextView tvMachineName;
        protected TextView tvOutstandingAlerts;
        protected TextView tvPlantName;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent)
    {
        ViewHolder holder = null;
        if (view == null)
        {
            view = inflator.inflate(R.layout.maintenance_alert_list_item, null);
            final ViewHolder viewHolder = new ViewHolder();
            viewHolder.tvMachineName = (TextView)view.findViewById(R.id.tvMachineName);
            viewHolder.tvOutstandingAlerts = (TextView)view.findViewById(R.id.tvOutstandingAlerts);
            viewHolder.tvPlantName = (TextView)view.findViewById(R.id.tvPlantName);
            view.setTag(viewHolder);
            holder = viewHolder;
        }
        else
        {
            holder = (ViewHolder) view.getTag();
        }

        holder.tvMachineName.setText(list.get(position).getname());
        // Starts at zero so a failed query shows "0" instead of a stale count.
        int count = 0;
        try {
           if(LongTerm){
               count = adbm.GetAlertCount_LongTerm(list.get(position).getmachineID());
           }else{
               count = adbm.getOpenFaultsCountForMachine(list.get(position).getname());
           }
        }catch (Exception ex){
        }
        // Converted to text because TextView.setText with an int treats it as a string resource
        // ID.
        holder.tvOutstandingAlerts.setText(String.valueOf(count));
        holder.tvPlantName.setText(list.get(position).getmake());
        // The position must be below the list size captured in the constructor.
        positionArray.set(position, false);

        return view;
    }

    /**
     * Returns the same list reference passed to the constructor.
     */
    public List<Machine> getList() {
        return list;
    }

}
