/*
 * Shows the steps of one worklist, whose id arrives in the launching intent's extras, and lets the
 * user answer them and then save or complete the worklist in the local database. A
 * BackgroundWorker thread reads the worklist's completed flag and its steps, then posts a
 * TaskStepArrayAdapter to the list view on the main thread. The adapter's list is the shared
 * state: each answer path edits a row of it in place, then rebinds a new adapter built from
 * lstTaskSteps. Four public Start_ methods take a row position and open an overlay built from the
 * same views. Each installs its own Cancel, Clear and Save listeners on the shared buttons, so
 * whichever ran last decides what they do. Drawn strokes collect in a Path that is painted onto
 * the bitmap theimage. Photos come back through onActivityResult, and the file name, row and
 * pending flag survive a recreate through the saved instance state.
 */
package com.ixbefen.worklist.steptypes;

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
import com.ixbefen.entities.admin.User;
import com.ixbefen.entities.other.ScreenTouchPoint;
import com.ixbefen.entities.worklist.WorkList;
import com.ixbefen.entities.worklist.WorkListStep;
import com.ixbefen.helpers.MediaManager;
import com.ixbefen.helpers.arrayadapters.admin.TextArrayAdapter;
import com.ixbefen.helpers.arrayadapters.worklist.TaskStepArrayAdapter;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.helpers.managers.WebServiceManager;

