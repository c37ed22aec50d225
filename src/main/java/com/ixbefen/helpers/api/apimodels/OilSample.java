/*
 * Holds one oil sample record as a plain data object with public fields, a get/set pair per field
 * that reads or writes it directly, and the no-argument constructor Java supplies because none is
 * declared. The fields cover the sample's machine, its sending for testing, its receipt and the
 * feedback on it. No method moves a sample between these stages or keeps related fields in step,
 * so each value is whatever a caller last stored.
 */
package com.ixbefen.helpers.api.apimodels;

/**
 *  Records an oil sample.
 *
 */
public class OilSample
{

    /**
     * addedByUserID and sentByUserID are separate ints, and both are 0 until set.
     */
    public int addedByUserID;
    /**
     * dateAdded, dateReceived, feedbackDate and sentForTestingDate are plain Strings, so no date
     * format or ordering is enforced here.
     */
    public String dateAdded;
    public String dateReceived;
    public boolean deleted;
    /**
     * feebackReceived is set on its own. Marking it true does not fill feedbackDate,
     * feedbackInformation or feedbackMediaItemID, which stay null or 0 until set.
     */
    public boolean feebackReceived;
    public String feedbackDate;
    public String feedbackInformation;
    /**
     * feedbackMediaItemID is an int defaulting to 0, so an unset media reference reads the same as
     * an ID of 0.
     */
    public int feedbackMediaItemID;
    /**
     * machine and machineID are independent, and setmachine does not update machineID, nor the
     * reverse.
     */
    public Machine machine;
    public int machineID;
    public int oilSampleID;
    public boolean receivedFromSite;
    public String sampleDescription;
    public String sampleNumber;
    /**
     * sampleStatus is free text stored as given. It is not derived from sentForTesting,
     * receivedFromSite or feebackReceived.
     */
    public String sampleStatus;
    /**
     * sampleTaskID and sampleTaskStepID are two unrelated ints here, and nothing checks that the
     * step belongs to the task.
     */
    public int sampleTaskID;
    public int sampleTaskStepID;
    public int sentByUserID;
    /**
     * sentForTesting and sentForTestingDate are also set separately, so a true flag can sit beside
     * a null date.
     */
    public boolean sentForTesting;
    public String sentForTestingDate;

    public int getaddedByUserID()
    {
        return this.addedByUserID;
    }

    public String getdateAdded()
    {
        return this.dateAdded;
    }

    public String getdateReceived()
    {
        return this.dateReceived;
    }

    public boolean getdeleted()
    {
        return this.deleted;
    }

    public boolean getfeebackReceived()
    {
        return this.feebackReceived;
    }

    public String getfeedbackDate()
    {
        return this.feedbackDate;
    }

    public String getfeedbackInformation()
    {
        return this.feedbackInformation;
    }

    public int getfeedbackMediaItemID()
    {
        return this.feedbackMediaItemID;
    }

    public Machine getmachine()
    {
        return this.machine;
    }

    public int getmachineID()
    {
        return this.machineID;
    }

    public int getoilSampleID()
    {
        return this.oilSampleID;
    }

    public boolean getreceivedFromSite()
    {
        return this.receivedFromSite;
    }

    public String getsampleDescription()
    {
        return this.sampleDescription;
    }

    public String getsampleNumber()
    {
        return this.sampleNumber;
    }

    public String getsampleStatus()
    {
        return this.sampleStatus;
    }

    public int getsampleTaskID()
    {
        return this.sampleTaskID;
    }

    public int getsampleTaskStepID()
    {
        return this.sampleTaskStepID;
    }

    public int getsentByUserID()
    {
        return this.sentByUserID;
    }

    public boolean getsentForTesting()
    {
        return this.sentForTesting;
    }

    public String getsentForTestingDate()
    {
        return this.sentForTestingDate;
    }

    public void setaddedByUserID(int addedByUserID)
    {
        this.addedByUserID = addedByUserID;
    }

    public void setdateAdded(String dateAdded)
    {
        this.dateAdded = dateAdded;
    }

    public void setdateReceived(String dateReceived)
    {
        this.dateReceived = dateReceived;
    }

    public void setdeleted(boolean deleted)
    {
        this.deleted = deleted;
    }

    public void setfeebackReceived(boolean feebackReceived)
    {
        this.feebackReceived = feebackReceived;
    }

    public void setfeedbackDate(String feedbackDate)
    {
        this.feedbackDate = feedbackDate;
    }

    public void setfeedbackInformation(String feedbackInformation)
    {
        this.feedbackInformation = feedbackInformation;
    }

    public void setfeedbackMediaItemID(int feedbackMediaItemID)
    {
        this.feedbackMediaItemID = feedbackMediaItemID;
    }

    public void setmachine(Machine machine)
    {
        this.machine = machine;
    }

    public void setmachineID(int machineID)
    {
        this.machineID = machineID;
    }

    public void setoilSampleID(int oilSampleID)
    {
        this.oilSampleID = oilSampleID;
    }

    public void setreceivedFromSite(boolean receivedFromSite)
    {
        this.receivedFromSite = receivedFromSite;
    }

    public void setsampleDescription(String sampleDescription)
    {
        this.sampleDescription = sampleDescription;
    }

    public void setsampleNumber(String sampleNumber)
    {
        this.sampleNumber = sampleNumber;
    }

    public void setsampleStatus(String sampleStatus)
    {
        this.sampleStatus = sampleStatus;
    }

    public void setsampleTaskID(int sampleTaskID)
    {
        this.sampleTaskID = sampleTaskID;
    }

    public void setsampleTaskStepID(int sampleTaskStepID)
    {
        this.sampleTaskStepID = sampleTaskStepID;
    }

    public void setsentByUserID(int sentByUserID)
    {
        this.sentByUserID = sentByUserID;
    }

    public void setsentForTesting(boolean sentForTesting)
    {
        this.sentForTesting = sentForTesting;
    }

    public void setsentForTestingDate(String sentForTestingDate)
    {
        this.sentForTestingDate = sentForTestingDate;
    }
}
