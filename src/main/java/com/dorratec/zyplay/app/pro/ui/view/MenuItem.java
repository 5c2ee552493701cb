package com.dorratec.zyplay.app.pro.ui.view;

import java.util.List;

/**
 * One entry of the pro menu bar: the item shown in the bar (its icon is the selected choice's
 * icon, its text the menu's title) and the choices of its sub menu. The same shape as
 * OptionWithSub, under the names that the menus (app/pro/menu) and MenuControlView use.
 */
public class MenuItem {

    /** An icon and a text, e.g. a drawable id and "1080p\n30fps". */
    public static class IconTextItem<I, T> {
        private final I icon;
        private final T text;

        public IconTextItem(I icon, T text) {
            this.icon = icon;
            this.text = text;
        }

        public I getIcon() {
            return icon;
        }

        public T getText() {
            return text;
        }
    }

    private final IconTextItem<Integer, String> item;
    private final List<IconTextItem<Integer, String>> subItems;

    public MenuItem(IconTextItem<Integer, String> item, List<IconTextItem<Integer, String>> subItems) {
        this.item = item;
        this.subItems = subItems;
    }

    public IconTextItem<Integer, String> getItem() {
        return item;
    }

    public IconTextItem<Integer, String> getSubItem(int index) {
        return subItems.get(index);
    }

    public List<IconTextItem<Integer, String>> getSubItems() {
        return subItems;
    }
}
