/*
 * Combines a code text field and a get-code button into one view, styled from MeView XML
 * attributes that the constructor reads before initView inflates the layout. Pressing the button
 * first checks the network. If a get-code listener is set, it then asks the optional
 * VerificationListener for permission and passes that listener to a lazily created
 * GetCodeInputView through verify. The host drives the button's countdown through startCountDown,
 * stopCountDown and setGetCodeClickable, and reads typed text through getCode or an
 * OnTextChangedListener. The text watcher is added on attach and removed on detach; detaching also
 * resets the countdown and releases the GetCodeInputView.
 */
package com.dorratec.accountcoreui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;
import androidx.databinding.DataBindingUtil;

import com.dorratec.accountcore.AccountConfig;
import com.dorratec.accountcoreui.R;
import com.dorratec.common.util.ActivityUtils;
import com.dorratec.common.util.ToastUtils;

import binding.MeGetCodeViewBinding;

import text.ResourceUtils;

public class MeGetCodeView extends FrameLayout {

    /**
     * Asked just before verification; returning false stops the request without any message.
     */
    public interface VerificationListener {
        boolean canRequestCode();
    }

    /**
     * Created on the first button press that passes the network check and has a listener set, then
     * reused; it is released on detach, but the reference is kept.
     */
    private GetCodeInputView mGeetest;
    private ColorStateList mTextColor;
    private ColorStateList mTextColorHint;
    /**
     * Read as integers; the field text size is applied as sp, while the hint size is applied
     * through a span in dp.
     */
    private int mTextSize, mTextSizeHint;
    private String mTextHint;
    private ColorStateList mGetCodeTextColor;
    private int mGetCodeTextSize;
    private Drawable mGetCodeBg;
    private boolean mDarkMode;

    private MeGetCodeViewBinding mBinding;
    private TextWatcher mTextWatcher;
    private GetCodeInputView.OnGetCodeListener mOnClickGetCodeListener;
    private OnTextChangedListener mOnTextChangedListener;

