/*
 * Function that takes a Listing and returns its pagedList field; any other argument fails with
 * ClassCastException.
 */
package feedback2;

import com.dorratec.community.data.Listing;

import kotlin.jvm.functions.Function1;

public final class DataFirstMapper implements Function1 {
    public DataFirstMapper() {
    }

    @Override
    public final Object invoke(Object listing) {
        return ((Listing) listing).pagedList;
    }

    public DataFirstMapper(int i) {
    }
}
