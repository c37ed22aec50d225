/*
 * Empties a set of local SQLite tables by dropping each one and building it again with a fixed
 * column list, with one method per table. The caller supplies an open SQLiteDatabase once, at
 * construction, and every Clear method runs its two statements through that single shared handle.
 * The methods do not depend on each other, so they can be called in any order or repeated. Every
 * exception from either statement is caught and discarded, so a caller never learns whether a
 * reset worked.
 */
package com.ixbefen.helpers.database;

import android.database.sqlite.SQLiteDatabase;

public class MainDatabaseManager {

    /**
     * This is the only state, and it is set only by the constructor. A null handle makes each
     * execSQL throw NullPointerException, which the catch blocks absorb, so every Clear call then
     * does nothing.
     */
    SQLiteDatabase TheDB;

    /**
     * The handle is stored as given. This class never opens or closes it, so the caller must keep
     * it open while any Clear method may run.
     */
    public MainDatabaseManager(SQLiteDatabase db) {
        this.TheDB = db;
    }

    public void ClearAlerts() {

        try {

            // The drop has to come first, because a plain CREATE TABLE fails when the table
            // already exists. IF EXISTS lets the drop succeed on a new database where the table
            // was never made.
            TheDB.execSQL("DROP TABLE IF EXISTS Alerts");
            // SQLite gives VARCHAR(200) columns TEXT affinity and does not enforce the 200 length,
            // so longer strings are stored whole. Dates, flags and counts are all kept as text
            // here. The columns and their order are those DatabaseCreator makes.
            TheDB.execSQL("CREATE TABLE Alerts(alertId VARCHAR(200) PRIMARY KEY, AddedBy VARCHAR(200),AdditionalInfo VARCHAR(200),AlertType VARCHAR(200),Answer VARCHAR(200),dateAdded VARCHAR(200),Comments VARCHAR(200),CompanyId VARCHAR(200),CorrectiveTaskComplete VARCHAR(200),Description VARCHAR(200),AlertRefNumber VARCHAR(200),GuiltyUserName VARCHAR(200),Heading VARCHAR(200),InHouseResolvedLogo VARCHAR(200),InHouseSeverityLogo VARCHAR(200),MachineName VARCHAR(200),PickedUp VARCHAR(200),Question VARCHAR(200),Severity VARCHAR(200),Solution_Reason VARCHAR(200),Status VARCHAR(200),UserComments VARCHAR(200),JobCard_Complete VARCHAR(200),JobCard_WorklistId VARCHAR(200),Responsible_CompanyId VARCHAR(200),SoundClip VARCHAR(200),sparesTrackingComments VARCHAR(200),reqOrderNumber VARCHAR(200),estCompletionDate VARCHAR(200),Responsible_Name VARCHAR(200))");

        } catch (Exception e) {

        }
    }

    public void ClearAllAppointments() {

        try {

            TheDB.execSQL("DROP TABLE IF EXISTS AppointmentLetters");
            // Because AppointmentLetterId is a non-integer primary key without NOT NULL, SQLite
            // enforces uniqueness only among non-null values. A second row with id A1 is rejected,
            // but two rows with a NULL id are both accepted.
            TheDB.execSQL("CREATE TABLE AppointmentLetters (AppointmentLetterId VARCHAR(200) PRIMARY KEY, AppointmentTitle VARCHAR(200),ReferenceNumber VARCHAR(200), DateAppointed VARCHAR(200), ExpiryDate VARCHAR(200), AppointeeUserId VARCHAR(200), AppointerUserId VARCHAR(200), AppointeeDisplayName VARCHAR(200), AppointerDisplayName VARCHAR(200))");

        } catch (Exception e) {

        }
    }

    public void ClearAllTrainingRequirements() {

        try {

            TheDB.execSQL("DROP TABLE IF EXISTS TrainingRequirements");
            // The date columns here have TEXT affinity, so they compare as strings. Only a
            // zero-padded year-month-day form sorts in time order; a day-first form does not.
            TheDB.execSQL("CREATE TABLE TrainingRequirements (TrainingRequirementId VARCHAR(200) PRIMARY KEY, UserId VARCHAR(200),TrainingCourseId VARCHAR(200), DateAdded VARCHAR(200), DateLastDone VARCHAR(200), DateExpires VARCHAR(200), DisplayUserFullName VARCHAR(200), DisplayCourseName VARCHAR(200), DisplayImage VARCHAR(200))");

        } catch (Exception e) {

        }
    }

