/*
 * Click listener fixed to one group index and item index at creation, which hands both to the
 * album adapter on every click.
 */
package app.media.ui;

import android.view.View;

import com.dorratec.zyplay.app.media.MediaAlbumAdapter;

/**
 * Forwards an item click to the adapter.
 */
public final class MediaItemClickListener implements View.OnClickListener {

    public final MediaAlbumAdapter presenter;

    public final int groupIndex, itemIndex;

    /**
     * The position argument becomes groupIndex and uid becomes itemIndex.
     */
    public MediaItemClickListener(MediaAlbumAdapter presenter, int position, int uid) {
        this.presenter = presenter;
        this.groupIndex = position;
        this.itemIndex = uid;
    }

    @Override
    public final void onClick(View view) {
        presenter.dispatchItemClick(groupIndex, itemIndex);
    }
}
