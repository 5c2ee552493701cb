package feedback2;

import com.dorratec.community.data.Listing;

import ur.l_2;

/**
 * Extracts the network state from a Listing. Input other than a Listing fails the cast.
 */
public final class DataSecondMapper implements l_2 {
    public DataSecondMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        return ((Listing) obj).networkState;
    }

    public DataSecondMapper(int i) {
    }
}
