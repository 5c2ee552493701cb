/*
 * Wraps TemplateValidator.isStickerOk as a Function so allMatch can test each sticker in
 * isTemplateValid.
 */
package editor.template;

import androidx.arch.core.util.Function;

import com.dorratec.editor.data.database.model.TemplateSticker;

public final class StickerCheck implements Function {
    @Override
    public final Object apply(Object object) {
        return TemplateValidator.isStickerOk((TemplateSticker) object);
    }
}
