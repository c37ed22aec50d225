/*
 * Browses a folder tree of safety documents kept in the local database, one folder level per
 * activity instance, and lets the user open, edit, add or download entries. Moving to another
 * level restarts this activity with a folder id and name in the intent extras and finishes the
 * current one; the id -1 marks the top level and 0 the combined list of every folder's documents.
 * A worker thread built on the activity's own run() can first sync folders online, then
 * Fetch_Setup_Folders rebuilds the entry list and its two-cell display rows, and the results reach
 * the views through one Handler on the UI thread. Separate threads refresh the lists after a
 * folder edit and download a document's first revision, which is written to app storage and handed
 * to a viewer app.
 */
package com.ixbefen.safety;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnotro.osha.R;
import com.ixbefen.admin.CustomDialogClass;
import com.ixbefen.admin.DocOpsDialogClass;
import com.ixbefen.admin.FoldersDialogClass;
import com.ixbefen.helpers.MediaHelper;
import com.ixbefen.helpers.SOAPService;
import com.ixbefen.helpers.SyncService;
import com.ixbefen.helpers.api.apimodels.ATKFolder;
import com.ixbefen.helpers.api.apimodels.Company;
import com.ixbefen.helpers.api.apimodels.HSEDocument;
import com.ixbefen.helpers.api.apimodels.HSEDocumentRevision;
import com.ixbefen.helpers.arrayadapters.FoldersArrayAdapter;
import com.ixbefen.helpers.database.CompanyDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.models.ATKFolder_Display;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is itself the Runnable for WorkerThread; each load wraps this object in a new
 * Thread.
 */
public class MyDocumentsActivity extends Activity implements Runnable {

    // Data
    private final DataBaseManager dbm = new DataBaseManager();
    /**
     * Built in onCreate over dbm's open database, so it can only be used after dbm.initialize()
     * has run.
     */
    private CompanyDatabaseManager companydbm;

    // Buttons and Controls
    private Spinner spnSite;
    private EditText edSearchString;
    private ProgressBar pbCircular;
    private ListView lvDocuments;
    private TextView tvNoFolders;
    private TextView textViewName1;
    private Button btnAddFolder;
    private Button btnAddDocument;
    private Button btnFilter;
    private SwipeRefreshLayout pullToRefresh;

    // Objects
    private List<Company> lstChildren;
    /**
     * Rows shown by lvDocuments, two entries per row; Fetch_Setup_Folders writes it on a worker
     * thread, and runnables posted to the UI thread read it.
     */
    private List<ATKFolder_Display> lstFolderDisplay;
    /**
     * Flat entry list behind lstFolderDisplay: entries 2n and 2n+1 are the left and right cells of
     * row n, which is how Handle_FolderClickEvent turns a row index into an entry.
     */
    private List<ATKFolder> atkFolders;
    // Threading Stuffs
    private final Handler handle = new Handler();
    private Thread WorkerThread = null;
    /**
     * Loop flag for run(). It is set true before each start and cleared at the end of the loop
     * body, so each started thread loads once.
     */
    private boolean ThreadsRunning = false;
    //
    private Thread UploadingFolderChanges_Thread = null;
    private boolean UploadingFolderChanges = false;
    //
    private Thread Download_Thread = null;
    private boolean DownloadingDocRunning = false;

    // Others
    private int CompanyId;
    /**
     * Company whose document count feeds the "-All-" entry: the chosen spinner site, or the user's
     * own company when there are no child companies. It is -1 if the selection lookup fails.
     */
    private int strSelectedCompanyId;
    /**
     * Current level: -1 is the top level, 0 is the all-documents list, and any other value is a
     * folder id from the database.
     */
    private int Parent_ATKFolderId;
    private String Parent_ATKFolderName;
    /**
     * Set by Handle_DocumentDecision before Download_Class starts, which reads it on its own
     * thread.
     */
    private int Selected_HSEDocumentId;

