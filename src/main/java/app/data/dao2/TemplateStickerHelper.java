/*
 * Replaces a template's stickers by reading its current ones, deleting them, and inserting the
 * supplied list in their place.
 */
package app.data.dao2;

import com.dorratec.editor.data.database.model.TemplateSticker;

import java.util.List;

public final class TemplateStickerHelper {
    public static void replaceStickers(TemplateStickerDao dao,  List<TemplateSticker> stickers, int templateId) {
        // 删除原有数据
        List<TemplateSticker> oldStickers = dao.findAllByTempId(templateId);
        dao.deleteList(oldStickers);
        dao.insertAll(stickers);
    }
}
