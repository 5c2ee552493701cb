/*
 * Function that ignores its argument and returns what isStreamEnabled reports on the held view
 * model's repository, read anew on each call.
 */
package feedback2;

import kotlin.jvm.functions.Function1;

public final class ToggleSettingsInvoker implements Function1 {
    public final FeedbackViewModel viewModel;

    public ToggleSettingsInvoker(FeedbackViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        return viewModel.repository.isStreamEnabled();
    }
}
