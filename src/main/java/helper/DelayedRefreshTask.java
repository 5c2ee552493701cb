package helper;

import com.dorratec.common.util.CommonUtilHelper;
import com.dorratec.editor.template.list.TemplateListActivity;

import io.reactivex.disposables.Disposable;

/**
 * The follow-up work that the template list runs once, a short delay after its list changed:
 * it sets up playback of the current item again, on the main thread.
 */
public class DelayedRefreshTask implements CommonUtilHelper.CommonUtilCallback {
    private final TemplateListActivity activity;

    public DelayedRefreshTask(TemplateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onTick(Long value) {
        activity.resetPlaybackUi();
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
