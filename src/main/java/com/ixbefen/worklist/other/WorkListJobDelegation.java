/*
 * Shows the incomplete work-list tasks and lets the user hand one to another user. Tapping a row
 * remembers that task and opens a dialog with a spinner of other users and a comment box. DELEGATE
 * stores the choice in shared fields under the activity's lock and starts one background worker,
 * which is this class's run(). The worker sends the delegation through the web service and posts
 * each outcome to the UI thread, where a delegated task is deleted locally and the list rebuilt.
 * When the window loses focus, a check closes the system recent-apps screen if it is on top.
 */
package com.ixbefen.worklist.other;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.entities.admin.User;
import com.ixbefen.entities.worklist.WorkList;
import com.ixbefen.helpers.arrayadapters.worklist.WorkListArrayAdapter;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.helpers.managers.WebServiceManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@SuppressLint("HandlerLeak")
public class WorkListJobDelegation extends Activity implements Runnable {

    /**
     * Opened in onCreate. Its database is shared by udbm and wdbm, and its user supplies the
     * server name and the company id.
     */
    private DataBaseManager dbm = new DataBaseManager();
    private UserDatabaseManager udbm;
    private WebServiceManager wsm;
    private WorkListDataBaseManager wdbm;
    private ProgressBar pbCircular;
    /**
     * The worker thread, non-null while a delegation is running. It is read and cleared only under
     * the activity's lock, which lets DELEGATE tell whether it must start a new thread.
     */
    private Thread Delgating = null;
    /**
     * Created while the activity is constructed on the main thread, so the runnables the worker
     * posts here touch the views on the UI thread.
     */
    private Handler handle = new Handler();
    /**
     * The task last tapped. The worker reads it outside the lock and changes its user id and info
     * before sending it.
     */
    private WorkList Current;
    private boolean busyDelegating = false;
    /**
     * Filled by the dialog and copied by the worker in one locked block, so a pass never mixes
     * values from two clicks.
     */
    private String DelegatingtaskId = "", DelegatingUserId = "",addInfo ="";
    private Handler windowCloseHandler = new Handler();

