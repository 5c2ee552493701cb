package base;

/**
 * The preference store base under the name some stores use; all of it is in PrefsBase.
 */
public class PreferenceStore extends PrefsBase {
}
