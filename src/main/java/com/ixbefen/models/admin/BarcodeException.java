/*
 * Holds a barcode string and an in/out value as plain text. The class extends nothing, so it
 * cannot be thrown or caught as a Java exception.
 */
package com.ixbefen.models.admin;

public class BarcodeException {
    private String strBarcode;
    private String strInOut;

    public String getStrBarcode() {
        return strBarcode;
    }

    public void setStrBarcode(String strBarcode) {
        this.strBarcode = strBarcode;
    }


    public String getStrInOut() {
        return strInOut;
    }

    public void setStrInOut(String strInOut) {
        this.strInOut = strInOut;
    }


}
