/*
 * A FrameLayout that wraps one input field (etName), an optional country-code label
 * (tvCountryCode) and a clear icon (ivClear), all inflated from a data-bound layout. The
 * constructor reads the MeView styled attributes into fields, then initView applies them. initView
 * ends with setShowCode, which picks numeric or email-address input, and setDarkMode, which
 * supplies colours and icons the attributes left unset. While the view is attached, one
 * TextWatcher passes each edit to OnTextChangedListener and shows or hides the clear icon. Tapping
 * the label calls the registered listener, or else starts CountryChooseActivity.
 */
package com.dorratec.accountcoreui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dorratec.accountcoreui.R;
import com.dorratec.accountcoreui.country.CountryChooseActivity;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtils;

import binding.MeNameViewBinding;
import resources.StringResources;

public class MeNameView extends FrameLayout {

    private boolean mShowCode;
    private boolean mDarkMode;
    private boolean mEditable;
    private String mTextHint;
    /**
     * Hint size, kept apart from mTextSize so setNameHint can render the hint at a different size
     * than typed text.
     */
    private int mTextSizeHint;

    /**
     * Text size of the country-code label; setShowCode applies it and replaces the mTextSize set
     * in initView.
     */
    private int mNameCodeTextSize;
    private Drawable mBackground;
    private Drawable mDrawableRight;
    private int mTextSize;
    private ColorStateList mTextColorHint;
    private ColorStateList mTextColor;

    private TextWatcher mTextWatcher;
    private String mCountryCode;
    private MeNameViewBinding mBinding;
    private OnTextChangedListener mOnTextChangedListener;
    private View.OnClickListener mOnCountryCodeListener;
    private boolean mDeleteVisible;
    /**
     * Passed through DensityUtil.dp2px as the label's drawable padding, in show-code mode only.
     */
    private int mDrawablePadding;
    /**
     * Passed through DensityUtil.dp2px as the label's end padding, in show-code mode only.
     */
    private int mCodePaddingEnd;

    public MeNameView(@NonNull Context context) {
        this(context, null);
    }

