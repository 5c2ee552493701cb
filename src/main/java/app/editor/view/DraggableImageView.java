/*
 * Image view that the user drags with one finger by shifting its translation. A down event records
 * the grab point, and each move adds the finger's offset from it to the current translation.
 */
package app.editor.view;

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
     * Grab point in the view's own coordinates.
     */
    public float touchStartX = 0;
    public float touchStartY = 0;
    /**
     * Only set through setLastPosition and only written to the log.
     */
    public float lastX = 0;
    public float lastY = 0;

    public DraggableImageView(Context context){
        super(context);
    }

    public DraggableImageView(Context context, AttributeSet set){
        super(context, set);
    }

    public void setLastPosition(float x, float y){
        this.lastX = x;
        this.lastY = y;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                this.touchStartX = event.getX();
                this.touchStartY = event.getY();
                Logger.log(TAG, "onTouchEvent: " + touchStartX + "," + touchStartY);
                break;
            // Because event coordinates are local and the view moves with its translation, the
            // offset is per event: grab at x = 50 and move 10 px, the event reads 60 and the view
            // shifts by 10, so the same finger position then reads 50 again.
            case MotionEvent.ACTION_MOVE:
                float currentX = getTranslationX();
                // getTranslationX() is the current translation, and the finger's offset from
                // the grab point is added on top of it.
                setTranslationX(currentX + (event.getX() - touchStartX));
                float currentY = getTranslationY();
                setTranslationY(currentY + (event.getY() - touchStartY));
                Log.d(TAG, "onTouchEvent: " + "当前x的坐标" + getX() + "，" + event.getX() + "," + touchStartX + ",当前y的坐标" + getY() + "," + event.getY() +","+ touchStartY);
                break;
            case MotionEvent.ACTION_UP:
                Log.d(TAG, "onTouchEvent: " + "当前x的坐标" + getX() + "," + lastX + "," + ",当前y的坐标" + getY() + "," + lastY);
                break;
        }
        // Consuming every event, including down, is what keeps move and up events arriving.
        return true;
    }

    public interface Clearable {
        boolean clear();
    }
}
