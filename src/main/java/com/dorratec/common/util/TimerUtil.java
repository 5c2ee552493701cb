package com.dorratec.common.util;

import java.util.Locale;

/**
 * A one-shot timer whose observer hears the tick (0) and the completion on the main thread
 * (see {@link CommonUtilHelper}); also the app's language and distribution channel.
 */
public final class TimerUtil {
    private TimerUtil() {
    }

    /** Callbacks of the timer. */
    public interface TickObserver extends CommonUtilHelper.CommonUtilCallback {
    }

    /** Stops the timer. */
    public static final class Task extends TimerUtils.Handle {
        Task(io.reactivex.disposables.Disposable disposable) {
            super(disposable);
        }
    }

    public static Task start(long delayMillis, TickObserver observer) {
        return new Task(CommonUtilHelper.timer(delayMillis, observer));
    }

    public static void cancel(Task task) {
        CommonUtilHelper.cancel(task);
    }

    /** The app's language in lower case, e.g. "zh_cn" or "en". */
    public static String getLanguage() {
        return LanguageUtil.getLanguage().toLowerCase(Locale.US);
    }

    /** The store the app was published to; see {@link ChannelUtils}. */
    public static String getChannelName() {
        return ChannelUtils.getChannel();
    }
}
