/*
 * Holds one scrapping report as public fields, each with a get/set accessor that reads or writes
 * it unchanged. Its state is spread across several separate booleans and strings that are each set
 * on their own. None is derived from another here, so a caller changing one must update any
 * related field itself. Booleans start false, ints 0 and strings null.
 */
package com.ixbefen.helpers.api.apimodels;

public class IBCScrappingReport {
    public int ibcScrappingReportID;
    public int userID;
    public int companyID;
    public boolean checked;
    /**
     * dateCompleted and completeDateTime are both strings with separate setters; neither is filled
     * from the other.
     */
    public String dateCompleted;
    public String referenceNumber;
    public String collectionSite;
    public String siteName;
    public String customerName;
    /**
     * Stored as text, so leading zeros and any separators in the number are kept as entered.
     */
    public String grnNumber;
    public String reasonDescription;
    /**
     * The two image URLs are independent strings with no format check. displayImage is a third
     * separate field and is not chosen from either of them here.
     */
    public String imageAUrl;
    public String imageBUrl;
    public String completeDateTime;
    /**
     * A string rather than a boolean or enum, so the values it can take are not restricted here.
     */
    public String scrapRebottle;
    public String displayImage;

    /**
     * Sits apart from the dateCompleted and completeDateTime strings, so setting it true does not
     * stamp either date.
     */
    public boolean complete;
    /**
     * completeColor and approvedColor are not computed from complete or customerApproved in this
     * class, so flipping a flag leaves its colour as it was.
     */
    public String completeColor;
    public String approvedColor;
    public boolean customerApproved;
    public boolean imageShrinkProcessed;
    public boolean needsReworking;
    /**
     * A bare int reference that reads 0 until assigned; the class holds no task object, only this
     * number.
     */
    public int taskID;

    public String getapprovedColor() {
        return approvedColor;
    }

    public boolean getchecked() {
        return checked;
    }

    public String getcollectionSite() {
        return collectionSite;
    }

    public int getcompanyID() {
        return companyID;
    }

    public boolean getcomplete() {
        return complete;
    }

    public String getcompleteColor() {
        return completeColor;
    }

    public String getcompleteDateTime() {
        return completeDateTime;
    }

    public boolean getcustomerApproved() {
        return customerApproved;
    }

    public String getcustomerName() {
        return customerName;
    }

    public String getdateCompleted() {
        return dateCompleted;
    }

    public String getdisplayImage() {
        return displayImage;
    }

    public String getgrnNumber() {
        return grnNumber;
    }

    public int getibcScrappingReportID() {
        return ibcScrappingReportID;
    }

    public String getimageAUrl() {
        return imageAUrl;
    }

    public String getimageBUrl() {
        return imageBUrl;
    }

    public boolean getimageShrinkProcessed() {
        return imageShrinkProcessed;
    }

    public boolean getneedsReworking() {
        return needsReworking;
    }

    public String getreasonDescription() {
        return reasonDescription;
    }

    public String getreferenceNumber() {
        return referenceNumber;
    }

    public String getscrapRebottle() {
        return scrapRebottle;
    }

    public String getsiteName() {
        return siteName;
    }

    public int gettaskID() {
        return taskID;
    }

    public int getuserID() {
        return userID;
    }

    /**
     * Each setter below stores its argument as given, including null strings, with no validation.
     */
    public void setapprovedColor(String approvedColor) {
        this.approvedColor = approvedColor;
    }

    public void setchecked(boolean checked) {
        this.checked = checked;
    }

    public void setcollectionSite(String collectionSite) {
        this.collectionSite = collectionSite;
    }

    public void setcompanyID(int companyID) {
        this.companyID = companyID;
    }

    public void setcomplete(boolean complete) {
        this.complete = complete;
    }

    public void setcompleteColor(String completeColor) {
        this.completeColor = completeColor;
    }

    public void setcompleteDateTime(String completeDateTime) {
        this.completeDateTime = completeDateTime;
    }

    public void setcustomerApproved(boolean customerApproved) {
        this.customerApproved = customerApproved;
    }

    public void setcustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setdateCompleted(String dateCompleted) {
        this.dateCompleted = dateCompleted;
    }

    public void setdisplayImage(String displayImage) {
        this.displayImage = displayImage;
    }

    public void setgrnNumber(String grnNumber) {
        this.grnNumber = grnNumber;
    }

    public void setibcScrappingReportID(int ibcScrappingReportID) {
        this.ibcScrappingReportID = ibcScrappingReportID;
    }

    public void setimageAUrl(String imageAUrl) {
        this.imageAUrl = imageAUrl;
    }

    public void setimageBUrl(String imageBUrl) {
        this.imageBUrl = imageBUrl;
    }

    public void setimageShrinkProcessed(boolean imageShrinkProcessed) {
        this.imageShrinkProcessed = imageShrinkProcessed;
    }

    public void setneedsReworking(boolean needsReworking) {
        this.needsReworking = needsReworking;
    }

    public void setreasonDescription(String reasonDescription) {
        this.reasonDescription = reasonDescription;
    }

    public void setreferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public void setscrapRebottle(String scrapRebottle) {
        this.scrapRebottle = scrapRebottle;
    }

    public void setsiteName(String siteName) {
        this.siteName = siteName;
    }

    public void settaskID(int taskID) {
        this.taskID = taskID;
    }

    public void setuserID(int userID) {
        this.userID = userID;
    }
}
