/*
 * Seeds one decodable JPEG, opens the media tab and polls until the list item's thumbnail
 * ImageView holds a bitmap instead of its placeholder.
 */
package com.dorratec.zyplay.app.media;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.zyplay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dorratec.zyplay.app.media.MediaFragmentTest.await;
import static com.dorratec.zyplay.app.media.MediaFragmentTest.openMediaTab;
import static com.dorratec.zyplay.app.media.MediaFragmentTest.putPicture;

/** The media tab's items show their picture's thumbnail. */
@RunWith(RobolectricTestRunner.class)
public class MediaFragmentThumbnailTest {

    @Test
    public void itemsShowTheirThumbnail() throws Exception {
        // putPicture is used rather than put so the thumbnail loader has real image bytes to
        // decode.
        putPicture("c.jpg", System.currentTimeMillis());
        MediaFragment media = openMediaTab().mediaFragment;
        // One group, for today.
        await(() -> media.adapter.getGroupCount() == 1);

        // the picture's bitmap replaces the placeholder (Glide cross-fades into it)
        await(() -> {
            // The holder is null until the RecyclerView has laid out that position, so a missing
            // holder only means "not yet".
            RecyclerView.ViewHolder item = media.binding.f.findViewHolderForAdapterPosition(1);
            Drawable shown = item == null ? null : ((ImageView) item.itemView.findViewById(R.id.thumb_image)).getDrawable();
            if (shown instanceof TransitionDrawable) {
                // Layer 1 of a TransitionDrawable is the image being faded in, so that layer is
                // checked instead of the wrapper.
                shown = ((TransitionDrawable) shown).getDrawable(1);
            }
            // Anything that is not a BitmapDrawable, such as the placeholder, returns false and
            // keeps await idling.
            return shown instanceof BitmapDrawable;
        });
    }
}
