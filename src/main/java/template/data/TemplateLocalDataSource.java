/*
 * Stores and reads video-editor templates and their child rows (stickers, video slices, global
 * settings, files) through DAOs taken from one shared database. A template protocol is flattened
 * into sticker, video and global rows by the build methods, checked by TemplateValidator, and only
 * then written; templates bundled in assets go through the same path. Server query results are
 * cached per key as a result row holding a growing id list and the next page number. LiveData
 * readers can reorder templates to match a caller's id order. Most writes wrap a single DAO call
 * in their own transaction.
 */
package template.data;

import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.dorratec.common.util.gson.GsonUtils;
import com.dorratec.editor.data.api.entity.template.EditorProtocol;
import com.dorratec.editor.data.api.entity.template.Effect;
import com.dorratec.editor.data.api.entity.template.FileDataBaseEntity;
import com.dorratec.editor.data.api.entity.template.Filter;
import com.dorratec.editor.data.api.entity.template.Global;
import com.dorratec.editor.data.api.entity.template.Music;
import com.dorratec.editor.data.api.entity.template.Render;
import com.dorratec.editor.data.api.entity.template.Rotate;
import com.dorratec.editor.data.api.entity.template.Slices;
import com.dorratec.editor.data.api.entity.template.Stickers;
import com.dorratec.editor.data.api.entity.template.TemplateDataList;
import com.dorratec.editor.data.api.entity.template.Text;
import com.dorratec.editor.data.api.entity.template.Transition;
import com.dorratec.editor.data.database.AppDatabaseComm;
import com.dorratec.editor.data.database.model.FileData;
import com.dorratec.editor.data.database.model.TemplateData;
import com.dorratec.editor.data.database.model.TemplateDataResult;
import com.dorratec.editor.data.database.model.TemplateGlobal;
import com.dorratec.editor.data.database.model.TemplateSticker;
import com.dorratec.editor.data.database.model.TemplateVideo;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.editor.util.AssetUtils;
import app.editor.util.TemplateValidator;

import app.data.dao2.FileDao;
import app.data.dao2.TemplateDao;
import app.data.dao2.TemplateGlobalDao;
import app.data.dao2.TemplateStickerDao;
import app.data.dao2.TemplateVideoDao;

import app.livedata.EditDatabaseManager;

import appcontext.AppContextHolder;

import app.muxer.Logger;

import app.annotation.Exposed;

/**
 * Singleton access point that keeps one reference to each DAO and adds transaction handling and
 * protocol-to-row conversion on top of them.
 */
public class TemplateLocalDataSource {

    public static final String TAG = "TemplateLocalDataSource";

    public static final String TEMPLATE_NAME = "Template";

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    public static volatile TemplateLocalDataSource instance;
    /**
     * A fetched page with fewer items than this is treated as the last page, so the cached result
     * stores -1 as its next page.
     */
    public final int PAGE_SIZE = 1000;

    public AppDatabaseComm database;
    public TemplateDao templateDao;
    public TemplateGlobalDao globalDao;
    public TemplateStickerDao stickerDao;
    public TemplateVideoDao videoDao;
    public FileDao fileDao;