    public MeNameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeNameView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each get call below supplies the default used when the attribute is absent, for example
        // text size 18 and hint size 14.
        TypedArray  ta = context.obtainStyledAttributes(attrs, R.styleable.MeView);
        mShowCode = ta.getBoolean(R.styleable.MeView_meNameShowCode, true);
        mNameCodeTextSize = ta.getInteger(R.styleable.MeView_meNameCodeTextSize, 14);
        mBackground = ta.getDrawable(R.styleable.MeView_meBackground);
        mTextSize = ta.getInteger(R.styleable.MeView_meTextSize, 18);
        mTextColor = ta.getColorStateList(R.styleable.MeView_meTextColor);
        mTextColorHint = ta.getColorStateList(R.styleable.MeView_meTextColorHint);
        mDrawableRight = ta.getDrawable(R.styleable.MeView_meDrawableRight);
        mTextHint = StringResources.getString(getResources(),ta.getResourceId(R.styleable.MeView_meTextHint, -1));
        mTextSizeHint = ta.getInteger(R.styleable.MeView_meTextSizeHint, 14);
        mEditable = ta.getBoolean(R.styleable.MeView_meEditable, true);
        mDarkMode = ta.getBoolean(R.styleable.MeView_meIsBlackBg, false);
        mDeleteVisible = ta.getBoolean(R.styleable.MeView_meDeleteVisible, true);
        mDrawablePadding = ta.getInteger(R.styleable.MeView_meDrawablePadding, 10);
        mCodePaddingEnd = ta.getInteger(R.styleable.MeView_meCodePaddingEnd, 20);
        // The TypedArray is recycled before initView, so initView reads only the fields copied out
        // of it.
        ta.recycle();
        initView();

    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        mBinding = DataBindingUtil.inflate(inflater, R.layout.me_name_view, this, true);
        mBinding.setClickHandler(new ClickHandler());
        mBinding.etName.setTextSize(mTextSize);
        mBinding.tvCountryCode.setTextSize(mTextSize);
        if (mBackground != null) {
            mBinding.getRoot().setBackground(mBackground);
        }
        if (mTextColor != null) {
            mBinding.etName.setTextColor(mTextColor);
            mBinding.tvCountryCode.setTextColor(mTextColor);
        }
        if (mTextColorHint != null) {
            mBinding.etName.setHintTextColor(mTextColorHint);
        }
        // When the attribute gives no hint, the layout's own hint is used, or "" if it has none,
        // so setNameHint always gets a non-null string.
        if (TextUtils.isEmpty(mTextHint)) {
            if (mBinding.etName.getHint() != null) {
                mTextHint = mBinding.etName.getHint().toString();
            } else {
                mTextHint = "";
            }
        }
        setNameHint(mTextHint);
        if (mDrawableRight != null) {
            mBinding.tvCountryCode.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, mDrawableRight, null);
        } else {
            // setDarkMode, called at the end of initView, replaces mDrawableRight with the expand
            // icon for the current mode and sets it on the label.
            mDrawableRight = ResourceUtils.getDrawable(getContext(), R.drawable.ic_zf_zhxt_expand);
        }

        // The code is stored without the plus sign, so the label starts as "+86".
        setCountryCode("86");
        if (!mEditable) {
            mBinding.ivClear.setVisibility(View.GONE);
        }
        mBinding.etName.setEnabled(mEditable);
        mBinding.tvCountryCode.setEnabled(mEditable);
        // setShowCode also replaces the hint set above with the phone or email string, and sets
        // the label size to mNameCodeTextSize.
        setShowCode(mShowCode);
        setDarkMode(mDarkMode);
    }

    public String getCountryCode() {
        // Returns null while the label is hidden (email mode), otherwise the stored code without
        // "+", for example "86".
        return View.GONE == mBinding.tvCountryCode.getVisibility() ? null : mCountryCode;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The watcher is built once and kept. onDetachedFromWindow removes it, so repeated attach
        // and detach cycles leave one registration.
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
                    // The clear icon shows only when all three hold, so with editable true,
                    // deleteVisible true and text "" it is GONE.
                    mBinding.ivClear.setVisibility(mEditable && mDeleteVisible && !TextUtils.isEmpty(s.toString()) ? View.VISIBLE : View.GONE);
                }
            };
        }

        mBinding.etName.addTextChangedListener(mTextWatcher);
    }

    @Override
    public void onDetachedFromWindow() {
        mBinding.etName.removeTextChangedListener(mTextWatcher);
        super.onDetachedFromWindow();
    }

    public void setCountryCode(String countryCode) {
        mCountryCode = countryCode;
        mBinding.tvCountryCode.setText("+" + mCountryCode);
    }

    public void setDarkMode(boolean darkMode) {
        this.mDarkMode = darkMode;
        // The fallback colours apply only when no meTextColor was given.
        if (null == mTextColor) {
            mBinding.tvCountryCode.setTextColor(getResources().getColor(darkMode ? R.color.com_color_white : R.color.com_color_black));
            mBinding.etName.setTextColor(getResources().getColor(darkMode ? R.color.com_color_white : R.color.com_color_black));
        }
        mDrawableRight = ResourceUtils.getDrawable(getContext(), darkMode ? R.drawable.ic_zf_zhxt_expand_white
                : R.drawable.ic_zf_zhxt_expand);
        mBinding.tvCountryCode.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, mDrawableRight, null);
        if (mTextColorHint == null) {
            mBinding.etName.setHintTextColor(getResources().getColor(darkMode ? R.color.com_color_white_30 : R.color.com_color_account_gray_light));
        }
        mBinding.ivClear.setImageResource(darkMode?R.drawable.icon_delete_bg:R.drawable.ic_zf_zhxt_delete);
    }

    public void setDeleteVisible(boolean deleteVisible) {
        this.mDeleteVisible = deleteVisible;
        // This shows the icon at once, whatever the text or editable state; the watcher applies
        // its full rule again on the next edit.
        mBinding.ivClear.setVisibility(deleteVisible?View.VISIBLE:View.GONE);
    }

    public String getName() {
        return mBinding.etName.getText().toString().trim();
    }

    public boolean isShowCode() {
        return mShowCode;
    }

    public void setName(CharSequence name) {
        mBinding.etName.setText(name);
    }

    public void setNameFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        this.mBinding.etName.setOnFocusChangeListener(onFocusChangeListener);
    }

    public void setEditable(boolean editable) {
        this.mEditable = editable;
        if (!editable) {
            mBinding.ivClear.setVisibility(View.GONE);
            // Disabling also removes the dropdown icon from the label; enabling puts back
            // mDrawableRight.
            mBinding.tvCountryCode.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        } else {
            // Like setDeleteVisible, this ignores whether the field holds text.
            mBinding.ivClear.setVisibility(mDeleteVisible ? View.VISIBLE : View.GONE);
            mBinding.tvCountryCode.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, mDrawableRight, null);
        }
        mBinding.etName.setEnabled(mEditable);
        mBinding.tvCountryCode.setEnabled(mEditable);
    }

    public void setNameHint(String hint) {
        mTextHint = hint;
        // With the defaults (hint 14, text 18) the sizes differ, so the hint is wrapped in an
        // AbsoluteSizeSpan in dip covering its whole length.
        if (mTextSizeHint != mTextSize) {
            SpannableString ss = new SpannableString(mTextHint);
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(mTextSizeHint, true);
            ss.setSpan(span, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBinding.etName.setHint(new SpannedString(ss));
        } else {
            mBinding.etName.setHint(hint);
        }
    }

    public void setNameInputType(int type) {
        mBinding.etName.setInputType(type);
    }

    public void setOnCountryChooseListener(View.OnClickListener listener) {
        mOnCountryCodeListener = listener;
    }

    public void setOnTextChangedListener(OnTextChangedListener listener) {
        mOnTextChangedListener = listener;
    }

    public void setShowCode(boolean showCode) {
        this.mShowCode = showCode;
        mBinding.tvCountryCode.setVisibility(showCode ? View.VISIBLE : View.GONE);
        mBinding.tvCountryCode.setTextSize(mNameCodeTextSize);
        if (mShowCode) {
            // Show-code mode uses the phone hint and TYPE_CLASS_NUMBER. Email mode leaves the
            // paddings set here unchanged.
            setNameHint(StringResources.getString(getResources(), R.string.me_input_phone));
            setNameInputType(InputType.TYPE_CLASS_NUMBER);
            mBinding.tvCountryCode.setCompoundDrawablePadding(DensityUtil.dp2px(mDrawablePadding));
            mBinding.tvCountryCode.setPadding(0, 0, DensityUtil.dp2px(mCodePaddingEnd), 0);
        } else {
            setNameHint(StringResources.getString(getResources(), R.string.me_input_email));
            setNameInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
    }

    /**
     * Set on the binding in initView; holds the click actions for the country label and the clear
     * icon.
     */
    public class ClickHandler {
        public void onCountryClick(View view) {
            if (mOnCountryCodeListener != null) {
                mOnCountryCodeListener.onClick(view);
            } else {
                // getContext() must be an Activity or the cast throws. The mode is passed as 1 for
                // dark and 0 for light.
                CountryChooseActivity.start((Activity) getContext(), mDarkMode ? 1 : 0);
            }
        }

        public void onClearClick(View view) {
            // Clearing runs the watcher while attached, which hides the icon and reports "" to the
            // listener.
            mBinding.etName.setText("");
        }
    }
}
