/*
 * Converts ksoap2 SOAP responses into lists of the app's model objects, with one static method per
 * model type. Every method walks its input the same way: each child of the response is a
 * container, each child of a container is one record, and each field of a record is matched by
 * name, ignoring case, then passed to a setter on a new model. Text is copied through toString,
 * numbers go through Integer.parseInt or Double.parseDouble, and flag texts are mapped to "true"
 * or "false". The class holds no state, so calls are independent and may come in any order.
 * ParseTaskReviewQueue and ParseLoginResult return null when anything throws; every other method
 * lets the exception reach its caller.
 */
package com.ixbefen.helpers.managers;

import com.ixbefen.helpers.api.apimodels.Company;
import com.ixbefen.entities.admin.Customer;
import com.ixbefen.entities.admin.LoginResult;
import com.ixbefen.models.admin.MediaItm;
import com.ixbefen.helpers.api.apimodels.PurchaseOrder;
import com.ixbefen.helpers.api.apimodels.Report;
import com.ixbefen.helpers.api.apimodels.User;
import com.ixbefen.helpers.api.apimodels.UserSetting;
import com.ixbefen.helpers.api.apimodels.ATKFolder;
import com.ixbefen.helpers.api.apimodels.HSEDocument;
import com.ixbefen.helpers.api.apimodels.HSEDocumentRevision;
import com.ixbefen.entities.maintenance.DieselFillHistory;
import com.ixbefen.entities.maintenance.EaziAsset;
import com.ixbefen.helpers.api.apimodels.Machine;
import com.ixbefen.entities.maintenance.Machine_PartReplacement;
import com.ixbefen.helpers.api.apimodels.FuelTank;
import com.ixbefen.entities.other.Alert;
import com.ixbefen.helpers.api.apimodels.Equipment;
import com.ixbefen.helpers.api.apimodels.PPE;
import com.ixbefen.helpers.api.apimodels.TrainingCourse;
import com.ixbefen.helpers.api.apimodels.RequiredTraining;
import com.ixbefen.entities.worklist.PosableAnswer;
import com.ixbefen.helpers.api.apimodels.TaskReviewQueue;
import com.ixbefen.entities.worklist.WorkList;
import com.ixbefen.entities.worklist.WorkListStep;
import com.ixbefen.entities.worklist.WorkListType;
import com.ixbefen.entities.worklist.WorkListTypeStep;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Has no fields. Each method reads only its argument and returns a new list, so nothing one parse
 * does can affect another.
 */
public class EntityParseManager {
	
	/**
	 * Returns one MediaItm per record, in the order the records appear. It reads only MediaId,
	 * FileName, ServerPassword, DateAdded and FileType and ignores any other field. A field a
	 * record lacks leaves that property at the model's default. Values are copied with toString,
	 * so a null value throws a NullPointerException that reaches the caller.
	 */
	public static List<MediaItm>Parse_MediaItm(SoapObject input)
	{
		// The capacity is the count of top-level children and serves only as a sizing hint. The
		// list gets one entry per record across all containers, so two containers with three
		// records each give six items.
		List<MediaItm>PrepItems=new ArrayList<MediaItm>(input.getPropertyCount());
		  // Outer level: each direct child of the response is treated as a container of records.
		  // An empty response skips both loops and returns an empty list, never null.
		  for (int j=0;j<input.getPropertyCount();j++)
		  {
			  // The cast throws ClassCastException if a child is a plain value rather than a
			  // nested SoapObject, and that ends the whole parse.
			  SoapObject hca = (SoapObject) input.getProperty(j);
			  // Inner level: each child of a container is one record, so a container with no
			  // children adds nothing to the list.
			  for (int i=0;i<hca.getPropertyCount();i++)
			  {
			  Object record=hca.getProperty(i);
			  
			  // A new model for each record, so values never carry over from one record to the
			  // next.
			  MediaItm itm2=new MediaItm();
			  PropertyInfo info2=new PropertyInfo();
			  hca.getPropertyInfo(i, info2);
			  // Like the container cast, this throws ClassCastException when a record is a
			  // primitive value instead of a structure with fields.
			  SoapObject StandItm= (SoapObject) record;
			           
			            // Visits every field of the record by position. The name tests below are
			            // separate if statements, not an else-if chain, so every field is checked
			            // against every name. If a record held the same name twice, the later
			            // value would replace the earlier one.
			            for (int b=0; b < StandItm.getPropertyCount(); b++)
			            {
			                // The value and its PropertyInfo are read by the same index b, so the
			                // name tested below always belongs to this value.
			                Object fieldValue= StandItm.getProperty(b);
			                PropertyInfo info = new PropertyInfo();
			                StandItm.getPropertyInfo(b, info);
			                
				  
			                // equalsIgnoreCase means mediaid or MEDIAID also match. Any other
			                // spelling is skipped with no error.
			                if (info.name.equalsIgnoreCase("MediaId"))
			                {
			                	itm2.SetMediaId(fieldValue.toString());
			                }
			                if (info.name.equalsIgnoreCase("FileName"))
			                {
			                	itm2.SetFileName(fieldValue.toString());
			                }	                
			                // The value of the field named ServerPassword is what fills the item's
			                // Base64 data. No field named Base64Data is read.
			                if (info.name.equalsIgnoreCase("ServerPassword"))
			                {
			                	itm2.SetBase64Data(fieldValue.toString());
			                }
			                // DateAdded is kept as the server's text, with no parsing or
			                // reformatting.
			                if (info.name.equalsIgnoreCase("DateAdded"))
			                {
			                	itm2.SetDateAdded(fieldValue.toString());
			                }
			                if (info.name.equalsIgnoreCase("FileType"))
			                {
			                	itm2.SetFileType(fieldValue.toString());
			                }
			            }
			            // The model is added only after all its fields are read, so the list keeps
			            // the server's record order and each entry is fully filled.
			            PrepItems.add(itm2);
			  }
		  }
		  
		  // The list is returned even when some records lacked fields; those properties keep the
		  // model's defaults.
		  return PrepItems;
	}
	
	/**
	 * Builds one PurchaseOrder per record. Ids, prices and flags are parsed into their number and
	 * boolean fields; fields the model has no place for are skipped.
	 */
	public static List<PurchaseOrder>Parse_PurchaseOrder(SoapObject input)
	{
		// Same two-level walk as Parse_MediaItm: the response's children are containers and their
		// children are records, each giving one PurchaseOrder.
		List<PurchaseOrder>PrepItems=new ArrayList<PurchaseOrder>(input.getPropertyCount());
		  for (int j=0;j<input.getPropertyCount();j++)
		  {
			  // A child that is not a SoapObject throws ClassCastException here, and the orders
			  // already built are lost with the exception.
			  SoapObject hca = (SoapObject) input.getProperty(j);
			  for (int i=0;i<hca.getPropertyCount();i++)
			  {
			  Object record=hca.getProperty(i);
			  
			  PurchaseOrder itm2=new PurchaseOrder();
			  PropertyInfo info2=new PropertyInfo();
			  hca.getPropertyInfo(i, info2);
			  SoapObject StandItm= (SoapObject) record;
			           
			            for (int b=0; b < StandItm.getPropertyCount(); b++)
			            {
			                Object fieldValue= StandItm.getProperty(b);
			                PropertyInfo info = new PropertyInfo();
			                StandItm.getPropertyInfo(b, info);
			                
				  
			                // Integer.parseInt accepts only digits with an optional sign. A value
			                // such as 12.0, an empty string or surrounding spaces throws
			                // NumberFormatException. That exception is not caught here, so one bad
			                // id ends the whole parse.
			                if (info.name.equalsIgnoreCase("PurchaseOrderId"))
			                {
			                	itm2.setpurchaseOrderID(Integer.parseInt(fieldValue.toString()));
			                }
			                
			                // PO_Number is kept as text, so leading zeros and letters survive
			                // unchanged, unlike the numeric id above.
			                if (info.name.equalsIgnoreCase("PO_Number"))
			                {
			                	itm2.setpurchaseOrderNumber(fieldValue.toString());
			                }
			                
			                
			                if (info.name.equalsIgnoreCase("DateAdded"))
			                {
			                	itm2.setdateAdded(fieldValue.toString());
			                }
			                
			                
			                if (info.name.equalsIgnoreCase("TaskName"))
			                {
			                	itm2.settaskName(fieldValue.toString());
			                }
			                if (info.name.equalsIgnoreCase("TaskRefNumber"))
			                {
			                	itm2.settaskReferenceNumber(fieldValue.toString());
			                }
			                
			                
			                if (info.name.equalsIgnoreCase("SupplierName"))
			                {
			                	itm2.setsupplierName(fieldValue.toString());
			                }
			                
			                if (info.name.equalsIgnoreCase("OrderDescription"))
			                {
			                	itm2.setorderDescription(fieldValue.toString());
			                }
			                
			                if (info.name.equalsIgnoreCase("PartNumber"))
			                {
			                	itm2.setpartNumber(fieldValue.toString());
			                }
			                
			                if (info.name.equalsIgnoreCase("PartQuantity"))
			                {
			                	// PartQuantity stays text, unlike the prices that follow, so a
			                	// quantity such as 2 boxes is stored without error.
			                	itm2.setpartQuantity(fieldValue.toString());
			                }
			                
			                if (info.name.equalsIgnoreCase("TotalPartPrice"))
			                {
			                	// Double.parseDouble accepts forms such as 12, 12.5 or 1e3 and
			                	// ignores surrounding spaces. It throws on empty text, and that
			                	// exception reaches the caller.
			                	itm2.settotalPartPrice(Double.parseDouble(fieldValue.toString()));
			                }
			                
			                if (info.name.equalsIgnoreCase("ShippingCost"))
			                {
			                	itm2.setshippingCost(Double.parseDouble(fieldValue.toString()));
			                }
			                
			                if (info.name.equalsIgnoreCase("TotalPrice"))
			                {
			                	itm2.settotalPrice(Double.parseDouble(fieldValue.toString()));
			                }
			                
			                if (info.name.equalsIgnoreCase("PurchaseTerms"))
			                {
			                	itm2.setpurchaseTerms(fieldValue.toString());
			                }
			                
			                if (info.name.equalsIgnoreCase("Comments"))
			                {
			                	itm2.setcomments(fieldValue.toString());
			                }
			                
			                // The media id fields are stored in the model's URL properties exactly
			                // as received; nothing here builds a URL from them.
			                if (info.name.equalsIgnoreCase("CaptureImage_MediaId"))
			                {
			                	itm2.setimageMediaURL(fieldValue.toString());
			                }
			                
			                if (info.name.equalsIgnoreCase("Signature_MediaId"))
			                {
			                	itm2.setsignatureMediaURL(fieldValue.toString());
			                }
			                
			                if (info.name.equalsIgnoreCase("CostCode"))
			                {
			                	itm2.setcostCode(fieldValue.toString());
			                }
			                
			                if (info.name.equalsIgnoreCase("SiteName"))
			                {
			                	itm2.setsiteName(fieldValue.toString());
			                }
			                
			                // Boolean.parseBoolean gives true only for the text true, in any case.
			                // Values such as 1, yes or an empty string give false, and it never
			                // throws.
			                if (info.name.equalsIgnoreCase("Complete"))
			                {
			                	itm2.setcomplete(Boolean.parseBoolean(fieldValue.toString()));
			                }
			                // The three invoice amounts go through Double.parseDouble like the
			                // prices, so each of them must be present and numeric for the record
			                // to parse.
			                if (info.name.equalsIgnoreCase("InvoiceTotal"))
			                {
			                	itm2.setinvoiceTotal(Double.parseDouble(fieldValue.toString()));
			                }
			                if (info.name.equalsIgnoreCase("InvoiceVAT"))
			                {
			                	itm2.setinvoiceVAT(Double.parseDouble(fieldValue.toString()));
			                }
			                if (info.name.equalsIgnoreCase("InvoiceGross"))
			                {
			                	itm2.setinvoiceGross(Double.parseDouble(fieldValue.toString()));
			                }
			                // Invoice_MediaId is handled like the other media ids: the text is
			                // stored in the invoice URL property unchanged.
			                if (info.name.equalsIgnoreCase("Invoice_MediaId"))
			                {
			                	itm2.setinvoiceMediaURL(fieldValue.toString());
			                }
			                if (info.name.equalsIgnoreCase("InvoiceDate"))
			                {
			                	itm2.setinvoiceDate(fieldValue.toString());
			                }
			            }
			            // Each record yields exactly one order, even when it lacks many of the
			            // names above.
			            PrepItems.add(itm2);
			  }
		  }
		  
		  return PrepItems;
	}
	
	
	/**
	 * Returns one DieselFillHistory per record. Every value is kept as text, so no number parsing
	 * can fail here, but a null value still throws on toString.
	 */
	public static List<DieselFillHistory>Parse_DieselFillHistory(SoapObject input)
	{
		// Sized by the count of top-level children; the final size is the total number of records
		// in all containers.
		List<DieselFillHistory>PrepItems=new ArrayList<DieselFillHistory>(input.getPropertyCount());
		  for (int j=0;j<input.getPropertyCount();j++)
		  {
			  SoapObject hca = (SoapObject) input.getProperty(j);
			  for (int i=0;i<hca.getPropertyCount();i++)
			  {
			  Object record=hca.getProperty(i);
			  
			  DieselFillHistory itm2=new DieselFillHistory();
			  PropertyInfo info2=new PropertyInfo();
			  hca.getPropertyInfo(i, info2);
			  SoapObject StandItm= (SoapObject) record;
			           
			            for (int b=0; b < StandItm.getPropertyCount(); b++)
			            {
			                Object fieldValue= StandItm.getProperty(b);
			                PropertyInfo info = new PropertyInfo();
			                StandItm.getPropertyInfo(b, info);
			                
				  
			                // Ids are copied as text, so an empty or non-numeric id is stored as
			                // it is rather than rejected.
			                if (info.name.equalsIgnoreCase("DieselFillRecordId"))
			                {
			                	itm2.SetDieselFillRecordId(fieldValue.toString());
			                }
			                
			                if (info.name.equalsIgnoreCase("MachineId"))
			                {
			                	itm2.SetMachineId(fieldValue.toString());
			                }
			                
			                // Litres stays text; any arithmetic on it needs its own parsing.
			                if (info.name.equalsIgnoreCase("Litres"))
			                {
			                	itm2.SetLitres(fieldValue.toString());
			                }	
			                
			                // trim on the literal leaves CurrentConsumption unchanged, so the
			                // field must have that name, in any case. Its value is stored as the
			                // consumption rate.
			                if (info.name.equalsIgnoreCase("CurrentConsumption".trim()))
			                {
			                	itm2.SetConsumptionRate(fieldValue.toString());
			                }	
			                
			                // DateFilled is stored as the fill date, unchanged from the server
			                // text.
			                if (info.name.equalsIgnoreCase("DateFilled"))
			                {
			                	itm2.SetFillDate(fieldValue.toString());
			                }
			                
			                //SourceTank
			                if (info.name.equalsIgnoreCase("SourceTank"))
			                {
			                	// SourceTank is stored as text, so it holds whatever the server
			                	// sends for the tank reference.
			                	itm2.SetSourceTank(fieldValue.toString());
			                }
			                
			                //Hourmeter
			                if (info.name.equalsIgnoreCase("MachineHours"))
			                {
			                	// The MachineHours value becomes the record's hours, kept as text.
			                	itm2.SetHours(fieldValue.toString());
			                }
			            }
			            // Added after its field loop, so the list follows the server's record
			            // order.
			            PrepItems.add(itm2);
			  }
		  }
		  
		  return PrepItems;
	}
	
	
	
