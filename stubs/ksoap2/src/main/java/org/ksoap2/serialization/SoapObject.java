// Stand-in replacement for the ksoap2 class of the same name, written for this project.
// An XML element with an ordered list of named child values (String, SoapPrimitive,
// SoapObject or null).
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {

    private final String namespace;
    private final String name;
    private final List<String> names = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    /** Used by HttpTransportSE to write the request element. */
    public String getNamespace() {
        return namespace;
    }

    /** Used by HttpTransportSE to write the request element. */
    public String getName() {
        return name;
    }

    public SoapObject addProperty(PropertyInfo info) {
        names.add(info.name);
        values.add(info.value);
        return this;
    }

    public int getPropertyCount() {
        return values.size();
    }

    public Object getProperty(int index) {
        return values.get(index);
    }

    public void getPropertyInfo(int index, PropertyInfo info) {
        info.name = names.get(index);
        info.value = values.get(index);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(name).append('{');
        for (int i = 0; i < values.size(); i++) {
            sb.append(names.get(i)).append('=').append(values.get(i)).append("; ");
        }
        return sb.append('}').toString();
    }
}
