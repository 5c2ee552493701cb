/*
 * Single callback that passes the chosen entry as an int named which.
 */
package app.callback2;

public interface SelectionListener {

    void onSelect(int which);

}
