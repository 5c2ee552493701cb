package com.dorratec.playcommon.widget.viewgroup;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

/**
 * 详细使用的话，看SDK中RadioGroup的注释，然后结合下方的addView(@Override方法的逻辑，应该差不多可以自己看懂了
 *
 * 具体的效果与RadioGroup完全一致。旨在解决RadioButton嵌套在其他layout中的情况
 */
public class RelativeLayoutRadioGroup extends RelativeLayout {
    // holds the checked id; the selection is empty by default
    public int checkedId = View.NO_ID;
    // tracks children radio buttons checked state
    public CompoundButton.OnCheckedChangeListener childOnCheckedChangeListener;
    // when true, childOnCheckedChangeListener discards events
    public boolean protectFromCheckedChange = false;
    public OnCheckChangeListener onCheckedChangeListener;
    public HierarchyListener hierarchyListener;

    public RelativeLayoutRadioGroup(Context context) {
        super(context);
        init();
    }

    public RelativeLayoutRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * <p>Sets the selection to the radio button whose identifier is passed in
     * parameter. Using -1 as the selection identifier clears the selection;
     * such an operation is equivalent to invoking {@link #clearCheck()}.</p>
     *
     * @param id the unique id of the radio button to select in this group
     *
     * @see #getCheckedRadioButtonId()
     * @see #clearCheck()
     */
    public void check(int id) {
        // don't even bother
        if (id != -1 && (id == checkedId)) {
            return;
        }

        if (checkedId != -1) {
            setButtonChecked(checkedId, false);
        }

        if (id != -1) {
            setButtonChecked(id, true);
        }

        setCheckedId(id);
    }

    /**
     * Returns the last RadioButton found in the given group and its nested groups,
     * or null if there is none.
     * @param v the group to search
     */
    public RadioButton findRadioButton(ViewGroup v) {
        int count = v.getChildCount();
        RadioButton r = null;
        for (int i = 0 ; i < count ; i++) {
            if(v.getChildAt(i) instanceof RadioButton) {
                r = (RadioButton) v.getChildAt(i);
            }else if (v.getChildAt(i) instanceof ViewGroup) {
                RadioButton nested = findRadioButton((ViewGroup)v.getChildAt(i));
                if (nested != null) {
                    // Later matches overwrite earlier ones, so the last RadioButton in depth-first
                    // order wins; a nested group with no button leaves an earlier match in place.
                    r = nested;
                }
            }
        }
        return r;
    }

    /**
     * <p>Clears the selection. When the selection is cleared, no radio button
     * in this group is selected and {@link #getCheckedRadioButtonId()} returns
     * -1.</p>
     *
     * @see #check(int)
     * @see #getCheckedRadioButtonId()
     */
    public void clearCheck() {
        check(-1);
    }

    /**
     * <p>Register a callback to be invoked when the checked radio button
     * changes in this group.</p>
     *
     * @param listener the callback to call on checked state change
     */
    public void setOnCheckedChangeListener(OnCheckChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    @Override
    public RelativeLayout.LayoutParams generateDefaultLayoutParams() {
        return new RadioLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RadioLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new RadioLayoutParams(getContext(), attrs);
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Any other params type is treated as invalid, so the framework replaces it through
        // generateLayoutParams.
        return p instanceof RadioLayoutParams;
    }

    @Override
    public void addView(View child, int index, final ViewGroup.LayoutParams params) {
        if (child instanceof RadioButton) {
            final RadioButton button = (RadioButton) child;
            if (button.isChecked()) {
                // The old button still has childOnCheckedChangeListener attached, so unchecking it
                // would re-enter the group; the flag makes that callback return early. The
                // incoming child has no listener yet, because it is attached during super.addView
                // below.
                protectFromCheckedChange = true;
                if (checkedId != -1) {
                    setButtonChecked(checkedId, false);
                }
                protectFromCheckedChange = false;
                setCheckedId(button.getId());
            }
        }else if (child instanceof ViewGroup) {
            RadioButton button = findCheckedRadioButton((ViewGroup) child);
            if (button != null && button.isChecked()) {
                protectFromCheckedChange = true;
                if (checkedId != -1) {
                    setButtonChecked(checkedId, false);
                }
                protectFromCheckedChange = false;
                setCheckedId(button.getId());
            }
        }

        // Runs after the checkedId bookkeeping, and it fires onChildViewAdded, which is where the
        // child's listener gets attached.
        super.addView(child, index, params);
    }

    public class CheckedListener implements CompoundButton.OnCheckedChangeListener {
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (protectFromCheckedChange) {
                return;
            }

            // Unchecking the previous button fires its own listener; the flag drops that nested
            // call so checkedId ends up as the clicked button's id.
            protectFromCheckedChange = true;
            if (checkedId != -1) {
                setButtonChecked(checkedId, false);
            }
            protectFromCheckedChange = false;

            int id = buttonView.getId();
            setCheckedId(id);
        }
    }

    public class HierarchyListener implements OnHierarchyChangeListener {
        public OnHierarchyChangeListener delegate;

        public void onChildViewAdded(View parent, View child) {
            // Only direct children are handled here; buttons added deeper inside an already
            // attached child are not picked up.
            if (parent == RelativeLayoutRadioGroup.this && child instanceof RadioButton) {
                int id = child.getId();
                // generates an id if it's missing
                if (id == View.NO_ID) {
                    // Without an id, the button could not be found by setButtonChecked or reported
                    // through checkedId.
                    id = child.hashCode();
                    child.setId(id);
                }
                ((RadioButton) child).setOnCheckedChangeListener(childOnCheckedChangeListener);
            }else if (parent == RelativeLayoutRadioGroup.this && child instanceof ViewGroup) {
                // Every button in the nested group gets the listener, so each one updates checkedId.
                setNestedListener((ViewGroup) child, childOnCheckedChangeListener);
            }

            // The user's listener is forwarded for every child, whether or not it holds a radio
            // button.
            if (delegate != null) {
                delegate.onChildViewAdded(parent, child);
            }
        }

        public void onChildViewRemoved(View parent, View child) {
            if (parent == RelativeLayoutRadioGroup.this && child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(null);
            }else if (parent == RelativeLayoutRadioGroup.this && child instanceof ViewGroup) {
                setNestedListener((ViewGroup) child, null);
            }

            if (delegate != null) {
                delegate.onChildViewRemoved(parent, child);
            }
        }
    }

    /**
     * <p>Returns the identifier of the selected radio button in this group.
     * Upon empty selection, the returned value is -1.</p>
     *
     * @return the unique id of the selected radio button in this group
     *
     * @see #check(int)
     * @see #clearCheck()
     *
     */
    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    private RadioButton findCheckedRadioButton(ViewGroup v) {
        RadioButton r = null;
        for (int i = 0 ; i < v.getChildCount() ; i++) {
            View c = v.getChildAt(i);
            if (c instanceof RadioButton) {
                if (((RadioButton) c).isChecked()) {
                    r = (RadioButton) c;
                }
            }else if (c instanceof ViewGroup) {
                RadioButton nested = findCheckedRadioButton((ViewGroup) c);
                if (nested != null) {
                    r = nested;
                }
            }
        }
        return r;
    }

    private void setNestedListener(ViewGroup v, CompoundButton.OnCheckedChangeListener l) {
        for (int i = 0 ; i < v.getChildCount() ; i++) {
            View c = v.getChildAt(i);
            if (c instanceof RadioButton) {
                // generates an id if it's missing
                if (l != null && c.getId() == View.NO_ID) {
                    c.setId(c.hashCode());
                }
                ((RadioButton) c).setOnCheckedChangeListener(l);
            }else if (c instanceof ViewGroup) {
                setNestedListener((ViewGroup) c, l);
            }
        }
    }

    public final void init() {
        childOnCheckedChangeListener = new CheckedListener();
        hierarchyListener = new HierarchyListener();
        // This must go through super, because the override below only stores the listener as the
        // delegate and never registers anything.
        super.setOnHierarchyChangeListener(hierarchyListener);
    }

    private void setCheckedId(int id) {
        checkedId = id;
        // The listener is called on every call, even when the id has not changed.
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckChanged(this, checkedId);
        }
    }

