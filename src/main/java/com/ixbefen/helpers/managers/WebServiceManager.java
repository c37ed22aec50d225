/*
 * Wraps each operation of a remote SOAP service in one method that builds a request, names its
 * string parameters and sends it with ksoap2. Each operation first calls setMethodName, which
 * stores the operation name and the matching SOAP action in two instance fields, then creates a
 * SoapObject in the shared namespace and adds one string-typed PropertyInfo per service parameter.
 * Methods returning SoapObject hand the request to submitListRequest and return the whole response
 * body; methods returning String use submitRequest and turn its SoapPrimitive into text. Both
 * submit methods read the action from the shared field, post to the endpoint fixed when the
 * instance was built, try the call up to three times and yield null when every attempt fails.
 * Because the action lives in instance state, a setMethodName call and the submit that follows
 * must run as one uninterrupted sequence on a given instance.
 */
package com.ixbefen.helpers.managers;

import com.ixbefen.entities.maintenance.DieselFillRecord;
import com.ixbefen.entities.other.ButtonClicks;
import com.ixbefen.entities.safety.CommitedSafetyViolation;
import com.ixbefen.entities.safety.IssuedPPE;
import com.ixbefen.helpers.api.apimodels.MiniRiskAssessment;
import com.ixbefen.entities.safety.TrainingLog;
import com.ixbefen.entities.worklist.WorkList;
import com.ixbefen.entities.worklist.WorkListStep;
import com.ixbefen.helpers.api.apimodels.AttendanceRegister;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class WebServiceManager {

    /**
     * Namespace given to every request SoapObject and also the prefix of every SOAP action built
     * in setMethodName, so element names and action strings always share this one value.
     */
    private static final String NAMESPACE = "http://tempuri.org/";

    private String MySql_Primary_URL = "http://www.hse-mobile.example/PrimaryMobileWebservice_MySql/ATK_Pro_Mobile_WS.asmx?wsdl";
    /**
     * SOAP action for the next call, derived in setMethodName and read only by the two submit
     * methods when they call the transport; the request builders never read it.
     */
    private String ActionName = "";
    /**
     * Operation name that each builder passes to the SoapObject constructor as the request element
     * name; it holds whatever the latest setMethodName call stored.
     */
    private String MethodName = "";

    /**
     * Endpoint for every call: the osha.server system property, or the built-in host when that
     * property is absent, with the fixed service path appended. As a field initializer it is
     * evaluated once per instance, so changing the property later affects only instances created
     * afterwards.
     */
    private String ProductionURL = System.getProperty("osha.server", "http://www.hse-mobile.example") + "/PrimaryMobileWebservice_MySql/ATK_Pro_Mobile_WS.asmx?wsdl";

    /**
     * The body sets nothing; the field initializers have already run when it executes, so
     * ProductionURL is fixed from the system property at the moment each instance is constructed.
     */
    public WebServiceManager(String webServiceType) {
    }

    /**
     * Keeps the two per-call fields in step so the request element and the SOAP action always name
     * the same operation. For example setMethodName("Get_Customers") leaves MethodName as
     * Get_Customers and ActionName as the namespace string with Get_Customers appended. It must
     * run before the SoapObject is built, because each builder reads MethodName immediately
     * afterwards.
     */
    public void setMethodName(String methodName) {
        MethodName = methodName;

        // No separator is inserted between the two parts; NAMESPACE already ends with a slash, so
        // the action reads as the namespace followed directly by the operation name.
        ActionName = NAMESPACE + methodName;
    }

    /**
     * Requests one stored media item by its id and returns the raw response body from
     * submitListRequest, or null when all three attempts fail; extracting the content from the
     * body is left to the caller.
     */
    public SoapObject Download_ATK_File_MediaId(String mediaId) {
        setMethodName("Download_ATK_File_MediaId");

        // The request element takes its name from MethodName, which is why this line has to come
        // after setMethodName and not before it.
        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo pic2 = new PropertyInfo();
        pic2.name = "MediaId";
        pic2.type = PropertyInfo.STRING_CLASS;
        pic2.setValue(mediaId);
        Request.addProperty(pic2);

        return submitListRequest(Request);
    }

    /**
     * Fetches purchase orders for one company between two dates. The dates go out as plain strings
     * exactly as passed, with no parsing here, so their format is whatever the caller supplies;
     * properties are added in CompanyId, StartDate, EndDate order, which is the element order in
     * the request.
     */
    public SoapObject Get_PurchaseOrders(String companyId, String startDate, String endDate){
        setMethodName("Get_PurchaseOrders");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo pic2 = new PropertyInfo();
        pic2.name = "CompanyId";
        pic2.type = PropertyInfo.STRING_CLASS;
        pic2.setValue(companyId);
        Request.addProperty(pic2);

        PropertyInfo pic3 = new PropertyInfo();
        pic3.name = "StartDate";
        pic3.type = PropertyInfo.STRING_CLASS;
        pic3.setValue(startDate);
        Request.addProperty(pic3);

        PropertyInfo pic4 = new PropertyInfo();
        pic4.name = "EndDate";
        pic4.type = PropertyInfo.STRING_CLASS;
        pic4.setValue(endDate);
        Request.addProperty(pic4);

        return submitListRequest(Request);
    }

    /**
     * Sends invoice details and an encoded file for one purchase order. Everything from
     * setMethodName to toString sits inside the try, so any exception, including the
     * NullPointerException that toString raises when submitRequest returns null, comes back as the
     * exception's own text, through the same String that carries a server reply.
     */
    public String Update_PurchaseOrder(String purchaseOrderId, String invoiceTotal, String fileBase64Data,
                                       String fileType, String invoiceDate, String comments, String companyId){
        String result;

        try {
            setMethodName("Update_PurchaseOrder");

            SoapObject Request = new SoapObject(NAMESPACE, MethodName);

            PropertyInfo pic2 = new PropertyInfo();
            pic2.name = "PurchaseOrderId";
            pic2.type = PropertyInfo.STRING_CLASS;
            pic2.setValue(purchaseOrderId);
            Request.addProperty(pic2);

            PropertyInfo pic3 = new PropertyInfo();
            pic3.name = "InvoiceTotal";
            pic3.type = PropertyInfo.STRING_CLASS;
            pic3.setValue(invoiceTotal);
            Request.addProperty(pic3);

            PropertyInfo pic4 = new PropertyInfo();
            // The request element is named File_Base64Data, so renaming the Java parameter changes
            // nothing on the wire, while editing this string changes what the service receives.
            pic4.name = "File_Base64Data";
            pic4.type = PropertyInfo.STRING_CLASS;
            pic4.setValue(fileBase64Data);
            Request.addProperty(pic4);

            PropertyInfo pic5 = new PropertyInfo();
            pic5.name = "FileType";
            pic5.type = PropertyInfo.STRING_CLASS;
            pic5.setValue(fileType);
            Request.addProperty(pic5);

            PropertyInfo pic6 = new PropertyInfo();
            pic6.name = "InvoiceDate";
            pic6.type = PropertyInfo.STRING_CLASS;
            pic6.setValue(invoiceDate);
            Request.addProperty(pic6);

            PropertyInfo pic7 = new PropertyInfo();
            pic7.name = "Comments";
            pic7.type = PropertyInfo.STRING_CLASS;
            pic7.setValue(comments);
            Request.addProperty(pic7);

            PropertyInfo cid = new PropertyInfo();
            cid.name = "CompanyId";
            cid.type = PropertyInfo.STRING_CLASS;
            cid.setValue(companyId);
            Request.addProperty(cid);

            // A null reply from submitRequest makes toString throw here, and the catch below
            // converts that into returned text instead of letting it reach the caller.
            result = submitRequest(Request).toString();
            return result;
        } catch (Exception ex) {
            return ex.toString();
        }

    }

    /**
     * Creates or updates a support request from twelve string fields, each sent under its own
     * underscore-prefixed element name, including _RequestCateogry as spelled. The request object
     * is called Register but plays the same role as Request in the other methods. Failures of any
     * kind, including a null reply hitting toString, are returned as the exception's text.
     */
    public String InsertUpdate_Support_Request(String _Support_RequestId, String _DateReported, String _OLDUserId, String _OLDCompanyId,
                                               String _Heading, String _IssueDescription, String _RequestCateogry, String _Urgency,
                                               String _Resolved, String _DateResolved, String _ETA,
                                               String _SolutionDescription)
    {
        String result;

        try {
            setMethodName("InsertUpdate_Support_Request");

            SoapObject Register = new SoapObject(NAMESPACE, MethodName);

            PropertyInfo pi80 = new PropertyInfo();
            pi80.name = "_Support_RequestId";
            pi80.type = PropertyInfo.STRING_CLASS;
            pi80.setValue(_Support_RequestId);
            Register.addProperty(pi80);

            PropertyInfo pi0 = new PropertyInfo();
            pi0.name = "_DateReported";
            pi0.type = PropertyInfo.STRING_CLASS;
            pi0.setValue(_DateReported);
            Register.addProperty(pi0);

            PropertyInfo pi1 = new PropertyInfo();
            pi1.name = "_OLDUserId";
            pi1.type = PropertyInfo.STRING_CLASS;
            pi1.setValue(_OLDUserId);
            Register.addProperty(pi1);

            PropertyInfo pi2 = new PropertyInfo();
            pi2.name = "_OLDCompanyId";
            pi2.type = PropertyInfo.STRING_CLASS;
            pi2.setValue(_OLDCompanyId);
            Register.addProperty(pi2);

            PropertyInfo pi50 = new PropertyInfo();
            pi50.name = "_Heading";
            pi50.type = PropertyInfo.STRING_CLASS;
            pi50.setValue(_Heading);
            Register.addProperty(pi50);

            PropertyInfo pi3 = new PropertyInfo();
            pi3.name = "_IssueDescription";
            pi3.type = PropertyInfo.STRING_CLASS;
            pi3.setValue(_IssueDescription);
            Register.addProperty(pi3);

            PropertyInfo pi4 = new PropertyInfo();
            pi4.name = "_RequestCateogry";
            pi4.type = PropertyInfo.STRING_CLASS;
            pi4.setValue(_RequestCateogry);
            Register.addProperty(pi4);

            PropertyInfo pi5 = new PropertyInfo();
            pi5.name = "_Urgency";
            pi5.type = PropertyInfo.STRING_CLASS;
            pi5.setValue(_Urgency);
            Register.addProperty(pi5);

            PropertyInfo pi80Resolved = new PropertyInfo();
            pi80Resolved.name = "_Resolved";
            pi80Resolved.type = PropertyInfo.STRING_CLASS;
            pi80Resolved.setValue(_Resolved);
            Register.addProperty(pi80Resolved);

            PropertyInfo pi6 = new PropertyInfo();
            pi6.name = "_DateResolved";
            pi6.type = PropertyInfo.STRING_CLASS;
            pi6.setValue(_DateResolved);
            Register.addProperty(pi6);

            PropertyInfo pi7 = new PropertyInfo();
            pi7.name = "_ETA";
            pi7.type = PropertyInfo.STRING_CLASS;
            pi7.setValue(_ETA);
            Register.addProperty(pi7);

            PropertyInfo pi8 = new PropertyInfo();
            pi8.name = "_SolutionDescription";
            pi8.type = PropertyInfo.STRING_CLASS;
            pi8.setValue(_SolutionDescription);
            Register.addProperty(pi8);

            result = submitRequest(Register).toString();

            return result;

        } catch (Exception ex) {
            return ex.toString();
        }
    }

    /**
     * Reports an error to the service through the operation Insert_ErrorMessage, whose name
     * differs from the Java method. Any failure returns Web Fail.. followed by the exception, so
     * local failures come back as text starting with that prefix.
     */
    public String InsertErrorMessage(String companyId, String userId, String title, String errorMessage, String dateTimeStamp){
        String result;

        try {
            setMethodName("Insert_ErrorMessage");

            SoapObject Request = new SoapObject(NAMESPACE, MethodName);

            PropertyInfo cid = new PropertyInfo();
            cid.name = "CompanyId";
            cid.type = PropertyInfo.STRING_CLASS;
            cid.setValue(companyId);

            PropertyInfo pic2 = new PropertyInfo();
            pic2.name = "UserId";
            pic2.type = PropertyInfo.STRING_CLASS;
            pic2.setValue(userId);

            PropertyInfo pic3 = new PropertyInfo();
            pic3.name = "Title";
            pic3.type = PropertyInfo.STRING_CLASS;
            pic3.setValue(title);

            PropertyInfo pic4 = new PropertyInfo();
            pic4.name = "ErrorMessage";
            pic4.type = PropertyInfo.STRING_CLASS;
            pic4.setValue(errorMessage);

            PropertyInfo pic5 = new PropertyInfo();
            pic5.name = "DateTimeStamp";
            pic5.type = PropertyInfo.STRING_CLASS;
            pic5.setValue(dateTimeStamp);

            // The five PropertyInfo objects are built first and added only here; the order of
            // these addProperty calls, CompanyId, UserId, Title, ErrorMessage, DateTimeStamp, is
            // what defines the element order, not the order of construction above.
            Request.addProperty(cid);
            Request.addProperty(pic2);
            Request.addProperty(pic3);
            Request.addProperty(pic4);
            Request.addProperty(pic5);

            result = submitRequest(Request).toString();
            return result;
        } catch (Exception ex) {
            return "Web Fail.." + ex;
        }

    }

    /**
     * Asks the service to delete one row, naming the table and the primary-key value as strings;
     * both pass through unchanged. A null reply or any other exception yields Web Fail.. followed
     * by the exception text.
     */
    public String Master_DeleteMethod(String tableName, String primaryKeyValue){
        String result;

        try {
            setMethodName("Master_DeleteMethod");

            SoapObject Request = new SoapObject(NAMESPACE, MethodName);

            PropertyInfo _tableName = new PropertyInfo();
            _tableName.name = "TableName";
            _tableName.type = PropertyInfo.STRING_CLASS;
            _tableName.setValue(tableName);

            PropertyInfo _primaryKeyValue = new PropertyInfo();
            _primaryKeyValue.name = "PrimaryKeyValue";
            _primaryKeyValue.type = PropertyInfo.STRING_CLASS;
            _primaryKeyValue.setValue(primaryKeyValue);

            Request.addProperty(_tableName);
            Request.addProperty(_primaryKeyValue);

            result = submitRequest(Request).toString();
            return result;
        } catch (Exception ex) {
            return "Web Fail.." + ex;
        }

    }

    /**
     * Sets a barcode on a record chosen by MachineTank and PrimaryKeyId. String.valueOf turns a
     * null reply into the four-letter text null rather than throwing, so after three failed
     * attempts the caller receives that text instead of an exception.
     */
    public String Update_Barcode(String machineTank, String primaryKeyId, String barcode)
    {
        setMethodName("Update_Barcode");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo pic0 = new PropertyInfo();
        pic0.name = "MachineTank";
        pic0.type = PropertyInfo.STRING_CLASS;
        pic0.setValue(machineTank);

        PropertyInfo pic1 = new PropertyInfo();
        pic1.name = "PrimaryKeyId";
        pic1.type = PropertyInfo.STRING_CLASS;
        pic1.setValue(primaryKeyId);

        PropertyInfo pic2 = new PropertyInfo();
        pic2.name = "Barcode";
        pic2.type = PropertyInfo.STRING_CLASS;
        pic2.setValue(barcode);

        Request.addProperty(pic0);
        Request.addProperty(pic1);
        Request.addProperty(pic2);

        String results = String.valueOf(submitRequest(Request));

        return  results;
    }

    /**
     * Fetches the steps of one worklist. Unlike getUser there is no try here, but
     * submitListRequest catches every Exception itself, so the result is either the response body
     * or null.
     */
    public SoapObject Get_WorklistSteps(String worklistId) {
        setMethodName("Get_WorklistSteps");
        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo worklistId2 = new PropertyInfo();
        worklistId2.name = "WorklistId";
        worklistId2.type = PropertyInfo.STRING_CLASS;
        worklistId2.setValue(worklistId);
        Request.addProperty(worklistId2);

        SoapObject result = submitListRequest(Request);

        return result;
    }

    /**
     * Stores one setting value for a company. The new value travels under the element
     * NewSettingsName rather than a name matching the Java parameter. A null reply or any other
     * exception comes back as StuffUp: followed by the exception text.
     */
    public String InsertUpdate_UserSetting(String SettingsName_Key, String NewSettingValue, String CompanyId)
    {
        String result;

        try {
            setMethodName("InsertUpdate_UserSetting");

            SoapObject Request = new SoapObject(NAMESPACE, MethodName);

            PropertyInfo pic1 = new PropertyInfo();
            pic1.name = "SettingsName_Key";
            pic1.type = PropertyInfo.STRING_CLASS;
            pic1.setValue(SettingsName_Key);

            PropertyInfo pic2 = new PropertyInfo();
            pic2.name = "NewSettingsName";
            pic2.type = PropertyInfo.STRING_CLASS;
            pic2.setValue(NewSettingValue);

            PropertyInfo pic3 = new PropertyInfo();
            pic3.name = "CompanyId";
            pic3.type = PropertyInfo.STRING_CLASS;
            pic3.setValue(CompanyId);

            Request.addProperty(pic1);
            Request.addProperty(pic2);
            Request.addProperty(pic3);

            result = submitRequest(Request).toString();
            return result;
        } catch (Exception ex) {
            return "StuffUp: " + ex.toString();
        }

    }

    /**
     * Creates or updates a user record with eight profile strings, added as UserId, Firstname,
     * Surname, EmailAddress, MobileNumber, CompanyId, TeamName, Occupation, which is their order
     * in the request. String.valueOf makes a failed call report the text null instead of throwing.
     */
    public String InsertUpdate_User_Farming(String userId, String firstName, String surName, String emailAddress,
                                            String mobileNumber, String companyId, String teamName,
                                            String occupation)
    {
        setMethodName("InsertUpdate_User_Farming");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo pic0 = new PropertyInfo();
        pic0.name = "UserId";
        pic0.type = PropertyInfo.STRING_CLASS;
        pic0.setValue(userId);

        PropertyInfo pic1 = new PropertyInfo();
        pic1.name = "Firstname";
        pic1.type = PropertyInfo.STRING_CLASS;
        pic1.setValue(firstName);

        PropertyInfo pic2 = new PropertyInfo();
        pic2.name = "Surname";
        pic2.type = PropertyInfo.STRING_CLASS;
        pic2.setValue(surName);

        PropertyInfo pic3 = new PropertyInfo();
        pic3.name = "EmailAddress";
        pic3.type = PropertyInfo.STRING_CLASS;
        pic3.setValue(emailAddress);

        PropertyInfo pic4 = new PropertyInfo();
        pic4.name = "MobileNumber";
        pic4.type = PropertyInfo.STRING_CLASS;
        pic4.setValue(mobileNumber);

        PropertyInfo pic5 = new PropertyInfo();
        pic5.name = "CompanyId";
        pic5.type = PropertyInfo.STRING_CLASS;
        pic5.setValue(companyId);

        PropertyInfo pic6 = new PropertyInfo();
        pic6.name = "TeamName";
        pic6.type = PropertyInfo.STRING_CLASS;
        pic6.setValue(teamName);

        PropertyInfo pic7 = new PropertyInfo();
        pic7.name = "Occupation";
        pic7.type = PropertyInfo.STRING_CLASS;
        pic7.setValue(occupation);

        Request.addProperty(pic0);
        Request.addProperty(pic1);
        Request.addProperty(pic2);
        Request.addProperty(pic3);
        Request.addProperty(pic4);
        Request.addProperty(pic5);
        Request.addProperty(pic6);
        Request.addProperty(pic7);

        String results = String.valueOf(submitRequest(Request));

        return  results;
    }

    /**
     * Deletes a user by id; the reply text, or the text null after three failed attempts, is
     * returned unchanged for the caller to interpret.
     */
    public String Delete_User(String userId)
    {
        setMethodName("Delete_User");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo pic0 = new PropertyInfo();
        pic0.name = "UserId";
        pic0.type = PropertyInfo.STRING_CLASS;
        pic0.setValue(userId);

        Request.addProperty(pic0);

        String results = String.valueOf(submitRequest(Request));

        return  results;
    }

    /**
     * Asks for a file by path and server name through the operation Download_ATK_File and returns
     * whatever text the single primitive reply holds. Here toString runs outside any try, so a
     * null reply throws NullPointerException to the caller instead of returning text.
     */
    public String DownloadFile(String filePath, String serverName){
        setMethodName("Download_ATK_File");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo pic0 = new PropertyInfo();
        pic0.name = "FilePath";
        pic0.type = PropertyInfo.STRING_CLASS;
        pic0.setValue(filePath);

        PropertyInfo pic1 = new PropertyInfo();
        pic1.name = "ServerName";
        pic1.type = PropertyInfo.STRING_CLASS;
        pic1.setValue(serverName);

        Request.addProperty(pic0);
        Request.addProperty(pic1);

        String results = submitRequest(Request).toString();

        return  results;
    }

    /**
     * Creates or updates a folder, with its name, description, background colour code and parent
     * folder id; seven values go out in the order they are added, ATKFolderId first and UserId
     * last.
     */
    public String InsertUpdate_Folder(String atkFolderId, String atkFileName, String atkFileDescription,
                                      String backgroundHtmlJavaColorCode, String parentAtkFolderId, String companyId, String userId) {
        setMethodName("InsertUpdate_Folder");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo pic0 = new PropertyInfo();
        pic0.name = "ATKFolderId";
        pic0.type = PropertyInfo.STRING_CLASS;
        pic0.setValue(atkFolderId);

        PropertyInfo pic1 = new PropertyInfo();
        pic1.name = "ATK_FileName";
        pic1.type = PropertyInfo.STRING_CLASS;
        pic1.setValue(atkFileName);

        PropertyInfo pic2 = new PropertyInfo();
        pic2.name = "ATK_FileDescription";
        pic2.type = PropertyInfo.STRING_CLASS;
        pic2.setValue(atkFileDescription);

        PropertyInfo pic3 = new PropertyInfo();
        pic3.name = "BackgroundColor";
        pic3.type = PropertyInfo.STRING_CLASS;
        pic3.setValue(backgroundHtmlJavaColorCode);

        PropertyInfo pic4 = new PropertyInfo();
        pic4.name = "Parent_ATKFolderId";
        pic4.type = PropertyInfo.STRING_CLASS;
        pic4.setValue(parentAtkFolderId);

        PropertyInfo pic5 = new PropertyInfo();
        pic5.name = "CompanyId";
        pic5.type = PropertyInfo.STRING_CLASS;
        pic5.setValue(companyId);

        PropertyInfo pic6 = new PropertyInfo();
        pic6.name = "UserId";
        pic6.type = PropertyInfo.STRING_CLASS;
        pic6.setValue(userId);

        Request.addProperty(pic0);
        Request.addProperty(pic1);
        Request.addProperty(pic2);
        Request.addProperty(pic3);
        Request.addProperty(pic4);
        Request.addProperty(pic5);
        Request.addProperty(pic6);

        String results = String.valueOf(submitRequest(Request));

        return results;
    }

    /**
     * Creates or updates a controlled document with its review settings and, in the same request,
     * the encoded file of a new revision. Twenty-one PropertyInfo objects are built first and
     * added afterwards in numeric order, pic0 to pic20, which becomes the element order. The whole
     * encoded document travels in one property, so the request grows with the file size.
     */
    public String InsertUpdate_HSEDocument(String hseDocumentId, String docName, String docDescription,
                                           String latestRevisionNumber, String refNumber, String serialNo,
                                           String atkFolderId, String atkFolderName, String lastReviewed,
                                           String reviewTemplateId, String reviewUserId, String selectedReviewInterval,
                                           String unselectedReviewText_Interval, String companyId, String userId,
                                           String newRevisionNumber, String documentBase64Data, String fileType,
                                           String fileName, String fileTypeName, String fileSize)
    {

        setMethodName("InsertUpdate_HSEDocument");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo pic0 = new PropertyInfo();
        pic0.name = "HSEDocumentId";
        pic0.type = PropertyInfo.STRING_CLASS;
        pic0.setValue(hseDocumentId);

        PropertyInfo pic1 = new PropertyInfo();
        pic1.name = "DocumentName";
        pic1.type = PropertyInfo.STRING_CLASS;
        pic1.setValue(docName);

        PropertyInfo pic2 = new PropertyInfo();
        pic2.name = "DocumentDescription";
        pic2.type = PropertyInfo.STRING_CLASS;
        pic2.setValue(docDescription);

        PropertyInfo pic3 = new PropertyInfo();
        pic3.name = "LatestRevisionNumber";
        pic3.type = PropertyInfo.STRING_CLASS;
        pic3.setValue(latestRevisionNumber);

        PropertyInfo pic4 = new PropertyInfo();
        pic4.name = "ReferenceNumber";
        pic4.type = PropertyInfo.STRING_CLASS;
        pic4.setValue(refNumber);

        PropertyInfo pic5 = new PropertyInfo();
        pic5.name = "SerialNumber";
        pic5.type = PropertyInfo.STRING_CLASS;
        pic5.setValue(serialNo);

        PropertyInfo pic6 = new PropertyInfo();
        pic6.name = "ATKFolderId";
        pic6.type = PropertyInfo.STRING_CLASS;
        pic6.setValue(atkFolderId);

        PropertyInfo pic7 = new PropertyInfo();
        pic7.name = "ATKFolderName";
        pic7.type = PropertyInfo.STRING_CLASS;
        pic7.setValue(atkFolderName);

        PropertyInfo pic8 = new PropertyInfo();
        pic8.name = "LastReviewed";
        pic8.type = PropertyInfo.STRING_CLASS;
        pic8.setValue(lastReviewed);

        PropertyInfo pic9 = new PropertyInfo();
        pic9.name = "ReviewTemplateId";
        pic9.type = PropertyInfo.STRING_CLASS;
        pic9.setValue(reviewTemplateId);

        PropertyInfo pic10 = new PropertyInfo();
        pic10.name = "Review_UserId";
        pic10.type = PropertyInfo.STRING_CLASS;
        pic10.setValue(reviewUserId);

        // The Java names and the element names differ here: selectedReviewInterval goes out as
        // ReviewFrequency and unselectedReviewText_Interval, two properties further on, as
        // ReviewInterval; the element names are what the service receives.
        PropertyInfo pic11 = new PropertyInfo();
        pic11.name = "ReviewFrequency";
        pic11.type = PropertyInfo.STRING_CLASS;
        pic11.setValue(selectedReviewInterval);

        PropertyInfo pic12 = new PropertyInfo();
        pic12.name = "ReviewInterval";
        pic12.type = PropertyInfo.STRING_CLASS;
        pic12.setValue(unselectedReviewText_Interval);

        PropertyInfo pic13 = new PropertyInfo();
        pic13.name = "CompanyId";
        pic13.type = PropertyInfo.STRING_CLASS;
        pic13.setValue(companyId);

        PropertyInfo pic14 = new PropertyInfo();
        pic14.name = "UserId";
        pic14.type = PropertyInfo.STRING_CLASS;
        pic14.setValue(userId);

        PropertyInfo pic15 = new PropertyInfo();
        pic15.name = "RevisionNumber";
        pic15.type = PropertyInfo.STRING_CLASS;
        pic15.setValue(newRevisionNumber);

        PropertyInfo pic16 = new PropertyInfo();
        pic16.name = "DocumentBase64Data";
        pic16.type = PropertyInfo.STRING_CLASS;
        pic16.setValue(documentBase64Data);

        PropertyInfo pic17 = new PropertyInfo();
        pic17.name = "FileType";
        pic17.type = PropertyInfo.STRING_CLASS;
        pic17.setValue(fileType);

        PropertyInfo pic18 = new PropertyInfo();
        pic18.name = "FileName";
        pic18.type = PropertyInfo.STRING_CLASS;
        pic18.setValue(fileName);

        PropertyInfo pic19 = new PropertyInfo();
        pic19.name = "FileTypeName";
        pic19.type = PropertyInfo.STRING_CLASS;
        pic19.setValue(fileTypeName);

        PropertyInfo pic20 = new PropertyInfo();
        pic20.name = "FileSize";
        pic20.type = PropertyInfo.STRING_CLASS;
        pic20.setValue(fileSize);

        Request.addProperty(pic0);
        Request.addProperty(pic1);
        Request.addProperty(pic2);
        Request.addProperty(pic3);
        Request.addProperty(pic4);
        Request.addProperty(pic5);
        Request.addProperty(pic6);
        Request.addProperty(pic7);
        Request.addProperty(pic8);
        Request.addProperty(pic9);
        Request.addProperty(pic10);
        Request.addProperty(pic11);
        Request.addProperty(pic12);
        Request.addProperty(pic13);
        Request.addProperty(pic14);
        Request.addProperty(pic15);
        Request.addProperty(pic16);
        Request.addProperty(pic17);
        Request.addProperty(pic18);
        Request.addProperty(pic19);
        Request.addProperty(pic20);

        String results = String.valueOf(submitRequest(Request));

        return  results;
    }

    /**
     * Registers a new account. Every element carries the str_ prefix, and the value passed as
     * companyId goes out under str_Company. A null reply makes toString throw NullPointerException
     * to the caller, since nothing here catches it.
     */
    public String Insert_NewSignUp(String firstname, String surname, String userName, String password,
                                   String mobileNumber, String occupation, String companyId,
                                   String industry)
    {
        setMethodName("Insert_NewSignUp");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo pic0 = new PropertyInfo();
        pic0.name = "str_Firstname";
        pic0.type = PropertyInfo.STRING_CLASS;
        pic0.setValue(firstname);

        PropertyInfo pic1 = new PropertyInfo();
        pic1.name = "str_Surname";
        pic1.type = PropertyInfo.STRING_CLASS;
        pic1.setValue(surname);

        PropertyInfo pic2 = new PropertyInfo();
        pic2.name = "str_Username";
        pic2.type = PropertyInfo.STRING_CLASS;
        pic2.setValue(userName);

        PropertyInfo pic3 = new PropertyInfo();
        pic3.name = "str_Password";
        pic3.type = PropertyInfo.STRING_CLASS;
        pic3.setValue(password);

        PropertyInfo pic4 = new PropertyInfo();
        pic4.name = "str_MobileNumber";
        pic4.type = PropertyInfo.STRING_CLASS;
        pic4.setValue(mobileNumber);

        PropertyInfo pic5 = new PropertyInfo();
        pic5.name = "str_Occupation";
        pic5.type = PropertyInfo.STRING_CLASS;
        pic5.setValue(occupation);

        PropertyInfo pic6 = new PropertyInfo();
        pic6.name = "str_Company";
        pic6.type = PropertyInfo.STRING_CLASS;
        pic6.setValue(companyId);

        PropertyInfo pic7 = new PropertyInfo();
        pic7.name = "str_Industry";
        pic7.type = PropertyInfo.STRING_CLASS;
        pic7.setValue(industry);

        Request.addProperty(pic0);
        Request.addProperty(pic1);
        Request.addProperty(pic2);
        Request.addProperty(pic3);
        Request.addProperty(pic4);
        Request.addProperty(pic5);
        Request.addProperty(pic6);
        Request.addProperty(pic7);

        String results = submitRequest(Request).toString();

        return  results;
    }

    /**
     * Records a button-click event by copying twelve getters of the ButtonClicks object into
     * properties, in the order the addProperty calls below list them. A null clicks argument
     * throws NullPointerException at the first getter, before any network call is made.
     */
    public String Insert_ButtonClicks(ButtonClicks clicks){
        String results;

        setMethodName("Insert_ButtonClicks");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo pic0 = new PropertyInfo();
        pic0.name = "ButtonClickId";
        pic0.type = PropertyInfo.STRING_CLASS;
        pic0.setValue(clicks.GetButtonClickId());

        PropertyInfo pic1 = new PropertyInfo();
        pic1.name = "Val_UpDown";
        pic1.type = PropertyInfo.STRING_CLASS;
        pic1.setValue(clicks.GetVal_UpDown());

        PropertyInfo pic2 = new PropertyInfo();
        pic2.name = "CompanyId";
        pic2.type = PropertyInfo.STRING_CLASS;
        pic2.setValue(clicks.GetCompanyId());

        PropertyInfo pic3 = new PropertyInfo();
        pic3.name = "UserId";
        pic3.type = PropertyInfo.STRING_CLASS;
        pic3.setValue(clicks.GetUserId());

        PropertyInfo pic4 = new PropertyInfo();
        pic4.name = "FullName";
        pic4.type = PropertyInfo.STRING_CLASS;
        pic4.setValue(clicks.GetFullName());

        PropertyInfo pic5 = new PropertyInfo();
        pic5.name = "TeamName";
        pic5.type = PropertyInfo.STRING_CLASS;
        pic5.setValue(clicks.GetTeamName());

        PropertyInfo pic6 = new PropertyInfo();
        pic6.name = "Occupation";
        pic6.type = PropertyInfo.STRING_CLASS;
        pic6.setValue(clicks.GetOccupation());

        PropertyInfo pic7 = new PropertyInfo();
        pic7.name = "BlockName";
        pic7.type = PropertyInfo.STRING_CLASS;
        pic7.setValue(clicks.GetBlockName());

        PropertyInfo pic8 = new PropertyInfo();
        pic8.name = "ShortDate";
        pic8.type = PropertyInfo.STRING_CLASS;
        pic8.setValue(clicks.GetShortDate());

        PropertyInfo pic9 = new PropertyInfo();
        pic9.name = "LongDate";
        pic9.type = PropertyInfo.STRING_CLASS;
        pic9.setValue(clicks.GetLongDate());

        PropertyInfo p10 = new PropertyInfo();
        p10.name = "AdditionalValue";
        p10.type = PropertyInfo.STRING_CLASS;
        p10.setValue(clicks.GetAdditionalValue());

        PropertyInfo p11 = new PropertyInfo();
        p11.name = "AdditionalValue_2";
        p11.type = PropertyInfo.STRING_CLASS;
        p11.setValue(clicks.GetAdditionalValue_2());

        Request.addProperty(pic0);
        Request.addProperty(pic1);
        Request.addProperty(pic2);
        Request.addProperty(pic3);
        Request.addProperty(pic4);
        Request.addProperty(pic5);
        Request.addProperty(pic6);
        Request.addProperty(pic7);
        Request.addProperty(pic8);
        Request.addProperty(pic9);
        Request.addProperty(p10);
        Request.addProperty(p11);

        results = String.valueOf(submitRequest(Request));
        return results;
    }

    /**
     * Marks a worklist as received through the operation setWorkListRecieved and the element
     * recieved, both spelled that way. The flag value is always the string true, so this method
     * can only set it, never clear it.
     */
    public String setTaskReceived(String workListId){
        setMethodName("setWorkListRecieved");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo worklistId = new PropertyInfo();
        worklistId.name = "worklistId";
        worklistId.type = PropertyInfo.STRING_CLASS;
        worklistId.setValue(workListId);

        PropertyInfo recieved = new PropertyInfo();
        recieved.name = "recieved";
        recieved.type = PropertyInfo.STRING_CLASS;
        recieved.setValue("true");

        Request.addProperty(worklistId);
        Request.addProperty(recieved);

       String result = submitRequest(Request).toString();
        return result;
    }

    /**
     * Looks up one user. The try returns null on any exception, and submitListRequest also yields
     * null after three failures, so a null result does not say which of the two happened.
     */
    public SoapObject getUser(String userId){
        try{
            setMethodName("getUser");

            SoapObject Request = new SoapObject(NAMESPACE, MethodName);

            PropertyInfo e = new PropertyInfo();
            e.name = "UserId";
            e.type = PropertyInfo.STRING_CLASS;
            e.setValue(userId);
            Request.addProperty(e);

            SoapObject result = submitListRequest(Request);
            return result;
        }catch (Exception ex){
            return null;
        }

    }

    /**
     * Lists the folders of a company; like getUser it reports every failure, from either this
     * method or the submit, as null.
     */
    public SoapObject Get_ATKFolders(String companyId){
        try{
            setMethodName("Get_ATKFolders");

            SoapObject Request = new SoapObject(NAMESPACE, MethodName);

            PropertyInfo e = new PropertyInfo();
            e.name = "CompanyId";
            e.type = PropertyInfo.STRING_CLASS;
            e.setValue(companyId);
            Request.addProperty(e);

            SoapObject result = submitListRequest(Request);
            return result;
        }catch (Exception ex){
            return null;
        }

    }

    /**
     * Lists the documents of a company, returning null on failure in the same way as the other
     * guarded lookups.
     */
    public SoapObject Get_HSEDocuments(String companyId){
        try{
            setMethodName("Get_HSEDocuments");

            SoapObject Request = new SoapObject(NAMESPACE, MethodName);

            PropertyInfo e = new PropertyInfo();
            e.name = "CompanyId";
            e.type = PropertyInfo.STRING_CLASS;
            e.setValue(companyId);
            Request.addProperty(e);

            SoapObject result = submitListRequest(Request);
            return result;
        }catch (Exception ex){
            return null;
        }

    }

    /**
     * Fetches document revisions by company; only CompanyId is sent, with no document id in the
     * request.
     */
    public SoapObject Get_HSEDocumentRevisions(String companyId){
        try{
            setMethodName("Get_HSEDocumentRevisions");

            SoapObject Request = new SoapObject(NAMESPACE, MethodName);

            PropertyInfo e = new PropertyInfo();
            e.name = "CompanyId";
            e.type = PropertyInfo.STRING_CLASS;
            e.setValue(companyId);
            Request.addProperty(e);

            SoapObject result = submitListRequest(Request);
            return result;
        }catch (Exception ex){
            return null;
        }

    }

    /**
     * Fetches report templates for a company and user; the two ids are added as CompanyId then
     * UserId, and any failure becomes null.
     */
    public SoapObject GetReportTemplates(String companyId, String userId){
        try{
            setMethodName("GetReportTemplates");

            SoapObject Request = new SoapObject(NAMESPACE, MethodName);

            PropertyInfo pic0 = new PropertyInfo();
            pic0.name = "CompanyId";
            pic0.type = PropertyInfo.STRING_CLASS;
            pic0.setValue(companyId);

            PropertyInfo pic1 = new PropertyInfo();
            pic1.name = "UserId";
            pic1.type = PropertyInfo.STRING_CLASS;
            pic1.setValue(userId);

            Request.addProperty(pic0);
            Request.addProperty(pic1);

            SoapObject result = submitListRequest(Request);
            return result;
        }catch (Exception ex){
            return null;
        }

    }

    /**
     * Uploads an encoded file; the fileType argument is sent as FileTypeName, not as FileType. A
     * null reply makes toString throw NullPointerException to the caller.
     */
    public String Upload_MediaFile(String document_Base64, String companyId, String fileName, String fileType){
        setMethodName("Upload_MediaFile");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo pic0 = new PropertyInfo();
        pic0.name = "Document_Base64";
        pic0.type = PropertyInfo.STRING_CLASS;
        pic0.setValue(document_Base64);

        PropertyInfo pic1 = new PropertyInfo();
        pic1.name = "CompanyId";
        pic1.type = PropertyInfo.STRING_CLASS;
        pic1.setValue(companyId);

        PropertyInfo pic2 = new PropertyInfo();
        pic2.name = "FileName";
        pic2.type = PropertyInfo.STRING_CLASS;
        pic2.setValue(fileName);

        PropertyInfo pic3 = new PropertyInfo();
        pic3.name = "FileTypeName";
        pic3.type = PropertyInfo.STRING_CLASS;
        pic3.setValue(fileType);

        Request.addProperty(pic0);
        Request.addProperty(pic1);
        Request.addProperty(pic2);
        Request.addProperty(pic3);

        String result = submitRequest(Request).toString();
        return result;
    }

    /**
     * Fetches task history for one machine over a date range and category, sending MachineId,
     * SelectedStartDate, SelectedEndDate and SelectedCategory in that order.
     */
    public SoapObject Get_TaskHistory(String machineId, String selectedStartDate, String selectedEndDate, String selectedCategory)
    {
        setMethodName("Get_TaskHistory");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo p0 = new PropertyInfo();
        p0.name = "MachineId";
        p0.type = PropertyInfo.STRING_CLASS;
        p0.setValue(machineId);
        Request.addProperty(p0);

        PropertyInfo p1 = new PropertyInfo();
        p1.name = "SelectedStartDate";
        p1.type = PropertyInfo.STRING_CLASS;
        p1.setValue(selectedStartDate);
        Request.addProperty(p1);

        PropertyInfo p2 = new PropertyInfo();
        p2.name = "SelectedEndDate";
        p2.type = PropertyInfo.STRING_CLASS;
        p2.setValue(selectedEndDate);
        Request.addProperty(p2);

        PropertyInfo p3 = new PropertyInfo();
        p3.name = "SelectedCategory";
        p3.type = PropertyInfo.STRING_CLASS;
        p3.setValue(selectedCategory);
        Request.addProperty(p3);

        SoapObject result = submitListRequest(Request);
        return result;
    }

    /**
     * Searches task records by company, task type, user and date range. The Java parameters carry
     * log_ and searchBy_ prefixes, but go out as CompanyId, TaskTypeId, UserId and the two
     * Selected date elements.
     */
    public SoapObject Get_TaskExplorerRecords(String log_companyId, String searchBy_taskTypeId, String searchBy_userId,
                                               String selectedStartDate, String selectedEndDate){
        setMethodName("Get_TaskExplorerRecords");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo pic0 = new PropertyInfo();
        pic0.name = "CompanyId";
        pic0.type = PropertyInfo.STRING_CLASS;
        pic0.setValue(log_companyId);
        Request.addProperty(pic0);

        PropertyInfo pic1 = new PropertyInfo();
        pic1.name = "TaskTypeId";
        pic1.type = PropertyInfo.STRING_CLASS;
        pic1.setValue(searchBy_taskTypeId);
        Request.addProperty(pic1);

        PropertyInfo pic2 = new PropertyInfo();
        pic2.name = "UserId";
        pic2.type = PropertyInfo.STRING_CLASS;
        pic2.setValue(searchBy_userId);
        Request.addProperty(pic2);

        PropertyInfo pic3 = new PropertyInfo();
        pic3.name = "SelectedStartDate";
        pic3.type = PropertyInfo.STRING_CLASS;
        pic3.setValue(selectedStartDate);
        Request.addProperty(pic3);

        PropertyInfo pic4 = new PropertyInfo();
        pic4.name = "SelectedEndDate";
        pic4.type = PropertyInfo.STRING_CLASS;
        pic4.setValue(selectedEndDate);
        Request.addProperty(pic4);

        SoapObject result = submitListRequest(Request);
        return result;
    }

    /**
     * Records a reviewer's sign-off on a queued task: the queue id, the reviewing user sent as
     * UserId, signature data and comments, in that order. String.valueOf returns the text null
     * when every attempt fails.
     */
    public String Insert_TaskReviewRecord(String taskReviewQueueId, String taskReviewingUserId,
                                          String signatureData, String comments)
    {
        setMethodName("Insert_TaskReviewRecord");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo pic0 = new PropertyInfo();
        pic0.name = "TaskReviewQueueId";
        pic0.type = PropertyInfo.STRING_CLASS;
        pic0.setValue(taskReviewQueueId);
        Request.addProperty(pic0);

        PropertyInfo pic1 = new PropertyInfo();
        pic1.name = "UserId";
        pic1.type = PropertyInfo.STRING_CLASS;
        pic1.setValue(taskReviewingUserId);
        Request.addProperty(pic1);

        PropertyInfo pic2 = new PropertyInfo();
        pic2.name = "SignatureData";
        pic2.type = PropertyInfo.STRING_CLASS;
        pic2.setValue(signatureData);
        Request.addProperty(pic2);

        PropertyInfo pic3 = new PropertyInfo();
        pic3.name = "Comments";
        pic3.type = PropertyInfo.STRING_CLASS;
        pic3.setValue(comments);
        Request.addProperty(pic3);

        String result = String.valueOf(submitRequest(Request));
        return result;
    }

    /**
     * Reassigns a job card: NewUserId carries the newUserId argument and UserId the userId
     * argument, both alongside AlertId and CompanyId, so swapping the two arguments swaps their
     * roles. A null reply throws from toString.
     */
    public String Fault_DelegateJobCard(String alertId, String companyId, String newUserId, String userId){
        setMethodName("Fault_DelegateJobCard");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo p0 = new PropertyInfo();
        p0.name = "AlertId";
        p0.type = PropertyInfo.STRING_CLASS;
        p0.setValue(alertId);
        Request.addProperty(p0);

        PropertyInfo p1 = new PropertyInfo();
        p1.name = "CompanyId";
        p1.type = PropertyInfo.STRING_CLASS;
        p1.setValue(companyId);
        Request.addProperty(p1);

        PropertyInfo p2 = new PropertyInfo();
        p2.name = "NewUserId";
        p2.type = PropertyInfo.STRING_CLASS;
        p2.setValue(newUserId);
        Request.addProperty(p2);

        PropertyInfo p3 = new PropertyInfo();
        p3.name = "UserId";
        p3.type = PropertyInfo.STRING_CLASS;
        p3.setValue(userId);
        Request.addProperty(p3);

        String result = submitRequest(Request).toString();
        return result;
    }

    /**
     * Changes the category of one alert; the category string is sent exactly as given, and a null
     * reply throws from toString.
     */
    public String Fault_UpdateCategory(String alertId, String category) {
        setMethodName("Fault_UpdateCategory");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo p0 = new PropertyInfo();
        p0.name = "AlertId";
        p0.type = PropertyInfo.STRING_CLASS;
        p0.setValue(alertId);
        Request.addProperty(p0);

        PropertyInfo p1 = new PropertyInfo();
        p1.name = "Category";
        p1.type = PropertyInfo.STRING_CLASS;
        p1.setValue(category);
        Request.addProperty(p1);

        String result = submitRequest(Request).toString();
        return result;
    }

    /**
     * Signs a user in through the operation Login. The response body is returned as a SoapObject,
     * or null when no usable reply arrived within three attempts; how the body itself signals
     * rejected credentials depends on its content.
     */
    public SoapObject ATK_Login(String username, String password){
        setMethodName("Login");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo p0 = new PropertyInfo();
        p0.name = "Username";
        p0.type = PropertyInfo.STRING_CLASS;
        p0.setValue(username);
        Request.addProperty(p0);

        PropertyInfo p1 = new PropertyInfo();
        p1.name = "Password";
        p1.type = PropertyInfo.STRING_CLASS;
        p1.setValue(password);
        Request.addProperty(p1);

        SoapObject result = submitListRequest(Request);
        return result;
    }

    /**
     * Starts a sync for one user through the operation StartSync and returns the body sent back,
     * or null after three failed attempts.
     */
    public SoapObject ATK_StartSyncMethod(String mUserId){
        setMethodName("StartSync");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo p0 = new PropertyInfo();
        p0.name = "UserId";
        p0.type = PropertyInfo.STRING_CLASS;
        p0.setValue(mUserId);
        Request.addProperty(p0);

        SoapObject result = submitListRequest(Request);
        return result;
    }

    /**
     * Fetches image data for one alert as a single primitive string; a null reply or any exception
     * is returned as StuffUp: plus the exception text.
     */
    public String Get_AlertImageData(String alertId){
        try{
            setMethodName("Get_AlertImageData");

            SoapObject Request = new SoapObject(NAMESPACE, MethodName);

            PropertyInfo e = new PropertyInfo();
            e.name = "AlertId";
            e.type = PropertyInfo.STRING_CLASS;
            e.setValue(alertId);
            Request.addProperty(e);

            String result = submitRequest(Request).toString();
            return result;
        }catch (Exception ex){
            return "StuffUp: " + ex.toString();
        }

    }

    /**
     * Tells the service that a user has logged out, sending the id under Old_UserId. Failures come
     * back as StuffUp: plus the exception text.
     */
    public String Logout_User_ResetTaskDownloaded(String oldUserId){
        try{
            setMethodName("Logout_User_ResetTaskDownloaded");

            SoapObject Request = new SoapObject(NAMESPACE, MethodName);

            PropertyInfo e = new PropertyInfo();
            e.name = "Old_UserId";
            e.type = PropertyInfo.STRING_CLASS;
            e.setValue(oldUserId);
            Request.addProperty(e);

            String result = submitRequest(Request).toString();
            return result;
        }catch (Exception ex){
            return "StuffUp: " + ex.toString();
        }

    }

    /**
     * Asks the service to produce a report and returns it as text. The element names mix casing,
     * Format, reportName, primaryKeyNames, primaryKeys, ReportFolderName, and XML names are
     * case-sensitive, so each must stay exactly as written. Any exception, including a null reply
     * at toString, is returned as its own text.
     */
    public String CreateReportBase64String(String Format, String reportName, String primaryKeyNames,
                                           String primaryKeys, String reportFolderName,
                                           String companyId, String userId){
        String result;

        try {
            setMethodName("CreateReportBase64String");

            SoapObject Request = new SoapObject(NAMESPACE, MethodName);

            PropertyInfo pic2 = new PropertyInfo();
            pic2.name = "Format";
            pic2.type = PropertyInfo.STRING_CLASS;
            pic2.setValue(Format);
            Request.addProperty(pic2);

            PropertyInfo pic3 = new PropertyInfo();
            pic3.name = "reportName";
            pic3.type = PropertyInfo.STRING_CLASS;
            pic3.setValue(reportName);
            Request.addProperty(pic3);

            PropertyInfo pic4 = new PropertyInfo();
            pic4.name = "primaryKeyNames";
            pic4.type = PropertyInfo.STRING_CLASS;
            pic4.setValue(primaryKeyNames);
            Request.addProperty(pic4);

            PropertyInfo pic5 = new PropertyInfo();
            pic5.name = "primaryKeys";
            pic5.type = PropertyInfo.STRING_CLASS;
            pic5.setValue(primaryKeys);
            Request.addProperty(pic5);

            PropertyInfo pic6 = new PropertyInfo();
            pic6.name = "ReportFolderName";
            pic6.type = PropertyInfo.STRING_CLASS;
            pic6.setValue(reportFolderName);
            Request.addProperty(pic6);

            PropertyInfo p8 = new PropertyInfo();
            p8.name = "CompanyId";
            p8.type = PropertyInfo.STRING_CLASS;
            p8.setValue(companyId);
            Request.addProperty(p8);

            PropertyInfo p9 = new PropertyInfo();
            p9.name = "UserId";
            p9.type = PropertyInfo.STRING_CLASS;
            p9.setValue(userId);
            Request.addProperty(p9);

            result = submitRequest(Request).toString();

            return result;

        } catch (Exception ex) {
            return ex.toString();
        }
    }

    /**
     * Fetches open alerts for a company through the operation GetOpenAlerts. The FilterOption
     * element is always the string 2 whatever the caller wants, so a different filter needs a
     * change to the value set below.
     */
    public SoapObject GetOpenMaintenanceAlerts(String userCompanyId){
        setMethodName("GetOpenAlerts");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo e = new PropertyInfo();
        e.name = "CompanyId";
        e.type = PropertyInfo.STRING_CLASS;
        e.setValue(userCompanyId);
        Request.addProperty(e);

        PropertyInfo e1 = new PropertyInfo();
        e1.name = "FilterOption";
        e1.type = PropertyInfo.STRING_CLASS;
        e1.setValue("2");
        Request.addProperty(e1);

        SoapObject result = submitListRequest(Request);

        return result;
    }

    /**
     * Fetches fault history for a machine; the dates go out as StartDate and EndDate, unlike
     * Get_TaskHistory, which uses SelectedStartDate and SelectedEndDate.
     */
    public SoapObject Get_FaultHistory(String machineId, String selectedStartDate, String selectedEndDate){
        setMethodName("Get_FaultHistory");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo p0 = new PropertyInfo();
        p0.name = "MachineId";
        p0.type = PropertyInfo.STRING_CLASS;
        p0.setValue(machineId);
        Request.addProperty(p0);

        PropertyInfo p1 = new PropertyInfo();
        p1.name = "StartDate";
        p1.type = PropertyInfo.STRING_CLASS;
        p1.setValue(selectedStartDate);
        Request.addProperty(p1);

        PropertyInfo p2 = new PropertyInfo();
        p2.name = "EndDate";
        p2.type = PropertyInfo.STRING_CLASS;
        p2.setValue(selectedEndDate);
        Request.addProperty(p2);

        SoapObject result = submitListRequest(Request);

        return result;
    }

    /**
     * Fetches the task-review queue for the user id given; the result is the raw response body, or
     * null after three failed attempts.
     */
    public SoapObject Get_TaskReviewQueue(String user_UserId) {
        setMethodName("Get_TaskReviewQueue");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo p0 = new PropertyInfo();
        p0.name = "UserId";
        p0.type = PropertyInfo.STRING_CLASS;
        p0.setValue(user_UserId);
        Request.addProperty(p0);

        SoapObject result = submitListRequest(Request);
        return result;
    }

    /**
     * Uses the operation GetTrainingRequirements, capitalised differently from the Java method;
     * only the string passed to setMethodName reaches the service.
     */
    public SoapObject getTrainingRequirements(String companyId){
        setMethodName("GetTrainingRequirements");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo p0 = new PropertyInfo();
        p0.name = "CompanyId";
        p0.type = PropertyInfo.STRING_CLASS;
        p0.setValue(companyId);
        Request.addProperty(p0);

        SoapObject result = submitListRequest(Request);
        return result;
    }

    /**
     * Fetches customers of a company; the element is CompanyId with a capital C, whereas
     * getDieselTanks and several other lookups send companyId.
     */
    public SoapObject Get_Customers(String companyId){
        setMethodName("Get_Customers");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo p0 = new PropertyInfo();
        p0.name = "CompanyId";
        p0.type = PropertyInfo.STRING_CLASS;
        p0.setValue(companyId);
        Request.addProperty(p0);

        SoapObject result = submitListRequest(Request);
        return result;
    }

    /**
     * The single argument travels under the element ParentCompanyId rather than CompanyId.
     */
    public SoapObject GetChildCompanies(String companyId){
        setMethodName("GetChildCompanies");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo p0 = new PropertyInfo();
        p0.name = "ParentCompanyId";
        p0.type = PropertyInfo.STRING_CLASS;
        p0.setValue(companyId);
        Request.addProperty(p0);

        SoapObject result = submitListRequest(Request);
        return result;
    }

    /**
     * Lists diesel tanks for a company; the element here is companyId with a lower-case first
     * letter.
     */
    public SoapObject getDieselTanks(String companyId ){
        setMethodName("getDieselTanks");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo p0 = new PropertyInfo();
        p0.name = "companyId";
        p0.type = PropertyInfo.STRING_CLASS;
        p0.setValue(companyId);
        Request.addProperty(p0);

        SoapObject result = submitListRequest(Request);
        return result;
    }

    /**
     * Calls the operation Get_Eazi_Machines with a company id and a filter name; the filter string
     * is passed through unchanged.
     */
    public SoapObject GetEaziMachines(String companyId, String filterName){
        setMethodName("Get_Eazi_Machines");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo p0 = new PropertyInfo();
        p0.name = "CompanyId";
        p0.type = PropertyInfo.STRING_CLASS;
        p0.setValue(companyId);
        Request.addProperty(p0);

        PropertyInfo p1 = new PropertyInfo();
        p1.name = "FilterName";
        p1.type = PropertyInfo.STRING_CLASS;
        p1.setValue(filterName);
        Request.addProperty(p1);

        SoapObject result = submitListRequest(Request);
        return result;
    }

    /**
     * Calls Get_Eazi_PDIReports for one machine and filter name, adding MachineId before
     * FilterName.
     */
    public SoapObject Get_EaziPDIReports(String machineId, String filterName){
        setMethodName("Get_Eazi_PDIReports");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo p0 = new PropertyInfo();
        p0.name = "MachineId";
        p0.type = PropertyInfo.STRING_CLASS;
        p0.setValue(machineId);
        Request.addProperty(p0);

        PropertyInfo p1 = new PropertyInfo();
        p1.name = "FilterName";
        p1.type = PropertyInfo.STRING_CLASS;
        p1.setValue(filterName);
        Request.addProperty(p1);

        SoapObject result = submitListRequest(Request);
        return result;
    }

    /**
     * Lists all users of a company; as with the other unguarded lookups, submitListRequest already
     * absorbs every Exception, so the result is the body or null.
     */
    public SoapObject getAllUsers(String userCompanyId){
        setMethodName("getAllUsers");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo p0 = new PropertyInfo();
        p0.name = "companyId";
        p0.type = PropertyInfo.STRING_CLASS;
        p0.setValue(userCompanyId);
        Request.addProperty(p0);

        SoapObject result = submitListRequest(Request);
        return result;
    }

    /**
     * Fetches PPE details for a company, sent under the lower-case element companyId.
     */
    public SoapObject getPPEDetails(String companyId){
        setMethodName("getPPEDetails");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo p0 = new PropertyInfo();
        p0.name = "companyId";
        p0.type = PropertyInfo.STRING_CLASS;
        p0.setValue(companyId);
        Request.addProperty(p0);

        SoapObject result = submitListRequest(Request);
        return result;
    }

    /**
     * Fetches training records for a company under the element companyId; null means all attempts
     * failed.
     */
    public SoapObject getTraining(String companyId){
        setMethodName("getTraining");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo p0 = new PropertyInfo();
        p0.name = "companyId";
        p0.type = PropertyInfo.STRING_CLASS;
        p0.setValue(companyId);
        Request.addProperty(p0);

        SoapObject result = submitListRequest(Request);
        return result;
    }

    /**
     * Fetches the worklist for one user under the element UserId, the same name and casing used by
     * Download_All_UsersTasks and Get_TaskReviewQueue.
     */
    public SoapObject getWorkList(String mUserId){
        setMethodName("getWorkList");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo p0 = new PropertyInfo();
        p0.name = "UserId";
        p0.type = PropertyInfo.STRING_CLASS;
        p0.setValue(mUserId);
        Request.addProperty(p0);

        SoapObject result = submitListRequest(Request);
        return result;
    }

    /**
     * Downloads every task for a user through Download_All_UsersTasks and returns the body
     * unparsed.
     */
    public SoapObject Download_All_UsersTasks(String user_UserId)
    {
        setMethodName("Download_All_UsersTasks");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo p0 = new PropertyInfo();
        p0.name = "UserId";
        p0.type = PropertyInfo.STRING_CLASS;
        p0.setValue(user_UserId);
        Request.addProperty(p0);

        SoapObject result = submitListRequest(Request);
        return result;
    }

    /**
     * Calls GetTaskTypeStepsFiltered, not an operation named after this method; the request
     * variable is lower-case request here but has the same role as Request elsewhere.
     */
    public SoapObject getTaskStepTypes(String user_UserId, String user_CompanyId){

        setMethodName("GetTaskTypeStepsFiltered");
        SoapObject request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo e = new PropertyInfo();
        e.name = "UserId";
        e.type = PropertyInfo.STRING_CLASS;
        e.setValue(user_UserId);
        request.addProperty(e);

        PropertyInfo e1 = new PropertyInfo();
        e1.name = "CompanyId";
        e1.type = PropertyInfo.STRING_CLASS;
        e1.setValue(user_CompanyId);
        request.addProperty(e1);

        SoapObject results = submitListRequest(request);
        return results;

    }

    /**
     * Calls GetTaskTypesFiltered with the same UserId and CompanyId pair as getTaskStepTypes, so
     * both requests carry identical ids.
     */
    public SoapObject getTaskTypes(String user_UserId, String user_CompanyId){

        setMethodName("GetTaskTypesFiltered");
        SoapObject request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo e = new PropertyInfo();
        e.name = "UserId";
        e.type = PropertyInfo.STRING_CLASS;
        e.setValue(user_UserId);
        request.addProperty(e);

        PropertyInfo e1 = new PropertyInfo();
        e1.name = "CompanyId";
        e1.type = PropertyInfo.STRING_CLASS;
        e1.setValue(user_CompanyId);
        request.addProperty(e1);

        SoapObject results = submitListRequest(request);
        return results;

    }

    /**
     * Lists machines for a company under the element companyId; the body is returned as received.
     */
    public SoapObject getMachines(String userCompanyId){
        setMethodName("getMachines");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo p0 = new PropertyInfo();
        p0.name = "companyId";
        p0.type = PropertyInfo.STRING_CLASS;
        p0.setValue(userCompanyId);
        Request.addProperty(p0);

        SoapObject result = submitListRequest(Request);
        return result;
    }

    /**
     * Fetches part-replacement records for one machine, sent under MachineId.
     */
    public SoapObject Get_Machine_PartReplacement(String machineId){
        setMethodName("Get_Machine_PartReplacement");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo p0 = new PropertyInfo();
        p0.name = "MachineId";
        p0.type = PropertyInfo.STRING_CLASS;
        p0.setValue(machineId);
        Request.addProperty(p0);

        SoapObject result = submitListRequest(Request);
        return result;
    }

    /**
     * Fetches fill history for one machine by MachineId, the same element name that
     * insertDieselFillRecord uses when sending a fill.
     */
    public SoapObject getDieselFillHistory(String machineId){
        setMethodName("getDieselFillHistory");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo p0 = new PropertyInfo();
        p0.name = "MachineId";
        p0.type = PropertyInfo.STRING_CLASS;
        p0.setValue(machineId);
        Request.addProperty(p0);

        SoapObject result = submitListRequest(Request);

        return result;
    }

    /**
     * Fetches settings for one user; the element is userId in lower camel case, unlike UserId in
     * most other lookups.
     */
    public SoapObject getUserSettings(String userId){
        setMethodName("getUserSettings");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo p0 = new PropertyInfo();
        p0.name = "userId";
        p0.type = PropertyInfo.STRING_CLASS;
        p0.setValue(userId);
        Request.addProperty(p0);

        SoapObject result = submitListRequest(Request);
        return result;
    }

    /**
     * Lists general equipment for a company under the element companyId.
     */
    public SoapObject getGeneralEquipment(String userCompanyId ){
        setMethodName("getGeneralEquipment");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo p0 = new PropertyInfo();
        p0.name = "companyId";
        p0.type = PropertyInfo.STRING_CLASS;
        p0.setValue(userCompanyId);
        Request.addProperty(p0);

        SoapObject result = submitListRequest(Request);
        return result;
    }

    /**
     * Uses the operation getPossableAnswers, spelled that way in both the Java method and the
     * string sent to the service.
     */
    public SoapObject getPossableAnswers(String userCompanyId){
        setMethodName("getPossableAnswers");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo p0 = new PropertyInfo();
        p0.name = "companyId";
        p0.type = PropertyInfo.STRING_CLASS;
        p0.setValue(userCompanyId);
        Request.addProperty(p0);

        SoapObject result = submitListRequest(Request);
        return result;
    }

    /**
     * Reports a safety violation. ResponsibleUserId takes getguiltyUserId while UserId takes
     * getuserid, so the two ids must not be swapped. Image1_Base64 carries whatever getimageId
     * returns; Image2_Base64 and Image3_Base64 are always sent empty. Any exception, including a
     * null violation or a null reply at toString, returns Web service issue: plus the exception
     * text.
     */
    public String Insert_Fault(CommitedSafetyViolation violation){
        String result;

        try {
            setMethodName("Insert_Fault");

            SoapObject Request = new SoapObject(NAMESPACE, MethodName);

            PropertyInfo userResponsible = new PropertyInfo();
            userResponsible.name = "ResponsibleUserId";
            userResponsible.type = PropertyInfo.STRING_CLASS;
            userResponsible.setValue(violation.getguiltyUserId());
            Request.addProperty(userResponsible);

            PropertyInfo p0 = new PropertyInfo();
            p0.name = "MachineId";
            p0.type = PropertyInfo.STRING_CLASS;
            p0.setValue(violation.getMachineId());
            Request.addProperty(p0);

            PropertyInfo p1 = new PropertyInfo();
            p1.name = "UserId";
            p1.type = PropertyInfo.STRING_CLASS;
            p1.setValue(violation.getuserid());
            Request.addProperty(p1);

            PropertyInfo p2 = new PropertyInfo();
            p2.name = "violationName";
            p2.type = PropertyInfo.STRING_CLASS;
            p2.setValue(violation.getviolationname());
            Request.addProperty(p2);

            PropertyInfo p3 = new PropertyInfo();
            p3.name = "dateDone";
            p3.type = PropertyInfo.STRING_CLASS;
            p3.setValue(violation.getdateDone());
            Request.addProperty(p3);

            PropertyInfo p4 = new PropertyInfo();
            p4.name = "safetyViolationId";
            p4.type = PropertyInfo.STRING_CLASS;
            p4.setValue(violation.getSafetyViolationId());
            Request.addProperty(p4);

            PropertyInfo p5 = new PropertyInfo();
            p5.name = "companyId";
            p5.type = PropertyInfo.STRING_CLASS;
            p5.setValue(violation.getcompanyId());
            Request.addProperty(p5);

            PropertyInfo p6 = new PropertyInfo();
            p6.name = "Severity";
            p6.type = PropertyInfo.STRING_CLASS;
            p6.setValue(violation.getSeverity());
            Request.addProperty(p6);

            PropertyInfo p7 = new PropertyInfo();
            p7.name = "Image1_Base64";
            p7.type = PropertyInfo.STRING_CLASS;
            p7.setValue(violation.getimageId());
            Request.addProperty(p7);

            PropertyInfo p8 = new PropertyInfo();
            p8.name = "Image2_Base64";
            p8.type = PropertyInfo.STRING_CLASS;
            p8.setValue("");
            Request.addProperty(p8);

            PropertyInfo p9 = new PropertyInfo();
            p9.name = "Image3_Base64";
            p9.type = PropertyInfo.STRING_CLASS;
            p9.setValue("");
            Request.addProperty(p9);

            result = submitRequest(Request).toString();
            return result;
        } catch (Exception ex) {
            return "Web service issue: " + ex.toString();
        }
    }

    /**
     * Records PPE issued to a recipient. The company id comes from the separate companyId
     * argument, not from the IssuedPPE object, and the signature image travels under imageData. A
     * null reply becomes the text null.
     */
    public String insertIssuedPPE(IssuedPPE ppe, String companyId){
        setMethodName("insertIssuedPPE");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo p0 = new PropertyInfo();
        p0.name = "RecipientUserId";
        p0.type = PropertyInfo.STRING_CLASS;
        p0.setValue(ppe.getRecipientUserId());
        Request.addProperty(p0);

        PropertyInfo p1 = new PropertyInfo();
        p1.name = "ppeId";
        p1.type = PropertyInfo.STRING_CLASS;
        p1.setValue(ppe.getPPEId());
        Request.addProperty(p1);

        PropertyInfo p2 = new PropertyInfo();
        p2.name = "IssuerUserId";
        p2.type = PropertyInfo.STRING_CLASS;
        p2.setValue(ppe.getIssuerUserId());
        Request.addProperty(p2);

        PropertyInfo p3 = new PropertyInfo();
        p3.name = "companyId";
        p3.type = PropertyInfo.STRING_CLASS;
        p3.setValue(companyId);
        Request.addProperty(p3);

        PropertyInfo p4 = new PropertyInfo();
        p4.name = "dateIssued";
        p4.type = PropertyInfo.STRING_CLASS;
        p4.setValue(ppe.getdateIssued());
        Request.addProperty(p4);

        PropertyInfo p5 = new PropertyInfo();
        p5.name = "imageData";
        p5.type = PropertyInfo.STRING_CLASS;
        p5.setValue(ppe.getsignatureImageData());
        Request.addProperty(p5);

        PropertyInfo p6 = new PropertyInfo();
        p6.name = "inspectiondate";
        p6.type = PropertyInfo.STRING_CLASS;
        p6.setValue(ppe.getinspectionDate());
        Request.addProperty(p6);

        String result = String.valueOf(submitRequest(Request));
        return result;
    }

    /**
     * Logs a completed training session with both signatures. userCompitent, spelled that way,
     * carries getUserisCompetent, and the company id again comes from a separate argument. Nine
     * values go out; a null reply becomes the text null.
     */
    public String insertTrainingLog(TrainingLog log, String log_companyId){
        setMethodName("insertTrainingLog");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo p0 = new PropertyInfo();
        p0.name = "trainedUserId";
        p0.type = PropertyInfo.STRING_CLASS;
        p0.setValue(log.getTrainedUserId());
        Request.addProperty(p0);

        PropertyInfo p1 = new PropertyInfo();
        p1.name = "trainingId";
        p1.type = PropertyInfo.STRING_CLASS;
        p1.setValue(log.getTrainingId());
        Request.addProperty(p1);

        PropertyInfo p2 = new PropertyInfo();
        p2.name = "dateDone";
        p2.type = PropertyInfo.STRING_CLASS;
        p2.setValue(log.getDateDone());
        Request.addProperty(p2);

        PropertyInfo p3 = new PropertyInfo();
        p3.name = "trainedByUserId";
        p3.type = PropertyInfo.STRING_CLASS;
        p3.setValue(log.getTrainedByUserId());
        Request.addProperty(p3);

        PropertyInfo p4 = new PropertyInfo();
        p4.name = "Comments";
        p4.type = PropertyInfo.STRING_CLASS;
        p4.setValue(log.getInstructorComments());
        Request.addProperty(p4);

        PropertyInfo p5 = new PropertyInfo();
        p5.name = "userCompitent";
        p5.type = PropertyInfo.STRING_CLASS;
        p5.setValue(log.getUserisCompetent());
        Request.addProperty(p5);

        PropertyInfo p6 = new PropertyInfo();
        p6.name = "companyId";
        p6.type = PropertyInfo.STRING_CLASS;
        p6.setValue(log_companyId);
        Request.addProperty(p6);

        PropertyInfo p7 = new PropertyInfo();
        p7.name = "pupilSignature";
        p7.type = PropertyInfo.STRING_CLASS;
        p7.setValue(log.getpupilSignature());
        Request.addProperty(p7);

        PropertyInfo p8 = new PropertyInfo();
        p8.name = "instructorSignature";
        p8.type = PropertyInfo.STRING_CLASS;
        p8.setValue(log.getinstructorSignature());
        Request.addProperty(p8);

        String result = String.valueOf(submitRequest(Request));
        return result;
    }

    /**
     * Updates a worklist's times, completion flag, step count and coordinates. setMethodName and
     * the SoapObject are created before the try, but every getter and the network call run inside
     * it, so a null worklist or a null reply returns Web Fail.. plus the exception text.
     */
    public String UpdateWorkList(WorkList worklist, String companyId) {
        setMethodName("UpdateWorkList");
        SoapObject Request = new SoapObject(NAMESPACE, MethodName);
        String result;

        try {
            PropertyInfo worklistId = new PropertyInfo();
            worklistId.name = "worklistId";
            worklistId.type = PropertyInfo.STRING_CLASS;
            worklistId.setValue(worklist.getworklistId());
            Request.addProperty(worklistId);

            PropertyInfo endDate = new PropertyInfo();
            // The end date goes out under endTime here, while insertWorkList sends the same
            // getter's value under endDate.
            endDate.name = "endTime";
            endDate.type = PropertyInfo.STRING_CLASS;
            endDate.setValue(worklist.getendDate());
            Request.addProperty(endDate);

            PropertyInfo completed = new PropertyInfo();
            completed.name = "completed";
            completed.type = PropertyInfo.STRING_CLASS;
            completed.setValue(worklist.getcompleted());
            Request.addProperty(completed);

            PropertyInfo startDate = new PropertyInfo();
            startDate.name = "startDate";
            startDate.type = PropertyInfo.STRING_CLASS;
            startDate.setValue(worklist.getstartDate());
            Request.addProperty(startDate);

            PropertyInfo stepCount = new PropertyInfo();
            stepCount.name = "StepCount";
            stepCount.type = PropertyInfo.STRING_CLASS;
            stepCount.setValue(worklist.getStepCount());
            Request.addProperty(stepCount);

            PropertyInfo Latitude = new PropertyInfo();
            Latitude.name = "Latitude";
            Latitude.type = PropertyInfo.STRING_CLASS;
            Latitude.setValue(worklist.getLatitude());
            Request.addProperty(Latitude);

            PropertyInfo Longitude = new PropertyInfo();
            Longitude.name = "Longitude";
            Longitude.type = PropertyInfo.STRING_CLASS;
            Longitude.setValue(worklist.getLongitude());
            Request.addProperty(Longitude);

            result = submitRequest(Request).toString();
            return result;
        } catch (Exception ex) {
            return "Web Fail.." + ex.toString();
        }
    }

    /**
     * Uploads one worklist step recorded on the device together with the acting user and company.
     * Nineteen values are added, worklistId first and answer last, with imaged carrying the step's
     * image data. There is no try, so a null step or a null reply at toString throws
     * NullPointerException to the caller.
     */
    public String InsertStrandedWorkListStep(WorkListStep WorkListStep, String user_UserId, String user_CompanyId){
        String result;
        setMethodName("InsertStrandedWorkListStep");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo p1 = new PropertyInfo();
        p1.name = "worklistId";
        p1.type = PropertyInfo.STRING_CLASS;
        p1.setValue(WorkListStep.getWorKListId());
        Request.addProperty(p1);

        PropertyInfo p2 = new PropertyInfo();
        p2.name = "name";
        p2.type = PropertyInfo.STRING_CLASS;
        p2.setValue(WorkListStep.getname());
        Request.addProperty(p2);

        PropertyInfo p3 = new PropertyInfo();
        p3.name = "description";
        p3.type = PropertyInfo.STRING_CLASS;
        p3.setValue(WorkListStep.getdescription());
        Request.addProperty(p3);

        PropertyInfo p4 = new PropertyInfo();
        p4.name = "dateAdded";
        p4.type = PropertyInfo.STRING_CLASS;
        p4.setValue(WorkListStep.getdateAdded());
        Request.addProperty(p4);

        PropertyInfo p5 = new PropertyInfo();
        p5.name = "tasksteptypeId";
        p5.type = PropertyInfo.STRING_CLASS;
        p5.setValue(WorkListStep.gettasksteptypesId());
        Request.addProperty(p5);

        PropertyInfo p6 = new PropertyInfo();
        p6.name = "question";
        p6.type = PropertyInfo.STRING_CLASS;
        p6.setValue(WorkListStep.getQuestion());
        Request.addProperty(p6);

        PropertyInfo p7 = new PropertyInfo();
        p7.name = "steporder";
        p7.type = PropertyInfo.STRING_CLASS;
        p7.setValue(WorkListStep.getStepOrder());
        Request.addProperty(p7);

        PropertyInfo p8 = new PropertyInfo();
        p8.name = "steptypename";
        p8.type = PropertyInfo.STRING_CLASS;
        p8.setValue(WorkListStep.getStepTypeName());
        Request.addProperty(p8);

        PropertyInfo p9 = new PropertyInfo();
        p9.name = "startdate";
        p9.type = PropertyInfo.STRING_CLASS;
        p9.setValue(WorkListStep.getstartDate());
        Request.addProperty(p9);

        PropertyInfo p10 = new PropertyInfo();
        p10.name = "completed";
        p10.type = PropertyInfo.STRING_CLASS;
        p10.setValue(WorkListStep.getcompleted());
        Request.addProperty(p10);

        PropertyInfo p11 = new PropertyInfo();
        p11.name = "lat";
        p11.type = PropertyInfo.STRING_CLASS;
        p11.setValue(WorkListStep.getLatitudeData());
        Request.addProperty(p11);

        PropertyInfo p12 = new PropertyInfo();
        p12.name = "lon";
        p12.type = PropertyInfo.STRING_CLASS;
        p12.setValue(WorkListStep.getLongitudeData());
        Request.addProperty(p12);

        PropertyInfo imageData = new PropertyInfo();
        imageData.name = "imaged";
        imageData.type = PropertyInfo.STRING_CLASS;
        imageData.setValue(WorkListStep.getImageData());
        Request.addProperty(imageData);


        PropertyInfo p13 = new PropertyInfo();
        p13.name = "endDate";
        p13.type = PropertyInfo.STRING_CLASS;
        p13.setValue(WorkListStep.getDateCompleted());
        Request.addProperty(p13);

        PropertyInfo p14 = new PropertyInfo();
        p14.name = "notes";
        p14.type = PropertyInfo.STRING_CLASS;
        // Concatenating with an empty string turns a null note into the text null and any
        // non-string value into its string form, so setValue receives a String in every case.
        p14.setValue(WorkListStep.getUsersNotes() + "");
        Request.addProperty(p14);

        PropertyInfo p15 = new PropertyInfo();
        p15.name = "userId";
        p15.type = PropertyInfo.STRING_CLASS;
        p15.setValue(user_UserId);
        Request.addProperty(p15);

        PropertyInfo p16 = new PropertyInfo();
        p16.name = "companyId";
        p16.type = PropertyInfo.STRING_CLASS;
        p16.setValue(user_CompanyId);
        Request.addProperty(p16);

        PropertyInfo p17 = new PropertyInfo();
        p17.name = "checkBoxTick";
        p17.type = PropertyInfo.STRING_CLASS;
        // Same conversion as for notes: whatever getEvaluationType returns is sent as its string
        // form under checkBoxTick.
        p17.setValue(WorkListStep.getEvaluationType() + "");
        Request.addProperty(p17);

        PropertyInfo p18 = new PropertyInfo();
        p18.name = "answer";
        p18.type = PropertyInfo.STRING_CLASS;
        p18.setValue(WorkListStep.getanswer());
        Request.addProperty(p18);

        result = submitRequest(Request).toString();
        return result;
    }

    /**
     * Creates a worklist on the server from a WorkList built on the device, sending sixteen
     * properties. Any exception, including a null reply at toString, is returned as its own text
     * with no prefix.
     */
    public String insertWorkList(WorkList workList, String user_CompanyId, String onDeviceAlready) {
        String result;
        try {
            setMethodName("insertWorkList");
            SoapObject Request = new SoapObject(NAMESPACE, MethodName);

            PropertyInfo p1 = new PropertyInfo();
            p1.name = "addinfo";
            p1.type = PropertyInfo.STRING_CLASS;
            p1.setValue(workList.getAdditionalInfo());
            Request.addProperty(p1);

            PropertyInfo p2 = new PropertyInfo();
            p2.name = "description";
            p2.type = PropertyInfo.STRING_CLASS;
            p2.setValue(workList.getdescription());
            Request.addProperty(p2);

            PropertyInfo p3 = new PropertyInfo();
            p3.name = "taskname";
            p3.type = PropertyInfo.STRING_CLASS;
            p3.setValue(workList.getTaskname());
            Request.addProperty(p3);

            PropertyInfo p4 = new PropertyInfo();
            p4.name = "tasktypeid";
            p4.type = PropertyInfo.STRING_CLASS;
            p4.setValue(workList.gettasktypesId());
            Request.addProperty(p4);

            PropertyInfo p5 = new PropertyInfo();
            p5.name = "userid";
            p5.type = PropertyInfo.STRING_CLASS;
            p5.setValue(workList.getuserID());
            Request.addProperty(p5);

            PropertyInfo p6 = new PropertyInfo();
            p6.name = "companyid";
            p6.type = PropertyInfo.STRING_CLASS;
            p6.setValue(user_CompanyId);
            Request.addProperty(p6);

            PropertyInfo p7 = new PropertyInfo();
            p7.name = "duetime";
            p7.type = PropertyInfo.STRING_CLASS;
            p7.setValue(workList.getdueDate());
            Request.addProperty(p7);

            PropertyInfo p8 = new PropertyInfo();
            p8.name = "onDeviceAlready";
            p8.type = PropertyInfo.STRING_CLASS;
            // Passed through as given; this method neither reads nor changes the value.
            p8.setValue(onDeviceAlready);
            Request.addProperty(p8);

            PropertyInfo p9 = new PropertyInfo();
            p9.name = "ExternalLinkId";
            p9.type = PropertyInfo.STRING_CLASS;
            p9.setValue(workList.getexternalLinkId());
            Request.addProperty(p9);

            PropertyInfo p10 = new PropertyInfo();
            p10.name = "startDate";
            p10.type = PropertyInfo.STRING_CLASS;
            p10.setValue(workList.getstartDate());
            Request.addProperty(p10);

            PropertyInfo p11 = new PropertyInfo();
            p11.name = "endDate";
            p11.type = PropertyInfo.STRING_CLASS;
            p11.setValue(workList.getendDate());
            Request.addProperty(p11);

            PropertyInfo p12 = new PropertyInfo();
            p12.name = "imageData";
            p12.type = PropertyInfo.STRING_CLASS;
            p12.setValue(workList.getimageData());
            Request.addProperty(p12);

            PropertyInfo p13 = new PropertyInfo();
            p13.name = "audioData";
            p13.type = PropertyInfo.STRING_CLASS;
            p13.setValue(workList.getaudioData());
            Request.addProperty(p13);

            PropertyInfo p14 = new PropertyInfo();
            p14.name = "completed";
            p14.type = PropertyInfo.STRING_CLASS;
            p14.setValue(workList.getcompleted());
            Request.addProperty(p14);

            PropertyInfo p15 = new PropertyInfo();
            p15.name = "StepCount";
            p15.type = PropertyInfo.STRING_CLASS;
            p15.setValue(workList.getStepCount());
            Request.addProperty(p15);

            PropertyInfo p16 = new PropertyInfo();
            p16.name = "TaskDescription";
            p16.type = PropertyInfo.STRING_CLASS;
            p16.setValue(workList.getTaskDescription());
            Request.addProperty(p16);

            result = submitRequest(Request).toString();

            return result;

        } catch (Exception ex) {
            return ex.toString();
        }
    }

    /**
     * Hands a worklist to another user with extra information through the operation delegateTask,
     * lower-case first letter. The SoapObject is built before the try; failures inside it return
     * Web Fail.. plus the exception text.
     */
    public String DelegateTask(String worklistId, String userId, String addInfo){
        String result;
        setMethodName("delegateTask");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        try {
            PropertyInfo p1 = new PropertyInfo();
            p1.name = "worklistId";
            p1.type = PropertyInfo.STRING_CLASS;
            p1.setValue(worklistId);
            Request.addProperty(p1);

            PropertyInfo p2 = new PropertyInfo();
            p2.name = "userId";
            p2.type = PropertyInfo.STRING_CLASS;
            p2.setValue(userId);
            Request.addProperty(p2);

            PropertyInfo p3 = new PropertyInfo();
            p3.name = "AddInfo";
            p3.type = PropertyInfo.STRING_CLASS;
            p3.setValue(addInfo);
            Request.addProperty(p3);

            result = submitRequest(Request).toString();
            return result;
        } catch (Exception ex) {
            return "Web Fail.." + ex.toString();
        }
    }

    /**
     * Opens a sync record through InsertSyncRecord with the sync type, start date, connection
     * description and battery level, all as strings. The reply text, or the text null on failure,
     * is returned.
     */
    public String insertSyncRecord(String userId, String syncType, String startDate, String connection, String batteryPercentage){
        setMethodName("InsertSyncRecord");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo p0 = new PropertyInfo();
        p0.name = "userId";
        p0.type = PropertyInfo.STRING_CLASS;
        p0.setValue(userId);
        Request.addProperty(p0);

        PropertyInfo p1 = new PropertyInfo();
        p1.name = "SyncType";
        p1.type = PropertyInfo.STRING_CLASS;
        p1.setValue(syncType);
        Request.addProperty(p1);

        PropertyInfo p2 = new PropertyInfo();
        p2.name = "startDate";
        p2.type = PropertyInfo.STRING_CLASS;
        p2.setValue(startDate);
        Request.addProperty(p2);

        PropertyInfo p3 = new PropertyInfo();
        p3.name = "connection";
        p3.type = PropertyInfo.STRING_CLASS;
        p3.setValue(connection);
        Request.addProperty(p3);

        PropertyInfo p4 = new PropertyInfo();
        p4.name = "battery";
        p4.type = PropertyInfo.STRING_CLASS;
        p4.setValue(batteryPercentage);
        Request.addProperty(p4);

        String result = String.valueOf(submitRequest(Request));
        return result;
    }

    /**
     * Updates a sync record and registers a messaging key; the fcmKey argument travels under the
     * element GCMKey. A null reply becomes the text null.
     */
    public String UpdateSyncRecord(String SyncRecordId, String userId, String fcmKey){
        setMethodName("UpdateSyncRecord");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo p0 = new PropertyInfo();
        p0.name = "SyncRecordId";
        p0.type = PropertyInfo.STRING_CLASS;
        p0.setValue(SyncRecordId);
        Request.addProperty(p0);

        PropertyInfo p1 = new PropertyInfo();
        p1.name = "UserId";
        p1.type = PropertyInfo.STRING_CLASS;
        p1.setValue(userId);
        Request.addProperty(p1);

        PropertyInfo p2 = new PropertyInfo();
        p2.name = "GCMKey";
        p2.type = PropertyInfo.STRING_CLASS;
        p2.setValue(fcmKey);
        Request.addProperty(p2);

        String result = String.valueOf(submitRequest(Request));
        return result;
    }

    /**
     * Sends one attendance-register signature entry. SignatureData is filled from getsignatureDate
     * and WorkListStepId from gettaskStepID. A null reply throws NullPointerException from
     * toString.
     */
    public String InsertAttendanceRegisterEntry(AttendanceRegister entry, String loggedInUserId)
    {
        //AttendanceRegisterEntryId, DateTimeStamp, SignatureData, UserId, WorkListId, WorkListStepId, LoggedInUserId
        setMethodName("InsertAttendanceRegisterEntry");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo p0 = new PropertyInfo();
        p0.name = "AttendanceRegisterEntryId";
        p0.type = PropertyInfo.STRING_CLASS;
        p0.setValue(entry.getattendanceRegisterID());
        Request.addProperty(p0);

        PropertyInfo p1 = new PropertyInfo();
        p1.name = "DateTimeStamp";
        p1.type = PropertyInfo.STRING_CLASS;
        p1.setValue(entry.getdateAdded());
        Request.addProperty(p1);

        PropertyInfo p2 = new PropertyInfo();
        p2.name = "SignatureData";
        p2.type = PropertyInfo.STRING_CLASS;
        p2.setValue(entry.getsignatureDate());
        Request.addProperty(p2);

        PropertyInfo p3 = new PropertyInfo();
        p3.name = "UserId";
        p3.type = PropertyInfo.STRING_CLASS;
        p3.setValue(entry.getuserID());
        Request.addProperty(p3);

        PropertyInfo p4 = new PropertyInfo();
        p4.name = "WorkListId";
        p4.type = PropertyInfo.STRING_CLASS;
        // The register keeps no task id; the step id below names the task.
        p4.setValue("");
        Request.addProperty(p4);

        PropertyInfo p5 = new PropertyInfo();
        p5.name = "WorkListStepId";
        p5.type = PropertyInfo.STRING_CLASS;
        p5.setValue(entry.gettaskStepID());
        Request.addProperty(p5);

        PropertyInfo p6 = new PropertyInfo();
        p6.name = "LoggedInUserId";
        p6.type = PropertyInfo.STRING_CLASS;
        p6.setValue(loggedInUserId);
        Request.addProperty(p6);


        String results = submitRequest(Request).toString();
        return results;
    }

    /**
     * Sends a short risk assessment for a task step. WorkListId is filled from getexternalLinkID
     * here, while the attendance register sends an empty WorkListId. A null reply throws
     * NullPointerException from toString.
     */
    public String InsertMiniRiskAssessment(MiniRiskAssessment assessment, String userId)
    {
        setMethodName("InsertMiniRiskAssessment");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        //MobileMiniRiskAssessmentId, TaskDescription, RisksHazards, Controls, WorkListId, DateTimeStamp,
        //        WorkListStepId, UserId
        PropertyInfo p0 = new PropertyInfo();
        p0.name = "MobileMiniRiskAssessmentId";
        p0.type = PropertyInfo.STRING_CLASS;
        p0.setValue(assessment.getminiRiskAssessmentID());
        Request.addProperty(p0);

        PropertyInfo p1 = new PropertyInfo();
        p1.name = "TaskDescription";
        p1.type = PropertyInfo.STRING_CLASS;
        p1.setValue(assessment.gettaskDescription());
        Request.addProperty(p1);

        PropertyInfo p2 = new PropertyInfo();
        p2.name = "RisksHazards";
        p2.type = PropertyInfo.STRING_CLASS;
        p2.setValue(assessment.getrisksHazards());
        Request.addProperty(p2);

        PropertyInfo p3 = new PropertyInfo();
        p3.name = "Controls";
        p3.type = PropertyInfo.STRING_CLASS;
        p3.setValue(assessment.getcontrols());
        Request.addProperty(p3);

        PropertyInfo p4 = new PropertyInfo();
        p4.name = "WorkListId";
        p4.type = PropertyInfo.STRING_CLASS;
        p4.setValue(assessment.getexternalLinkID());
        Request.addProperty(p4);

        PropertyInfo p5 = new PropertyInfo();
        p5.name = "DateTimeStamp";
        p5.type = PropertyInfo.STRING_CLASS;
        p5.setValue(assessment.getdateAdded());
        Request.addProperty(p5);

        PropertyInfo p6 = new PropertyInfo();
        p6.name = "WorkListStepId";
        p6.type = PropertyInfo.STRING_CLASS;
        p6.setValue(assessment.getatkTaskStepID());
        Request.addProperty(p6);

        PropertyInfo p7 = new PropertyInfo();
        p7.name = "UserId";
        p7.type = PropertyInfo.STRING_CLASS;
        p7.setValue(userId);
        Request.addProperty(p7);

        String results = submitRequest(Request).toString();
        return results;
    }

    /**
     * Records a diesel fill: signature, close and open readings, fill date, machine, source tank,
     * user, hours and company, nine values in all. Variable names such as installedDate for Hours
     * do not match the elements; only the element names reach the service. String.valueOf gives
     * the text null on failure.
     */
    public String insertDieselFillRecord(DieselFillRecord dieselFillRecord, String userId, String companyId){
        setMethodName("insertDieselFillRecord");

        SoapObject Request = new SoapObject(NAMESPACE, MethodName);

        PropertyInfo signed = new PropertyInfo();
        signed.name = "AttendantSignature";
        signed.type = PropertyInfo.STRING_CLASS;
        signed.setValue(dieselFillRecord.getAttendantSignature());
        Request.addProperty(signed);

        PropertyInfo closeReading = new PropertyInfo();
        closeReading.name = "CloseReading";
        closeReading.type = PropertyInfo.STRING_CLASS;
        closeReading.setValue(dieselFillRecord.getCloseReading());
        Request.addProperty(closeReading);

        PropertyInfo openReading = new PropertyInfo();
        openReading.name = "OpenReading";
        openReading.type = PropertyInfo.STRING_CLASS;
        openReading.setValue(dieselFillRecord.getOpenReading());
        Request.addProperty(openReading);

        PropertyInfo dateFirst = new PropertyInfo();
        dateFirst.name = "FillDate";
        dateFirst.type = PropertyInfo.STRING_CLASS;
        dateFirst.setValue(dieselFillRecord.getFillDate());
        Request.addProperty(dateFirst);

        PropertyInfo extNo = new PropertyInfo();
        extNo.name = "MachineId";
        extNo.type = PropertyInfo.STRING_CLASS;
        extNo.setValue(dieselFillRecord.getMachineId());
        Request.addProperty(extNo);

        PropertyInfo extNo1 = new PropertyInfo();
        extNo1.name = "SourceTank";
        extNo1.type = PropertyInfo.STRING_CLASS;
        extNo1.setValue(dieselFillRecord.getSourceTank());
        Request.addProperty(extNo1);

        PropertyInfo sup = new PropertyInfo();
        sup.name = "UserId";
        sup.type = PropertyInfo.STRING_CLASS;
        sup.setValue(userId);
        Request.addProperty(sup);

        PropertyInfo installedDate = new PropertyInfo();
        installedDate.name = "Hours";
        installedDate.type = PropertyInfo.STRING_CLASS;
        installedDate.setValue(dieselFillRecord.getHours());
        Request.addProperty(installedDate);

        PropertyInfo p23 = new PropertyInfo();
        p23.name = "CompanyId";
        p23.type = PropertyInfo.STRING_CLASS;
        p23.setValue(companyId);
        Request.addProperty(p23);

        String result = String.valueOf(submitRequest(Request));
        return result;
    }

    /**
     * Sends a built request and returns the whole response body as a SoapObject. One envelope and
     * one transport serve up to three attempts: each catch repeats the same call, and only when
     * the third fails is the first failure's stack trace printed. No timeout is passed to
     * HttpTransportSE, so each attempt uses the transport's default. The outer catch absorbs
     * anything thrown during setup, so no Exception escapes and null is returned whenever no
     * attempt succeeded.
     */
    public SoapObject submitListRequest(SoapObject Request) {
        SoapObject resultsRequestSOAP = null;

        try {
            // Both submit methods build SOAP 1.1 envelopes with the same settings, so list and
            // single-value operations are encoded alike.
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // Selects ksoap2's .NET-style encoding of the request, applied to every call this
            // class makes.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(Request);

            // The transport reads ProductionURL, so every operation goes to the one endpoint
            // chosen when this instance was constructed.
            HttpTransportSE androidHttpTransport = new HttpTransportSE(ProductionURL);

            try {
                // this is the actual part that will call the webservice
                androidHttpTransport.call(ActionName, envelope);
                // bodyIn is the parsed response body; if it is not a SoapObject the cast throws
                // ClassCastException, which counts as a failed attempt and triggers another full
                // network call.
                resultsRequestSOAP = (SoapObject) envelope.bodyIn;
            } catch (Exception e) {
                // Second attempt, identical to the first; nothing about the request changes
                // between tries, so a retry only helps when the earlier failure does not repeat.
                try {
                    // this is the actual part that will call the webservice
                    androidHttpTransport.call(ActionName, envelope);
                    resultsRequestSOAP = (SoapObject) envelope.bodyIn;
                } catch (Exception e2) {
                    try {
                        // this is the actual part that will call the webservice
                        androidHttpTransport.call(ActionName, envelope);
                        resultsRequestSOAP = (SoapObject) envelope.bodyIn;
                    } catch (Exception e3) {
                        try {
                            // Only the first exception e is printed; e2 and e3 are dropped and
                            // resultsRequestSOAP stays null.
                            e.printStackTrace();
                        } catch (Exception ex) {

                        }
                    }
                }
            }

        } catch (Exception ex) {

        }
        // null here means setup threw or all three attempts failed; a non-null value is the body
        // parsed by the successful attempt.
        return resultsRequestSOAP;
    }

    /**
     * Sends a request whose reply is a single value and returns it as a SoapPrimitive. The
     * transport gets a 50000 millisecond timeout, fifty seconds per attempt; for example three
     * attempts that each time out spend on the order of 150 seconds before null is returned.
     * Unlike submitListRequest, setup sits outside the try, so an exception while building the
     * envelope or transport reaches the caller.
     */
    public SoapPrimitive submitRequest(SoapObject Request) {
        SoapPrimitive resultsRequestSOAP = null;

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(Request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(
                ProductionURL, 50000);
        androidHttpTransport.reset();
        // getResponse yields the single result value of the reply; a fault reply makes it throw,
        // and a complex result makes the cast to SoapPrimitive throw, either of which counts as a
        // failed attempt.
        try {
            // this is the actual part that will call the webservice
            androidHttpTransport.call(ActionName, envelope);

            // Get the SoapResult from the envelope body.
            resultsRequestSOAP = (SoapPrimitive) envelope.getResponse();

        } catch (Exception e) {
            // The first failure is printed at once, then the call is repeated with the same
            // envelope and transport.
            e.printStackTrace();
            try {
                androidHttpTransport.call(ActionName, envelope);
                // Get the SoapResult from the envelope body.
                resultsRequestSOAP = (SoapPrimitive) envelope.getResponse();

            } catch (Exception ex) {
                try {
                    // this is the actual part that will call the webservice
                    androidHttpTransport.call(ActionName, envelope);
                    resultsRequestSOAP = (SoapPrimitive) envelope.getResponse();
                } catch (Exception e2) {
                    // When the third attempt also fails, e is printed here and again just below,
                    // so counting the print above the first failure appears three times while ex
                    // and e2 are never printed.
                    e.printStackTrace();
                    resultsRequestSOAP = null;
                }

                // Runs after the inner try whether the third attempt succeeded or not, printing
                // the first failure again; with a successful third attempt e is therefore printed
                // twice in all.
                e.printStackTrace();
            }
        }
        // Callers that apply toString to this value throw NullPointerException on null, while
        // callers using String.valueOf receive the text null.
        return resultsRequestSOAP;
    }

}
