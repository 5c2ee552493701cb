/*
 * Forwards analytics consent and start-up calls to a StatService class that is looked up by name
 * when the call is made, so the code compiles and runs whether or not that class is present. Any
 * failure to find or invoke it is silently swallowed.
 */
package app.core;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * 统计助手，通过反射调用百度移动统计 SDK 的 StatService
 */
public final class StatHelper {

    private static final String BAIDU_STAT_SERVICE_CLASS = "com.baidu.mobstat.StatService";

    /**
     * 设置统计的用户授权状态
     *
     * @param context 上下文
     * @param isAuth  true - 授权启用 false - 取消授权禁用
     */
    public static void setAuthorizedState(Context context, boolean isAuth) {
        try {
            // Passing the application context avoids handing a short-lived Activity to the
            // analytics class.
            context = context.getApplicationContext();
            Class<?> statServiceClz = Class.forName(BAIDU_STAT_SERVICE_CLASS);
            Method method = statServiceClz.getMethod("setAuthorizedState", Context.class, boolean.class);
            // A null receiver means the looked-up method is called as a static method of
            // StatService.
            method.invoke(null, context, isAuth);
        } catch (Exception ignore) {

        }
    }

    /**
     * 启动统计
     */
    public static void startStat(Context context) {
        try {
            context = context.getApplicationContext();
            Class<?> statServiceClz = Class.forName(BAIDU_STAT_SERVICE_CLASS);
            Method method = statServiceClz.getMethod("start", Context.class);
            method.invoke(null, context);
        } catch (Exception ignore) {

        }
    }
}