	public static List<Customer>Parse_Customers(SoapObject input)
	{
		// Same container and record walk as the other parsers, producing one Customer per record.
		List<Customer>PrepItems=new ArrayList<Customer>(input.getPropertyCount());
		  for (int j=0;j<input.getPropertyCount();j++)
		  {
			  SoapObject hca = (SoapObject) input.getProperty(j);
			  for (int i=0;i<hca.getPropertyCount();i++)
			  {
			  Object record=hca.getProperty(i);
			  
			  Customer itm2=new Customer();
			  PropertyInfo info2=new PropertyInfo();
			  hca.getPropertyInfo(i, info2);
			  SoapObject StandItm= (SoapObject) record;
			           
			            for (int b=0; b < StandItm.getPropertyCount(); b++)
			            {
			                Object fieldValue= StandItm.getProperty(b);
			                PropertyInfo info = new PropertyInfo();
			                StandItm.getPropertyInfo(b, info);
			                
				  
			                // Returns customers with ten fields copied as text. No value is parsed
			                // or mapped, so ids and flags arrive as the server sends them.
			                if (info.name.equalsIgnoreCase("CustomerId"))
			                {
			                	itm2.SetCustomerId(fieldValue.toString());
			                }
			                
			                if (info.name.equalsIgnoreCase("Name"))
			                {
			                	itm2.SetName(fieldValue.toString());
			                }
			                
			                // equalsIgnoreCase makes this case match Description as well as
			                // DEscription.
			                if (info.name.equalsIgnoreCase("DEscription"))
			                {
			                	itm2.SetDEscription(fieldValue.toString());
			                }
			                
			                if (info.name.equalsIgnoreCase("ContactNumber"))
			                {
			                	itm2.SetContactNumber(fieldValue.toString());
			                }	
			                
			                // Only the spelling EmailAddresss, with three s, matches here, in any
			                // case.
			                if (info.name.equalsIgnoreCase("EmailAddresss"))
			                {
			                	itm2.SetEmailAddresss(fieldValue.toString());
			                }	
			                
			                if (info.name.equalsIgnoreCase("DateAdded"))
			                {
			                	itm2.SetDateAdded(fieldValue.toString());
			                }
			                
			                // deleted is stored as the raw text, not mapped to true or false as
			                // ParseMachine_PartReplacement and parseWorkList do.
			                if (info.name.equalsIgnoreCase("deleted"))
			                {
			                	itm2.Setdeleted(fieldValue.toString());
			                }
			                
			                // OLDCompanyId is kept as text beside the other fields; nothing here
			                // compares it with any other company id.
			                if (info.name.equalsIgnoreCase("OLDCompanyId"))
			                {
			                	itm2.SetOLDCompanyId(fieldValue.toString());
			                }
			                
			                if (info.name.equalsIgnoreCase("Address"))
			                {
			                	itm2.SetAddress(fieldValue.toString());
			                }
			                
			                if (info.name.equalsIgnoreCase("Country"))
			                {
			                	itm2.SetCountry(fieldValue.toString());
			                }
			                
			            }
			            // Each record adds one Customer even when it has no recognised field, in
			            // which case every property keeps its default.
			            PrepItems.add(itm2);
			  }
		  }
		  
		  return PrepItems;
	}
	
	public static List<WorkListStep> Parse_Worklist_Steps(SoapObject input)
	{
		// Same walk as above, producing one WorkListStep per record, with all values as text.
		List<WorkListStep>PrepItems=new ArrayList<WorkListStep>(input.getPropertyCount());
		  for (int j=0;j<input.getPropertyCount();j++)
		  {
			  SoapObject hca = (SoapObject) input.getProperty(j);
			  for (int i=0;i<hca.getPropertyCount();i++)
			  {
			  Object record=hca.getProperty(i);
			  
			  WorkListStep itm2=new WorkListStep();
			  PropertyInfo info2=new PropertyInfo();
			  hca.getPropertyInfo(i, info2);
			  SoapObject StandItm= (SoapObject) record;
			           
			            for (int b=0; b < StandItm.getPropertyCount(); b++)
			            {
			                Object fieldValue= StandItm.getProperty(b);
			                PropertyInfo info = new PropertyInfo();
			                StandItm.getPropertyInfo(b, info);
			                
				  
			                // Names are compared ignoring case, so workliststepid would also
			                // match.
			                if (info.name.equalsIgnoreCase("WorkListStepId"))
			                {
			                	itm2.setWorkListStepId(fieldValue.toString());
			                }
			                
			                if (info.name.equalsIgnoreCase("Question"))
			                {
			                	itm2.setQuestion(fieldValue.toString());
			                }
			                
			                if (info.name.equalsIgnoreCase("answer"))
			                {
			                	itm2.setanswer(fieldValue.toString());
			                }
			                
			                // StepTypeId fills two properties: the step type name and the task
			                // step types id both receive the same id text.
			                if (info.name.equalsIgnoreCase("StepTypeId"))
			                {
			                	itm2.setStepTypeName(fieldValue.toString());
			                	itm2.settasksteptypesId(fieldValue.toString());
			                }
			                
			                // This also catches Name or NAME, since equalsIgnoreCase is used.
			                if (info.name.equalsIgnoreCase("name"))
			                {
			                	itm2.setname(fieldValue.toString());
			                }
			                
			                // NotesComments is stored as the user's notes.
			                if (info.name.equalsIgnoreCase("NotesComments"))
			                {
			                	itm2.setUsersNotes(fieldValue.toString());
			                }
			                
			                if (info.name.equalsIgnoreCase("DateCompleted"))
			                {
			                	itm2.setDateCompleted(fieldValue.toString());
			                }
			                
			                // StepOrder stays text. Compared as strings, 10 sorts before 9, so
			                // ordering by it needs a numeric parse.
			                if (info.name.equalsIgnoreCase("StepOrder"))
			                {
			                	itm2.setStepOrder(fieldValue.toString());
			                }
			               			                
			            }
			            PrepItems.add(itm2);
			  }
		  }
		  
		  return PrepItems;
	}
	/**
	 * Builds one ATKFolder per record. The ids and counts, such as Document_Count, are parsed as
	 * numbers.
	 */
	public static List<ATKFolder>Parse_ATKFolder(SoapObject input)
	{
		// One ATKFolder per record, found by the same container and record walk.
		List<ATKFolder>PrepItems=new ArrayList<ATKFolder>(input.getPropertyCount());
		  for (int j=0;j<input.getPropertyCount();j++)
		  {
			  SoapObject hca = (SoapObject) input.getProperty(j);
			  for (int i=0;i<hca.getPropertyCount();i++)
			  {
			  Object record=hca.getProperty(i);
			  
			  ATKFolder itm2=new ATKFolder();
			  PropertyInfo info2=new PropertyInfo();
			  hca.getPropertyInfo(i, info2);
			  SoapObject StandItm= (SoapObject) record;
			           
			            for (int b=0; b < StandItm.getPropertyCount(); b++)
			            {
			                Object fieldValue= StandItm.getProperty(b);
			                PropertyInfo info = new PropertyInfo();
			                StandItm.getPropertyInfo(b, info);
			                
				  
			                // Every id and count here uses Integer.parseInt. Empty or non-integer
			                // text in any of them throws NumberFormatException, and the caller
			                // gets no list at all.
			                if (info.name.equalsIgnoreCase("ATKFolderId"))
			                {
			                	itm2.setatkFolderID(Integer.parseInt(fieldValue.toString()));
			                }
			                
			                if (info.name.equalsIgnoreCase("CompanyId"))
			                {
			                	itm2.setcompanyID(Integer.parseInt(fieldValue.toString()));
			                }
			                
			                if (info.name.equalsIgnoreCase("AddedBy"))
			                {
			                	itm2.setaddedByUserID(Integer.parseInt(fieldValue.toString()));
			                }
			                if (info.name.equalsIgnoreCase("EditedBy"))
			                {
			                	itm2.seteditedByUserID(Integer.parseInt(fieldValue.toString()));
			                }
			                if (info.name.equalsIgnoreCase("DateAdded"))
			                {
			                	itm2.setdateAdded(fieldValue.toString());
			                }
			                if (info.name.equalsIgnoreCase("DateEdited"))
			                {
			                	itm2.setdateEdited(fieldValue.toString());
			                }
			                if (info.name.equalsIgnoreCase("ATK_FileName"))
			                {
			                	itm2.setatkFileName(fieldValue.toString());
			                }
			                if (info.name.equalsIgnoreCase("ATK_FileDescription"))
			                {
			                	itm2.setatkFileDescription(fieldValue.toString());
			                }
			                // deleted goes through Boolean.parseBoolean: only true in any case
			                // gives true, and 0, 1 or empty text all give false.
			                if (info.name.equalsIgnoreCase("deleted"))
			                {
			                	itm2.setdeleted(Boolean.parseBoolean(fieldValue.toString()));
			                }
			                if (info.name.equalsIgnoreCase("ImageIcon"))
			                {
			                	itm2.setimageIcon(fieldValue.toString());
			                }
			                if (info.name.equalsIgnoreCase("BackgroundColor"))
			                {
			                	itm2.setbackgroundColor(fieldValue.toString());
			                }
			                // The three counts are stored as received. Nothing here checks them
			                // against the number of documents or subfolders actually returned.
			                if (info.name.equalsIgnoreCase("Document_Count"))
			                {
			                	itm2.setdocumentCount(Integer.parseInt(fieldValue.toString()));
			                }
			                if (info.name.equalsIgnoreCase("SubCatagory_Count"))
			                {
			                	itm2.setsubCatagoryCount(Integer.parseInt(fieldValue.toString()));
			                }
			                if (info.name.equalsIgnoreCase("Tasks_Count"))
			                {
			                	itm2.settasksCount(Integer.parseInt(fieldValue.toString()));
			                }
			                // Parent_ATKFolderId is parsed like the other ids, so a folder record
			                // must carry digits here; empty text throws.
			                if (info.name.equalsIgnoreCase("Parent_ATKFolderId"))
			                {
			                	itm2.setparentATKFolderID(Integer.parseInt(fieldValue.toString()));
			                }
			                
			            }
			            PrepItems.add(itm2);
			  }
		  }
		  
		  return PrepItems;
	}
	
	/**
	 * Builds one HSEDocument per record. Ids are parsed as numbers, the rest is copied as text.
	 */
	public static List<HSEDocument>Parse_HSEDocument(SoapObject input)
	{
		// Same walk as the other parsers, producing one HSEDocument per record.
		List<HSEDocument>PrepItems=new ArrayList<HSEDocument>(input.getPropertyCount());
		  for (int j=0;j<input.getPropertyCount();j++)
		  {
			  SoapObject hca = (SoapObject) input.getProperty(j);
			  for (int i=0;i<hca.getPropertyCount();i++)
			  {
			  Object record=hca.getProperty(i);
			  
			  HSEDocument itm2=new HSEDocument();
			  PropertyInfo info2=new PropertyInfo();
			  hca.getPropertyInfo(i, info2);
			  SoapObject StandItm= (SoapObject) record;
			           
			            for (int b=0; b < StandItm.getPropertyCount(); b++)
			            {
			                Object fieldValue= StandItm.getProperty(b);
			                PropertyInfo info = new PropertyInfo();
			                StandItm.getPropertyInfo(b, info);
			                
				  
			                // HSEDocumentId must be an integer; a non-numeric value ends the parse
			                // with NumberFormatException.
			                if (info.name.equalsIgnoreCase("HSEDocumentId"))
			                {
			                	itm2.sethseDocumentID(Integer.parseInt(fieldValue.toString()));
			                }
			                
			                if (info.name.equalsIgnoreCase("DocumentName"))
			                {
			                	itm2.setdocumentName(fieldValue.toString());
			                }
			                
			                if (info.name.equalsIgnoreCase("DocumentDescription"))
			                {
			                	itm2.setdocumentDescription(fieldValue.toString());
			                }
			                // The revision number, reference, serial number and both review dates
			                // are kept as text and copied unchanged.
			                if (info.name.equalsIgnoreCase("LatestRevisionNumber"))
			                {
			                	itm2.setlatestRevisionNumber(fieldValue.toString());
			                }
			                if (info.name.equalsIgnoreCase("ReferenceNumber"))
			                {
			                	itm2.setreferenceNumber(fieldValue.toString());
			                }
			                if (info.name.equalsIgnoreCase("SerialNumber"))
			                {
			                	itm2.setserialNumber(fieldValue.toString());
			                }
			                if (info.name.equalsIgnoreCase("LastReviewed"))
			                {
			                	itm2.setlastReviewed(fieldValue.toString());
			                }
			                if (info.name.equalsIgnoreCase("NextReviewed"))
			                {
			                	itm2.setnextReviewed(fieldValue.toString());
			                }
			                // ReviewTemplateId is stored as the review task type id and parsed as
			                // an int.
			                if (info.name.equalsIgnoreCase("ReviewTemplateId"))
			                {
			                	itm2.setreviewTaskTypeID(Integer.parseInt(fieldValue.toString()));
			                }
			                if (info.name.equalsIgnoreCase("Review_UserId"))
			                {
			                	itm2.setreviewUserID(Integer.parseInt(fieldValue.toString()));
			                }
			                // ReviewFrequency is parsed as an int, while ReviewInterval next to it
			                // stays text.
			                if (info.name.equalsIgnoreCase("ReviewFrequency"))
			                {
			                	itm2.setreviewFrequency(Integer.parseInt(fieldValue.toString()));
			                }
			                if (info.name.equalsIgnoreCase("ReviewInterval"))
			                {
			                	itm2.setreviewInterval(fieldValue.toString());
			                }
			                if (info.name.equalsIgnoreCase("CompanyId"))
			                {
			                	itm2.setcompanyID(Integer.parseInt(fieldValue.toString()));
			                }
			                if (info.name.equalsIgnoreCase("DateAdded"))
			                {
			                	itm2.setdateAdded(fieldValue.toString());
			                }
			                if (info.name.equalsIgnoreCase("DateEdited"))
			                {
			                	itm2.setdateEdited(fieldValue.toString());
			                }
			                // Boolean.parseBoolean makes only true, in any case, a deleted
			                // document; a server value of 1 gives false.
			                if (info.name.equalsIgnoreCase("deleted"))
			                {
			                	itm2.setdeleted(Boolean.parseBoolean(fieldValue.toString()));
			                }
			                // ATKFolderId is parsed as an int and links the document to a folder
			                // of the kind Parse_ATKFolder builds.
			                if (info.name.equalsIgnoreCase("ATKFolderId"))
			                {
			                	itm2.setatkFolderID(Integer.parseInt(fieldValue.toString()));
			                }
			                if (info.name.equalsIgnoreCase("ATKFolderName"))
			                {
			                	itm2.setatkFolderName(fieldValue.toString());
			                }
			                if (info.name.equalsIgnoreCase("AddedBy"))
			                {
			                	itm2.setaddedByUserID(Integer.parseInt(fieldValue.toString()));
			                }
			                if (info.name.equalsIgnoreCase("EditedBy"))
			                {
			                	itm2.seteditedByUserID(Integer.parseInt(fieldValue.toString()));
			                }
			                
			            }
			            PrepItems.add(itm2);
			  }
		  }
		  
		  return PrepItems;
	}
	
