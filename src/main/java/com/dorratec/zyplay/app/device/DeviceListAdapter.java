/*
 * Supplies the rows of a device list from one mutable list. Each add, remove or clear refreshes
 * the adapter, then reports the row count and whether any device is ready to an optional listener.
 * A ready device shows connected and ignore icons, and any other device shows a connect label.
 * Every row also shows the name and a signal icon. Taps on the ignore icon or connect label go to
 * two optional click listeners, and ViewHolder caches each row's child views in its tag.
 */
package com.dorratec.zyplay.app.device;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.dorratec.zyplay.R;

import app.device.DeviceState;

import java.util.ArrayList;
import java.util.List;

public class DeviceListAdapter extends BaseAdapter {

    /**
     * Exposed directly and through getDevices. Edits made to it from outside skip both
     * notifications, so callers must raise them afterwards.
     */
    public List<DeviceState> devices = new ArrayList<>();
    public OnDeviceClickListener ignoreListener;
    public OnDeviceClickListener connectListener;

    public OnListChangeListener listChangeListener;

    public interface OnDeviceClickListener {
        void onDeviceClick(View view, DeviceState device);
    }

    public interface OnListChangeListener {
        /**
         * deviceCount is getCount(); hasReady is true when at least one device reports isReady.
         */
        void onListChanged(int deviceCount, boolean hasReady);
    }

    /**
     * index must lie in 0..size, because List.add throws otherwise; the listener then sees the new
     * count.
     */
    public void addDeviceAt(int index, DeviceState device) {
        devices.add(index, device);
        notifyDataSetChanged();
        notifyListChanged();
    }

    /** A row the list handed out (every row is a DeviceState), put back at the index. */
    public void addDeviceAt(int index, devicelist.DeviceItem device) {
        // Delegates to the DeviceState overload; the cast throws ClassCastException for any other
        // DeviceItem.
        addDeviceAt(index, (DeviceState) device);
    }

    public void addDevice(DeviceState device) {
        devices.add(device);
        notifyDataSetChanged();
        notifyListChanged();
    }

    public final void notifyListChanged() {
        // Does nothing when no listener is set; an empty list reports hasReady as false.
        if (listChangeListener != null) {
            boolean hasReady = false;
            if (devices != null && !devices.isEmpty()) {
                for (DeviceState device : devices) {
                    if (device.isReady()) {
                        hasReady = true;
                        break;
                    }
                }
            }
            listChangeListener.onListChanged(getCount(), hasReady);
        }
    }

    public void clearDevices() {
        devices.clear();
        notifyDataSetChanged();
        notifyListChanged();
    }

    @DrawableRes
    public final int getSignalIcon(int rssi) {
        // Values below -100 keep the weakest icon, and each 10-unit band up to -60 steps one icon
        // higher. For example, -65 gives signal_5 and -95 gives signal_2.
        @DrawableRes int imgRes = R.drawable.ic_home_signal_1;
        if (rssi >= -60) {
            imgRes = R.drawable.ic_home_signal_6;
        } else if (rssi >= -70) {
            imgRes = R.drawable.ic_home_signal_5;
        } else if (rssi >= -80) {
            imgRes = R.drawable.ic_home_signal_4;
        } else if (rssi >= -90) {
            imgRes = R.drawable.ic_home_signal_3;
        } else if (rssi >= -100) {
            imgRes = R.drawable.ic_home_signal_2;
        }
        return imgRes;
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public DeviceState getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no recycled row is offered; a recycled row keeps its cached child
            // views.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device, parent, false);
        }
        final DeviceState device = devices.get(position);
        ImageView connectedImage = ViewHolder.findViewCached(convertView, R.id.device_connectedState_image);
        ImageView ignoreImage = ViewHolder.findViewCached(convertView, R.id.device_ignore_image);
        ImageView signImage = ViewHolder.findViewCached(convertView, R.id.sign);
        TextView nameText = ViewHolder.findViewCached(convertView, R.id.device_name_text);
        TextView connectText = ViewHolder.findViewCached(convertView, R.id.device_tv_connect);

        // A ready device shows the connected and ignore icons and hides the connect label; any
        // other device shows only the label.
        setVisible(connectedImage, device.isReady());
        setVisible(connectText, !device.isReady());
        setVisible(ignoreImage, device.isReady());
        setVisible(signImage, device.getAddress() != null);
        nameText.setText(device.getName());

        signImage.setImageResource(getSignalIcon(device.getType()));
        // Listeners are set on every bind so that a recycled row reports its current device, not
        // the one it first showed.
        ignoreImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set later still applies; with
                // none set, the tap is dropped.
                if (ignoreListener != null) {
                    ignoreListener.onDeviceClick(v, device);
                }
            }
        });
        connectText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (connectListener != null) {
                    connectListener.onDeviceClick(v, device);
                }
            }
        });
        return convertView;
    }

    public static class ViewHolder {

        /**
         * Keeps a SparseArray from id to child in the row's tag, so the tag must hold nothing
         * else. A child that is not found is cached as null and looked up again on the next call.
         */
        public static <T extends View> T findViewCached(View view, int id) {
            SparseArray<View> cache = (SparseArray<View>) view.getTag();
            if (cache == null) {
                cache = new SparseArray<>();
                view.setTag(cache);
            }

            View childView = cache.get(id);
            if (childView == null) {
                childView = view.findViewById(id);
                cache.put(id, childView);
            }
            return (T) childView;
        }
    }

    public void setIgnoreListener(OnDeviceClickListener ignoreListener) {
        this.ignoreListener = ignoreListener;
    }

    public void setConnectListener(OnDeviceClickListener connectListener) {
        this.connectListener = connectListener;
    }

    public void setOnListChangeListener(OnListChangeListener onListChangeListener) {
        this.listChangeListener = onListChangeListener;
    }

    public List<DeviceState> getDevices() {
        return devices;
    }

    public void removeDeviceAt(int pos) {
        // Ignores INVALID_POSITION and any index at or past the end of the list.
        if (pos != AdapterView.INVALID_POSITION && pos < devices.size()) {
            devices.remove(pos);
            notifyDataSetChanged();
            notifyListChanged();
        }
    }

    public static void setVisible(View view, boolean visible) {
        // Uses GONE rather than INVISIBLE, so hidden views take no space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

}