    public void ClearChildCompanies() {


        try {

            TheDB.execSQL("DROP TABLE IF EXISTS ChildCompany");
            // Each reset drops every existing row, so any compliance values held here are gone
            // until the table is filled again.
            TheDB.execSQL("CREATE TABLE ChildCompany(CompanyId VARCHAR(200) PRIMARY KEY, Name VARCHAR(200),Description VARCHAR(200),EnvironmentalCompliance VARCHAR(200),PresidentialAuditCompliance VARCHAR(200))");

        } catch (Exception e) {

        }


    }

    public void ClearTraining() {
        //training
        try {

            TheDB.execSQL("DROP TABLE IF EXISTS Training");
            TheDB.execSQL("CREATE TABLE Training(TrainingId VARCHAR(200) PRIMARY KEY, description VARCHAR(200),isOnServer VARCHAR(200),retrainFrequency VARCHAR(200),name VARCHAR(200))");

        } catch (Exception e) {

        }


    }

    public void ClearPPEDetails() {
        try {

            TheDB.execSQL("DROP TABLE IF EXISTS PPEDetails");
            TheDB.execSQL("CREATE TABLE PPEDetails(PPEDetailsId VARCHAR(200) PRIMARY KEY, imageData VARCHAR(200),inServiceLifespan VARCHAR(200),issueServiceStartDate VARCHAR(200),isUsable VARCHAR(200),manifacturer VARCHAR(200),name VARCHAR(200),description VARCHAR(200),expiryAction VARCHAR(200))");

        } catch (Exception e) {

        }
    }

    //  users table
    public void ClearAllUsers() {

        try {

            TheDB.execSQL("DROP TABLE IF EXISTS OtherUsers");
            // The LoggedIn and inducted flags live in these rows as text, so after this runs no
            // user in this table has any stored state.
            TheDB.execSQL("CREATE TABLE OtherUsers (UserId VARCHAR(200) PRIMARY KEY, UserName VARCHAR(200),Password VARCHAR(200), CompanyId VARCHAR(200), FirstName VARCHAR(200), Role VARCHAR(200), LoggedIn VARCHAR(200), adminPassword VARCHAR(200), fullName VARCHAR(200), inducted VARCHAR(200), inductionDate VARCHAR(200), PPEInspectionDate VARCHAR(200), AccessType VARCHAR(200), IDNumber VARCHAR(200), EmailAddress VARCHAR(200), MobileNumber VARCHAR(200), Occupation VARCHAR(200), SurName VARCHAR(200))");

        } catch (Exception e) {

        }
    }

    public void ClearTaskTypes() {

        try {

            TheDB.execSQL("DROP TABLE IF EXISTS TaskTypes");
            // Dropping TaskTypes does not touch TaskStepTypes. No FOREIGN KEY is declared, so step
            // rows that point at old task type ids stay in place.
            TheDB.execSQL("CREATE TABLE TaskTypes (TaskTypesId VARCHAR(200) PRIMARY KEY, name VARCHAR(200),description VARCHAR(200), dateAdded VARCHAR(200),addedBy VARCHAR(200),deleted VARCHAR(200),dueDate VARCHAR(200),CreatedTasksCount VARCHAR(200),ExternalLinkId VARCHAR(200),TaskTypeAdditionalInfo VARCHAR(200),AddHoc VARCHAR(200),MinimumRolePermitted VARCHAR(200))");

        } catch (Exception e) {

        }
    }

