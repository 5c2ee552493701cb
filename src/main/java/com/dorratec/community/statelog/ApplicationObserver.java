/*
 * Records a flavor tag with the statistics manager when the observed lifecycle starts. When it
 * stops, it reports app use for the current account if the privacy agreement flag is set, then
 * stops the statistics timer.
 */
package com.dorratec.community.statelog;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import account.AccountRepository;

import app.setting.SettingPreference;

import reporting.StatisticsManager;

public class ApplicationObserver implements DefaultLifecycleObserver {
	@Override
	public void onStart(@NonNull LifecycleOwner owner) {
		StatisticsManager.Companion.getInstance().recordFlavor("yyb");
	}

	@Override
	public void onStop(@NonNull LifecycleOwner owner) {
		if (SettingPreference.isAgreePrivatePlayed()) {
			StatisticsManager.Companion.getInstance().reportAppUse(AccountRepository.getInstance().getUserId2());
		}
		// The timer stops whether or not the usage report was sent.
		StatisticsManager.Companion.getInstance().stopTimer();
	}
}
