/*
 * Wraps one Retrofit client and turns each endpoint of the ApiService interface into a blocking
 * Java method. Each method gets a Call from apiService, runs it with execute() on the calling
 * thread, and reads the Gson-decoded body. Read methods return the decoded object or list, or null
 * when the call throws or brings no body. Write methods return the result string of a Post body:
 * "Exception" when that body is null, or "Exception: " plus the exception's text when the call
 * throws. No method here changes the fields, so the methods need no particular call order.
 */
package com.ixbefen.helpers.api;

import com.ixbefen.helpers.api.apimodels.ATKFolder;
import com.ixbefen.helpers.api.apimodels.ATKTask;
import com.ixbefen.helpers.api.apimodels.ATKTaskStep;
import com.ixbefen.helpers.api.apimodels.AssetMovementLog;
import com.ixbefen.helpers.api.apimodels.Company;
import com.ixbefen.helpers.api.apimodels.Equipment;
import com.ixbefen.helpers.api.apimodels.Fault;
import com.ixbefen.helpers.api.apimodels.FaultComment;
import com.ixbefen.helpers.api.apimodels.FuelActivity;
import com.ixbefen.helpers.api.apimodels.FuelFill;
import com.ixbefen.helpers.api.apimodels.FuelTank;
import com.ixbefen.helpers.api.apimodels.HSEDocument;
import com.ixbefen.helpers.api.apimodels.HSEDocumentRevision;
import com.ixbefen.helpers.api.apimodels.HarvestRecord;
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
import com.ixbefen.helpers.api.apimodels.TrainingRecord;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.helpers.api.apimodels.UserSetting;
import com.ixbefen.helpers.api.apimodels.WearCheckRecord;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Each instance builds its own Retrofit and service while its fields initialise, reading the
 * osha.server system property at that moment. Setting the property later only affects instances
 * created afterwards.
 */
public class RestAPIManager {

    /**
     * apiURL is the osha.server property value, or a fixed default when that property is unset,
     * with /get-atk-restapi/ appended. The trailing slash matters, because Retrofit's baseUrl
     * throws IllegalArgumentException when the base URL's path does not end in one.
     */
    String result = "", apiURL = System.getProperty("osha.server", "http://203.0.113.10") + "/get-atk-restapi/";
    String azureURL = "https://hse-api.example/";
    /**
     * Field initialisers run top to bottom, so apiURL is already set when this builder reads it.
     * Moving this line above apiURL would pass null to baseUrl, and construction would fail with
     * an exception. GsonConverterFactory decodes the JSON response bodies into the apimodels
     * classes.
     */
    Retrofit retrofit = new Retrofit.Builder().baseUrl(apiURL).addConverterFactory(GsonConverterFactory.create()).build();
    /**
     * retrofit.create returns a proxy that implements ApiService, and every method below goes
     * through this one instance. Each method asks it for a fresh Call, because a Retrofit Call can
     * be executed only once.
     */
    ApiService apiService = retrofit.create(ApiService.class);

    public String getApiURL() {
        return apiURL;
    }

    /**
     * execute() blocks until the HTTP exchange finishes. Retrofit leaves body() null for a non-2xx
     * status, so the result is null both then and when execute throws, for example an IOException
     * on a network failure. Callers must check for null before iterating; an empty JSON array
     * comes back as an empty list.
     */
    public List<AssetMovementLog> getTransferRequests(String CompanyID) {
        List<AssetMovementLog> transferRequests = null;
        try {
            Call<List<AssetMovementLog>> call = apiService.getTransferRequests(CompanyID);
            Response<List<AssetMovementLog>> response = call.execute();
            // Reached only when execute returned normally; a non-2xx reply still arrives here,
            // with a null body.
            transferRequests = response.body();
        }catch (Exception exception){

        }
        // Stays null when the try block threw before the assignment.
        return transferRequests;
    }

    /**
     * Passes the company ID through unchanged and returns the decoded site locations. The result
     * is null on a thrown exception or a non-2xx reply.
     */
    public List<SiteLocation> getSiteLocation(String CompanyID) {
        List<SiteLocation> siteLocations = null;
        try {
            Call<List<SiteLocation>> call = apiService.getSiteLocation(CompanyID);
            Response<List<SiteLocation>> response = call.execute();
            siteLocations = response.body();
        }catch (Exception exception){

        }
        return siteLocations;
    }

    /**
     * Delegates to the service method getFuelAtivities. The result is null when the request fails
     * or the reply has no body.
     */
    public List<FuelActivity> getFuelActivity(String CompanyID) {
        List<FuelActivity> fuelActivities = null;
        try {
            Call<List<FuelActivity>> call = apiService.getFuelAtivities(CompanyID);
            Response<List<FuelActivity>> response = call.execute();
            fuelActivities = response.body();
        }catch (Exception exception){

        }
        return fuelActivities;
    }

    /**
     * Forwards the user name and password unchanged and returns the decoded User. A null result
     * covers both a thrown exception and a non-2xx reply, so null alone does not tell callers
     * whether the server rejected the credentials or could not be reached.
     */
    public User checkLoginCredentials(String userName, String password) {
        User thisUser = null;
        try {
            Call<User> call = apiService.checkLoginCredentials(userName, password);
            Response<User> response = call.execute();
            thisUser = response.body();
        }catch (Exception exception){
          exception.toString();
        }
        return thisUser;
    }

