package app.logging;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 事件类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface EventType {

    /**
     * 其他类型
     */
    String OTHER = "other";

    /**
     * Activity生命周期事件
     */
    String ACTIVITY_LIFECYCLE = "activity_lifecycle";

    /**
     * Fragment生命周期事件
     */
    String FRAGMENT_LIFECYCLE = "fragment_lifecycle";

    /**
     * 点击事件
     */
    String CLICK = "click";

    /**
     * 长按事件
     */
    String LONG_CLICK = "long_click";

    /**
     * 触摸事件
     */
    String TOUCH = "touch";

    /**
     * 滚动事件
     */
    String SCROLL = "scroll";
}
