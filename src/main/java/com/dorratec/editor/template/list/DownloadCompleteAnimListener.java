/*
 * Runs when the download ring's fade-out ends. It shows the done label, then animates the label's
 * layout width from the measured width of its own text up to its current laid-out width over one
 * second, through the adapter's ViewWidthWrapper setter.
 */
package com.dorratec.editor.template.list;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

public class DownloadCompleteAnimListener extends AnimatorListenerAdapter {
    public final TemplateListAdapter adapter;
    public final TemplateListAdapter.TemplateViewHolder viewHolder;

    public DownloadCompleteAnimListener(TemplateListAdapter adapter, TemplateListAdapter.TemplateViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The label was left INVISIBLE rather than GONE, so it still has a laid-out width here for
        // getWidth to use as the animation's end value.
        viewHolder.downloadDoneIcon.setVisibility(View.VISIBLE);
        // 设置宽度逐渐展开效果
        ObjectAnimator.ofInt(new TemplateListAdapter.ViewWidthWrapper(viewHolder.downloadDoneIcon), "width", (int) viewHolder.downloadDoneIcon.getPaint().measureText(viewHolder.downloadDoneIcon.getText().toString()), viewHolder.downloadDoneIcon.getWidth()).setDuration(1000L).start();
    }
}
