/*
 * Routes value changes for one named effect into the fragment's editor state, as a global or a
 * per-clip setting, then shows the raw value at a fixed index.
 */
package com.dorratec.editor.clip.frame;

public class EffectValueListener extends FrameFragment.BaseEffectListener {
    public final FrameFragment fragment;
    public final String effectName;
    public final int index;

    public EffectValueListener(FrameFragment fragment, String effectName, int index) {
        // The base listener is an inner class of FrameFragment, so it needs this enclosing
        // instance.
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
        // Stored values are scaled down by five, e.g. 10 becomes 2.0.
        float effectValue = value / 5f;
        // When frameEnabled is set, the value applies globally; otherwise it applies to the clip
        // at frameIndex.
        if (fragment.frameEnabled) {
            fragment.setGlobalTrack(false);
            fragment.setGlobalEffect(true);
            fragment.editorState.setGlobalEffectValue(effectName, effectValue);
        } else {
            fragment.setGlobalTrack(true);
            fragment.setGlobalEffect(false);
            fragment.editorState.setClipEffectValue(fragment.frameIndex, effectName, effectValue);
        }
        // The display gets the unscaled value truncated to int, e.g. 7.8 shows as 7.
        fragment.setFrameValue((int) value, index);
    }
}
