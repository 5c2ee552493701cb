/*
 * Mutable pair of ints with value equality; its hash changes if a field is changed.
 */
package com.dorratec.videotransmission.param;

public class IntPair {
    public int first;
    public int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal only when both fields match, and only to another IntPair.
        return obj instanceof IntPair
                && getSecond() == ((IntPair) obj).getSecond()
                && getFirst() == ((IntPair) obj).getFirst();
    }

    @Override
    public int hashCode() {
        // Example: (1, 2) gives 31 + 2 = 33. Equal pairs always share a hash.
        return 31 * getFirst() + getSecond();
    }

    public int getSecond() {
        return second;
    }

    public int getFirst() {
        return first;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setFirst(int first) {
        this.first = first;
    }
}
