/*
 * Holds one schedule entry as plain text: a day of week, a date, a year and a week number,
 * followed by ten numbered Space and Color slots. Each slot is its own field with its own getter
 * and setter, not an element of an array, so slot n is reached only through GetSpaceN, GetColorN,
 * SetSpaceN and SetColorN. The class does no parsing or cross-checking, so the date fields can
 * disagree with each other, and the object simply reflects whatever was last set.
 */
package com.ixbefen.entities.ordering;

/**
 * Only the implicit no-argument constructor exists, so every field starts as null and stays null
 * until its setter runs; a getter called before that returns null.
 */
public class CollectionSchedule {

    /**
     * TheDayOfWeek, TheDate, TheYear and TheWeekNr are independent strings, so changing TheDate
     * does not update the other three, and a caller that edits one must set the matching ones
     * itself.
     */
    public String GetTheDayOfWeek() {
        return TheDayOfWeek;
    }
    public String GetTheDate() {
        return TheDate;
    }
    public String GetTheYear() {
        return TheYear;
    }
    public String GetTheWeekNr() {
        return TheWeekNr;
    }
    /**
     * Space1 and Color1 form the first pair; the numbering exists only in the names, so moving a
     * slot from position 2 to position 5 means reading both values of pair 2 and calling both
     * SetSpace5 and SetColor5.
     */
    public String GetSpace1() {
        return Space1;
    }
    public String GetColor1() {
        return Color1;
    }
    public String GetSpace2() {
        return Space2;
    }
    public String GetColor2() {
        return Color2;
    }
    public String GetSpace3() {
        return Space3;
    }
    public String GetColor3() {
        return Color3;
    }
    public String GetSpace4() {
        return Space4;
    }
    public String GetColor4() {
        return Color4;
    }
    public String GetSpace5() {
        return Space5;
    }
    public String GetColor5() {
        return Color5;
    }
    public String GetSpace6() {
        return Space6;
    }
    public String GetColor6() {
        return Color6;
    }
    public String GetSpace7() {
        return Space7;
    }
    public String GetColor7() {
        return Color7;
    }
    public String GetSpace8() {
        return Space8;
    }
    public String GetColor8() {
        return Color8;
    }
    public String GetSpace9() {
        return Space9;
    }
    public String GetColor9() {
        return Color9;
    }
    public String GetSpace10() {
        return Space10;
    }
    public String GetColor10() {
        return Color10;
    }

    /**
     * Each setter stores the reference exactly as given, null or empty text included, with no
     * trimming or format check.
     */
    public void SetTheDayOfWeek(String value) {
         TheDayOfWeek = value;
    }
    public void SetTheDate(String value) {
         TheDate = value;
    }
    public void SetTheYear(String value) {
         TheYear = value;
    }
    public void SetTheWeekNr(String value) {
         TheWeekNr = value;
    }
    public void SetSpace1(String value) {
        Space1 = value;
    }
    public void SetColor1(String value) {
        Color1 = value;
    }
    public void SetSpace2(String value) {
        Space2 = value;
    }
    public void SetColor2(String value) {
        Color2 = value;
    }
    public void SetSpace3(String value) {
        Space3 = value;
    }
    public void SetColor3(String value) {
        Color3 = value;
    }
    public void SetSpace4(String value) {
        Space4 = value;
    }
    public void SetColor4(String value) {
        Color4 = value;
    }
    public void SetSpace5(String value) {
        Space5 = value;
    }
    public void SetColor5(String value) {
        Color5 = value;
    }
    public void SetSpace6(String value) {
        Space6 = value;
    }
    public void SetColor6(String value) {
        Color6 = value;
    }
    public void SetSpace7(String value) {
        Space7 = value;
    }
    public void SetColor7(String value) {
        Color7 = value;
    }
    public void SetSpace8(String value) {
        Space8 = value;
    }
    public void SetColor8(String value) {
        Color8 = value;
    }
    public void SetSpace9(String value) {
        Space9 = value;
    }
    public void SetColor9(String value) {
        Color9 = value;
    }
    public void SetSpace10(String value) {
        Space10 = value;
    }
    public void SetColor10(String value) {
        Color10 = value;
    }




    //instance fields

    private String TheDayOfWeek;
    private String TheDate;
    private String TheYear;
    private String TheWeekNr;
    /**
     * An eleventh slot would need a new field here plus a new getter and setter, since nothing in
     * the class loops over the slots.
     */
    private String Space1;
    private String Color1;
    private String Space2;
    private String Color2;
    private String Space3;
    private String Color3;
    private String Space4;
    private String Color4;
    private String Space5;
    private String Color5;
    private String Space6;
    private String Color6;
    private String Space7;
    private String Color7;
    private String Space8;
    private String Color8;
    private String Space9;
    private String Color9;
    private String Space10;
    private String Color10;

}
