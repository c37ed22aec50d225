/*
 * Creates, resets and upgrades the app's local SQLite schema, in which each table has one text
 * primary key and almost every column is declared VARCHAR(200). createEntireDatabase wipes and
 * recreates five groups of tables in turn. The rebuild methods drop and recreate one table or a
 * small set, discarding their rows. updateDatabase adds tables and columns to an existing database
 * without dropping anything. The same CREATE statement is repeated across these paths, so a schema
 * change has to be copied to each of them, or fresh, rebuilt and upgraded databases will differ.
 */
package com.ixbefen.helpers.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * Has only static methods and no fields, so each call works solely on the SQLiteDatabase passed
 * in. That database must be open for writing, since every method issues DROP, CREATE or ALTER
 * statements; no method here opens, commits or ends a transaction.
 */
public class DatabaseCreator
{

	/**
	 * Runs the five group builders in a fixed order. None of the five catches exceptions, so the
	 * first SQLException stops the sequence and reaches the caller. Groups that finished before
	 * the failure stay rebuilt unless the caller rolls back an enclosing transaction. Every row in
	 * every table these groups touch is lost, because each group drops its tables before
	 * recreating them.
	 */
	public static void createEntireDatabase(SQLiteDatabase database)
	{
		// The groups share no table name: each drops only the tables it later creates. Reordering
		// these five calls therefore leaves the final schema unchanged; only the set of groups
		// already rebuilt when an exception stops the run would differ.
		createSystemDatabase(database);
		
		// Rebuilds the thirteen maintenance tables. Machines and AssetMovementLogs also have their
		// own rebuild methods.
		CreateMaintenanceDatabase(database);
		
		// Rebuilds the eleven safety and fault tables. Alerts is among them, so every fault row is
		// cleared here as well as in rebuildFaultTable.
		CreateSafetySystemDatabase(database);
		
		// Rebuilds the thirteen work list tables, including TaskTypes, TaskStepTypes and
		// PossableAnswers, which rebuildTaskTypesTables also resets on their own.
		CreateWorkListDatabase(database);

		// Runs last and touches only Production_Users, so a failure here leaves the other four
		// groups already rebuilt.
		CreateFarmingDatabase(database);
		
	}
	
	/**
	 * Empties the review queue by dropping it and recreating it with the same 18 columns that
	 * createSystemDatabase uses. The catch swallows every Exception, including the
	 * NullPointerException a null database causes, so the caller cannot tell whether the table now
	 * exists. If the DROP succeeds and the CREATE fails, the table stays absent until another path
	 * creates it.
	 */
	public static void rebuildTaskReviewQueue(SQLiteDatabase database)
	{
		try
		{
			// IF EXISTS lets the drop succeed even when the queue was never created, so this
			// method also works as a first-time create.
			database.execSQL("DROP TABLE IF EXISTS TaskReviewQueue");
	    	// VARCHAR(200) gives the column TEXT affinity in SQLite, and SQLite does not enforce
	    	// the length, so longer strings are stored whole. Flags and dates such as BeenReviewed
	    	// and DateReviewed are also kept as text.
	    	database.execSQL("CREATE TABLE TaskReviewQueue(" +
	    			"TaskReviewQueueId VARCHAR(200) PRIMARY KEY, " +
	    			"WorklistId VARCHAR(200)," +
	    			"TaskTypeId VARCHAR(200)," +
	    			"ExternalLinkId VARCHAR(200)," +
	    			"TaskReference VARCHAR(200)," +
	    			"UserId VARCHAR(200)," +
	    			"User_FullName VARCHAR(200)," +
	    			"CompanyId VARCHAR(200)," +
	    			"CompanyName VARCHAR(200)," +
	    			"TaskName VARCHAR(200)," +
	    			"TaskDescription VARCHAR(200)," +
	    			"MachineName VARCHAR(200)," +
	    			"RaisedFaults VARCHAR(200)," +
	    			"FaultDisplay VARCHAR(200)," +
	    			"Reviewed_UserId VARCHAR(200)," +
	    			"RequiredReview_UserId VARCHAR(200)," +
	    			"BeenReviewed  VARCHAR(200)," +
	    			"DateReviewed VARCHAR(200)" +
	    			")");
		}
		catch(Exception ex){}
	}
	
	/**
	 * Discards every asset movement row and recreates the table with 17 columns, the same list
	 * used by CreateMaintenanceDatabase and updateDatabase. As in the other try-wrapped rebuilds,
	 * any failure is swallowed and the caller gets no signal.
	 */
	public static void rebuildAssetMovementLog(SQLiteDatabase database)
	{
		//AssetMovementLogs
		try
		{
			// The drop is what empties the table. A CREATE TABLE on its own would fail here,
			// because the table normally still exists.
			database.execSQL("DROP TABLE IF EXISTS AssetMovementLogs");
	    	// In SQLite a non-INTEGER primary key is not implicitly NOT NULL. A row with a null
	    	// assetMovementLogID is therefore accepted, while a second row repeating a non-null ID
	    	// is rejected as a uniqueness violation.
	    	database.execSQL("CREATE TABLE AssetMovementLogs" +
	    			" (assetMovementLogID VARCHAR(200) PRIMARY KEY," +
	    			"machineID VARCHAR(200)," +
	    			"requestTaskID VARCHAR(200)," +
	    			"confirmationTaskID VARCHAR(200)," +
	    			"dateCreated VARCHAR(200)," +
	    			"dateModified VARCHAR(200)," +
	    			"dateRequested VARCHAR(200)," +
	    			"dateConfirmed VARCHAR(200)," +
	    			"requestedByID VARCHAR(200)," +
	    			"confirmedByID VARCHAR(200)," +
	    			"sourceCompanyID VARCHAR(200)," +
	    			"destinationCompanyID VARCHAR(200)," +
	    			"confirmed VARCHAR(200)," +
	    			"machineName VARCHAR(200)," +
	    			"sourceCompanyName VARCHAR(200)," +
	    			"destinationCompanyName VARCHAR(200)," +
	    			"deleted VARCHAR(200)" +
	    			")");
		}
		catch(Exception ex){}
	}
	
	/**
	 * Resets the three task template tables together: step templates, task types and possible
	 * answers. All three drops run before any create, and one catch covers them all. If, for
	 * example, the TaskTypes CREATE fails, PossableAnswers is never recreated and the caller is
	 * not told.
	 */
	public static void rebuildTaskTypesTables(SQLiteDatabase database)
	{
		//TaskStepTypes, //TaskTypes, PossableAnswers
		try
		{
			// No foreign keys are declared between these tables, so SQLite drops each one
			// regardless of what the others hold. The order of the three drops does not matter.
			database.execSQL("DROP TABLE IF EXISTS TaskStepTypes");
			database.execSQL("DROP TABLE IF EXISTS TaskTypes");
			database.execSQL("DROP TABLE IF EXISTS PossableAnswers");
			
			// The trailing numbers give each column's zero-based position, counting the key as 0.
			// A column inserted mid-list shifts every later number: one added before StepOrder
			// would move Mandatory from 19 to 20. The same 20-column list appears in
			// CreateWorkListDatabase.
			database.execSQL("CREATE TABLE TaskStepTypes (" +
	    			"WorkListStepTypesId VARCHAR(200) PRIMARY KEY," +	//0
	    			" tasktypesId VARCHAR(200)," +						//1
	    			"name VARCHAR(200)," +								//2
	    			"description VARCHAR(200)," +						//3
	    			" dateAdded VARCHAR(200)," +						//4
	    			"addedBy VARCHAR(200)," +							//5
	    			"deleted VARCHAR(200)," +							//6
	    			"StepOrder VARCHAR(200)," +							//7
	    			"StepTypeName VARCHAR(200)," +						//8
	    			"tasksteptypesId VARCHAR(200)," +					//9
	    			"Question VARCHAR(200)," +							//10
	    			"requiredAnswer VARCHAR(200)," +					//11
	    			"FailedAnswerStepOrder VARCHAR(200)," +				//12
	    			"PassedAnswerStepOrder VARCHAR(200)," +				//13
	    			"UnexpectedAnswerStepRuiting VARCHAR(200)," +		//14
	    			"AdditionalSystemAction VARCHAR(200)," +			//15
	    			"TrunkStep VARCHAR(200)," +							//16
	    			"completed VARCHAR(200)," +							//17
	    			"SubStepTemplateId VARCHAR(200)," +					//18
	    			"Mandatory VARCHAR(200)" +							//19
	    			")");
			// No REFERENCES clause links TaskTypesId to the tasktypesId column of TaskStepTypes.
			// SQLite keeps no check between them, and emptying one table leaves the other's rows
			// as they are.
			database.execSQL("CREATE TABLE TaskTypes (" +
	    			"TaskTypesId VARCHAR(200) PRIMARY KEY," +			//0
	    			" name VARCHAR(200)," +								//1
	    			"description VARCHAR(200)," +						//2
	    			" dateAdded VARCHAR(200)," + 						//3
	    			"addedBy VARCHAR(200)," +							//4
	    			"deleted VARCHAR(200)," +							//5 
	    			"dueDate VARCHAR(200)," +							//6
	    			"CreatedTasksCount VARCHAR(200)," +					//7
	    			"ExternalLinkId VARCHAR(200)," +					//8
	    			"TaskTypeAdditionalInfo VARCHAR(200)," +			//9
	    			"AddHoc VARCHAR(200)," +							//10
	    			"CategoryName VARCHAR(200)," +						//11
	    			"MinimumRolePermitted VARCHAR(200)" +				//12
	    			")");
			// Three columns, 0 to 2. tasktypeStepId is plain text with no declared link to
			// TaskStepTypes, so answers stay even if their step template row is gone.
			database.execSQL("CREATE TABLE PossableAnswers (" +
	    			"PossableAnswerId VARCHAR(200) PRIMARY KEY," +		//0
	    			" tasktypeStepId VARCHAR(200)," +					//1
	    			"text VARCHAR(200)" +								//2
	    			")");
		}
		catch(Exception ex){}
	}
	
	/**
	 * Rebuilds only Alerts. FaultComments and FaultHistory keep their rows while every alert is
	 * wiped. The 30-column list matches the one in CreateSafetySystemDatabase.
	 */
	public static void rebuildFaultTable(SQLiteDatabase database)
	{
		//Alerts
		try
		{
			database.execSQL("DROP TABLE IF EXISTS Alerts");
			// Positions run from alertId at 0 to Responsible_Name at 29, with
			// sparesTrackingComments, reqOrderNumber and estCompletionDate at 26 to 28. On an
			// older Alerts table, updateDatabase appends those three after the existing columns
			// instead, so their positions there can differ from these.
			database.execSQL("CREATE TABLE Alerts(" +

					"alertId VARCHAR(200) PRIMARY KEY, " +	//0
					"AddedBy VARCHAR(200)," +				//1
					"AdditionalInfo VARCHAR(200)," +		//2
					"AlertType VARCHAR(200)," +				//3

					"Answer VARCHAR(200)," +				//4
					"dateAdded VARCHAR(200)," +				//5
					"Comments VARCHAR(200)," +				//6 
					"CompanyId VARCHAR(200)," +				//7
					
					"CorrectiveTaskComplete VARCHAR(200)," +	//8
					"Description VARCHAR(200)," +				//9
					"AlertRefNumber VARCHAR(200)," +			//10 
					"GuiltyUserName VARCHAR(200)," +			//11
					
					"Heading VARCHAR(200)," +					//12
					"InHouseResolvedLogo VARCHAR(200)," +		//13
					"InHouseSeverityLogo VARCHAR(200)," +		//14 
					"MachineName VARCHAR(200)," +				//15
					
					"PickedUp VARCHAR(200)," +					//16
					"Question VARCHAR(200)," +					//17
					"Severity VARCHAR(200)," +					//18 
					"Solution_Reason VARCHAR(200)," +			//19
					
					"Status VARCHAR(200)," +					//20
					"UserComments VARCHAR(200)," +				//21
					"JobCard_Complete VARCHAR(200)," +			//22 
					"JobCard_WorklistId VARCHAR(200)," +		//23
					
					"Responsible_CompanyId VARCHAR(200)," +					//24
					"SoundClip VARCHAR(200)," +							//25
					"sparesTrackingComments VARCHAR(200)," +			//26 
					"reqOrderNumber VARCHAR(200)," +					//27
					
					"estCompletionDate VARCHAR(200)," +					//28
					"Responsible_Name VARCHAR(200)" +					//29
					")");
		}
		catch(Exception ex){}
	}
	
