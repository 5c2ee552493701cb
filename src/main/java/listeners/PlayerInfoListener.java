/*
 * Passes player info callbacks, with their what and extra codes, to
 * TemplateDetailActivity.onVideoInfo for the activity given at construction, and always returns
 * false afterwards.
 */
package listeners;

import com.dorratec.editor.template.detail.TemplateDetailActivity;
import com.dorratec.zyplayer.VideoPlayer;

public final class PlayerInfoListener implements VideoPlayer.OnInfoListener {

    public final TemplateDetailActivity activity;

    public PlayerInfoListener(TemplateDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onInfo(VideoPlayer player, int what, int extra) {
        TemplateDetailActivity.onVideoInfo(activity, player, what, extra);
        return false;
    }
}
