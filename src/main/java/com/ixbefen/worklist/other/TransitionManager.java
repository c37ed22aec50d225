/*
 * Opens the screen that handles one work-list step, chosen from the step's type name. The
 * constructor only stores the type name, the two ids and the Context, and Navigate does all the
 * work. Navigate first reads the user's TASK_STEP_GROUPING setting from the database, then walks a
 * chain of name tests until one matches. Each branch builds an Intent for one step activity, puts
 * the ids it needs into a Bundle, adds FLAG_ACTIVITY_NEW_TASK and starts it, so exactly one
 * activity is launched per call. Names that match no test fall through to the question screen.
 */
package com.ixbefen.worklist.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixbefen.helpers.database.DataBaseManager;
import com.ixbefen.helpers.database.UserDatabaseManager;
import com.ixbefen.worklist.steptypes.SeqRepeatAct;
import com.ixbefen.worklist.steptypes.StepChecklistDigitSelect;
import com.ixbefen.worklist.steptypes.TaskStepActivity;
import com.ixbefen.worklist.steptypes.UploadFileTSTActivity;
import com.ixbefen.worklist.steptypes.WorkListStepCheckListWithFailReasons;
import com.ixbefen.worklist.steptypes.WorkListStepGPS;
import com.ixbefen.worklist.steptypes.WorkListStepMiniRiskAssessment;
import com.ixbefen.worklist.steptypes.WorkListStepMultiAnswers;
import com.ixbefen.worklist.steptypes.WorkListStepMultiMachineSelect;
import com.ixbefen.worklist.steptypes.WorkListStepMultiUserAttendance;
import com.ixbefen.worklist.steptypes.WorkListStepPhoto;
import com.ixbefen.worklist.steptypes.WorkListStepQuestion;
import com.ixbefen.worklist.steptypes.WorkListStepSignature;
import com.ixbefen.worklist.steptypes.WorkListStep_Audio;
import com.ixbefen.worklist.steptypes.WorkListStep_Date;
import com.ixbefen.worklist.steptypes.WorkListStep_Time;
import com.ixbefen.worklist.steptypes.WorklistStepIBCNumber;
import com.ixbefen.worklist.steptypes.WorklistStepMachineHours;
import com.ixbefen.worklist.steptypes.WorklistStep_Barcode;
import com.ixbefen.worklist.steptypes.WorklistStep_Barcode_Drivers;
import com.ixbefen.worklist.steptypes.WorklistStep_Barcode_VIN;
import com.ixbefen.worklist.steptypes.WorklistStep_GroupSteps_Activity;
import com.ixbefen.worklist.steptypes.WorklistStep_NFC;
import com.ixbefen.worklist.steptypes.WorklistStep_Sketch;

/**
 * Holds no state beyond the four constructor values, so Navigate can be called more than once with
 * the same inputs. The target can still change between calls if the grouping setting changes.
 */
public class TransitionManager {

	/**
	 * Used both to open the database and to start the chosen activity. It need not be an Activity,
	 * because every launch adds FLAG_ACTIVITY_NEW_TASK.
	 */
	private Context theContext;
	/**
	 * Matched mostly with equalsIgnoreCase, but the digit, scanner, date, time and NFC tests use
	 * contains, which is case-sensitive. When grouping is off, a null value throws
	 * NullPointerException at the first test.
	 */
	private String stepTypeName;
	/**
	 * Passed on only when grouping is on; the per-step screens never receive it.
	 */
	private String workListId;
	/**
	 * Sent as the "WorkListStepId" extra to every per-step screen, and not used on the grouping
	 * path.
	 */
	private String workListStepId;
	
	/**
	 * Stores the values without checking them; nothing is read until Navigate runs.
	 */
	public TransitionManager(String stepTypeName,String workListId,String workListStepId,Context theContext){
		this.stepTypeName=stepTypeName;
		this.workListId=workListId;
		this.workListStepId=workListStepId;
		this.theContext=theContext;
	}
	
