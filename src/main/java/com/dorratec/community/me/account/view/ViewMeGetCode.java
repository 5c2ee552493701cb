/*
 * Compound view with a code text field and a get-code button. It is styled from ViewMe attributes,
 * which the constructor reads before inflating the layout that applies them. Typed text reaches
 * the owner's OnTextChangedListener through a TextWatcher that is added on attach and removed on
 * detach. The owner drives an SmsCountdown, created with 60, on the button through startCountdown
 * and resetCountdown; setGetCodeEnable also resets it. A get-code click hands the owner's captcha
 * listener to a GetCodeInputView that is created on first use, and that object also receives
 * configuration changes and the detach event.
 */
package com.dorratec.community.me.account.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.accountcoreui.widget.GetCodeInputView;
import com.dorratec.accountcoreui.widget.OnTextChangedListener;
import com.dorratec.accountcoreui.widget.SmsCountdown;
import com.dorratec.community.R;

import ui.ViewResourceUtils;

/**
 * @FileDescription 验证码输入
 */
public class ViewMeGetCode extends FrameLayout {

    public EditText codeEdit;
    public Button sendButton;

    public ColorStateList textColor;
    public ColorStateList hintColor;
    /**
     * Hint from attributes; when it is empty, inflateView replaces it with the layout's own hint.
     */
    public String hint;
    /**
     * Hint size in dp, applied with an AbsoluteSizeSpan; zero or less keeps the plain hint.
     */
    public int hintSize;
    public ColorStateList btnTextColor;
    public Drawable btnBackground;

    public TextWatcher textWatcher;
    public OnTextChangedListener textListener;
    public GetCodeInputView.OnGetCodeListener captchaListener;
    public SmsCountdown countdownTimer;
    public GetCodeInputView captchaHelper;

    public ViewMeGetCode(@NonNull Context context) {
        this(context, null);
    }

    public ViewMeGetCode(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewMeGetCode(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ViewMe);
        textColor = array.getColorStateList(R.styleable.ViewMe_meTextColor);
        hintColor = array.getColorStateList(R.styleable.ViewMe_meTextColorHint);
        hint = array.getString(R.styleable.ViewMe_meTextHint2);
        // Falls back to 16 when the attribute is absent.
        hintSize = array.getInteger(R.styleable.ViewMe_meTextSizeHint, 16);
        btnTextColor = array.getColorStateList(R.styleable.ViewMe_meGetCodeBtnTextColor);
        btnBackground = array.getDrawable(R.styleable.ViewMe_meGetCodeBtnBackground);
        array.recycle();
        // Must come after the attributes are read, because inflateView applies the text color,
        // hint and button styling taken from them.
        inflateView();
        bindClick();
    }

    public final void bindClick() {
        sendButton.setOnClickListener(this::onGetCodeClick);
    }

    private void onGetCodeClick(View v) {
        // Without a captcha listener a click does nothing.
        if (captchaListener != null) {
            if (captchaHelper == null) {
                // Created once and reused on later clicks.
                captchaHelper = new GetCodeInputView(getContext());
            }
            captchaHelper.setGetCodeListener(captchaListener);
        }
    }

    public final void inflateView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_me_code, this, true);
        codeEdit = view.findViewById(R.id.me_code_et);
        sendButton = view.findViewById(R.id.me_get_code_btn);
        if (textColor != null) {
            codeEdit.setTextColor(textColor);
        }
        if (btnTextColor != null) {
            sendButton.setTextColor(btnTextColor);
        }
        // An empty attribute hint falls back to the hint declared in widget_me_code.
        if (TextUtils.isEmpty(hint)) {
            if (codeEdit.getHint() != null) {
                hint = codeEdit.getHint().toString();
            }
        }
        if (hintSize > 0) {
            // The span covers the whole hint, in dp because the second argument is true. For
            // example, hintSize 16 draws the hint at 16 dp whatever size the typed text has.
            SpannableString spannableString = new SpannableString(hint);
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(hintSize, true);
            spannableString.setSpan(ass, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            Spanned newHint = new SpannedString(spannableString);
            codeEdit.setHint(newHint);
        } else {
            codeEdit.setHint(hint);
        }
        if (hintColor != null) codeEdit.setHintTextColor(hintColor);
        if (btnBackground != null) sendButton.setBackground(btnBackground);
    }


    public String getCode() {
        // Trimmed, so a code of only spaces reads as empty and validateInput keeps submit
        // disabled.
        return codeEdit.getText().toString().trim();
    }

    public EditText getEtCode() {
        return codeEdit;
    }

    public void startCountdown() {
        // Created on first use and dropped on detach, so a view that is attached again builds a
        // new one.
        if (countdownTimer == null) {
            countdownTimer = new SmsCountdown(sendButton, 60);
        }
        countdownTimer.start();
    }

    public void setCode(CharSequence text) {
        codeEdit.setText(text);
    }

    public void resetCountdown() {
        // While attached, clearing the text fires the TextWatcher, so the owner's listener
        // receives an empty string.
        codeEdit.setText("");
        if (countdownTimer != null) {
            countdownTimer.reset();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The watcher is built once and added on each attach. onDetachedFromWindow removes it, so
        // it is registered once per attachment.
        if (textWatcher == null) {
            textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (textListener != null) {
                        textListener.onTextChanged(s.toString());
                    }
                }
            };
        }
        codeEdit.addTextChangedListener(textWatcher);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (captchaHelper != null) {
            captchaHelper.onConfigChanged();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops and discards the countdown, so a later startCountdown creates a new one.
        codeEdit.removeTextChangedListener(textWatcher);
        if (countdownTimer != null) {
            countdownTimer.reset();
            countdownTimer = null;
        }
        if (captchaHelper != null) {
            captchaHelper.onDetach();
        }
        super.onDetachedFromWindow();
    }

    public void setGetCodeEnable(boolean enabled) {
        // Cancels any running countdown and clears the code, then restores the button label, so
        // the button is usable again at once when enabled.
        resetCountdown();
        sendButton.setText(ViewResourceUtils.getStringFromView(this, R.string.me_get_code));
        sendButton.setEnabled(enabled);
    }

    public void setOnClickGetCodeListener(GetCodeInputView.OnGetCodeListener listener) {
        this.captchaListener = listener;
    }

    public void setOnTextChangedListener(OnTextChangedListener listener) {
        this.textListener = listener;
    }
}
