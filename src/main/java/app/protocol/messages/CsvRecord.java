/*
 * Holds one comma-separated line and its first four fields. The fields are filled only when the
 * split yields at least four tokens; otherwise all four stay empty strings.
 */
package app.protocol.messages;

import java.util.Objects;

public class CsvRecord {
    public final String raw;

    public String first = "";
    public String second = "";
    public String third = "";
    public String fourth = "";

    public CsvRecord(String raw) {
        this.raw = raw;
        // String.split drops trailing empty tokens, so "a,b,c," yields three tokens and sets no
        // field, while "a,b,c,d,e" sets a to d and ignores e. A null line throws
        // NullPointerException.
        String[] tokens = raw.split(",");
        if (tokens.length >= 4) {
            setFirst(tokens[0]);
            setSecond(tokens[1]);
            setThird(tokens[2]);
            setFourth(tokens[3]);
        }
    }

    public static CsvRecord parse(String raw) {
        return new CsvRecord(raw);
    }

    public String getThird() {
        return third;
    }

    public String getSecond() {
        return second;
    }

    public String getFourth() {
        return fourth;
    }

    public String getRaw() {
        return raw;
    }

    public String getFirst() {
        return first;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CsvRecord record = (CsvRecord) o;
        // raw takes part as well, so two records with the same four fields but different extra
        // tokens are not equal.
        return Objects.equals(raw, record.raw) && Objects.equals(first, record.first) && Objects.equals(second, record.second) && Objects.equals(third, record.third) && Objects.equals(fourth, record.fourth);
    }

    public void setThird(String third) {
        this.third = third;
    }

    @Override
    public int hashCode() {
        return Objects.hash(raw, first, second, third, fourth);
    }

    public void setFourth(String fourth) {
        this.fourth = fourth;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setSecond(String second) {
        this.second = second;
    }


    @Override
    public String toString() {
        // Built from the four fields, not from raw, so a line with fewer than four tokens prints
        // as three commas.
        return first + "," + second + "," + third + "," + fourth;
    }
}
