package com.dorratec.zyplay.app.api.entity;

import com.dorratec.net.BaseEntity;
import com.dorratec.zyplay.app.data.db.entities.SplashAd;

import java.util.ArrayList;

/** The answer of the splash-contents request: the splash ads to cache and show. */
public class SplashEntity extends BaseEntity {

    public ArrayList<SplashAd> splash_ad;
}
