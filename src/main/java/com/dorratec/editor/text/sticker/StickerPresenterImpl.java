/*
 * Drives the sticker picker. createAdapter parses the bundled sticker JSON into stickers and
 * builds an adapter over selectedStickers. The two tab methods refill that list with the entries
 * of one type, marking those whose path has a sticker on the timeline at the current time. A click
 * replaces the sticker of that kind covering the current time: the old one is removed, then a new
 * model is added with a length from computeStickerGap. Until createAdapter has parsed the JSON,
 * stickers is null and the tab methods only update the tab state.
 */
package com.dorratec.editor.text.sticker;

import android.text.TextUtils;
import android.view.View;

import com.dorratec.common.util.gson.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import app.editor.util.Constants;

import app.videoeditor.VideoEditManager;

import app.decoration.sticker.ImageStickerModel;

import editor.sticker.StickerAdapter;

public class StickerPresenterImpl implements StickerContract.StickerPresenter {

    public final StickerContract.StickerView view;
    public final VideoEditManager editManager;
    public List<Sticker> stickers;
    public StickerAdapter adapter;
    /**
     * The adapter is built on this list object, and the tab methods clear and refill this same
     * object.
     */
    public List<Sticker> selectedStickers = new ArrayList<>();

    public StickerPresenterImpl(StickerContract.StickerView view, VideoEditManager editManager) {
        this.view = view;
        this.editManager = editManager;
    }

    /**
     * Both pathType branches make the same call, so only type decides GIF or image. Removal comes
     * first because addSticker returns without adding while a sticker covers the current time. If
     * pathType matches neither constant, the old sticker is removed and nothing replaces it.
     */
    private void onStickerClick(View view, Sticker sticker) {

        if (Sticker.STICKER_TYPE_IMAGE.equals(sticker.getType())) {
            removeSticker(false);
            if (Sticker.STICKER_TYPE_IMAGE.equals(sticker.getPathType())) {
                /*asset*/
                addSticker(false, sticker.getStickerPath(), sticker.getScale());
            } else if (Sticker.STICKER_TYPE_GIF.equals(sticker.getPathType())) {
                addSticker(false, sticker.getStickerPath(), sticker.getScale());
            }
        } else if (Sticker.STICKER_TYPE_GIF.equals(sticker.getType())) {
            removeSticker(true);
            if (Sticker.STICKER_TYPE_IMAGE.equals(sticker.getPathType())) {
                addSticker(true, sticker.getStickerPath(), sticker.getScale());
            } else if (Sticker.STICKER_TYPE_GIF.equals(sticker.getPathType())) {
                addSticker(true, sticker.getStickerPath(), sticker.getScale());
            }
        }
    }

