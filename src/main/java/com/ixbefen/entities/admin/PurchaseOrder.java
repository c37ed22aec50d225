/*
 * Holds one purchase order with its supplier, parts, prices, terms, site, cost code, completion
 * details and invoice figures, all as strings set and read through upper-case Set/Get pairs. Money
 * and quantity values are never parsed or recomputed, and the three media id fields hold only id
 * strings, not the media itself, so every total is whatever the caller last stored.
 */
package com.ixbefen.entities.admin;

@SuppressWarnings("WeakerAccess")
public class PurchaseOrder {
    private String PurchaseOrderId;
    private String PO_Number;
    /**
     * The OLD-prefixed ids for company, user and work list are plain strings with no link to any
     * object here.
     */
    private String OLDCompanyId;
    private String DateAdded;
    private String DateCompleted;
    private String OLDUserId;
    private String TaskName;
    private String TaskRefNumber;
    private String OLDWorklistId;
    private String SupplierName;
    private String OrderDescription;
    private String PartNumber;
    /**
     * PartQuantity, TotalPartPrice, ShippingCost and TotalPrice are text; arithmetic needs parsing
     * first, and Double.parseDouble throws NumberFormatException on empty or non-numeric text and
     * NullPointerException on null.
     */
    private String PartQuantity;
    private String TotalPartPrice;
    private String ShippingCost;
    /**
     * TotalPrice is not derived from TotalPartPrice and ShippingCost: with "100.00" and "15.50"
     * stored, GetTotalPrice still returns whatever SetTotalPrice last received, not "115.50", so a
     * caller changing either part must also set the total.
     */
    private String TotalPrice;
    private String PurchaseTerms;
    private String Comments;
    /**
     * CaptureImage_MediaId, Signature_MediaId and Invoice_MediaId are single id strings; this
     * class never checks that they match any stored item.
     */
    private String CaptureImage_MediaId;
    private String Signature_MediaId;
    private String CostCode;
    private String SiteName;
    /**
     * Complete is a text marker rather than a boolean, so tests on it must use equals; == compares
     * string identity and can miss an equal value read from elsewhere.
     */
    private String Complete;
    private String  InvoiceTotal;
    private String  InvoiceVAT;
    /**
     * InvoiceGross is not computed from InvoiceTotal and InvoiceVAT; setting those two leaves it
     * at its previous value, null if never set, until SetInvoiceGross is called.
     */
    private String  InvoiceGross;
    private String Invoice_MediaId;
    /**
     * InvoiceDate, DateAdded and DateCompleted are free text with no enforced format; comparing
     * them as strings orders them by characters, which matches time order only for a fixed,
     * most-significant-first layout such as yyyy-MM-dd.
     */
    private String  InvoiceDate;


    public String GetPurchaseOrderId() {
        return PurchaseOrderId;
    }
    public String GetPO_Number() {
        return PO_Number;
    }
    public String GetOLDCompanyId() {
        return OLDCompanyId;
    }
    public String GetDateAdded() {
        return DateAdded;
    }
    public String GetDateCompleted() {
        return DateCompleted;
    }
    public String GetOLDUserId() {
        return OLDUserId;
    }
    public String GetTaskName() {
        return TaskName;
    }
    public String GetTaskRefNumber() {
        return TaskRefNumber;
    }
    public String GetOLDWorklistId() {
        return OLDWorklistId;
    }
    public String GetSupplierName() {
        return SupplierName;
    }
    public String GetOrderDescription() {
        return OrderDescription;
    }
    public String GetPartNumber() {
        return PartNumber;
    }
    public String GetPartQuantity() {
        return PartQuantity;
    }
    public String GetTotalPartPrice() {
        return TotalPartPrice;
    }
    public String GetShippingCost() {
        return ShippingCost;
    }
    public String GetTotalPrice() {
        return TotalPrice;
    }
    public String GetPurchaseTerms() {
        return PurchaseTerms;
    }
    public String GetComments() {
        return Comments;
    }
    public String GetCaptureImage_MediaId() {
        return CaptureImage_MediaId;
    }
    public String GetSignature_MediaId() {
        return Signature_MediaId;
    }
    public String GetCostCode() {
        return CostCode;
    }
    public String GetSiteName() {
        return SiteName;
    }
    public String GetComplete() {
        return Complete;
    }
    public String GetInvoiceTotal() {
        return InvoiceTotal;
    }
    public String GetInvoiceVAT() {
        return InvoiceVAT;
    }
    public String GetInvoiceGross() {
        return InvoiceGross;
    }
    public String GetInvoice_MediaId() {
        return Invoice_MediaId;
    }
    public String GetInvoiceDate() {
        return InvoiceDate;
    }

    public void SetPurchaseOrderId(String purchaseOrderId) {
        PurchaseOrderId = purchaseOrderId;
    }
    public void SetPO_Number(String PO_Number) {
        this.PO_Number = PO_Number;
    }
    public void SetOLDCompanyId(String OLDCompanyId) {
        this.OLDCompanyId = OLDCompanyId;
    }
    public void SetDateAdded(String dateAdded) {
        DateAdded = dateAdded;
    }
    public void SetDateCompleted(String dateCompleted) {
        DateCompleted = dateCompleted;
    }
    public void SetOLDUserId(String OLDUserId) {
        this.OLDUserId = OLDUserId;
    }
    public void SetTaskName(String taskName) {
        TaskName = taskName;
    }
    public void SetTaskRefNumber(String taskRefNumber) {
        TaskRefNumber = taskRefNumber;
    }
    public void SetOLDWorklistId(String OLDWorklistId) {
        this.OLDWorklistId = OLDWorklistId;
    }
    public void SetSupplierName(String supplierName) {
        SupplierName = supplierName;
    }
    public void SetOrderDescription(String orderDescription) {
        OrderDescription = orderDescription;
    }
    public void SetPartNumber(String partNumber) {
        PartNumber = partNumber;
    }
    public void SetPartQuantity(String partQuantity) {
        PartQuantity = partQuantity;
    }
    public void SetTotalPartPrice(String totalPartPrice) {
        TotalPartPrice = totalPartPrice;
    }
    public void SetShippingCost(String shippingCost) {
        ShippingCost = shippingCost;
    }
    public void SetTotalPrice(String totalPrice) {
        TotalPrice = totalPrice;
    }
    public void SetPurchaseTerms(String purchaseTerms) {
        PurchaseTerms = purchaseTerms;
    }
    public void SetComments(String comments) {
        Comments = comments;
    }
    public void SetCaptureImage_MediaId(String captureImage_MediaId) {
        CaptureImage_MediaId = captureImage_MediaId;
    }
    public void SetSignature_MediaId(String signature_MediaId) {
        Signature_MediaId = signature_MediaId;
    }
    public void SetCostCode(String costCode) {
        CostCode = costCode;
    }
    public void SetSiteName(String siteName) {
        SiteName = siteName;
    }
    public void SetComplete(String complete) {
        Complete = complete;
    }
    public void SetInvoiceTotal(String invoiceTotal) {
        InvoiceTotal = invoiceTotal;
    }
    public void SetInvoiceVAT(String invoiceVAT) {
        InvoiceVAT = invoiceVAT;
    }
    public void SetInvoiceGross(String invoiceGross) {
        InvoiceGross = invoiceGross;
    }
    public void SetInvoice_MediaId(String invoice_MediaId) {
        Invoice_MediaId = invoice_MediaId;
    }
    public void SetInvoiceDate(String invoiceDate) {
        InvoiceDate = invoiceDate;
    }

}
