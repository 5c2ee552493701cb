package com.dorratec.accountcore.data.api.entity;

import com.dorratec.net.BaseEntity;

/**
 * The answer to a request to delete the account: the page where the user confirms it.
 */
public class AccountCancellationEntity extends BaseEntity {
    private String confirmUrl;

    public String getConfirmUrl() {
        return confirmUrl;
    }

    public void setConfirmUrl(String confirmUrl) {
        this.confirmUrl = confirmUrl;
    }
}
