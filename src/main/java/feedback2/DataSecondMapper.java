/*
 * Function that takes a Listing and returns its networkState field; any other argument type fails
 * with ClassCastException.
 */
package feedback2;

import com.dorratec.community.data.Listing;

import kotlin.jvm.functions.Function1;

public final class DataSecondMapper implements Function1 {
    public DataSecondMapper() {
    }

    @Override
    public final Object invoke(Object listing) {
        return ((Listing) listing).networkState;
    }

    public DataSecondMapper(int i) {
    }
}
