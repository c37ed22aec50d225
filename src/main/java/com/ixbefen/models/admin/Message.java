/*
 * Holds one message as nine text fields with getters and setters. The fields cover sender,
 * recipient, body, read state, sent and delivered dates, an action type and an alert marker.
 * Flags, ids and dates are all Strings, so every comparison and conversion is left to the caller.
 */
package com.ixbefen.models.admin;

public class Message {

    /**
     * The read state is text rather than a boolean, so its meaning depends on the values callers
     * agree to store.
     */
    private String BeenRead;
    private String Body;
    private String MessageId;
    private String RecipientId;
    private String SentFrom;
    /**
     * The fields that start in lowercase keep that spelling in their accessors, for example
     * getdateSent, getdate_delivered and getisAllert.
     */
    private String dateSent;
    private String ActionTypeId;
    private String date_delivered;
    /**
     * The alert marker is a String flag, stored and returned exactly as it was set.
     */
    private String isAllert;

    public String getActionTypeId() {
        return ActionTypeId;
    }

    public String getBeenRead() {
        return BeenRead;
    }

    public String getBody() {
        return Body;
    }

    public String getMessageId() {
        return MessageId;
    }

    public String getRecipientId() {
        return RecipientId;
    }

    public String getSentFrom() {
        return SentFrom;
    }

    public String getdateSent() {
        return dateSent;
    }

    public String getdate_delivered() {
        return date_delivered;
    }

    public String getisAllert() {
        return isAllert;
    }

    public void setActionTypeId(String value) {
        this.ActionTypeId = value;
    }

    public void setBeenRead(String value) {
        this.BeenRead = value;
    }


    public void setBody(String value) {
        this.Body = value;
    }


    public void setMessageId(String value) {
        this.MessageId = value;
    }


    public void setRecipientId(String value) {
        this.RecipientId = value;
    }


    public void setSentFrom(String value) {
        this.SentFrom = value;
    }


    public void setdateSent(String dateSent) {
        this.dateSent = dateSent;
    }

    public void setdate_delivered(String date_delivered) {
        this.date_delivered = date_delivered;
    }

    public void setisAllert(String isAllert) {
        this.isAllert = isAllert;
    }
}
