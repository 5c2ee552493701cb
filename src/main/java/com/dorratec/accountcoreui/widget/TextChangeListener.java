package com.dorratec.accountcoreui.widget;

/**
 * The name some account inputs give {@link OnTextChangedListener}.
 */
public interface TextChangeListener extends OnTextChangedListener {
}
