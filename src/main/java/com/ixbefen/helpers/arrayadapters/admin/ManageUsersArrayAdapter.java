/*
 * Binds User items to user_management_list rows showing full name, occupation description and
 * identity number. Each row is inflated once, and its three TextViews are reused through a
 * ViewHolder stored in the view tag.
 */
package com.ixbefen.helpers.arrayadapters.admin;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garnotro.osha.R;
import com.ixbefen.helpers.api.apimodels.User;

import java.util.ArrayList;
import java.util.List;

public class ManageUsersArrayAdapter extends ArrayAdapter<User>
{
    private final List<User> list;
    private LayoutInflater inflator;
    private ArrayList<Boolean> positionArray;

    public ManageUsersArrayAdapter(Activity context, List<User> list) {
        super(context, R.layout.user_management_list, list);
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
        if (view == null) {
            view = inflator.inflate(R.layout.user_management_list, null);
            viewHolder = new ViewHolder();

            // The holder reads the layout ids lblUsername, lblComment and textView1, so
            // user_management_list must define all three as TextViews or the casts and setText
            // calls fail.
            viewHolder.FullName =           (TextView)view.findViewById(R.id.lblUsername);
            viewHolder.Occupation =         (TextView)view.findViewById(R.id.lblComment);
            viewHolder.IDNumber =         (TextView)view.findViewById(R.id.textView1);

            view.setTag(viewHolder);
        } else {
            // recycle the already inflated view

            viewHolder = (ViewHolder) view.getTag();
        }

        // All three values are set on every bind, overwriting what a recycled row showed; none of
        // them is changed before display.
        viewHolder.FullName.setText(list.get(position).getfullName());
        viewHolder.Occupation.setText(list.get(position).getoccupationDescription());
        viewHolder.IDNumber.setText(list.get(position).getidentitityNumber());


        return view;
    }

    /**
     * Returns the list instance the adapter was constructed with.
     */
    public List<User> getList() {
        return this.list;
    }

    static class ViewHolder
    {

        protected TextView FullName, Occupation, IDNumber;

    }



}
