/*
 * Turns template data into edits on a shared VideoEditManager and keeps the editing screen's view
 * state in step with playback and selection events. onTrackScrolled fetches one TemplateGlobal and
 * applies its filter, rotation, render ratio, effect and music at once. It then posts that
 * template's stickers to the main thread 300 ms later, followed by a sticker refresh and a pause.
 * setVideos walks the clip list twice: per-clip range, volume, rotation, speed, filter and effect
 * first, then transitions. Stickers are placed only where no sticker of the same kind already
 * covers their start time, and each is shortened to the gap before the next one.
 */
package com.dorratec.editor.template.edit;

import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.text.TextUtils;

import appcontext.AppContextHolder;

import com.dorratec.common.util.FileUtils2;
import com.dorratec.common.util.gson.GsonUtils;
import com.dorratec.editor.data.database.model.TemplateGlobal;
import com.dorratec.editor.data.database.model.TemplateSticker;
import com.dorratec.editor.data.database.model.TemplateVideo;
import com.dorratec.editor.text.sticker.Sticker;
import com.dorratec.editor.text.sticker.StickerFactory;

import app.decoration.sticker.Decoration;
import app.decoration.sticker.ImageStickerModel;
import app.decoration.sticker.LabelDecoration;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import app.editor.TemplateRepository;
import template.TemplateStore;
import app.util.AssetFileUtil;
import app.editor.util.Constants;
import app.editor.util.MathUtil;
import app.editor.util.MediaUtils;
import transition.Transitions;
import app.editor.util.AssetUtils;
import app.util.EditorResources;
import app.util.MainThreadUtil;
import videoedit.MediaClip;
import app.videoedit2.SizeF2;
import app.videoeditor.VideoEditManager;

/**
 * Every reaction to the screen goes either through the view contract or through the
 * VideoEditManager passed in. Clip lookups by index rely on that manager's video list lining up
 * with the template video list.
 */
public class TempEditPresenter implements TemplateEditContracts.EditListener{

    public static final String TAG = "TempEditPresenter";
    public TemplateEditContracts.PlayerControl view;
    public VideoEditManager videoEditManager;
    /**
     * Singleton that supplies TemplateGlobal and TemplateSticker lists by template index.
     */
    public TemplateRepository templateManager;
    public TemplateStore dataManager;
    /**
     * Overwritten by onClipSelected with whatever int it receives. getVideoWidth and
     * getVideoDuration subtract TempEditActivity.PANEL_WIDTH_PX from it before dividing, so a
     * stored value below the panel width yields negative widths.
     */
    public int screenWidth;
    /**
     * Pixel limits that getResolutionLevel compares with a clip's width and height. A side above
     * 2704 lowers the cap by two table entries, and a side above 2048 lowers it by one.
     */
    public static final int MAX_RESOLUTION = 2704;
    public static final int MID_RESOLUTION = 2048;

    public TempEditPresenter(TemplateEditContracts.PlayerControl view, VideoEditManager videoEditManager) {
        this.view = view;
        this.videoEditManager = videoEditManager;
        this.templateManager = TemplateRepository.getInstance();
        this.dataManager = TemplateStore.getInstance();
    }

    @Override
    public void onEditStart() {
        view.setSelectedIndex(true);
        view.setSelectedCount(true);
        view.setSelectedIndex2(true);
        view.setTrimStart(true);
        view.setSubtitlesVisible(false);
        view.hideOverlay();
        view.setSnapEnabled(true);
        view.setShowGrid(true);
        // Unlocks touch on the manager once the view flags above are set; onPause sets most of the
        // same flags back to false.
        refreshPlayer();
    }

    @Override
    public void onEditEnd() {
        // The display width goes into videoHeight and the height into videoWidth. With a 1080x1920
        // size, progress 1200 and volume2 2000, the offsets are (1200-1080)/2 = 60 and
        // -((2000-1920)/2) = -40, and 1080 is passed last.
        SizeF2 videoSize = videoEditManager.getDisplaySize();
        float videoWidth = videoSize.height;
        float videoHeight = videoSize.width;
        float posY = view.getVolume2();
        float posX = view.getProgress();
        view.setSubtitlesVisible(true);
        view.setSplitEnabled((posX - videoHeight) / 2.0F, -((posY - videoWidth) / 2.0F), videoHeight);
    }

    @Override
    public void onRangeChanged(float oldVolume, float newVolume, int selected, int play) {
        // Does nothing unless the view reports audio. The hint shows only while getVolumeLevel
        // minus newVolume minus half the selected count is above zero. For example, 500 - 300 -
        // 100/2 = 150 shows it, and a result of exactly 0 hides it.
        if (view.hasAudio()) {
            view.setSaturation((int) (oldVolume - selected + view.getFilterIndexValue()));
            view.setScale((int) (newVolume - play + view.getRotationAngle()));
            float currentMusicDuration = view.getVolumeLevel() - newVolume - view.getSelectedCount() / 2;
            if(currentMusicDuration > 0) {
                view.setTopHintVisible(true);
                view.setTopHintEnabled(true);
            } else {
                view.setTopHintVisible(false);
                view.setTopHintEnabled(false);
            }
        }
    }

