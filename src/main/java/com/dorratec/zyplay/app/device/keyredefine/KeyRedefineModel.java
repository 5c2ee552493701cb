/*
 * Holds the data behind the key-remapping screen and talks to the device manager. fetchGroups
 * turns the device's key list into group nodes whose event rows are sorted by event code. loadData
 * then asks the device for each row's current function. Each reply passes through updateCache,
 * which stamps the row and stores the current function and its options in a key → event cache read
 * by getFuncOptions and getBoundFuncName. updateFunc sends a new function and, on success,
 * rewrites the matching row through replaceFunc. Row changes call the fetched listener, and one
 * shared instance is reached through InstanceHolder.
 */
package com.dorratec.zyplay.app.device.keyredefine;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.core.util.Pair;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.device.DeviceManager;
import com.dorratec.protocol.constants.KeyRedefine;
import com.dorratec.protocol.message.bl.keyfunc.KeyFunc;
import com.dorratec.zyplay.R;

import app.callback2.ValueCallback2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import po.KeyGroupNode;
import po.KeyItemNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

/**
 * 按键设置视图数据model
 */
public class KeyRedefineModel {
    // 按键-事件对应的功能设置和所有功能设置的缓存
    public ArrayMap<Integer, ArrayMap<Integer, Pair<KeyFunc, KeyFunc[]>>> cache = new ArrayMap<>();

    /**
     * Groups from the latest fetchGroups call; replaceFunc searches these, so fetchGroups must
     * have run before any save.
     */
    public List<BaseNode> groups;

    /**
     * Called after each fetched reply and each successful replacement; while it is null, rows and
     * cache still update but nothing is notified.
     */
    public OnFetchedListener fetchedListener;

    public void loadData(@NonNull Context context, List<BaseNode> groups) {
        // Clearing first leaves only replies from the current request round. Until those arrive,
        // getFuncOptions returns an empty array for every row.
        cache.clear();
        for (BaseNode group : groups) {
            List<BaseNode> children = group.getChildNode();
            if (children == null) {
                continue;
            }
            // Every child is assumed to be a KeyItemNode, which is all fetchGroups builds; groups
            // with no child list are skipped.
            for (KeyItemNode node : (List<KeyItemNode>) (List) children) {
                fetchKeyFunc(context, node.getKeyCode(), node.getEventCode(), node);
            }
        }
    }

    /**
     * The reply is handed to updateCache together with the row node, so the node itself is updated
     * in place when the device answers.
     */
    public final void fetchKeyFunc(@NonNull Context context, int key, int event, KeyItemNode node) {
        DeviceManager.Holder.getInstance().getKeyFunc(DeviceManager.getCurrentDevice(), key, event,
                pair -> updateCache(context, key, event, node, pair));
    }

    public String getKeyName(@NonNull Context context, int key) {
        // Key codes 1 to 13 each map to their own label; any other code falls back to the none
        // label.
        switch (key) {
            case 1:
                return ResourceUtil.getString(context, R.string.key_button_up);
            case 2:
                return ResourceUtil.getString(context, R.string.key_button_down);
            case 3:
                return ResourceUtil.getString(context, R.string.key_button_mod);
            case 4:
                return ResourceUtil.getString(context, R.string.key_button_left);
            case 5:
                return ResourceUtil.getString(context, R.string.key_button_right);
            case 6:
                return ResourceUtil.getString(context, R.string.key_button_photos);
            case 7:
                return ResourceUtil.getString(context, R.string.key_button_t);
            case 8:
                return ResourceUtil.getString(context, R.string.key_button_w);
            case 9:
                return ResourceUtil.getString(context, R.string.key_button_cw);
            case 10:
                return ResourceUtil.getString(context, R.string.key_button_ccw);
            case 11:
                return ResourceUtil.getString(context, R.string.key_button_fn);
            case 12:
                return ResourceUtil.getString(context, R.string.key_button_capture);
            case 13:
                return ResourceUtil.getString(context, R.string.key_button_record);
        }
        return ResourceUtil.getString(context, R.string.key_button_none);
    }

