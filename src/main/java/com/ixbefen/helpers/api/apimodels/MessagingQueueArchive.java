/*
 * Holds one archived queue entry as a plain data object with the same fields as MessagingQueue,
 * except that its key is messagingQueueArchiveID instead of messagingQueueID. Unlike the other
 * classes here, its readers carry no get prefix and are named exactly like the fields, such as
 * companyID(), while its writers keep the set prefix, such as setcompanyID. Each accessor reads or
 * writes one field directly with no validation, and the public fields can also be written without
 * them.
 */
package com.ixbefen.helpers.api.apimodels;

/**
 *  Archived entry of the messaging queue.
 *
 */
public class MessagingQueueArchive
{

    /**
     * company and companyID are independent, and each setter changes only its own field. A caller
     * filling this object must set both to keep them consistent.
     */
    public Company company;
    public int companyID;
    public String dateAdded;
    public String emailAddresses;
    public String exceptionDetails;
    public String fileURL;
    public String messageBody;
    public String messageHeading;
    /**
     * messageProcessed keeps whatever value the caller stores, and it defaults to false on a new
     * instance.
     */
    public boolean messageProcessed;
    public int messageQueuePayloadType;
    public int messageQueueType;
    /**
     * messagingQueueArchiveID defaults to 0 until set, and nothing here ties it to the ID of any
     * MessagingQueue object.
     */
    public int messagingQueueArchiveID;
    public String mobileNumbers;
    public String reportFileName;
    public String reportFormat;
    /**
     * The SSRS key names and values are two separate strings, with no check that they match in
     * count or order.
     */
    public String ssrsPrimaryKeyNames;
    public String ssrsPrimaryKeyValues;
    public String ssrsReportName;
    public String userIDs;

    public MessagingQueueArchive()
    {

    }


    /**
     * Because each reader has the same name as its public field, a call like entry.company() and a
     * field read like entry.company return the same value.
     */
    public Company company()
    {
        return this.company;
    }

    public int companyID()
    {
        return this.companyID;
    }

    public String dateAdded()
    {
        return this.dateAdded;
    }

    public String emailAddresses()
    {
        return this.emailAddresses;
    }

    public String exceptionDetails()
    {
        return this.exceptionDetails;
    }

    public String fileURL()
    {
        return this.fileURL;
    }

    public String messageBody()
    {
        return this.messageBody;
    }

    public String messageHeading()
    {
        return this.messageHeading;
    }

    public boolean messageProcessed()
    {
        return this.messageProcessed;
    }

    public int messageQueuePayloadType()
    {
        return this.messageQueuePayloadType;
    }

    public int messageQueueType()
    {
        return this.messageQueueType;
    }

    /**
     * Returns the archive's own key, because this class has no messagingQueueID field or reader.
     */
    public int messagingQueueArchiveID()
    {
        return this.messagingQueueArchiveID;
    }

    public String mobileNumbers()
    {
        return this.mobileNumbers;
    }

    public String reportFileName()
    {
        return this.reportFileName;
    }

    public String reportFormat()
    {
        return this.reportFormat;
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

    public void setmessagingQueueArchiveID(int messagingQueueArchiveID)
    {
        this.messagingQueueArchiveID = messagingQueueArchiveID;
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

    /**
     * The readers for the SSRS fields and userIDs sit after the setters, but they follow the same
     * field-named pattern as the readers above.
     */
    public String ssrsPrimaryKeyNames()
    {
        return this.ssrsPrimaryKeyNames;
    }

    public String ssrsPrimaryKeyValues()
    {
        return this.ssrsPrimaryKeyValues;
    }

    public String ssrsReportName()
    {
        return this.ssrsReportName;
    }

    public String userIDs()
    {
        return this.userIDs;
    }

}
