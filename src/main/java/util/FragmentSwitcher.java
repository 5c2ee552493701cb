package util;

/** Integer objects that may be null. */
public final class FragmentSwitcher {
    private FragmentSwitcher() {
    }

    /** The value, 0 when it is null. */
    public static int unbox(Integer value) {
        return value == null ? 0 : value;
    }
}
