/*
 * Declares eight consecutive integer codes from 0x200 to 0x207, implicitly public static final,
 * plus a source-only annotation for marking them.
 */
package app.photo;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface PhotoConstants {

   int CODE_FIRST = 0x200;
   int CODE_SECOND = 0x201;
   int CODE_THIRD = 0x202;
   int CODE_FOURTH = 0x203;
   int CODE_FIFTH = 0x204;
   int CODE_SIXTH = 0x205;
   int CODE_SEVENTH = 0x206;
   int CODE_EIGHTH = 0x207;

   @Retention(RetentionPolicy.SOURCE)
   @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
   @interface SourceFlagAnnotation {
   }

}
