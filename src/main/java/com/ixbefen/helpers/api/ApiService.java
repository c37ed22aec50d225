/*
 * Declares, as a Retrofit interface, the HTTP endpoints the app calls on its backend. Each method
 * maps to one GET or POST relative path, and every argument travels as a named query parameter; no
 * method sends a request body. Retrofit generates the implementation, and each method returns a
 * Call that does nothing until the caller executes or enqueues it. Most POST endpoints decode
 * their reply into Post, while GET endpoints mostly decode into lists of the apimodels types.
 * Because every parameter is a String, callers format numbers, flags and dates themselves, and
 * Retrofit leaves out any query parameter whose value is null.
 */
package com.ixbefen.helpers.api;

import com.ixbefen.helpers.api.apimodels.ATKFolder;
import com.ixbefen.helpers.api.apimodels.ATKTask;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.api.apimodels.AssetMovementLog;
import com.ixbefen.helpers.api.apimodels.Company;
import com.ixbefen.helpers.api.apimodels.Equipment;
import com.ixbefen.helpers.api.apimodels.Fault;
import com.ixbefen.helpers.api.apimodels.FuelActivity;
import com.ixbefen.helpers.api.apimodels.FuelFill;
import com.ixbefen.helpers.api.apimodels.FuelTank;
import com.ixbefen.helpers.api.apimodels.HSEDocument;
import com.ixbefen.helpers.api.apimodels.HSEDocumentRevision;
import com.ixbefen.helpers.api.apimodels.Machine;
import com.ixbefen.helpers.api.apimodels.PPE;
import com.ixbefen.helpers.api.apimodels.PartReplacement;
import com.ixbefen.helpers.api.apimodels.PurchaseOrder;
import com.ixbefen.helpers.api.apimodels.Report;
import com.ixbefen.helpers.api.apimodels.RequiredTraining;
import com.ixbefen.helpers.api.apimodels.SiteLocation;
import com.ixbefen.helpers.api.apimodels.TaskReviewQueue;
import com.ixbefen.helpers.api.apimodels.TaskStepMetaData;
import com.ixbefen.helpers.api.apimodels.TaskType;
import com.ixbefen.helpers.api.apimodels.TrainingCourse;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.helpers.api.apimodels.UserSetting;
import com.ixbefen.helpers.api.apimodels.UserSimple;
import com.ixbefen.helpers.api.apimodels.WearCheckRecord;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Only a Retrofit instance can turn this into a working object, and the relative paths resolve
 * against that instance's base URL. Query names are matched by the server exactly as written, and
 * their casing varies from endpoint to endpoint.
 */
public interface ApiService {

    /**
     * The revision and its parent document are identified separately, and the file is referenced
     * only by the fileURL text; no file content is sent in this call.
     */
    @POST("Compliance/CreateDocumentRevision?")
    Call<Post> CreateDocumentRevision(@Query("hSEDocumentRevisionID") String hSEDocumentRevisionID, @Query("hSEDocumentID") String hSEDocumentID, @Query("documentName") String documentName, @Query("revisionNumber") String revisionNumber, @Query("referenceNumber") String referenceNumber, @Query("editedByUserID") String editedByUserID, @Query("fileURL") String fileURL);


    /**
     * Returns a single ATKTask, not a list, looked up by the pair of externalLinkID and
     * taskDescription. getTaskHistory filters on the same pair and returns many tasks instead.
     */
    @GET("Task/GetTaskByExternalLinkID?")
    Call<ATKTask> GetTaskByExternalLinkID(@Query("externalLinkID") String externalLinkID, @Query("taskDescription") String taskDescription);

    /**
     * A GET that carries every sign-up field, the password included, in the query string. The Java
     * parameter occupation is sent under the name occupationDescription.
     */
    @GET("User/SignUpRequest?")
    Call<User> SignUpRequest(@Query("firstname") String firstname, @Query("surname") String surname, @Query("emailAddress") String emailAddress, @Query("mobileNumber") String mobileNumber, @Query("password") String password, @Query("occupationDescription") String occupation, @Query("companyName") String companyName);



