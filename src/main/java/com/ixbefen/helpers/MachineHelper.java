/*
 * Maps a machine's booking status and next service date to a colour label.
 */
package com.ixbefen.helpers;

public class MachineHelper {

    public static String getMachineStatus(String bookedOutStatus, String nextServiceDate){

        // Booking colours Purple and Blue override the date; these checks sit outside the try, so
        // both arguments must be non-null.
        if(bookedOutStatus.equalsIgnoreCase("Purple"))
            return "Purple";

        if(bookedOutStatus.equalsIgnoreCase("Blue"))
            return "Blue";

        String justDate =  nextServiceDate.split("T")[0];

        // Only the part before "T" is checked: 1900-01-01 or an unparsable date gives Grey, a past
        // date gives Red, and any other date gives Green.
        if(justDate.equalsIgnoreCase("1900-01-01"))
            return "Grey";

        boolean IsPast = false;

        try {
            IsPast = TaskHelper.checkDateIsBeforeToday(justDate);
            if(IsPast)
                return "Red";
            else
                return "Green";

        } catch (Exception e) {
            return "Grey";
        }
    }

}