    public MeGetCodeView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Walks the ContextWrapper chain to the first Activity, because getContext may be a wrapper
     * around it; returns null if none is found.
     */
    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.me_get_code_view, this, true);
        mBinding.codeInput.setTextSize(mTextSize);
        // Autosizing is turned on only when both bounds are non-zero; the field and the button
        // then scale between them in 1 sp steps.
        if (mAutoSizeMinTextSize != 0 && mAutoSizeMaxTextSize != 0) {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    mBinding.codeInput,
                    mAutoSizeMinTextSize,
                    mAutoSizeMaxTextSize,
                    1, //每回增加 1sp
                    TypedValue.COMPLEX_UNIT_SP
            );
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    mBinding.getCodeButton,
                    mAutoSizeMinTextSize,
                    mAutoSizeMaxTextSize,
                    1, //每回增加 1sp
                    TypedValue.COMPLEX_UNIT_SP
            );
        }
        if (mTextColor != null) {
            mBinding.codeInput.setTextColor(mTextColor);
        }
        if (mGetCodeTextColor != null) {
            mBinding.getCodeButton.setTextColor(mGetCodeTextColor);
        }
        mBinding.getCodeButton.setTextSize(mGetCodeTextSize);
        // With no hint attribute, the hint from the inflated layout is used, so the size span
        // below has text to wrap.
        if (TextUtils.isEmpty(mTextHint)) {
            if (mBinding.codeInput.getHint() != null) {
                mTextHint = mBinding.codeInput.getHint().toString();
            }
        }

        // When the sizes differ, an AbsoluteSizeSpan in dp covers the whole hint; with the
        // defaults 18 and 14, typed text is 18sp and the hint 14dp.
        if (mTextSizeHint != mTextSize) {
            SpannableString spannableString = new SpannableString(mTextHint);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(mTextSizeHint, true);
            spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannedString spannedString = new SpannedString(spannableString);
            mBinding.codeInput.setHint(spannedString);
        } else {
            mBinding.codeInput.setHint(mTextHint);
        }

        if (mTextColorHint != null) {
            mBinding.codeInput.setHintTextColor(mTextColorHint);
        }
        if (mGetCodeBg != null) {
            mBinding.getCodeButton.setBackground(mGetCodeBg);
        }
        mBinding.getCodeButton.setOnClickListener(v -> {
            getCode(v);
        });
        setDarkMode(mDarkMode);
    }

    /**
     * 获取输入框的验证码
     *
     * @return 验证码
     */
    public String getCode() {
        // Leading and trailing whitespace is trimmed, so " 1234 " returns "1234".
        return mBinding.codeInput.getText().toString().trim();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The watcher is built once and only forwards the final text; adding it here and removing
        // it on detach keeps one registration per attach.
        if (mTextWatcher == null) {
            mTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (mOnTextChangedListener != null) {
                        mOnTextChangedListener.onTextChanged(s.toString());
                    }
                }
            };
        }
        mBinding.codeInput.addTextChangedListener(mTextWatcher);
    }

    @Override
    public void onDetachedFromWindow() {
        mBinding.codeInput.removeTextChangedListener(mTextWatcher);
        // Drops the countdown so the next startCountDown builds a new one for the button.
        if (mCountDownTask != null) {
            mCountDownTask.reset();
            mCountDownTask = null;
        }
        if (mGeetest != null) {
            mGeetest.release();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mGeetest != null) {
            mGeetest.onConfigurationChanged();
        }
    }

    public void setDarkMode(boolean darkMode) {
        mDarkMode = darkMode;
        // Attribute colours take precedence: the dark or light defaults apply only where
        // meTextColor or meTextColorHint was not given.
        if (mTextColor == null) {
            mBinding.codeInput.setTextColor(
                    getResources().getColor(darkMode ? R.color.com_color_white : R.color.com_color_black)
            );
        }
        if (mTextColorHint == null) {
            mBinding.codeInput.setHintTextColor(
                    getResources().getColor(darkMode ? R.color.com_color_white_30 : R.color.com_color_account_gray_light)
            );
        }
    }

    public void setCodeFocusChangeListener(OnFocusChangeListener listener) {
        mBinding.codeInput.setOnFocusChangeListener(listener);
    }

    public void setOnClickGetCodeListener(GetCodeInputView.OnGetCodeListener onClickGetCodeListener) {
        mOnClickGetCodeListener = onClickGetCodeListener;
    }

    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        mOnTextChangedListener = onTextChangedListener;
    }

    /**
     * Always stops any running countdown and restores the get-code label first, then either
     * enables the button or dims it to 30% alpha.
     */
    public void setGetCodeClickable(boolean clickable) {
        stopCountDown();
        mBinding.getCodeButton.setText(R.string.me_get_code);
        mBinding.getCodeButton.setClickable(clickable);
        mBinding.getCodeButton.setAlpha(clickable ? 1.0F : 0.3F);
    }

    private SmsCountdown mCountDownTask;
    private VerificationListener mVerificationListener;

    /**
     * Builds the countdown once, on the button with 60, and restarts that same instance on each
     * later call.
     */
    public void startCountDown() {
        if (mCountDownTask == null) {
            mCountDownTask = new SmsCountdown(mBinding.getCodeButton, 60);
        }
        mCountDownTask.start();
    }

    /**
     * Resets the countdown but keeps the instance, unlike detach, which discards it.
     */
    public void stopCountDown() {
        if (mCountDownTask != null) {
            mCountDownTask.reset();
        }
    }

    /**
     * Returns this so the call can be chained.
     */
    public MeGetCodeView setVerificationListener(VerificationListener verificationListener) {
        mVerificationListener = verificationListener;
        return this;
    }

    public MeGetCodeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setCode(CharSequence code) {
        mBinding.codeInput.setText(code);
    }

    /**
     * 获取验证码
     *
     * @param v View
     */
    public void requestCode(View v) { getCode(v); }

    /**
     * Order matters: with no network only a toast is shown; without mOnClickGetCodeListener
     * nothing happens; the verification listener can then veto before verify runs.
     */
    private void getCode(View v) {
        //check network
        if (!ActivityUtils.isNetworkAvailable(getContext())) {
            ToastUtils.show(res.ResourceUtils.getString(getContext(), R.string.account_security_cancellation_net_error));
            return;
        }

        if (mOnClickGetCodeListener != null) {
            if (mGeetest == null) {
                // Built with the enclosing Activity found by getActivity.
                mGeetest = new GetCodeInputView(getActivity());
            }
            boolean canNext = true;
            if (mVerificationListener != null) {
                canNext = mVerificationListener.canRequestCode();
            }
            if (canNext) {
                mGeetest.verify(mOnClickGetCodeListener);
            }
        }
    }

    public MeGetCodeView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MeView);
        mTextColor = array.getColorStateList(R.styleable.MeView_meTextColor);
        mTextColorHint = array.getColorStateList(R.styleable.MeView_meTextColorHint);
        // The text size defaults to 16 under the dark account theme and 18 otherwise; the hint and
        // button sizes default to 14.
        mTextSize = array.getInteger(
                R.styleable.MeView_meTextSize,
                AccountConfig.isDarkTheme() ? 16 : 18
        );
        mTextHint = ResourceUtils.getString(getResources(), array.getResourceId(R.styleable.MeView_meTextHint, -1));
        mTextSizeHint = array.getInteger(R.styleable.MeView_meTextSizeHint, 14);
        mGetCodeTextColor = array.getColorStateList(R.styleable.MeView_meGetCodeBtnTextColor);
        mGetCodeTextSize = array.getInteger(R.styleable.MeView_meGetCodeBtnTextSize, 14);
        mGetCodeBg = array.getDrawable(R.styleable.MeView_meGetCodeBtnBackground);
        mDarkMode = array.getBoolean(R.styleable.MeView_meIsBlackBg, false);

        // 0 means unset; initView turns on autosizing only when both bounds are set.
        mAutoSizeMaxTextSize = array.getInteger(R.styleable.MeView_meAutoSizeMaxTextSize, 0);
        mAutoSizeMinTextSize = array.getInteger(R.styleable.MeView_meAutoSizeMinTextSize,0);
        array.recycle();
        // Runs last because it reads every field set above.
        initView();
    }

    private int mAutoSizeMaxTextSize, mAutoSizeMinTextSize;
}