	/**
	 * Builds one HSEDocumentRevision per record; FilePath becomes the file URL. The file details
	 * the model has no place for (name, size, type, company, server) are skipped.
	 */
	public static List<HSEDocumentRevision>Parse_HSEDocumentRevision(SoapObject input)
	{
		// One HSEDocumentRevision per record, walking containers and records as elsewhere.
		List<HSEDocumentRevision>PrepItems=new ArrayList<HSEDocumentRevision>(input.getPropertyCount());
		  for (int j=0;j<input.getPropertyCount();j++)
		  {
			  SoapObject hca = (SoapObject) input.getProperty(j);
			  for (int i=0;i<hca.getPropertyCount();i++)
			  {
			  Object record=hca.getProperty(i);
			  
			  HSEDocumentRevision itm2=new HSEDocumentRevision();
			  PropertyInfo info2=new PropertyInfo();
			  hca.getPropertyInfo(i, info2);
			  SoapObject StandItm= (SoapObject) record;
			           
			            for (int b=0; b < StandItm.getPropertyCount(); b++)
			            {
			                Object fieldValue= StandItm.getProperty(b);
			                PropertyInfo info = new PropertyInfo();
			                StandItm.getPropertyInfo(b, info);
			                
				  
			                // Both ids are parsed with Integer.parseInt, so either one being empty
			                // or non-numeric throws and stops the parse.
			                if (info.name.equalsIgnoreCase("HSEDocumentRevisionId"))
			                {
			                	itm2.sethseDocumentRevisionID(Integer.parseInt(fieldValue.toString()));
			                }
			                
			                if (info.name.equalsIgnoreCase("HSEDocumentId"))
			                {
			                	itm2.sethseDocumentID(Integer.parseInt(fieldValue.toString()));
			                }
			                
			                if (info.name.equalsIgnoreCase("DocumentName"))
			                {
			                	itm2.setdocumentName(fieldValue.toString());
			                }
			                // RevisionNumber stays text, so a revision label with letters is kept
			                // as given.
			                if (info.name.equalsIgnoreCase("RevisionNumber"))
			                {
			                	itm2.setrevisionNumber(fieldValue.toString());
			                }
			                if (info.name.equalsIgnoreCase("ReferenceNumber"))
			                {
			                	itm2.setreferenceNumber(fieldValue.toString());
			                }
			                if (info.name.equalsIgnoreCase("DateAdded"))
			                {
			                	itm2.setdateAdded(fieldValue.toString());
			                }
			                if (info.name.equalsIgnoreCase("DateEdited"))
			                {
			                	itm2.setdateEdited(fieldValue.toString());
			                }
			                // deleted is true only for the text true; 0 and 1 both map to false.
			                if (info.name.equalsIgnoreCase("deleted"))
			                {
			                	itm2.setdeleted(Boolean.parseBoolean(fieldValue.toString()));
			                }
			                // FilePath is stored as received; no base address is added to it here.
			                if (info.name.equalsIgnoreCase("FilePath"))
			                {
			                	itm2.setfileURL(fieldValue.toString());
			                }
			                if (info.name.equalsIgnoreCase("AddedBy"))
			                {
			                	itm2.setaddedByUserID(Integer.parseInt(fieldValue.toString()));
			                }
			                if (info.name.equalsIgnoreCase("EditedBy"))
			                {
			                	itm2.seteditedByUserID(Integer.parseInt(fieldValue.toString()));
			                }
			                
			            }
			            PrepItems.add(itm2);
			  }
		  }
		  
		  return PrepItems;
	}
	
	public static List<Report> Parse_ReportTemplates(SoapObject input)
	{
		// Same walk as the other parsers; each record becomes one Report.
		List<Report>PrepItems=new ArrayList<Report>(input.getPropertyCount());
		  for (int j=0;j<input.getPropertyCount();j++)
		  {
			  SoapObject hca = (SoapObject) input.getProperty(j);
			  for (int i=0;i<hca.getPropertyCount();i++)
			  {
			  Object record=hca.getProperty(i);
			  
			  Report itm2=new Report();
			  PropertyInfo info2=new PropertyInfo();
			  hca.getPropertyInfo(i, info2);
			  SoapObject StandItm= (SoapObject) record;
			           
			            for (int b=0; b < StandItm.getPropertyCount(); b++)
			            {
			                Object fieldValue= StandItm.getProperty(b);
			                PropertyInfo info = new PropertyInfo();
			                StandItm.getPropertyInfo(b, info);
			                
				  
			                // ReportId and CompanyId are parsed as int and throw
			                // NumberFormatException on empty or non-integer text.
			                if (info.name.equalsIgnoreCase("ReportId"))
			                {
			                	itm2.setreportID(Integer.parseInt(fieldValue.toString()));
			                }
			                
			                if (info.name.equalsIgnoreCase("ReportName"))
			                {
			                	itm2.setname(fieldValue.toString());
			                }
			                
			                if (info.name.equalsIgnoreCase("CompanyId"))
			                {
			                	itm2.setcompanyID(Integer.parseInt(fieldValue.toString()));
			                }
			                // ksoap2 prints an empty complex element as anyType{}. replace removes
			                // that text, so an empty parameter is stored as an empty string
			                // instead. Every occurrence is removed, including one inside a longer
			                // value.
			                if (info.name.equalsIgnoreCase("Parameter1_Display"))
			                {
			                	itm2.setparameter1_Display(fieldValue.toString().replace("anyType{}", ""));
			                }
			                if (info.name.equalsIgnoreCase("Parameter1_Name"))
			                {
			                	itm2.setparameter1_Name(fieldValue.toString().replace("anyType{}", ""));
			                }
			                if (info.name.equalsIgnoreCase("Parameter1_Type"))
			                {
			                	itm2.setparameter1_Type(fieldValue.toString().replace("anyType{}", ""));
			                }
			                // The second to fourth parameter slots get the same anyType{} removal
			                // for their display text, name and type.
			                if (info.name.equalsIgnoreCase("Parameter2_Display"))
			                {
			                	itm2.setparameter2_Display(fieldValue.toString().replace("anyType{}", ""));
			                }
			                if (info.name.equalsIgnoreCase("Parameter2_Name"))
			                {
			                	itm2.setparameter2_Name(fieldValue.toString().replace("anyType{}", ""));
			                }
			                if (info.name.equalsIgnoreCase("Parameter2_Type"))
			                {
			                	itm2.setparameter2_Type(fieldValue.toString().replace("anyType{}", ""));
			                }
			                if (info.name.equalsIgnoreCase("Parameter3_Display"))
			                {
			                	itm2.setparameter3_Display(fieldValue.toString().replace("anyType{}", ""));
			                }
			                if (info.name.equalsIgnoreCase("Parameter3_Name"))
			                {
			                	itm2.setparameter3_Name(fieldValue.toString().replace("anyType{}", ""));
			                }
			                if (info.name.equalsIgnoreCase("Parameter3_Type"))
			                {
			                	itm2.setparameter3_Type(fieldValue.toString().replace("anyType{}", ""));
			                }
			                if (info.name.equalsIgnoreCase("Parameter4_Display"))
			                {
			                	itm2.setparameter4_Display(fieldValue.toString().replace("anyType{}", ""));
			                }
			                if (info.name.equalsIgnoreCase("Parameter4_Name"))
			                {
			                	itm2.setparameter4_Name(fieldValue.toString().replace("anyType{}", ""));
			                }
			                if (info.name.equalsIgnoreCase("Parameter4_Type"))
			                {
			                	itm2.setparameter4_Type(fieldValue.toString().replace("anyType{}", ""));
			                }
			                
			            }
			            // A report with fewer than four parameters still gets all slots it has
			            // fields for; missing slots keep the model's defaults.
			            PrepItems.add(itm2);
			  }
		  }
		  
		  return PrepItems;
	}
	
	public static List<Machine_PartReplacement> ParseMachine_PartReplacement(SoapObject input)
	{
		// Same walk as elsewhere; each record becomes one Machine_PartReplacement.
		List<Machine_PartReplacement>PrepItems=new ArrayList<Machine_PartReplacement>(input.getPropertyCount());
		  for (int j=0;j<input.getPropertyCount();j++)
		  {
		  SoapObject hca = (SoapObject) input.getProperty(j);
		  for (int i=0;i<hca.getPropertyCount();i++)
		  {
		  Object record=hca.getProperty(i);
		  
		  Machine_PartReplacement itm2=new Machine_PartReplacement();
		  PropertyInfo info2=new PropertyInfo();
		  hca.getPropertyInfo(i, info2);
		  SoapObject StandItm= (SoapObject) record;
		           
		            for (int b=0; b < StandItm.getPropertyCount(); b++)
		            {
		                Object fieldValue= StandItm.getProperty(b);
		                PropertyInfo info = new PropertyInfo();
		                StandItm.getPropertyInfo(b, info);
		                
		                // Returns part replacements with all values as text, except that DateAdded
		                // is cut to its date part and deleted is mapped to true or false.
		                if (info.name.equalsIgnoreCase("Machine_PartReplacementId"))
		                {
		                	itm2.SetMachine_PartReplacementId(fieldValue.toString());
		                }
		                
		                if (info.name.equalsIgnoreCase("PartNumber"))
		                {
		                	itm2.SetPartNumber(fieldValue.toString());
		                }
		                
		                if (info.name.equalsIgnoreCase("PartName"))
		                {
		                	itm2.SetPartName(fieldValue.toString());
		                }
		                
		                if (info.name.equalsIgnoreCase("PartCategory"))
		                {
		                	itm2.SetPartCategory(fieldValue.toString());
		                }
		                
		                if (info.name.equalsIgnoreCase("PartCode"))
		                {
		                	itm2.SetPartCode(fieldValue.toString());
		                }				                
		                if (info.name.equalsIgnoreCase("PartManufacturer"))
		                {
		                	itm2.SetPartManufacturer(fieldValue.toString());
		                }	 
		                
		                if (info.name.equalsIgnoreCase("PartDescription"))
		                {
		                	itm2.SetPartDescription(fieldValue.toString());
		                }	
		                
		                if (info.name.equalsIgnoreCase("AdditionalInformation"))
		                {
		                	itm2.SetAdditionalInformation(fieldValue.toString());
		                }	
		                
		                if (info.name.equalsIgnoreCase("ExternalLink_A"))
		                {
		                	itm2.SetExternalLink_A(fieldValue.toString());
		                }	
		                if (info.name.equalsIgnoreCase("ExternalLink_B"))
		                {
		                	itm2.SetExternalLink_B(fieldValue.toString());
		                }	
		                if (info.name.equalsIgnoreCase("SerialNumber"))
		                {
		                	itm2.SetSerialNumber(fieldValue.toString());
		                }	
		                if (info.name.equalsIgnoreCase("CompanyId"))
		                {
		                	itm2.SetCompanyId(fieldValue.toString());
		                }	
		                if (info.name.equalsIgnoreCase("UserId"))
		                {
		                	itm2.SetUserId(fieldValue.toString());
		                }	
		                // DateAdded is the only field here that is changed before storing.
		                if (info.name.equalsIgnoreCase("DateAdded"))
		                {
		                	String Date=fieldValue.toString();
		                	// split on T keeps the text before the first T, so a value in the form
		                	// YYYY-MM-DDThh:mm:ss becomes YYYY-MM-DD. A value without any T is
		                	// kept whole, and empty text stays empty.
		                	String[] SplitResults=Date.split("T");
		                
		                	// Only index 0 is used; any time part after the T is dropped.
		                	itm2.SetDateAdded((String)SplitResults[0]);
		                	
		                }
		                //MachineId
		                if (info.name.equalsIgnoreCase("MachineId"))
		                {
		                	itm2.SetMachineId(fieldValue.toString());
		                }	
		                
		                if (info.name.equalsIgnoreCase("MachineName"))
		                {
		                	itm2.SetMachineName(fieldValue.toString());
		                }	
		                
		                if (info.name.equalsIgnoreCase("MachineHours"))
		                {
		                	itm2.SetMachineHours(fieldValue.toString());
		                }	
		            	//Converting deleted from server
		                if (info.name.equalsIgnoreCase("deleted"))
		                {
		                	String TempVal=fieldValue.toString();
		                	// Only "0" or "false" give "false". Any other value gives "true",
		                	// including an empty string and a nil placeholder.
		                	if (TempVal.equalsIgnoreCase("0") || TempVal.equalsIgnoreCase("false"))
		                	{
		                	itm2.Setdeleted((String)"false");
		                	}
		                	else
		                	{
		                		itm2.Setdeleted((String)"true");
		                	}
		                }	              
		              
		            }//for b=0
		            // The model is added whether or not a deleted field was present; without one,
		            // deleted keeps the model's default.
		            PrepItems.add(itm2);
		  }//for i=0
		  }//for j=0
		  
		  return PrepItems;
	}
	
