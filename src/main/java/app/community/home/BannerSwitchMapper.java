package app.community.home;

// Maps each banner trigger value to the repository's banner list.
public final class BannerSwitchMapper implements kotlin.jvm.functions.Function1 {
    public final HomeViewModel viewModel;

    public BannerSwitchMapper(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The trigger value is unused. Each emission asks the repository for its banners again.
     */
    @Override
    public final Object invoke(Object value) {
        return this.viewModel.repository.observeBanners();
    }
}
