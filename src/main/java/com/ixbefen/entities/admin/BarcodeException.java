/*
 * Pairs the strBarcode text with the strInOut text; it does not extend Throwable, so it is a plain
 * holder that cannot be thrown or caught.
 */
package com.ixbefen.entities.admin;

@SuppressWarnings("WeakerAccess")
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
