/*
 * Binds album sections into a sectioned list using two layouts, a date header row and an item row.
 * The item row shows a thumbnail, an edit-mode mask and check mark, the video duration, the
 * uppercase file extension and an FPV badge. editMode is read during each bind, and setEditMode
 * triggers no refresh, so a change shows only on rows bound afterwards.
 */
package ui.album;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import base.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.common.util.FileUtils2;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.album.data.CamAlbumData;
import com.dorratec.zyplay.app.cam.album.data.CamAlbumSection;

import modules.AdapterModule;
import modules.ModuleProvider;
import modules.ModuleProviderDefaults;

import java.util.List;

public class CamAlbumAdapter extends BaseSectionQuickAdapter<CamAlbumSection, BaseViewHolder> implements ModuleProvider {
    public boolean editMode = false;

    public CamAlbumAdapter(List<CamAlbumSection> list) {
        super(R.layout.item_cam_album_section, R.layout.item_cam_album, list);
    }

    /**
     * Fills an item row from the section's CamAlbumData.
     */
    @Override
    public void C(BaseViewHolder helper, CamAlbumSection item) {
        CamAlbumData data = item.getData();
        ImageView imageView = helper.getView(R.id.iv_album);
        View maskView = helper.getView(R.id.mask_view);
        ImageView checkImage = helper.getView(R.id.checked_image);
        TextView tvSize = helper.getView(R.id.tv_size);
        TextView tvFormat = helper.getView(R.id.tv_album_format);

        // The created time and the size are joined with a hyphen and passed to ImageLoader along
        // with the thumbnail. For example, 1700 and 2048 give "1700-2048".
        String date = data.getCreateAt() + "-" + data.getSize();
        ImageLoader.load(imageView, data.getThumbnail(), date);

        // The mask is hidden only for state 2. The check mark shows only for state 2 with the item
        // checked, so a state-2 item that is unchecked shows neither.
        if (editMode) {
            maskView.setVisibility(data.getState() == 2 ? View.GONE : View.VISIBLE);
            checkImage.setVisibility(data.getState() != 2 || !data.isCheck() ? View.GONE : View.VISIBLE);
        } else {
            checkImage.setVisibility(View.GONE);
            maskView.setVisibility(View.GONE);
        }

        // Photos never show the size text, and videos show it only when a duration exists. Any
        // other type leaves its visibility as it was.
        if (data.getType().equals("photo")) {
            tvSize.setVisibility(View.GONE);
        } else if (data.getType().equals("video")) {
            tvSize.setVisibility(View.VISIBLE);
            if (data.getDuration() != null) {
                tvSize.setVisibility(View.VISIBLE);
                tvSize.setText(data.getDuration());
            } else {
                tvSize.setVisibility(View.GONE);
            }
        }

        String format = FileUtils2.getExtension(data.getName());
        // A null or empty extension hides the label. Otherwise, for example, "mp4" shows as "MP4".
        if (!TextUtils.isEmpty(format)) {
            tvFormat.setVisibility(View.VISIBLE);
            tvFormat.setText(format.toUpperCase());
        } else {
            tvFormat.setVisibility(View.GONE);
        }
        // The badge shows only for names that begin with FPV_.
        helper.setVisible(R.id.iv_album_fpv_logo, data.getName().startsWith("FPV_"));
    }

    @Override
    public void D1(@NonNull BaseViewHolder helper, @NonNull CamAlbumSection item) {
        // Fills a header row with the section's header text.
        helper.setText(R.id.tv_cam_album_date, item.getHeader());
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public AdapterModule addModule(BaseQuickAdapter adapter) {
        // Module support is delegated to ModuleProviderDefaults.
        return ModuleProviderDefaults.addModule(this, adapter);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
