/*
 * Turns editor template descriptions into rows of the editor database and reads them back, mostly
 * as LiveData. A parsed EditorProtocol is split by buildStickers, buildVideos and buildGlobal into
 * sticker, video and global rows tagged with the template id. saveTemplate then checks them with
 * TemplateValidator and writes the template, stickers, videos and global row.
 * loadTemplatesFromAssets feeds that path from a bundled list and its protocol files.
 * saveTemplateListPage merges a fetched page of templates into one stored TemplateDataResult per
 * type. All DAOs come from the one database handle taken at construction, and each write method
 * opens and commits its own transaction.
 */
package template;

import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import annotation.KeepAnnotation;

import appcontext.AppContextHolder;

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

import app.data.dao2.FileDao;
import app.data.dao2.TemplateStickerDao;
import app.data.dao2.TemplateDao;
import app.data.dao2.TemplateGlobalDao;
import app.data.dao2.TemplateVideoDao;

import editor.database.EditDatabaseHolder;

import editor.template.AssetHelper;
import editor.template.TemplateValidator;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.muxer.Logger;

/**
 * Usually reached through getInstance, but the constructor is public, so extra instances can
 * exist; each one binds its DAOs to the same database from EditDatabaseHolder.
 */
public class TemplateLocalDataSource {
    public static final String TEMPLATE_TYPE = "Template";

    /**
     * volatile makes the double-checked read in getInstance see a fully constructed object, not
     * just a published reference.
     */
    public static volatile TemplateLocalDataSource instance;

    public TemplateDao templateDao;
    public TemplateGlobalDao globalDao;
    public TemplateStickerDao stickerDao;
    public TemplateVideoDao videoDao;
    public FileDao fileDao;
    public AppDatabaseComm database;
    public static final String TAG = "TemplateLocalDataSource";
    /**
     * Compared with the number of items in a fetched page: a page with fewer than 1000 items is
     * treated as the last one.
     */
    public final int pageSize; // api返回数据的max size

    /**
     * The outer null check skips locking once the instance exists; the inner check stops two
     * threads that both passed the outer check from each creating an instance.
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

    public TemplateLocalDataSource() {
        pageSize = 1000;
        database = EditDatabaseHolder.getInstance().getDatabase();
        templateDao = database.templateDao();
        globalDao = database.templateGlobalDao();
        stickerDao = database.templateStickerDao();
        videoDao = database.templateVideoDao();
        fileDao = database.fileDao();
    }


    /*****************以下是Template,TemplateGlobak,TemplateSticker,TemplateVideo的相关方法****************/

    public void logQuery() {
        // Looks up the row with id 0 and logs whatever comes back, which may be null.
        TemplateData templateData = templateDao.getTemplateById(0);
        Logger.log(TAG, "query: " + templateData);
    }


    /**
     * Returns false and writes nothing when validation fails. On success the template, stickers,
     * videos and global row are written in four separate transactions, so an exception in a later
     * step leaves the earlier rows committed.
     */
    public boolean saveTemplate(TemplateData templateData, EditorProtocol editorProtocol) {
        List<TemplateSticker> templateStickerList = buildStickers(templateData, editorProtocol);
        List<TemplateVideo> templateVideos = buildVideos(templateData, editorProtocol);
        TemplateGlobal templateGlobal = buildGlobal(templateData, editorProtocol);
        boolean isValid = TemplateValidator.isTemplateValid(templateStickerList, templateVideos, templateGlobal, templateData);
        if (!isValid) {
            return false;
        }
        // These flags are set on the caller's object before insertTemplate runs, so both the
        // stored row and the caller's instance carry them.
        templateData.setDownloadFinished(true);
        templateData.setDownloadTimestamp(new Timestamp(System.currentTimeMillis()));
        insertTemplate(templateData);
        // replaceStickers and replaceVideos return early on an empty list, so a template with no
        // stickers or slices keeps any rows stored earlier under the same id.
        replaceStickers(templateStickerList);
        replaceVideos(templateVideos);
        updateGlobal(templateGlobal);

        return true;
    }

