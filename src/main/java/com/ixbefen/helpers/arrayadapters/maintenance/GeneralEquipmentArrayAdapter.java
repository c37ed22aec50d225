/*
 * Lists Equipment items by name with an "Inspection Due" line, using the Red_C colour when that
 * date has already passed. The stored date text is rearranged from month/day/year into a
 * zero-padded day/month/year form for display. It is then parsed separately as MM/dd/yyyy to
 * compare with the current time. The layout's checkbox is hidden and its listener cleared on each
 * bind. setSelectedPosition stores a position and triggers a redraw, and getSelectedPosition
 * reports that position back.
 */
package com.ixbefen.helpers.arrayadapters.maintenance;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garnotro.osha.R;
import com.ixbefen.helpers.api.apimodels.Equipment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class GeneralEquipmentArrayAdapter extends ArrayAdapter<Equipment> {

    private int selectedPos = -1;
    private final List<Equipment> list;
    private LayoutInflater inflator;
    /**
     * Kept to resolve colour resources through ContextCompat in getView.
     */
    Activity context;
    private ArrayList<Boolean> positionArray;

    public GeneralEquipmentArrayAdapter(Activity activity, List<Equipment> mylist) {
        super(activity, R.layout.checklist_layout, mylist);

        this.list = mylist;
        this.context = activity;
        inflator = activity.getLayoutInflater();

        positionArray = new ArrayList<Boolean>(mylist.size());
        for (int i = 0; i < mylist.size(); i++) {
            positionArray.add(false);
        }
    }

    public void setSelectedPosition(int pos) {
        selectedPos = pos;

        // inform the view of this change
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        View rowView = view;
        // reuse views
        if (view == null) {
            rowView = inflator.inflate(R.layout.checklist_layout, null);
            // configure view holder
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.main = (TextView) rowView.findViewById(R.id.lblUsername);
            viewHolder.dateDisplay = (TextView) rowView.findViewById(R.id.lblComment);
            viewHolder.chkMultiple = (CheckBox) rowView.findViewById(R.id.chkCustomer);
            rowView.setTag(viewHolder);
        }

        // fill data
        ViewHolder holder = (ViewHolder) rowView.getTag();
        // Clears any listener left on a recycled row before the row is rebound.
        holder.chkMultiple.setOnCheckedChangeListener(null);

        String mainText = list.get(position).getname();

        String date = "";
        try {
            String ddString = list.get(position).getdateAdded();
            // The stored value is read as month/day/year: part 0 is the month and part 1 the day,
            // and the two swap places on output.
            String dd = ddString.split("/")[1];
            String mm = ddString.split("/")[0];
            String yyyy = ddString.split("/")[2];

            // Single-digit parts get a leading zero, so a value of 3/7/yyyy is shown as
            // 07/03/yyyy.
            if (dd.length() == 1) {
                dd = "0" + dd;
            }
            if (mm.length() == 1) {
                mm = "0" + mm;
            }

            date = dd + "/" + mm + "/" + yyyy;
        } catch (Exception ex) {
            // A null value, or one with fewer than three slash-separated parts, throws and falls
            // back to the raw text. A null therefore shows as "Inspection Due: null".
            date = list.get(position).getdateAdded();
        }

        String dateField = "Inspection Due: " + date;

        holder.main.setText(mainText);
        holder.dateDisplay.setText(dateField);
        holder.chkMultiple.setVisibility(View.INVISIBLE);
        try {
            // Parsed with an English locale in the same month-first order as the split above. Any
            // parse failure or null leaves the text in A_DarkBrown.
            SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
            Date now = new Date();
            String sdate = list.get(position).getdateAdded();
            Date actualDate = format.parse(sdate);
            // A due date earlier than the current moment gets Red_C. The parsed value is the start
            // of that day, so a due date of today is already shown in Red_C.
            if (actualDate.before(now)) {
                holder.dateDisplay.setTextColor(ContextCompat.getColor(context, R.color.Red_C));
            } else {
                holder.dateDisplay.setTextColor(ContextCompat.getColor(context, R.color.A_DarkBrown));
            }
        } catch (Exception ex) {
            holder.dateDisplay.setTextColor(ContextCompat.getColor(context, R.color.A_DarkBrown));
        }
        return rowView;
    }

    static class ViewHolder {
        protected TextView main;
        protected TextView dateDisplay;
        protected CheckBox chkMultiple;
    }

    public List<Equipment> getList() {
        return this.list;
    }

    public int getSelectedPosition() {
        return selectedPos;
    }

}