    @Override
    public void selectGifStickers() {
        view.updateTabSelection(true);

        if (stickers == null) return;

        selectedStickers.clear();

        Sticker sticker;
        for (int i = 0; i < stickers.size(); i++) {
            sticker = stickers.get(i);
            if (Sticker.STICKER_TYPE_GIF.equals(sticker.getType())) {
                boolean isSelected = isStickerSelected(editManager.getGifStickers(),
                        sticker.getStickerPath());
                sticker.setSelected(isSelected);
                if (isSelected) {
                    // This is the index the sticker is about to get in selectedStickers. With
                    // several matches, the view is asked to move once per match.
                    view.moveToPosition(selectedStickers.size());
                }
                selectedStickers.add(sticker);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void selectImageStickers() {
        view.updateTabSelection(false);

        if (stickers == null) return;
        selectedStickers.clear();

        Sticker sticker;
        for (int i = 0; i < stickers.size(); i++) {
            sticker = stickers.get(i);
            if (Sticker.STICKER_TYPE_IMAGE.equals(sticker.getType())) {
                boolean isSelected = isStickerSelected(editManager.getImageStickers(),
                        sticker.getStickerPath());
                sticker.setSelected(isSelected);
                if (isSelected) {
                    view.moveToPosition(selectedStickers.size());
                }
                selectedStickers.add(sticker);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deselectSticker(Sticker sticker) {
        if (sticker == null) return;
        if (selectedStickers == null) return;

        int position = -1;
        Sticker deselect;
        for (int i = 0; i < selectedStickers.size(); i++) {
            deselect = selectedStickers.get(i);
            // Matches by sticker path, not identity, and clears only the first match; position is
            // an index into the adapter's list.
            if (deselect.getStickerPath().equals(sticker.getStickerPath())) {
                position = i;
                selectedStickers.get(i).setSelected(false);
                break;
            }
        }
        if (position != -1) {
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * 创建适配器，并从json中读取贴纸数据
     */
    @Override
    public StickerAdapter createAdapter() {

        adapter = new StickerAdapter(selectedStickers);
        setupItemClick();

        StickerFactory factory = GsonUtils.fromJson(Constants.STICKER_JSON,
                StickerFactory.class, true);

        // A null result leaves stickers null and the adapter empty.
        if (factory == null) {
            return adapter;
        }

        stickers = factory.getStickerList();

        // 对本地资源贴纸封面图路径进行设置
        for (Sticker sticker : stickers) {
            String thumbnailPath = sticker.getThumbnailPath();
            if (TextUtils.isEmpty(thumbnailPath)) {
                // Entries without a thumbnail use the sticker image itself, so each thumbnail
                // becomes an android_asset URL.
                sticker.setThumbnailPath("file:///android_asset/" + sticker.getStickerPath());
            } else {
                sticker.setThumbnailPath("file:///android_asset/" + thumbnailPath);
            }
            // 设置为本地资源类型
            sticker.setPathType(Sticker.STICKER_TYPE_IMAGE);
        }

        return adapter;
    }

    public final void addSticker(boolean isGif, String path, float scale) {
        // At most one sticker of a kind is added at a time: if one already covers the current
        // time, nothing is added.
        int index = findStickerIndex(isGif);
        if (index != -1) {
            return;
        }

        float gap = computeStickerGap(isGif);

        ImageStickerModel decoration = new ImageStickerModel(null, path,
                isGif, scale, null, gap);
        // Both kinds go through addGifSticker; the model carries isGif.
        editManager.addGifSticker(decoration);
    }

    public final void removeSticker(boolean isGif) {
        int index = findStickerIndex(isGif);
        if (index == -1) {
            return;
        }
        // The index refers to the GIF or image list chosen by isGif, the same list
        // findStickerIndex searched.
        editManager.removeSticker(index, isGif);
    }

    public final boolean isStickerSelected(List<ImageStickerModel> stickerInfoList,
            String stickerPath) {
        // An empty or null path returns false before the list is read; otherwise any model with an
        // equal path whose span includes the current time, ends inclusive, gives true.
        if (TextUtils.isEmpty(stickerPath)) {
            return false;
        }
        float currentTime = editManager.getTimelineCurrentTime();
        for (ImageStickerModel decoration : stickerInfoList) {
            if (stickerPath.equals(decoration.getPath())) {
                if (decoration.getAttachTime() <= currentTime &&
                        (decoration.getAttachTime() + decoration.getPeriod()) >= currentTime) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void setupItemClick() {
        adapter.setOnItemClickListener((view, item) -> onStickerClick(view, item));
    }

    /**
     * 计算当前时间到下一个贴纸的间隔，最大为 3.0
     */
    public final float computeStickerGap(boolean isGif) {
        // Example: with stickers at 2–4 and 10–12 and current time 6, the loop finds 6 between 4
        // and 10 and sets 4, which the cap lowers to 3.0. At time 8.5 the result is 1.5, and a
        // playhead inside a sticker keeps 3.0.
        float gap = 3.0F;

        final List<ImageStickerModel> stickers;
        if (isGif) {
            stickers = editManager.getGifStickers();
        } else {
            stickers = editManager.getImageStickers();
        }

        float currentTime = editManager.getTimelineCurrentTime();

        if (stickers.size() == 0) {
            return gap;
        }

        // Before the first sticker the gap is the time until it starts: current time 0.5 and a
        // start of 2 give 1.5.
        if (currentTime < stickers.get(0).getAttachTime()) {
            gap = stickers.get(0).getAttachTime() - currentTime;
        }

        if (currentTime > (stickers.get(stickers.size() - 1).getAttachTime() +
                stickers.get(stickers.size() - 1).getPeriod())) {
            gap = 3.0F;
        }

        // Looks for the first pair i, i+1 where the playhead lies after sticker i's end and
        // before sticker i+1's start. The gap then becomes the time left until
        // that next start.
        for (int i = 0; i < stickers.size() - 1; i++) {
            if (currentTime > (stickers.get(i).getAttachTime() + stickers.get(i).getPeriod()) &&
                    currentTime < stickers.get(i + 1).getAttachTime()) {
                gap = stickers.get(i + 1).getAttachTime() - currentTime;
                break;
            }
        }

        if (gap > 3.0F) {
            gap = 3.0F;
        }

        return gap;
    }

    /**
     * Returns the last index whose span contains the current time, ends inclusive, or -1 if none.
     */
    public final int findStickerIndex(boolean isGif) {
        int index = -1;

        final List<ImageStickerModel> stickers;
        if (isGif) {
            stickers = editManager.getGifStickers();
        } else {
            stickers = editManager.getImageStickers();
        }

        float currentTime = editManager.getTimelineCurrentTime();

        for (int i = 0; i < stickers.size(); i++) {
            if (stickers.get(i).getAttachTime() <= currentTime &&
                    (stickers.get(i).getAttachTime() + stickers.get(i).getPeriod()) >= currentTime) {
                index = i;
            }
        }
        return index;
    }
}
