/*
 * Keeps one shared set of stabilizer listeners and fans each incoming device event out to them.
 * Each event kind has its own copy-on-write list, filled by add methods that skip duplicates, plus
 * a single slot that a set method replaces; each dispatch method calls the list in insertion order
 * first and the slot last. Eight kinds of device event share the ModeListenerAdapter list and
 * slot, while frames, the two CCS channels, sizes and finish actions each have their own. Errors
 * reach only the single error slot.
 */
package com.dorratec.device;

import com.dorratec.device.Stabilizer.ActionListener;
import com.dorratec.device.Stabilizer.ModeListenerAdapter;
import com.dorratec.device.Stabilizer.PairListener;
import com.dorratec.device.Stabilizer.ParamsConsumer;
import com.dorratec.device.Stabilizer.ParamsListener;
import com.dorratec.device.Stabilizer.StatusListener;
import com.dorratec.protocol.constants.BoxWorkingMode;
import com.dorratec.protocol.constants.WorkingMode;
import com.dorratec.protocol.core.entities.ErrorStatus;
import com.dorratec.protocol.message.bl.ccs.CCSParams;

import rdis.RdisParams;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StabilizerEventHub {
    /**
     * Every caller of getInstance shares the lists and slots held by this instance.
     */
    public static final StabilizerEventHub INSTANCE = new StabilizerEventHub();
    /**
     * Copy-on-write lists let a listener add or remove itself during a dispatch: the loop keeps
     * iterating the snapshot taken when it began, so the change takes effect from the next event.
     */
    public final List<ModeListenerAdapter> deviceListeners = new CopyOnWriteArrayList<>();
    public final List<ParamsConsumer> frameListeners = new CopyOnWriteArrayList<>();
    public final List<Stabilizer.ParamsListener> ccsPrimaryListeners = new CopyOnWriteArrayList<>();

    public final List<Stabilizer.ParamsListener> ccsSecondaryListeners = new CopyOnWriteArrayList<>();
    public final List<Stabilizer.PairListener> sizeListeners = new CopyOnWriteArrayList<>();
    public final List<Stabilizer.ActionListener> finishListeners = new CopyOnWriteArrayList<>();
    /**
     * Single-listener slots, each called after its list. A set method overwrites the slot and
     * passing null empties it; the clear and remove methods never touch these slots.
     */
    public Stabilizer.ParamsConsumer frameListener;
    public Stabilizer.ModeListenerAdapter primaryDeviceListener;
    public Stabilizer.ActionListener finishListener;
    public Stabilizer.ParamsListener ccsPrimaryListener;
    public Stabilizer.ParamsListener ccsSecondaryListener;
    public Stabilizer.PairListener sizeListener;
    public Stabilizer.StatusListener errorListener;

    public static StabilizerEventHub getInstance() {
        return INSTANCE;
    }

    public void dispatchAngle(Integer value) {
        Iterator<ModeListenerAdapter> it = deviceListeners.iterator();
        while (it.hasNext()) {
            it.next().onAngleChanged(value);
        }
        ModeListenerAdapter listener = primaryDeviceListener;
        if (listener != null) {
            listener.onAngleChanged(value);
        }
    }

    public void dispatchBoxWorkingMode(BoxWorkingMode value) {
        Iterator<ModeListenerAdapter> it = deviceListeners.iterator();
        while (it.hasNext()) {
            it.next().onBoxWorkingModeChanged(value);
        }
        ModeListenerAdapter listener = primaryDeviceListener;
        if (listener != null) {
            listener.onBoxWorkingModeChanged(value);
        }
    }

    /**
     * CCS parameters arrive on two channels, primary and secondary, each with its own list and
     * slot; a listener added to one channel does not get the other's values.
     */
    public void dispatchCcsPrimary(CCSParams value) {
        Iterator<ParamsListener> it = ccsPrimaryListeners.iterator();
        while (it.hasNext()) {
            it.next().onParams(value);
        }
        ParamsListener listener = ccsPrimaryListener;
        if (listener != null) {
            listener.onParams(value);
        }
    }

    public void dispatchCcsSecondary(CCSParams value) {
        Iterator<ParamsListener> it = ccsSecondaryListeners.iterator();
        while (it.hasNext()) {
            it.next().onParams(value);
        }
        ParamsListener listener = ccsSecondaryListener;
        if (listener != null) {
            listener.onParams(value);
        }
    }

    /**
     * One boolean picks onConnected or onDisconnected for every listed device listener, then the
     * slot gets the same call.
     */
    public void dispatchConnection(boolean isConnected) {
        Iterator<ModeListenerAdapter> it = deviceListeners.iterator();
        while (it.hasNext()) {
            ModeListenerAdapter listener = it.next();
            if (isConnected) {
                listener.onConnected();
            } else {
                listener.onDisconnected();
            }
        }
        ModeListenerAdapter primaryListener = primaryDeviceListener;
        if (primaryListener != null) {
            if (isConnected) {
                primaryListener.onConnected();
            } else {
                primaryListener.onDisconnected();
            }
        }
    }

    /**
     * Unlike the other events, errors have no list: with no error listener set, the call is
     * dropped.
     */
    public void dispatchError(boolean isError, int code, ErrorStatus status) {
        Stabilizer.StatusListener listener = errorListener;
        if (listener != null) {
            listener.onStatus(isError, code, status);
        }
    }

    /**
     * Finish actions carry no data; all listed actions run, then the slot.
     */
    public void dispatchFinish() {
        Iterator<ActionListener> it = finishListeners.iterator();
        while (it.hasNext()) {
            it.next().onAction();
        }
        ActionListener listener = finishListener;
        if (listener != null) {
            listener.onAction();
        }
    }

    /**
     * Frame parameters go to accept on each listed consumer and then on the frame slot.
     */
    public void dispatchFrame(RdisParams value) {
        Iterator<ParamsConsumer> it = frameListeners.iterator();
        while (it.hasNext()) {
            it.next().accept(value);
        }
        ParamsConsumer consumer = frameListener;
        if (consumer != null) {
            consumer.accept(value);
        }
    }

    /**
     * Frame-rate values are delivered through onCommand, so a registered CommandResultListener
     * reads them as command codes: 100 or 103 ends its stream, 101 and 102 signal start or finish,
     * and any other value becomes a seek.
     */
    public void dispatchFrameRate(Integer frameRate) {
        for (ModeListenerAdapter listener : deviceListeners) {
            listener.onCommand(frameRate);
        }
        ModeListenerAdapter modeListener = primaryDeviceListener;
        if (modeListener != null) {
            modeListener.onCommand(frameRate);
        }
    }

    public void dispatchLevel(Integer level) {
        Iterator<ModeListenerAdapter> it = deviceListeners.iterator();
        while (it.hasNext()) {
            it.next().onLevelChanged(level);
        }
        ModeListenerAdapter listener = primaryDeviceListener;
        if (listener != null) {
            listener.onLevelChanged(level);
        }
    }

    /**
     * Width and height are passed to onPair in that order.
     */
    public void dispatchSize(int width, int height) {
        Iterator<PairListener> it = sizeListeners.iterator();
        while (it.hasNext()) {
            it.next().onPair(width, height);
        }
        PairListener listener = sizeListener;
        if (listener != null) {
            listener.onPair(width, height);
        }
    }

    public void dispatchSpeed(Integer angle) {
        Iterator<ModeListenerAdapter> it = deviceListeners.iterator();
        while (it.hasNext()) {
            it.next().onSpeedChanged(angle);
        }
        ModeListenerAdapter listener = primaryDeviceListener;
        if (listener != null) {
            listener.onSpeedChanged(angle);
        }
    }

    /**
     * Status codes go to onProgress, where a ProgressEmitterListener emits them and completes once
     * one reaches its target; with target 100, code 100 ends that stream.
     */
    public void dispatchStatusCode(int code) {
        Iterator<ModeListenerAdapter> it = deviceListeners.iterator();
        while (it.hasNext()) {
            it.next().onProgress(code);
        }
        ModeListenerAdapter listener = primaryDeviceListener;
        if (listener != null) {
            listener.onProgress(code);
        }
    }

    /**
     * For-each on a copy-on-write list walks the same snapshot as the explicit iterators used in
     * the other methods.
     */
    public void dispatchWorkingMode(WorkingMode mode) {
        for (ModeListenerAdapter listener : deviceListeners) {
            listener.onWorkingModeChanged(mode);
        }
        ModeListenerAdapter primaryListener = primaryDeviceListener;
        if (primaryListener != null) {
            primaryListener.onWorkingModeChanged(mode);
        }
    }

    /**
     * Removing a listener that is not in the list leaves it unchanged; the size slot is not
     * affected.
     */
    public void removeSizeListener(PairListener listener) {
        sizeListeners.remove(listener);
    }

    public void setSizeListener(PairListener listener) {
        sizeListener = listener;
    }

    public void removeFrameListener(ParamsConsumer consumer) {
        frameListeners.remove(consumer);
    }

    public void setFrameListener(ParamsConsumer consumer) {
        frameListener = consumer;
    }

    /**
     * Removes by equals from the list only; the primary device slot is cleared with
     * setDeviceListener(null).
     */
    public void removeDeviceListener(ModeListenerAdapter listener) {
        deviceListeners.remove(listener);
    }

    /**
     * Empties only the size list, not the size slot.
     */
    public void clearSizeListeners() {
        sizeListeners.clear();
    }

    public void clearFrameListeners() {
        frameListeners.clear();
    }

    /**
     * Empties only the device list; primaryDeviceListener keeps receiving events.
     */
    public void clearDeviceListeners() {
        deviceListeners.clear();
    }

    /**
     * Replaces the primary device slot; the previous occupant stops getting device events unless
     * it is also in the list.
     */
    public void setDeviceListener(ModeListenerAdapter listener) {
        primaryDeviceListener = listener;
    }

    /**
     * Adding a listener already present by equals does nothing, so repeated adds from one thread
     * do not double its callbacks.
     */
    public void addDeviceListener(ModeListenerAdapter listener) {
        if (!deviceListeners.contains(listener)) {
            deviceListeners.add(listener);
        }
    }

    public void addSizeListener(PairListener listener) {
        if (!sizeListeners.contains(listener)) {
            sizeListeners.add(listener);
        }
    }

    public void addFrameListener(ParamsConsumer consumer) {
        if (!frameListeners.contains(consumer)) {
            frameListeners.add(consumer);
        }
    }
    /**
     * Replaces the one finish slot; the previous listener stops receiving finish events.
     */
    public void setFinishListener(ActionListener listener) {
        finishListener = listener;
    }

    public void addFinishListener(ActionListener listener) {
        if (!finishListeners.contains(listener)) {
            finishListeners.add(listener);
        }
    }

    public void removeFinishListener(ActionListener listener) {
        finishListeners.remove(listener);
    }

    public void clearFinishListeners() {
        finishListeners.clear();
    }

    /**
     * Replaces the primary CCS slot, called after every listener in ccsPrimaryListeners.
     */
    public void setCcsPrimaryListener(ParamsListener listener) {
        ccsPrimaryListener = listener;
    }

    public void addCcsPrimaryListener(ParamsListener listener) {
        if (!ccsPrimaryListeners.contains(listener)) {
            ccsPrimaryListeners.add(listener);
        }
    }

    public void removeCcsPrimaryListener(ParamsListener listener) {
        ccsPrimaryListeners.remove(listener);
    }

    /**
     * Replaces the secondary CCS slot, called after every listener in ccsSecondaryListeners.
     */
    public void setCcsSecondaryListener(ParamsListener listener) {
        ccsSecondaryListener = listener;
    }

    public void addCcsSecondaryListener(ParamsListener listener) {
        if (!ccsSecondaryListeners.contains(listener)) {
            ccsSecondaryListeners.add(listener);
        }
    }

    public void removeCcsSecondaryListener(ParamsListener listener) {
        ccsSecondaryListeners.remove(listener);
    }

    /**
     * Only one error listener exists; setting another replaces it, and null drops error events.
     */
    public void setErrorListener(StatusListener listener) {
        errorListener = listener;
    }

    /**
     * Empties only the secondary CCS list, not its slot.
     */
    public void clearCcsSecondaryListeners() {
        ccsSecondaryListeners.clear();
    }

    /**
     * Empties only the primary CCS list, not its slot.
     */
    public void clearCcsPrimaryListeners() {
        ccsPrimaryListeners.clear();
    }
}
