/*
 * Holds one media item for a fault as plain data: public fields and get/set methods that only
 * return or assign them.
 */
package com.ixbefen.helpers.api.apimodels;

public class FaultMedia {

   /**
    * Kept alongside faultID; setting either leaves the other unchanged, so they can disagree.
    */
   public Fault fault;
    
	public int faultID;
    
	public int faultMediaID;
    
	public String mediaUrl;
    

    public Fault getfault(){
    return fault;
    }

	public int getfaultID(){
    return faultID;
    }

	public int getfaultMediaID(){
    return faultMediaID;
    }

	public String getmediaUrl(){
    return mediaUrl;
    }

    public void setfault(Fault fault){
    this.fault = fault;
    }

	public void setfaultID(int faultID){
    this.faultID = faultID;
    }

	public void setfaultMediaID(int faultMediaID){
    this.faultMediaID = faultMediaID;
    }

	public void setmediaUrl(String mediaUrl){
    this.mediaUrl = mediaUrl;
    }

}
