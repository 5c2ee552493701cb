/*
 * A BaseSelectorView whose getT supplies a SelectorView; the three constructors pass straight
 * through to the base class.
 */
package app.camera.widget;

import base.BaseSelectorView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import render.SelectorView;

public class CameraSelectorView extends BaseSelectorView<SelectorView> {

    public CameraSelectorView(@NonNull Context context) {
        super(context);
    }

    public CameraSelectorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraSelectorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public SelectorView getT() {
        // Each call builds a new SelectorView on this view's context rather than returning a
        // stored one.
        return new SelectorView(getContext());
    }
}
