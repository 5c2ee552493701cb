package app.statistics2;

import com.dorratec.statistics.entity.EventEntity;
import com.dorratec.statisticsdevice.DeviceEventTypeEnum;

import analytics.Analytics;

/**
 * Turns method arguments into EventEntity records, tags each with a DeviceEventTypeEnum event type
 * and hands it to the Analytics object from Analytics.getInstance(). getInstance and both holder
 * classes return one shared instance that is created on first access, yet the constructor is
 * public, so more instances can exist. Each track method forwards its arguments unchanged to a
 * record method. Fields a method does not take are left at their EventEntity defaults.
 */
public class StatisticsReporter implements StatisticsListener {

    /**
     * Taken once in the constructor, so every report from this object goes to the same engine.
     */
    public final Analytics statisticsEngine;

    public StatisticsReporter() {
        statisticsEngine = Analytics.getInstance();
    }

    public void recordUse(EventEntity entity) {
        // Changes the caller's entity, replacing any event type already set with USE.
        entity.setEvent_type(DeviceEventTypeEnum.USE.eventType);
        statisticsEngine.report(entity);
    }

    public void recordActivate(int user_id, String timeAt2, String p_str1, String p_str2, String p_str3,
                               String p_str4, String p_str5, int p_int1, int p_int2, String extraStr1,
                               String extraStr2, String device_sn,
                               String device_code, String device_model, String device_name, String device_ver) {
        EventEntity eventEntity = new EventEntity();
        eventEntity.setUser_id(user_id);
        eventEntity.setTimeAt2(timeAt2);
        eventEntity.setP_str1(p_str1);
        eventEntity.setP_str2(p_str2);
        eventEntity.setP_str3(p_str3);
        eventEntity.setP_str4(p_str4);
        eventEntity.setP_str5(p_str5);
        eventEntity.setP_int1(p_int1);
        eventEntity.setP_int2(p_int2);
        // The two extra strings are stored as longitude and latitude.
        eventEntity.setLongitude(extraStr1);
        eventEntity.setLatitude(extraStr2);
        eventEntity.setEvent_type(DeviceEventTypeEnum.ACTIVATE.eventType);
        eventEntity.setDevice_sn(device_sn);
        eventEntity.setDevice_code(device_code);
        eventEntity.setDevice_model(device_model);
        eventEntity.setDevice_name(device_name);
        eventEntity.setDevice_ver(device_ver);
        statisticsEngine.report(eventEntity);
    }


    public void recordBind(int user_id, String timeAt2, String p_str1, int p_int1, String device_sn,
                           String device_code, String device_model, String device_name, String device_ver) {
        EventEntity eventEntity = new EventEntity();
        // A bind carries one string and one int parameter and no location.
        eventEntity.setTimeAt2(timeAt2);
        eventEntity.setUser_id(user_id);
        eventEntity.setP_str1(p_str1);
        eventEntity.setP_int1(p_int1);
        eventEntity.setEvent_type(DeviceEventTypeEnum.BIND.eventType);
        eventEntity.setDevice_sn(device_sn);
        eventEntity.setDevice_code(device_code);
        eventEntity.setDevice_model(device_model);
        eventEntity.setDevice_name(device_name);
        eventEntity.setDevice_ver(device_ver);
        statisticsEngine.report(eventEntity);
    }

    public void recordUnbind(int user_id, String timeAt2, int p_int1, String device_sn,
                             String device_code, String device_model, String device_name, String device_ver) {
        EventEntity eventEntity = new EventEntity();
        eventEntity.setUser_id(user_id);
        eventEntity.setTimeAt2(timeAt2);
        // An unbind carries only p_int1 besides user, time and device fields.
        eventEntity.setP_int1(p_int1);
        eventEntity.setEvent_type(DeviceEventTypeEnum.UNBIND.eventType);
        eventEntity.setDevice_sn(device_sn);
        eventEntity.setDevice_code(device_code);
        eventEntity.setDevice_model(device_model);
        eventEntity.setDevice_name(device_name);
        eventEntity.setDevice_ver(device_ver);
        statisticsEngine.report(eventEntity);
    }

    public void recordUseDetail(int user_id, String timeAt2, String timeAt3, String p_str2,
                                int p_int1, String longitude, String latitude, String device_sn,
                                String device_code, String device_model, String device_name, String device_ver) {
        EventEntity eventEntity = new EventEntity();
        eventEntity.setTimeAt2(timeAt2);
        eventEntity.setTimeAt3(timeAt3);
        eventEntity.setUser_id(user_id);
        eventEntity.setP_str2(p_str2);
        eventEntity.setP_int1(p_int1);
        // Tagged USE like recordUse, but built from arguments, with a second time and a location.
        eventEntity.setEvent_type(DeviceEventTypeEnum.USE.eventType);
        eventEntity.setDevice_sn(device_sn);
        eventEntity.setLongitude(longitude);
        eventEntity.setLatitude(latitude);
        eventEntity.setDevice_code(device_code);
        eventEntity.setDevice_model(device_model);
        eventEntity.setDevice_name(device_name);
        eventEntity.setDevice_ver(device_ver);
        statisticsEngine.report(eventEntity);
    }

    public static StatisticsReporter getInstance() {
        // Touching InstanceHolder triggers its class initialization, which the JVM runs once and
        // thread-safely, so the instance is created on first call.
        return InstanceHolder.INSTANCE;
    }

    public static class InstanceHolder {

        /**
         * Created when InstanceHolder is first initialized.
         */
        public static final StatisticsReporter INSTANCE = new StatisticsReporter();

    }

    /** The same instance, under the name device2.DeviceRepository reads it by. */
    public static class SingletonHolder {

        /**
         * Reading this initializes InstanceHolder, so both holders share one object.
         */
        public static final StatisticsReporter INSTANCE = InstanceHolder.INSTANCE;

    }

    // The names app.device.FirmwareRepository calls these reports by.
    public void trackBind(int user_id, String timeAt2, String p_str1, int p_int1, String device_sn,
                          String device_code, String device_model, String device_name, String device_ver) {
        // Same arguments, same order.
        recordBind(user_id, timeAt2, p_str1, p_int1, device_sn, device_code, device_model, device_name, device_ver);
    }

    public void trackUnbind(int user_id, String timeAt2, int p_int1, String device_sn,
                            String device_code, String device_model, String device_name, String device_ver) {
        // Same arguments, same order.
        recordUnbind(user_id, timeAt2, p_int1, device_sn, device_code, device_model, device_name, device_ver);
    }

    public void trackAppDevice(int user_id, String timeAt2, String timeAt3, String p_str2,
                               int p_int1, String longitude, String latitude, String device_sn,
                               String device_code, String device_model, String device_name, String device_ver) {
        // Records a USE event with time, location and device fields.
        recordUseDetail(user_id, timeAt2, timeAt3, p_str2, p_int1, longitude, latitude, device_sn,
                device_code, device_model, device_name, device_ver);
    }
}
