package com.dorratec.device.data.remote.entity;

import com.dorratec.net.BaseEntity;

/**
 * The server's answer to an activation-code request (get_device_activation_code): on success the
 * code to write to the device. A failed answer (errcode not 0) carries no code.
 */
public class ActivationEntity extends BaseEntity {
    private String activeCode;

    public String getActiveCode() {
        return isSuccess() ? activeCode : null;
    }
}