    public String getEventName(@NonNull Context context, int event) {
        // Event codes 1 to 7 each have a label; any other code gets the none label.
        switch (event) {
            case 1:
                return ResourceUtil.getString(context, R.string.key_event_pressed);
            case 2:
                return ResourceUtil.getString(context, R.string.key_event_release);
            case 3:
                return ResourceUtil.getString(context, R.string.key_event_clicked);
            case 4:
                return ResourceUtil.getString(context, R.string.key_event_pressed_1s);
            case 5:
                return ResourceUtil.getString(context, R.string.key_event_pressed_3s);
            case 6:
                return ResourceUtil.getString(context, R.string.key_event_double_pressed);
            case 7:
                return ResourceUtil.getString(context, R.string.key_event_tripple_pressed);
        }
        return ResourceUtil.getString(context, R.string.key_event_none);
    }

    public String getFuncLabel(@NonNull Context context, KeyFunc func) {
        // A switch on an enum throws NullPointerException for a null func, so callers must pass a
        // value. Constants not listed here get the default function label.
        switch (func) {
            case NONE:
                return ResourceUtil.getString(context, R.string.none);
            case GCUMOD_PRE:
                return ResourceUtil.getString(context, R.string.key_func_gcumod_pre);
            case GCUMOD_NEXT:
                return ResourceUtil.getString(context, R.string.key_func_gcumod_next);
            case GCUMOD_PF:
                return ResourceUtil.getString(context, R.string.key_func_gcumod_pf);
            case GCUMOD_L:
                return ResourceUtil.getString(context, R.string.key_func_gcumod_l);
            case GCUMOD_F:
                return ResourceUtil.getString(context, R.string.key_func_gcumod_f);
            case GCUMOD_POV:
                return ResourceUtil.getString(context, R.string.key_func_gcumod_pov);
            case GCUMOD_GO:
                return ResourceUtil.getString(context, R.string.key_func_gcumod_go);
            case GCUMOD_V:
                return ResourceUtil.getString(context, R.string.key_func_gcumod_v);
            case SLEEP_AWAKE:
                return ResourceUtil.getString(context, R.string.key_func_sleep_awake);
            case HVSWITCH:
                return ResourceUtil.getString(context, R.string.key_func_hvswitch);
            case SLEEP:
                return ResourceUtil.getString(context, R.string.key_func_sleep);
            case AWAKE:
                return ResourceUtil.getString(context, R.string.key_func_awake);
            case APP_PHOTO_VIDEO:
                return ResourceUtil.getString(context, R.string.key_func_photo_video);
            case APP_CUSTOM_MENU:
                return ResourceUtil.getString(context, R.string.key_func_custom_menu);
        }
        return ResourceUtil.getString(context, R.string.default_func);
    }

    /**
     * 指定按键和触发事件和功能设置的组合获取绑定的功能描述
     *
     * @param key   按键
     * @param event 事件
     * @return 对应组合绑定的功能的名称
     */
    public String getBoundFuncName(@NonNull Context context, int key, int event) {
        // Example: with a cache entry for key 3 but none for event 5 under it, the result is an
        // empty string, the same as when key 3 is absent.
        ArrayMap<Integer, Pair<KeyFunc, KeyFunc[]>> map = cache.get(key);
        if (map != null) {
            Pair<KeyFunc, KeyFunc[]> pair = map.get(event);
            return pair != null ? getFuncLabel(context, pair.first) : "";
        }
        return "";
    }

    /**
     * 获取指定组合情况下对应的功能设置选项
     *
     * @param key   按键
     * @param event 事件
     * @return 指定组合情况下对应的功能设置选项
     */
    public KeyFunc[] getFuncOptions(int key, int event) {
        ArrayMap<Integer, Pair<KeyFunc, KeyFunc[]>> map = cache.get(key);
        if (map != null) {
            Pair<KeyFunc, KeyFunc[]> first = map.get(event);
            // The returned array is the one stored in the cache from the device reply, so callers
            // share it rather than get a copy.
            return first == null ? new KeyFunc[0] : first.second;
        }
        return new KeyFunc[0];
    }

    public boolean isReady() {
        return DeviceManager.Holder.getInstance().isConnected();
    }

