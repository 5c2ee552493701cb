/*
 * Defines eight consecutive int constants and a source-only annotation type for marking them.
 */
package app.photo;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface CameraFlags {

  /**
   * 0x200 is 512, so the constants run without gaps from 512 to 519.
   */
  int FLAG_1 = 0x200;
  int FLAG_2 = 513;
  int FLAG_3 = 514;
  int FLAG_4 = 515;
  int FLAG_5 = 516;
  int FLAG_6 = 517;
  int FLAG_7 = 518;
  int FLAG_8 = 519;

  @Retention(RetentionPolicy.SOURCE)
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP) @interface CameraFlagsMode {
  }
}
