/*
 * Lists part replacements, each row showing the part code and description, the machine hours at
 * replacement, and the part's age. The age is the current hours string given at construction,
 * parsed on every bind, minus the replacement hours. Rows are reused through a ViewHolder kept in
 * the view's tag.
 */
package com.ixbefen.helpers.arrayadapters.maintenance;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnotro.osha.R;
import com.ixbefen.helpers.api.apimodels.PartReplacement;

import java.util.ArrayList;
import java.util.List;

public class MachinePartAdapter extends ArrayAdapter<PartReplacement> {
    private final List<PartReplacement> list;
    private LayoutInflater inflator;
    private ArrayList<Boolean> positionArray;
    /**
     * Kept as text and parsed on each bind, with a comma accepted as the decimal mark.
     */
    private String CurrentHours;

    public MachinePartAdapter(Activity context, final List<PartReplacement> bgItems, String currHours) {
        super(context, R.layout.simple_entity_list, bgItems);
        list = bgItems;
        inflator = context.getLayoutInflater();
        CurrentHours = currHours;
        positionArray = new ArrayList<Boolean>(bgItems.size());

        for (int i = 0; i < bgItems.size(); i++) {
            positionArray.add(false);
        }
    }

    static class ViewHolder {
        protected TextView main;
        protected TextView address;
        protected ImageView status;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder = null;

        if (view == null) {
            view = inflator.inflate(R.layout.simple_entity_list_with_small_image, null);
            final ViewHolder viewHolder = new ViewHolder();
            viewHolder.main = (TextView) view.findViewById(R.id.lblUsername);
            viewHolder.address = (TextView) view.findViewById(R.id.lblComment);
            viewHolder.status = (ImageView) view.findViewById(R.id.ivGoodToGo);
            view.setTag(viewHolder);
            holder = viewHolder;
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Reset on every bind so a recycled row always shows the part icon.
        holder.status.setBackgroundResource(R.drawable.partlogo);

        holder.main.setText("Part Number: " + list.get(position).getpartCode().replace("anyType{}", "-") +
                "\nDescription: " + list.get(position).getpartDescription().replace("anyType{}", "none"));

        String partAge = "";
        // With CurrentHours "1250,5" and a replacement at 1000, the age is 250.5, formatted to two
        // decimals in the default locale; any parse failure leaves the age empty.
        try {
            double Part_ReplacedAt = list.get(position).getmachineHours();
            double Part_CurHour = Double.parseDouble(CurrentHours.replace(",", "."));
            partAge = String.format("%.2f",(Part_CurHour - Part_ReplacedAt));
        }catch (Exception ex){}


        holder.main.setTextColor(Color.rgb(7, 47, 55));
        holder.address.setTextColor(Color.rgb(189, 117, 35));
        // The replacement hours are printed as the raw getter value, while the age uses the
        // formatted difference.
        holder.address.setText("Replaced Hrs: " + list.get(position).getmachineHours() + "\n" + "Part Age: " + partAge );

        // The position must be below the list size captured in the constructor.
        positionArray.set(position, false);

        return view;
    }

    public List<PartReplacement> getList() {
        return list;
    }
}
