/*
 * Callback from an option dialog for live changes, confirmed choices and resets.
 */
package app.ui.settings;

public interface ItemChangeListener {

    void onItemChanged(String title, String name, Object value);
    void onItemConfirmed(String title, String name, Object value);

    void onItemReset(String title);
}
