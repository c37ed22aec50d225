/*
 * Binds each Machine to a row inflated from machine_listing_entity, reusing inflated rows through
 * a ViewHolder stored as the view's tag. The constructor opens a DataBaseManager and wraps its
 * database in an AlertDatabaseManager, which getView queries on every bind for the machine's
 * open-fault count by name. getView fills the row in two independent try blocks: the first sets
 * name, usage reading, fault count, next-service badge, pre-start date and status image, and the
 * second sets the burn-rate values. If the first block throws, the row gets fallback "na" texts
 * and getView returns at once, skipping the burn-rate block.
 */
package com.ixbefen.helpers.arrayadapters.maintenance;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnotro.osha.R;
import com.ixbefen.helpers.TaskHelper;
import com.ixbefen.helpers.api.apimodels.Machine;
import com.ixbefen.helpers.database.AlertDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;

import java.util.ArrayList;
import java.util.List;

public class MachineListingArrayAdapter extends ArrayAdapter<Machine>  {

    private final List<Machine> list;
    private LayoutInflater inflator;
    /**
     * Holds one false per item and is sized from the list at construction; getView sets its entry
     * for the bound position, so that position must stay below the size the list had then.
     */
    private ArrayList<Boolean> positionArray;
    private DataBaseManager dbm = new DataBaseManager();
    private AlertDatabaseManager adbm;

