/*
 * Draws a badge over a corner of a bound target: a dot when the text is blank, a pill-shaped label
 * otherwise, and nothing when the text is null. The content setters keep badgeNumber and badgeText
 * in step, and every setter only stores its value and calls invalidate, so onDraw works out size
 * and place on each frame. bindTarget swaps the target for a FrameLayout holding the target and
 * this view. While that frame is its parent, onMeasure copies the target's measured size, so the
 * badge canvas covers the target exactly.
 */
package com.dorratec.playcommon.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * Draws a badge (a red dot, or a rounded label with a number or text) over a corner of the view it
 * is bound to. bindTarget puts the target and the badge together in a frame that takes the
 * target's place in its parent. The badge is placed by gravity and an offset from that corner.
 */
public class QBadgeView extends View implements BadgeView {

    /** Whether the badge is drawn with a shadow. */
    public boolean showShadow = true;

    /**
     * The last number set; -1 while custom text is shown and 0 while the badge is hidden.
     */
    private int badgeNumber;
    /**
     * Null hides the badge, empty or blank draws a dot, and any other text draws a label.
     */
    private String badgeText;
    /**
     * When true, numbers above 99 are shown in full instead of as "99+".
     */
    private boolean exactMode;
    private int backgroundColor = 0xFFE84E40;
    private Drawable backgroundDrawable;
    private int textColor = Color.WHITE;
    private float textSize;
    private int gravity = Gravity.END | Gravity.TOP;
    private float offsetX;
    private float offsetY;
    /** Space left and right of the text; below 0, four tenths of the text size. */
    private float padding = -1;
    private View target;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();

    public QBadgeView(Context context) {
        this(context, null);
    }

    public QBadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes are given in dp and converted to pixels once here.
        textSize = toPx(11, true);
        offsetX = toPx(1, true);
        offsetY = toPx(1, true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * With isDp false the value is taken as pixels and returned unchanged.
     */
    private float toPx(float value, boolean isDp) {
        return isDp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()) : value;
    }

    // ---- content ----

    @Override
    public BadgeView setBadgeNumber(int number) {
        this.badgeNumber = number;
        // Negative numbers become a dot, zero hides the badge, and 150 shows "99+" unless exact
        // mode is on.
        if (number < 0) {
            badgeText = "";
        } else if (number == 0) {
            badgeText = null;
        } else {
            badgeText = !exactMode && number > 99 ? "99+" : String.valueOf(number);
        }
        invalidate();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return badgeNumber;
    }

    @Override
    public BadgeView setBadgeText(String text) {
        this.badgeText = text;
        // -1 marks text content, so setExactMode will not overwrite it with a number; null text
        // maps to 0, the hidden state.
        this.badgeNumber = text == null ? 0 : -1;
        invalidate();
        return this;
    }

    @Override
    public String getBadgeText() {
        return badgeText;
    }

    @Override
    public BadgeView setExactMode(boolean exact) {
        this.exactMode = exact;
        // The display text is rebuilt only while a positive number is shown; dots, hidden badges
        // and custom text keep their text.
        if (badgeNumber > 0) {
            setBadgeNumber(badgeNumber);
        }
        return this;
    }

    @Override
    public void hide() {
        // A hidden badge is just null text, so a later setBadgeNumber or setBadgeText shows it
        // again.
        setBadgeText(null);
    }

    // ---- looks ----

