/*
 * Empty root interface extended by a_2, b_2 and i_2; needs f_2 opt-in.
 */
package jr;

import kotlin.SinceKotlin;

@f_2
@SinceKotlin(version = "1.3")
@kotlin.internal.ContractsDsl
public interface e {
}
