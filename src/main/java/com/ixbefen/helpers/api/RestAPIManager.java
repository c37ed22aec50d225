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

public class RestAPIManager {

    String result = "", apiURL = System.getProperty("osha.server", "http://203.0.113.10") + "/get-atk-restapi/";
    String azureURL = "https://hse-api.example/";
    Retrofit retrofit = new Retrofit.Builder().baseUrl(apiURL).addConverterFactory(GsonConverterFactory.create()).build();
    ApiService apiService = retrofit.create(ApiService.class);

    public String getApiURL() {
        return apiURL;
    }

    public List<AssetMovementLog> getTransferRequests(String CompanyID) {
        List<AssetMovementLog> transferRequests = null;
        try {
            Call<List<AssetMovementLog>> call = apiService.getTransferRequests(CompanyID);
            Response<List<AssetMovementLog>> response = call.execute();
            transferRequests = response.body();
        }catch (Exception exception){

        }
        return transferRequests;
    }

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

    public User checkLoginCredentials(String idNumber, String password) {
        User thisUser = null;
        try {
            Call<User> call = apiService.checkLoginCredentials(idNumber, password);
            Response<User> response = call.execute();
            thisUser = response.body();
        }catch (Exception exception){
          exception.toString();
        }
        return thisUser;
    }

    public List<ATKTask> getATKTasks(String taskID, String taskTypeID, String status, String startDate, String endDate,
                                     String userID, String companyID) {
        List<ATKTask> atkTasks = null;
        try {
            Call<List<ATKTask>> call = apiService.getATKTasks(taskID, taskTypeID, status, startDate, endDate, userID, companyID);
            Response<List<ATKTask>> response = call.execute();
            atkTasks = response.body();
        }catch (Exception e){

        }
        return atkTasks;
    }

