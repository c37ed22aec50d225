/*
 * Runs a task step in which the user picks machines from the full list given by
 * MaintenanceDatabaseManager, reusing the checklist layout. onCreate opens both database managers
 * on the same database, loads the step named by the "WorkListStepId" extra and calls SetupDisplay.
 * SetupDisplay fills lvMachines and wires the buttons and the notes link. completeTaskStep reads
 * the selected machines back from the adapter, stores their names joined by commas as the answer,
 * and passes the step to TaskStepService. The navigation buttons stay inert until the background
 * thread sets EnableNavButtons.
 */
package com.ixbefen.tasks.steptypes;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.admin.TaskOptionDialogClass;
import com.ixbefen.helpers.MediaHelper;
import com.ixbefen.helpers.TaskStepService;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.api.apimodels.Machine;
import com.ixbefen.helpers.arrayadapters.worklist.MulitMachineSelectArrayAdapter;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StepTypeMultiMachine extends Activity {
	private WorkListDataBaseManager wdbm;
	private MaintenanceDatabaseManager mdbm;
	private ATKTaskStep atkTaskStep;
	private DataBaseManager dbm = new DataBaseManager();

	private int atkTaskID;
	private int atkTaskStepID;
	private Date dStartDate;
	private ListView lvMachines;

	private List<Machine> machines = new ArrayList<Machine>();

	/**
	 * Set by SetupButtonPause about 100 ms after onCreate starts it; Continue and Cancel ignore
	 * taps until then.
	 */
	boolean EnableNavButtons = false;
	Thread ButtonSetupPause = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_work_list_step_checklist);

		dStartDate = new Date();
		dbm.setContext(this.getApplicationContext());
		dbm.initialize();
		wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
		mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());

		SetupButtonPause sbp = new SetupButtonPause();
		ButtonSetupPause = new Thread(sbp);
		ButtonSetupPause.start();

		try {
			Bundle b = getIntent().getExtras();
			atkTaskStepID = Integer.parseInt(b.getString("WorkListStepId"));

			// An empty lookup or a bad extra throws into the catch and leaves atkTaskStep null;
			// onBackPressed checks for that case.
			atkTaskStep = wdbm.getSpecificWorkListStep(atkTaskStepID).get(0);
			atkTaskID = atkTaskStep.getatkTaskID();
			atkTaskStep.setstartDate(MediaHelper.getTheCurrentDateTime());

			SetupDisplay();
		} catch (Exception ex) {
			Toast toast = Toast.makeText(getApplicationContext(), "Exception - Bundling Failed", Toast.LENGTH_LONG);
			toast.show();
		}

	}

	@Override
	public void onBackPressed() {
		if (atkTaskStep == null) {
			super.onBackPressed();
			return;
		}
		// With a loaded step, back opens the task option dialog instead of leaving the activity.
		TaskOptionDialogClass todc = new TaskOptionDialogClass(this, dStartDate, atkTaskStep.getduration(), atkTaskStepID, wdbm, atkTaskStep.getnotes());
		Window window = todc.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		todc.show();
	}

	public void SetupDisplay() {
		TextView tvName = (TextView) findViewById(R.id.textViewName);
		tvName.setText(String.format("(%s) %s", atkTaskStep.getstepOrder(), atkTaskStep.getname()));

		Button btnCont = (Button) findViewById(R.id.btnContinue);
		btnCont.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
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

		// Loads every machine from the maintenance tables, not only those tied to this step.
		machines = mdbm.getMachines();
		MulitMachineSelectArrayAdapter ma = new MulitMachineSelectArrayAdapter(this, machines);
		lvMachines = (ListView) findViewById(R.id.lvCheckList);
		lvMachines.setAdapter(ma);

		TextView tvNotes = (TextView) findViewById(R.id.textViewAddNotes);
		tvNotes.setTextColor(Color.WHITE);
		tvNotes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TaskStepService.addStepNotes(wdbm, atkTaskStepID, StepTypeMultiMachine.this);
			}
		});
	}

	public void completeTaskStep(boolean isContinue) {
		try {
			// Selection is read through the adapter's getList, so it reflects what the user
			// changed in the list.
			MulitMachineSelectArrayAdapter adapter = (MulitMachineSelectArrayAdapter) lvMachines.getAdapter();
			List<Machine> lst = adapter.getList();
			String machs = "";
			// Names of selected machines are joined with commas. For example, selecting "Press"
			// and "Lathe" gives "Press,Lathe", and selecting none gives an empty answer.
			for (int i = 0; i < lst.size(); i++) {
				if (lst.get(i).getisSelected()) {
					if (!machs.equalsIgnoreCase("")) {
						machs += "," + lst.get(i).getname();
					} else {
						machs = lst.get(i).getname();
					}
				}
			}
			atkTaskStep.setdateCompleted(MediaHelper.getTheCurrentDateTime());
			atkTaskStep.setanswer(machs);
			atkTaskStep.setduration(TaskStepService.getCalculatedStepDuration(dStartDate, atkTaskStep.getduration()));
			// The completion time, the answer and a duration computed from dStartDate are set
			// before the step is handed on; isContinue is true for Continue and false for Cancel.
			TaskStepService.advanceToNextTaskStep(wdbm, this, atkTaskStep, isContinue, true, false);
		} catch (Exception ex) {
			Toast toast = Toast.makeText(getApplicationContext(), "Exception - Completing the Task Step Failed", Toast.LENGTH_LONG);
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
				ButtonSetupPause = null;
			} catch (Exception ex) {
			}
		}
	}
}
