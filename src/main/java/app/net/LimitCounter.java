package app.net;

/**
 * Counts calls and reports when the count has reached the limit. With limit 10, calls 1 to 10
 * return false and call 11 returns true.
 */
public final class LimitCounter {
    public final int limit;
    public int count;

    public LimitCounter(int l) {
        limit = l;
    }

    public boolean tickAndCheck() {
        //compare with current value
        boolean reached = count >= limit;
        //increase the value for next compare
        count += 1;
        return reached;
    }

    public int getCount() {
        return count;
    }

    public void reset() {
        count = 0;
    }
}