	/**
	 * Returns one TaskReviewQueue per record, or null if anything in the walk throws: a failed
	 * cast, a null value or an id that is not an integer. A caller therefore gets either the full
	 * list or null, never a partial list, and must check for null.
	 */
	public static List<TaskReviewQueue> ParseTaskReviewQueue(SoapObject input)
	{
		// The try covers the whole walk, so one bad field in any record discards every record
		// already parsed.
		try
		{
		
		// Sized by the count of top-level children; the final count is the number of records.
		List<TaskReviewQueue>PrepItems=new ArrayList<TaskReviewQueue>(input.getPropertyCount());
		  for (int j=0;j<input.getPropertyCount();j++)
		  {
			  SoapObject hca = (SoapObject) input.getProperty(j);
			  for (int i=0;i<hca.getPropertyCount();i++)
			  {
			  Object record=hca.getProperty(i);
			  
			  TaskReviewQueue itm2=new TaskReviewQueue();
			  PropertyInfo info2=new PropertyInfo();
			  hca.getPropertyInfo(i, info2);
			  SoapObject StandItm= (SoapObject) record;
			           
			            for (int b=0; b < StandItm.getPropertyCount(); b++)
			            {
			                Object fieldValue= StandItm.getProperty(b);
			                PropertyInfo info = new PropertyInfo();
			                StandItm.getPropertyInfo(b, info);
			                
				  
			                // The queue id, task type id, external link id, user id and fault
			                // count all use Integer.parseInt, so any of them being empty routes to
			                // the null return.
			                if (info.name.equalsIgnoreCase("TaskReviewQueueId"))
			                {
			                	itm2.settaskReviewQueueID(Integer.parseInt(fieldValue.toString()));
			                }
			                
			                // WorklistId is stored as the ATK task id.
			                if (info.name.equalsIgnoreCase("WorklistId"))
			                {
			                	itm2.setatkTaskID(Integer.parseInt(fieldValue.toString()));
			                }
			                
			                if (info.name.equalsIgnoreCase("TaskTypeId"))
			                {
			                	itm2.settaskTypeID(Integer.parseInt(fieldValue.toString()));
			                }				                
			                if (info.name.equalsIgnoreCase("ExternalLinkId"))
			                {
			                	itm2.setexternalLinkID(Integer.parseInt(fieldValue.toString()));
			                }	 
			                
			                if (info.name.equalsIgnoreCase("TaskReference"))
			                {
			                	itm2.settaskReference(fieldValue.toString());
			                }	
			                
			                // UserId becomes the task user id as an int. The two reviewer ids
			                // below stay text, so empty reviewer values do not fail the parse.
			                if (info.name.equalsIgnoreCase("UserId"))
			                {
			                	itm2.settaskUserID(Integer.parseInt(fieldValue.toString()));
			                }	
			                
			                if (info.name.equalsIgnoreCase("TaskName"))
			                {
			                	itm2.settaskName(fieldValue.toString());
			                }
			                if (info.name.equalsIgnoreCase("TaskDescription"))
			                {
			                	itm2.settaskDescription(fieldValue.toString());
			                }
			                if (info.name.equalsIgnoreCase("MachineName"))
			                {
			                	itm2.setmachineName(fieldValue.toString());
			                }		
			                // RaisedFaults is parsed as an int count, while FaultDisplay next to
			                // it stays text.
			                if (info.name.equalsIgnoreCase("RaisedFaults"))
			                {
			                	itm2.setraisedFaults(Integer.parseInt(fieldValue.toString()));
			                }	
			                if (info.name.equalsIgnoreCase("FaultDisplay"))
			                {
			                	itm2.setfaultDisplay(fieldValue.toString());
			                }	
			                	//Reviewed_UserId
			                if (info.name.equalsIgnoreCase("Reviewed_UserId"))
			                {
			                	// Reviewed_UserId is stored as text under the reviewed-by user id.
			                	itm2.setreviewedByUserID(fieldValue.toString());
			                }	
			                //RequiredReview_UserId
			                if (info.name.equalsIgnoreCase("RequiredReview_UserId"))
			                {
			                	itm2.setrequiredReviewUserID(fieldValue.toString());
			                }
			                if (info.name.equalsIgnoreCase("DateReviewed"))
			                {
			                	itm2.setdateReviewed(fieldValue.toString());
			                }
			                		              
			            }
			            PrepItems.add(itm2);
			  }
		  }
		  // Reached only when every record parsed without an exception.
		  return PrepItems;
		}
		catch (Exception ex)
		{
			// The exception itself is dropped; the null result is the only sign that parsing
			// failed.
			return null;
		}
	}
	

	 /**
	  * Returns one LoginResult per record with six text fields, or null if anything in the walk
	  * throws, so callers must check for null before use.
	  */
	 public static List<LoginResult>ParseLoginResult(SoapObject input)
	  {
		  // The try covers the whole walk, so a single failure drops every record already read.
		  try
		  {
		  List<LoginResult>CustomerRetrivalData=new ArrayList<LoginResult>(input.getPropertyCount());
		  for (int j=0;j<input.getPropertyCount();j++)
		  {
		  SoapObject hca = (SoapObject) input.getProperty(j);
		  for (int i=0;i<hca.getPropertyCount();i++)
		  {
		  Object record=hca.getProperty(i);
		  
		  LoginResult itm2=new LoginResult();
		  PropertyInfo info2=new PropertyInfo();
		  hca.getPropertyInfo(i, info2);
		  SoapObject StandItm= (SoapObject) record;
		           
		            for (int b=0; b < StandItm.getPropertyCount(); b++)
		            {
		                Object fieldValue= StandItm.getProperty(b);
		                PropertyInfo info = new PropertyInfo();
		                StandItm.getPropertyInfo(b, info);
		                
			  
		                // The names carry a The prefix, so a field named just LoginResult would
		                // not match.
		                if (info.name.equalsIgnoreCase("TheLoginResult"))
		                {
		                	itm2.SetLoginResult(fieldValue.toString());
		                }
		                
		                if (info.name.equalsIgnoreCase("TheWebServiceURL"))
		                {
		                	itm2.SetWebServiceURL(fieldValue.toString());
		                }
		                
		                if (info.name.equalsIgnoreCase("TheServerIPAddress"))
		                {
		                	itm2.SetServerIPAddress(fieldValue.toString());
		                }				                
		                if (info.name.equalsIgnoreCase("TheDatabaseName"))
		                {
		                	itm2.SetDatabaseName(fieldValue.toString());
		                }	 
		                
		                if (info.name.equalsIgnoreCase("TheSQLUsername"))
		                {
		                	itm2.SetSQLUsername(fieldValue.toString());
		                }	
		                
		                if (info.name.equalsIgnoreCase("TheSQLPassword"))
		                {
		                	itm2.SetSQLPassword(fieldValue.toString());
		                }	
		              
		            }
		            // Each record gives one LoginResult even if none of the six names matched.
		            CustomerRetrivalData.add(itm2);
		  }
		  }
		  
		  return CustomerRetrivalData;
		  }
		  catch (Exception ex)
		  {
			  // Any exception, including a failed cast, becomes a null result with no other trace.
			  return null;
		  }
	  } 
	

	/**
	 * Returns one WorkList per report record. Several fields are stored in properties with other
	 * names, so callers must read them back from those properties.
	 */
	public static List<WorkList>ParsePDIQCReports(SoapObject input)
	{
		List<WorkList>PrepItems=new ArrayList<WorkList>(input.getPropertyCount());
		  for (int j=0;j<input.getPropertyCount();j++)
		  {
		  SoapObject hca = (SoapObject) input.getProperty(j);
		  for (int i=0;i<hca.getPropertyCount();i++)
		  {
		  Object record=hca.getProperty(i);
		  
		  WorkList itm2=new WorkList();
		  PropertyInfo info2=new PropertyInfo();
		  hca.getPropertyInfo(i, info2);
		  SoapObject StandItm= (SoapObject) record;
		           
		            for (int b=0; b < StandItm.getPropertyCount(); b++)
		            {
		                Object fieldValue= StandItm.getProperty(b);
		                PropertyInfo info = new PropertyInfo();
		                StandItm.getPropertyInfo(b, info);
		                
		                // worklistId and taskname match in any case and are copied as text.
		                if (info.name.equalsIgnoreCase("worklistId"))
		                {
		                	itm2.setworklistId(fieldValue.toString());
		                }
		                if (info.name.equalsIgnoreCase("taskname"))
		                {
		                	itm2.setTaskname(fieldValue.toString());
		                }				                
		                // TaskDescription fills the description property here, whereas
		                // parseWorkList stores it separately as the task description.
		                if (info.name.equalsIgnoreCase("TaskDescription"))
		                {
		                	itm2.setdescription(fieldValue.toString());
		                }	 
		                
		                if (info.name.equalsIgnoreCase("additionalInformation"))
		                {
		                	itm2.setAdditionalInfo(fieldValue.toString());
		                }	
		            	
		            	//stepCount is carried in imageData, ReportIdentity in audioData
		                
		            	if (info.name.equalsIgnoreCase("stepCount"))
		                {
		                	itm2.setimageData(fieldValue.toString());
		                }	
		                if (info.name.equalsIgnoreCase("ReportIdentity"))
		                {
		                	itm2.setaudioData(fieldValue.toString());
		                }	
		                // taskTypeCategory goes to the task type description.
		                if (info.name.equalsIgnoreCase("taskTypeCategory"))
		                {
		                	itm2.settaskTypeDescription(fieldValue.toString());
		                }
		                // dateCompleted is stored in the due date property as received, with no
		                // reformatting.
		                if (info.name.equalsIgnoreCase("dateCompleted"))
		                {
		                	itm2.setdueDate(fieldValue.toString());
		                }
		            }//for b=0
		            // The list keeps the server's order, one entry per record.
		            PrepItems.add(itm2);
		  }//for i=0
		  }//for j=0
		  
		  return PrepItems;
	}
	
	/**
	 * Returns one Alert per record. Values are text, PickedUp and JobCard_Complete are mapped to
	 * true or false, and Solution_Reason is upper-cased.
	 */
	public static List<Alert>Parse_Alerts(SoapObject input)
	{
		List<Alert>PrepItems=new ArrayList<Alert>(input.getPropertyCount());
		  for (int j=0;j<input.getPropertyCount();j++)
		  {
		  SoapObject hca = (SoapObject) input.getProperty(j);
		  for (int i=0;i<hca.getPropertyCount();i++)
		  {
		  Object record=hca.getProperty(i);
		  
		  Alert itm2=new Alert();
		  PropertyInfo info2=new PropertyInfo();
		  hca.getPropertyInfo(i, info2);
		  SoapObject StandItm= (SoapObject) record;
		           
		            for (int b=0; b < StandItm.getPropertyCount(); b++)
		            {
		                Object fieldValue= StandItm.getProperty(b);
		                PropertyInfo info = new PropertyInfo();
		                StandItm.getPropertyInfo(b, info);
		                
			  
		                if (info.name.equalsIgnoreCase("AddedBy"))
		                {
		                	itm2.SetAddedBy(fieldValue.toString());
		                }
		                
		                if (info.name.equalsIgnoreCase("AdditionalInfo"))
		                {
		                	itm2.SetAdditionalInfo(fieldValue.toString());
		                }
		                
		                // alertId matches in any case and stays text.
		                if (info.name.equalsIgnoreCase("alertId"))
		                {
		                	itm2.SetalertId(fieldValue.toString());
		                }				                
		                if (info.name.equalsIgnoreCase("AlertType"))
		                {
		                	itm2.SetAlertType(fieldValue.toString());
		                }	 
		                
		                if (info.name.equalsIgnoreCase("Answer"))
		                {
		                	itm2.SetAnswer(fieldValue.toString());
		                }	
		                
		                // dateAdded is kept exactly as the server's text.
		                if (info.name.equalsIgnoreCase("dateAdded"))
		                {
		                	itm2.SetdateAdded(fieldValue.toString());
		                }	
		                
		                if (info.name.equalsIgnoreCase("Comments"))
		                {
		                	itm2.SetComments(fieldValue.toString());
		                }	
		                
		                if (info.name.equalsIgnoreCase("CompanyId"))
		                {
		                	itm2.SetCompanyId(fieldValue.toString());
		                }	
		                 
		                if (info.name.equalsIgnoreCase("CorrectiveTaskComplete"))
		                {
		                	itm2.SetCorrectiveTaskComplete(fieldValue.toString());
		                }	
		                
		                if (info.name.equalsIgnoreCase("Description"))
		                {
		                	itm2.SetDescription(fieldValue.toString());
		                }	
		                
		                if (info.name.equalsIgnoreCase("AlertRefNumber"))
		                {
		                	itm2.SetAlertRefNumber(fieldValue.toString());
		                }	
		                
		                if (info.name.equalsIgnoreCase("GuiltyUserName"))
		                {
		                	itm2.SetGuiltyUserName(fieldValue.toString());
		                }	
		                
		                if (info.name.equalsIgnoreCase("Heading"))
		                {
		                	itm2.SetHeading(fieldValue.toString());
		                }	
		                
		                if (info.name.equalsIgnoreCase("InHouseResolvedLogo"))
		                {
		                	itm2.SetInHouseResolvedLogo(fieldValue.toString());
		                }	
		                
		                if (info.name.equalsIgnoreCase("InHouseSeverityLogo"))
		                {
		                	itm2.SetInHouseSeverityLogo(fieldValue.toString());
		                }	
		                
		                if (info.name.equalsIgnoreCase("MachineName"))
		                {
		                	itm2.SetMachineName(fieldValue.toString());
		                }	
		                //PickedUp
		                if (info.name.equalsIgnoreCase("PickedUp"))
		                {
		                	// 0 or false, in any case, give false. Anything else gives true,
		                	// including 1, empty text or the anyType{} placeholder.
		                	String LocalPickedUp=fieldValue.toString();
		                	if (LocalPickedUp.equalsIgnoreCase("0"))
		                		itm2.SetPickedUp((String)"false");
		                	else if (LocalPickedUp.equalsIgnoreCase("false"))
		                		itm2.SetPickedUp((String)"false");
		                	else
		                		itm2.SetPickedUp((String)"true");
		                }
		                //Question
		                if (info.name.equalsIgnoreCase("Question"))
		                {
		                	itm2.SetQuestion(fieldValue.toString());
		                }	
		                //Severity
		                if (info.name.equalsIgnoreCase("Severity"))
		                {
		                	itm2.SetSeverity(fieldValue.toString());
		                }	
		                //Solution_Reason
		                if (info.name.equalsIgnoreCase("Solution_Reason"))
		                {
		                	// Upper-cased with the default locale, so a reason sent as low is
		                	// stored as LOW.
		                	itm2.SetSolution_Reason(fieldValue.toString().toUpperCase());
		                }	
		                //Status
		                if (info.name.equalsIgnoreCase("Status"))
		                {
		                	itm2.SetStatus(fieldValue.toString());
		                }
		                //UserComments
		                if (info.name.equalsIgnoreCase("UserComments"))
		                {
		                	itm2.SetSetUserComments(fieldValue.toString());
		                }
		                //JobCard_Complete
		                if (info.name.equalsIgnoreCase("JobCard_Complete"))
		                {
		                	// Same mapping as PickedUp: only 0 or false give false, and every
		                	// other value gives true.
		                	String LocalJobCard_Complete=fieldValue.toString();
		                	if (LocalJobCard_Complete.equalsIgnoreCase("0"))
		                		itm2.SetJobCard_Complete((String)"false");
		                	else if (LocalJobCard_Complete.equalsIgnoreCase("false"))
		                		itm2.SetJobCard_Complete((String)"false");
		                	else
		                		itm2.SetJobCard_Complete((String)"true");
		                }
		                //JobCard_WorklistId
		                if (info.name.equalsIgnoreCase("JobCard_WorklistId"))
		                {
		                	itm2.SetJobCard_WorklistId(fieldValue.toString());
		                }
		                //Responsible_CompanyId
		                if (info.name.equalsIgnoreCase("Responsible_CompanyId"))
		                {
		                	itm2.SetResponsible_CompanyId(fieldValue.toString());
		                }
		                //Responsible_Name
		                if (info.name.equalsIgnoreCase("Responsible_Name"))
		                {
		                	itm2.SetResponsible_Name(fieldValue.toString());
		                }
		                //SoundClipData
		                if (info.name.equalsIgnoreCase("SoundClipData"))
		                {
		                	// SoundClipData is copied as text like the other fields; nothing here
		                	// decodes it.
		                	itm2.SetSoundClipData(fieldValue.toString());
		                }
		                
		                
		            }
		            PrepItems.add(itm2);
		  }
		  }
		  
		  return PrepItems;
	}
	
