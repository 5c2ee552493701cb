/*
 * Carries a key code, an event code and a list node into an asynchronous result, so that
 * KeyRedefineModel can update its cache when the result arrives.
 */
package po;

import android.content.Context;

import androidx.core.util.Pair;

import com.dorratec.zyplay.app.device.keyredefine.KeyRedefineModel;

import app.callback2.ValueCallback2;

public final class KeyFuncResultCallback implements ValueCallback2 {
    public final KeyRedefineModel model;
    public final Context context;
    public final int keyCode;
    public final int eventCode;
    public final KeyItemNode node;

    public KeyFuncResultCallback(KeyRedefineModel model, Context context, int keyCode, int eventCode, KeyItemNode node) {
        this.model = model;
        this.context = context;
        this.keyCode = keyCode;
        this.eventCode = eventCode;
        this.node = node;
    }

    @Override
    public void onError2(Throwable throwable) {
    }

    @Override
    public final void call(Object result) {
        // The result must be a Pair, or this cast throws. Failures reported through onError2 do
        // nothing, so the cache is left unchanged.
        this.model.updateCache(this.context, this.keyCode, this.eventCode, this.node, (Pair) result);
    }
}