    @Override
    public void onTrackScrolled(int index) {
        // The global settings are applied synchronously. The lambda captures this global and
        // index, so the delayed sticker pass uses the same template's timebase even if another
        // scroll happens within the 300 ms.
        TemplateGlobal global = templateManager.getGlobalTemplate(index);
        applyGlobalFilter(global);
        applyRotation(global);
        applyRenderRatio(global);
        applyGlobalEffect(global);
        applyMusic(global);
        MainThreadUtil.postDelayed(()->applyGlobalTemplate(index, global), 300L);

    }

    private void applyGlobalTemplate(int index, TemplateGlobal global) {
        // Stickers are added before the manager's sticker refresh and the pause, so the refresh
        // runs with the newly added ones in place.
        addStickers(index, global.getTimebase());
        videoEditManager.releaseTouchLocks();
        videoEditManager.updateStickers();
        videoEditManager.pauseVideo();
    }

    @Override
    public double getSpeed(int index) {
        // Indexes the manager's clip list directly; an index outside it throws
        // IndexOutOfBoundsException from List.get.
        return videoEditManager.getVideos().get(index).getSpeed();
    }

    @Override
    public boolean isVisibleAt(int index) {
        // Reports whether the clip has a start transition. computeSeekTime uses this to take one
        // second off.
        return videoEditManager.getVideos().get(index).getStartTransition() != null;
    }

    @Override
    public boolean hasEndTransition(int index) {
        return videoEditManager.getVideos().get(index).getEndTransition() != null;
    }

    @Override
    public void onClipSelected(int index) {
        // Stores the received int as the width used by the timeline width calculations.
        screenWidth = index;
    }

    @Override
    public long computeSeekTime(long clipDurationUs,
                                final List<TemplateVideo> videoList, final int selected) {
        // Template duration ticks divided by the timebase give seconds, which are scaled to
        // microseconds and divided by the clip speed. For example, 90 ticks at timebase 30 is 3 s,
        // or 3,000,000 µs; at speed 2 that becomes 1,500,000.
        double clipOffsetUs = MathUtil.divide(MathUtil.divide(videoList.get(selected).getDuration(),
                videoList.get(selected).getTimebase(), 6) * 1000.0 * 1000.0, getSpeed(selected), 6);
        boolean startTr = isVisibleAt(selected); boolean endTr = hasEndTransition(selected);
        long seekTime = (long) (clipDurationUs + clipOffsetUs);
        long clipDuration = (long) MathUtil.divide(videoEditManager.getVideos().get(selected).getVideoDuration(), getSpeed(selected), 6);
        // each transition shortens the clip by one second
        if(startTr) { seekTime -= 1000 * 1000; clipDuration -= 1000 * 1000;}
        if(endTr) { seekTime -= 1000 * 1000; clipDuration -= 1000 * 1000;}
        // The seek is capped at the clip's speed-adjusted length. With clipDurationUs 500,000 and
        // the example offset, seekTime is 2,000,000. If the manager's duration is 4,000,000 µs at
        // speed 2, the cap is 2,000,000. A start transition lowers both values to 1,000,000, and
        // that is returned.
        return seekTime > clipDuration ? clipDuration : seekTime;
    }

    @Override
    public void setVideos(List<TemplateVideo> templateVideoList) {
        // A null or empty list leaves every clip untouched.
        if (templateVideoList != null && templateVideoList.size() > 0) {
            for (int i = 0; i < templateVideoList.size(); i++) {
                TemplateVideo video = templateVideoList.get(i);
                setVideoTimeRange(i, video);
                applyVideoSettings(video, i);
                applyFilter(video, i);
                applyEffect(video, i);
            }
            // Transitions are set in a separate loop, only after every clip has had its range,
            // volume, rotation, speed, filter and effect applied.
            for (int i = 0; i < templateVideoList.size(); i++) {
                applyClipTransition(templateVideoList.get(i), i);
            }
        }
    }

    @Override
    public void replaceVideo(TemplateVideo video, List<TemplateVideo> templateVideos) {
        for (int i = 0; i < templateVideos.size(); i++) {
            // Matches by equals and does not stop at the first hit, so every equal entry in the
            // list runs the whole sequence.
            if (video.equals(templateVideos.get(i))) {
                view.setSplitType(i);
                view.setRotation(i);
                // Seeks to the clip's template duration converted from ticks to microseconds.
                view.seekTo((long)(MathUtil.divide(templateVideos.get(i).getDuration(),
                        templateVideos.get(i).getTimebase(), 1) * 1000 * 1000));
                view.setKeyframe(i, 0, true);
                view.clearOverlay();
                long startTime = videoEditManager.getVideos().get(i).getStartTime();
                long endTime = videoEditManager.getVideos().get(i).getEndTime();
                float startOffset = MediaUtils.timeToDistance(startTime);
                // Multiplies the clip's per-duration width by the start time mapped to distance,
                // giving the pixel offset handed to setFilterIndex.
                int distanceX = (int)(getVideoDuration(video) * startOffset);
                view.setFilterIndex(distanceX);
                view.refresh();
                view.setOpacity(i);
            }
        }
    }