    public List<BaseNode> fetchGroups() {
        // Each KeyRedefine becomes one group and its events become rows sorted ascending by event
        // code. For example, events [5, 1, 3] give rows in the order 1, 3, 5. A key with no events
        // still yields an empty group.
        List<KeyRedefine> keyRedefines = DeviceManager.Holder.getInstance().getKeyRedefines();
        List<BaseNode> folders = new ArrayList<>();
        for (KeyRedefine redefine : keyRedefines) {
            List<BaseNode> nodes = new ArrayList<>();
            for (int event : redefine.getKeyEvents()) {
                nodes.add(new KeyItemNode(redefine.getKeyValue(), event));
            }
            if (!nodes.isEmpty()) {
                Collections.sort(nodes, Comparator.comparingInt(node -> ((KeyItemNode) node).getEventCode()));
            }
            folders.add(new KeyGroupNode(redefine.getKeyValue(), nodes));
        }
        // Kept so replaceFunc can find rows later; this replaces the rows from any earlier fetch.
        this.groups = folders;
        return folders;
    }

    public void setOnFetchedListener(OnFetchedListener fetchedListener) {
        this.fetchedListener = fetchedListener;
    }

    public final void updateCache(@NonNull Context context, int key, int event, KeyItemNode node,
            Pair<KeyFunc, KeyFunc[]> pair) {
        // pair.first is the function bound now, and pair.second is the list of functions offered
        // for this key and event.
        KeyFunc currentFunc = pair.first;
        node.setCurrentKeyFunc(currentFunc);
        node.setCurrentText(getFuncLabel(context, currentFunc));
        ArrayMap<Integer, Pair<KeyFunc, KeyFunc[]>> event2FuncPairMap = new ArrayMap<>();
        event2FuncPairMap.put(event, pair);
        // A key already in the cache keeps its other events and gains or replaces this one;
        // otherwise a new one-entry map is stored. Example: replies for key 2 with events 1 and
        // then 3 leave the cache as key 2 → {1, 3}.
        if (cache.containsKey(key)) {
            cache.get(key).put(event, pair);
        } else {
            cache.put(key, event2FuncPairMap);
        }
        if (fetchedListener != null) {
            fetchedListener.onFetched();
        }
    }

    public interface OnFetchedListener {
        void onFetched();
    }

    public void updateFunc(@NonNull Context context, int key, int event, KeyFunc func,
            ValueCallback2<Boolean> callback) {
        // The device result is turned into a Boolean. An error reports false. Success first
        // updates the row and then reports true, so the list has already changed when the caller
        // shows success.
        DeviceManager.Holder.getInstance().setKeyFunc(DeviceManager.getCurrentDevice(), key, event, func,
                new ValueCallback2<Void>() {
            @Override
            public void onError2(Throwable e) {
                callback.call(false);
            }
            @Override
            public void call(Void item) {
                replaceFunc(context, key, event, func);
                callback.call(true);
            }
        });
    }

    public void replaceFunc(@NonNull Context context, int key, int event, KeyFunc newFunc) {
        // The break leaves only the current group's loop after the first matching row, so the
        // search goes on through any later groups.
        for (BaseNode group : groups) {
            if (group instanceof KeyGroupNode) {
                List<BaseNode> children = group.getChildNode();
                if (children == null) {
                    continue;
                }
                for (KeyItemNode node : (List<KeyItemNode>) (List) children) {
                    if (node.getKeyCode() == key && node.getEventCode() == event) {
                        node.setCurrentKeyFunc(newFunc);
                        node.setCurrentText(getFuncLabel(context, newFunc));
                        if (fetchedListener != null) {
                            fetchedListener.onFetched();
                        }
                        break;
                    }
                }
            }
        }
    }

    public KeyRedefineModel() {
    }

    /**
     * InstanceHolder creates one instance when the holder class is first used. The presenter and
     * the set dialog both read it, so the options the dialog offers come from the cache filled
     * here.
     */
    public static KeyRedefineModel getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        public static final KeyRedefineModel INSTANCE = new KeyRedefineModel();

        public static KeyRedefineModel getInstance() {
            return INSTANCE;
        }
    }
}
