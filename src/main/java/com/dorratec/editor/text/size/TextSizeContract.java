/*
 * Declares the view and presenter sides of a text-size index exchange.
 */
package com.dorratec.editor.text.size;

public class TextSizeContract {
    public interface View2{
        void setTextSize(int index);
    }

    public interface Presenter{
        void loadSize();
        void changeSize(int index);
    }
}
