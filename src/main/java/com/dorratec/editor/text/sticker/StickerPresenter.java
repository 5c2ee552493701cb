/*
 * Builds and filters the sticker picker's list and turns taps into stickers on the video timeline.
 * createAdapter loads the catalogue once from a JSON file, points each thumbnail at an asset URL
 * and binds tap handling; until that load succeeds, stickers stays null and the show methods only
 * switch tabs. showStickers and showGifStickers refill filteredStickers with type "1" or type "2"
 * entries, flag those already placed at the playhead and scroll to them. A tap removes the
 * same-kind sticker covering the playhead and then adds the tapped one, with a duration from
 * getDefaultScale.
 */
package com.dorratec.editor.text.sticker;

import decoration.StickerDecoration;

import android.text.TextUtils;

import app.sticker.StickerAdapter;

import app.videoeditor.VideoEditManager;

import com.dorratec.common.util.gson.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import editor.template.EditorConstants;

public class StickerPresenter implements StickerContract.Presenter{

    public final VideoEditManager videoEditManager;

    public List<Sticker> stickers;

    // 由于会根据选中状态改变筛选列表的内容，所以单独维护一份
    public List<Sticker> filteredStickers = new ArrayList<>();

    public final StickerContract.View2 view;

    public StickerAdapter adapter;


    public StickerPresenter(StickerContract.View2 view, VideoEditManager videoEditManager){
        this.view = view;
        this.videoEditManager = videoEditManager;
    }

    @Override
    public void showGifStickers() {
        view.updateTabSelection(true);

        if (stickers == null) {

            return;
        }
        // The list is cleared and refilled rather than replaced, and the adapter, built from it in
        // createAdapter, is then told to redraw.
        filteredStickers.clear();
        int selectedStickerIndex = 0;
        for (int i = 0; i < stickers.size(); i++) {
            Sticker sticker =  stickers.get(i);
            if ("2".equals(sticker.getType())) {
                boolean isSelected = isStickerSelected(videoEditManager.getGifStickerList(), sticker.getStickerPath());
                sticker.setSelected(isSelected);
                if (isSelected) {
                    // Taking the size before the add yields the position the sticker is about to
                    // occupy: with two GIFs already added, a selected third one scrolls to 2.
                    selectedStickerIndex = filteredStickers.size();
                    view.moveToPosition(selectedStickerIndex);
                }
                filteredStickers.add(sticker);
            }
        }

        adapter.notifyDataSetChanged();
    }

    public final void bindAdapterClicks() {
        // The lambda's view parameter shadows the view field.
        adapter.setOnItemClickListener((view,sticker)->{
            if ("1".equals(sticker.getType())) {// 静态贴纸
                // Any static sticker covering the playhead is removed first; path types other than
                // "1" and "2" add nothing.
                selectTab(false);
                if ("1".equals(sticker.getPathType())) {
                    addSticker(false, sticker.getStickerPath(),sticker.getScale());
                } else if ("2".equals(sticker.getPathType())) {
                    addSticker(false, sticker.getStickerPath(),sticker.getScale());
                }

            } else if ("2".equals(sticker.getType())) {// gif贴纸
                selectTab(true);

                if ("1".equals(sticker.getPathType())) {
                    addSticker(true, sticker.getStickerPath(),sticker.getScale());
                } else if ("2".equals(sticker.getPathType())) {
                    addSticker(true, sticker.getStickerPath(),sticker.getScale());
                }

            }
        });
    }

    @Override
    public StickerAdapter createAdapter() {
        adapter = new StickerAdapter(filteredStickers);
        bindAdapterClicks();
        StickerFactory stickerFactory = (StickerFactory) GsonUtils.loadJsonFile(EditorConstants.STICKER_JSON, StickerFactory.class, true);

        if(stickerFactory == null){

            // If the JSON cannot be loaded, the adapter is returned over an empty list and
            // stickers stays null.
            return adapter;
        }
        stickers = stickerFactory.getStickerList();

        for (Sticker sticker : stickers) {
            String loadPath = sticker.getThumbnailPath();
            if (TextUtils.isEmpty(loadPath)) {
                loadPath = sticker.getStickerPath();
                sticker.setThumbnailPath("file:///android_asset/" + loadPath);
            } else {
                loadPath = sticker.getThumbnailPath();
                sticker.setThumbnailPath("file:///android_asset/" + loadPath);
            }
            // Every loaded sticker gets path type "1", so the click handler's "1" branch is the
            // one taken.
            sticker.setPathType("1");
        }

        return adapter;
    }

