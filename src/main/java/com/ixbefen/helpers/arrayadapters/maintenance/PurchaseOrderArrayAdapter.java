/*
 * Binds each PurchaseOrder to a purchase_order_cell row showing a status colour, order number,
 * totals, description and date added. Completed orders get a green status and their invoice total;
 * pending ones get red and a fixed zero invoice. Amounts go through MediaHelper.FormatCurrency,
 * and when it throws, "R " plus the raw value is shown instead. The constructor opens a
 * DataBaseManager and builds an AlertDatabaseManager over it, as the other maintenance adapters
 * do.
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
import com.ixbefen.helpers.MediaHelper;
import com.ixbefen.helpers.api.apimodels.PurchaseOrder;
import com.ixbefen.helpers.database.AlertDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;

import java.util.ArrayList;
import java.util.List;

public class PurchaseOrderArrayAdapter extends ArrayAdapter<PurchaseOrder> {
    private final List<PurchaseOrder> list;
    private LayoutInflater inflator;
    private ArrayList<Boolean> positionArray;
    private DataBaseManager dbm = new DataBaseManager();
    private AlertDatabaseManager adbm;
    public PurchaseOrderArrayAdapter(Activity context,
                                     final List<PurchaseOrder> bgItems) {
        super(context, R.layout.purchase_order_cell, bgItems);
        // The manager needs its context set and initialize run before getTheDatabase can be passed
        // on.
        dbm.setContext(context);
        dbm.initialize();
        adbm = new AlertDatabaseManager(dbm.getTheDatabase());
        list = bgItems;
        inflator = context.getLayoutInflater();
        positionArray = new ArrayList<Boolean>(bgItems.size());
        for (int i = 0; i < bgItems.size(); i++) {
            positionArray.add(false);
        }
    }

    /**
     * Holds the row's child views after the first lookup, so recycled rows skip findViewById.
     */
    static class ViewHolder {
        protected ImageView ivStatusIcon;
        protected TextView tvPONumber;
        protected TextView tvDescription;
        protected TextView tbReportedBy;
        protected TextView tvPODate;
        protected TextView tvPrice;
        protected TextView tvInvoicePrice;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if (view == null) {
            view = inflator.inflate(R.layout.purchase_order_cell, null);
            final ViewHolder viewHolder = new ViewHolder();
            viewHolder.ivStatusIcon = (ImageView) view.findViewById(R.id.ivStatusIcon);
            viewHolder.tvPONumber = (TextView) view.findViewById(R.id.tvPONumber);
            viewHolder.tvPrice = (TextView) view.findViewById(R.id.tvPrice);
            viewHolder.tvDescription = (TextView) view.findViewById(R.id.tvDescription);
            viewHolder.tbReportedBy = (TextView) view.findViewById(R.id.tbReportedBy);
            viewHolder.tvPODate = (TextView) view.findViewById(R.id.tvPODate);
            viewHolder.tvInvoicePrice = (TextView) view.findViewById(R.id.tvInvoicePrice);
            view.setTag(viewHolder);
            holder = viewHolder;
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Both branches set the status colour and the invoice text, so a recycled row carries
        // neither over from its previous order.
        if(list.get(position).getcomplete()){
            //complete
            holder.ivStatusIcon.setImageResource(R.color.Green_C);
            try {
                // If formatting throws, the catch shows the raw total after "R ".
                holder.tvInvoicePrice.setText(MediaHelper.FormatCurrency(list.get(position).getinvoiceTotal()));
            }catch (Exception ex){
                holder.tvInvoicePrice.setText("R " + list.get(position).getinvoiceTotal());
            }
        }else{
            //pending
            holder.ivStatusIcon.setImageResource(R.color.Red_C);
            // A pending order shows a zero invoice no matter what total it holds.
            holder.tvInvoicePrice.setText("R 0.00");
        }
        holder.tvPONumber.setText(list.get(position).getpurchaseOrderNumber());

        try {
            // The order total always shows, with the same "R " fallback as the invoice total.
            holder.tvPrice.setText(MediaHelper.FormatCurrency(list.get(position).gettotalPrice()));
        }catch (Exception ex){
            holder.tvPrice.setText("R " + list.get(position).gettotalPrice());
        }

        holder.tvDescription.setText(list.get(position).getorderDescription());
        // Keeps the part of the date before the first "T"; a value without "T" is shown whole.
        holder.tvPODate.setText(list.get(position).getdateAdded().split("T")[0]);
        positionArray.set(position, false);
        return view;
    }

    /**
     * Returns the same list reference given to the constructor.
     */
    public List<PurchaseOrder> getList() {
        return list;
    }
}