    /**
     * Uses POST, but both credentials still go in the query string. The reply is decoded into a
     * full User; simpleUserTest calls the same path with the same parameters.
     */
    @POST("User/CheckLoginCredentials?")
    Call<User> checkLoginCredentials(@Query("userName") String userName, @Query("password") String password);

    @POST("Task/CreateATKTaskStepReturnID?")
    Call<Post> createATKTaskStep(@Query("aTKTaskID") String aTKTaskID, @Query("taskStepTypeID") String taskStepTypeID, @Query("taskTypeStepID") String taskTypeStepID, @Query("name") String name, @Query("description") String description, @Query("userID") String userID, @Query("latitude") String latitude, @Query("longitude") String longitude, @Query("notes") String notes, @Query("completed") String completed, @Query("question") String question, @Query("dateCompleted") String dateCompleted, @Query("startDate") String startDate, @Query("answer") String answer, @Query("expectedAnswer") String expectedAnswer, @Query("failedStepAction") String failedStepAction, @Query("passStepOrder") String passStepOrder, @Query("failedStepOrder") String failedStepOrder, @Query("mediaUrl") String mediaUrl, @Query("stepOrder") String stepOrder);
    //fueling
    @POST("Maintenance/CreateEditFuelRecord?")
    Call<Post> createEditFuelRecord(@Query("FuelFillID") String fuelFillID, @Query("DateFilled") String DateFilled, @Query("SourceID") String sourceID, @Query("DestinationID") String destinationID, @Query("SourceName") String sourceName, @Query("DestinationName") String destinationName, @Query("Litres") String litres, @Query("MachineHours") String machineHours, @Query("FuelPurpose") String fuelPurpose, @Query("EligableRebate") String eligableRebate, @Query("SignatureURL") String signatureURL, @Query("OpeningReading") String openingReading, @Query("ClosingReading") String closingReading, @Query("CompanyID") String companyID, @Query("Activity") String activity, @Query("Location") String location, @Query("AdditionalInfo") String additionalInfo, @Query("FuelFillType") String fuelFillType);

    /**
     * Attaches notes to one fault on behalf of one user; unlike its neighbours, this path's method
     * segment starts with a lowercase letter.
     */
    @POST("Maintenance/createFaultNote?")
    Call<Post> createFaultNote(@Query("faultID") String faultID, @Query("userID") String userID, @Query("notes") String notes);

    /**
     * shortDate and longDate are separate parameters, so the caller has to supply the date in both
     * forms.
     */
    @POST("Admin/CreateHarvestRecord?")
    Call<Post> createHarvestRecord(@Query("companyID") String companyID, @Query("val_UpDown") String val_UpDown, @Query("userID") String userID, @Query("fullName") String fullName, @Query("teamName") String teamName, @Query("occupation") String occupation, @Query("blockName") String blockName, @Query("shortDate") String shortDate, @Query("longDate") String longDate, @Query("additionalValue") String additionalValue, @Query("additionalValue_2") String additionalValue_2, @Query("processed") String processed);

    /**
     * One call serves both creating and editing a folder, keyed by aTKFolderID. parentATKFolderID
     * places the folder under another one, and getATKFolders reads folders back by company and
     * folder ID.
     */
    @POST("Task/CreateUpdateATKFolder?")
    Call<Post> createUpdateATKFolder(@Query("aTKFolderID") String aTKFolderID, @Query("companyID") String companyID, @Query("parentATKFolderID") String parentATKFolderID, @Query("editedByUserID") String editedByUserID, @Query("aTKFileName") String aTKFileName, @Query("aTKFileDescription") String aTKFileDescription, @Query("imageIcon") String imageIcon, @Query("backgroundColor") String backgroundColor);

