package base;

/**
 * A fragment that hosts child screens and wants to hear when something it shows has changed, so
 * that it can refresh them.
 */
public interface ChildFragmentHost {

    void onNotify();
}
