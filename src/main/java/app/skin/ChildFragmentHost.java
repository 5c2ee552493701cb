package app.skin;

/**
 * An activity whose fragments follow the app's skin: when the skin changes it passes the change on
 * to the fragments it shows.
 */
public interface ChildFragmentHost {

    void refreshFragments();
}
