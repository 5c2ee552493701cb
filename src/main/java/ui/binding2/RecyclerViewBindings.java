/*
 * Binding adapter that, when closeAnim is true, sets the add, change, move and remove durations of
 * a RecyclerView's item animator to zero and turns off change animations.
 */
package ui.binding2;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

public class RecyclerViewBindings {

    @BindingAdapter("closeAnim")
    public static void applyCloseAnimation(RecyclerView view, boolean enable) {
        // A false value or a null view leaves the animator as it is.
        if (null != view && enable) {
            view.getItemAnimator().setAddDuration(0);
            view.getItemAnimator().setChangeDuration(0);
            view.getItemAnimator().setMoveDuration(0);
            view.getItemAnimator().setRemoveDuration(0);
            ((SimpleItemAnimator) view.getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }

}