    /**
     * Forwards all seven filters in the order the service method declares them. Every parameter is
     * a String, so swapping two arguments still compiles and silently sends the wrong filter. The
     * date format is whatever the server expects; nothing here parses or checks it.
     */
    public List<ATKTask> getATKTasks(String userCompanyID, String selectedCompanyID, String taskTypeID, String userID, String startDate,
                                     String endDate, String searchString) {
        List<ATKTask> atkTasks = null;
        try {
            Call<List<ATKTask>> call = apiService.getATKTasks(userCompanyID, selectedCompanyID, taskTypeID, userID, startDate, endDate, searchString);
            Response<List<ATKTask>> response = call.execute();
            atkTasks = response.body();
        }catch (Exception e){

        }
        return atkTasks;
    }

    /**
     * The first of the write methods that share one shape: execute the call, then turn the outcome
     * into a string. The caller gets the server's Post result, or "Exception" for a null body. A
     * thrown IOException with message "timeout" comes back as "Exception: java.io.IOException:
     * timeout", because string concatenation uses Throwable.toString.
     */
    public String updateMachineStatus(String machineID, String status) {
        String postResult;
        try {
            Call<Post> call = apiService.updateMachineStatus(machineID, status);
            Response<Post> response = call.execute();
            Post newPost = response.body();
            // A null body means either a non-2xx status or an empty decode; both map to the same
            // "Exception" text.
            if (newPost != null)
                postResult = newPost.getResult();
            else
                postResult = "Exception";
        } catch (Exception e) {
            // Concatenation calls e.toString(), which is the class name plus ": " and the message
            // when there is one.
            postResult = "Exception: " + e;
        }
        return postResult;
    }
    /**
     * Returns the string in the Post body's result, not file contents. Callers receive whatever
     * text the server puts there, or the same "Exception" strings as the other write methods.
     */
    public String downloadFile(String azureFilePath) {
        String postResult;
        try {
            Call<Post> call = apiService.downloadFile(azureFilePath);
            Response<Post> response = call.execute();
            Post newPost = response.body();
            if (newPost != null)
                postResult = newPost.getResult();
            else
                postResult = "Exception";
        } catch (Exception e) {
            postResult = "Exception: " + e;
        }
        return postResult;
    }

    /**
     * Sends the company and the date range as given and returns the decoded purchase orders. The
     * result is null when the call throws or the reply has no body.
     */
    public List<PurchaseOrder> getPurchaseOrders(String companyID, String startDate, String endDate) {
        List<PurchaseOrder> purchaseOrders = null;
        try {
            Call<List<PurchaseOrder>> call = apiService.getPurchaseOrders(companyID, startDate, endDate);
            Response<List<PurchaseOrder>> response = call.execute();
            purchaseOrders = response.body();
        }catch (Exception exception){
            exception.toString();
        }
        return purchaseOrders;
    }

    /**
     * Six string fields are forwarded positionally. The invoice total and date are sent as text
     * exactly as the caller formats them, with no conversion here.
     */
    public String updatePurchaseOrder(String purchaseOrderId, String invoiceTotal, String invoiceMediaURL, String invoiceDate,
                                     String comments, String companyId) {
        String postResult;
        try {
            Call<Post> call = apiService.updatePurchaseOrder(purchaseOrderId, invoiceTotal, invoiceMediaURL, invoiceDate, comments, companyId);
            Response<Post> response = call.execute();
            Post newPost = response.body();
            if (newPost != null)
                postResult = newPost.getResult();
            else
                postResult = "Exception";
        } catch (Exception e) {
            postResult = "Exception: " + e;
        }
        return postResult;
    }
    /**
     * The table name and key column name are sent as plain strings together with the key value.
     * Nothing in this method validates them, so the caller alone decides which row on the server
     * is addressed.
     */
    public String deleteMasterMethod(String primaryKeyID, String tableName, String primaryKeyName) {
        String postResult;
        try {
            Call<Post> call = apiService.deleteMasterMethod(primaryKeyID, tableName, primaryKeyName);
            Response<Post> response = call.execute();
            Post newPost = response.body();
            if (newPost != null)
                postResult = newPost.getResult();
            else
                postResult = "Exception";
        } catch (Exception e) {
            postResult = "Exception: " + e;
        }
        return postResult;
    }
    /**
     * Fetches the steps of one task by its ID. The result is null on failure or an empty body, and
     * an empty list when the server sends [].
     */
    public List<ATKTaskStep> getTaskSteps(String taskID) {
        List<ATKTaskStep> taskSteps = null;
        try {
            Call<List<ATKTaskStep>> call = apiService.getTaskSteps(taskID);
            Response<List<ATKTaskStep>> response = call.execute();
            taskSteps = response.body();
        }catch (Exception e){

        }
        return taskSteps;
    }

    /**
     * Forwards the seven sign-up fields to the service method SignUpRequest and returns the User
     * the server sends back, or null if the call throws or returns no body.
     */
    public User signUpRequest(String firstname, String surname, String emailAddress, String mobileNumber, String password, String occupation, String companyName) {
        User thisUser = null;
        try {
            Call<User> call = apiService.SignUpRequest( firstname,  surname,  emailAddress,  mobileNumber,  password,  occupation, companyName);
            Response<User> response = call.execute();
            thisUser = response.body();
        }catch (Exception exception){

        }
        return thisUser;
    }

