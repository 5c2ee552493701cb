/*
 * Shows a list of MusicModel entries in a RecyclerView. The first entry can be drawn as a title
 * row, and every other entry is a content row with cover, name, time, size, a play toggle and a
 * select button. Each row's name is picked by comparing the device language tag, read once in the
 * constructor, with lowercase zh_cn and zh_tw. Clicks are only forwarded: taps on a content row or
 * its play button go to playListener, and the select button goes to itemClickListener, each only
 * when set.
 */
package app.music.edit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.editor.R;
import com.dorratec.editor.music.MusicModel;

import java.util.List;

import app.adapter.OnItemClickListener;
import app.util.LanguageHelper;
import editor.binding.ItemEditMusicContentBinding;
import editor.binding.MusicItemTitleBinding;

public class MusicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference and read on every bind, so any change to the list must be followed by a
     * notify call on the adapter.
     */
    public List<MusicModel> musicModels;
    // title item布局
    public int titleType = 2;
    // content 的item布局
    public int contentType = 3;

    public PlayItemListener<MusicModel> playListener;

    public ItemClickListener clickListener;

    /**
     * Read once at construction, so a language change after the adapter is built does not change
     * the names shown.
     */
    public final String languageTag;
    public OnItemClickListener<MusicModel>itemClickListener;

    public MusicAdapter(List<MusicModel> musicModels) {
        this.musicModels = musicModels;
        languageTag = LanguageHelper.getLanguageTag();
    }

    /**
     * Without a listener a select tap has no effect.
     */
    private void dispatchItemClick(MusicModel model, View view) {
        if(itemClickListener != null) {
            itemClickListener.onItemClick(view, model);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be a title, and only if its model type string parses to titleType
        // (2). For example, type "2" gives a title row and "3" a content row. A non-numeric type
        // throws NumberFormatException.
        if (position == 0) {
            if (titleType == Integer.parseInt(musicModels.get(position).getType())) {
                return titleType;
            }
        }
        return contentType;
    }

    @Override
    public int getItemCount() {
        return musicModels != null ? musicModels.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any view type other than titleType gets the content layout.
        if (titleType == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_music_item_title, parent, false);
            holder = new TitleHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_music_content, parent, false);
            holder = new ContentHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MusicModel model = musicModels.get(position);
        String name;
        // The constants are lowercased before comparing, so only the exact tags zh_cn and zh_tw
        // pick a Chinese name; any other tag falls back to the English name.
        if ("zh_CN".toLowerCase().equals(languageTag)) {
            name = model.getNameZh_cn();
        } else if ("zh_TW".toLowerCase().equals(languageTag)) {
            name = model.getNameZh_tw();
        } else {
            name = model.getNameEn();
        }

        if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).titleText.setText(name);
        } else if (holder instanceof ContentHolder) {
            ((ContentHolder) holder).nameText.setText(name);
            ((ContentHolder) holder).timeText.setText(model.getTime());
            ((ContentHolder) holder).cover.setScaleType(ImageView.ScaleType.FIT_XY);
            ((ContentHolder) holder).cover.setImageBitmap(model.getBitmap());
            // Both branches set the selected state, so a recycled holder never keeps an earlier
            // row's play state.
            if (model.isPlay()) {
                ((ContentHolder) holder).playButton.setSelected(true);

            } else {
                ((ContentHolder) holder).playButton.setSelected(false);

            }
            ((ContentHolder) holder).sizeText.setText("/" + model.getSize());
            // A new listener is built on every bind and captures this row's model, so a recycled
            // holder always reports its current item.
            View.OnClickListener playClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (playListener != null) {
                        playListener.onPlay(v, model);
                    }
                }
            };
            // The whole row and the play button share one listener, so tapping either triggers the
            // same onPlay call.
            holder.itemView.setOnClickListener(playClickListener);
            ((ContentHolder) holder).playButton.setOnClickListener(playClickListener);

            // Select taps pass this row's model to dispatchItemClick.
            View.OnClickListener listener = view -> dispatchItemClick(model, view);
            ((ContentHolder) holder).selectButton.setOnClickListener(listener);
        }

    }

    public class TextHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public TextHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    public class TitleHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        public TitleHolder(@NonNull View itemView) {
            super(itemView);
            titleText = MusicItemTitleBinding.bind(itemView).titleText;
        }
    }

    public class ContentHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public ImageButton playButton;
        public TextView nameText;
        public TextView timeText;
        public TextView sizeText;
        public Button selectButton;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            // Binds the inflated content layout once per holder, so bind calls only touch the
            // cached views.
            ItemEditMusicContentBinding binding = ItemEditMusicContentBinding.bind(itemView);
            cover = binding.picImage;
            playButton = binding.startPauseButton;
            nameText = binding.titleText;
            timeText = binding.timeText;
            sizeText = binding.sizeText;
            selectButton = binding.useButton;

        }
    }


    public void setItemClickListener(OnItemClickListener<MusicModel> onClickItemListener) {
        this.itemClickListener = onClickItemListener;
    }

    public void setClickListener(ItemClickListener onClickItemListener) {
        this.clickListener = onClickItemListener;
    }

    public void setPlayListener(PlayItemListener<MusicModel> onClickPlayItemListener) {
        this.playListener = onClickPlayItemListener;
    }

    /**
     * Receives the tapped view and the model bound to that row.
     */
    public interface PlayItemListener<T> {
        void onPlay(View v, T data);
    }

    public interface ItemClickListener {
        void onClick(View view);
    }


}
