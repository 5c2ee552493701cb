/*
 * Binds a list of VideoBitmap items to rows of the item_frame layout, handing each item to the
 * row's FrameView. The holder looks up its FrameView once through FrameBinder, and every later
 * bind reuses it.
 */
package app.editor.timeline;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.editor.R;
import com.dorratec.editor.home.FrameView;

import video.VideoBitmap;
import binding.FrameBinder;

import java.util.List;

public class FrameAdapter extends BaseQuickAdapter<VideoBitmap, FrameAdapter.FrameHolder> {

    public FrameAdapter(@Nullable List<VideoBitmap> data) {
        super(R.layout.item_frame, data);
    }

    @Override
    public void convert(FrameHolder helper, VideoBitmap item) {
        // Each rebind replaces the bitmap shown by the recycled row's view.
        helper.frameView.setVideoBitmap(item);
    }

    /**
     * Frame ViewHolder
     */
    public static class FrameHolder extends BaseViewHolder {

        public final FrameView frameView;

        public FrameHolder(View view) {
            super(view);
            // The view is found once here, so convert avoids a lookup each time it binds.
            frameView = FrameBinder.bind(view).frameView;
        }
    }

}
