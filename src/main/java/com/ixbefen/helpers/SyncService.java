/*
 * Moves data between the device's local database and the remote services. Download methods fetch
 * lists through RestAPIManager and write them through table-specific managers, some after
 * rebuilding the target table. Upload methods read queued local records, send any signature or
 * media through SOAPService.uploadFile, post the record, and delete or mark the local row only on
 * a success reply. Every manager shares the one database handle from DataBaseManager, and
 * CompanyId scopes most server queries. SendTaskDataHome uploads tasks, then steps, then
 * attendance registers and assessments, so each stage sees server IDs set by the one before.
 */
package com.ixbefen.helpers;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Toast;

import com.ixbefen.helpers.api.RestAPIManager;
import com.ixbefen.helpers.api.apimodels.ATKFolder;
import com.ixbefen.helpers.api.apimodels.ATKTask;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.api.apimodels.AssetMovementLog;
import com.ixbefen.helpers.api.apimodels.AttendanceRegister;
import com.ixbefen.helpers.api.apimodels.Company;
import com.ixbefen.helpers.api.apimodels.Fault;
import com.ixbefen.helpers.api.apimodels.FaultComment;
import com.ixbefen.helpers.api.apimodels.FuelActivity;
import com.ixbefen.helpers.api.apimodels.FuelFill;
import com.ixbefen.helpers.api.apimodels.HSEDocument;
import com.ixbefen.helpers.api.apimodels.HSEDocumentRevision;
import com.ixbefen.helpers.api.apimodels.HarvestRecord;
import com.ixbefen.helpers.api.apimodels.Machine;
import com.ixbefen.helpers.api.apimodels.MiniRiskAssessment;
import com.ixbefen.helpers.api.apimodels.PPEIssueLog;
import com.ixbefen.helpers.api.apimodels.PartReplacement;
import com.ixbefen.helpers.api.apimodels.PurchaseOrder;
import com.ixbefen.helpers.api.apimodels.Report;
import com.ixbefen.helpers.api.apimodels.RequiredTraining;
import com.ixbefen.helpers.api.apimodels.SiteLocation;
import com.ixbefen.helpers.api.apimodels.TaskReviewQueue;
import com.ixbefen.helpers.api.apimodels.TaskStepMetaData;
import com.ixbefen.helpers.api.apimodels.TaskType;
import com.ixbefen.helpers.api.apimodels.TrainingRecord;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.helpers.api.apimodels.UserSetting;
import com.ixbefen.helpers.api.apimodels.WearCheckRecord;
import com.ixbefen.helpers.database.AlertDatabaseManager;
import com.ixbefen.helpers.database.CompanyDatabaseManager;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.DatabaseCreator;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;
import com.ixbefen.helpers.database.SafetyDatabaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.services.ATKSyncService;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class SyncService {
	/**
	 * Created inline so both constructors can give it a context and call initialize before any
	 * manager asks it for the database handle.
	 */
	private DataBaseManager dbm = new DataBaseManager();
	private SOAPService wsm;
	private AlertDatabaseManager adbm;
	private CompanyDatabaseManager companydbm;
	/**
	 * Static and reassigned by every constructor, so the static hasInternetAccess works only after
	 * at least one SyncService has been constructed; before that it is null.
	 */
	private static ConnectivityManager cm;
	private SafetyDatabaseManager sdbm;
	private MaintenanceDatabaseManager mdbm;
	private WorkListDataBaseManager wdbm;
	private UserDatabaseManager udbm;
	/**
	 * Company scope passed to most fetches and uploads, kept as text because the service calls
	 * here take string arguments.
	 */
	private String CompanyId = "";

	Context context;
	private RestAPIManager restAPIManager;

	SOAPService soapService;

	/**
	 * Reads the company id from the locally stored user, so a user row must already exist; the
	 * second constructor skips that lookup by taking the id from the caller.
	 */
	public SyncService(Context context)
	{
		this.context = context;
		dbm.setContext(context.getApplicationContext());
		// initialize runs before getTheDatabase because every manager built below wraps that same
		// handle.
		dbm.initialize();
		adbm=new AlertDatabaseManager(dbm.getTheDatabase());
		companydbm=new CompanyDatabaseManager(dbm.getTheDatabase());
		this.soapService = new SOAPService();
		this.sdbm = new SafetyDatabaseManager(dbm.getTheDatabase());
		this.mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());
		this.wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
		this.udbm= new UserDatabaseManager(dbm.getTheDatabase());
		cm=(ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		this.CompanyId= String.valueOf(dbm.getUser().getcompanyID());
		restAPIManager = new RestAPIManager();
	}
	/**
	 * Same setup as the first constructor, except the caller supplies the company scope and no
	 * stored user is read.
	 */
	public SyncService(Context context, String companyId)
	{
		this.context = context;
		dbm.setContext(context.getApplicationContext());
		dbm.initialize();
		adbm=new AlertDatabaseManager(dbm.getTheDatabase());
		companydbm=new CompanyDatabaseManager(dbm.getTheDatabase());
		this.soapService = new SOAPService();
		this.sdbm = new SafetyDatabaseManager(dbm.getTheDatabase());
		this.mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());
		this.wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
		this.udbm= new UserDatabaseManager(dbm.getTheDatabase());
		cm=(ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		this.CompanyId= companyId;
		restAPIManager = new RestAPIManager();
	}

	/**
	 * Returns the active network's subtype name when it is both connected and available; otherwise
	 * it returns NoConnectionFound when there is no active network, or DataOffUnavailable when one
	 * exists but is not usable. Manually_StartSync treats any other value as online.
	 */
	public static String hasInternetAccess()
	{
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo == null)
		{
			return "NoConnectionFound";
		}
		else
		{
			String name = netInfo.getSubtypeName();
			boolean isConnected = netInfo.isConnected();
			boolean isAvailable = netInfo.isAvailable();

			if ((isConnected == true) && (isAvailable == true))
			{
			return name;
			}
			else
			{
			   return "DataOffUnavailable";
			}
		}
	}

	//region Documents
	public String createUpdateHSEDocument(String hSEDocumentID, String documentName, String documentDescription, String referenceNumber, String serialNumber, String aTKFolderID, String lastReviewed, String reviewUserID, String reviewFrequency, String reviewInterval, String companyID, String addedByUserID) {
		// The string reply from RestAPIManager is returned unchanged for the caller to interpret.
		return restAPIManager.createUpdateHSEDocument(hSEDocumentID, documentName, documentDescription, referenceNumber, serialNumber, aTKFolderID, lastReviewed, reviewUserID, reviewFrequency, reviewInterval, companyID, addedByUserID);
	}
	public String CreateDocumentRevision(String hSEDocumentRevisionID, String hSEDocumentID, String documentName, String revisionNumber, String referenceNumber,String editedByUserID, String fileURL) {
		return restAPIManager.CreateDocumentRevision(hSEDocumentRevisionID, hSEDocumentID, documentName, revisionNumber, referenceNumber, editedByUserID, fileURL);
	}
	//endregion Documents

	public  boolean SyncATKFolders(){
		// Fetches folders, then documents (first argument -1), then revisions, inserting each
		// batch right after fetching it. Returns true only when all three inserts report the text
		// true. Any exception leaves success false, even if earlier batches were already written.
		boolean success=false;
		try{
			List<ATKFolder> allFolderList= restAPIManager.getATKFolders(CompanyId, "0");
			String addFolderList=dbm.insertATKFolders(allFolderList);
			List<HSEDocument> allDocumentList=restAPIManager.getHSEDocuments("-1",CompanyId);
			String addDocumentList=dbm.insertHSeDocuments(allDocumentList);
			List<HSEDocumentRevision> allDocumentRevisionList=restAPIManager.getHSEDocumentRevisions(CompanyId);
			String addDocumentRevisionList=dbm.insertHSEDocumentRevisions(allDocumentRevisionList);
			if(addFolderList.equalsIgnoreCase("true")&& addDocumentList.equalsIgnoreCase("true")&&addDocumentRevisionList.equalsIgnoreCase("true")
			)
			{
				success=true;
			}
		}catch (Exception e){
		}
		return success;
	}


	/**
	 * Compares each running service's class name with serviceClass's name; Integer.MAX_VALUE
	 * removes the count limit so every entry the platform reports is checked.
	 */
	private boolean isMyServiceRunning(Class<?> serviceClass, Activity theActivity) {
		ActivityManager manager = (ActivityManager) theActivity.getSystemService(Context.
				ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (serviceClass.getName().equals(service.service.getClassName())) {
				return true;
			}
		}
		return false;
	}
	//region taskreview
	public String insertTaskReviewRecord(String taskReviewQueueId,String userId,String signatureDataURL,String comments){
		return restAPIManager.insertTaskReviewRecord(taskReviewQueueId,userId,signatureDataURL,comments);
	}
	public String delegateTask(String taskID,String userId,String additionalInfo){
		return  restAPIManager.delegateTask(taskID,userId,additionalInfo);
	}

	//endregion taskreview
	//region General
	public void downloadTaskHistory(String externalLinkID,String taskDescription,String startDate,String endDate,String workListtable){
		// The target table is named by workListtable, so one fetch path can fill different local
		// history tables.
		List<ATKTask> myTaskHistoryList=restAPIManager.getTaskHistory(externalLinkID,taskDescription,startDate,endDate);
		wdbm.insertWorklistHistory(myTaskHistoryList,workListtable);
	}
	public String downloadFaultMedia(int faultID){
		return  restAPIManager.downloadFaultMedia(faultID);}
	public void downloadTaskReviewQueue(){
		// The queue table is rebuilt before the insert, so afterwards it holds only what this
		// fetch returned for the current user.
		List<TaskReviewQueue> reviewQueue=restAPIManager.getTaskReviews(dbm.getUserId());
		DatabaseCreator.rebuildTaskReviewQueue(dbm.getTheDatabase());
		wdbm.insertTaskReviewQueues(reviewQueue);
	}
	public String delegateFaultJobCard(String faultID,String companyID,String newUserID){
		return  restAPIManager.delegateFaultJobCard(faultID,companyID,newUserID);}
	public User signUpRequest(String firstname,String surname,String emailAddress,String mobileNumber,String password,String occupation,String companyName){
		return restAPIManager.signUpRequest(firstname,surname,emailAddress,mobileNumber,password,occupation,companyName);
	}
	//endregion General
	public List<Report> downloadReports(){return restAPIManager.getReports(CompanyId); }
	public String createHarvestRecord(HarvestRecord harvestRecord){
		return restAPIManager.createHarvestRecord(harvestRecord);
	}
	public String createUpdateSyncRecord(String syncRecordID, String userID, String syncType, String batteryLevel, String connectionType, String taskCount, String stepCount) {
		return restAPIManager.createUpdateSyncRecord(syncRecordID,userID,syncType,batteryLevel,connectionType,taskCount,stepCount);
	}


	public String createReport(String format,String reportName,String primaryKeyNames,String primaryKeyValues){
		// The Base64 report text from the SOAP service is returned directly; decoding and saving
		// are left to the caller.
		return  soapService.DownloadSSRSReportBase64(format, reportName, primaryKeyNames, primaryKeyValues);
	}
	public void Manually_StartSync(Activity theActivity,String interval){
		try
		{
		// ATKSyncService is started only when it is not already running and the network check
		// passes; interval reaches the service as the SynchType extra. Each blocked case shows a
		// long toast instead, and any exception is swallowed.
		if (!isMyServiceRunning(ATKSyncService.class,theActivity))
		{
			// This local cm shadows the static ConnectivityManager field and holds the status
			// string.
			String cm = SyncService.hasInternetAccess();
			if (!(cm.equalsIgnoreCase("NoConnectionFound")) && !(cm.equalsIgnoreCase("DataOffUnavailable")))
			{
				Intent restartService = new Intent(theActivity.getApplicationContext(),ATKSyncService.class);
				Bundle theBundle = new Bundle();
				theBundle.putString("SynchType", interval);
				restartService.putExtras(theBundle);
				restartService.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				theActivity.startService(restartService);
			}
			else
			{
			Toast.makeText(theActivity.getApplicationContext(),"ATK cannot access the Internet. Check your connectivity and try again.",Toast.LENGTH_LONG).show();
			}
		}
		else
		{
			Toast.makeText(theActivity.getApplicationContext(),"ATK is Already Updating. Please Wait.",Toast.LENGTH_LONG).show();
		}
		}
		catch(Exception ex)
		{
		}
	}
	public String insertUpdateUser(User theuser){
		return restAPIManager.updateUser(theuser);
	}

	public String deleteMasterMethod(String primaryKeyID, String tableName, String primaryKeyName) {
		return  restAPIManager.deleteMasterMethod(primaryKeyID,tableName,primaryKeyName);

	}
	public String updateFaultCategory(String faultID,String severity){
		return restAPIManager.updateFaultCategory(faultID,severity);
	}

	public String updatePurchaseOrder(PurchaseOrder po){
		// Numeric purchase order fields are turned into text with String.valueOf because the REST
		// call takes strings.
		return restAPIManager.updatePurchaseOrder(
				String.valueOf(po.getpurchaseOrderID()),
				String.valueOf(po.getinvoiceTotal()),
				po.getinvoiceMediaURL(),
				po.getinvoiceDate(),
				po.getcomments(),
				String.valueOf(po.getcompanyID())
		);
	}

	public List<ATKTask> getATKTasks(String userCompanyID, String selectedCompanyID, String taskTypeID, String userID, String startDate, String endDate, String searchString) {
		return restAPIManager.getATKTasks(userCompanyID,selectedCompanyID,taskTypeID,userID,startDate,endDate,searchString);
	}

	public void downloadPurchaseOrders(String startDate, String endDate) {
		// Company scope comes from this instance, while the date window comes from the caller.
		List<PurchaseOrder> purchaseOrders = restAPIManager.getPurchaseOrders(this.CompanyId, startDate, endDate);
		dbm.insertPurchaseOrders(purchaseOrders);
	}

	public User checkLoginCredentials(String username, String password){

		return restAPIManager.checkLoginCredentials(username, password);
	}

	public String syncMediaFileStep(ATKTaskStep currentStep)
    	{
		try{
			// mediaUrl is either upload-ready content or a local path; answer names the file under
			// files/external_files and is reused as the upload name.
			String path = currentStep.getmediaUrl();
			String dest = currentStep.getanswer();
			String result = "";
			// A path under the app's data directory means the media is still on the device, so the
			// file is read whole and its Base64 text replaces path, and uploadFile receives
			// content rather than a path.
			if (path.contains(this.context.getFilesDir().getParent()))
			{
				File sdCardDir = new File(this.context.getFilesDir(), "external_files");
				sdCardDir.mkdir();
				File cFile = new File(sdCardDir.getPath(), dest);
				InputStream iStream = Files.newInputStream(cFile.toPath());
				// The buffer is sized from the file length cast to int, so the whole file is held
				// in memory at once.
				byte[] inputData = new byte[(int) cFile.length()];
				int totalBytesRead = 0;
				int bytesRead = 0;
				// read may return fewer bytes than requested, so the loop keeps reading from the
				// current offset until the buffer is full or the stream ends; a 10-byte file read
				// as 6 then 4 bytes finishes after two passes.
				while(totalBytesRead < inputData.length)
				{
					bytesRead = iStream.read(inputData, totalBytesRead, inputData.length - totalBytesRead);
					//When all the data has been read
					if (bytesRead < 0)
					{
						break;
					}
					totalBytesRead += bytesRead;
				}
				iStream.close();
				path =  Base64.encodeToString(inputData, Base64.DEFAULT);
			}
			// Anything shorter than 20 characters counts as no media and returns an empty string
			// without uploading; the caller's failure markers do not match an empty string, so the
			// caller stores it as the step's media URL.
			if (path.length() < 20)
			{
				return "";
			}
			// Names shorter than 3 characters are replaced by a random UUID so the upload always
			// carries a name.
			if (dest.length() < 3)
			{
				dest = UUID.randomUUID().toString();
			}
			result = this.soapService.uploadFile(path, dest, this.CompanyId);
			return result;
		}
		catch(Exception ex)
		{
			// The Exception: prefix is one of the markers the upload callers check, so they treat
			// this reply as a failed upload.
			return ("Exception: " + ex);
		}
    	}

	public String downloadFuelInfo()
		{
		try {
            // Both lists are fetched before either insert, so an error while fetching activities
            // leaves the site locations unwritten as well; the caller receives success or the
            // exception text.
            List<SiteLocation> siteLocations=restAPIManager.getSiteLocation(CompanyId);
            List<FuelActivity> activities= restAPIManager.getFuelActivity(CompanyId);
            mdbm.insertSiteLocations(siteLocations);
            mdbm.insertFuelActivities(activities);
            return "success";
		} catch (Exception e) {
			return e.toString();
		}
		}

	/**
	 * Each task is written locally before it is acknowledged to the server as received.
	 */
	public void DownloadTasks()
	{
		try{
			// The whole loop sits in one try, so an exception on any task stops the tasks after
			// it.
			List<ATKTask> theTasks = restAPIManager.getMyTasks(dbm.getUserId());
			for (int x = 0; x < theTasks.size(); x++)
			{
				// Tasks flagged as deleted on the server are removed if they already exist
				// locally, and are never inserted.
				if (theTasks.get(x).getdeleted() == true)
				{
					if (wdbm.getSpecificWorkList(theTasks.get(x).getatkTaskID()).size() > 0)
					{
						wdbm.removeTask(theTasks.get(x).getatkTaskID());
					}
					// Deleted tasks are acknowledged whether or not a local copy existed.
					restAPIManager.setATKTaskReceived(String.valueOf(theTasks.get(x).getatkTaskID()));
					continue;
				}
				// A task whose insert does not return true is skipped without acknowledgement.
				if (!wdbm.insertATKTask(theTasks.get(x),false,false, dbm.getUser().getuserID()).equalsIgnoreCase("true"))
					continue;
				restAPIManager.setATKTaskReceived(String.valueOf(theTasks.get(x).getatkTaskID()));
			}
		}catch(Exception ex){}
	}

	public void SendTaskDataHome() {
		String userId = dbm.getUserId();
		try{
			String theResult = "";
			List<ATKTask> theTasks = wdbm.getATKTasksforSync();
			// A null outbox result is logged and ends the sync before any step, attendance or
			// assessment upload.
			if (theTasks==null){
				restAPIManager.InsertErrorMessage(this.CompanyId, userId, "Sync Update Task Failed", "Fetching Task Failed;", MediaHelper.getTheCurrentDateTime());
				return;
			}
			for (int x=0; x < theTasks.size(); x++) {
				try {
					// synchAction holds a boolean as text; true marks a task created on the
					// device, which is sent with id -1 so the server creates it instead of
					// updating by the local id.
					boolean newTask = Boolean.parseBoolean(theTasks.get(x).getsynchAction());
					String thetaskIDtoSend="-1";
					if (newTask){thetaskIDtoSend="-1";}else{thetaskIDtoSend=String.valueOf(theTasks.get(x).getatkTaskID());}
					theResult = restAPIManager.createUpdateTask(thetaskIDtoSend, String.valueOf(theTasks.get(x).gettaskTypeID()), theTasks.get(x).gettaskName(), theTasks.get(x).getdescription(), String.valueOf(theTasks.get(x).getuserID()), theTasks.get(x).getexternalLinkID(), String.valueOf(theTasks.get(x).getuserID()), String.valueOf(theTasks.get(x).getcomplete()), theTasks.get(x).getdateCompleted(), String.valueOf(theTasks.get(x).getstepCount()));
					try {
						// The reply must parse as an integer, taken as the server's task id; a
						// non-numeric reply throws, is logged, and leaves the local task queued
						// for the next sync.
						int ok = Integer.parseInt(theResult);
						wdbm.removeTask(theTasks.get(x).getatkTaskID());
						if(thetaskIDtoSend.equalsIgnoreCase("-1")){
							// For new tasks the local steps are re-pointed from the device-side id
							// to the server id before the step uploads further down this method.
							wdbm.updateWorkListStepsTaskId(theTasks.get(x).getatkTaskID(),ok);
						}
					} catch (Exception exx) {
						restAPIManager.InsertErrorMessage(this.CompanyId, userId, "Sync Task Failed", "Overall Method Failure" + theResult + ";", MediaHelper.getTheCurrentDateTime() );
					}
				} catch (Exception ex) {
					restAPIManager.InsertErrorMessage(this.CompanyId, userId, "Sync Task (TryCatch) Failed", "Overall Method Failure" + ex + ";", MediaHelper.getTheCurrentDateTime() );
				}
			}

			// The pass count is the queued count divided by 30 with integer division, and the loop
			// runs to that quotient plus one, so 65 queued steps give 65/30 = 2 and passes i = 0
			// to 3, four in all. Each pass re-reads the outbox, and steps that upload are deleted
			// locally, so later passes pick up what remains.
			int StepsSyncRequired = wdbm.getTextOnlyTaskStepOutbox() / 30;
			for (int i = 0; i <= StepsSyncRequired + 1; i++) {
				List<ATKTaskStep> theTaskSteps = wdbm.getATKTaskStepsOutboxTextOnly();
				this.uploadTaskStepsLogic(theTaskSteps, userId);
			}

			StepsSyncRequired = wdbm.getTaskStepOutboxChecklistImages() / 30;
			for (int i = 0; i <= StepsSyncRequired + 1; i++) {
				List<ATKTaskStep> theTaskSteps = wdbm.getATKTaskStepsOutboxChecklistImages();
				this.uploadTaskStepsLogic(theTaskSteps, userId);
			}

			// Here the pass count is the stuck-step count itself plus two, without the division by
			// 30.
			StepsSyncRequired = wdbm.getStuckStepCount();
			for (int i = 0; i <= StepsSyncRequired + 1; i++) {
				List<ATKTaskStep> theTaskSteps = wdbm.getATKTaskStepsOutboxMedia();
				this.uploadTaskStepsLogic(theTaskSteps, userId);
			}

			// Runs after every step pass so attendance and assessment rows already carry the
			// server step IDs set in uploadTaskStepsLogic.
			this.Upload_AttendanceRegister(userId);
			this.Upload_MiniRiskAssessments(userId);
		}catch (Exception ex){
			restAPIManager.InsertErrorMessage("Sync Tasks Method (Overall TryCatch)","TryCatch Failed: " + ex, this.CompanyId, "0", "ATKTaskStep");
		}
	}

	public void uploadTaskStepsLogic(List<ATKTaskStep> theTaskSteps, String userId){
		String theResult = "";
		String imageResult = "";
		for (int y = 0; y < theTaskSteps.size(); y++) {
			// Reset for each step so one step's failure does not block the next one.
			theResult = "";
			try {
				// Steps are sent only once their task is complete; the others stay in the outbox
				// untouched.
				if (wdbm.checkTaskComplete(theTaskSteps.get(y).getatkTaskID()) == true) {
					// Step type IDs 32, 2, 7, 9, 27 and 29, or any media URL under the app's data
					// directory, have their media uploaded first; the returned reference replaces
					// mediaUrl so the step record points at the uploaded copy.
					if (theTaskSteps.get(y).gettaskStepTypeID() == 32 || theTaskSteps.get(y).gettaskStepTypeID() == 2 || theTaskSteps.get(y).gettaskStepTypeID() == 7 || theTaskSteps.get(y).gettaskStepTypeID() == 9 || theTaskSteps.get(y).gettaskStepTypeID() == 27 || theTaskSteps.get(y).gettaskStepTypeID() == 29 || theTaskSteps.get(y).getmediaUrl().contains(this.context.getFilesDir().getParent())) {
						imageResult = syncMediaFileStep(theTaskSteps.get(y));
						// These markers match isUploadFailed; on a match theResult becomes Failed,
						// which skips the step insert below and keeps the step queued.
						if (imageResult.contains("FAILED") || imageResult.contains("Exception:") || imageResult.contains("System.AggregateException")) {
							restAPIManager.InsertErrorMessage(this.CompanyId, userId,"Sync Insert Media TaskStep", imageResult, MediaHelper.getTheCurrentDateTime() );
							theResult = "Failed";
						}
						else{theTaskSteps.get(y).setmediaUrl(imageResult);}
					}
					if (theResult.equalsIgnoreCase("")) {
						theResult=restAPIManager.createATKTaskStep(
							String.valueOf(theTaskSteps.get(y).getatkTaskID()),
							String.valueOf(theTaskSteps.get(y).gettaskStepTypeID()),
							String.valueOf(theTaskSteps.get(y).gettaskTypeStepID()),
							theTaskSteps.get(y).getname(),
							theTaskSteps.get(y).getdescription(),
							userId,
							String.valueOf(theTaskSteps.get(y).getlatitude()),
							String.valueOf(theTaskSteps.get(y).getlongitude()),
							theTaskSteps.get(y).getnotes(),
							String.valueOf(theTaskSteps.get(y).getcompleted()),
							theTaskSteps.get(y).getquestion(),
							theTaskSteps.get(y).getdateCompleted(),
							theTaskSteps.get(y).getstartDate(),
							theTaskSteps.get(y).getanswer(),
							theTaskSteps.get(y).getexpectedAnswer(),
							String.valueOf(theTaskSteps.get(y).getfailedStepAction()),
							String.valueOf(theTaskSteps.get(y).getpassStepOrder()),
							String.valueOf(theTaskSteps.get(y).getfailedStepOrder()),
							theTaskSteps.get(y).getmediaUrl(),
							String.valueOf(theTaskSteps.get(y).getstepOrder()));
						try {
							// The reply is read as the server step id, and any value of 0 or more
							// counts as success. Attendance registers and risk assessments are
							// re-pointed from the local step id to the server id before the local
							// step is deleted, so they still link to the step once the local row
							// is gone.
							int ok = Integer.parseInt(theResult);
							if (ok > -1) {
                            //Go through and adjust attendance registers foreign keys
							//Connect foreign key with existing mra's
                            wdbm.updateAttendanceRegisterStepID(ok, theTaskSteps.get(y).getatkTaskStepID());
                            wdbm.updateMiniRiskAssessmentStepID(ok, theTaskSteps.get(y).getatkTaskStepID());
                            wdbm.deleteATKTaskStepLocal(theTaskSteps.get(y).getatkTaskStepID());
                            }
                            else {
                            restAPIManager.InsertErrorMessage("Sync Insert Task Step", theResult, this.CompanyId, String.valueOf(theTaskSteps.get(y).getatkTaskID()), "ATKTaskStep");
                            }
                            } catch (Exception exx) {
                            // A non-numeric reply lands here and is logged like a negative id; the
                            // step stays local for a later pass.
                            restAPIManager.InsertErrorMessage("Sync Insert Task Step", theResult, this.CompanyId, String.valueOf(theTaskSteps.get(y).getatkTaskID()), "ATKTaskStep");
                            }
                        }
                    }
                }
            catch(Exception ex){
            restAPIManager.InsertErrorMessage("Sync Insert Task Step", "TryCatch Failed: " + ex, this.CompanyId, String.valueOf(theTaskSteps.get(y).getatkTaskID()), "ATKTaskStep");
        }
		}
	}

	public void Upload_AttendanceRegister(String userID) {
		try {
			String theResult = "";
			//uploads signatures
			List<AttendanceRegister> theAttendance=wdbm.getAttendanceRegisterForSync();
            if (theAttendance==null){
                restAPIManager.InsertErrorMessage(this.CompanyId, userID, "SQL - Insert Attendance Register Failed", "was null", MediaHelper.getTheCurrentDateTime() );
                return;
            }
			// Each record is sent with its own user and step IDs plus the syncing user's id. Only
			// a reply of true deletes the local row, and an exception for one record is swallowed
			// so the loop goes on.
			for (int a=0; a < theAttendance.size(); a++) {
				try {
                    theResult = restAPIManager.insertAttendanceRecord(
                            theAttendance.get(a).getsignatureDate(),
                            theAttendance.get(a).getsignatureUrl(),
                            String.valueOf(theAttendance.get(a).getuserID()),
                            String.valueOf(theAttendance.get(a).gettaskStepID()),
                            String.valueOf(userID));
                    boolean result = theResult.equalsIgnoreCase("true");
                    if (result==true){
                        wdbm.deleteAttendanceRegister(theAttendance.get(a).getattendanceRegisterID());
                    }
                    else{
                        restAPIManager.InsertErrorMessage(this.CompanyId, userID, "SQL - Insert Attendace Register Failed", theResult, MediaHelper.getTheCurrentDateTime() );
                    }
				} catch (Exception ex) {
				    }
			}
		}
		 catch (Exception ex) {
            restAPIManager.InsertErrorMessage("SQL - Insert Attendance Register TRY-CATCH", "TryCatch Failed: " + ex, this.CompanyId, "0", "AttendanceRegisters");
        }
	}

	public void Upload_MiniRiskAssessments(String userID){
        try {
            String theResult = "";
            List<MiniRiskAssessment> theMRA = wdbm.getMiniRiskAssessmentsForSync();
            if (theMRA == null) {
                restAPIManager.InsertErrorMessage("SQL - Insert Mini Risk Assessment", "NULL Returned from Cursor", this.CompanyId, "0", "AttendanceRegisters");
                return;
            }
            // Same pattern as the attendance upload: only a true reply deletes the local
            // assessment, and any other reply or exception is logged per record.
            for (int z = 0; z < theMRA.size(); z++) {
                try {
                    theResult = restAPIManager.insertMiniRiskAssessment(
                            theMRA.get(z).gettaskDescription(),
                            theMRA.get(z).getrisksHazards(),
                            theMRA.get(z).getcontrols(),
                            String.valueOf(theMRA.get(z).getatkTaskStepID()),
                            theMRA.get(z).getexternalLinkID(),
                            String.valueOf(theMRA.get(z).getuserID()));
                        if (theResult.equalsIgnoreCase("true")){
                        wdbm.deleteMiniRiskAssessment(theMRA.get(z).getminiRiskAssessmentID());
                    } else {
                        restAPIManager.InsertErrorMessage("SQL - Insert Mini Risk Assessment", theResult, this.CompanyId, userID, "MiniRiskAssessments");}
                    } catch (Exception ex) {
                    restAPIManager.InsertErrorMessage("SQL - Insert Mini Risk Assessment", ex.toString(), this.CompanyId, userID, "MiniRiskAssessments");}
            }
        }
        catch (Exception ex) {
            restAPIManager.InsertErrorMessage("SQL - Insert Mini Risk Assessment", ex.toString(), this.CompanyId, userID, "MiniRiskAssessments");
        }
    }

	public void downloadPartReplacements(int machineID){
		List<PartReplacement> partRepacements=restAPIManager.getPartReplacements(CompanyId,machineID);
		mdbm.insertMachinePartReplacements(partRepacements); }

	public void downloadFaults(boolean fullMethod){
	    try{
		// Fetches open faults for all machines (-1) from getThreeMonthsAgoDate up to now.
		List<Fault> theFaultList=restAPIManager.getFaults(CompanyId,"-1","OPEN",getThreeMonthsAgoDate(),MediaHelper.getTheCurrentDateTime());
        if(theFaultList!=null){
            // Pending local fault comments are uploaded before any table is rebuilt; successes are
            // deleted and failures logged.
            List<FaultComment> syncComments=adbm.getFaultCommentsForSync();
            for(int u=0;u<syncComments.size();u++)
            {
                String theResult=restAPIManager.createFaultNote(syncComments.get(u),udbm.getUserId());
                if(theResult.equalsIgnoreCase("success"))
                {
                    adbm.deleteFaultComment(syncComments.get(u).getfaultCommentID());
                }
                else
                {
                    restAPIManager.InsertErrorMessage("Upload Fault Comment Failed", theResult, this.CompanyId, dbm.getUserId(), "IssuedPPE");
                }
            }

            // The comment table is rebuilt only when no comments remain pending, so comments that
            // failed to upload keep their rows.
            if (adbm.getFaultCommentsForSync().size()==0)
            {
               DatabaseCreator.rebuildFaultCommentTable(dbm.getTheDatabase());
            }
           // Rebuilt only when the fetch returned a list, so the fetched faults then replace the
           // table's content.
           DatabaseCreator.rebuildFaultTable(dbm.getTheDatabase());
        }
		// This call sits outside the null check, so it runs even when the fetch returned null.
		adbm.InsertAlerts(theFaultList); }
		catch(Exception ex){}
	}

	public void updateMachineStatus(String machineID,String status){restAPIManager.updateMachineStatus(machineID,status);}

	public void downloadFuelHistory(String companyID,String date,String machineID){dbm.insertFuelHistory(restAPIManager.getFuelFills(companyID,date,machineID)); }
	public  void  downloadFaultHistory(String machineID,String startDate,String endDate)
		{
		try
			{
				// Closed faults for one machine within the caller's window go through the same
				// InsertAlerts path as open ones; errors are ignored.
				List<Fault> theFaultsClosed=restAPIManager.getFaults(this.CompanyId,machineID,"CLOSED",startDate,endDate);
			adbm.InsertAlerts(theFaultsClosed);
			} catch (Exception ex)
			{
			}
		}
	public void DownloadTrainingRequirements(){
		try{
			// Passes -1 for both filters, so the company's whole list is fetched and inserted.
			List<RequiredTraining> theRequirements=restAPIManager.getRequiredTraining(CompanyId,"-1","-1");
			sdbm.insertTrainingRequirements(theRequirements);
		}catch (Exception ex){}
	}
	public void getChildCompanies() {
		try{
			List<Company> companies=restAPIManager.getCompanies(CompanyId);
			companydbm.InsertChildCompany(companies);
			// Users are refreshed after the child companies are stored; an exception from either
			// step is swallowed.
			this.getUsers();
		}catch (Exception ex){}
	}
	public String downloadTaskType(int taskTypeID) {
		try {
            // A null task type throws at gettaskTypeSteps, and that exception, like any other, is
            // returned as text; otherwise the type and its steps are inserted and success is
            // returned.
            TaskType theTaskType=restAPIManager.getTaskType(String.valueOf(taskTypeID));
            wdbm.insertTaskType(theTaskType);
            wdbm.insertTaskTypeSteps(theTaskType.gettaskTypeSteps());
            return "success";
		}
        catch (Exception ex) {
            return ex.toString();
        }
	}
	public void downloadTranferRequests(){
		List<AssetMovementLog> theAssetMovements=restAPIManager.getTransferRequests(CompanyId);
        // Any non-null reply, even an empty one, clears the asset movement table before the
        // insert, so an empty reply leaves no local transfer requests.
        if(theAssetMovements != null){
            DatabaseCreator.rebuildAssetMovementLog( dbm.getTheDatabase());
        }
		 mdbm.insertAssetMovementLogs(theAssetMovements);
	}
	public void getTraining(){
		sdbm.insertIntoTrainingFromServer(restAPIManager.getTrainingCourses(CompanyId,""));
}
	public void getPPEDetails(){
		sdbm.insertPPE(restAPIManager.getPPEOptions(CompanyId));
	}
	public void getTaskTypes(boolean fullRebuild) {
		try{
			List<TaskType> taskTypes = restAPIManager.getTaskTypes(CompanyId);
			// Tables are rebuilt only when fullRebuild is set and the reply is non-null; steps are
			// inserted only when the type insert returns true.
			if(taskTypes != null && fullRebuild){
				 DatabaseCreator.rebuildTaskTypesTables( dbm.getTheDatabase());
			}
			String insertedTaskType =wdbm.insertTaskTypes(taskTypes);
			if (insertedTaskType.equalsIgnoreCase("true")){
			    for (int y=0; y < taskTypes.size(); y++) {wdbm.insertTaskTypeSteps(taskTypes.get(y).gettaskTypeSteps());
			    }
			}
		}
        catch (Exception ex) {
        }
	}
	public void getTaskTypeChangesOnly() {
		try{
			// Only types changed for this user are fetched, and no table is rebuilt, unlike
			// getTaskTypes with fullRebuild.
			List<TaskType> theTaskTypes = restAPIManager.getTaskTypeChangesOnly(CompanyId,dbm.getUserId());
			String insertedTaskType =wdbm.insertTaskTypes(theTaskTypes);
			if (insertedTaskType.equalsIgnoreCase("true")){
				for (int y=0; y < theTaskTypes.size(); y++) {wdbm.insertTaskTypeSteps(theTaskTypes.get(y).gettaskTypeSteps());
				}
			}
		}
		catch (Exception ex) {
		}
	}
	public void getWearcheckSamples(int machineID) {
		try{
			List<WearCheckRecord> wearcheckRequirement= restAPIManager.getWearCheckSamples(String.valueOf(machineID));
			// Null or empty replies insert nothing.
			if(wearcheckRequirement!=null){if (wearcheckRequirement.size()>0){mdbm.insertWearCheckRecords(wearcheckRequirement);}}
		}catch (Exception ex){}
	}

	public String getMachines(boolean FullUpdate) {
	try {
	    String machineResult="";
	    List<Machine> machines = restAPIManager.getMachines(CompanyId);
        if (machines!=null){
            // The machine table is cleared only when the reply holds at least one machine, so an
            // empty or null reply keeps the existing rows; insertMachines still runs, and its
            // string result or the exception text is returned.
            if(machines.size()>0){DatabaseCreator.rebuildMachineTable(dbm.getTheDatabase());}
        }
            machineResult=mdbm.insertMachines(machines);
            return machineResult;
		} catch (Exception ex) {
            return ex.toString();
        }
	}
	public void getUserSettings(){
		try{List<UserSetting> theSettings=restAPIManager.getUserSettingsMobile(dbm.getUserId());
		// Settings are inserted only when the reply is non-null and non-empty.
		if(theSettings!=null){if(theSettings.size()>0){
			udbm.insertUserSettings(theSettings);
		}}
		}catch (Exception ex){}
	}

	public String getEquipment() {
		try {
			return mdbm.AddGeneralEquipment(restAPIManager.getEquipments(CompanyId));
		} catch (Exception ex) {
			return ex.toString();
		}
	}

	public void getPossableAnswers() {
	try{
		List<TaskStepMetaData> theMetaDatas = restAPIManager.getTaskStepMetaData(CompanyId);

		wdbm.insertTaskStepMetaData(theMetaDatas);

	}
	catch(Exception ex)
	{
		// The exception text is built and discarded, so a failure here leaves no trace.
		ex.toString();
	}
	}



	/**
	 * Moves the current time back 12 months with Calendar and returns the Date's default toString
	 * text, which downloadFaults uses as the start of its window.
	 */
	public String getThreeMonthsAgoDate(){
		Date toDate = new Date();
		Calendar c = Calendar.getInstance();
		c.setTime(toDate);
		c.add(Calendar.MONTH, -12);
		Date threeMonthsAgo = c.getTime();
		return String.valueOf(threeMonthsAgo);
	}
	public String getFuelTanks() {
		try {
			return mdbm.insertFuelTanks(restAPIManager.getFuelTanks(CompanyId));
		} catch (Exception ex) {
			return ex.toString();

		}
	}
	public void getUsers() {
            List<User> otherUsers = restAPIManager.getUsers(String.valueOf(CompanyId),"");
            // The user table is rebuilt only when the reply is non-null, and users whose deleted
            // flag is true are dropped before the insert.
            if(otherUsers!=null)
            {
                DatabaseCreator.rebuildOtherUsers(dbm.getTheDatabase());
                List<User> AllowedUser=new ArrayList<>();
                for(int m=0; m<otherUsers.size(); m++)
                {
                    if(otherUsers.get(m).getdeleted()==false)
                    {
                        AllowedUser.add(otherUsers.get(m));
                    }
                }
                udbm.insertOtherUsers(AllowedUser);
            }
	}
	//Fuel Records
	public String uploadFuelFills() {
		List<FuelFill> fuelFills = mdbm.getDieselFillRecordsForSync();
		String theResult = "";
		for (int f = 0; f < fuelFills.size(); f++) {
			String imagePath = "";
			try {
				// The signature is uploaded with an empty name; an exception skips the record
				// without logging, while a failure marker is logged and skipped.
				imagePath = soapService.uploadFile(fuelFills.get(f).getsignatureURL(), "", this.CompanyId);
			} catch (Exception ex) {continue;}
			if (isUploadFailed(imagePath)) {
				restAPIManager.InsertErrorMessage("Sync Insert Fuel Fill", imagePath, this.CompanyId, dbm.getUserId(), "FuelFills");
				continue;
			}
			// The record is posted only after its signature reference is set, and only a success
			// reply removes it locally; the method returns true whatever the outcomes.
			fuelFills.get(f).setsignatureURL(imagePath);
			theResult = restAPIManager.createEditFuelRecord(fuelFills.get(f),CompanyId);
			if (theResult.equalsIgnoreCase("success")) {
				mdbm.removeFuelFillRecord(fuelFills.get(f).getfuelFillID());
			} else { restAPIManager.InsertErrorMessage("Sync Insert Fuel Fill", theResult, this.CompanyId, dbm.getUserId(), "FuelFills"); }
		}
		return "true";
	}

	//Faults

	public void uploadFaults(){
		try{
			List<Fault> theFaults = adbm.getFaultsToSync();
			String theResult="";
			String imagePath = "";
			for (int f = 0; f < theFaults.size(); f++) {
				// The local id is captured before faultID may be reset to -1, because the local
				// delete or mark below needs it.
				int id=theFaults.get(f).getfaultID();
				// Faults with status CREATED exist only on the device: their media is uploaded
				// under a random UUID, and faultID -1 asks the server to create the fault. Other
				// statuses send only the fault update.
				if(theFaults.get(f).getfaultSyncStatus().equalsIgnoreCase("CREATED")){
					imagePath = soapService.uploadFile(theFaults.get(f).getmediaURL(), UUID.randomUUID().toString(), this.CompanyId);
					if (isUploadFailed(imagePath)) {
						restAPIManager.InsertErrorMessage("Sync Insert Fault", imagePath, this.CompanyId, dbm.getUserId(), "Faults");
						continue;
					}
					theFaults.get(f).setmediaURL(imagePath);
					theFaults.get(f).setfaultID(-1);
				}
				theResult=restAPIManager.createUpdateFault(theFaults.get(f));
				if (theResult.equalsIgnoreCase("success")) {
					// After success a created fault's local row is deleted, while an updated fault
					// is only marked up to date.
					if(theFaults.get(f).getfaultSyncStatus().equalsIgnoreCase("CREATED")){
						adbm.deleteFaultSynced(id);
					}
					else{
						adbm.markFaultUpToDate(id);
					}
				}
			}

			// Pending comments follow the faults, using the same upload-and-delete pattern as
			// downloadFaults.
			List<FaultComment> syncComments=adbm.getFaultCommentsForSync();
			for(int u=0;u<syncComments.size();u++)
    		{
				theResult=restAPIManager.createFaultNote(syncComments.get(u),udbm.getUserId());
				if(theResult.equalsIgnoreCase("success"))
				{
					adbm.deleteFaultComment(syncComments.get(u).getfaultCommentID());
				}
				else
				{
					restAPIManager.InsertErrorMessage("Upload Fault Comment Failed", theResult, this.CompanyId, dbm.getUserId(), "IssuedPPE");
				}
			}
		}catch(Exception ex){
			restAPIManager.InsertErrorMessage("Sync Insert Fault", ex.toString(), this.CompanyId, dbm.getUserId(), "Faults");
		}

	}

	public void uploadIssuedPPE(){
		String theResult;

		String imagePath = "";
		// There is no try block here: an exception from any upload or insert reaches the caller
		// and stops the remaining records.
		List<PPEIssueLog> issue=sdbm.getIssuedPPEForSync();
		for(int k=0;k<issue.size();k++){
			imagePath = soapService.uploadFile(issue.get(k).getsignatureUrl(), "", this.CompanyId);
			if (isUploadFailed(imagePath)) {
				restAPIManager.InsertErrorMessage("Sync Insert PPE Issue Record", imagePath, this.CompanyId, dbm.getUserId(), "IssuedPPE");
				continue;
			}
			issue.get(k).setsignatureUrl(imagePath);
			// -1 as the log id asks the server to create a new issue log.
			theResult=restAPIManager.createUpdatePPEIssueLog("-1",
					String.valueOf(issue.get(k).gettargetUserID()),
					String.valueOf(issue.get(k).getuserID()),
					String.valueOf(issue.get(k).getppeid()),
					issue.get(k).getdateAdded(),
					issue.get(k).getsignatureUrl());
			if (theResult.equalsIgnoreCase("success")) {
				sdbm.deleteIssuedPPELog(issue.get(k).getppeissueLogID());
			}
            else{
                restAPIManager.InsertErrorMessage("Sync Insert PPE Issue Record", theResult, this.CompanyId, dbm.getUserId(), "IssuedPPE");
			}
		}
	}

	public void uploadTrainingLog(){
		String theResult;
		 String imagePath = "";
		List<TrainingRecord> trainings=sdbm.getTrainingRecordsForSync();
		for(int k=0;k<trainings.size();k++) {
			// Same flow as PPE issues: upload the pupil signature, skip on a failure marker, post
			// the record, and delete the local row only on a success reply.
			imagePath = soapService.uploadFile(trainings.get(k).getpupilSignatureMediaUrl(), "", this.CompanyId);
			if (isUploadFailed(imagePath)) {
				restAPIManager.InsertErrorMessage("Sync Insert Training Record", imagePath, this.CompanyId, dbm.getUserId(), "TrainingRecords");
				continue;
			}
			trainings.get(k).setpupilSignatureMediaUrl(imagePath);
			theResult=restAPIManager.createUpdateTrainingRecord(trainings.get(k));
			if (theResult.equalsIgnoreCase("success")) {
				sdbm.deleteTrainingLogRecord(trainings.get(k).gettrainingRecordID());
			}
            else{
                restAPIManager.InsertErrorMessage("Sync Insert Training Record", theResult, this.CompanyId, dbm.getUserId(), "TrainingRecords");
			}
		}
	}

	/**
	 * Checks for the three failure markers upload replies can carry; a null reply throws
	 * NullPointerException instead of returning false.
	 */
	public static boolean isUploadFailed(String reply) {
		return reply.contains("FAILED") || reply.contains("Exception:") || reply.contains("System.AggregateException");
	}

	public void InsertErrorMessage(String errorInput, String errorResult, String companyID, String userID, String tableName) {
	}
}