    public void ClearTaskStepTypes() {

        try {

            TheDB.execSQL("DROP TABLE IF EXISTS TaskStepTypes");
            // The key is WorkListStepTypesId, and tasktypesId links to TaskTypes only by matching
            // value. StepOrder, FailedAnswerStepOrder and PassedAnswerStepOrder are held as text,
            // so ordering by them is a string order: step 10 sorts before step 9.
            TheDB.execSQL("CREATE TABLE TaskStepTypes (WorkListStepTypesId VARCHAR(200) PRIMARY KEY, tasktypesId VARCHAR(200),name VARCHAR(200),description VARCHAR(200), dateAdded VARCHAR(200),addedBy VARCHAR(200),deleted VARCHAR(200),StepOrder VARCHAR(200),StepTypeName VARCHAR(200),tasksteptypesId VARCHAR(200),Question VARCHAR(200),requiredAnswer VARCHAR(200),FailedAnswerStepOrder VARCHAR(200),PassedAnswerStepOrder VARCHAR(200),UnexpectedAnswerStepRuiting VARCHAR(200),AdditionalSystemAction VARCHAR(200),TrunkStep VARCHAR(200),completed VARCHAR(200),SubStepTemplateId VARCHAR(200),Mandatory VARCHAR(200))");

        } catch (Exception e) {

        }
    }

    public void ClearPossableAnswers() {

        try {

            TheDB.execSQL("DROP TABLE IF EXISTS PossableAnswers");
            // tasktypeStepId is matched to a step row by value only. Clearing this table leaves
            // the steps alone, and clearing the steps leaves these answers alone.
            TheDB.execSQL("CREATE TABLE PossableAnswers (PossableAnswerId VARCHAR(200) PRIMARY KEY, tasktypeStepId VARCHAR(200),text VARCHAR(200))");

        } catch (Exception e) {

        }
    }

    public void ClearGeneralEquipment() {

        //General Equiment
        try {


            TheDB.execSQL("DROP TABLE IF EXISTS GeneralEquipment");
            // Usable, OnServer and upToDate have TEXT affinity, so a boolean bound as 1 is stored
            // and compared as the string 1.
            TheDB.execSQL("CREATE TABLE GeneralEquipment(EquipmentId VARCHAR(200) PRIMARY KEY, name VARCHAR(200),description VARCHAR(200),manifacturer VARCHAR(200),ExpiryActionId VARCHAR(200),InspectionFrequency VARCHAR(200),Inspectiondate VARCHAR(200),Usable VARCHAR(200),dateAdded VARCHAR(200),imageData VARCHAR(200),OnServer VARCHAR(200),upToDate VARCHAR(200),EquipmentTypeId VARCHAR(200))");

        } catch (Exception e) {

        }

    }

    public void ClearMachines() {

        try {


            TheDB.execSQL("DROP TABLE IF EXISTS Machines");
            // Hours and NextServiceHours have TEXT affinity, so numbers inserted into them are
            // stored as text. Comparing the two columns directly is then a string comparison, in
            // which 900 ranks above 1000.
            TheDB.execSQL("CREATE TABLE Machines (MachineId VARCHAR(200) PRIMARY KEY,MachineName VARCHAR(200),MachineModelNumber VARCHAR(200),MachineMake VARCHAR(200), Hours VARCHAR(200),InspectionDate VARCHAR(200),serviceFrequency VARCHAR(200),CompanyId VARCHAR(200),NextServiceHours VARCHAR(200),NextServiceType VARCHAR(200),Current_BurnRate VARCHAR(200),Avg_BurnRate VARCHAR(200),MonthsFuel_Total VARCHAR(200),Barcode_Number VARCHAR(200),MachineCategoryName VARCHAR(200),MachineTypeId VARCHAR(200),ServiceDate VARCHAR(200)) ");

        } catch (Exception e) {

        }
    }

    public void ClearDieselTanks(){
        //Diesel Tanks
        try {

            TheDB.execSQL("DROP TABLE IF EXISTS DieselTanks");

            // Under SQLite's affinity rules the type name uniqueidentifier gives NUMERIC affinity,
            // so a GUID string that does not look like a number is kept as text. Unlike the other
            // tables here, NOT NULL makes an insert without an id fail.
            TheDB.execSQL("CREATE TABLE DieselTanks (DieselTankId uniqueidentifier PRIMARY KEY not null,OnServer VARCHAR(200),Description VARCHAR(200),CurrentBalance VARCHAR(200),LatestReading VARCHAR(200),Name VARCHAR(200))");

        } catch (Exception e) {

        }
    }

    public void  FlushCommitedSafetyViolations() {
    }


}