    @Override
    public float getVideoWidth(TemplateVideo video, int index) {
        // Same width base as getVideoDuration, but the duration here is adjusted for the clip's
        // playback speed and its transitions.
        int screenWidth = this.screenWidth - TempEditActivity.PANEL_WIDTH_PX;
        MediaClip clip = videoEditManager.getVideos().get(index);
        double clipDurationMs = MathUtil.divide(video.getDuration(), video.getTimebase(), 6);
        // The speed is applied only when positive, so a speed of 0 leaves the duration unchanged
        // instead of dividing by zero.
        if(clip.getSpeed() > 0)
            clipDurationMs = MathUtil.divide(clipDurationMs, clip.getSpeed(), 6);
        // Each transition takes 1 off the tick/timebase value. For example, 300 ticks at timebase
        // 30 is 10, at speed 2 it is 5, and with a start transition it is 4. A 1000-pixel usable
        // width is then divided by 4 times TIMELINE_SCALE.
        if(clip.getStartTransition() != null)
            clipDurationMs -= 1;
        if(clip.getEndTransition() != null)
            clipDurationMs -= 1;
        return (float) MathUtil.divide(screenWidth, clipDurationMs * Constants.TIMELINE_SCALE, 6);
    }

    @Override
    public void onPlay() {
        // Same centring arithmetic as onEditEnd, but the two offsets go to setStrength and
        // setZoom, and subtitle visibility is not changed.
        SizeF2 videoSize = videoEditManager.getDisplaySize();
        float videoWidth = videoSize.height;
        float videoHeight = videoSize.width;
        float posY = view.getVolume2();
        float posX = view.getProgress();
        view.setStrength((posX - videoHeight) / 2f);
        view.setZoom(-((posY - videoWidth) / 2f));
    }

    @Override
    public void onPause() {
        // Sets back most of what onEditStart turned on and makes subtitles visible; the grid stays
        // enabled in both.
        view.setSnapEnabled(false);
        view.setSelectedIndex2(false);
        view.setTrimStart(false);
        view.setSelectedCount(false);
        view.setSubtitlesVisible(true);
        view.hideOverlay();
        view.setShowGrid(true);
    }

    @Override
    public float getVideoDuration(TemplateVideo video) {
        int screenWidth = this.screenWidth - TempEditActivity.PANEL_WIDTH_PX;
        // Ignores speed and transitions, unlike getVideoWidth. replaceVideo multiplies this value
        // by a time-to-distance factor to get a pixel offset.
        double durationMs = MathUtil.divide(video.getDuration(), video.getTimebase(), 6);
        return (float) MathUtil.divide(screenWidth, durationMs * Constants.TIMELINE_SCALE, 6);
    }

    @Override
    public void updateVideos(List<TemplateVideo> videos) {
        // Builds the tag array in list order, so tag i belongs to video i; null paths are passed
        // through as they are.
        String[] paths = new String[videos.size()];
        for(int i = 0; i < videos.size(); i++) {
            paths[i] = videos.get(i).getVideoPath();
        }
        view.setTags(paths);
    }

    public final void addMediaSticker(TemplateSticker sticker, int timebase, boolean isGif) {
        String path = "";
        float speed = 1.0F;
        if(isGif) {
            if(TextUtils.isEmpty(sticker.getGif_name()))
                return;
            // A name containing a path separator is used as a file path at scale 1. A bare name is
            // reduced to its file name and looked up in the sticker asset folder.
            if(sticker.getGif_name().contains(File.separator)) {
                path = sticker.getGif_name();
                speed = 1.0F;
            } else {
                String stickName = FileUtils2.getFileName(sticker.getGif_name());
                // When no such asset exists, path keeps its initial value and scale 1 is kept, and
                // placement still goes ahead.
                if(AssetUtils.assetExists(AppContextHolder.getInstance().getContext().getAssets(), Constants.STICKER_FOLDER+stickName)) {
                    path = Constants.STICKER_FOLDER+stickName;
                    // The value named speed receives the scale that getStickerScale finds for this
                    // file name in the sticker JSON.
                    speed = getStickerScale(stickName, isGif);
                }
            }
        } else {
            if(TextUtils.isEmpty(sticker.getImage_name()))
                return;
            if(sticker.getImage_name().contains(File.separator)) {
                path = sticker.getImage_name();
                speed = 1.0F;
            } else {
                String stickName = FileUtils2.getFileName(sticker.getImage_name());
                if(!AssetUtils.assetExists(AppContextHolder.getInstance().getContext().getAssets(), Constants.STICKER_FOLDER+stickName)) {
                    speed = 1.0F;
                } else {
                    path = Constants.STICKER_FOLDER+stickName;
                    speed = getStickerScale(stickName, isGif);
                }

            }
        }
        // The start time is converted to seconds, and the second value is the sticker's length
        // rather than its end. For example, start 60 and end 150 at timebase 30 give a start of 2
        // s and a length of 3 s.
        double startTime = MathUtil.divide(sticker.getStartTime(), timebase, 6);
        double endTime = MathUtil.divide(sticker.getEndTime() - sticker.getStartTime(), timebase, 6);
        int showIndex = findStickerIndexAt(startTime, isGif);

        // A gif or image sticker of the same kind whose span includes this start time blocks the
        // new one. Gifs and images are checked against separate lists.
        if(showIndex != -1) return;

        // The length is cut down to the free gap before the next sticker of the same kind; a gap
        // of zero or less drops the sticker.
        double freeTime = getStickerFreeTime(startTime, endTime, isGif);
        if(freeTime <= 0) {
            return;
        }
        Decoration.PointF center = parseCenter(sticker.getCenter());
        ImageStickerModel model = new ImageStickerModel(center, path, isGif, speed, (float) startTime, (float)freeTime, sticker.getAngle(), sticker.getScale());
        videoEditManager.addGifSticker(model);
    }

