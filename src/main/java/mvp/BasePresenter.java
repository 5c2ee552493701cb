package mvp;

/**
 * Presenter of a contract: the view starts it when it is ready and releases it when it goes away.
 */
public interface BasePresenter {

    void start();

    void release();
}
