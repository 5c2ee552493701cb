/*
 * Declares the two contracts between a circle-creation page and its logic. View2 lists the calls
 * the logic object receives: submit, avatar pick, location toggle, loaded circle and the location
 * listener. Presenter lists what the page exposes back: field reads and writes, upload and create
 * requests, and loading, toast and dialog display. The page is handed its counterpart through
 * BaseView, and the logic then drives it only through these methods.
 */
package com.dorratec.community.social.create;

import android.location.Geocoder;
import android.net.Uri;
import android.widget.CompoundButton;

import app.location.LocationManager2;
import app.logging.BaseView;
import app.logging.ContextProvider;
import app.logging.ManagedComponent;
import app.resource.Resource;
import com.dorratec.community.data.database.model.Circle;
import callback.ActionCallback;
import callback.Callback2;
import upload.UploadManager;

import java.util.List;

public class CircleCreateContract {
    // 页面调用的圈子创建处理逻辑
    public interface View2 extends ManagedComponent {
        //提交“圈子”信息
        void submitCircle();

        //更新圈子头像
        void onAvatarPicked(Uri resultUri);

        //设置圈子位置信息
        void onLocationToggled(CompoundButton buttonView, boolean isChecked);

        void onCircleLoaded(Resource<Circle> data);

        /**
         * Supplies the listener that feeds device coordinates into address resolution.
         */
        LocationManager2.LocationListener getLocationListener();

        void submitTaggedCircle();
    }

    // 页面需实现的显示与输入接口
    public interface Presenter extends BaseView<View2>, ContextProvider {

        //获取圈子名称
        String getName();

        //获取圈子介绍
        String getDescription();

        void setName(String name);

        void setDescription(String description);

        //获取圈子标签
        List<String> getTags();

        /**
         * Reports the outcome through ActionCallback; longitude and latitude arrive as 0 when the
         * location is hidden.
         */
        void createCircle(String avatarUrl, String name, String description, double longitude, double latitude, ActionCallback actionCallback);

        void showLoading();

        void showCreateSuccess();

        void setAvatarPath(String path);

        void uploadAvatar(String avatarPath, UploadManager.UploadCallback uploadCallback);

        Geocoder getGeocoder();

        void setLocation(String addr);

        void setLocationToggleText(String is_show_current_location);

        void showToast(String string);

        void showLocationRetry();

        /**
         * Tagged variant whose callback yields the new circle id on success.
         */
        void createTaggedCircle(String avatar, String name, String description, double longitude, double latitude, List<String> tags, Callback2<String> callback);

        void showLocationLoading();

        void showNameTaken();

        void setInfoText(String text);

        void setSubmitEnabled(boolean enabled);

        /**
         * Read at each create call to decide whether the stored coordinates are sent or replaced
         * by 0.
         */
        boolean isLocationHidden();

        void setLocationLoading(boolean loading);

        void showCreateSuccessDialog(String cover, String circleName, String circleId);

        void showLocationInput();

        void hideLocationInput();

        void onLocationFound();
    }
}
