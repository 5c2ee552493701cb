/*
 * Builds analytics events for login, logout, app start, app use, frame rate and custom types, and
 * hands each one to EventReporter.report. That call sends the event and stores it locally if the
 * send fails. One shared instance is created when InstanceHolder is first loaded. Its constructor
 * starts a periodic timer, and every tick calls EventReporter.uploadPending to resend stored
 * events. recordFlavor saves a start time that reportAppUse later sends as the event's second time
 * field.
 */
package reporting;

import androidx.annotation.StringDef;

import app.info.ApiPrefs;
import app.info.DeviceInfo2;

import com.dorratec.common.util.CommonUtilHelper;
import com.dorratec.statistics.EventTypeEnum;
import com.dorratec.statistics.entity.EventEntity;

import io.reactivex.disposables.Disposable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class StatisticsManager {

    public CommonUtilHelper.TimeoutHandle timer;

    public StatisticsManager() {
        // Each construction starts its own timer, so creating an instance outside the holder adds
        // another periodic upload.
        startTimer();
    }

    public static StatisticsManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public void recordFlavor(String flavor) {
        // The current time, formatted by DeviceInfo2.formatIsoTime, becomes the start time that
        // reportAppUse pairs with the time of its own call.
        ApiPrefs.InstanceHolder.INSTANCE.setStartTime(DeviceInfo2.formatIsoTime(System.currentTimeMillis()));
        ApiPrefs.InstanceHolder.INSTANCE.setFlavors(flavor);
    }

    public static class InstanceHolder {

        /**
         * Created when InstanceHolder is first initialized, which the JVM does once, so the timer
         * starts on the first getInstance call from either path.
         */
        public static final StatisticsManager sManager = new StatisticsManager();

        public static StatisticsManager getInstance() {
            return sManager;
        }
    }

    /** The same instance, as the callers that reach it through "Companion" name it. */
    public static final class Companion {
        /**
         * The private constructor keeps Companion a purely static route to the same instance.
         */
        private Companion() {
        }

        public static StatisticsManager getInstance() {
            return InstanceHolder.getInstance();
        }
    }

    public final void startTimer() {

        // The arguments are 5,000 ms and 300,000 ms (5 minutes). The returned handle is stored so
        // stopTimer can cancel it. Each onNext tick triggers a resend of stored events, while
        // errors and completion are ignored.
        timer = CommonUtilHelper.schedulePeriodic(5 * 1000L, 5 * 60 * 1000L, new CommonUtilHelper.TimerObserver() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Long tick) {

                EventReporter.uploadPending();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });

    }

    public void stopTimer() {
        // Cancels only the handle most recently assigned by startTimer.
        CommonUtilHelper.cancelTimer(timer);
    }
    
    public void reportLogin(int userId, int status) {
        final EventEntity event = new EventEntity();
        event.setEventType(EventTypeEnum.LOGIN.eventType);
        event.setUserId(userId);
        // The status goes in the integer parameter p_int1, and reportLogout uses the same key.
        event.addIntegerParams("p_int1", status);

        report(event);
    }

    public void reportLogout(int userId, int status) {
        final EventEntity event = new EventEntity();
        event.setEventType(EventTypeEnum.LOGOUT.eventType);
        event.setUserId(userId);
        event.addIntegerParams("p_int1", status);

        report(event);
    }

    public void reportAppStart(int userId) {
        final EventEntity event = new EventEntity();
        event.setUserId(userId);
        event.setEventType(EventTypeEnum.APP_START.eventType);

        report(event);
    }

    public void reportAppUse(int userId) {
        final EventEntity event = new EventEntity();
        event.setUserId(userId);
        // This is the time saved by the last recordFlavor call, and it is paired with the current
        // time as timeAt3.
        event.setTimeAt2(ApiPrefs.InstanceHolder.INSTANCE.getStartTime());
         String t  =  DeviceInfo2.formatIsoTime(System.currentTimeMillis());
        event.setTimeAt3(t);
        event.setEventType(EventTypeEnum.APP_USE.eventType);

        report(event);
    }

    public void reportFrameRate(int userId, String cameraId, String size, String fps, String extra) {
        final EventEntity event = new EventEntity();
        event.setEventType(EventTypeEnum.FRAME_RATE.eventType);
        event.setUserId(userId);
        // Camera id, size, fps and extra fill p_str1 to p_str4 in that order, all as strings.
        event.addStringParams("p_str1", cameraId);
        event.addStringParams("p_str2", size);
        event.addStringParams("p_str3", fps);
        event.addStringParams("p_str4", extra);

        report(event);
    }

    public void reportEvent(String eventType, int userId) {
        final EventEntity event = new EventEntity();
        event.setEventType(eventType);
        event.setUserId(userId);

        report(event);
    }

    public void reportCustomEvent(String eventType, int userId, String adsId, String code, String title) {
        final EventEntity event = new EventEntity();
        event.setEventType(eventType);
        event.setUserId(userId);
        // The ads id, code and title use the same p_str1 to p_str3 keys that reportFrameRate gives
        // to its first three values.
        event.addStringParams("p_str1", adsId);
        event.addStringParams("p_str2", code);
        event.addStringParams("p_str3", title);

        report(event);
    }

    public void report(EventEntity event) {
        EventReporter.report(event);
    }

    public void reportAll(List<EventEntity> list) {
        EventReporter.reportAll(list);
    }

    /**
     * 统计渠道信息
     */
    @StringDef({ChannelName.CHANNEL_GOOGLE_PLAY, ChannelName.CHANNEL_YYB})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChannelName {

        // These are the only values allowed where a String is annotated with @ChannelName. Source
        // retention means lint checks them, but nothing checks them at runtime.
        String CHANNEL_GOOGLE_PLAY = "GooglePlay";
        String CHANNEL_YYB = "yyb";
    }
}