    /**
     * The open and jobCardDone flags and the severity value are sent as text. companyId here ends
     * in a lowercase d, while most other endpoints spell it companyID.
     */
    @POST("Compliance/CreateUpdateFault?")
    Call<Post> createUpdateFault(@Query("faultID") String faultID, @Query("description") String description, @Query("heading") String heading, @Query("reportedByUserID") String reportedByUserID, @Query("companyId") String companyId, @Query("open") String open, @Query("severity") String severity, @Query("jobCardDone") String jobCardDone, @Query("responsibleUserID") String responsibleUserID, @Query("responsibleUserName") String responsibleUserName, @Query("machineID") String machineID, @Query("alertType") String alertType, @Query("referenceNumber") String referenceNumber, @Query("mediaUrl") String mediaUrl, @Query("sparesTrackingComments") String sparesTrackingComments, @Query("reqOrderNumber") String reqOrderNumber, @Query("estCompletionDate") String estCompletionDate);

    /**
     * aTKFolderID links the document to a folder, and getHSEDocuments filters on that same folder
     * ID. The review schedule is sent as two separate values, reviewFrequency and reviewInterval.
     */
    @POST("Compliance/CreateUpdateHSEDocument?")
    Call<Post> createUpdateHSEDocument(@Query("hSEDocumentID") String hSEDocumentID, @Query("documentName") String documentName, @Query("documentDescription") String documentDescription, @Query("referenceNumber") String referenceNumber, @Query("serialNumber") String serialNumber, @Query("aTKFolderID") String aTKFolderID, @Query("lastReviewed") String lastReviewed, @Query("teviewUserID") String teviewUserID, @Query("reviewFrequency") String reviewFrequency, @Query("reviewInterval") String reviewInterval, @Query("companyID") String companyID, @Query("addedByUserID") String addedByUserID);

    /**
     * Records the issue of one PPE item: targetUserID is who receives it, and userID is a separate
     * user value sent alongside.
     */
    @POST("Compliance/CreateUpdatePPEIssueLog?")
    Call<Post> createUpdatePPEIssueLog(@Query("pPEIssueLogID") String pPEIssueLogID, @Query("targetUserID") String targetUserID, @Query("userID") String userID, @Query("pPEID") String pPEID, @Query("dateAdded") String dateAdded, @Query("signatureUrl") String signatureUrl);


    /**
     * Battery level, connection type and the task and step counts all go to the server as text,
     * taken at the moment of the sync.
     */
    @POST("Admin/CreateUpdateSyncRecord?")
    Call<Post> createUpdateSyncRecord(@Query("syncRecordID") String syncRecordID, @Query("userID") String userID, @Query("syncType") String syncType, @Query("batteryLevel") String batteryLevel, @Query("connectionType") String connectionType, @Query("taskCount") String taskCount, @Query("stepCount") String stepCount);

    /**
     * Creates or updates only the task header. Its steps are separate records, sent through
     * createATKTaskStep under the same aTKTaskID and read back by getTaskSteps.
     */
    @POST("Task/CreateUpdateTask?")
    Call<Post> createUpdateTask(@Query("aTKTaskID") String aTKTaskID, @Query("taskTypeID") String taskTypeID, @Query("taskName") String taskName, @Query("description") String description, @Query("userID") String userID, @Query("externalLinkID") String externalLinkID, @Query("createdByUserID") String createdByUserID, @Query("completed") String completed, @Query("dateCompleted") String dateCompleted, @Query("stepCount") String stepCount);

    /**
     * Links a pupil, a trainer and a course. The two signatures and any other media are passed as
     * URLs rather than as content.
     */
    @POST("Compliance/CreateUpdateTrainingRecord?")
    Call<Post> createUpdateTrainingRecord(@Query("trainingRecordID") String trainingRecordID, @Query("pupilUserID") String pupilUserID, @Query("trainerUserID") String trainerUserID, @Query("trainingCourseID") String trainingCourseID, @Query("dateDone") String dateDone, @Query("instructorComments") String instructorComments, @Query("mediaUrl") String mediaUrl, @Query("pupilSignatureMediaUrl") String pupilSignatureMediaUrl, @Query("trainerSignatureMediaUrl") String trainerSignatureMediaUrl);

    /**
     * Moves a fault's job card to newUserID within the given company.
     */
    @POST("Maintenance/DelegateFaultJobCard?")
    Call<Post> delegateFaultJobCard(@Query("faultID") String faultID, @Query("companyID") String companyID, @Query("newUserID") String newUserID);

