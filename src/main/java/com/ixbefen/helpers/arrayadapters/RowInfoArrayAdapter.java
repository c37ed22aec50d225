/*
 * Binds MoreInfoRow items to moreinfo_entry rows showing a title, a production value from
 * GetCrateValue and a time display. getView inflates a row once, caches its three TextViews in a
 * ViewHolder kept as the view tag, and fills them again on every bind.
 */
package com.ixbefen.helpers.arrayadapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garnotro.osha.R;
import com.ixbefen.models.other.MoreInfoRow;

import java.util.ArrayList;
import java.util.List;

public class RowInfoArrayAdapter extends ArrayAdapter<MoreInfoRow>
{
    private final List<MoreInfoRow> list;
    private LayoutInflater inflator;
    private ArrayList<Boolean> positionArray;

    public RowInfoArrayAdapter(Activity context, List<MoreInfoRow> list)
    {
        super(context, R.layout.moreinfo_entry, list);
        this.list = list;
        inflator = context.getLayoutInflater();
        // Gets one false flag per item here; getView resets the bound position's flag, so position
        // must stay below the list's size at construction.
        positionArray = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++)
        {
            positionArray.add(false);
        }
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        ViewHolder viewHolder;
        // Inflation and view lookup happen only for a new row; a recycled row brings its holder in
        // the tag.
        if (view == null) {
            view = inflator.inflate(R.layout.moreinfo_entry, null);
            // configure view holder
            viewHolder = new ViewHolder();
            viewHolder.tvBlockName = (TextView) view.findViewById(R.id.tvBlockName);
            viewHolder.tvProductionInfo = (TextView) view.findViewById(R.id.tvProductionInfo);
            viewHolder.tvTimeInfo = (TextView) view.findViewById(R.id.tvTimeInfo);
            view.setTag(viewHolder);
        } else {
            // recycle the already inflated view

            viewHolder = (ViewHolder) view.getTag();
        }


        // Only the title has anyType{} removed; the production value and time are shown exactly as
        // returned.
        viewHolder.tvBlockName.setText(list.get(position).GetRowTitle().replace("anyType{}",""));
        viewHolder.tvProductionInfo.setText(list.get(position).GetCrateValue());
        viewHolder.tvTimeInfo.setText(list.get(position).GetTimeDisplay());
        positionArray.set(position, false);

        return view;
    }


    /**
     * Returns the list instance the adapter was built with.
     */
    public List<MoreInfoRow> getList() {
        return this.list;
    }

    static class ViewHolder {
        protected TextView tvBlockName;
        protected TextView tvProductionInfo;
        protected TextView tvTimeInfo;

    }
}
