/*
 * Lets the user sketch over a background picture and returns the result as Base64 PNG text. The
 * pad stays inactive until Begin, whose handler builds a view-sized bitmap with the background
 * drawn on it; Clear rebuilds that bitmap the same way. Touch handling matches the signature
 * screen: the shared Path grows during a stroke, is painted into theimage on each move, and is
 * replaced on lift. Save is hidden until Begin because SetBackground is what creates theimage,
 * which drawing and saving both need.
 */
package com.ixbefen.tasks.general;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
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
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.models.other.ScreenTouchPoint;

import java.io.ByteArrayOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DrawSketchActivity extends Activity {

//Objects and Variables
	private DataBaseManager dbm=new DataBaseManager();
	private Path path = new Path();

	private static final float penSize = 5;
	/**
	 * Null until SetBackground runs; drawing and saving both rely on it.
	 */
	private Bitmap theimage = null;
	private List<ScreenTouchPoint> allDrawnDots = new ArrayList<ScreenTouchPoint>();
	int Screen_Height;
	TextView tvHeading;
	private boolean BackgroundInPlace=false;
	Bitmap largeIcon=null;
	ImageView ivSignParchment=null;
	int Screen_Width=0;
	/**
	 * Set to the same bitmap as theimage, so later strokes change it too.
	 */
	Bitmap BlankImg=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_signature_capture);
		
		//Initialise database
		dbm.setContext(getApplicationContext());
		dbm.initialize();

		// Load background from img file
		largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.sketch_back);
		ivSignParchment = (ImageView) findViewById(R.id.imageView1);
		tvHeading=(TextView)findViewById(R.id.textView2);
		tvHeading.setText("Click Begin to Continue");
		
		//Get and set the image control to have the ability to draw
		try{
			// Touches before Begin reach drawTextToBitmap with theimage still null, so they
			// produce no drawing.
			ivSignParchment.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()) {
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
							ivSignParchment.setImageBitmap(theimage);
							break;
						case MotionEvent.ACTION_UP:
							theimage = drawTextToBitmap();
							ivSignParchment.setImageBitmap(theimage);
							// The stroke is already rasterised, so a fresh path keeps the next
							// stroke from repainting it.
							path = new Path();
							path.reset();
							break;
						default:
							break;
						}
						return true;
				}});

			//Create an event for the save button
			final Button btnsave = (Button) findViewById(R.id.button3);
			btnsave.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try{
						Intent returnIntent = new Intent();
						returnIntent.putExtra("ImageData",SaveAsImage());
						setResult(1,returnIntent);
						finish();
					}catch(Exception ex){
					}
				}
			});
			
			// The clear button resets the pad to its background
			final Button btnClear = (Button) findViewById(R.id.button2);
					// This button clears the sketch by rebuilding the background bitmap.
					btnClear.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
						try{
							SetBackground();
						}catch(Exception ex){
							Toast.makeText(getApplicationContext(), "ERR:"+ex,Toast.LENGTH_LONG).show();
						}
				}});
			
			//Set the event for the cancel button
			Button btncancel = (Button) findViewById(R.id.button1);
			btncancel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();
				}});
			// Save and Clear appear only after Begin has created the drawing bitmap.
			btnsave.setVisibility(View.INVISIBLE);
			btnClear.setVisibility(View.INVISIBLE);
			final Button btnBegin=(Button) findViewById(R.id.btnBegin);
			btnBegin.setVisibility(View.VISIBLE);
			
			btnBegin.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Runs from a click, after layout, so the view has a non-zero size for the
					// bitmap.
					SetBackground();
					btnBegin.setVisibility(View.INVISIBLE);
					tvHeading.setText("Sketch in Pad Below");
					btnsave.setVisibility(View.VISIBLE);
					btnClear.setVisibility(View.VISIBLE);

				}});

		}catch (Exception ex){
			Toast.makeText(getApplicationContext(), "Exception - Main Create Display Method Failed"+ex,Toast.LENGTH_LONG).show();
		}
	}


	/**
	 * Converts density-independent pixels to pixels with the display density; at density 2.0, 10
	 * dip gives 20 px.
	 */
	public static float dipToPixels(Context context, float dipValue) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
	}
	
	public void SetBackground(){
		try{
	
			//Fit background image to the size of the image control
			Bitmap bitmap;
			// A zero width or height makes createBitmap throw; the catch below then shows the
			// error in a toast.
			Screen_Height=ivSignParchment.getHeight();
			Screen_Width=ivSignParchment.getWidth();
			allDrawnDots = new ArrayList<ScreenTouchPoint>();
			path = new Path();
			path.reset();			
			// A new mutable ARGB bitmap replaces the old one, which discards every previous
			// stroke.
			bitmap = Bitmap.createBitmap(Screen_Width, Screen_Height,Bitmap.Config.ARGB_8888);			
			Canvas canvas = new Canvas(bitmap);
			Paint paint = new Paint();
			  
			paint.setAntiAlias(true);
			paint.setColor(Color.BLACK);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeJoin(Paint.Join.ROUND);
			paint.setStrokeWidth(penSize);		
			// The background is drawn at its own pixel size from the top-left corner, so it is
			// cropped or leaves blank space when its size differs from the view's.
			canvas.drawBitmap(largeIcon, 0, 0, paint);
			ivSignParchment.setImageBitmap(bitmap);
			BlankImg=bitmap;
			theimage=bitmap;
		}
		catch(Exception ex){
			Toast.makeText(getApplicationContext(), "EXCEPTION: "+ex,Toast.LENGTH_LONG).show();
		}
	}
	

	/**
	 * Prints only the date part of Date, so the setters have no effect; the current hour, minute
	 * and second are padded to two digits, giving for example "07:03:09".
	 */
	public String getTheCurrentDateTime(){
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
		Date date = new Date();
		date.setHours(0);
		date.setMinutes(0);
		date.setSeconds(1);
		java.util.Calendar cal = java.util.Calendar.getInstance();
		int sec = cal.get(Calendar.SECOND);
		int min = cal.get(Calendar.MINUTE);
		int hr = cal.get(Calendar.HOUR_OF_DAY);

		String hrs = "";
		if(hr<10){
			hrs = "0"+hr;
		}
		else {
			hrs = ""+hr;
		}
		
		String mins = "";
		if(min<10){
			mins = "0"+min;
		}
		else {
			mins = ""+min;
		}
		
		String secs = "";
		if(sec<10){
			secs = "0"+sec;
		}
		else {
			secs = ""+sec;
		}

		String dateStr = dateFormat.format(date)+ " "+hrs+":"+mins+":"+secs;
		return dateStr;
	}
	
	public String SaveAsImage(){
		try{
			ByteArrayOutputStream stream = new ByteArrayOutputStream();

            // Encodes the bitmap at the view's size, with no scaling, unlike the signature screen.
            theimage.compress(CompressFormat.PNG, 100, stream);
		    byte[] byte_arr = stream.toByteArray();
		    String image_str = Base64.encodeToString(byte_arr, Base64.DEFAULT);

			return image_str;
		}catch(Exception ex){
			// Before Begin theimage is null, so saving ends here and returns an empty string.
			return "";
		}
		
	}

	public Bitmap drawTextToBitmap() {
		try {
			allDrawnDots = new ArrayList<ScreenTouchPoint>();
			// Paints the whole current path onto the bitmap itself, so strokes accumulate in
			// theimage and the same object is returned.
			Canvas canvas = new Canvas(theimage);
			Paint paint = new Paint();
			  
			paint.setAntiAlias(true);
			paint.setColor(Color.BLACK);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeJoin(Paint.Join.ROUND);
			paint.setStrokeWidth(penSize);
			canvas.drawPath(path, paint);
			return theimage;
		} catch (Exception ex) {
			// Returning null makes the touch listener set an empty image on the view.
			return null;
		}
	}
	

}
