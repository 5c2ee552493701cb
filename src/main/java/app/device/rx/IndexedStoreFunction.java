/*
 * Records each incoming Integer through DeviceManager.storeIndexes with the stored StatusListener
 * and index array, then emits that same Integer unchanged.
 */
package app.device.rx;

import com.dorratec.device.DeviceManager;

import app.callback2.StatusListener;

import io.reactivex.functions.Function;

public final class IndexedStoreFunction implements Function {
  public final StatusListener manager;

  public final int[] indexes;

  public IndexedStoreFunction(StatusListener manager, int[] indexes) {
    this.manager = manager;
    this.indexes = indexes;
  }

  @Override
  public Object apply(Object param1Object) {
    StatusListener statusListener = this.manager;
    int[] ints = this.indexes;
    Integer integer = (Integer)param1Object;
    DeviceManager.storeIndexes(statusListener, ints, integer);
    // Pass-through: for input 5, storeIndexes runs with 5 and 5 is returned.
    return integer;
  }
}
