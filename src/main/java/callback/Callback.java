package callback;

/** Something to do later, with nothing to hand over, e.g. once a permission is granted. */
public interface Callback {
    void invoke();
}