	/**
	 * Builds one RequiredTraining per record from its ids and the date added, copied as the
	 * server's text.
	 */
	public static List<RequiredTraining>parseTrainingRequirements(SoapObject input)
	{
		// Same container and record walk, one RequiredTraining per record.
		List<RequiredTraining>PrepItems=new ArrayList<RequiredTraining>(input.getPropertyCount());
		  for (int j=0;j<input.getPropertyCount();j++)
		  {
		  SoapObject hca = (SoapObject) input.getProperty(j);
		  for (int i=0;i<hca.getPropertyCount();i++)
		  {
		  Object record=hca.getProperty(i);
		  
		  RequiredTraining itm2=new RequiredTraining();
		  PropertyInfo info2=new PropertyInfo();
		  hca.getPropertyInfo(i, info2);
		  SoapObject StandItm= (SoapObject) record;
		           
		            for (int b=0; b < StandItm.getPropertyCount(); b++)
		            {
		                Object fieldValue= StandItm.getProperty(b);
		                PropertyInfo info = new PropertyInfo();
		                StandItm.getPropertyInfo(b, info);
		                
			  
		                // DateAdded is the only text field here; the other three are parsed as
		                // integers.
		                if (info.name.equalsIgnoreCase("DateAdded"))
		                {
		                	itm2.setdateAdded(fieldValue.toString());
		                }
		                
		                
		                
		                
		                // Empty or non-integer text in any of the three ids throws
		                // NumberFormatException and ends the parse.
		                if (info.name.equalsIgnoreCase("TrainingCourseId"))
		                {
		                	itm2.settrainingCourseID(Integer.parseInt(fieldValue.toString()));
		                }					                
		                
		                // TrainingRequirementId is stored as the required training id.
		                if (info.name.equalsIgnoreCase("TrainingRequirementId"))
		                {
		                	itm2.setrequiredTrainingID(Integer.parseInt(fieldValue.toString()));
		                }	 
		                //UserId
		                if (info.name.equalsIgnoreCase("UserId"))
		                {
		                	itm2.setuserID(Integer.parseInt(fieldValue.toString()));
		                }	 
		                
		            }
		            PrepItems.add(itm2);
		  }
		  }
		  
		  return PrepItems;
	}
	
	
	
	/**
	 * Builds one Equipment per record. The server field EquipementId fills the equipment id,
	 * InspectionDate the last inspection and InspectionFrequency the inspection interval.
	 */
	public static List<Equipment>parseGeneralEquipment(SoapObject input)
	{
		// Same walk as the other parsers, one Equipment per record.
		List<Equipment>PrepItems=new ArrayList<Equipment>(input.getPropertyCount());
		  for (int j=0;j<input.getPropertyCount();j++)
		  {
		  SoapObject hca = (SoapObject) input.getProperty(j);
		  for (int i=0;i<hca.getPropertyCount();i++)
		  {
		  Object record=hca.getProperty(i);
		  
		  Equipment itm2=new Equipment();
		  PropertyInfo info2=new PropertyInfo();
		  hca.getPropertyInfo(i, info2);
		  SoapObject StandItm= (SoapObject) record;
		           
		            for (int b=0; b < StandItm.getPropertyCount(); b++)
		            {
		                Object fieldValue= StandItm.getProperty(b);
		                PropertyInfo info = new PropertyInfo();
		                StandItm.getPropertyInfo(b, info);
		                
			  
		                // The name, description, inspection interval and dates are all copied as
		                // text.
		                if (info.name.equalsIgnoreCase("InspectionDate"))
		                {
		                	itm2.setlastInspection(fieldValue.toString());
		                }
		                
		                if (info.name.equalsIgnoreCase("Name"))
		                {
		                	itm2.setname(fieldValue.toString());
		                }
		                
		                if (info.name.equalsIgnoreCase("Description"))
		                {
		                	itm2.setdescription(fieldValue.toString());
		                }				                
		                if (info.name.equalsIgnoreCase("InspectionFrequency"))
		                {
		                	itm2.setinspectionInterval(fieldValue.toString());
		                }	 
		                
		                // Only this id and EquipmentTypeId are parsed as int; a non-integer value
		                // in either one throws.
		                if (info.name.equalsIgnoreCase("EquipementId"))
		                {
		                	itm2.setequipmentID(Integer.parseInt(fieldValue.toString()));
		                }	
		                
		                if (info.name.equalsIgnoreCase("dateAdded"))
		                {
		                	itm2.setdateAdded(fieldValue.toString());
		                }					                
		                
		                // EquipmentTypeId is stored as the task type id.
		                if (info.name.equalsIgnoreCase("EquipmentTypeId"))
		                {
		                	itm2.settaskTypeID(Integer.parseInt(fieldValue.toString()));
		                }	 
		                
		                
		            }
		            PrepItems.add(itm2);
		  }
		  }
		  
		  return PrepItems;
	}
	
	
	
	
	/**
	 * Builds one User per record. enabled is turned into true or false, and the e-mail address and
	 * country default to empty.
	 */
	public static List<User>parseUser(SoapObject input)
	{
	  // One User per record, found by the same walk as the other parsers.
	  List<User>PrepItems=new ArrayList<User>(input.getPropertyCount());
	  for (int j=0;j<input.getPropertyCount();j++)
	  {
	  SoapObject hca = (SoapObject) input.getProperty(j);
	  for (int i=0;i<hca.getPropertyCount();i++)
	  {
	  Object record=hca.getProperty(i);
	  
	  User itm2=new User();
	  PropertyInfo info2=new PropertyInfo();
	  hca.getPropertyInfo(i, info2);
	  SoapObject StandItm= (SoapObject) record;
	           
	            for (int b=0; b < StandItm.getPropertyCount(); b++)
	            {
	                Object fieldValue= StandItm.getProperty(b);
	                PropertyInfo info = new PropertyInfo();
	                StandItm.getPropertyInfo(b, info);
	                
		  
	                // UserId, CompanyId, RoleLevel and AccessType go through Integer.parseInt and
	                // throw NumberFormatException on empty text.
	                if (info.name.equalsIgnoreCase("UserId"))
	                {
	                	itm2.setuserID(Integer.parseInt(fieldValue.toString()));
	                }
	                
	                
	                // Password is copied as text like the other string fields.
	                if (info.name.equalsIgnoreCase("Password"))
	                {
	                	itm2.setpassword(fieldValue.toString());
	                }				                
	                if (info.name.equalsIgnoreCase("CompanyId"))
	                {
	                	itm2.setcompanyID(Integer.parseInt(fieldValue.toString()));
	                }	 
	                
	                if (info.name.equalsIgnoreCase("Firstname"))
	                {
	                	itm2.setfirstname(fieldValue.toString());
	                }	
	                
	                if (info.name.equalsIgnoreCase("Surname"))
	                {
	                	itm2.setsurname(fieldValue.toString());
	                }	
	                
	                // RoleLevel becomes the user role id, parsed as an int.
	                if (info.name.equalsIgnoreCase("RoleLevel"))
	                {
	                	itm2.setuserRoleID(Integer.parseInt(fieldValue.toString()));
	                }		                
	                
	                if (info.name.equalsIgnoreCase("FirstandLastName"))
	                {
	                	itm2.setfullName(fieldValue.toString());
	                }	 
	                
	                //AccessType
	                if (info.name.equalsIgnoreCase("AccessType"))
	                {
	                	itm2.setuserAccess(Integer.parseInt(fieldValue.toString()));
	                }
	                //adminPassword
	                
	                
	                //enabled
	                if (info.name.equalsIgnoreCase("enabled"))
	                {
	                	// 0 or false, in any case, disable the user. Any other text, such as 1 or
	                	// an empty string, enables the user.
	                	String ChkenbleValue=fieldValue.toString();
	                	
	                	if (ChkenbleValue.equalsIgnoreCase("0"))
	                	{
	                		itm2.setenabled(false);
	                	}
	                	else if (ChkenbleValue.equalsIgnoreCase("false"))
	                	{
	                		itm2.setenabled(false);
	                	}
	                	else
	                	{
	                		itm2.setenabled(true);
	                	}
	                }
	                //IDNumber
	                if (info.name.equalsIgnoreCase("IDNumber"))
	                {
	                	itm2.setidentitityNumber(fieldValue.toString());
	                }
	                // This runs once for each field, not once for each record, so the e-mail is
	                // set again on every pass. A parser for it placed above this line would be
	                // overwritten on the same pass. A record with no fields keeps the model's
	                // default.
	                itm2.setemailAddress("");
	                
	                if (info.name.equalsIgnoreCase("OccupationDescription"))
	                {
	                	itm2.setoccupationDescription(fieldValue.toString());
	                }
	                
	                //MobileNumber
	                if (info.name.equalsIgnoreCase("MobileNumber"))
	                {
	                	itm2.setmobileNumber(fieldValue.toString());
	                }
	                
	                // Cleared on each field pass like the e-mail, so any Country value set earlier
	                // in the same pass would be lost.
	                itm2.setcountry("");
	            }
	            PrepItems.add(itm2);
	  }
	  }
	  
	  return PrepItems;
	}

	/**
	 * Builds one PPE per record from name, description and id.
	 */
	public static List<PPE>parsePPEDetails(SoapObject input)
	{
		// Same walk as elsewhere, one PPE per record.
		List<PPE>PrepItems=new ArrayList<PPE>(input.getPropertyCount());
		  for (int j=0;j<input.getPropertyCount();j++)
		  {
		  SoapObject hca = (SoapObject) input.getProperty(j);
		  for (int i=0;i<hca.getPropertyCount();i++)
		  {
		  Object record=hca.getProperty(i);
		  
		  PPE itm2=new PPE();
		  PropertyInfo info2=new PropertyInfo();
		  hca.getPropertyInfo(i, info2);
		  SoapObject StandItm= (SoapObject) record;
		           
		            for (int b=0; b < StandItm.getPropertyCount(); b++)
		            {
		                Object fieldValue= StandItm.getProperty(b);
		                PropertyInfo info = new PropertyInfo();
		                StandItm.getPropertyInfo(b, info);
		                
			  
		                if (info.name.equalsIgnoreCase("PPEDescription"))
		                {
		                	itm2.setdescription(fieldValue.toString());
		                }
		                
		                if (info.name.equalsIgnoreCase("PPEName"))
		                {
		                	itm2.setname(fieldValue.toString());
		                }
		                
		                if (info.name.equalsIgnoreCase("PPEDetailsId"))
		                {
		                	// PPEDetailsId must be whole digits; other text throws
		                	// NumberFormatException.
		                	itm2.setppeid(Integer.parseInt(fieldValue.toString()));
		                }	
		                
		            }
		            PrepItems.add(itm2);
		  }
		  }
		  
		  return PrepItems;
	}

	
	