    /**
     * Returns the settings list for one user, or null when the request throws or carries no body.
     */
    public List<UserSetting> getUserSettingsMobile(String userID) {
        List<UserSetting> userSettings = null;
        try {
            Call<List<UserSetting>> call = apiService.getUserSettingsMobile(userID);
            Response<List<UserSetting>> response = call.execute();
            userSettings = response.body();
        }catch (Exception exception){

        }
        return userSettings;
    }

    /**
     * Returns the decoded wear-check samples for one machine ID, with the same null-on-failure
     * rule as the other readers.
     */
    public List<WearCheckRecord> getWearCheckSamples(String machineID) {
        List<WearCheckRecord> wearCheckRecords = null;
        try {
            Call<List<WearCheckRecord>> call = apiService.getWearCheckSamples(machineID);
            Response<List<WearCheckRecord>> response = call.execute();
            wearCheckRecords = response.body();
        }catch (Exception exception){

        }
        return wearCheckRecords;
    }

    /**
     * String.valueOf turns each non-string User field into text before sending; for example, an
     * int ID of 42 becomes "42". Passing a null user throws NullPointerException inside the try
     * block, so it comes back as "Exception: java.lang.NullPointerException".
     */
    public String updateUser(User user) {
        String postResult;
        try {
            Call<Post> call = apiService.updateUser(String.valueOf(user.getuserID()), user.getfirstname(), user.getsurname(), user.getpassword(), user.getoccupationDescription(),
                    user.getmobileNumber(), user.getemailAddress(), user.getidentitityNumber(), String.valueOf(user.getuserAccess()), String.valueOf(user.getcompanyID()));
            Response<Post> response = call.execute();
            Post newPost = response.body();
            if (newPost != null)
                postResult = newPost.getResult();
            else
                postResult = "Exception";
        } catch (Exception e) {
            postResult = "Exception: " + e;
        }
        return postResult;
    }
    /**
     * Concatenating with "" converts the fault ID and the int userID to decimal text, so userID 7
     * is sent as "7". A null faultComment ends in the "Exception: ..." string rather than a thrown
     * error.
     */
    public String createFaultNote(FaultComment faultComment, int userID) {
        String postResult;
        try {
            Call<Post> call = apiService.createFaultNote("" + faultComment.getfaultID(), "" + userID, faultComment.getcomment());
            Response<Post> response = call.execute();
            Post newPost = response.body();
            if (newPost != null)
                postResult = newPost.getResult();
            else
                postResult = "Exception";
        } catch (Exception e) {
            postResult = "Exception: " + e;
        }
        return postResult;
    }

    /**
     * Sends eight string arguments positionally. The folder ID and parent folder ID sit next to
     * each other, and both are plain strings, so their order against the service signature
     * matters.
     */
    public String createUpdateATKFolder(String aTKFolderID, String companyID, String parentATKFolderID, String editedByUserID, String aTKFileName, String aTKFileDescription, String imageIcon, String backgroundColor) {
        String postResult;
        try {
            Call<Post> call = apiService.createUpdateATKFolder(aTKFolderID,companyID,parentATKFolderID,editedByUserID,aTKFileName,aTKFileDescription,imageIcon, backgroundColor);
            Response<Post> response = call.execute();
            Post newPost = response.body();
            if (newPost != null)
                postResult = newPost.getResult();
            else
                postResult = "Exception";
        } catch (Exception e) {
            postResult = "Exception: " + e;
        }
        return postResult;
    }

    /**
     * Forwards twelve string fields in the order the service method declares them. Review
     * frequency and interval are sent as text; nothing here converts or checks them.
     */
    public String createUpdateHSEDocument(
            String hSEDocumentID,
            String documentName,
            String documentDescription,
            String referenceNumber,
            String serialNumber,
            String aTKFolderID,
            String lastReviewed,
            String reviewUserID,
            String reviewFrequency,
            String reviewInterval,
            String companyID,
            String addedByUserID
    ) {
        String postResult;
        try {
            Call<Post> call = apiService.createUpdateHSEDocument(hSEDocumentID, documentName, documentDescription, referenceNumber, serialNumber, aTKFolderID, lastReviewed, reviewUserID, reviewFrequency, reviewInterval, companyID, addedByUserID);
            Response<Post> response = call.execute();
            Post newPost = response.body();
            if (newPost != null)
                postResult = newPost.getResult();
            else
                postResult = "Exception";
        } catch (Exception e) {
            postResult = "Exception: " + e;
        }
        return postResult;
    }

    /**
     * Sends the revision fields, including the file URL, as given, and returns the Post result
     * string or one of the "Exception" forms.
     */
    public String CreateDocumentRevision(String hSEDocumentRevisionID, String hSEDocumentID, String documentName, String revisionNumber, String referenceNumber,
                                         String editedByUserID, String fileURL) {
        String postResult;
        try {
            Call<Post> call = apiService.CreateDocumentRevision(hSEDocumentRevisionID, hSEDocumentID, documentName, revisionNumber, referenceNumber, editedByUserID, fileURL);
            Response<Post> response = call.execute();
            Post newPost = response.body();
            if (newPost != null)
                postResult = newPost.getResult();
            else
                postResult = "Exception";
        } catch (Exception e) {
            postResult = "Exception: " + e;
        }
        return postResult;
    }

