/*
 * Checks a newly entered hour or kilometre reading against the machine's stored value, returning
 * "TRUE" when accepted and otherwise a message. Only a machine whose category name contains
 * "Machines" is also limited by the hours elapsed since its inspection date.
 */
package com.ixbefen.worklist.other;

import com.ixbefen.entities.maintenance.Machine;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StepHelpers 
{	
	/**
	 * Any lookup or parse failure returns the exception's text instead of "TRUE", so callers
	 * should compare the result with "TRUE".
	 */
	public String Validate_Machine_Hours(Machine machine, String HourValue)
	{
		String ReturnResult = "TRUE";
		String PreviousHours = "";
		boolean Validation_Result = true;		
		Date d;
		Date d2;
		
		try
		{
			PreviousHours = machine.getHours();
			boolean IsMotorVehicle = machine.getMachineCategoryName().contains("Machines") ? false : true;
			
			if(IsMotorVehicle == false)
			{
				String DateStr = machine.getInspectionDate();
				
				SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy",Locale.ENGLISH);
				SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss"); 
				d = new Date();
				
				// Reject an hour increase larger than the hours elapsed since the last inspection
				try
				{ d = sdf.parse(DateStr); }
				catch(Exception ex)
				{
					// The second format is tried only when MM/dd/yyyy fails; if it also fails, the
					// outer catch returns the error text.
					d = sdf2.parse(DateStr);
				}
				
				d2 = new Date();
				
				long inspectedMs = d.getTime();
				long nowMs = d2.getTime();			

				double Elapsed_Ms = nowMs-inspectedMs;
				
				// Milliseconds become hours, e.g. an inspection 48 hours ago gives 48.0, so going
				// from 100 to 150 is rejected while 100 to 140 passes.
				Elapsed_Ms = Elapsed_Ms / 1000 / 60 / 60;
				
				double CurrentHour_Val = Double.parseDouble(HourValue);
				double PrevHour_Val = Double.parseDouble(PreviousHours);
				
				double NewHour_Val = CurrentHour_Val - PrevHour_Val;
				
				if(PrevHour_Val > CurrentHour_Val)
				{
					ReturnResult="Hour Value to small; Cannot be Less than its previous value!";		
					Validation_Result=false;					
				}
				else if(NewHour_Val > Elapsed_Ms)
				{
					ReturnResult="Hour Value to Large; Cannot Exceed the Elapsed Time!";
					Validation_Result=false;
				}
				
				if(Validation_Result ==true)
				{ ReturnResult = "TRUE";	}
			}
			else
			{
				double CurrentHour_Val = Double.parseDouble(HourValue);
				double PrevHour_Val = Double.parseDouble(PreviousHours);				
				if(PrevHour_Val > CurrentHour_Val)
				{ ReturnResult="Km Value to small; Cannot be Less than its previous value!"; }
				else
				{ ReturnResult="TRUE"; }
			}				
		}
		catch(Exception ex)
		{
			ReturnResult = ex.toString();				
		}		
		return ReturnResult;			
	}

}
