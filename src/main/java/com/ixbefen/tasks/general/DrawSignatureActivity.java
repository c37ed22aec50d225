/*
 * Captures a handwritten signature: finger strokes on an image view are rasterised into a bitmap,
 * and Save returns that bitmap as Base64 PNG text to the calling activity. The touch listener
 * grows the shared Path during a stroke and repaints it into theimage on every move. Lifting the
 * finger starts a new Path, so finished strokes survive only as pixels. Whenever the window loses
 * focus, a posted runnable checks whether the system recents screen is on top and sends it a
 * toggle intent.
 */
package com.ixbefen.tasks.general;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.MotionEvent;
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

public class DrawSignatureActivity extends Activity {

//Objects and Variables
	private DataBaseManager dbm=new DataBaseManager();
	/**
	 * Holds only the stroke in progress, because ACTION_UP swaps in a new Path after the stroke is
	 * painted.
	 */
	private Path path = new Path();
	private static final float penSize = 5;
	/**
	 * Bitmap that is both shown and drawn on; while it is null, drawTextToBitmap allocates a fresh
	 * view-sized bitmap.
	 */
	private Bitmap theimage = null;
	/**
	 * Read and emptied by setPathFromPoints, and emptied by drawTextToBitmap and Clear; nothing in
	 * this class adds points to it.
	 */
	private List<ScreenTouchPoint> allDrawnDots = new ArrayList<ScreenTouchPoint>();
	private Handler windowCloseHandler = new Handler();
    private Runnable windowCloserRunnable = () -> {
    		// Takes the first entry of the running-task list, so it assumes the list is not empty,
    		// then compares its top activity with the recents class name.
    		ActivityManager.RunningTaskInfo rt = ((ActivityManager)getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1).get(0);
	    	ComponentName topActivity = rt.topActivity;
	    	if (topActivity !=null) {
	    		if(topActivity.getClassName().equals("com.android.systemui.recent.RecentsActivity")){ 
		    		toggleRecents();
	    		}
	    	}
    };

