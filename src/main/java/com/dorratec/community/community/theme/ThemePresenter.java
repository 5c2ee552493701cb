/*
 * Holds the theme id and title for the theme detail view and writes loaded theme data into it. On
 * a successful load with data, it sets the introduction text and a formatted count string. `start`
 * only selects the newest tab, and `isListEmpty` delegates to the view's flag.
 */
package com.dorratec.community.community.theme;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dorratec.common.util.NumberFormatUtils;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.community.R;
import com.dorratec.community.base.BaseStatusPresenter;
import com.dorratec.community.data.database.model.Theme;
import com.dorratec.community.data.resource.Status;

import data.resource.Resource;

/**
 * Presenter that shows the loaded theme detail
 */
public class ThemePresenter extends BaseStatusPresenter implements ThemeContract.Presenter {

    public ThemeContract.View2 view6;
    public int themeId;
    public String themeTitle;

    /**
     * Registering with the view inside the constructor means that creating the presenter is enough
     * to attach it to the fragment.
     */
    public ThemePresenter(ThemeContract.View2 view) {
        super(view);
        this.view6 = view;
        view.setPresenter(this);
    }

    @Override
    public boolean isListEmpty() {
        return view6.isListEmpty();
    }

    @Override
    public int getThemeId() {
        return themeId;
    }

    @Override
    public String getThemeTitle() {
        return themeTitle;
    }

    @Override
    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    @Override
    public void setThemeTitle(String title) {
        this.themeTitle = title;
    }

    @Override
    public void start() {
        view6.selectNewestTab();
    }

    @Override
    public void release() {

    }

    @Override
    public void onDataLoaded(@NonNull Context context, Resource<Theme> theme) {
        // Only `SUCCESS` with non-null data updates the view. Loading and error emissions leave
        // the shown introduction and count unchanged.
        if (theme.status == Status.SUCCESS && !(theme.data == null)) {
            showThemeInfo(context, theme.data);
        }
    }

    public final void showThemeInfo(@NonNull Context context, Theme theme) {
        view6.setIntroduction(theme.getText());
        // The user count is formatted by `formatCountUpperK` and then inserted into the
        // `comm_share_works_count` string.
        view6.setShareCount(ResourceUtils.getFormattedString(context, R.string.comm_share_works_count, NumberFormatUtils.formatCountUpperK(theme.getUserCnt())));
    }

}
