package com.dorratec.playcommon.widget.view;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A badge (an unread mark or count) drawn over a corner of another view. The setters return the
 * badge so that they can be chained.
 */
public interface BadgeView {

    /** 0 hides the badge, a negative number shows a dot without a number. */
    BadgeView setBadgeNumber(int number);

    int getBadgeNumber();

    /** null hides the badge, an empty or blank text shows a dot. */
    BadgeView setBadgeText(String text);

    String getBadgeText();

    /** true shows the number as it is; false shows "99+" above 99. */
    BadgeView setExactMode(boolean exact);

    BadgeView setShowShadow(boolean showShadow);

    BadgeView setBadgeBackgroundColor(int color);

    BadgeView setBadgeBackground(Drawable drawable);

    BadgeView setBadgeTextColor(int color);

    BadgeView setTextColor(int color);

    BadgeView setBadgeTextSize(float size, boolean isDpValue);

    BadgeView setTextSize(float size, boolean isDpValue);

    BadgeView setBadgeGravity(int gravity);

    BadgeView setGravity(int gravity);

    BadgeView setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    BadgeView bindTarget(View target);

    View getTargetView();

    void hide();
}
