/*
 * Mutable holder pairing a piece of answer text with its integer primary key; the constructor sets
 * both, and the setters can change them later.
 */
package com.ixbefen.helpers;

public class AnswerModel {

    //region Members
    private String Text;
    private int primaryKeyID;
    //endregion

    //region Getters and Setters
    public String GetText (){
        return Text;
    }
    public int GetprimaryKeyID(){ return primaryKeyID; }

    public void SetText (String NewValue){
        Text = NewValue;
    }
    public void SetprimaryKeyID(int NewValue){ primaryKeyID = NewValue; }
    //endregion

    public AnswerModel(String Text, int primaryKeyID){
        this.Text = Text;
        this.primaryKeyID = primaryKeyID;
    }
}
