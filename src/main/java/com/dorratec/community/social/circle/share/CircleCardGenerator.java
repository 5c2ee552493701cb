/*
 * Builds a 720x1020 share card for a circle and saves it as a JPEG in a cache directory. The card
 * holds a logo, the app name, a divider, a rounded avatar, the centred name and description, a
 * 400x400 QR code for the circle's URL, and a caption. renderAsync stores the callback and queues
 * renderAndSave on a single background thread. The result reaches the callback through a
 * main-looper Handler: onSuccess gets the file path, onFailure gets nothing.
 */
package com.dorratec.community.social.circle.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.annotation.NonNull;

import com.dorratec.common.util.BitmapUtil;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.common.util.StreamUtil;
import com.dorratec.community.R;
import com.dorratec.zxing.activity.QrCodeEncoder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import appcontext.AppContext;
import y9.CourseUrls;

public class CircleCardGenerator {
    /**
     * Message codes for the handler; MSG_SUCCESS messages carry the absolute output path in obj.
     */
    public static final int MSG_SUCCESS = 0;
    public static final int MSG_FAILURE = 1;

    /**
     * A single-thread executor, so queued renders run one at a time in the order they were
     * submitted.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so the callback methods run on the UI thread whichever thread
     * posts the message.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SUCCESS:
                    callback.onSuccess(msg.obj.toString());
                    break;
                case MSG_FAILURE:
                    callback.onFailure();
                    break;
            }

        }
    };

    public int circleId;
    public String avatarUrl;
    public String circleName;
    public String circleDes;
    public String appName;
    public Drawable avatarDrawable;

    public Callback2 callback;

    public CircleCardGenerator(int circleId, String avatarUrl, String circleName, String circleDes, String appName, Drawable drawable) {
        this.circleId = circleId;
        this.avatarUrl = avatarUrl;
        this.circleName = circleName;
        this.circleDes = circleDes;
        this.appName = appName;
        this.avatarDrawable = drawable;
    }

    /**
     * Uses the external cache when external storage reports MEDIA_MOUNTED, and the internal cache
     * otherwise.
     */
    public final File getCacheDirectory() {
        Context context = AppContext.getInstance().getContext();
        String state = Environment.getExternalStorageState();

        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return context.getExternalCacheDir();
        } else {
            return context.getCacheDir();
        }
    }

    /**
     * Draws the drawable at its intrinsic size, so that size must be positive for createBitmap.
     * Non-opaque drawables get ARGB_8888 to keep alpha; opaque ones use RGB_565 at half the
     * memory.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);

        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Runs on the calling thread. All coordinates are pixels on the fixed 720x1020 card.
     */
    public final void renderAndSave(@NonNull final Context context) {
        Bitmap cardBitmap = Bitmap.createBitmap(720, 1020, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cardBitmap);

        // Adds anti-aliasing and bitmap filtering to every later draw on this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        Paint paint = new Paint();
        TextPaint textPaint = new TextPaint();

        // 卡片背景
        canvas.drawColor(Color.WHITE);


        // logo、应用名及分割线
        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.drawable.circle_card_logo);
        Rect src = new Rect(0, 0, logo.getWidth(), logo.getHeight());
        // Scales the logo into a 74x74 box whose top-left corner is at (30,32).
        Rect dest = new Rect(30, 32, 104, 106);
        canvas.drawBitmap(logo, src, dest, paint);

        textPaint.reset();
        textPaint.setColor(ResourceUtils.getColor(context, R.color.com_color_black_text));
        textPaint.setTextSize(28);
        // The text starts at x=124, 20 px right of the logo's edge at 104, with its baseline at
        // y=79.
        canvas.drawText(appName, 124, 79, textPaint);


        textPaint.reset();
        textPaint.setColor(ResourceUtils.getColor(context, R.color.com_color_gray_divider));
        // A full-width divider from x=0 to 720, just below the header.
        canvas.drawLine(0, 138, 720, 139, textPaint);

        // 圈子头像
        Bitmap avatar = drawableToBitmap(avatarDrawable);
        // Rounds the avatar to 130x130. The destination x range 295..425 centres it, since
        // (720-130)/2 = 295.
        Bitmap avatarRounded = BitmapUtil.createRoundedBitmap(130, 130, avatar, 130);
        src.set(0, 0, avatarRounded.getWidth(), avatarRounded.getHeight());
        dest.set(295, 172, 425, 302);
        canvas.drawBitmap(avatarRounded, src, dest, paint);

        // 圈子名称
        textPaint.reset();
        textPaint.setColor(ResourceUtils.getColor(context, R.color.com_color_black_text));
        textPaint.setTextSize(32);
        // A width of 660 leaves 30 px margins on each side. StaticLayout draws at the origin, so
        // the canvas is translated to (30,318) and then back to keep later absolute coordinates
        // valid.
        StaticLayout nameLayout = new StaticLayout(circleName, textPaint, 660, Layout.Alignment.ALIGN_CENTER, 1, 0, true);
        canvas.translate(30, 318);
        nameLayout.draw(canvas);
        canvas.translate(-30, -318);

        textPaint.reset();
        textPaint.setColor(ResourceUtils.getColor(context, R.color.com_color_gray_text));
        textPaint.setTextSize(24);
        StaticLayout desLayout = new StaticLayout(circleDes, textPaint, 660, Layout.Alignment.ALIGN_CENTER, 1, 0, true);
        canvas.translate(30, 390);
        desLayout.draw(canvas);
        canvas.translate(-30, -390);

        paint.reset();
        Bitmap qr = QrCodeEncoder.createQrCode(CourseUrls.getCircleUrl(circleId),
                400, 400, null);

        // If QR encoding returns null, failure is posted and no file is written.
        if (qr == null) {

            handler.sendMessage(handler.obtainMessage(MSG_FAILURE));
            return;
        }
        src.set(0, 0, qr.getWidth(), qr.getHeight());
        // Centres the 400 px code: (720-400)/2 = 160. It spans y 510 to 910.
        dest.set(160, 510, 160 + 400, 510 + 400);
        canvas.drawBitmap(qr, src, dest, paint);

        // 二维码说明文字
        textPaint.reset();
        textPaint.setColor(ResourceUtils.getColor(context, R.color.com_color_black_text));
        textPaint.setTextSize(28);
        String scanString = ResourceUtils.getString(context, R.string.circle_qr_code);
        float scanWidth = textPaint.measureText(scanString, 0, scanString.length());
        // Centres the caption horizontally; for example, a measured width of 300 gives x = 210.
        float scanPos = (720 - scanWidth) / 2;
        canvas.drawText(scanString, scanPos, 961, textPaint);


        // The millisecond timestamp gives each render its own file name.
        String fileName = "CircleCard_" + circleId + "_" + System.currentTimeMillis() + ".jpg";
        File outFile = new File(getCacheDirectory(), fileName);

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(outFile);
            // JPEG quality 50. JPEG has no alpha channel, which is why the white background is
            // drawn first.
            cardBitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
            handler.sendMessage(handler.obtainMessage(MSG_SUCCESS, outFile.getAbsolutePath()));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            handler.sendMessage(handler.obtainMessage(MSG_FAILURE));
        } finally {
            // Closes the stream on both paths, including when out is still null.
            StreamUtil.closeQuietly(out);
        }
    }

    /**
     * The callback field is read when each message is handled. A new call therefore replaces the
     * callback for any earlier render that has not yet reported.
     */
    public void renderAsync(@NonNull final Context context, Callback2 callback) {
        this.callback = callback;

        Runnable task = new Runnable() {
            @Override
            public void run() {
                renderAndSave(context);
            }
        };

        executor.execute(task);
    }

    /**
     * onSuccess receives the absolute path of the saved JPEG.
     */
    public interface Callback2 {
        void onSuccess(String path);
        void onFailure();
    }

}
