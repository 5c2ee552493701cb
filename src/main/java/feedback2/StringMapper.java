/*
 * Function that casts its argument to a String and returns FeedbackViewModel.mapString applied to
 * it.
 */
package feedback2;

import io.reactivex.functions.Function;

public final class StringMapper implements Function {
    public StringMapper() {
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        return FeedbackViewModel.mapString((String) obj);
    }

    public StringMapper(int i) {
    }
}