	/**
	 * Builds one TrainingCourse per record; reTrainingFrequency gives the months between
	 * trainings.
	 */
	public static List<TrainingCourse>parseTraining(SoapObject input)
	{
		// Same walk as the other parsers, one TrainingCourse per record.
		List<TrainingCourse>PrepItems=new ArrayList<TrainingCourse>(input.getPropertyCount());
		  for (int j=0;j<input.getPropertyCount();j++)
		  {
		  SoapObject hca = (SoapObject) input.getProperty(j);
		  for (int i=0;i<hca.getPropertyCount();i++)
		  {
		  Object record=hca.getProperty(i);
		  
		  TrainingCourse itm2=new TrainingCourse();
		  PropertyInfo info2=new PropertyInfo();
		  hca.getPropertyInfo(i, info2);
		  SoapObject StandItm= (SoapObject) record;
		           
		            for (int b=0; b < StandItm.getPropertyCount(); b++)
		            {
		                Object fieldValue= StandItm.getProperty(b);
		                PropertyInfo info = new PropertyInfo();
		                StandItm.getPropertyInfo(b, info);
		                
			  
		                // TrainingId becomes the course id. It and reTrainingFrequency use
		                // Integer.parseInt and throw on empty text.
		                if (info.name.equalsIgnoreCase("TrainingId"))
		                {
		                	itm2.settrainingCourseID(Integer.parseInt(fieldValue.toString()));
		                }
		                
		                if (info.name.equalsIgnoreCase("description"))
		                {
		                	itm2.setdescription(fieldValue.toString());
		                }
		                
		                if (info.name.equalsIgnoreCase("name"))
		                {
		                	itm2.setname(fieldValue.toString());
		                }				                
		                // reTrainingFrequency must be whole digits; a value such as 12.0 throws
		                // NumberFormatException.
		                if (info.name.equalsIgnoreCase("reTrainingFrequency"))
		                {
		                	itm2.setreTrainMonths(Integer.parseInt(fieldValue.toString()));
		                }	 
		              	            
		            }
		            PrepItems.add(itm2);
		  }
		  }
		  
		  return PrepItems;
	}
	
	
	/**
	 * Returns one WorkList per record. Fields are copied as text, and Completed, StartScreen and
	 * deleted are mapped to true or false. A null dueDate is kept as the text null, and several
	 * properties are filled with fixed values.
	 */
	public static List<WorkList>parseWorkList(SoapObject a01_step)
	{
	  // Same two-level walk as the other parsers, with the response and containers named a01_step
	  // and b01_result.
	  List<WorkList>worklists=new ArrayList<WorkList>(a01_step.getPropertyCount());
	  for (int j=0;j<a01_step.getPropertyCount();j++)
	  {
	  SoapObject b01_result = (SoapObject) a01_step.getProperty(j);
	  for (int i=0;i<b01_result.getPropertyCount();i++)
	  {
	  Object record=b01_result.getProperty(i);
	  
	  WorkList SeriousProduct=new WorkList();
	  PropertyInfo info2=new PropertyInfo();
	  b01_result.getPropertyInfo(i, info2);
	  SoapObject StandItm= (SoapObject) record;
	           
	            for (int b=0; b < StandItm.getPropertyCount(); b++)
	            {
	                Object fieldValue= StandItm.getProperty(b);
	                PropertyInfo info = new PropertyInfo();
	                StandItm.getPropertyInfo(b, info);
		  
	                // worklistId and taskname match in any case and are stored as text.
	                if (info.name.equalsIgnoreCase("worklistId"))
	                {
	                	SeriousProduct.setworklistId(fieldValue.toString());
	                }
	                
	                if (info.name.equalsIgnoreCase("taskname"))
	                {
	                	SeriousProduct.setTaskname(fieldValue.toString());
	                }
	                
	                // Description goes to the description property, and TaskDescription further
	                // down goes to the separate task description.
	                if (info.name.equalsIgnoreCase("Description"))
	                {
	                	SeriousProduct.setdescription(fieldValue.toString());
	                }				                	
	                // TaskTypeId is stored as text in tasktypesId.
	                if (info.name.equalsIgnoreCase("TaskTypeId"))
	                {
	                	SeriousProduct.settasktypesId(fieldValue.toString());
	                }	
	                
	                if (info.name.equalsIgnoreCase("additionalInformation"))
	                {
	                	SeriousProduct.setAdditionalInfo(fieldValue.toString());
	                }	
	                
	                // These two run once for each field, so the image and audio data are set to
	                // empty on every pass. No field of this response fills them, and a parser for
	                // them placed above these lines would be cleared.
	                SeriousProduct.setimageData("");
	                SeriousProduct.setaudioData("");
	                
	                if (info.name.equalsIgnoreCase("Completed"))
	                {
	                	// 0 or false, in any case, give false; anything else gives true.
	                	String TrueCompleted=(fieldValue.toString());
		                if (TrueCompleted.equalsIgnoreCase("0"))
		            	{
		            		SeriousProduct.setcompleted((String)"false");
		            	}
	                	else if (TrueCompleted.equalsIgnoreCase("false"))
	                	{
	                		SeriousProduct.setcompleted((String)"false");
	                	}
		            	else
		            	{
		            		SeriousProduct.setcompleted((String)"true");
		            	}
	                }
	                
	                // externalLinkId, Latitude and Longitude are copied as text, so coordinates
	                // are not checked as numbers.
	                if (info.name.equalsIgnoreCase("externalLinkId"))
	                {
	                	SeriousProduct.setexternalLinkId(fieldValue.toString());
	                }
	                
	                 //latitude
	                if (info.name.equalsIgnoreCase("Latitude"))
	                {
	                	SeriousProduct.setLatitude(fieldValue.toString());
	                }
	                
	                
	                //longitude
	                if (info.name.equalsIgnoreCase("Longitude"))
	                {
	                	SeriousProduct.setLongitude(fieldValue.toString());
	                }
	                
	                
	                if (info.name.equalsIgnoreCase("taskTypeCategory"))
	                {
	                	SeriousProduct.settaskTypeDescription(fieldValue.toString());
	                }
	                //dueDate
	                if (info.name.equalsIgnoreCase("dueDate"))
	                {
	                	// Concatenating with an empty string turns a null value into the text null
	                	// instead of throwing. A missing due date is therefore stored as null, and
	                	// a value whose text is null in any case, such as NULL, is also stored as
	                	// lower-case null.
	                	String DueDateNull=""+fieldValue;
	                	
		            	if (DueDateNull.equalsIgnoreCase("null"))
		            	{
		            		SeriousProduct.setdueDate((String)"null");	
		            	}
		            	else
		            	{
		            		SeriousProduct.setdueDate(fieldValue.toString());	
		            	}
	                	
	                	
	                }
	                //task_TaskDescription
	                if (info.name.equalsIgnoreCase("TaskDescription"))
	                {
	                	SeriousProduct.setTaskDescription(fieldValue.toString());
	                }
	                
	                // GPS authentication, client link and forms link are set to false on each
	                // pass. No field here sets them, so every record ends with all three false,
	                // and the FormsLink field that parseWorkList_History reads is not read here.
	                SeriousProduct.setGPSAuthentication("false");
	                
	                //Client Link
	                SeriousProduct.setClientLink("false");
	                
	                //Forms Link
	                SeriousProduct.setFormsLink("false");
	                
	                
	                //StartScreen is stored in its own property
	                if (info.name.equalsIgnoreCase("StartScreen"))
	                {
	                	
	                	// StartScreen is stored in its own property.
	                	// "0" or "false" give "false", and anything else gives "true".
	                	String WebStartScreenValue=(fieldValue.toString());
		                
	                	if (WebStartScreenValue.equalsIgnoreCase("0"))
	                	{
	                		SeriousProduct.setStartScreen("false");
	                	}
	                	else if (WebStartScreenValue.equalsIgnoreCase("false"))
	                	{
	                		SeriousProduct.setStartScreen("false");
	                	}
	                	else
	            		{
	                		SeriousProduct.setStartScreen("true");
	            		}
	                }	                	                	                
	                
	                if (info.name.equalsIgnoreCase("deleted"))
	                {
	                	// Same 0/false mapping as Completed; a record without a deleted field
	                	// keeps the model's default.
	                	String DeletedValue=(fieldValue.toString());
		                
	                	if (DeletedValue.equalsIgnoreCase("0"))
	                	{
	                		SeriousProduct.setDeleted("false");	                		
	                	}
	                	else if (DeletedValue.equalsIgnoreCase("false"))
	                	{
	                		SeriousProduct.setDeleted("false");
	                	}
	                	else
	            		{
	                		SeriousProduct.setDeleted("true");
	            		}
	                }
	            }
	            // One WorkList per record, in the server's order.
	            worklists.add(SeriousProduct);
	  }
	  }
	  
	  return worklists;

	}
	
	public static List<WorkList>parseWorkList_History(SoapObject a01_step)
	{
	  // Returns one WorkList per history record. Unlike parseWorkList, it copies FormsLink as
	  // given, reformats dueDate to year-month-day, and clears location and category to empty and
	  // GPS, start screen and client link to false.
	  List<WorkList>worklists=new ArrayList<WorkList>(a01_step.getPropertyCount());
	  for (int j=0;j<a01_step.getPropertyCount();j++)
	  {
	  SoapObject b01_result = (SoapObject) a01_step.getProperty(j);
	  for (int i=0;i<b01_result.getPropertyCount();i++)
	  {
	  Object record=b01_result.getProperty(i);
	  
	  WorkList SeriousProduct=new WorkList();
	  PropertyInfo info2=new PropertyInfo();
	  b01_result.getPropertyInfo(i, info2);
	  SoapObject StandItm= (SoapObject) record;
	           
	            for (int b=0; b < StandItm.getPropertyCount(); b++)
	            {
	                Object fieldValue= StandItm.getProperty(b);
	                PropertyInfo info = new PropertyInfo();
	                StandItm.getPropertyInfo(b, info);
		  
	                if (info.name.equalsIgnoreCase("worklistId"))
	                {
	                	SeriousProduct.setworklistId(fieldValue.toString());
	                }
	                if (info.name.equalsIgnoreCase("taskname"))
	                {
	                	SeriousProduct.setTaskname(fieldValue.toString());
	                }
	                if (info.name.equalsIgnoreCase("Description"))
	                {
	                	SeriousProduct.setdescription(fieldValue.toString());
	                }				                	
	                // TaskTypeId is stored as text, as in parseWorkList.
	                if (info.name.equalsIgnoreCase("TaskTypeId"))
	                {
	                	SeriousProduct.settasktypesId(fieldValue.toString());
	                }	 
	                if (info.name.equalsIgnoreCase("additionalInformation"))
	                {
	                	SeriousProduct.setAdditionalInfo(fieldValue.toString());
	                }
	                //task_Description
	                if (info.name.equalsIgnoreCase("TaskDescription"))
	                {
	                	SeriousProduct.setTaskDescription(fieldValue.toString());
	                }
	               // "externallinkId"
	                if (info.name.equalsIgnoreCase("externalLinkId"))
	                {
	                	SeriousProduct.setexternalLinkId(fieldValue.toString());
	                }
	                //FormsLink
	                if (info.name.equalsIgnoreCase("FormsLink"))
	                {
	                	// FormsLink is copied as received, not mapped to true or false.
	                	SeriousProduct.setFormsLink(fieldValue.toString());
	                }
	                // These constant setters run on each field pass. None of their properties is
	                // read from this response, so every record ends with empty image and audio
	                // data.
	                SeriousProduct.setimageData("");
	                SeriousProduct.setaudioData("");
	                // 0 or false, in any case, give false; anything else, such as 1 or True, gives
	                // true.
	                if (info.name.equalsIgnoreCase("Completed"))
	                {
	                		String TrueCompleted=(fieldValue.toString());
		                if (TrueCompleted.equalsIgnoreCase("0"))
		            	{
		            		SeriousProduct.setcompleted((String)"false");
		            	}
	                	else if (TrueCompleted.equalsIgnoreCase("False"))
	                	{
	                		SeriousProduct.setcompleted((String)"false");
	                	}
		            	else
		            	{
		            		SeriousProduct.setcompleted((String)"true");
		            	}	                	
	                }
	                // Latitude, longitude and the task type description are cleared on every pass,
	                // so a history record never carries location or category.
	                SeriousProduct.setLatitude("");
	                SeriousProduct.setLongitude("");
	                //task_Tasktype_Category 
	                SeriousProduct.settaskTypeDescription("");
	                if (info.name.equalsIgnoreCase("dueDate"))
	                {
	                	//reorders a "first/second/year time" date into year-first-second
	                	try
	                	{
	                	// Example: the value 3/7/YYYY 10:00:00 gives the first token 3/7/YYYY and
	                	// the parts 3, 7 and YYYY. These are padded to 03 and 07, giving the
	                	// stored due date YYYY-03-07. The first part goes to Month and the second
	                	// to Day, and the parts are not checked as numbers.
	                	String test=""+fieldValue.toString();
	                	String[] SplittedDate=test.split(" ");
	                	String[] SplitArry=SplittedDate[0].split("/");
	                	String Month=SplitArry[0];
	                	String Day=SplitArry[1];
	                	String Year=SplitArry[2];
	                	// Only single-character parts are padded; longer parts are kept as they
	                	// are.
	                	if (Month.length()==1)
	                	{
	                		Month="0"+Month;
	                	}
	                	if (Day.length()==1)
	                	{
	                		Day="0"+Day;
	                	}
	                	//dueDate
	                	SeriousProduct.setdueDate((String)Year+"-"+Month+"-"+Day);
	                	}
	                	catch (Exception err)
	                	{
	                		// If there are fewer than three "/" parts, or the value is null, the
	                		// exception is caught and the raw text is stored. If the value is
	                		// null, the text "null" is stored.
	                		SeriousProduct.setdueDate(""+fieldValue);
	                	}
	                }
	                // GPS authentication, start screen and client link are fixed to false on each
	                // pass. Unlike parseWorkList, no StartScreen field is read here.
	                SeriousProduct.setGPSAuthentication("false");
	                
	                SeriousProduct.setStartScreen("false");
	                
	                //Client Link
	                SeriousProduct.setClientLink("false");
	                
	                if (info.name.equalsIgnoreCase("deleted"))
	                {
	                	// Same 0/false mapping as Completed; anything else marks the record
	                	// deleted.
	                	String DeletedValue=(fieldValue.toString());
		                
	                	if (DeletedValue.equalsIgnoreCase("0"))
	                	{
	                		SeriousProduct.setDeleted("false");	                		
	                	}
	                	else if (DeletedValue.equalsIgnoreCase("false"))
	                	{
	                		SeriousProduct.setDeleted("false");
	                	}
	                	else
	            		{
	                		SeriousProduct.setDeleted("true");
	            		}
	                }
	            }
	            // The list follows the server's record order.
	            worklists.add(SeriousProduct);
	  }
	  }
	  
	  return worklists;

	}

	
	public static List<WorkListType>parseTaskTypes(SoapObject a01_step)
	{
	  // Same walk as the other parsers, one WorkListType per record.
	  List<WorkListType>TaskTyes=new ArrayList<WorkListType>(a01_step.getPropertyCount());
	  for (int j=0;j<a01_step.getPropertyCount();j++)
	  {
	  SoapObject b01_result = (SoapObject) a01_step.getProperty(j);
	  for (int i=0;i<b01_result.getPropertyCount();i++)
	  {
	  Object record=b01_result.getProperty(i);
	  
	  WorkListType SeriousProduct=new WorkListType();
	  PropertyInfo info2=new PropertyInfo();
	  b01_result.getPropertyInfo(i, info2);
	  SoapObject StandItm= (SoapObject) record;
	           
	            for (int b=0; b < StandItm.getPropertyCount(); b++)
	            {
	                Object fieldValue= StandItm.getProperty(b);
	                PropertyInfo info = new PropertyInfo();
	                StandItm.getPropertyInfo(b, info);
	                
	                // TaskTypesId matches in any case, so taskTypesId works too. Like every other
	                // value here, it is stored as text.
	                if (info.name.equalsIgnoreCase("TaskTypesId"))
	                {
	                	SeriousProduct.setTaskTypesId(fieldValue.toString());
	                }
	                
	                if (info.name.equalsIgnoreCase("name"))
	                {
	                	SeriousProduct.setname(fieldValue.toString());
	                }
	                
	                if (info.name.equalsIgnoreCase("description"))
	                {
	                	SeriousProduct.setdescription(fieldValue.toString());
	                }				                	
	                if (info.name.equalsIgnoreCase("dateAdded"))
	                {
	                	SeriousProduct.setdateAdded(fieldValue.toString());
	                }
	                
	                // Minimum role, due date and external link id are cleared on every field pass.
	                // None is read from this response, so each record ends with them empty, and a
	                // parser for them placed above these lines would be overwritten.
	                SeriousProduct.setMinimumRolePermitted("");
	                SeriousProduct.setdueDate("");
	                SeriousProduct.setExternalLinkId("");
	                
	                // TaskTypeAdditionalInfo is copied as text.
	                if (info.name.equalsIgnoreCase("TaskTypeAdditionalInfo"))
	                {
	                	SeriousProduct.setTaskTypeAdditionalInfo(fieldValue.toString());
	                }
	                
	                if (info.name.equalsIgnoreCase("AddHoc"))
	                {
	                	// 0 or false, in any case, give false; anything else gives true.
	                	String TaskTypeAdditionalInfo=fieldValue.toString();
	                	
	                	if (TaskTypeAdditionalInfo.equalsIgnoreCase("0"))
	                	{
		            			SeriousProduct.setAddHoc((String)"false");
	                	}
	                	else if (TaskTypeAdditionalInfo.toUpperCase().equalsIgnoreCase("FALSE"))
	                	{
	                		SeriousProduct.setAddHoc((String)"false");	                		
	                	}
	                	else
	            		{
	                		SeriousProduct.setAddHoc((String)"true");
	            		}
	                }	                
	            }
	            TaskTyes.add(SeriousProduct);
	  }
	  }
	  
	  return TaskTyes;
	}
	
