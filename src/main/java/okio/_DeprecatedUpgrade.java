/*
 * Exposes the single _DeprecatedOkio and _DeprecatedUtf8 instances through static getters, each
 * field read once at class load and returned unchanged.
 */
package okio;

import annotation.KeepAnnotation;

public final class _DeprecatedUpgrade {

  @KeepAnnotation
  private static final _DeprecatedOkio Okio = _DeprecatedOkio.INSTANCE;

  @KeepAnnotation
  public static final _DeprecatedOkio getOkio() {
    return Okio;
  }

  @KeepAnnotation
  private static final _DeprecatedUtf8 Utf8 = _DeprecatedUtf8.INSTANCE;

  @KeepAnnotation
  public static final _DeprecatedUtf8 getUtf8() {
    return Utf8;
  }

}
