/*
 * Handles slider changes for one named effect. It turns the -5 to 5 slider value into a ratio,
 * stores it in the fragment's editData globally or for the current frame depending on the checkbox
 * state, and posts the value for display.
 */
package com.dorratec.editor.clip.frame;

public class ValueChangeListener extends FrameFragment.BaseEffectListener {

        private final FrameFragment fragment;
        private final String effectName;
        private final int index;

        public ValueChangeListener(final FrameFragment fragment, final String effectName,
                final int index) {
            // BaseEffectListener is an inner class of FrameFragment, so its enclosing instance is
            // given explicitly; its drag callbacks use that fragment's mainHandler.
            fragment.super();
            this.fragment = fragment;
            this.effectName = effectName;
            this.index = index;
        }

        @Override
        public void onValueChanged(float value) {
            if (0 != value) {
                fragment.resetText.setBackground(null);
            }
            // Value 3 gives ratio 0.6, and -5 gives -1.
            float ratio = value / 5f;
            if (fragment.isCheckedState()) {
                fragment.setSingleMode(false);
                fragment.setApplyGlobal(true);
                fragment.editData.setGlobalEffectValue(effectName, ratio);
            } else {
                fragment.setSingleMode(true);
                fragment.setApplyGlobal(false);
                fragment.editData.setFrameEffectValue(fragment.currentIndex, effectName, ratio);
            }
            fragment.setFrameValue((int) value, index);
        }
    }
