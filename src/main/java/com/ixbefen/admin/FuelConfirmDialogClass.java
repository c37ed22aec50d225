/*
 * Shows a fuel fill's machine name, hours and litres for confirmation and, when asked, lets the
 * user pick a fuel activity and a site location. All values arrive through the constructor.
 * onCreate either hides the two spinners or fills them from the activity and location lists.
 * Continue passes the chosen activity name and location name, or empty strings, to
 * Confirm_FuelFillData on the host, which must be a FuelFillsBarcodeAct, then closes the dialog;
 * Cancel just closes it.
 */
package com.ixbefen.admin;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.garnotro.osha.R;
import com.ixbefen.helpers.api.apimodels.FuelActivity;
import com.ixbefen.helpers.api.apimodels.SiteLocation;
import com.ixbefen.maintenance.FuelFillsBarcodeAct;

import java.util.ArrayList;
import java.util.List;

public class FuelConfirmDialogClass extends Dialog {

    public Activity c;
    private String machineName , machineHours , fuellitres;
    /**
     * When false, the spinners stay hidden and Continue always reports an empty activity and
     * location without reading either list.
     */
    private boolean showLocationActivity;
    /**
     * Source lists for the spinners; spinner positions index straight back into them, so their
     * order must not change while the dialog is open.
     */
    List<FuelActivity> fuelActivities;
    List<SiteLocation> siteLocations;


    public FuelConfirmDialogClass(Activity a, String _machineName , String _machineHours , String _fuellitres , boolean _showLocationActivity , List<FuelActivity> fuelActivities , List<SiteLocation> siteLocations) {
        super(a);
        this.c = a;
        this.machineName = _machineName;
        this.machineHours = _machineHours;
        this.fuellitres = _fuellitres;
        this.showLocationActivity = _showLocationActivity;
        this.fuelActivities = fuelActivities;
        this.siteLocations = siteLocations;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_fuelconfirm);

        TextView tvMachineName = (TextView) findViewById(R.id.tvMachineName);
        TextView tvHours = (TextView) findViewById(R.id.tvHours);
        TextView tvLitres = (TextView) findViewById(R.id.tvLitres);
        Button btnCancel = (Button) findViewById(R.id.btnCancel);
        Button btnContinue = (Button) findViewById(R.id.btnContinue);
        Spinner spnActivity = (Spinner)findViewById(R.id.spnActivity);
        Spinner spnLocation = (Spinner)findViewById(R.id.spnLocation);

        if(showLocationActivity==false)
        {
            spnActivity.setVisibility(View.GONE);
            spnLocation.setVisibility(View.GONE);
        }
        else
        {
            List<String> lstActivies = new ArrayList<String>();
            List<String> lstLocations = new ArrayList<String>();

            for(int i = 0;i < fuelActivities.size();i++)
            {
                // Each entry shows the description in brackets before the name; for example,
                // description "Diesel" and name "Top up" give "(Diesel) Top up", but only the name
                // is sent back on Continue.
                lstActivies.add("(" + (fuelActivities.get(i).getDescription()) + ") " + fuelActivities.get(i).getName());
            }

            for(int i = 0;i < siteLocations.size();i++)
            {
                lstLocations.add(siteLocations.get(i).getname());
            }

            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                    c, android.R.layout.simple_spinner_dropdown_item, lstActivies);

            spnActivity.setAdapter(spinnerArrayAdapter);

            // The adapter variable is reused; the first adapter stays attached to spnActivity.
            spinnerArrayAdapter = new ArrayAdapter<String>(
                    c, android.R.layout.simple_spinner_dropdown_item, lstLocations);

            spnLocation.setAdapter(spinnerArrayAdapter);
        }

        // The three summary values are shown exactly as passed, with no formatting.
        tvMachineName.setText(machineName);
        tvHours.setText(machineHours);
        tvLitres.setText(fuellitres);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();
            }
        });

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty spinner reports position -1 (AdapterView.INVALID_POSITION), which maps
                // to an empty string instead of a list index. The flag is tested first, so hidden
                // spinners never lead to a list lookup.
                int activity = spnActivity.getSelectedItemPosition(), location = spnLocation.getSelectedItemPosition();
                ((FuelFillsBarcodeAct)c).Confirm_FuelFillData(showLocationActivity && activity >= 0 ? fuelActivities.get(activity).getName(): "" , showLocationActivity && location >= 0 ? siteLocations.get(location).getname() : "");
                dismiss();
            }
        });
    }
}
