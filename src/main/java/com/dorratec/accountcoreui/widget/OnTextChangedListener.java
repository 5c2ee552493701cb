package com.dorratec.accountcoreui.widget;

/**
 * Told the new text of an account input (name, password, code) after each change.
 */
public interface OnTextChangedListener {
    void onTextChanged(String text);
}
