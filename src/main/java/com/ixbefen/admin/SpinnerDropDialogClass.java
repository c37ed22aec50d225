/*
 * Shows a searchable list of answer texts and passes the chosen answer back to the activity that
 * opened it. The search box filters the full list by case-insensitive substring on every keystroke
 * and replaces the list adapter. _FilteredPossibleAnswers always holds the answers currently
 * shown, so a tapped position maps straight to the right answer. The name passed to the
 * constructor selects which activity callback receives the text and key.
 */
package com.ixbefen.admin;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.garnotro.osha.R;
import com.ixbefen.helpers.AnswerModel;
import com.ixbefen.helpers.arrayadapters.admin.AdrianStringArrayAdapter;
import com.ixbefen.maintenance.ReportFaultActivity;
import com.ixbefen.tasks.steptypes.StepTypeQuestion;

import java.util.ArrayList;
import java.util.List;

public class SpinnerDropDialogClass extends Dialog {
    public Activity c;
    private EditText edSearchBox;
    private ListView lvAnswers;
    public String _activityName;
    private Button btnCancel;
    private List<AnswerModel> _possibleAnswers;
    /**
     * Answers currently displayed; list positions index into this, not into _possibleAnswers.
     */
    private List<AnswerModel> _FilteredPossibleAnswers = new ArrayList<>();

    public SpinnerDropDialogClass(Activity a, List<AnswerModel> possibleAnswers,String activityName) {
        super(a);
        c = a;
        _possibleAnswers = possibleAnswers;
        // Until the first search this is the caller's list itself; RefreshList later swaps in a
        // new list and never changes the caller's.
        _FilteredPossibleAnswers = possibleAnswers;
        _activityName = activityName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_spinner_drop);

        edSearchBox = (EditText) findViewById(R.id.edSearchBox);
        lvAnswers = (ListView) findViewById(R.id.lvAnswers);
        btnCancel = (Button) findViewById(R.id.btnCancel);

        List<String> lstAnswers = new ArrayList<>();
        // Texts are added in answer order, so row i shows answer i.
        for(int x =0; x < _possibleAnswers.size();x++){
            lstAnswers.add(_possibleAnswers.get(x).GetText());
        }
        AdrianStringArrayAdapter studentAdapter = new AdrianStringArrayAdapter(c, lstAnswers,android.R.color.black);
        lvAnswers.setAdapter(studentAdapter);



        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        edSearchBox.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change filters from the full list again, so deleting characters widens the
                // results.
                RefreshList(edSearchBox.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });

        lvAnswers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The name is compared ignoring case, and c must be of the matching activity type
                // for the cast. A name matching no branch leaves the dialog open and does nothing.
                if(_activityName.equalsIgnoreCase("StepTypeQuestion")) {
                    ((StepTypeQuestion) c).UpdateSpinnerAnswer(_FilteredPossibleAnswers.get(i).GetText(),_FilteredPossibleAnswers.get(i).GetprimaryKeyID());
                    dismiss();
                }else if(_activityName.equalsIgnoreCase("ReportFaultActivity")) {
                    ((ReportFaultActivity) c).UpdateSpinnerAnswer(_FilteredPossibleAnswers.get(i).GetText(),_FilteredPossibleAnswers.get(i).GetprimaryKeyID());
                    dismiss();
                }else if(_activityName.equalsIgnoreCase("ReportFaultActivityMachine")) {
                    ((ReportFaultActivity) c).UpdateSpinnerAnswerMachine(_FilteredPossibleAnswers.get(i).GetText(),_FilteredPossibleAnswers.get(i).GetprimaryKeyID());
                    dismiss();
                }
            }
        });



    }

    public void RefreshList(String theEnteredSearchItem){
        _FilteredPossibleAnswers = new ArrayList<>();
        List<String> lstFilteredAnswers = new ArrayList<>();

        for(int x =0; x < _possibleAnswers.size();x++){
            // Example: typing "ex" keeps "Excavator" and "Complex"; an empty search keeps every
            // answer, since every string contains "".
            if(_possibleAnswers.get(x).GetText().toLowerCase().contains(theEnteredSearchItem.toLowerCase())) {
                _FilteredPossibleAnswers.add(_possibleAnswers.get(x));
            }
        }

        for(int x =0; x < _FilteredPossibleAnswers.size();x++){
            lstFilteredAnswers.add(_FilteredPossibleAnswers.get(x).GetText());
        }

        AdrianStringArrayAdapter studentAdapter = new AdrianStringArrayAdapter(c, lstFilteredAnswers,android.R.color.black);
        lvAnswers.setAdapter(studentAdapter);
    }
}
