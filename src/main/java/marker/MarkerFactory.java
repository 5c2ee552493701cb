package marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.community.data.database.model.Circle;
import com.dorratec.community.data.database.model.Works;

import java.util.ArrayList;
import java.util.List;

import media3.PreviewFrame;

/**
 * Builds the map markers of the nearby screens: a PreviewFrame whose index is the marker type (1
 * circle, 2 work, 3 user, the types the map listener reports back), whose count is the item's id
 * and whose offsets are its longitude (X) and latitude (Y). The icon is a plain round mark, one
 * colour per type.
 */
public final class MarkerFactory {

    public static final int TYPE_CIRCLE = 1;
    public static final int TYPE_WORKS = 2;
    public static final int TYPE_USER = 3;

    /** Receives each marker as it is made. */
    public interface MarkerCallback {
        void onMarker(PreviewFrame marker);
    }

    private MarkerFactory() {
    }

    public static List<PreviewFrame> createCircleMarkers(Context context, List<Circle> circles) {
        List<PreviewFrame> markers = new ArrayList<>();
        if (circles == null) {
            return markers;
        }
        for (Circle circle : circles) {
            markers.add(marker(context, TYPE_CIRCLE, circle.getId(), circle.getLongitude(), circle.getLatitude()));
        }
        return markers;
    }

    public static void createWorkMarkers(Context context, List<Works> worksList, MarkerCallback callback) {
        if (worksList == null) {
            return;
        }
        for (Works works : worksList) {
            callback.onMarker(marker(context, TYPE_WORKS, works.getId(), works.getLongitude(), works.getLatitude()));
        }
    }

    public static void createUserMarkers(Context context, List<UserInfo> users, MarkerCallback callback) {
        if (users == null) {
            return;
        }
        for (UserInfo user : users) {
            callback.onMarker(marker(context, TYPE_USER, user.getId(), user.getLongitude(), user.getLatitude()));
        }
    }

    private static PreviewFrame marker(Context context, int type, int id, double longitude, double latitude) {
        PreviewFrame frame = new PreviewFrame();
        frame.index = type;
        frame.count = id;
        frame.offsetX = longitude;
        frame.offsetY = latitude;
        frame.bitmap = icon(type);
        return frame;
    }

    private static Bitmap icon(int type) {
        int size = Math.max(1, DensityUtil.dp2px(24f));
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(type == TYPE_CIRCLE ? Color.rgb(0x2E, 0x7D, 0xF6) : type == TYPE_WORKS ? Color.rgb(0xF6, 0x8B, 0x2E)
                : Color.rgb(0x3C, 0xB3, 0x71));
        new Canvas(bitmap).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return bitmap;
    }
}
