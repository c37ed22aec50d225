/*
 * Shows a checklist of PPE items by name, each with a checkbox. The checkbox state is kept both in
 * a per-position Boolean list and on the PPE object through setChecked. Rows are recycled via a
 * ViewHolder in the row tag, so getView first detaches the old checkbox listener, restores the
 * checked state for the current position, then attaches a new listener bound to that position. The
 * constructor also initializes a DataBaseManager with the application context.
 */
package com.ixbefen.helpers.arrayadapters.safety;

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
import com.ixbefen.helpers.api.apimodels.PPE;
import com.ixbefen.helpers.database.DataBaseManager;

import java.util.ArrayList;
import java.util.List;

public class PersonalProtectiveEquipementArrayAdapter extends ArrayAdapter<PPE>{


	private final List<PPE> list;
	private int selectedPos = -1;
	private LayoutInflater inflator;
	/**
	 * Holds one entry per item, all false at construction. It is sized once, so it covers only the
	 * items present when the adapter was built.
	 */
	private ArrayList<Boolean> positionArray;
	private DataBaseManager dbm = new DataBaseManager();
	public PersonalProtectiveEquipementArrayAdapter(Activity context, List<PPE> list, String algorithm) {
		super(context, R.layout.checklist_layout, list);
		this.list = list;
		inflator = context.getLayoutInflater();
		positionArray = new ArrayList<Boolean>(list.size());
		dbm.setContext(context.getApplicationContext());
		dbm.initialize();
		for (int i = 0; i < list.size(); i++) {
			positionArray.add(false);
		}
	}
	/**
	 * Stores the index for getSelectedPosition and asks the list to redraw.
	 */
	public void setSelectedPosition(int pos) {
		selectedPos = pos;
		notifyDataSetChanged();
	}
	
    static class ViewHolder {
        protected TextView main;//lblUsername;
        protected TextView address;//lblComment;
        protected CheckBox chkMultiple;//chkCustomer;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        View rowView = view;
        if (rowView == null) {
            LayoutInflater inflater = inflator;
            rowView = inflater.inflate(R.layout.checklist_layout, null);
            // configure view holder
            viewHolder = new ViewHolder();
            viewHolder.main = (TextView) rowView.findViewById(R.id.lblUsername);
            viewHolder.address = (TextView) rowView.findViewById(R.id.lblComment);
            viewHolder.chkMultiple = (CheckBox) rowView.findViewById(R.id.chkCustomer);
            rowView.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) rowView.getTag();
            // Detaching first matters, because setChecked below would otherwise fire the listener
            // left from the row's previous position and overwrite that position's state.
            viewHolder.chkMultiple.setOnCheckedChangeListener(null);
        }

        // fill data
        viewHolder.main.setText(list.get(position).getname());
        // The second line is cleared because a reused row may still hold another item's text.
        viewHolder.address.setText("");
        // The box is restored from positionArray, not from the PPE object, so the two have to
        // agree for the display to match.
        viewHolder.chkMultiple.setChecked(positionArray.get(position));
        viewHolder.chkMultiple.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle writes the same value to both stores for this row's position.
                if (isChecked) {
                    positionArray.set(position, true);
                    list.get(position).setChecked(true);
                }
                else {
                    positionArray.set(position, false);
                    list.get(position).setChecked(false);
                }
            }
        });
        
		viewHolder.main.setTextColor(Color.BLACK);
		viewHolder.address.setTextColor(Color.BLACK);
        
        
        return rowView;
    }

	public List<PPE> getList() {
		return list;
	}
	public int getSelectedPosition() {
		return selectedPos;
	}

}
