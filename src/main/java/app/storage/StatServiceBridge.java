/*
 * Calls two static methods of a statistics class looked up by name through reflection, so the code
 * needs no compile-time dependency on it. Any exception, including a missing class or method, is
 * swallowed, and the call then does nothing.
 */
package app.storage;

import android.content.Context;

import java.lang.reflect.Method;

public final class StatServiceBridge {

    public static void setAuthorized(Context context, boolean authorized) {
        try {
            Context appContext = context.getApplicationContext();
            Class<?> clazz = Class.forName("com.baidu.mobstat.StatService");
            Method method = clazz.getMethod("setAuthorizedState", new Class[]{Context.class, Boolean.TYPE});
            // A null receiver is used because the looked-up method is invoked as static.
            method.invoke(null, new Object[]{appContext, authorized});
        } catch (Exception ignore) {
            // 缺少百度统计依赖时跳过统计授权。
        }
    }

    public static void startStatService(Context context) {
        try {
            Context appContext = context.getApplicationContext();
            Class<?> clazz = Class.forName("com.baidu.mobstat.StatService");
            Method method = clazz.getMethod("start", new Class[]{Context.class});
            method.invoke(null, new Object[]{appContext});
        } catch (Exception ignore) {
            // 缺少百度统计依赖时跳过统计启动。
        }
    }
}
