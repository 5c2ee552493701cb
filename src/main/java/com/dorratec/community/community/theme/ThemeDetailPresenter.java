/*
 * Feeds theme details into the theme view. The constructor registers the presenter with the view,
 * and start selects the newest tab. loadTheme fills the introduction and share count only when the
 * resource reports SUCCESS with non-null data. Theme id and title are plain stored values that the
 * view sets and reads back. hasData defers to the view.
 */
package com.dorratec.community.community.theme;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dorratec.common.util.CountFormatter;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.community.R;
import com.dorratec.community.base.BaseStatusPresenter;
import com.dorratec.community.data.database.model.Theme;
import com.dorratec.community.data.resource.Status;

import app.resource.Resource;

/**
 * 描述      ThemeDetatilPresenter。
 */
public class ThemeDetailPresenter extends BaseStatusPresenter implements ThemeContract.ThemePresenter {

    public ThemeContract.ThemeView view;
    /**
     * Stays 0 until setThemeId is called.
     */
    public int themeId;
    public String themeTitle;

    public ThemeDetailPresenter(ThemeContract.ThemeView view) {
        super(view);
        this.view = view;
        // The view gets this presenter as soon as the presenter is built.
        view.setPresenter(this);
    }

    @Override
    public boolean hasData() {
        // 视图决定是否还有数据
        return view.hasData();
    }

    @Override
    public void start() {
        // 第一个页面, 即最新
        view.selectNewestTab();
    }

    @Override
    public void release() {

    }

    @Override
    public void loadTheme(@NonNull Context context, Resource<Theme> modelResource) {
        // Non-success resources are ignored, leaving whatever the view already shows.
        if (modelResource.status != Status.SUCCESS) return;
        Theme theme = modelResource.data;
        if (theme == null) return;
        bindTheme(context, theme);
    }

    public final void bindTheme(@NonNull Context context, Theme theme) {
        view.setIntroduction(theme.getText());
        // 分享数量
        String shareCount = ResourceUtils.getFormattedString(context, R.string.comm_share_works_count, CountFormatter.format(theme.getUserCnt()));
        view.setShareCount(shareCount);
    }

    @Override
    public int getThemeId() {
        return themeId;
    }

    @Override
    public void setThemeTitle(String themeTitle) {
        this.themeTitle = themeTitle;
    }

    @Override
    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    @Override
    public String getThemeTitle() {
        return themeTitle;
    }
}
