/*
 * Static string helpers: an int becomes decimal text (5 gives "5.0"), and a null parameter becomes
 * an empty string.
 */
package com.ixbefen.helpers;

public class DatabaseHelper {

    public static String ConvertIntToDecimal(int value)
    {
        return value+".0";
    }

    public static String getNonNullParameter(String theParameter)
    {
        return theParameter == null ? "":theParameter;
    }
}
