/*
 * Lets the user draw a sketch over a background picture and returns it to the caller as a Base64
 * PNG. The pad starts with Save and Clear hidden. Pressing Begin calls SetBackground, which builds
 * a bitmap the size of the pad with the background drawn at its top-left, and then shows those
 * buttons. Touch events build a Path for the stroke in progress. drawTextToBitmap paints that path
 * onto theimage in place, so strokes pile up in one bitmap. Save encodes theimage at pad size and
 * finishes with result code 1 and the extra ImageData, while Clear calls SetBackground again for a
 * fresh surface.
 */
package com.ixbefen.worklist.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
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

public class DrawSketchActivity extends Activity {
    private DataBaseManager dbm = new DataBaseManager();
    private static final float penSize = 5;
    private Path path = new Path();
    private Bitmap theimage = null;
    private List<ScreenTouchPoint> allDrawnDots = new ArrayList<ScreenTouchPoint>();
    private boolean BackgroundInPlace = false;
    /**
     * Background picture decoded once here and drawn again by each SetBackground call.
     */
    Bitmap largeIcon = null;
    /**
     * Filled from the pad's current height in SetBackground, with Screen_Width set the same way.
     */
    int Screen_Height;
    TextView tvHeading;
    ImageView ivSignParchment = null;
    int Screen_Width = 0;
    Bitmap BlankImg = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_signature_capture);
        dbm.setContext(getApplicationContext());
        dbm.initialize();

        largeIcon = BitmapFactory.decodeResource(DrawSketchActivity.this.getResources(), R.drawable.sketch_back);
        ivSignParchment = (ImageView) findViewById(R.id.imageView1);
        tvHeading = (TextView) findViewById(R.id.textView2);
        // Heading shown until Begin is pressed.
        tvHeading.setText("Click Begin to Continue");

        try {

                // Until Begin has run, theimage is null, so drawTextToBitmap has no bitmap to draw
                // on and returns null.
                ivSignParchment.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                path.moveTo(event.getX(), event.getY());
                                break;
                            case MotionEvent.ACTION_MOVE:
                                final int historySize = event.getHistorySize();
                                for (int i = 0; i < historySize; i++) {
                                    float historicalX = event.getHistoricalX(i);
                                    float historicalY = event.getHistoricalY(i);
                                    path.lineTo(historicalX, historicalY);
                                }

                                path.lineTo(event.getX(), event.getY());
                                // Repaints the whole current stroke onto the same bitmap on each
                                // move, adding to what is already drawn.
                                theimage = drawTextToBitmap();
                                ivSignParchment.setImageBitmap(theimage);
                                break;
                            case MotionEvent.ACTION_UP:
                                theimage = drawTextToBitmap();
                                ivSignParchment.setImageBitmap(theimage);
                                // A new path lets the next touch start a separate stroke, while
                                // finished strokes remain in theimage.
                                path = new Path();
                                path.reset();
                                break;
                            default:
                                break;
                        }
                        // Returning true for ACTION_DOWN keeps the rest of the gesture's events
                        // coming to this listener.
                        return true;
                    }
                });

                final Button btnsave = (Button) findViewById(R.id.button3);
                btnsave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent aIntent = new Intent();
                            // SaveAsImage returns an empty string on failure, so result 1 can
                            // still carry an empty ImageData.
                            aIntent.putExtra("ImageData", SaveAsImage());
                            setResult(1, aIntent);
                            finish();

                        } catch (Exception ex) {
                        }
                    }
                });

                // Clear erases the sketch by rebuilding the background bitmap.
                final Button btnClear = (Button) findViewById(R.id.button2);
                btnClear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            SetBackground();
                        } catch (Exception ex) {
                            Toast.makeText(getApplicationContext(), "ERR:" + ex, Toast.LENGTH_LONG).show();
                        }
                    }
                });

                Button btnBack = (Button) findViewById(R.id.button1);
                btnBack.setOnClickListener(new View.OnClickListener()

                {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

                // Save and Clear stay hidden until Begin, so neither can run before SetBackground
                // has created the bitmap.
                btnsave.setVisibility(View.INVISIBLE);
                btnClear.setVisibility(View.INVISIBLE);

                final Button btnBegin = (Button) findViewById(R.id.btnBegin);
                btnBegin.setVisibility(View.VISIBLE);
                btnBegin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Building the surface on a click, not in onCreate, means the pad has been
                        // laid out, so its width and height are non-zero when createBitmap reads
                        // them.
                        SetBackground();
                        btnBegin.setVisibility(View.INVISIBLE);
                        tvHeading.setText("Sketch in Pad Below");
                        btnsave.setVisibility(View.VISIBLE);
                        btnClear.setVisibility(View.VISIBLE);
                    }
                });

        } catch(

        Exception ex)

        {
            // A setup failure shows a toast and records an error row with a random id, the current
            // timestamp and the exception text.
            Toast.makeText(getApplicationContext(), "Exception - Main Create Display Method Failed" + ex, Toast.LENGTH_LONG).show();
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
     * Converts density-independent pixels with the display's metrics; for example, 10 dp at
     * density 2.0 gives 20 px.
     */
    public static float dipToPixels(Context context, float dipValue) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
        }

    public void SetBackground()
    {
        try {
            // Size the drawing surface to the pad and paint the sketch background onto it
            Screen_Height = ivSignParchment.getHeight();
            Screen_Width = ivSignParchment.getWidth();
            // Dropping the path discards any stroke in progress, so it is not painted onto the new
            // surface.
            allDrawnDots = new ArrayList<ScreenTouchPoint>();
            path = new Path();
            path.reset();

            // createBitmap throws for a zero width or height, and the catch below reports that in
            // a toast; the new ARGB bitmap starts fully transparent.
            Bitmap processed_bmp = Bitmap.createBitmap(Screen_Width, Screen_Height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(processed_bmp);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(0xFF000000);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(penSize);
            // Drawn unscaled at the top-left: a smaller picture leaves the rest of the pad
            // transparent, and a larger one is cropped at the pad's edges.
            canvas.drawBitmap(largeIcon, 0, 0, paint);
            ivSignParchment.setImageBitmap(processed_bmp);
            // BlankImg, theimage and the view all refer to this one bitmap object, so later
            // strokes show through each of them.
            BlankImg = processed_bmp;

            theimage = processed_bmp;

        }
        catch(Exception ex)
        {Toast.makeText(getApplicationContext(),  "EXCEPTION: " + ex, Toast.LENGTH_LONG).show();}
    }

    /**
     * The date is formatted as yyyy-MM-dd only, so the time set on it is ignored. The time comes
     * from Calendar, zero-padded, for example 9 h 5 min 7 s gives 09:05:07.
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

    /**
     * Encodes theimage at the pad's own size with no scaling; a null theimage makes compress
     * throw, and an empty string is returned.
     */
    public String SaveAsImage(){
        try {
            ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
            theimage.compress(Bitmap.CompressFormat.PNG, 100, byteArrayBitmapStream);
            byte[] b = byteArrayBitmapStream.toByteArray();
            return Base64.encodeToString(b, Base64.DEFAULT);
        }catch(Exception ex){ return "";}
    }

    public Bitmap drawTextToBitmap() {
        try {
            allDrawnDots = new ArrayList<ScreenTouchPoint>();
            // Canvas needs a mutable bitmap; the one made by createBitmap in SetBackground is
            // mutable, so strokes land directly in it.
            Canvas canvas = new Canvas(theimage);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(0xFF000000);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(penSize);
            canvas.drawPath(path, paint);
            // Returns the same object it drew on, so the caller's setImageBitmap shows the updated
            // surface.
            return theimage;
        }catch(Exception ex){
            return null;
        }
    }
}
