/*
 * Mutable pair of two ints with public fields, getters, chainable setters that return this, and a
 * static of factory.
 */
package app.udp;

public class IntPair {

    public int first;
    public int second;

    public IntPair(int first, int second) {

        this.first = first;
        this.second = second;
    }

    public int getSecond() {

        return second;
    }

    public int getFirst() {

        return first;
    }

    /**
     * Changes this instance in place, so every holder of the reference sees the new value.
     */
    public IntPair setSecond(int second) {

        this.second = second;


        return this;
    }

    public IntPair setFirst(int first) {

        this.first = first;


        return this;
    }

    /**
     * @param first  -入参
     * @param second -入参
     * @return IntPair
     * = new IntPair(first, second)
     */
    public static IntPair of(int first, int second) {
        return new IntPair(first, second);
    }
}
