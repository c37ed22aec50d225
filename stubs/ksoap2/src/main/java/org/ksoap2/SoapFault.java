// Stand-in replacement for the ksoap2 class of the same name, written for this project.
// A SOAP Fault returned by the server; thrown from SoapSerializationEnvelope.getResponse().
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {

    private static final long serialVersionUID = 1L;

    public SoapFault(String message) {
        super(message);
    }
}
