/*
 * Declares the activity popup's view setters for name, image, address, time and participant count,
 * a notice and the action button's state, plus a presenter that takes a Resource of Active.
 */
package com.dorratec.community.social.nearsocial.activity;

import com.dorratec.community.data.database.model.Active;

import data.resource.Resource;
import ui.MvpView;
import ui.Playable;

/**
 * desc    : 活动子页面 MVP
 */

public class ActivityContract {

    public interface ActivityView extends MvpView<ActivityPresenter> {
        void setName(String display);

        void setImage(String path);

        void setAddress(String address);

        void showNotice();

        void setTime(String display);

        void setParticipantCount(String count);

        void setActionEnabled(boolean enable);
    }

    public interface ActivityPresenter extends Playable {
        void loadActivity(Resource<Active> circleResource);
    }
}
