package com.ixbefen.services;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixbefen.helpers.MediaHelper;
import com.ixbefen.helpers.SyncService;
import com.ixbefen.helpers.api.apimodels.HarvestRecord;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.MaintenanceDatabaseManager;
import com.ixbefen.helpers.database.SafetyDatabaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

import java.util.List;
import java.util.UUID;

/**
 * Runs one sync pass per start request on a background thread; "StopService" ends it. UI
 * broadcasts and toasts go through the main-thread handler.
 */
public class ATKSyncService extends Service implements Runnable {

    private final DataBaseManager dbm = new DataBaseManager();

    private SafetyDatabaseManager sdbm;
    private Handler handleMesssages;
    private MaintenanceDatabaseManager mdbm;
    private WorkListDataBaseManager wdbm;
    private UserDatabaseManager udbm;
    private Thread SyncThread;
    private boolean Sycing = false;

    private int companyId;
    private String SynchStartTime = "";
    private String buildVersion = "";
    private String SynchType = "";
    private String UserId = "";
    private String DashboardName = "";
    private String SyncRecordId = "";

    private final String AUDIO_RECORDER_FILE_EXT_3GP = ".3gp";
    private final String AUDIO_RECORDER_FILE_EXT_MP4 = ".wav";

    public static final String ATK_Pro_MESSAGE = "ATK.PRO.COPA_MSG";
    public static final String ATK_Pro_RESULT = "ATK.PRO.REQUEST_PROCESSED";
    private LocalBroadcastManager broadcaster;

    public ATKSyncService() {
    }

    /**
     * The database helpers must be initialised before the user and company ids are read. Any
     * failure, including null extras or a missing SynchType, is swallowed, so no sync starts and
     * the service stays alive.
     */
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            dbm.setContext(getApplicationContext());


            dbm.initialize();

            handleMesssages = new Handler();

            sdbm = new SafetyDatabaseManager(dbm.getTheDatabase());
            mdbm = new MaintenanceDatabaseManager(dbm.getTheDatabase());
            wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
            udbm = new UserDatabaseManager(dbm.getTheDatabase());
            broadcaster = LocalBroadcastManager.getInstance(this);


            companyId = dbm.getUser().getcompanyID();
            UserId = dbm.getUserId();
            Bundle extras = intent.getExtras();
            SynchType = extras.getString("SynchType");
            try {
                PackageManager manager = getPackageManager();
                PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
                buildVersion = info.versionName;
            } catch (Exception e) {
                // The exception text is stored as the version so the field never stays empty.
                buildVersion = e.toString();
            }


