/*
 * A display view that shows one bitmap mapped onto a 3D sticker, centered and sized from the
 * view's layout. Each constructor builds a ZYVideoEditor, attaches a listener that mostly just
 * logs, installs the editor as the view's projection, and adds a locked ZY3DSticker as the front
 * selection. onLayout keeps the editor's render size and the sticker's center and mesh size in
 * step with the view; setSphereMap supplies the bitmap and setHalfMap forwards a flag to the
 * sticker. onDestroy, also reached from finalize, tears down the editor and nulls both fields,
 * after which setSphereMap returns without doing anything.
 */
package com.zy.gpunodeslib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import java.nio.ByteBuffer;

public class ZYMapScenes extends ZYGPUDisplayView {
    private static final String TAG = "ZYSphereScenes";

    /**
     * Created in initProjection and nulled in onDestroy; onLayout and setSphereMap check it for
     * null before use.
     */
    ZYVideoEditor mVideoEditor = null;
    /**
     * The single sticker that carries the map; created without a bitmap in initProjection, with
     * the image supplied later by setSphereMap.
     */
    ZY3DSticker mMapSticker = null;

    /**
     * Remembered so that a sticker rebuilt by setSphereMap gets the same half-map setting.
     */
    public boolean mHalfMap = false;
    
    /**
     * Every constructor ends with initProjection, so the editor and sticker exist once
     * construction returns.
     */
    public ZYMapScenes(Context context) {
        super(context);
        initProjection(context);
    }

    public ZYMapScenes(Context context, AttributeSet attrs) {
        super(context, attrs);
        initProjection(context);
    }
    
    public ZYMapScenes(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initProjection(context);
    }

