/*
 * Holds one row of a collection schedule as plain text: ten numbered colour values, ten numbered
 * space values, and a date, day of week, week number and year. Every field is a String with a
 * public getter and setter that store and return the value unchanged. The class does no parsing,
 * validation or cross-checking between fields. Callers fill it through the setters and read it
 * back through the getters.
 */
package com.ixbefen.models.ordering;

public class CollectionSchedule
{
    /**
     * Ten separate numbered fields rather than an array, listed in string order (1, 10, 2, ...),
     * so a caller reaching slot N must call the matching numbered accessor by name; adding an
     * eleventh slot needs a new field, getter and setter.
     */
    private String Color1;
    private String Color10;
    private String Color2;
    private String Color3;
    private String Color4;
    private String Color5;
    private String Color6;
    private String Color7;
    private String Color8;
    private String Color9;
    /**
     * Same ten-slot layout as the colour fields; the class itself ties no SpaceN to any ColorN, so
     * any pairing is up to the caller.
     */
    private String Space1;
    private String Space10;
    private String Space2;
    private String Space3;
    private String Space4;
    private String Space5;
    private String Space6;
    private String Space7;
    private String Space8;
    private String Space9;
    /**
     * Date parts are kept as raw text, so the week number and year are not numbers here and no
     * format is enforced; a caller that needs arithmetic must parse them and handle null.
     */
    private String TheDate;
    private String TheDayOfWeek;
    private String TheWeekNr;
    private String TheYear;

    /**
     * Every getter returns null until its setter has run, because no field has an initial value.
     */
    public String GetColor1() {
        return Color1;
    }
    public String GetColor10() {
        return Color10;
    }
    public String GetColor2() {
        return Color2;
    }
    public String GetColor3() {
        return Color3;
    }
    public String GetColor4() {
        return Color4;
    }
    public String GetColor5() {
        return Color5;
    }
    public String GetColor6() {
        return Color6;
    }
    public String GetColor7() {
        return Color7;
    }
    public String GetColor8() {
        return Color8;
    }
    public String GetColor9() {
        return Color9;
    }
    public String GetSpace1() {
        return Space1;
    }
    public String GetSpace10() {
        return Space10;
    }
    public String GetSpace2() {
        return Space2;
    }
    public String GetSpace3() {
        return Space3;
    }
    public String GetSpace4() {
        return Space4;
    }
    public String GetSpace5() {
        return Space5;
    }
    public String GetSpace6() {
        return Space6;
    }
    public String GetSpace7() {
        return Space7;
    }
    public String GetSpace8() {
        return Space8;
    }
    public String GetSpace9() {
        return Space9;
    }
    public String GetTheDate() {
        return TheDate;
    }
    public String GetTheDayOfWeek() {
        return TheDayOfWeek;
    }
    public String GetTheWeekNr() {
        return TheWeekNr;
    }
    public String GetTheYear() {
        return TheYear;
    }

    /**
     * Setters accept any string, including null, and overwrite the previous value without checks;
     * nothing keeps TheDayOfWeek or TheWeekNr consistent with TheDate.
     */
    public void SetColor1(String value) {
        this.Color1 = value;
    }
    public void SetColor10(String value) {
        this.Color10 = value;
    }
    public void SetColor2(String value) {
        this.Color2 = value;
    }
    public void SetColor3(String value) {
        this.Color3 = value;
    }
    public void SetColor4(String value) {
        this.Color4 = value;
    }
    public void SetColor5(String value) {
        this.Color5 = value;
    }
    public void SetColor6(String value) {
        this.Color6 = value;
    }
    public void SetColor7(String value) {
        this.Color7 = value;
    }
    public void SetColor8(String value) {
        this.Color8 = value;
    }
    public void SetColor9(String value) {
        this.Color9 = value;
    }
    public void SetSpace1(String value) {
        this.Space1 = value;
    }
    public void SetSpace10(String value) {
        this.Space10 = value;
    }
    public void SetSpace2(String value) {
        this.Space2 = value;
    }
    public void SetSpace3(String value) {
        this.Space3 = value;
    }
    public void SetSpace4(String value) {
        this.Space4 = value;
    }
    public void SetSpace5(String value) {
        this.Space5 = value;
    }
    public void SetSpace6(String value) {
        this.Space6 = value;
    }
    public void SetSpace7(String value) {
        this.Space7 = value;
    }
    public void SetSpace8(String value) {
        this.Space8 = value;
    }
    public void SetSpace9(String value) {
        this.Space9 = value;
    }
    public void SetTheDate(String value) {
        this.TheDate = value;
    }
    public void SetTheDayOfWeek(String value) {
        this.TheDayOfWeek = value;
    }
    public void SetTheWeekNr(String value) {
        this.TheWeekNr = value;
    }
    public void SetTheYear(String value) {
        this.TheYear = value;
    }
}
