/*
 * Reporting contract for device statistics. One method takes a ready EventEntity, and the others
 * take a user id, times, numbered generic fields and device identity strings for activation, bind,
 * unbind and detailed use events.
 */
package app.statistics2;

import com.dorratec.statistics.entity.EventEntity;

public interface StatisticsListener {

    void recordUse(EventEntity entity);

    /**
     * StatisticsReporter stores extraStr1 as longitude and extraStr2 as latitude.
     */
    void recordActivate(int user_id, String timeAt2, String p_str1, String p_str2, String p_str3,
                        String p_str4, String p_str5, int p_int1, int p_int2, String extraStr1,
                        String extraStr2, String device_sn,
                        String device_code, String device_model,
                        String device_name, String device_ver);

    void recordBind(int user_id, String timeAt2, String p_str1, int p_int1,
                    String device_sn, String device_code, String device_model,
                    String device_name, String device_ver);

    void recordUnbind(int user_id, String timeAt2, int p_int1, String device_sn,
                      String device_code, String device_model, String device_name,
                      String device_ver);

    void recordUseDetail(int user_id, String timeAt2, String timeAt3, String p_str2, int p_int1,
                         String longitude, String latitude, String device_sn, String device_code,
                         String device_model, String device_name, String device_ver);
}