            if (SynchType.equalsIgnoreCase("StopService")) {
                SyncThread = null;
                Sycing = false;
                this.stopSelf();
            } else {
                Sycing = true;
                // A second start request while a pass is running only re-sets Sycing; it does not
                // start a second thread.
                if (SyncThread == null) {
                    SyncThread = new Thread(this);
                    SyncThread.start();
                }
            }
        } catch (Exception e) {

        }
        return Service.START_NOT_STICKY;
    }

    /**
     * Broadcasts only inside this app through LocalBroadcastManager. A null message sends the
     * intent with no extra.
     */
    public void sendResult(String message) {
        Intent intent = new Intent(ATK_Pro_RESULT);
        if (message != null)
            intent.putExtra(ATK_Pro_MESSAGE, message);
        broadcaster.sendBroadcast(intent);
    }

    /**
     * Uploads local changes first, then downloads, so pending local data reaches the server before
     * it is refreshed. One failure skips every later step because the single catch covers the
     * whole sequence.
     */
    public void FullSyncMethod(SyncService wsm) {
        try {
            wsm.SendTaskDataHome();
            wsm.uploadFuelFills();
            wsm.uploadFaults();
            wsm.DownloadTasks();
            wsm.downloadTaskReviewQueue();
            wsm.SyncATKFolders();
            wsm.uploadIssuedPPE();
            wsm.uploadTrainingLog();
            wsm.getFuelTanks();
            wsm.downloadFuelInfo();
            wsm.getTraining();
            wsm.DownloadTrainingRequirements();
            wsm.getPPEDetails();
            wsm.downloadTranferRequests();
            wsm.getPossableAnswers();
            wsm.getTaskTypeChangesOnly();
            wsm.getEquipment();
            wsm.getMachines(false);
            wsm.downloadFaults(false);
            wsm.getChildCompanies();

        } catch (Exception e2) {
        }
    }

    /**
     * Returns the token saved by the messaging service under "FIREBASE_TOKEN", or the default
     * string if none has been saved.
     */
    public String GetGCMKey() {
        String RegistrationId;
        final String NOTIFICATION_DEFAULT = "defaultStringIfNothingFound";
        SharedPreferences firebaseprefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        RegistrationId = firebaseprefs.getString("FIREBASE_TOKEN", NOTIFICATION_DEFAULT);

        return RegistrationId;
    }

    @Override
    public void run() {
        // Although written as a loop, each iteration clears Sycing, so only one pass runs per
        // thread.
        while (Sycing) {

            handleMesssages.post(() -> sendResult("SYNC_START"));

            SyncService wsm = new SyncService(getApplicationContext(), String.valueOf(companyId));
            try {
                SynchStartTime = MediaHelper.getTheCurrentDateTime();

                int TotalTaskCount = wdbm.getTaskCount();
                int TotalStepCount = wdbm.getCompletedStepCount();
                String RecordId = "-1";
                String ow = "55.4";
                // The call is made with "-1"; the returned id is reused at the end so the same
                // server record is updated when the pass closes.
                RecordId = wsm.createUpdateSyncRecord(RecordId, UserId, "1", "", ow, String.valueOf(TotalTaskCount), String.valueOf(TotalStepCount));
                wdbm.deleteOverdueTasks();


                // Full-sync types back up the local database before anything is downloaded over
                // it.
                if (SynchType.equalsIgnoreCase("Manual Full Sync") || SynchType.equalsIgnoreCase("Server Full Sync")
                        || SynchType.equalsIgnoreCase("Priority Pull")
                        || SynchType.equalsIgnoreCase("Priority Push")
                        || SynchType.equalsIgnoreCase("SWP PTO Pull")) {
                    dbm.backupDB();
                    wsm.getUserSettings();
                    FullSyncMethod(wsm);
                } else if (SynchType.equalsIgnoreCase("Violation Pull")) {
                    wsm.uploadFaults();

                } else if (SynchType.equalsIgnoreCase("WorkList Pull")) {
                    wsm.SendTaskDataHome();

                } else if (SynchType.equalsIgnoreCase("UPLOAD FUEL FILLS")) {
                    wsm.uploadFuelFills();

                } else if (SynchType.equalsIgnoreCase("HARVEST RECORDS SYNC")) {

                    try {
                        List<HarvestRecord> harvestRecords = dbm.getButtonClicksForSync();
                        harvestRecords.size();

                        for (int i = 0; i < harvestRecords.size(); i++) {
                            String returnMessage = wsm.createHarvestRecord(harvestRecords.get(i));
                            // A record is marked synced only when the server replies "success";
                            // any other reply leaves it queued for the next pass.
                            if (returnMessage.equalsIgnoreCase("success")){
                                dbm.updateButtonClickSynced(harvestRecords.get(i).getharvestRecordID());
                            }
                        }

                        wsm.getUsers();
                    } catch (Exception e) {
                        wsm.InsertErrorMessage(String.valueOf(companyId), UserId, "Sync Farming Productivity (TryCatch)", e.toString(), MediaHelper.getTheCurrentDateTime());
                    }
                }


                String SynchEndTime = MediaHelper.getTheCurrentDateTime();
                dbm.insertATKSystemInfo(UUID.randomUUID().toString(), MediaHelper.getTheCurrentDateTime(), SynchType, SynchStartTime, SynchEndTime);
                wsm.createUpdateSyncRecord(RecordId, UserId, "1", ow, GetGCMKey(), String.valueOf(TotalTaskCount), String.valueOf(TotalStepCount));
            } catch (Exception e) {

            }
            // These are posted even when the pass throws, so listeners always receive SYNC_ENDED
            // and the service always stops.
            handleMesssages.post(() -> sendResult("SYNC_ENDED"));
            handleMesssages.post(() -> {
                if (DashboardName.equalsIgnoreCase("Farming Production") && !SynchType.equalsIgnoreCase("Server Full Sync")) {
                    Toast.makeText(getApplicationContext(), "Sync Complete", Toast.LENGTH_LONG).show();
                }
                ATKSyncService.this.stopSelf();
            });
            Sycing = false;
            SyncThread = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        Sycing = false;
        SyncThread = null;
    }
}
