/*
 * Binds album sections to a sectioned list. Header rows show a date text. Item rows show a
 * thumbnail, passed to the image loader with a "createAt-size" overlay string, plus a duration
 * label for videos, an uppercase format badge from the file name's extension and a logo for names
 * starting with "FPV_". In edit mode, item rows also show a mask or check overlay. convert reads
 * editMode each time it binds a row, so rows already on screen change only when they are bound
 * again.
 */
package album.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.common.util.FileUtils2;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.album.data.CamAlbumData;
import com.dorratec.zyplay.app.cam.album.data.CamAlbumSection;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import app.muxer.ImageLoader;

/**
 * Also takes the load-more module interface, so the list can attach a load-more footer through
 * addLoadMoreModule.
 */
public class CamAlbumAdapter extends BaseSectionQuickAdapter<CamAlbumSection, BaseViewHolder> implements LoadMoreModule {

    /**
     * Read on every bind, not stored per row. After a change, rows update only when they are bound
     * again.
     */
    public boolean editMode = false;


    public CamAlbumAdapter(List<CamAlbumSection> data) {
        // The first layout is used for header rows and the second for item rows.
        super(R.layout.item_cam_album_section, R.layout.item_cam_album, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CamAlbumSection item) {
        CamAlbumData camAlbumBean = item.getData();
        ImageView iv_album = helper.getView(R.id.iv_album);
        View mask_view = helper.getView(R.id.mask_view);
        ImageView checked_image = helper.getView(R.id.checked_image);
        TextView tv_size = helper.getView(R.id.tv_size);
        TextView tv_format = helper.getView(R.id.tv_album_format);
        String overlayText = camAlbumBean.getCreateAt() + "-" + camAlbumBean.getSize();
        //图片加载
        ImageLoader.load(iv_album, camAlbumBean.getThumbnail(), overlayText);
        // In edit mode, state 2 hides the mask, and the check shows only when the item is also
        // checked. For example, state 2 and checked gives no mask and a visible check; any other
        // state gives a visible mask and no check.
        if (editMode) {
            mask_view.setVisibility(camAlbumBean.getState()==2?View.GONE:View.VISIBLE);
            checked_image.setVisibility(camAlbumBean.getState()==2&&camAlbumBean.isCheck()?View.VISIBLE:View.GONE);
        } else {
            checked_image.setVisibility(View.GONE);
            mask_view.setVisibility(View.GONE);
        }

        if (camAlbumBean.getType().equals("photo")) {
            tv_size.setVisibility(View.GONE);
        } else if (camAlbumBean.getType().equals("video")) {
            // A video whose duration is null hides the label instead of showing empty text.
            tv_size.setVisibility(View.VISIBLE);
            if(camAlbumBean.getDuration()!=null){
                tv_size.setVisibility(View.VISIBLE);
                tv_size.setText(camAlbumBean.getDuration());
            } else {
                tv_size.setVisibility(View.GONE);
            }
        }

        String ext = FileUtils2.getExtension(camAlbumBean.getName());
        // For example, an extension of mp4 shows the badge MP4. An empty extension hides the
        // badge.
        if (!TextUtils.isEmpty(ext)) {
            tv_format.setVisibility(View.VISIBLE);
            tv_format.setText(ext.toUpperCase());
        } else {
            tv_format.setVisibility(View.GONE);
        }
        helper.setVisible(R.id.iv_album_fpv_logo, camAlbumBean.getName().startsWith("FPV_"));
    }

    @Override
    public void convertHeader(@NonNull BaseViewHolder helper, @NonNull CamAlbumSection item) {
        helper.setText(R.id.tv_cam_album_date, item.getHeaderText());
    }

    public void setEditMode(boolean editMode){
        this.editMode = editMode;
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
