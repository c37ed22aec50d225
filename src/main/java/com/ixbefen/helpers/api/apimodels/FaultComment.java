/*
 * Holds one comment on a fault as plain data, with public fields and get/set methods that only
 * return or assign them. faultID is held as a bare int, with no reference back to a Fault object.
 */
package com.ixbefen.helpers.api.apimodels;

public class FaultComment {

   public String comment;
    
	public String dateAdded;
    
	public int faultCommentID;
    
	public int faultID;
    
	/**
	 * Held by reference next to userFullName; setting the user doesn't update the name, so the two
	 * can disagree.
	 */
	public User user;
    
	public String userFullName;
    

    public String getcomment(){
    return comment;
    }

	public String getdateAdded(){
    return dateAdded;
    }

	public int getfaultCommentID(){
    return faultCommentID;
    }

	public int getfaultID(){
    return faultID;
    }

	public User getuser(){
    return user;
    }

	public String getuserFullName(){
    return userFullName;
    }

    public void setcomment(String comment){
    this.comment = comment;
    }

	public void setdateAdded(String dateAdded){
    this.dateAdded = dateAdded;
    }

	public void setfaultCommentID(int faultCommentID){
    this.faultCommentID = faultCommentID;
    }

	public void setfaultID(int faultID){
    this.faultID = faultID;
    }

	public void setuser(User user){
    this.user = user;
    }

	public void setuserFullName(String userFullName){
    this.userFullName = userFullName;
    }

}
