/*
 * Replaces a template's videos by reading its current rows, deleting them, and then inserting the
 * new list. The three DAO calls run one after another, and this method opens no transaction around
 * them.
 */
package app.data.dao2;

import com.dorratec.editor.data.database.model.TemplateVideo;

import java.util.List;

public final class TemplateVideoDaoHelper {

    /**
     * temp is inserted as given, and this method never sets tempId to templateId on its rows.
     */
    public static void replaceVideos(TemplateVideoDao dao,
                                     List<TemplateVideo> temp,
                                     int templateId) {
        // 1. 查出旧的
        List<TemplateVideo> oldList = dao.getVideosByTemplateId(templateId);

        // 2. 删除该模板的旧数据
        dao.deleteVideos(oldList);

        // 3. 插入新数据
        dao.insertVideos(temp);
    }

}
