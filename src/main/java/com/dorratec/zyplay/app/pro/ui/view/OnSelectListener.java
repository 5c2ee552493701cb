/*
 * Callback that reports a chosen option with its position and enabled flag.
 */
package com.dorratec.zyplay.app.pro.ui.view;

public interface OnSelectListener {
	void onSelect(int pos, OptionWithSub.Pair2 option, boolean enabled);
}