    /**
     * The user query name here is userId, with a lowercase d, unlike the userID used by most
     * endpoints.
     */
    @POST("Task/DelegateTask?")
    Call<Post> delegateTask(@Query("aTKTaskID") String aTKTaskID, @Query("userId") String userId, @Query("additionalInfo") String additionalInfo);

    /**
     * A general delete in which the caller names the table, its key column and the key value. A
     * wrong tableName or primaryKeyName therefore targets a different record set, not a different
     * endpoint.
     */
    @POST("Admin/DeleteMasterMethod?")
    Call<Post> deleteMasterMethod(@Query("primaryKeyID") String primaryKeyID, @Query("tableName") String tableName, @Query("primaryKeyName") String primaryKeyName);


    /**
     * The reply is decoded into a plain String rather than Post. The Java name differs from the
     * GetFaultMediaURL path it calls.
     */
    @GET("Maintenance/GetFaultMediaURL?")
    Call<String> downloadFaultMedia(@Query("faultID") String faultID);


    /**
     * Although this downloads a file, the reply is decoded into Post, so anything returned has to
     * arrive through Post's String and int fields.
     */
    @GET("FileManager/DownloadFile?")
    Call<Post> downloadFile(@Query("azureFilePath") String azureFilePath);

    /**
     * primaryKeyNames and primaryKeyValues are one String each, so a report with several keys
     * needs them combined by the caller in a form the server accepts.
     */
    @GET("FileManager/DownloadSSRSReportBase65?")
    Call<Post> downloadSSRSReport(@Query("reportFormat") String reportFormat, @Query("reportName") String reportName, @Query("primaryKeyNames") String primaryKeyNames, @Query("primaryKeyValues") String primaryKeyValues);

    /**
     * The query name is atkFolderID here, while createUpdateATKFolder spells it aTKFolderID.
     */
    @GET("Admin/GetATKFolders?")
    Call<List<ATKFolder>> getATKFolders(@Query("companyID") String companyID,@Query("atkFolderID") String atkFolderID);


    /**
     * Takes both the caller's own company and a selected company, plus type, user, date range and
     * search filters.
     */
    @GET("Task/GetATKTasks?")
    Call<List<ATKTask>> getATKTasks(@Query("userCompanyID") String userCompanyID, @Query("selectedCompanyID") String selectedCompanyID, @Query("taskTypeID") String taskTypeID, @Query("userID") String userID, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("searchString") String searchString);

    /**
     * Hits a different path from getGetTaskStepMetaDatas, although both take only companyID and
     * return the same element type.
     */
    @GET("Task/GetAllTaskStepMetaDatas?")
    Call<List<TaskStepMetaData>> getAllTaskStepMetaDatas(@Query("companyID") String companyID);

    /**
     * The only endpoint with no parameters; its path also has no trailing question mark.
     */
    @GET("User/GetAllUserSettings")
    Call<List<UserSetting>> getAllUserSettings();

    @GET("Company/GetCompanies?")
    Call<List<Company>> getCompanies(@Query("companyID") String companyID);

    @GET("Maintenance/GetEquipments?")
    Call<List<Equipment>> getEquipments(@Query("companyID") String companyID);

    /**
     * status and the two dates are free-form text filters sent alongside company and machine.
     */
    @GET("Maintenance/GetFaults?")
    Call<List<Fault>> getFaults(@Query("companyID") String companyID, @Query("machineID") String machineID, @Query("status") String status, @Query("startDate") String startDate, @Query("endDate") String endDate);

    @GET("Maintenance/GetFuelAtivities?")
    Call<List<FuelActivity>> getFuelAtivities(@Query("companyID") String companyID);

    /**
     * Filters by a single date value instead of a start and end range.
     */
    @GET("Maintenance/GetFuelFills?")
    Call<List<FuelFill>> getFuelFills(@Query("companyID") String companyID, @Query("date") String date,@Query("machineID") String machineID);

    @GET("Maintenance/GetFuelTanks?")
    Call<List<FuelTank>> getFuelTanks(@Query("companyID") String companyID);

