/*
 * Builder interface: a and b yield g_2, c yields h_2, and d takes a lambda plus an InvocationKind
 * and yields a_2. Nested a_2 shadows the top-level name, hence the qualified jr.a_2.
 */
package jr;

import kotlin.Function;
import kotlin.SinceKotlin;
import kotlin.contracts.InvocationKind;

@f_2
@SinceKotlin(version = "1.3")
@kotlin.internal.ContractsDsl
public interface c_2 {
    @kotlin.internal.ContractsDsl
    @org.jetbrains.annotations.NotNull
    g_2 a();

    @kotlin.internal.ContractsDsl
    @org.jetbrains.annotations.NotNull
    g_2 b(@org.jetbrains.annotations.Nullable Object value);

    @kotlin.internal.ContractsDsl
    @org.jetbrains.annotations.NotNull
    h_2 c();

    @kotlin.internal.ContractsDsl
    @org.jetbrains.annotations.NotNull
    <R> jr.a_2 d(@org.jetbrains.annotations.NotNull Function<? extends R> lambda, @org.jetbrains.annotations.NotNull InvocationKind kind);

    final class a_2 {
        /**
         * A non-null handler throws; otherwise mask bit 2 swaps kind for UNKNOWN, e.g. mask 2
         * gives UNKNOWN, mask 0 keeps kind, before forwarding to d.
         */
        public static jr.a_2 a(c_2 builder, Function lambda, InvocationKind kind, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: callsInPlace");
            }
            return builder.d(lambda, (mask & 2) != 0 ? InvocationKind.UNKNOWN : kind);
        }
    }
}
