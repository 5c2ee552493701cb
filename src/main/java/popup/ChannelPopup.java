/*
 * The list holds the caller's channel numbers with CHANNEL_AUTO added in front, so the adapter's
 * positions cover one entry more than the caller passed. Each row is a TextView built in code. A
 * tap hands the row's channel to select, which reports it to selectListener when one is set and
 * then dismisses the popup. current is used only to colour the matching row.
 */
package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.zyplay.R;

import app.ui.binding.PopCamChannelBinding;

/**
 * The Wi-Fi channels of the camera link to choose from, with "auto" (-1) first; the current one
 * is marked. Choosing one tells selectListener and closes the popup.
 */
public class ChannelPopup extends PopupWindow {

    public interface OnChannelSelectListener {
        void onChannelSelected(int channel);
    }

    public static final int CHANNEL_AUTO = -1;

    @Nullable
    public OnChannelSelectListener selectListener;
    public final PopCamChannelBinding binding;
    public final int[] channels;
    public final int current;

    public ChannelPopup(Context context, int[] channels, int current) {
        super(context);
        this.current = current;
        // The copy leaves room for the auto entry, so {1, 6, 11} becomes {-1, 1, 6, 11}; the
        // caller's array is not kept.
        this.channels = new int[channels.length + 1];
        this.channels[0] = CHANNEL_AUTO;
        System.arraycopy(channels, 0, this.channels, 1, channels.length);

        binding = PopCamChannelBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background is black at alpha 0xCC, about 80% opaque.
        setBackgroundDrawable(new ColorDrawable(0xCC000000));
        setOutsideTouchable(true);
        setFocusable(true);
        binding.camSelectChannelView.setLayoutManager(new LinearLayoutManager(context));
        binding.camSelectChannelView.setAdapter(new ChannelAdapter());
    }

    void select(int channel) {
        if (selectListener != null) {
            selectListener.onChannelSelected(channel);
        }
        // The popup is dismissed even when no listener is set, so a tap always closes it.
        dismiss();
    }

    class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            // 10 dp converted to pixels for this screen, so rows get 20 dp of padding at the sides
            // and 10 dp at top and bottom.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, parent.getResources().getDisplayMetrics());
            view.setPadding(padding * 2, padding, padding * 2, padding);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int channel = channels[position];
            TextView view = (TextView) holder.itemView;
            if (channel == CHANNEL_AUTO) {
                view.setText(R.string.cam_channel_auto);
            } else {
                view.setText(String.valueOf(channel));
            }
            // The row equal to current is drawn in blue, which includes -1 while auto is in
            // effect; a current value that is not in the list marks no row.
            view.setTextColor(channel == current ? 0xFF2F80ED : Color.WHITE);
            // Each bind sets a new listener that captures this position's channel, so a recycled
            // row reports its present channel.
            view.setOnClickListener(v -> select(channel));
        }

        @Override
        public int getItemCount() {
            // One more than the caller's array, for the auto row.
            return channels.length;
        }
    }
}
