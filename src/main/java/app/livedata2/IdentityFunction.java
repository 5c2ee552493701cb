/*
 * Function that returns its input unchanged, for helpers that require a mapping.
 */
package app.livedata2;

import androidx.arch.core.util.Function;

public final class IdentityFunction implements Function {
    @Override // androidx.arch.core.util.Function
    public final java.lang.Object apply(java.lang.Object value) {
        return value;
    }
}