    @Override
    public BadgeView setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
        invalidate();
        return this;
    }

    @Override
    public BadgeView setBadgeBackgroundColor(int color) {
        this.backgroundColor = color;
        // Dropping the drawable lets the new colour take effect, because onDraw prefers the
        // drawable.
        this.backgroundDrawable = null;
        invalidate();
        return this;
    }

    @Override
    public BadgeView setBadgeBackground(Drawable drawable) {
        this.backgroundDrawable = drawable;
        invalidate();
        return this;
    }

    @Override
    public BadgeView setBadgeTextColor(int color) {
        this.textColor = color;
        invalidate();
        return this;
    }

    @Override
    public BadgeView setTextColor(int color) {
        return setBadgeTextColor(color);
    }

    @Override
    public BadgeView setBadgeTextSize(float size, boolean isDpValue) {
        this.textSize = toPx(size, isDpValue);
        invalidate();
        return this;
    }

    @Override
    public BadgeView setTextSize(float size, boolean isDpValue) {
        return setBadgeTextSize(size, isDpValue);
    }

    @Override
    public BadgeView setBadgeGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public BadgeView setGravity(int gravity) {
        return setBadgeGravity(gravity);
    }

    /** The space left and right of the badge's text (dp when isDpValue). */
    public BadgeView setBadgePadding(float padding, boolean isDpValue) {
        this.padding = toPx(padding, isDpValue);
        invalidate();
        return this;
    }

    @Override
    public BadgeView setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = toPx(offsetX, isDpValue);
        this.offsetY = toPx(offsetY, isDpValue);
        invalidate();
        return this;
    }

    // ---- target ----

    /**
     * Puts the target and this badge in one frame in the target's place. Binding again to the
     * same target keeps the frame; a badge bound elsewhere leaves its old frame first.
     */
    @Override
    public BadgeView bindTarget(View target) {
        if (target == null) {
            return this;
        }
        // Once bound, the badge and the target share the wrapping frame as their parent, so this
        // detects a binding that is still in place.
        if (this.target == target && getParent() == target.getParent()) {
            return this;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        this.target = target;
        // A target with no parent is only recorded; no frame is made and the badge is not
        // attached.
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            // The slot index and the layout params are read before the target is removed, so the
            // frame takes its exact place and size rules.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout frame = new FrameLayout(getContext());
            // Only a RelativeLayout needs the target's id on the frame, for its siblings' rules.
            if (parent instanceof RelativeLayout) {
                frame.setId(target.getId());
            }
            frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Added after the target, the badge is drawn on top of it.
            frame.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(frame, index, params);
        }
        return this;
    }

    /** In the frame that bindTarget makes, the badge takes the target's size and never grows the frame. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is copied only while the badge sits in the same frame as its target; otherwise
        // normal measuring applies.
        if (target != null && target.getParent() == getParent()) {
            setMeasuredDimension(target.getMeasuredWidth(), target.getMeasuredHeight());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public View getTargetView() {
        return target;
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeText == null) {
            return;
        }
        boolean dot = TextUtils.isEmpty(badgeText.trim());
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        // With 22px text, a dot is 15.4px high and wide, and a label is 30.8px high with 8.8px
        // default padding on each side. Its width is never less than its height, so short labels
        // stay round.
        float height = dot ? textSize * 0.7f : textSize * 1.4f;
        float sidePadding = padding >= 0 ? padding : textSize * 0.4f;
        float width = dot ? height : Math.max(height, textPaint.measureText(badgeText) + sidePadding * 2);

        // Horizontal gravity is resolved against the layout direction, so END means right in
        // left-to-right layouts and left in right-to-left ones. Anything that resolves to neither
        // LEFT nor CENTER_HORIZONTAL falls to the right edge.
        int absolute = Gravity.getAbsoluteGravity(gravity, getLayoutDirection());
        float left;
        switch (absolute & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                left = offsetX;
                break;
            case Gravity.CENTER_HORIZONTAL:
                left = (getWidth() - width) / 2f + offsetX;
                break;
            default:
                // For example, a 100px view, a 30.8px badge and a 2px offset give left = 67.2.
                left = getWidth() - width - offsetX;
                break;
        }
        float top;
        // Vertical gravity needs no direction; with none set, the badge sits offsetY below the
        // top.
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.BOTTOM:
                top = getHeight() - height - offsetY;
                break;
            case Gravity.CENTER_VERTICAL:
                top = (getHeight() - height) / 2f + offsetY;
                break;
            default:
                top = offsetY;
                break;
        }
        badgeRect.set(left, top, left + width, top + height);

        if (backgroundDrawable != null) {
            Rect bounds = new Rect();
            badgeRect.round(bounds);
            backgroundDrawable.setBounds(bounds);
            backgroundDrawable.draw(canvas);
        } else {
            backgroundPaint.setColor(backgroundColor);
            if (showShadow) {
                // The shadow's blur and drop scale with the badge height, so they look the same at
                // any text size.
                backgroundPaint.setShadowLayer(height / 8f, 0, height / 16f, 0x33000000);
            } else {
                backgroundPaint.clearShadowLayer();
            }
            // A corner radius of half the height gives a pill, and a perfect circle for a dot,
            // where width equals height.
            canvas.drawRoundRect(badgeRect, height / 2f, height / 2f, backgroundPaint);
        }
        if (!dot) {
            // Shifting by half the ascent plus descent centres the glyphs vertically in the
            // rectangle.
            float baseline = badgeRect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(badgeText, badgeRect.centerX(), baseline, textPaint);
        }
    }
}
