/*
 * Image view that, when flagged as verified, paints a badge bitmap over the bottom-right corner of
 * the drawn image. setVerified loads the badge and allocates the source and destination
 * rectangles. onDraw reuses those rectangles on every frame and recomputes only the destination
 * from the current width.
 */
package com.dorratec.community.base.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.dorratec.community.R;

public class AvatarImageView extends AppCompatImageView {
    public boolean verified;
    public Bitmap badge;
    public Rect badgeBounds;
    public Rect badgeDestination;

    public AvatarImageView(Context context) {
        this(context, null);
    }

    public AvatarImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public AvatarImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isVerified() {
        return verified;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (verified && badge != null) {
            int margin = 0;
            int width = getWidth();

            // Badge covers the bottom-right 30% of the avatar
            Rect dest = badgeDestination;
            // Worked example: a 100 px wide view gives left = top = 70 and right = bottom = 100, a
            // 30 px square. Height is never read, so the square is sized from width alone.
            dest.left = dest.top = width * 7 / 10;
            dest.bottom = dest.right = width - margin;

            canvas.drawBitmap(badge, badgeBounds, dest, null);
        }
    }

    public void setVerified(boolean verified) {
        this.verified = verified;

        this.badge = BitmapFactory.decodeResource(getResources(), R.drawable.ic_v);
        this.badgeBounds = new Rect(0, 0, badge.getWidth(), badge.getHeight());
        this.badgeDestination = new Rect();
    }
}
