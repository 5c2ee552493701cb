/*
 * Stores a result code and an intent. When given an activity, it sets them as that
 * FragmentActivity's result.
 */
package app.player.util;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import java.util.function.Consumer;

public final class SetResultConsumer implements Consumer
{
    public final int resultCode;
    public final Intent resultData;

    public SetResultConsumer(int resultCode, Intent resultData)
    {
        this.resultCode = resultCode;
        this.resultData = resultData;
    }

    @Override
    public final void accept(Object activity)
    {
        ((FragmentActivity) activity).setResult(resultCode, resultData);
    }

    /**
     * Only delegates to the interface's default composition.
     */
    @Override
    public Consumer andThen(Consumer after)
    {
        return Consumer.super.andThen(after);
    }
}
