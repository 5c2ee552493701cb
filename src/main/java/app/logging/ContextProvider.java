/*
 * Supplies a Context whose return value is annotated as non-null.
 */
package app.logging;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Context提供者
 */
public interface ContextProvider {

    @NonNull
    Context getNonNullContext();

}
