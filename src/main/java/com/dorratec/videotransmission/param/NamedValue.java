/*
 * Name and value strings in a mutable holder, compared by value alone.
 */
package com.dorratec.videotransmission.param;

public class NamedValue {
    public String name;
    public String value;

    public NamedValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        // The name is ignored, so ("a", "1") equals ("b", "1"). Other types fall back to identity.
        if (obj instanceof NamedValue) {
            return ((NamedValue) obj).getValue().equals(getValue());
        }
        return super.equals(obj);
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