    public void loadTemplatesFromAssets() {
        // Reads the bundled list and parses it with Gson. The result and its list are used without
        // a null check, so this method expects the asset to exist and parse.
        String json = AssetHelper.readAssetText(AppContextHolder.getInstance().getContext().getAssets(), "templates/TemplateList.json");
        TemplateDataList listWrapper = GsonUtils.fromJson3(TemplateDataList.class, json);
        List<TemplateDataList.ListBean> list = listWrapper.getList();
        List<TemplateData> templateDataList = new ArrayList<>();

        for (TemplateDataList.ListBean item : list) {
            String protocolFileName = item.getJsonName();
            AssetManager assets = AppContextHolder.getInstance().getContext().getAssets();
            // Each list entry names its own protocol JSON, which is read from the same templates
            // folder.
            EditorProtocol protocol = GsonUtils.fromJson3(EditorProtocol.class, AssetHelper.readAssetText(assets, "templates/" + protocolFileName));
            // An entry whose protocol does not parse is skipped and never added to the batch
            // written below.
            if (protocol == null) {
                continue;
            }
            TemplateData templateData = toTemplateData(item);
            // saveTemplate sets this flag again; setting it here also marks the object before
            // validation runs.
            templateData.setDownloadFinished(true);

            // Only templates that pass validation are collected. saveTemplate has already stored
            // each one.
            if (saveTemplate(templateData, protocol)) {
                templateDataList.add(templateData);
            }
        }
        // Writes the collected templates a second time through replaceTemplate, in one transaction
        // for the whole batch.
        insertTemplates(templateDataList);
    }

    /**
     * Direct pass-throughs to FileDao, run on the calling thread with no transaction of their own.
     */
    public FileData getFileByHash(String Hash) {
        return fileDao.getFileByHash(Hash);
    }

    public void deleteFile(FileData fileData) {
        fileDao.deleteFile(fileData);
    }

    public void saveFile(FileData fileData) {
        fileDao.insertFile(fileData);
    }

    /**
     * Builds the id list stored for a page type. It starts with the ids of locally sorted
     * templates. On pages after the first, it adds the ids already stored for this type. Then it
     * adds the ids of the newly fetched items. Each id is kept once, at its first position. The
     * fetched templates and the new result row are written in one transaction.
     */
    public void saveTemplateListPage(TemplateDataList info, String type, int page) {

        try {

            int newPage = 0;
            int newTotal = 0;

            ArrayList<Integer> idListInDB = new ArrayList<Integer>();
            // Local template ids come first, in the order getSortedTemplates returns them, and
            // keep that position even if a fetched page repeats them.
            ArrayList<TemplateData> localTemplateList = (ArrayList<TemplateData>) templateDao.getSortedTemplates(true);
            for (TemplateData d: localTemplateList ) {
                idListInDB.add(d.getId());
            }

            TemplateDataResult r = templateDao.getResultByPageType(type);
            // On page 1 the stored result is ignored, so the list is rebuilt from local ids plus
            // this page alone. This discards ids gathered from earlier pages.
            if (r != null && page != 1) {
                // The HashSet gives constant-time membership checks while the ArrayList keeps
                // first-seen order; add returns false for an id already seen.
                HashSet<Integer> idSet  = new HashSet<Integer>(idListInDB);
                for (Integer i:r.getIdList() ) {
                    if (idSet.add(i)) {
                        idListInDB.add(i);
                    }
                }
 
                // Carries the stored total forward, so an empty or null page on a later request
                // keeps the previous count instead of 0.
                newTotal = r.getCount();
            }
            ArrayList<Integer> idListInPage = new ArrayList<Integer>(idListInDB);

            // Template replacements and the result row commit together; if anything throws before
            // setTransactionSuccessful, endTransaction in finally rolls them all back.
            database.beginTransaction();

            if (info != null && info.getList() != null && info.getList().size() > 0) {
                newPage = info.getList().size();
                HashSet<Integer> idSet  = new HashSet<Integer>(idListInDB);
                for (TemplateDataList.ListBean item: info.getList()) {
                    // Each fetched item replaces any stored template with the same id, even an id
                    // that was already in the list.
                    TemplateData temp = toTemplateData(item);
                    templateDao.replaceTemplate(temp);
                    if (idSet.add(item.getId())) {
                        idListInPage.add(item.getId());
                    }
                }
                // The server-reported total replaces the stored one whenever the page has items.
                newTotal = info.getCount();
            }

            // -1 marks that no further page exists
            int pageNumber = newPage < pageSize ? -1 : page + 1;
            // Worked example: page 2, local ids [3,5], stored ids [5,8], fetched items 8 and 9
            // with count 40. The list becomes [3,5,8,9], newPage is 2, which is below 1000, so the
            // page number stored is -1 and the total is 40. A null or empty page gives newPage 0
            // and therefore also -1.
            TemplateDataResult newRes = new TemplateDataResult(type, pageNumber, newTotal, idListInPage);
            templateDao.insertResult(newRes);

            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }


    }


