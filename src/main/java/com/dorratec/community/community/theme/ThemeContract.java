/*
 * Declares the two sides of the theme detail screen. The presenter holds the theme id and title
 * and receives loaded `Theme` resources through `onDataLoaded`. The view exposes setters for the
 * introduction and share count, a way to select the newest tab, and the empty-list flag that the
 * status logic reads.
 */
package com.dorratec.community.community.theme;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dorratec.community.base.StatusContracts;
import com.dorratec.community.data.database.model.Theme;

import data.resource.Resource;

import ui.ContextProvider;

/**
 * Contract for theme page
 */
public class ThemeContract {
    public interface Presenter extends StatusContracts.StatusPresenter {
        int getThemeId();

        String getThemeTitle();

        void setThemeId(int themeId);

        void setThemeTitle(String title);

        void onDataLoaded(@NonNull Context context, Resource<Theme> theme);
    }

    public interface View2 extends StatusContracts.StatusView, ContextProvider {

        void setIntroduction(String text);

        void setShareCount(String text);

        @Override
        boolean isListEmpty();

        void selectNewestTab();
    }
}
