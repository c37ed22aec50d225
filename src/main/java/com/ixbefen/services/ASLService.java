package com.ixbefen.services;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.widget.Toast;

import com.ixbefen.helpers.SOAPService;
import com.ixbefen.helpers.database.DataBaseManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Location service started per request. "HanselGretel" runs a repeating poll with a 10 s pause;
 * any other action polls with no pause and arms a 60 s timeout. Every flag is a plain boolean
 * shared across threads without volatile, so a loop may not see another thread's write promptly.
 */
public class ASLService extends Service implements Runnable,LocationListener {

    private DataBaseManager dbm = new DataBaseManager();
    private Handler handleMesssages = new Handler();
    private boolean GettingGPSRunning = false;
    private boolean GPSTimeoutRunning = false;
    private boolean Timeout = false;
    private boolean StopHGListening = false;
    private boolean InsertGPSP = false;
    private Thread GPSThread = null;
    private Thread GetGpsTimout = null;
    private Thread InsertGPSPoint = null;
    private Thread StopHGListener = null;
    private LocationManager lm = null;
    private String latitude = "";
    private String longitude = "";
    private String MessageId = "";
    private SOAPService wsm;
    private int SleepTime = 0;
    private boolean HanselGretel = false;
    private boolean Initial = true;

    String Tresult = "";

    /**
     * Throws inside the try if the intent or its extras are null, or if "Action" is missing; that
     * case only shows a toast and starts no thread. START_NOT_STICKY means the service is not
     * recreated with a null intent after being killed.
     */
    public int onStartCommand(Intent intent, int flags, int startId) {
        dbm.setContext(getApplicationContext());
        dbm.initialize();
        try {
            Bundle extras = intent.getExtras();
            String Action = extras.getString("Action");
             MessageId = extras.getString("RequestId");
            if (Action.equalsIgnoreCase("HanselGretel")) {
                HanselGretel = true;
                // Each poll cycle in run() pauses this long, 10 s.
                SleepTime = 10000;
                GPSTimeoutRunning = false;
                StopHGListening = true;
                StopHanselGretelListener stp = new StopHanselGretelListener();
                StopHGListener = new Thread(stp);
                StopHGListener.start();
            } else {
                // No pause, so run() posts a getLocation call to the main handler in a tight loop
                // until the fix arrives or the timeout fires.
                SleepTime = 0;
                GPSTimeoutRunning = true;
                TimeOutClass tc = new TimeOutClass();
                GetGpsTimout = new Thread(tc);
                GetGpsTimout.start();
            }
            GettingGPSRunning = true;
            // Listens for the GPS fix once per start; onLocationChanged stops listening.
            lm = (LocationManager) getApplicationContext().getSystemService(LOCATION_SERVICE);
            lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
            GPSThread = new Thread(this);
            GPSThread.start();

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Exception - Setup Action Failed", Toast.LENGTH_LONG).show();
        }
        return Service.START_NOT_STICKY;
    }

    /**
     * Only fetches the LocationManager; updates are requested once, when the service starts, and
     * any failure here is swallowed.
     */
    public void getLocation() {
        try {
            lm = (LocationManager)getApplicationContext().getSystemService(LOCATION_SERVICE);
        } catch (Exception e) {

        }
    }

    /**
     * Returns "yyyy-MM-dd HH:mm:ss" in local time. The Date fields set below do not affect the
     * output because only the date part is formatted. For example, 9:05:07 becomes "09:05:07".
     */
    public String getTheCurrentDateTime() {

        Calendar cal;
        int mSec;
        int mMin;
        int mHou;
        String mhours;
        String mmins;
        String msecs;
        String time;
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
    public void onCreate() {
    }

    /**
     * Clearing the flags ends every worker loop after its current sleep; no thread is interrupted.
     */
    @Override
    public void onDestroy() {
        GPSTimeoutRunning = false;
        GettingGPSRunning = false;
        InsertGPSP = false;
        StopHGListening = false;

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Keeps a thread alive for as long as StopHGListening is true, waking every 10 s. The toast is
     * posted through the handler because a Toast must be shown from the main thread.
     */
    class StopHanselGretelListener implements Runnable {
        @Override
        public void run() {
            while (StopHGListening) {

                try {
                    Thread.sleep(10000);
                } catch (Exception e) {
                    handleMesssages.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "Exception - Returning Coordinates Failed", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }
    }

    /**
     * One-shot watchdog: after 60 s it sets Timeout, which makes run() report "TimeOut"
     * coordinates and stop. The sleep is not cut short when the service stops, so Timeout can
     * still be set after a fix arrives.
     */
    class TimeOutClass implements Runnable {
        @Override
        public void run() {
            while (GPSTimeoutRunning) {
                try {
                    Thread.sleep(60000);
                    Timeout = true;
                    GPSTimeoutRunning = false;
                } catch (InterruptedException e) {
                }
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        try {

            // Accuracy is overwritten before the values are read, so any later consumer of this
            // Location sees 0.
            location.setAccuracy(0);
            latitude = "" + location.getLatitude();
            longitude = "" + location.getLongitude();

            // Single-fix mode: listening stops after the first update. lm must be non-null here,
            // otherwise the catch shows a toast.
            lm.removeUpdates(this);
            if (HanselGretel) {
                InsertGPSP = true;
                // Starts at most one insert worker; the worker clears the field itself when it
                // finishes.
                if (InsertGPSPoint == null) {
                    InsertGPSPoint ir = new InsertGPSPoint();
                    InsertGPSPoint = new Thread(ir);
                    InsertGPSPoint.start();
                }
            } else {
                GPSTimeoutRunning = false;
                GettingGPSRunning = false;
                ASLService.this.stopSelf();
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Exception - Failed to get Position", Toast.LENGTH_LONG).show();
        }
    }

    class InsertGPSPoint implements Runnable {

        @Override
        public void run() {
            // Runs one pass, then clears both its flag and the shared thread field so the next fix
            // can start a new worker.
            while (InsertGPSP) {

                try {

                    handleMesssages.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "Exception - Inserting Point Failed", Toast.LENGTH_LONG).show();
                        }
                    });
                } catch (Exception e) {
                }
                InsertGPSPoint = null;
                InsertGPSP = false;
            }
        }
    }

    @Override
    public void onProviderDisabled(String arg0) { }

    @Override
    public void onProviderEnabled(String arg0) {
    }

    @Override
    public void onStatusChanged(String arg0, int arg1, Bundle arg2) {

    }

    @Override
    public void run() {
        // For non-HanselGretel actions the loop ends either through onLocationChanged or through
        // Timeout. The "TimeOut" strings replace the coordinates, and one last getLocation is
        // still posted after the flag is cleared.
        while (GettingGPSRunning) {

            if (Initial) {
                if (HanselGretel) {
                    Initial = false;
                }
            }

            try {
                Thread.sleep(SleepTime);
            } catch (Exception e) {
            }
            if (Timeout) {
                latitude = "TimeOut";
                longitude = "TimeOut";
                GettingGPSRunning = false;
            }
            handleMesssages.post(new Runnable() {
                @Override
                public void run() {
                    getLocation();
                }
            });

        }
    }

    public class LocalBinder extends Binder {
        public ASLService getService() {
            return ASLService.this;
        }
    }
}
