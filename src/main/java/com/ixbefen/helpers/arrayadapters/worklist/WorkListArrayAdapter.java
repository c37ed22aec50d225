/*
 * Shows work-list tasks as rows with a cleaned title, a description, and a status line that joins
 * the due date with step progress. The due date turns red once it is before today. Each getView
 * call reads the task from the caller's list and asks DataBaseManager for the task's total and
 * incomplete step counts. It then rewrites every text and colour, so recycled rows hold nothing
 * stale. The filter option given at construction picks one title colour for all rows. Date
 * handling and database lookups are wrapped in try/catch, so a bad due date or a failed count
 * falls back to gray text or "Not Started".
 */
package com.ixbefen.helpers.arrayadapters.worklist;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garnotro.osha.R;
import com.ixbefen.helpers.api.apimodels.ATKTask;
import com.ixbefen.helpers.database.DataBaseManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WorkListArrayAdapter extends ArrayAdapter<ATKTask>
{

    private final List<ATKTask> list;
    private ArrayList<Boolean> positionArray;
    private LayoutInflater inflator;
    /**
     * Compared case-insensitively with "JOB_CARDS" in getView. That value gives yellow titles, and
     * any other value gives dark brown.
     */
    private String Master_FilterOption = "";
    Activity context=null;
    private DataBaseManager dbm;


    public WorkListArrayAdapter(Activity context, List<ATKTask> list, String FilterOption)
    {
        super(context, R.layout.worklist_arrayadapter_layout, list);
        this.list = list;
        inflator = context.getLayoutInflater();
        positionArray = new ArrayList<Boolean>(list.size());
        this.Master_FilterOption = FilterOption;
        this.dbm = new DataBaseManager();
        this.dbm.setContext(context);
        this.dbm.initialize();
        this.context = context;
        for (int i = 0; i < list.size(); i++)
        {
            positionArray.add(false);
        }
    }

    static class ViewHolder
    {
        protected TextView main;
        protected TextView address;
        protected TextView riskRating;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A null convertView means a new row, so it is inflated and its three text views are
        // cached in a holder tag. Otherwise the row and holder are reused, which is why every
        // field is set again below.
        View rowView;
        ViewHolder viewHolder;
        //Populate the views from java data object
        if (convertView == null)
        {
            rowView = inflator.inflate(R.layout.worklist_arrayadapter_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.main = (TextView) rowView.findViewById(R.id.lblUsername);
            viewHolder.address = (TextView) rowView.findViewById(R.id.lblComment);
            viewHolder.riskRating = (TextView) rowView.findViewById(R.id.imageView1);
            rowView.setTag(viewHolder);
        } else
        {
            viewHolder = (ViewHolder) convertView.getTag();
            rowView = convertView;
        }

        // Removes the "JOB CARD: " and "FAILED TASK STEP: " prefixes and renames "CLOSE ALERT: "
        // to "Close Fault: ". The description gets the same treatment below.
        String Title = list.get(position).gettaskName().replace("JOB CARD: ", "").replace("FAILED TASK STEP: ", "").replace("CLOSE ALERT: ", "Close Fault: ");

        String Description = list.get(position).getdescription();
        // A description of "anyType{}", in any letter case, is shown as blank.
        if (Description.equalsIgnoreCase("anyType{}"))
            Description = "";
        Description = Description.replace("JOB CARD: ", "").replace("FAILED TASK STEP: ", "").replace("CLOSE ALERT: ", "Close Fault: ");
        String DueDate = "";
        try
        {
            // Swaps the T for a space and drops the last three characters, so a
            // yyyy-MM-ddTHH:mm:ss value becomes yyyy-MM-dd HH:mm. The string "null" becomes "n",
            // which is why that value is checked below. Any exception here leaves DueDate empty.
            String TmpDate = list.get(position).getdueDate();
            TmpDate = TmpDate.replace("T", " ");
            TmpDate = TmpDate.substring(0, TmpDate.replace("T", " ").length() - 3);
            DueDate = TmpDate;
        }
        catch (Exception e)
        {

        }


        int stepsCount = 0;
        int incomleteCount=0;
        // If either database call throws, the total is reset to 0 so the row reads "Not Started".
        // The incomplete count keeps whatever was assigned before the failure.
        try {
            //stepsCount
            stepsCount = dbm.getStepsCount(list.get(position).getatkTaskID());
            incomleteCount=dbm.getIncompleteStepsCount(list.get(position).getatkTaskID());
        }
        catch (Exception e)
        {
            stepsCount = 0;
        }

        String quantity;
        // Zero recorded steps is read as not started. Otherwise the text is incomplete over total,
        // so 2 incomplete of 5 steps gives "2/5".
        if (stepsCount == 0)
        {
            quantity = "Not Started";
        }
        else
        {
            quantity = String.valueOf(incomleteCount)+"/"+ String.valueOf(stepsCount);
        }


        viewHolder.main.setText(Title);
        viewHolder.address.setText(Description);
        viewHolder.address.setTextColor(Color.GRAY);// GRAY = 136,136,136
        // "n" is what a due date of "null" leaves after trimming, so only the progress is shown,
        // for example "(2/5)".
        if (DueDate.equalsIgnoreCase("n"))
            viewHolder.riskRating.setText("(" + quantity + ")");
        else
            viewHolder.riskRating.setText(DueDate + " - (" + quantity + ")");

        if (Master_FilterOption.equalsIgnoreCase("JOB_CARDS"))
            viewHolder.main.setTextColor(ContextCompat.getColor(context, R.color.ATK_Yellow));
        else
            viewHolder.main.setTextColor(ContextCompat.getColor(context, R.color.A_DarkBrown));
        try
        {
            int Day = 0, Month = 0, Year = 0;

            // Accepts two shapes. With slashes it reads month/day/year, taking the year from the
            // first four characters of the third part. With dashes it reads year-month-day, taking
            // the day from the first two characters of the third part so any time after it is
            // skipped. An empty or "n" due date fails here and goes to the catch.
            if (DueDate.contains("/"))
            {
                String[] Tmp = DueDate.split("/");
                Month = Integer.parseInt(Tmp[0]);
                Day = Integer.parseInt(Tmp[1]);
                Year = Integer.parseInt(Tmp[2].substring(0, 4));
            } else
            {
                String[] Tmp = DueDate.split("-");
                Month = Integer.parseInt(Tmp[1]);
                Year = Integer.parseInt(Tmp[0]);
                Day = Integer.parseInt(Tmp[2].substring(0, 2));
            }
            // Today is formatted with a fixed English locale, so splitting on dashes gives plain
            // digits for year, month and day.
            String Date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
            String[] CtmTmp = Date.split("-");
            int CurrentMonth = Integer.parseInt(CtmTmp[1]);
            int CurrentYear = Integer.parseInt(CtmTmp[0]);
            int CurrentDay = Integer.parseInt(CtmTmp[2]);
            // Month and day are zero-padded so joining the parts gives a yyyyMMdd number that
            // compares in date order. Month 3, day 7 joins as the year followed by 0307, which is
            // below the same year's 0310. So a task due on the 7th shows red from the 8th onward.
            String DayS = String.valueOf(Day);
            String MonthS = String.valueOf(Month);
            if (DayS.length() < 2)
                DayS = "0" + DayS;
            if (MonthS.length() < 2)
                MonthS = "0" + MonthS;

            String CurrentMonthS = String.valueOf(CurrentMonth);
            String CurrentDayS = String.valueOf(CurrentDay);
            if (CurrentMonthS.length() < 2)
                CurrentMonthS = "0" + CurrentMonthS;
            if (CurrentDayS.length() < 2)
                CurrentDayS = "0" + CurrentDayS;

            Date = Year + MonthS + DayS;
            double prevDate = Double.parseDouble(Date);
            double newDate = Double.parseDouble(CurrentYear + CurrentMonthS + CurrentDayS);

            // overdue tasks are shown in red
            if (newDate > prevDate)
                viewHolder.riskRating.setTextColor(Color.RED);
            else
                viewHolder.riskRating.setTextColor(Color.GRAY);
        }
        catch (Exception e)
        {
            // Any parse failure leaves the status line gray. An empty or "null" due date also
            // drops the date and shows only the progress in parentheses.
            viewHolder.riskRating.setTextColor(Color.GRAY);

            if (DueDate.equalsIgnoreCase("") || DueDate.equalsIgnoreCase("null"))
                viewHolder.riskRating.setText("("+quantity+")");
        }


        positionArray.set(position, false);
        return rowView;
    }

    public List<ATKTask> getList()
    {
        return list;
    }
}
