/*
 * Wraps TemplateValidator.isVideoFilesValid as a Function so allMatch can test each video in
 * isTemplateReady.
 */
package editor.template;

import androidx.arch.core.util.Function;

import com.dorratec.editor.data.database.model.TemplateVideo;

public final class VideoCheck implements Function {
    @Override
    public final Object apply(Object object) {
        return TemplateValidator.isVideoFilesValid((TemplateVideo) object);
    }
}