	/**
	 * Drops and recreates the six-column FaultComments table, losing every comment. Any exception,
	 * including one from a null database, is swallowed.
	 */
	public static void rebuildFaultCommentTable(SQLiteDatabase database)
	{
		try
		{
			//FaultComments
			database.execSQL("DROP TABLE IF EXISTS FaultComments");
	    	// FaultID is plain text with no declared link to Alerts. Clearing comments never
	    	// touches alerts, and clearing alerts leaves their comments in place.
	    	database.execSQL("CREATE TABLE FaultComments(" +
					"FaultCommentID VARCHAR(200) PRIMARY KEY," +
					" DateAdded VARCHAR(200)," +
					"Comment VARCHAR(200)," +
					"FaultID VARCHAR(200)," +
					"upToDate VARCHAR(200)," +
					"UserName VARCHAR(200)" +
					")");
		}
		catch(Exception ex){}
	}
	
	/**
	 * Recreates both Machines and MachineTaskTemplates, wiping machines and their task templates.
	 * Unlike most rebuild methods it has no try/catch. A failing statement therefore throws
	 * SQLException, or NullPointerException for a null database, to the caller, and the statements
	 * after it do not run.
	 */
	public static void rebuildMachineTable(SQLiteDatabase database)
	{
		//Machines
		database.execSQL("DROP TABLE IF EXISTS Machines");
		// 30 columns in fresh-install order, matching the copy in CreateMaintenanceDatabase.
		// updateDatabase adds many of these columns with ALTER TABLE, which SQLite appends at the
		// end. On an upgraded database, Color, for instance, can come after DriverOperator rather
		// than sitting at position 11.
		database.execSQL("CREATE TABLE Machines (" +
								"MachineId VARCHAR(200) PRIMARY KEY," +
								"MachineName VARCHAR(200)," +
								"MachineModelNumber VARCHAR(200)," +
								"MachineMake VARCHAR(200), " +
								"Hours VARCHAR(200)," +
								"InspectionDate VARCHAR(200)," +
								"serviceFrequency VARCHAR(200)," +
								"CompanyId VARCHAR(200)," +
								"NextServiceHours VARCHAR(200),"+
								"NextServiceType VARCHAR(200)," +
								"MachineTypeId VARCHAR(200)," +
								"Color VARCHAR(200)," +
								
								"Current_BurnRate VARCHAR(200)," +
								"Avg_BurnRate VARCHAR(200)," +
								"MonthsFuel_Total VARCHAR(200)," +
								"Barcode_Number VARCHAR(200)," +
								"Deleted VARCHAR(200)," +
								
								
								"VInNumber VARCHAR(200)," +
								"EngineNumber VARCHAR(200)," +
								"Description VARCHAR(200)," +
								"SerialNumber VARCHAR(200)," +
								"RegNumber VARCHAR(200),"+
								"LicenseNumber VARCHAR(200)," +
								"DateAquired VARCHAR(200)," +
								"LicenseExpiry VARCHAR(200)," +
								"DriverOperator VARCHAR(200)," +
								
								
								"hideMachine VARCHAR(200)," +
								"machineRequiresService VARCHAR(200)," +
								
								"MachineCategoryName VARCHAR(200)," +
								"ServiceDate VARCHAR(200)" +
						") ");
		// Templates are emptied together with machines. No foreign key or trigger would remove
		// them automatically.
		database.execSQL("DROP TABLE IF EXISTS MachineTaskTemplates");
		// Five columns. taskTypeName is stored next to taskTypeID, so renaming a task type does
		// not change rows already stored here. The same definition also appears in
		// CreateMaintenanceDatabase and updateDatabase.
		database.execSQL("CREATE TABLE MachineTaskTemplates (" +
				"machineTaskTemplateID VARCHAR(200) PRIMARY KEY," +
				"taskTypeID VARCHAR(200)," +
				"taskTypeName VARCHAR(200)," +
				"machineID VARCHAR(200)," +
				"machineTemplateType VARCHAR(200)" +
				")");
	}
	
	/**
	 * Drops and recreates OtherUsers with the same 18 columns as createSystemDatabase. There is no
	 * try/catch, so a SQL error or a null database reaches the caller. The User table is left
	 * untouched.
	 */
	public static void rebuildOtherUsers(SQLiteDatabase database)
	{
		//OtherUsers
		database.execSQL("DROP TABLE IF EXISTS OtherUsers");
    	// LoggedIn at 6 and AccessType at 12 have no counterpart in User, so the two user tables
    	// do not share column positions; fullName, for example, is 8 here but 6 in User.
    	database.execSQL("CREATE TABLE OtherUsers (" +
							"UserId VARCHAR(200) PRIMARY KEY," +
							" UserName VARCHAR(200)," +
							"Password VARCHAR(200)," +
							" CompanyId VARCHAR(200)," +
							" FirstName VARCHAR(200)," +
							" Role VARCHAR(200)," +
							" LoggedIn VARCHAR(200)," +
							" adminPassword VARCHAR(200)," +
							" fullName VARCHAR(200)," +
							" inducted VARCHAR(200)," +
							" inductionDate VARCHAR(200)," +
							" PPEInspectionDate VARCHAR(200)," +
							" AccessType VARCHAR(200)," +
							" IDNumber VARCHAR(200)," +
							" EmailAddress VARCHAR(200)," +
							" MobileNumber VARCHAR(200)," +
							" Occupation VARCHAR(200)," +
							" SurName VARCHAR(200)" +
							")");
	}
	
