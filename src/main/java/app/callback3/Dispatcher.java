/*
 * Contract for receiving a DispatchResult together with an Android Context.
 */
package app.callback3;

import android.content.Context;

import dispatch.DispatchResult;

public interface Dispatcher {
    void dispatch(Context context, DispatchResult result);
}
