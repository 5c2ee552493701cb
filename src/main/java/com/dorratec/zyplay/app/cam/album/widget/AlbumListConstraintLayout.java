/*
 * Makes a ConstraintLayout measure as a square, replacing whatever height the parent offers with
 * an exact height equal to the width it was given.
 */
package com.dorratec.zyplay.app.cam.album.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class AlbumListConstraintLayout extends ConstraintLayout {
    public AlbumListConstraintLayout(Context context) {
        super(context);
    }

    public AlbumListConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlbumListConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size part of the width spec is read and the incoming height spec is ignored;
        // for example, a 360 px width gives an EXACTLY 360 px height, whether the layout asks for
        // wrap_content or match_parent.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // square: height follows width
        float height = width;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) height, MeasureSpec.EXACTLY));
    }

}
