/*
 * An image view that follows one finger. On ACTION_DOWN it stores the touch point. On each
 * ACTION_MOVE it adds the finger's offset from that point to the view's translation. Event
 * coordinates are relative to the view, which has already moved, so each offset stays measured
 * from the same spot inside the view. ACTION_UP only logs.
 */
package editor2;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import app.muxer.Logger;

public class DraggableImageView extends AppCompatImageView {
    public static final String TAG = "MyView";
    /**
     * Touch point inside the view at ACTION_DOWN, in view-local pixels; every later move measures
     * its offset from it.
     */
    public float downX;
    public float downY;
    public float lastY;
    public float lastX;

    /**
     * Only stores the values; nothing here reads them except the ACTION_UP log.
     */
    public void setLastPosition(float lastX, float lastY) {
        this.lastX = lastX;
        this.lastY = lastY;
    }

    public DraggableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DraggableImageView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction() keeps the pointer index bits, so secondary-pointer events match no case and
        // are ignored.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                Logger.log(TAG, "onTouchEvent: "+ downX +","+downY);
                break;
            case MotionEvent.ACTION_MOVE:
                // The finger's offset from the down point is added on top of the current
                // translation.
                float moveX = getTranslationX();
                setTranslationX(moveX + (event.getX() - downX));
                float moveY = getTranslationY();
                setTranslationY(moveY + (event.getY() - downY));
                Log.d(TAG, "onTouchEvent: 当前x的坐标" + getX() + "，" + event.getX() + "," + downX + ",当前y的坐标" + getY() + "," +
                        event.getY() + "," + downY);
                break;
            case MotionEvent.ACTION_UP:
                Log.d(TAG, "onTouchEvent: 当前x的坐标" + getX() + "," + lastX + ",,当前y的坐标" + getY() + "," + lastY);
                break;
        }

        // Returning true for every action, handled or not, keeps the rest of the gesture coming to
        // this view.
        return true;
    }

    public interface ClearCallback {
        boolean clear();
    }
}
