/*
 * Groups integer codes between 256 and 291 as named constants, plus a source-retention annotation,
 * ValueDef, for marking places that take them.
 */
package cameraparams;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 参数常量
 *
 */
public interface ValueConstants {

  int CODE_256 = 256;

  int CODE_257 = 257;
  int CODE_258 = 258;
  int CODE_259 = 259;
  int CODE_260 = 260;

  int CODE_261 = 261;
  int CODE_262 = 262;

  int CODE_263 = 263;

  int CODE_264 = 264;
  int CODE_265 = 265;
  /**
   * The numbering jumps from 265 to 272 and from 281 to 288, so codes in those gaps have no
   * constant here.
   */
  int CODE_272 = 272;
  int CODE_273 = 273;
  int CODE_274 = 274;
  int CODE_275 = 275;
  int CODE_276 = 276;
  int CODE_277 = 277;
  int CODE_278 = 278;
  int CODE_279 = 279;
  int CODE_280 = 280;
  int CODE_281 = 281;
  int CODE_288 = 288;
  int CODE_289 = 289;
  int CODE_290 = 290;
  int CODE_291 = 291;


  @Retention(RetentionPolicy.SOURCE)
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  @interface ValueDef {

  }
}
