/*
 * Container for ExtendedBuilder, a Notification.Builder whose overridden setters all return
 * ExtendedBuilder, so a chain of calls keeps access to the added methods. Alongside the platform
 * state it keeps its own fields: small icon resource, level and Icon, accent color, badge count,
 * cache key and cache tag, each readable through a getter. Only the small icon values are both
 * recorded and passed to the base builder; the other four are held in this object alone.
 * NotificationPoster stores one of these builders and hands it to the dispatcher.
 */
package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Person;
import android.content.Context;
import android.content.LocusId;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;

/**
 * Holds no state of its own; only the nested builder does anything.
 */
public class NotificationHelper {

    /**
     * Because setSmallIcon is overridden, the icon fields stay current even when it is called
     * through a plain Notification.Builder reference, by dynamic dispatch.
     */
    public static class ExtendedBuilder extends Notification.Builder {
        /**
         * Last drawable resource passed to a resource overload of setSmallIcon, 0 until one is
         * called.
         */
        public int smallIconRes;
        /**
         * Set only by the two-argument resource overload; the one-argument overload leaves the
         * previous level in place.
         */
        public int smallIconLevel;
        /**
         * Set only by setSmallIcon(Icon); the resource overloads don't clear it, and it doesn't
         * clear them, so after setSmallIcon(res, 2) and then setSmallIcon(icon), getSmallIconRes
         * still returns res and getSmallIconLevel returns 2.
         */
        public Icon smallIconObject;
        /**
         * Kept apart from the platform color: setAccentColor doesn't call setColor, and setColor
         * doesn't update this field.
         */
        public int accentColor;
        /**
         * Stored here only; setNumber sets the platform count separately and leaves this field at
         * its last value.
         */
        public int badgeCount;
        /**
         * Key and tag are held only for reading back through the getters; nothing in this builder
         * uses them.
         */
        public String cacheKey;
        public String cacheTag;

        /**
         * Each added setter returns this, so it chains like the overridden ones.
         */
        public ExtendedBuilder setCacheKey(String cacheKey) {
            this.cacheKey = cacheKey;
            return this;
        }

        public ExtendedBuilder setCacheTag(String cacheTag) {
            this.cacheTag = cacheTag;
            return this;
        }

        public ExtendedBuilder setBadgeCount(int badgeCount) {
            this.badgeCount = badgeCount;
            return this;
        }

        public ExtendedBuilder setAccentColor(int accentColor) {
            this.accentColor = accentColor;
            return this;
        }

        /**
         * Getters return the recorded values, or 0 and null when the matching setter was never
         * called.
         */
        public int getAccentColor() {
            return accentColor;
        }

        public Icon getSmallIconObject() {
            return smallIconObject;
        }

        public int getSmallIconLevel() {
            return smallIconLevel;
        }

        public int getSmallIconRes() {
            return smallIconRes;
        }

        public int getBadgeCount() {
            return badgeCount;
        }

        public String getCacheKey() {
            return cacheKey;
        }

        public String getCacheTag() {
            return cacheTag;
        }

        /**
         * Context-only constructor; a channel can still be given later through setChannelId.
         */
        public ExtendedBuilder(Context context) {
            super(context);
        }

        /**
         * Needs API 26, matching the base constructor that takes a channel id.
         */
        @RequiresApi(api = 26)
        public ExtendedBuilder(Context context, String channelId) {
            super(context, channelId);
        }

        /**
         * Every override below follows one pattern: call the base setter, which returns this same
         * builder, and cast the result back; the cast cannot fail because the object is this
         * subclass.
         */
        @Override
        public ExtendedBuilder addAction(Notification.Action action) {
            return (ExtendedBuilder) super.addAction(action);
        }

        @Override
        public ExtendedBuilder setStyle(Notification.Style style) {
            return (ExtendedBuilder) super.setStyle(style);
        }

