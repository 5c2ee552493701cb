/*
 * Kotlin function that switchMap calls to load banners from the view model; the Boolean request
 * value is passed on but not used.
 */
package app.community.course;

import kotlin.jvm.functions.Function1;

public final class BannerFetcher implements Function1 {
    public final CourseViewModel viewModel;

    public BannerFetcher(CourseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object request) {
        return CourseViewModel.fetchBanners(this.viewModel, (Boolean) request);
    }
}
