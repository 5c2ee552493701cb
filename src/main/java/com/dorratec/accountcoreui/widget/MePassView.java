/*
 * A FrameLayout with one password field (etPass) and a toggle (toggleSee) that switches the field
 * between masked and visible input. The constructor copies the MeView styled attributes into
 * fields, then initView inflates the data-bound layout. initView sets the toggle icon, text size,
 * colours and hint, wires the toggle to showOrHidePass, starts masked and applies the dark-mode
 * colour fallbacks. While attached, a TextWatcher forwards each edit to OnTextChangedListener and
 * shows the toggle only when the field holds text.
 */
package com.dorratec.accountcoreui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.dorratec.accountcore.AccountConfig;
import com.dorratec.accountcoreui.R;

import binding.MePassViewBinding;
import resources.StringResources;

public class MePassView extends FrameLayout {

    private Drawable mSeeDrawable;
    private Drawable mBackground;
    private ColorStateList mTextColor;
    private ColorStateList mTextColorHint;
    private String mTextHint;
    /**
     * Hint size; setEditTextHint uses it when it differs from mTextSize.
     */
    private int mTextSizeHint;
    private int mTextSize;
    private TextWatcher mTextWatcher;
    private MePassViewBinding mBinding;
    private OnTextChangedListener mOnTextChangedListener;
    private boolean mDarkMode;

    public MePassView(@NonNull Context context) {
        this(context, null);
    }

    public MePassView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MePassView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MeView);
        mTextSize = ta.getInteger(R.styleable.MeView_meTextSize,18);
        mBackground = ta.getDrawable(R.styleable.MeView_meBackground);
        mTextColor = ta.getColorStateList(R.styleable.MeView_meTextColor);
        mTextColorHint = ta.getColorStateList(R.styleable.MeView_meTextColorHint);
        // If the result is empty, initView may fall back to the hint defined in the layout.
        mTextHint = StringResources.getString(getResources(),ta.getResourceId(R.styleable.MeView_meTextHint, -1));
        mTextSizeHint = ta.getInteger(R.styleable.MeView_meTextSizeHint,14);
        mSeeDrawable = ta.getDrawable(R.styleable.MeView_meSeeDrawable);
        mDarkMode = ta.getBoolean(R.styleable.MeView_meIsBlackBg, false);
        ta.recycle();
        initView();
    }

    public String getPass() {
        return mBinding.etPass.getText().toString().trim();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        mBinding = DataBindingUtil.inflate(inflater, R.layout.me_pass_view, this, true);
        // meSeeDrawable overrides the toggle icon. Otherwise the selector is picked by
        // AccountConfig.isDarkMode(), not by meIsBlackBg.
        if (mSeeDrawable != null) {
            mBinding.toggleSee.setCompoundDrawablesRelativeWithIntrinsicBounds(mSeeDrawable,null,null,null);
        } else {
            Drawable  drawable =  ResourcesCompat.getDrawable(getResources(),AccountConfig.isDarkMode()? R.drawable.selector_account_see_btn_dark:R.drawable.selector_account_see_btn, null);
            mBinding.toggleSee.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable,null,null,null);
        }

        mBinding.etPass.setTextSize(mTextSize);
        if (mBackground != null) {
            mBinding.getRoot().setBackground(mBackground);
        }
        if (mTextColor != null) {
            mBinding.etPass.setTextColor(mTextColor);
        }
        if (mTextColorHint != null) {
            mBinding.etPass.setHintTextColor(mTextColorHint);
        }
        // Falls back to the layout's hint only when the attribute gave none and the layout defines
        // one.
        if (TextUtils.isEmpty(mTextHint) && mBinding.etPass.getHint() != null) {
            if (mBinding.etPass.getHint() != null) {
                mTextHint = mBinding.etPass.getHint().toString();
            } else {
                mTextHint = "";
            }
        }

        setEditTextHint();
        // The listener is wired before setChecked(false), so later toggles switch the input type.
        mBinding.toggleSee.setOnCheckedChangeListener((buttonView, isChecked) -> showOrHidePass(isChecked,mBinding.etPass));
        mBinding.toggleSee.setChecked(false);
        // setChecked(false) fires the listener only if the state changes, so masking is applied
        // here directly.
        showOrHidePass(false,mBinding.etPass);
        // Called last so the colour fallbacks see the final mTextColor and mTextColorHint.
        setDarkMode(mDarkMode);
    }

    private void setEditTextHint() {
        // An empty hint or equal sizes get a plain hint. With the defaults (14 and 18) a non-empty
        // hint is spanned to 14 dip.
        if (TextUtils.isEmpty(mTextHint) || mTextSizeHint == mTextSize) {
            mBinding.etPass.setHint(mTextHint);
            return;
        }
        SpannableString ss = new SpannableString(mTextHint);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(mTextSizeHint,true);
        ss.setSpan(span, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.etPass.setHint(new SpannedString(ss));
    }

    private void showOrHidePass(boolean isPassShow, EditText mEtPassword) {
        //输入框显示密码
        if (isPassShow) {
            //显示密码
            mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            //隐藏密码
            mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // setInputType gives password variations a monospace typeface; setting DEFAULT keeps the
        // font the same in both states.
        mEtPassword.setTypeface(Typeface.DEFAULT);
        mEtPassword.postInvalidate();
        // 切换后将EditText光标置于末尾
        Editable edit = mEtPassword.getText();
        // The cursor is moved to the end because changing the input type can move the selection.
        if (null != edit) {
            Selection.setSelection(edit, edit.length());
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Built once and removed in onDetachedFromWindow, so attach and detach cycles leave one
        // registration.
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
                    // The toggle hides when the field is empty. Until the first edit, its
                    // visibility is whatever the layout sets.
                    mBinding.toggleSee.setVisibility(s.length() > 0?View.VISIBLE:View.GONE);
                }
            };
        }
        mBinding.etPass.addTextChangedListener(mTextWatcher);
    }

    @Override
    public void onDetachedFromWindow() {
        mBinding.etPass.removeTextChangedListener(mTextWatcher);
        super.onDetachedFromWindow();
    }

    /**
     * Changes only the fallback colours; the toggle icon chosen in initView stays as it is.
     */
    public void setDarkMode(boolean darkMode) {
        this.mDarkMode = darkMode;
        if (mTextColor == null) {
            mBinding.etPass.setTextColor(getResources().getColor(darkMode ? R.color.com_color_white : R.color.com_color_black));
        }
        if (mTextColorHint == null) {
            mBinding.etPass.setHintTextColor(getResources().getColor(darkMode ? R.color.com_color_white_30 : R.color.com_color_account_gray_light));
        }
    }

    public void setOnTextChangedListener(OnTextChangedListener listener) {
        mOnTextChangedListener = listener;
    }

    public void setPass(CharSequence pass) {
        // While attached, this runs the watcher like any edit, so the listener and toggle
        // visibility follow.
        mBinding.etPass.setText(pass);
    }

    public void setTextHint(String hint) {
        this.mTextHint = hint;
        // Reapplies the span logic, so the new hint also gets mTextSizeHint.
        setEditTextHint();
    }

    public void setPassFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        this.mBinding.etPass.setOnFocusChangeListener(onFocusChangeListener);
    }
}
