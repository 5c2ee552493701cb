/*
 * Subtype of e whose a takes a boolean condition and yields b_2; needs f_2 opt-in.
 */
package jr;

import kotlin.SinceKotlin;

@f_2
@SinceKotlin(version = "1.3")
@kotlin.internal.ContractsDsl
public interface i_2 extends e {
    @f_2
    @kotlin.internal.ContractsDsl
    @org.jetbrains.annotations.NotNull
    b_2 a(boolean condition);
}
