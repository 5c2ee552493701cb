/*
 * Pairs an integer code with an integer parameter that defaults to 0, and gives value equality and
 * hashing over both fields.
 */
package app.control;


public class Cmd {
    public int code;
    public int param;

    public Cmd(int code) {
        this(code, 0);
    }

    public Cmd(int code, int param) {
        this.code = code;
        this.param = param;
    }

    public int getCode() {
        return code;
    }

    public int getParam() {
        return param;
    }

    /**
     * Both fields are public and mutable, so change them only while this Cmd is not a key or
     * element in a hash-based collection.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Cmd)) return false;
        Cmd that = (Cmd) obj;
        if (this.code != that.code) {
            return false;
        }
        return this.param == that.param;
    }

    @Override
    public int hashCode() {
        // Combines the fields as 31 * code + param, so code 2 with param 5 gives 67, and int
        // overflow wraps silently.
        int result = code;
        result = 31 * result + param;
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("Cmd{code=").append(code).append(", param=").append(param).append('}').toString();
    }
}
