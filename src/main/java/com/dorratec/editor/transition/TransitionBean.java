/*
 * Holds one transition entry: three language variants of its name, a picture string, an index and
 * a selection flag, each read through a plain getter. All three name setters return the same bean
 * so they can be chained; the other setters return nothing.
 */
package com.dorratec.editor.transition;

public class TransitionBean {
    private String nameEn;

    private String nameZh_cn;

    private String nameZh_tw;

    private String pic;

    /**
     * Stays 0 until setTransitionIndex is called.
     */
    private int transitionIndex;

    /**
     * Stays false until setSelect is called.
     */
    private boolean isSelect;

    public String getNameEn() {
        return nameEn;
    }

    public String getNameZh_cn() {
        return nameZh_cn;
    }

    public String getNameZh_tw() {
        return nameZh_tw;
    }

    public String getPic() {
        return pic;
    }

    public int getTransitionIndex() {
        return transitionIndex;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public TransitionBean setNameEn(String nameEn) {
        this.nameEn = nameEn;
        return this;
    }

    public TransitionBean setNameZh_cn(String nameZh_cn) {
        this.nameZh_cn = nameZh_cn;
        return this;
    }

    public TransitionBean setNameZh_tw(String nameZh_tw) {
        this.nameZh_tw = nameZh_tw;
        return this;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTransitionIndex(int transitionIndex) {
        this.transitionIndex = transitionIndex;
    }
}
