/*
 * Draws a yellow rounded outline around each face in the last list given to setFace, treating face
 * rectangles directly as view coordinates. A touch inside a face stores its id as selectedFaceId
 * and redraws. On each draw, the track label is hidden and then shown beside the selected face if
 * that face is still present, placed according to the rotation quarter set by setRotation. Tapping
 * the label passes the selected face's id and rectangle to OnFaceClickListener.
 */
package com.dorratec.zyplay.app.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.zyplay.R;

import camerasettings.FaceDetection;

import java.util.List;

/**
 * 人脸识别画布
 */
public class FaceDetectView extends FrameLayout {
    /**
     * Holds the list reference given to setFace, or null after clearFaces; while it is null or
     * empty, nothing is drawn.
     */
    public List<FaceDetection.Face> faces;
    public float cornerRadius = DensityUtil.dp2px(3f);
    public Paint paint;
    public RectF faceRect = new RectF();
    /* 被选中的人脸id,用于控制tracklabel位置 */
    public int selectedFaceId = -100;
    public TextView trackLabel;
    /**
     * Quarter-turn index stored by setRotation; positionTrackLabel treats 0, 2 and 3 specially and
     * places any other value like 1.
     */
    public float rotation;

    public FaceDetectView(Context context) {
        this(context, null);
    }

    public FaceDetectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FaceDetectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
        initTrackLabel();
        setWillNotDraw(false); // 允许重绘
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.YELLOW);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(DensityUtil.dp2px(2.0f));
    }

    public final void initTrackLabel() {
        trackLabel = new TextView(getContext());
        trackLabel.setText(R.string.track);
        trackLabel.setTextColor(Color.parseColor("#191919"));
        trackLabel.setGravity(Gravity.CENTER);
        trackLabel.setBackgroundResource(R.drawable.shape_track_radius_20);
        trackLabel.setVisibility(View.GONE);
        trackLabel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Rect rect = null;
                // Scans every face, so if ids repeat, the last match supplies the rectangle.
                for (FaceDetection.Face face : faces) {
                    if (face.getId() == selectedFaceId) {
                        rect = face.getRect();
                    }
                }
                if (rect != null && clickListener != null) {
                    clickListener.onFaceSelected(selectedFaceId, rect);
                }
            }
        });
        // Adds the label as a fixed 40×20 dp child; its position comes only from the translations
        // set in positionTrackLabel.
        addView(trackLabel, DensityUtil.dp2px(40f), DensityUtil.dp2px(20f));
    }

    /**
     * Gap, in pixels, between the face rectangle and the track label.
     */
    public int labelOffset = DensityUtil.dp2px(8.0f); // 追踪标签离矩形的位置
    public OnFaceClickListener clickListener;

    /**
     * Rotation 0 places the label at the right edge, centred vertically; 2 places it left of the
     * face; 3 places it below, centred; 1 and any other value place it above. For rotation 0, a
     * rect with top 100 and height 80 and a label height of 40 give y = 100+40-20 = 120. Halves
     * use integer division.
     */
    public final void positionTrackLabel(Rect rect) {
        trackLabel.setVisibility(View.VISIBLE);
        float x;
        float y;
        if (rotation == 0) {
            x = rect.right;
            y = rect.top + rect.height() / 2 - trackLabel.getHeight() / 2;

        } else if (rotation == 1) {
            x = rect.left + rect.width() / 2 - trackLabel.getWidth() / 2;
            y = rect.top - labelOffset - trackLabel.getWidth() / 2;

        } else if (rotation == 2) {
            x = rect.left - labelOffset - trackLabel.getHeight() * 1.5f;
            y = rect.top + (rect.height() / 2 - trackLabel.getHeight() / 2);

        } else if (rotation == 3) {
            x = rect.left + rect.width() / 2 - trackLabel.getWidth() / 2;
            y = rect.bottom + labelOffset;

        } else {
            x = rect.left + rect.width() / 2 - trackLabel.getWidth() / 2;
            y = rect.top - labelOffset - trackLabel.getWidth() / 2;
        }
        trackLabel.setTranslationX(x);
        trackLabel.setTranslationY(y);
    }

    public void clearFaces() {
        faces = null;
        // Resets the selection to -100, so no label shows until a face is tapped again.
        selectedFaceId = -100;
        postInvalidate();
    }

    public void setFace(List<FaceDetection.Face> faces) {
        this.faces = faces;
        // postInvalidate lets this be called from a thread other than the UI thread.
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Hides the label first, so it stays hidden unless the selected face appears in the list
        // drawn below.
        trackLabel.setVisibility(View.INVISIBLE);

        // The field is read once, so the null check and the loop use the same list even if setFace
        // or clearFaces replaces it meanwhile.
        List<FaceDetection.Face> faces = this.faces;
        if (faces == null || faces.isEmpty()) {
            return;
        }

        for (int i = 0; i < faces.size(); i++) {
            FaceDetection.Face face = faces.get(i);
            Rect rect = face.getRect();
            faceRect.set(rect);
            canvas.drawRoundRect(faceRect, cornerRadius, cornerRadius, paint);
            // 放置track标签
            if (face.getId() == selectedFaceId) {
                positionTrackLabel(rect);
            }
        }
    }

    public interface OnFaceClickListener {
        void onFaceSelected(int faceId, Rect rect);
    }

    /**
     * This overload takes a different listener type, so View's own
     * setOnClickListener(OnClickListener) still works separately.
     */
    public void setOnClickListener(OnFaceClickListener listener) {
        clickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only an ACTION_DOWN inside a face rectangle is consumed; if faces overlap, the first one
        // in list order wins.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            if (faces == null) {
                return super.onTouchEvent(event);
            }
            for (int i = 0; i < faces.size(); i++) {
                FaceDetection.Face face = faces.get(i);
                Rect rect = face.getRect();
                RectF faceRect = new RectF(rect);
                if (faceRect.contains(x, y)) {
                    selectedFaceId = face.getId();
                    invalidate();
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    @Override
    public void setRotation(float rotation) {
        this.rotation = rotation;
        // super.setRotation is not called, so the view itself does not turn; only the label does,
        // by (3 - rotation) * 90 degrees. For example, 3 gives 0° and 0 gives 270°.
        trackLabel.setRotation((3 - rotation) * 90);
    }
}
