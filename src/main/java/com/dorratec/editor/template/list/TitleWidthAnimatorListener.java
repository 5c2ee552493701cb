/*
 * Once another animation ends, shows the holder's download status label and animates its width
 * over one second, from the pixel width of its text to the label's current width.
 */
package com.dorratec.editor.template.list;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

public class TitleWidthAnimatorListener extends AnimatorListenerAdapter {
  private final TemplateListAdapter adapter;
  private final TemplateListAdapter.TemplateViewHolder viewHolder;

  public TitleWidthAnimatorListener(final TemplateListAdapter adapter,
                                    final TemplateListAdapter.TemplateViewHolder viewHolder) {

    this.adapter = adapter;
    this.viewHolder = viewHolder;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    viewHolder.downloadStatus.setVisibility(View.VISIBLE);

    // Measured with the label's own paint, so this is the drawn text width in pixels; the int cast
    // below truncates, so 87.6 becomes 87.
    float textWidth = viewHolder.downloadStatus
      .getPaint()
      .measureText(viewHolder.downloadStatus.getText().toString());

    // ObjectAnimator sets "width" through a matching int setter on the wrapper.
    ObjectAnimator objectAnimator = ObjectAnimator.ofInt(
      new TemplateListAdapter.ViewWidthWrapper(viewHolder.downloadStatus), "width",
      (int) textWidth,
      viewHolder.downloadStatus.getWidth()
    );
    objectAnimator.setDuration(1000)
      .start();
  }
}
