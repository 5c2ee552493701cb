/*
 * Callback typed for CCSParams results whose call and onError2 both take no action; either
 * constructor builds the same empty handler.
 */
package com.dorratec.zyplay.app.camera;

import com.dorratec.protocol.message.bl.ccs.CCSParams;

import app.callback2.ValueCallback2;

public final class CcsParamsResultAction implements ValueCallback2<CCSParams> {

    public CcsParamsResultAction() {
    }

    public CcsParamsResultAction(int i) {
    }

    @Override
    public void onError2(Throwable error) {
    }

    @Override
    public void call(CCSParams params) {
    }
}
