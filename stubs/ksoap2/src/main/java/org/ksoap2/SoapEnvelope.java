// Stand-in replacement for the ksoap2 class of the same name, written for this project
// (ksoap2-android is not available from any registry here). Only what the app uses is provided.
package org.ksoap2;

public class SoapEnvelope {

    public static final int VER11 = 110;

    /** Parsed reply: the first element inside soap:Body (or a SoapFault); set by HttpTransportSE. */
    public Object bodyIn;

    /** Outgoing request object; read by HttpTransportSE when it serialises the envelope. */
    public Object bodyOut;

    public SoapEnvelope(int version) {
    }
}