    @Override
    public void showStickers() {
        view.updateTabSelection(false);

        if (stickers == null) {
            return;
        }
        filteredStickers.clear();
        int selectedStickerIndex = 0;
        for (int i = 0; i < stickers.size(); i++) {
            Sticker sticker = stickers.get(i);
            if ("1".equals(sticker.getType())) {
                boolean isSelected = isStickerSelected(videoEditManager.getImageStickerList(), sticker.getStickerPath());
                // Set select status
                sticker.setSelected(isSelected);
                if (isSelected) {
                    selectedStickerIndex = filteredStickers.size();
                    view.moveToPosition(selectedStickerIndex);
                }
                filteredStickers.add(sticker);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deselectSticker(Sticker sticker ) {
        if(sticker == null || filteredStickers == null){
            return;
        }
        // 找到对应index
        int index = - 1;
        for (int i = 0; i < filteredStickers.size(); i++) {
            // Matching is by sticker path only, and the loop stops at the first match.
            if(filteredStickers.get(i).getStickerPath().equals(sticker.getStickerPath())){
                index = i;
                filteredStickers.get(i).setSelected(false);
                break;
            }
        }
        if(index != -1){
            adapter.notifyItemChanged(index);
        }
    }

    public final void addSticker(boolean isGif, String imagePath, float imageScale) {
        // A sticker is added only when none of the same kind covers the playhead, which is why the
        // click handler removes that one first.
        if (findCurrentIndex(isGif) != -1) {
            return;
        }
        float period = getDefaultScale(isGif);
        StickerDecoration sticker = new StickerDecoration(null, imagePath, isGif, imageScale, null, period);

        // Both kinds go through addGifSticker, with isGif carried inside the decoration.
        videoEditManager.addGifSticker(sticker);
    }


    // 根据案子类型（贴纸、gif)及当前位置，确定默认长度
    // 如果时间段不够，维持之前的默认3的长度
    public final float getDefaultScale(boolean isGif) {
        List<StickerDecoration> stickerInfoList;
        if (isGif) {
            stickerInfoList = videoEditManager.getGifStickerList();
        } else {
            stickerInfoList = videoEditManager.getImageStickerList();
        }

        float currentTime = videoEditManager.getTimelineCurrentTime();
        if (stickerInfoList.size() == 0) {

            // With no stickers of this kind the full 3 is used.
            return 3;
        }
        float period;
        if (currentTime < stickerInfoList.get(0).getAttachTime()) {
            // Playhead before the first sticker: the gap up to it, e.g. first at 10 and playhead
            // 8.5 gives 1.5.
            period = stickerInfoList.get(0).getAttachTime() - currentTime;
        } else {
            // If the playhead lies inside a sticker, period stays 3, though addSticker only gets
            // here when findCurrentIndex found none.
            period = 3;
        }
        StickerDecoration lastSticker = stickerInfoList.get(stickerInfoList.size() - 1);
        // Past the end of the last sticker, the gap before the first sticker no longer applies and
        // the default 3 is restored.
        if (currentTime > lastSticker.getAttachTime() + lastSticker.getPeriod()) {
            period = 3;
        }
        // The test uses each sticker's own period. With stickers at 5 and 10,
        // playhead 4 gives 1, playhead 9 gives 1, and playhead 2 gives a gap of 3.
        for (int i = 0; i < stickerInfoList.size() - 1; i++) {
            // The first gap in list order that holds the playhead sets period to the time left
            // before the next sticker starts.
            if (currentTime > stickerInfoList.get(i).getAttachTime() + stickerInfoList.get(i).getPeriod())
                if (currentTime < stickerInfoList.get(i + 1).getAttachTime()) {
                    period = stickerInfoList.get(i + 1).getAttachTime() - currentTime;
                    break;
                }
        }
        // Longer gaps are capped, so 7.2 becomes 3.
        if (period > 3) {
            period = 3;
        }
        return period;
    }

    /**
     * Same inclusive span test as isStickerSelected, but it returns the last covering sticker's
     * index, or -1.
     */
    public final int findCurrentIndex(boolean isGif) {
        List<StickerDecoration> stickerInfoList;
        if (isGif) {
            stickerInfoList = videoEditManager.getGifStickerList();
        } else {
            stickerInfoList = videoEditManager.getImageStickerList();
        }

        float currentTime = videoEditManager.getTimelineCurrentTime();
        int selectedIndex = -1;
        for (int i = 0; i < stickerInfoList.size(); i++) {
            if (stickerInfoList.get(i).getAttachTime() <= currentTime &&
                    currentTime <= stickerInfoList.get(i).getAttachTime() + stickerInfoList.get(i).getPeriod()) {
                selectedIndex = i;
            }
        }
        return selectedIndex;
    }

    public final void selectTab(boolean isGif) {
        int currentTabIndex = findCurrentIndex(isGif);
        if (currentTabIndex == -1) {
            return;
        }
        // Removes the covering sticker of that kind; nothing happens when none covers the
        // playhead.
        videoEditManager.removeSticker(currentTabIndex, isGif);
    }

    public final boolean isStickerSelected(List<StickerDecoration> stickerInfoList, String imagePath) {
        // An empty or null path is never selected; otherwise any decoration with the same image
        // path whose span includes the playhead counts.
        if (!TextUtils.isEmpty(imagePath)) {
            float currentTime = videoEditManager.getTimelineCurrentTime();
            for (StickerDecoration sticker : stickerInfoList) {
                if (imagePath.equals(sticker.getImagePath()) &&
                        sticker.getAttachTime() <= currentTime &&
                        currentTime <= sticker.getAttachTime() + sticker.getPeriod()) {
                    return true;
                }
            }
        }

        return false;
    }
}
