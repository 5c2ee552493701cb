package action;

/** Something to do later, with nothing to hand over, e.g. once a permission is granted or denied. */
public interface Action {
    void run();
}
