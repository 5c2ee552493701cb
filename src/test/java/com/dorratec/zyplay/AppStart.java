package com.dorratec.zyplay;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;

import server.AccountRoutes;
import server.AppHosts;
import server.CommunityRoutes;
import server.DeviceRoutes;
import server.MeRoutes;
import server.OssRoutes;
import server.SocialRoutes;
import server.StatsRoutes;
import server.StubServer;
import server.TemplateRoutes;
import wificam.CameraStandIn;

/**
 * The README's start command. Starts the program under Robolectric as the phone does: the application from
 * the manifest, then its launcher activity, then each activity that the one on screen starts, with the web
 * server's replacement running and the app pointed at it. Writes a PNG of each screen and its view tree
 * to target/screens/, and of each dialog on show over it (a first start shows the privacy dialog over the splash),
 * drawn over its screen. With {@code -Dzyplay.open=CLASS} it opens that activity of the app instead, with an
 * explicit intent, the way the app opens its own screens. The Wi-Fi camera's stand-in runs too, and
 * the phone's Wi-Fi (wificam.PhoneWifi, robolectric.properties) finds its network.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    private static final int MAX_SCREENS = 5;

    private StubServer server;
    private CameraStandIn camera;

    @Before
    public void startStandIns() throws Exception {
        server = StubServer.start();
        AccountRoutes.addTo(server);
        CommunityRoutes.addTo(server);
        DeviceRoutes.addTo(server);
        MeRoutes.addTo(server);
        OssRoutes.addTo(server);
        SocialRoutes.addTo(server);
        StatsRoutes.addTo(server);
        StatsRoutes.pointLogUploadAt(server);
        TemplateRoutes.addTo(server);
        AppHosts.pointAt(server);
        camera = CameraStandIn.start();
    }

    @After
    public void stopStandIns() {
        camera.close();
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String open = System.getProperty("zyplay.open", "");
        Intent intent = open.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, open);
        assertNotNull("no launcher activity in the manifest", intent);
        File dir = new File("target/screens");
        assertTrue(dir.isDirectory() || dir.mkdirs());
        for (int screen = 0; screen < MAX_SCREENS && intent != null; screen++) {
            Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
            // Pictures (Glide) and the server's answers arrive from other threads: let them land.
            for (int wait = 0; wait < 20; wait++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            String name = String.format("%d-%s", screen, activity.getClass().getSimpleName());
            write(activity.getWindow().getDecorView(), null, dir, name);
            int dialogs = 0;
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.getOwnerActivity() == activity) {
                    write(activity.getWindow().getDecorView(), dialog, dir, name + "-dialog" + dialogs++);
                }
            }
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null && intent.getComponent() == null) {
                intent = null;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** Writes the screen's PNG, with the dialog (if any) drawn over it where its window sits, and the top's tree. */
    private static void write(View root, Dialog dialog, File dir, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null) {
            root = dialog.getWindow().getDecorView();
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb(Math.round(params.dimAmount * 255), 0, 0, 0));
            }
            Rect frame = new Rect();
            Gravity.apply(params.gravity, root.getWidth(), root.getHeight(),
                    new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), frame);
            canvas.translate(frame.left, frame.top);
            root.draw(canvas);
        }
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter(new File(dir, name + ".txt"), "UTF-8")) {
            tree(root, "", out);
        }
        System.out.println("screen " + name + ": " + new File(dir, name + ".png").getPath());
    }

    private static void tree(View view, String indent, PrintWriter out) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" @id/").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException noName) {
                line.append(" #").append(Integer.toHexString(view.getId()));
            }
        }
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " gone" : " invisible");
        }
        line.append(String.format(" [%d,%d %dx%d]", view.getLeft(), view.getTop(), view.getWidth(),
                view.getHeight()));
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                tree(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
