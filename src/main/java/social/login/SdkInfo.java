/*
 * Holds one shared instance and a compile-time constant version string.
 */
package social.login;

import annotation.KeepAnnotation;

/**
 * SDKINFO.
 *
 */
public final class SdkInfo {

    @KeepAnnotation
    public static final SdkInfo instance = new SdkInfo();

    @KeepAnnotation
    public static final String version = "17.0.0";

}
