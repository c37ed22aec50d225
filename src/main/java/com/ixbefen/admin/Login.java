/*
 * Opens and upgrades the local database, then either sends a locally stored user straight to a
 * dashboard or shows the login form. onCreate prepares the database helpers and calls
 * ControlLoginLogoutLogic, which reads the optional CustomAction extra to choose between those
 * paths. A login from the form starts run() on a background thread. That thread checks the
 * credentials through SyncService, stores the returned user locally and opens SynchActivity for a
 * full sync. Toasts, the progress image and the wake-lock calls are posted back to the main thread
 * through the handler.
 */
package com.ixbefen.admin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garnotro.osha.R;
import com.ixbefen.dashboards.Dashboard_NavigationManager;
import com.ixbefen.dashboards.GenericDashboard;
import com.ixbefen.helpers.SyncService;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.DatabaseCreator;
import com.ixbefen.helpers.database.UserDatabaseManager;

import pl.droidsonroids.gif.GifImageView;

public class Login extends Activity implements Runnable
{
	/**
	 * Shared with UserDatabaseManager through getTheDatabase(); setContext and initialize must run
	 * before either is used.
	 */
	private final DataBaseManager dbm = new DataBaseManager();
	private UserDatabaseManager udbm;
	private SyncService syncService;


	private final Handler handle = new Handler();

	private Thread downloadthread = null;

	/**
	 * Copied here by LoginMethod for the background thread to read.
	 */
	private String Username= "", password = "";
	/**
	 * Keeps run()'s loop going; it is set before the thread starts and cleared after one pass or
	 * when the activity is destroyed.
	 */
	private boolean LoggingIn = false;

	private GifImageView imgExcavator;
	private EditText edUsername;
	private EditText edPassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try
		{
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		catch(Exception ex)
		{

		}

		setContentView(R.layout.activity_login);
		
		dbm.setContext(getApplicationContext());
		dbm.initialize();
		
		// Built with a company value of "0" rather than a stored user's company.
		syncService = new SyncService(getApplicationContext() , "0");

		// Runs before the user manager is built; any exception is ignored and startup continues.
		UpdateDatabase();

		udbm = new UserDatabaseManager(dbm.getTheDatabase());
		imgExcavator = (GifImageView)findViewById(R.id.imgExcavator);
		imgExcavator.setVisibility(View.INVISIBLE);

			ControlLoginLogoutLogic();

	}

	public void ControlLoginLogoutLogic()
	{
		// Stays "None" when the intent has no extras, because getExtras() then returns null and
		// the lookup throws into the empty catch.
		String customAction = "None";
		try
		{
			Intent intent = getIntent();
			Bundle bundle = intent.getExtras();
			customAction = bundle.getString("CustomAction");
		}
		catch(Exception ex)
		{
			//Not a Logout Action.
		}

		try
		{
		// If extras exist but lack CustomAction, customAction is null and this call throws, so
		// control reaches the outer catch and falls back to the stored user.
		if(customAction.equalsIgnoreCase("None"))
		{
			try {
            // An exception from this lookup is taken to mean no stored user; the ID itself is
            // unused.
            int userid = dbm.getUser().getuserID();

            try{

				// The navigation manager picks the screen from the company ID, and
				// GenericDashboard is the fallback if it throws. Either way this activity
				// finishes, so Back does not return to login.
				new Dashboard_NavigationManager(dbm.getUser().getcompanyID(), this).Navigate();
				finish();
            }
            catch(Exception GenericDashException)
			{
				startActivity(new Intent(this, GenericDashboard.class));
				finish();
			}
        } catch (Exception NoUserFound) {
            // The stored-user lookup is tried a second time before the login form is shown.
            try{
                int userid = dbm.getUser().getuserID();
            try{
				new Dashboard_NavigationManager(dbm.getUser().getcompanyID(), this).Navigate();
				finish();
            }
            catch(Exception GenericDashException)
			{
				startActivity(new Intent(this, GenericDashboard.class));
				finish();
			}
            }
            catch(Exception nouser)
			{
				SetupDisplay();
			}

		}
		}
		else
		{
			// Any CustomAction other than "None" shows the login form even when a user is stored.
			SetupDisplay();
		}
		}
		catch(Exception CustomActionException)
		{
			// Fall back to the stored user, or to the login screen when there is none
			try
			{
			int userid = dbm.getUser().getuserID();
			}
			catch (Exception NoUserFound)
			{
				SetupDisplay();
				return;
			}
			try{
				new Dashboard_NavigationManager(dbm.getUser().getcompanyID(), this).Navigate();
				finish();
            }
            catch(Exception GenericDashException)
			{
				try
				{
				startActivity(new Intent(this, GenericDashboard.class));
				finish();
				}
				catch(Exception StartDashException)
				{
					// If even starting GenericDashboard fails, navigation from the stored user is
					// tried once more, and the login form is the last resort.
					try
					{
					int userid = dbm.getUser().getuserID();
					try{
						new Dashboard_NavigationManager(dbm.getUser().getcompanyID(), this).Navigate();
						finish();
					}
					catch(Exception RetryDashException)
					{
						startActivity(new Intent(this, GenericDashboard.class));
						finish();
					}
					}
					catch(Exception nouser)
					{
						SetupDisplay();
					}
				}
			}
		}
	}


	public void UpdateDatabase()
	{
		try
		{
			DatabaseCreator.updateDatabase(dbm.getTheDatabase());
		}
		catch(Exception ex) 
		{

		}

	}

