/*
 * Empty subtype of e returned by i_2.a; needs f_2 opt-in.
 */
package jr;

import kotlin.SinceKotlin;

@f_2
@SinceKotlin(version = "1.3")
@kotlin.internal.ContractsDsl
public interface b_2 extends e {
}
