package listener;

/** Told that a key on the device was pressed. */
public interface ClickListener {
    void onTrigger();
}
