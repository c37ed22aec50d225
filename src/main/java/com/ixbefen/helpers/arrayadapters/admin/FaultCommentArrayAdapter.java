/*
 * Binds FaultComment items to faultcomment_adapter rows showing the commenter's full name, the day
 * part of the date added and the comment text. Row views are reused through a ViewHolder kept in
 * the view tag.
 */
package com.ixbefen.helpers.arrayadapters.admin;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garnotro.osha.R;
import com.ixbefen.helpers.api.apimodels.FaultComment;

import java.util.ArrayList;
import java.util.List;

public class FaultCommentArrayAdapter extends ArrayAdapter<FaultComment> {
    private final List<FaultComment> list;
    private LayoutInflater inflator;
    private ArrayList<Boolean> positionArray;

    public FaultCommentArrayAdapter(Activity context, List<FaultComment> list) {
        super(context, R.layout.faultcomment_adapter, list);
        this.list = list;
        inflator = context.getLayoutInflater();
        positionArray = new ArrayList<Boolean>(list.size());
        for (int i = 0; i < list.size(); i++) {
            positionArray.add(false);
        }
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        // The three labels are looked up only when the row is first inflated; recycled rows reuse
        // them from the tag.
        if (view == null) {
            view = inflator.inflate(R.layout.faultcomment_adapter, null);
            viewHolder = new ViewHolder();

            viewHolder.lblUsername = (TextView)view.findViewById(R.id.lblUsername);
            viewHolder.lblDate =     (TextView)view.findViewById(R.id.lblDate);
            viewHolder.lblComment =  (TextView)view.findViewById(R.id.lblComment);

            view.setTag(viewHolder);
        } else {
            // recycle the already inflated view

            viewHolder = (ViewHolder) view.getTag();
        }

        // The name is shown as returned. The date line below keeps the text before the first
        // capital T, then before the first space, so "ab cdTef" becomes "ab"; a value with neither
        // is shown whole.
        viewHolder.lblUsername.setText(list.get(position).getuserFullName());

        // keep only the date part of the timestamp
        viewHolder.lblDate.setText(list.get(position).getdateAdded().split("T")[0].split(" ")[0]);
        viewHolder.lblComment.setText(list.get(position).getcomment());

        return view;
    }

    /**
     * Returns the list instance the adapter was constructed with.
     */
    public List<FaultComment> getList() {
        return this.list;
    }

    static class ViewHolder
    {
        protected TextView lblUsername, lblDate, lblComment;

    }

}
