package seed;

import android.content.Context;

import com.dorratec.zyplay.app.data.db.entities.PelmeFen;
import com.dorratec.zyplay.app.data.db.entities.PhoneInfo;

import java.util.ArrayList;
import java.util.List;

import yn.PresetLoader;

/** The rows AppDatabase seeds from the app's bundled data. */
public final class SeedData {

    private SeedData() {
    }

    /**
     * The bundled phone list (raw/phone_info_list) when it holds more phones than the table does
     * now; otherwise an empty list, which leaves the table alone.
     */
    public static List<PhoneInfo> loadPhoneInfo(Context context, List<PhoneInfo> current) {
        return PresetLoader.loadPhoneInfoList(context, current == null ? 0 : current.size());
    }

    /**
     * The app bundles no camera brand list (brands come from the server through
     * CameraCheckRepository), so there is nothing to seed: an empty list.
     */
    public static List<PelmeFen> loadCameraBrands(Context context) {
        return new ArrayList<>();
    }
}
