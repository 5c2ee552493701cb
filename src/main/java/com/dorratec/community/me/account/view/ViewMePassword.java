/*
 * Compound password row that inflates widget_me_password with an EditText, a visibility icon and a
 * delete button. The constructor reads the ViewMe styled attributes before initViews applies them
 * to the children, and setClickListeners needs the views that initViews assigned. Clicking the
 * icon flips passwordVisible, and applyPasswordVisibility switches the input type and the icon to
 * match. While attached, one TextWatcher passes each edit to an optional TextChangeListener and
 * shows the delete button only for non-empty text.
 */
package com.dorratec.community.me.account.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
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
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.accountcoreui.widget.TextChangeListener;
import com.dorratec.community.R;

/**
 * Password input with a show/hide toggle and a delete button.
 */
public class ViewMePassword extends FrameLayout {
    public Drawable background;
    public ColorStateList textColor;
    public ColorStateList hintTextColor;
    public String hint;
    /**
     * Hint size in dp from meTextSizeHint, default 16; zero or below leaves the hint without a
     * size span.
     */
    public int hintSize;
    public EditText passwordEdit;
    public ImageView seePasswordIcon;
    /**
     * Starts false, so the first icon click sets it true and switches to the visible-password
     * type, whatever input type the layout declared.
     */
    public boolean passwordVisible = false;
    public ImageButton deleteButton;
    public TextChangeListener textChangedListener;
    /**
     * Created on the first attach and reused, so the same instance can be removed on detach.
     */
    public TextWatcher textWatcher;

    public ViewMePassword(@NonNull Context context) {
        this(context, null);
    }

    public ViewMePassword(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public ViewMePassword(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ViewMe);
        background = ta.getDrawable(R.styleable.ViewMe_meBackground);
        textColor = ta.getColorStateList(R.styleable.ViewMe_meTextColor);
        hintTextColor = ta.getColorStateList(R.styleable.ViewMe_meTextColorHint);
        hint = ta.getString(R.styleable.ViewMe_meTextHint2);
        hintSize = ta.getInteger(R.styleable.ViewMe_meTextSizeHint, 16);
        ta.recycle();
        initViews();
        setClickListeners();

    }

    /**
     * Trimmed, so spaces at either end of the field are not part of the returned value.
     */
    public String getPassword() {
        return passwordEdit.getText().toString().trim();
    }


    public final void setClickListeners() {
        seePasswordIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag is flipped before it is applied, so the flag, the input type and the
                // icon stay in step.
                passwordVisible = !passwordVisible;
                applyPasswordVisibility(passwordVisible, passwordEdit, seePasswordIcon);
            }
        });

        // Clearing the text runs the watcher, which hides the delete button while the view is
        // attached.
        deleteButton.setOnClickListener(v -> passwordEdit.setText(""));
    }


    public final void initViews() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.widget_me_password, this, true);
        View containerView = root.findViewById(R.id.container);
        passwordEdit = root.findViewById(R.id.me_password_et);
        seePasswordIcon = root.findViewById(R.id.me_seepassword_iv);
        deleteButton = root.findViewById(R.id.me_ib_delete_pass);

        if (background != null) {
            containerView.setBackground(background);
        }

        if (textColor != null) {
            passwordEdit.setTextColor(textColor);
        }

        if (hintTextColor != null) {
            passwordEdit.setHintTextColor(hintTextColor);
        }

        // Falls back to the layout's own hint when no meTextHint2 attribute was given, so the size
        // span below still applies to it.
        if (TextUtils.isEmpty(hint) && passwordEdit.getHint() != null) {
            hint = passwordEdit.getHint().toString();
        }

        // With hintSize 16, a 16 dp span (dip flag true) covers the whole hint from 0 to its
        // length.
        if (hintSize > 0) {
            SpannableString spannableString = new SpannableString(this.hint);
            AbsoluteSizeSpan spanSizeValue = new AbsoluteSizeSpan(hintSize, true);
            spannableString.setSpan(spanSizeValue, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            passwordEdit.setHint(new SpannedString(spannableString));
        } else {
            passwordEdit.setHint(this.hint);
        }

    }


    /**
     * Works on the EditText and ImageView passed in, not on the fields. True selects the
     * visible-password variation and the selected icon; false selects the masked variation and the
     * normal icon.
     */
    public final void applyPasswordVisibility(boolean isPassShow, EditText mEtPassword, ImageView mIvLock) {
        if (isPassShow) {
            mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            mIvLock.setImageResource(R.drawable.ic_login_see_selected);
        } else {
            mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mIvLock.setImageResource(R.drawable.ic_login_see_normal);
        }
        // Requests a redraw so the change in masking shows.
        mEtPassword.postInvalidate();
        // Moves the cursor to the end of the text after the type switch; skipped when the Editable
        // is null.
        Editable pwdText = mEtPassword.getText();
        if (pwdText != null) {
            Selection.setSelection(pwdText, pwdText.length());
        }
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
                    if (textChangedListener != null) {
                        textChangedListener.onTextChanged(s.toString());
                    }
                    deleteButton.setVisibility(TextUtils.isEmpty(s.toString()) ? GONE : VISIBLE);

                }
            };
        }
        // Added on each attach and removed in onDetachedFromWindow, so attaching again does not
        // stack copies of the watcher.
        passwordEdit.addTextChangedListener(textWatcher);
    }

    @Override
    public void onDetachedFromWindow() {
        passwordEdit.removeTextChangedListener(textWatcher);
        super.onDetachedFromWindow();
    }

    public void setOnTextChangedListener(TextChangeListener textChangedListener) {
        this.textChangedListener = textChangedListener;
    }

    /**
     * While attached, setting the text runs the watcher, so the delete button and the listener
     * update as well.
     */
    public void setPassword(CharSequence pass) {
        passwordEdit.setText(pass);
    }
}
