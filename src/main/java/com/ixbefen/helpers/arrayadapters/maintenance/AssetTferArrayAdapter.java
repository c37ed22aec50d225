/*
 * Turns AssetMovementLog entries into rows showing the machine name, request date, source site and
 * destination site. The constructor opens the app database through DataBaseManager, wraps it in an
 * AlertDatabaseManager and builds one false flag per entry. getView binds each row from the list
 * it holds by reference, and getList returns that same list.
 */
package com.ixbefen.helpers.arrayadapters.maintenance;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garnotro.osha.R;
import com.ixbefen.helpers.api.apimodels.AssetMovementLog;
import com.ixbefen.helpers.database.AlertDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;

import java.util.ArrayList;
import java.util.List;

public class AssetTferArrayAdapter extends ArrayAdapter<AssetMovementLog> {

    private AlertDatabaseManager adbm;
    private final List<AssetMovementLog> list;
    private LayoutInflater inflator;
    private ArrayList<Boolean> positionArray;
    private DataBaseManager dbm = new DataBaseManager();

    public AssetTferArrayAdapter(Activity activity, List<AssetMovementLog> mylist) {
        super(activity, R.layout.asset_tfer_entity, mylist);
        // The context is given before initialize, and getTheDatabase is read only after both
        // calls.
        dbm.setContext(activity); dbm.initialize();
        adbm = new AlertDatabaseManager(dbm.getTheDatabase());
        this.list = mylist;
        inflator = activity.getLayoutInflater();

        // Sized to the list at construction. getView indexes it by position, so the list must not
        // grow after the adapter is built.
        positionArray = new ArrayList<Boolean>(mylist.size());
        for (int i = 0; i < mylist.size(); i++) {
            positionArray.add(false);
        }
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        View rowView = view;
        // reuse views
        if (view == null) {
            // A row is inflated only when the list view offers none to reuse. The holder built
            // here caches the four text views in the row's tag, so later binds skip findViewById.
            rowView = inflator.inflate(R.layout.asset_tfer_entity, null);
            // configure view holder
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.tvAssetName = (TextView) rowView.findViewById(R.id.tvAssetName);
            viewHolder.tvRequestedDate = (TextView) rowView.findViewById(R.id.tvRequestedDate);
            viewHolder.tvCurrentSite = (TextView) rowView.findViewById(R.id.tvCurrentSite);
            viewHolder.tvRecipientSite = (TextView) rowView.findViewById(R.id.tvRecipientSite);
            rowView.setTag(viewHolder);
        }

        // fill data
        ViewHolder holder = (ViewHolder) rowView.getTag();

        holder.tvAssetName.setText(list.get(position).getmachineName());
        // Keeps only the text before the first "T", so a date-time timestamp shows just its date
        // part. A value without "T" is shown whole.
        holder.tvRequestedDate.setText("Requested: "+list.get(position).getdateRequested().split("T")[0]);
        holder.tvCurrentSite.setText("Current Site: "+list.get(position).getsourceCompanyName());
        holder.tvRecipientSite.setText("Recipient Site: "+list.get(position).getdestinationCompanyName());

        positionArray.set(position, false);
        return rowView;
    }

    static class ViewHolder {

        protected TextView tvAssetName;
        protected TextView tvRequestedDate;
        protected TextView tvCurrentSite;
        protected TextView tvRecipientSite;
    }
    public List<AssetMovementLog> getList(){
        return this.list;
    }

}