    /**
     * The doubled Get in the Java name does not appear in the path it calls.
     */
    @GET("Task/GetTaskStepMetaDatas?")
    Call<List<TaskStepMetaData>> getGetTaskStepMetaDatas(@Query("companyID") String companyID);

    /**
     * The Java name leaves out the Company suffix that the path carries; revisions are fetched for
     * a whole company, not for one document.
     */
    @GET("Admin/GetHSEDocumentRevisionsCompany?")
    Call<List<HSEDocumentRevision>> getHSEDocumentRevisions(@Query("companyID") String companyID);

    /**
     * Takes the folder ID before the company ID, the reverse order of getATKFolders.
     */
    @GET("Admin/GetHSEDocuments?")
    Call<List<HSEDocument>> getHSEDocuments(@Query("atkFolderID") String atkFolderID,@Query("companyID") String companyID);


    @GET("Maintenance/GetMachines?")
    Call<List<Machine>> getMachines(@Query("companyID") String companyID);

    /**
     * This endpoint's query name is UserID with a capital U.
     */
    @GET("Task/GetMyTasks?")
    Call<List<ATKTask>> getMyTasks(@Query("UserID") String UserID);


    @GET("Compliance/GetPPEOptions?")
    Call<List<PPE>> getPPEOptions(@Query("companyID") String companyID);

    /**
     * Part replacements are fetched per company and machine together.
     */
    @GET("Maintenance/GetPartReplacements?")
    Call<List<PartReplacement>> getPartReplacements(@Query("companyID") String companyID, @Query("machineID") String machineID);

    @GET("Task/GetPurchaseOrders?")
    Call<List<PurchaseOrder>> getPurchaseOrders(@Query("companyID") String companyID, @Query("startDate") String startDate, @Query("endDate") String endDate);

    @GET("Admin/GetReports?")
    Call<List<Report>> getReports(@Query("companyID") String companyID);

    /**
     * All three filters are sent on each call; a null one is simply left out of the query.
     */
    @GET("Compliance/GetRequiredTraining?")
    Call<List<RequiredTraining>> getRequiredTraining(@Query("companyID") String companyID, @Query("userID") String userID, @Query("trainingCourseID") String trainingCourseID);

    /**
     * Returns bare Integers, whereas getUserSettingsMobile and getAllUserSettings return full
     * UserSetting objects.
     */
    @GET("User/GetSelectedUserSettings?")
    Call<List<Integer>> getSelectedUserSettings(@Query("userID") String userID);

    /**
     * Singular Java name, but the reply is a list.
     */
    @GET("Maintenance/GetSiteLocations?")
    Call<List<SiteLocation>> getSiteLocation(@Query("companyID") String companyID);

    /**
     * Same lookup pair as GetTaskByExternalLinkID, plus a date range, returning a list of tasks.
     */
    @GET("Task/GetTaskHistory?")
    Call<List<ATKTask>> getTaskHistory(@Query("externalLinkID") String externalLinkID, @Query("taskDescription") String taskDescription, @Query("startDate") String startDate, @Query("endDate") String endDate);


    /**
     * Each queue entry here supplies the taskReviewQueueId that insertTaskReviewRecord sends back.
     */
    @GET("Task/GetTaskReviews?")
    Call<List<TaskReviewQueue>> getTaskReviews(@Query("userID") String userID);

    @GET("Task/GetTaskSteps?")
    Call<List<ATKTaskStep>> getTaskSteps(@Query("aTKTaskID") String aTKTaskID);

    @GET("Task/GetTaskType?")
    Call<TaskType> getTaskType(@Query("taskTypeID") String taskTypeID);

    /**
     * Calls GetTaskTypesMobile and, unlike getTaskTypes, also sends userID.
     */
    @GET("Task/GetTaskTypesMobile?")
    Call<List<TaskType>> getTaskTypeChangesOnly(@Query("companyID") String companyID, @Query("userID") String userID);

    @GET("Task/GetTaskTypes?")
    Call<List<TaskType>> getTaskTypes(@Query("companyID") String companyID);

    @GET("Compliance/GetTrainingCourses?")
    Call<List<TrainingCourse>> getTrainingCourses(@Query("companyID") String companyID, @Query("searchString") String searchString);

