package app.community.home;

// Maps each banner trigger value to the repository's bottom ad.
public final class BottomAdSwitchMapper implements kotlin.jvm.functions.Function1 {
    public final HomeViewModel viewModel;

    public BottomAdSwitchMapper(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The trigger value is unused. Each emission asks the repository for the bottom ad again.
     */
    @Override
    public final Object invoke(Object value) {
        return this.viewModel.repository.observeBanner();
    }
}
