/*
 * SelectDialog on the same layout as InterceptBackDialog, turned into a single-button notice about
 * running out of memory.
 */
package com.dorratec.editor.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.dorratec.editor.R;

public class OutOfMemoryDialog extends SelectDialog {
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        setFocusable(false);
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * @return 对话框的布局id
     */

    @Override
    public int getLayoutId() {
        return R.layout.dialog_intercept_back;
    }

    @Override
    public void initView() {
        // The OK button is hidden but keeps its space. The cancel button, relabelled OK, dismisses
        // the dialog unless a cancel listener is set.
        okButton.setVisibility(View.INVISIBLE);
        cancelButton.setText(R.string.ok);
        messageText.setText(R.string.out_of_memory);
    }

}
