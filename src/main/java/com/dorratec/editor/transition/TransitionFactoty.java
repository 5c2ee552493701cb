/*
 * Wraps a list of transition beans, held by reference and returned as is.
 */
package com.dorratec.editor.transition;

import java.util.List;

public class TransitionFactoty {
    /**
     * Null until setTransition is called.
     */
    private List<TransitionBean> transition;

    public List<TransitionBean> getTransition() {
        return transition;
    }

    public TransitionFactoty setTransition(List<TransitionBean> transition) {
        this.transition = transition;
        return this;
    }
}
