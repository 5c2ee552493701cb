package com.dorratec.device.active;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorratec.device.DeviceManager;
import com.dorratec.device.Stabilizer;
import com.dorratec.device.data.remote.ActivationApi;
import com.dorratec.device.data.remote.entity.ActivationEntity;
import com.dorratec.protocol.constants.Model;
import com.dorratec.protocol.message.bl.active.ActiveState;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import app.device.rx.DeviceInfo2;

import io.reactivex.Observable;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Activation of the connected gimbal, in three steps: the gimbal's information is read (step 1),
 * the server gives the activation code for it (step 2) and the gimbal takes the code (step 3). Any
 * refusal ends the activation with ACTIVATION_STATUS_ACTIVE_FAIL and the server's error code;
 * nothing is activated without the server's code.
 */
public class ActivationViewModel extends ViewModel {
    /** The length of the key that the gimbal takes. */
    public static final int KEY_LENGTH = 11;

    public enum ActivationStatus {
        ACTIVATION_STATUS_DEVICE_FAIL,
        ACTIVATION_STATUS_ACCOUNT_FAIL,
        ACTIVATION_STATUS_ACCOUNT_NO_LOGIN,
        ACTIVATION_STATUS_ACCOUNT_FREE_LOGIN,
        ACTIVATION_STATUS_PREPARE_SUCCESS,
        ACTIVATION_STATUS_ACTIVE_SUCCESS,
        ACTIVATION_STATUS_ACTIVE_FAIL
    }

    /** How far the activation has come: 1, 2 or 3 steps done. */
    public static final class ActivationStep {
        public final int step;

        public ActivationStep(int step) {
            this.step = step;
        }

        public int getStep() {
            return step;
        }
    }

    public final MutableLiveData<ActivationStatus> activationStatus = new MutableLiveData<>();
    public final MutableLiveData<ActivationStep> activationStep = new MutableLiveData<>();
    public final MutableLiveData<Integer> userId = new MutableLiveData<>();
    public final MutableLiveData<String> accountName = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public DeviceInfo2 deviceInfo;
    public Integer errorCode;

    public MutableLiveData<ActivationStatus> getActivationStatus() {
        return activationStatus;
    }

    public MutableLiveData<ActivationStep> getActivationStep() {
        return activationStep;
    }

    public MutableLiveData<Integer> getUserId() {
        return userId;
    }

    public MutableLiveData<String> getAccountName() {
        return accountName;
    }

    public DeviceInfo2 getDeviceInfo() {
        return deviceInfo;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    /** Hands the device information that a callback read on to the activation. */
    public static void handleDeviceInfo(ActivationViewModel viewModel, SingleEmitter emitter, DeviceInfo2 info) {
        viewModel.deviceInfo = info;
        emitter.onSuccess(info);
    }

    /**
     * Checks that a gimbal is connected and a user is signed in: without a gimbal of a known model
     * DEVICE_FAIL, without a user (none given and no signed-in account) NO_LOGIN, else
     * PREPARE_SUCCESS.
     */
    public void prepareActivation(boolean autoLoginEnabled) {
        errorCode = null;
        deviceInfo = DeviceManager.getInstance().getDeviceInfo();
        if (!DeviceManager.isConnected() || deviceInfo.model == Model.UNKNOWN) {
            activationStatus.setValue(ActivationStatus.ACTIVATION_STATUS_DEVICE_FAIL);
        } else if (userId.getValue() == null && !autoLoginEnabled) {
            // a signed-in account is the user: the screen takes its id on PREPARE_SUCCESS
            activationStatus.setValue(ActivationStatus.ACTIVATION_STATUS_ACCOUNT_NO_LOGIN);
        } else {
            activationStatus.setValue(ActivationStatus.ACTIVATION_STATUS_PREPARE_SUCCESS);
        }
    }

    /** The account changed (a sign-in): the user and the status are read again. */
    public void refreshAccount() {
        userId.setValue(null);
        accountName.setValue(null);
        activationStatus.setValue(null);
    }

    public void startActivation() {
        Stabilizer stabilizer = DeviceManager.getCurrentDevice();
        Integer user = userId.getValue();
        if (stabilizer == null || user == null) {
            activationStatus.setValue(stabilizer == null
                    ? ActivationStatus.ACTIVATION_STATUS_DEVICE_FAIL
                    : ActivationStatus.ACTIVATION_STATUS_ACCOUNT_FAIL);
            return;
        }
        deviceInfo = DeviceManager.deviceInfoOf(stabilizer);
        DeviceInfo2 info = deviceInfo;
        activationStep.setValue(new ActivationStep(1));
        disposables.add(Observable.fromCallable(() -> ActivationApi.api.getActivationCode(user, info.model.getCode(),
                        info.name, info.makeInfo, null, null).execute().body())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(entity -> onCode(entity))
                .filter(entity -> entity.isSuccess() && entity.getActiveCode() != null)
                .observeOn(Schedulers.io())
                .concatMap(entity -> stabilizer.activate(keyOf(entity.getActiveCode())))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onActivated, error -> fail(null)));
    }

    private void onCode(ActivationEntity entity) {
        if (entity.isSuccess() && entity.getActiveCode() != null) {
            activationStep.setValue(new ActivationStep(2));
        } else {
            fail(entity.errcode);
        }
    }

    private void onActivated(ActiveState state) {
        if (state == ActiveState.ACTIVATED) {
            activationStep.setValue(new ActivationStep(3));
            activationStatus.setValue(ActivationStatus.ACTIVATION_STATUS_ACTIVE_SUCCESS);
        } else {
            fail(null);
        }
    }

    private void fail(Integer code) {
        errorCode = code;
        activationStatus.setValue(ActivationStatus.ACTIVATION_STATUS_ACTIVE_FAIL);
    }

    /** The code as the gimbal's key: its characters, cut or zero-filled to the key length. */
    public static byte[] keyOf(String activeCode) {
        return Arrays.copyOf(activeCode.getBytes(StandardCharsets.US_ASCII), KEY_LENGTH);
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
