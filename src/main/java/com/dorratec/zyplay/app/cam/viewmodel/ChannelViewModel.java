/*
 * Keeps the connected device's channel settings in LiveData and tracks channel switching and
 * reconnecting in channelStateData. The load methods query the device from
 * DeviceManager.DeviceHolder and publish the list, mode, current channel and channel array.
 * setAutoChannelMode and setManualChannelMode move the state from loading to success or failure. A
 * successful switch starts a 3 s timer, and markConnectPrepare starts a 15 s one; both are kept in
 * the single timeoutTimer field, which markConnectSuccess cancels. The model listens on
 * BleEventBus from construction until onCleared, and a Wi-Fi connect event completes a loading
 * reconnect and reloads the channel array.
 */
package com.dorratec.zyplay.app.cam.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.callback2.ValueCallback2;
import com.dorratec.device.DeviceManager;
import com.dorratec.protocol.message.bl.wifi.hotspot.Channel;
import com.dorratec.protocol.message.bl.wifi.hotspot.ChannelMode;
import com.dorratec.zyplay.app.cam.data.CamEvent;
import app.device.events.BleEventBus;
import app.muxer.Logger;
import app.storage.TimerHelper;

import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ChannelViewModel extends ViewModel implements Observer {
    public static final String TAG = "ChannelViewModel";
    /**
     * Marks that no manual channel is known. It is set after switching to auto and returned by
     * getCurrentChannel while the value is unset.
     */
    public static final int INVALID_CHANNEL = -1;
    public MutableLiveData<ChannelMode> channelModeData = new MutableLiveData<>();
    public MutableLiveData<List<Channel>> channelListData = new MutableLiveData<>();
    public MutableLiveData<Integer> currentChannelData = new MutableLiveData<>();
    /**
     * Holds the channel numbers reported by getChannels; hasChannelsData mirrors whether this
     * array is non-empty and is set to false on Wi-Fi disconnect.
     */
    public MutableLiveData<int[]> channelsData = new MutableLiveData<>();
    public MutableLiveData<ChannelState> channelStateData = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasChannelsData = new MutableLiveData<>();

    /**
     * Shared by the switch timer and the connect-prepare timer; whichever was started last is the
     * one that can be cancelled.
     */
    public TimerHelper.TimerTask2 timeoutTimer;

    public MutableLiveData<Integer> getCurrentChannelData() {
        return currentChannelData;
    }

    public MutableLiveData<List<Channel>> getChannelListData() {
        return channelListData;
    }

    public MutableLiveData<ChannelMode> getChannelModeData() {
        return channelModeData;
    }

    public MutableLiveData<ChannelState> getChannelStateData() {
        return channelStateData;
    }

    public enum ChannelState {
        CHANNEL_STATE_ALTERNATE_LOADING,
        CHANNEL_STATE_ALTERNATE_SUCCESSFUL,
        CHANNEL_STATE_ALTERNATE_FAILURE,
        CHANNEL_STATE_CONNECT_PREPARE,
        CHANNEL_STATE_CONNECT_LOADING,
        CHANNEL_STATE_CONNECT_SUCCESSFUL,
        CHANNEL_STATE_CONNECT_FAILURE
    }

    /**
     * Returns -1 until loadCurrentChannel or a manual switch has stored a value.
     */
    public int getCurrentChannel() {
        Integer val = currentChannelData.getValue();
        return val == null ? INVALID_CHANNEL : val;
    }

    /**
     * Registering here holds the model in the bus until onCleared deletes it.
     */
    public ChannelViewModel() {
        BleEventBus.getInstance().addObserver(this);
    }

    /**
     * Callbacks publish with setValue, which LiveData only allows on the main thread, so the
     * device must deliver its results there.
     */
    public void loadChannelList() {
        DeviceManager.DeviceHolder.getDevice().getChannelList(new ValueCallback2<List<Channel>>() {
            @Override
            public void onError2(Throwable t) {
                Logger.log(TAG, "loadChannelList fail:" + t);
            }

            @Override
            public void call(List<Channel> channels) {
                Logger.log(TAG, "loadChannelList:" + channels);
                for (Channel channel : channels) {
                    Logger.log(TAG, " id:" + channel.getNumber() + " getSignal:" + channel.getSignal() + " getStatus:" + channel.getStatus());
                }
                channelListData.setValue(channels);
            }
        });
    }

    public void loadChannelMode() {
        DeviceManager.DeviceHolder.getDevice().getChannelMode(new ValueCallback2<ChannelMode>() {
            @Override
            public void onError2(Throwable t) {
                Logger.log(TAG, "loadChannelMode fail:" + t);
            }

            @Override
            public void call(ChannelMode channelMode) {
                channelModeData.setValue(channelMode);
                Logger.log(TAG, "loadChannelMode:" + channelMode);
            }
        });
    }

    @Nullable
    public ChannelMode getChannelMode() {
        return channelModeData.getValue();
    }

    public void loadCurrentChannel() {
        DeviceManager.DeviceHolder.getDevice().getCurrentChannel(new ValueCallback2<Integer>() {
            @Override
            public void onError2(Throwable t) {
                Logger.log(TAG, "loadCurrentChannel fail:" + t);
            }

            @Override
            public void call(Integer currentChannel) {
                currentChannelData.setValue(currentChannel);
                Logger.log(TAG, "loadCurrentChannel:" + currentChannel);
            }
        });
    }

    /**
     * Does nothing when already in AUTO, so no loading state is emitted. On success the current
     * channel becomes -1, since in auto mode no fixed channel is held.
     */
    public void setAutoChannelMode() {
        if (getChannelMode() == ChannelMode.AUTO) return;
        markAlternateLoading();
        DeviceManager.DeviceHolder.getDevice().setAutoChannel(new ValueCallback2<ChannelMode>() {
            @Override
            public void onError2(Throwable t) {
                Logger.log(TAG, "setAutoChannelMode:" + t);
                markAlternateFailure();
            }

            @Override
            public void call(ChannelMode channelMode) {
                Logger.log(TAG, "setAutoChannelMode:" + channelMode);
                channelModeData.setValue(channelMode);
                currentChannelData.setValue(INVALID_CHANNEL);
                markAlternateSuccess();
            }
        });
    }

    public void setManualChannelMode(int channel) {
        // A request is skipped only if the channel is already current and the mode is not AUTO; a
        // null mode counts as manual here. For example, current 6 in AUTO with channel 6 still
        // sends, because the mode must change.
        if (channel == getCurrentChannel() && getChannelMode() != ChannelMode.AUTO) return;
        markAlternateLoading();
        DeviceManager.DeviceHolder.getDevice().setManualChannel(new ValueCallback2<Integer>() {
            @Override
            public void onError2(Throwable t) {
                Logger.log(TAG, "setManualChannelMode:" + t);
                markAlternateFailure();
            }

            @Override
            public void call(Integer channel) {
                Logger.log(TAG, "setManualChannelMode:" + channel);

                channelModeData.setValue(ChannelMode.MANUAL);
                // Publishes the channel the device reported back, which shadows the requested
                // parameter.
                currentChannelData.setValue(channel);
                markAlternateSuccess();
            }
        }, channel);
    }

    public final void markAlternateFailure() {
        channelStateData.setValue(ChannelState.CHANNEL_STATE_ALTERNATE_FAILURE);
    }

    public final void markAlternateLoading() {
        channelStateData.setValue(ChannelState.CHANNEL_STATE_ALTERNATE_LOADING);
    }

    public final void markAlternateSuccess() {
        channelStateData.setValue(ChannelState.CHANNEL_STATE_ALTERNATE_SUCCESSFUL);
        // Any earlier timer is cancelled before the 3 s timer replaces it in timeoutTimer.
        TimerHelper.cancelQuietly(timeoutTimer);
        timeoutTimer = TimerHelper.startDelay(3000L, new ChannelCompleteObserver(this));
    }

    public ChannelState getChannelState() {
        return channelStateData.getValue();
    }

    /**
     * Leaves channelStateData and hasChannelsData as they are.
     */
    public void clearData() {
        channelModeData.setValue(null);
        channelListData.setValue(null);
        currentChannelData.setValue(null);
        channelsData.setValue(null);
    }

    // Enters the prepare state and reports a connect failure if no connection arrives within 15 seconds
    public static void markConnectPrepare(ChannelViewModel viewModel) {
        viewModel.channelStateData.setValue(ChannelState.CHANNEL_STATE_CONNECT_PREPARE);
        // Shares timeoutTimer with the 3 s switch timer; a later markAlternateSuccess cancels and
        // replaces it.
        viewModel.timeoutTimer = TimerHelper.startDelay(15000L, new ChannelStopObserver(viewModel));
    }

    /**
     * The loading state is what lets update mark success on the next EVENT_WIFI_CONNECT.
     */
    public void markConnectLoading() {
        channelStateData.setValue(ChannelState.CHANNEL_STATE_CONNECT_LOADING);
    }

    public final void markConnectFailure() {
        channelStateData.setValue(ChannelState.CHANNEL_STATE_CONNECT_FAILURE);
    }

    public final void markConnectSuccess() {
        // Cancelling first keeps the 15 s prepare timer from firing after the connection has
        // succeeded.
        TimerHelper.cancelQuietly(timeoutTimer);
        channelStateData.setValue(ChannelState.CHANNEL_STATE_CONNECT_SUCCESSFUL);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Events that are not CamEvent are ignored, and CamEvents other than these two pass
        // through the switch with no effect.
        if (!(arg instanceof CamEvent)) return;

        switch ((CamEvent) arg) {
            case EVENT_WIFI_DISCONNECT:
                hasChannelsData.setValue(false);
                break;
            case EVENT_WIFI_CONNECT:
                // Success is only marked from the loading state; a connect event while in the
                // prepare state leaves the state unchanged.
                if (getChannelState() == ChannelState.CHANNEL_STATE_CONNECT_LOADING) {
                    markConnectSuccess();
                }
                if (DeviceManager.DeviceHolder.getDevice().isWifiConnected()) {
                    loadChannels();
                }
                break;
        }
    }

    public void loadChannels() {
        DeviceManager.DeviceHolder.getDevice().getChannels(new ValueCallback2<int[]>() {
            @Override
            public void onError2(Throwable t) {
                Logger.log(TAG, "getChannels fail:" + t);
            }

            @Override
            public void call(int[] integers) {
                Logger.log(TAG, "getChannels:" + Arrays.toString(integers));
                channelsData.setValue(integers);
                // A null or empty array sets false.
                hasChannelsData.setValue(integers != null && integers.length > 0);
            }
        });
    }

    @Nullable
    public int[] getChannelArray() {
        return channelsData.getValue();
    }

    public MutableLiveData<int[]> getChannelsData() {
        return channelsData;
    }

    @Override
    public void onCleared() {
        super.onCleared();

        BleEventBus.getInstance().deleteObserver(this);
        TimerHelper.cancelQuietly(timeoutTimer);
    }

    @Nullable
    public List<Channel> getChannelList() {
        return channelListData.getValue();
    }

    /**
     * Fills in false the first time it is read, so hasChannels can unbox the value without meeting
     * null. That first read must be on the main thread because it may call setValue.
     */
    public MutableLiveData<Boolean> getHasChannelsData() {
        Boolean value = hasChannelsData.getValue();
        if (value == null) {
            hasChannelsData.setValue(false);
        }
        return hasChannelsData;
    }

    public boolean hasChannels() {
        return getHasChannelsData().getValue();
    }
}
