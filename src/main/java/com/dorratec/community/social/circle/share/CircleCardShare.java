/*
 * Renders a fixed-size share card for a circle into a bitmap on a background thread, writes it as
 * a PNG into a cache directory, and reports either the file path or a failure on the main thread.
 * generateAsync stores the caller's callback and queues renderCard on a single-thread executor.
 * renderCard draws the logo, app name, divider, avatar, name, description, a QR code for the
 * circle's share URL and a caption, then saves the file. Results travel as messages to a Handler
 * bound to the main looper, which calls the stored callback.
 */
package com.dorratec.community.social.circle.share;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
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

import appcontext.AppContext;

import com.dorratec.common.util.BitmapUtil;
import com.dorratec.common.util.IoUtils;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.zxing.activity.QrCodeUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.repository3.ShareUrls;

public class CircleCardShare {

    public Drawable avatarDrawable;
    public ShareCallback callback;

    public interface ShareCallback {
        void onSuccess(String filePath);
        void onFailure();
    }

    public static final int MSG_SUCCESS = 0;
    public static final int MSG_FAILURE = 1;

    /**
     * There is one worker thread, so cards requested in quick succession are rendered one after
     * another in submission order, never in parallel.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * The handler is bound to the main looper, so the callback runs on the UI thread even though
     * renderCard posts from the executor thread. It reads the callback field only when each
     * message is handled, so every queued render reports to whichever callback generateAsync
     * stored last.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SUCCESS:
                    // For MSG_SUCCESS the message object is the absolute file path that renderCard
                    // attached.
                    callback.onSuccess(msg.obj.toString());
                    break;
                case MSG_FAILURE:
                    callback.onFailure();
                    break;
            }
        }
    };

    /**
     * Paints the drawable at its intrinsic size onto a new bitmap. Width and height must be
     * positive, because Bitmap.createBitmap rejects sizes of zero or less, which is what a
     * drawable without an intrinsic size reports.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Opaque drawables need no alpha channel, so they get the 2-byte-per-pixel RGB_565 format;
        // anything else keeps alpha in ARGB_8888.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public int circleId;
    public String circleAvatar;
    public String circleName;
    public String circleDes;
    public String appName;

    public CircleCardShare(int circleId, String circleAvatar, String circleName, String circleDes, String appName, Drawable drawable) {
        this.circleId = circleId;
        this.circleAvatar = circleAvatar;
        this.circleName = circleName;
        this.circleDes = circleDes;
        this.appName = appName;
        this.avatarDrawable = drawable;
    }

    public static ShareCallback getCallback(CircleCardShare share) {
        return share.callback;
    }

    public static void renderCardFor(CircleCardShare share, Context context) {
        share.renderCard(context);
    }

    /**
     * Uses the external cache when external storage is mounted and falls back to the internal
     * cache otherwise. The context comes from the app-wide AppContext, not the one passed to
     * renderCard.
     */
    public final File getShareCacheDir() {
        Context context = AppContext.getInstance().getContext();
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return context.getExternalCacheDir();
        }
        return context.getCacheDir();
    }

    /**
     * When reached through generateAsync this runs on the executor thread. It ends in exactly one
     * MSG_SUCCESS or MSG_FAILURE message unless an exception other than FileNotFoundException
     * escapes.
     */
    public final void renderCard(@NonNull Context context) {
        // All drawing below uses absolute pixel coordinates on this 720 by 1020 card, so changing
        // these sizes means re-checking every rectangle and offset that follows.
        int canvasWidth = 720, canvasHeight = 1020;
        int canvasWidthHalf = canvasWidth / 2, canvasHeightHalf = canvasHeight / 2;

        Bitmap shareCard = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shareCard);
        // Adds anti-aliasing and bitmap filtering to every draw, which smooths the scaled logo,
        // avatar and QR bitmaps.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));

        Paint paint = new Paint();
        TextPaint textPaint = new TextPaint();

        Resources resources = context.getResources();

        final int white = 0xffffffff;
        canvas.drawColor(white);

        //draw text and logo
        Bitmap logoBmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.circle_card_logo);
        // Scales the logo into a 74 by 74 square with its top-left corner at (30, 32).
        canvas.drawBitmap(logoBmp,
                new Rect(0, 0, logoBmp.getWidth(), logoBmp.getHeight()),
                new Rect(30, 32, 104, 106), paint);
        textPaint.reset();
        textPaint.setColor(ResourceUtil.getColor(resources, R.color.com_color_black_text, null));
        textPaint.setTextSize(28);
        // x 124 places the name 20px to the right of the logo's right edge at 104.
        canvas.drawText(appName, 124, 79, textPaint);

        //draw dividing line
        textPaint.reset();
        textPaint.setColor(ResourceUtil.getColor(resources, R.color.com_color_gray_divider, null));
        canvas.drawLine(0, 138, canvasWidth, 139, textPaint);

        //draw circle avatar
        final int avatarWidth = 130, avatarHeight = 130;
        // avatarDrawable must be set and have a positive intrinsic size, since drawableToBitmap
        // reads that size before the bitmap is rounded.
        Bitmap avatarBmp = BitmapUtil.getRoundedCornerBitmap(avatarWidth, avatarHeight,
                drawableToBitmap(avatarDrawable),
                130.0F);
        // Centres the avatar horizontally, from 360 - 65 = 295 to 360 + 65 = 425, spanning y 172
        // to 302.
        canvas.drawBitmap(avatarBmp,
                new Rect(0, 0, avatarBmp.getWidth(), avatarBmp.getHeight()),
                new Rect(canvasWidthHalf - avatarWidth/2, 172,
                        canvasWidthHalf + avatarWidth/2, 172+avatarHeight), paint);

        //draw circle name
        textPaint.reset();
        textPaint.setColor(ResourceUtil.getColor(resources, R.color.com_color_black_text, null));
        textPaint.setTextSize(32);
        // Wraps the name to 660px, which is the card width minus a 30px margin on each side, and
        // centres each line within that width.
        StaticLayout layout = new StaticLayout(circleName, textPaint, canvasWidth - 30*2,
                Layout.Alignment.ALIGN_CENTER, 1f, 0f, true);
        // StaticLayout draws from the canvas origin, so the canvas is shifted to (30, 318) for the
        // draw and shifted back afterwards. This keeps the absolute coordinates used later valid.
        canvas.translate(30, 318);
        layout.draw(canvas);
        canvas.translate(-30, -318);

        //draw description
        textPaint.reset();
        textPaint.setColor(ResourceUtil.getColor(resources, R.color.com_color_gray_text, null));
        textPaint.setTextSize(24);
        StaticLayout desLayout = new StaticLayout(circleDes, textPaint, canvasWidth - 30*2,
                Layout.Alignment.ALIGN_CENTER, 1f, 0f, true);
        canvas.translate(30, 390);
        desLayout.draw(canvas);
        canvas.translate(-30, -390);

        //draw qr code
        paint.reset();
        final int qrSize = 400;
        // If the QR image can't be built, the render stops with MSG_FAILURE and no file is
        // written.
        Bitmap qrBmp = QrCodeUtils.createImage(ShareUrls.getCircleUrl(circleId), qrSize, qrSize, null);
        if (qrBmp == null) {
            handler.sendMessage(handler.obtainMessage(MSG_FAILURE));
            return;
        }
        // The 400px code is centred from x 160 to 560, spanning y 510 to 910.
        canvas.drawBitmap(qrBmp,
                new Rect(0, 0, qrBmp.getWidth(), qrBmp.getHeight()),
                new Rect(canvasWidthHalf - qrSize/2, 510,
                        canvasWidthHalf + qrSize/2, 510+qrSize), paint);

        //draw qr code title
        textPaint.reset();
        textPaint.setColor(ResourceUtil.getColor(resources, R.color.com_color_black_text, null));
        textPaint.setTextSize(28);
        String qrText = ResourceUtil.getString(resources, R.string.circle_qr_code);
        // Centres the caption by halving the leftover width; for a caption measuring 112px, x =
        // (720 - 112) / 2 = 304, with its baseline at 961.
        canvas.drawText(qrText,
                (canvasWidth - textPaint.measureText(qrText, 0, qrText.length())) / 2,
                961, textPaint);

        //generate file name
        String fileName = "CircleCard_" + circleId + "_" + System.currentTimeMillis() + ".png";

        // The circle id plus the current time in milliseconds keep repeated shares of the same
        // circle from overwriting each other's files.
        File file = new File(getShareCacheDir(), fileName);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            // PNG is lossless, so Bitmap.compress ignores the quality value of 50 here.
            shareCard.compress(Bitmap.CompressFormat.PNG, 50, fileOutputStream);
            handler.sendMessage(handler.obtainMessage(MSG_SUCCESS, file.getAbsolutePath()));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            handler.sendMessage(handler.obtainMessage(MSG_FAILURE));
        } finally {
            IoUtils.closeQuietly(fileOutputStream);
        }
    }

    /**
     * The callback is stored before the task is queued, so the main-thread handler can find it
     * once the render finishes. The context is captured by the queued task and held until that
     * task has run.
     */
    public void generateAsync(@NonNull Context context, ShareCallback callback) {
        this.callback = callback;
        Runnable render = new Runnable() {
            @Override
            public void run() {
                renderCard(context);
            }
        };
        executor.execute(render);
    }
}
