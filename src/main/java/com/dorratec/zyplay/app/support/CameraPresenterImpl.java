/*
 * Turns repository results and input checks into view updates. loadLenses and loadModes switch on
 * the Resource status: SUCCESS and CACHE mark the data as loaded and hide the spinner when the
 * view reports an empty list, while ERROR shows an error and hides the spinner. loadSupports
 * instead chooses a display from the first support's type. The presenter keeps no state besides
 * the view reference, so each call stands on its own.
 */
package com.dorratec.zyplay.app.support;

import android.text.TextUtils;

import com.dorratec.zyplay.app.data.db.entities.CameraLense;
import com.dorratec.zyplay.app.data.db.entities.CameraMode;
import com.dorratec.zyplay.app.data.db.entities.CameraSupport;

import data.resource.Resource;

import java.util.List;

public class CameraPresenterImpl implements CameraContract.CameraPresenter {
    public CameraContract.CameraView2 view;

    public CameraPresenterImpl(CameraContract.CameraView2 mView) {
        this.view = mView;
    }

    @Override
    public void loadLenses(Resource<List<CameraLense>> data) {
        switch (data.status) {
            case SUCCESS:
                view.setLenseLoaded(true);
                // SUCCESS asks isLenseListEmpty, while CACHE below asks isListEmpty, so the two
                // statuses can hide the spinner under different view conditions.
                if (view.isLenseListEmpty()){
                    view.hideLoading();
                }
                break;
            case CACHE:
                view.setLenseLoaded(true);
                if (view.isListEmpty()) {
                    view.hideLoading();
                }
                break;
            case ERROR:
                view.showLoadError();
                view.hideLoading();
                break;
        }
    }

    @Override
    public void validateInput() {
        // -1 is the same starting lenseId the lens fragments below use before any pick. A null or
        // empty name or brand, as judged by TextUtils.isEmpty, also fails the check.
        if (view.getLenseId() == -1 || TextUtils.isEmpty(view.getLenseName()) || TextUtils.isEmpty(view.getLenseBrand())) {
            view.showInputError();
        } else {
            view.showCameraDetail();
        }
    }

    @Override
    public void loadModes(Resource<List<CameraMode>> data) {
        switch (data.status) {
            case SUCCESS:
                view.setModesLoaded(true);
                if (view.isListEmpty()) {
                    view.hideLoading();
                }
                break;
            case CACHE:
                view.setModesLoaded(true);
                if (view.isListEmpty()) {
                    view.hideLoading();
                }
                break;
            case ERROR:
                view.showLoadError();
                view.hideLoading();
                break;
        }

    }

    @Override
    public void loadSupports(Resource<List<CameraSupport>> data) {
        // The spinner is shown on every call and then hidden by SUCCESS, CACHE and ERROR. Any
        // other status leaves it showing.
        view.showLoading();
        switch (data.status) {
            case SUCCESS:
                view.hideLoading();
                List<CameraSupport> supports = data.data;
                if (supports != null && supports.size() > 0) {
                    // Only the first support's type picks the display. A type other than 0, 1 or 2
                    // shows nothing, not even the empty state.
                    int type = supports.get(0).getType();
                    switch (type) {
                        case 0:
                            view.showSupport(0, "");
                            break;
                        case 1:
                            String detail = "";
                            if (supports.get(0).getType() == 1) {
                                // The loop overwrites detail on each pass, so it ends as the last
                                // support's detail. For example, supports with details a, b, c
                                // send c.
                                for (int i = 0; i < supports.size(); i++) {
                                    detail = supports.get(i).getSupportDetail();
                                }
                                view.showSupport(1, detail);
                            }
                            break;
                        case 2:
                            view.showSupport(2, "");
                            break;
                    }
                } else {
                    view.showEmptySupports();
                }
                break;
            // CACHE only hides the spinner, so cached supports are never displayed.
            case CACHE:
                view.hideLoading();
                break;
            case ERROR:
                view.hideLoading();
                view.showLoadError();
                break;
        }

    }

    /**
     * start and release are empty, so the presenter's behaviour comes only from the load and
     * validate calls.
     */
    @Override
    public void start() {

    }

    @Override
    public void release() {

    }
}
