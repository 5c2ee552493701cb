/*
 * Compound input row that inflates widget_me_name and wires a country-code button, a name EditText
 * and a delete button. The constructor reads the ViewMe styled attributes into the public fields,
 * then initViews applies them to the inflated children, so setClickListeners can only run after
 * initViews has assigned the views. While attached, one TextWatcher shows or hides the
 * country-code and delete buttons on each edit and passes the text to an optional
 * TextChangeListener. The button keeps the code twice: with a '+' as its text and bare as its tag.
 * getCountryCode reads the text, and the chooser click reads the tag.
 */
package com.dorratec.community.me.account.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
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
import android.widget.ImageButton;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.accountcoreui.country.CountryChooseActivity;
import com.dorratec.accountcoreui.country.CountryInfo;
import com.dorratec.accountcoreui.widget.TextChangeListener;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;

import app.muxer.TimeLapseParams;

/**
 * description ： title : country_code | name_text |  delete
 */
public class ViewMeName extends FrameLayout {

    /**
     * Styled attribute values read in the constructor; null means the attribute was absent, and
     * initViews then leaves the child's own value in place.
     */
    public Drawable background;
    public ColorStateList textColor;
    public ColorStateList hintTextColor;
    public Drawable rightDrawable;
    public String hint;
    /**
     * Hint size in dp from meTextSizeHint, default 16; zero or below makes setNameHint set a plain
     * hint with no size span.
     */
    public int hintSize;
    public EditText nameEdit;
    public Button countryCodeButton;//+86
    public boolean editable = true;
    public ImageButton deleteButton;
    /**
     * Changed only by onCountryResult, and passed to openCountryChooser when the button is
     * clicked.
     */
    public String countryName = "CN"; //中国
    // While true, the country code button is shown or hidden according to the typed text
    public boolean showCountryCode = true;

    /**
     * Optional callback given the full text after every edit; while null, no one is notified.
     */
    public TextChangeListener textChangedListener;
    /**
     * Created on the first attach and reused, so the same instance can be removed on detach.
     */
    public TextWatcher textWatcher;

    public ViewMeName(@NonNull Context context) {
        this(context, null);
    }