import java.io.ByteArrayOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TaskStepActivity extends Activity {

    private DataBaseManager dbm = new DataBaseManager();
    private UserDatabaseManager udbm;
    private WebServiceManager wsm;
    /**
     * Built while the activity is constructed on the main thread, so it posts to the main looper;
     * the worker uses it for every view change.
     */
    private Handler hand = new Handler();
    /**
     * Loop flag for BackgroundWorker: set true just before a worker starts and cleared by the
     * worker after one pass, so each start loads once.
     */
    private boolean ThreadsRunning = false;
    private Thread trdMyThread = null ;
    /**
     * Static, so all instances share it and each onCreate overwrites it; the value "NEW" makes the
     * worker skip the completed-flag lookup.
     */
    private static String WorklistId;
    /**
     * Filled by the worker; every rebind after an answer builds its adapter from this list, not
     * from lstFromArray.
     */
    private List<WorkListStep> lstTaskSteps = null;
    private String EnteredEmailAddress = "", CompanyId = "", UserId;
    List<WorkListStep> lstFromArray = null;
    private ProgressBar pbCircular;
    private SwipeRefreshLayout pullToRefresh;
    private ListView lvExplore;
    private Button btnAddEmployee, btnSaveTask, bntComplete, btnCancel, btnClear, btnSaveSignature;
    /**
     * Set by the worker from the stored completed flag, passed to every adapter, and makes the
     * Complete click return at once.
     */
    private boolean AlreadyComplete = false;
    /**
     * Holds the strokes of the gesture being drawn; ACTION_UP, Clear, Save and SetBackground each
     * replace it with an empty Path.
     */
    private Path path = new Path();
    /**
     * Bitmap that strokes are painted onto and that the parchment view shows; when it is null,
     * drawTextToBitmap allocates a blank one of the view's size.
     */
    private Bitmap theimage = null;
    private ImageView imgSignatureParchment, imgSignatureBack;
    private TextView tvOptionsHead;
    private ListView lvEmployees;
    private LinearLayout linSignatureButtons;
    private int column_index;
    /**
     * Stroke width in pixels for every paint used on the drawing surface.
     */
    private static final float penSize = 5f;
    private List<ScreenTouchPoint> allDrawnDots = new ArrayList<>();
    private Boolean Can_Upload_Pictures = false;
    /**
     * Row position that a photo result is written to; Start_Photograph sets it, and
     * onRestoreInstanceState brings it back after a recreate.
     */
    private int Current_Step_Order = 0;
    WorkListDataBaseManager wdbm;

    int Screen_Height;
    int Screen_Width = 0;

    private Bitmap BlankImg = null;

    /**
     * Temporary camera file name; it is made in onCreate and may be replaced afterwards by the
     * value saved before a recreate.
     */
    private String imageFileName = null;
    private MediaManager mediaManager;

    //PHOTO VARIABLES
    static final int REQUEST_IMAGE_CAPTURE = 1;
    private Bitmap thePicture = null;
    private String selectedImagePath = "";
    /**
     * Encoded image produced by the last camera or gallery result; SetupImageDisplay copies it
     * into the step's row.
     */
    private String CapturedImageData = "";
    /**
     * True from launching a capture until onActivityResult runs, and saved so that a recreated
     * activity knows a capture was outstanding.
     */
    private boolean capturePending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_task_step);

        Intent getIntent = getIntent();
        Bundle bunk = getIntent.getExtras();
        // An intent with no extras makes getExtras return null and this line throw, so the caller
        // must always supply workListId.
        WorklistId = bunk.getString("workListId");

        dbm.setContext(getApplicationContext());
        dbm.initialize();
        wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
        udbm = new UserDatabaseManager(dbm.getTheDatabase());
        mediaManager = new MediaManager(TaskStepActivity.this);

        // Starts the step loader thread, which runs alongside the rest of onCreate.
        SetupDisplay();

        // Stored so that Start_Photograph can pass it to MediaManager each time a capture is
        // launched.
        Can_Upload_Pictures = udbm.getUserSetting("UPLOAD_PHOTOS");
        wsm = new WebServiceManager(dbm.getUser().getServerName());

        // The field starts as null on every new instance, so each create gets a fresh file name;
        // onRestoreInstanceState runs later and may overwrite it.
        if (imageFileName == null) {
            imageFileName = mediaManager.CreateFileName();
        }
    }

    /**
     * Binds the views, installs the Save and Complete handlers, hides the overlay and the action
     * buttons, and starts loading the steps; the worker later decides which buttons to show.
     */
    public void SetupDisplay() {
        try {
            setTitle("");

            btnAddEmployee = (Button) findViewById(R.id.btnAddEmployee);
            pbCircular = (ProgressBar) findViewById(R.id.pbCircular);
            btnSaveTask = (Button) findViewById(R.id.btnSaveTask);
            bntComplete = (Button) findViewById(R.id.btnComplete);
            lvExplore = (ListView) findViewById(R.id.lvExplore);

            pbCircular.setVisibility(View.VISIBLE);
            ThreadsRunning = true ;
            trdMyThread = new Thread(new BackgroundWorker());
            trdMyThread.start();


            // Writes every row of the adapter's list as it currently stands, then closes the
            // screen; the worklist itself is not marked complete here.
            btnSaveTask.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        //GET ALL THE LIST DETAILS FROM THE LIST VIEW
                        lstFromArray = ((TaskStepArrayAdapter) lvExplore.getAdapter()).getList();

                        //SAVE EVERY STEP TO THE DATABASE
                        for (int i = 0; i < lstFromArray.size(); i++) {
                            // Each row gets the step id, two timestamp strings from separate clock
                            // reads, its image data, its notes, its answer and the flag "true";
                            // the two timestamps can differ if the second ticks over between the
                            // calls.
                            wdbm.UpdateWorkListStepComplete(lstFromArray.get(i).getWorkListStepId(), getTheCurrentDateTime(), "", "", lstFromArray.get(i).getImageData(), getTheCurrentDateTime(), lstFromArray.get(i).getUsersNotes(), lstFromArray.get(i).getanswer(), "true");
                        }
                    } catch (Exception ex) {
                    }
                    // Sits outside the try, so the screen closes even when a write throws; rows
                    // written before the failure stay written, and no message is shown.
                    TaskStepActivity.this.finish();
                }
            });

            // Marks the worklist complete first, then writes every row as Save does; finish is
            // inside the try, so any failure keeps the screen open without a message.
            bntComplete.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // A completed worklist shows this button as "Download Report" and is not
                    // completed and saved again; the app has no report to download.
                    if (AlreadyComplete) return;
                    try {
                        //COMPLETE WORKLIST
                        wdbm.CompleteWorklist(WorklistId, getTheCurrentDateTime(), "0.0", "0.0");

                        //GET ALL THE LIST DETAILS FROM THE LIST VIEW
                        lstFromArray = ((TaskStepArrayAdapter) lvExplore.getAdapter()).getList();

                        //SAVE EVERY STEP TO THE DATABASE
                        for (int i = 0; i < lstFromArray.size(); i++) {
                            wdbm.UpdateWorkListStepComplete(lstFromArray.get(i).getWorkListStepId(), getTheCurrentDateTime(), "", "", lstFromArray.get(i).getImageData(), getTheCurrentDateTime(), lstFromArray.get(i).getUsersNotes(), lstFromArray.get(i).getanswer(), "true");
                        }
                        TaskStepActivity.this.finish();
                    } catch (Exception ex) {
                    }
                }
            });

            pullToRefresh = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);
            // Pull-to-refresh is turned off, and its listener only stops the spinner, so no reload
            // happens through it.
            pullToRefresh.setEnabled(false);
            pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                public void onRefresh() {
                    pullToRefresh.setRefreshing(false);
                }
            });

            imgSignatureBack = (ImageView) findViewById(R.id.imgSignatureBack);
            tvOptionsHead = (TextView) findViewById(R.id.tvOptionsHead);
            lvEmployees = (ListView) findViewById(R.id.lvEmployees);
            imgSignatureParchment = (ImageView) findViewById(R.id.imgSignatureParchment);
            linSignatureButtons = (LinearLayout) findViewById(R.id.linSignatureButtons);
            btnCancel = (Button) findViewById(R.id.btnCancel);
            btnClear = (Button) findViewById(R.id.btnClear);
            btnSaveSignature = (Button) findViewById(R.id.btnSaveSignature);

            //HIDE ALL THE BUTTONS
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

            //SHOW PROGRESS CIRCLE
            pbCircular.setVisibility(View.VISIBLE);

            //LOAD QUESTIONS
            ThreadsRunning = true ;
            trdMyThread = new Thread(new BackgroundWorker());
            trdMyThread.start();

        } catch (Exception ex) {
            // Any failure while binding views is only reported as a long toast; the screen stays
            // open in whatever state it reached.
            Toast.makeText(getApplicationContext(), "SETUP DISPLAY: " + ex, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens an employee picker for the row at SelectedPosition; picking a name answers that row
     * and closes the overlay.
     */
    public void Start_SelectEmployee(final int SelectedPosition) {
        imgSignatureBack.setVisibility(View.VISIBLE);
        tvOptionsHead.setVisibility(View.VISIBLE);
        tvOptionsHead.setText("Select Employee");
        lvEmployees.setVisibility(View.VISIBLE);
        imgSignatureParchment.setVisibility(View.INVISIBLE);
        linSignatureButtons.setVisibility(View.INVISIBLE);
        btnCancel.setVisibility(View.INVISIBLE);
        btnClear.setVisibility(View.INVISIBLE);
        btnSaveSignature.setVisibility(View.INVISIBLE);

        // If there are no users, the overlay that was just shown is hidden again, so the tap
        // appears to do nothing.
        final List<User> lstEmployees = udbm.getAllUsers("ALL");

        if (lstEmployees.size() == 0) {
            imgSignatureBack.setVisibility(View.INVISIBLE);
            tvOptionsHead.setVisibility(View.INVISIBLE);
            lvEmployees.setVisibility(View.INVISIBLE);
            imgSignatureParchment.setVisibility(View.INVISIBLE);
            linSignatureButtons.setVisibility(View.INVISIBLE);
            btnCancel.setVisibility(View.INVISIBLE);
            btnClear.setVisibility(View.INVISIBLE);
            btnSaveSignature.setVisibility(View.INVISIBLE);
        } else {
            // Names are added in the same order as lstEmployees, so a clicked position indexes
            // both lists alike.
            final List<String> lstEmployeeNames = new ArrayList<>();
            for (int i = 0; i < lstEmployees.size(); i++) {
                lstEmployeeNames.add(lstEmployees.get(i).getFullname());
            }

            final TextArrayAdapter adapter = new TextArrayAdapter(TaskStepActivity.this, lstEmployeeNames);
            lvEmployees.setAdapter(adapter);

            lvEmployees.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //GET ALL THE LIST DETAILS FROM THE LIST VIEW
                    lstFromArray = ((TaskStepArrayAdapter) lvExplore.getAdapter()).getList();

                    // SelectedPosition must be a valid index into the adapter's list; an
                    // out-of-range value throws inside the click, where nothing catches it.
                    lstFromArray.get(SelectedPosition).setcompleted("true");
                    lstFromArray.get(SelectedPosition).setanswer(lstEmployeeNames.get(position));
                    // For this step type, the notes field carries the chosen user's id, and the
                    // answer carries the full name.
                    lstFromArray.get(SelectedPosition).setUsersNotes(lstEmployees.get(position).getuserid());

                    // A new adapter is bound so that the list redraws with the changed row.
                    TaskStepArrayAdapter adapter = new TaskStepArrayAdapter(TaskStepActivity.this, lstTaskSteps, TaskStepActivity.this, AlreadyComplete);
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
     * Opens the drawing overlay for the row at SelectedPosition and installs handlers that draw,
     * cancel, clear or save a signature.
     */
    public void Start_Signature(final int SelectedPosition) {
        imgSignatureBack.setVisibility(View.VISIBLE);
        tvOptionsHead.setVisibility(View.VISIBLE);
        tvOptionsHead.setText("Sign Below");
        lvEmployees.setVisibility(View.INVISIBLE);
        imgSignatureParchment.setVisibility(View.VISIBLE);
        linSignatureButtons.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.VISIBLE);
        btnClear.setVisibility(View.VISIBLE);
        btnSaveSignature.setVisibility(View.VISIBLE);

        // Replaces any touch listener left by Start_Sketch, so the parchment always behaves like
        // the overlay that was opened last.
        imgSignatureParchment.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                // Masking strips the pointer-index bits, so the action value matches the plain
                // DOWN, MOVE and UP cases.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // Starts a new subpath at the touch point, so the stroke does not join the
                        // previous one.
                        path.moveTo(event.getX(), event.getY());
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // A MOVE event batches the samples taken since the last event; adding each
                        // one makes fast strokes follow the finger instead of cutting straight
                        // chords. For example, three historical samples plus the current point add
                        // four line segments.
                        final int historySize = event.getHistorySize();
                        for (int h = 0; h < historySize; h++) {
                            final float historicalX = event.getHistoricalX(h);
                            final float historicalY = event.getHistoricalY(h);
                            path.lineTo(historicalX, historicalY);
                        }

                        path.lineTo(event.getX(), event.getY());
                        // The whole current path is painted again onto theimage at each move, and
                        // the view is given the same bitmap so that it redraws.
                        theimage = drawTextToBitmap();
                        imgSignatureParchment.setImageBitmap(theimage);
                        break;
                    case MotionEvent.ACTION_UP:
                        theimage = drawTextToBitmap();
                        imgSignatureParchment.setImageBitmap(theimage);

                        // Reset path
                        path = new Path();
                        path.reset();
                        break;
                }
                // Returning true consumes ACTION_DOWN, which is what makes the view go on to
                // receive the MOVE and UP events of the gesture.
                return true;
            }

        });

        // Only hides the overlay; theimage and the view's bitmap keep the strokes, so reopening
        // the signature overlay draws on top of them.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                //HIDE ALL THE BUTTONS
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
            public void onClick(View arg0) {
                try {
                    allDrawnDots = new ArrayList<>();
                    // If decoding this resource yields null, theimage becomes null and the next
                    // stroke makes drawTextToBitmap allocate a blank bitmap of the view's size.
                    Bitmap bm = BitmapFactory.decodeResource(getResources(), R.color.white);
                    theimage = bm;
                    imgSignatureParchment.setImageBitmap(theimage);
                    path = new Path();
                    path.reset();

                } catch (Exception ex) {
                }
            }
        });

        // Hides the overlay, stores the drawing as the row's answer "IMAGE" with Base64 PNG data,
        // rebinds the list, and clears the drawing for the next use.
        btnSaveSignature.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //HIDE ALL THE BUTTONS
                imgSignatureBack.setVisibility(View.INVISIBLE);
                tvOptionsHead.setVisibility(View.INVISIBLE);
                lvEmployees.setVisibility(View.INVISIBLE);
                imgSignatureParchment.setVisibility(View.INVISIBLE);
                linSignatureButtons.setVisibility(View.INVISIBLE);
                btnCancel.setVisibility(View.INVISIBLE);
                btnClear.setVisibility(View.INVISIBLE);
                btnSaveSignature.setVisibility(View.INVISIBLE);

                try {
                    //GET ALL THE LIST DETAILS FROM THE LIST VIEW
                    lstFromArray = ((TaskStepArrayAdapter) lvExplore.getAdapter()).getList();

                    lstFromArray.get(SelectedPosition).setcompleted("true");
                    lstFromArray.get(SelectedPosition).setanswer("IMAGE");
                    // SaveAsImage reads the bitmap the parchment view is showing, so it has to run
                    // before the reset below replaces that bitmap.
                    lstFromArray.get(SelectedPosition).setImageData(SaveAsImage());

                    TaskStepArrayAdapter adapter = new TaskStepArrayAdapter(TaskStepActivity.this, lstTaskSteps, TaskStepActivity.this, AlreadyComplete);
                    lvExplore.setAdapter(adapter);

                    // Posted so that the selection runs after the list view has taken the new
                    // adapter; it scrolls to the last row, not to the edited one.
                    lvExplore.post(new Runnable() {
                        @Override
                        public void run() {
                            lvExplore.setSelection(lvExplore.getCount() - 1);
                        }
                    });

                    allDrawnDots = new ArrayList<>();
                    Bitmap bm = BitmapFactory.decodeResource(getResources(), R.color.white);
                    theimage = bm;
                    imgSignatureParchment.setImageBitmap(theimage);
                    path = new Path();
                    path.reset();

                } catch (Exception ex) {
                }
            }

        });
    }

    /**
     * Works like Start_Signature, but drawing starts over the sketch_back background, which
     * SetBackground copies into a bitmap of the view's size.
     */
    public void Start_Sketch(final int SelectedPosition) {
        imgSignatureBack.setVisibility(View.VISIBLE);
        tvOptionsHead.setVisibility(View.VISIBLE);
        tvOptionsHead.setText("Sign Below");
        lvEmployees.setVisibility(View.INVISIBLE);
        imgSignatureParchment.setVisibility(View.VISIBLE);
        linSignatureButtons.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.VISIBLE);
        btnClear.setVisibility(View.VISIBLE);
        btnSaveSignature.setVisibility(View.VISIBLE);

        // theimage must hold the background before SetBackground runs, because that method draws
        // theimage onto its new bitmap.
        theimage = BitmapFactory.decodeResource(getResources(), R.drawable.sketch_back);
        imgSignatureParchment.setImageBitmap(theimage);

        SetBackground();

        imgSignatureParchment.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        path.moveTo(event.getX(), event.getY());
                        break;
                    case MotionEvent.ACTION_MOVE:
                        final int historySize = event.getHistorySize();
                        for (int h = 0; h < historySize; h++) {
                            final float historicalX = event.getHistoricalX(h);
                            final float historicalY = event.getHistoricalY(h);
                            path.lineTo(historicalX, historicalY);
                        }

                        path.lineTo(event.getX(), event.getY());
                        theimage = drawTextToBitmap();
                        imgSignatureParchment.setImageBitmap(theimage);
                        break;
                    case MotionEvent.ACTION_UP:
                        theimage = drawTextToBitmap();
                        imgSignatureParchment.setImageBitmap(theimage);

                        // Reset path
                        path = new Path();
                        path.reset();
                        break;
                }
                return true;
            }

        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                //HIDE ALL THE BUTTONS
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

        // Clearing reloads the background and runs SetBackground again, so the sketch returns to
        // the blank background rather than to white.
        btnClear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                try {
                    allDrawnDots = new ArrayList<>();
                    Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.sketch_back);
                    theimage = bm;
                    imgSignatureParchment.setImageBitmap(theimage);
                    SetBackground();
                    path = new Path();
                    path.reset();

                } catch (Exception ex) {
                }
            }
        });

        btnSaveSignature.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //HIDE ALL THE BUTTONS
                imgSignatureBack.setVisibility(View.INVISIBLE);
                tvOptionsHead.setVisibility(View.INVISIBLE);
                lvEmployees.setVisibility(View.INVISIBLE);
                imgSignatureParchment.setVisibility(View.INVISIBLE);
                linSignatureButtons.setVisibility(View.INVISIBLE);
                btnCancel.setVisibility(View.INVISIBLE);
                btnClear.setVisibility(View.INVISIBLE);
                btnSaveSignature.setVisibility(View.INVISIBLE);

                try {
                    //GET ALL THE LIST DETAILS FROM THE LIST VIEW
                    lstFromArray = ((TaskStepArrayAdapter) lvExplore.getAdapter()).getList();

                    lstFromArray.get(SelectedPosition).setcompleted("true");
                    lstFromArray.get(SelectedPosition).setanswer("IMAGE");
                    lstFromArray.get(SelectedPosition).setImageData(SaveAsImage());

                    TaskStepArrayAdapter adapter = new TaskStepArrayAdapter(TaskStepActivity.this, lstTaskSteps, TaskStepActivity.this, AlreadyComplete);
                    lvExplore.setAdapter(adapter);

                    lvExplore.post(new Runnable() {
                        @Override
                        public void run() {
                            lvExplore.setSelection(lvExplore.getCount() - 1);
                        }
                    });

                    allDrawnDots = new ArrayList<>();
                    // After saving, theimage is the decoded background without the SetBackground
                    // copy; the next Start_Sketch decodes it and runs SetBackground again anyway.
                    Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.sketch_back);
                    theimage = bm;
                    imgSignatureParchment.setImageBitmap(theimage);
                    path = new Path();
                    path.reset();
                } catch (Exception ex) {
                }
            }

        });
    }

    /**
     * Records the row, shows the overlay with Clear relabelled for a retake, and launches a
     * capture; the result arrives later in onActivityResult.
     */
    public void Start_Photograph(final int SelectedPosition) {
        Current_Step_Order = SelectedPosition;

        imgSignatureBack.setVisibility(View.VISIBLE);
        tvOptionsHead.setVisibility(View.VISIBLE);
        tvOptionsHead.setText("Capture Image");
        lvEmployees.setVisibility(View.INVISIBLE);
        imgSignatureParchment.setVisibility(View.VISIBLE);
        linSignatureButtons.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.VISIBLE);
        btnClear.setVisibility(View.VISIBLE);
        btnSaveSignature.setVisibility(View.VISIBLE);

        btnClear.setText("Retake Photo");

        btnSaveSignature.setVisibility(View.VISIBLE);

        // Set before the launch, so that a state save during capture records the capture as
        // outstanding.
        capturePending = true;
        mediaManager.CaptureOrUploadImage(Can_Upload_Pictures, imageFileName);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                //HIDE ALL THE BUTTONS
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

        // A retake launches the capture again with the same file name and marks it outstanding
        // again.
        btnClear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                try {
                    capturePending = true;
                    mediaManager.CaptureOrUploadImage(Can_Upload_Pictures, imageFileName);

                } catch (Exception ex) {
                }
            }
        });

        btnSaveSignature.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //HIDE ALL THE BUTTONS
                imgSignatureBack.setVisibility(View.INVISIBLE);
                tvOptionsHead.setVisibility(View.INVISIBLE);
                lvEmployees.setVisibility(View.INVISIBLE);
                imgSignatureParchment.setVisibility(View.INVISIBLE);
                linSignatureButtons.setVisibility(View.INVISIBLE);
                btnCancel.setVisibility(View.INVISIBLE);
                btnClear.setVisibility(View.INVISIBLE);
                btnSaveSignature.setVisibility(View.INVISIBLE);

                try {
                    //GET ALL THE LIST DETAILS FROM THE LIST VIEW
                    lstFromArray = ((TaskStepArrayAdapter) lvExplore.getAdapter()).getList();

                    lstFromArray.get(SelectedPosition).setcompleted("true");
                    lstFromArray.get(SelectedPosition).setanswer("IMAGE");
                    // This keeps the step's stored image. A capture that arrives through
                    // onActivityResult has already been stored by SetupImageDisplay.
                    lstFromArray.get(SelectedPosition).setImageData(lstFromArray.get(SelectedPosition).getImageData());

                    TaskStepArrayAdapter adapter = new TaskStepArrayAdapter(TaskStepActivity.this, lstTaskSteps, TaskStepActivity.this, AlreadyComplete);
                    lvExplore.setAdapter(adapter);

                    lvExplore.post(new Runnable() {
                        @Override
                        public void run() {
                            lvExplore.setSelection(lvExplore.getCount() - 1);
                        }
                    });

                    // Resets the drawing surface the same way the signature Save does, so the next
                    // overlay starts blank.
                    allDrawnDots = new ArrayList<>();
                    Bitmap bm = BitmapFactory.decodeResource(getResources(), R.color.white);
                    theimage = bm;
                    imgSignatureParchment.setImageBitmap(theimage);
                    path = new Path();
                    path.reset();
                } catch (Exception ex) {
                }
            }

        });
    }

    /***************************************************************************************************************************************
     /***   ON ACTIVITY RESULT AFTER CREATE TASK STEP - USED TO LOAD IMAGE AFTER IT HAS BEEN SELECTED*************************************
     /***************************************************************************************************************************************/

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The pending flag is cleared before anything else, so any result, including a failed one,
        // ends the outstanding capture.
        try {
            capturePending = false;
            // Camera path: the file at imageFileName is rotated and shrunk, encoded, written into
            // the row at Current_Step_Order, and then deleted.
            if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
                try {

                    thePicture = mediaManager.Rotate_Shrink_Bitmap(imageFileName);
                    CapturedImageData = mediaManager.Compress_Encode_Bitmap(thePicture);

                    SetupImageDisplay();

                    //DELETE THE TEMPORARY IMAGE
                    String returnvalue = mediaManager.Delete_MediaFile(imageFileName);
                    // Delete_MediaFile reports success as the string "true"; any other text is
                    // shown to the user as an error.
                    if (!returnvalue.equalsIgnoreCase("true")) {
                        mediaManager.ShowErrorDialog(returnvalue);
                    }

                } catch (Exception ex) {
                    mediaManager.ShowErrorDialog(ex.toString());
                }
            } else if (requestCode == 2 && data != null) {
                // picture picked from the gallery
                try {
                    Uri selectedImageUri = data.getData();
                    selectedImagePath = mediaManager.getPath(selectedImageUri);

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A sample size of 2 halves each dimension, so a 4000x3000 file decodes as
                    // 2000x1500, a quarter of the pixels.
                    options.inSampleSize = 2;
                    Bitmap bitmap = BitmapFactory.decodeFile(selectedImagePath, options);
                    Bitmap rotatedBitmap = mediaManager.rotateImageIfRequired(bitmap, getApplicationContext(), selectedImageUri);
                    CapturedImageData = mediaManager.Shrink_Compress_Bitmap(rotatedBitmap);

                    SetupImageDisplay();
                } catch (Exception ex) {
                    mediaManager.ShowErrorDialog(ex.toString());
                }
            } else {
                // Every other case ends here, including a cancelled camera, which shows "UNKNOWN:
                // 1", and a gallery result with no data, which shows "UNKNOWN: 2".
                mediaManager.ShowErrorDialog("UNKNOWN: " + requestCode);
            }
        } catch (Exception ex) {
            mediaManager.ShowErrorDialog(ex.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The file name is made in onCreate, so normally all three values are saved, even when no
        // capture is outstanding.
        if (imageFileName != null) {
            outState.putString("cameraImageUri", imageFileName);
            outState.putBoolean("capturePending", capturePending);
            outState.putInt("Current_Step_Order", Current_Step_Order);
        }
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        try {

            // This only runs when a capture was still outstanding when the state was saved. The file name and
            // the step's row are restored so the camera result that follows is read as a live one.
            if (savedInstanceState.containsKey("cameraImageUri") && savedInstanceState.getBoolean("capturePending")) {
                imageFileName = savedInstanceState.getString("cameraImageUri");
                Current_Step_Order = savedInstanceState.getInt("Current_Step_Order", 0);
                capturePending = true;
            }

        } catch (Exception ex) {
            // mediaManager is created in onCreate, which runs before this method, so it can show
            // the error.
            mediaManager.ShowErrorDialog(ex.toString());
        }
    }

    /***************************************************************************************************************************************
     /***   SETUP IMAGE DISPLAY *************************************************************************************************************
     /***************************************************************************************************************************************/

    public void SetupImageDisplay() {
        //GET ALL THE LIST DETAILS FROM THE LIST VIEW
        lstFromArray = ((TaskStepArrayAdapter) lvExplore.getAdapter()).getList();

        lstFromArray.get(Current_Step_Order).setcompleted("true"); //SETUP ANSWER
        lstFromArray.get(Current_Step_Order).setanswer("IMAGE");
        lstFromArray.get(Current_Step_Order).setImageData(CapturedImageData);

        TaskStepArrayAdapter adapter = new TaskStepArrayAdapter(TaskStepActivity.this, lstTaskSteps, TaskStepActivity.this, AlreadyComplete);
        lvExplore.setAdapter(adapter);

        lvExplore.post(new Runnable() {
            @Override
            public void run() {
                lvExplore.setSelection(lvExplore.getCount() - 1);
            }
        });
    }

    /***************************************************************************************************************************************
     /***   DRAWING TOOL - SET THE BACKGROUND IMAGE *****************************************************************************************
     /***************************************************************************************************************************************/

    public void SetBackground() {
        try {
            // The parchment was INVISIBLE rather than GONE, so it has already been laid out and
            // its size is known here; a zero size would make createBitmap throw, which the catch
            // below reports as a toast.
            Screen_Height = imgSignatureParchment.getHeight();
            Screen_Width = imgSignatureParchment.getWidth();

            allDrawnDots = new ArrayList<>();

            // Reset path
            path = new Path();
            path.reset();

            // A bitmap made by createBitmap is mutable, so a Canvas can draw strokes on it later;
            // a bitmap decoded from a resource is not mutable by default.
            Bitmap blankBitmap = Bitmap.createBitmap(Screen_Width, Screen_Height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(blankBitmap);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(penSize);

            // The background is drawn unscaled at the top-left, so a source larger than the view
            // is cropped and a smaller one leaves a transparent margin.
            canvas.drawBitmap(theimage, 0, 0, paint);
            imgSignatureParchment.setImageBitmap(blankBitmap);
            // The copy becomes both the remembered blank image and the live drawing surface.
            BlankImg = blankBitmap;
            theimage = BlankImg;
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "EXCEPTION: " + ex, Toast.LENGTH_LONG).show();
        }
    }

    /***************************************************************************************************************************************
     /***   GET PATH QUERY AFTER CREATE TASK STEP - USED TO LOAD IMAGE AFTER IT HAS BEEN SELECTED********************************************
     /***************************************************************************************************************************************/

    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /***************************************************************************************************************************************
     /***    SAVE AS IMAGE - BASE64 ENCODED PNG *********************************************************************************************
     /***************************************************************************************************************************************/

    public String SaveAsImage() {
        try {
            // The parchment's drawable is always set through setImageBitmap, so the cast gets the
            // bitmap being shown.
            Bitmap bitmap = ((BitmapDrawable) imgSignatureParchment.getDrawable()).getBitmap();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            // The image is always stretched to 800x600 whatever its aspect ratio; for example, a
            // 1080x1500 view is squeezed to about 0.74 of its width and 0.4 of its height, with no
            // filtering.
            Bitmap TheScaledBitMap = Bitmap.createScaledBitmap(bitmap, 800, 600, false);
            // PNG is lossless, so the quality value of 100 has no effect on the bytes.
            TheScaledBitMap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();

            return Base64.encodeToString(byteArray, Base64.DEFAULT);
        } catch (Exception ex) {
            // Any failure returns an empty string, which the caller stores as the row's image
            // data.
            String Blah = "";
            return Blah;
        }
    }

    /**
     * Paints the whole current path onto theimage in place and returns that same bitmap; when
     * theimage is null it first allocates a transparent bitmap of the view's size, and on any
     * exception it returns null.
     */
    public Bitmap drawTextToBitmap() {
        try {

            allDrawnDots = new ArrayList<>();
            Bitmap bitmap = theimage;


            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(imgSignatureParchment.getWidth(), imgSignatureParchment.getHeight(), Bitmap.Config.ARGB_8888);
            }

            // The canvas writes straight into the bitmap, so strokes build up across calls until
            // theimage is replaced.
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(penSize);
            canvas.drawPath(path, paint);

            return bitmap;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Same painting as drawTextToBitmap, but with no allocation when theimage is null.
     */
    public Bitmap drawTextToBitmap_Sketch() {
        try {

            allDrawnDots = new ArrayList<>();
            Bitmap bitmap = theimage;

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(penSize);
            canvas.drawPath(path, paint);

            return bitmap;
        } catch (Exception ex) {
            return null;
        }
    }

    /***************************************************************************************************************************************
     /***   MY GLOBAL FUNCTIONS
     /***************************************************************************************************************************************/

    public String getTheCurrentDateTime() {
        // Builds "yyyy-MM-dd HH:mm:ss", taking the date from a Date and the time from a Calendar,
        // and padding each time field to two digits.
        DateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        java.util.Date dateobj = new java.util.Date(); // set date to today's date

        dateobj.setHours(0);
        dateobj.setMinutes(0);
        dateobj.setSeconds(1);

        Calendar mCalendar = Calendar.getInstance();
        int iSecond = mCalendar.get(Calendar.SECOND);
        int iMinute = mCalendar.get(Calendar.MINUTE);
        int iHour = mCalendar.get(Calendar.HOUR_OF_DAY);

        String myFormatedTime = "";
        // Padding by hand: hour 9, minute 5, second 7 gives "09:05:07", while 14, 30, 45 gives
        // "14:30:45".
        if (iHour < 10) {
            myFormatedTime += "0" + iHour;
        } else {
            myFormatedTime += "" + iHour;
        }
        if (iMinute < 10) {
            myFormatedTime += ":" + "0" + iMinute;
        } else {
            myFormatedTime += ":" + iMinute;
        }
        if (iSecond < 10) {
            myFormatedTime += ":" + "0" + iSecond;
        } else {
            myFormatedTime += ":" + iSecond;
        }

        return dfDate.format(dateobj) + " " + myFormatedTime;
    }

    /**
     * Returns only the date part, in the same "yyyy-MM-dd" pattern.
     */
    public String GetCurrent_Date() {
        DateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        java.util.Date dateobj = new java.util.Date(); // set date to today's date

        dateobj.setHours(0);
        dateobj.setMinutes(0);
        dateobj.setSeconds(1);

        return dfDate.format(dateobj);
    }

    /**
     * Returns the 24-hour time as "HH:mm"; for example, hour 7 and minute 3 give "07:03".
     */
    public String GetCurrent_Time() {
        Calendar mCalendar = Calendar.getInstance();
        int iMinute = mCalendar.get(Calendar.MINUTE);
        int iHour = mCalendar.get(Calendar.HOUR_OF_DAY);

        String myFormatedTime = "";
        if (iHour < 10) {
            myFormatedTime += "0" + iHour;
        } else {
            myFormatedTime += "" + iHour;
        }

        if (iMinute < 10) {
            myFormatedTime += ":" + "0" + iMinute;
        } else {
            myFormatedTime += ":" + iMinute;
        }

        return myFormatedTime;
    }


    /***************************************************************************************************************************************
     /***   BACKGROUND WORKER THREAD WHICH LOADS THE TASK STEPS *****************************************************************************
     /***************************************************************************************************************************************/

    class BackgroundWorker implements Runnable {
        /**
         * The loop body clears ThreadsRunning at its end, so each worker makes exactly one pass
         * unless another start sets the flag again in between.
         */
        public void run() {
            while (ThreadsRunning) {
                try {

                    try{CompanyId = dbm.getUser().getCompanyId();UserId = dbm.getUserId();}
                    catch(Exception ex){CompanyId = "00000000-0000-0000-0000-000000000000"; UserId = "00000000-0000-0000-0000-000000000000";}

                    //GET THE WORK LIST
                    if (WorklistId.equalsIgnoreCase("NEW")) {
                        AlreadyComplete = false;
                    } else {
                        List<WorkList> lstCheckCompleted = wdbm.getSpecificWorkList(WorklistId);
                        if (lstCheckCompleted.get(0).getcompleted().equalsIgnoreCase("true")) {
                            AlreadyComplete = true;
                        } else {
                            AlreadyComplete = false;
                        }
                    }

                    // The steps are read on this worker thread; both this field and
                    // AlreadyComplete are then read by the runnable posted to the main thread.
                    lstTaskSteps = wdbm.getallWorklistSteps(WorklistId);

                    // All view changes are posted through the handler because they must run on the
                    // main thread, not on this worker.
                    hand.post(new Runnable() {
                        public void run() {
                            // A null step list only raises a toast; the buttons below are still
                            // set, and the spinner is still hidden.
                            if (lstTaskSteps != null) {
                                TaskStepArrayAdapter adapter = new TaskStepArrayAdapter(TaskStepActivity.this, lstTaskSteps, TaskStepActivity.this, AlreadyComplete);
                                lvExplore.setAdapter(adapter);
                            } else {
                                Toast.makeText(getApplicationContext(), "Check Your Internet Connection and Retry...", Toast.LENGTH_LONG).show();
                            }

                            // A completed worklist hides add and save, and relabels the complete
                            // button, whose click listener then leaves the worklist as it is.
                            if (AlreadyComplete) {
                                btnAddEmployee.setVisibility(View.INVISIBLE);
                                btnSaveTask.setVisibility(View.INVISIBLE);
                                bntComplete.setVisibility(View.VISIBLE);
                                bntComplete.setText("Download Report");

                            } else {
                                btnAddEmployee.setVisibility(View.VISIBLE);
                                btnSaveTask.setVisibility(View.VISIBLE);
                                bntComplete.setVisibility(View.VISIBLE);
                                bntComplete.setText("Complete");
                            }

                            pbCircular.setVisibility(View.INVISIBLE);
                        }
                    });
                } catch (final Exception ex) {
                    // On any failure, the spinner is hidden and a toast shows the worklist id
                    // together with the exception.
                    hand.post(new Runnable() {
                        public void run() {
                            pbCircular.setVisibility(View.INVISIBLE);
                            Toast.makeText(getApplicationContext(), WorklistId + "Error: " + ex.toString(), Toast.LENGTH_LONG).show();
                        }
                    });
                }
                // Ends the loop after this single pass and drops the thread reference; a later
                // start has to set the flag again.
                ThreadsRunning = false;
                trdMyThread = null;
            }
        }
    }
}