    /**
     * Each single-purpose writer below wraps one DAO call in its own transaction. How a conflict
     * on an existing id is handled depends on the DAO method called: saveTemplate here,
     * replaceTemplate in insertTemplates.
     */
    public void insertTemplate(TemplateData templateData) {
        try {
            database.beginTransaction();
            templateDao.saveTemplate(templateData);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void insertTemplates(List<TemplateData> templateData) {
        try {
            database.beginTransaction();
            for (TemplateData t : templateData) templateDao.replaceTemplate(t);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void updateTemplate(TemplateData templateData) {
        try {
            database.beginTransaction();
            templateDao.update(templateData);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void deleteTemplate(TemplateData templateData) {
        try {
            database.beginTransaction();
            templateDao.delete(templateData);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Copies the list entry's fields into a new TemplateData, including all three name variants,
     * and passes a fixed false as the last constructor argument. loadTemplatesFromAssets then sets
     * the download flag to true on the result; saveTemplateListPage stores it as built.
     */
    public final TemplateData toTemplateData(TemplateDataList.ListBean item) {
        TemplateData templateData = new TemplateData(item.getId(), item.getName(), item.getName_zh_tw(),
                item.getName_en(), item.getCoverUrl(), item.getVideoUrl(), item.getVideoTime(),
                item.getVideoCount(), item.getVideoRatio(), item.getResSize(), item.getIsPkg(), false);
        return templateData;
    }

    /**
     * The template id is taken from the first element, so every element must belong to the same
     * template. That holds for buildStickers output, where every row gets templateData.getId(). A
     * null or empty list returns without touching the database.
     */
    public void replaceStickers(List<TemplateSticker> templateStickerList) {
        if (templateStickerList == null || templateStickerList.size() < 1) {
            return;
        }
        int tempId = templateStickerList.get(0).getTempId();
        try {
            database.beginTransaction();
            stickerDao.replaceAllForTemplate(templateStickerList, tempId);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void insertStickers(List<TemplateSticker> templateStickerList) {
        try {
            database.beginTransaction();
            stickerDao.insertAll(templateStickerList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Writes through stickerDao.insert rather than an update call, so an existing row is handled
     * by that insert's conflict rule.
     */
    public void updateSticker(TemplateSticker templateSticker) {
        try {
            database.beginTransaction();
            stickerDao.insert(templateSticker);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same rule as replaceStickers: the first video's tempId scopes the replacement, and a null or
     * empty list is a no-op.
     */
    public void replaceVideos(List<TemplateVideo> templateVideos) {
        if (templateVideos == null || templateVideos.size() < 1) {
            return;
        }
        int tempId = templateVideos.get(0).getTempId();
        try {
            database.beginTransaction();
            videoDao.replaceVideosByTempId(templateVideos, tempId);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void saveVideos(List<TemplateVideo> templateVideos) {
        try {
            database.beginTransaction();
            videoDao.insertVideos(templateVideos);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void insertVideo(TemplateVideo video) {
        try {
            database.beginTransaction();
            videoDao.insertVideo(video);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void updateVideo(TemplateVideo video) {
        try {
            database.beginTransaction();
            videoDao.updateVideo(video);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void saveGlobal(TemplateGlobal globalData) {
        try {
            database.beginTransaction();
            globalDao.insertGlobal(globalData);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Identical to saveGlobal; both write through insertGlobal.
     */
    public void updateGlobal(TemplateGlobal globalData) {
        try {
            database.beginTransaction();
            globalDao.insertGlobal(globalData);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Observes every template and narrows the list on each emission, so the result updates
     * whenever any template row changes.
     */
    public LiveData<List<TemplateData>> getTemplatesByIds(List<Integer> ids) {
        LiveData<List<TemplateData>> fullListLiveData =  templateDao.observeAllTemplates();
        return sortByIds(ids, fullListLiveData);
    }

    public LiveData<List<TemplateData>> getAllTemplates() {
        return templateDao.observeSortedTemplates(true);
    }

    public LiveData<TemplateData> getTemplateById(int templateId) {
        return templateDao.observeTemplateById(templateId);
    }

    // Keeps only the templates whose id is in ids, ordered as in ids
    public LiveData<List<TemplateData>> sortByIds(List<Integer> ids, LiveData<List<TemplateData>> templateList) {
        // Maps each id to its index in ids. SparseIntArray.append falls back to put for a key that
        // is not larger than the last one, so a duplicate id keeps its last index.
        SparseIntArray positionMap = new SparseIntArray();
        int position = 0;
        for (Integer id : ids) {
            positionMap.append(id, position++);
        }
        // The filter reads ids again on every emission, while positionMap is fixed at call time.
        // Changing ids after this call can therefore let in items whose position is missing, and a
        // missing id reads as 0.
        return Transformations.map(templateList, list -> {
            ArrayList<TemplateData> outList = new ArrayList<>();
            for (TemplateData item : list) {
                if (ids.contains(item.getId())) {
                    outList.add(item);
                }
            }
            // Worked example: ids [7,3] and rows [3,5,7]. Row 5 is dropped, positions are 7→0 and
            // 3→1, and the output is [7,3]. Positions are small non-negative indexes, so p1 - p2
            // cannot overflow.
            Collections.sort(outList, (o1, o2) -> {
                int p1 = positionMap.get(o1.getId());
                int p2 = positionMap.get(o2.getId());
                return p1 - p2;
            });
            return outList;
        });
    }

    public LiveData<TemplateDataResult> getPageResult(String type) {
        LiveData<TemplateDataResult> res = templateDao.observeResultByPageType(type);
        return res;
    }

    /****************以下是Global,Sticker和Video模型的创建方法********************/


    public final List<TemplateSticker> buildStickers(@NonNull TemplateData templateData, @NonNull EditorProtocol editorProtocol) {
        List<TemplateSticker> templateStickerList = new ArrayList<>();

        // Assumes getGlobal() is non-null; a null sticker list yields an empty result.
        List<Stickers> stickers = editorProtocol.getGlobal().getstickers();

        if (stickers != null) {
            String resPath = editorProtocol.getResPath();
            for (int i = 0; i < stickers.size(); i++) {
                Stickers item = stickers.get(i);
                TemplateSticker templateSticker = new TemplateSticker();
                templateSticker.setTempId(templateData.getId());
                templateSticker.setStartTime(item.getStartTime());
                templateSticker.setEndTime(item.getEndTime());
                templateSticker.setAngle(item.getAngle());
                templateSticker.setCenter(item.getCenter());
                templateSticker.setType(item.getType());
                templateSticker.setScale(item.getScale());
                //文字类型
                if (!TextUtils.isEmpty(templateSticker.getType())
                        && "text".equals(templateSticker.getType())) {
                    // The type match is exact and case-sensitive. Text fields are copied only when
                    // the sticker has a text object; otherwise the row keeps just the common
                    // fields above.
                    Text textItem = item.getText();
                    if (textItem != null) {
                        templateSticker.setText_font_size(textItem.getFontSize());
                        // The font name goes through resolveResPath, like the image, gif, filter
                        // and music names elsewhere in this class.
                        templateSticker.setText_font_name(resolveResPath(resPath, textItem.getName(), textItem.isLocalSource()));
                        templateSticker.setLocalSource(textItem.isLocalSource());
                        templateSticker.setText_text_color(textItem.getTextColor());
                        templateSticker.setText_text(textItem.getText());
                    }
                }
                //图片类型
                else if (!TextUtils.isEmpty(templateSticker.getType())
                        && "image".equals(templateSticker.getType())) {
                    FileDataBaseEntity image = item.getImage();
                    if (image != null) {
                        templateSticker.setImage_name(resolveResPath(resPath, image.getName(), image.isLocalSource()));
                        templateSticker.setLocalSource(image.isLocalSource());
                    }
                }
                //Gif类型
                else if (!TextUtils.isEmpty(templateSticker.getType())
                        && "gif".equals(templateSticker.getType())) {
                    FileDataBaseEntity gif = item.getGif();
                    if (gif != null) {
                        templateSticker.setGif_name(resolveResPath(resPath, gif.getName(), gif.isLocalSource()));
                        templateSticker.setLocalSource(gif.isLocalSource());
                    }
                }

                // Every sticker gets a row, including one with an unrecognised or empty type,
                // which carries only timing, angle, center, type and scale.
                templateStickerList.add(templateSticker);
            }
        }
        return templateStickerList;
    }

    public final List<TemplateVideo> buildVideos(@NonNull TemplateData templateData, @NonNull EditorProtocol editorProtocol) {
        List<TemplateVideo> templateVideoList = new ArrayList<>();
        // A null slice list yields an empty result, which replaceVideos then skips.
        List<Slices> slices = editorProtocol.getSlices();

        if (slices != null) {
            String resPath = editorProtocol.getResPath();
            for (int i = 0; i < slices.size(); i++) {
                Slices item = slices.get(i);
                TemplateVideo templateVideo = new TemplateVideo();
                // Rows follow the order of slices and all carry the same template id, which
                // replaceVideos relies on.
                templateVideo.setTempId(templateData.getId());
                templateVideo.setTimebase(item.getTimebase());
                templateVideo.setStart_time(item.getStartTime());
                templateVideo.setEnd_time(item.getEndTime());
                templateVideo.setDuration(item.getDuration());
                templateVideo.setMute(item.isMute());
                templateVideo.setVolume(item.getVolume());
                templateVideo.setRate(item.getRate());
                Rotate slicesRotate = item.getRotate();
                // Rotate, filter, effect and transition blocks are each optional; a missing block
                // leaves those columns at the TemplateVideo defaults.
                if (slicesRotate != null) {
                    templateVideo.setRotate_enable(slicesRotate.isEnable());
                    templateVideo.setRotate_rotate(slicesRotate.getRotate());
                }
                Filter slicesFilter = item.getFilter();
                if (slicesFilter != null) {
                    templateVideo.setFilter_enable(slicesFilter.isEnable());
                    templateVideo.setFilter_name(resolveResPath(resPath, slicesFilter.getName(), slicesFilter.isLocalSource()));
                    templateVideo.setFilterLocalSource(slicesFilter.isLocalSource());
                    templateVideo.setFilter_strength(slicesFilter.getStrength());
                }
                Effect slicesEffect = item.getEffect();
                if (slicesEffect != null) {
                    templateVideo.setEffect_enable(slicesEffect.isEnable());
                    templateVideo.setEffect_saturation(slicesEffect.getSaturation());
                    templateVideo.setEffect_contrast(slicesEffect.getContrast());
                    templateVideo.setEffect_hue(slicesEffect.getHue());
                    templateVideo.setEffect_temperature(slicesEffect.getTemperature());
                    templateVideo.setEffect_exposure(slicesEffect.getExposure());
                }
                Transition transition = item.getTransition();
                if (transition != null) {
                    templateVideo.setTransition_name(transition.getName());
                    // The cast narrows the transition duration to int and drops any fraction or
                    // high-order part.
                    templateVideo.setTransition_duration((int) transition.getDuration());
                    templateVideo.setTransition_timebase(transition.getTimebase());
                }

                templateVideoList.add(templateVideo);
            }
        }

        return templateVideoList;
    }

    public final TemplateGlobal buildGlobal(@NonNull TemplateData templateData, @NonNull EditorProtocol editorProtocol) {
        // getGlobal() must be non-null. A row is always returned, even when every optional block
        // is null; in that case only tempId, duration and timebase are set.
        Global global = editorProtocol.getGlobal();
        String resPath = editorProtocol.getResPath();

        Filter globalFilter = global.getFilter();
        Rotate globalRotate = global.getRotate();
        Render globalRender = global.getRender();
        Effect globalEffect = global.getEffect();
        Music globalMusic = global.getMusic();

        TemplateGlobal templateGlobal = new TemplateGlobal();
        templateGlobal.setTempId(templateData.getId());
        templateGlobal.setDuration(global.getDuration());
        templateGlobal.setTimebase(global.getTimebase());
        if (globalFilter != null) {
            templateGlobal.setFilter_enable(globalFilter.isEnable());
            templateGlobal.setFilter_name(resolveResPath(resPath, globalFilter.getName(), globalFilter.isLocalSource()));
            templateGlobal.setFilterLocalSource(globalFilter.isLocalSource());
            templateGlobal.setFilter_strength(globalFilter.getStrength());
        }
        if (globalRotate != null) {
            templateGlobal.setRotate_enable(globalRotate.isEnable());
            templateGlobal.setRotate_rotate(globalRotate.getRotate());
        }
        if (globalRender != null) {
            // Only the render size is kept from the render block.
            templateGlobal.setRender(globalRender.getRenderSize());
        }
        if (globalEffect != null) {
            templateGlobal.setEffect_enable(globalEffect.isEnable());
            templateGlobal.setEffect_saturation(globalEffect.getSaturation());
            templateGlobal.setEffect_contrast(globalEffect.getContrast());
            templateGlobal.setEffect_temperature(globalEffect.getTemperature());
            templateGlobal.setEffect_hue(globalEffect.getHue());
            templateGlobal.setEffect_exposure(globalEffect.getExposure());
        }
        if (globalMusic != null) {
            templateGlobal.setMusic_start_time(globalMusic.getStartTime());
            templateGlobal.setMusic_end_time(globalMusic.getEndTime());
            templateGlobal.setMusic_timebase(globalMusic.getTimebase());
            templateGlobal.setMusic_volume(globalMusic.getVolume());
            templateGlobal.setMusic_mute(globalMusic.isMute());
            // The music name is resolved against resPath unless the music is a local source, in
            // which case the bare name is stored.
            templateGlobal.setMusic_name(resolveResPath(resPath, globalMusic.getName(), globalMusic.isLocalSource()));
            templateGlobal.setMusicLocalSource(globalMusic.isLocalSource());
        }

        return templateGlobal;
    }

    /**
     * Synchronous reads by template id, on the calling thread, with no LiveData wrapping.
     */
    public TemplateGlobal getGlobal(int tempId) {
         return globalDao.getGlobalByTemplateId(tempId);
    }

    public List<TemplateVideo> getVideos(int tempId) {
        return videoDao.getVideosByTemplateId(tempId);
    }

    public List<TemplateSticker> getStickers(int tempId){
        return stickerDao.findAllByTempId(tempId);
    }

    // Local resources are referenced by name only, others are prefixed with the resource path
    @KeepAnnotation
    public final String resolveResPath(String resPath, String fileName, boolean localSource) {
        // Worked example: resPath "tpl/" with "a.png" gives "tpl/a.png" when localSource is false,
        // and "a.png" when it is true. A null resPath concatenates as the text "null".
        return localSource ? fileName : resPath + fileName;
    }
}
