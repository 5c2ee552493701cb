/*
 * Pairs the filter menu view with its presenter under the shared MVP interfaces.
 */
package com.dorratec.zyplay.app.camera.menus.filter;

import ui.Playable;
import ui.MvpView;

public interface FilterContract {

    interface View2 extends MvpView<Presenter> {

    }

    interface Presenter extends Playable {

    }

}