    /**
     * Reads each HarvestRecord field through its getter. The company and user IDs go through
     * String.valueOf, and the other values pass straight through. Any exception from a getter is
     * caught like a request failure.
     */
    public String createHarvestRecord(HarvestRecord harvestRecord) {
        String postResult;
        try {
            Call<Post> call = apiService.createHarvestRecord(
                    String.valueOf(harvestRecord.getcompanyID()),
                    harvestRecord.getval_UpDown(),
                    String.valueOf(harvestRecord.getuserID()),
                    harvestRecord.getfullName(),
                    harvestRecord.getteamName(),
                    harvestRecord.getoccupation(),
                    harvestRecord.getblockName(),
                    harvestRecord.getshortDate(),
                    harvestRecord.getlongDate(),
                    harvestRecord.getadditionalValue(),
                    harvestRecord.getadditionalValue_2(),
                    harvestRecord.getprocessed()
            );
            Response<Post> response = call.execute();
            Post newPost = response.body();
            if (newPost != null)
                postResult = newPost.getResult();
            else
                postResult = "Exception";
        } catch (Exception e) {
            postResult = "Exception: " + e;
        }
        return postResult;
    }

    /**
     * Marks one task by ID through the service and reports the outcome as a Post result string.
     */
    public String setATKTaskReceived(String taskID) {
        String postResult;
        try {
            Call<Post> call = apiService.setATKTaskReceived(taskID);
            Response<Post> response = call.execute();
            Post newPost = response.body();
            if (newPost != null)
                postResult = newPost.getResult();
            else
                postResult = "Exception";
        } catch (Exception e) {
            postResult = "Exception: " + e;
        }
        return postResult;
    }

    /**
     * The argument order here is company, then folder; getHSEDocuments takes the same two values
     * in the opposite order.
     */
    public List<ATKFolder> getATKFolders(String companyID, String atkFolderID) {
        List<ATKFolder> folders = null;
        try {
            Call<List<ATKFolder>> call = apiService.getATKFolders(companyID, atkFolderID);
            Response<List<ATKFolder>> response = call.execute();
            folders = response.body();
        }catch (Exception e){

        }
        return folders;
    }
    /**
     * Takes the folder ID first and the company ID second, the reverse of getATKFolders. The
     * result is null when the request throws or the reply has no body.
     */
    public List<HSEDocument> getHSEDocuments(String atkFolderID, String companyID) {
        List<HSEDocument> documents = null;
       try {
           Call<List<HSEDocument>> call = apiService.getHSEDocuments(atkFolderID, companyID);
           Response<List<HSEDocument>> response = call.execute();
           documents = response.body();
        }catch (Exception e){

        }
        return documents;
    }

    /**
     * Returns every document revision the server sends for a company, or null on failure.
     */
    public List<HSEDocumentRevision> getHSEDocumentRevisions(String companyID) {
        List<HSEDocumentRevision> revisions = null;
        try {
            Call<List<HSEDocumentRevision>> call = apiService.getHSEDocumentRevisions(companyID);
            Response<List<HSEDocumentRevision>> response = call.execute();
            revisions = response.body();
        }catch (Exception e){

        }
        return revisions;
    }

    /**
     * Returns the decoded report list for a company, or null when the call throws or yields no
     * body.
     */
    public List<Report> getReports(String companyID) {
        List<Report> reports = null;
        try {
            Call<List<Report>> call = apiService.getReports(companyID);
            Response<List<Report>> response = call.execute();
            reports = response.body();
        }catch (Exception exception){
        }
        return reports;
    }

    /**
     * Forwards the external link ID, task description and date range unchanged. Returns the
     * matching tasks, or null on failure.
     */
    public List<ATKTask> getTaskHistory(String externalLinkID, String taskDescription, String startDate, String endDate) {
        List<ATKTask> atkTasks = null;
        try {
            Call<List<ATKTask>> call = apiService.getTaskHistory(externalLinkID,taskDescription, startDate,endDate );
            Response<List<ATKTask>> response = call.execute();
            atkTasks = response.body();
        }catch (Exception e){

        }
        return atkTasks;
    }
    /**
     * The int fault ID is sent as its decimal text, so 15 becomes "15". The Call is typed String,
     * so the decoded body is returned as the media URL, or null when the call fails.
     */
    public String downloadFaultMedia(int faultID) {
        String faultMediaURL = null;
        try {
            Call<String> call = apiService.downloadFaultMedia( String.valueOf(faultID));
            Response<String> response = call.execute();
            faultMediaURL = response.body();
        }catch (Exception e){

        }
        return faultMediaURL;
    }

    /**
     * The signature data URL is sent as an ordinary string parameter, exactly as the caller passes
     * it.
     */
    public String insertTaskReviewRecord(String taskReviewQueueId, String userId, String signatureDataURL, String comments) {
        String postResult;
        try {
            Call<Post> call = apiService.insertTaskReviewRecord(taskReviewQueueId, userId, signatureDataURL, comments);
            Response<Post> response = call.execute();
            Post newPost = response.body();
            if (newPost != null)
                postResult = newPost.getResult();
            else
                postResult = "Exception";
        } catch (Exception e) {
            postResult = "Exception: " + e;
        }
        return postResult;
    }

    /**
     * Sends the fault, company and new user IDs and returns the Post result string. A non-2xx
     * reply yields "Exception".
     */
    public String delegateFaultJobCard(String faultID, String companyID, String newUserID) {
        String postResult;
        try {
            Call<Post> call = apiService.delegateFaultJobCard(faultID, companyID, newUserID);
            Response<Post> response = call.execute();
            Post newPost = response.body();
            if (newPost != null)
                postResult = newPost.getResult();
            else
                postResult = "Exception";
        } catch (Exception e) {
            postResult = "Exception: " + e;
        }
        return postResult;
    }

