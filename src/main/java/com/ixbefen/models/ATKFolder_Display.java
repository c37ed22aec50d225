/*
 * Holds display values for two folders side by side in slots suffixed _1 and _2. Each slot carries
 * the same nine values: id, background colour, description, file name, icon, three counts and an
 * edit date. Every value is a String with a plain getter and setter, so the class never parses,
 * converts or checks anything it stores. The two slots are fully independent, and a caller fills
 * and reads each one through its own accessors.
 */
package com.ixbefen.models;

public class ATKFolder_Display{

    /**
     * The first slot is the nine fields ending in _1, and the fields ending in _2 below repeat
     * them for the second slot. A field stays null until its setter is called.
     */
    private String ATKFolderId_1;
    private String BackgroundColor_1;
    private String ATK_FileDescription_1;
    private String ATK_FileName_1;
    private String ImageIcon_1;
    /**
     * The document, subcategory and task counts are kept as text, so a caller that needs
     * arithmetic must parse them and deal with null or non-numeric values itself.
     */
    private String Document_Count_1;
    private String SubCatagory_Count_1;
    private String Tasks_Count_1;
    /**
     * The edit date is stored exactly as it was set, because no format is imposed or parsed here.
     */
    private String DateEdited_1;
    /**
     * The second slot repeats the first field for field. A half-filled object is possible, for
     * example with _1 set and every _2 field still null.
     */
    private String ATKFolderId_2;
    private String BackgroundColor_2;
    private String ATK_FileDescription_2;
    private String ATK_FileName_2;
    private String ImageIcon_2;
    private String Document_Count_2;
    private String SubCatagory_Count_2;
    private String Tasks_Count_2;
    private String DateEdited_2;

    /**
     * Each getter returns its field unchanged, which is null if the matching setter was never
     * called.
     */
    public String GetATKFolderId_1()
    {
        return this.ATKFolderId_1;
    }

    public String GetATKFolderId_2()
    {
        return this.ATKFolderId_2;
    }

    public String GetATK_FileDescription_1()
    {
        return this.ATK_FileDescription_1;
    }

    public String GetATK_FileDescription_2()
    {
        return this.ATK_FileDescription_2;
    }

    public String GetATK_FileName_1()
    {
        return this.ATK_FileName_1;
    }

    public String GetATK_FileName_2()
    {
        return this.ATK_FileName_2;
    }

    public String GetBackgroundColor_1()
    {
        return this.BackgroundColor_1;
    }

    public String GetBackgroundColor_2()
    {
        return this.BackgroundColor_2;
    }

    public String GetDateEdited_1()
    {
        return this.DateEdited_1;
    }

    public String GetDateEdited_2()
    {
        return this.DateEdited_2;
    }

    public String GetDocument_Count_1()
    {
        return this.Document_Count_1;
    }

    public String GetDocument_Count_2()
    {
        return this.Document_Count_2;
    }

    public String GetImageIcon_1()
    {
        return this.ImageIcon_1;
    }

    public String GetImageIcon_2()
    {
        return this.ImageIcon_2;
    }

    public String GetSubCatagory_Count_1()
    {
        return this.SubCatagory_Count_1;
    }

    public String GetSubCatagory_Count_2()
    {
        return this.SubCatagory_Count_2;
    }

    public String GetTasks_Count_1()
    {
        return this.Tasks_Count_1;
    }

    public String GetTasks_Count_2()
    {
        return this.Tasks_Count_2;
    }

    /**
     * Each setter overwrites its field with whatever it is given, including null or an empty
     * string. Setting a _1 field never affects the matching _2 field.
     */
    public void SetATKFolderId_1(String value)
    {
        this.ATKFolderId_1 = value;
    }

    public void SetATKFolderId_2(String value)
    {
        this.ATKFolderId_2 = value;
    }

    public void SetATK_FileDescription_1(String value)
    {
        this.ATK_FileDescription_1 = value;
    }

    public void SetATK_FileDescription_2(String value)
    {
        this.ATK_FileDescription_2 = value;
    }

    public void SetATK_FileName_1(String value)
    {
        this.ATK_FileName_1 = value;
    }

    public void SetATK_FileName_2(String value)
    {
        this.ATK_FileName_2 = value;
    }

    public void SetBackgroundColor_1(String value)
    {
        this.BackgroundColor_1 = value;
    }

    public void SetBackgroundColor_2(String value)
    {
        this.BackgroundColor_2 = value;
    }

    public void SetDateEdited_1(String value)
    {
        this.DateEdited_1 = value;
    }

    public void SetDateEdited_2(String value)
    {
        this.DateEdited_2 = value;
    }

    public void SetDocument_Count_1(String value)
    {
        this.Document_Count_1 = value;
    }

    public void SetDocument_Count_2(String value)
    {
        this.Document_Count_2 = value;
    }

    public void SetImageIcon_1(String value)
    {
        this.ImageIcon_1 = value;
    }

    public void SetImageIcon_2(String value)
    {
        this.ImageIcon_2 = value;
    }

    public void SetSubCatagory_Count_1(String value)
    {
        this.SubCatagory_Count_1 = value;
    }

    public void SetSubCatagory_Count_2(String value)
    {
        this.SubCatagory_Count_2 = value;
    }

    public void SetTasks_Count_1(String value)
    {
        this.Tasks_Count_1 = value;
    }

    public void SetTasks_Count_2(String value)
    {
        this.Tasks_Count_2 = value;
    }

}
