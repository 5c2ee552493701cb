/*
 * Groups two integer timing values with filter, rotation, render, effect and music objects and a
 * sticker list. equals and hashCode walk all eight fields in the same order, so two instances that
 * compare equal also hash alike. Each object field is compared null-safely through its own equals.
 * The setters change the object in place, so an instance used as a hash key must not be changed
 * while it is stored.
 */
package com.dorratec.editor.data.api.entity.template;

import java.util.List;

public class Global {

    private int duration;
    private int timebase;
    private Filter filter;
    private Rotate rotate;
    private Render render;
    private Effect effect;
    private Music music;
    /**
     * Compared with List.equals, so the same stickers in another order make two Global objects
     * unequal.
     */
    private List<Stickers> stickers;

    public Global(int duration, int timebase, Filter filter, Rotate rotate, Render render, Effect effect, Music music, List<Stickers> stickers) {
        this.duration = duration;
        this.timebase = timebase;
        this.filter = filter;
        this.rotate = rotate;
        this.render = render;
        this.effect = effect;
        this.music = music;
        this.stickers = stickers;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Global)) return false;

        Global global = (Global) o;

        if (duration != global.duration) return false;
        if (timebase != global.timebase) return false;
        // Each object field matches when both sides are null or when this side's equals accepts
        // the other; one null side and one non-null side always mismatch.
        if (filter != null ? !filter.equals(global.filter) : global.filter != null) return false;
        if (rotate != null ? !rotate.equals(global.rotate) : global.rotate != null) return false;
        if (render != null ? !render.equals(global.render) : global.render != null) return false;
        if (effect != null ? !effect.equals(global.effect) : global.effect != null) return false;
        if (music != null ? !music.equals(global.music) : global.music != null) return false;
        return stickers != null ? stickers.equals(global.stickers) : global.stickers == null;
    }

    public int getDuration() {
        return duration;
    }

    public Effect getEffect() {
        return effect;
    }

    public Filter getFilter() {
        return filter;
    }

    public Music getMusic() {
        return music;
    }

    public Render getRender() {
        return render;
    }

    public Rotate getRotate() {
        return rotate;
    }

    public int getTimebase() {
        return timebase;
    }

    public List<Stickers> getstickers() {
        return stickers;
    }

    @Override
    public int hashCode() {
        // Seeds with duration and multiplies by 31 before adding each later field, with null
        // adding 0; for example duration 10 and timebase 25 give 31 * 10 + 25 = 335 before the
        // object fields, and the int arithmetic wraps silently on overflow.
        int result = duration;
        result = 31 * result + timebase;
        result = 31 * result + (filter != null ? filter.hashCode() : 0);
        result = 31 * result + (rotate != null ? rotate.hashCode() : 0);
        result = 31 * result + (render != null ? render.hashCode() : 0);
        result = 31 * result + (effect != null ? effect.hashCode() : 0);
        result = 31 * result + (music != null ? music.hashCode() : 0);
        result = 31 * result + (stickers != null ? stickers.hashCode() : 0);
        return result;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEffect(Effect effect) {
        this.effect = effect;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public void setMusic(Music music) {
        this.music = music;
    }

    public void setRender(Render render) {
        this.render = render;
    }

    public void setRotate(Rotate rotate) {
        this.rotate = rotate;
    }

    public void setTimebase(int timebase) {
        this.timebase = timebase;
    }

    public void setstickers(List<Stickers> stickers) {
        this.stickers = stickers;
    }

    @Override
    public String toString() {
        // Embeds each nested object's own toString, so null fields print as null.
        return "Global{" +
                "duration=" + duration +
                ", timebase=" + timebase +
                ", filter=" + filter +
                ", rotate=" + rotate +
                ", render=" + render +
                ", effect=" + effect +
                ", music=" + music +
                ", stickers=" + stickers +
                '}';
    }
}
