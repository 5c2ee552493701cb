package com.dorratec.live.data.api.entity;

import com.dorratec.net.BaseEntity;

/** The platform account's user info answer. */
public class LiveKwaiUserInfo extends BaseEntity {
}
