/*
 * Reads bundled raw resources into lists of preset and phone-info objects. The two preset loaders
 * parse a JSON resource through GsonUtils with a TypeToken, so the list's element type survives
 * erasure. loadPhoneInfoList instead reads its resource line by line, parses the text as one
 * PhoneInfoEntity, and returns that entity's list only when its count exceeds the caller's count.
 */
package yn;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorratec.common.util.IoUtils;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.common.util.gson.GsonUtils;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.api.entity.PhoneInfoEntity;
import com.dorratec.zyplay.app.data.db.entities.PhoneInfo;
import com.dorratec.zyplay.app.data.db.entities.Preset;
import com.dorratec.zyplay.app.data.db.entities.TimeLapsePresetEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class PresetLoader {
    public static List<TimeLapsePresetEntity> loadDefaultTimelapsePresets(@NonNull Context context) {
        return GsonUtils.fromJson(new TypeToken<List<TimeLapsePresetEntity>>() {
        }.getType(), ResourceUtils.readRawString(context, R.raw.ptz_default_timelapse_preset));
    }

    public static List<Preset> loadMovingTemplatePresets(@NonNull Context context) {
        return GsonUtils.fromJson(new TypeToken<List<Preset>>() {
        }.getType(), ResourceUtils.readRawString(context, R.raw.ptz_preset_moving_template));
    }

    public static List<PhoneInfo> loadPhoneInfoList(@NonNull Context context, int count) {
        List<PhoneInfo> list = new ArrayList<>();

        BufferedReader buffreader = null;
        PhoneInfoEntity entity;
        try {
            InputStream inputStream = ResourceUtils.openRawResource(context, R.raw.phone_info_list);
            buffreader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder sb = new StringBuilder();
            String line = null;
            // readLine strips line endings and the lines are joined with no separator, which JSON
            // tolerates because newlines there are only whitespace.
            while ((line = buffreader.readLine()) != null) {
                sb.append(line);
            }
            if (!TextUtils.isEmpty(sb.toString())) {
                Gson gson = new Gson();
                entity = gson.fromJson(sb.toString(), PhoneInfoEntity.class);
                // The test is strictly greater: with both counts at 120, for example, nothing is
                // added and the result is empty.
                if (entity.getCount() > count) {
                    list.addAll(entity.getList());
                }
            }

        } catch (IOException e) {
            // On a read error the trace is printed and the list is still returned, empty because
            // addAll runs only after reading finishes.
            e.printStackTrace();
        } finally {
            // Closes the reader, and with it the wrapped resource stream, whether or not reading
            // failed.
            IoUtils.closeQuietly(buffreader);
        }

        return list;
    }
}
