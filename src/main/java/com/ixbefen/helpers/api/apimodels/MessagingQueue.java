/*
 * Carries one queued outgoing item as a plain data object with public fields, a public no-argument
 * constructor and a get/set pair per field that reads or writes the field directly. No method
 * validates, converts or links values, so whatever a caller sets is what a later getter returns.
 * Unset int fields read as 0, the boolean as false and object or String fields as null, per Java
 * defaults.
 */
package com.ixbefen.helpers.api.apimodels;

/**
 *  Stores the messages, emails and reports to be sent in turn.
 *
 */
public class MessagingQueue
{

    /**
     * The company object and companyID are separate fields. setcompany leaves companyID untouched
     * and setcompanyID leaves company untouched, so both must be set for them to agree.
     */
    public Company company;
    public int companyID;
    /**
     * dateAdded is plain text, so no date format is parsed or enforced here.
     */
    public String dateAdded;
    /**
     * emailAddresses, mobileNumbers and userIDs are each a single String, and this class does no
     * splitting, trimming or checking of the entries inside them.
     */
    public String emailAddresses;
    public String exceptionDetails;
    public String fileURL;
    public String messageBody;
    public String messageHeading;
    /**
     * messageProcessed starts false on a new instance and changes only through setmessageProcessed
     * or a direct field write.
     */
    public boolean messageProcessed;
    /**
     * messageQueuePayloadType and messageQueueType are raw ints with no range check, and a new
     * instance holds 0 for both until they are set.
     */
    public int messageQueuePayloadType;
    public int messageQueueType;
    /**
     * messagingQueueID also defaults to 0, so an instance that was never given an ID cannot be
     * told apart from one whose ID is 0.
     */
    public int messagingQueueID;
    public String mobileNumbers;
    public String reportFileName;
    public String reportFormat;
    /**
     * ssrsPrimaryKeyNames and ssrsPrimaryKeyValues are kept as two independent strings, and
     * nothing here checks that their entries line up in count or order.
     */
    public String ssrsPrimaryKeyNames;
    public String ssrsPrimaryKeyValues;
    public String ssrsReportName;
    public String userIDs;

    public MessagingQueue()
    {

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

    public String getmessageBody()
    {
        return this.messageBody;
    }

    public String getmessageHeading()
    {
        return this.messageHeading;
    }

    /**
     * The boolean getter is named getmessageProcessed rather than using an is prefix, which
     * matches the get prefix used by every other reader in this class.
     */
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

    public int getmessagingQueueID()
    {
        return this.messagingQueueID;
    }

    public String getmobileNumbers()
    {
        return this.mobileNumbers;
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

    public void setmessagingQueueID(int messagingQueueID)
    {
        this.messagingQueueID = messagingQueueID;
    }

    public void setmobileNumbers(String mobileNumbers)
    {
        this.mobileNumbers = mobileNumbers;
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
