/*
 * Holds one required-training record as public fields, each paired with a getter and setter named
 * get or set plus the exact field name, such as getisChecked. Every accessor only reads or assigns
 * its field, with no validation, and callers may also change the public fields directly.
 */
package com.ixbefen.helpers.api.apimodels;

public class RequiredTraining {

	public int requiredTrainingID;
	/**
	 * The User object and userID are separate fields. setuser never updates userID, and setuserID
	 * never touches user, so callers must keep the two consistent. The same holds for
	 * trainingCourse and trainingCourseID.
	 */
	public User user;
	public int userID;
	public TrainingCourse trainingCourse;
	public int trainingCourseID;
	public boolean isChecked;
	public String dateAdded;
	public int addedByUserID;
	public String dateEdited;
	public int editedByUserID;
	public int getaddedByUserID()
	{
		return this.addedByUserID;	
	}

	public String getdateAdded()
	{
		return this.dateAdded;	
	}

	public String getdateEdited()
	{
		return this.dateEdited;	
	}

	public int geteditedByUserID()
	{
		return this.editedByUserID;	
	}

	public boolean getisChecked()
	{
		return this.isChecked;	
	}

	public int getrequiredTrainingID()
	{
		return this.requiredTrainingID;	
	}

	public TrainingCourse gettrainingCourse()
	{
		return this.trainingCourse;	
	}

	public int gettrainingCourseID()
	{
		return this.trainingCourseID;	
	}

	public User getuser()
	{
		return this.user;	
	}

	public int getuserID()
	{
		return this.userID;	
	}

	public void setaddedByUserID(int value)
	{
		this.addedByUserID = value;	
	}

	public void setdateAdded(String value)
	{
		this.dateAdded = value;	
	}

	public void setdateEdited(String value)
	{
		this.dateEdited = value;	
	}

	public void seteditedByUserID(int value)
	{
		this.editedByUserID = value;	
	}

	public void setisChecked(boolean value)
	{
		this.isChecked = value;	
	}

	public void setrequiredTrainingID(int value)
	{
		this.requiredTrainingID = value;	
	}

	public void settrainingCourse(TrainingCourse value)
	{
		this.trainingCourse = value;	
	}

	public void settrainingCourseID(int value)
	{
		this.trainingCourseID = value;	
	}

	public void setuser(User value)
	{
		this.user = value;	
	}

	public void setuserID(int value)
	{
		this.userID = value;	
	}

}