        /**
         * Title and text are base-builder state only; nothing in this class reads them back.
         */
        @Override
        public ExtendedBuilder setContentTitle(CharSequence title) {
            return (ExtendedBuilder) super.setContentTitle(title);
        }

        @Override
        public ExtendedBuilder setContentText(CharSequence text) {
            return (ExtendedBuilder) super.setContentText(text);
        }

        /**
         * Grouping state lives only in the base builder; these two overrides just narrow the
         * return type.
         */
        @Override
        public ExtendedBuilder setGroup(String groupKey) {
            return (ExtendedBuilder) super.setGroup(groupKey);
        }

        @Override
        public ExtendedBuilder setGroupSummary(boolean isGroupSummary) {
            return (ExtendedBuilder) super.setGroupSummary(isGroupSummary);
        }

        /**
         * Content and delete intents pass through; the subclass keeps no copy of either.
         */
        @Override
        public ExtendedBuilder setContentIntent(PendingIntent intent) {
            return (ExtendedBuilder) super.setContentIntent(intent);
        }

        /**
         * Each small-icon overload writes its fields before calling the base setter, so the fields
         * change even if that call throws.
         */
        @Override
        public ExtendedBuilder setSmallIcon(@DrawableRes int icon) {
            smallIconRes = icon;
            return (ExtendedBuilder) super.setSmallIcon(icon);
        }

        /**
         * Overwrites both resource and level; smallIconObject keeps whatever Icon was set earlier.
         */
        @Override
        public ExtendedBuilder setSmallIcon(@DrawableRes int icon, int level) {
            smallIconRes = icon;
            smallIconLevel = level;
            return (ExtendedBuilder) super.setSmallIcon(icon, level);
        }

        /**
         * Records only the Icon; an earlier resource id and level remain readable through their
         * getters.
         */
        @Override
        public ExtendedBuilder setSmallIcon(Icon icon) {
            smallIconObject = icon;
            return (ExtendedBuilder) super.setSmallIcon(icon);
        }

        @Override
        public ExtendedBuilder setAutoCancel(boolean autoCancel) {
            return (ExtendedBuilder) super.setAutoCancel(autoCancel);
        }

        @Override
        public ExtendedBuilder setOngoing(boolean ongoing) {
            return (ExtendedBuilder) super.setOngoing(ongoing);
        }

        @Override
        public ExtendedBuilder setLocalOnly(boolean b) {
            return (ExtendedBuilder) super.setLocalOnly(b);
        }

        /**
         * As with the base builder, setters added in later platform levels, such as this one, may
         * only be called on devices that have them; the override adds no level check.
         */
        @Override
        public ExtendedBuilder setLocusId(LocusId locusId) {
            return (ExtendedBuilder) super.setLocusId(locusId);
        }

        @Override
        public ExtendedBuilder setFullScreenIntent(PendingIntent intent, boolean b) {
            return (ExtendedBuilder) super.setFullScreenIntent(intent, b);
        }

        /**
         * Progress values are stored by the base builder; this override adds nothing but the
         * narrower return type.
         */
        @Override
        public ExtendedBuilder setProgress(int max, int progress, boolean indeterminate) {
            return (ExtendedBuilder) super.setProgress(max, progress, indeterminate);
        }

        @Override
        public ExtendedBuilder setColorized(boolean colorized) {
            return (ExtendedBuilder) super.setColorized(colorized);
        }

        @Override
        public ExtendedBuilder setCategory(String category) {
            return (ExtendedBuilder) super.setCategory(category);
        }

        @Override
        public ExtendedBuilder setRemoteInputHistory(CharSequence[] lines) {
            return (ExtendedBuilder) super.setRemoteInputHistory(lines);
        }

        @Override
        @Deprecated
        public ExtendedBuilder setVibrate(long[] pattern) {
            return (ExtendedBuilder) super.setVibrate(pattern);
        }