    public final void addTextSticker(TemplateSticker sticker, int timebase) {
        String text = sticker.getText_text();
        if(TextUtils.isEmpty(text)) return;
        String FontName = sticker.getText_font_name();
        // A font name containing a separator is kept as a path. Otherwise the bare file name is
        // looked up in the font asset folder, and when that asset is missing the template's own
        // value is kept.
        if(!TextUtils.isEmpty(FontName) && FontName.contains(File.separator)) {
            FontName = sticker.getText_font_name();
        } else {
            String fontName = FileUtils2.getFileName(sticker.getText_font_name());
            if(AssetUtils.assetExists(AppContextHolder.getInstance().getContext().getAssets(), Constants.FONT_FOLDER+fontName)) {
                FontName = Constants.FONT_FOLDER+fontName;
            }
        }
        // The template stores the color without a leading '#', for example "FF0000".
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
        // nothing here catches it.
        int textColor = Color.parseColor("#"+ sticker.getText_text_color());
        float textSize = sticker.getText_font_size();
        double startTime = MathUtil.divide(sticker.getStartTime(), timebase, 6);
        double endTime = MathUtil.divide(sticker.getEndTime() - sticker.getStartTime(), timebase, 6);
        // Text stickers use the same overlap and gap rules as media stickers, checked only against
        // existing text labels.
        int showIndex = findTextIndexAt(startTime);

        if(showIndex != -1) return;

        double freeTime = getTextFreeTime(startTime, endTime);

        if(freeTime <= 0) return;

        Decoration.PointF center = parseCenter(sticker.getCenter());
        LabelDecoration textSticker = new LabelDecoration(center, text, FontName,
                textSize, 0, textColor, null, null, (float) startTime, (float)freeTime, sticker.getAngle(), sticker.getScale());

        videoEditManager.addTextSticker(textSticker);
    }

