package com.ixbefen.helpers.arrayadapters.worklist;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garnotro.osha.R;
import com.ixbefen.helpers.api.apimodels.MiniRiskAssessment;

import java.util.List;

/**
 * Display-only rows for the mini risk assessments of a step: task description, risks/hazards and
 * controls. Row taps are handled by the activity from its own list.
 */
public class MiniRiskAssessmentArrayAdapter extends ArrayAdapter<MiniRiskAssessment> {

    private final List<MiniRiskAssessment> list;
    private LayoutInflater inflator;

    public MiniRiskAssessmentArrayAdapter(Activity context, List<MiniRiskAssessment> list) {
        super(context, R.layout.mini_riskassessment_list, list);
        this.list = list;
        inflator = context.getLayoutInflater();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if (view == null) {
            view = inflator.inflate(R.layout.mini_riskassessment_list, null);
            viewHolder = new ViewHolder();
            viewHolder.taskDescription = (TextView) view.findViewById(R.id.lblUsername);
            viewHolder.risksHazards = (TextView) view.findViewById(R.id.lblComment);
            viewHolder.controls = (TextView) view.findViewById(R.id.TextView01);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        MiniRiskAssessment mra = list.get(position);
        viewHolder.taskDescription.setText(mra.gettaskDescription());
        viewHolder.risksHazards.setText(mra.getrisksHazards());
        viewHolder.controls.setText(mra.getcontrols());

        return view;
    }

    static class ViewHolder {
        protected TextView taskDescription, risksHazards, controls;
    }
}
