/*
 * Pairs a menu with a chosen value so that both travel as one object.
 */
package app.pro.menu;

public class MenuSelection {

    public BaseMenu menu;
    public Object value;

    public MenuSelection(BaseMenu menu, Object value) {
        this.menu = menu;
        this.value = value;
    }

    public BaseMenu getMenu() {
        return menu;
    }

    public Object getValue() {
        return value;
    }
}
