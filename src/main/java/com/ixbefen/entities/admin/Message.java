/*
 * Describes a message by sender, recipient, body, send and delivery times, a read marker, an alert
 * marker and an action type id, each held as a string behind a get/set pair.
 */
package com.ixbefen.entities.admin;

@SuppressWarnings("WeakerAccess")
public class Message {
    private String MessageId;
    private String SentFrom;
    private String RecipientId;
    private String Body;
    /**
     * BeenRead and isAllert are text rather than booleans, so their values follow whatever
     * convention the caller uses; compare them with equals, not ==.
     */
    private String BeenRead;
    /**
     * The two times are separate fields set independently, so a message can carry a dateSent and
     * no date_delivered; nothing orders or parses them.
     */
    private String date_delivered;
    private String dateSent;
    private String isAllert;
    private String ActionTypeId;

    public String getSentFrom() {

        return SentFrom;
    }

    public String getBeenRead() {
        return BeenRead;
    }
    public String getBody() {
        return Body;
    }

    public String getdate_delivered() {
        return date_delivered;
    }
    public String getMessageId() {return MessageId;}
    public String getRecipientId() {return RecipientId;}
    public String getActionTypeId() {return ActionTypeId;}
    public String getisAllert() {
        return isAllert;
    }
    public String getdateSent() {return dateSent;}


    public void setSentFrom(String sentFrom) {
        SentFrom = sentFrom;
    }




    public void setBody(String body) {
        Body = body;
    }


    public void setdate_delivered(String date_delivered) {
        this.date_delivered = date_delivered;
    }

    public void setMessageId(String messageId) {
        MessageId = messageId;
    }

    public void setRecipientId(String recipientId) {
        RecipientId = recipientId;
    }

    public void setActionTypeId(String actionTypeId) {
        ActionTypeId = actionTypeId;
    }

    public void setisAllert(String isAllert  ) {
        this.isAllert = isAllert;
    }

    public void setdateSent(String dateSent  ) {
        this.dateSent = dateSent;
    }


    public void setBeenRead(String beenRead) {
        BeenRead = beenRead;
    }
}
