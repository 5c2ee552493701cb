/*
 * Three plain states, loading, successful and fail, carrying no codes or behaviour.
 */
package com.dorratec.zyplay.app.cam.logic.ccs.params;

public enum SynState {
    STATE_LOADING,
    STATE_SUCCESSFUL,
    STATE_FAIL;
}
