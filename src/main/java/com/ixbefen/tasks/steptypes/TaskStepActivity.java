/*
 * Loads the steps of one task from the local database on a background thread and shows them in
 * lvExplore through a TaskStepArrayAdapter. The user answers a step by picking an employee,
 * drawing a signature or sketch, or attaching a photo. Each of these modes reuses one set of
 * overlay views and rewires the Cancel, Clear and Save buttons. It writes the answer into the
 * adapter's step list at the given position and then rebuilds the adapter from atkTaskSteps. The
 * touch listeners and drawTextToBitmap share path and theimage, so strokes pile up in one bitmap.
 * Save Task writes every step back through WorkListDataBaseManager; Complete also stamps the task
 * complete, and both close the activity.
 */
package com.ixbefen.tasks.steptypes;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnotro.osha.R;
import com.ixbefen.helpers.MediaHelper;
import com.ixbefen.helpers.SOAPService;
import com.ixbefen.helpers.api.apimodels.ATKTask;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.helpers.arrayadapters.admin.TextArrayAdapter;
import com.ixbefen.helpers.arrayadapters.worklist.TaskStepArrayAdapter;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.models.other.ScreenTouchPoint;

import java.io.ByteArrayOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TaskStepActivity extends Activity {
    //region Private Variables
    //region Variables used to capture the results and request type of a sketch
    private Path path = new Path();
    /**
     * Stroke width, in pixels, that drawTextToBitmap uses for every signature and sketch stroke.
     */
    private static final float penSize = 5;
    /**
     * Bitmap currently shown on the parchment. When it is not null, drawTextToBitmap draws into it
     * in place, so finished strokes stay in it after path is replaced.
     */
    private Bitmap theimage = null;
    /**
     * Replaced with an empty list whenever the drawing is redrawn, cleared, saved or given a new
     * background.
     */
    private List<ScreenTouchPoint> allDrawnDots = new ArrayList<ScreenTouchPoint>();
    //endregion

    WorkListDataBaseManager wdbm;
    private UserDatabaseManager udbm;
    /**
     * Created with the activity, but usable only after onCreate has called setContext and
     * initialize.
     */
    private DataBaseManager dbm = new DataBaseManager();
    //Allows for the background thread to interact with the Main UI Thread
    private Handler hand = new Handler();
    //Required Variables to Manage the threads running in the background
    private boolean ThreadsRunning = false;
    /**
     * Set when a worker starts; the worker sets it back to null itself when its pass ends.
     */
    private Thread trdMyThread = null;
    //Reference to the ProgressBar and ListView
    private ProgressBar pbCircular;
    private ListView lvExplore;
    private LinearLayout linSignatureButtons;
    private ImageView imgSignatureParchment;
    private Button btnSaveSignature, btnCancel, btnClear, bntComplete, btnAddEmployee, btnSaveTask;
    private ImageView imgSignatureBack;
    private TextView tvOptionsHead;
    private ListView lvEmployees;
    //The object to interface with the web service
    private SOAPService wsm;

    /**
     * Steps loaded by the worker. Every adapter rebuilt after an answer is built from this list.
     * It stays null until the worker has run.
     */
    private List<ATKTaskStep> atkTaskSteps = null;
    //The string entered in the textbox
    private String EnteredEmailAddress = "";
    private SwipeRefreshLayout pullToRefresh;
    /**
     * Static, so it is shared by every instance of this activity. It holds -1 when the
     * "workListId" extra is missing or not a whole number.
     */
    private static int atkTaskID;
    //The currently Logged In User
    private int CompanyId;
    private String UserId;
    /**
     * Scratch reference to the list held by the current adapter, fetched again before each use
     * because the adapter is replaced after every answer.
     */
    List<ATKTaskStep> lstFromArray = null;
    /**
     * Set by the worker from the stored task. It is passed to every adapter and makes the Complete
     * button's click do nothing.
     */
    private boolean AlreadyComplete = false;
    //endregion
    private Bitmap BlankImg = null;

    //region Private Variables to Handle the Camera Download and SDCard Saving Operations
    static final int REQUEST_IMAGE_CAPTURE = 1;
    /**
     * Created once in onCreate unless onRestoreInstanceState brings back an earlier name. Every
     * capture and retake reuses it.
     */
    private String imageFileName = null;
    private Bitmap thePicture = null;
    /**
     * Value of the "Upload Photos" user setting, passed to every CaptureOrUploadImage call.
     */
    private Boolean Can_Upload_Pictures = false;
    private String selectedImagePath = "";
    /**
     * Position of the step waiting for a photo. SetupImageDisplay uses it when the result arrives,
     * possibly after the activity has been recreated.
     */
    private int Current_Step_Order = 0;
    /**
     * True from a capture request until onActivityResult runs. Only while it is true does
     * onSaveInstanceState store the file name and step.
     */
    private boolean photoRequested = false;
    //endregion

    //Encoded image data captured from the camera or gallery
    private String CapturedImageData = "";

    //These global variables hold the maximum dimensions of the Parchment image on the screen.
    int Screen_Height;
    /**
     * Filled from the parchment view's size by SetBackground. Both are zero before the view is
     * laid out.
     */
    int Screen_Width = 0;
    /**
     * Set by getPath to the DATA column's index in the query result.
     */
    private int column_index;

    private MediaHelper mediaManager;

    /**
     * setContentView must come before SetupDisplay, which looks up the views. The database
     * managers must exist before SetupDisplay too, because the worker it starts uses wdbm at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Don't Show The Title Bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_task_step);
        try {
            // The extra arrives as a string, so "42" gives 42. A missing bundle or key, or text
            // that is not a number, throws and falls to -1.
            atkTaskID = Integer.parseInt(getIntent().getExtras().getString("workListId"));
        } catch (Exception ex) {
            atkTaskID = -1;
        }

        //Establish The Database Connection
        dbm.setContext(getApplicationContext());
        // initialize must run before getTheDatabase is read, and both managers share the handle it
        // returns.
        dbm.initialize();
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
        udbm = new UserDatabaseManager(dbm.getTheDatabase());
        mediaManager = new MediaHelper(this);
        //Show All Required Option
        SetupDisplay();
        //See if this Phone And User Can Take Photos
        Can_Upload_Pictures = udbm.getUserSetting("Upload Photos");
        //region Configure The Camera Capture Operation

        //There are NO Duplicate Files If You Use A Date And Time Into The File Name
        if (imageFileName == null) {
            // On a recreated activity onCreate runs before onRestoreInstanceState, so this name
            // can later be replaced by the saved one.
            imageFileName = mediaManager.CreateFileName();
        }
        //endregion
    }

    /**
     * Finds the views, hides the capture overlay and the three action buttons until the worker has
     * decided which to show, wires the Save and Complete buttons, and starts the worker thread.
     * Any exception here is shown as a toast.
     */
    public void SetupDisplay() {
        //DEclare All The Form Variables
        try {
            //Don't Display A Title IF A Title Is Specified
            setTitle("");

            //Refrence The objects on the UI
            btnAddEmployee = (Button) findViewById(R.id.btnAddEmployee);
            pbCircular = (ProgressBar) findViewById(R.id.pbCircular);
            btnSaveTask = (Button) findViewById(R.id.btnSaveTask);
            bntComplete = (Button) findViewById(R.id.btnComplete);
            lvExplore = (ListView) findViewById(R.id.lvExplore);
            //Downloading...
            pbCircular.setVisibility(View.VISIBLE);
            //Create and start the thread that loads the task steps
            ThreadsRunning = true;
            // This start comes after lvExplore, pbCircular and the three buttons are found,
            // because the worker's posted runnable uses every one of them.
            trdMyThread = new Thread(new BackgroundWorker());
            trdMyThread.start();
                        /*
                        Set Up the Method To Handle Click Events On The Save Task Button
                         */
            btnSaveTask.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // If no adapter has been set yet, the cast yields null and getList throws.
                        // The catch swallows that, and the activity still closes without saving.
                        lstFromArray = ((TaskStepArrayAdapter) lvExplore.getAdapter()).getList();
                        for (int i = 0; i < lstFromArray.size(); i++) {
                            // Each step is saved on its own, so a failure part way leaves the
                            // earlier steps saved. The task itself is not marked complete here.
                            wdbm.completeSaveTaskStep(lstFromArray.get(i));
                        }
                    } catch (Exception ex) {
                    }
                    // Runs whether saving worked or not, because it sits outside the try.
                    finish();
                }
            });
            /*
            Set Up The Button That Will Close This Activity
             */
            bntComplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A completed task shows this button as "Download Report" and is not completed
                    // and saved again; the app has no report to download.
                    if (AlreadyComplete) return;
                    // The task is stamped complete before its steps are saved. finish sits inside
                    // the try, so any failure leaves the activity open with no message.
                    try {
                        // Uses the local date and time as "yyyy-MM-dd HH:mm:ss". The two "0.0"
                        // strings are passed as they stand.
                        wdbm.completeATKTask(atkTaskID, getTheCurrentDateTime(), "0.0", "0.0");
                        lstFromArray = ((TaskStepArrayAdapter) lvExplore.getAdapter()).getList();
                        for (int i = 0; i < lstFromArray.size(); i++) {
                            wdbm.completeSaveTaskStep(lstFromArray.get(i));
                        }
                        finish();
                    } catch (Exception ex) {

                    }
                }
            });
            //DEclare the swipe refresh layout
            pullToRefresh = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);
            //Disable It For Now
            pullToRefresh.setEnabled(false);
            // Pull to refresh is disabled just above. If it fires anyway, this listener only hides
            // the spinner and reloads nothing.
            pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Hide the refresh indicator
                    pullToRefresh.setRefreshing(false);
                }
            });
            //These views enable the user to capture various inputs and show and hide them
            imgSignatureBack = (ImageView) findViewById(R.id.imgSignatureBack);
            tvOptionsHead = (TextView) findViewById(R.id.tvOptionsHead);
            lvEmployees = (ListView) findViewById(R.id.lvEmployees);
            imgSignatureParchment = (ImageView) findViewById(R.id.imgSignatureParchment);
            linSignatureButtons = (LinearLayout) findViewById(R.id.linSignatureButtons);
            btnCancel = (Button) findViewById(R.id.btnCancel);
            btnClear = (Button) findViewById(R.id.btnClear);
            btnSaveSignature = (Button) findViewById(R.id.btnSaveSignature);
            // The overlay views start hidden; each Start_ method shows the ones its mode needs.
            imgSignatureBack.setVisibility(View.INVISIBLE);
            tvOptionsHead.setVisibility(View.INVISIBLE);
            lvEmployees.setVisibility(View.INVISIBLE);
            imgSignatureParchment.setVisibility(View.INVISIBLE);
            linSignatureButtons.setVisibility(View.INVISIBLE);
            btnCancel.setVisibility(View.INVISIBLE);
            btnClear.setVisibility(View.INVISIBLE);
            btnSaveSignature.setVisibility(View.INVISIBLE);
            btnAddEmployee.setVisibility(View.INVISIBLE);
            bntComplete.setVisibility(View.INVISIBLE);
            btnSaveTask.setVisibility(View.INVISIBLE);
            //Show Downloading....
            pbCircular.setVisibility(View.VISIBLE);
            //Create and start the thread that loads the task steps
            ThreadsRunning = true;
            // This starts another worker thread and replaces the trdMyThread reference. Each
            // worker runs the load once and posts its own screen update.
            trdMyThread = new Thread(new BackgroundWorker());
            trdMyThread.start();
        } catch (Exception ex) {
            // The toast text is "SETUP DISPLAY: " followed by the exception's toString.
            Toast.makeText(getApplicationContext(), "SETUP DISPLAY: " + ex, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * position is the index of the step in the current adapter's list. The method shows the
     * employee list and, on a tap, stores the chosen name as the answer and that user's ID as the
     * notes.
     */
    public void Start_SelectEmployee(final int position) {
        imgSignatureBack.setVisibility(View.VISIBLE);
        tvOptionsHead.setVisibility(View.VISIBLE);
        tvOptionsHead.setText("Select Employee");
        lvEmployees.setVisibility(View.VISIBLE);
        imgSignatureParchment.setVisibility(View.INVISIBLE);
        linSignatureButtons.setVisibility(View.INVISIBLE);
        btnCancel.setVisibility(View.INVISIBLE);
        btnClear.setVisibility(View.INVISIBLE);
        btnSaveSignature.setVisibility(View.INVISIBLE);
        //region Show All Users On The Phone
        final List<User> allUsers = udbm.getAllUsers(-1);
        // With no users stored, the overlay just shown is hidden again and the step is left
        // unchanged.
        if (allUsers.size() == 0) {
            imgSignatureBack.setVisibility(View.INVISIBLE);
            tvOptionsHead.setVisibility(View.INVISIBLE);
            lvEmployees.setVisibility(View.INVISIBLE);
            imgSignatureParchment.setVisibility(View.INVISIBLE);
            linSignatureButtons.setVisibility(View.INVISIBLE);
            btnCancel.setVisibility(View.INVISIBLE);
            btnClear.setVisibility(View.INVISIBLE);
            btnSaveSignature.setVisibility(View.INVISIBLE);
        } else {
            //region Actually Add Then To The LIst Control
            final List<String> list = new ArrayList<String>();
            // Names are added in the order of allUsers, so a tapped row index i picks both
            // list.get(i) and allUsers.get(i).
            for (int i = 0; i < allUsers.size(); i++) {
                list.add(allUsers.get(i).getfullName());
            }
            TextArrayAdapter adapter = new TextArrayAdapter(TaskStepActivity.this, list);
            lvEmployees.setAdapter(adapter);

            lvEmployees.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    lstFromArray = ((TaskStepArrayAdapter) lvExplore.getAdapter()).getList();
                    // An employee answer leaves the step marked as not completed, unlike the image
                    // answers, which set it to true.
                    lstFromArray.get(position).setcompleted(false);
                    lstFromArray.get(position).setanswer(list.get(i));
                    // Adding "" turns the user ID into the string stored in notes.
                    lstFromArray.get(position).setnotes(allUsers.get(i).getuserID() + "");
                    // Setting a new adapter is what redraws the rows.
                    TaskStepArrayAdapter adapter = new TaskStepArrayAdapter(TaskStepActivity.this, atkTaskSteps, TaskStepActivity.this, AlreadyComplete);
                    lvExplore.setAdapter(adapter);
                    imgSignatureBack.setVisibility(View.INVISIBLE);
                    tvOptionsHead.setVisibility(View.INVISIBLE);
                    lvEmployees.setVisibility(View.INVISIBLE);
                    imgSignatureParchment.setVisibility(View.INVISIBLE);
                    linSignatureButtons.setVisibility(View.INVISIBLE);
                    btnCancel.setVisibility(View.INVISIBLE);
                    btnClear.setVisibility(View.INVISIBLE);
                    btnSaveSignature.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    /**
     * Shows the drawing overlay and lets the finger draw on imgSignatureParchment. Save turns the
     * drawing into a Base64 PNG stored in the step's mediaUrl. Nothing here clears theimage, so
     * strokes left by an earlier cancelled signature are still there.
     */
    public void Start_Signature(final int position) {
        imgSignatureBack.setVisibility(View.VISIBLE);
        tvOptionsHead.setVisibility(View.VISIBLE);
        tvOptionsHead.setText("Sign Below");
        lvEmployees.setVisibility(View.INVISIBLE);
        imgSignatureParchment.setVisibility(View.VISIBLE);
        linSignatureButtons.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.VISIBLE);
        btnClear.setVisibility(View.VISIBLE);
        btnSaveSignature.setVisibility(View.VISIBLE);
        //The on touch listener for drawing on the the imageview
        imgSignatureParchment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // DOWN starts a new subpath at the finger. MOVE extends it and redraws. UP draws
                // it one last time and then drops it, because the finished stroke is already in
                // theimage.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        path.moveTo(motionEvent.getX(), motionEvent.getY());
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // A MOVE event carries the samples batched since the last one. With 3
                        // historical samples plus the current point, 4 segments are added, which
                        // keeps fast strokes from turning into straight chords.
                        final int historySize = motionEvent.getHistorySize();
//multiple points are draw at a time if the device is a high one.
//Adding the historical points improves the stroke quality.
                        for (int i = 0; i < historySize; i++) {
                            float touchXX = motionEvent.getHistoricalX(i);
                            float touchYY = motionEvent.getHistoricalY(i);
                            path.lineTo(touchXX, touchYY);
                        }
                        path.lineTo(motionEvent.getX(), motionEvent.getY());
                        // The whole stroke so far is drawn again on each move, onto the same
                        // bitmap. The earlier part lands on itself, so only the newest segment
                        // shows a change.
                        theimage = drawTextToBitmap();
                        imgSignatureParchment.setImageBitmap(theimage);
                        break;
                    case MotionEvent.ACTION_UP:
                        theimage = drawTextToBitmap();
                        imgSignatureParchment.setImageBitmap(theimage);
                        // A new path means the next DOWN does not join the finished stroke.
                        path = new Path();
                        path.reset();
                        break;
                }
                // Returning true consumes ACTION_DOWN. Without it the view would not receive the
                // MOVE and UP events of the gesture.
                return true;
            }
        });
        //region Setup Button Event Listeners
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                imgSignatureBack.setVisibility(View.INVISIBLE);
                tvOptionsHead.setVisibility(View.INVISIBLE);
                lvEmployees.setVisibility(View.INVISIBLE);
                imgSignatureParchment.setVisibility(View.INVISIBLE);
                linSignatureButtons.setVisibility(View.INVISIBLE);
                btnCancel.setVisibility(View.INVISIBLE);
                btnClear.setVisibility(View.INVISIBLE);
                btnSaveSignature.setVisibility(View.INVISIBLE);
            }
        });
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    allDrawnDots = new ArrayList<ScreenTouchPoint>();
                    // Replaces the drawing with whatever decodeResource returns for R.color.white.
                    // If that is null, the next stroke makes drawTextToBitmap create a blank
                    // bitmap the size of the view.
                    theimage = BitmapFactory.decodeResource(getResources(), R.color.white);
                    imgSignatureParchment.setImageBitmap(theimage);
                    path = new Path();
                    path.reset();
                } catch (Exception ex) {

                }
            }
        });
        // The overlay is hidden first, but the image view keeps its drawable. So SaveAsImage,
        // called below, still reads the drawing, and the parchment is reset only after mediaUrl
        // has been filled.
        btnSaveSignature.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                imgSignatureBack.setVisibility(View.INVISIBLE);
                tvOptionsHead.setVisibility(View.INVISIBLE);
                lvEmployees.setVisibility(View.INVISIBLE);
                imgSignatureParchment.setVisibility(View.INVISIBLE);
                linSignatureButtons.setVisibility(View.INVISIBLE);
                btnCancel.setVisibility(View.INVISIBLE);
                btnClear.setVisibility(View.INVISIBLE);
                btnSaveSignature.setVisibility(View.INVISIBLE);
                try {
                    lstFromArray = ((TaskStepArrayAdapter) lvExplore.getAdapter()).getList();
                    lstFromArray.get(position).setcompleted(true);
                    lstFromArray.get(position).setanswer("IMAGE");
                    lstFromArray.get(position).setmediaUrl(SaveAsImage());
                    TaskStepArrayAdapter adapter = new TaskStepArrayAdapter(TaskStepActivity.this, atkTaskSteps, TaskStepActivity.this, AlreadyComplete);
                    lvExplore.setAdapter(adapter);
                    // Posted so the selection runs after the list has laid out the new adapter;
                    // that scrolls to the last row.
                    lvExplore.post(new Runnable() {
                        @Override
                        public void run() {
                            // Select the last row so it will scroll into view...
                            lvExplore.setSelection(lvExplore.getCount() - 1);
                        }
                    });
                    allDrawnDots = new ArrayList<ScreenTouchPoint>();
                    theimage = BitmapFactory.decodeResource(getResources(), R.color.white);
                    imgSignatureParchment.setImageBitmap(theimage);
                    path = new Path();
                    path.reset();
                } catch (Exception ex) {

                }
            }
        });
        //endregion
    }

    /**
     * Works like Start_Signature, except the canvas starts as the sketch_back drawable copied by
     * SetBackground onto a bitmap the size of the view. The header text is also "Sign Below".
     */
    public void Start_Sketch(final int position) {
        imgSignatureBack.setVisibility(View.VISIBLE);
        tvOptionsHead.setVisibility(View.VISIBLE);
        tvOptionsHead.setText("Sign Below");
        lvEmployees.setVisibility(View.INVISIBLE);
        imgSignatureParchment.setVisibility(View.VISIBLE);
        linSignatureButtons.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.VISIBLE);
        btnClear.setVisibility(View.VISIBLE);
        btnSaveSignature.setVisibility(View.VISIBLE);
        theimage = BitmapFactory.decodeResource(getResources(), R.drawable.sketch_back);
        imgSignatureParchment.setImageBitmap(theimage);
        // Reads the parchment's current width and height. If the view has not been laid out yet
        // they are zero, the copy fails, and the error shows as a toast.
        SetBackground();
        //The on touch listener for drawing on the the imageview
        imgSignatureParchment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        path.moveTo(motionEvent.getX(), motionEvent.getY());
                        break;
                    case MotionEvent.ACTION_MOVE:
                        final int historySize = motionEvent.getHistorySize();
