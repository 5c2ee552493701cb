/*
 * Session lifecycle hooks. The start and end variants take the user id explicitly, while the
 * others work without one.
 */
package app.statelog;

/**
 * Desc: 开始、结束、退出等状态记录
 */
public interface StateLogListener {

    void startSession(int userId);

    void resumeSession();

    void pauseSession();

    void endSession(int userId);

    void restartSession();
}
