/*
 * Empty subtype of i_2 returned by c_2.a and c_2.b; needs f_2 opt-in.
 */
package jr;

import kotlin.SinceKotlin;

@f_2
@SinceKotlin(version = "1.3")
@kotlin.internal.ContractsDsl
public interface g_2 extends i_2 {
}
