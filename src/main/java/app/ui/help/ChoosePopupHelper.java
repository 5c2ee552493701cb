/*
 * Shows a single-choice popup of radio buttons under a title, built from the feedback choose
 * layout and its binding. The choice whose text equals the current title is pre-checked and
 * scrolled into view. Picking another choice writes it into the title, reports its index to the
 * listener and closes the popup. Tapping the title row or the already-checked choice also closes
 * it. A null or empty choice list shows nothing.
 */
package app.ui.help;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;

import java.util.ArrayList;
import java.util.List;

import app.binding2.FeedbackChoosePopBinding;

public class ChoosePopupHelper {
    public static void dismissPopupWindow(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
    }

    public static void dismissPopupWindowOnClick(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
    }

    public static RadioButton createChoiceItem(Context context, RadioGroup radioGroup, String choiceContent) {
        // Inflated with the group as parent so it gets the group's layout params, but not
        // attached; the caller adds it.
        RadioButton choiceItem = (RadioButton) LayoutInflater.from(context).inflate(R.layout.me_feedback_choose_item, radioGroup, false);
        choiceItem.setText(choiceContent);
        return choiceItem;
    }

    public static void showChoosePopupWithResIds(final Context context, View anchorView, String title, ColorStateList titleSelectorColor, List<Integer> choices, final OnIndexChangeListener onIndexChangeListener) {
        if (choices != null && choices.size() > 0) {
            ArrayList<String> choicesList = new ArrayList<>();
            for (Integer choice : choices) {
                // Each resource id is resolved to text through the anchor view, then the
                // string-based overload does the rest.
                choicesList.add(ResourceUtil.getString(anchorView, choice.intValue()));
            }
            showChoosePopup(context, anchorView, title, titleSelectorColor, choicesList, onIndexChangeListener);
        }
    }

    public static void showChoosePopup(final Context context, final View anchorView, String title, ColorStateList titleSelectorColor, final List<String> choices, final OnIndexChangeListener onIndexChangeListener) {
        if (choices != null && choices.size() > 0) {
            final FeedbackChoosePopBinding binding = FeedbackChoosePopBinding.bind(LayoutInflater.from(context).inflate(R.layout.me_feedback_choose_pop, null, false));
            binding.setText(title);
            binding.tvTitle.setTextColor(titleSelectorColor);
            for (String choiceContent : choices) {
                RadioButton choiceItem = createChoiceItem(context, binding.rgChoose, choiceContent);
                binding.rgChoose.addView(choiceItem);
            }
            final PopupWindow popupWindow = new PopupWindow(binding.getRoot(), -1, -2);
            // Preselects by matching the title text against the choices. A title not in the list
            // gives -1, so nothing is checked.
            final int index = choices.indexOf(title);
            if (index >= 0 && index < binding.rgChoose.getChildCount()) {
                View choiceView = binding.rgChoose.getChildAt(index);
                // Checked before the change listener is attached, so this preselection neither
                // fires onIndexChange nor dismisses the popup.
                binding.rgChoose.check(choiceView.getId());
                // Tapping the already-checked button does not change the check state, so this
                // extra listener is what closes the popup in that case.
                choiceView.setOnClickListener(new PopupDismissClickListener(popupWindow));
                // scroll so that the selected choice is visible near the top
                binding.svChoose.post(new Runnable() {
                    @Override
                    public void run() {
                        // Posted because child tops are only known after layout. Example: index 5
                        // scrolls to child 3, leaving two choices visible above the selection;
                        // index 1 scrolls to child 0.
                        binding.svChoose.scrollTo(0, binding.rgChoose.getChildAt(Math.max(index - 2, 0)).getTop());
                    }
                });
            }
            binding.llTitle.setOnClickListener(new PopupCancelClickListener(popupWindow));
            binding.rgChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    // The index comes from the button's position in the group. That matches its
                    // position in choices because the buttons were added in list order.
                    int idx = radioGroup.indexOfChild(radioGroup.findViewById(checkedId));
                    if (onIndexChangeListener != null) {
                        // The title text is updated only when a listener exists; the color reset
                        // and the dismiss happen either way.
                        binding.setText(choices.get(idx));
                        onIndexChangeListener.onIndexChange(idx);
                    }
                    binding.tvTitle.setTextColor(-1);
                    popupWindow.dismiss();
                }
            });
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            // Posted so the anchor's position in the window is read after it is laid out; its y
            // becomes the popup's vertical offset.
            anchorView.post(new Runnable() {
                @Override
                public void run() {
                    int[] location = new int[2];
                    anchorView.getLocationInWindow(location);
                    popupWindow.showAtLocation(anchorView, 48, 0, location[1]);
                }
            });
        }
    }

    public interface OnIndexChangeListener {
        void onIndexChange(int index);
    }
}