    /**
     * Sends the fault ID and the new severity text and reports the result in the shared string
     * form.
     */
    public String updateFaultCategory(String faultID, String severity) {
        String postResult;
        try {
            Call<Post> call = apiService.updateFaultCategory(faultID, severity);
            Response<Post> response = call.execute();
            Post newPost = response.body();
            if (newPost != null)
                postResult = newPost.getResult();
            else
                postResult = "Exception";
        } catch (Exception e) {
            postResult = "Exception: " + e;
        }
        return postResult;
    }

    /**
     * Sends only the user ID. Callers learn the outcome solely from the returned string, since no
     * local state changes.
     */
    public String userLogout(String userID) {
        String postResult;
        try {
            Call<Post> call = apiService.userLogout(userID);
            Response<Post> response = call.execute();
            Post newPost = response.body();
            if (newPost != null)
                postResult = newPost.getResult();
            else
                postResult = "Exception";
        } catch (Exception e) {
            postResult = "Exception: " + e;
        }
        return postResult;
    }

    /**
     * The key names and key values each travel as one string. Any pairing or separator between
     * them is left to the caller and the server; this code does not split or check them.
     */
    public String downloadSSRSReport(String reportFormat, String reportName, String primaryKeyNames, String primaryKeyValues) {
        String postResult;
        try {
            Call<Post> call = apiService.downloadSSRSReport(reportFormat, reportName, primaryKeyNames, primaryKeyValues);
            Response<Post> response = call.execute();
            Post newPost = response.body();
            if (newPost != null)
                postResult = newPost.getResult();
            else
                postResult = "Exception";
        } catch (Exception e) {
            postResult = "Exception: " + e;
        }
        return postResult;
    }

    /**
     * Forwards five filters, all strings and all positional. Returns the decoded faults, or null
     * if the call throws or the body is absent.
     */
    public List<Fault> getFaults(String companyID, String machineID, String status, String startDate, String endDate) {
        List<Fault> faults = null;
        try {
            Call<List<Fault>> call = apiService.getFaults(companyID, machineID, status, startDate, endDate);
            Response<List<Fault>> response = call.execute();
            faults = response.body();
        }catch (Exception e){

        }
        return faults;
    }

    /**
     * Returns the review queue entries for one user, or null when the request fails.
     */
    public List<TaskReviewQueue> getTaskReviews(String userID) {
        List<TaskReviewQueue> reviews = null;
        try {
            Call<List<TaskReviewQueue>> call = apiService.getTaskReviews(userID);
            Response<List<TaskReviewQueue>> response = call.execute();
            reviews = response.body();
        }catch (Exception e){

        }
        return reviews;
    }

    /**
     * Filters by company, user and training course, passed unchanged. The result is null on any
     * failure.
     */
    public List<RequiredTraining> getRequiredTraining(String companyID, String userID, String trainingCourseID) {
        List<RequiredTraining> requiredTrainings = null;
        try {
            Call<List<RequiredTraining>> call = apiService.getRequiredTraining(companyID, userID, trainingCourseID);
            Response<List<RequiredTraining>> response = call.execute();
            requiredTrainings = response.body();
        }catch (Exception exception){

        }
        return requiredTrainings;
    }

    /**
     * Takes a single company ID, yet the service returns a list of companies; the list is passed
     * back as decoded, or null on failure.
     */
    public List<Company> getCompanies(String companyID) {
        List<Company> companies = null;
        try {
            Call<List<Company>> call = apiService.getCompanies(companyID);
            Response<List<Company>> response = call.execute();
            companies = response.body();
        }catch (Exception e){

        }
        return companies;
    }

    /**
     * Returns the company's fuel tanks, or null if execute throws or the body is missing.
     */
    public List<FuelTank> getFuelTanks(String companyID) {
        List<FuelTank> fuelTanks = null;
        try {
            Call<List<FuelTank>> call = apiService.getFuelTanks(companyID);
            Response<List<FuelTank>> response = call.execute();
            fuelTanks = response.body();
        }catch (Exception e){

        }
        return fuelTanks;
    }

    /**
     * Returns the machines decoded for one company, or null on failure.
     */
    public List<Machine> getMachines(String companyID) {
        List<Machine> machines = null;
        try {
            Call<List<Machine>> call = apiService.getMachines(companyID);
            Response<List<Machine>> response = call.execute();
            machines = response.body();
        }catch (Exception e) {

        }
        return machines;
    }

    /**
     * Sends the search text as given, including an empty or null value. Returns the matching
     * users, or null on failure.
     */
    public List<User> getUsers(String companyID, String searchString) {
        List<User> users = null;
        try {
            Call<List<User>> call = apiService.getUsers(companyID,searchString);
            Response<List<User>> response = call.execute();
            users = response.body();
        }catch (Exception e) {
        }
        return users;
    }

    /**
     * Returns the PPE options decoded for one company, or null on failure.
     */
    public List<PPE> getPPEOptions(String companyID) {
        List<PPE> ppEs = null;
        try {
            Call<List<PPE>> call = apiService.getPPEOptions(companyID);
            Response<List<PPE>> response = call.execute();
            ppEs = response.body();
        }catch (Exception e) {
        }
        return ppEs;
    }

