package app.bluetooth;

public final class CountGate {
    public final int target;
    public int count;

    public CountGate(int target) {
        this.target = target;
    }

    /** Returns whether the target had already been reached, then counts up. */
    public boolean tick() {
        // With target 2, successive calls return false, false, then true from then on.
        final boolean active = count >= target;
        count++;
        return active;
    }

    public int getCount() {
        return count;
    }

    public void reset() {
        count = 0;
    }
}
