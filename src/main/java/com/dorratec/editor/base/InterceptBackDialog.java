/*
 * SelectDialog on the dialog_intercept_back layout with no extra setup. The layout's own text
 * shows, and each button dismisses the dialog unless a listener is set.
 */
package com.dorratec.editor.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorratec.editor.R;

public class InterceptBackDialog extends SelectDialog {
    /**
     * @return 对话框的布局id
     */
    @Override
    public int getLayoutId() {
        return R.layout.dialog_intercept_back;
    }

    @Override
    public void initView() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        setFocusable(false);
        super.onViewCreated(view, savedInstanceState);

    }

}
