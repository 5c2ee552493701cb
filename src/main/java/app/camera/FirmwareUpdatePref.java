/*
 * Keeps firmware update records as one JSON list under a single key in the firmware_update_pref
 * preferences. Each public method reads the whole list through getFirmwareUpdates, changes it in
 * memory, and writes the whole list back with saveFirmwareUpdates. Records are identified by
 * device code plus exact version rather than by position. recordFirmwareUpdate merges a new record
 * with a stored one for the same pair, then appends it while capping the list at five.
 */
package app.camera;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dorratec.common.util.gson.GsonUtils;

import appcontext.AppContextHolder;
import ui.PrefsUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FirmwareUpdatePref extends PrefsUtil {
    public static final String PREF_NAME = "firmware_update_pref";
    public static final String KEY_FIRMWARE_UPDATE = "firmware_update";

    /**
     * Overwrites the stored list completely, so callers must pass the full list rather than only
     * the changes.
     */
    public static void saveFirmwareUpdates(List<FirmwareUpdateInfo> list) {
        String listStr = GsonUtils.toJson(new TypeToken<List<FirmwareUpdateInfo>>() {
        }.getType(), list);
        putString(getContext(), PREF_NAME, KEY_FIRMWARE_UPDATE, listStr);
    }

    public static FirmwareUpdateInfo recordFirmwareUpdate(FirmwareUpdateInfo firmwareUpdateInfo) {
        List<FirmwareUpdateInfo> savedFirmwareUpdateInfoList = getFirmwareUpdates();
        if (savedFirmwareUpdateInfoList == null) {
            savedFirmwareUpdateInfoList = new ArrayList<>();
        }
        if (!savedFirmwareUpdateInfoList.isEmpty()) {
            for (FirmwareUpdateInfo saved : savedFirmwareUpdateInfoList) {
                // Versions match only on exact float equality.
                if (firmwareUpdateInfo.getDeviceCode() == saved.getDeviceCode() && firmwareUpdateInfo.getFirmwareVersion() == saved.getFirmwareVersion()) {

                    // The break below is what makes this remove legal inside a for-each; iterating
                    // on after it would throw ConcurrentModificationException.
                    savedFirmwareUpdateInfoList.remove(saved);
                    // A missing firmware descriptor or a non-positive size on the new record is
                    // taken from the stored one, so a partial update keeps the earlier download
                    // data.
                    if (firmwareUpdateInfo.getFirmware() == null) {
                        firmwareUpdateInfo.setFirmware(saved.getFirmware());
                    }
                    if (firmwareUpdateInfo.getFirmwareSize() <= 0) {
                        firmwareUpdateInfo.setFirmwareSize(saved.getFirmwareSize());
                    }

                    break;
                }
            }
        }
        // At most five entries are kept; the oldest ones are dropped.
        if (savedFirmwareUpdateInfoList.size()<5){
            savedFirmwareUpdateInfoList.add(firmwareUpdateInfo);
        }else {
            // With five entries [a,b,c,d,e], subList(1,5) keeps [b,c,d,e] and the add appends the
            // new record, giving five again; the add goes through the view into the backing list,
            // and the view is what gets saved.
            savedFirmwareUpdateInfoList=savedFirmwareUpdateInfoList.subList(savedFirmwareUpdateInfoList.size()-4,savedFirmwareUpdateInfoList.size());
            savedFirmwareUpdateInfoList.add(firmwareUpdateInfo);
        }

        saveFirmwareUpdates(savedFirmwareUpdateInfoList);
        // Returns the same instance that was passed in, possibly filled from the stored record.
        return firmwareUpdateInfo;
    }

    public static void removeFirmwareUpdate(FirmwareUpdateInfo update) {
        List<FirmwareUpdateInfo> savedFirmwareUpdateInfoList = getFirmwareUpdates();
        if (savedFirmwareUpdateInfoList == null || savedFirmwareUpdateInfoList.isEmpty()) {
            return;
        }
        // Removes every matching record, not just the first, and saves the list even when nothing
        // matched.
        Iterator<FirmwareUpdateInfo> iterator = savedFirmwareUpdateInfoList.iterator();
        while (iterator.hasNext()){
            FirmwareUpdateInfo next = iterator.next();
            if (next==null){
                continue;
            }
            if (next.getDeviceCode() == update.getDeviceCode() && next.getFirmwareVersion() == update.getFirmwareVersion()) {
               iterator.remove();
            }
        }

        saveFirmwareUpdates(savedFirmwareUpdateInfoList);
    }

    public static FirmwareUpdateInfo findFirmwareUpdate(int deviceCode, float version) {
        List<FirmwareUpdateInfo> savedFirmwareUpdateInfoList = getFirmwareUpdates();
        if (savedFirmwareUpdateInfoList == null) {
            return null;
        }
        // Returns the first record with the same code and exact version, or null.
        for (FirmwareUpdateInfo item : savedFirmwareUpdateInfoList) {
            if (item.getDeviceCode() == deviceCode && item.getFirmwareVersion() == version) {
                return item;
            }
        }
        return null;
    }

    public static List<FirmwareUpdateInfo> getFirmwareUpdates() {
        // Returns a fresh mutable list, empty when the key is missing or blank, so callers can
        // edit it before saving.
        List<FirmwareUpdateInfo> firmwareInfos = new ArrayList<>();
        String listStr = getString2(getContext(), PREF_NAME, KEY_FIRMWARE_UPDATE, null);
        if (!TextUtils.isEmpty(listStr)) {
            firmwareInfos.addAll(GsonUtils.fromJson(new TypeToken<List<FirmwareUpdateInfo>>() {
            }.getType(), listStr));
        }
        return firmwareInfos;
    }

    public static Context getContext() {
        return AppContextHolder.getInstance().getContext();
    }
}
