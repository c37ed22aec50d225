/*
 * Runs a task step whose answer is a set of choices from the possible answers of the step's type.
 * onCreate loads the step named by the "WorkListStepId" extra and calls SetupDisplay. SetupDisplay
 * checks the choices already in the step's saved answer and shows all of them in lvAnswers.
 * completeTaskStep reads the list back from that adapter and stores the checked texts as one
 * semicolon-joined answer. The navigation buttons wait on the background flag, and back opens the
 * task option dialog.
 */
package com.ixbefen.tasks.steptypes;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.admin.TaskOptionDialogClass;
import com.ixbefen.helpers.MediaHelper;
import com.ixbefen.helpers.TaskStepService;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.api.apimodels.TaskStepMetaData;
import com.ixbefen.helpers.arrayadapters.worklist.PosibleAnwersArrayAdapter;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.WorkListDataBaseManager;

import java.util.Date;
import java.util.List;

public class StepTypeMultiAns extends Activity
{
	private WorkListDataBaseManager wdbm;
	private ATKTaskStep atkTaskStep;
	private DataBaseManager dbm = new DataBaseManager();

	private int WorkListStepId;
	private Date dStartDate;

    /**
     * Set by SetupButtonPause about 100 ms after onCreate; until then Continue and Cancel taps do
     * nothing.
     */
    private boolean EnableNavButtons = false;
    private Thread ButtonSetupPause = null;

    /**
     * Kept as a field because completeTaskStep reads the checked state back from this list's
     * adapter.
     */
    private ListView lvAnswers;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_workliststep_mulitanswer);

		dStartDate = new Date();
		dbm.setContext(this.getApplicationContext());
		dbm.initialize();
		wdbm = new WorkListDataBaseManager(dbm.getTheDatabase());

        SetupButtonPause sbp = new SetupButtonPause();
        ButtonSetupPause = new Thread(sbp);
        ButtonSetupPause.start();

        try
		{
			Bundle b = getIntent().getExtras();
			String id = b.getString("WorkListStepId");
			WorkListStepId = Integer.parseInt(id);

			atkTaskStep = wdbm.getSpecificWorkListStep(WorkListStepId).get(0);
			atkTaskStep.setstartDate(MediaHelper.getTheCurrentDateTime());
			SetupDisplay();
		}
		catch(Exception ex)
		{
			Toast toast = Toast.makeText(getApplicationContext(), "Exception - Setup Display Failed", Toast.LENGTH_LONG);
			toast.show();
			// Any load failure, such as a missing extra, a bad id or no matching step, shows a
			// toast and closes the activity.
			finish();
		}
	}

	public void SetupDisplay()
	{
		try
		{
			TextView tvName = (TextView)findViewById(R.id.textViewName);
			TextView tvAddNotes = (TextView)findViewById(R.id.textViewAddNotes);
			TextView tvQuestion = (TextView)findViewById(R.id.tvQuestionYNFT);

			Button btnContinue = (Button)findViewById(R.id.btnContinue);
			Button btnCancel = (Button)findViewById(R.id.btnCancel);
			lvAnswers = (ListView)findViewById(R.id.lvAnswers);

			tvName.setText(String.format("(%s) %s",atkTaskStep.getstepOrder(),atkTaskStep.getname()));
			tvQuestion.setText(atkTaskStep.getquestion());

			tvAddNotes.setTextColor(Color.WHITE);
			tvAddNotes.setOnClickListener(new View.OnClickListener()
		    {
				@Override
				public void onClick(View v)
				{
					// Step notes are edited through TaskStepService using this step's id.
					TaskStepService.addStepNotes(wdbm, WorkListStepId, StepTypeMultiAns.this);
				}
		    } );

			btnContinue.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
                    if (EnableNavButtons )completeTaskStep(true);
				}
			} );
			btnCancel.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
                    if (EnableNavButtons )completeTaskStep(false);
                }
			} );

			List<TaskStepMetaData> ans = wdbm.getPossibleAnswers(atkTaskStep.gettaskTypeStepID());
			// The saved answer is split on ";". For example, "Yes;N/A" gives two parts, and any
			// choice whose text equals either part, ignoring case, is checked. An empty answer
			// gives one empty part. A null answer throws here and ends in the toast below.
			String[] aa = atkTaskStep.getanswer().split(";");

			// Every choice is cleared first, so only the saved answer decides which ones start
			// checked.
			for ( int i = 0; i < ans.size(); i++)
			{
				ans.get(i).setChecked(false);
			}

			for ( int i = 0; i < ans.size(); i++)
			{
				for (String anAa : aa) {
					if (ans.get(i).gettext().equalsIgnoreCase(anAa)) {
						ans.get(i).setChecked(true);
					}
				}
			}

			PosibleAnwersArrayAdapter adapter = new PosibleAnwersArrayAdapter(this, ans);
			lvAnswers.setAdapter(adapter);
		}
		catch(Exception ex)
		{
			Toast toast = Toast.makeText(getApplicationContext(), "Failed to Setup Display...Please Restart Task..." + ex, Toast.LENGTH_LONG);
			toast.show();
		}
	}

	@Override
	public void onBackPressed()
	{
		TaskOptionDialogClass todc = new TaskOptionDialogClass(this, dStartDate, atkTaskStep.getduration(), WorkListStepId,wdbm, atkTaskStep.getnotes());
		Window window = todc.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		todc.show();
	}

	public void completeTaskStep(boolean isContinue)
	{
		try
		{
			// The list comes back through the adapter's getList and the checked texts are joined
			// with ";". For example, checking "A" and "C" gives "A;C", and checking nothing gives
			// "".
			PosibleAnwersArrayAdapter adapter = (PosibleAnwersArrayAdapter)lvAnswers.getAdapter();
			List<TaskStepMetaData> lst = adapter.getList();
			String aa = "";
			for ( int i =0; i < lst.size(); i++)
			{
				if ( lst.get(i).getchecked())
				{
					if ( aa.equalsIgnoreCase(""))
					{
						aa = lst.get(i).gettext();
					}
					else
					{
						aa += ";" + lst.get(i).gettext();
					}
				}
			}

            atkTaskStep.setdateCompleted(MediaHelper.getTheCurrentDateTime());
            atkTaskStep.setanswer(aa);
			atkTaskStep.setduration(TaskStepService.getCalculatedStepDuration(dStartDate, atkTaskStep.getduration()));
			// The answer, the completion time and a duration computed from dStartDate and the
			// earlier duration are set before the step goes to TaskStepService; Continue passes
			// true and Cancel passes false.
			TaskStepService.advanceToNextTaskStep(wdbm, this, atkTaskStep, isContinue,true, false);
		}
		catch(Exception ex)
		{
			Toast toast = Toast.makeText(getApplicationContext(), "Exception - Saving Step Info Failed", Toast.LENGTH_LONG);
			toast.show();
		}
	}

    // Enables the navigation buttons after a short delay
    class SetupButtonPause implements Runnable
    {
        public void run()
        {
            try
            {
                Thread.sleep(100);
                EnableNavButtons = true;
                ButtonSetupPause = null;
            }
            catch(Exception ex){}
        }
    }
}