        @Override
        public ExtendedBuilder setVisibility(int visibility) {
            return (ExtendedBuilder) super.setVisibility(visibility);
        }

        /**
         * The public version is a separate, already built Notification; it is passed through
         * unchanged.
         */
        @Override
        public ExtendedBuilder setPublicVersion(Notification n) {
            return (ExtendedBuilder) super.setPublicVersion(n);
        }

        @Override
        public ExtendedBuilder setCustomContentView(RemoteViews contentView) {
            return (ExtendedBuilder) super.setCustomContentView(contentView);
        }

        @Override
        public ExtendedBuilder setCustomBigContentView(RemoteViews contentView) {
            return (ExtendedBuilder) super.setCustomBigContentView(contentView);
        }

        @Override
        public ExtendedBuilder setShowWhen(boolean show) {
            return (ExtendedBuilder) super.setShowWhen(show);
        }

        @Override
        public ExtendedBuilder setShortcutId(String shortcutId) {
            return (ExtendedBuilder) super.setShortcutId(shortcutId);
        }

        /**
         * Both addPerson forms append to the base builder's list; neither clears earlier entries.
         */
        @Override
        public ExtendedBuilder addPerson(Person person) {
            return (ExtendedBuilder) super.addPerson(person);
        }

        @Override
        public ExtendedBuilder addPerson(String uri) {
            return (ExtendedBuilder) super.addPerson(uri);
        }

        @Override
        public ExtendedBuilder setOnlyAlertOnce(boolean onlyAlertOnce) {
            return (ExtendedBuilder) super.setOnlyAlertOnce(onlyAlertOnce);
        }

        /**
         * Lets a builder made with the context-only constructor still be given a channel.
         */
        @Override
        public ExtendedBuilder setChannelId(String channelId) {
            return (ExtendedBuilder) super.setChannelId(channelId);
        }

        @Override
        @Deprecated
        public ExtendedBuilder setSound(Uri sound, AudioAttributes audioAttributes) {
            return (ExtendedBuilder) super.setSound(sound, audioAttributes);
        }

        @Override
        @Deprecated
        public ExtendedBuilder setSound(Uri sound, int streamType) {
            return (ExtendedBuilder) super.setSound(sound, streamType);
        }

        @Override
        @Deprecated
        public ExtendedBuilder setSound(Uri sound) {
            return (ExtendedBuilder) super.setSound(sound);
        }

        @Override
        public ExtendedBuilder setBubbleMetadata(Notification.BubbleMetadata data) {
            return (ExtendedBuilder) super.setBubbleMetadata(data);
        }

        @Override
        public ExtendedBuilder setSortKey(String sortKey) {
            return (ExtendedBuilder) super.setSortKey(sortKey);
        }

        @Override
        public ExtendedBuilder setTimeoutAfter(long durationMs) {
            return (ExtendedBuilder) super.setTimeoutAfter(durationMs);
        }

        @Override
        public ExtendedBuilder setChronometerCountDown(boolean countDown) {
            return (ExtendedBuilder) super.setChronometerCountDown(countDown);
        }

        /**
         * Extras go to the base builder only; cacheKey, cacheTag and badgeCount are not put into
         * them.
         */
        @Override
        public ExtendedBuilder setExtras(Bundle extras) {
            return (ExtendedBuilder) super.setExtras(extras);
        }

        @Override
        public ExtendedBuilder addExtras(Bundle extras) {
            return (ExtendedBuilder) super.addExtras(extras);
        }

        /**
         * The extender receives this object, so it may cast it to ExtendedBuilder and use the
         * added setters.
         */
        @Override
        public ExtendedBuilder extend(Notification.Extender extender) {
            return (ExtendedBuilder) super.extend(extender);
        }

        @Override
        @Deprecated
        public ExtendedBuilder addAction(int icon, CharSequence title, PendingIntent intent) {
            return (ExtendedBuilder) super.addAction(icon, title, intent);
        }

