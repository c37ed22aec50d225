// Stand-in replacement for the ksoap2 class of the same name, written for this project.
package org.ksoap2.serialization;

public class PropertyInfo {

    public static final Class<?> STRING_CLASS = String.class;

    public String name;
    public Object type;
    Object value;

    public void setValue(Object value) {
        this.value = value;
    }
}
