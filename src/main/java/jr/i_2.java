package jr;

import kotlin.SinceKotlin;

/**
 * Every use needs opt-in through f_2. Its only member returns a b_2.
 */
@f_2
@SinceKotlin(version = "1.3")
@nr.b_2
public interface i_2 extends e {
    @f_2
    @nr.b_2
    @pt.d_2
    b_2 a(boolean condition);
}
