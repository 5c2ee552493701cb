/*
 * Combines a byte array with a Boolean: the array reference, not a copy, overwrites
 * holder.characteristicValue, and the Boolean comes back unchanged.
 */
package device.connection;

import io.reactivex.functions.BiFunction;

public final class CharacteristicStoreFunction implements BiFunction<byte[], Boolean, Boolean> {
    public final ConnectionHolder holder;

    public CharacteristicStoreFunction(ConnectionHolder holder) {
        this.holder = holder;
    }

    @Override // io.reactivex.functions.BiFunction
    public Boolean apply(byte[] bytes, Boolean bool) {
        this.holder.characteristicValue = bytes;
        return bool;
    }
}
