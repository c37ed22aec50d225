/*
 * Carries one purchase order: supplier and order text, cost code and numbers, invoice and
 * signature media URLs, money amounts, task references and a completion flag, plus optional nested
 * Company and ATKTask objects. Every field is public and each getter or setter only reads or
 * writes one field, so totals are never computed or cross-checked here. No constructor is
 * declared, so Java supplies a public no-argument one that leaves all fields at their defaults.
 */
package com.ixbefen.helpers.api.apimodels;

public class PurchaseOrder {

    /**
     * atkTaskID and the nested atkTask are set separately, so changing one does not change the
     * other; the same holds for companyID and company.
     */
    public int purchaseOrderID, companyID, addedByUserID, atkTaskID;
    /**
     * These are six independent double amounts. For example, setting totalPartPrice to 100.0 and
     * shippingCost to 20.0 leaves totalPrice at whatever it held, 0.0 on a new object, because
     * nothing adds them up. Since they are doubles, sums that callers compute can carry binary
     * rounding, as when 0.1 + 0.2 gives 0.30000000000000004.
     */
    public double totalPrice, invoiceTotal, invoiceGross, invoiceVAT, totalPartPrice, shippingCost;
    /**
     * partQuantity is a String, not a number, so callers must parse it before any arithmetic;
     * invoiceDate and dateAdded are unparsed Strings too.
     */
    public String supplierName, orderDescription, costCode, purchaseOrderNumber, partNumber, partQuantity,
            invoiceMediaURL, invoiceDate, signatureMediaURL, imageMediaURL, comments, siteName, taskName, taskReferenceNumber, purchaseTerms, dateAdded;
    /**
     * False on a new instance, and nothing here sets it from the other fields.
     */
    public boolean complete;
    public Company company;
    /**
     * Null until setatkTask or a direct assignment fills it; taskName and taskReferenceNumber are
     * separate fields and are not read from this object.
     */
    public ATKTask atkTask;

    public int getaddedByUserID() {
        return addedByUserID;
    }

    public ATKTask getatkTask() {
        return atkTask;
    }

    public int getatkTaskID() {
        return atkTaskID;
    }

    public String getcomments() {
        return comments;
    }

    public Company getcompany() {
        return company;
    }

    public int getcompanyID() {
        return companyID;
    }

    public boolean getcomplete() {
        return complete;
    }

    public String getcostCode() {
        return costCode;
    }

    public String getdateAdded() {
        return dateAdded;
    }

    public String getimageMediaURL() {
        return imageMediaURL;
    }

    public String getinvoiceDate() {
        return invoiceDate;
    }

    public double getinvoiceGross() {
        return invoiceGross;
    }

    public String getinvoiceMediaURL() {
        return invoiceMediaURL;
    }

    public double getinvoiceTotal() {
        return invoiceTotal;
    }

    public double getinvoiceVAT() {
        return invoiceVAT;
    }

    public String getorderDescription() {
        return orderDescription;
    }

    public String getpartNumber() {
        return partNumber;
    }

    public String getpartQuantity() {
        return partQuantity;
    }

    public int getpurchaseOrderID() {
        return purchaseOrderID;
    }

    public String getpurchaseOrderNumber() {
        return purchaseOrderNumber;
    }

    public String getpurchaseTerms() {
        return purchaseTerms;
    }

    public double getshippingCost() {
        return shippingCost;
    }

    public String getsignatureMediaURL() {
        return signatureMediaURL;
    }

    public String getsiteName() {
        return siteName;
    }

    public String getsupplierName() {
        return supplierName;
    }

    public String gettaskName() {
        return taskName;
    }

    public String gettaskReferenceNumber() {
        return taskReferenceNumber;
    }

    public double gettotalPartPrice() {
        return totalPartPrice;
    }

    public double gettotalPrice() {
        return totalPrice;
    }

    public void setaddedByUserID(int addedByUserID) {
        this.addedByUserID = addedByUserID;
    }

    public void setatkTask(ATKTask atkTask) {
        this.atkTask = atkTask;
    }

    public void setatkTaskID(int atkTaskID) {
        this.atkTaskID = atkTaskID;
    }

    public void setcomments(String comments) {
        this.comments = comments;
    }

    public void setcompany(Company company) {
        this.company = company;
    }

    public void setcompanyID(int companyID) {
        this.companyID = companyID;
    }

    public void setcomplete(boolean complete) {
        this.complete = complete;
    }

    public void setcostCode(String costCode) {
        this.costCode = costCode;
    }

    public void setdateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setimageMediaURL(String imageMediaURL) {
        this.imageMediaURL = imageMediaURL;
    }

    public void setinvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public void setinvoiceGross(double invoiceGross) {
        this.invoiceGross = invoiceGross;
    }

    public void setinvoiceMediaURL(String invoiceMediaURL) {
        this.invoiceMediaURL = invoiceMediaURL;
    }

    /**
     * invoiceTotal, invoiceGross and invoiceVAT are each set on their own, and no setter relates
     * one to another.
     */
    public void setinvoiceTotal(double invoiceTotal) {
        this.invoiceTotal = invoiceTotal;
    }

    public void setinvoiceVAT(double invoiceVAT) {
        this.invoiceVAT = invoiceVAT;
    }

    public void setorderDescription(String orderDescription) {
        this.orderDescription = orderDescription;
    }

    public void setpartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    /**
     * Accepts any String, including null or non-numeric text, because no parsing happens here.
     */
    public void setpartQuantity(String partQuantity) {
        this.partQuantity = partQuantity;
    }

    public void setpurchaseOrderID(int purchaseOrderID) {
        this.purchaseOrderID = purchaseOrderID;
    }

    public void setpurchaseOrderNumber(String purchaseOrderNumber) {
        this.purchaseOrderNumber = purchaseOrderNumber;
    }

    public void setpurchaseTerms(String purchaseTerms) {
        this.purchaseTerms = purchaseTerms;
    }

    public void setshippingCost(double shippingCost) {
        this.shippingCost = shippingCost;
    }

    public void setsignatureMediaURL(String signatureMediaURL) {
        this.signatureMediaURL = signatureMediaURL;
    }

    public void setsiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setsupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void settaskName(String taskName) {
        this.taskName = taskName;
    }

    public void settaskReferenceNumber(String taskReferenceNumber) {
        this.taskReferenceNumber = taskReferenceNumber;
    }

    public void settotalPartPrice(double totalPartPrice) {
        this.totalPartPrice = totalPartPrice;
    }

    public void settotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
