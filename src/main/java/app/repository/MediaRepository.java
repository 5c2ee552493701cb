package app.repository;

/**
 * The album's media source as the screens hold it: loads, exports, copies, deletes and updates the
 * app's photos and videos ({@link MediaExporter}). ServiceProviders.provideAccountService gives
 * the one the app uses ({@link MediaPresenter}).
 */
public interface MediaRepository extends MediaExporter {
}
