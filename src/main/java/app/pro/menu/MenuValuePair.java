/*
 * Holds a menu together with a value chosen in it, as a plain carrier with public fields and
 * getters.
 */
package app.pro.menu;

public class MenuValuePair {
    public ProMenu menu;
    public Object value;
    public MenuValuePair(ProMenu menu, Object value) {
        this.menu = menu;
        this.value = value;
    }
    public ProMenu getMenu() {
        return menu;
    }

    public Object getValue() {
        return value;
    }
}