    private Runnable windowCloserRunnable = new Runnable() {
        public void run() {
            ActivityManager am = (ActivityManager) WorkListJobDelegation.this.getApplicationContext().getSystemService(ACTIVITY_SERVICE);
            // Asks for at most one task, the one in front, and takes its top activity.
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            ComponentName cn = tasks.get(0).topActivity;

            if(cn != null) {
                if(cn.getClassName().equals("com.android.systemui.recent.RecentsActivity")) {
                    WorkListJobDelegation.this.toggleRecents();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_task_delegation);

        // initialize must run before getTheDatabase and getUser are used below.
        dbm.setContext(getApplicationContext());
        dbm.initialize();
        udbm = new UserDatabaseManager(dbm.getTheDatabase());
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
        wsm = new WebServiceManager(dbm.getUser().getServerName());
        pbCircular = (ProgressBar) findViewById(R.id.pbCircular);
        // Hidden until DELEGATE is pressed. Every worker outcome hides it again.
        pbCircular.setVisibility(View.INVISIBLE);
        SetupDisplay();
    }

    /**
     * The date comes from today's Date and the time from Calendar fields, each padded to two
     * digits. The setHours calls do not change the result because the pattern has no time fields.
     * At 9:05:07 the result ends in " 09:05:07".
     */
    public String getTheCurrentDateTime() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date = new Date();
        date.setHours(0);
        date.setMinutes(0);
        date.setSeconds(1);

        Calendar calander = Calendar.getInstance();
        int second = calander.get(Calendar.SECOND);
        int minute = calander.get(Calendar.MINUTE);
        int hour = calander.get(Calendar.HOUR_OF_DAY);

        String tmpHour, tmpMinute, tmpSecond;

        if (hour < 10) {
            tmpHour = "0" + hour;
        } else {
            tmpHour = "" + hour;
        }

        if (minute < 10) {
            tmpMinute = "0" + minute;
        } else {
            tmpMinute = "" + minute;
        }

        if (second < 10) {
            tmpSecond = "0" + second;
        } else {
            tmpSecond = "" + second;
        }

        String time = tmpHour + ":" + tmpMinute + ":" + tmpSecond;

        return dateFormat.format(date) + " " + time;
    }

    /**
     * Reloads the incomplete tasks and binds a fresh adapter. It runs again after each successful
     * delegation, so the delegated row disappears.
     */
    public void SetupDisplay() {
        try {
            ListView lvMyTasks = (ListView) findViewById(R.id.lvMyTasks);
            // Final so the click listener maps a row position into this same list.
            final List<WorkList> lstMyTasks = wdbm.getWorkListIncomplete_All();
            WorkListArrayAdapter WorkListArrayAdapter = new WorkListArrayAdapter(WorkListJobDelegation.this, lstMyTasks,"ALL");
            lvMyTasks.setAdapter(WorkListArrayAdapter);

            lvMyTasks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
                    try {
                        // Any failure here is swallowed and no dialog opens.
                        DelegatingtaskId = lstMyTasks.get(position).getworklistId();
                        Current = lstMyTasks.get(position);

                        DelegateTaskDialog();
                    } catch (Exception ex) {
                    }
                }
            });
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "SETUP DISPLAY FAILED..PLEASE RETRY...", Toast.LENGTH_LONG).show();
        }
    }

    public void DelegateTaskDialog() {
        try {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle("DELEGATE TASK");

            TextView tvSpinner = new TextView(this);
            tvSpinner.setTextColor(Color.WHITE);
            tvSpinner.setText("SELECT TARGET USER");
            final Spinner spnUsers = new Spinner(this);

            // Names are added in list order, so a spinner position is also an index into allUsers.
            final List<User> allUsers = udbm.getUserDevicesNotYourself();
            List<String> lFullNamePlaceHolder = new ArrayList<String>();
            for (int i = 0; i < allUsers.size(); i++) {
                lFullNamePlaceHolder.add(allUsers.get(i).getFullname());
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, lFullNamePlaceHolder);
            spnUsers.setAdapter(adapter);

            TextView tvEdittext = new TextView(this);
            tvEdittext.setTextColor(Color.WHITE);
            tvEdittext.setText("ENTER COMMENTS");
            final EditText edComments = new EditText(this);
            edComments.setHint("ENTER COMMENTS");

            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.addView(tvSpinner);
            layout.addView(spnUsers);
            layout.addView(tvEdittext);
            layout.addView(edComments);
            alert.setView(layout);

            alert.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            alert.setPositiveButton("DELEGATE", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    try {
                        pbCircular.setVisibility(View.VISIBLE);
                        synchronized (WorkListJobDelegation.this) {
                        // With no other users the spinner reports position -1, get throws, and the
                        // catch below hides the progress bar and shows a toast.
                        DelegatingUserId = allUsers.get(spnUsers.getSelectedItemPosition()).getuserid();
                        addInfo = edComments.getText().toString();
                        busyDelegating = true;
                        // A new thread starts only when none is running. A click during a
                        // delegation sets the flag again, so the running worker makes another pass.
                        if (Delgating == null) {
                            Delgating = new Thread(WorkListJobDelegation.this);
                            Delgating.start();
                        }
                        }
                    } catch (Exception ex) {
                        pbCircular.setVisibility(View.INVISIBLE);
                        Toast.makeText(getApplicationContext(), "Exception - Task Delegation Failed", Toast.LENGTH_LONG).show();
                    }
                }
            });



            alert.show();


        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Exception - Step Choice Activity Load Failed", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A pass already under way still finishes and posts its result. The flag only stops a
        // further pass.
        busyDelegating = false;
    }

    @Override
    public void run() {
        // The flag is cleared at the start of each pass, so the body runs once per start unless
        // DELEGATE sets the flag again before the pass ends.
        while (busyDelegating) {
            final String taskId;
            final String userId;
            final String info;
            synchronized (this) {
                busyDelegating = false;
                taskId = DelegatingtaskId;
                userId = DelegatingUserId;
                info = addInfo;
            }

            try {
                // When the synch action is "true", the whole task is sent with the new user id and
                // comments. No answer is checked here: only an exception leads to the failure
                // toast.
                if( Current.getsynchAction().equalsIgnoreCase("true")){
                    Current.setuserID(userId);
                    Current.setAdditionalInfo(info);
                   // The "false" argument and the company id go to the web service unchanged.
                   wsm.insertWorkList(Current, dbm.getUser().getCompanyId(),"false");

                    // Deletion and refresh happen on the UI thread after the network call has
                    // returned.
                    handle.post(new Runnable() {
                        @Override
                        public void run() {

                            Toast.makeText(getApplicationContext(), "Task Successfully Delegated..", Toast.LENGTH_LONG).show();
                            wdbm.deleteTaskFromWorkList(taskId);
                            SetupDisplay();
                            pbCircular.setVisibility(View.INVISIBLE);
                        }
                    });
                }
                else {
                    // Other tasks go through the delegate call, and only an answer of "true"
                    // removes the task from the local list.
                    final String answer = wsm.DelegateTask(taskId, userId, info);

                    handle.post(new Runnable() {
                        @Override
                        public void run() {
                            if (answer.equalsIgnoreCase("true")) {
                                Toast.makeText(getApplicationContext(), "Task Successfully Delegated..", Toast.LENGTH_LONG).show();
                                wdbm.deleteTaskFromWorkList(taskId);
                                SetupDisplay();
                            } else {
                                Toast.makeText(getApplicationContext(), "Exception - Task Delegated Failed", Toast.LENGTH_LONG).show();
                            }

                            pbCircular.setVisibility(View.INVISIBLE);
                        }
                    });
                }

            } catch (Exception e) {
                // The bar is hidden on every path, so one failed pass never leaves the spinner
                // running.
                handle.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "Exception - Task Delegation Failed", Toast.LENGTH_LONG).show();
                        pbCircular.setVisibility(View.INVISIBLE);
                    }
                });
            }

            // This check and the null test in DELEGATE use the same lock. Either the click finds
            // the thread alive and the worker sees the flag and loops again, or the worker clears
            // itself first and the click starts a new thread. No request is lost.
            synchronized (this) {
                if (!busyDelegating) {
                    Delgating = null;
                    return;
                }
            }

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the menu stays empty.
        return true;
    }

    /**
     * Runs on every focus change. Only a loss of focus schedules the recent-apps check.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (!hasFocus) {
            // Close the recent apps screen if it has taken focus
            windowCloseHandler.postDelayed(windowCloserRunnable, 0);
        }
    }


    /**
     * Sends an explicit TOGGLE_RECENTS intent to the system UI recents activity. The flags start
     * it in its own task and keep it out of the recents list.
     */
    private void toggleRecents() {
        Intent closeRecents = new Intent("com.android.systemui.recent.action.TOGGLE_RECENTS");
        closeRecents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        ComponentName recents = new ComponentName("com.android.systemui", "com.android.systemui.recent.RecentsActivity");
        closeRecents.setComponent(recents);
        this.startActivity(closeRecents);
    }
}
