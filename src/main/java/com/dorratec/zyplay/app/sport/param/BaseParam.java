/*
 * Describes one camera setting as a list of selectable sub-items, each carrying a query code and a
 * value code, and reads or writes that setting through the DeviceManager singleton. The
 * constructor fixes the order: the subclass fills the list in initItems, then items not allowed
 * for the current version and mode index are dropped, then every item's query code may be replaced
 * by a per-capture-mode code. Reads map the device's value code back to an item, falling back to
 * the first item, and writes look up the item by its display name.
 */
package com.dorratec.zyplay.app.sport.param;

import android.content.Context;

import androidx.annotation.NonNull;

import appcontext.AppContextHolder;
import callback.ValueCallback;
import app.callback2.ValueCallback2;
import app.capture.mode.SpcMode;
import com.dorratec.device.DeviceManager;
import app.muxer.Logger;
import params.ParamManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class BaseParam implements SpcParam {

    /**
     * Supplies the mode index used for filtering and the capture mode (0, 1 or 2) used to pick a
     * query code.
     */
    public SpcMode spcMode;

    /**
     * A value of -1 means no override for that capture mode. Subclasses set these inside
     * initItems, which runs before applyDefaultQueryCode.
     */
    public int modeZeroCode = -1;
    public int modeOneCode = -1;
    public int modeTwoCode = -1;

    public List<ParamSubItem> items = new ArrayList<>();

    /**
     * initItems is called from this constructor, so a subclass's own field initializers have not
     * yet run when it executes.
     */
    public BaseParam(SpcMode spcMode) {
        this.spcMode = spcMode;
        initItems();
        filterBySupportModes();
        applyDefaultQueryCode();
    }

    @Override
    public boolean isEvParam() {
        return false;
    }

    public abstract void initItems();

    @Override
    public List<String> getItemNames() {
        List<String> names = new ArrayList<>();
        for (ParamSubItem item : items) {
            names.add(item.getName());
        }

        return names;
    }

    /**
     * Hook called only after a successful device write, with the item that was sent. The default
     * does nothing.
     */
    public void onValueApplied(@NonNull Context context, ParamSubItem selectedItem) {
    }

    @Override
    public void setValue(@NonNull final Context context, String value) {
        List<String> names = getItemNames();
        // The names list follows the order of items, so the position of a name is also the
        // position of its item.
        final int index = names.indexOf(value);
        final int queryCode = items.get(index).getQueryCode();
        final int valueCode = items.get(index).getValueCode();
        DeviceManager.Holder.getInstance().setValue(queryCode, valueCode, new ValueCallback<Boolean>() {
            @Override
            public void call(Boolean result) {
                Logger.log("Set GoPro value => code = " + queryCode + ", value = " + valueCode + ", result is " + result);
                // Only the success path runs the hook. On error, only a log line is written.
                onValueApplied(context, items.get(index));
            }

            @Override
            public void onError(Throwable throwable) {
                Logger.log("Set GoPro value failed => code = " + queryCode + ", value = " + valueCode + ", error is " + throwable);
            }
        });
    }

    @Override
    public ParamSubItem getItemByValueCode(int valueCode) {
        if (items.isEmpty()) {
            // Refills the list from initItems alone, so neither the mode filter nor the query code
            // reset is applied to items added here.
            initItems();
        }

        if (items.isEmpty()) {
            return null;
        }

        for (ParamSubItem item : items) {
            if (item.getValueCode() == valueCode) {
                return item;
            }
        }
        // An unknown value code returns the first item, not null. Null comes only when the list
        // stays empty.
        return items.get(0);
    }

    @Override
    public void queryCurrentName(final ValueCallback2<String> callback) {
        // With no items, the callback is never called.
        if (items.isEmpty()) {
            return;
        }

        final String defaultName = items.get(0).getName();

        // All items are assumed to share one query code, so the first item's code is used.
        int queryCode = getQueryCode2();
        DeviceManager.Holder.getInstance().queryValue(queryCode, new ValueCallback<Integer>() {
            @Override
            public void call(Integer valueCode) {
                int index = indexOfValueCode(valueCode);
                if (index != -1) {
                    callback.call(getItemNames().get(index));
                } else {
                    // For example, if the device reports a value code that no item has, the first
                    // item's name is returned. The same happens when the query fails.
                    callback.call(defaultName);
                }
            }

            @Override
            public void onError(Throwable t) {
                callback.call(defaultName);
            }
        });

    }

    @Override
    public int getQueryCode2() {
        // Zero is returned when there are no items to take a code from.
        if (items.isEmpty()) {
            return 0;
        }

        return items.get(0).getQueryCode();
    }

    // Keeps only the items supported by the current version in the current mode
    public void filterBySupportModes() {
        Logger.log("filter before list = " + items);
        ParamManager settings = ParamManager.Holder.getInstance();
        Iterator<ParamSubItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            ParamSubItem item = iterator.next();
            // An item without support modes is kept.
            if (item.getSupportModes() == null) {
                continue;
            }

            boolean matchApp = false;
            for (Map.Entry<?, ?> entry : item.getSupportModes().entrySet()) {
                // An item stays only if one of its entries matches both the current version and
                // this mode's index.
                boolean matchDevice = entry.getKey() == settings.getCurrentVersion();
                boolean deviceModeSupport = ((List<?>) entry.getValue()).contains(spcMode.getIndex());
                if (matchDevice && deviceModeSupport) {
                    matchApp = true;
                }
            }

            if (!matchApp) {
                iterator.remove();
            }
        }
        Logger.log("filter after list = " + items);
    }

    public final int indexOfValueCode(int valueCode) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getValueCode() == valueCode) {
                return i;
            }
        }
        return -1;
    }

    public final void resetQueryCode(int defCode) {
        Logger.log("Reset query code to [" + defCode + "] , And current param is " + getTitle(AppContextHolder.getInstance().getContext()));
        for (ParamSubItem item : items) {
            item.setQueryCode(defCode);
        }
    }

    public final void applyDefaultQueryCode() {
        // For example, with capture mode 1 and modeOneCode 26, every item's query code becomes 26.
        // Any other capture mode leaves the codes unchanged.
        switch (spcMode.getCaptureMode()) {
            case 0:
                if (modeZeroCode != -1) {
                    resetQueryCode(modeZeroCode);
                }
                break;
            case 1:
                if (modeOneCode != -1) {
                    resetQueryCode(modeOneCode);
                }
                break;
            case 2:
                if (modeTwoCode != -1) {
                    resetQueryCode(modeTwoCode);
                }
                break;
        }
    }

}
