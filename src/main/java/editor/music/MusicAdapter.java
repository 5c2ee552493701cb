/*
 * RecyclerView adapter that shows a list of music models as an optional title row followed by
 * content rows. getItemViewType treats position 0 as a title only when its model's type string
 * parses to titleViewType, and onCreateViewHolder inflates the matching layout for each type.
 * onBindViewHolder picks a display name from the language captured at construction, then fills the
 * title or content views. On content rows, taps on the row and on the play button go to the play
 * listener, and taps on the select button go to the click listener. All listeners are read at
 * click time, so they can be set after binding.
 */
package editor.music;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.OnItemClickListener;

import com.dorratec.editor.R;
import com.dorratec.editor.music.MusicModel;

import java.util.List;

import databinding.ItemEditMusicContentBinding;
import databinding.ItemEditMusicItemTitleBinding;

import appdata.AccountInfoProvider;

public class MusicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<MusicModel> musicModels;
    public OnItemClickListener<MusicModel> clickListener;
    public ItemClickListener itemClickListener;

    /**
     * Read once in the constructor, so a later language change does not reach an existing adapter.
     */
    public final String locale;
    /**
     * Compared against the integer parsed from a model's type; onCreateViewHolder uses the same
     * field, so any change applies to both.
     */
    public int titleViewType = 2;
    public int contentViewType = 3;

    public PlayListener<MusicModel> playListener;

    public MusicAdapter(List<MusicModel> musicModels) {
        this.musicModels = musicModels;
        locale = AccountInfoProvider.getLanguage();
    }

    public void setClickListener(OnItemClickListener<MusicModel> onClickItemListener) {
        this.clickListener = onClickItemListener;
    }

    public void setItemClickListener(ItemClickListener onClickItemListener) {
        this.itemClickListener = onClickItemListener;
    }

    public void setPlayListener(PlayListener<MusicModel> onClickPlayItemListener) {
        this.playListener = onClickPlayItemListener;
    }



    public interface ItemClickListener {
        public void onClick(View view);
    }
    public interface PlayListener<T> {
        public void onPlay(View view, T data);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which also keeps getItemViewType and onBindViewHolder from
        // being called.
        return musicModels != null ? musicModels.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can become a title. A first model with type "2" yields a title row,
        // while type "3", or type "2" at position 1, yields a content row. parseInt throws if the
        // type string is not an integer.
        if (position == 0 && titleViewType == Integer.parseInt(musicModels.get(position).getType())) {
            return titleViewType;
        } else {
            return contentViewType;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MusicModel model = musicModels.get(position);

        String name;
        // "zh_CN".toLowerCase() is "zh_cn", so only an exact lowercase match selects a Chinese
        // name; any other locale, including null, falls back to the English name.
        if ("zh_CN".toLowerCase().equals(locale)) {
            name = model.getNameZh_cn();
        } else if ("zh_TW".toLowerCase().equals(locale)) {
            name = model.getNameZh_tw();
        } else {
            name = model.getNameEn();
        }

        if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).titleText.setText(name);
        } else if (holder instanceof ContentViewHolder) {
            ContentViewHolder contentHolder = (ContentViewHolder) holder;

            contentHolder.nameText.setText(name);
            contentHolder.timeText.setText(model.getTime());
            contentHolder.coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
            contentHolder.coverImage.setImageBitmap(model.getBitmap());
            // Both branches set the state because holders are recycled and would otherwise keep a
            // previous row's selection.
            if (model.isPlay()) {
                contentHolder.playButton.setSelected(true);
            } else {
                contentHolder.playButton.setSelected(false);
            }
            // The size is prefixed with a slash, so a size of "3M" is shown as "/3M".
            contentHolder.sizeText.setText("/" + model.getSize());

            // One listener serves both the row and the play button. It captures this bind's model,
            // so rebinding a recycled holder replaces it and taps report the current row.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (playListener != null) {
                        playListener.onPlay(v, model);
                    }
                }
            };
            contentHolder.itemView.setOnClickListener(onClickListener);
            contentHolder.playButton.setOnClickListener(onClickListener);

            // The select button reports through clickListener, which is separate from the play
            // path.
            contentHolder.selectButton.setOnClickListener(view -> {
                if (clickListener != null) {
                    clickListener.onItemClick(view, model);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any type other than titleViewType, including contentViewType, gets the content layout.
        if (titleViewType == viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_edit_music_item_title, viewGroup, false);
            holder = new TitleViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_edit_music_content, viewGroup, false);
            holder = new ContentViewHolder(view);
        }
        return holder;
    }

    /**
     * Caches the content row's views from view binding, so onBindViewHolder does not look them up
     * again.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView timeText;
        public ImageView coverImage;
        public ImageButton playButton;
        public Button selectButton;
        public TextView sizeText;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            ItemEditMusicContentBinding binding = ItemEditMusicContentBinding.bind(itemView);
            this.coverImage = binding.cover;
            this.playButton = binding.play;
            this.nameText = binding.name;
            this.timeText = binding.time;
            this.sizeText = binding.size;
            this.selectButton = binding.select;
        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            ItemEditMusicItemTitleBinding binding = ItemEditMusicItemTitleBinding.bind(itemView);

            titleText = binding.title;
        }
    }

    public class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public PlaceholderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