    public ViewMeName(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public ViewMeName(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attributes must be read before initViews, which applies them; recycle returns the
        // TypedArray to its pool.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ViewMe);
        background = ta.getDrawable(R.styleable.ViewMe_meBackground);
        textColor = ta.getColorStateList(R.styleable.ViewMe_meTextColor);
        hintTextColor = ta.getColorStateList(R.styleable.ViewMe_meTextColorHint);
        rightDrawable = ta.getDrawable(R.styleable.ViewMe_meDrawableRight);
        hint = ta.getString(R.styleable.ViewMe_meTextHint2);
        hintSize = ta.getInteger(R.styleable.ViewMe_meTextSizeHint, 16);
        ta.recycle();
        initViews();
        setClickListeners();

    }

    /**
     * Casts the context to Activity, which the click listener checks first; the arguments are not
     * used, and the chooser is started with the me_area string as its title.
     */
    public void openCountryChooser(String countryCode, String country) {
        String title = ResourceUtil.getString(getContext(), R.string.me_area);
        CountryChooseActivity.startWithTitle((Activity) getContext(), 0, title);
    }

    /**
     * Returns an empty string while the button is not visible; otherwise the trimmed text with
     * every '+' removed, so '+86' gives '86'.
     */
    public String getCountryCode() {
        if (countryCodeButton.getVisibility() != VISIBLE) {
            return "";
        }
        String countryCode = countryCodeButton.getText().toString().trim();
        return countryCode.replace("+", "");
    }



    public String getName() {
        return nameEdit.getText().toString().trim();
    }

    public final void setClickListeners() {
        countryCodeButton.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                // Reads the bare code from the tag that initViews, setCountryCode or
                // onCountryResult last set.
                openCountryChooser(countryCodeButton.getTag().toString(), countryName);
            }
        });


        // Clearing the text runs the watcher, which hides the delete button again while the view
        // is attached.
        deleteButton.setOnClickListener(v -> nameEdit.setText(""));
    }


    public final void initViews() {
        // attachToRoot is true, so the inflated layout becomes a child of this view and root is
        // this view.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.widget_me_name, this, true);
        View containerView = root.findViewById(R.id.container);
        nameEdit = root.findViewById(R.id.me_name_et);
        countryCodeButton = root.findViewById(R.id.me_country_btn);
        deleteButton = root.findViewById(R.id.me_ib_delete_name);

        if (background != null) {
            containerView.setBackground(background);
        }

        if (textColor != null) {
            nameEdit.setTextColor(textColor);
            countryCodeButton.setTextColor(textColor);

        }

        // Falls back to the layout's own hint when no meTextHint2 attribute was given, so
        // setNameHint can still apply the size span to it.
        if (TextUtils.isEmpty(hint) && nameEdit.getHint() != null) {
            hint = nameEdit.getHint().toString();
        }

        if (hintTextColor != null) {
            nameEdit.setHintTextColor(hintTextColor);
        }


        setNameHint(hint);

        if (rightDrawable != null) {
            countryCodeButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                    rightDrawable, null);
        }

        // Default code: the text carries the '+', and the tag holds only the digits that the
        // chooser click reads.
        countryCodeButton.setText("+86");
        countryCodeButton.setTag("86");

    }

    @Deprecated
    public String onCountryResult(int requestCode, int resultCode, Intent data) {
        // Returns the current tag unchanged unless the request code is 100, the result code is 200
        // and the parsed info has both a country and a code; only then are countryName, the text
        // and the tag updated.
        String tag = (String) countryCodeButton.getTag();
        if (resultCode != 200 || requestCode != 100) {
            return tag;
        }

        CountryInfo countryInfo = CountryChooseActivity.parseResult(requestCode, resultCode, data);
        if (countryInfo == null) {
            return tag;
        }

        String countryCode = countryInfo.getCountryCode();
        String country = countryInfo.getCountry();

        if (!TextUtils.isEmpty(country) && !TextUtils.isEmpty(countryCode)) {
            countryName = country;
            countryCodeButton.setText("+" + countryCode);
            countryCodeButton.setTag(countryCode);
            return countryCode;
        }
        return tag;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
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
                    // When showCountryCode is false, the button keeps whatever visibility
                    // setShowCountryCode gave it.
                    if (showCountryCode) {
                        // Empty text, or text that TimeLapseParams.isPhoneNumber accepts, keeps
                        // the button visible; any other text hides it, and getCountryCode then
                        // returns an empty string.
                        if (TextUtils.isEmpty(s.toString())
                                || TimeLapseParams.isPhoneNumber(s.toString())) {
                            countryCodeButton.setVisibility(View.VISIBLE);
                        } else {
                            countryCodeButton.setVisibility(View.GONE);
                        }
                    }

                    if (textChangedListener != null) {
                        textChangedListener.onTextChanged(s.toString());
                    }

                    // Runs whatever showCountryCode is, so the delete button follows whether the
                    // text is empty.
                    deleteButton.setVisibility(TextUtils.isEmpty(s.toString()) ? GONE : VISIBLE);
                }
            };
        }
        // Added on each attach and removed in onDetachedFromWindow, so attaching again does not
        // stack copies of the watcher.
        nameEdit.addTextChangedListener(textWatcher);
    }

    @Override
    public void onDetachedFromWindow() {
        nameEdit.removeTextChangedListener(textWatcher);
        super.onDetachedFromWindow();
    }

    /**
     * Pass the code without '+', for example '1' shows '+1'; countryName and visibility are left
     * unchanged.
     */
    public void setCountryCode(String countryCode) {
        countryCodeButton.setText("+" + countryCode);
        countryCodeButton.setTag(countryCode);
    }

    /**
     * Disabling hides the delete button, but enabling does not show it again; the next text change
     * brings it back for non-empty text.
     */
    public void setEditable(boolean isEditable) {
        editable = isEditable;
        if (!editable) {
            deleteButton.setVisibility(View.GONE);
        }
        nameEdit.setEnabled(editable);
        countryCodeButton.setEnabled(editable);
    }

    public void setName(CharSequence name) {
        nameEdit.setText(name);
    }

    public void setNameHint(CharSequence hint) {
        // The hint must be non-null, since toString is called on it. With hintSize 16, the whole
        // hint gets a 16 dp AbsoluteSizeSpan, and the typed text keeps its own size.
        this.hint = hint.toString();
        if (hintSize > 0) {
            SpannableString spannableString = new SpannableString(this.hint);
            AbsoluteSizeSpan spanSizeValue = new AbsoluteSizeSpan(hintSize, true);
            spannableString.setSpan(spanSizeValue, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            nameEdit.setHint(new SpannedString(spannableString));
        } else {
            nameEdit.setHint(this.hint);
        }

    }

    public void setNameInputType(int type) {
        nameEdit.setInputType(type);
    }

    public void setOnTextChangedListener(TextChangeListener textChangedListener) {
        this.textChangedListener = textChangedListener;
    }

    /**
     * Also decides whether the watcher toggles the button as the text changes.
     */
    public void setShowCountryCode(boolean showCountryCode) {
        this.showCountryCode = showCountryCode;
        this.countryCodeButton.setVisibility(showCountryCode ? VISIBLE : GONE);
    }
}
