/*
 * Draws a fixed-length code entry as a row of equal cells laid over a hidden edit text that takes
 * the real input. After each edit, afterTextChanged copies the text one character per cell. When
 * the text reaches exactly mCodeLength characters, the OnInputEndListener receives the code. Cell
 * count, text size, colour and background come from XML attributes read in the constructor before
 * initChildViews builds the children. CodeEditText keeps the caret at the end and drops a tap that
 * comes within 500 ms of the previous one.
 */
package com.dorratec.accountcoreui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.dorratec.accountcoreui.R;
import com.dorratec.common.util.DensityUtil;

import res.ResourceUtils;

public class InputCodeView extends FrameLayout {

    public interface OnInputEndListener{
        /**
         * 输入完成回调
         * @param code 输入的内容
         */
        void onInputEnd(String code);
    }

    /**
     * Number of cells, from codeLength, 6 by default; it is read once, so the cell count is fixed
     * after construction.
     */
    public int mCodeLength;
    public int mCodeTextSize;
    /**
     * Text last copied from the edit text; null until the first edit or setCode.
     */
    public String mCode;
    public Drawable mCodeBackground;
    public ColorStateList mCodeTextColor;
    public CodeEditText mEditText;
    public OnInputEndListener mEndListener;

    public InputCodeView(@NonNull Context context) {
        this(context,null);
    }

    public InputCodeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public InputCodeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InputCodeView);
        mCodeBackground = typedArray.getDrawable(R.styleable.InputCodeView_codeBackground);
        // The value goes to TextView.setTextSize, so it is taken as sp; 32 when the attribute is
        // absent.
        mCodeTextSize = typedArray.getInteger(R.styleable.InputCodeView_codeSize,32);
        mCodeTextColor = typedArray.getColorStateList(R.styleable.InputCodeView_codeColor);
        mCodeLength = typedArray.getInteger(R.styleable.InputCodeView_codeLength,6);
        typedArray.recycle();

        // Runs after the attributes are read because every cell copies mCodeTextSize,
        // mCodeTextColor and mCodeBackground.
        initChildViews(context);
    }


    /**
     * 创建单个输入TextView
     * @param context Context
     * @param needMargin 是否需要末尾margin
     * @return TextView
     */
    public final TextView createCodeCell(Context context, boolean needMargin){
        TextView tv = new TextView(context);
        tv.setTextSize(mCodeTextSize);
        if (mCodeTextColor != null) {
            tv.setTextColor(mCodeTextColor);
        } else {
            tv.setTextColor(ResourceUtils.resolveColor(context, R.color.zyui_text_1));
        }
        if (mCodeBackground != null) {
            tv.setBackground(mCodeBackground);
        } else {
            tv.setBackground(ResourceUtils.resolveDrawable(context, R.drawable.input_get_code_bg));
        }

        // Zero width with weight 1 splits the row evenly, so all cells get the same width whatever
        // mCodeLength is.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        params.gravity = Gravity.CENTER;
        // Only the cells before the last get the 12dp end gap, so the row ends flush with the
        // view.
        if (needMargin) {
            params.setMarginEnd(DensityUtil.dp2px(12.0F));
        }
        tv.setGravity(Gravity.CENTER);
        tv.setLayoutParams(params);

        return tv;
    }

    public final void initChildViews(Context context) {
        mEditText = new CodeEditText(context);
        final LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Transparent text and hint, 1sp text and no cursor keep the field invisible while it
        // still takes focus and keystrokes; only the cells show the input.
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setBackground(null);
        mEditText.setMaxEms(mCodeLength);
        mEditText.setHintTextColor(Color.TRANSPARENT);
        mEditText.setTextSize(1);
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mEditText.setCursorVisible(false);
        mEditText.setLongClickable(false);
        mEditText.setLayoutParams(params);

        final LinearLayout cells = new LinearLayout(context);
        cells.setLayoutParams(params);

        for (int i = 0; i < mCodeLength; i++) {
            boolean needMargin = i != mCodeLength -1;
            TextView cell = createCodeCell(context, needMargin);
            cells.addView(cell);
        }

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the whole text on every edit, not just the change: with length 6 and text
                // "12", cells 0 and 1 show "1" and "2" and the other four are cleared.
                mCode = mEditText.getText().toString();
                int len = mCode.length();
                for (int i = 0; i < mCodeLength; i++) {
                    TextView child = (TextView) cells.getChildAt(i);
                    if (i < len) {
                        child.setText(String.valueOf(mCode.charAt(i)));
                    } else {
                        child.setText("");
                    }
                }
                // Fires only at exactly mCodeLength characters, so deleting the last character and
                // typing it again fires the listener again.
                if (mCodeLength == len) {
                    if (mEndListener != null) {
                        mEndListener.onInputEnd(mCode);
                    }
                }
            }
        });

        // The edit text is added first so the cells are drawn on top of it.
        addView(mEditText);
        addView(cells);
    }

    public String getCode() {
        return mCode;
    }

    /**
     * setText triggers afterTextChanged, which re-reads mCode from the field, refills the cells
     * and may fire the end listener.
     */
    public void setCode(String code) {
        mCode = code;
        mEditText.setText(code);
    }

    public void setOnInputEndListener(OnInputEndListener listener) {
        mEndListener = listener;
    }

    public void setDarkMode(boolean blackMode) {

    }

    public class CodeEditText extends AppCompatEditText {
        public CodeEditText(Context context) {
            super(context);
        }

        public CodeEditText(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public CodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Consumes an ACTION_DOWN that arrives less than 500 ms after the previous one; the
            // time is updated even then, so downs at 0, 400 and 800 ms are all dropped after the
            // first.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                long currentTime = System.currentTimeMillis();
                if (currentTime - mLastTouchTime < 500) {
                    mLastTouchTime = currentTime;
                    return true;
                }
                mLastTouchTime = currentTime;
            }
            return super.onTouchEvent(event);
        }

        public long mLastTouchTime = 0;

        @Override
        public void onSelectionChanged(int selStart, int selEnd) {
            super.onSelectionChanged(selStart, selEnd);
            // Moves the caret to the end after any selection change, so typing and deleting always
            // act on the last character and the cells fill left to right.
            setSelection(getText().length());
        }
    }

}
