/*
 * Declares the contract between a camera-support presenter and its view. The presenter receives
 * Resource-wrapped lists of lenses, modes and supports, plus a request to check input. It reads
 * and drives the view through the view's getters, setters and show/hide calls.
 */
package com.dorratec.zyplay.app.support;

import com.dorratec.zyplay.app.data.db.entities.CameraLense;
import com.dorratec.zyplay.app.data.db.entities.CameraMode;
import com.dorratec.zyplay.app.data.db.entities.CameraSupport;

import data.resource.Resource;

import java.util.List;

import ui.MvpView;
import ui.Playable;

public class CameraContract {

    public interface CameraPresenter extends Playable {
        void loadLenses(Resource<List<CameraLense>> data);

        void validateInput();

        void loadModes(Resource<List<CameraMode>> data);

        void loadSupports(Resource<List<CameraSupport>> data);
    }

    /**
     * The getters expose the current lens selection so the presenter can check it. The setters,
     * loaded flags and show methods let the presenter drive the screen.
     */
    public interface CameraView2 extends MvpView<CameraContract.CameraPresenter> {
        int getLenseId();

        String getLenseName();

        String getLenseBrand();

        int getModeCount();

        int getSupportType();

        void setLenseName(String name);

        void setLenseBrand(String brand);

        String getModeName();

        String getSupportName();

        String getSupportDetail();

        void setLenseLoaded(boolean loaded);

        void setModesLoaded(boolean loaded);

        void setLenseType(int type);

        void setLenseDetail(String detail);

        void setModeName(String name);

        void setModeId(int id);

        void setSupportDetail(String detail);

        void setSupportId(int id);

        boolean isListEmpty();

        boolean isLenseListEmpty();

        void dismissDialog();

        void hideLoading();

        void showLoading();

        void showEmptySupports();

        void showLoadError();

        void showInputError();

        void showCameraDetail();

        void showLoadingDialog();

        /**
         * CameraPresenterImpl passes type 0, 1 or 2. It passes an empty mode for every type except
         * 1, where mode carries a support detail.
         */
        void showSupport(int type, String mode);
    }
}