    /**
     * Returns training courses matching the company and search text, or null on failure.
     */
    public List<TrainingCourse> getTrainingCourses(String companyID, String searchString) {
        List<TrainingCourse> trainingCourses = null;
        try {
            Call<List<TrainingCourse>> call = apiService.getTrainingCourses(companyID, searchString);
            Response<List<TrainingCourse>> response = call.execute();
            trainingCourses = response.body();
        }catch (Exception e) {
        }
        return trainingCourses;
    }

    /**
     * Returns the tasks the server lists for one user ID, or null when the call fails.
     */
    public List<ATKTask> getMyTasks(String UserID) {
        List<ATKTask> tasks = null;
        try {
            Call<List<ATKTask>> call = apiService.getMyTasks(UserID);
            Response<List<ATKTask>> response = call.execute();
            tasks = response.body();
        }catch (Exception e) {
        }
        return tasks;
    }

    /**
     * Reads a single TaskType object rather than a list. The result is null on failure or a
     * non-2xx reply.
     */
    public TaskType getTaskType(String taskTypeID) {
        TaskType taskType = null;
        try {
            Call<TaskType> call = apiService.getTaskType(taskTypeID);
            Response<TaskType> response = call.execute();
            taskType = response.body();
        }catch (Exception e) {
        }
        return taskType;
    }

    /**
     * Returns all task types for a company, or null when the request throws or has no body.
     */
    public List<TaskType>  getTaskTypes(String companyID) {
        List<TaskType> taskTypes = null;
        try {
            Call<List<TaskType>> call = apiService.getTaskTypes(companyID);
            Response<List<TaskType>> response = call.execute();
            taskTypes = response.body();
        }catch (Exception e) {
        }
        return taskTypes;
    }

    /**
     * Looks up one task by external link ID and description and returns it decoded. The result is
     * null when the call fails or no body comes back.
     */
    public ATKTask GetTaskByExternalLinkID(String externalLinkID, String taskDescription) {
        ATKTask task = null;
        try {
            Call<ATKTask> call = apiService.GetTaskByExternalLinkID(externalLinkID, taskDescription);
            Response<ATKTask> response = call.execute();
            task = response.body();
        }catch (Exception e) {
        }
        return task;
    }

    /**
     * Sends both the company and the user ID, so the server can pick the task types to return for
     * that user. The result is null on failure.
     */
    public List<TaskType>  getTaskTypeChangesOnly(String CompanyID, String userID) {
        List<TaskType> taskTypes = null;
        try {
            Call<List<TaskType>> call = apiService.getTaskTypeChangesOnly(CompanyID, userID);
            Response<List<TaskType>> response = call.execute();
            taskTypes = response.body();
        }catch (Exception e) {
        }
        return taskTypes;
    }

    /**
     * Delegates to the service method getGetTaskStepMetaDatas, which is a different endpoint from
     * the one getAllTaskStepMetaDatas uses, though both return TaskStepMetaData lists.
     */
    public List<TaskStepMetaData>  getTaskStepMetaData(String companyID) {
        List<TaskStepMetaData> stepMetaData = null;
        try {
            Call<List<TaskStepMetaData>> call = apiService.getGetTaskStepMetaDatas(companyID);
            Response<List<TaskStepMetaData>> response = call.execute();
            stepMetaData = response.body();
        }catch (Exception e) {
        }
        return stepMetaData;
    }

    /**
     * The int machine ID is converted with String.valueOf before sending; for example, 3 becomes
     * "3".
     */
    public List<PartReplacement>  getPartReplacements(String companyID, int machineID) {
        List<PartReplacement> partReplacements = null;
        try {
            Call<List<PartReplacement>> call = apiService.getPartReplacements(companyID, String.valueOf(machineID));
            Response<List<PartReplacement>> response = call.execute();
            partReplacements = response.body();
        }catch (Exception e) {
        }
        return partReplacements;
    }

    /**
     * Filters by company, date and machine, all as strings. Returns the decoded fuel fills, or
     * null on failure.
     */
    public List<FuelFill>  getFuelFills(String companyID, String date, String machineID) {
        List<FuelFill> fuelFills = null;
        try {
            Call<List<FuelFill>> call = apiService.getFuelFills(companyID, date, machineID);
            Response<List<FuelFill>> response = call.execute();
            fuelFills = response.body();
        }catch (Exception e) {
        }
        return fuelFills;
    }

    /**
     * Takes no arguments and returns every user setting the server sends, or null when the call
     * fails.
     */
    public List<UserSetting>  getAllUserSettings() {
        List<UserSetting> userSettings = null;
        try {
            Call<List<UserSetting>> call = apiService.getAllUserSettings();
            Response<List<UserSetting>> response = call.execute();
            userSettings = response.body();
        }catch (Exception e) {
        }
        return userSettings;
    }

    /**
     * The body decodes to a list of Integer values, not UserSetting objects. The result is null on
     * failure.
     */
    public List<Integer>  getSelectedUserSettings(String userID) {
        List<Integer> userSettings = null;
        try {
            Call<List<Integer>> call = apiService.getSelectedUserSettings(userID);
            Response<List<Integer>> response = call.execute();
            userSettings = response.body();
        }catch (Exception e) {
        }
        return userSettings;
    }

    /**
     * Returns the equipment list for a company, or null when execute throws or the body is null.
     */
    public List<Equipment>  getEquipments(String companyID) {
        List<Equipment> equipments = null;
        try {
            Call<List<Equipment>> call = apiService.getEquipments(companyID);
            Response<List<Equipment>> response = call.execute();
            equipments = response.body();
        }catch (Exception e) {
        }
        return equipments;
    }

