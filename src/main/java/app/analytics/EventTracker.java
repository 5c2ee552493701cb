/*
 * Builds typed analytics events from app actions and hands each one to EventReporter for upload,
 * while a repeating timer retries stored events. One shared instance is created on first access
 * through InstanceHolder, and its constructor starts the timer, so that first access begins the
 * periodic flushes. setChannel writes a start time and channel into ApiPrefs, and reportAppUse
 * later reads that start time back as the beginning of the usage span.
 */
package app.analytics;

import com.dorratec.common.util.RxUtils;
import com.dorratec.statistics.EventTypeEnum;
import com.dorratec.statistics.entity.EventEntity;

import io.reactivex.disposables.Disposable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import app.info.ApiPrefs;
import app.info.DeviceInfo2;

public class EventTracker {
    /**
     * Handle to the running flush timer; stopTimer disposes it.
     */
    public RxUtils.IntervalTask reportTimer;

    public static class InstanceHolder {
        public static final EventTracker instance = new EventTracker();

        public static EventTracker get() {
            return instance;
        }
    }
    public static EventTracker getInstance() {
        return InstanceHolder.get();
    }
    /**
     * Every construction starts its own timer, and that includes the shared instance.
     */
    public EventTracker() {
        this.startTimer();
    }

    public void setChannel(String channelType) {
        // Stores the current time as an ISO string, and reportAppUse sends it as the usage start,
        // so this should run before reportAppUse.
        ApiPrefs.InstanceHolder.INSTANCE.setStartTime(DeviceInfo2.formatIsoTime(System.currentTimeMillis()));
        ApiPrefs.InstanceHolder.INSTANCE.setFlavors(channelType);
    }
    // Periodically retries uploading stored events
    public final void startTimer() {
        // RxUtils.interval receives 5_000 and 5 * 60_000 = 300_000, and each tick calls
        // flushPendingEvents; the empty callbacks below ignore timer errors and completion.
        this.reportTimer = RxUtils.interval(5_000L, 5 * 60_000L, new RxUtils.IntervalObserver() {
            @Override
            public void onTick(Long tick) {
                EventReporter.flushPendingEvents();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void stopTimer() {
        RxUtils.dispose(this.reportTimer);
    }

    /**
     * Arguments fill the fixed slots p_str1 to p_str4 in order, for example lutName in p_str1 and
     * device in p_str4.
     */
    public void reportFrameRate(int userId, String lutName, String format, String frameRate, String device) {
        EventEntity event = new EventEntity();
        event.setEventType(EventTypeEnum.FRAME_RATE.eventType);
        event.setUserId(userId);
        event.addStringParams("p_str1", lutName);
        event.addStringParams("p_str2", format);
        event.addStringParams("p_str3", frameRate);
        event.addStringParams("p_str4", device);
        EventReporter.reportEvent(event);
    }

    public void reportAppStart(int userId) {
        EventEntity event = new EventEntity();
        event.setUserId(userId);
        event.setEventType(EventTypeEnum.APP_START.eventType);
        EventReporter.reportEvent(event);
    }

    public void reportAppUse(int userId) {
        EventEntity event = new EventEntity();
        event.setUserId(userId);
        // timeAt2 holds the start time saved by setChannel and timeAt3 holds the current time, so
        // together they span from setChannel to this call.
        event.setTimeAt2(ApiPrefs.InstanceHolder.INSTANCE.getStartTime());
        event.setTimeAt3(DeviceInfo2.formatIsoTime(System.currentTimeMillis()));
        event.setEventType(EventTypeEnum.APP_USE.eventType);
        EventReporter.reportEvent(event);
    }

    /**
     * The login result travels in integer slot p_int1, and reportLogout puts its state in the same
     * slot.
     */
    public void reportLogin(int userId, int result) {
        EventEntity event = new EventEntity();
        event.setEventType(EventTypeEnum.LOGIN.eventType);
        event.setUserId(userId);
        event.addIntegerParams("p_int1", result);
        EventReporter.reportEvent(event);
    }

    public void reportLogout(int userId, int state) {
        EventEntity event = new EventEntity();
        event.setEventType(EventTypeEnum.LOGOUT.eventType);
        event.setUserId(userId);
        event.addIntegerParams("p_int1", state);
        EventReporter.reportEvent(event);
    }

    /**
     * eventType is sent as given, and the event carries no parameters besides the user.
     */
    public void reportTyped(String eventType, int userId) {
        EventEntity event = new EventEntity();
        event.setEventType(eventType);
        event.setUserId(userId);
        EventReporter.reportEvent(event);
    }

    public void report(EventEntity event) {
        EventReporter.reportEvent(event);
    }

    public void reportAll(List<EventEntity> events) {
        EventReporter.reportEvents(events);
    }

    /**
     * statsName becomes the event type, while markCode, channelType and tempId fill p_str1 to
     * p_str3.
     */
    public void reportCustomEvent(String statsName, int userNo, String markCode, String channelType, String tempId) {
        EventEntity event = new EventEntity();
        event.setEventType(statsName);
        event.setUserId(userNo);
        event.addStringParams("p_str1", markCode);
        event.addStringParams("p_str2", channelType);
        event.addStringParams("p_str3", tempId);
        EventReporter.reportEvent(event);
    }

    /**
     * SOURCE retention keeps this annotation out of the compiled class; YYB and GOOGLE_PLAY are
     * ordinary string constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChannelType {
        String YYB = "yyb";
        String GOOGLE_PLAY = "GooglePlay";
    }
}
