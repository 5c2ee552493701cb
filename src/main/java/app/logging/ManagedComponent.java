/*
 * Contract for components with a paired start and release.
 */
package app.logging;

/**
 * 统一start()和release()的组件接口
 */
public interface ManagedComponent {

    void start();

    /**
     * 释放资源
     */
    void release();

}
