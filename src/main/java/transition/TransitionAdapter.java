/*
 * Shows a list of transitions in a RecyclerView. Each item has a language-specific name, a
 * picture, and a border and text color that mark whether it is selected. setTransitions replaces
 * the list and refreshes every row. A tap on an item's container is passed to the registered
 * listener together with that item.
 */
package transition;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.editor.R;
import com.dorratec.editor.transition.TransitionBean;

import java.util.ArrayList;
import java.util.List;

import editor.binding.ItemTransitionBinding;

import app.context.LanguageHelper;

import app.adapter.OnItemClickListener;

import app.media3.ImageLoader;

public class TransitionAdapter extends RecyclerView.Adapter<TransitionAdapter.TransitionViewHolder> {

    public List<TransitionBean> transitions = new ArrayList<>();
    public OnItemClickListener<TransitionBean> onItemClickListener;

    @Override
    public void onBindViewHolder(@NonNull TransitionViewHolder viewHolder, int position) {
        TransitionBean TransitionBean = transitions.get(position);
        String language = LanguageHelper.getLanguage();
        String name;
        // Compares against the lowercased codes, so only a language value of exactly zh_cn or
        // zh_tw picks a Chinese name; any other value, including mixed case, falls back to
        // English.
        if ("zh_CN".toLowerCase().equals(language)) {
            name = TransitionBean.getNameZh_cn();
        } else if ("zh_TW".toLowerCase().equals(language)) {
            name = TransitionBean.getNameZh_tw();
        } else {
            name = TransitionBean.getNameEn();
        }
        viewHolder.nameView.setText(name);
        // Both branches set the background and the text color because views are reused; without
        // the else, a recycled row could keep the selected styling.
        if (TransitionBean.isSelect()) {
            viewHolder.container.setBackgroundResource(R.drawable.shape_oval_border_yellow);
            viewHolder.nameView.setTextColor(ResourceUtils.getColor(viewHolder.itemView, R.color.com_edit_button_press));
        }else {
            viewHolder.container.setBackgroundResource(R.drawable.shape_oval_no_radius_border);
            viewHolder.nameView.setTextColor(ResourceUtils.getColor(viewHolder.itemView, R.color.com_edit_button_and_text));
        }
        ImageLoader.displayOriginalSize(viewHolder.image,TransitionBean.getPic());
        // The listener is replaced on every bind, so a click reports the bean bound last to this
        // row.
        viewHolder.container.setOnClickListener(v -> handleItemClick(viewHolder, TransitionBean, v));
    }
    @Override
    @NonNull
    public TransitionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // Passing the parent with attach false gives the view its layout parameters and leaves
        // attaching it to the RecyclerView.
        View inflateView = layoutInflater.inflate(R.layout.item_transtion, viewGroup, false);
        return new TransitionViewHolder(inflateView);
    }

    /**
     * Copies the given items into the adapter's own list after clearing it, then rebinds all rows.
     */
    public void setTransitions(List<TransitionBean> TransitionBeans) {
        transitions.clear();
        transitions.addAll(TransitionBeans);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<TransitionBean> onClickItemListener) {
        this.onItemClickListener = onClickItemListener;
    }


    @Override
    public int getItemCount() {
        // Reports zero when the list field is null.
        return transitions != null ? transitions.size() : 0;
    }

    public class TransitionViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout container;
        public ImageView image;
        public TextView nameView;

        public TransitionViewHolder(@NonNull View itemView) {
            super(itemView);

            // Looks up the three views once per holder through the generated binding.
            ItemTransitionBinding binding = ItemTransitionBinding.bind(itemView);

            container = binding.transitionLayout;
            image = binding.transitionImage;
            nameView = binding.transitionText;
        }
    }



    /**
     * Does nothing until a listener is set, and reports the container view rather than the clicked
     * view v.
     */
    private void handleItemClick(TransitionViewHolder viewHolder, TransitionBean TransitionBean, View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(viewHolder.container, TransitionBean);
        }
    }

}
