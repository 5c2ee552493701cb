/*
 * Singleton fan-out hub for device events. Each event kind has a CopyOnWriteArrayList of added
 * listeners plus one primary slot filled by a setter. Each notify method calls the list in
 * insertion order, then the primary if it is non-null. Errors have only the single slot. CCS and
 * plain params are separate channels that carry the same CCSParams type.
 */
package com.dorratec.device;

import com.dorratec.protocol.constants.BoxWorkingMode;
import com.dorratec.protocol.constants.WorkingMode;
import com.dorratec.protocol.core.entities.ErrorStatus;
import com.dorratec.protocol.message.bl.ccs.CCSParams;

import data.DataPacket;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DeviceEventDispatcher {
    /**
     * Created eagerly when the class loads; getInstance returns this same object.
     */
    public static final DeviceEventDispatcher INSTANCE = new DeviceEventDispatcher();
    /**
     * Single primary state listener, called after every listed one. It is independent of
     * stateListeners, so a listener both set here and added is called twice per event.
     */
    public Stabilizer.DeviceStateListener primaryDeviceListener;
    public Stabilizer.DataListener primaryDataListener;
    public Stabilizer.ParamsListener paramsListener;

    /**
     * Iteration in the notify methods works on a snapshot. A listener may add or remove listeners
     * while being notified without a ConcurrentModificationException, and the change takes effect
     * from the next notify.
     */
    public final List<Stabilizer.DeviceStateListener> stateListeners = new CopyOnWriteArrayList();

    public final List<Stabilizer.DataListener> dataListeners = new CopyOnWriteArrayList();

    public final List<Stabilizer.ParamsListener> paramsListeners = new CopyOnWriteArrayList();
    /**
     * Only one error receiver exists; there is no list for errors.
     */
    public Stabilizer.ErrorListener errorListener;
    /**
     * Fed only by notifyCcsParams, never by notifyParams, although both use ParamsListener.
     */
    public final List<Stabilizer.ParamsListener> ccsListeners = new CopyOnWriteArrayList();
    public Stabilizer.ParamsListener ccsListener;
    public Stabilizer.DualValueListener primarySizeListener;
    public final List<Stabilizer.DualValueListener> sizeListeners = new CopyOnWriteArrayList();
    public final List<Stabilizer.ActionListener> actionListeners = new CopyOnWriteArrayList();
    public Stabilizer.ActionListener primaryActionListener;

    public static DeviceEventDispatcher getInstance(){
        return INSTANCE;
    }
    public void verifyIntValue(Integer num) {
        for (Stabilizer.DeviceStateListener deviceStateListener : stateListeners){
            num.intValue();
            deviceStateListener.getClass();
        }
        if (primaryDeviceListener != null) {
            num.intValue();
        }
    }
    public void removeDataListener(Stabilizer.DataListener dataListener) {
        this.dataListeners.remove(dataListener);
    }
    /**
     * Empties the added list only; primaryDeviceListener stays set and keeps receiving state
     * events.
     */
    public void clearStateListeners() {
        this.stateListeners.clear();
    }

    /**
     * Listed listeners first, then the primary. The primary is read into a local once, so a
     * concurrent setStateListener(null) cannot make it null between the check and the call.
     */
    public void notifyType(Integer num) {
        for (Stabilizer.DeviceStateListener listener : stateListeners){
            listener.onTypeChanged(num);
        }
        Stabilizer.DeviceStateListener deviceStateListener = this.primaryDeviceListener;
        if (deviceStateListener != null) {
            deviceStateListener.onTypeChanged(num);
        }
    }

    public void clearParamsListeners() {
        this.paramsListeners.clear();
    }

    /**
     * Delivers to the CCS channel: ccsListeners, then ccsListener. paramsListeners are not called.
     */
    public void notifyCcsParams(CCSParams cCSParams) {
        for (Stabilizer.ParamsListener listener : ccsListeners){
            listener.onParams(cCSParams);
        }
        Stabilizer.ParamsListener paramsListener = this.ccsListener;
        if (paramsListener != null) {
            paramsListener.onParams(cCSParams);
        }
    }

    public void notifyBoxMode(BoxWorkingMode boxWorkingMode) {
        for (Stabilizer.DeviceStateListener listener : stateListeners){
            listener.onBoxModeChanged(boxWorkingMode);
        }
        Stabilizer.DeviceStateListener deviceStateListener = this.primaryDeviceListener;
        if (deviceStateListener != null) {
            deviceStateListener.onBoxModeChanged(boxWorkingMode);
        }
    }

    /**
     * Delivers to the params channel: paramsListeners, then paramsListener. CCS listeners are not
     * called.
     */
    public void notifyParams(CCSParams cCSParams) {
        for (Stabilizer.ParamsListener listener : paramsListeners){
            listener.onParams(cCSParams);
        }
        Stabilizer.ParamsListener paramsListener = this.paramsListener;
        if (paramsListener != null) {
            paramsListener.onParams(cCSParams);
        }
    }

    public void checkIntValue(Integer num) {
        for (Stabilizer.DeviceStateListener deviceStateListener : this.stateListeners) {
            num.intValue();
            deviceStateListener.getClass();
        }
        if (this.primaryDeviceListener != null) {
            num.intValue();
        }
    }

    public void removeCcsListener(Stabilizer.ParamsListener paramsListener) {
        this.ccsListeners.remove(paramsListener);
    }

    /**
     * Each listener added with addStateListener receives the code, then the primary. Anything one
     * of them throws stops delivery to the rest.
     */
    public void notifyCommand(Integer num) {
        for (Stabilizer.DeviceStateListener listener : stateListeners){
            listener.onCommand(num);
        }
        Stabilizer.DeviceStateListener deviceStateListener = this.primaryDeviceListener;
        if (deviceStateListener != null) {
            deviceStateListener.onCommand(num);
        }
    }

    public void clearActionListeners() {
        this.actionListeners.clear();
    }

    public void setCcsListener(Stabilizer.ParamsListener paramsListener){
        this.ccsListener = paramsListener;
    }

    public void setParamsListener(Stabilizer.ParamsListener paramsListener) {
        this.paramsListener = paramsListener;
    }

    /**
     * Dropped silently when no error listener is set.
     */
    public void notifyError(boolean bl, int n, ErrorStatus errorStatus) {
        if (this.errorListener != null) {
            this.errorListener.onError(bl, n, errorStatus);
        }
    }

    public void setErrorListener(Stabilizer.ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    /**
     * Added action listeners first, then the primary action listener.
     */
    public void notifyAction() {
        for (Stabilizer.ActionListener listener : actionListeners){
            listener.onAction();
        }
        if (this.primaryActionListener != null) {
            this.primaryActionListener.onAction();
        }
    }

    public void setActionListener(Stabilizer.ActionListener actionListener) {
        this.primaryActionListener = actionListener;
    }

    public void removeParamsListener(Stabilizer.ParamsListener paramsListener) {
        this.paramsListeners.remove(paramsListener);
    }

    /**
     * Same order as the other state events: added list, then primary.
     */
    public void notifyProgress(int n) {
        for (Stabilizer.DeviceStateListener listener : stateListeners){
            listener.onProgress(n);
        }
        Stabilizer.DeviceStateListener deviceStateListener = this.primaryDeviceListener;
        if (deviceStateListener != null) {
            deviceStateListener.onProgress(n);
        }
    }

    /**
     * The primary data listener is called last, after every added one.
     */
    public void notifyData(DataPacket dataPacket) {
        for (Stabilizer.DataListener dataListener : dataListeners) {
            dataListener.onData(dataPacket);
        }
        if (this.primaryDataListener != null) {
            this.primaryDataListener.onData(dataPacket);
        }
    }

    public void setDataListener(Stabilizer.DataListener dataListener) {
        this.primaryDataListener = dataListener;
    }

    public void clearDataListeners() {
        this.dataListeners.clear();
    }

    public void clearCcsListeners() {
        this.ccsListeners.clear();
    }

    public void removeActionListener(Stabilizer.ActionListener actionListener) {
        this.actionListeners.remove(actionListener);
    }

    /**
     * Replaces the previous primary; passing null stops primary delivery.
     */
    public void setStateListener(Stabilizer.DeviceStateListener deviceStateListener) {
        this.primaryDeviceListener = deviceStateListener;
    }

    /**
     * contains uses equals, so adding the same listener again is ignored and one remove call fully
     * drops it.
     */
    public void addParamsListener(Stabilizer.ParamsListener paramsListener) {
        if(!this.paramsListeners.contains(paramsListener)) {
            this.paramsListeners.add(paramsListener);
        }

    }

    public void setSizeListener(Stabilizer.DualValueListener dualValueListener) {
        this.primarySizeListener = dualValueListener;
    }

    /**
     * A true flag maps to onEnabled and false to onDisabled, for each listed listener and then the
     * primary.
     */
    public void notifyEnabled(boolean bl) {
        for (Stabilizer.DeviceStateListener deviceStateListener : stateListeners){
            if (bl) {
                deviceStateListener.onEnabled();
            } else {
                deviceStateListener.onDisabled();
            }
        }
        if (this.primaryDeviceListener != null) {
            if (bl) {
                this.primaryDeviceListener.onEnabled();
            } else {
                this.primaryDeviceListener.onDisabled();
            }
        }

    }

    public void clearSizeListeners() {
        this.sizeListeners.clear();
    }

    /**
     * Duplicates by equals are ignored, as for the other add methods.
     */
    public void addCcsListener(Stabilizer.ParamsListener paramsListener) {
        if(!this.ccsListeners.contains(paramsListener)) {
            this.ccsListeners.add(paramsListener);
        }

    }

    /**
     * Both values are passed unchanged to onSizeChanged, the list first and the primary last.
     */
    public void notifySize(int n, int n2) {
        for (Stabilizer.DualValueListener dualValueListener : sizeListeners) {
            dualValueListener.onSizeChanged(n, n2);
        }
        if (this.primarySizeListener != null) {
            this.primarySizeListener.onSizeChanged(n, n2);
        }
    }

    public void addActionListener(Stabilizer.ActionListener actionListener) {
        if(!this.actionListeners.contains(actionListener)) {
            this.actionListeners.add(actionListener);
        }

    }

    public void notifyWorkingMode(WorkingMode workingMode) {
        for (Stabilizer.DeviceStateListener deviceStateListener : stateListeners){
            deviceStateListener.getClass();
        }
    }

    public void addSizeListener(Stabilizer.DualValueListener dualValueListener) {
        if(!this.sizeListeners.contains(dualValueListener)) {
            this.sizeListeners.add(dualValueListener);
        }

    }

    /**
     * Only the list is touched; the primary slot is set separately with setStateListener.
     */
    public void addStateListener(Stabilizer.DeviceStateListener deviceStateListener) {
        if(!this.stateListeners.contains(deviceStateListener)) {
            this.stateListeners.add(deviceStateListener);
        }

    }

    public void addDataListener(Stabilizer.DataListener dataListener) {
        if(!this.dataListeners.contains(dataListener)) {
            this.dataListeners.add(dataListener);
        }
    }

    /**
     * Removing a listener that is absent does nothing, and the primary slot is left alone.
     */
    public void removeStateListener(Stabilizer.DeviceStateListener deviceStateListener) {
        this.stateListeners.remove(deviceStateListener);
    }

    public void removeSizeListener(Stabilizer.DualValueListener dualValueListener) {
        this.sizeListeners.remove(dualValueListener);
    }
}
