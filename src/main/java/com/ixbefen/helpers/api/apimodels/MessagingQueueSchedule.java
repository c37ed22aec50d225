/*
 * Holds one scheduled, repeating message as a plain data object keyed by messagingQueueScheduleID.
 * It carries the message fields of MessagingQueue plus scheduling and audit fields such as
 * daysOfWeek, dispatchInterval, dispatchValue, lastSent, nextDispatch, addedByUserID and
 * dateModified. Each field is public and has a get and set pair that reads or writes it directly.
 * No method here computes a next send time, checks a schedule or updates one field when another
 * changes, so every value is exactly what a caller last stored.
 */
package com.ixbefen.helpers.api.apimodels;

/**
 *
 * Similar to messaging queue but messages are
 * resent at specified intervals.
 *
 */
public class MessagingQueueSchedule
{

    /**
     * addedByUserID is an int that defaults to 0 on a new instance, and nothing here links it to
     * userIDs.
     */
    public int addedByUserID;
    /**
     * company and companyID are set separately, and neither setter touches the other field.
     */
    public Company company;
    public int companyID;
    /**
     * dateAdded, dateModified, lastSent and nextDispatch are all plain Strings. No date format is
     * parsed or enforced, and nothing compares them to each other.
     */
    public String dateAdded;
    public String dateModified;
    /**
     * daysOfWeek is one String, and this class does not split or validate the days it holds.
     */
    public String daysOfWeek;
    /**
     * dispatchInterval is text while dispatchValue is an int defaulting to 0. The two are stored
     * side by side and never combined or checked here.
     */
    public String dispatchInterval;
    public int dispatchValue;
    /**
     * emailAddresses, mobileNumbers and userIDs each keep their entries in one String, which this
     * class leaves unparsed.
     */
    public String emailAddresses;
    public String exceptionDetails;
    public String fileURL;
    public String lastSent;
    public String messageBody;
    public String messageHeading;
    /**
     * messageProcessed is a plain flag defaulting to false, and no accessor resets it between
     * dispatches.
     */
    public boolean messageProcessed;
    public int messageQueuePayloadType;
    public int messageQueueType;
    /**
     * messagingQueueScheduleID is the schedule's own key. It defaults to 0 until set, which reads
     * the same as an explicit ID of 0.
     */
    public int messagingQueueScheduleID;
    public String mobileNumbers;
    public String nextDispatch;
    public String reportFileName;
    public String reportFormat;
    /**
     * The SSRS report name, key names and key values are three independent strings, and nothing
     * checks that the names and values match in count.
     */
    public String ssrsPrimaryKeyNames;
    public String ssrsPrimaryKeyValues;
    public String ssrsReportName;
    public String userIDs;

    public MessagingQueueSchedule()
    {

    }


    public int getaddedByUserID()
    {
        return this.addedByUserID;
    }

    public Company getcompany()
    {
        return this.company;
    }

    public int getcompanyID()
    {
        return this.companyID;
    }

    public String getdateAdded()
    {
        return this.dateAdded;
    }

    public String getdateModified()
    {
        return this.dateModified;
    }

    public String getdaysOfWeek()
    {
        return this.daysOfWeek;
    }

    public String getdispatchInterval()
    {
        return this.dispatchInterval;
    }

    public int getdispatchValue()
    {
        return this.dispatchValue;
    }

    public String getemailAddresses()
    {
        return this.emailAddresses;
    }

    public String getexceptionDetails()
    {
        return this.exceptionDetails;
    }

    public String getfileURL()
    {
        return this.fileURL;
    }

    public String getlastSent()
    {
        return this.lastSent;
    }

    public String getmessageBody()
    {
        return this.messageBody;
    }

    public String getmessageHeading()
    {
        return this.messageHeading;
    }

    public boolean getmessageProcessed()
    {
        return this.messageProcessed;
    }

    public int getmessageQueuePayloadType()
    {
        return this.messageQueuePayloadType;
    }

    public int getmessageQueueType()
    {
        return this.messageQueueType;
    }

