/*
 * Holds a mutable pair of a type string and a sid string, both set by the constructor and
 * replaceable through setters.
 */
package com.dorratec.community.me.scan;

public class CodeResult {

    /**
     * The only type constant defined here; type itself accepts any string.
     */
    public static final String TYPE_LOGIN = "login";

    private String type;
    private String sid;

    public CodeResult(String type, String sid) {
        this.type = type;
        this.sid = sid;
    }

    public String getSid() {
        return sid;
    }

    public String getType() {
        return type;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setType(String type) {
        this.type = type;
    }
}
