/*
 * Checks that DefaultOnErrorOperator turns an upstream error into the default value followed by
 * completion, and passes a normal value through unchanged.
 */
package operators;

import org.junit.Test;

import io.reactivex.Observable;

public class DefaultOnErrorOperatorTest {

    @Test
    public void anErrorBecomesTheDefaultAndCompletion() {
        // The error is swallowed, so the subscriber sees FALSE and completion and no error.
        Observable.<Boolean>error(new IllegalStateException())
                .lift(new DefaultOnErrorOperator<>(Boolean.FALSE))
                .test()
                .assertValues(Boolean.FALSE)
                .assertComplete();
        // Without an error, TRUE arrives unchanged and the default is not emitted.
        Observable.just(Boolean.TRUE)
                .lift(new DefaultOnErrorOperator<>(Boolean.FALSE))
                .test()
                .assertValues(Boolean.TRUE)
                .assertComplete();
    }
}
