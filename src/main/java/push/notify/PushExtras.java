package push.notify;

/**
 * 消息属性.
 *
 */

public class PushExtras {

    /**
     * key.
     */
    public interface PushKeys {
        /**
         * 推送ID
         */
        String MESSAGE_ID_EXTRA = "EXTRA_MESSAGE_ID";

        /**
         * 是否是mcs
         */
        String IS_MCS_EXTRA = "EXTRA_IS_MCS";

        /**
         * 通知ID
         */
        String NOTIFY_ID_EXTRA = "EXTRA_NOTIFY_ID";

        /**
         * 是否自动删除通知
         */
        String AUTO_DELETE_EXTRA = "EXTRA_AUTO_DELETE";

        /**
         * 重要级别
         */
        String IMPORTANT_LEVEL_EXTRA = "EXTRA_IMPORTANT_LEVEL";

        /**
         * 统计数据字段
         */
        String STATISTIC_DATA_EXTRA = "EXTRA_STATISTIC_DATA";

        /**
         * 发送时间
         */
        String POST_TIME_EXTRA = "EXTRA_POST_TIME";

        /**
         * 最重要
         */
        int IMPORTANCE_MAX = 7;
        /**
         * 高
         */
        int IMPORTANCE_HIGH = 5;
        /**
         * 默认
         */
        int IMPORTANCE_MEDIUM = 3;
        /**
         * 低
         */
        int IMPORTANCE_LOW = 1;
        /**
         * 最小
         */
        int IMPORTANCE_MIN = 0;
        /**
         * 没有值
         */
        int NO_VALUE = -1;

        /**
         * 默认ID
         */
        int DEFAULT_ID = -1;

    }
}
