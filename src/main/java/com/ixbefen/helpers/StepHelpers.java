/*
 * Checks a newly entered machine hour or kilometre reading against the machine's current reading
 * and the time since its prestart date. It returns "TRUE" when the reading is accepted, or a
 * message for the user. Machines in group 2 or below are checked as hour meters and higher groups
 * as odometers.
 */
package com.ixbefen.helpers;

import com.ixbefen.helpers.api.apimodels.Machine;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StepHelpers {

	public StepHelpers()
	{

	}

 	/**
 	 * Any failure becomes the "valid NUMBER" message instead of an exception, including a null
 	 * machine, a prestart date in neither format, or entered text that is not a number.
 	 */
 	public String Validate_Machine_Hours(Machine selectedmachine,String enteredhours)
	{
		String result="";
		long prestartEpochTime=0;
		Date prestartdate=null;
		try {
			double currentHourKm=selectedmachine.getcurrentHourKm();
			String prestartstring=selectedmachine.getprestart();
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
			SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss");
            try {
                prestartdate = sdf.parse(prestartstring);
            }catch (Exception ww)
			{
                prestartdate = sdf2.parse(prestartstring);
			}

			long currenttime = new Date().getTime();
			prestartEpochTime = prestartdate.getTime();
			double ElasedMillis = (double) (currenttime - prestartEpochTime);
			try {
				double elapsedHours = (ElasedMillis / 1000 / 60) / 60;
				//Get the new value to enter
				double newHour = Double.parseDouble(enteredhours);
				double ElapsedHourvsTotalHour = newHour - currentHourKm;

				if (selectedmachine.getmachineGroupID() <= 2)
				{
					//Hour Check
					if (currentHourKm > newHour) {
						result = "Hour Value to small; Cannot be Less than its previous value!";
					} else {
						// Example: prestart 10 hours ago, current reading 500, entered 700; the
						// increase of 200 exceeds 10 + 100 = 110, so the value is rejected as too
						// large.
						if (ElapsedHourvsTotalHour > elapsedHours + 100) {
							result = "Hour Value to Large; Cannot Exceed the Elapsed Time!";
						} else {
							result = "TRUE";
						}
					}
				}
				else if (selectedmachine.getmachineGroupID() > 2)
				{
					//Distance Check
					if (currentHourKm > newHour)
					{
						result = "Km Value to small; Cannot be Less than its previous value!";
					}
					else
					{
						// Distance allows 90 km per elapsed hour plus 100, so 10 elapsed hours
						// permit an increase of up to 1000 km.
						if(ElapsedHourvsTotalHour > (elapsedHours*90) +100)
						{
							result = "Km Value to Large; Cannot Exceed Elapsed Time vs Distance travelled (90Km/H)!";
						} else {
							result = "TRUE";
						}
					}
				}


			}catch(Exception ex)
			{
				result = "Please enter a valid NUMBER to continue!";
			}
		}catch(Exception kk)
		{
			result = "Please enter a valid NUMBER to continue!";
		}

			return result;
	}

}
