/*
 * Packs two folders into one object, so a single item can carry a pair of folders side by side.
 * Each folder's id, name, description, icon, colour, three counts and edited date go in fields
 * ending _1 or _2. The two slots are independent: no method copies from an ATKFolder, checks that
 * both slots are filled or keeps them consistent, and every field is a String that starts as null.
 */
package com.ixbefen.entities.documents;

public class ATKFolder_Display {

    /**
     * There are eighteen fields, nine per slot. Adding a folder attribute means adding it twice,
     * with a getter and a setter for each suffix, or the two slots no longer match.
     */
    private String ATKFolderId_1, ATKFolderId_2, ATK_FileName_1,
            ATK_FileName_2, ATK_FileDescription_1, ATK_FileDescription_2,
            ImageIcon_1, ImageIcon_2, BackgroundColor_1, BackgroundColor_2,
            Document_Count_1, Document_Count_2, SubCatagory_Count_1, SubCatagory_Count_2,
            Tasks_Count_1, Tasks_Count_2, DateEdited_1, DateEdited_2;

    /**
     * These are the slot 1 getters. Each returns its field untouched, so a slot that was never
     * filled reads back as nine nulls.
     */
    public String GetATKFolderId_1(){ return ATKFolderId_1;}
    public String GetATK_FileName_1(){ return ATK_FileName_1;}
    public String GetATK_FileDescription_1(){ return ATK_FileDescription_1;}
    public String GetImageIcon_1(){ return ImageIcon_1;}
    public String GetBackgroundColor_1(){ return BackgroundColor_1;}
    public String GetDocument_Count_1(){ return Document_Count_1;}
    public String GetSubCatagory_Count_1(){ return SubCatagory_Count_1;}
    public String GetTasks_Count_1(){ return Tasks_Count_1;}
    public String GetDateEdited_1(){ return  DateEdited_1;}


    /**
     * The slot 2 getters mirror slot 1 field for field. When only one folder was placed in the
     * object, these all return null, and a reader must check before using them.
     */
    public String GetATKFolderId_2(){ return ATKFolderId_2;}
    public String GetATK_FileName_2(){ return ATK_FileName_2;}
    public String GetATK_FileDescription_2(){ return ATK_FileDescription_2;}
    public String GetImageIcon_2(){ return ImageIcon_2;}
    public String GetBackgroundColor_2(){ return BackgroundColor_2;}
    public String GetDocument_Count_2(){ return Document_Count_2;}
    public String GetSubCatagory_Count_2(){ return SubCatagory_Count_2;}
    public String GetTasks_Count_2(){ return Tasks_Count_2;}
    public String GetDateEdited_2(){ return  DateEdited_2;}


    /**
     * Setters only assign. Calling a slot 1 setter never touches slot 2, and the same holds the
     * other way round.
     */
    public void SetATKFolderId_1(String ATKFolderId_1){ this.ATKFolderId_1 = ATKFolderId_1; }
    public void SetATK_FileName_1(String ATK_FileName_1){ this.ATK_FileName_1 = ATK_FileName_1; }
    public void SetATK_FileDescription_1(String ATK_FileDescription_1){this.ATK_FileDescription_1 = ATK_FileDescription_1;}
    public void SetImageIcon_1(String ImageIcon_1){ this.ImageIcon_1 = ImageIcon_1;}
    public void SetBackgroundColor_1(String BackgroundColor_1){ this.BackgroundColor_1 = BackgroundColor_1;}
    public void SetDocument_Count_1(String Document_Count_1){ this.Document_Count_1 = Document_Count_1;}
    public void SetSubCatagory_Count_1(String SubCatagory_Count_1){ this.SubCatagory_Count_1 = SubCatagory_Count_1;}
    public void SetTasks_Count_1(String Tasks_Count_1){ this.Tasks_Count_1 = Tasks_Count_1;}
    public void SetDateEdited_1(String DateEdited_1){this.DateEdited_1 = DateEdited_1;}


    public void SetATKFolderId_2(String ATKFolderId_2){ this.ATKFolderId_2 = ATKFolderId_2; }
    public void SetATK_FileName_2(String ATK_FileName_2){ this.ATK_FileName_2 = ATK_FileName_2; }
    public void SetATK_FileDescription_2(String ATK_FileDescription_2){this.ATK_FileDescription_2 = ATK_FileDescription_2;}
    public void SetImageIcon_2(String ImageIcon_2){ this.ImageIcon_2 = ImageIcon_2;}
    public void SetBackgroundColor_2(String BackgroundColor_2){ this.BackgroundColor_2 = BackgroundColor_2;}
    public void SetDocument_Count_2(String Document_Count_2){ this.Document_Count_2 = Document_Count_2;}
    public void SetSubCatagory_Count_2(String SubCatagory_Count_2){ this.SubCatagory_Count_2 = SubCatagory_Count_2;}
    public void SetTasks_Count_2(String Tasks_Count_2){ this.Tasks_Count_2 = Tasks_Count_2;}
    public void SetDateEdited_2(String DateEdited_2){this.DateEdited_2 = DateEdited_2;}
}
