/*
 * Broadcasts a request to the launcher to add a home-screen shortcut for an activity, at most
 * once. A flag in a private SharedPreferences file records that the request was sent.
 */
package app.media3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dorratec.common.util.AppInfo;

public class ShortcutInstaller {
    public static void installShortcut(Context context, int iconResId, Class<? extends Activity> activity) {
        // App name and package come from AppInfo; the activity class name is used as the target
        // component.
        createShortcut(context, AppInfo.getAppName(context), iconResId, AppInfo.getPackageName(context),
                activity.getName());
    }

    public static void createShortcut(Context context, String appName, int iconResId, String packageName,
                                      String activityName) {
        SharedPreferences sp = context.getSharedPreferences("InstallShortcut", Context.MODE_PRIVATE);
        // Once this flag is true, later calls do nothing, even if the launcher never created the
        // shortcut.
        boolean isInstall = sp.getBoolean("isInstall", false);

        if (!isInstall) {
            // ① 创建 ShortcutIconResource。
            Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource.fromContext(context, iconResId);

            // ② 启动目标 Activity 的 Intent。
            Intent launcherIntent = new Intent();
            // MAIN with the LAUNCHER category makes the shortcut start the activity the same way
            // the app icon does.
            launcherIntent.setAction(Intent.ACTION_MAIN);
            launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            launcherIntent.setClassName(packageName, activityName);
            // NEW_TASK is needed because the launcher starts the intent from outside the app's
            // tasks; RESET_TASK_IF_NEEDED brings an existing task forward in its reset state.
            launcherIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

            // ③ 创建快捷方式的 Intent。
            Intent intent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");

            // ④ 快捷方式的启动 Intent。
            intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launcherIntent);

            // ⑤ 快捷方式名称。
            intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, appName);

            // ⑥ 快捷方式图标。
            intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);

            // ⑦ 是否允许重复创建快捷方式。
            intent.putExtra("duplicate", false);

            // ⑧ 发送广播。
            context.sendBroadcast(intent);

            //⑨ 记录快捷方式已创建的状态
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("isInstall", true);
            // commit() writes synchronously, so the flag is on disk before the method returns.
            editor.commit();
        }
    }
}