    /**
     * Delegates to the service method getAllTaskStepMetaDatas rather than getGetTaskStepMetaDatas.
     * The result is null on failure.
     */
    public List<TaskStepMetaData>  getAllTaskStepMetaDatas(String companyID) {
        List<TaskStepMetaData> taskStepMetaData = null;
        try {
            Call<List<TaskStepMetaData>> call = apiService.getAllTaskStepMetaDatas(companyID);
            Response<List<TaskStepMetaData>> response = call.execute();
            taskStepMetaData = response.body();
        }catch (Exception e) {
        }
        return taskStepMetaData;
    }

    /**
     * Flattens the Fault into seventeen strings in service-signature order. Numeric and boolean
     * fields go through String.valueOf, so true is sent as "true". A null createdFault or a
     * throwing getter ends in the "Exception: ..." string.
     */
    public String createUpdateFault(Fault createdFault) {
        String postResult;
        try {
            Call<Post> call = apiService.createUpdateFault(String.valueOf(createdFault.getfaultID()), createdFault.getdescription(), createdFault.getheading(), String.valueOf(createdFault.getreportedByUserID()), String.valueOf(createdFault.getcompanyId()),
                    String.valueOf(createdFault.getopen()), String.valueOf(createdFault.getseverity()), String.valueOf(createdFault.getjobCardDone()), String.valueOf(createdFault.getresponsibleUserID()), createdFault.getresponsibleUserName(), String.valueOf(createdFault.getmachineID()),
                    String.valueOf(createdFault.getalertType()), createdFault.getreferenceNumber(), createdFault.getmediaURL(), createdFault.getsparesTrackingComments(), createdFault.getreqOrderNumber(), createdFault.getestCompletionDate());
            Response<Post> response = call.execute();
            Post newPost = response.body();
            if (newPost != null)
                postResult = newPost.getResult();
            else
                postResult = "Exception";
        } catch (Exception e) {
            postResult = "Exception: " + e;
        }
        return postResult;
    }

    /**
     * Sends the six issue-log fields, including the signature URL, unchanged, and returns the
     * outcome string.
     */
    public String createUpdatePPEIssueLog(String PPEIssueLogID, String targetUserID, String userID, String pPEID, String dateAdded, String signatureUrl ) {
        String postResult;
        try {
            Call<Post> call = apiService.createUpdatePPEIssueLog(PPEIssueLogID,targetUserID, userID, pPEID, dateAdded,  signatureUrl );
            Response<Post> response = call.execute();
            Post newPost = response.body();
            if (newPost != null)
                postResult = newPost.getResult();
            else
                postResult = "Exception";
        } catch (Exception e) {
            postResult = "Exception: " + e;
        }
        return postResult;
    }

    /**
     * The four ID fields are converted with String.valueOf. The date, comments and three media
     * URLs pass through unchanged.
     */
    public String createUpdateTrainingRecord(TrainingRecord trainingRecord) {
        String postResult;
        try {
            Call<Post> call = apiService.createUpdateTrainingRecord(
                    String.valueOf(trainingRecord.gettrainingRecordID()),
                    String.valueOf(trainingRecord.getpupilUserID()),
                    String.valueOf(trainingRecord.gettrainerUserID()),
                    String.valueOf(trainingRecord.gettrainingCourseID()),
                    trainingRecord.getdateDone(),
                    trainingRecord.getinstructorComments(),
                    trainingRecord.getmediaUrl(),
                    trainingRecord.getpupilSignatureMediaUrl(),
                    trainingRecord.gettrainerSignatureMediaUrl()
            );
            Response<Post> response = call.execute();
            Post newPost = response.body();
            if (newPost != null)
                postResult = newPost.getResult();
            else
                postResult = "Exception";
        } catch (Exception e) {
            postResult = "Exception: " + e;
        }
        return postResult;
    }

    /**
     * Ten string fields, including completed and stepCount, are sent as the caller formats them.
     * Nothing here converts or checks them.
     */
    public String createUpdateTask(String taskID, String taskTypeID, String taskName, String description, String userID, String externalLinkID, String createdByUserID, String completed, String dateCompleted, String stepCount ) {
        String postResult;
        try {
            Call<Post> call = apiService.createUpdateTask(taskID, taskTypeID, taskName, description, userID, externalLinkID, createdByUserID, completed, dateCompleted, stepCount);
            Response<Post> response = call.execute();
            Post newPost = response.body();
            if (newPost != null)
                postResult = newPost.getResult();
            else
                postResult = "Exception";
        } catch (Exception e) {
            postResult = "Exception: " + e;
        }
        return postResult;
    }

    /**
     * Twenty positional strings are forwarded in the exact order of the service method. Many of
     * them are adjacent and of the same type, such as latitude and longitude or passStepOrder and
     * failedStepOrder, so a swap compiles silently.
     */
    public String createATKTaskStep(
            String aTKTaskID,
            String taskStepTypeID,
            String taskTypeStepID,
            String name,
            String description,
            String userID,
            String latitude,
            String longitude,
            String notes,
            String completed,
            String question,
            String dateCompleted,
            String startDate,
            String answer,
            String expectedAnswer,
            String failedStepAction,
            String passStepOrder,
            String failedStepOrder,
            String mediaUrl,
            String stepOrder) {
        String postResult;
        try {
            Call<Post> call = apiService.createATKTaskStep(aTKTaskID,taskStepTypeID,taskTypeStepID,name, description, userID, latitude,longitude, notes,completed,question, dateCompleted, startDate, answer, expectedAnswer, failedStepAction, passStepOrder, failedStepOrder, mediaUrl, stepOrder);
            Response<Post> response = call.execute();
            Post newPost = response.body();
            if (newPost != null)
                postResult = newPost.getResult();
            else
                postResult = "Exception";
        } catch (Exception e) {
            postResult = "Exception: " + e;
        }
        return postResult;
    }

