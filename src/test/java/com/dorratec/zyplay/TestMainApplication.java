package com.dorratec.zyplay;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.shadows.ShadowContentResolver;

import java.util.Arrays;
import java.util.Comparator;

/**
 * The app's application under the host, for every test and the start command: Robolectric takes
 * {@code Test} + the manifest's application class from the test class path in its place. A phone creates the
 * manifest's content providers (FirebaseInitProvider, NetworkInitProvider, FileProvider) after the application's
 * base context is attached and before its onCreate, highest initOrder first; Robolectric 4.18.1 creates none (its
 * AndroidTestEnvironment has that step only behind setInstallContentProviders, which its runner never calls), so
 * this creates them here, in that order, and registers each under its authorities, as the phone's process does.
 */
public class TestMainApplication extends MainApplication {
    @Override
    public void onCreate() {
        try {
            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            Arrays.sort(providers, Comparator.comparingInt((ProviderInfo info) -> info.initOrder).reversed());
            for (ProviderInfo info : providers) {
                ContentProvider provider = (ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance();
                provider.attachInfo(this, info);
                for (String authority : info.authority.split(";")) {
                    ShadowContentResolver.registerProviderInternal(authority, provider);
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("the manifest's providers", e);
        }
        super.onCreate();
    }
}