	//Main Tables
	public static void createSystemDatabase(SQLiteDatabase database)
	{
		
		//drop and rebuild all tables - begin
		database.execSQL("DROP TABLE IF EXISTS User");
		// There are seventeen drops and seventeen creates in this method, and every dropped name
		// is recreated below. All drops run first, so if a later CREATE throws, the tables not yet
		// recreated are simply absent.
		database.execSQL("DROP TABLE IF EXISTS UserSettings");
		database.execSQL("DROP TABLE IF EXISTS OtherUsers");
		database.execSQL("DROP TABLE IF EXISTS ExternalUsers");
		
		database.execSQL("DROP TABLE IF EXISTS ChildCompany");
		
		database.execSQL("DROP TABLE IF EXISTS TaskLog");
		
		database.execSQL("DROP TABLE IF EXISTS SystemStats");
		
		// This is the same table that rebuildTaskReviewQueue resets on its own, so the column list
		// below has to stay identical to that method's.
		database.execSQL("DROP TABLE IF EXISTS TaskReviewQueue");
		
		database.execSQL("DROP TABLE IF EXISTS Block_Production");
		database.execSQL("DROP TABLE IF EXISTS ButtonClicks");
		
		database.execSQL("DROP TABLE IF EXISTS HSEDocument");
		database.execSQL("DROP TABLE IF EXISTS HSEDocumentRevision");
		
		database.execSQL("DROP TABLE IF EXISTS ATKFolder");
		
		database.execSQL("DROP TABLE IF EXISTS Customers");
		database.execSQL("DROP TABLE IF EXISTS CustomerSites");
		
		database.execSQL("DROP TABLE IF EXISTS ATKSystemInfo");
		
		database.execSQL("DROP TABLE IF EXISTS SyncRegisters");
		
		// Four columns. updateDatabase creates the same table on databases that lack it, so a
		// change here needs the matching change there. The start and end times are text, so
		// comparing them in SQL orders by characters, not by time, unless every value uses one
		// fixed sortable format.
		database.execSQL("CREATE TABLE SyncRegisters (" +
	    			"SyncRegisterID VARCHAR(200) PRIMARY KEY," +
	    			" SyncTypeName VARCHAR(200)," +
	    			"LastSyncStart VARCHAR(200)," +
	    			"LastSyncEnd VARCHAR(200)" +
	    			")");
		
		
		// SQLite matches column names without regard to case, so DEscription can also be queried
		// as description. Deleted rows are flagged in the deleted column rather than removed by
		// anything in this class.
		database.execSQL("CREATE TABLE Customers (" +
		    			"CustomerId VARCHAR(200) PRIMARY KEY," +
		    			" Name VARCHAR(200)," +
		    			"DEscription VARCHAR(200)," +
		    			"ContactNumber VARCHAR(200)," +
		    			"EmailAddresss VARCHAR(200)," +
		    			"DateAdded VARCHAR(200)," +
		    			"deleted VARCHAR(200)," +
		    			"OLDCompanyId VARCHAR(200)," +
		    			"Address VARCHAR(200)," +
		    			"Country VARCHAR(200)" +
		    			")");
		
		// Five columns, identical to the copy that updateDatabase creates when the table is
		// missing.
		database.execSQL("CREATE TABLE ATKSystemInfo (" +
    			"ATKSystemInfoId VARCHAR(200) PRIMARY KEY," +
    			" LastSync VARCHAR(200)," +
    			"LastSyncType VARCHAR(200)," +
    			"LastSyncStart VARCHAR(200)," +
    			"LastSyncEnd VARCHAR(200)" +
    			")");
		
		// ATKFolderId is declared uniqueidentifier. That type name contains none of INT, CHAR,
		// CLOB, TEXT, BLOB, REAL, FLOA or DOUB, so SQLite gives the column NUMERIC affinity, and a
		// value that looks like a number is stored as a number. VARCHAR(60) on ATKFolderName
		// limits nothing, since SQLite ignores declared lengths.
		database.execSQL("CREATE TABLE HSEDocument (" +
    			"HSEDocumentId VARCHAR(200) PRIMARY KEY," +
    			" DocumentName VARCHAR(200)," +
    			"DocumentDescription VARCHAR(200)," +
    			"LatestRevisionNumber VARCHAR(200)," +
    			"ReferenceNumber VARCHAR(200)," +
    			"SerialNumber VARCHAR(200)," +
    			"ATKFolderId uniqueidentifier," +
    			"ATKFolderName VARCHAR(60)," +
    			"LastReviewed VARCHAR(200)," +
    			"NextReviewed VARCHAR(200)," +
    			"ReviewTemplateId VARCHAR(200)," +
    			"Review_UserId VARCHAR(200)," +
    			"Review_Name VARCHAR(200)," +
    			"ReviewFrequency VARCHAR(200)," +
    			"ReviewInterval VARCHAR(200)," +
    			"CompanyId VARCHAR(200)," +
    			"AddedBy VARCHAR(200)," +
    			"EditedBy VARCHAR(200)," +
    			"DateAdded VARCHAR(200)," +
    			"DateEdited VARCHAR(200)," +
    			"deleted VARCHAR(200)" +
    			")");
		
		// HSEDocumentId ties each revision to a document by value only. With no REFERENCES clause,
		// revisions remain even if their document row is removed. LatestRevisionNumber in
		// HSEDocument is not kept in step with these rows by the schema.
		database.execSQL("CREATE TABLE HSEDocumentRevision (" +
    			"HSEDocumentRevisionId VARCHAR(200) PRIMARY KEY," +
    			" HSEDocumentId VARCHAR(200)," +
    			"DocumentName VARCHAR(200)," +
    			"RevisionNumber VARCHAR(200)," +
    			"ReferenceNumber VARCHAR(200)," +
    			"CompanyId VARCHAR(200)," +
    			"DateAdded VARCHAR(200)," +
    			"DateEdited VARCHAR(200)," +
    			"deleted VARCHAR(200)," +
    			"FilePath VARCHAR(200)," +
    			"FileName VARCHAR(200)," +
    			"FileSize VARCHAR(200)," +
    			"FileType VARCHAR(200)," +
    			"AddedBy VARCHAR(200)," +
    			"EditedBy VARCHAR(200)," +
    			"ServerName VARCHAR(200)" +
    			")");
		
		// Parent_ATKFolderId is plain text with no constraint, so any value, including a folder's
		// own ID, is accepted. The three _Count columns are text, so ORDER BY Document_Count puts
		// '10' before '9' unless the value is cast to a number.
		database.execSQL("CREATE TABLE ATKFolder (" +
    			"ATKFolderId VARCHAR(200) PRIMARY KEY," +
    			" CompanyId VARCHAR(200)," +
    			"AddedBy VARCHAR(200)," +
    			"EditedBy VARCHAR(200)," +
    			"DateAdded VARCHAR(200)," +
    			"DateEdited VARCHAR(200)," +
    			"ATK_FileName VARCHAR(200)," +
    			"ATK_FileDescription VARCHAR(200)," +
    			"deleted VARCHAR(200)," +
    			"ImageIcon VARCHAR(200)," +
    			"BackgroundColor VARCHAR(200)," +
    			"Document_Count VARCHAR(200)," +
    			"SubCatagory_Count VARCHAR(200)," +
    			"Tasks_Count VARCHAR(200)," +
    			"Parent_ATKFolderId VARCHAR(200)" +
    			")");
		
		
		// 13 columns, 0 to 12. SyncedToServer at 12 is last, so a new column added after it keeps
		// every existing position.
		database.execSQL("CREATE TABLE ButtonClicks(" +
				"ButtonClickId VARCHAR(200) PRIMARY KEY," +	//0
				" Val_UpDown VARCHAR(200)," +				//1
				"CompanyId VARCHAR(200)," +					//2
				"UserId VARCHAR(200)," +					//3
				"FullName VARCHAR(200)," +					//4
				"TeamName VARCHAR(200)," +					//5
				"Occupation VARCHAR(200)," +				//6
				"BlockName VARCHAR(200)," +					//7
				"ShortDate VARCHAR(200)," +					//8
				"LongDate VARCHAR(200)," +					//9
				"AdditionalValue VARCHAR(200)," +			//10
				"AdditionalValue_2 VARCHAR(200)," +			//11
				"SyncedToServer VARCHAR(200)" +				//12
				")");
		 
		// Seven columns, 0 to 6, keyed by Block_ProductionId. UserId and CompanyId are not unique
		// here, so one user can have any number of production rows.
		database.execSQL("CREATE TABLE Block_Production(" +
				"Block_ProductionId VARCHAR(200) PRIMARY KEY," +	//0
				" UserId VARCHAR(200)," +							//1
				"CompanyId VARCHAR(200)," +							//2
				"ProductionDate VARCHAR(200)," +					//3
				"Occupation VARCHAR(200)," +						//4
				"TeamName VARCHAR(200)," +							//5
				"ProductionData VARCHAR(200)" +						//6
				")");
		
		 // CustomerName is stored by name rather than by CustomerId, so a site is matched to a
		 // customer only through the text of the name.
		 database.execSQL("CREATE TABLE CustomerSites(" +
				"CustomerSiteId VARCHAR(200) PRIMARY KEY," +	//0
				" CustomerName VARCHAR(200)," +				//1
				"SiteName VARCHAR(200)," +					//2
				"SectionName VARCHAR(200)" +				//3
				")");
		 
		// This has to stay identical to the copy in rebuildTaskReviewQueue, or the table's shape
		// will depend on which method last built it.
		database.execSQL("CREATE TABLE TaskReviewQueue(" +
    			"TaskReviewQueueId VARCHAR(200) PRIMARY KEY, " +
    			"WorklistId VARCHAR(200)," +
    			"TaskTypeId VARCHAR(200)," +
    			"ExternalLinkId VARCHAR(200)," +
    			"TaskReference VARCHAR(200)," +
    			"UserId VARCHAR(200)," +
    			"User_FullName VARCHAR(200)," +
    			"CompanyId VARCHAR(200)," +
    			"CompanyName VARCHAR(200)," +
    			"TaskName VARCHAR(200)," +
    			"TaskDescription VARCHAR(200)," +
    			"MachineName VARCHAR(200)," +
    			"RaisedFaults VARCHAR(200)," +
    			"FaultDisplay VARCHAR(200)," +
    			"Reviewed_UserId VARCHAR(200)," +
    			"RequiredReview_UserId VARCHAR(200)," +
    			"BeenReviewed  VARCHAR(200)," +
    			"DateReviewed VARCHAR(200)" +
    			")");
		
		// Totals and counts are text columns. SQL arithmetic on them relies on SQLite converting
		// the text to numbers, and sorting them orders by characters.
		database.execSQL("CREATE TABLE SystemStats(" +
    			"SystemStatsId VARCHAR(200) PRIMARY KEY," +
    			" CompanyId VARCHAR(200)," +
    			"CompanyName VARCHAR(200)," +
    			"UserId VARCHAR(200)," +
    			"TotalTasks VARCHAR(200)," +
    			"TotalHSE VARCHAR(200)," +
    			"TotalDiesel VARCHAR(200)," +
    			"TotalPaperSaved VARCHAR(200)," +
    			"TotalRandSaved VARCHAR(200)," +
    			"TotalTreesSaved VARCHAR(200)," +
    			"FirstTaskDate VARCHAR(200)," +
    			"YearsWithATK VARCHAR(200)," +
    			"MonthsWithATK VARCHAR(200)," +
    			"TotalUsersTasks VARCHAR(200)" +
    			")");
		
		// Two work list ID columns, MobileWorkListId and ServerWorkListId, sit side by side, so
		// one log row can carry both. YearValue and MonthValue are stored separately from
		// StartDate rather than derived from it.
		database.execSQL("CREATE TABLE TaskLog(" +
    			"TaskLogId VARCHAR(200) PRIMARY KEY," +
    			" MobileWorkListId VARCHAR(200)," +
    			"ServerWorkListId VARCHAR(200)," +
    			"TaskTypeId VARCHAR(200)," +
    			"TaskTypName VARCHAR(200)," +
    			"TaskName VARCHAR(200)," +
    			"AdditionalInfoA VARCHAR(200)," +
    			"AdditionalInfoB VARCHAR(200)," +
    			"AdditionalInfoC VARCHAR(200)," +
    			"AdditionalInfoD VARCHAR(200)," +
    			"StartDate VARCHAR(200)," +
    			"EndDate VARCHAR(200)," +
    			"YearValue VARCHAR(200)," +
    			"MonthValue VARCHAR(200)," +
    			"OnServer VARCHAR(200)," +
    			"StepCount VARCHAR(200)" +
    			")");
		
		// Keyed by CompanyId, so each company appears at most once. The other tables hold
		// CompanyId as plain text with no declared link back here.
		database.execSQL("CREATE TABLE ChildCompany(" +
    			"CompanyId VARCHAR(200) PRIMARY KEY," +
    			" Name VARCHAR(200)," +
    			"Description VARCHAR(200)," +
    			"EnvironmentalCompliance VARCHAR(200)," +
    			"PresidentialAuditCompliance VARCHAR(200)" +
    			")");
		// Three columns. Selected is text, so its on and off values are whatever strings the
		// writer stores.
		database.execSQL("CREATE TABLE UserSettings (" +
    			"UserSettingId VARCHAR(200) PRIMARY KEY," +
    			" SettingName VARCHAR(200)," +
    			" Selected VARCHAR(200)" +
    			")");
		// 20 columns, 0 to 19. From position 6 on, the layout differs from OtherUsers: fullName is
		// 6 here and 8 there, and enabled at 10 has no match in OtherUsers.
		database.execSQL("CREATE TABLE User (" +
				"UserId VARCHAR(200) PRIMARY KEY," +			//0
				" UserName VARCHAR(200)," +						//1
				"Password VARCHAR(200)," +						//2
				" CompanyId VARCHAR(200)," +					//3
				" FirstName VARCHAR(200)," +					//4
				" Role VARCHAR(200)," +							//5
				" fullName VARCHAR(200)," +						//6
				" adminPassword VARCHAR(200)," +				//7
				" inducted VARCHAR(200)," +						//8
				" inductionDate VARCHAR(200)," +				//9
				" enabled VARCHAR(200)," +						//10
				" PPEInspectionDate VARCHAR(200)," + 			//11
				" EmailAddress VARCHAR(200)," +					//12
				" SyncAllTaskTypes VARCHAR(200)," + 			//13
				" WebServiceURL VARCHAR(200)," + 				//14
				" Occupation VARCHAR(200)," +					//15
				" Country VARCHAR(200)," +						//16
				
				" MobileDashboardType VARCHAR(200)," +					//17
				" CameraQuality VARCHAR(200)," +				//18
				" SurName VARCHAR(200)" +						//19
				")");
		// This has to match rebuildOtherUsers column for column, since either method may be the
		// one that last built the table.
		database.execSQL("CREATE TABLE OtherUsers (" +
				"UserId VARCHAR(200) PRIMARY KEY," +			//0
				" UserName VARCHAR(200)," +						//1
				"Password VARCHAR(200)," +						//2
				" CompanyId VARCHAR(200)," +					//3
				" FirstName VARCHAR(200)," +					//4
				" Role VARCHAR(200)," +							//5
				" LoggedIn VARCHAR(200)," +						//6
				" adminPassword VARCHAR(200)," +				//7
				" fullName VARCHAR(200)," +						//8
				" inducted VARCHAR(200)," +						//9
				" inductionDate VARCHAR(200)," +				//10
				" PPEInspectionDate VARCHAR(200)," + 			//11
				" AccessType VARCHAR(200)," +					//12				
				" IDNumber VARCHAR(200)," +						//13
				" EmailAddress VARCHAR(200)," +					//14
				" MobileNumber VARCHAR(200)," +					//15
				" Occupation VARCHAR(200)," +					//16
				" SurName VARCHAR(200)" +						//17
				")");
		// Six columns. Unlike the other two user tables, it has no password, role or CompanyId;
		// the company is held only as companyName text.
		database.execSQL("CREATE TABLE ExternalUsers (" +
    			"ExternalUserId VARCHAR(200) PRIMARY KEY," +
    			" name VARCHAR(200)," +
    			"description VARCHAR(200)," +
    			" inducted VARCHAR(200)," +
    			" inductionDate VARCHAR(200)," +
    			" companyName VARCHAR(200)" +
    			")");
		
	}
	
