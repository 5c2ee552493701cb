/*
 * Shows a list of font choices as image rows in a RecyclerView, drawing each row from an asset
 * bitmap chosen by whether that font is selected. setFontBeans replaces the backing list and
 * redraws. onBindViewHolder decodes the selected or unselected asset for each row and installs a
 * click handler. A click reports the font path to the listener set through setItemClickListener,
 * marks only the clicked row as selected and redraws all rows, so the next binds swap the images.
 * The listener must be set before any row is clicked, since the handler calls it without a check.
 */
package fontpicker;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.editor.R;
import com.dorratec.editor.text.font.TextFontBean;
import com.dorratec.editor.widget.CustomerProgress;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import databinding.ItemTextFontLayoutBinding;

import app.recycler.OnItemClickListener;

public class FontListAdapter extends RecyclerView.Adapter<FontListAdapter.FontViewHolder> {

    public List<TextFontBean> fontBeans = new ArrayList<>();
    public OnItemClickListener<String> itemClickListener;

    /**
     * Opens the asset, decodes it and closes the stream in every case. It returns null when the
     * manager is null, the name is null or empty, opening throws, or BitmapFactory cannot decode
     * the data.
     */
    public final Bitmap loadAssetBitmap(AssetManager assetManager,String assetFile) {
        if (assetManager == null || TextUtils.isEmpty(assetFile)) return null;
        InputStream inputStream = null;
        Bitmap bitmap = null;
        try {
            inputStream = assetManager.open(assetFile);
            bitmap = BitmapFactory.decodeStream(inputStream);
        }
        catch (IOException e){
            e.printStackTrace();
        }finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    public List<TextFontBean> getFontBeans() {
        return fontBeans;
    }

    @NonNull
    @Override
    public FontViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_font_layout, parent, false);
        return new FontViewHolder(view);
    }



    @Override
    public void onBindViewHolder(@NonNull final FontViewHolder holder, final int position) {
        // The bean's selected flag picks which of its two asset paths is drawn, so a selected bean
        // shows the image from getTextFontSelectedPath.
        Bitmap bitmap = loadAssetBitmap(holder.fontImage.getContext().getAssets(),fontBeans.get(position).isFontSelected() ? fontBeans.get(position).getTextFontSelectedPath() : fontBeans.get(position).getTextFontUnSelectedPath());
        // When decoding gives null, the view keeps whatever bitmap the recycled holder showed
        // before.
        if (bitmap != null) {
            holder.fontImage.setImageBitmap(bitmap);
        }

        holder.itemView.setOnClickListener(v -> {
            // The first item stands for the default font, so no path is passed
            if (position == 0) {
                itemClickListener.onItemClick(holder.itemView, null);
            } else {
                itemClickListener.onItemClick(holder.itemView, fontBeans.get(position).getTextFontPath());
            }
            // Clears every other bean's flag so exactly one row ends up selected. For example,
            // clicking position 2 in a list of 4 leaves beans 0, 1 and 3 unselected.
            for (int i = 0; i < fontBeans.size(); i++) {
                fontBeans.get(i).setFontSelected(position == i ? true : false);
            }
            // A full redraw is used because both the previously selected row and the new one must
            // rebind to change their images.
            notifyDataSetChanged();
        });
    }

    public void setFontBeans(List<TextFontBean> fontBeanList) {
        // The entries are copied into the adapter's own list, and the caller's list object is not
        // kept.
        fontBeans.clear();
        fontBeans.addAll(fontBeanList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return fontBeans.size();
    }

    public void setItemClickListener(OnItemClickListener<String> onClickItemListener) {
        this.itemClickListener = onClickItemListener;
    }

    /**
     * Finds the image and progress views through view binding once per inflated row, so later
     * binds reuse them.
     */
    public static class FontViewHolder extends RecyclerView.ViewHolder {
        public ImageView fontImage;
        public CustomerProgress progress;

        public FontViewHolder(@NonNull View itemView) {
            super(itemView);
            ItemTextFontLayoutBinding binding = ItemTextFontLayoutBinding.bind(itemView);
            fontImage = binding.fontImage;
            progress = binding.progress;
        }
    }
}