    public ZYMapScenes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initProjection(context);
    }

    private void initProjection(Context context) {

        mVideoEditor = new ZYVideoEditor(context, false);

        // The listener's touch handlers return true, the sticker long-press pair toggles the
        // timeline, and the pixel-request callbacks return null; every other callback only logs or
        // does nothing.
        mVideoEditor.setGPUViewListener(new ZYGPUViewListener() {
            // 播放器初始化完成
            @Override
            public void GPUViewInitializedDone() {
                Log.d(TAG, "----- init Done -----");
            }

            @Override
            public void gpuviewDestroyDone() {
                Log.d(TAG, "----- destroy done");
            }

            @Override
            public void videoStarted(ZYVideo video, float currentTime) {
                Log.d(TAG, "===video started===");
            }

            @Override
            public void videoEnded(ZYVideo video, float currentTime) {
                Log.d("Main", "===video ended===");
            }

            @Override
            public void videoRemoved(ZYVideo video, float currentTime) {
                Log.d(TAG, "===video removed===");
            }

            @Override
            public void videoStartedInTransition(ZYVideo video, float currentTime) {
                Log.d(TAG, "===video started in transition===");
            }

            @Override
            public void videoStartedOutTransition(ZYVideo video, float currentTime) {
                Log.d(TAG, "===video started out transition===");
            }

            @Override
            public void videoEndedInTransition(ZYVideo video, float currentTime) {
                Log.d(TAG, "===video ended in transition===");
            }

            @Override
            public void videoEndedOutTransition(ZYVideo video, float currentTime) {
                Log.d(TAG, "===video ended out transition===");
            }

            @Override
            public void projectionWillEnding(float currentLocalTime) {
                Log.d(TAG, "===projection will ending===");
            }

            @Override
            public void videoWillStartInTransition(ZYVideo video, float currentTime) {
                Log.d(TAG, "===video will start in transition===");
            }

            @Override
            public void videoWillStartOutTransition(ZYVideo video, float currentTime) {
                Log.d(TAG, "===video will start out transition===");
            }

            // 触屏
            @Override
            public boolean viewOnTouchDown(MotionEvent event, int pointCount, ZYSticker touchedSticker, ZYStickerHandler touchedHandler) {
                return true;
            }

            @Override
            public boolean viewOnTouchMove(MotionEvent event, int pointCount, ZYSticker touchedSticker, ZYStickerHandler touchedHandler) {
                return true;
            }

            @Override
            public boolean viewOnTouchUp(MotionEvent event, int pointCount, ZYSticker touchedSticker, ZYStickerHandler touchedHandler) {
                return true;
            }

            @Override
            public void viewOnBlankTouchDown(MotionEvent event) {
            }

            @Override
            public void viewOnBlankTouchMove(MotionEvent event) {
            }

            @Override
            public void viewOnBlankTouchUp(MotionEvent event) {
            }

            @Override
            public void viewOnBlankDoubleClicked(MotionEvent event) {
                Log.d(TAG, "double click on blank");
            }

            @Override
            public void viewOnDoubleClicked(MotionEvent event) {
            }

            @Override
            public void viewOnClicked(MotionEvent event) {
                Log.d("Main", "---view on click");
            }

            @Override
            public void stickerOnClicked(ZYSticker zySticker) {

            }

            @Override
            public void viewOnBlankClicked(MotionEvent event) {
                Log.d("Main", "click on blank");
            }

            //长按
            @Override
            public void viewOnLongPress(MotionEvent event) {
            }

            //长按移动
            @Override
            public void viewOnLongPressMove(MotionEvent event) {
            }

            //长按结束
            @Override
            public void viewOnLongPressEnd
                    (MotionEvent event) {
                // result is not used
                isLockTouch();
            }

            @Override
            public void viewOnBlankLongPress(MotionEvent event) {
                Log.d(TAG, "long press on blank");
            }

            @Override
            public void viewOnBlankLongPressEnded(MotionEvent event) {
                Log.d(TAG, "long press on blank ended");
            }

            @Override
            public void viewOnBlankLongPressMove(MotionEvent event) {

            }


            // 贴纸
            @Override
            public void stickerOnScaling(ZYSticker sticker, PointF scale, float rotation, float deltaAngle) {
            }

            @Override
            public void stickerOnMoving(ZYSticker sticker, PointF center) {
            }

            @Override
            public void stickerOnRemoved(ZYSticker sticker) {
                Log.d(TAG, "sticker be removed");
            }

            @Override
            public void stickerOnTouchDown(ZYSticker sticker) {
            }

            @Override
            public void stickerOnTouchUp(ZYSticker sticker) {
            }


            @Override
            public void stickerOnDoubleClicked(ZYSticker sticker) {
                Log.d(TAG, "double click on sticker");
            }


            @Override
            public void stickerOnLongPressMove(ZYSticker zySticker, MotionEvent event) {

            }

            @Override
            public void stickerOnLongPress(ZYSticker zySticker) {
                Log.d(TAG, "long press on sticker");
                // Timeline is turned off for the length of a sticker long press and turned back on
                // in stickerOnLongPressEnded, so these two calls must stay paired.
                mVideoEditor.setEnableTimeline(false);
            }

            @Override
            public void stickerOnLongPressEnded(ZYSticker zySticker) {
                Log.d(TAG, "long press on sticker ended");
                mVideoEditor.setEnableTimeline(true);
            }

            // 渲染导出
            @Override
            public ByteBuffer requireOutputPixelBuffer(int w, int h, int bpp, int pMode) {
                // No output pixel buffer is provided; requirePixelsFrameAtTime below likewise
                // returns null.
                return null;
            }

            @Override
            public void releaseRequirePixelsFrame(ZYVideo zyVideo, byte[] pixels, float index) {

            }

            @Override
            public byte[] requirePixelsFrameAtTime(ZYVideo zyVideo, int[] size, float index) {
                return null;
            }

            @Override
            public void applyFilterDone(int id, ZYVideo video) {

            }

            @Override
            public void applyCustomFilterDone(int id, Bitmap bmp) {

            }

            @Override
            public void outputProgress(float curProgress, float totalProgress) {

            }

            @Override
            public void outputData(ByteBuffer outBuffer, int w, int h, int f, int t, float sampleRate, boolean end) {

            }

            @Override
            public void outputDidEnded(int isCancelled) { Log.d(TAG, "output done flag=" + isCancelled); }
        });

        // The editor becomes this view's projection before the sticker is added to it.
        setProjection(mVideoEditor);
        // Opaque black in ARGB.
        setBackgroundColor(0xff000000);
        hiddenHandlers();
        setDynamicSelect(false);

        // Starts with an empty rect; onLayout sets the real center and mesh size once the view has
        // dimensions.
        mMapSticker = new ZY3DSticker(new RectF(0,0,0,0));
        // No bitmap yet; setSphereMap supplies the image later.
        mMapSticker.setMap(null, 0);
        mMapSticker.lock();
        mVideoEditor.addSticker(mMapSticker);
        // Makes the map sticker the front selection.
        selectFrontSticker(mMapSticker);
    }

    /**
     * Runs onDestroy when the object is finalized; because of the null check in onDestroy, an
     * earlier explicit call leaves no editor teardown for this one.
     */
    @Override
    public void finalize() throws Throwable {
        super.finalize();
        onDestroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check lets onDestroy run more than once; the sticker reference is dropped
        // before the editor is destroyed.
        if(mVideoEditor!=null){
            mMapSticker = null;
            mVideoEditor.onDestroy();
            mVideoEditor = null;
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

        super.onLayout(changed, l, t, r, b);

        // Render size follows the laid-out width and height of the view.
        if (mVideoEditor != null) mVideoEditor.setRenderSize(r - l, b - t);

        if (mMapSticker != null) {

            // For a 1080 x 1920 layout the center is (540, 960) and the mesh size is 1080 × 0.8 /
            // 2 = 432.
            int wnd_w = r - l;
            int wnd_h = b - t;
            mMapSticker.setCenter(wnd_w / 2.0f, wnd_h / 2.0f);
            // 留出80%的空间，10％为ui空间
            float mesh_size = Math.min(wnd_w, wnd_h) * 0.8f / 2.0f;

            mMapSticker.setMapSize(mesh_size);
        }

    }

    /**
     * Stores the flag even when no sticker exists, so setSphereMap can apply it to a sticker it
     * builds.
     */
    public void setHalfMap(boolean halfmap) {
        mHalfMap = halfmap;
        if (mMapSticker != null) {
            mMapSticker.setHalfMap(mHalfMap);
        }
    }

    /**
     * Does nothing once the editor is destroyed. With no sticker present it builds one the way
     * initProjection does, but with a square rect inset from the view; it then sets the bitmap on
     * that sticker.
     */
    public void setSphereMap(Bitmap bitmap) {

        if (mVideoEditor == null) {
            return;
        }

        if (mMapSticker == null) {
            int wnd_w = getWidth();
            int wnd_h = getHeight();
            // The offset of 5 doubled to 10 leaves a 5-pixel border on each side: a 1080 x 1920
            // view gives picture_size 1070 and rect (5, 425, 1075, 1495), and a shorter side under
            // 10 pixels is clamped to size 0.
            int offset = 5;
            offset *= 2;
            int picture_size = Math.min(wnd_w, wnd_h) - offset;
            if (picture_size < 0) {
                picture_size = 0;
            }

            // 留出80%的空间，10％为ui空间
            float mesh_size = Math.min(wnd_w, wnd_h) * 0.8f / 2.0f;

            mMapSticker = new ZY3DSticker(new RectF((wnd_w - picture_size) / 2.0f, (wnd_h - picture_size) / 2.0f, (wnd_w + picture_size) / 2.0f, (wnd_h + picture_size) / 2.0f));
            mMapSticker.setMap(null, 0);
            mMapSticker.setMapSize(mesh_size);
            mMapSticker.lock();
            mVideoEditor.addSticker(mMapSticker);
            selectFrontSticker(mMapSticker);
            // A rebuilt sticker gets the remembered half-map flag; when the flag is false the
            // sticker keeps whatever state it starts with.
            if (mHalfMap) {
                mMapSticker.setHalfMap(mHalfMap);
            }
        }

        // Sets the bitmap on the existing or newly built sticker, replacing the empty map set at
        // creation.
        mMapSticker.setMap(bitmap, 0);
    }


}
