package app.filter.ui;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ArrayRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import base.ChildFragmentHost;
import base.ResourceIdMapper;

import service.ClipDownloadCallbacks;
import service.DownloadManager;
import service.StringResources;

import j$.util.Collection$_EL;
import java.util.stream.Stream;

import java.util.List;

import player.PlayerManager;
import player.PlayerManager.PlayerCallback;

import plugins.PlayerConfigPlugin;
import plugins.PlayerLoggingPlugin;

import playercore.PlayerPlugin;

import resolver.DrawableResolver;

import analytics.PlayerAnalyticsPlugin;

import config.AppFlags;
import config.PlayerLogHolder;

/**
 * Helpers for loading strings, colors and drawables, resolving mapped resource IDs,
 * setting up the player and notifying fragments.
 */
public class ResourceUtils {

    /**
     * Builds the player with its four plugins, enabled and without debug output. It also turns on
     * AppCompat loading of vector drawables from resources. fetchWithCallback and release both use
     * PlayerManager.instance.
     */
    public static void init(Application application) {
        AppFlags.enabled = false;

        PlayerManager.with(application)
                .addPlugin(new PlayerLoggingPlugin())
                .addPlugin(new PlayerAnalyticsPlugin())
                .addPlugin(new PlayerPlugin())
                .addPlugin(new PlayerConfigPlugin())
                .setEnabled(true)
                .setDebug(false)
                .build();

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static void bindAndLoad(Context context, String url, String keyword,
                                   ClipDownloadCallbacks.ClipDownloadListener listener) {
        // The context, URL and listener are bound first; load is then called with the keyword on
        // the same instance.
        DownloadManager.getInstance().bind(context, url, listener);
        DownloadManager.getInstance().load(keyword);
    }

    // Player requests

    public static void fetchWithCallback(String query, final PlayerCallback callback) {
        // The caller's callback may be null. Every event is still handled, and the wrapper simply
        // skips forwarding.
        PlayerManager.instance.request(query, new PlayerCallback() {
            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onSuccess() {
                // The log entry is reset before the callback runs, and it is reset even when no
                // callback was given.
                PlayerLogHolder.instance.get("").reset();
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(String error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        }, 1);
    }

    public static void release() {
        PlayerManager.instance.release();
    }

    // Fragment iteration

    /**
     * Notifies every fragment of the stream that is a {@link ChildFragmentHost}.
     *
     * @param fragments Stream of fragments to iterate
     */
    public static void forEachEditorFragment(Stream<? extends Fragment> fragments) {
        // Only ChildFragmentHost instances pass the filter, so the cast below cannot fail.
        fragments.filter(new FragmentTypePredicate())
                .forEach(fragment -> {
                    ((ChildFragmentHost) fragment).onNotify();
                });
    }

    /**
     * Notifies the fragments of the manager and the children of its attached NavHostFragments.
     *
     * @param fragments Fragment manager whose fragments are iterated
     */
    public static void dispatchToFragments(@NonNull FragmentManager fragments) {
        // @NonNull is not enforced at runtime, so a null manager is still possible here; in that
        // case nothing is notified.
        if (fragments == null) {
            return;
        }

        List<Fragment> allFragments = fragments.getFragments();
        // Children of attached NavHostFragments are notified first, then the manager's own
        // fragments. The list is streamed twice because each stream can be consumed only once. A
        // NavHostFragment is only notified itself if it implements ChildFragmentHost.
        forEachEditorFragment(Collection$_EL.stream(allFragments)
                .filter(fragment -> fragment instanceof NavHostFragment && fragment.getHost() != null)
                .flatMap(navHostFragment ->
                        Collection$_EL.stream(navHostFragment.getChildFragmentManager().getFragments())));
        forEachEditorFragment(Collection$_EL.stream(allFragments));
    }

    // Color/Drawable resolution

    /**
     * Resolves color resource, checking for special resource mapping.
     *
     * @param context Context for resource access
     * @param resourceId Original resource ID
     * @return Color value
     */
    public static int resolveColor(Context context, int resourceId) {
        // The original color is read even when a mapping replaces it. A mapped ID of 0 means there
        // is no mapping, and the original value is returned.
        int color = com.dorratec.common.util.ResourceUtils.getColor(context.getResources(), resourceId, null);

        // Map resource ID if special
        int mappedId = ResourceIdMapper.map(resourceId);
        return mappedId != 0 ? DrawableResolver.getColor(context, mappedId) : color;
    }

    /**
     * Resolves drawable resource, checking for special resource mapping.
     *
     * @param context Context for resource access
     * @param resourceId Original resource ID
     * @return Drawable
     */
    public static Drawable resolveDrawable(Context context, int resourceId) {
        // The original drawable is loaded first, with no theme, even when a mapping replaces it.
        // Resources.getDrawable throws NotFoundException for an unknown ID, even if that ID has a
        // mapping.
        Drawable drawable = context.getResources().getDrawable(resourceId, null);

        // Map resource ID if special
        int mappedId = ResourceIdMapper.map(resourceId);
        return mappedId != 0 ? DrawableResolver.getDrawable(context, mappedId) : drawable;
    }

    /**
     * Formats string with optional arguments.
     *
     * @param context Context for resource access
     * @param resourceId String resource ID
     * @param args String resource IDs whose strings are the format arguments (can be null or empty)
     * @return Formatted string
     */
    public static String formatString(@NonNull Context context, @StringRes int resourceId, int... args) {
        // The arguments are string resource IDs, not values. Each one is turned into its text
        // before formatting. For example, formatString(ctx, fmt, a, b) formats fmt with the
        // strings of a and b, in that order.
        Resources resources = context.getResources();

        // Edge case: skip formatting if args is null (or empty)
        if (args == null || args.length == 0) {
            return StringResources.getString(resources, resourceId);
        }

        // The array order matches the argument order, so each placeholder position keeps its
        // string.
        String[] formattedArgs = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            formattedArgs[i] = StringResources.getString(resources, args[i]);
        }

        return StringResources.getFormattedString(resources, resourceId, formattedArgs);
    }

    // Resource ID resolution

    /**
     * Resolves a resource ID through the resource mapping.
     *
     * @param context Context for resource access
     * @param resourceId Resource ID to resolve
     * @return Resolved resource ID or 0
     */
    public static int resolveId(Context context, @IdRes int resourceId) {
        // Edge case: if the default resources are in use, use ID directly
        if (DrawableResolver.getInstance().isDefault()) {
            return resourceId;
        }

        // Map special resource ID
        int mappedId = ResourceIdMapper.map(resourceId);
        if (mappedId != 0) {
            // Check with resource manager for special resources
            return DrawableResolver.getInstance().getMappedId(context, mappedId);
        }

        // mappedId is always 0 here.
        return mappedId;
    }

    @NonNull
    public static String getString(@NonNull Context context, @StringRes int resId) {
        return StringResources.getString(context.getResources(), resId);
    }

    @NonNull
    public static String getFormattedString(@NonNull Context context, @StringRes int resId, Object... formatArgs) {
        return StringResources.getFormattedString(context.getResources(), resId, formatArgs);
    }

    public static String[] getStringArray(@NonNull Context context, @ArrayRes int resId) {
        return StringResources.getStringArray(context.getResources(), resId);
    }

    public static String[] getStringArrayFromView(@NonNull View view, @ArrayRes int resId) {
        Context context = view.getContext();
        return getStringArray(context, resId);
    }

    public static String[] getStringArrayFromFragment(@NonNull Fragment fragment,
                                                      @ArrayRes int resId) {
        // requireContext throws IllegalStateException when the fragment is not attached. The same
        // applies to every Fragment overload below.
        Context context = fragment.requireContext();
        return getStringArray(context, resId);
    }

    public static boolean isEditorFragment(Fragment fragment) {
        return fragment instanceof ChildFragmentHost;
    }

    public static Stream getChildFragmentStream(Fragment parentFragment) {
        // getChildFragmentManager throws IllegalStateException when the fragment is not attached.
        // The returned Stream is raw, so callers must cast its elements.
        List fragments = parentFragment.getChildFragmentManager().getFragments();
        return Collection$_EL.stream(fragments);
    }

    public static boolean isNavHostAttached(Fragment fragment) {
        // A NavHostFragment counts as attached while its host is non-null. dispatchToFragments
        // uses the same test.
        return fragment instanceof NavHostFragment && fragment.getHost() != null;
    }


    public static void notifyEditorFragment(Fragment fragment) {
        // Throws ClassCastException for fragments that are not ChildFragmentHost; check isEditor
        // or isEditorFragment first.
        ChildFragmentHost editor = (ChildFragmentHost) fragment;
        editor.onNotify();
    }

    public static boolean isEditor(Fragment fragment) {
        return fragment instanceof ChildFragmentHost;
    }

    // Resource resolution with mapping

    public static int resolveColorFromView(@NonNull View view, int colorResId) {
        Context context = view.getContext();
        return resolveColor(context, colorResId);
    }

    public static int resolveColorFromFragment(@NonNull Fragment fragment, int colorResId) {
        Context context = fragment.requireContext();
        return resolveColor(context, colorResId);
    }

    public static Drawable resolveDrawableFromView(@NonNull View view, int drawableResId) {
        Context context = view.getContext();
        return resolveDrawable(context, drawableResId);
    }

    public static Drawable resolveDrawableFromFragment(@NonNull Fragment fragment, int drawableResId) {
        Context context = fragment.requireContext();
        return resolveDrawable(context, drawableResId);
    }

    /**
     * formatArgs are string resource IDs, resolved by formatString.
     */
    public static String formatStringFromView(@NonNull View view, @StringRes int formatResId, int... formatArgs) {
        Context context = view.getContext();
        return formatString(context, formatResId, formatArgs);
    }

    public static String formatStringFromFragment(@NonNull Fragment fragment, @StringRes int formatResId, int... formatArgs) {
        Context context = fragment.requireContext();
        return formatString(context, formatResId, formatArgs);
    }

    @NonNull
    public static String getStringRes(@NonNull Resources resources, @StringRes int resId) {
        return StringResources.getString(resources, resId);
    }

    @NonNull
    public static String getFormattedStringRes(@NonNull Resources resources, @StringRes int resId, Object... formatArgs) {
        return StringResources.getFormattedString(resources, resId, formatArgs);
    }

    @NonNull
    public static String getStringFromView(@NonNull View view, @StringRes int resId) {
        Context context = view.getContext();
        return getString(context, resId);
    }

    @NonNull
    public static String getFormattedStringFromView(@NonNull View view, @StringRes int resId, Object... formatArgs) {
        Context context = view.getContext();
        return getFormattedString(context, resId, formatArgs);
    }

    @NonNull
    public static String getStringFromFragment(@NonNull Fragment fragment, @StringRes int resId) {
        Context context = fragment.requireContext();
        return getString(context, resId);
    }

    @NonNull
    public static String getFormattedStringFromFragment(@NonNull Fragment fragment, @StringRes int resId, Object... formatArgs) {
        Context context = fragment.requireContext();
        return getFormattedString(context, resId, formatArgs);
    }

    public static String[] getStringArrayRes(@NonNull Resources resources, @ArrayRes int resId) {
        return StringResources.getStringArray(resources, resId);
    }
}
