/*
 * Wraps TemplateValidator.isVideoOk as a Function so allMatch can test each video in
 * isTemplateValid.
 */
package editor.template;

import androidx.arch.core.util.Function;

import com.dorratec.editor.data.database.model.TemplateVideo;

public final class VideoFilterCheck implements Function {
    @Override
    public final Object apply(Object object) {
        return TemplateValidator.isVideoOk((TemplateVideo) object);
    }
}