        /**
         * setActions replaces the whole action list, while addAction appends one action.
         */
        @Override
        public ExtendedBuilder setActions(Notification.Action... actions) {
            return (ExtendedBuilder) super.setActions(actions);
        }

        /**
         * Neither large-icon form is recorded here, unlike the small icon.
         */
        @Override
        public ExtendedBuilder setLargeIcon(Bitmap icon) {
            return (ExtendedBuilder) super.setLargeIcon(icon);
        }

        @Override
        public ExtendedBuilder setLargeIcon(Icon icon) {
            return (ExtendedBuilder) super.setLargeIcon(icon);
        }

        @Override
        public ExtendedBuilder setNumber(int number) {
            return (ExtendedBuilder) super.setNumber(number);
        }

        @Override
        public ExtendedBuilder setAllowSystemGeneratedContextualActions(boolean allowed) {
            return (ExtendedBuilder) super.setAllowSystemGeneratedContextualActions(allowed);
        }

        @Override
        public ExtendedBuilder setBadgeIconType(int icon) {
            return (ExtendedBuilder) super.setBadgeIconType(icon);
        }

        @Override
        public ExtendedBuilder setSettingsText(CharSequence text) {
            return (ExtendedBuilder) super.setSettingsText(text);
        }

        @Override
        public ExtendedBuilder setColor(int argb) {
            return (ExtendedBuilder) super.setColor(argb);
        }

        @Override
        @Deprecated
        public ExtendedBuilder setLights(@ColorInt int argb, int onMs, int offMs) {
            return (ExtendedBuilder) super.setLights(argb, onMs, offMs);
        }

        /**
         * setChronometerCountDown only has an effect together with setUsesChronometer(true).
         */
        @Override
        public ExtendedBuilder setUsesChronometer(boolean b) {
            return (ExtendedBuilder) super.setUsesChronometer(b);
        }

        @Override
        public ExtendedBuilder setWhen(long when) {
            return (ExtendedBuilder) super.setWhen(when);
        }

        @Override
        @Deprecated
        public ExtendedBuilder setDefaults(int defaults) {
            return (ExtendedBuilder) super.setDefaults(defaults);
        }

        @Override
        @Deprecated
        public ExtendedBuilder setPriority(int pri) {
            return (ExtendedBuilder) super.setPriority(pri);
        }

        @Override
        public ExtendedBuilder setGroupAlertBehavior(int groupAlertBehavior) {
            return (ExtendedBuilder) super.setGroupAlertBehavior(groupAlertBehavior);
        }

        @Override
        @Deprecated
        public ExtendedBuilder setContent(RemoteViews views) {
            return (ExtendedBuilder) super.setContent(views);
        }

        @Override
        public ExtendedBuilder setDeleteIntent(PendingIntent intent) {
            return (ExtendedBuilder) super.setDeleteIntent(intent);
        }

        @Override
        @Deprecated
        public ExtendedBuilder setTicker(CharSequence tickerText, RemoteViews views) {
            return (ExtendedBuilder) super.setTicker(tickerText, views);
        }

        @Override
        public ExtendedBuilder setTicker(CharSequence tickerText) {
            return (ExtendedBuilder) super.setTicker(tickerText);
        }

        @Override
        public ExtendedBuilder setSubText(CharSequence text) {
            return (ExtendedBuilder) super.setSubText(text);
        }

        @Override
        @Deprecated
        public ExtendedBuilder setContentInfo(CharSequence info) {
            return (ExtendedBuilder) super.setContentInfo(info);
        }

        /**
         * Any base setter not overridden in this class returns a plain Notification.Builder, which
         * ends access to the added methods within a chain.
         */
        @Override
        public ExtendedBuilder setCustomHeadsUpContentView(RemoteViews contentView) {
            return (ExtendedBuilder) super.setCustomHeadsUpContentView(contentView);
        }
    }
}
