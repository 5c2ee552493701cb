/*
 * Adapter that shows each VideoBitmap in its list through a FrameView inflated from the item_frame
 * layout. The holder looks the view up once with view binding, so binding an item only hands the
 * bitmap to that view.
 */
package ui.editor;

import android.view.View;

import androidx.annotation.Nullable;

import com.dorratec.editor.R;
import com.dorratec.editor.home.FrameView;

import java.util.List;

import editor.binding.ItemFrameBinding;

import video.VideoBitmap;

import y0.c_2;
import y0.f_2;

public class FrameAdapter extends c_2<VideoBitmap, FrameAdapter.FrameHolder> {
    public FrameAdapter(@Nullable List<VideoBitmap> data) {
        super(R.layout.item_frame, data);
    }

    @Override
    public void C(FrameHolder helper, VideoBitmap item) {
        helper.frameView.setVideoBitmap(item);
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    public static class FrameHolder extends f_2 {
        public final FrameView frameView;

        public FrameHolder(View view) {
            super(view);
            frameView = ItemFrameBinding.bind(view).videoFrame;
        }
    }
}
