package camera.event;

/**
 * An event that carries one int value (a state, a step or an index).
 */
public interface ValueHolder {
    int getValue();

    void setValue(int value);
}