    public MachineListingArrayAdapter(Activity context, final List<Machine> bgItems) {
        super(context, R.layout.machine_listing_entity, bgItems);
        // The order matters: the context is set before initialize, and both run before
        // getTheDatabase is read to build the alert manager.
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
     * Caches the child views found once per inflated row, so a recycled row is rebound without
     * calling findViewById again.
     */
    static class ViewHolder
    {
        protected TextView tvPPEName;
        protected TextView tvIssuedTo;
        protected TextView tvDates;
        protected TextView tvCurrentConsumption;
        protected TextView tvNormalConsumption;
        protected TextView tvPercentage;
        protected TextView tvCost;
        protected TextView tvAvgBurnRateValue;
        protected TextView tvBurnRateValue;
        protected Drawable defaultServiceBackground;
        protected ColorStateList defaultServiceTextColors;

        private ImageView ivCaptured;

    }

    @Override
    public View getView(final int position, View view, ViewGroup parent)
    {
        ViewHolder holder = null;
        if (view == null)
        {
            view = inflator.inflate(R.layout.machine_listing_entity, null);
            final ViewHolder viewHolder = new ViewHolder();
            viewHolder.tvPPEName = (TextView)view.findViewById(R.id.tvPPEName);
            viewHolder.tvIssuedTo = (TextView)view.findViewById(R.id.tvIssuedTo);
            viewHolder.tvDates = (TextView)view.findViewById(R.id.tvRequestedDate);
            viewHolder.tvCurrentConsumption = (TextView)view.findViewById(R.id.tvCurrentSite);
            // Records the badge's background and text colours as the freshly inflated layout has
            // them, so the else branch below can restore them on a recycled row that was painted
            // red or yellow earlier.
            viewHolder.defaultServiceBackground = viewHolder.tvCurrentConsumption.getBackground();
            viewHolder.defaultServiceTextColors = viewHolder.tvCurrentConsumption.getTextColors();
            viewHolder.tvNormalConsumption = (TextView)view.findViewById(R.id.tvRecipientSite);
            viewHolder.tvPercentage = (TextView)view.findViewById(R.id.tvPercentage);
            viewHolder.tvCost = (TextView)view.findViewById(R.id.tvCost);
            viewHolder.ivCaptured = (ImageView)view.findViewById(R.id.ivCaptured);

            viewHolder.tvAvgBurnRateValue = (TextView)view.findViewById(R.id.tvAvgBurnRateValue);
            viewHolder.tvBurnRateValue = (TextView)view.findViewById(R.id.tvBurnRateValue);
            view.setTag(viewHolder);
            holder = viewHolder;
        }
        else
        {
            holder = (ViewHolder) view.getTag();
        }

        // These two cells are only cleared here, so a recycled row does not keep text from the
        // item it showed before.
        holder.tvPercentage.setText("");
        holder.tvCost.setText("");

        try {
            // A usageCalculation of 2 gives "Km"; any other value gives "Hrs", so the reading
            // shows as, for example, "Km: 1234".
            String ProperErrorSpecifier = "Hrs";
            if (list.get(position).getusageCalculation() == 2) {
                ProperErrorSpecifier = "Km";
            } else {
                ProperErrorSpecifier = "Hrs";
            }

            holder.tvPPEName.setText(list.get(position).getname().replace("anyType{}", ""));
            holder.tvIssuedTo.setText(ProperErrorSpecifier + ": " + list.get(position).getcurrentHourKm());
            try {
                // If the count lookup throws, the row shows zero open faults.
                holder.tvDates.setText("Open Faults: " + adbm.getOpenFaultsCountForMachine(list.get(position).getname()));
            } catch (Exception ex) {
                holder.tvDates.setText("Open Faults: " + "0");
            }



            // The literal text anyType{} becomes an empty date and a "n/a " service type, so the
            // badge text still builds.
            String NextServiceDate = list.get(position).getnextServiceDate().replace("anyType{}","");
            String nextServiceType = list.get(position).getnextServiceType().replace("anyType{}", "n/a ");
            try {
                if (list.get(position).getmachineRequiresService()) {
                    holder.tvCurrentConsumption.setPadding(5, 2, 5, 2);
                    holder.tvCurrentConsumption.setVisibility(View.VISIBLE);
                    // Builds, for example, "(500Hrs) @ 1500 Hrs" followed by the part of the
                    // next-service date before the first "T".
                    holder.tvCurrentConsumption.setText("(" + nextServiceType + ProperErrorSpecifier + ")" + " @ " + list.get(position).getnextServiceHourKm() + " " + ProperErrorSpecifier + " " + NextServiceDate.split("T")[0]);

                    //set threshold warning colours
                    try {
                        double maxAllowed = list.get(position).getnextServiceHourKm();//<--- Max Allowed
                        double machine_HoursKM = list.get(position).getcurrentHourKm();//<-- CurrentVariable


                        // With a next-service reading of 1500: a current reading of 1500 or more
                        // is red, 1480 to just under 1500 is yellow (1485 >= 1480), and 1470 gets
                        // the default colours back.
                        if (machine_HoursKM >= maxAllowed) {
                            holder.tvCurrentConsumption.setBackgroundResource(R.drawable.atkbutton_red);
                            holder.tvCurrentConsumption.setTextColor(Color.WHITE);
                        } else if (machine_HoursKM >= maxAllowed - 20) {

                            holder.tvCurrentConsumption.setBackgroundResource(R.drawable.atkbutton_yellow);
                            holder.tvCurrentConsumption.setTextColor(Color.WHITE);
                        } else {
                            holder.tvCurrentConsumption.setBackgroundDrawable(holder.defaultServiceBackground);
                            holder.tvCurrentConsumption.setTextColor(holder.defaultServiceTextColors);
                        }
                    } catch (Exception ex) {
                    }

                } else {
                    // When no service is required, the badge is hidden instead of cleared.
                    holder.tvCurrentConsumption.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                // A failure while building the badge replaces its text but leaves its visibility
                // and colours as they were.
                holder.tvCurrentConsumption.setText("Service: N/A");
            }

            String prestart = list.get(position).getprestart().replace("anyType{}", "");
            try {
                // Shows only the date part before the first "T"; a value without "T" is shown
                // whole.
                holder.tvNormalConsumption.setText("Pre-Start: " + prestart.split("T")[0]);
            } catch (Exception ex) {
                holder.tvNormalConsumption.setText("Pre-Start: N/A");
            }

        // The status image is chosen in order: the colour Purple, then Blue (both
        // case-insensitive), then the fixed sentinel pre-start date gives gray; otherwise the date
        // check decides.
        if(list.get(position).getcolor().equalsIgnoreCase("Purple")){
            holder.ivCaptured.setImageResource(R.drawable.atkbutton_purple);
        }
        else if(list.get(position).getcolor().equalsIgnoreCase("Blue")){
            holder.ivCaptured.setImageResource(R.drawable.atkbutton_wordblue);
        }
            else if(prestart.split("T")[0].equalsIgnoreCase("1900-01-01")){
                holder.ivCaptured.setImageResource(R.drawable.atkbutton_gray);
        }else{
            try {
                // When TaskHelper reports the pre-start date as before today, the image is red,
                // otherwise green; an exception from the check falls to the gray catch below.
                if (TaskHelper.checkDateIsBeforeToday(prestart.split("T")[0])) {
                    holder.ivCaptured.setImageResource(R.drawable.atkbutton_red);
                } else {
                    holder.ivCaptured.setImageResource(R.drawable.button_green_a);
                }
            }catch (Exception ex){//if the date format breaks during conversion
                holder.ivCaptured.setImageResource(R.drawable.atkbutton_gray);
            }
        }

        }catch (Exception ex){
            // The exception text replaces the machine name, and the gray background set below
            // stays on this view when it is recycled.
            holder.tvPPEName.setText(ex.toString());
            holder.tvIssuedTo.setText("Hours: na");
            holder.tvDates.setText("Open Faults: 0");
            holder.tvPPEName.setBackgroundColor(Color.GRAY);
            holder.tvCurrentConsumption.setText("Next Service: na");
            holder.tvNormalConsumption.setText("Pre-Start Inspection: na");
            holder.ivCaptured.setImageResource(R.drawable.atkbutton_gray);
            positionArray.set(position, false);
            return view;
        }

        try {
            // The burn-rate unit follows the same usageCalculation rule: 2 gives "L/100Km",
            // anything else "L/Hr".
            String ProperErrorSpecifier = "L/Hr";
            if (list.get(position).getusageCalculation() == 2) {
                ProperErrorSpecifier = "L/100Km";
            } else {
                ProperErrorSpecifier = "L/Hr";
            }
            // A missing average shows as "-" here but is parsed as 0 just below.
            holder.tvAvgBurnRateValue.setText(list.get(position).getavgBurnRateData().replace("anyType{}", "-") + " " + ProperErrorSpecifier);
            holder.tvBurnRateValue.setText(list.get(position).getcurrentConsumption() + " " + ProperErrorSpecifier);
            //red when the current burn rate is more than 14% above the average
             double avgBr = Double.parseDouble(list.get(position).getavgBurnRateData().replace("anyType{}", "0"));
            // With an average of 10 the limit is 11.4, so 11.5 is red and 11.4 is green; an
            // average of 0 makes any positive consumption red, and an unparsable average throws
            // and leaves the previous colour.
            if(list.get(position).getcurrentConsumption() > avgBr + (avgBr * 0.14)){

                holder.tvBurnRateValue.setTextColor(Color.parseColor("#ff0000"));
            }else{
                holder.tvBurnRateValue.setTextColor(Color.parseColor("#2EB62C"));
            }
        }catch (Exception ex){}

        positionArray.set(position, false);

        return view;
    }
    /**
     * Returns the same list reference the adapter was built with, which ArrayAdapter also holds.
     */
    public List<Machine> getList() {
        return list;
    }
}
