/*
 * Shows one master order taken from local task history and lets the user plan up to four linked
 * job cards for it, each sent to the web service, and then mark planning done. onCreate reads the
 * WorklistId extra and starts a worker thread. run() picks its work from the Startup, AddingTask
 * and DonePlanning flags, and each starter (onCreate, btnSave, btnDone) sets exactly one of them
 * before starting a new thread. Startup loads the order, the linked job cards, the task types and
 * the users, then posts SetupDisplay and the adapters. AddingTask inserts the card built by
 * btnSave, fetches again and updates the master order. DonePlanning marks the order done remotely
 * and locally and then closes the screen.
 */
package com.ixbefen.worklist.taskdisplay;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.helpers.api.apimodels.TaskType;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.entities.worklist.WorkList;
import com.ixbefen.helpers.arrayadapters.worklist.OrderTasksAdapter;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.helpers.api.RestAPIManager;
import com.ixbefen.helpers.api.apimodels.ATKTask;
import com.ixbefen.helpers.managers.WebServiceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class TaskPlanningActivity extends Activity implements Runnable {

	/**
	 * The caller's task ID as a string; it is parsed to int for local lookups and passed unchanged
	 * to the linked job card fetch and as each new card's external link.
	 */
	private String WorklistId;
	private WebServiceManager wsm;
	private DataBaseManager dbm = new DataBaseManager();
	private WorkList wlCurrent;
	private boolean Startup = true;
	private boolean AddingTask = false;
	private boolean DonePlanning = false;

	private WorkListDataBaseManager wdbm;
	private UserDatabaseManager udbm;

	private TextView tvReference;
	private TextView tvDescription;
	private TextView tvClientName;
	private TextView tvWorkshop;
	private Button btnSave;
	private Button btnDone;
	private ListView lvJobCards;
	private EditText edDescription;
	private EditText edDays;

	private Spinner spnJobOrder;
	private Spinner spnTemplate;
	private Spinner spnUser;

	/**
	 * Job cards already linked to the order; its size decides the free order labels and the
	 * four-card limit.
	 */
	private List<ATKTask> lstJobCards = null;
	private List<TaskType> lstTaskTypes;
	private List<String> lstTaskTypes_String;
	private List<User> lstUsers;
	private List<String> lstUsers_String;

	/**
	 * Order numbers still free, drawn from 1 to 4, shown in spnJobOrder by position.
	 */
	private List<String> lstJoBOrder;

	private Handler handMessages = new Handler();
	private Thread threadFetchTraining = null;
	/**
	 * Volatile so the button handlers on the UI thread see the worker clear it at the end of a
	 * pass.
	 */
	private volatile Boolean ThreadsRunning = false;
	/**
	 * Built on the UI thread by btnSave and read by the next AddingTask pass of run().
	 */
	private WorkList wlAddingTask = null;
	private ProgressBar pbCircular;

	String Res = "";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_task_planning);

		try {
			// Get Access To DB
			dbm.setContext(this.getApplicationContext());
			dbm.initialize();
			udbm = new UserDatabaseManager(dbm.getTheDatabase());
			wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
			wsm = new WebServiceManager("NOTUSED");
			Bundle extras = getIntent().getExtras();
			WorklistId = extras.getString("WorklistId");
			// Startup alone is true, so the first pass loads data; the other views are looked up
			// later in SetupDisplay, once wlCurrent exists.
			Startup = true;
			AddingTask = false;
			DonePlanning = false;
			ThreadsRunning = true;

			pbCircular = (ProgressBar) findViewById(R.id.pbCircular);
			pbCircular.setVisibility(View.VISIBLE);
			threadFetchTraining = new Thread(TaskPlanningActivity.this);
			threadFetchTraining.start();
		} catch (Exception ex) {
			// Any failure here, such as missing extras, is shown as a short toast and no load
			// starts.
			Toast.makeText(getApplicationContext(), "Error #312: " + ex, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Needs wlCurrent, so it is called only from the Startup post. For taskname "A12 - Pump" and
	 * description "North Yard: Fit seal", it shows reference "A12", client "North Yard" and
	 * description "Fit seal". A description without ": " throws, and the catch below then leaves
	 * both button listeners unattached.
	 */
	public void SetupDisplay() {
		try {
			pbCircular.setVisibility(View.GONE);
			tvReference = (TextView) findViewById(R.id.tvReference);
			tvDescription = (TextView) findViewById(R.id.tvDescription);
			tvClientName = (TextView) findViewById(R.id.tvClientName);
			tvWorkshop = (TextView) findViewById(R.id.tvWorkshop);
			btnSave = (Button) findViewById(R.id.btnSave);
			btnDone = (Button) findViewById(R.id.btnDone);
			lvJobCards = (ListView) findViewById(R.id.lvJobCards);
			spnJobOrder = (Spinner) findViewById(R.id.spnJobOrder);
			edDescription = (EditText) findViewById(R.id.edDescription);
			spnTemplate = (Spinner) findViewById(R.id.spnTemplate);
			spnUser = (Spinner) findViewById(R.id.spnUser);
			edDays = (EditText) findViewById(R.id.edDays);

			tvReference.setText((wlCurrent.getTaskname().split(" - ")[0]));
			tvDescription.setText((wlCurrent.getdescription().split(": ")[1]));
			tvClientName.setText((wlCurrent.getdescription().split(": ")[0]));
			tvWorkshop.setText("Central Workshop");

			btnSave.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					// Ignores taps while a pass is running or the progress bar shows, so no two
					// worker threads overlap.
					if (ThreadsRunning || pbCircular.getVisibility() == View.VISIBLE) {
						return;
					}
					try {
						// Validates the day count; throws on a non-numeric value
						Integer.parseInt(edDays.getText().toString());
						wlAddingTask = new WorkList();

						// A random UUID is the new card's worklist ID.
						wlAddingTask.setworklistId(UUID.randomUUID().toString());
						// With order taskname "A12 - Pump", chosen label "2" and description "Fit
						// seal", this builds "(ORDER: A12) Order Task 2: Fit seal".
						wlAddingTask.setTaskname("(ORDER: " + wlCurrent.getTaskname().split(" - ")[0]
								+ ") Order Task " + lstJoBOrder.get(spnJobOrder.getSelectedItemPosition()) + ": "
								+ edDescription.getText().toString());
						wlAddingTask.setdescription(edDescription.getText().toString());
						// lstTaskTypes and lstTaskTypes_String are built in the same order, so the
						// spinner position selects the matching type.
						wlAddingTask.settasktypesId("" + lstTaskTypes.get(spnTemplate.getSelectedItemPosition()).gettaskTypeID());
						// The stored value is the order label shown. With labels "3","4",
						// choosing "3" (index 0) stores "3".
						wlAddingTask.settaskTypeDescription(lstJoBOrder.get(spnJobOrder.getSelectedItemPosition()));
						wlAddingTask.setcompleted("false");
						// The chosen order label is also stored in the latitude and task
						// description fields.
						wlAddingTask.setLatitude(lstJoBOrder.get(spnJobOrder.getSelectedItemPosition()));
						wlAddingTask.setLongitude("");
						wlAddingTask.setAdditionalInfo("");
						// Position 0 is the logged-in user, whom run() places first.
						wlAddingTask.setuserID("" + lstUsers.get(spnUser.getSelectedItemPosition()).getuserID());
						wlAddingTask.setexternalLinkId(WorklistId);
						// The day count text is carried in the imageData field.
						wlAddingTask.setimageData(edDays.getText().toString());
						wlAddingTask.setaudioData("");
						wlAddingTask.setdueDate("null");
						wlAddingTask.setstartDate("");
						wlAddingTask.setendDate("");
						wlAddingTask.setsynchAction("");
						wlAddingTask.setStepCount("");
						wlAddingTask.setTaskDescription(lstJoBOrder.get(spnJobOrder.getSelectedItemPosition()));

						// Only AddingTask is set, so run() takes the insert branch.
						Startup = false;
						AddingTask = true;
						DonePlanning = false;
						ThreadsRunning = true;

						pbCircular.setVisibility(View.VISIBLE);
						threadFetchTraining = new Thread(TaskPlanningActivity.this);
						threadFetchTraining.start();

					} catch (Exception ex) {
						Toast.makeText(getApplicationContext(), "Enter a Valid Day Value and Retry!",
								Toast.LENGTH_LONG).show();
					}
				}
			});

			btnDone.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					if (ThreadsRunning || pbCircular.getVisibility() == View.VISIBLE) {
						return;
					}
					// Only DonePlanning is set, so run() takes the branch that finishes planning.
					Startup = false;
					AddingTask = false;
					DonePlanning = true;
					ThreadsRunning = true;
					pbCircular.setVisibility(View.VISIBLE);
					threadFetchTraining = new Thread(TaskPlanningActivity.this);
					threadFetchTraining.start();
				}
			});

		} catch (Exception ex) {
		}
	}

	@Override
	public void run() {
		// One pass per thread; the clean-up at the end clears ThreadsRunning.
		while (ThreadsRunning) {
			if (Startup) {
				// Takes the first local history row for this ID as the master order.
				wlCurrent = wdbm.Get_SpecificTaskHistory(Integer.parseInt(WorklistId)).get(0);
				lstJobCards = new RestAPIManager().getTaskHistory("LINKED_JOBCARDS", WorklistId, "", "");
				lstTaskTypes = wdbm.getTaskTypesByCreatedCount("", false);

				lstTaskTypes_String = new ArrayList<String>();
				for (int y = 0; y < lstTaskTypes.size(); y++) {
					lstTaskTypes_String.add(lstTaskTypes.get(y).getname());
				}

				lstUsers = udbm.getUserDevicesNotYourself();
				User loggedUser = dbm.getUser();
				// Wraps the user's own name, e.g. "Operator" becomes "< Operator >", and puts it
				// first in the user list.
				loggedUser.setfullName("< " + loggedUser.getfullName() + " >");
				lstUsers.add(0, loggedUser);

				lstUsers_String = new ArrayList<String>();
				for (int y = 0; y < lstUsers.size(); y++) {
					lstUsers_String.add(lstUsers.get(y).getfullName());
				}

				// The free labels run from the linked card count plus one up to 4. For example, 2
				// linked cards give "3" and "4", and 4 or more cards leave the list empty.
				lstJoBOrder = new ArrayList<String>();
				int iCount = lstJobCards.size();
				if (iCount == 0) {
					lstJoBOrder.add("1");
					lstJoBOrder.add("2");
					lstJoBOrder.add("3");
					lstJoBOrder.add("4");
				} else if (iCount == 1) {
					lstJoBOrder.add("2");
					lstJoBOrder.add("3");
					lstJoBOrder.add("4");
				} else if (iCount == 2) {
					lstJoBOrder.add("3");
					lstJoBOrder.add("4");
				} else if (iCount == 3) {
					lstJoBOrder.add("4");
				}

				handMessages.post(new Runnable() {
					@Override
					public void run() {

						SetupDisplay();

						OrderTasksAdapter adapter = new OrderTasksAdapter(TaskPlanningActivity.this, lstJobCards, true);
						lvJobCards.setAdapter(adapter);

						ArrayAdapter<String> pUserAdapter = new ArrayAdapter<String>(TaskPlanningActivity.this, android.R.layout.simple_spinner_dropdown_item, lstUsers_String);
						spnUser.setAdapter(pUserAdapter);

						ArrayAdapter<String> pTaskTypesAdapter = new ArrayAdapter<String>(TaskPlanningActivity.this, android.R.layout.simple_spinner_dropdown_item, lstTaskTypes_String);
						spnTemplate.setAdapter(pTaskTypesAdapter);

						ArrayAdapter<String> pJobOrderAdapter = new ArrayAdapter<String>(TaskPlanningActivity.this, android.R.layout.simple_spinner_dropdown_item, lstJoBOrder);
						spnJobOrder.setAdapter(pJobOrderAdapter);

						// At four linked cards, saving and order choice are disabled and the
						// button is greyed.
						if (lstJobCards.size() == 4) {
							btnSave.setEnabled(false);
							btnSave.setBackgroundResource(R.drawable.atkbutton_gray);
							spnJobOrder.setEnabled(false);
						}
					}
				});
			} else if (AddingTask) {
				// Inserts the new card through the web service with the logged-in user's company
				// ID.
				wsm.insertWorkList(wlAddingTask, String.valueOf(dbm.getUser().getcompanyID()), "false");
				lstJobCards = new RestAPIManager().getTaskHistory("LINKED_JOBCARDS", WorklistId, "", "");

				// Update Master Order
				wlCurrent.setstartDate("ORDER_TASK_UPDATE");
				Res = wsm.UpdateWorkList(wlCurrent, dbm.getUserId());

				handMessages.post(new Runnable() {
					@Override
					public void run() {

						// Removes the label just used, so it cannot be picked twice. With labels
						// "2","3","4" and "3" chosen (index 1), "2","4" remain.
						lstJoBOrder.remove(spnJobOrder.getSelectedItemPosition());
						ArrayAdapter<String> pJobOrderAdapter = new ArrayAdapter<String>(TaskPlanningActivity.this, android.R.layout.simple_spinner_dropdown_item, lstJoBOrder);
						spnJobOrder.setAdapter(pJobOrderAdapter);

						Toast.makeText(getApplicationContext(), "Job Card Successfully Planned!", Toast.LENGTH_SHORT).show();
						OrderTasksAdapter adapter = new OrderTasksAdapter(TaskPlanningActivity.this, lstJobCards, true);
						lvJobCards.setAdapter(adapter);
						pbCircular.setVisibility(View.GONE);

						edDescription.setText("");
						edDays.setText("");

						if (lstJobCards.size() == 4) {
							btnSave.setEnabled(false);
							btnSave.setBackgroundResource(R.drawable.atkbutton_gray);
							spnJobOrder.setEnabled(false);
						}
					}
				});

			} else if (DonePlanning) {

				// Set Planning DONE!
				wlCurrent.setstartDate("ORDER_DONE_PLANNING");
				wsm.UpdateWorkList(wlCurrent, dbm.getUserId());
				// Update Local Master Order
				wdbm.Update_TaskHistory_Description(Integer.parseInt(WorklistId), "OPEN (0% Complete)");

				handMessages.post(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(getApplicationContext(), "Order Planning Complete", Toast.LENGTH_SHORT).show();
						// Close
						finish();
					}
				});
			}

			// Clean Up
			ThreadsRunning = false;
			threadFetchTraining = null;
		}
	}
}