//multiple points are draw at a time if the device is a high one.
//Adding the historical points improves the stroke quality.
                        for (int i = 0; i < historySize; i++) {
                            float touchXX = motionEvent.getHistoricalX(i);
                            float touchYY = motionEvent.getHistoricalY(i);
                            path.lineTo(touchXX, touchYY);
                        }
                        path.lineTo(motionEvent.getX(), motionEvent.getY());
                        theimage = drawTextToBitmap();
                        imgSignatureParchment.setImageBitmap(theimage);
                        break;
                    case MotionEvent.ACTION_UP:
                        theimage = drawTextToBitmap();
                        imgSignatureParchment.setImageBitmap(theimage);
                        path = new Path();
                        path.reset();
                        break;
                }
                return true;
            }
        });
        //region Setup Button Event Listeners
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                imgSignatureBack.setVisibility(View.INVISIBLE);
                tvOptionsHead.setVisibility(View.INVISIBLE);
                lvEmployees.setVisibility(View.INVISIBLE);
                imgSignatureParchment.setVisibility(View.INVISIBLE);
                linSignatureButtons.setVisibility(View.INVISIBLE);
                btnCancel.setVisibility(View.INVISIBLE);
                btnClear.setVisibility(View.INVISIBLE);
                btnSaveSignature.setVisibility(View.INVISIBLE);
            }
        });
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    allDrawnDots = new ArrayList<ScreenTouchPoint>();
                    // Clear loads the sketch background again and runs SetBackground, so the
                    // strokes go but the background stays.
                    theimage = BitmapFactory.decodeResource(getResources(), R.drawable.sketch_back);
                    imgSignatureParchment.setImageBitmap(theimage);
                    SetBackground();
                    path = new Path();
                    path.reset();
                } catch (Exception ex) {

                }
            }
        });
        btnSaveSignature.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                imgSignatureBack.setVisibility(View.INVISIBLE);
                tvOptionsHead.setVisibility(View.INVISIBLE);
                lvEmployees.setVisibility(View.INVISIBLE);
                imgSignatureParchment.setVisibility(View.INVISIBLE);
                linSignatureButtons.setVisibility(View.INVISIBLE);
                btnCancel.setVisibility(View.INVISIBLE);
                btnClear.setVisibility(View.INVISIBLE);
                btnSaveSignature.setVisibility(View.INVISIBLE);
                try {
                    lstFromArray = ((TaskStepArrayAdapter) lvExplore.getAdapter()).getList();
                    lstFromArray.get(position).setcompleted(true);
                    lstFromArray.get(position).setanswer("IMAGE");
                    lstFromArray.get(position).setmediaUrl(SaveAsImage());
                    TaskStepArrayAdapter adapter = new TaskStepArrayAdapter(TaskStepActivity.this, atkTaskSteps, TaskStepActivity.this, AlreadyComplete);
                    lvExplore.setAdapter(adapter);
                    lvExplore.post(new Runnable() {
                        @Override
                        public void run() {
                            // Select the last row so it will scroll into view...
                            lvExplore.setSelection(lvExplore.getCount() - 1);
                        }
                    });
                    allDrawnDots = new ArrayList<ScreenTouchPoint>();
                    // After saving, theimage holds the decoded background without the
                    // SetBackground copy. The next Start_Sketch call runs SetBackground again.
                    theimage = BitmapFactory.decodeResource(getResources(), R.drawable.sketch_back);
                    imgSignatureParchment.setImageBitmap(theimage);
                    path = new Path();
                    path.reset();
                } catch (Exception ex) {

                }
            }
        });
        //endregion
    }

    /**
     * Records which step waits for a photo, sets photoRequested, shows the overlay, and hands
     * capture to MediaHelper with the upload setting and the shared file name. The answer arrives
     * later in onActivityResult, which fills the step through SetupImageDisplay.
     */
    public void Start_Photograph(final int position) {
        Current_Step_Order = position;
        photoRequested = true;
        imgSignatureBack.setVisibility(View.VISIBLE);
        tvOptionsHead.setVisibility(View.VISIBLE);
        tvOptionsHead.setText("Capture Image");
        lvEmployees.setVisibility(View.INVISIBLE);
        imgSignatureParchment.setVisibility(View.VISIBLE);
        linSignatureButtons.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.VISIBLE);
        btnClear.setVisibility(View.VISIBLE);
        btnSaveSignature.setVisibility(View.VISIBLE);
        // From here on, the Clear button reads "Retake Photo".
        btnClear.setText("Retake Photo");
        btnSaveSignature.setVisibility(View.VISIBLE);
        //region Configure The Camera Capture Operation
        mediaManager.CaptureOrUploadImage(Can_Upload_Pictures, imageFileName);
        //endregion
        //region Setup Button Event Listeners
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                imgSignatureBack.setVisibility(View.INVISIBLE);
                tvOptionsHead.setVisibility(View.INVISIBLE);
                lvEmployees.setVisibility(View.INVISIBLE);
                imgSignatureParchment.setVisibility(View.INVISIBLE);
                linSignatureButtons.setVisibility(View.INVISIBLE);
                btnCancel.setVisibility(View.INVISIBLE);
                btnClear.setVisibility(View.INVISIBLE);
                btnSaveSignature.setVisibility(View.INVISIBLE);
            }
        });
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    photoRequested = true;
                    // Sets photoRequested again, because onActivityResult cleared it, and reuses
                    // the same file name for the new capture.
                    mediaManager.CaptureOrUploadImage(Can_Upload_Pictures, imageFileName);
                } catch (Exception ex) {

                }
            }
        });
        // Marks the step completed with the answer "IMAGE". mediaUrl is not set here; it keeps
        // what SetupImageDisplay stored when the photo arrived.
        btnSaveSignature.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                imgSignatureBack.setVisibility(View.INVISIBLE);
                tvOptionsHead.setVisibility(View.INVISIBLE);
                lvEmployees.setVisibility(View.INVISIBLE);
                imgSignatureParchment.setVisibility(View.INVISIBLE);
                linSignatureButtons.setVisibility(View.INVISIBLE);
                btnCancel.setVisibility(View.INVISIBLE);
                btnClear.setVisibility(View.INVISIBLE);
                btnSaveSignature.setVisibility(View.INVISIBLE);
                try {
                    lstFromArray = ((TaskStepArrayAdapter) lvExplore.getAdapter()).getList();
                    lstFromArray.get(position).setcompleted(true);
                    lstFromArray.get(position).setanswer("IMAGE");
                    TaskStepArrayAdapter adapter = new TaskStepArrayAdapter(TaskStepActivity.this, atkTaskSteps, TaskStepActivity.this, AlreadyComplete);
                    lvExplore.setAdapter(adapter);
                    lvExplore.post(new Runnable() {
                        @Override
                        public void run() {
                            // Select the last row so it will scroll into view...
                            lvExplore.setSelection(lvExplore.getCount() - 1);
                        }
                    });
                    allDrawnDots = new ArrayList<ScreenTouchPoint>();
                    theimage = BitmapFactory.decodeResource(getResources(), R.color.white);
                    imgSignatureParchment.setImageBitmap(theimage);
                    path = new Path();
                    path.reset();
                } catch (Exception ex) {

                }
            }
        });
        //endregion
    }

    /**
     * Request code 1 (REQUEST_IMAGE_CAPTURE) with RESULT_OK is a camera capture, and request code
     * 2 with data is a gallery pick. Everything else shows an error dialog, so a cancelled camera
     * capture (code 1, result not OK) shows "UNKNOWN: 1".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cleared first, so no later state save stores a request that has already been answered.
        photoRequested = false;
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            try {
                // The stored file name goes to Rotate_Shrink_Bitmap, and the returned bitmap goes
                // to Compress_Encode_Bitmap. Their string result becomes the step's mediaUrl in
                // SetupImageDisplay.
                thePicture = mediaManager.Rotate_Shrink_Bitmap(imageFileName);
                CapturedImageData = mediaManager.Compress_Encode_Bitmap(thePicture);
                SetupImageDisplay();
                // Delete_MediaFile is called only after the data has been encoded. Its returned
                // text is "true" on success and is otherwise shown as the error.
                String status = mediaManager.Delete_MediaFile(imageFileName);
                if (!status.equalsIgnoreCase("true")) {
                    mediaManager.ShowErrorDialog(status);
                }
            } catch (Exception ex) {
                mediaManager.ShowErrorDialog(ex.toString());
            }
        } else if (requestCode == 2 && data != null) {
            try {
                //See if an image is available and can be assigned to the image control
                Uri selectedImageUri = data.getData();
                //MEDIA GALLERY
                selectedImagePath = mediaManager.getPath(selectedImageUri);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes at half the width and half the height, so a 4000x3000 image loads as
                // 2000x1500, a quarter of the pixels.
                options.inSampleSize = 2;
                Bitmap bm = BitmapFactory.decodeFile(selectedImagePath, options);
                Bitmap thebm = mediaManager.rotateImageIfRequired(bm, getApplicationContext(), selectedImageUri);
                // This branch does not call Delete_MediaFile on the picked file.
                CapturedImageData = mediaManager.Shrink_Compress_Bitmap(thebm);
                SetupImageDisplay();
            } catch (Exception ex) {
                try {
                    mediaManager.ShowErrorDialog(ex.toString());
                } catch (Exception ex2) {
                    mediaManager.ShowErrorDialog(ex2.toString());
                }
            }
        } else {
            try {
                mediaManager.ShowErrorDialog("UNKNOWN: " + requestCode);
            } catch (Exception ex) {
                mediaManager.ShowErrorDialog(ex.toString());
            }
        }
    }

    /**
     * The file name and step are stored only while a capture is pending, for example when the
     * system destroys this activity while the camera app is open.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (imageFileName != null && photoRequested) {
            outState.putString("cameraImageUri", imageFileName);
            outState.putInt("Current_Step_Order", Current_Step_Order);
        }
    }

    /**
     * Called after onCreate. It puts back the pending file name and step so that the
     * onActivityResult that follows reads the right file and fills the right row.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        try {
            // The key is present only when a photo request was still open when the state was
            // saved. Only the file name and step are restored; the pending onActivityResult reads,
            // shows and deletes the file. Any failure goes to the error dialog.
            if (savedInstanceState.containsKey("cameraImageUri")) {
                imageFileName = savedInstanceState.getString("cameraImageUri");
                Current_Step_Order = savedInstanceState.getInt("Current_Step_Order");
                photoRequested = true;
            }
        } catch (Exception ex) {
            mediaManager.ShowErrorDialog(ex.toString());
        }
    }

    /**
     * Writes the encoded image into the step at Current_Step_Order and rebuilds the adapter. If
     * lvExplore has no adapter yet, as when a result arrives before the worker's update, getList
     * throws and onActivityResult shows it in its error dialog.
     */
    public void SetupImageDisplay() {
        lstFromArray = ((TaskStepArrayAdapter) lvExplore.getAdapter()).getList();
        lstFromArray.get(Current_Step_Order).setcompleted(true);
        lstFromArray.get(Current_Step_Order).setanswer("IMAGE");
        lstFromArray.get(Current_Step_Order).setmediaUrl(CapturedImageData);
        TaskStepArrayAdapter adapter = new TaskStepArrayAdapter(TaskStepActivity.this, atkTaskSteps, TaskStepActivity.this, AlreadyComplete);
        lvExplore.setAdapter(adapter);
        lvExplore.post(new Runnable() {
            @Override
            public void run() {
                // Select the last row so it will scroll into view...
                lvExplore.setSelection(lvExplore.getCount() - 1);
            }
        });
    }

    /**
     * Copies theimage onto a fresh bitmap the size of the parchment and makes that copy both the
     * displayed image and the drawing surface. It also resets path, and BlankImg keeps a reference
     * to the same bitmap.
     */
    public void SetBackground() {
        try {
            Screen_Height = imgSignatureParchment.getHeight();
            Screen_Width = imgSignatureParchment.getWidth();
            allDrawnDots = new ArrayList<ScreenTouchPoint>();
            path = new Path();
            path.reset();
            // A zero width or height, as before layout, makes createBitmap throw. That ends in the
            // "EXCEPTION: " toast.
            Bitmap bitmap = Bitmap.createBitmap(Screen_Width, Screen_Height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint myPaint = new Paint();
            myPaint.setAntiAlias(true);
            myPaint.setColor(Color.BLACK);
            myPaint.setStyle(Paint.Style.STROKE);
            myPaint.setStrokeJoin(Paint.Join.ROUND);
            myPaint.setStrokeWidth(5f);
            // Drawn at the top-left without scaling, so a source larger than the view is cropped
            // and a smaller one leaves the rest transparent. A null theimage throws and ends in
            // the toast.
            canvas.drawBitmap(theimage, 0, 0, myPaint);
            imgSignatureParchment.setImageBitmap(bitmap);
            BlankImg = bitmap;
            theimage = bitmap;
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "EXCEPTION: " + ex, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Asks the content resolver for the DATA column of the given URI and returns the first row's
     * value. A query with no rows makes getString throw.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * Takes the bitmap the parchment view shows and stretches it to exactly 800x600, so a 1080x720
     * drawing is squeezed to that size whatever its shape. It returns the PNG bytes as Base64
     * text. PNG is lossless, so the quality 100 has no effect. Any failure returns "".
     */
    public String SaveAsImage() {
        try {
            Bitmap bmpOverlay1 = ((BitmapDrawable) imgSignatureParchment.getDrawable()).getBitmap();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Bitmap bmScaledOverlay1s = Bitmap.createScaledBitmap(bmpOverlay1, 800, 600, false);
            bmScaledOverlay1s.compress(Bitmap.CompressFormat.PNG, 100, out);
            // Base64.DEFAULT inserts line breaks into the output, and the text is stored with
            // those breaks.
            return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Draws the current path onto theimage itself rather than onto a copy and returns that same
     * bitmap. Any exception, including a Canvas rejecting an immutable bitmap, returns null, which
     * the touch handlers pass straight to setImageBitmap.
     */
    public Bitmap drawTextToBitmap() {
        try {
            allDrawnDots = new ArrayList<ScreenTouchPoint>();
            Bitmap bitmap = theimage;
            if (bitmap == null) {
                // With no current image, a blank transparent bitmap the size of the view is made.
                // On a view not yet laid out this throws and null is returned.
                bitmap = Bitmap.createBitmap(imgSignatureParchment.getWidth(), imgSignatureParchment.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(bitmap);
            // new antialised Paint
            Paint myPaint = new Paint();
            myPaint.setAntiAlias(true);
            myPaint.setColor(Color.BLACK);
            myPaint.setStyle(Paint.Style.STROKE);
            myPaint.setStrokeJoin(Paint.Join.ROUND);
            myPaint.setStrokeWidth(penSize);
            // Strokes with a black, anti-aliased pen of width penSize and round joins.
            canvas.drawPath(path, myPaint);
            return bitmap;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Builds "yyyy-MM-dd HH:mm:ss" in local time. The date part comes from a Date and the time
     * part from a Calendar, zero-padded, so 9:05:07 gives "<date> 09:05:07".
     */
    public String getTheCurrentDateTime(){
        String NowDate="";
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date dt = new Date();
        // These changes do not reach the output, because the pattern formats only the date fields.
        dt.setHours(0);
        dt.setMinutes(0);
        dt.setSeconds(1);
        Calendar now = Calendar.getInstance();
        int mSecond = now.get(Calendar.SECOND);
        int mMinute = now.get(Calendar.MINUTE);
        int mHour = now.get(Calendar.HOUR_OF_DAY);
        String TimeOfDay = "";
        // Pads each field to two digits: an hour of 14 stays "14", and an hour of 9 becomes "09".
        TimeOfDay = (mHour<10?("0"+mHour):(""+mHour))+":"+(mMinute<10?("0"+mMinute):(""+mMinute))+":"+(mSecond<10?("0"+mSecond):(""+mSecond));
        NowDate=df.format(dt)+" "+ TimeOfDay;
        return NowDate;
    }
    //endregion
    //This class runs in a background thread to load the task and its steps from the local database
    class BackgroundWorker implements Runnable {
        /**
         * Runs a single pass, because ThreadsRunning is set to false at the end of the first
         * iteration. All database reads happen on this thread, and every view change is posted
         * through hand.
         */
        @Override
        public void run() {
            while (ThreadsRunning) {
                try {
                    //Check for logged in user and their company and use those values
                    try {
                        // If reading the logged-in user fails, CompanyId gets -1 and UserId gets
                        // the fixed fallback string.
                        CompanyId = dbm.getUser().getcompanyID();
                        UserId = dbm.getUserId();
                    } catch (Exception exx) {
                        CompanyId = -1;
                        UserId = "00000000-0000-0000-0000-000000000000";
                    }
                    // With no valid task ID there is no task row to read, so the task counts as
                    // not complete.
                    if(atkTaskID==-1) {
                        AlreadyComplete=false;
                    } else {
                        // Only the first entry of the result is read, cast to ATKTask. An empty
                        // result throws and ends in the error toast.
                        if (((ATKTask) wdbm.getSpecificWorkList(atkTaskID).get(0)).getcomplete()) {
                            AlreadyComplete = true;
                        } else {
                            AlreadyComplete = false;
                        }
                    }
                    // Steps are loaded even when atkTaskID is -1; the ID is passed as it stands.
                    atkTaskSteps = wdbm.getallWorklistSteps(atkTaskID);
                    //Update Screen
                    hand.post(new Runnable() {
                        @Override
                        public void run() {
                            // A null result leaves the list empty and shows a toast instead.
                            if (atkTaskSteps != null) {
                                TaskStepArrayAdapter adapter = new TaskStepArrayAdapter(TaskStepActivity.this, atkTaskSteps, TaskStepActivity.this, AlreadyComplete);
                                lvExplore.setAdapter(adapter);
                            } else {
                                Toast.makeText(getApplicationContext(), "Check Your Internet Connection and Retry...", Toast.LENGTH_LONG).show();
                            }
                            if(AlreadyComplete) {
                                btnAddEmployee.setVisibility(View.INVISIBLE);
                                btnSaveTask.setVisibility(View.INVISIBLE);
                                bntComplete.setVisibility(View.VISIBLE);
                                // For a completed task the same button reads "Download Report",
                                // and its click handler leaves the task as it is.
                                bntComplete.setText("Download Report");
                            } else {
                                btnAddEmployee.setVisibility(View.VISIBLE);
                                btnSaveTask.setVisibility(View.VISIBLE);
                                bntComplete.setVisibility(View.VISIBLE);
                                bntComplete.setText("Complete");
                            }
                            // The spinner is hidden whether or not the steps loaded.
                            pbCircular.setVisibility(View.INVISIBLE);
                        }
                    });
                } catch (Exception ex) {
                    //Store The Exception Into a Final Variable...
                    final String finalEx = ex.toString();
                    //Allows The Main UI Thread To Make Changes
                    hand.post(new Runnable() {
                        @Override
                        public void run() {
                            pbCircular.setVisibility(View.INVISIBLE);
                            // The ID is joined directly to the text, so a task ID of 7 gives
                            // "7Error: " followed by the exception text.
                            Toast.makeText(getApplicationContext(), atkTaskID + "Error: " + finalEx, Toast.LENGTH_LONG).show();
                        }
                    });
                }
                //region Close This Background Thread
                ThreadsRunning = false;
                trdMyThread = null;
                //endregion
            }
        }
    }
}