	/**
	 * Drops and recreates Production_Users with 21 columns, numbered 0 to 20. There is no
	 * try/catch, so any SQL error reaches the caller.
	 */
	public static void CreateFarmingDatabase(SQLiteDatabase database)
	{
		database.execSQL("DROP TABLE IF EXISTS Production_Users");
		// Production_UserId is the key, not UserId, so one UserId may appear on any number of
		// rows. SupervisorUserId at 17 is plain text with no declared link to a user table.
		database.execSQL("CREATE TABLE Production_Users " +
				"(Production_UserId VARCHAR(200) PRIMARY KEY," +		//0
				" UserId VARCHAR(200)," +							//1
				"CompanyId VARCHAR(200)," +							//2
				" FirstName VARCHAR(200)," +						//3
				" Role VARCHAR(200)," +								//4
				" fullName VARCHAR(200)," +							//5
				" ProductionDate VARCHAR(200)," +					//6
				" IDNumber VARCHAR(200)," +							//7 
				" EmailAddress VARCHAR(200)," +						//8
				" MobileNumber VARCHAR(200)," +						//9
				" FilterName VARCHAR(200)," +						//10
				" Crates VARCHAR(200)," +							//11
				" Position VARCHAR(200)," +							//12
				" ButtonColor VARCHAR(200)," +						//13 
				
				" SiteName VARCHAR(200)," +							//14
				" StaffNumber VARCHAR(200)," +						//15
				" SyncedBack VARCHAR(200)," +						//16
				" SupervisorUserId VARCHAR(200)," +					//17
				
				
				" Occupation VARCHAR(200)," +						//18
				" TeamName VARCHAR(200)," +							//19
				
				" SurName VARCHAR(200)" +							//20
				")");
	}
	
	/**
	 * Drops thirteen maintenance tables and recreates exactly those thirteen, covering machines,
	 * equipment, vehicles, fuel, sites, assets and wear check records. All drops run first and
	 * nothing is caught, so if a CREATE throws, the tables after it stay missing and the error
	 * reaches the caller.
	 */
	public static void CreateMaintenanceDatabase(SQLiteDatabase database)
	{
		//drop and rebuild all tables - begin
		database.execSQL("DROP TABLE IF EXISTS Machines");
		database.execSQL("DROP TABLE IF EXISTS GeneralEquipment");
		
		database.execSQL("DROP TABLE IF EXISTS DieselFillRecords");
		database.execSQL("DROP TABLE IF EXISTS DieselTanks");
	
		
		database.execSQL("DROP TABLE IF EXISTS Vehicles");
		database.execSQL("DROP TABLE IF EXISTS EaziAssets");
		
		database.execSQL("DROP TABLE IF EXISTS Machine_PartReplacement");
		
		database.execSQL("DROP TABLE IF EXISTS DieselFillRecordHistory");
		
		database.execSQL("DROP TABLE IF EXISTS SiteLocations");
		database.execSQL("DROP TABLE IF EXISTS FuelAtivities");
		
		database.execSQL("DROP TABLE IF EXISTS AssetMovementLogs");
		
		database.execSQL("DROP TABLE IF EXISTS MachineTaskTemplates");
		database.execSQL("DROP TABLE IF EXISTS WearCheckRecords");
		
		// The L_ labels start at L_1 for the key, one more than a zero-based position:
		// sampleComplete, labelled L_26, is column 25 of 26. updateDatabase holds an identical
		// copy for databases that lack the table.
		database.execSQL("CREATE TABLE WearCheckRecords " +
				"(" +							//L_0
				"wearCheckRecordID VARCHAR(200) PRIMARY KEY," +	//L_1
				"sampleNumber VARCHAR(200)," +//L_2
				"machineID VARCHAR(200)," +//L_3
				"dateCreated VARCHAR(200)," +//L_4
				"componentName VARCHAR(200)," +//L_5
				

				"componentMakeModel VARCHAR(200)," +//L_6
				"severity VARCHAR(200)," +//L_7
				"fluidMake VARCHAR(200)," +//L_8
				"smr VARCHAR(200)," +//L_9
				"jobNr VARCHAR(200)," +//L_10
				
				"recieved VARCHAR(200)," +//L_11
				"sampleTaken VARCHAR(200)," +//L_12
				"fluidDrained VARCHAR(200)," +//L_13
				"filterChanged VARCHAR(200)," +//L_14
				"diagnosis VARCHAR(200)," +//L_15
				

				"feedback VARCHAR(200)," +//L_16
				"componentDescription VARCHAR(200)," +//L_17
				"componementMakeDescrption VARCHAR(200)," +//L_18
				"fluidMakeDescription VARCHAR(200)," +//L_19
				"equipmenT_INACTIVEMARK VARCHAR(200)," +//L_20
				
				"repeatProblem VARCHAR(200)," +//L_21
				"problemCategory VARCHAR(200)," +//L_22
				"componentTestClass VARCHAR(200)," +//L_23
				"reportGroup VARCHAR(200)," +//L_24
				"fuelType VARCHAR(200)," +//L_25
				
				"sampleComplete VARCHAR(200)" +//L_26
				")");
		
		// A third copy of this definition, alongside rebuildMachineTable and updateDatabase; all
		// three have to agree.
		database.execSQL("CREATE TABLE MachineTaskTemplates (" +
				"machineTaskTemplateID VARCHAR(200) PRIMARY KEY," +
				"taskTypeID VARCHAR(200)," +
				"taskTypeName VARCHAR(200)," +
				"machineID VARCHAR(200)," +
				"machineTemplateType VARCHAR(200)" +
				")");
		
		// Matches rebuildAssetMovementLog and updateDatabase. machineName and the two company
		// names sit at 13 to 15 here, while updateDatabase's ALTER statements add them at the end
		// of a table that lacked them.
		database.execSQL("CREATE TABLE AssetMovementLogs" +
				" (assetMovementLogID VARCHAR(200) PRIMARY KEY," +
				"machineID VARCHAR(200)," +
				"requestTaskID VARCHAR(200)," +
				"confirmationTaskID VARCHAR(200)," +
				"dateCreated VARCHAR(200)," +
				"dateModified VARCHAR(200)," +
				"dateRequested VARCHAR(200)," +
				"dateConfirmed VARCHAR(200)," +
				"requestedByID VARCHAR(200)," +
				"confirmedByID VARCHAR(200)," +
				"sourceCompanyID VARCHAR(200)," +
				"destinationCompanyID VARCHAR(200)," +
				"confirmed VARCHAR(200)," +
				"machineName VARCHAR(200)," +
				"sourceCompanyName VARCHAR(200)," +
				"destinationCompanyName VARCHAR(200)," +
				"deleted VARCHAR(200)" +
				")");
		
		// Ten columns, 0 to 9. It holds the same columns as SiteLocations but in a different
		// order: TaxRebate is 3 here and 8 there, and AdditionalInfo is 9 here and 7 there. One
		// set of positions cannot read both tables.
		database.execSQL("CREATE TABLE FuelAtivities " +
				"(FuelActivityID VARCHAR(200) PRIMARY KEY," +		//0
				"Name VARCHAR(200)," +							//1
				"Description VARCHAR(200)," +							//2
				"TaxRebate VARCHAR(200)," +							//3
				
				"DateCreated VARCHAR(200)," +					//4
				"DateModified VARCHAR(200)," +							//5
				"Deleted VARCHAR(200)," +					//6
				"CompanyID VARCHAR(200)," +							//7
				
				"TaxCode VARCHAR(200)," +							//8
				"AdditionalInfo VARCHAR(200)" +							//9
				")");
		
		// Ten columns, 0 to 9. updateDatabase creates this table in the same try block as
		// FuelAtivities.
		database.execSQL("CREATE TABLE SiteLocations " +
				"(SiteLocationID VARCHAR(200) PRIMARY KEY," +		//0
				"Name VARCHAR(200)," +							//1
				"Description VARCHAR(200)," +							//2
				"DateCreated VARCHAR(200)," +							//3
				
				"DateModified VARCHAR(200)," +					//4
				"Deleted VARCHAR(200)," +							//5
				"CompanyID VARCHAR(200)," +					//6
				"AdditionalInfo VARCHAR(200)," +							//7
				
				"TaxRebate VARCHAR(200)," +							//8
				"TaxCode VARCHAR(200)" + 							//9
				") ");
		
		// 18 columns, 0 to 17. MachineName and MachineHours are stored beside MachineId, so later
		// changes to the machine row do not alter them.
		database.execSQL("CREATE TABLE Machine_PartReplacement " +
				"(Machine_PartReplacementId VARCHAR(200) PRIMARY KEY," +		//0
				"PartNumber VARCHAR(200)," +							//1
				"PartName VARCHAR(200)," +								//2
				"PartCategory VARCHAR(200)," +							//3
				"PartCode VARCHAR(200)," +							//4
				"PartManufacturer VARCHAR(200)," +							//5
				"PartDescription VARCHAR(200)," +							//6
				"AdditionalInformation VARCHAR(200)," +					//7
				"ExternalLink_A VARCHAR(200)," +							//8
				"ExternalLink_B VARCHAR(200)," +							//9
				
				"SerialNumber VARCHAR(200)," +							//10
				"CompanyId VARCHAR(200)," +							//11
				"UserId VARCHAR(200)," +							//12
				"DateAdded VARCHAR(200)," +							//13
				
				"MachineId VARCHAR(200)," +							//14
				"MachineName VARCHAR(200)," +							//15
				"MachineHours VARCHAR(200)," +							//16
				"deleted VARCHAR(200)" + 							//17
				") ");
		
		
		//Vehicles
		database.execSQL("CREATE TABLE Vehicles " +
				"(Eazi_VehicleId VARCHAR(200) PRIMARY KEY," +		//0
				"Registration VARCHAR(200)," +							//1
				"DriverName VARCHAR(200)," +							//2
				"Driver_UserId VARCHAR(200)," +							//3
				
				" Branch_Company_Name VARCHAR(200)," +					//4
				" LatestKMReading VARCHAR(200)," +							//5
				" DisplayName VARCHAR(200)," +					//6
				" Filter_Type VARCHAR(200)," +							//7
				
				" LastService VARCHAR(200)," +							//8
				" NextService VARCHAR(200)," +							//9
				" NextServiceKm VARCHAR(200)," +							//10
				" LastServiceKm VARCHAR(200)," +							//11
				" CompanyId VARCHAR(200)" +							//12
				") ");
		
		//Machines
		database.execSQL("CREATE TABLE Machines (" +
								"MachineId VARCHAR(200) PRIMARY KEY," +
								"MachineName VARCHAR(200)," +
								"MachineModelNumber VARCHAR(200)," +
								"MachineMake VARCHAR(200), " +
								"Hours VARCHAR(200)," +
								"InspectionDate VARCHAR(200)," +
								"serviceFrequency VARCHAR(200)," +
								"CompanyId VARCHAR(200)," +
								"NextServiceHours VARCHAR(200),"+
								"NextServiceType VARCHAR(200)," +
								"MachineTypeId VARCHAR(200)," +
								"Color VARCHAR(200)," +
								
								"Current_BurnRate VARCHAR(200)," +
								"Avg_BurnRate VARCHAR(200)," +
								"MonthsFuel_Total VARCHAR(200)," +
								"Barcode_Number VARCHAR(200)," +
								"Deleted VARCHAR(200)," +
								
								
								"VInNumber VARCHAR(200)," +
								"EngineNumber VARCHAR(200)," +
								"Description VARCHAR(200)," +
								"SerialNumber VARCHAR(200)," +
								"RegNumber VARCHAR(200),"+
								"LicenseNumber VARCHAR(200)," +
								"DateAquired VARCHAR(200)," +
								"LicenseExpiry VARCHAR(200)," +
								"DriverOperator VARCHAR(200)," +
								
								
								"hideMachine VARCHAR(200)," +
								"machineRequiresService VARCHAR(200)," +
								
								"MachineCategoryName VARCHAR(200)," +
								"ServiceDate VARCHAR(200)" +
						") ");
		// 13 columns, 0 to 12. imageData is a VARCHAR column like the rest; SQLite does not cap
		// its length.
		database.execSQL("CREATE TABLE GeneralEquipment" +
    			"(EquipmentId VARCHAR(200) PRIMARY KEY," +		//0
    			" name VARCHAR(200)," +							//1
    			"description VARCHAR(200)," +							//2
    			"manifacturer VARCHAR(200)," +							//3
    			
    			"ExpiryActionId VARCHAR(200)," +				//4
    			"InspectionFrequency VARCHAR(200)," +					//5
    			"Inspectiondate VARCHAR(200)," +							//6
    			"Usable VARCHAR(200)," +								//7
    			
    			"dateAdded VARCHAR(200)," +									//8
    			"imageData VARCHAR(200)," +							//9
    			"OnServer VARCHAR(200)," +					//10
    			"upToDate VARCHAR(200)," +							//11
    			
    			"EquipmentTypeId VARCHAR(200)" +							//12
    			")");
		
		
    	// Unlike the VARCHAR keys elsewhere, this key is declared NOT NULL, so a row without an ID
    	// is rejected. Its uniqueidentifier type name gives it NUMERIC affinity. There are 15
    	// columns, 0 to 14, with AttendantSignature last.
    	database.execSQL("CREATE TABLE DieselFillRecords " +
    			"(DieselFillRecordId uniqueidentifier PRIMARY KEY not null," +		//0
    			"OnServer VARCHAR(200)," +											//1
    			"MachineId VARCHAR(200)," +											//2
    			"OpenReading VARCHAR(200)," +										//3
    			"CloseReading VARCHAR(200)," +										//4
    			"FillDate VARCHAR(200)," +											//5
    			"SourceTank VARCHAR(200)," +										//6
    			"Activity VARCHAR(200)," +											//7
    			"Location VARCHAR(200)," +											//8
    			"Hours VARCHAR(200)," +												//9
    			"DestinationName VARCHAR(200)," +									//10
    			"SourceName VARCHAR(200)," +										//11
    			"AdditionalInfo VARCHAR(200)," +									//12
    			"FuelFillType VARCHAR(200)," +										//13
    			"AttendantSignature VARCHAR(200)" +									//14
    			")");
    	// Uses the same NOT NULL uniqueidentifier key as DieselFillRecords. CurrentBalance and
    	// LatestReading are text, so any balance arithmetic in SQL relies on SQLite converting
    	// them.
    	database.execSQL("CREATE TABLE DieselTanks " +
    			"(DieselTankId uniqueidentifier PRIMARY KEY not null," +	//0
    			"OnServer VARCHAR(200)," +										//1
    			"Description VARCHAR(200)," +									//2
    			"CurrentBalance VARCHAR(200)," +								//3
    			"LatestReading VARCHAR(200)," +									//4
    			"Name VARCHAR(200)" +											//5
    			")");
    	
    	// Shares its key name with DieselFillRecords but stores Litres and ConsumptionRate instead
    	// of raw readings.
    	// The older asset list (MaintenanceDatabaseManager.Get_EaziAssets), one column per
    	// EaziAsset field.
    	database.execSQL("CREATE TABLE EaziAssets " +
    			"(MachineId VARCHAR(200) PRIMARY KEY," +
    			"AssetNumber VARCHAR(200),OldAssetNumber VARCHAR(200),MachineTypeDescription VARCHAR(200)," +
    			"MachineStatus VARCHAR(200),StatusImage VARCHAR(200),RentalOrderNumber VARCHAR(200)," +
    			"LoadTestDate VARCHAR(200),LastEngineDate VARCHAR(200),LastEngineHours VARCHAR(200)," +
    			"NextEngineHours VARCHAR(200),NextEngineDate VARCHAR(200),LastHydraulicDate VARCHAR(200)," +
    			"LastHydraulicHours VARCHAR(200),NextHydraulicHours VARCHAR(200),NextHydraDate VARCHAR(200)," +
    			"PDIDate VARCHAR(200),QCDate VARCHAR(200),CurrentHours VARCHAR(200),ModelYear VARCHAR(200)," +
    			"ModelNumber VARCHAR(200),Product VARCHAR(200),SerialNumber VARCHAR(200),Make VARCHAR(200)," +
    			"LoadTestColor VARCHAR(200),EngineDateColor VARCHAR(200),HydraColor VARCHAR(200),PDIColor VARCHAR(200)," +
    			"CustomerName VARCHAR(200),LocationName VARCHAR(200),CompanyId VARCHAR(200)" +
    			")");
    	
    	// Only the key carries a position label. The other six columns follow as 1 to 6, ending
    	// with Hours. updateDatabase creates an identical copy when the table is missing.
    	database.execSQL("CREATE TABLE DieselFillRecordHistory " +
    			"(DieselFillRecordId uniqueidentifier PRIMARY KEY not null," +		//0
    			"MachineId VARCHAR(200)," +											
    			"Litres VARCHAR(200)," +										
    			"ConsumptionRate VARCHAR(200)," +										
    			"FillDate VARCHAR(200)," +										
    			"SourceTank VARCHAR(200)," +								
    			"Hours VARCHAR(200)" +									
    			")");
    	
	}
	
