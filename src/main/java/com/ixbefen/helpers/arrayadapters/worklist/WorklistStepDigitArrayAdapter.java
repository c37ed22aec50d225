/*
 * Shows each worklist step as its question plus a spinner of numbers built from the step's type
 * name. Choosing a value writes it to the step. When the step's required answer holds a "<" or ">"
 * bound and the value falls outside it, a dialog asks for a comment. Saving that comment stores
 * "answer#comment" in the step's notes, and those notes stop the dialog from showing again for the
 * same answer. Rows are inflated fresh on each call, and the shared lstDigits and viewHolder
 * fields hold whatever the last drawn row left in them.
 */
package com.ixbefen.helpers.arrayadapters.worklist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.garnotro.osha.R;
import com.ixbefen.entities.worklist.WorkListStep;

import java.util.ArrayList;
import java.util.List;

public class WorklistStepDigitArrayAdapter extends ArrayAdapter<WorkListStep> {

    private final List<WorkListStep> list;
    /**
     * Replaced by every SetupSpinner call, so between calls it holds the values of the last row
     * drawn.
     */
    private List<String> lstDigits;
    private LayoutInflater inflator;
    private Context TheContext;
    private ArrayList<Boolean> positionArray;
    private int selectedPos = -1;
    /**
     * Kept as a field but overwritten by every getView call.
     */
    private ViewHolder viewHolder = null;

    static class ViewHolder {
        protected TextView Description;
        protected Spinner spnDigit;
    }

    public WorklistStepDigitArrayAdapter(Activity context, List<WorkListStep> list) {
        super(context, R.layout.worklist_digit_layout, list);
        this.list = list;
        inflator = context.getLayoutInflater();
        TheContext = context;

        positionArray = new ArrayList<Boolean>(list.size());
        for (int i = 0; i < list.size(); i++) {
            positionArray.add(false);
        }
    }

    /**
     * Fills lstDigits from text such as "Digit [5:20]", giving 0, 5, 10, 15, 20. Text that does
     * not parse, or a step of 0 or less, falls back to 0 through 12, and a step
     * larger than the end gives only "0".
     */
    public void SetupSpinner(String Type) {
        lstDigits = new ArrayList<String>();
        int StartValue = 0;
        int EndValue = 0;

        try {
            Type = Type.replace("Digit [", "");
            Type = Type.replace("]", "");
            Type = Type.trim();

            //Digit Items: values from 0 up to EndValue in steps of StartValue
            StartValue = Integer.parseInt(Type.split(":")[0].trim());
            // With no ":" the [1] index throws, and that is caught and falls back like any other
            // parse failure; a null Type ends the same way. A negative end such as "5:-1" adds
            // nothing and leaves the spinner empty.
            EndValue = Integer.parseInt(Type.split(":")[1].trim());
            if (StartValue <= 0)
                throw new NumberFormatException();

            // The end is reached only when it is a multiple of the step: "3:10" gives 0, 3, 6, 9.
            for (int count = 0; count <= EndValue; count += StartValue) {
                lstDigits.add(count + "");
            }
        } catch (Exception ex) {

            //Int Items
            for (int count = 0; count <= 12; count++) {
                lstDigits.add(count + "");
            }
        }
    }

