// Stand-in replacement for the ksoap2 class of the same name, written for this project.
package org.ksoap2.serialization;

import java.util.Vector;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;

public class SoapSerializationEnvelope extends SoapEnvelope {

    /** Accepted for compatibility; request children are always namespace-qualified. */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(SoapObject request) {
        bodyOut = request;
    }

    /**
     * The result inside the reply element: null if there is no reply or it has no children,
     * the only child if there is one, otherwise a Vector of all children.
     */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        if (!(bodyIn instanceof SoapObject)) {
            return bodyIn;
        }
        SoapObject body = (SoapObject) bodyIn;
        int count = body.getPropertyCount();
        if (count == 0) {
            return null;
        }
        if (count == 1) {
            return body.getProperty(0);
        }
        Vector<Object> all = new Vector<>();
        for (int i = 0; i < count; i++) {
            all.add(body.getProperty(i));
        }
        return all;
    }
}
