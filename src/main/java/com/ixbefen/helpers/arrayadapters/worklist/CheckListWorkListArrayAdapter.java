package com.ixbefen.helpers.arrayadapters.worklist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garnotro.osha.R;
import com.ixbefen.helpers.MediaHelper;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.tasks.general.Checklist_FailedStepImageActivity;

import java.util.List;

/**
 * One row per checklist step with Yes/No radios. Each answer is set on the step, marked completed
 * and saved straight to the worklist database. A "No" opens the failed-step photo screen when
 * takePictureWhenFails is set, otherwise asks for a reason when showFailReasonPrompt is set.
 */
public class CheckListWorkListArrayAdapter extends ArrayAdapter<ATKTaskStep> {

    private final List<ATKTaskStep> list;
    private LayoutInflater inflator;
    private final Activity theContext;
    private final boolean showFailReasonPrompt;
    private final boolean takePictureWhenFails;
    private DataBaseManager dbm = new DataBaseManager();
    private WorkListDataBaseManager wdbm;

    public CheckListWorkListArrayAdapter(Activity context, List<ATKTaskStep> list, boolean showFailReasonPrompt, boolean takePictureWhenFails) {
        super(context, R.layout.worklist_checklist_layout, list);
        this.theContext = context;
        this.list = list;
        this.showFailReasonPrompt = showFailReasonPrompt;
        this.takePictureWhenFails = takePictureWhenFails;
        inflator = context.getLayoutInflater();

        dbm.setContext(context);
        dbm.initialize();
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if (view == null) {
            view = inflator.inflate(R.layout.worklist_checklist_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.stepOrder = (TextView) view.findViewById(R.id.TextView01);
            viewHolder.question = (TextView) view.findViewById(R.id.lblUsername);
            viewHolder.notes = (TextView) view.findViewById(R.id.textView1);
            viewHolder.rbYes = (RadioButton) view.findViewById(R.id.CheckBox01);
            viewHolder.rbNo = (RadioButton) view.findViewById(R.id.chkCustomer);
            viewHolder.rbYes.setText("Yes");
            viewHolder.rbNo.setText("No");
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        ATKTaskStep step = list.get(position);
        String question = step.getquestion();
        viewHolder.stepOrder.setText(String.valueOf(step.getstepOrder()));
        viewHolder.question.setText(question == null || question.equals("") ? step.getname() : question);
        viewHolder.notes.setText(step.getnotes() == null ? "" : step.getnotes());

        // Checked state comes from the step's answer; click listeners only fire on user taps, so
        // restoring the state here does not save anything.
        viewHolder.rbYes.setChecked("Yes".equalsIgnoreCase(step.getanswer()));
        viewHolder.rbNo.setChecked("No".equalsIgnoreCase(step.getanswer()));
        viewHolder.rbYes.setOnClickListener(v -> answerStep(position, "Yes"));
        viewHolder.rbNo.setOnClickListener(v -> answerStep(position, "No"));

        return view;
    }

    /**
     * Sets and saves the answer; tapping the answer already given does nothing.
     */
    private void answerStep(int position, String answer) {
        ATKTaskStep step = list.get(position);
        if (answer.equalsIgnoreCase(step.getanswer()) && step.getcompleted()) return;

        step.setanswer(answer);
        step.setcompleted(true);
        saveStep(step);

        if (answer.equals("No")) {
            if (takePictureWhenFails) {
                // The photo screen also takes the comment, so no reason dialog is shown here.
                Intent intent = new Intent(theContext, Checklist_FailedStepImageActivity.class);
                intent.putExtra("WorkListStepId", String.valueOf(step.getatkTaskStepID()));
                intent.putExtra("Question", step.getquestion());
                theContext.startActivity(intent);
            } else if (showFailReasonPrompt) {
                ShowEnterResonDilaog(position);
            }
        }
    }

    private void saveStep(ATKTaskStep step) {
        String now = MediaHelper.getTheCurrentDateTime();
        String start = step.getstartDate() == null || step.getstartDate().equals("") ? now : step.getstartDate();
        step.setdateCompleted(now);
        wdbm.updateChecklistStepCompleteWithComment(step.getatkTaskStepID(), start, now, step.getanswer(), step.getnotes());
    }

    /**
     * Asks why the step failed; the reason is saved as the step's notes. Re-Answer clears the
     * answer in memory so the step counts as unanswered again.
     */
    public void ShowEnterResonDilaog(final int Position) {
        try {
            final ATKTaskStep step = list.get(Position);
            Context context = new ContextThemeWrapper(theContext, android.R.style.Theme_Holo_Dialog);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            ImageView logoImage = new ImageView(context);
            TextView message = new TextView(context);
            TextView message1 = new TextView(context);
            message1.setTextColor(Color.WHITE);
            message.setTextColor(Color.WHITE);
            message1.setText(step.getquestion());
            message.setText("Provide a Reason for the Failure:");
            logoImage.setImageResource(R.drawable.warningimage);
            builder.setTitle("Checklist Item Failed!");
            LinearLayout linLayout = new LinearLayout(context);
            linLayout.setOrientation(LinearLayout.VERTICAL);
            final EditText etInput = new EditText(context);
            linLayout.addView(logoImage);
            linLayout.addView(message1);
            linLayout.addView(message);
            linLayout.addView(etInput);
            builder.setView(linLayout);
            builder.setCancelable(false);
            builder.setPositiveButton("Re-Answer", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    step.setanswer("");
                    step.setcompleted(false);
                    notifyDataSetChanged();
                }
            });
            builder.setNegativeButton("Save", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    step.setnotes(etInput.getText().toString());
                    saveStep(step);
                    notifyDataSetChanged();
                    dialog.dismiss();
                }
            });
            builder.show();
        } catch (Exception ex) {

        }
    }

    static class ViewHolder {
        protected TextView stepOrder, question, notes;
        protected RadioButton rbYes, rbNo;
    }

    public List<ATKTaskStep> getList() {
        return list;
    }
}
