/*
 * Captures a handwritten signature on an ImageView and returns it to the caller as a Base64 PNG.
 * Touch events build a Path for the stroke in progress. drawTextToBitmap paints that path onto the
 * shared bitmap theimage, so finished strokes stay in the bitmap after the path is replaced on
 * each finger lift. Save scales the shown bitmap to 800 by 600, encodes it and finishes with
 * result code 1 and the extra ImageData, while Clear swaps in a new bitmap and path. Failures in
 * setup or drawing are written to the local error log through DataBaseManager. Losing window focus
 * triggers a check that toggles the system recents screen when it is on top.
 */
package com.ixbefen.worklist.other;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.entities.other.ScreenTouchPoint;
import com.ixbefen.helpers.database.DataBaseManager;

import java.io.ByteArrayOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class DrawSignatureActivity extends Activity {

    private DataBaseManager dbm = new DataBaseManager();
    /**
     * Stroke width in pixels for the black pen used by drawTextToBitmap.
     */
    private static final float penSize = 5;
    /**
     * Holds only the stroke in progress; ACTION_UP replaces it after its pixels are painted into
     * theimage.
     */
    private Path path = new Path();
    private Bitmap theimage = null;
    private List<ScreenTouchPoint> allDrawnDots = new ArrayList<ScreenTouchPoint>();
    private Handler windowCloseHandler = new Handler();
    /**
     * Reads the top activity of the most recent task and sends the toggle intent only if that
     * activity is the system recents screen.
     */
    private Runnable windowCloserRunnable = new Runnable() {

        @Override
        public void run() {
            ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            // getRunningTasks(1) returns at most one task, and get(0) expects the list to be
            // non-empty.
            ComponentName topActivity = am.getRunningTasks(1).get (0).topActivity;
            if (topActivity != null && topActivity.getClassName().equals("com.android.systemui.recent.RecentsActivity")) {
                toggleRecents();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_signature_capture);
        dbm.setContext(getApplicationContext());
        dbm.initialize();
        try {
            // A missing extras bundle throws here; the exception is ignored, and the layout's own
            // heading text stays.
            Bundle extras = this.getIntent().getExtras();
            TextView HeadingLable = (TextView)findViewById(R.id.textView2);
            HeadingLable.setText(extras.getString("DisplayText"));
        }catch (Exception ex)
        {
            //DEVELOPER: Do nothing
        }

        try {
                final ImageView ivSignParchment = (ImageView) findViewById(R.id.imageView1);
                // If this decode gives no bitmap, theimage stays null and drawTextToBitmap creates
                // one sized to the pad on the first stroke.
                theimage = BitmapFactory.decodeResource(getResources(), R.color.white);
                ivSignParchment.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                path.moveTo(event.getX(), event.getY());
                                break;
                            case MotionEvent.ACTION_MOVE:
                                // Points batched since the last move event are added in order
                                // before the current one, so fast strokes follow the finger
                                // instead of cutting corners between samples.
                                final int historySize = event.getHistorySize();
                                for (int i = 0; i < historySize; i++) {
                                    float historicalX = event.getHistoricalX(i);
                                    float historicalY = event.getHistoricalY(i);
                                    path.lineTo(historicalX, historicalY);
                                }

                                path.lineTo(event.getX(), event.getY());
                                // The whole current stroke is repainted onto the same bitmap on
                                // each move; pixels already there stay, so repeated segments are
                                // only overdrawn.
                                theimage = drawTextToBitmap();
                                ivSignParchment.setImageBitmap(theimage);
                                break;
                            case MotionEvent.ACTION_UP:
                                theimage = drawTextToBitmap();
                                ivSignParchment.setImageBitmap(theimage);
                                // The new path makes the next ACTION_DOWN start a separate stroke,
                                // and earlier strokes are not redrawn because they already live in
                                // theimage.
                                path = new Path();
                                path.reset();
                                break;
                            default:
                                break;
                        }
                        // Consuming ACTION_DOWN by returning true is what keeps the gesture's MOVE
                        // and UP events coming to this listener.
                        return true;
                    }
                });

                Button btnsave = (Button)findViewById(R.id.button3);
                btnsave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent aIntent = new Intent();
                            // SaveAsImage returns an empty string on failure, so the caller can
                            // still receive result 1 with an empty ImageData.
                            aIntent.putExtra("ImageData", SaveAsImage());
                            setResult(1, aIntent);
                            finish();
                        }catch(Exception ex)
                        {}
                    }
                });

                Button btnClear = (Button)findViewById(R.id.button2);
                btnClear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            allDrawnDots = new ArrayList<ScreenTouchPoint>();
                            theimage = BitmapFactory.decodeResource(getResources(), R.color.white);
                            ivSignParchment.setImageBitmap(theimage);
                            path = new Path();
                            path.reset();
                        }catch(Exception ex){}
                    }
                });

                Button btnBack = (Button)findViewById(R.id.button1);
                btnBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        }catch(Exception ex)
        {
            // A setup failure shows a toast and records an error row with a random id, the current
            // timestamp and the exception text.
            Toast.makeText(getApplicationContext(),"Exception - Main Create Display Method Failed", Toast.LENGTH_LONG).show();
            com.ixbefen.entities.admin.Error err = new com.ixbefen.entities.admin.Error();
            err.setActivityOccuredOn("DrawSignatureActivity");
            err.setdateOccured(getTheCurrentDateTime());
            err.setErrorMessage(ex.toString());
            err.setErrorTitle("(Fatal Exception) Main Create Display Method");
            err.setErrorLogId(UUID.randomUUID().toString());
            dbm.AddError(err);
        }
    }

    /**
     * Extends the current path through each stored point and then to (x, y), and empties the list;
     * with no stored points it draws one line from the path's last point to (x, y).
     */
    public void setPathFromPoints(float x, float y){
        for (int i = 0; i < allDrawnDots.size(); i++){
            float pntX = allDrawnDots.get(i).getX();
            float pntY = allDrawnDots.get(i).getY();
            path.lineTo(pntX, pntY);
        }
        path.lineTo(x,y);
        allDrawnDots = new ArrayList<ScreenTouchPoint>();
    }

    /**
     * The date part is formatted as yyyy-MM-dd only, so the time set on it has no effect. The time
     * comes from Calendar and is zero-padded, for example 9 h 5 min 7 s gives 09:05:07.
     */
    public String getTheCurrentDateTime(){
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date d = new Date();
        d.setHours(0);
        d.setMinutes(0);
        d.setSeconds(1);
        Calendar cal = Calendar.getInstance();
        int seconds = cal.get(Calendar.SECOND);
        int minutes = cal.get(Calendar.MINUTE);
        int hours = cal.get(Calendar.HOUR_OF_DAY);
        String time = (hours < 10 ? "0" + hours : "" + hours) + ":";
        time += ( minutes < 10 ? "0" + minutes : "" + minutes) + ":";
        time += (seconds < 10 ? "0" + seconds : "" + seconds);
        return df.format(d) + " " + time;
    }

    public String SaveAsImage(){
        try {
            ImageView sign = (ImageView) findViewById(R.id.imageView1);
            // If the drawable is missing or is not a BitmapDrawable, this line throws and the
            // method returns an empty string.
            Bitmap bmp = ((BitmapDrawable) sign.getDrawable()).getBitmap();
            ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
            // Stretches any pad size to 800 by 600 without filtering; PNG is lossless, so the
            // quality value 100 does not change the output.
            Bitmap bmpme = Bitmap.createScaledBitmap(bmp, 800, 600, false);
            bmpme.compress(Bitmap.CompressFormat.PNG, 100, byteArrayBitmapStream);

            byte[] b = byteArrayBitmapStream.toByteArray();
            return Base64.encodeToString(b, Base64.DEFAULT);
        }catch(Exception ex){ return "";}
    }

    public Bitmap drawTextToBitmap() {
        try {
            ImageView sign = (ImageView) findViewById(R.id.imageView1);
            allDrawnDots = new ArrayList<ScreenTouchPoint>();
            // Draws into theimage in place when it exists, so the returned bitmap is the same
            // object with all earlier strokes; a new ARGB bitmap the size of the pad is made only
            // when theimage is null.
            Bitmap processed_bmp = theimage == null ? Bitmap.createBitmap(sign.getWidth(), sign.getHeight(), Bitmap.Config.ARGB_8888) : theimage;
            Canvas canvas = new Canvas(processed_bmp);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(0xFF000000);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(penSize);
            canvas.drawPath(path, paint);
            return processed_bmp;
        }catch(Exception ex){
            com.ixbefen.entities.admin.Error err = new com.ixbefen.entities.admin.Error();
            err.setActivityOccuredOn("DrawSignatureActivity");
            err.setdateOccured(getTheCurrentDateTime());
            err.setErrorMessage(ex.toString());
            err.setErrorTitle("(Fatal Exception) Draw Text to Bitmap");
            err.setErrorLogId(UUID.randomUUID().toString());
            dbm.AddError(err);
            return null;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (!hasFocus) {
            // A zero delay still defers the check to a later pass of the main thread's message
            // queue.
            windowCloseHandler.postDelayed(windowCloserRunnable, 0);
        }
    }

    private void toggleRecents() {
        Intent closeRecents = new Intent("com.android.systemui.recent.action.TOGGLE_RECENTS");
        // The NEW_TASK flag starts the recents activity in its own task, and EXCLUDE_FROM_RECENTS
        // keeps it out of the recents list.
        closeRecents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        closeRecents.setComponent(new ComponentName(
                "com.android.systemui",
                "com.android.systemui.recent.RecentsActivity"));
        startActivity(closeRecents);
    }

}
