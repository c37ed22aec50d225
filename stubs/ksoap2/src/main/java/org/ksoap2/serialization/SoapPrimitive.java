// Stand-in replacement for the ksoap2 class of the same name, written for this project.
// Holds the text of a leaf element of a SOAP reply.
package org.ksoap2.serialization;

public class SoapPrimitive {

    private final String value;

    public SoapPrimitive(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