    public int getmessagingQueueScheduleID()
    {
        return this.messagingQueueScheduleID;
    }

    public String getmobileNumbers()
    {
        return this.mobileNumbers;
    }

    /**
     * Returns the stored nextDispatch text as last set. It is not derived from lastSent,
     * dispatchInterval or dispatchValue.
     */
    public String getnextDispatch()
    {
        return this.nextDispatch;
    }

    public String getreportFileName()
    {
        return this.reportFileName;
    }

    public String getreportFormat()
    {
        return this.reportFormat;
    }

    public String getssrsPrimaryKeyNames()
    {
        return this.ssrsPrimaryKeyNames;
    }

    public String getssrsPrimaryKeyValues()
    {
        return this.ssrsPrimaryKeyValues;
    }

    public String getssrsReportName()
    {
        return this.ssrsReportName;
    }

    public String getuserIDs()
    {
        return this.userIDs;
    }

    public void setaddedByUserID(int addedByUserID)
    {
        this.addedByUserID = addedByUserID;
    }

    public void setcompany(Company company)
    {
        this.company = company;
    }

    public void setcompanyID(int companyID)
    {
        this.companyID = companyID;
    }

    public void setdateAdded(String dateAdded)
    {
        this.dateAdded = dateAdded;
    }

    public void setdateModified(String dateModified)
    {
        this.dateModified = dateModified;
    }

    public void setdaysOfWeek(String daysOfWeek)
    {
        this.daysOfWeek = daysOfWeek;
    }

    public void setdispatchInterval(String dispatchInterval)
    {
        this.dispatchInterval = dispatchInterval;
    }

    public void setdispatchValue(int dispatchValue)
    {
        this.dispatchValue = dispatchValue;
    }

    public void setemailAddresses(String emailAddresses)
    {
        this.emailAddresses = emailAddresses;
    }

    public void setexceptionDetails(String exceptionDetails)
    {
        this.exceptionDetails = exceptionDetails;
    }

    public void setfileURL(String fileURL)
    {
        this.fileURL = fileURL;
    }

    public void setlastSent(String lastSent)
    {
        this.lastSent = lastSent;
    }

    public void setmessageBody(String messageBody)
    {
        this.messageBody = messageBody;
    }

    public void setmessageHeading(String messageHeading)
    {
        this.messageHeading = messageHeading;
    }

    public void setmessageProcessed(boolean messageProcessed)
    {
        this.messageProcessed = messageProcessed;
    }

    public void setmessageQueuePayloadType(int messageQueuePayloadType)
    {
        this.messageQueuePayloadType = messageQueuePayloadType;
    }

    public void setmessageQueueType(int messageQueueType)
    {
        this.messageQueueType = messageQueueType;
    }

    public void setmessagingQueueScheduleID(int messagingQueueScheduleID)
    {
        this.messagingQueueScheduleID = messagingQueueScheduleID;
    }

    public void setmobileNumbers(String mobileNumbers)
    {
        this.mobileNumbers = mobileNumbers;
    }

    /**
     * Stores the given text unchanged, so a caller that advances a schedule must set lastSent and
     * nextDispatch itself.
     */
    public void setnextDispatch(String nextDispatch)
    {
        this.nextDispatch = nextDispatch;
    }

    public void setreportFileName(String reportFileName)
    {
        this.reportFileName = reportFileName;
    }

    public void setreportFormat(String reportFormat)
    {
        this.reportFormat = reportFormat;
    }

    public void setssrsPrimaryKeyNames(String ssrsPrimaryKeyNames)
    {
        this.ssrsPrimaryKeyNames = ssrsPrimaryKeyNames;
    }

    public void setssrsPrimaryKeyValues(String ssrsPrimaryKeyValues)
    {
        this.ssrsPrimaryKeyValues = ssrsPrimaryKeyValues;
    }

    public void setssrsReportName(String ssrsReportName)
    {
        this.ssrsReportName = ssrsReportName;
    }

    public void setuserIDs(String userIDs)
    {
        this.userIDs = userIDs;
    }
}