	/**
	 * Picks the target in a fixed order: the grouping setting wins over every type name, then the
	 * tests run top to bottom and the first match is launched. Order matters for the contains
	 * tests, since a name that contains more than one key goes to the earliest one.
	 */
	public void Navigate(){
		// A fresh manager is built and initialized on every call, so the user setting is read from
		// the current database. setContext is called before initialize.
		DataBaseManager dbm = new DataBaseManager();
		dbm.setContext(theContext);
		dbm.initialize();
		// Reuses the database handle opened above rather than opening another one.
		UserDatabaseManager udbm = new UserDatabaseManager(dbm.getTheDatabase());
		
		// When the setting is true, the step type is ignored and the whole task opens in the
		// grouped step screen.
		if(udbm.getUserSetting("TASK_STEP_GROUPING")){
			Intent theIntent= new Intent(theContext,TaskStepActivity.class);
			
			Bundle theBundle = new Bundle();
			theBundle.putString("workListId", workListId);
			// The same work-list id is put under both keys, so the grouped screen gets one value
			// whichever key it reads.
			theBundle.putString("TaskTypeId", workListId);
			theIntent.putExtras(theBundle);
			// Android requires this flag when startActivity is called from a Context that is not
			// an Activity, and it is added on every branch below for that reason.
			theIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			theContext.startActivity(theIntent);
			
		}else{
			
			// Exact names are compared without regard to case, so "image capture" also matches
			// here.
			if(stepTypeName.equalsIgnoreCase("Image Capture")){
				Intent theIntent= new Intent(theContext,WorkListStepPhoto.class);
				
				Bundle theBundle = new Bundle();
				theBundle.putString("WorkListStepId", workListStepId);
				theIntent.putExtras(theBundle);
				theIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				theContext.startActivity(theIntent);
				
			}else{
				// GPS capture is matched only by this exact name and passes just the step id.
				if(stepTypeName.equalsIgnoreCase("Auto GPS Capture")){
					Intent theIntent= new Intent(theContext,WorkListStepGPS.class);
					
					Bundle theBundle = new Bundle();
					theBundle.putString("WorkListStepId", workListStepId);
					theIntent.putExtras(theBundle);
					theIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					theContext.startActivity(theIntent);
					
				}else{
					// Both yes/no variants, with or without NA, open the same question screen and
					// pass only the step id.
					if(stepTypeName.equalsIgnoreCase("yes/No") || stepTypeName.equalsIgnoreCase("Yes/No/NA")){
						Intent theIntent= new Intent(theContext,WorkListStepQuestion.class);
						
						Bundle theBundle = new Bundle();
						theBundle.putString("WorkListStepId", workListStepId);
						theIntent.putExtras(theBundle);
						theIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						theContext.startActivity(theIntent);
						
					}else{
						// Text input goes to the same question screen as the yes/no steps, with
						// the same single extra.
						if(stepTypeName.equalsIgnoreCase("Text Input")){
							Intent theIntent= new Intent(theContext,WorkListStepQuestion.class);
							
							Bundle theBundle = new Bundle();
							theBundle.putString("WorkListStepId", workListStepId);
							theIntent.putExtras(theBundle);
							theIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							theContext.startActivity(theIntent);
							
						}else{
							// Signature is the only step-type branch that adds a second extra, a
							// "result" string, next to the step id.
							if(stepTypeName.equalsIgnoreCase("Signature")){
								Intent theIntent= new Intent(theContext,WorkListStepSignature.class);
								
								Bundle theBundle = new Bundle();
								theBundle.putString("WorkListStepId", workListStepId);
								theBundle.putString("result", "");
								theIntent.putExtras(theBundle);
								theIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								theContext.startActivity(theIntent);
								
							}else{
								// Six selection-style names share the question screen. "Answer
								// Select (Grouped)" is not equal to "Answer Select", so it skips
								// this test and is caught further down.
								if(stepTypeName.equalsIgnoreCase("Answer Select") || stepTypeName.equalsIgnoreCase("Customer Select") || 
								   stepTypeName.equalsIgnoreCase("True/False") || stepTypeName.equalsIgnoreCase("Employee Select") || 
								   stepTypeName.equalsIgnoreCase("Site Select") || stepTypeName.equalsIgnoreCase("Machine Select")
								  ){
									Intent theIntent= new Intent(theContext,WorkListStepQuestion.class);
									Bundle theBundle = new Bundle();
									theBundle.putString("WorkListStepId", workListStepId);
									theIntent.putExtras(theBundle);
									theIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									theContext.startActivity(theIntent);
									
								}else{
									// Plain checklists, image checklists and part replacement all
									// open the checklist screen with fail reasons.
									if(stepTypeName.equalsIgnoreCase("CheckList") || stepTypeName.equalsIgnoreCase("CheckList: Image") || stepTypeName.equalsIgnoreCase("Part Replacement")){
										Intent theIntent= new Intent(theContext,WorkListStepCheckListWithFailReasons.class);
										
										Bundle theBundle = new Bundle();
										theBundle.putString("WorkListStepId", workListStepId);
										theIntent.putExtras(theBundle);
										theIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										theContext.startActivity(theIntent);
										
									}else{
										// Only this exact name opens the multi-user attendance
										// screen.
										if(stepTypeName.equalsIgnoreCase("Attendance Register")){
											Intent theIntent= new Intent(theContext,WorkListStepMultiUserAttendance.class);
											
											Bundle theBundle = new Bundle();
											theBundle.putString("WorkListStepId", workListStepId);
											theIntent.putExtras(theBundle);
											theIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
											theContext.startActivity(theIntent);
											
										}else{
											if(stepTypeName.equalsIgnoreCase("Mini Risk Assessment")){
												Intent theIntent= new Intent(theContext,WorkListStepMiniRiskAssessment.class);
												
												
												Bundle theBundle = new Bundle();
												theBundle.putString("WorkListStepId", workListStepId);
												theIntent.putExtras(theBundle);
												theIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
												theContext.startActivity(theIntent);
												
											}else{
												// The hyphen is part of the match. "Multi Machine
												// Select" without it matches no later test either,
												// so it ends at the question screen.
												if(stepTypeName.equalsIgnoreCase("Multi-Machine Select")){
													Intent theIntent= new Intent(theContext,WorkListStepMultiMachineSelect.class);
													
													Bundle theBundle = new Bundle();
													theBundle.putString("WorkListStepId", workListStepId);
													theIntent.putExtras(theBundle);
													theIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
													theContext.startActivity(theIntent);
													
												}else{
													// From here contains is used, so any name with
													// "Digit" anywhere opens the digit checklist, even
													// one that also contains "Barcode Scanner". The
													// match is case-sensitive, so "digit" does not
													// count.
													if(stepTypeName.contains("Digit")){
														Intent theIntent= new Intent(theContext,StepChecklistDigitSelect.class);
														
														Bundle theBundle = new Bundle();
														theBundle.putString("WorkListStepId", workListStepId);
														theIntent.putExtras(theBundle);
														theIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
														theContext.startActivity(theIntent);
														
												    }else{
														// Checked before the general barcode test, so a name
														// containing "VIN Scanner" never reaches the plain
														// barcode screen.
														if(stepTypeName.contains("VIN Scanner")){
															Intent theIntent= new Intent(theContext,WorklistStep_Barcode_VIN.class);
															Bundle theBundle = new Bundle();
															theBundle.putString("WorkListStepId", workListStepId);
															theIntent.putExtras(theBundle);
															theIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
															theContext.startActivity(theIntent);
															
													    }else{
																// "Barcode Scanner" matches here. "Drivers Scanner"
																// does not contain this text, so it continues to the
																// next test.
																if(stepTypeName.contains("Barcode Scanner")){
																	Intent theIntent= new Intent(theContext,WorklistStep_Barcode.class);
																	Bundle theBundle = new Bundle();
																	theBundle.putString("WorkListStepId", workListStepId);
																	theIntent.putExtras(theBundle);
																	theIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																	theContext.startActivity(theIntent);
																	
															    }else{
															    	if(stepTypeName.contains("Drivers Scanner")){
																		Intent theIntent= new Intent(theContext,WorklistStep_Barcode_Drivers.class);
																		Bundle theBundle = new Bundle();
																		theBundle.putString("WorkListStepId", workListStepId);
																		theIntent.putExtras(theBundle);
																		theIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																		theContext.startActivity(theIntent);
																		
															        }else{	
															        	// Like the other contains tests, "Enter Date" may
															        	// appear anywhere in the name, so extra words before
															        	// or after it still match.
															        	if(stepTypeName.contains("Enter Date")){
																			Intent theIntent= new Intent(theContext,WorkListStep_Date.class);
																			Bundle theBundle = new Bundle();
																			theBundle.putString("WorkListStepId", workListStepId);
																			theIntent.putExtras(theBundle);
																			theIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																			theContext.startActivity(theIntent);
																			
																		}else{
															        		if(stepTypeName.contains("Enter Time")){
																				Intent theIntent= new Intent(theContext,WorkListStep_Time.class);
																				Bundle theBundle = new Bundle();
																				theBundle.putString("WorkListStepId", workListStepId);
																				theIntent.putExtras(theBundle);
																				theIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																				theContext.startActivity(theIntent);
																				
															        		}else{
															        			// Any name containing the capitals NFC opens the NFC
															        			// screen. This test runs before the remaining
															        			// exact-name tests, so a later exact name that
															        			// contained it would never be reached.
															        			if(stepTypeName.contains("NFC")){
																					Intent theIntent= new Intent(theContext,WorklistStep_NFC.class);
																					Bundle theBundle = new Bundle();
																					theBundle.putString("WorkListStepId", workListStepId);
																					theIntent.putExtras(theBundle);
																					theIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																					theContext.startActivity(theIntent);
																					
															        			}else{
															        				
															        				// Only the exact grouped name, in any case, reaches
															        				// the group-steps screen, and only after none of the
															        				// contains tests above matched it.
															        				if(stepTypeName.equalsIgnoreCase("Answer Select (Grouped)")){
															        					Intent theIntent= new Intent(theContext,WorklistStep_GroupSteps_Activity.class);
																						Bundle theBundle = new Bundle();
																						theBundle.putString("WorkListStepId", workListStepId);
																						theIntent.putExtras(theBundle);
																						theIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																						theContext.startActivity(theIntent);
																						
																				    }else{
																				    	// Machine hours needs the exact name; a longer name
																				    	// containing it falls through to the fallback.
																				    	if(stepTypeName.equalsIgnoreCase("Machine Hours")){
																							Intent theIntent= new Intent(theContext,WorklistStepMachineHours.class);
																							Bundle theBundle = new Bundle();
																							theBundle.putString("WorkListStepId", workListStepId);
																							theIntent.putExtras(theBundle);
																							theIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																							theContext.startActivity(theIntent);
																							
																					    }else{
																					    	
																					    	// Scrapping and rebottling share one IBC number
																					    	// screen.
																					    	if(stepTypeName.equalsIgnoreCase("IBC Scrapping") || stepTypeName.equalsIgnoreCase("IBC Rebottling")){
																								Intent theIntent= new Intent(theContext,WorklistStepIBCNumber.class);
																								Bundle theBundle = new Bundle();
																								theBundle.putString("WorkListStepId", workListStepId);
																								theIntent.putExtras(theBundle);
																								theIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																								theContext.startActivity(theIntent);
																								
																						    }else{
																						    	if(stepTypeName.equalsIgnoreCase("Multi-Answer Select")){
																						    		Intent theIntent= new Intent(theContext,WorkListStepMultiAnswers.class);
																									Bundle theBundle = new Bundle();
																									theBundle.putString("WorkListStepId", workListStepId);
																									theIntent.putExtras(theBundle);
																									theIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																									theContext.startActivity(theIntent);
																									
																							    }else{
																							    	
																							    	// Although named like a selection, this protected
																							    	// user select opens the general question screen.
																							    	if(stepTypeName.equalsIgnoreCase("User Select (Protected)")){
																							    		
																										Intent theIntent= new Intent(theContext,WorkListStepQuestion.class);
																										Bundle theBundle = new Bundle();
																										theBundle.putString("WorkListStepId", workListStepId);
																										theIntent.putExtras(theBundle);
																										theIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																										theContext.startActivity(theIntent);
																										
																							    	}else{
																							    		
																							    		if(stepTypeName.equalsIgnoreCase("Sketch Pad")){
																											Intent theIntent= new Intent(theContext,WorklistStep_Sketch.class);
																											Bundle theBundle = new Bundle();
																											theBundle.putString("WorkListStepId", workListStepId);
																											theIntent.putExtras(theBundle);
																											theIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																											theContext.startActivity(theIntent);
																											
																									    }else{
																									    	
																									    	if(stepTypeName.equalsIgnoreCase("Record Audio")){
																												Intent theIntent= new Intent(theContext,WorkListStep_Audio.class);
																												Bundle theBundle = new Bundle();
																												theBundle.putString("WorkListStepId", workListStepId);
																												theIntent.putExtras(theBundle);
																												theIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																												theContext.startActivity(theIntent);
																												
																										    }else{
																										    	
																										    	if(stepTypeName.equalsIgnoreCase("Upload a File")){
																										    		
																										    		Intent theIntent= new Intent(theContext,UploadFileTSTActivity.class);
																													Bundle theBundle = new Bundle();
																													theBundle.putString("WorkListStepId", workListStepId);
																													theIntent.putExtras(theBundle);
																													theIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																													theContext.startActivity(theIntent);
																										    		
																												    }else{
																												    	
																												    	// Quality Check is routed explicitly to the question
																												    	// screen, the same target the final fallback uses.
																												    	if(stepTypeName.equalsIgnoreCase("Quality Check")){
																															Intent theIntent= new Intent(theContext,WorkListStepQuestion.class);
																															Bundle theBundle = new Bundle();
																															theBundle.putString("WorkListStepId", workListStepId);
																															theIntent.putExtras(theBundle);
																															theIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																															theContext.startActivity(theIntent);
																															
																													    }else{
																													    	
																													    	// This is the last named test; any name that gets
																													    	// past it is handled by the fallback below.
																													    	if(stepTypeName.equalsIgnoreCase("Sequence Repeater")){
																																Intent theIntent= new Intent(theContext,SeqRepeatAct.class);
																																Bundle theBundle = new Bundle();
																																theBundle.putString("WorkListStepId", workListStepId);
																																theIntent.putExtras(theBundle);
																																theIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																																theContext.startActivity(theIntent);
																																
																														    }else{
																														    	
																														    	// Fallback for every name that matched nothing
																														    	// above: the question screen, with the step id.
																														    	Intent theIntent= new Intent(theContext,WorkListStepQuestion.class);
																																Bundle theBundle = new Bundle();
																																theBundle.putString("WorkListStepId", workListStepId);
																																theIntent.putExtras(theBundle);
																																theIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
																																theContext.startActivity(theIntent);
																																
																														    }
																													    	
																													    }
																										    	}
																									    	}
																							    	    }
																							    }
																					        }
																				        }
															        				}//else Answer Select (Grouped)
															        			}
															        		}
														                 }
													             }
												             }
												         }
											         }
										         }
									         }
								        }
							        }
						         }
					         }
				         }
			         }
		         }
	         }
			}
		}
		
	}
	
}
