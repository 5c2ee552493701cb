package push.notify;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 推送动作.
 *
 */
public class PushActions {

    /**
     * 消息状态.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PushStatus {
        /**
         * 注册
         */
        String ACTION_REGISTER = "push_register";

        /**
         * 显示
         */
        String ACTION_SHOW = "push_show";

        /**
         * 不显示
         */
        String ACTION_NO_SHOW = "push_no_show";

        /**
         * 阅读此消息
         */
        String ACTION_READ_MESSAGE = "push_read_message";

        /**
         * 点击推送
         */
        String ACTION_CLICK = "push_click";

        /**
         * 删除推送
         */
        String ACTION_DELETE = "push_delete";

        /**
         * 频道不显示
         */
        String ACTION_CHANNEL_NONE_IMPORTANCE = "push_channel_none_importance";

        /**
         * 应用程序不显示
         */
        String ACTION_APP_NO_SHOW = "push_app_no_show";
    }
}
