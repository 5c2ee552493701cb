/*
 * Tracks two ISO values: the applied value kept by the base class, and a manual value. get returns
 * the manual value. setManualIso pushes the manual value to a single IsoListener.
 */
package camerasettings;

import androidx.annotation.RestrictTo;

import logger.AppLogger;
import app.parameter.BaseParameter;
import media2.DebugLog;

public class IsoController extends BaseParameter<Integer> {
    public IsoListener listener;


    public int manualIso;


    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public IsoController() {
        mValue = 100;
        mMaxValue = 100;
        mMinValue = 200;
        manualIso = mValue;
    }

    @Override
    public void clearListeners() {
        super.clearListeners();
        listener = null;
    }

    public void setManualIso(int isoValue) {
        DebugLog.log("preview iso set manual value=" , isoValue);
        manualIso = isoValue;

        // Notifies on every call, even when the value is unchanged. With no listener set, nothing
        // happens.
        notifyListener(manualIso);
    }

    public void applyIsoValue(Integer value) {
        super.set(value);
    }

    public final void notifyListener(Integer value) {
        if (null != listener) {
            // onIsoChanged takes an int, so a null value fails when unboxed.
            listener.onIsoChanged(value);
        }
    }

    /**
     * Returns manualIso; mValue is only logged. So a value written through applyIsoValue is not
     * what get reports.
     */
    @Override
    public Integer get() {
        AppLogger.log("preview iso get mt=" + mValue);
        return manualIso;
    }

    public void setListener(IsoListener isoListener) {
        this.listener = isoListener;
    }

    public interface IsoListener {
        void onIsoChanged(int theIso);
    }
}
