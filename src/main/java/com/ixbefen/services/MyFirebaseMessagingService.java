package com.ixbefen.services;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.garnotro.osha.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixbefen.helpers.SOAPService;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;
import com.ixbefen.models.admin.Message;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Incoming data messages start a "Server Full Sync", but only when no sync service is already
 * running and the device is online. Messages without data are read as a notification body instead.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService implements Runnable {

    private static final String TAG = "MyFirebaseMsgService";
    private static ConnectivityManager cm;
    private UserDatabaseManager udbm;
    private WorkListDataBaseManager wdbm;
    private SOAPService wsm;
    String FullPayload = "";
    private Thread WorkThread = null;
    private boolean Working = false;
    private boolean InsertingTask = false;
    private Handler Hand = new Handler();
    private boolean InsertingMessage = false;
    private Message NewMessage = new Message();
    private boolean TaskAlreadyExists = false;

    private DataBaseManager dbm = new DataBaseManager();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A data-less message without a notification payload makes getNotification() return null
        // and throws here, outside the try.
        if (remoteMessage.getData().size() > 0) {
            try {
                if (!isMyServiceRunning(ATKSyncService.class)) {
                    String currentNetwork = hasInternetAccess();
                    // These two sentinel values come from hasInternetAccess; any other return is a
                    // network subtype name and counts as online.
                    if (currentNetwork.equalsIgnoreCase("NoConnectionFound") || currentNetwork.equalsIgnoreCase("DataOffUnavailable")) {
                        // onMessageReceived runs off the main thread, so this toast is shown from
                        // a worker thread.
                        Toast.makeText(this.getApplicationContext(), "ATK Pro cannot access the Internet. Check your connectivity and try again.", Toast.LENGTH_LONG).show();
                    } else {
                        Intent intent = new Intent(getApplicationContext(), com.ixbefen.services.ATKSyncService.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("SynchType", "Server Full Sync");
                        intent.putExtras(bundle);
                        // A service start does not need an activity flag; the flag has no effect
                        // on startService.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // starting service
                        startService(intent);
                    }
                }
            } catch (Exception e) {
                Log.d(TAG, "Caught Error: " + e);
            }
        } else {
            FullPayload = remoteMessage.getNotification().getBody();
            Handle_New_Message();
        }
    }

    /**
     * Returns "NoConnectionFound" when there is no active network, "DataOffUnavailable" when a
     * network exists but is not both connected and available, and otherwise the subtype name,
     * which can be an empty string on Wi-Fi.
     */
    public String hasInternetAccess() {
        String NetworkAvaliable = "NoConnectionFound";
        cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo == null) {
            return "NoConnectionFound";
        } else {
            String networktype = netInfo.getSubtypeName();
            boolean isConnected = netInfo.isConnected();
            boolean isAvailable = netInfo.isAvailable();
            if (isConnected == true && isAvailable == true) {
                NetworkAvaliable = networktype;
            } else {
                NetworkAvaliable = "DataOffUnavailable";
            }
        }
        return NetworkAvaliable;
    }

    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningServices only reports this app's own services on newer platforms, which is
        // enough to detect ATKSyncService.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void run() {

        // The payload is expected to be comma-separated with at least 10 fields (indexes 0 to 9);
        // fewer throws ArrayIndexOutOfBoundsException. Each split re-parses the whole string.
        while (Working) {

            if (InsertingTask) {

                String puid = FullPayload.split(",")[1];
                String ptaskId = FullPayload.split(",")[2];
                String pmachineId = FullPayload.split(",")[3];
                String ptaskType = FullPayload.split(",")[4].toLowerCase(Locale.ENGLISH);
                String pdateStart = FullPayload.split(",")[5];
                String pshiftNo = FullPayload.split(",")[6];
                String paduserId = FullPayload.split(",")[7];
                String pprocessId = FullPayload.split(",")[8];
                String pkeepSid = FullPayload.split(",")[9];

            }
        }
    }

    /**
     * Same "yyyy-MM-dd HH:mm:ss" local-time format as in ASLService; the Date hour, minute and
     * second fields are not formatted.
     */
    public String getTheCurrentDateTime() {

        Calendar cal;
        int mSec, mMin, mHou;
        String mhours, mmins, msecs, time;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date = new Date();
        date.setHours(0);
        date.setMinutes(0);
        date.setSeconds(1);
        // Current time of day, zero-padded to HH:mm:ss
        cal = Calendar.getInstance();
        mSec = cal.get(Calendar.SECOND);
        mMin = cal.get(Calendar.MINUTE);
        mHou = cal.get(Calendar.HOUR_OF_DAY);
        if (mHou < 10) mhours = "0" + mHou;
        else mhours = "" + mHou;
        if (mMin < 10) mmins = "0" + mMin;
        else mmins = "" + mMin;
        if (mSec < 10) msecs = "0" + mSec;
        else msecs = "" + mSec;
        time = mhours + ":" + mmins + ":" + msecs;
        return dateFormat.format(date) + " " + time;
    }


    @Override
    public void onNewToken(String s) {
        Log.d(TAG, "Refreshed token: " + s);
        // The token is only stored locally, under the key ATKSyncService.GetGCMKey reads.
        sendRegistrationToServer(s);
    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    private void sendRegistrationToServer(String token) {
        try {
            final String FIREBASE_TOKEN = "FIREBASE_TOKEN";
            SharedPreferences firebaseprefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            firebaseprefs.edit().putString(FIREBASE_TOKEN, token).apply();

        } catch (Exception e) {
            final String FIREBASE_TOKEN = "FIREBASE_TOKEN";
            SharedPreferences firebaseprefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // On failure the exception text takes the token's place, so the key is never left
            // unset.
            firebaseprefs.edit().putString(FIREBASE_TOKEN, e.toString()).apply();
        }
    }

    private void sendNotification(String messageBody, String Title, String Payload) {
        Intent intent = GetCorrectDashboard();
        intent.putExtra("PAYLOAD", Payload);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        int icon = R.drawable.atkpro;

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(icon)
                        .setContentTitle(Title)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri);


        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "ATK IM Channel",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);


        }
        Random m = new Random();
        int k = m.nextInt(500 - 0) + 0;

    }


    public void Handle_New_Message() {

    }


    public Intent GetCorrectDashboard() {

        return null;

    }
}