    public final void setButtonChecked(int buttonId, boolean checked) {
        // findViewById searches the whole subtree, so nested buttons are found; an unknown id or a
        // view that is not a RadioButton is skipped silently.
        View checkedView = findViewById(buttonId);
        if (checkedView != null && checkedView instanceof RadioButton) {
            ((RadioButton) checkedView).setChecked(checked);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // checks the appropriate radio button as requested in the XML file
        if (checkedId != -1) {
            // During inflation addView may have recorded a checked button; this re-checks it with
            // callbacks suppressed and then reports it once.
            protectFromCheckedChange = true;
            setButtonChecked(checkedId, true);
            protectFromCheckedChange = false;
            setCheckedId(checkedId);
        }
    }

    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        // the user listener is delegated to our pass-through listener
        hierarchyListener.delegate = listener;
    }

    /**
     * <p>This set of layout parameters defaults the width and the height of
     * the children to {@link #WRAP_CONTENT} when they are not specified in the
     * XML file. Otherwise, this class uses the value read from the XML file.</p>
     *
     */
    public static class RadioLayoutParams extends LayoutParams {
        public RadioLayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }

        public RadioLayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public RadioLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public RadioLayoutParams(int w, int h) {
            super(w, h);
        }

        @Override
        public void setBaseAttributes(TypedArray a, int widthAttr, int heightAttr) {
            // A missing layout_width or layout_height falls back to WRAP_CONTENT; the base
            // implementation would throw instead.
            if (a.hasValue(widthAttr)) {
                width = a.getLayoutDimension(widthAttr, "layout_width");
            } else {
                width = WRAP_CONTENT;
            }

            if (a.hasValue(heightAttr)) {
                height = a.getLayoutDimension(heightAttr, "layout_height");
            } else {
                height = WRAP_CONTENT;
            }
        }
    }

    public interface OnCheckChangeListener{
        void onCheckChanged(RelativeLayoutRadioGroup group, int checkedId);
    }

}
