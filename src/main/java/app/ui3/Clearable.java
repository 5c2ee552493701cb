package app.ui3;

/**
 * A screen part (usually a Fragment) that can drop what it holds when its host clears it
 * (FragmentUtils.clearAllFragments).
 */
public interface Clearable {
    void clear();
}