    /**
     * Reads the DAOs once from the shared database; the constructor is public, so instances other
     * than the singleton can also be created.
     */
    public TemplateLocalDataSource() {
        database = EditDatabaseManager.getInstance().getDatabase();
        templateDao = database.templateDao();
        globalDao = database.templateGlobalDao();
        stickerDao = database.templateStickerDao();
        videoDao = database.templateVideoDao();
        fileDao = database.fileDao();
    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each building an instance.
     */
    public static TemplateLocalDataSource getInstance() {
        if (instance == null) {
            synchronized (TemplateLocalDataSource.class) {
                if (instance == null) {
                    instance = new TemplateLocalDataSource();
                }
            }
        }

        return instance;
    }

    /**
     * 获取指定ids的模板，并且以ids的顺序排序
     * */
    public LiveData<List<TemplateData>> getTemplatesByIds(List<Integer> ids) {
        // Observes the whole template table, so any change to any template re-emits the filtered
        // and sorted list.
        LiveData<List<TemplateData>> templates = templateDao.getAllTemplates();
        return sortedTemplatesByIds(ids, templates);
    }

    // 以 ids 顺序排序
    public LiveData<List<TemplateData>> sortedTemplatesByIds(List<Integer> ids, LiveData<List<TemplateData>> templateDataList) {
        // Maps each id to its position, e.g. ids [7, 3, 9] give 7→0, 3→1, 9→2; a repeated id keeps
        // the position of its last occurrence.
        SparseIntArray map = new SparseIntArray();
        int i = 0;
        for (Integer id : ids) {
            map.append(id, i++);
        }
        // The sort reruns on every emission of the source LiveData, reusing the position map built
        // once here.
        return Transformations.map(templateDataList, templates -> sortTemplatesByIds(ids, map, templates));
    }

    public LiveData<TemplateData> getTemplate(int templateId) {
        return templateDao.getTemplate(templateId);
    }

    /**
     * These readers return plain values synchronously, unlike the LiveData getters above.
     */
    public List<TemplateSticker> getStickers(int tmpId) {
        return stickerDao.getStickers(tmpId);
    }

    public List<TemplateVideo> getVideos(int tmpId) {
        return videoDao.getVideos(tmpId);
    }

    public TemplateGlobal getGlobal(int tmpId) {
        return globalDao.getGlobal(tmpId);
    }

    public FileData getFileByHash(String hash) {
        return fileDao.getFileByHash(hash);
    }

    /**
     * endTransaction sits in finally: if the DAO call throws, setTransactionSuccessful is skipped,
     * the transaction rolls back and the exception still propagates to the caller.
     */
    public void insertTemplate(TemplateData t) {
        try {
            database.beginTransaction();
            templateDao.insertTemplate(t);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void deleteTemplate(TemplateData t) {
        try {
            database.beginTransaction();
            templateDao.deleteTemplate(t);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The whole list is written in one transaction, so either all templates are saved or none are.
     */
    public void saveTemplates(List<TemplateData> t) {
        try {
            database.beginTransaction();
            templateDao.saveTemplates(t);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void updateTemplate(TemplateData t) {
        try {
            database.beginTransaction();
            templateDao.updateTemplate(t);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public LiveData<List<TemplateData>> getDownloadedTemplates() {
        return templateDao.getTemplatesByDownloadState(true);
    }

    /**
     * All rows are built and validated before anything is written; an invalid template returns
     * false with the database untouched. After that, the template update and each following write
     * commit in separate transactions, so a failure partway leaves the earlier steps committed.
     */
    public boolean saveDownloadedTemplate(TemplateData t, EditorProtocol protocol) {
        List<TemplateSticker> stickers = buildStickers(t, protocol);
        List<TemplateVideo> videos = buildVideos(t, protocol);
        TemplateGlobal global = buildGlobal(t, protocol);

        if (!TemplateValidator.isTemplateValid(stickers, videos, global, t)) {
            return false;
        }

        t.setDownloadFinished(true);
        t.setDownloadTimestamp(new Timestamp(System.currentTimeMillis()));
        updateTemplate(t);
        // replaceStickers and replaceVideos return early on an empty list, so a template without
        // stickers or slices has its existing rows replaced with an empty set here.
        replaceStickers(stickers);
        replaceVideos(videos);
        // An empty list has no element to read the template id from, so t.getId() is passed
        // directly here to clear that template's rows.
        if (stickers.isEmpty() || videos.isEmpty()) {
            try {
                database.beginTransaction();
                if (stickers.isEmpty()) {
                    stickerDao.replaceStickers(stickers, t.getId());
                }
                if (videos.isEmpty()) {
                    videoDao.replaceVideos(videos, t.getId());
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        updateGlobal(global);
        return true;
    }

    /**
     * 从 assets 加载模板并保存
     * */
    public void loadTemplatesFromAssets() {
        // TemplateList.json is the index of bundled templates; each entry names a protocol JSON
        // file that is also read from the templates/ folder.
        AssetManager am = AppContextHolder.getInstance().getContext().getAssets();
        TemplateDataList list = GsonUtils.fromJson(TemplateDataList.class, AssetUtils.readAssetText(am, "templates/TemplateList.json"));
        List<TemplateData> templateDataList = new ArrayList<>();
        for (TemplateDataList.ListBean listBean : list.getList()) {

            String templateProtocolJson = listBean.getJsonName();

            // 读取模板数据
            EditorProtocol templateProtocol = GsonUtils.fromJson(EditorProtocol.class, AssetUtils.readAssetText(
                    AppContextHolder.getInstance().getContext().getAssets(), "templates/" + templateProtocolJson));
            // An entry whose protocol cannot be parsed is skipped and never saved.
            if (templateProtocol == null) {
                continue;
            }

            TemplateData templateData = toTemplateData(listBean);
            templateData.setDownloadFinished(true);

            // Only templates that pass validation are collected for the batch save below.
            if (saveDownloadedTemplate(templateData, templateProtocol)) {
                templateDataList.add(templateData);
            }
        }

        // Saves all accepted template rows together in one transaction.
        saveTemplates(templateDataList);
    }

    public void updateSticker(TemplateSticker s) {
        try {
            database.beginTransaction();
            stickerDao.updateSticker(s);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void updateGlobal(TemplateGlobal global) {
        try {
            database.beginTransaction();
            globalDao.updateGlobal(global);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void insertStickers(List<TemplateSticker> t) {
        try {
            database.beginTransaction();
            stickerDao.insertStickers(t);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void insertGlobal(TemplateGlobal g) {
        try {
            database.beginTransaction();
            globalDao.insertGlobal(g);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void insertVideos(List<TemplateVideo> v) {
        try {
            database.beginTransaction();
            videoDao.insertVideos(v);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void updateVideo(TemplateVideo v) {
        try {
            database.beginTransaction();
            videoDao.updateVideo(v);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void insertVideo(TemplateVideo v) {
        try {
            database.beginTransaction();
            videoDao.insertVideo(v);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * 本地缓存模板服务器查询的结果以及模板数据
     * */
    public void cacheTemplatePage(TemplateDataList templateData, String key, int page) {
        // Builds the cached id list in this order: downloaded templates first, then ids from the
        // earlier result for this key (only when page is not 1), then new ids from this page, with
        // no id repeated. For example, downloaded [5], older result [8, 5], and a page holding [8,
        // 11] give [5, 8, 11].
        try {
            int dataSize = 0;
            int totalDataSize = 0;
            List<Integer> allTemplateIds = new ArrayList<>();
            // Downloaded templates always lead the id list, whatever page is being cached.
            List<TemplateData> oldTemplateData = templateDao.listTemplatesByDownloadState(true);
            if (oldTemplateData != null) {
                for (TemplateData templateItem : oldTemplateData) {
                    allTemplateIds.add(templateItem.getId());
                }
            }

            TemplateDataResult olderDataResult = templateDao.getResult(key);
            // Page 1 ignores the earlier result, so its id list and count are rebuilt from
            // scratch.
            if (olderDataResult != null && page != 1) {
                totalDataSize = olderDataResult.getCount();
                Set<Integer> idSet = new HashSet<>(allTemplateIds);
                for (Integer resultID : olderDataResult.getIdList()) {
                    if (idSet.add(resultID)) {
                        allTemplateIds.add(resultID);
                    }
                }
            }

            List<Integer> newIds = new ArrayList<>(allTemplateIds);
            // 保存template
            database.beginTransaction();
            // A null or empty page writes no templates and keeps totalDataSize at the earlier
            // count (page above 1) or 0; dataSize stays 0, so the next page becomes -1.
            if (templateData != null && templateData.getList() != null && templateData.getList().size() > 0) {
                totalDataSize = templateData.getCount();
                dataSize = templateData.getList().size();
                Set<Integer> idSet = new HashSet<>(allTemplateIds);
                for (TemplateDataList.ListBean listBean : templateData.getList()) {
                    // Every item on the page is saved, even when its id is already listed; the set
                    // only keeps the id list free of repeats.
                    templateDao.saveTemplate(toTemplateData(listBean));
                    if (idSet.add(listBean.getId())) {
                        newIds.add(listBean.getId());
                    }
                }
            }

            // update result
            TemplateDataResult result = new TemplateDataResult(key,
                    (dataSize < PAGE_SIZE ? -1 : page + 1),
                    totalDataSize, newIds);
            // The result built above records the next page as page + 1 only when this page held
            // PAGE_SIZE or more items, e.g. 1000 items on page 2 give 3 and 20 items give -1.
            templateDao.saveResult(result);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public LiveData<TemplateDataResult> observeTemplatePage(String key) {
        return templateDao.observeResult(key);
    }

    public void logQuery() {
        Logger.log(TAG, "query: " + templateDao.query(0));
    }

    /**
     * Unlike the other writers, this call is not wrapped in a transaction here.
     */
    public void saveFile(FileData file) {
        fileDao.saveFile(file);
    }

    /**
     * The template id comes from the first sticker, so every sticker in the list must belong to
     * the same template; a null or empty list returns without touching the database.
     */
    public void replaceStickers(List<TemplateSticker> stickers) {
        if (stickers == null || stickers.size() < 1) {
            return;
        }

        int tmpId = stickers.get(0).getTempId();

        try {
            database.beginTransaction();
            stickerDao.replaceStickers(stickers, tmpId);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same rule as replaceStickers: the first slice supplies the template id, and a null or empty
     * list changes nothing.
     */
    public void replaceVideos(List<TemplateVideo> slices) {
        if (slices == null || slices.size() < 1) {
            return;
        }

        int tmpId = slices.get(0).getTempId();

        try {
            database.beginTransaction();
            videoDao.replaceVideos(slices, tmpId);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // 以 ids 中id 的顺序进行排序
    private static List sortTemplatesByIds(List<Integer> ids, SparseIntArray indices, List<TemplateData> list) {
        List<TemplateData> sorted = new ArrayList<>();
        for (TemplateData templateData : list) {
            if (ids.contains(templateData.getId())) {
                sorted.add(templateData);
            }
        }

        Collections.sort(sorted, (TemplateData o1, TemplateData o2) -> compareByOrder(indices, o1, o2));

        return sorted;
    }

    /**
     * Subtracting positions cannot overflow because they are small non-negative indices; rows are
     * filtered to listed ids first, so every lookup finds a real position.
     */
    private static int compareByOrder(SparseIntArray indices, TemplateData o1, TemplateData o2) {
        return indices.get(o1.getId()) - indices.get(o2.getId());
    }

    /**
     * The protocol's global section is dereferenced without a check, so it must be present;
     * filter, rotate, render, effect and music are each optional and stay at their defaults when
     * absent.
     */
    public final TemplateGlobal buildGlobal(@NonNull TemplateData templateData, @NonNull EditorProtocol protocols) {
        Global global = protocols.getGlobal();
        String resPath = protocols.getResPath();
        Filter filter = global.getFilter();
        Rotate rotate = global.getRotate();
        Render render = global.getRender();
        Effect effect = global.getEffect();
        Music music = global.getMusic();
        TemplateGlobal templateGlobal = new TemplateGlobal();
        // The template id is what ties this row to its template for later lookups by getGlobal.
        templateGlobal.setTempId(templateData.getId());
        templateGlobal.setDuration(global.getDuration());
        templateGlobal.setTimebase(global.getTimebase());
        //设置filter
        if (filter != null) {
            templateGlobal.setFilter_enable(filter.isEnable());
            // Remote filter names are prefixed with the template's resource path, while local ones
            // are stored as given.
            templateGlobal.setFilter_name(resolveResourcePath(resPath, filter.getName(), filter.isLocalSource()));
            templateGlobal.setFilterLocalSource(filter.isLocalSource());
            templateGlobal.setFilter_strength(filter.getStrength());
        }

        //设置rotate
        if (rotate != null) {
            templateGlobal.setRotate_enable(rotate.isEnable());
            templateGlobal.setRotate_rotate(rotate.getRotate());
        }

        //设置render
        if (render != null) {
            templateGlobal.setRender(render.getRenderSize());
        }

        //设置effect
        if (effect != null) {
            templateGlobal.setEffect_enable(effect.isEnable());
            templateGlobal.setEffect_saturation(effect.getSaturation());
            templateGlobal.setEffect_contrast(effect.getContrast());
            templateGlobal.setEffect_temperature(effect.getTemperature());
            templateGlobal.setEffect_hue(effect.getHue());
            templateGlobal.setEffect_exposure(effect.getExposure());
        }

        //设置music
        if (music != null) {
            templateGlobal.setMusic_start_time(music.getStartTime());
            templateGlobal.setMusic_end_time(music.getEndTime());
            templateGlobal.setMusic_timebase(music.getTimebase());
            templateGlobal.setMusic_volume(music.getVolume());
            templateGlobal.setMusic_mute(music.isMute());
            templateGlobal.setMusic_name(resolveResourcePath(resPath, music.getName(), music.isLocalSource()));
            templateGlobal.setMusicLocalSource(music.isLocalSource());
        }

        return templateGlobal;
    }

    /**
     * Produces one row per slice, in protocol order; when slices are missing the empty list it
     * returns makes saveDownloadedTemplate clear the template's stored videos.
     */
    public final List<TemplateVideo> buildVideos(@NonNull TemplateData template, @NonNull EditorProtocol protocol) {

        List<TemplateVideo> templateVideos = new ArrayList<>();
        List<Slices> slices = protocol.getSlices();
        if (slices == null) {
            return templateVideos;
        }

        String resPath = protocol.getResPath();
        for (int i = 0; i < slices.size(); i++) {
            Slices sliceItem = slices.get(i);
            TemplateVideo templateVideo = new TemplateVideo();
            templateVideo.setTempId(template.getId());
            templateVideo.setTimebase(sliceItem.getTimebase());
            templateVideo.setStart_time(sliceItem.getStartTime());
            templateVideo.setEnd_time(sliceItem.getEndTime());
            templateVideo.setDuration(sliceItem.getDuration());
            templateVideo.setMute(sliceItem.isMute());
            templateVideo.setVolume(sliceItem.getVolume());
            templateVideo.setRate(sliceItem.getRate());

            //设置videoSlice.rotate
            Rotate rotate = sliceItem.getRotate();
            if (rotate != null) {
                templateVideo.setRotate_enable(rotate.isEnable());
                templateVideo.setRotate_rotate(rotate.getRotate());
            }

            //设置videoSlice.filter
            Filter filter = sliceItem.getFilter();
            if (filter != null) {
                templateVideo.setFilter_enable(filter.isEnable());
                templateVideo.setFilter_name(resolveResourcePath(resPath, filter.getName(), filter.isLocalSource()));
                templateVideo.setFilterLocalSource(filter.isLocalSource());
                templateVideo.setFilter_strength(filter.getStrength());
            }

            //设置videoSlice.effect
            Effect effect1 = sliceItem.getEffect();
            if (effect1 != null) {
                templateVideo.setEffect_enable(effect1.isEnable());
                templateVideo.setEffect_saturation(effect1.getSaturation());
                templateVideo.setEffect_contrast(effect1.getContrast());
                templateVideo.setEffect_hue(effect1.getHue());
                templateVideo.setEffect_temperature(effect1.getTemperature());
                templateVideo.setEffect_exposure(effect1.getExposure());
            }

            // 转场
            Transition transition = sliceItem.getTransition();
            if (transition != null) {
                templateVideo.setTransition_name(transition.getName());
                // The transition duration is narrowed to int by this cast before storage.
                templateVideo.setTransition_duration((int) transition.getDuration());
                templateVideo.setTransition_timebase(transition.getTimebase());
            }

            templateVideos.add(templateVideo);
        }

        return templateVideos;
    }

    /**
     * Each sticker's type picks which payload is copied; the match is exact and case-sensitive, so
     * any other type keeps only the shared timing, angle, center and scale fields.
     */
    public final List<TemplateSticker> buildStickers(@NonNull TemplateData template, @NonNull EditorProtocol protocol) {
        List<TemplateSticker> templateStickers = new ArrayList<>();
        List<Stickers> list = protocol.getGlobal().getstickers();
        if (list == null) {
            return templateStickers;
        }

        String resPath = protocol.getResPath();
        for (int i = 0; i < list.size(); i++) {
            Stickers stickers = list.get(i);
            TemplateSticker templateSticker = new TemplateSticker();
            templateSticker.setTempId(template.getId());
            templateSticker.setStartTime(stickers.getStartTime());
            templateSticker.setEndTime(stickers.getEndTime());
            templateSticker.setAngle(stickers.getAngle());
            templateSticker.setCenter(stickers.getCenter());
            templateSticker.setType(stickers.getType());
            templateSticker.setScale(stickers.getScale());

            // Only the text type copies font, color and text fields, and the font name is resolved
            // the same way as other resource names.
            if (!TextUtils.isEmpty(templateSticker.getType()) && "text".equals(templateSticker.getType())) {
                Text text = stickers.getText();
                if (text != null) {
                    templateSticker.setText_font_size(text.getFontSize());
                    templateSticker.setText_font_name(resolveResourcePath(resPath, text.getName(), text.isLocalSource()));
                    templateSticker.setLocalSource(text.isLocalSource());
                    templateSticker.setText_text_color(text.getTextColor());
                    templateSticker.setText_text(text.getText());
                }
            } else if (!TextUtils.isEmpty(templateSticker.getType()) && "image".equals(templateSticker.getType())) {
                FileDataBaseEntity image = stickers.getImage();
                if (image != null) {
                    templateSticker.setImage_name(resolveResourcePath(resPath, image.getName(), image.isLocalSource()));
                    templateSticker.setLocalSource(image.isLocalSource());
                }
            } else if (!TextUtils.isEmpty(templateSticker.getType()) && "gif".equals(templateSticker.getType())) {
                FileDataBaseEntity gif = stickers.getGif();
                if (gif != null) {
                    templateSticker.setGif_name(resolveResourcePath(resPath, gif.getName(), gif.isLocalSource()));
                    templateSticker.setLocalSource(gif.isLocalSource());
                }
            }
            templateStickers.add(templateSticker);
        }

        return templateStickers;
    }

    /**
     * Builds a stored resource path: e.g. directory "tpl/12/" with remote "a.mp3" gives
     * "tpl/12/a.mp3", while a local "a.mp3" stays "a.mp3". No separator is inserted, so the
     * directory must already end with one.
     */
    @Exposed
    public final String resolveResourcePath(String tmpResDir, String resFileName, boolean isLocalSource) {
        // 远程资源，添加模板资源本地目录，
        // 如此，本地资源 resource_path 与远程模板资源 resource_path 数据结构达到统一
        if (!isLocalSource) {
            return tmpResDir + resFileName;
        }

        return resFileName;
    }

    /**
     * Copies the list entry's fields into a new TemplateData row; callers that need it marked as
     * downloaded call setDownloadFinished afterwards, as loadTemplatesFromAssets does.
     */
    public final TemplateData toTemplateData(TemplateDataList.ListBean listBean) {
        return new TemplateData(listBean.getId(),
                listBean.getName(),
                listBean.getName_zh_tw(),
                listBean.getName_en(),
                listBean.getCoverUrl(),
                listBean.getVideoUrl(),
                listBean.getVideoTime(),
                listBean.getVideoCount(),
                listBean.getVideoRatio(),
                listBean.getResSize(),
                listBean.getIsPkg(),
                false);
    }
}
