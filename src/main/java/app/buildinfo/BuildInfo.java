/*
 * Compile-time build flags: debug off, a release build type, and a share package name.
 */
package app.buildinfo;

public final class BuildInfo {

	public static final boolean DEBUG = false;
	public static final String BUILD_TYPE = "release";

	public static final String TWITTER_PACKAGE = "com.dorratec.share.twitter";
}
