/*
 * Holds a camera parameter's selectable items and reads or writes its current value on the device.
 * The constructor fixes the order. The subclass fills items, then items not supported for the
 * current device and mode index are dropped, and then every item gets the query code for the mode
 * type. Reads and writes go by the first item's query code and the chosen item's value code.
 * initItems runs inside this constructor, before any field initialisers of the subclass, so it may
 * use only fields declared here.
 */
package com.dorratec.zyplay.app.sport.param;

import android.content.Context;

import androidx.annotation.NonNull;

import appcontext.AppContextHolder;
import app.callback2.ValueCallback2;
import app.muxer.Logger;
import com.dorratec.device.DeviceManager;
import params.ParamManager;
import app.capture.mode.SpcMode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 如果某个item不支持当前模式，则在构造中会被移除
 */
public abstract class SportParam implements SpcParam {
    /**
     * -1 means no override, and the items keep their own query codes.
     */
    public int defaultQueryCode = -1;
    public int queryCodeMode1 = -1;
    public int queryCodeMode2 = -1;
    public List<ParamSubItem> items = new ArrayList<>();

    public SpcMode spcMode;

    public SportParam(SpcMode spcMode) {
        this.spcMode = spcMode;
        initItems();

        filterBySupportModes();
        applyQueryCodeForMode();
    }

    public static int indexOfValueCode(SportParam param, int value) {
        return param.findIndexByValueCode(value);
    }

    @Override
    public List<String> getItemNames() {
        ArrayList<String> names = new ArrayList<>();
        for (ParamSubItem item : items) {
            names.add(item.getName());
        }
        return names;
    }

    @Override
    public void queryCurrentName(ValueCallback2<String> callback) {
        // With no items the callback is never invoked.
        if (items.isEmpty()) {
            return;
        }
        // The first item's name is what the callback gets on error or when the value code is
        // unknown.
        final String defValue = items.get(0).getName();
        DeviceManager.Holder.getInstance().queryGoProValue(getQueryCode2(), new ValueCallback2<Integer>() {
            @Override
            public void onError2(Throwable e) {
                callback.call(defValue);
            }

            @Override
            public void call(Integer curValue) {
                int indexByValue = findIndexByValueCode(curValue);
                if (indexByValue != -1) {
                    callback.call(getItemNames().get(indexByValue));
                } else {
                    callback.call(defValue);
                }
            }
        });
    }

    @Override
    public boolean isEvParam() {
        return this instanceof EvParam;
    }

    @Override
    public void setValue(@NonNull Context context, String name) {
        // name must be one of getItemNames(), since its index picks the item whose query and value
        // codes are sent.
        int index = getItemNames().indexOf(name);
        int code = items.get(index).getQueryCode();
        int value = items.get(index).getValueCode();
        DeviceManager.Holder.getInstance().setGoProValue(code, value, new ValueCallback2<Boolean>() {
            @Override
            public void onError2(Throwable e) {
            }

            @Override
            public void call(Boolean result) {
                Logger.log("Set GoPro value => code = " + code + ", value = " + value + ", result is " + result);
                // onValueSet runs only on a reply, and errors are dropped.
                onValueSet(context, items.get(index));
            }
        });
    }

    @Override
    public ParamSubItem getItemByValueCode(int value) {
        if (items.isEmpty()) {
            // This rebuilds the list from initItems alone, without the mode filter or the query
            // code override.
            initItems();
        }
        if (items.isEmpty()) {
            return null;
        }
        for (ParamSubItem item : items) {
            if (item.getValueCode() == value) {
                return item;
            }
        }
        // An unmatched value code returns the first item rather than null.
        return items.get(0);
    }

    @Override
    public int getQueryCode2() {
        if (items.isEmpty()) {
            return 0;
        }
        // After resetQueryCode all items share one code, so the first item stands for the whole
        // list.
        return items.get(0).getQueryCode();
    }

    /**
     * 通过支持模式过滤列表
     */
    public void filterBySupportModes() {
        Logger.log("filter before list = " + items);
        ParamManager settings = ParamManager.AppSettings.get();
        Iterator<ParamSubItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            ParamSubItem subItem = iterator.next();
            Map<?, ?> modesMap = subItem.getSupportModes();
            // An item with no support modes is never removed.
            if (modesMap == null) {
                // An item without support modes is kept.
                continue;
            }
            boolean found = false;
            for (Map.Entry<?, ?> entry : modesMap.entrySet()) {
                // The item stays if any entry's key is the current device and its list holds this
                // mode's index; e.g. the right device but a list without the index removes it.
                boolean deviceMatched = entry.getKey() == settings.getDevice();
                boolean currentModeFound = ((List<?>) entry.getValue()).contains(spcMode.getIndex());
                if (deviceMatched && currentModeFound) {
                    found = true;
                }
            }
            if (!found) {
                iterator.remove();
            }
        }
        Logger.log("filter after list = " + items);
    }

    public abstract void initItems();

    public void onValueSet(@NonNull Context context, ParamSubItem value) {

    }

    /**
     * Returns the first item whose value code matches, or -1.
     */
    public final int findIndexByValueCode(int value) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getValueCode() == value) {
                return i;
            }
        }
        return -1;
    }

    public final void resetQueryCode(int code) {
        Logger.log("Reset query code to [" + code + "] , And current param is " + this.getTitle(AppContextHolder.getInstance().getContext()));
        for (ParamSubItem item : items) {
            item.setQueryCode(code);
        }
    }

    public final void applyQueryCodeForMode() {
        // Mode type 1 with EvParam gives every item 26. Types other than 0, 1 and 2, or a code of
        // -1, leave the codes unchanged.
        switch (spcMode.getType()) {
            case 0:
                if (defaultQueryCode != -1) {
                    resetQueryCode(defaultQueryCode);
                }
                break;
            case 1:
                if (queryCodeMode1 != -1) {
                    resetQueryCode(queryCodeMode1);
                }
                break;
            case 2:
                if (queryCodeMode2 != -1) {
                    resetQueryCode(queryCodeMode2);
                }
                break;
        }
    }
}
