/*
 * Rx mapping step that casts its input to CCSParams and returns its values; the int constructor
 * argument is ignored.
 */
package app.device.rx;

import com.dorratec.protocol.message.bl.ccs.CCSParams;

import io.reactivex.functions.Function;

public final class CCSParamsMapper implements Function {
  public CCSParamsMapper() {
  }

  public CCSParamsMapper(int i) {
  }

  @Override
  public final Object apply(Object params) {
    return ((CCSParams) params).getValues();
  }
}
