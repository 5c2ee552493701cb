/*
 * Pairs a presenter returning formatted date, device and size strings, with Bundle state saving,
 * and a view that also acts as LifecycleOwner and context provider.
 */
package com.dorratec.zyplay.app.player;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import mvp.BasePresenter;
import mvp.BaseView;

import ui.ContextProvider;

public interface InfoContract {

    interface InfoPresenter extends BasePresenter {

        String getDateText();

        String getDeviceText();

        String getSize();

        void saveState(Bundle outState);

        void restoreState(Bundle savedInstanceState);
    }

    interface InfoView extends BaseView<InfoPresenter>, LifecycleOwner, ContextProvider {  }
}
