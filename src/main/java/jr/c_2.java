package jr;

import kotlin.Function;
import kotlin.SinceKotlin;
import kotlin.contracts.InvocationKind;

@f_2
@SinceKotlin(version = "1.3")
@nr.b_2
public interface c_2 {
    @nr.b_2
    @pt.d_2
    g_2 a();

    @nr.b_2
    @pt.d_2
    g_2 b(@pt.e Object value);

    @nr.b_2
    @pt.d_2
    h_2 c();

    @nr.b_2
    @pt.d_2
    <R> jr.a_2 d(@pt.d_2 Function<? extends R> lambda, @pt.d_2 InvocationKind kind);

    final class a_2 {
        public static jr.a_2 a(c_2 builder, Function lambda, InvocationKind kind, int mask, Object handler) {
            // A non-null handler always throws, so that path never reaches d.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: callsInPlace");
            }
            // When mask has bit 2 set, kind is replaced by InvocationKind.UNKNOWN. For example,
            // mask 2 drops kind and mask 0 passes it through.
            return builder.d(lambda, (mask & 2) != 0 ? InvocationKind.UNKNOWN : kind);
        }
    }
}