    @GET("Maintenance/GetTransferRequests?")
    Call<List<AssetMovementLog>> getTransferRequests(@Query("companyID") String companyID);

    @GET("User/GetUserSettingsMobile?")
    Call<List<UserSetting>> getUserSettingsMobile(@Query("userID") String userID);

    /**
     * searchString narrows the users returned for the company.
     */
    @GET("User/GetUsers?")
    Call<List<User>> getUsers(@Query("companyID") String companyID, @Query("searchString") String searchString);

    @GET("Maintenance/GetWearCheckSamples?")
    Call<List<WearCheckRecord>> getWearCheckSamples(@Query("machineID") String machineID);


    /**
     * Identifies the record involved by tableName and primaryKeyID, the same pairing
     * deleteMasterMethod uses.
     */
    @POST("Admin/InsertATKError?")
    Call<Post> insertATKError(@Query("heading") String heading, @Query("description") String description, @Query("companyID") String companyID, @Query("primaryKeyID") String primaryKeyID, @Query("tableName") String tableName);

    /**
     * Ties an attendance signature to one task step; attendantUserID and userID are sent
     * separately.
     */
    @POST("Task/InsertAttendanceRecord?")
    Call<Post> insertAttendanceRecord(@Query("signatureDate") String signatureDate, @Query("signatureUrl") String signatureUrl, @Query("attendantUserID") String attendantUserID, @Query("taskStepID") String taskStepID, @Query("userID") String userID);


    /**
     * Links the assessment to both a task step and an external link ID.
     */
    @POST("Task/InsertMiniRiskAssessment?")
    Call<Post> insertMiniRiskAssessment(@Query("taskDescription") String taskDescription, @Query("risksHazards") String risksHazards, @Query("controls") String controls, @Query("aTKTaskStepID") String aTKTaskStepID, @Query("externalLinkID") String externalLinkID, @Query("userID") String userID);


    @POST("Task/InsertTaskReviewRecord?")
    Call<Post> insertTaskReviewRecord(@Query("taskReviewQueueId") String taskReviewQueueId, @Query("userId") String userId, @Query("signatureDataURL") String signatureDataURL, @Query("comments") String comments);


    /**
     * Takes only the task ID.
     */
    @POST("Task/SetATKTaskReceived?")
    Call<Post> setATKTaskReceived(@Query("aTKTaskID") String aTKTaskID);


    /**
     * Same path and parameters as checkLoginCredentials; only the type the reply is decoded into
     * differs.
     */
    @POST("User/CheckLoginCredentials?")
    Call<UserSimple> simpleUserTest(@Query("userName") String userName, @Query("password") String password);

    @POST("Maintenance/UpdateFaultCategory?")
    Call<Post> updateFaultCategory(@Query("faultID") String faultID, @Query("severity") String severity);

    @POST("Maintenance/UpdateMachineStatus?")
    Call<Post> updateMachineStatus(@Query("machineID") String machineID, @Query("status") String status);

    /**
     * The invoice total goes as text, and companyId uses a lowercase d.
     */
    @POST("Task/UpdatePurchaseOrder?")
    Call<Post> updatePurchaseOrder(@Query("purchaseOrderId") String purchaseOrderId, @Query("invoiceTotal") String invoiceTotal, @Query("invoiceMediaURL") String invoiceMediaURL, @Query("invoiceDate") String invoiceDate, @Query("comments") String comments, @Query("companyId") String companyId);

    /**
     * Query names here are all lowercase (firstname, emailaddress, companyid), unlike the
     * mixed-case names of SignUpRequest.
     */
    @POST("User/UpdateUser?")
    Call<Post> updateUser(@Query("userID") String userID, @Query("firstname") String firstname, @Query("surname") String surname, @Query("password") String password, @Query("occupation") String occupation, @Query("mobilenumber") String mobilenumber, @Query("emailaddress") String emailaddress, @Query("identitynumber") String identitynumber, @Query("useraccess") String useraccess, @Query("companyid") String companyid);


    /**
     * Sends only the user ID.
     */
    @POST("User/UserLogout?")
    Call<Post> userLogout(@Query("userID") String userID);

}
