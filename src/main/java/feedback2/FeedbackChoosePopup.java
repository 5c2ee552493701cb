/*
 * Shows a full-width single-choice popup that lists strings as radio buttons and is placed at the
 * anchor view's top. showChoosePopupFromIds resolves string resources and hands off to
 * showChoosePopup. That method builds one button per entry via createChoiceButton, preselects and
 * scrolls to the entry equal to the given text, and reports the chosen position through
 * OnIndexChangeListener. Choosing a new row, tapping the preselected row or tapping the title each
 * dismiss the popup.
 */
package feedback2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.community.R;

import java.util.ArrayList;
import java.util.List;

import app.binding2.FeedbackChoosePopBinding;

public class FeedbackChoosePopup {

    public static void showChoosePopup(Context context, View anchorView, String text, ColorStateList titleTextColors,
                                       final List<String> resIds, final OnIndexChangeListener onIndexChangeListener) {
        // A null or empty list shows nothing and never calls the listener.
        if ((resIds != null) && (resIds.size() > 0)) {
            final FeedbackChoosePopBinding binding = FeedbackChoosePopBinding
                    .bind(LayoutInflater.from(context)
                            .inflate(R.layout.me_feedback_choose_pop, null, false));
            binding.setText(text);
            binding.tvTitle.setTextColor(titleTextColors);
            // Buttons are added in list order, so a child's index in rgChoose equals its position
            // in resIds; the checked-change handler relies on this.
            for (String resId : resIds) {
                binding.rgChoose.addView(createChoiceButton(context, binding.rgChoose, resId));
            }

            final PopupWindow popupWindow = new PopupWindow(binding.getRoot(),
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // indexOf gives the first equal entry, and -1 when text is absent, so then nothing is
            // preselected and no scroll happens.
            final int id = resIds.indexOf(text);
            if ((id >= 0) && (id < binding.rgChoose.getChildCount())) {
                View child = binding.rgChoose.getChildAt(id);
                // This check runs before the checked-change listener is set below, so the
                // preselection fires no callback and does not dismiss the popup.
                binding.rgChoose.check(child.getId());

                child.setOnClickListener(new ItemDismissListener(popupWindow));
                // Posted so the rows are laid out and getTop is valid; it scrolls to the row two
                // above the selection, e.g. index 5 puts row 3 at the top and index 1 clamps to
                // row 0.
                binding.svChoose.post(() ->
                        binding.svChoose.scrollTo(0,
                                binding.rgChoose.getChildAt(Math.max((id - 2), 0)).getTop()));
            }

            binding.llTitle.setOnClickListener(new CancelDismissListener(popupWindow));
            binding.rgChoose.setOnCheckedChangeListener((group, checkedId) -> {
                View checked = group.findViewById(checkedId);
                int index = group.indexOfChild(checked);
                // Without a listener the title text stays unchanged, but the colour change and the
                // dismiss below still happen.
                if (onIndexChangeListener != null) {
                    binding.setText(resIds.get(index));
                    onIndexChangeListener.onIndexChanged(index);
                }
                binding.tvTitle.setTextColor(0xFFFFFFFF);
                popupWindow.dismiss();
            });

            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            // Posted so the anchor is laid out before its window position is read; the popup's top
            // edge is then placed at the anchor's top.
            anchorView.post(() -> {
                int[] location = new int[2];
                anchorView.getLocationInWindow(location);
                popupWindow.showAtLocation(anchorView, Gravity.TOP, 0, location[1]);
            });
        }
    }

    public static void showChoosePopupFromIds(Context context, View anchorView, String text, ColorStateList titleTextColors,
                                              final List<Integer> resIds, final OnIndexChangeListener onIndexChangeListener) {
        if ((resIds != null) && (resIds.size() > 0)) {
            ArrayList<String> resList = new ArrayList<>();
            // The text argument is matched against these resolved strings, so callers pass the
            // string itself, not its resource id.
            for (Integer resId : resIds) {
                resList.add(ResourceUtils.getString(anchorView, resId.intValue()));
            }
            showChoosePopup(context, anchorView, text, titleTextColors, resList, onIndexChangeListener);
        }
    }

    public static RadioButton createChoiceButton(Context context, RadioGroup rgChoose, String text) {
        RadioButton radioButton = (RadioButton) LayoutInflater.from(context)
                .inflate(R.layout.me_feedback_choose_item, rgChoose, false);
        radioButton.setText(text);

        return radioButton;
    }

    public interface OnIndexChangeListener {
        void onIndexChanged(int index);
    }
}
