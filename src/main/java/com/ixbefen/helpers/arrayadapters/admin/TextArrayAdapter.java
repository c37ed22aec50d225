/*
 * Shows a list of strings in tasktypes_cell rows: each string goes into tvTemplateName, and
 * tvStatus is hidden on every bind. The constructor also sets up a DataBaseManager with the
 * activity as its context. Rows are inflated once and reused through a ViewHolder held in the view
 * tag.
 */
package com.ixbefen.helpers.arrayadapters.admin;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garnotro.osha.R;
import com.ixbefen.helpers.database.DataBaseManager;

import java.util.ArrayList;
import java.util.List;

public class TextArrayAdapter extends ArrayAdapter<String> {
    private final List<String> list;
    private LayoutInflater inflator;
    private ArrayList<Boolean> positionArray;
    private DataBaseManager dbm = new DataBaseManager();


    Activity theContext;

    public TextArrayAdapter(Activity context, List<String> list) {
        super(context, R.layout.tasktypes_cell, list);

        // Building an adapter sets up its database manager as a side effect, so each new instance
        // calls initialize once.
        dbm.setContext(context);
        dbm.initialize();

        this.theContext = context;
        this.list = list;
        inflator = context.getLayoutInflater();
        positionArray = new ArrayList<Boolean>(list.size());
        for (int i = 0; i < list.size(); i++) {
            positionArray.add(false);
        }
    }


    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        TextArrayAdapter.ViewHolder viewHolder;
        if (view == null) {
            view = inflator.inflate(R.layout.tasktypes_cell, null);
            // configure view holder
            viewHolder = new TextArrayAdapter.ViewHolder();
            viewHolder.tvTemplateName = (TextView) view.findViewById(R.id.tvTemplateName);
            viewHolder.tvStatus = (TextView) view.findViewById(R.id.tvStatus);
            view.setTag(viewHolder);
        } else {
            viewHolder = (TextArrayAdapter.ViewHolder) view.getTag();
        }

        viewHolder.tvTemplateName.setText(list.get(position));
        // INVISIBLE keeps tvStatus's space in the layout while hiding it for every row, recycled
        // or new.
        viewHolder.tvStatus.setVisibility(view.INVISIBLE);
        // The flag list grows to cover positions added after the constructor ran.
        while (positionArray.size() <= position) {
            positionArray.add(false);
        }
        // After the loop above this set cannot go out of range: binding position 4 of a list grown
        // from 3 to 5 items first adds two false flags.
        positionArray.set(position, false);

        return view;
    }


    /**
     * Returns the list instance the adapter was constructed with.
     */
    public List<String> getList() {
        return this.list;
    }

    static class ViewHolder {
        protected TextView tvTemplateName, tvStatus;
    }


}
