package com.dorratec.live.data.api.entity;

import com.dorratec.net.BaseEntity;

/** The answer to a third-party access-token request or refresh. */
public class ThirdpartyAccessTokenInfo extends BaseEntity {
}
