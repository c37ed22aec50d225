/*
 * Runs a task step in which the user keeps a list of mini risk assessments, each holding a task
 * description, hazards or risks, and controls. onCreate opens the database, loads the step named
 * by the "WorkListStepId" extra and calls SetupDisplay, which fills the list and wires every
 * button and list listener. The shared CurrentlyInserting flag and SelectedMiniRiskAssId decide
 * whether the add button inserts a new row or updates the row last tapped. A long press deletes a
 * row and then calls SetupDisplay again to rebuild the screen. Continue and Cancel do nothing
 * until a background thread sets EnableNavButtons; after that, completeTaskStep saves the list and
 * passes the step to TaskStepService.
 */
package com.ixbefen.tasks.steptypes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.admin.TaskOptionDialogClass;
import com.ixbefen.helpers.MediaHelper;
import com.ixbefen.helpers.TaskHelper;
import com.ixbefen.helpers.TaskStepService;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.api.apimodels.MiniRiskAssessment;
import com.ixbefen.helpers.arrayadapters.worklist.MiniRiskAssessmentArrayAdapter;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StepTypeMiniRisk extends Activity {
	/**
	 * Initialized in onCreate; its database is shared with wdbm, which does all the reads and
	 * writes here.
	 */
	private final DataBaseManager dbm = new DataBaseManager();
	private ATKTaskStep atkTaskStep;
	private WorkListDataBaseManager wdbm;

	private int atkTaskStepID;

	/**
	 * Id of the row whose values were last loaded into the edit fields by a tap; the add button
	 * updates this row when CurrentlyInserting is false.
	 */
	private int SelectedMiniRiskAssId;

	/**
	 * Creation time of the activity, used for the step's duration and passed to the options
	 * dialog.
	 */
	private Date dStartDate;

	/**
	 * True means the add button creates a new row. False means it saves edits to
	 * SelectedMiniRiskAssId. It returns to true after every add or save and on a long press.
	 */
	private boolean CurrentlyInserting = true;

	/**
	 * Stays false until SetupButtonPause sets it, about 100 ms after onCreate starts its thread;
	 * Continue and Cancel taps made before then are ignored.
	 */
	private boolean EnableNavButtons = false;
	private Thread ButtonSetpPause = null;

	/**
	 * The listeners read this list by row position, so it is reassigned each time the list view
	 * gets a new adapter.
	 */
	private List<MiniRiskAssessment> MiniRiskAssessments = new ArrayList<MiniRiskAssessment>();
	/**
	 * Set after the first SetupDisplay, so later rebuilds do not reseed from the saved
	 * assessments, even when every row has been deleted.
	 */
	private boolean SavedAssessmentsLoaded = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_work_list_step_minirisk_assessment);

		dStartDate = new Date();
		dbm.setContext(this.getApplicationContext());
		dbm.initialize();
		wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());

		SetupButtonPause sbp = new SetupButtonPause();
		ButtonSetpPause = new Thread(sbp);
		ButtonSetpPause.start();

		try {
			Bundle b = getIntent().getExtras();
			// A missing extra or a value that is not a number throws into the catch below and
			// leaves atkTaskStep null; an empty step lookup at get(0) does the same.
			atkTaskStepID = Integer.parseInt(b.getString("WorkListStepId"));
			atkTaskStep = wdbm.getSpecificWorkListStep(atkTaskStepID).get(0);
			// The start date is set only on this in-memory step object, which completeTaskStep
			// later passes on.
			atkTaskStep.setstartDate(MediaHelper.getTheCurrentDateTime());

			SetupDisplay();
		} catch (Exception ex) {
			Toast toast = Toast.makeText(getApplicationContext(), "Loading Step Failed...Retry...", Toast.LENGTH_LONG);
			toast.show();
		}
	}

	@Override
	public void onBackPressed() {
		// If loading failed, back closes the activity normally instead of opening the options
		// dialog.
		if (atkTaskStep == null) {
			super.onBackPressed();
			return;
		}
		// With a loaded step, back opens the task option dialog with the start time, the earlier
		// duration, the step id and its notes; the transparent background leaves only the dialog's
		// own layout visible.
		TaskOptionDialogClass todc = new TaskOptionDialogClass(this, dStartDate, atkTaskStep.getduration(), atkTaskStepID, wdbm, atkTaskStep.getnotes());
		Window window = todc.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		todc.show();
	}

	/**
	 * Called from onCreate and again after each delete. Every call reloads the list and attaches
	 * new listeners to the buttons and the list.
	 */
	public void SetupDisplay() {

		TextView tv = (TextView) findViewById(R.id.textViewName);
		tv.setText(String.format("(%s) %s", atkTaskStep.getstepOrder(),
				atkTaskStep.getname()));

		Button btnCont = (Button) findViewById(R.id.btnContinue);
		btnCont.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps are dropped, not queued, while the flag is false.
				if (EnableNavButtons) {
					completeTaskStep(true);
				}
			}
		});
		Button btnCancel = (Button) findViewById(R.id.btnCancel);
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (EnableNavButtons) {
					completeTaskStep(false);
				}
			}
		});

		final Button btnAdd = (Button) findViewById(R.id.btnAdd);
		final EditText taskDescription = (EditText) findViewById(R.id.edTaskDescription);
		final EditText hazardRisks = (EditText) findViewById(R.id.edHazardRisk);
		final EditText controls = (EditText) findViewById(R.id.edControl);

		final ListView lv = (ListView) findViewById(R.id.lvCheckList);
		// On the first display build, if the work list has no rows for this step yet, it is filled
		// from the saved assessments and then read back. Re-reading gives the rows the ids the
		// work list table assigned.
		MiniRiskAssessments = wdbm.getMiniRiskAssessments(atkTaskStepID);
		if (MiniRiskAssessments.size() == 0 && !SavedAssessmentsLoaded) {
			MiniRiskAssessments = wdbm.getSavedMiniRiskAssessment(atkTaskStepID);
			wdbm.insertSavedMiniRiskAssessmentToWorkList(MiniRiskAssessments);
			MiniRiskAssessments = wdbm.getMiniRiskAssessments(atkTaskStepID);
		}
		SavedAssessmentsLoaded = true;
		lv.setAdapter(new MiniRiskAssessmentArrayAdapter(this, MiniRiskAssessments));

		// A tap copies the row into the three edit fields and switches the add button to save
		// mode. An exception is dropped silently, so the fields can be left partly filled.
		final AdapterView.OnItemClickListener oc = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> av, View v, int arg2, long id) {
				try {
					btnAdd.setText("SAVE");
					CurrentlyInserting = false;
					MiniRiskAssessment mra = MiniRiskAssessments.get(arg2);
					SelectedMiniRiskAssId = mra.getminiRiskAssessmentID();
					taskDescription.setText(mra.gettaskDescription());
					hazardRisks.setText(mra.getrisksHazards());
					controls.setText(mra.getcontrols());
				} catch (Exception ex) {
				}
			}
		};

		lv.setOnItemClickListener(oc);

		// A long press leaves edit mode before the delete dialog opens. Returning true consumes the
		// event, so the normal click listener does not also fire.
		lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> av, View v, int arg2, long l) {
				CurrentlyInserting = true;
				btnAdd.setText("+ ADD");
				ShowDeleteEntryDialog(MiniRiskAssessments.get(arg2).getminiRiskAssessmentID());
				return true;
			}
		});

		btnAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The label goes back to "+ ADD" before the outcome is known, so it changes even
				// when the write fails.
				btnAdd.setText("+ ADD");
				try {
					// In insert mode each new row gets its own local id, as the app's other new
					// records do. The result of insert and update is a string and only "true"
					// counts as success.
					if (CurrentlyInserting) {
						MiniRiskAssessment mra = new MiniRiskAssessment();
						mra.setcontrols(controls.getText().toString());
						mra.setdateAdded(MediaHelper.getTheCurrentDateTime());
						mra.setrisksHazards(hazardRisks.getText().toString());
						mra.setminiRiskAssessmentID(TaskHelper.createATKTaskID());
						mra.settaskDescription(taskDescription.getText().toString());
						mra.setatkTaskStepID(atkTaskStepID);
						String insert = wdbm.insertMiniRiskAssessment(mra);
						if (insert.equalsIgnoreCase("true")) {
							// After a successful insert the list is read again, gets a new adapter
							// and a new click listener that replaces oc. That listener does the
							// same work, but labels the button "Save" in mixed case.
							MiniRiskAssessments = wdbm.getMiniRiskAssessments(atkTaskStepID);
							lv.setAdapter(new MiniRiskAssessmentArrayAdapter(StepTypeMiniRisk.this, MiniRiskAssessments));

							final AdapterView.OnItemClickListener oc2 = new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> av, View v, int arg2, long id) {
									try {
										btnAdd.setText("Save");
										CurrentlyInserting = false;
										MiniRiskAssessment mra = MiniRiskAssessments.get(arg2);
										SelectedMiniRiskAssId = mra.getminiRiskAssessmentID();
										taskDescription.setText(mra.gettaskDescription());
										hazardRisks.setText(mra.getrisksHazards());
										controls.setText(mra.getcontrols());
									} catch (Exception ex) {
									}
								}
							};

							lv.setOnItemClickListener(oc2);
						} else {
							Toast toast = Toast.makeText(getApplicationContext(), "Insert Failed...Retry...", Toast.LENGTH_LONG);
							toast.show();
						}
					} else {
						// Uses the id saved by the last tap together with the text now in the
						// fields.
						String update = wdbm.updateMiniRiskAssessmentId(SelectedMiniRiskAssId, taskDescription.getText().toString(), hazardRisks.getText().toString(), controls.getText().toString());
						if (update.equalsIgnoreCase("true")) {
							MiniRiskAssessments = wdbm.getMiniRiskAssessments(atkTaskStepID);
							lv.setAdapter(new MiniRiskAssessmentArrayAdapter(StepTypeMiniRisk.this, MiniRiskAssessments));
							AdapterView.OnItemClickListener oc2 = new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> av, View v, int arg2, long id) {
									try {
										btnAdd.setText("Save");
										CurrentlyInserting = false;
										MiniRiskAssessment mra = MiniRiskAssessments.get(arg2);
										SelectedMiniRiskAssId = mra.getminiRiskAssessmentID();
										taskDescription.setText(mra.gettaskDescription());
										hazardRisks.setText(mra.getrisksHazards());
										controls.setText(mra.getcontrols());
									} catch (Exception ex) {
									}
								}
							};
							lv.setOnItemClickListener(oc2);
						} else {
							Toast toast = Toast.makeText(getApplicationContext(), "Update Failed...Retry...", Toast.LENGTH_LONG);
							toast.show();
						}
					}
					// These lines also run after a failed insert or update, which only shows a
					// toast, so the typed text is cleared in that case too.
					taskDescription.setText("");
					hazardRisks.setText("");
					controls.setText("");
					CurrentlyInserting = true;
				} catch (Exception e) {
					// When an exception skips the lines above, the fields and the insert or save
					// mode are left unchanged.
					Toast toast = Toast.makeText(getApplicationContext(), "Exception - " + e.toString(), Toast.LENGTH_LONG);
					toast.show();
				}
			}
		});

	}

	/**
	 * Asks for confirmation before deleting. Only the negative button, labelled "Yes, Delete",
	 * deletes; the positive button only closes the dialog.
	 */
	public void ShowDeleteEntryDialog(final int miniRiskAssessmentId) {
		ContextThemeWrapper ctw = new ContextThemeWrapper(this, android.R.style.Theme_Holo_Dialog);
		AlertDialog.Builder ad = new AlertDialog.Builder(ctw);
		ad.setTitle("Are you sure?");
		ad.setPositiveButton("No, Cancel", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		ad.setNegativeButton("Yes, Delete", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				try {
					wdbm.deleteMiniRiskAssessment(miniRiskAssessmentId);
					// Rebuilding through SetupDisplay reloads the rows, so the deleted one
					// disappears and positions match the list again.
					SetupDisplay();
				} catch (Exception e) {
					Toast toast = Toast.makeText(getApplicationContext(), "Exception - Delete Failed", Toast.LENGTH_LONG);
					toast.show();
				}
			}
		});
		ad.show();
	}

	/**
	 * Both Continue (true) and Cancel (false) come here, and isContinue is passed on unchanged.
	 * The current rows are written first, then the step gets its completion time, a fixed answer
	 * text and a duration computed from dStartDate and its earlier duration. An exception only
	 * shows a toast and the activity stays open.
	 */
	public void completeTaskStep(boolean isContinue) {
		try {
			wdbm.insertSavedMiniRiskAssessments(MiniRiskAssessments);
			atkTaskStep.setdateCompleted(MediaHelper.getTheCurrentDateTime());
			atkTaskStep.setanswer("Mini Risk Assessment Records Attached");
			atkTaskStep.setduration(TaskStepService.getCalculatedStepDuration(dStartDate, atkTaskStep.getduration()));
			TaskStepService.advanceToNextTaskStep(wdbm, this, atkTaskStep, isContinue, true, false);
		} catch (Exception ex) {
			Toast toast = Toast.makeText(getApplicationContext(), "Exception - Completing the TaskStep Failed", Toast.LENGTH_LONG);
			toast.show();
		}

	}

	// Enables the navigation buttons after a short delay
	class SetupButtonPause implements Runnable {
		public void run() {
			try {
				// Waits 100 ms, then enables navigation and clears the thread reference.
				Thread.sleep(100);
				EnableNavButtons = true;
				ButtonSetpPause = null;
			} catch (Exception ex) {
			}
		}
	}
}
