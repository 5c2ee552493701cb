/*
 * Timer observer that acts only on completion, passing its stored TemplatePlaybackListener to
 * TemplatePlaybackListener.hideTouchViewOf; ticks, errors and the subscription are ignored.
 */
package app.editor;

import com.dorratec.common.util.TimerUtils;
import com.dorratec.editor.template.edit.TemplatePlaybackListener;

import io.reactivex.disposables.Disposable;

public final class TempEditCompletionObserver implements TimerUtils.TimerObserver {

    public final TemplatePlaybackListener parent;

    public TempEditCompletionObserver(TemplatePlaybackListener editFragment) {
        this.parent = editFragment;
    }

    @Override
    public final void onComplete() {
        TemplatePlaybackListener.hideTouchViewOf(parent);
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Long t) {
    }

    @Override
    public void onError(Throwable e) {
    }
}
