package com.dorratec.common.util.gson;

/** The base of the generated value class of {@link GsonValueBean}; it adds nothing of its own. */
abstract class AbstractGsonValueBean extends GsonValueBean {

    AbstractGsonValueBean(int i) {
        super(i);
    }
}
