/*
 * Kotlin function that switchMap calls to load course types from the view model; the Boolean
 * request value is passed on but not used.
 */
package app.community.course;

import kotlin.jvm.functions.Function1;

public final class CourseTypeFetcher implements Function1 {
    public final CourseViewModel viewModel;

    public CourseTypeFetcher(CourseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object request) {
        return CourseViewModel.fetchCourseTypes(this.viewModel, (Boolean) request);
    }
}
