/*
 * Holds one support request as plain mutable state: public fields, each paired with a getter that
 * returns it and a setter that overwrites it, with no checks or derived values. Because the fields
 * are public, callers can read or write them directly and get the same effect as the accessors.
 */
package com.ixbefen.helpers.api.apimodels;

public class SupportRequest {
    /**
     * Dates are kept as raw strings, so whatever format the producer sends is stored unparsed and
     * is never compared or validated here.
     */
    public String dateAdded;
    public String dateHandled;
    /**
     * Nothing links handled to dateHandled; setting one leaves the other unchanged, so callers
     * must keep them consistent.
     */
    public boolean handled;
    public String heading;
    public int loggedByUserID;
    public String message;
    /**
     * An unset int field stays 0, which cannot be told apart here from an explicit zero.
     */
    public int priorty;
    public int supportRequestId;
    public String technicianComments;
    public int technicianUserID;

    public String getdateAdded() {
        return dateAdded;
    }

    public String getdateHandled() {
        return dateHandled;
    }

    public boolean gethandled() {
        return handled;
    }

    public String getheading() {
        return heading;
    }

    public int getloggedByUserID() {
        return loggedByUserID;
    }

    public String getmessage() {
        return message;
    }

    public int getpriorty() {
        return priorty;
    }

    public int getsupportRequestId() {
        return supportRequestId;
    }

    public String gettechnicianComments() {
        return technicianComments;
    }

    public int gettechnicianUserID() {
        return technicianUserID;
    }

    public void setdateAdded(String value) {
        this.dateAdded = value;
    }

    public void setdateHandled(String value) {
        this.dateHandled = value;
    }

    public void sethandled(boolean value) {
        this.handled = value;
    }

    public void setheading(String value) {
        this.heading = value;
    }

    public void setloggedByUserID(int value) {
        this.loggedByUserID = value;
    }

    public void setmessage(String value) {
        this.message = value;
    }

    public void setpriorty(int value) {
        this.priorty = value;
    }

    public void setsupportRequestId(int value) {
        this.supportRequestId = value;
    }

    public void settechnicianComments(String value) {
        this.technicianComments = value;
    }

    public void settechnicianUserID(int value) {
        this.technicianUserID = value;
    }
}
