/*
 * Child row at level 1 that pairs a key with an event and holds the currently chosen KeyFunc, its
 * display text and an array of functions.
 */
package com.dorratec.zyplay.app.device.keyredefine;

import com.dorratec.protocol.message.bl.keyfunc.KeyFunc;

public class KeyRedefineListSub extends b1.a_2 implements b1.c_2 {

    public int key;
    public int event;

    public KeyFunc currentFunc;
    public String currentText;

    /**
     * No constructor or setter here fills this public field, so getFuncs returns null until it is
     * assigned directly.
     */
    public KeyFunc[] funcs;

    public KeyRedefineListSub(int key, int event) {
        this.key = key;
        this.event = event;
    }

    @Override
    public int a() {
        return 2;
    }

    @Override
    public int getLevel() {
        return 1;
    }

    public KeyFunc getCurrentFunc() {
        return currentFunc;
    }

    public void setCurrentFunc(KeyFunc currentFunc) {
        this.currentFunc = currentFunc;
    }

    public String getCurrentText() {
        return currentText;
    }

    public void setCurrentText(String currentText) {
        this.currentText = currentText;
    }

    public int getEvent() {
        return event;
    }

    public int getKey() {
        return key;
    }

    public KeyFunc[] getFuncs() {
        return funcs;
    }
}
