/*
 * Casts its input to Functions and returns its moveline field, and a null input throws
 * NullPointerException.
 */
package app.control;

import com.dorratec.protocol.core.entities.Functions;

import io.reactivex.functions.Function;

public final class MoveLineFunction implements Function {

    public MoveLineFunction() {
    }

    public final Object apply(Object functions) {

        return ((Functions) functions).moveline;

    }
}
