package listener;

/**
 * Told which lens, camera model or device the user picked: its id, name and brand. A listener
 * overrides one of the two methods; {@link #onSelected} is passed on to {@link #onLenseSelected}.
 */
public interface OnLenseSelectedListener {

    default void onLenseSelected(int id, String name, String brand) {
    }

    default void onSelected(int id, String name, String brand) {
        onLenseSelected(id, name, brand);
    }
}