    /**
     * Sends the task ID, target user ID and free-text info, and returns the Post result string.
     */
    public String delegateTask(String taskID, String userId, String additionalInfo) {
        String postResult;
        try {
            Call<Post> call = apiService.delegateTask(taskID,userId, additionalInfo);
            Response<Post> response = call.execute();
            Post newPost = response.body();
            if (newPost != null)
                postResult = newPost.getResult();
            else
                postResult = "Exception";
        } catch (Exception e) {
            postResult = "Exception: " + e;
        }
        return postResult;
    }

    /**
     * Forwards device details and counts as strings. For example, a caller's battery level of 80
     * must already be the text "80".
     */
    public String createUpdateSyncRecord(String syncRecordID, String userID, String syncType, String batteryLevel, String connectionType, String taskCount, String stepCount )
    {
        String postResult;
        try {
            Call<Post> call = apiService.createUpdateSyncRecord(syncRecordID,userID, syncType, batteryLevel, connectionType, taskCount, stepCount);
            Response<Post> response = call.execute();
            Post newPost = response.body();
            if (newPost != null)
                postResult = newPost.getResult();
            else
                postResult = "Exception";
        } catch (Exception e) {
            postResult = "Exception: " + e;
        }
        return postResult;
    }

    /**
     * Sends the signature date and URL with the attendant, step and user IDs, and returns the
     * outcome in the shared string form.
     */
    public String insertAttendanceRecord(String signatureDate, String signatureUrl, String attendantUserID, String taskStepID, String userID) {
        String postResult;
        try {
            Call<Post> call = apiService.insertAttendanceRecord(signatureDate,signatureUrl, attendantUserID, taskStepID, userID);
            Response<Post> response = call.execute();
            Post newPost = response.body();
            if (newPost != null)
                postResult = newPost.getResult();
            else
                postResult = "Exception";
        } catch (Exception e) {
            postResult = "Exception: " + e;
        }
        return postResult;
    }

    /**
     * Sends the assessment text fields together with the step, link and user IDs, and returns the
     * Post result or an "Exception" string.
     */
    public String insertMiniRiskAssessment(String taskDescription, String risksHazards, String controls, String aTKTaskStepID, String externalLinkID, String userID) {
        String postResult;
        try {
            Call<Post> call = apiService.insertMiniRiskAssessment(taskDescription,risksHazards, controls, aTKTaskStepID,  externalLinkID, userID);
            Response<Post> response = call.execute();
            Post newPost = response.body();
            if (newPost != null)
                postResult = newPost.getResult();
            else
                postResult = "Exception";
        } catch (Exception e) {
            postResult = "Exception: " + e;
        }
        return postResult;
    }

    /**
     * Reads openingReading straight from the field, while every other value comes from a getter.
     * Numeric fields such as litres go through String.valueOf, so 12.5 is sent as "12.5". The
     * companyID parameter is placed fourteenth, between the closing reading and the activity.
     */
    public String createEditFuelRecord(FuelFill fuelFill, String companyID ) {
        String postResult;
        try {
            Call<Post> call = apiService.createEditFuelRecord(
                    String.valueOf(fuelFill.getfuelFillID()),
                    fuelFill.getdateFilled(),
                    String.valueOf(fuelFill.getsourceID()),
                    String.valueOf(fuelFill.getdestinationID()),
                    fuelFill.getsourceName(),
                    fuelFill.getdestinationName(),
                    String.valueOf(fuelFill.getlitres()),
                    String.valueOf(fuelFill.getmachineHours()),
                    fuelFill.getfuelPurpose(),
                    String.valueOf(fuelFill.geteligableRebate()),
                    fuelFill.getsignatureURL(),
                    String.valueOf(fuelFill.openingReading),
                    String.valueOf(fuelFill.getclosingReading()),
                    companyID,
                    fuelFill.getactivity(),
                    fuelFill.getlocation(),
                    fuelFill.getadditionalInfo(),
                    fuelFill.getfuelFillType()
            );
            Response<Post> response = call.execute();
            Post newPost = response.body();
            if (newPost != null)
                postResult = newPost.getResult();
            else
                postResult = "Exception";
        } catch (Exception e) {
            postResult = "Exception: " + e;
        }
        return postResult;
    }

    /**
     * Unlike the other write methods, this one discards the value of getResult(). Callers see only
     * "Success" or the "Exception: ..." text, never the server's own result string.
     */
    public String InsertErrorMessage(String heading, String description, String companyID, String primaryKeyID, String tableName) {
        String postResult;
        try {
            Call<Post> call = apiService.insertATKError(heading,description, companyID, primaryKeyID, tableName);
            Response<Post> response = call.execute();
            Post newPost = response.body();
            if (newPost != null)
                newPost.getResult();
            // Reports success whenever the request itself did not throw
            postResult = "Success";
        } catch (Exception e) {
            // Only here does a failure show up, for example when execute throws on a network
            // error.
            postResult = "Exception: " + e;
        }
        return postResult;
    }


}
