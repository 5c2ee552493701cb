/*
 * Passes player error callbacks, with their what and extra codes, to
 * TemplateDetailActivity.onVideoError for the activity given at construction, and always returns
 * false afterwards.
 */
package listeners;

import com.dorratec.editor.template.detail.TemplateDetailActivity;
import com.dorratec.zyplayer.VideoPlayer;

public final class PlayerErrorListener implements VideoPlayer.OnErrorListener {

    public final TemplateDetailActivity activity;

    public PlayerErrorListener(TemplateDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onError(VideoPlayer player, int what, int extra) {
        TemplateDetailActivity.onVideoError(activity, player, what, extra);
        return false;
    }
}
