/*
 * Records drilled holes against the worklist whose ID arrives in the "WorkListId" intent extra.
 * Each hole is saved as a WorkListStep through WorkListDataBaseManager, reusing step fields. name
 * holds the required value, Question the actual value, Concerns and UsersNotes the drill bit, and
 * ImageData the comment text. UpdateListView reloads the steps from the database after every add
 * or delete. Tapping a row asks to delete that step.
 */
package com.ixbefen.drilling;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.entities.worklist.WorkListStep;
import com.ixbefen.helpers.arrayadapters.admin.AdrianStringArrayAdapter;
import com.ixbefen.helpers.DatabaseHelper;
import com.ixbefen.helpers.TaskHelper;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DrillingHoleActivity extends Activity
{
	/**
	 * Snapshot from the last UpdateListView. Row positions index into it, so it must be reloaded
	 * together with the adapter.
	 */
	private List<WorkListStep> lstDrilledHoles;
	private WorkListDataBaseManager wdbm;
	private DataBaseManager dbm = new DataBaseManager();
	/**
	 * Stays null if the intent has no extras, because the exception is caught in onCreate.
	 */
	private String WorkListId;
	private int NewStepOrder;
	
	private List<String> lstDrillBitSizes = new ArrayList<String>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);	
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_drilling_holes);
				
		dbm.setContext(getApplicationContext());
		dbm.initialize();
				
		wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());
				
		try
		{
			Bundle b = getIntent().getExtras();
			WorkListId = b.getString("WorkListId");
		}
		catch (Exception e){}
		
		// Spinner positions match these list indexes, and the add handler reads the bit size back
		// by the selected position.
		lstDrillBitSizes.add("76mm");
		lstDrillBitSizes.add("89mm");
		lstDrillBitSizes.add("102mm");
		lstDrillBitSizes.add("115mm");
        
		SetupDisplay();
		UpdateListView();
	}
		
	//called when the activity loads
	public void SetupDisplay()
	{
		try
		{		
			final EditText edRequired = (EditText) findViewById(R.id.edRequired);
			final EditText edActual = (EditText) findViewById(R.id.edActual);
			final EditText edComments = (EditText) findViewById(R.id.edComments);
			final Spinner spnDrillBits = (Spinner) findViewById(R.id.spinner1);
			
			ArrayAdapter<String> aaDrillBits = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, lstDrillBitSizes);
			spnDrillBits.setAdapter(aaDrillBits);
			
			final Button btnAdd = (Button) findViewById(R.id.button1);
			
			btnAdd.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v) 
				{try{AddDrillHole(edRequired.getText().toString(), edActual.getText().toString(),lstDrillBitSizes.get(spnDrillBits.getSelectedItemPosition()),edComments.getText().toString());
					edRequired.setText("");
					edActual.setText("");
					edComments.setText("");}catch(Exception e){}					
				}
			});
		}
		catch(Exception e){Toast.makeText(getApplicationContext(), "Failed to Setup Display...Please Retry...", Toast.LENGTH_LONG).show();}
	}
	
	//Generate a list item for each drilled hole in the lvHoles list
	private void UpdateListView() 
	{
		try
		{
			ListView lvDrillHoles = (ListView) findViewById(R.id.lvHoles);
			lstDrilledHoles = wdbm.GetDrilledHoles(WorkListId);
			
			List<String> listItems = new ArrayList<String>();
			for(int r = 0; r < lstDrilledHoles.size(); r++)
			{	listItems.add("(" + lstDrilledHoles.get(r).getStepOrder() + ") Req: " + lstDrilledHoles.get(r).getname() 
				+ " Act: " + lstDrilledHoles.get(r).getQuestion() + " Bit: " + lstDrilledHoles.get(r).getConcerns() + " [" + lstDrilledHoles.get(r).getImageData() + "]");
			}
					
			AdrianStringArrayAdapter theAdapter =  new AdrianStringArrayAdapter(this,listItems,-1);
			lvDrillHoles.setAdapter(theAdapter);
			
			lvDrillHoles.setOnItemClickListener(new AdapterView.OnItemClickListener() 
			{	
		    	  @Override
		    	  public void onItemClick(AdapterView<?> listView, View itemView, int itemPosition, long itemId) 
		    	  {   	    		
		    		  // The step order is used only for the dialog text, and the step ID selects
		    		  // the row to delete.
		    		  DeleteHoleConfirmation(lstDrilledHoles.get(itemPosition).getStepOrder(), lstDrilledHoles.get(itemPosition).getWorkListStepId());		    			    		
		    	  }
		    });
		}
		catch(Exception e)
		{}
	}
	
	public void DeleteHoleConfirmation(String stepOrder, final String WorkListStepId)
	{
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle("Delete Captured Hole (" + stepOrder + ")");

		LinearLayout ll = new LinearLayout(this);		
		ll.setOrientation(LinearLayout.VERTICAL);		

		TextView tvDeleteApproval = new TextView(this);
		tvDeleteApproval.setText("Are You Sure You Wish to Delete Hole " + stepOrder + " ?");
		tvDeleteApproval.setTextColor(Color.WHITE);
		ll.addView(tvDeleteApproval);
		
		dialog.setView(ll);
		// The user must pick Delete or Cancel; tapping outside does nothing.
		dialog.setCancelable(false);

		dialog.setPositiveButton("Delete",new DialogInterface.OnClickListener()
		{	public void onClick(DialogInterface dialog, int id) 
			{	dialog.dismiss();
				
				// Remaining holes keep their step orders, since nothing renumbers them after a
				// delete.
				if(wdbm.DeleteSpecificWorkListStep(WorkListStepId))
				{
					UpdateListView();
				}
				else
				{
					Toast.makeText(getApplicationContext(), "Delete Failed...Please Retry...", Toast.LENGTH_LONG).show();
				}
			}
		});

		dialog.setNegativeButton("Cancel",new DialogInterface.OnClickListener()
		{	@Override
			public void onClick(DialogInterface dialog, int id) 
			{	dialog.dismiss();
			}
		});

		dialog.show();
	}
	
	public void AddDrillHole(String strRequired, String strActual, String strDrillBit, String strDrillDepth)
	{
		try
		{	List<WorkListStep> lstExistingHoles = wdbm.GetDrilledHoles(WorkListId);
			// Starts at count plus one and then takes the highest numeric order plus one. Example:
			// orders "1", "2" and "5" start at 4 and end at 6. Orders that do not parse are
			// skipped but still count toward the starting value.
			NewStepOrder = lstExistingHoles.size() + 1;
			for (WorkListStep hole : lstExistingHoles)
			{	try{NewStepOrder = Math.max(NewStepOrder, Integer.parseInt(hole.getStepOrder().trim()) + 1);}catch(NumberFormatException e){}
			}
			String WorkListStepId = DatabaseHelper.ConvertIntToDecimal(TaskHelper.createATKTaskID()); // a local id, as the task rows hold it
			
			WorkListStep wls = new WorkListStep();
			
			wls.setaddedBy(dbm.getUserId());
			wls.setcompleted("False");
			wls.setConcerns(strDrillBit);
			// Each date field gets the full "yyyy-MM-dd HH:mm:ss" text from this class's
			// getTheCurrentDateTime.
			wls.setdateAdded(getTheCurrentDateTime());
			wls.setDateCompleted(getTheCurrentDateTime());
			wls.setdeleted("false");
			wls.setdescription("DRILLED HOLE");
			wls.setrequiredAnswer("");
			wls.setImageData(strDrillDepth);		
			wls.setLatitudeData("");
			wls.setLongitudeData("");
			wls.setname(strRequired);
			wls.setQuestion(strActual);			
			wls.setstartDate(getTheCurrentDateTime());
			// This fixed step type ID is stored on every hole.
			wls.settasksteptypesId("5F897794-3A58-4840-AC11-204E62BC1471");
			wls.setUsersNotes(strDrillBit);
			wls.setWorKListId(WorkListId);
			wls.setWorkListStepId(WorkListStepId);
			wls.setStepOrder("" + NewStepOrder);
			wls.setStepTypeName("Image Capture");
			wls.setEvaluationType("");
			wls.setMandatory("false");
			wls.setPassedAnserStepOrder("");
			wls.setFailedAnswerStepOrder("");
			wls.setUnexpectedAnswerStepRuiting("false");
			wls.setAdditionalSystemAction("");
			// The answer mirrors the step order.
			wls.setanswer("" + NewStepOrder);
			
			String result = wdbm.InsertSINGLEFVLAddHocWorklistSteps(wls);

			// The insert reports success as a string, and only "true" in any case counts as
			// success.
			if(result.equalsIgnoreCase("true"))
			{					
				UpdateListView();
			}
			else
			{
				Toast.makeText(getApplicationContext(), "Failed to Insert the Step...Please Retry...", Toast.LENGTH_LONG).show();
			}
		}
		catch(Exception e){Toast.makeText(getApplicationContext(), "Failed to Insert the Finding...Please Retry...", Toast.LENGTH_LONG).show();}
	}
	
	/**
	 * Joins the date part of a Date to a time built from Calendar fields. Example: hour 7, minute
	 * 5 and second 9 give "07:05:09", appended after a space.
	 */
	public String getTheCurrentDateTime()
	{
		String strdate = "";
		
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
		Date date = new Date();
		// The pattern drops the time, so these setters do not change the output.
		date.setHours(0);
		date.setMinutes(0);
		date.setSeconds(1);	
		
		Calendar cal= Calendar.getInstance();
		int sec = cal.get(Calendar.SECOND);
		int min = cal.get(Calendar.MINUTE);
		int hr = cal.get(Calendar.HOUR_OF_DAY);
		
		String secx="";
		String minx="";
		String hrx="";
		
		// Each field below 10 gets a leading zero to keep two digits.
		if(hr<10)
		{hrx = "0"+hr;
		}
		else
		{hrx = ""+hr;
		}
		
		if(min<10)
		{minx = "0"+min;
		}
		else
		{minx = ""+min;
		}
		
		if(sec<10)
		{secx = "0"+sec;
		}
		else
		{secx = ""+sec;
		}
		
		strdate = hrx+":"+minx+":"+secx;
		strdate = dateFormat.format(date)+" "+strdate;
		
		return strdate;
	}

	/**
	 * Returns true but adds no items, so the menu is empty.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		return true;
	}
}
