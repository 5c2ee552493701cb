/*
 * Header row of a two-level key redefinition list: it holds one key value, sits at level 0 and
 * reports kind code 1.
 */
package com.dorratec.zyplay.app.device.keyredefine;

public class KeyRedefineListHeader extends b1.a_2 implements b1.c_2 {

    public int keyValue;

    public KeyRedefineListHeader(int keyValue) {
        this.keyValue = keyValue;
    }

    @Override
    public int a() {
        return 1;
    }

    public int getKeyValue() {
        return keyValue;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