    /**
     * notifyDataSetChanged makes the list redraw its rows through getView.
     */
    public void setSelectedPosition(int pos) {
        selectedPos = pos;
        // inform the view of this change
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPos;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        // The recycled view passed in is ignored, so each call builds a new row, holder, spinner
        // adapter and listener.
        View vi = inflator.inflate(R.layout.worklist_digit_layout, null);

        viewHolder = new ViewHolder();
        viewHolder.Description = (TextView) vi.findViewById(R.id.txtMainCustomer);
        viewHolder.spnDigit = (Spinner) vi.findViewById(R.id.spinner1);
        vi.setTag(viewHolder);
        viewHolder.Description.setText(list.get(position).getQuestion());
        // This must run before the spinner adapter is built, because lstDigits is replaced on each
        // call. The listener keeps its own reference to the list built for this row.
        SetupSpinner(list.get(position).getStepTypeName());
        final List<String> rowDigits = lstDigits;

        ArrayAdapter<String> dataAdapterLocChat = new ArrayAdapter<String>(TheContext, android.R.layout.simple_spinner_dropdown_item, lstDigits);
        viewHolder.spnDigit.setAdapter(dataAdapterLocChat);
        viewHolder.spnDigit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Spinner also calls this for the position chosen by setSelection below, so the
                // stored answer is written back when the row appears.
                list.get(position).setanswer(rowDigits.get(arg2));
                double NumberValue = 0;

                if (list.get(position).getrequiredAnswer() != "" || list.get(position).getrequiredAnswer() != "anyType{}") {
                    // Index 0, the value "0", is never checked against the bound.
                    if (arg2 > 0) {
                        try {
                            // "<" is tested first. A bound of "<5" opens the dialog for 10 but not
                            // for 5.
                            if (list.get(position).getrequiredAnswer().contains("<")) {
                                // A bound that is not a number is not checked.
                                NumberValue = Double.parseDouble(list.get(position).getrequiredAnswer().replace('<', ' ').trim());
                                if (Double.parseDouble(rowDigits.get(arg2)) > NumberValue)
                                    ShowEnterResonDilaog(position, rowDigits.get(arg2));
                            } else if (list.get(position).getrequiredAnswer().contains(">")) {
                                // A bound of ">5" opens the dialog for 0 to 4, though index 0 is
                                // already skipped above.
                                NumberValue = Double.parseDouble(list.get(position).getrequiredAnswer().replace('>', ' ').trim());
                                if (Double.parseDouble(rowDigits.get(arg2)) < NumberValue)
                                    ShowEnterResonDilaog(position, rowDigits.get(arg2));
                            }
                        } catch (NumberFormatException ex) {

                        }
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // The last case-insensitive match wins; no match, or a null answer (its exception is
        // caught), selects index 0.
        try {
            int x = 0;
            for (int iCount = 0; iCount < lstDigits.size(); iCount++) {
                if (list.get(position).getanswer().equalsIgnoreCase(lstDigits.get(iCount)))
                    x = iCount;
            }
            viewHolder.spnDigit.setSelection(x);
        } catch (Exception ex) {

        }

        return vi;
    }

    /**
     * Opens a non-cancellable dialog that offers Re-Answer or a comment to save, unless the step's
     * notes already record this same answer.
     */
    public void ShowEnterResonDilaog(final int Position, final String GivenAnswer) {
        boolean ResultValue = true;

        try {
            // Notes "10#too high" suppress the dialog for answer "10" but not for "15". Null notes
            // throw, leaving ResultValue true, so the dialog shows.
            ResultValue = !(GivenAnswer.equalsIgnoreCase(list.get(Position).getUsersNotes().split("#")[0]));
        } catch (Exception ex) {

        }

        if (ResultValue) {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(TheContext);
                ImageView logoImage = new ImageView(TheContext);
                TextView message = new TextView(TheContext);
                TextView message1 = new TextView(TheContext);
                message1.setTextColor(Color.WHITE);
                message.setTextColor(Color.WHITE);
                message1.setText(list.get(Position).getQuestion());
                message.setText("Provide a Description/Comments:");
                logoImage.setImageResource(R.drawable.warningimage);
                builder.setTitle("Unexpected Answer Selected!");
                LinearLayout linLayout = new LinearLayout(TheContext);
                linLayout.setOrientation(LinearLayout.VERTICAL);
                final EditText etInput = new EditText(TheContext);
                linLayout.addView(logoImage);
                linLayout.addView(message1);
                linLayout.addView(message);
                linLayout.addView(etInput);
                builder.setView(linLayout);
                // Back and outside taps cannot dismiss it, so one of the two buttons must be
                // pressed.
                builder.setCancelable(false);
                builder.setPositiveButton("Re-Answer", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // Clears only the stored answer; the spinner keeps showing the chosen
                        // value.
                        list.get(Position).setanswer("");
                    }
                });

                builder.setNegativeButton("Save", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        list.get(Position).setUsersNotes(GivenAnswer + "#" + etInput.getText().toString());
                        dialog.dismiss();
                    }
                });

                // Any failure while building or showing the dialog is swallowed, and no dialog
                // appears.
                builder.show();
            } catch (Exception ex) {

            }
        }
    }

    public List<WorkListStep> getList() {
        return list;
    }
}