	public void SetupDisplay()
	{
		try
		{
			Button btnLogin = (Button)findViewById(R.id.button1);
			Button btnSignUp = (Button)findViewById(R.id.btnSignUp);
			edUsername = (EditText)findViewById(R.id.editText1);
			edPassword = (EditText)findViewById(R.id.EditText01);
			TextView btnForgotPassword = (TextView) findViewById(R.id.btnForgotPassword);

			// Returning true consumes the Enter key-down so the field does not also handle it.
			edPassword.setOnKeyListener((view, keyCode, keyEvent) -> {
				// If the event is a key-down event on the "enter" button
				 if ((keyEvent.getAction() == KeyEvent.ACTION_DOWN) &&
						(keyCode == KeyEvent.KEYCODE_ENTER)) {
				  // Perform action on key press
					LoginMethod(edUsername.getText().toString().trim(), edPassword.getText().toString().trim());
				  return true;
				}

				return false;
			});

			// Both submit paths trim the fields, so " bob " and "bob" log in the same way.
			btnLogin.setOnClickListener(view -> LoginMethod(edUsername.getText().toString().trim(), edPassword.getText().toString().trim()));
			btnSignUp.setOnClickListener(view ->
			{
				Intent intent = new Intent(this, SignUpActivity.class);
				startActivity(intent);
				// Finishing here means leaving sign-up does not return to this screen.
				finish();
			});
			btnForgotPassword.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			});
		}
		catch(Exception ex)
		{
			Toast toast = Toast.makeText
			(getApplicationContext(), "Failed to Setup the Display...Restart Phone and Retry...", Toast.LENGTH_LONG);

			toast.show(); 
		}
	}

	public void LoginMethod(String _username, String _password)
	{
		try
		{
			// An empty username or password is rejected before any network work; the message names
			// the username in both cases.
			if(_username.equalsIgnoreCase("") || _password.equalsIgnoreCase(""))
			{
				Toast toast = Toast.makeText(getApplicationContext(), "Username is Incorrect...Please Retry...", Toast.LENGTH_LONG);

				toast.show(); 
			}
			else
			{
				Username = _username;
				password = _password;
				
					imgExcavator.setVisibility(View.VISIBLE);
					LoggingIn = true;

					// Only one login thread runs at a time: repeated taps while downloadthread is
					// set do not start a second one.
					if (downloadthread == null)
					{
						downloadthread = new Thread(this);
						downloadthread.start();
					}
					

			}
		}
		catch(Exception ex)
		{
			Toast toast = Toast.makeText
			(getApplicationContext(), "Display Setup Failed...Please Retry...", Toast.LENGTH_LONG);

			toast.show(); 
		}
		
		
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Stops run() from starting another pass; a pass already in progress still completes.
		LoggingIn = false;
	}

	@Override
	public void run() {
		while(LoggingIn)
		{
			PowerManager pm = (PowerManager)getSystemService(Context.POWER_SERVICE);
			// A partial wake lock keeps the CPU running during the check. It is acquired on the
			// main thread with a 600000 ms (ten minute) timeout, so it ends even if never
			// released.
			final PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,"ATK: Login Method");
			try
			{
				handle.post(new Runnable()
				{
					public void run()
					{
						wl.acquire(600000);
					}
				});
				
				// A null result is reported to the user as bad credentials.
				User user = syncService.checkLoginCredentials(Username,password);

				if(user == null)
				{
					handle.post(new Runnable(){
					    @Override
					    public void run(){

					               Toast.makeText(getApplicationContext(), "Login Failed. Check Credentials and Try Again.", Toast.LENGTH_LONG ).show();

					        };
					    });
				}
				else
				{
						//add local db
						String errMsg = udbm.insertUser(user);
						
						// insertUser signals success with the string "true"; any other string is
						// treated as an error text and appended to the toast.
						if(errMsg.equalsIgnoreCase("true"))
						{
							handle.post(new Runnable(){
							    @Override
							    public void run(){

								};
							});

							// On success the user goes straight to SynchActivity with SynchType
							// "Login Full Sync", and this screen finishes.
							Intent intent = new Intent(this, SynchActivity.class);
							Bundle bundle = new Bundle();
							bundle.putString("SynchType", "Login Full Sync");
							intent.putExtras(bundle);
							startActivity(intent);
							finish();
						}
						else
						{
							handle.post(new Runnable(){
							    @Override
							    public void run(){

							           Toast.makeText(getApplicationContext(), "(LE0009) Login Failed... Please Retry..." + errMsg, Toast.LENGTH_LONG).show();
							    };
							});
						}
					}
					
				// Posted after the result toast, so it runs after it on the main thread: it hides
				// the progress image, clears downloadthread so a new login can start, and releases
				// the wake lock.
				handle.post(new Runnable(){
				    @Override
				    public void run(){
				    	imgExcavator.setVisibility(View.INVISIBLE);	
				    	downloadthread = null; 
				    	 wl.release();
				    };
				});
				
				
				
				}catch(final Exception e){
					// The exception text is copied into a final string so the posted toast can
					// show it.
					final String ex = e.toString();
				handle.post(new Runnable(){
				    @Override
				    public void run(){

				    	Toast.makeText(getApplicationContext(), "Login Failed...Check Connectivity and Retry..." + ex, Toast.LENGTH_LONG ).show();
				        wl.release();
				    	imgExcavator.setVisibility(View.INVISIBLE);	
				    	downloadthread = null; 
				    };
				});
				
				
			}
			// Clearing the flag ends the loop after this single pass; downloadthread is also
			// cleared here, before the posted cleanup runs.
			LoggingIn = false;
			downloadthread = null; 
		}
	}
	
	
}