	//WorkListStepType
	
	
	public static List<WorkListTypeStep>parseTaskStepTypes(SoapObject a01_step)
	{
	  // Builds one WorkListTypeStep per record with the same walk. Unlike the other flag mappings
	  // here, Mandatory and UnexpectedAnswerStepRuiting default to false: only 1 or true give
	  // true.
	  List<WorkListTypeStep>TaskStepTyes=new ArrayList<WorkListTypeStep>(a01_step.getPropertyCount());
	  for (int j=0;j<a01_step.getPropertyCount();j++)
	  {
	  SoapObject b01_result = (SoapObject) a01_step.getProperty(j);
	  for (int i=0;i<b01_result.getPropertyCount();i++)
	  {
	  Object record=b01_result.getProperty(i);
	  
	  WorkListTypeStep SeriousProduct=new WorkListTypeStep();
	  PropertyInfo info2=new PropertyInfo();
	  b01_result.getPropertyInfo(i, info2);
	  SoapObject StandItm= (SoapObject) record;
	           
	            for (int b=0; b < StandItm.getPropertyCount(); b++)
	            {
	                Object fieldValue= StandItm.getProperty(b);
	                PropertyInfo info = new PropertyInfo();
	                StandItm.getPropertyInfo(b, info);
	                
	                // taskTypesId links the step to its task type. The step's own id,
	                // tasktypesStepsId, is stored as the step types id.
	                if (info.name.equalsIgnoreCase("taskTypesId"))
	                {
	                	SeriousProduct.settasktypesId((fieldValue.toString()));
	                }
	                
	                if (info.name.equalsIgnoreCase("tasktypesStepsId"))
	                {
	                	SeriousProduct.setWorkListStepTypesId((fieldValue.toString()));
	                }
	                
	                if (info.name.equalsIgnoreCase("description"))
	                {
	                	SeriousProduct.setdescription((fieldValue.toString()));
	                }				                	
	                if (info.name.equalsIgnoreCase("name"))
	                {
	                	SeriousProduct.setname((fieldValue.toString()));
	                }
	                
	                if (info.name.equalsIgnoreCase("question"))
	                {
	                	SeriousProduct.setQuestion((fieldValue.toString()));
	                }
	                
	                // dateAdded is cleared on each pass and not read from this response.
	                SeriousProduct.setdateAdded("");
	               
	                // StepOrder stays text, so comparing orders as strings puts 10 before 9.
	                if (info.name.equalsIgnoreCase("StepOrder"))
	                {
	                	SeriousProduct.setStepOrder((fieldValue.toString()));
	                }		     
	                
	                if (info.name.equalsIgnoreCase("StepTypeName"))
	                {
	                	SeriousProduct.setStepTypeName((fieldValue.toString()));
	                }
	                
	                if (info.name.equalsIgnoreCase("requiredAnswer"))
	                {
	                	SeriousProduct.setrequiredAnswer((fieldValue.toString()));
	                }
	                
	                if (info.name.equalsIgnoreCase("Mandatory"))
	                {
	                	// 1 or true, in any case, give true. Anything else, including 0, empty
	                	// text or anyType{}, gives false.
	                	String TempMandatory=fieldValue.toString();
	                	
	                	if (TempMandatory.equalsIgnoreCase("1"))
	                		SeriousProduct.setMandatory((String)"true");
	                	else if (TempMandatory.equalsIgnoreCase("true"))
	                		SeriousProduct.setMandatory((String)"true");
	                	else
	                		SeriousProduct.setMandatory((String)"false");
	                }
	                // Sub-step template id is cleared on each pass; no field sets it.
	                SeriousProduct.setSubStepTemplateId("");
	                
	               
	                
	                //failedanswerassubstep
	                if (info.name.equalsIgnoreCase("FailedAnswerStepOrder"))
	                {		
	                	// Concatenation turns a null value into the text null. That, like a
	                	// literal null text in any case, is stored as an empty string; any other
	                	// value is stored as given.
	                	String TempVal=""+fieldValue;
	                	if (TempVal.equalsIgnoreCase("null"))
		            	{
	                		SeriousProduct.setFailedAnswerStepOrder((String)"");
	            		}
	                	else
	                	{
	                		SeriousProduct.setFailedAnswerStepOrder(fieldValue.toString());
	                	}
	                }
	                
	                //passedanswerassubstep
	                if (info.name.equalsIgnoreCase("PassedAnserStepOrder"))
	                {		
	                	// Same null handling as the failed-answer order. Only the spelling
	                	// PassedAnserStepOrder matches, in any case.
	                	String TempVal=""+fieldValue;
	                	if (TempVal.equalsIgnoreCase("null"))
		            	{
	                		SeriousProduct.setPassedAnserStepOrder((String)"");
	            		}
	                	else
	                	{
	                		SeriousProduct.setPassedAnserStepOrder(fieldValue.toString());
	                	}
	                }
	                
	                
	              //UnexpectedAnswerStepRuiting
	                if (info.name.equalsIgnoreCase("UnexpectedAnswerStepRuiting"))//UnexpectedAnswerStepRuiting
	                {		
	                	// Same 1/true rule as Mandatory; every other value gives false.
	                	String TempVal=fieldValue.toString();
	                	
	                	if (TempVal.equalsIgnoreCase("1"))
	                		SeriousProduct.setUnexpectedAnswerStepRuiting((String)"true");
	                	else if (TempVal.equalsIgnoreCase("true"))
	                		SeriousProduct.setUnexpectedAnswerStepRuiting((String)"true");
	                	else
	                		SeriousProduct.setUnexpectedAnswerStepRuiting((String)"false");
	                }//UnexpectedAnswerStepRuiting
	                
	                
	                //AdditionalSystemAction
	                if (info.name.equalsIgnoreCase("AdditionalSystemAction"))
	                {		
	                	// AdditionalSystemAction is copied as text.
	                	SeriousProduct.setAdditionalSystemAction(fieldValue.toString());
	                }	
	                
	                
	            }
	            TaskStepTyes.add(SeriousProduct);
	  }
	  }
	  
	  return TaskStepTyes;
	}
	
	
	/**
	 * Builds one Machine per record. Several server fields fill differently named properties:
	 * RealMachineName goes to the name, Name to the model number, ArtisanDate to the prestart
	 * (inspection) date, ExtendedServicePlan to the next service hours, and Mobile_Fixed to the
	 * next service type.
	 */
	public static List<Machine>parseMachines(SoapObject input)
	{
	  // Same walk as the other parsers, one Machine per record.
	  List<Machine>Machine_L=new ArrayList<Machine>(input.getPropertyCount());
	  for (int j=0;j<input.getPropertyCount();j++)
	  {
	  SoapObject b01_result = (SoapObject) input.getProperty(j);
	  for (int i=0;i<b01_result.getPropertyCount();i++)
	  {
	  Object record=b01_result.getProperty(i);
	  
	  Machine SeriousProduct=new Machine();
	  PropertyInfo info2=new PropertyInfo();
	  b01_result.getPropertyInfo(i, info2);
	  SoapObject StandItm= (SoapObject) record;
	           
	            for (int b=0; b < StandItm.getPropertyCount(); b++)
	            {
	                Object fieldValue= StandItm.getProperty(b);
	                PropertyInfo info = new PropertyInfo();
	                StandItm.getPropertyInfo(b, info);
	                
	                // MachineId and MachineTypeId use Integer.parseInt. Hours,
	                // ExtendedServicePlan, Current_BurnRate and MonthsFuel_Total use
	                // Double.parseDouble. Empty text in any of these throws, and the caller gets
	                // no list.
	                if (info.name.equalsIgnoreCase("MachineId"))
	                {
	                	SeriousProduct.setmachineID(Integer.parseInt(fieldValue.toString()));
	                }
	                
	                if (info.name.equalsIgnoreCase("RealMachineName"))//Machinecode
	                {
	                	SeriousProduct.setname(fieldValue.toString());
	                }
	                
	                if (info.name.equalsIgnoreCase("Name"))
	                {
	                	SeriousProduct.setmodelNumber(fieldValue.toString());
	                }				                	
	                if (info.name.equalsIgnoreCase("Make"))
	                {
	                	// Make is upper-cased with the default locale before it is stored.
	                	SeriousProduct.setmake(fieldValue.toString().toUpperCase());
	                }
	                //Hours
	                if (info.name.equalsIgnoreCase("Hours"))
	                {
	                	// Hours parses into the current hours or km as a double; an hours value
	                	// such as 1520.5 is accepted.
	                	SeriousProduct.setcurrentHourKm(Double.parseDouble(fieldValue.toString()));
	                }
	                //ServiceDate
	                if (info.name.equalsIgnoreCase("servicedate"))
	                {
	                	// servicedate matches in any case and is stored unchanged as the next
	                	// service date.
	                	SeriousProduct.setnextServiceDate(fieldValue.toString());
	                }
	                
	                if (info.name.equalsIgnoreCase("ArtisanDate"))//InspectionDate
	                {
	                	SeriousProduct.setprestart(fieldValue.toString());
	                }
	                
	                if (info.name.equalsIgnoreCase("Color"))
	                {
	                	SeriousProduct.setcolor(fieldValue.toString());
	                }
	                
	                // MachineTypeId is stored as the machine group id.
	                if (info.name.equalsIgnoreCase("MachineTypeId"))
	                {
	                	SeriousProduct.setmachineGroupID(Integer.parseInt(fieldValue.toString()));
	                }
	                
	                if (info.name.equalsIgnoreCase("ExtendedServicePlan"))
	                {
	                	SeriousProduct.setnextServiceHourKm(Double.parseDouble(fieldValue.toString()));
	                }
	                
	                if (info.name.equalsIgnoreCase("Mobile_Fixed"))
	                {
	                	SeriousProduct.setnextServiceType(fieldValue.toString());
	                }
	                // Current_BurnRate becomes the current consumption and MonthsFuel_Total the
	                // current monthly usage. Avg_BurnRate is kept as text, not parsed.
	                if (info.name.equalsIgnoreCase("Current_BurnRate"))
	                {
	                	SeriousProduct.setcurrentConsumption(Double.parseDouble(fieldValue.toString()));
	                }
	                if (info.name.equalsIgnoreCase("MonthsFuel_Total"))
	                {
	                	SeriousProduct.setcurrentMonthlyUsage(Double.parseDouble(fieldValue.toString()));
	                }
	                if (info.name.equalsIgnoreCase("Avg_BurnRate"))
	                {
	                	SeriousProduct.setavgBurnRateData(fieldValue.toString());
	                }
	            }
	            Machine_L.add(SeriousProduct);
	  }
	  }
	  
	  return Machine_L;
	}
	
	
	
	
	