    public final void addStickers(int index, int timebase) {
        List<TemplateSticker> stickers = templateManager.getTemplateStickers(index);
        // Stickers are handled in list order. A later sticker that starts inside an earlier one's
        // span is dropped, and one that starts before it is shortened. Entries that are null, have
        // no type, or have a type other than gif, image or text are skipped.
        if(stickers != null && stickers.size() > 0) {
            for(int i = 0; i < stickers.size(); i++) {
                TemplateSticker sticker = stickers.get(i);
                if(sticker != null && !TextUtils.isEmpty(sticker.getType())) {
                    switch (sticker.getType()) {
                        case "gif": {
                            addMediaSticker(sticker, timebase, true);
                            break;
                        }
                        case "image":
                            addMediaSticker(sticker, timebase, false);
                            break;
                        case "text": {
                            addTextSticker(sticker, timebase);
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void addVideos(List<TemplateVideo> videos, String path) {
        // Ignored unless the view reports audio. The video at the view's current index must exist
        // in the list, or List.get throws.
        if(view.hasAudio()) {
            view.setTrim(false);
            view.setPopupVisible(false);
            TemplateVideo video = videos.get(view.getCurrentIndex());
            // When the view is locked, the template video is saved and the transform reset.
            // Otherwise the new path is written onto that video and stored back at the same index.
            if(view.isLocked()) {
                templateManager.saveVideoTemplate(video);
                view.resetTransform();
            } else {
                view.setPopupVisible(false);
                video.setVideoPath(path);
                videos.set(view.getCurrentIndex(), video);
            }
            view.setTrim(false);
            view.hideControls();
        }
    }

    @Override
    public void applyTransition(int transitionIndex, String name, int[] popupSize) {
        view.setPopupIndex(transitionIndex);
        view.setPopupVisible(true);
        view.setTitle(name);

        // popupSize needs at least two entries: entry 0 sets saturation, and entry 1 minus half
        // the selected count sets scale.
        view.setSaturation(popupSize[0]);
        view.setScale(popupSize[1] - view.getSelectedCount() / 2);
        view.setResolution(view.getTrimStart() - view.getTrimEnd() / 2);
        view.setColorFilter(view.getDurationMs() - view.getSelectedCount());
        view.setTrim(true);
    }

    /**
     * The label list is read in stored order, with element 0 treated as the earliest. With no
     * labels, the whole requested length is free.
     */
    public final double getTextFreeTime(double attachTime, double eTime) {
        List<LabelDecoration> allLabels = videoEditManager.getTextStickers();
        if(allLabels.size() == 0) return eTime;
        double freeTime = eTime;
        // A start before the first label is limited by the gap up to that label.
        if(attachTime < allLabels.get(0).getAttachTime()) {
            freeTime = allLabels.get(0).getAttachTime()  - attachTime;
        }
        for(int i = 0; i < allLabels.size()-1; i++) {
            // The gap to label i+1 is used only when attachTime lies past label i's attach time
            // plus its period. Only the first such gap is taken.
            if(attachTime > allLabels.get(i).getAttachTime() + allLabels.get(i).getPeriod() && attachTime < allLabels.get(i+1).getAttachTime()) {
                freeTime = allLabels.get(i+1).getAttachTime() - attachTime;
                break;
            }
        }
        // Worked case: labels at 1 s for 2 s and at 6 s for 1 s, with a new text at 4 s for 5 s.
        // The gap check finds 6 - 4 = 2, and min(2, 5) gives 2. A start after the last label finds
        // no gap and keeps 5.
        freeTime = freeTime > eTime ? eTime : freeTime;
        return freeTime;
    }

    public final double getStickerFreeTime(double attachTime, double eTime, boolean isGif) {
        // isGif selects the gif list or the image list, so gifs and images never limit each
        // other's free time.
        List<ImageStickerModel> allImages = isGif ? videoEditManager.getGifStickers() : videoEditManager.getImageStickers();
        if(allImages.size() == 0) return eTime;
        double freeTime = eTime;
        if(attachTime < allImages.get(0).getAttachTime()) {
            freeTime = allImages.get(0).getAttachTime()  - attachTime;
        }
        for(int i = 0; i < allImages.size()-1; i++) {
            if(attachTime > allImages.get(i).getAttachTime() + allImages.get(i).getPeriod() && attachTime < allImages.get(i+1).getAttachTime()) {
                freeTime = allImages.get(i+1).getAttachTime() - attachTime;
                break;
            }
        }
        freeTime = freeTime > eTime ? eTime : freeTime;
        return freeTime;
    }

    public final void setVideoTimeRange(int i, TemplateVideo video) {
        if (video != null) {
            // A timebase of 0 skips the clip instead of dividing by it.
            if(video.getTimebase() == 0) return;
            long endTime = (long)(MathUtil.divide(video.getEnd_time(),
                    video.getTimebase(), 6) * 1000 * 1000);
            // The range always starts at 0 and ends at end_time in microseconds. For example, 450
            // ticks at timebase 30 is 15 s, which becomes 15,000,000.
            view.setRange(i, 0, endTime);
        }
    }

    public final Decoration.PointF parseCenter(String center) {
        float x = 0.0f;
        float y= 0.0f;
        // Expects "x,y", for example "0.5,0.3" gives (0.5, 0.3). Empty text or text without a
        // comma gives (0, 0), anything past the second part is ignored, and non-numeric parts make
        // Float.parseFloat throw NumberFormatException.
        if (!TextUtils.isEmpty(center) && center.contains(",")) {
            String[] centerArr = center.split(",");
            x = Float.parseFloat(centerArr[0]);
            y = Float.parseFloat(centerArr[1]);
        }
        return new Decoration.PointF(x, y);
    }

    public final int findTextIndexAt(double attachTime) {
        List<LabelDecoration> allLabels = videoEditManager.getTextStickers();
        int labelIndex = -1;
        for (int i = 0; i < allLabels.size(); i++) {
            // Both ends are inclusive, so a label at 2 s with period 3 covers 2 to 5. The loop
            // keeps going, so the last covering label's index is returned, or -1 when none covers
            // the time.
            if (allLabels.get(i).getAttachTime() <= attachTime
                    && attachTime <= allLabels.get(i).getAttachTime() + allLabels.get(i).getPeriod()) {
                labelIndex = i;
            }
        }
        return labelIndex;
    }

    public final int findStickerIndexAt(double attachTime, boolean isGif) {
        // Same inclusive span test as findTextIndexAt, applied to the gif or image list selected
        // by isGif.
        List<ImageStickerModel> allImages = isGif ? videoEditManager.getGifStickers() : videoEditManager.getImageStickers();
        int stickerIndex = -1;
        for(int i = 0; i < allImages.size(); i++) {
            if(allImages.get(i).getAttachTime() <= attachTime
                    && attachTime <= allImages.get(i).getAttachTime() + allImages.get(i).getPeriod())
                stickerIndex = i;
        }
        return stickerIndex;
    }

    public final float getStickerScale(String name, boolean isGif) {
        // The sticker JSON is parsed again on every call. A failed parse returns scale 1.
        StickerFactory stickers = (StickerFactory) GsonUtils.parseJsonFile(Constants.STICKER_JSON, StickerFactory.class, true);
        float scale = 1;
        if(stickers == null) return 1;
        List<Sticker> resourceList = stickers.getStickerList();
        for(int i = 0; i < resourceList.size(); i++) {
            Sticker sticker = resourceList.get(i);
            if(!TextUtils.isEmpty(sticker.getStickerPath()) && sticker.getStickerPath().contains(File.separator)) {
                // Only the second path segment is compared: for "stickers/heart.gif", split[1] is
                // "heart.gif". A later match overrides an earlier one, and a name with no match
                // keeps 1.
                String[] split = sticker.getStickerPath().split(File.separator);
                if(isGif) {
                    if(TextUtils.isEmpty(name)) return scale;
                    if(split[1].equals(name)) {
                        scale = sticker.getScale();
                    }
                } else {
                    if(TextUtils.isEmpty(name)) return scale;
                    if(split[1].equals(name)) {
                        scale = sticker.getScale();
                    }
                }
            }
        }
        return scale;
    }

    public final int getResolutionLevel(int index) {

        // Starts from the last table entry, which is used when no entry is at or below the clip
        // duration.
        int _index = Constants.SPEED_VALUES.length - 1;
        // An index outside the clip list yields level 0, and a clip with no size yields 4, before
        // any resolution cap.
        if(index < 0 || index >= videoEditManager.getVideos().size()) {
            return 0;
        }
        float videoDurationUs = videoEditManager.getVideoDuration(index);
        // Scans from the end for the highest table entry not above the clip duration.
        for(int i = Constants.SPEED_VALUES.length - 1; i >= 0; i--) {
            if(Constants.SPEED_VALUES[i] <= videoDurationUs) {
                _index = i;
                break;
            }
        }
        SizeF2 size = videoEditManager.getVideos().get(index).getVideoSize();
        if(size == null) {
            return 4;
        }
        // larger source videos allow fewer levels
        if(size.width > MAX_RESOLUTION || size.height > MAX_RESOLUTION) {
            // For example, with a 5-entry table and a duration match at index 3, a 3000-pixel-wide
            // clip is capped to min(3, 2) = 2 and the method returns 3. applyVideoSettings treats
            // the result as the highest allowed rate.
            _index = Math.min(_index, Constants.SPEED_VALUES.length - 3);
        } else if (size.width > MID_RESOLUTION && size.width <= MAX_RESOLUTION
                || size.height > MID_RESOLUTION && size.height <= MAX_RESOLUTION){
            _index = Math.min(_index, Constants.SPEED_VALUES.length - 2);
        } else {
            _index = Math.min(_index, Constants.SPEED_VALUES.length - 1);
        }
        return _index + 1;
    }

    public final void applyFilter(TemplateVideo video, int index) {
        if(video != null) {
            if(video.isFilter_enable()) {
                // Turning the clip filter on also turns the global filter off. These switches
                // happen even if no filter file is then found.
                videoEditManager.setClipFilterEnabled(true);
                videoEditManager.setGlobalFilterEnabled(false);
                if(!TextUtils.isEmpty(video.getFilter_name())) {
                    if(video.getFilter_name().contains(File.separator)) {
                        videoEditManager.setClipFilter(0, video.getFilter_name(), index);
                        // Strength is a 0..1 fraction stored as a truncated percent, so 0.755
                        // becomes 75. A value outside 0..100 skips only the strength, and the
                        // filter stays set.
                        if((int) (video.getFilter_strength() * 100) >= 0 && (int) (video.getFilter_strength() * 100) <= 100)
                            videoEditManager.setClipFilterStrength(index, (int)(video.getFilter_strength() *100));
                    } else {
                        String filterName = FileUtils2.getFileName(video.getFilter_name());
                        // Bare filter names are looked up under the luts8 asset folder; a missing
                        // asset sets no filter.
                        if(AssetUtils.assetExists(AppContextHolder.getInstance().getContext().getAssets(), "luts8/"+filterName)) {
                            videoEditManager.setClipFilter(0, "luts8/"+filterName, index);
                            if((int) (video.getFilter_strength() * 100) >= 0 && (int) (video.getFilter_strength() * 100) <= 100)
                                videoEditManager.setClipFilterStrength(index, (int)(video.getFilter_strength() *100));
                        }
                    }
                }
            }
        }
    }

    public final void applyEffect(TemplateVideo video, int index) {
        if(video != null) {
            if(video.isEffect_enable()) {
                // Clip and global effects exclude each other. Whichever of applyEffect or
                // applyGlobalEffect runs last decides which one is enabled.
                videoEditManager.setGlobalEffectEnabled(false);
                videoEditManager.setClipEffectEnabled(true);
                // Each value times 5, truncated toward zero, must lie in -5..5. That accepts
                // values strictly between -1.2 and 1.2: 1.19 gives 5.95, truncated to 5, and
                // passes, while 1.2 gives 6 and is skipped. Each of the five settings is checked
                // on its own.
                if((int)(video.getEffect_saturation() * 5) >= -5 && (int)(video.getEffect_saturation() * 5) <= 5)
                    videoEditManager.setClipEffect(index, "Saturation", video.getEffect_saturation());
                if((int)(video.getEffect_contrast() * 5) >= -5 && (int)(video.getEffect_contrast() * 5) <= 5)
                    videoEditManager.setClipEffect(index, "Contrast", video.getEffect_contrast());
                if((int)(video.getEffect_temperature() * 5) >= -5 && (int)(video.getEffect_temperature() * 5) <= 5)
                    videoEditManager.setClipEffect(index, "ColorTemp", video.getEffect_temperature());
                if((int)(video.getEffect_hue() * 5) >= -5 && (int)(video.getEffect_hue() * 5) <= 5)
                    videoEditManager.setClipEffect(index, "Hue", video.getEffect_hue());
                if((int)(video.getEffect_exposure() * 5) >= -5 && (int)(video.getEffect_exposure() * 5) <= 5)
                    videoEditManager.setClipEffect(index, "Exposure", video.getEffect_exposure());
            }
        }
    }

    public final void applyGlobalEffect(TemplateGlobal global) {
        // Same five range checks as applyEffect, sent to the global effect. Turning this on turns
        // the clip effect off.
        if(global.isEffect_enable()) {
            videoEditManager.setClipEffectEnabled(false);
            videoEditManager.setGlobalEffectEnabled(true);
            if((int)(global.getEffect_saturation() * 5) >= -5 && (int)(global.getEffect_saturation() * 5) <= 5)
                videoEditManager.setGlobalEffect("Saturation", global.getEffect_saturation());
            if((int)(global.getEffect_contrast() * 5) >= -5 && (int)(global.getEffect_contrast() * 5) <= 5)
                videoEditManager.setGlobalEffect("Contrast", global.getEffect_contrast());
            if((int)(global.getEffect_temperature() * 5) >= -5 && (int)(global.getEffect_temperature() * 5) <= 5)
                videoEditManager.setGlobalEffect("ColorTemp", global.getEffect_temperature());
            if((int)(global.getEffect_hue() * 5) >= -5 && (int)(global.getEffect_hue() * 5) <= 5)
                videoEditManager.setGlobalEffect("Hue", global.getEffect_hue());
            if((int)(global.getEffect_exposure() * 5) >= -5 && (int)(global.getEffect_exposure() * 5) <= 5)
                videoEditManager.setGlobalEffect("Exposure", global.getEffect_exposure());
        }
    }

    public final void applyGlobalFilter(TemplateGlobal global) {
        if(global != null) {
            if(global.isFilter_enable()) {
                // Mirror of applyFilter: the global filter is switched on and the clip filter off
                // before the filter name is resolved.
                videoEditManager.setClipFilterEnabled(false);
                videoEditManager.setGlobalFilterEnabled(true);
                if(!TextUtils.isEmpty(global.getFilter_name())) {
                    if(global.getFilter_name().contains(File.separator)) {
                        videoEditManager.setGlobalFilter(0, global.getFilter_name());
                        // The strength rule is the same as for clip filters, truncated to a 0..100
                        // percent.
                        if((int) (global.getFilter_strength() * 100) >= 0 && (int) (global.getFilter_strength() * 100) <= 100)
                            videoEditManager.setGlobalFilterStrength((int)(global.getFilter_strength() *100));
                    } else {
                        String filterName = FileUtils2.getFileName(global.getFilter_name());
                        if(AssetUtils.assetExists(AppContextHolder.getInstance().getContext().getAssets(), "luts8/"+filterName)) {
                            videoEditManager.setGlobalFilter(0, "luts8/"+global.getFilter_name());
                            if((int) (global.getFilter_strength() * 100) >= 0 && (int) (global.getFilter_strength() * 100) <= 100)
                                videoEditManager.setGlobalFilterStrength((int)(global.getFilter_strength() *100));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void reset() {
        // Passes index 0 to the same view setters that replaceVideo passes a matched clip index
        // to, and sets blur to 0.
        view.setKeyframe(0, 0, true);
        view.setOpacity(0);
        view.setBlur(0);
        view.setSplitType(0);
        view.setShowGrid(true);
    }

    public final void applyRenderRatio(TemplateGlobal global) {
        if(global != null) {
            if(!TextUtils.isEmpty(global.getRender())) {
                int type = 0;
                // An unrecognised ratio string keeps type 0, the same as "9:16". An empty string
                // leaves the render ratio unchanged.
                switch (global.getRender()) {
                    case "9:16":
                        type = 0;
                        break;
                    case "16:9":
                        type = 3;
                        break;
                    case "4:3":
                        type = 2;
                        break;
                    case "1:1":
                        type = 1;
                        break;
                }
                videoEditManager.setRenderRatio(type);
            }
        }
    }

    public final void applyRotation(TemplateGlobal global) {
        if(global != null) {
            if(global.isRotate_enable()) {
                // Values 0 through 7 are accepted; anything else leaves rotation unchanged.
                if(global.getRotate_rotate() >= 0 && global.getRotate_rotate() <= 7) {
                    videoEditManager.setGlobalRotation(global.getRotate_rotate());
                }
            }
        }
    }

    public final void applyMusic(TemplateGlobal global) {
        if(global != null) {
            if(!TextUtils.isEmpty(global.getMusic_name())) {
                // A name containing a separator is played from that path. In this branch the
                // volume is passed on without the 0..1 check that the asset branch applies.
                if(global.getMusic_name().contains(File.separator)) {
                    videoEditManager.setMusicPath(global.getMusic_name());
                    if(global.isMusic_mute()) {
                        videoEditManager.setMusicVolume(0);
                    } else {
                        videoEditManager.setMusicVolume(global.getMusic_volume());
                    }
                    double startTime = MathUtil.divide(global.getMusic_start_time(), global.getMusic_timebase(), 6);
                    double endTime = MathUtil.divide(global.getMusic_end_time(), global.getMusic_timebase(), 6);
                    // The early returns below leave the path and volume already set and skip only
                    // the play range.
                    if(startTime < 0 || startTime > endTime) {
                        return;
                    }
                    // The code compares microsecond values with this duration. For example, 30 and
                    // 300 ticks at timebase 30 are 1 s and 10 s. If the file lasts 8,000,000, the
                    // 10,000,000 end exceeds it and no range is set.
                    double duration = EditorResources.getFileDuration(global.getMusic_name());
                    if(startTime * 1000 * 1000 > duration || endTime * 1000 * 1000 > duration) {
                        return;
                    }
                    // The long cast applies after the multiplication, so a start of 2.7 becomes
                    // 2,700,000.
                    videoEditManager.setMusicRange((long)(startTime * 1000 * 1000), (long)(endTime * 1000 * 1000));
                } else {
                    String musicName = FileUtils2.getFileName(global.getMusic_name());
                    // Bare names are looked up under the song asset folder, and the asset's
                    // descriptor is opened for playback.
                    if(AssetUtils.assetExists(AppContextHolder.getInstance().getContext().getAssets(), "song/"+musicName)) {
                        AssetFileDescriptor afd = AssetFileUtil.openFd("song/"+musicName);
                        if (afd != null) {
                            videoEditManager.setMusicAsset(afd);
                        }
                        if(global.isMusic_mute()) {
                            videoEditManager.setMusicVolume(0);
                        } else {
                            // A volume outside 0..1 leaves the manager's current volume unchanged.
                            if(global.getMusic_volume() >= 0 && global.getMusic_volume() <= 1)
                                videoEditManager.setMusicVolume(global.getMusic_volume());
                        }
                        double startTime = MathUtil.divide(global.getMusic_start_time(), global.getMusic_timebase(), 6);
                        double endTime = MathUtil.divide(global.getMusic_end_time(), global.getMusic_timebase(), 6);
                        if(startTime < 0 || startTime > endTime) {
                            return;
                        }
                        // The bounds checks match the path branch above, with the duration read
                        // from the asset descriptor instead.
                        double duration = EditorResources.getAssetDuration(afd);
                        if(startTime * 1000 * 1000 > duration || endTime * 1000 * 1000 > duration) {
                            return;
                        }
                        videoEditManager.setMusicRange((long)(startTime * 1000 * 1000), (long)(endTime * 1000 * 1000));
                    }
                }
            }
        }
    }

    public final void applyVideoSettings(TemplateVideo video, int index) {
        if(video != null) {
            // Muted clips get volume 0 regardless of the template volume.
            if(video.isMute()) {
                videoEditManager.setClipVolume(index, 0);
            } else {
                videoEditManager.setClipVolume(index, video.getVolume());
            }
            if(video.isRotate_enable()) {
                if(video.getRotate_rotate() >= 0 && video.getRotate_rotate() <= 7) {
                    videoEditManager.setClipRotation(index, video.getRotate_rotate());
                }
            }

            // The allowed rate ceiling depends on the clip's duration and resolution. For example,
            // with level 3, a rate of 4 is ignored, while 0 through 3 are set.
            int level = getResolutionLevel(index);
            if(video.getRate() >= 0 && video.getRate() <= level) {
                videoEditManager.setClipSpeed(video.getRate(), index);
            }
        }
    }

    public final void applyClipTransition(TemplateVideo video, int index) {
        if(video != null) {
            String transition_name = video.getTransition_name();
            if(TextUtils.isEmpty(transition_name)) return;
            // The template name is lowercased before an equals lookup in Transitions.NAMES, so
            // only all-lowercase entries there can match. For example, "Fade" is looked up as
            // "fade".
            int transitionIndex = Arrays.asList(Transitions.NAMES).indexOf(transition_name.toLowerCase());
            if(transitionIndex == -1) return;
            // The transition is set only if the manager allows one at this index; otherwise the
            // clip is left without it.
            if(videoEditManager.canAddTransition(index)){
                videoEditManager.setTransition(index, transitionIndex, false);
            }
        }
    }

    public void refreshPlayer() {
        // Called from onEditStart after the view flags are set, so touch is unlocked last.
        videoEditManager.unlockTouch();
    }
}
