/*
 * Function that casts its argument to a List and hands it to FeedbackViewModel.mapList, returning
 * that result.
 */
package feedback2;

import io.reactivex.functions.Function;

import java.util.List;

public final class ListMapper implements Function {
    public ListMapper() {
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        return FeedbackViewModel.mapList((List) obj);
    }

    public ListMapper(int i) {
    }
}
