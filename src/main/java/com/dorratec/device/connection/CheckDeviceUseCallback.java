/*
 * Turns the server's device-use answer into a RestrictionState for a Single and records it on the
 * shared DeviceStateCheck. A success means no restriction and is saved locally as such. An error
 * code other than the network ones is kept in restrictionCode and saved locally as restricted.
 */
package com.dorratec.device.connection;

import com.dorratec.net.BaseEntity;

import http.EntityCallback;

import io.reactivex.SingleEmitter;

public class CheckDeviceUseCallback extends EntityCallback<BaseEntity> {

    private final DeviceStateCheck check;
    private final SingleEmitter emitter;
    private final boolean isLocalRestriction;

    public CheckDeviceUseCallback(final DeviceStateCheck check,
                                  final SingleEmitter emitter,
                                  final boolean isLocalRestriction) {
        super(0);
        this.check = check;
        this.emitter = emitter;
        this.isLocalRestriction = isLocalRestriction;
    }

    @Override
    public void onSuccess(BaseEntity result) {
        // Cleared so later checkRestriction calls return no-restriction at once without asking the
        // server again.
        check.restrictionCheckNeeded = false;
        emitter.onSuccess(DeviceStateCheck.RestrictionState.RESTRICTION_STATE_NO_RESTRICT);
        check.saveLocalRestriction(false);
    }

    @Override
    public void onError(Throwable t, int code, String message) {
        // -1 and -2 are network failures; any other code marks the device as restricted
        if (code == -1 || code == -2) {
            // When offline, the answer falls back to the locally stored flag passed in at
            // construction, reported with a net-error state, and nothing is saved.
            emitter.onSuccess(isLocalRestriction ? DeviceStateCheck.RestrictionState.RESTRICTION_STATE_RESTRICT_NET_ERROR : DeviceStateCheck.RestrictionState.RESTRICTION_STATE_NO_RESTRICT_NET_ERROR);
        } else {
            check.restrictionCode = String.valueOf(code);
            emitter.onSuccess(DeviceStateCheck.RestrictionState.RESTRICTION_STATE_RESTRICT);
            check.saveLocalRestriction(true);
        }
    }
}