	@SuppressLint("ClickableViewAccessibility")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, which is when window features are fixed.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_signature_capture);
		
		//Initialise database
		dbm.setContext(getApplicationContext());
		dbm.initialize();
		
		//Get the data from the previous activity
		try{
			// With no extras the NullPointerException is swallowed and the label keeps its layout
			// text; extras without DisplayText set the label to empty.
			Bundle bundle = getIntent().getExtras();
			((TextView)findViewById(R.id.textView2)).setText(bundle.getString("DisplayText"));
		}catch (Exception ex){
		}
		
		//Get and set the image control to have the ability to draw
		try{
			final ImageView view = (ImageView) findViewById(R.id.imageView1);
			// Strokes are painted onto whatever this decode returns; if it returns null, the first
			// draw makes a blank bitmap sized to the view.
			theimage = BitmapFactory.decodeResource(getResources(), R.color.white);			
			view.setOnTouchListener((v, event) -> {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					path.moveTo(event.getX(), event.getY());
					break;
				case MotionEvent.ACTION_MOVE:
					// A MOVE event batches the samples taken since the previous event, and adding
					// them before the current point keeps fast strokes from turning into straight
					// chords.
					final int historySize = event.getHistorySize();
					for (int h = 0; h < historySize; h++) {
						final float historicalX = event.getHistoricalX(h);
						final float historicalY = event.getHistoricalY(h);
						path.lineTo(historicalX, historicalY);
					}
					path.lineTo(event.getX(), event.getY());
					// The whole current path is repainted onto the same bitmap each move, so
					// earlier segments are drawn over themselves again.
					theimage = drawTextToBitmap();
					view.setImageBitmap(theimage);
					break;
				case MotionEvent.ACTION_UP:
					theimage = drawTextToBitmap();
					view.setImageBitmap(theimage);
					// The finished stroke is already in theimage, so the next ACTION_DOWN begins a
					// fresh path.
					path = new Path();
					path.reset();
					break;
				default:
					break;
				}
				// Returning true for every action keeps MOVE and UP events coming to this
				// listener.
				return true;
			});
			
			//Create an event for the save button
			Button btnsave = (Button) findViewById(R.id.button3);
			btnsave.setOnClickListener(v -> {
				try{
					Intent returnIntent = new Intent();
					returnIntent.putExtra("ImageData",SaveAsImage());
					// Result code is 1, not RESULT_OK, and ImageData can be "" when encoding
					// failed, so the caller must check for both.
					setResult(1,returnIntent);     
					finish(); 
				}catch(Exception ex){
				}
			});
			
			// Create an event for the clear button
			Button btnClear = (Button) findViewById(R.id.button2);
			btnClear.setOnClickListener(v -> {
				try{
					allDrawnDots = new ArrayList<ScreenTouchPoint>();
					// Replacing both the bitmap and the path discards every stroke, past and in
					// progress.
					theimage = BitmapFactory.decodeResource(getResources(), R.color.white);									
					view.setImageBitmap(theimage);
					path = new Path();
					path.reset();				
				}catch(Exception ex){					
				}
			});
			
			//Set the event for the cancel button
			Button btncancel = (Button) findViewById(R.id.button1);
			btncancel.setOnClickListener(v -> {
				finish();
			});

		}catch (Exception ex){
			Toast.makeText(getApplicationContext(), "Exception - Main Create Display Method Failed",Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Builds a polyline from each stored point in order, ends it at (moveX, moveY), then empties
	 * the point list so the points are not appended again.
	 */
	public void setPathFromPoints(float moveX,float moveY){
		for (int i = 0; i <allDrawnDots.size();i++) {
			float pointx=allDrawnDots.get(i).getX();
			float pointy=allDrawnDots.get(i).getY();
			path.lineTo(pointx, pointy);			
		}
		path.lineTo(moveX, moveY);
		allDrawnDots = new ArrayList<ScreenTouchPoint>();	
	}

	public String getTheCurrentDateTime(){
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
		Date date = new Date();
		// These setters have no effect on the result, because the date format prints only year,
		// month and day.
		date.setHours(0);
		date.setMinutes(0);
		date.setSeconds(1);
		java.util.Calendar cal = java.util.Calendar.getInstance();
		int sec = cal.get(Calendar.SECOND);
		int min = cal.get(Calendar.MINUTE);
		int hr = cal.get(Calendar.HOUR_OF_DAY);

		String hrs = "";
		// Hours, minutes and seconds are padded to two digits: 9:05:07 becomes "09:05:07" after
		// the date and a space.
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
			ImageView ivSignature = (ImageView)findViewById(R.id.imageView1);
		    BitmapDrawable drawable = (BitmapDrawable) ivSignature.getDrawable();
		    Bitmap bitmap = drawable.getBitmap();
		    
		    ByteArrayOutputStream stream = new ByteArrayOutputStream();
		    
		    // Always scales to 800x600 whatever the view's aspect ratio; filter false means
		    // nearest-neighbour sampling.
		    Bitmap bme1 = Bitmap.createScaledBitmap(bitmap, 800, 600, false);
		    bme1.compress(CompressFormat.PNG, 100, stream);
		    
		    byte[] byte_arr = stream.toByteArray();
		    // Base64.DEFAULT breaks lines every 76 characters, so the string contains newlines.
		    String image_str = Base64.encodeToString(byte_arr, Base64.DEFAULT);
		    
			return image_str;
		}catch(Exception ex){
			// A missing or non-bitmap drawable ends here and yields an empty string.
			return "";
		}
		
	}

	public Bitmap drawTextToBitmap() {
		try {
			final ImageView view = (ImageView) findViewById(R.id.imageView1);
			allDrawnDots = new ArrayList<ScreenTouchPoint>();
			Bitmap bitmap;
			if(theimage == null){
				// Uses the view's current size, which is zero before layout; createBitmap then
				// throws and the method returns null.
				bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
					Bitmap.Config.ARGB_8888);
			}else{
				bitmap = theimage;
			}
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
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	    super.onWindowFocusChanged(hasFocus);
	    if (!hasFocus) {
	        // Close the recents screen if it took the focus
	    	windowCloseHandler.postDelayed(windowCloserRunnable, 0);
	    }
	}
	
	private void toggleRecents() {
	    // Aims the recents toggle action explicitly at the system UI's recents activity, in a new
	    // task kept out of the recents list.
	    Intent closeRecents = new Intent("com.android.systemui.recent.action.TOGGLE_RECENTS");
	    closeRecents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
	    closeRecents.setComponent(new ComponentName("com.android.systemui", "com.android.systemui.recent.RecentsActivity"));
	    startActivity(closeRecents);
	}
}
