package recording.strategy;

import presenter.ChoosenPresenter;

/**
 * 定义录制策略接口，用于处理视频录制过程的不同策略实现
 */
public interface RecordingStrategy {
    /**
     * 为录制做准备工作，包括设置参数和初始化相关资源
     * @param presenter 录制参数配置对象，包含录制所需的各种参数
     */
    void prepare(ChoosenPresenter presenter);

    /**
     * 开始录制操作，进入正式录制状态
     */
    void start();

    /**
     * 停止录制操作，结束录制
     */
    void stop();

    /**
     * 获取当前录制的分贝值，如果该录制策略支持获取分贝值的话
     * @return int 返回当前录制的分贝值，如果不支持或未提供有效值则返回0
     */
    int getDecibel();

    /**
     * 检查当前录制策略是否支持获取分贝值的功能
     * @return boolean 如果该录制策略支持获取分贝值返回true，否则返回false
     */
    boolean supportsDecibel();

}
