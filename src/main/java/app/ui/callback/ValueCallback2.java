/*
 * Generic interface with one abstract method, so a lambda or method reference can implement it.
 */
package app.ui.callback;

/**
 * 用于接收一个值的回调.
 */
public interface ValueCallback2<T> {

    void accept(T value);
}
