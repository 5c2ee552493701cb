package album2;

// Click listener that closes the album of the fragment.
public final class AlbumClickListener implements android.view.View.OnClickListener {
    public final com.dorratec.zyplay.app.cam.album.CamAlbumFragment fragment;

    public AlbumClickListener(com.dorratec.zyplay.app.cam.album.CamAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        // The clicked view is ignored, so any view wired to this listener closes the album.
        fragment.closeAlbum();
    }
}