    // Booleans
    private boolean GoOnline = false;
    private String Selected_DocumentFilter = "";
    /**
     * Read by Upload_FolderChanges, whose failure dialog appears unless this equals TRUE, ignoring
     * case.
     */
    private String Update_Folder_Result = "";
    /**
     * The folder passed to Handle_FolderEdits, kept for the upload thread.
     */
    private ATKFolder CurrentEdit = null;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Open and set layout
        setContentView(R.layout.activity_my_documents);
        // Initialize database variables
        dbm.setContext(getApplicationContext());
        // initialize() must come before getTheDatabase() below and before every dbm query in
        // SetupDisplay and the worker threads.
        dbm.initialize();
        companydbm = new CompanyDatabaseManager(dbm.getTheDatabase());
        // Instantiate objects and setup controls
        SetupDisplay();
    }

    /**
     * Binds views and handlers, fills the site spinner, reads the level id and name from the
     * intent, then starts the first load. The load must come last because run() reads
     * Parent_ATKFolderId and strSelectedCompanyId, which are set above it.
     */
    public void SetupDisplay(){

        spnSite = (Spinner) findViewById(R.id.spnSite);
        edSearchString = (EditText) findViewById(R.id.edSearchString);
        btnFilter = (Button) findViewById(R.id.btnFilter);
        lvDocuments = (ListView) findViewById(R.id.lvDocuments);
        pullToRefresh = (SwipeRefreshLayout)findViewById(R.id.pullToRefresh);
        btnAddDocument = (Button) findViewById(R.id.btnAddDocuments);
        btnAddFolder = (Button) findViewById(R.id.btnAddFolder);
        pbCircular = (ProgressBar) findViewById(R.id.pbCircular);
        // Hidden at first; it is made visible just before each worker start and hidden again by
        // posted UI code.
        pbCircular.setVisibility(View.INVISIBLE);
        TableRow tblSites = (TableRow) findViewById(R.id.tblSites);
        tvNoFolders = (TextView) findViewById(R.id.tvNoFolders);
        TextView ftb = (TextView) findViewById(R.id.textViewName);
        textViewName1 = (TextView) findViewById(R.id.textViewName1);
        // Tapping this label restarts the activity with the extras below and finishes this
        // instance, so the current level is not left on the back stack.
        textViewName1.setOnClickListener(view -> {
            Intent nextIntent = new Intent(MyDocumentsActivity.this, MyDocumentsActivity.class);
            Bundle nextBundle = new Bundle();
            nextBundle.putString("Parent_ATKFolderId", "00000000-0000-0000-0000-000000000000");
            nextBundle.putString("Parent_ATKFolderName", "Folders");
            nextIntent.putExtras(nextBundle);
            startActivity(nextIntent);
            finish();
        });
        // Clears the swipe indicator at once and shows pbCircular instead. It also turns on
        // GoOnline, which nothing in this class turns off, so this load and every later load of
        // this instance sync with the server first.
        pullToRefresh.setOnRefreshListener(() -> {
            pullToRefresh.setRefreshing(false);
            GoOnline = true;
            pbCircular.setVisibility(View.VISIBLE);
            ThreadsRunning = true;
            WorkerThread = new Thread(MyDocumentsActivity.this);
            WorkerThread.start();
        });
        // Check if Company has children. If yes load to spinner.
        CompanyId = dbm.getUser().getcompanyID();
        lstChildren = companydbm.GetChildCompanies();
        // With no child companies the site row is hidden and the user's own company is used.
        // Otherwise a "Head Office" entry with that company id is put at index 0, so spinner
        // position i maps to lstChildren index i.
        if (lstChildren.size() == 0) {
            tblSites.setVisibility(View.GONE);
            strSelectedCompanyId = CompanyId;
        } else {
            Company me = new Company();
            me.setname("Head Office");
            me.setcompanyID(CompanyId);
            lstChildren.add(0, me);
            //
            List<String> items = new ArrayList<String>();
            // Copies the names in order; for example, children [North, South] give items [Head
            // Office, North, South].
            int i = 0;
            while (i < lstChildren.size()) {
                items.add(lstChildren.get(i).getname());
                i++; // Next record
            }
            //
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_dropdown_item, items);
            spnSite.setAdapter(adapter);
            // A freshly set non-empty adapter selects position 0, so the starting company is Head
            // Office, the user's own company.
            strSelectedCompanyId = lstChildren.get(spnSite.getSelectedItemPosition()).getcompanyID();
        }
        //
        // Handle spinner onItemSelected
        // OnItemSelected Event Handler for Sites /Company
        spnSite.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            public void onItemSelected(android.widget.AdapterView<?> arg0,
                                       android.view.View arg1, int index, long arg3) {
                try {
                    // Every site change reloads the list for the new company in a fresh worker
                    // thread.
                    strSelectedCompanyId = lstChildren.get(index).getcompanyID();
                    //
                    pbCircular.setVisibility(View.VISIBLE);
                    ThreadsRunning = true;
                    WorkerThread = new Thread(MyDocumentsActivity.this);
                    WorkerThread.start();
                } catch (Exception w) {
                    // An index outside lstChildren lands here and marks the selection as -1
                    // without starting a reload.
                    strSelectedCompanyId = -1;
                }
            }

            public void onNothingSelected(android.widget.AdapterView<?> arg0) {
            }
        });

        btnAddDocument.setOnClickListener(view -> {
            // Adding works only below the top level; at -1 the tap does nothing, and run()
            // disables this button at level 0.
            if (Parent_ATKFolderId != -1) {
                Intent nextIntent = new Intent(MyDocumentsActivity.this, AddDocumentActivity.class);
                Bundle nextBundle = new Bundle();
                // "NEW" goes to AddDocumentActivity in place of the numeric id that
                // Handle_DocumentDecision sends for editing.
                nextBundle.putString("HSEDocumentId", "NEW");
                nextBundle.putString("ATKFolderId", String.valueOf(Parent_ATKFolderId));
                nextBundle.putString("ATKFolderName", Parent_ATKFolderName);
                nextIntent.putExtras(nextBundle);
                startActivity(nextIntent);
            }
        });

        btnAddFolder.setOnClickListener(view -> {
            if (Parent_ATKFolderId != -1) {
                ATKFolder foldeNew = new ATKFolder();
                // The new folder gets id -1 before the dialog opens; existing folders reach the
                // same dialog from Handle_FolderClickEvent carrying their own ids.
                foldeNew.setatkFolderID(-1);

                FoldersDialogClass fdc = new FoldersDialogClass(MyDocumentsActivity.this, foldeNew);
                fdc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                fdc.show();
            }
        });

        try {
            Bundle nextBundle = getIntent().getExtras();
            // A missing bundle, a missing key or a non-numeric id throws into the catch, which
            // falls back to the top level. A numeric -1 or 0 keeps its id but gets a fixed title
            // instead of the name that was passed.
            Parent_ATKFolderId = Integer.parseInt(nextBundle.getString("Parent_ATKFolderId"));
            Parent_ATKFolderName = nextBundle.getString("Parent_ATKFolderName");
            //
            if (Parent_ATKFolderId == -1) {
                Parent_ATKFolderName = "Folders";
            } else if (Parent_ATKFolderId == 0) {
                Parent_ATKFolderName = "All Documents";
            }
        } catch (Exception t) {
            Parent_ATKFolderId = -1;
            Parent_ATKFolderName = "Folders";
        }
        // For example, level 0 shows "- All Documents -".
        ftb.setText("- " + Parent_ATKFolderName + " -");
        // Prepare and Start worker Thread
        pbCircular.setVisibility(View.VISIBLE);
        // Started last so the thread sees the level and company set above.
        ThreadsRunning = true;
        WorkerThread = new Thread(MyDocumentsActivity.this);
        WorkerThread.start();


    }

    // Handle Actions
    public void onBackPressed() {
        try {
            // At the top level (-1) Back leaves the screen, from All Documents (0) it reopens the
            // top level; otherwise it reopens this screen on the parent folder found in the database.
            if (Parent_ATKFolderId == -1) {
                finish();
            } else if (Parent_ATKFolderId == 0) {
                Intent nextIntent = new Intent(MyDocumentsActivity.this, MyDocumentsActivity.class);
                Bundle nextBundle = new Bundle();
                nextBundle.putString("Parent_ATKFolderId", "00000000-0000-0000-0000-000000000000");
                nextBundle.putString("Parent_ATKFolderName", "Folders");
                nextIntent.putExtras(nextBundle);
                startActivity(nextIntent);
                finish();
            } else {
                // The parent id comes from getParentFolderId for the current folder, and the title
                // from getParentFolderName of that id. Any lookup exception falls to the catch,
                // which simply closes the screen.
                int PId = dbm.getParentFolderId(Parent_ATKFolderId);
                String Pname = dbm.getParentFolderName(PId);
                //
                Intent nextIntent = new Intent(MyDocumentsActivity.this, MyDocumentsActivity.class);
                Bundle nextBundle = new Bundle();
                nextBundle.putString("Parent_ATKFolderId", String.valueOf(PId));
                nextBundle.putString("Parent_ATKFolderName", Pname);
                nextIntent.putExtras(nextBundle);
                startActivity(nextIntent);
                finish();
            }
        } catch (Exception e) {
            finish();
        }
    }

    // Folder Actions
    public void Handle_FolderClickEvent(String clickEvent, int index, boolean isEditable, String docFilter){
        // clickEvent "1" means the left cell (entry index*2) and any other value the right cell
        // (index*2+1); for example, row 1's right cell is entry 3. Editable non-document clicks
        // open the folder dialog, non-editable document clicks open document options, and other
        // non-editable clicks open the chosen level. Errors such as an index past atkFolders end
        // the click silently.
        try {
            if(isEditable){
                if(!docFilter.equalsIgnoreCase("DOCUMENT")) {
                    if(clickEvent.equalsIgnoreCase("1")){
                        FoldersDialogClass fdc = new FoldersDialogClass(MyDocumentsActivity.this, atkFolders.get(index * 2));
                        fdc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        fdc.show();
                    } else {
                        FoldersDialogClass fdc = new FoldersDialogClass(MyDocumentsActivity.this, atkFolders.get((index * 2) + 1));
                        fdc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        fdc.show();
                    }
                }
            } else {
                // For document entries, the value passed as ATKFolderId is the document id that
                // Fetch_Setup_Folders stored in the entry's folder id.
                if(docFilter.equalsIgnoreCase("DOCUMENT")){
                    // Open a contextual dialog with the document options
                    String ATKFolderId = clickEvent.equalsIgnoreCase("1") ? String.valueOf(atkFolders.get(index * 2).getatkFolderID()) : String.valueOf(atkFolders.get((index * 2) + 1).getatkFolderID());
                    //
                    DocOpsDialogClass mdc = new DocOpsDialogClass(MyDocumentsActivity.this, ATKFolderId);
                    mdc.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    mdc.show();
                } else {
                    if(clickEvent.equalsIgnoreCase("1")){
                        // At the top level, row 0's left cell is the "-All-" entry. Only that
                        // cell, with Parent_ATKFolderId -1, goes to level 0; every other left cell
                        // opens its own entry id as the new level.
                        if(index > 0){
                            Intent nextIntent = new Intent(MyDocumentsActivity.this, MyDocumentsActivity.class);
                            Bundle nextBundle = new Bundle();
                            nextBundle.putString("Parent_ATKFolderId", String.valueOf(atkFolders.get(index * 2).getatkFolderID()));
                            nextBundle.putString("Parent_ATKFolderName", atkFolders.get(index * 2).getatkFileName());
                            nextIntent.putExtras(nextBundle);
                            startActivity(nextIntent);
                            finish();
                        } else if (Parent_ATKFolderId != -1) {
                            Intent nextIntent = new Intent(MyDocumentsActivity.this, MyDocumentsActivity.class);
                            Bundle nextBundle = new Bundle();
                            nextBundle.putString("Parent_ATKFolderId", String.valueOf(atkFolders.get(index * 2).getatkFolderID()));
                            nextBundle.putString("Parent_ATKFolderName", atkFolders.get(index * 2).getatkFileName());
                            nextIntent.putExtras(nextBundle);
                            startActivity(nextIntent);
                            finish();
                        } else {
                            Intent nextIntent = new Intent(MyDocumentsActivity.this, MyDocumentsActivity.class);
                            Bundle nextBundle = new Bundle();
                            nextBundle.putString("Parent_ATKFolderId", "0");
                            nextBundle.putString("Parent_ATKFolderName", "-All-");
                            nextIntent.putExtras(nextBundle);
                            startActivity(nextIntent);
                            finish();
                        }
                    } else {
                        Intent nextIntent = new Intent(MyDocumentsActivity.this, MyDocumentsActivity.class);
                        Bundle nextBundle = new Bundle();
                        nextBundle.putString("Parent_ATKFolderId", String.valueOf(atkFolders.get((index * 2) + 1).getatkFolderID()));
                        nextBundle.putString("Parent_ATKFolderName", atkFolders.get((index * 2) + 1).getatkFileName());
                        nextIntent.putExtras(nextBundle);
                        startActivity(nextIntent);
                        finish();
                    }
                }
            }
        } catch (Exception s) {
            // Swallowing errors from this button;
        }
    }

    /**
     * Stores the edited folder and starts Upload_FolderChanges, which reloads the lists and
     * reports failure based on Update_Folder_Result.
     */
    public void Handle_FolderEdits(ATKFolder currentLine){
        try{
            // Prepare and Start worker Thread
            CurrentEdit = currentLine;
            // Start upload worker thread
            UploadingFolderChanges = true;
            UploadingFolderChanges_Thread = new Thread(new Upload_FolderChanges());
            UploadingFolderChanges_Thread.start();
        } catch (Exception e) {
        }
    }

    // Document Events Handling
    public void Handle_DocumentDecision(int HSEDocumentId, String decision){
        //Edit file metadata
        if(decision.equalsIgnoreCase("EDIT")){
            // EDIT opens AddDocumentActivity with the document's id and this level as its folder.
            // Decisions other than EDIT and DOWNLOAD change nothing here.
            Intent nextIntent = new Intent(MyDocumentsActivity.this, AddDocumentActivity.class);
            Bundle nextBundle = new Bundle();
            nextBundle.putString("HSEDocumentId", String.valueOf(HSEDocumentId));
            nextBundle.putString("ATKFolderId", String.valueOf(Parent_ATKFolderId));
            nextBundle.putString("ATKFolderName", Parent_ATKFolderName);
            nextIntent.putExtras(nextBundle);
            startActivity(nextIntent);
        } else if (decision.equalsIgnoreCase("DOWNLOAD")){
            //Download Latest File Revision
            Selected_HSEDocumentId = HSEDocumentId;
            // The id is stored before the thread starts so that Download_Class reads the chosen
            // document.
            DownloadingDocRunning = true;
            Download_Thread = new Thread(new Download_Class());
            Download_Thread.start();
        } else if (decision.equalsIgnoreCase("REVISIONS")){
        }
    }


    // Handle Background Tasks
    public void run() {
        // The loop body runs once per start because the flag is cleared at its end: an optional
        // sync, then Fetch_Setup_Folders on this thread, then one posted runnable that updates the
        // views. An exception from the sync or the fetch skips that update and posts an error
        // dialog instead, leaving pbCircular visible.
        while (ThreadsRunning) {
            try {
                // Calling to the Web to sync data - if Slide to refresh is pulled down open up the GoOnline mode
                if (GoOnline) {
                    SyncService myService = new SyncService(getApplicationContext());
                    myService.SyncATKFolders();
                }
                // Refresh Source objects
                Fetch_Setup_Folders();
                //
                handle.post(() -> {
                    pbCircular.setVisibility(View.INVISIBLE);
                    // Display Folders
                    if (lstFolderDisplay != null) {
                        // An empty list shows tvNoFolders and keeps the previous adapter. A null
                        // list, before any successful fetch, changes neither.
                        if (lstFolderDisplay.size() == 0) {
                            tvNoFolders.setVisibility(View.VISIBLE);
                        } else {
                            tvNoFolders.setVisibility(View.INVISIBLE);
                            //
                            FoldersArrayAdapter adapter = new FoldersArrayAdapter(MyDocumentsActivity.this, lstFolderDisplay);
                            lvDocuments.setAdapter(adapter);
                        }
                    }
                    // Button Appearance
                    if (Parent_ATKFolderId == 0) {
                        btnAddDocument.setBackgroundResource(R.drawable.atkbutton_gray);
                        btnAddDocument.setEnabled(false);
                        btnAddFolder.setBackgroundResource(R.drawable.atkbutton_gray);
                        btnAddFolder.setEnabled(false);
                    } else {
                        btnAddDocument.setBackgroundResource(R.drawable.atkbutton_yellow);
                        btnAddDocument.setEnabled(true);
                        btnAddFolder.setBackgroundResource(R.drawable.atkbutton_yellow);
                        btnAddFolder.setEnabled(true);
                    }
                });
            } catch (Exception e) {
                handle.post(() -> {
                    CustomDialogClass cdd = new CustomDialogClass(MyDocumentsActivity.this, "Error Report", "Poor connectivity, Please Try Again." + Selected_HSEDocumentId);
                    cdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    cdd.show();
                });
            }
            // Clearing the flag here ends the loop; the next trigger sets it true again and starts
            // a new Thread.
            ThreadsRunning = false;
            WorkerThread = null;
        }
    }

    /**
     * Fills atkFolders with this level's entries, the folders first and then the documents filed
     * here, and pairs them into the two-cell rows of lstFolderDisplay, so entry 2n is the left cell
     * of row n as Handle_FolderClickEvent reads it. At the top level the first entry is "-All-",
     * the cell Handle_FolderClickEvent sends to "-All-" (0), which lists every folder's documents and
     * no folders; a document entry carries the document id
     * and its file type (".pdf" …), which marks it as a document.
     */
    public void Fetch_Setup_Folders(){
        // The lists are built locally and assigned to the fields only at the end, so neither field
        // ever holds a partly filled list.
        List<ATKFolder> entries = new ArrayList<>();
        if (Parent_ATKFolderId == -1) {
            ATKFolder all = new ATKFolder();
            all.setatkFolderID(-1);
            all.setatkFileName("-All-");
            all.setbackgroundColor("Yellow");
            all.setdocumentCount(dbm.getDocumentCount(-1, strSelectedCompanyId));
            entries.add(all);
        }
        // Documents filed directly under the current id are collected first; at level 0 the loop
        // below adds every folder's documents to this same list.
        List<HSEDocument> documents = dbm.getHSEDocumentsInFolder(Parent_ATKFolderId);
        // A folder is kept only when its parent equals the current level, with the top level (-1)
        // matching parent 0; at level 0 no folders are kept. For example, at the top level,
        // folders A and B with parent 0 plus one document give the entries [-All-, A, B, doc].
        for (ATKFolder folder : dbm.getDistinctATKFolders()) {
            if (Parent_ATKFolderId == 0) documents.addAll(dbm.getHSEDocumentsInFolder(folder.getatkFolderID()));
            else if (folder.getparentATKFolderID() == (Parent_ATKFolderId == -1 ? 0 : Parent_ATKFolderId)) entries.add(folder);
        }
        for (HSEDocument document : documents) {
            List<HSEDocumentRevision> revisions = dbm.getHSEDocumentRevisions(document.gethseDocumentID());
            // Only the first revision's file URL is used; a document with no revisions gets no
            // extension.
            String file = revisions.size() > 0 ? revisions.get(0).getfileURL() : "";
            ATKFolder entry = new ATKFolder();
            entry.setatkFolderID(document.gethseDocumentID());
            entry.setatkFileName(document.getdocumentName());
            // The extension is stored in backgroundColor: "reports/audit.pdf" gives ".pdf", and a
            // name without a dot gives ".".
            entry.setbackgroundColor(file.contains(".") ? file.substring(file.lastIndexOf('.')) : ".");
            entries.add(entry);
        }
        List<ATKFolder_Display> rows = new ArrayList<>();
        // Entries pair up in order; with the four entries above, row 0 is (-All-, A) and row 1 is
        // (B, doc). An odd count leaves the last row's right cell as empty strings.
        for (int i = 0; i < entries.size(); i += 2) {
            ATKFolder left = entries.get(i);
            ATKFolder right = i + 1 < entries.size() ? entries.get(i + 1) : null;
            ATKFolder_Display row = new ATKFolder_Display();
            row.SetATKFolderId_1(String.valueOf(left.getatkFolderID()));
            row.SetATK_FileName_1(left.getatkFileName());
            row.SetBackgroundColor_1(left.getbackgroundColor());
            row.SetDocument_Count_1(String.valueOf(left.getdocumentCount()));
            row.SetTasks_Count_1(String.valueOf(left.gettasksCount()));
            row.SetATKFolderId_2(right == null ? "" : String.valueOf(right.getatkFolderID()));
            row.SetATK_FileName_2(right == null ? "" : right.getatkFileName());
            row.SetBackgroundColor_2(right == null ? "" : right.getbackgroundColor());
            row.SetDocument_Count_2(right == null ? "" : String.valueOf(right.getdocumentCount()));
            row.SetTasks_Count_2(right == null ? "" : String.valueOf(right.gettasksCount()));
            rows.add(row);
        }
        atkFolders = entries;
        lstFolderDisplay = rows;
    }

    //Uploading Folder Changes in a Thread
    class Upload_FolderChanges implements Runnable {
        /**
         * Runs once per start, like run(). It disables the controls through a posted runnable,
         * reloads the lists on this thread, then posts a runnable that sets tvNoFolders, reports
         * failure and re-enables the controls. Posted runnables run in order on the UI thread, so
         * the disable step always runs before the re-enable step.
         */
        public void run() {
            while(UploadingFolderChanges){
                // Disable form elements while working
                handle.post(() -> {
                    spnSite.setEnabled(false);
                    edSearchString.setEnabled(false);
                    btnFilter.setEnabled(false);
                    lvDocuments.setEnabled(false);
                    pullToRefresh.setEnabled(false);
                    btnAddDocument.setEnabled(false);
                    pbCircular.setVisibility(View.VISIBLE);
                });
                // Refresh folder lists
                Fetch_Setup_Folders();
                // Refresh folder view and turn form elements back on
                handle.post(() -> {
                    // The adapter is set only in run(), so here only tvNoFolders reflects the
                    // reloaded lists.
                    if (lstFolderDisplay.size() == 0) {
                        tvNoFolders.setVisibility(View.VISIBLE);
                    } else {
                        tvNoFolders.setVisibility(View.INVISIBLE);
                    }
                    //
                    if(!Update_Folder_Result.equalsIgnoreCase("TRUE")){
                        CustomDialogClass cdd = new CustomDialogClass(MyDocumentsActivity.this, "Error Report", "Updating Folder Failed. Please Retry.");
                        cdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        cdd.show();
                    }
                    spnSite.setEnabled(true);
                    edSearchString.setEnabled(true);
                    btnFilter.setEnabled(true);
                    lvDocuments.setEnabled(true);
                    pullToRefresh.setEnabled(true);
                    btnAddDocument.setEnabled(true);
                    pbCircular.setVisibility(View.INVISIBLE);
                });
                // Clearing the flag ends the loop after one pass.
                UploadingFolderChanges = false;
                UploadingFolderChanges_Thread = null;
            }
        }
    }

    //Download Worker Thread
    class Download_Class implements Runnable {
        /**
         * Runs once per start. It takes the document's first revision and downloads its file as
         * base64 on this thread, then decodes, writes and opens the file in a runnable on the UI
         * thread. A missing revision or a failed download reaches the outer catch and shows an
         * error dialog; failures while writing or opening show a toast.
         */
        public void run() {
            while(DownloadingDocRunning){
                try{
                    // Retrieve HSEDocument File Using the method
                    HSEDocumentRevision selectedRevision = dbm.getHSEDocumentRevisions(Selected_HSEDocumentId).get(0);
                    String theEncodedString = new SOAPService().DownloadFileBase64(selectedRevision.getfileURL());
                    handle.post(() -> {
                        try {
                            File filePath = new File(getFilesDir(), "external_files");
                            filePath.mkdir(); //creating a directory for file to be stored.
                            // The file URL is used as a relative path inside external_files, and
                            // getUriForFile below throws unless the provider's configured paths
                            // cover that directory.
                            File mypath = new File(filePath.getPath(), selectedRevision.getfileURL());
                            String basePath = filePath.getCanonicalPath() + File.separator;
                            // The resolved path must start with the directory plus a separator. A
                            // URL such as "../x.pdf" resolves outside it and throws, which ends in
                            // the toast.
                            if (!mypath.getCanonicalPath().startsWith(basePath)) {
                                throw new IOException("Invalid file name: " + selectedRevision.getfileURL());
                            }
                            // The stored path may hold folders (the file service's path), made here.
                            mypath.getParentFile().mkdirs();
                            //Store base64 to file
                            byte[] decodedString = Base64.decode(theEncodedString, Base64.DEFAULT);
                            // Overwrites any earlier file at this path.
                            FileOutputStream outputStream = new FileOutputStream(mypath);
                            outputStream.write(decodedString);
                            outputStream.flush();
                            outputStream.close();
                            //
                            Uri path = FileProvider.getUriForFile(MyDocumentsActivity.this.getApplicationContext(), "com.garnotro.osha.fileprovider", mypath);
                            String Extension = selectedRevision.getfileURL();
                            //
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // The MIME type is chosen by MediaHelper from the full file URL.
                            intent.setDataAndType(path, MediaHelper.getFileTypeFromFileName(Extension));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The read grant lets the viewer app open the content URI, and
                            // NO_HISTORY keeps the viewer out of the back stack once it is left.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivity(intent);
                        } catch (Exception s) {
                            Toast toast = Toast.makeText(MyDocumentsActivity.this.getApplicationContext(), ("ERROR: " + s), Toast.LENGTH_SHORT);
                            toast.show();
                        }
                        //
                        pbCircular.setVisibility(View.INVISIBLE);
                        // Runs after a success or a caught failure, restoring the progress bar and
                        // the filter button either way.
                        btnFilter.setEnabled(true);
                    });
                }catch(Exception e) {
                    // Copied into a final local so the posted lambda can use it.
                    final String errorText = e.toString();
                    handle.post(() -> {
                        CustomDialogClass cdd = new CustomDialogClass(MyDocumentsActivity.this, "Error Report", dbm.getAllHSEDocumentRevisions() + "No revision for selected file found." + errorText);
                        cdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        cdd.show();
                    });
                }
                // Clearing the flag ends the loop after one pass.
                DownloadingDocRunning = false;
                Download_Thread = null;
            }
        }
    }
}