    public String updateMachineStatus(String machineID, String status) {
        String postResult;
        try {
            Call<Post> call = apiService.updateMachineStatus(machineID, status);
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
    public String downloadFile(String fileName) {
        String postResult;
        try {
            Call<Post> call = apiService.downloadFile(fileName);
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

    public List<PurchaseOrder> getPurchaseOrders(String userID, String startDate, String endDate) {
        List<PurchaseOrder> purchaseOrders = null;
        try {
            Call<List<PurchaseOrder>> call = apiService.getPurchaseOrders(userID, startDate, endDate);
            Response<List<PurchaseOrder>> response = call.execute();
            purchaseOrders = response.body();
        }catch (Exception exception){
            exception.toString();
        }
        return purchaseOrders;
    }

    public String updatePurchaseOrder(String orderID, String orderNumber, String supplierName, String status,
                                     String description, String userID) {
        String postResult;
        try {
            Call<Post> call = apiService.updatePurchaseOrder(orderID, orderNumber, supplierName, status, description, userID);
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
    public String deleteMasterMethod(String tableName, String idColumn, String idNumber) {
        String postResult;
        try {
            Call<Post> call = apiService.deleteMasterMethod(tableName, idColumn, idNumber);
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

    public User signUpRequest(String firstname, String surname, String password, String occupation, String contactNumber, String emailAddress, String idNumber) {
        User thisUser = null;
        try {
            Call<User> call = apiService.SignUpRequest( firstname,  surname,  password,  occupation,  contactNumber,  emailAddress, idNumber);
            Response<User> response = call.execute();
            thisUser = response.body();
        }catch (Exception exception){

        }
        return thisUser;
    }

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

    public List<WearCheckRecord> getWearCheckSamples(String companyID) {
        List<WearCheckRecord> wearCheckRecords = null;
        try {
            Call<List<WearCheckRecord>> call = apiService.getWearCheckSamples(companyID);
            Response<List<WearCheckRecord>> response = call.execute();
            wearCheckRecords = response.body();
        }catch (Exception exception){

        }
        return wearCheckRecords;
    }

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
    public String createFaultNote(FaultComment faultComment, int sectionID) {
        String postResult;
        try {
            Call<Post> call = apiService.createFaultNote("" + faultComment.getfaultID(), "" + sectionID, faultComment.getcomment());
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

    public String createUpdateATKFolder(String folderID, String folderName, String parentFolderID, String companyID, String userID, String status, String createdDate, String modifiedDate) {
        String postResult;
        try {
            Call<Post> call = apiService.createUpdateATKFolder(folderID,folderName,parentFolderID,companyID,userID,status,createdDate, modifiedDate);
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

    public String createUpdateHSEDocument(
            String TaskID,
            String TaskName,
            String TaskDescription,
            String CompanyID,
            String UserID,
            String DocumentType,
            String Status,
            String CreatedDate,
            String ModifiedDate,
            String FolderID,
            String SiteID,
            String MediaURL
    ) {
        String postResult;
        try {
            Call<Post> call = apiService.createUpdateHSEDocument(TaskID, TaskName, TaskDescription, CompanyID, UserID, DocumentType, Status, CreatedDate, ModifiedDate, FolderID, SiteID, MediaURL);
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

    public String CreateDocumentRevision(String DocumentID, String RevisionNumber, String MediaURL, String UploadedByUserID, String CompanyID,
                                         String RevisionDate, String Comments) {
        String postResult;
        try {
            Call<Post> call = apiService.CreateDocumentRevision(DocumentID, RevisionNumber, MediaURL, UploadedByUserID, CompanyID, RevisionDate, Comments);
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

    public List<ATKFolder> getATKFolders(String companyID, String userID) {
        List<ATKFolder> folders = null;
        try {
            Call<List<ATKFolder>> call = apiService.getATKFolders(companyID, userID);
            Response<List<ATKFolder>> response = call.execute();
            folders = response.body();
        }catch (Exception e){

        }
        return folders;
    }
    public List<HSEDocument> getHSEDocuments(String companyID, String userID) {
        List<HSEDocument> documents = null;
       try {
           Call<List<HSEDocument>> call = apiService.getHSEDocuments(companyID, userID);
           Response<List<HSEDocument>> response = call.execute();
           documents = response.body();
        }catch (Exception e){

        }
        return documents;
    }

    public List<HSEDocumentRevision> getHSEDocumentRevisions(String documentID) {
        List<HSEDocumentRevision> revisions = null;
        try {
            Call<List<HSEDocumentRevision>> call = apiService.getHSEDocumentRevisions(documentID);
            Response<List<HSEDocumentRevision>> response = call.execute();
            revisions = response.body();
        }catch (Exception e){

        }
        return revisions;
    }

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

    public List<ATKTask> getTaskHistory(String taskID, String userID, String startDate, String endDate) {
        List<ATKTask> atkTasks = null;
        try {
            Call<List<ATKTask>> call = apiService.getTaskHistory(taskID,userID, startDate,endDate );
            Response<List<ATKTask>> response = call.execute();
            atkTasks = response.body();
        }catch (Exception e){

        }
        return atkTasks;
    }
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

    public String insertTaskReviewRecord(String taskID, String reviewedByUserID, String reviewScore, String reviewComments) {
        String postResult;
        try {
            Call<Post> call = apiService.insertTaskReviewRecord(taskID, reviewedByUserID, reviewScore, reviewComments);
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

    public String delegateFaultJobCard(String faultJobCardID, String oldUserID, String assignedUserID) {
        String postResult;
        try {
            Call<Post> call = apiService.delegateFaultJobCard(faultJobCardID, oldUserID, assignedUserID);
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

    public String updateFaultCategory(String faultID, String categoryName) {
        String postResult;
        try {
            Call<Post> call = apiService.updateFaultCategory(faultID, categoryName);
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

    public String downloadSSRSReport(String filePath, String siteID, String startDate, String endDate) {
        String postResult;
        try {
            Call<Post> call = apiService.downloadSSRSReport(filePath, siteID, startDate, endDate);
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

    public List<Fault> getFaults(String faultID, String userID, String alertType, String startDate, String endDate) {
        List<Fault> faults = null;
        try {
            Call<List<Fault>> call = apiService.getFaults(faultID, userID, alertType, startDate, endDate);
            Response<List<Fault>> response = call.execute();
            faults = response.body();
        }catch (Exception e){

        }
        return faults;
    }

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

    public List<RequiredTraining> getRequiredTraining(String companyID, String userID, String siteID) {
        List<RequiredTraining> requiredTrainings = null;
        try {
            Call<List<RequiredTraining>> call = apiService.getRequiredTraining(companyID, userID, siteID);
            Response<List<RequiredTraining>> response = call.execute();
            requiredTrainings = response.body();
        }catch (Exception exception){

        }
        return requiredTrainings;
    }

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

    public List<User> getUsers(String UserID, String CompanyID) {
        List<User> users = null;
        try {
            Call<List<User>> call = apiService.getUsers(UserID,CompanyID);
            Response<List<User>> response = call.execute();
            users = response.body();
        }catch (Exception e) {
        }
        return users;
    }

    public List<PPE> getPPEOptions(String UserID) {
        List<PPE> ppEs = null;
        try {
            Call<List<PPE>> call = apiService.getPPEOptions(UserID);
            Response<List<PPE>> response = call.execute();
            ppEs = response.body();
        }catch (Exception e) {
        }
        return ppEs;
    }

    public List<TrainingCourse> getTrainingCourses(String UserID, String CompanyID) {
        List<TrainingCourse> trainingCourses = null;
        try {
            Call<List<TrainingCourse>> call = apiService.getTrainingCourses(UserID, CompanyID);
            Response<List<TrainingCourse>> response = call.execute();
            trainingCourses = response.body();
        }catch (Exception e) {
        }
        return trainingCourses;
    }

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

    public TaskType getTaskType(String UserID) {
        TaskType taskType = null;
        try {
            Call<TaskType> call = apiService.getTaskType(UserID);
            Response<TaskType> response = call.execute();
            taskType = response.body();
        }catch (Exception e) {
        }
        return taskType;
    }

    public List<TaskType>  getTaskTypes(String UserID) {
        List<TaskType> taskTypes = null;
        try {
            Call<List<TaskType>> call = apiService.getTaskTypes(UserID);
            Response<List<TaskType>> response = call.execute();
            taskTypes = response.body();
        }catch (Exception e) {
        }
        return taskTypes;
    }

    public ATKTask GetTaskByExternalLinkID(String taskID, String taskTypeID) {
        ATKTask task = null;
        try {
            Call<ATKTask> call = apiService.GetTaskByExternalLinkID(taskID, taskTypeID);
            Response<ATKTask> response = call.execute();
            task = response.body();
        }catch (Exception e) {
        }
        return task;
    }

    public List<TaskType>  getTaskTypeChangesOnly(String CompanyID, String LastSyncDate) {
        List<TaskType> taskTypes = null;
        try {
            Call<List<TaskType>> call = apiService.getTaskTypeChangesOnly(CompanyID, LastSyncDate);
            Response<List<TaskType>> response = call.execute();
            taskTypes = response.body();
        }catch (Exception e) {
        }
        return taskTypes;
    }

    public List<TaskStepMetaData>  getTaskStepMetaData(String taskTypeID) {
        List<TaskStepMetaData> stepMetaData = null;
        try {
            Call<List<TaskStepMetaData>> call = apiService.getGetTaskStepMetaDatas(taskTypeID);
            Response<List<TaskStepMetaData>> response = call.execute();
            stepMetaData = response.body();
        }catch (Exception e) {
        }
        return stepMetaData;
    }

    public List<PartReplacement>  getPartReplacements(String equipmentName, int count) {
        List<PartReplacement> partReplacements = null;
        try {
            Call<List<PartReplacement>> call = apiService.getPartReplacements(equipmentName, String.valueOf(count));
            Response<List<PartReplacement>> response = call.execute();
            partReplacements = response.body();
        }catch (Exception e) {
        }
        return partReplacements;
    }

    public List<FuelFill>  getFuelFills(String siteID, String startDate, String endDate) {
        List<FuelFill> fuelFills = null;
        try {
            Call<List<FuelFill>> call = apiService.getFuelFills(siteID, startDate, endDate);
            Response<List<FuelFill>> response = call.execute();
            fuelFills = response.body();
        }catch (Exception e) {
        }
        return fuelFills;
    }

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

    public String createUpdatePPEIssueLog(String PPEIssueLogID, String ReceiverUserID, String EquipmentID, String Quantity, String IssueDate, String CompanyID ) {
        String postResult;
        try {
            Call<Post> call = apiService.createUpdatePPEIssueLog(PPEIssueLogID,ReceiverUserID, EquipmentID, Quantity, IssueDate,  CompanyID );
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

    public String createUpdateTask(String taskID, String title, String description, String userID, String scheduledDate, String status, String companyID, String createdByUserID, String taskTypeID, String siteID ) {
        String postResult;
        try {
            Call<Post> call = apiService.createUpdateTask(taskID, title, description, userID, scheduledDate, status, companyID, createdByUserID, taskTypeID, siteID);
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

    public String createATKTaskStep(
            String StepID,
            String StepNumber,
            String StepTitle,
            String StepDescription,
            String StepInstruction,
            String Response,
            String ResponseComment,
            String ResponseFileURL,
            String ResponseFileName,
            String Mind,
            String Status,
            String Timestamp,
            String taskTypeID,
            String CompanyID,
            String UserID,
            String TaskID,
            String SiteID,
            String Latitude,
            String Longitude,
            String SignatureURL) {
        String postResult;
        try {
            Call<Post> call = apiService.createATKTaskStep(StepID,StepNumber,StepTitle,StepDescription, StepInstruction, Response, ResponseComment,ResponseFileURL, ResponseFileName,Mind,Status, Timestamp, taskTypeID, CompanyID, UserID, TaskID, SiteID, Latitude, Longitude, SignatureURL);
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

    public String delegateTask(String taskID, String currentAssignedUserID, String newAssignedUserID) {
        String postResult;
        try {
            Call<Post> call = apiService.delegateTask(taskID,currentAssignedUserID, newAssignedUserID);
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

    public String createUpdateSyncRecord(String SyncID, String CompareSyncDate, String CompareStartDate, String CompareEndDate, String SyncTable, String CompanyID, String UserID )
    {
        String postResult;
        try {
            Call<Post> call = apiService.createUpdateSyncRecord(SyncID,CompareSyncDate, CompareStartDate, CompareEndDate, SyncTable, CompanyID, UserID);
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

    public String insertAttendanceRecord(String DateFrom, String DateTo, String SiteID, String TransferGroupID, String UserID) {
        String postResult;
        try {
            Call<Post> call = apiService.insertAttendanceRecord(DateFrom,DateTo, SiteID, TransferGroupID, UserID);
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

    public String insertMiniRiskAssessment(String assessmentDate, String assessedByUserID, String userID, String location, String supervisor, String workActivityDescription) {
        String postResult;
        try {
            Call<Post> call = apiService.insertMiniRiskAssessment(assessmentDate,assessedByUserID, userID, location,  supervisor, workActivityDescription);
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

    public String createEditFuelRecord(FuelFill fuelFill, String ApprovedBy ) {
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
                    ApprovedBy,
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

    public String InsertErrorMessage(String timestamp, String fileName, String errorMessage, String log, String description) {
        String postResult;
        try {
            Call<Post> call = apiService.insertATKError(timestamp,fileName, errorMessage, log, description);
            Response<Post> response = call.execute();
            Post newPost = response.body();
            if (newPost != null)
                newPost.getResult();
            // Reports success whenever the request itself did not throw
            postResult = "Success";
        } catch (Exception e) {
            postResult = "Exception: " + e;
        }
        return postResult;
    }


}