		/**
		 * Drops eleven safety and fault tables, then recreates the same eleven; all drops run
		 * first. Alerts, FaultComments and FaultHistory are all in this group, so a full rebuild
		 * empties all three together, unlike rebuildFaultTable and rebuildFaultCommentTable, which
		 * each clear one.
		 */
		public static void CreateSafetySystemDatabase(SQLiteDatabase database)
		{
    	//drop and rebuild all tables 
    	database.execSQL("DROP TABLE IF EXISTS Training");
    	database.execSQL("DROP TABLE IF EXISTS IssuedPPE");
    	
    	database.execSQL("DROP TABLE IF EXISTS TrainingLog");
    	database.execSQL("DROP TABLE IF EXISTS CommittedSafetyViolations");
    	database.execSQL("DROP TABLE IF EXISTS PPEDetails");
    	database.execSQL("DROP TABLE IF EXISTS TrainingRequirements");
    	
    	database.execSQL("DROP TABLE IF EXISTS EquipmentTypes");
    	database.execSQL("DROP TABLE IF EXISTS AppointmentLetters");
    	database.execSQL("DROP TABLE IF EXISTS Alerts");
    	
    	database.execSQL("DROP TABLE IF EXISTS FaultComments");
    	database.execSQL("DROP TABLE IF EXISTS FaultHistory");
    	
    	// Both appointee and appointer are stored twice, as a user ID and as a display name.
    	// Changing a user's name elsewhere leaves the names stored here as they were.
    	database.execSQL("CREATE TABLE AppointmentLetters (" +
    			"AppointmentLetterId VARCHAR(200) PRIMARY KEY," +
    			" AppointmentTitle VARCHAR(200)," +
    			"ReferenceNumber VARCHAR(200)," +
    			" DateAppointed VARCHAR(200)," +
    			" ExpiryDate VARCHAR(200)," +
    			" AppointeeUserId VARCHAR(200)," +
    			" AppointerUserId VARCHAR(200)," +
    			" AppointeeDisplayName VARCHAR(200)," +
    			" AppointerDisplayName VARCHAR(200)" +
    			")");
    	
    	// InspectorUserId and InspectorName follow the same pattern: an ID plus a stored copy of
    	// the name, which nothing here refreshes.
    	database.execSQL("CREATE TABLE EquipmentTypes (" +
    			"EquipmentTypeId VARCHAR(200) PRIMARY KEY," +
    			" Name VARCHAR(200)," +
    			"Description VARCHAR(200)," +
    			" CompanyId VARCHAR(200)," +
    			" InspectorUserId VARCHAR(200)," +
    			" InspectorName VARCHAR(200)," +
    			" FilterName VARCHAR(200)" +
    			")");
    	
    	// DisplayUserFullName, DisplayCourseName and DisplayImage are copies kept next to UserId
    	// and TrainingCourseId. The schema does not update them when the source rows change.
    	database.execSQL("CREATE TABLE TrainingRequirements (" +
    			"TrainingRequirementId VARCHAR(200) PRIMARY KEY," +
    			" UserId VARCHAR(200)," +
    			"TrainingCourseId VARCHAR(200)," +
    			" DateAdded VARCHAR(200)," +
    			" DateLastDone VARCHAR(200)," +
    			" DateExpires VARCHAR(200)," +
    			" DisplayUserFullName VARCHAR(200)," +
    			
    			" DisplayCourseName VARCHAR(200)," +
    			" DisplayImage VARCHAR(200)" +
    			
    			")");
    	
    	// Five columns. retrainFrequency is text, so any interval arithmetic depends on how the
    	// writer formats it.
    	database.execSQL("CREATE TABLE Training" +
    			"(TrainingId VARCHAR(200) PRIMARY KEY," +
    			" description VARCHAR(200)," +
    			"isOnServer VARCHAR(200)," +
    			"retrainFrequency VARCHAR(200)," +
    			"name VARCHAR(200)" +
    			")");
    	
    	// PPEId is text with no declared link to PPEDetails, so an issue row can remain after the
    	// PPE item it names is gone.
    	database.execSQL("CREATE TABLE IssuedPPE" +
    			"(IssuedPPEId VARCHAR(200) PRIMARY KEY," +
    			" RecipientUserId VARCHAR(200)," +
    			" PPEId VARCHAR(200)," +
    			" IssuerUserId VARCHAR(200)," +
    			" signatureData VARCHAR(200)," +
    			" MustInsert VARCHAR(200)," +
    			" upToDate VARCHAR(200)," +
    			" inspectionDate VARCHAR(200)," +
    			" dateIssued VARCHAR(200)" +
    			")");
    	
    	// Ten columns. UserisCompetent and isOnServer are text, since the schema declares no
    	// boolean type, so their true and false values are whatever strings are written.
    	database.execSQL("CREATE TABLE TrainingLog" +
    			"(TrainingLogId VARCHAR(200) PRIMARY KEY," +
    			" TrainedUserId VARCHAR(200)," +
    			" TrainingId VARCHAR(200)," +
    			" DateDone VARCHAR(200)," +
    			" pupilSignature VARCHAR(200)," +
    			" instructorSignature VARCHAR(200)," +
    			" TrainedByUserId VARCHAR(200)," +
    			" InstructorComments VARCHAR(200)," +
    			" isOnServer VARCHAR(200)," +
    			" UserisCompetent VARCHAR(200)" +
    			")");
    	
    	// guiltyUserId and userid are separate columns, so one row can name two different users.
    	database.execSQL("CREATE TABLE CommittedSafetyViolations" +
    			"(CommittedSafetyViolationId VARCHAR(200) PRIMARY KEY," +
    			" guiltyUserId VARCHAR(200)," +
    			" violationname VARCHAR(200)," +
    			" SafetyViolationId VARCHAR(200)," +
    			" userid VARCHAR(200)," +
    			" dateDone VARCHAR(200)," +
    			" imageId VARCHAR(200)," +
    			" isOnServer VARCHAR(200)," +
    			"beenAllerted VARCHAR(200)," +
    			" Severity VARCHAR(200)," +
    			" SoundClip VARCHAR(200)," +
    			" MachineId VARCHAR(200)," +
    			"companyId VARCHAR(200)" +
    			")");
    	
    	// Nine columns. inServiceLifespan and issueServiceStartDate are text, like every other
    	// value in this table.
    	database.execSQL("CREATE TABLE PPEDetails" +
    			"(PPEDetailsId VARCHAR(200) PRIMARY KEY," +
    			" imageData VARCHAR(200)," +
    			"inServiceLifespan VARCHAR(200)," +
    			"issueServiceStartDate VARCHAR(200)," +
    			"isUsable VARCHAR(200)," +
    			"manifacturer VARCHAR(200)," +
    			"name VARCHAR(200)," +
    			"description VARCHAR(200)," +
    			"expiryAction VARCHAR(200)" +
    			")");
    	
    	// This has to match rebuildFaultTable's list column for column, including the 30 positions
    	// numbered 0 to 29.
    	database.execSQL("CREATE TABLE Alerts(" +
    			"alertId VARCHAR(200) PRIMARY KEY, " +	//0
    			"AddedBy VARCHAR(200)," +				//1
    			"AdditionalInfo VARCHAR(200)," +		//2
    			"AlertType VARCHAR(200)," +				//3

    			"Answer VARCHAR(200)," +				//4
    			"dateAdded VARCHAR(200)," +				//5
    			"Comments VARCHAR(200)," +				//6 
    			"CompanyId VARCHAR(200)," +				//7
    			
    			"CorrectiveTaskComplete VARCHAR(200)," +	//8
    			"Description VARCHAR(200)," +				//9
    			"AlertRefNumber VARCHAR(200)," +			//10 
    			"GuiltyUserName VARCHAR(200)," +			//11
    			
    			"Heading VARCHAR(200)," +					//12
    			"InHouseResolvedLogo VARCHAR(200)," +		//13
    			"InHouseSeverityLogo VARCHAR(200)," +		//14 
    			"MachineName VARCHAR(200)," +				//15
    			
    			"PickedUp VARCHAR(200)," +					//16
    			"Question VARCHAR(200)," +					//17
    			"Severity VARCHAR(200)," +					//18 
    			"Solution_Reason VARCHAR(200)," +			//19
    			
    			"Status VARCHAR(200)," +					//20
    			"UserComments VARCHAR(200)," +				//21
    			"JobCard_Complete VARCHAR(200)," +			//22 
    			"JobCard_WorklistId VARCHAR(200)," +		//23
    			
    			"Responsible_CompanyId VARCHAR(200)," +					//24
    			"SoundClip VARCHAR(200)," +							//25
    			"sparesTrackingComments VARCHAR(200)," +			//26 
    			"reqOrderNumber VARCHAR(200)," +					//27
    			
    			"estCompletionDate VARCHAR(200)," +					//28
    			"Responsible_Name VARCHAR(200)" +					//29
    			")");
    	
    	// A second copy of the six-column definition. rebuildFaultCommentTable and updateDatabase
    	// hold the others.
    	database.execSQL("CREATE TABLE FaultComments(" +
    			"FaultCommentID VARCHAR(200) PRIMARY KEY," +
    			" DateAdded VARCHAR(200)," +
    			"Comment VARCHAR(200)," +
    			"FaultID VARCHAR(200)," +
    			"upToDate VARCHAR(200)," +
    			"UserName VARCHAR(200)" +
    			")");
    	
    	// Matches Alerts column for column through SoundClip at 25. Alerts then has three more
    	// columns before Responsible_Name, so Responsible_Name sits at 29 there and at 26 here, in
    	// a table of 27 columns.
    	database.execSQL("CREATE TABLE FaultHistory(" +
    			"alertId VARCHAR(200) PRIMARY KEY, " +	//0
    			"AddedBy VARCHAR(200)," +				//1
    			"AdditionalInfo VARCHAR(200)," +		//2
    			"AlertType VARCHAR(200)," +				//3

    			"Answer VARCHAR(200)," +				//4
    			"dateAdded VARCHAR(200)," +				//5
    			"Comments VARCHAR(200)," +				//6 
    			"CompanyId VARCHAR(200)," +				//7
    			
    			"CorrectiveTaskComplete VARCHAR(200)," +	//8
    			"Description VARCHAR(200)," +				//9
    			"AlertRefNumber VARCHAR(200)," +			//10 
    			"GuiltyUserName VARCHAR(200)," +			//11
    			
    			"Heading VARCHAR(200)," +					//12
    			"InHouseResolvedLogo VARCHAR(200)," +		//13
    			"InHouseSeverityLogo VARCHAR(200)," +		//14 
    			"MachineName VARCHAR(200)," +				//15
    			
    			"PickedUp VARCHAR(200)," +					//16
    			"Question VARCHAR(200)," +					//17
    			"Severity VARCHAR(200)," +					//18 
    			"Solution_Reason VARCHAR(200)," +			//19
    			
    			
    			"Status VARCHAR(200)," +					//20
    			"UserComments VARCHAR(200)," +				//21
    			"JobCard_Complete VARCHAR(200)," +			//22 
    			"JobCard_WorklistId VARCHAR(200)," +		//23
    			
    			"Responsible_CompanyId VARCHAR(200)," +					//24
    			"SoundClip VARCHAR(200)," +							//25
    			"Responsible_Name VARCHAR(200)" +					//26
    			")");
    	
		}
	
		
		/**
		 * Drops thirteen work list and task template tables, then recreates the same thirteen.
		 * With no try/catch, a failing CREATE leaves the tables after it missing and passes the
		 * error to the caller.
		 */
		public static void CreateWorkListDatabase(SQLiteDatabase database)
		{
			database.execSQL("DROP TABLE IF EXISTS WorkList");
			database.execSQL("DROP TABLE IF EXISTS WorkListHistory");
			database.execSQL("DROP TABLE IF EXISTS WorkListSteps");

			database.execSQL("DROP TABLE IF EXISTS TaskStepTypes");
			database.execSQL("DROP TABLE IF EXISTS TaskTypes");
			database.execSQL("DROP TABLE IF EXISTS RecentActivity");
			database.execSQL("DROP TABLE IF EXISTS PossableAnswers");
			
			database.execSQL("DROP TABLE IF EXISTS WorkListStepSteps");
			database.execSQL("DROP TABLE IF EXISTS AttendanceRegister");
			database.execSQL("DROP TABLE IF EXISTS MiniRiskAssessments");
			database.execSQL("DROP TABLE IF EXISTS SavedMiniRiskAssessments");
			
			database.execSQL("DROP TABLE IF EXISTS DrillingTasksLinkings");
			
			database.execSQL("DROP TABLE IF EXISTS PurchaseOrders");
			
			// 28 columns, labelled L_1 to L_28, which is positions 0 to 27. Money fields such as
			// InvoiceTotal and TotalPrice are text, so totals computed in SQL rely on SQLite's
			// text-to-number conversion.
			database.execSQL("CREATE TABLE PurchaseOrders " +//L_0
					"(PurchaseOrderId VARCHAR(200) PRIMARY KEY," +				//L_1
					" PO_Number VARCHAR(200)," +						//L_2
					"OLDCompanyId VARCHAR(200)," +						//L_3
					"DateAdded VARCHAR(200)," +							//L_4
					"DateCompleted VARCHAR(200)," +						//L_5
					
					"OLDUserId VARCHAR(200)," +							//L_6
					"TaskName VARCHAR(200)," +							//L_7
					"TaskRefNumber VARCHAR(200)," +						//L_8
					"OLDWorklistId VARCHAR(200)," +						//L_9
					
					"SupplierName VARCHAR(200)," +						//L_10
					"OrderDescription VARCHAR(200)," +					//L_11
					"PartNumber VARCHAR(200)," +						//L_12
					"PartQuantity VARCHAR(200)," +						//L_13
					
					"TotalPartPrice VARCHAR(200)," +					//L_14
					"ShippingCost VARCHAR(200)," +						//L_15
					"TotalPrice VARCHAR(200)," +						//L_16
					"PurchaseTerms VARCHAR(200)," +						//L_17
					
					"Comments VARCHAR(200)," +							//L_18
					"CaptureImage_MediaId VARCHAR(200)," +				//L_19
					"Signature_MediaId VARCHAR(200)," +					//L_20
					"CostCode VARCHAR(200)," +							//L_21
					
					"SiteName VARCHAR(200)," +							//L_22
					"Complete VARCHAR(200)," +							//l_23
					
					
					"InvoiceTotal VARCHAR(200)," +							//L_24
					"InvoiceVAT VARCHAR(200)," +							//L_25
					"InvoiceGross VARCHAR(200)," +							//L_26
					"Invoice_MediaId VARCHAR(200)," +							//L_27
					"InvoiceDate VARCHAR(200)" +							//L_28
					
					")");
			
			// 26 columns, L_1 to L_26; completed, labelled l_7, is zero-based column 6.
			// WorkListHistory repeats the same list in the same order, so values line up by
			// position between the two tables.
			database.execSQL("CREATE TABLE WorkList (" +//L_0
								"worklistId VARCHAR(200) PRIMARY KEY," +				//L_1
								" Taskname VARCHAR(200)," +							//L_2
								"description VARCHAR(200)," +						//L_3
								" userId VARCHAR(200)," +							//L_4
								" tasktypesId VARCHAR(200)," +						//L_5
								
								"taskTypeCategory VARCHAR(200),"  +					//L_6
								"completed VARCHAR(200)," +							//l_7
								"Latitude VARCHAR(200)," +							//L_8 
								"Longitude VARCHAR(200)," +							//L_9
								
								"startDate VARCHAR(200)," +						//L_10
								"endDate VARCHAR(200)," +							//L_11
								"dueDate VARCHAR(200)," +							//L_12 
								"BeenAlerted VARCHAR(200)," +						//L_13
								
								"synchAction VARCHAR(200)," +						//L_14
								"upToDate VARCHAR(200)," +							//L_15
								"externalLinkId VARCHAR(200)," +					//L_16 
								"imageData VARCHAR(200)," +							//L_17
								
								"audioData VARCHAR(200)," +							//L_18
								"StepCount VARCHAR(200)," +							//L_19
								"TaskDescription VARCHAR(200)," +					//L_20 
								"Deleted VARCHAR(200)," +							//L_21
								
								
								"GPSAuthentication VARCHAR(200)," +					//L_22
								"StartScreen VARCHAR(200)," +						//L_23
								"ClientLink VARCHAR(200)," +						//L_24
								"FormsLink VARCHAR(200)," +							//l_25
								"AdditionalInfo VARCHAR(200)" +						//l_26
					")");
			// 30 columns, 0 to 29. Compared with TaskStepTypes, it has no PassedAnswerStepOrder or
			// SubStepTemplateId and adds answer, checkBoxTicked, LatitudeData, LongitudeData,
			// ImageData, UsersNotes and Concerns. SQLite also matches WorKListId when it is
			// spelled in any other case.
			database.execSQL("CREATE TABLE WorkListSteps (" +
						"WorkListStepId VARCHAR(200) PRIMARY KEY," +		//0
						" WorKListId VARCHAR(200)," +						//1
						"name VARCHAR(200)," +								//2
						"answer VARCHAR(200)," +							//3
						"checkBoxTicked VARCHAR(200),"  +					//4
						
						"description VARCHAR(200)," +						//5
						" dateAdded VARCHAR(200)," +						//6
						"addedBy VARCHAR(200)," +							//7
						"deleted VARCHAR(200)," +							//8 
						
						"tasksteptypesId VARCHAR(200)," +					//9
						"Question VARCHAR(200)," +							//10
						"startDate VARCHAR(200)," +						//11 
						"completed VARCHAR(200)," +							//12
						
						"LatitudeData VARCHAR(200)," +						//13
						"LongitudeData VARCHAR(200)," +						//14
						"ImageData VARCHAR(200)," +							//15 
						"StepTypeName VARCHAR(200)," +						//16
						
						"DateCompleted VARCHAR(200)," +						//17
						"UsersNotes VARCHAR(200)," +						//18
						"StepOrder VARCHAR(200)," +							//19 
						"synchAction VARCHAR(200)," +						//20
						
						"requiredAnswer VARCHAR(200)," +					//21
						"FailedAnswerStepOrder VARCHAR(200)," +				//22 
						"TrunkStep VARCHAR(200)," +							//23
						"UnexpectedAnswerStepRuiting VARCHAR(200)," +		//24
						
						"AdditionalSystemAction VARCHAR(200)," +			//25
						"upToDate VARCHAR(200)," +							//26
						"evaluationType VARCHAR(200)," +					//27 
						"Mandatory VARCHAR(200)," +							//28
						
						"Concerns VARCHAR(200)" +							//29
						")");
			// Keyed by worklistId like WorkList, so each work list appears at most once in the
			// history table.
			database.execSQL("CREATE TABLE WorkListHistory (" +
					"worklistId VARCHAR(200) PRIMARY KEY," +				//L_1
					" Taskname VARCHAR(200)," +							//L_2
					"description VARCHAR(200)," +						//L_3
					" userId VARCHAR(200)," +							//L_4
					" tasktypesId VARCHAR(200)," +						//L_5
					
					"taskTypeCategory VARCHAR(200),"  +					//L_6
					"completed VARCHAR(200)," +							//l_7
					"Latitude VARCHAR(200)," +							//L_8 
					"Longitude VARCHAR(200)," +							//L_9
					
					"startDate VARCHAR(200)," +						//L_10
					"endDate VARCHAR(200)," +							//L_11
					"dueDate VARCHAR(200)," +							//L_12 
					"BeenAlerted VARCHAR(200)," +						//L_13
					
					"synchAction VARCHAR(200)," +						//L_14
					"upToDate VARCHAR(200)," +							//L_15
					"externalLinkId VARCHAR(200)," +					//L_16 
					"imageData VARCHAR(200)," +							//L_17
					
					"audioData VARCHAR(200)," +							//L_18
					"StepCount VARCHAR(200)," +							//L_19
					"TaskDescription VARCHAR(200)," +					//L_20 
					"Deleted VARCHAR(200)," +							//L_21
					
					
					"GPSAuthentication VARCHAR(200)," +					//L_22
					"StartScreen VARCHAR(200)," +						//L_23
					"ClientLink VARCHAR(200)," +						//L_24
					"FormsLink VARCHAR(200)," +							//l_25
					"AdditionalInfo VARCHAR(200)" +						//l_26
					")");
			// A second copy of the 20-column template list; rebuildTaskTypesTables holds the
			// other, and the two have to agree.
			database.execSQL("CREATE TABLE TaskStepTypes (" +
					"WorkListStepTypesId VARCHAR(200) PRIMARY KEY," +	//0
					" tasktypesId VARCHAR(200)," +						//1
					"name VARCHAR(200)," +								//2
					"description VARCHAR(200)," +						//3
					" dateAdded VARCHAR(200)," +						//4
					"addedBy VARCHAR(200)," +							//5
					"deleted VARCHAR(200)," +							//6
					"StepOrder VARCHAR(200)," +							//7
					"StepTypeName VARCHAR(200)," +						//8
					"tasksteptypesId VARCHAR(200)," +					//9
					"Question VARCHAR(200)," +							//10
					"requiredAnswer VARCHAR(200)," +					//11
					"FailedAnswerStepOrder VARCHAR(200)," +				//12
					"PassedAnswerStepOrder VARCHAR(200)," +				//13
					"UnexpectedAnswerStepRuiting VARCHAR(200)," +		//14
					"AdditionalSystemAction VARCHAR(200)," +			//15
					"TrunkStep VARCHAR(200)," +							//16
					"completed VARCHAR(200)," +							//17
					"SubStepTemplateId VARCHAR(200)," +					//18
					"Mandatory VARCHAR(200)" +							//19
					")");
			// CategoryName at 11 is also added by updateDatabase to older tables, where it goes
			// after their existing columns.
			database.execSQL("CREATE TABLE TaskTypes (" +
					"TaskTypesId VARCHAR(200) PRIMARY KEY," +			//0
					" name VARCHAR(200)," +								//1
					"description VARCHAR(200)," +						//2
					" dateAdded VARCHAR(200)," + 						//3
					"addedBy VARCHAR(200)," +							//4
					"deleted VARCHAR(200)," +							//5 
					"dueDate VARCHAR(200)," +							//6
					"CreatedTasksCount VARCHAR(200)," +					//7
					"ExternalLinkId VARCHAR(200)," +					//8
					"TaskTypeAdditionalInfo VARCHAR(200)," +			//9
					"AddHoc VARCHAR(200)," +							//10
					"CategoryName VARCHAR(200)," +						//11
					"MinimumRolePermitted VARCHAR(200)" +				//12
					")");
			// Keyed by WorkListId, so each work list has at most one row here; inserting a second
			// row with the same ID fails with a uniqueness error.
			database.execSQL("CREATE TABLE RecentActivity (" +
					"WorkListId VARCHAR(200) PRIMARY KEY," +			//0
					" TaskName VARCHAR(200)," +							//1
					"Completed VARCHAR(200)," +					//2
					" UserId VARCHAR(200)," +					//3
					"AdditionalInfo VARCHAR(200)," +					//4
					"ExternalLinkId VARCHAR(200)," +					//5
					"dateAdded VARCHAR(200)" +					//6
					")");
			// Three columns, identical to the copy in rebuildTaskTypesTables.
			database.execSQL("CREATE TABLE PossableAnswers (" +
					"PossableAnswerId VARCHAR(200) PRIMARY KEY," +		//0
					" tasktypeStepId VARCHAR(200)," +					//1
					"text VARCHAR(200)" +								//2
					")");
			
			// Each row carries both workListId at 7 and workListStepId at 8, so it can be selected
			// by either ID directly.
			database.execSQL("CREATE TABLE WorkListStepSteps (" +
					"workListStepStepId VARCHAR(200) PRIMARY KEY," + //0
					" Question VARCHAR(200)," +			//1
					"RequiredAnswer VARCHAR(200)," +			//2
					" dateStarted VARCHAR(200)," + 	//3
					
					"dateCompleted VARCHAR(200)," +							//4
					"Completed VARCHAR(200)," + 							//5
					
					"Deleted VARCHAR(200)," +			//6
					"workListId VARCHAR(200)," +			//7
					"workListStepId VARCHAR(200)" +			//8
					")");
			
			
			
			// Keyed by its own ID rather than by work list or step, so one step can hold any
			// number of attendance rows.
			database.execSQL("CREATE TABLE AttendanceRegister (" +
					"AttendanceRegisterId VARCHAR(200) PRIMARY KEY," +		//0
					" WorkListId VARCHAR(200)," +			//1
					"WorkListStepId VARCHAR(200)," +			//2
					" UserId VARCHAR(200)," + 	//3
					
					"SignatureData VARCHAR(200)," +							//4
					"DateTimeStamp VARCHAR(200)" +							//5
					")");
			
			// SavedMiniRiskAssessments below uses the same seven columns in the same order and the
			// same key name, so rows line up position for position between the two.
			database.execSQL("CREATE TABLE MiniRiskAssessments (" +
					"MiniRiskAssessmentId VARCHAR(200) PRIMARY KEY," +		//0
					" TaskDescription VARCHAR(200)," +			//1
					"Hazards VARCHAR(200)," +			//2
					" Controls VARCHAR(200)," + 	//3
					
					"WorkListId VARCHAR(200)," +							//4
					"DateTimeStamp VARCHAR(200)," +							//5
					"WorkListStepId VARCHAR(200)" +							//6
					")");
			
			database.execSQL("CREATE TABLE SavedMiniRiskAssessments (" +
					"MiniRiskAssessmentId VARCHAR(200) PRIMARY KEY," +		//0
					" TaskDescription VARCHAR(200)," +			//1
					"Hazards VARCHAR(200)," +			//2
					" Controls VARCHAR(200)," + 	//3
					
					"WorkListId VARCHAR(200)," +							//4
					"DateTimeStamp VARCHAR(200)," +							//5
					"WorkListStepId VARCHAR(200)" +							//6
					")");
			
			
			// Five columns. It ties up to three work lists together in one row, through text IDs
			// at 1, 3 and 4, with PrestartDate at 2.
			database.execSQL("CREATE TABLE DrillingTasksLinkings (" +
					"DrillingTasksLinkingId VARCHAR(200) PRIMARY KEY," +	//0
					" PrestartWorklistId VARCHAR(200)," +			//1
					"PrestartDate VARCHAR(200)," +			//2
					"DrillReportWorklistId VARCHAR(200), " + 	//3
					
					"ProductionReportWorklistId VARCHAR(200)" +		//4
					")");
		
			
		}
		
		
		// Each step is attempted on its own; failures for tables or columns that already exist are ignored.
		public static void updateDatabase(SQLiteDatabase database)
    	{
			// On a database that already has this table, the CREATE fails with a table-exists
			// error and the catch drops it. The block only takes effect where the table is
			// missing, and it never touches existing rows.
			try{
				database.execSQL("CREATE TABLE WearCheckRecords " +
						"(" +							//L_0
						"wearCheckRecordID VARCHAR(200) PRIMARY KEY," +	//L_1
						"sampleNumber VARCHAR(200)," +//L_2
						"machineID VARCHAR(200)," +//L_3
						"dateCreated VARCHAR(200)," +//L_4
						"componentName VARCHAR(200)," +//L_5
						

						"componentMakeModel VARCHAR(200)," +//L_6
						"severity VARCHAR(200)," +//L_7
						"fluidMake VARCHAR(200)," +//L_8
						"smr VARCHAR(200)," +//L_9
						"jobNr VARCHAR(200)," +//L_10
						
						"recieved VARCHAR(200)," +//L_11
						"sampleTaken VARCHAR(200)," +//L_12
						"fluidDrained VARCHAR(200)," +//L_13
						"filterChanged VARCHAR(200)," +//L_14
						"diagnosis VARCHAR(200)," +//L_15
						

						"feedback VARCHAR(200)," +//L_16
						"componentDescription VARCHAR(200)," +//L_17
						"componementMakeDescrption VARCHAR(200)," +//L_18
						"fluidMakeDescription VARCHAR(200)," +//L_19
						"equipmenT_INACTIVEMARK VARCHAR(200)," +//L_20
						
						"repeatProblem VARCHAR(200)," +//L_21
						"problemCategory VARCHAR(200)," +//L_22
						"componentTestClass VARCHAR(200)," +//L_23
						"reportGroup VARCHAR(200)," +//L_24
						"fuelType VARCHAR(200)," +//L_25
						
						"sampleComplete VARCHAR(200)" +//L_26
						")");

			}catch(Exception ex){}
			
			
			// Works the same way: creates the template table only if it is absent.
			try{
				database.execSQL("CREATE TABLE MachineTaskTemplates (" +
						"machineTaskTemplateID VARCHAR(200) PRIMARY KEY," +
						"taskTypeID VARCHAR(200)," +
						"taskTypeName VARCHAR(200)," +
						"machineID VARCHAR(200)," +
						"machineTemplateType VARCHAR(200)" +
						")");

			}catch(Exception ex){}
			
			
			
			// A table created here already has machineName and the two company names, which makes
			// the ALTER block that follows fail harmlessly.
			try{
				database.execSQL("CREATE TABLE AssetMovementLogs" +
				" (assetMovementLogID VARCHAR(200) PRIMARY KEY," +
				"machineID VARCHAR(200)," +
				"requestTaskID VARCHAR(200)," +
				"confirmationTaskID VARCHAR(200)," +
				"dateCreated VARCHAR(200)," +
				"dateModified VARCHAR(200)," +
				"dateRequested VARCHAR(200)," +
				"dateConfirmed VARCHAR(200)," +
				"requestedByID VARCHAR(200)," +
				"confirmedByID VARCHAR(200)," +
				"sourceCompanyID VARCHAR(200)," +
				"destinationCompanyID VARCHAR(200)," +
				"confirmed VARCHAR(200)," +
				"machineName VARCHAR(200)," +
				"sourceCompanyName VARCHAR(200)," +
				"destinationCompanyName VARCHAR(200)," +
				"deleted VARCHAR(200)" +
				")");

			}catch(Exception ex){}
			
			
			// On an older table that lacks all three columns, they are appended in this order. If
			// machineName already exists, the first ALTER throws and the other two are skipped,
			// even if they are missing, because the three statements share one catch.
			try{
				database.execSQL("ALTER TABLE AssetMovementLogs ADD COLUMN machineName VARCHAR(200)");
				database.execSQL("ALTER TABLE AssetMovementLogs ADD COLUMN sourceCompanyName VARCHAR(200)");
				database.execSQL("ALTER TABLE AssetMovementLogs ADD COLUMN destinationCompanyName VARCHAR(200)");

			}catch(Exception ex){}
			
			// Both statements share one catch, so machineRequiresService is added only if
			// hideMachine was added first.
			try{				
				database.execSQL("ALTER TABLE Machines ADD COLUMN hideMachine VARCHAR(200)");
				database.execSQL("ALTER TABLE Machines ADD COLUMN machineRequiresService VARCHAR(200)");
				
			}catch(Exception ex){}
			
			
			// FuelAtivities and SiteLocations share one try block. If FuelAtivities already
			// exists, SiteLocations is not created here, even when it is missing.
			try{
				database.execSQL("CREATE TABLE FuelAtivities " +
				"(FuelActivityID VARCHAR(200) PRIMARY KEY," +		//0
				"Name VARCHAR(200)," +							//1
				"Description VARCHAR(200)," +							//2
				"TaxRebate VARCHAR(200)," +							//3
				
				"DateCreated VARCHAR(200)," +					//4
				"DateModified VARCHAR(200)," +							//5
				"Deleted VARCHAR(200)," +					//6
				"CompanyID VARCHAR(200)," +							//7
				
				"TaxCode VARCHAR(200)," +							//8
				"AdditionalInfo VARCHAR(200)" +							//9
				")");

				// This runs only after the FuelAtivities CREATE above succeeds.
				database.execSQL("CREATE TABLE SiteLocations " +
									"(SiteLocationID VARCHAR(200) PRIMARY KEY," +		//0
									"Name VARCHAR(200)," +							//1
									"Description VARCHAR(200)," +							//2
									"DateCreated VARCHAR(200)," +							//3
									
									"DateModified VARCHAR(200)," +					//4
									"Deleted VARCHAR(200)," +							//5
									"CompanyID VARCHAR(200)," +					//6
									"AdditionalInfo VARCHAR(200)," +							//7
									
									"TaxRebate VARCHAR(200)," +							//8
									"TaxCode VARCHAR(200)" + 							//9
						") ");

			}catch(Exception ex){}
			
			
			// DestinationName has its own try block, so whether it succeeds has no effect on the
			// SourceName, AdditionalInfo and FuelFillType block that follows.
			try{
				
				database.execSQL("ALTER TABLE DieselFillRecords ADD COLUMN DestinationName VARCHAR(200)");
				
			}catch(Exception ex){}
			
			
			// The three columns are appended in this order. The first one that already exists
			// stops the rest of the block.
			try{
				database.execSQL("ALTER TABLE DieselFillRecords ADD COLUMN SourceName VARCHAR(200)");
				database.execSQL("ALTER TABLE DieselFillRecords ADD COLUMN AdditionalInfo VARCHAR(200)");
				database.execSQL("ALTER TABLE DieselFillRecords ADD COLUMN FuelFillType VARCHAR(200)");
				
			}catch(Exception ex){}
			
			// Ten Machines columns share one block. Each ALTER appends its column at the end, and
			// the block stops at the first column that already exists, so a table that has Deleted
			// gets none of the nine after it from here.
			try{
				
				database.execSQL("ALTER TABLE Machines ADD COLUMN Deleted VARCHAR(200)");
				database.execSQL("ALTER TABLE Machines ADD COLUMN VInNumber VARCHAR(200)");
				database.execSQL("ALTER TABLE Machines ADD COLUMN EngineNumber VARCHAR(200)");
				database.execSQL("ALTER TABLE Machines ADD COLUMN Description VARCHAR(200)");
				database.execSQL("ALTER TABLE Machines ADD COLUMN SerialNumber VARCHAR(200)");
				database.execSQL("ALTER TABLE Machines ADD COLUMN RegNumber VARCHAR(200)");
				database.execSQL("ALTER TABLE Machines ADD COLUMN LicenseNumber VARCHAR(200)");
				database.execSQL("ALTER TABLE Machines ADD COLUMN DateAquired VARCHAR(200)");
				database.execSQL("ALTER TABLE Machines ADD COLUMN LicenseExpiry VARCHAR(200)");
				database.execSQL("ALTER TABLE Machines ADD COLUMN DriverOperator VARCHAR(200)");
				
			}catch(Exception ex){}
			
			// These three Alerts columns are appended after whatever the existing table ends with,
			// so they may follow Responsible_Name instead of coming before it as in a fresh table.
			try{
				
				database.execSQL("ALTER TABLE Alerts ADD COLUMN sparesTrackingComments VARCHAR(200)");
				database.execSQL("ALTER TABLE Alerts ADD COLUMN reqOrderNumber VARCHAR(200)");
				database.execSQL("ALTER TABLE Alerts ADD COLUMN estCompletionDate VARCHAR(200)");
				
			}catch(Exception ex){}
			
			
			// Creates the comment table only on databases that lack it.
			try{
				
				
				database.execSQL("CREATE TABLE FaultComments(" +
		    			"FaultCommentID VARCHAR(200) PRIMARY KEY," +
		    			" DateAdded VARCHAR(200)," +
		    			"Comment VARCHAR(200)," +
		    			"FaultID VARCHAR(200)," +
		    			"upToDate VARCHAR(200)," +
		    			"UserName VARCHAR(200)" +
		    			")");
			}catch(Exception ex){}
			
			// Color sits alone in its block. On a Machines table that lacked it and also gained
			// the earlier columns above, Color ends up after DriverOperator, not at position 11 as
			// in a freshly built table.
			try{
				
				database.execSQL("ALTER TABLE Machines ADD COLUMN Color VARCHAR(200)");
				
			}catch(Exception ex){}
			
			// If missing, Activity and Location are appended after the columns added above, not at
			// 7 and 8 as in the fresh layout.
			try{
				
				database.execSQL("ALTER TABLE DieselFillRecords ADD COLUMN Activity VARCHAR(200)");
				database.execSQL("ALTER TABLE DieselFillRecords ADD COLUMN Location VARCHAR(200)");
				
			}catch(Exception ex){}
			
			// Creates the sync register table only where it is missing; an existing table keeps
			// its rows.
			try{
				
				database.execSQL("CREATE TABLE SyncRegisters (" +
		    			"SyncRegisterID VARCHAR(200) PRIMARY KEY," +
		    			" SyncTypeName VARCHAR(200)," +
		    			"LastSyncStart VARCHAR(200)," +
		    			"LastSyncEnd VARCHAR(200)" +
		    			")");
			}catch(Exception ex){}
			
			
			// Adds CategoryName to an older TaskTypes table; where the column exists, the error is
			// dropped.
			try{
				
				database.execSQL("ALTER TABLE TaskTypes ADD COLUMN CategoryName VARCHAR(200)");
				
			}catch(Exception ex){}
			
			
			// The same 28-column definition as CreateWorkListDatabase, created only where the
			// table is absent.
			try{
				
				database.execSQL("CREATE TABLE PurchaseOrders " +//L_0
						"(PurchaseOrderId VARCHAR(200) PRIMARY KEY," +				//L_1
						" PO_Number VARCHAR(200)," +						//L_2
						"OLDCompanyId VARCHAR(200)," +						//L_3
						"DateAdded VARCHAR(200)," +							//L_4
						"DateCompleted VARCHAR(200)," +						//L_5
						
						"OLDUserId VARCHAR(200)," +							//L_6
						"TaskName VARCHAR(200)," +							//L_7
						"TaskRefNumber VARCHAR(200)," +						//L_8
						"OLDWorklistId VARCHAR(200)," +						//L_9
						
						"SupplierName VARCHAR(200)," +						//L_10
						"OrderDescription VARCHAR(200)," +					//L_11
						"PartNumber VARCHAR(200)," +						//L_12
						"PartQuantity VARCHAR(200)," +						//L_13
						
						"TotalPartPrice VARCHAR(200)," +					//L_14
						"ShippingCost VARCHAR(200)," +						//L_15
						"TotalPrice VARCHAR(200)," +						//L_16
						"PurchaseTerms VARCHAR(200)," +						//L_17
						
						"Comments VARCHAR(200)," +							//L_18
						"CaptureImage_MediaId VARCHAR(200)," +				//L_19
						"Signature_MediaId VARCHAR(200)," +					//L_20
						"CostCode VARCHAR(200)," +							//L_21
						
						"SiteName VARCHAR(200)," +							//L_22
						"Complete VARCHAR(200)," +							//l_23
						
						
						"InvoiceTotal VARCHAR(200)," +							//L_24
						"InvoiceVAT VARCHAR(200)," +							//L_25
						"InvoiceGross VARCHAR(200)," +							//L_26
						"Invoice_MediaId VARCHAR(200)," +							//L_27
						"InvoiceDate VARCHAR(200)" +							//L_28
						
						")");
				
			}catch(Exception ex){}
			
			// Creates ATKSystemInfo only on databases that lack it.
			try{
				
				database.execSQL("CREATE TABLE ATKSystemInfo (" +
		    			"ATKSystemInfoId VARCHAR(200) PRIMARY KEY," +
		    			" LastSync VARCHAR(200)," +
		    			"LastSyncType VARCHAR(200)," +
		    			"LastSyncStart VARCHAR(200)," +
		    			"LastSyncEnd VARCHAR(200)" +
		    			")");
				
			}catch(Exception ex){}
			
			// Creates the fill history table only on databases that lack it, with the same NOT
			// NULL key as the fresh definition.
			try{
				
				database.execSQL("CREATE TABLE DieselFillRecordHistory " +
						"(DieselFillRecordId uniqueidentifier PRIMARY KEY not null," +		//0
						"MachineId VARCHAR(200)," +											
						"Litres VARCHAR(200)," +										
						"ConsumptionRate VARCHAR(200)," +										
						"FillDate VARCHAR(200)," +										
						"SourceTank VARCHAR(200)," +								
						"Hours VARCHAR(200)" +									
						")");
				
			}catch(Exception ex){}
			
			// On a table missing it, MachineCategoryName is appended before the four burn rate
			// columns added below.
			try{
				
				database.execSQL("ALTER TABLE Machines ADD COLUMN MachineCategoryName VARCHAR(200)");
				
			}catch(Exception ex){}
			
			// This block runs last. On a Machines table missing every column added in this method,
			// these four end up after MachineCategoryName, whereas the fresh layout places them at
			// 12 to 15, before it.
			try{
				
				database.execSQL("ALTER TABLE Machines ADD COLUMN Current_BurnRate VARCHAR(200)");
				database.execSQL("ALTER TABLE Machines ADD COLUMN Avg_BurnRate VARCHAR(200)");
				database.execSQL("ALTER TABLE Machines ADD COLUMN MonthsFuel_Total VARCHAR(200)");
				database.execSQL("ALTER TABLE Machines ADD COLUMN Barcode_Number VARCHAR(200)");
				
			}catch(Exception ex){}
			
    	}

}
