package feedback2;

import ur.l_2;

public final class ToggleSettingsInvoker implements l_2 {
    public final FeedbackViewModel viewModel;

    public ToggleSettingsInvoker(FeedbackViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Returns the repository's stream-enabled flag and ignores the invoke argument.
        return viewModel.repository.isStreamEnabled();
    }
}
