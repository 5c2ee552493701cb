/*
 * Wraps TemplateValidator.isStickerFilesValid as a Function so allMatch can test each sticker's
 * files.
 */
package editor.template;

import androidx.arch.core.util.Function;

import com.dorratec.editor.data.database.model.TemplateSticker;

public final class StickerAssetCheck implements Function {
    @Override
    public final Object apply(Object object) {
        return TemplateValidator.isStickerFilesValid((TemplateSticker) object);
    }
}