	public static List<PosableAnswer>parsePossableAnswers(SoapObject a01_step)
	{
	  // Same walk as the other parsers, one PosableAnswer per record, with all values as text.
	  List<PosableAnswer>PossableAnswers=new ArrayList<PosableAnswer>(a01_step.getPropertyCount());
	  for (int j=0;j<a01_step.getPropertyCount();j++)
	  {
	  SoapObject b01_result = (SoapObject) a01_step.getProperty(j);
	  for (int i=0;i<b01_result.getPropertyCount();i++)
	  {
	  Object record=b01_result.getProperty(i);
	  
	  PosableAnswer SeriousProduct=new PosableAnswer();
	  PropertyInfo info2=new PropertyInfo();
	  b01_result.getPropertyInfo(i, info2);
	  SoapObject StandItm= (SoapObject) record;
	           
	            for (int b=0; b < StandItm.getPropertyCount(); b++)
	            {
	                Object fieldValue= StandItm.getProperty(b);
	                PropertyInfo info = new PropertyInfo();
	                StandItm.getPropertyInfo(b, info);
	              
	            	
	            	// PossableAnswerId and tasktypeStepId match in any case. The step id ties each
	            	// answer to a task type step, as built by parseTaskStepTypes.
	            	if (info.name.equalsIgnoreCase("PossableAnswerId"))
	                {
	                	SeriousProduct.setposableAnswerId((fieldValue.toString()));
	                }
	                
	                if (info.name.equalsIgnoreCase("tasktypeStepId"))
	                {
	                	SeriousProduct.settasktypeStepId((fieldValue.toString()));
	                }
	                
	                if (info.name.equalsIgnoreCase("text"))
	                {
	                	SeriousProduct.settext((fieldValue.toString()));
	                }				                	
	               
	            }
	            PossableAnswers.add(SeriousProduct);
	  }
	  }
	  
	  return PossableAnswers;
	}
	
	
	public static List<EaziAsset>ParseEaziAssets(SoapObject input)
	{
		// Same walk as the other parsers, one EaziAsset per record.
		List<EaziAsset>PrepItems=new ArrayList<EaziAsset>(input.getPropertyCount());
		  for (int j=0;j<input.getPropertyCount();j++)
		  {
			  SoapObject hca = (SoapObject) input.getProperty(j);
			  for (int i=0;i<hca.getPropertyCount();i++)
			  {
			  Object record=hca.getProperty(i);
			  
			  EaziAsset itm2=new EaziAsset();
			  PropertyInfo info2=new PropertyInfo();
			  hca.getPropertyInfo(i, info2);
			  SoapObject StandItm= (SoapObject) record;
			           
			            for (int b=0; b < StandItm.getPropertyCount(); b++)
			            {
			                Object fieldValue= StandItm.getProperty(b);
			                PropertyInfo info = new PropertyInfo();
			                StandItm.getPropertyInfo(b, info);
			                
				  
			                // Returns assets whose fields mostly land in properties with other
			                // names. MachineId, RealMachineName, Cab_Type, Name, Color and
			                // Finance_Account are copied with no null check. Every other field
			                // stores an empty string when its value is null.
			                if (info.name.equalsIgnoreCase("MachineId"))
			                {
			                	itm2.SetMachineId(fieldValue.toString());
			                }
			                
			                // RealMachineName fills the asset number here, while parseMachines
			                // stores the same field as the machine name.
			                if (info.name.equalsIgnoreCase("RealMachineName"))
			                {
			                	itm2.SetAssetNumber(fieldValue.toString());
			                }
			                if (info.name.equalsIgnoreCase("Cab_Type"))
			                {
			                	itm2.SetOldAssetNumber(fieldValue.toString());
			                }				                
			                if (info.name.equalsIgnoreCase("Name"))
			                {
			                	itm2.SetMachineTypeDescription(fieldValue.toString());
			                }	 
			                // Color fills the machine status here; parseMachines keeps the same
			                // field as the colour.
			                if (info.name.equalsIgnoreCase("Color"))//Status
			                {
			                	itm2.SetMachineStatus(fieldValue.toString());
			                }
			                if (info.name.equalsIgnoreCase("Finance_Account"))//StatusImage
			                {
			                	itm2.SetStatusImage(fieldValue.toString());
			                }
			                if (info.name.equalsIgnoreCase("Capex_Replacement_Date"))//LoadTestDate
			                {
			                	// Only a null reference becomes empty text. A non-null value is
			                	// copied as its text, so an empty element's placeholder text would
			                	// be kept as it is.
			                	if (fieldValue==null)
			                	{
			                		itm2.SetLoadTestDate((String)"");
			                	}
			                	else
			                	{
			                		itm2.SetLoadTestDate(fieldValue.toString());
			                	}			                	
			                }
			                if (info.name.equalsIgnoreCase("servicedate"))//LastEngineDate
			                {
			                	if (fieldValue==null)
			                	{
			                		itm2.SetLastEngineDate((String)"");
			                	}
			                	else
			                	{
			                		itm2.SetLastEngineDate(fieldValue.toString());
			                	}
			                	    
			                }
			                // Hours fields such as this one and Compass_ID stay text, so an empty
			                // or non-numeric value is stored without error. Any arithmetic on them
			                // needs its own parsing.
			                if (info.name.equalsIgnoreCase("Average_hrs_mth"))//LastEngineHours
			                {
			                	if (fieldValue==null)
			                	{
			                		itm2.SetLastEngineHours((String)"");
			                	}
			                	else
			                	{
			                		itm2.SetLastEngineHours(fieldValue.toString());
			                	}
			                	    
			                }
			                if (info.name.equalsIgnoreCase("Compass_ID"))//NextEngineHours
			                {
			                	if (fieldValue==null)
			                	{
			                		itm2.SetNextEngineHours((String)"");
			                	}
			                	else
			                	{
			                		itm2.SetNextEngineHours(fieldValue.toString());
			                	}
			                	    
			                }
			                if (info.name.equalsIgnoreCase("Callibration_Certificate_Expiry"))//LastHydraulicDate
			                {
			                	if (fieldValue==null)
			                	{
			                		itm2.SetLastHydraulicDate((String)"");
			                	}
			                	else
			                	{
			                		itm2.SetLastHydraulicDate(fieldValue.toString());
			                	}
			                	    
			                }
			                if (info.name.equalsIgnoreCase("COR"))//LastHydraulicHours
			                {
			                	if (fieldValue==null)
			                	{
			                		itm2.SetLastHydraulicHours((String)"");
			                	}
			                	else
			                	{
			                		itm2.SetLastHydraulicHours(fieldValue.toString());
			                	}
			                	    
			                			                
			                }
			                if (info.name.equalsIgnoreCase("Drum_Make"))//NextHydraulicHours
			                {
			                	if (fieldValue==null)
			                	{
			                		itm2.SetNextHydraulicHours((String)"");
			                	}
			                	else
			                	{
			                		itm2.SetNextHydraulicHours(fieldValue.toString());
			                	}
			                	    
			                	                
			                }
			                if (info.name.equalsIgnoreCase("Contract_Commenced"))//PDIDate
			                {
			                	if (fieldValue==null)
			                	{
			                		itm2.SetPDIDate((String)"");
			                	}
			                	else
			                	{
			                		itm2.SetPDIDate(fieldValue.toString());
			                	}
			                	    
			                	                
			                }
			                if (info.name.equalsIgnoreCase("Contract_Terminated"))//QCDate
			                {
			                	if (fieldValue==null)
			                	{
			                		itm2.SetQCDate((String)"");
			                	}
			                	else
			                	{
			                		itm2.SetQCDate(fieldValue.toString());
			                	}
			                	    
			                	                
			                }
			                // Hours is kept as text here, whereas parseMachines parses the same
			                // field name as a double.
			                if (info.name.equalsIgnoreCase("Hours"))//CurrentHours
			                {
			                	if (fieldValue==null)
			                	{
			                		itm2.SetCurrentHours((String)"");
			                	}
			                	else
			                	{
			                		itm2.SetCurrentHours(fieldValue.toString());
			                	}
			                	    
			                	                
			                }
			                if (info.name.equalsIgnoreCase("Drum_Size_M3"))//ModelYear
			                {
			                	if (fieldValue==null)
			                	{
			                		itm2.SetModelYear((String)"");
			                	}
			                	else
			                	{
			                		itm2.SetModelYear(fieldValue.toString());
			                	}
			                	    
			                	                
			                }
			                // ModelNumber is read by its own name here, while parseMachines fills
			                // its model number from the Name field.
			                if (info.name.equalsIgnoreCase("ModelNumber"))//ModelNumber
			                {
			                	if (fieldValue==null)
			                	{
			                		itm2.SetModelNumber((String)"");
			                	}
			                	else
			                	{
			                		itm2.SetModelNumber(fieldValue.toString());
			                	}
			                	    
			                	                
			                }
			                if (info.name.equalsIgnoreCase("EngineNumber"))//Product
			                {
			                	if (fieldValue==null)
			                	{
			                		itm2.SetProduct((String)"");
			                	}
			                	else
			                	{
			                		itm2.SetProduct(fieldValue.toString());
			                	}
			                	    
			                	                
			                }
			                if (info.name.equalsIgnoreCase("VINNumber"))//Serial
			                {
			                	if (fieldValue==null)
			                	{
			                		itm2.SetSerialNumber((String)"");
			                	}
			                	else
			                	{
			                		itm2.SetSerialNumber(fieldValue.toString());
			                	}
			                	    
			                	                
			                }
			                if (info.name.equalsIgnoreCase("Make"))//Make
			                {
			                	if (fieldValue==null)
			                	{
			                		itm2.SetMake((String)"");
			                	}
			                	else
			                	{
			                		itm2.SetMake(fieldValue.toString());
			                	}
			                	    
			                	                
			                }
			                if (info.name.equalsIgnoreCase("MANumber"))//RentalOrderNumber
			                {
			                	if (fieldValue==null)
			                	{
			                		itm2.SetRentalOrderNumber((String)"");
			                	}
			                	else
			                	{
			                		itm2.SetRentalOrderNumber(fieldValue.toString());
			                	}
			                	    
			                	                
			                }
			                if (info.name.equalsIgnoreCase("COR_DueDate"))//NextEngineDate
			                {
			                	if (fieldValue==null)
			                	{
			                		itm2.SetNextEngineDate((String)"");
			                	}
			                	else
			                	{
			                		itm2.SetNextEngineDate(fieldValue.toString());
			                	}
			                	    
			                	                
			                }
			                if (info.name.equalsIgnoreCase("Engen_Safe_Loading_Expiry"))//NextHydraulicDate
			                {
			                	if (fieldValue==null)
			                	{
			                		itm2.SetNextHydraDate((String)"");
			                	}
			                	else
			                	{
			                		itm2.SetNextHydraDate(fieldValue.toString());
			                	}
			                	    
			                	                
			                }
			                if (info.name.equalsIgnoreCase("GLCode"))//LoadTestColor
			                {
			                	if (fieldValue==null)
			                	{
			                		itm2.SetLoadTestColor((String)"");
			                	}
			                	else
			                	{
			                		itm2.SetLoadTestColor(fieldValue.toString());
			                	}
			                	    
			                	                
			                }
			                
			                if (info.name.equalsIgnoreCase("Owners"))//EngineDateColor
			                {
			                	if (fieldValue==null)
			                	{
			                		itm2.SetEngineDateColor((String)"");
			                	}
			                	else
			                	{
			                		itm2.SetEngineDateColor(fieldValue.toString());
			                	}
			                	    
			                	                
			                }
			                
			                // Mobile_Fixed is the same field parseMachines stores as the next
			                // service type; here it fills a colour property.
			                if (info.name.equalsIgnoreCase("Mobile_Fixed"))//HydraColor
			                {
			                	if (fieldValue==null)
			                	{
			                		itm2.SetHydraColor((String)"");
			                	}
			                	else
			                	{
			                		itm2.SetHydraColor(fieldValue.toString());
			                	}
			                	    
			                	                
			                }
			                if (info.name.equalsIgnoreCase("Plant"))//PDIColor
			                {
			                	if (fieldValue==null)
			                	{
			                		itm2.SetPDIColor((String)"");
			                	}
			                	else
			                	{
			                		itm2.SetPDIColor(fieldValue.toString());
			                	}
			                	    
			                	                
			                }
			                if (info.name.equalsIgnoreCase("Approx_mth_Replacement"))//CustomerName
			                {
			                	if (fieldValue==null)
			                	{
			                		itm2.SetCustomerName((String)"");
			                	}
			                	else
			                	{
			                		itm2.SetCustomerName(fieldValue.toString());
			                	}
			                	    
			                	                
			                }
			                // ExtendedServicePlan is parsed as a number in parseMachines but kept
			                // as text here, so a non-numeric value fails only there.
			                if (info.name.equalsIgnoreCase("ExtendedServicePlan"))//Location
			                {
			                	if (fieldValue==null)
			                	{
			                		itm2.SetLocationName((String)"");
			                	}
			                	else
			                	{
			                		itm2.SetLocationName(fieldValue.toString());
			                	}
			                	    
			                						                			                	                
			                }
			                // companyId matches in any case and is stored as text, not parsed.
			                if (info.name.equalsIgnoreCase("companyId"))//CompanyId
			                {
			                	if (fieldValue==null)
			                	{
			                		itm2.SetCompanyId((String)"");
			                	}
			                	else
			                	{
			                		itm2.SetCompanyId(fieldValue.toString());
			                	}
			                	    
			                						                			                	                
			                }
			            }//b for
			            PrepItems.add(itm2);
			  }//i for
		  }//j for
		  
		  return PrepItems;
	}
	
	
	/**
	 * Builds one UserSetting per record from its id and name.
	 */
	public static  List<UserSetting>parseUserSetting(SoapObject input)
	{
	  // Same walk as the other parsers, one UserSetting per record.
	  List<UserSetting>ret_itms_UserSetting=new ArrayList<UserSetting>(input.getPropertyCount());
	  for (int j=0;j<input.getPropertyCount();j++)
	  {
	  SoapObject hca = (SoapObject) input.getProperty(j);
	  for (int i=0;i<hca.getPropertyCount();i++)
	  {
	  Object record=hca.getProperty(i);
	  
	  UserSetting itm2=new UserSetting();
	  PropertyInfo info2=new PropertyInfo();
	  hca.getPropertyInfo(i, info2);
	  SoapObject StandItm= (SoapObject) record;
	           
	            for (int b=0; b < StandItm.getPropertyCount(); b++)
	            {
	                Object fieldValue= StandItm.getProperty(b);
	                PropertyInfo info = new PropertyInfo();
	                StandItm.getPropertyInfo(b, info);
		  
	                
	                // The server name SettingsName fills the setting name. UserSettingId below is
	                // parsed as an int and throws on empty text.
	                if (info.name.equalsIgnoreCase("SettingsName"))
	                {
	                	itm2.setsettingName(fieldValue.toString());
	                }
	                
	                
	                if (info.name.equalsIgnoreCase("UserSettingId"))
	                {
	                	itm2.setuserSettingID(Integer.parseInt(fieldValue.toString()));
	                }				                					                
	           }
	            ret_itms_UserSetting.add(itm2);
	  }
	  }
	  
	  return ret_itms_UserSetting;
	}
	
	
	
	
	
	/**
	 * Builds one FuelTank per record; Balance and LatestReading are parsed as numbers.
	 */
	public static List<FuelTank>parseDieselTanks(SoapObject input)
	{
	  // Same walk as the other parsers, one FuelTank per record.
	  List<FuelTank>ret_itms=new ArrayList<FuelTank>(input.getPropertyCount());
	  for (int j=0;j<input.getPropertyCount();j++)
	  {
	  SoapObject hca = (SoapObject) input.getProperty(j);
	  for (int i=0;i<hca.getPropertyCount();i++)
	  {
	  Object record=hca.getProperty(i);
	  
	  FuelTank itm2=new FuelTank();
	  PropertyInfo info2=new PropertyInfo();
	  hca.getPropertyInfo(i, info2);
	  SoapObject StandItm= (SoapObject) record;
	           
	            for (int b=0; b < StandItm.getPropertyCount(); b++)
	            {
	                Object fieldValue= StandItm.getProperty(b);
	                PropertyInfo info = new PropertyInfo();
	                StandItm.getPropertyInfo(b, info);
		  
	                if (info.name.equalsIgnoreCase("Description"))
	                {
	                	itm2.setdescription(fieldValue.toString());
	                }
	                
	                // DieselTankId becomes the fuel tank id as an int. Balance and LatestReading
	                // accept decimals, so a balance such as 1250.5 parses while an id such as 3.0
	                // throws.
	                if (info.name.equalsIgnoreCase("DieselTankId"))
	                {
	                	itm2.setfuelTankID(Integer.parseInt(fieldValue.toString()));
	                }
	                
	                if (info.name.equalsIgnoreCase("Name"))
	                {
	                	itm2.setname(fieldValue.toString());
	                }				                	
	                if (info.name.equalsIgnoreCase("Balance"))
	                {
	                	itm2.setbalance(Double.parseDouble(fieldValue.toString()));
	                }	
	                if (info.name.equalsIgnoreCase("LatestReading"))
	                {
	                	itm2.setlatestReading(Double.parseDouble(fieldValue.toString()));
	                }	
	                
	            }
	            ret_itms.add(itm2);
	  }
	  }
	  
	  return ret_itms;
	}
	
	
	/**
	 * Builds one Company per record from its id, name and description.
	 */
	public static List<Company>ParseChildCompanies(SoapObject input)
	{
	  // Same walk as the other parsers, one Company per record.
	  List<Company>ret_itms_childcompanies=new ArrayList<Company>(input.getPropertyCount());
	  for (int j=0;j<input.getPropertyCount();j++)
	  {
	  SoapObject hca = (SoapObject) input.getProperty(j);
	  for (int i=0;i<hca.getPropertyCount();i++)
	  {
	  Object record=hca.getProperty(i);
	  
	  Company itm2=new Company();
	  PropertyInfo info2=new PropertyInfo();
	  hca.getPropertyInfo(i, info2);
	  SoapObject StandItm= (SoapObject) record;
	           
	            for (int b=0; b < StandItm.getPropertyCount(); b++)
	            {
	                Object fieldValue= StandItm.getProperty(b);
	                PropertyInfo info = new PropertyInfo();
	                StandItm.getPropertyInfo(b, info);
		  
	                // companyId goes through Integer.parseInt, while Name and Description are
	                // copied as text.
	                if (info.name.equalsIgnoreCase("companyId"))
	                {
	                	itm2.setcompanyID(Integer.parseInt(fieldValue.toString()));
	                }
	                
	                if (info.name.equalsIgnoreCase("Name"))
	                {
	                	itm2.setname(fieldValue.toString());
	                }
	                
	                if (info.name.equalsIgnoreCase("Description"))
	                {
	                	itm2.setdescription(fieldValue.toString());
	                }				                	
	                
	            }
	            ret_itms_childcompanies.add(itm2);
	  }
	  }
	  
	  return ret_itms_childcompanies;
	}
	
	

}
