/*
 * Binds a list of TemplateData to RecyclerView cards. Each card has a cover or video area sized
 * from the template's aspect ratio after layout, a title with a size label placed beside or below
 * its last line, and a download control that follows the TemplateDownloadManager event for that
 * template. Playback is driven from outside through setPlaying. It sets a position's video path
 * only while playedStates is false for that position, and it switches the loading bar and the tip
 * from player info and error codes. Sizing and title placement run in global-layout listeners,
 * because they need measured heights and text layouts. Clicks go to the two listener interfaces
 * along with the position captured at bind time.
 */
package com.dorratec.editor.template.list;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Size;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.Windows;
import com.dorratec.common.util.NetworkUtils2;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.editor.R;
import com.dorratec.editor.data.database.model.TemplateData;
import com.dorratec.editor.template.DownloadEvent;
import com.dorratec.editor.template.TemplateDownloadManager;
import com.dorratec.editor.widget.RingProgressBar;
import com.dorratec.image.Images;
import com.dorratec.zyplayer.ExoVideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import editor.template.AspectRatioUtils;

import databinding.TemplateItemBinding;

import app.muxer.Logger;

public class TemplateListAdapter extends RecyclerView.Adapter<TemplateListAdapter.TemplateViewHolder> {
    public static final String TAG = "TemplateListAdapter";
    public final int screenWidth;
    public final int maxPortraitVideoWidth;
    public final int maxLandscapeVideoWidth;
    public final List<TemplateData> templates = new ArrayList<>();
    public DownloadClickListener downloadClickListener;
    public ItemActionListener itemClickListener;
    /**
     * Holds the ViewTreeObserver of the holder attached most recently. adjustVideoSize's layout
     * listener unregisters itself through this field.
     */
    public ViewTreeObserver attachObserver;
    /**
     * Keyed by adapter position. A true value means the video path for that position has already
     * been set, so setPlaying only resumes it. Entries are reset to false by setTemplates and on
     * every bind.
     */
    public final SparseBooleanArray playedStates = new SparseBooleanArray();

    public TemplateListAdapter(Context context) {
        this.screenWidth = Windows.getScreenSize(context).getWidth();
        // Three quarters of the screen width less two DensityUtil.dp(28) margins. For example, on
        // a 1080 px screen where dp(28) gives 84, this is 810 − 84 − 84 = 642. The landscape value
        // below uses 94%, which gives 1015 − 168 = 847 after the int cast.
        this.maxPortraitVideoWidth = (int) (screenWidth * 0.75 - DensityUtil.dp(28.0F) - DensityUtil.dp(28.0F));
        this.maxLandscapeVideoWidth = (int) (screenWidth * 0.94 - DensityUtil.dp(28.0F) - DensityUtil.dp(28.0F));
        Logger.debug(TAG, "mMax16_9VideoWidth:" + maxLandscapeVideoWidth);
        Logger.debug(TAG, "mMax9_16VideoWidth:" + maxPortraitVideoWidth);
    }


    /**
     * Replaces the contents of the backing list in place. No change notification is sent from
     * here.
     */
    public void setTemplates(List<TemplateData> items) {
        templates.clear();
        templates.addAll(items);
        for (int i = 0; i < items.size(); i++) {
            playedStates.put(i, false);
        }
    }

    /**
     * Returns the backing list itself, so changes made through it change what the adapter binds.
     */
    public List<TemplateData> getItems() {
        return templates;
    }

    @Override
    public int getItemCount() {
        return templates.size();
    }

    @NonNull
    @Override
    public TemplateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template_list_layout, parent, false);
        return new TemplateViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull TemplateViewHolder holder, int position) {
        // A rebind, which includes a recycled holder, clears the played flag so that the next
        // setPlaying call sets the video path again on this holder's player.
        playedStates.put(position, false);
        TemplateData video = templates.get(position);
        // Empty templates get blank ratio, duration and count texts, and bindDownloadState hides
        // both download controls for them.
        final boolean isEmpty = video.isEmpty();
        holder.ratioText.setText(isEmpty ? "" : video.getVideoRatio());
        holder.durationText.setText(isEmpty ? "" : video.getShowVideoTime());
        holder.countText.setText(isEmpty ? "" : video.getShowVideoCount());
        // Sizing is deferred to the next layout pass, when the container has a height. It ends by
        // loading the cover and placing the title.
        holder.adjustVideoSize(position);

        // The ring and the done label report the same position to the download listener. The
        // position is the one captured at bind time, not the one read when the click happens.
        holder.downloadProgress.setOnClickListener(v -> {
            if (downloadClickListener != null) {
                downloadClickListener.onDownloadClick(v, position);
            }
        });
        holder.downloadDoneIcon.setOnClickListener(v -> {
            if (downloadClickListener != null) {
                downloadClickListener.onDownloadClick(v, position);
            }
        });

        // The video area and the click area share this listener, which reports the whole item
        // view.
        View.OnClickListener onClickListener = (v) -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(holder.itemView, position);
            }
        };
        holder.videoContainer.setOnClickListener(onClickListener);
        holder.clickArea.setOnClickListener(onClickListener);
        // The tip view reports onActionClick rather than onItemClick.
        holder.tipView.setOnClickListener((v) -> {
            if (itemClickListener != null) {
                itemClickListener.onActionClick(position);
            }
        });
        bindDownloadState(holder, video);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull TemplateViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        attachObserver = holder.getAttachObserver();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull TemplateViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Releases the player once the card leaves the window. The played flag is reset on the
        // next bind, so a later play sets the path again.
        holder.videoView.release(false);
    }

    /**
     * A manager event takes precedence over the template's stored flags. For DOWNLOAD_SUCCESSFUL
     * the order matters. animateDownloadComplete sets the ring to 100 for a single event, and
     * showDownloadDone only acts below 100, so the ring stays up for its fade. For other events
     * showDownloadDone swaps straight to the done label.
     */
    public void bindDownloadState(TemplateViewHolder holder, TemplateData video) {
        DownloadEvent<Integer> event = TemplateDownloadManager.getInstance().getDownloadEvent(video.getId());
        if (event != null) {
            switch (event.getDownloadState()) {
                case DOWNLOADING:
                    showDownloadProgress(holder, event.getProgress());
                    break;
                case DOWNLOAD_SUCCESSFUL:
                    animateDownloadComplete(holder, event);
                    showDownloadDone(holder);
                    break;
                // Every state other than DOWNLOADING and DOWNLOAD_SUCCESSFUL shows the plain
                // download ring.
                default:
                    showDownloadIcon(holder);
                    break;
            }
        } else {
            // When there is no event, the template's own flags decide: empty items show no
            // control, finished items show the done label, and the rest show the download ring.
            if (video.isEmpty()) {
                holder.downloadProgress.setVisibility(View.GONE);
                holder.downloadDoneIcon.setVisibility(View.GONE);
            } else if (video.isDownloadFinished()) {
                showDownloadDone(holder);
            } else {
                showDownloadIcon(holder);
            }
        }
    }

    public void setDownloadClickListener(DownloadClickListener downloadClickListener) {
        this.downloadClickListener = downloadClickListener;
    }

    public void setItemClickListener(ItemActionListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Alpha is restored to 1 because a completion fade on a recycled holder can leave the ring at
     * alpha 0.
     */
    public final void showDownloadIcon(TemplateViewHolder holder) {
        holder.downloadProgress.setAlpha(1f);
        holder.downloadProgress.setVisibility(View.VISIBLE);
        holder.downloadDoneIcon.setVisibility(View.GONE);
        holder.downloadProgress.setProgress(-1);
    }

    /**
     * At progress 100 the completion animation owns both views, so this leaves them alone.
     */
    public final void showDownloadDone(TemplateViewHolder holder) {
        if (holder.downloadProgress.getProgress() < 100) {
            holder.downloadProgress.setAlpha(1f);
            holder.downloadProgress.setVisibility(View.GONE);
            holder.downloadDoneIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only single events animate. The ring is filled to 100 and the done label is made INVISIBLE,
     * not GONE, so it keeps its width. When the ring reports that its fill has completed, the ring
     * fades to alpha 0 over 500 ms, and DownloadCompleteAnimListener then reveals and widens the
     * label.
     */
    public final void animateDownloadComplete(TemplateViewHolder viewHolder, DownloadEvent event) {
        if (event.isSingleEvent()) {
            viewHolder.downloadProgress.setAlpha(1f);
            viewHolder.downloadProgress.setVisibility(View.VISIBLE);
            viewHolder.downloadDoneIcon.setVisibility(View.INVISIBLE);
            viewHolder.downloadProgress.setProgress(100);
            viewHolder.downloadProgress.setOnCompletedAnimListener(() -> {
                ViewPropertyAnimator animator = viewHolder.downloadProgress.animate().alpha(0f).setDuration(500L);
                animator.setListener(new DownloadCompleteAnimListener(this, viewHolder));
                animator.start();
            });
        }
    }

    /**
     * Progress is capped at 99, so a full ring only appears through the completion path. For
     * example, 57 shows as 57, and 100 or more shows as 99.
     */
    public final void showDownloadProgress(TemplateViewHolder holder, int progress) {
        holder.downloadProgress.setAlpha(1f);
        holder.downloadProgress.setVisibility(View.VISIBLE);
        holder.downloadDoneIcon.setVisibility(View.GONE);
        holder.downloadProgress.setProgress(progress < 100 ? progress : 99);
    }

    /**
     * The played flag is always the inverse of the icon's visibility. Hiding the icon marks the
     * position as played, so setPlaying will not set its path again.
     */
    public void setPlayIconVisible(TemplateViewHolder holder, int position, boolean visible) {
        holder.playIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
        playedStates.put(position, !visible);
    }

    /**
     * Does nothing when the holder is null or the template has no video URL. Pausing works
     * offline. Playing needs a network connection; without one, the tip is shown, the loader is
     * hidden and, if showTip is set, a toast is raised. The position must be a valid index into
     * templates.
     */
    public void setPlaying(TemplateViewHolder holder, int position, boolean play, boolean showTip) {
        if (holder != null && !TextUtils.isEmpty(templates.get(position).getVideoUrl())) {
            if (!play || NetworkUtils2.isNetworkConnected(holder.itemView.getContext())) {
                ExoVideoView videoView = holder.videoView;
                boolean loading = false;
                if (play) {
                    // The path is set and looping enabled only on the first play for a position.
                    // Later calls just resume the player.
                    if (!playedStates.get(position)) {
                        videoView.setLoopPlay(true);
                        videoView.setVideoPath(templates.get(position).getVideoUrl());
                        playedStates.put(position, true);
                        loading = true;
                    }
                    holder.setTipVisible(false);
                    videoView.start();
                    // The info and error listeners are registered again on every play call, and
                    // each one captures this holder.
                    videoView.setOnInfoListener((player, what, extra) -> {
                        // 3: 首帧开始渲染, 701/702: 缓冲开始/结束
                        if (what == 3) {
                            holder.playIcon.setVisibility(View.GONE);
                        } else if (what == 701) {
                            holder.setLoadingVisible(true);
                        } else if (what == 702) {
                            holder.setLoadingVisible(false);
                        }
                        return false;
                    });
                    // Any other error code leaves the loader and the tip as they are.
                    videoView.setOnErrorListener((player, what, extra) -> {
                        // -1004: IO错误
                        if (extra == -1004) {
                            holder.setLoadingVisible(false);
                            holder.setTipVisible(true);
                        }
                        return false;
                    });
                } else {
                    // Pausing shows the tip over the video, and the loader is hidden below because
                    // loading stays false.
                    videoView.pause();
                    holder.setTipVisible(true);
                }
                // The loader stays up while a new path loads, until buffering end (702) hides it.
                holder.setLoadingVisible(loading);
                // Returning here skips the offline handling below, which only runs when play was
                // requested without a network connection.
                return;
            }
            holder.setTipVisible(true);
            holder.setLoadingVisible(false);
            if (showTip) {
                ToastUtil.show(ResourceUtil.getString(holder.itemView, R.string.edit_retry_error_network));
            }
        }
    }


    /**
     * The holder is an inner class so that it can read the adapter's templates, screenWidth,
     * attachObserver and getItemCount.
     */
    public class TemplateViewHolder extends RecyclerView.ViewHolder {

        public ExoVideoView videoView;
        public LinearLayout container;
        public FrameLayout videoContainer;
        public ConstraintLayout coverLayout;
        public ConstraintLayout contentLayout;
        public View coverView;
        public RingProgressBar downloadProgress;
        public TextView downloadDoneIcon;
        public ImageView playIcon;
        public TextView titleView;
        public TextView sizeView;
        public View tipView;
        public ProgressBar loadingBar;
        public FrameLayout clickArea;
        public TextView ratioText;
        public TextView durationText;
        public TextView countText;

        public TemplateViewHolder(@NonNull View itemView) {
            super(itemView);
            final TemplateItemBinding binding = TemplateItemBinding.bind(itemView);
            videoView = binding.videoView;
            container = binding.container;
            videoContainer = binding.videoContainer;
            coverLayout = binding.coverLayout;
            contentLayout = binding.contentLayout;
            coverView = binding.coverView;
            downloadProgress = binding.downloadProgress;
            downloadDoneIcon = binding.downloadDoneIcon;
            playIcon = binding.playIcon;
            titleView = binding.titleView;
            sizeView = binding.sizeView;
            tipView = binding.tipView;
            loadingBar = binding.loadingBar;
            clickArea = binding.clickArea;
            ratioText = binding.ratioText;
            durationText = binding.durationText;
            countText = binding.countText;
        }

        /**
         * Sets the title and size texts, then places the size label in a layout listener. The
         * listener stays registered until a placement is made, so each pass can shorten the title
         * first. When the title has maxLines − 1 lines, the label goes after the last line if it
         * fits, or otherwise at the start of the next line. With any other line count, the title
         * is cut until it fits and the label goes after its last line.
         */
        public void layoutTitle(int position, final int videoFrameWidth) {
            titleView.setText(templates.get(position).getShowTitle());
            sizeView.setText(templates.get(position).getShowResSize());

            final ViewGroup.MarginLayoutParams ms = (ViewGroup.MarginLayoutParams) sizeView.getLayoutParams();
            final int startMargin = DensityUtil.dp(12.0F);
            // Marks that the first cut has been made. From then on the title ends in "...", so
            // each later cut removes those three dots plus one character.
            final AtomicBoolean l = new AtomicBoolean(false);
            sizeView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Layout titleLayout = titleView.getLayout();
                    if (titleLayout != null) {
                        int lines = titleLayout.getLineCount();
                        int lastLine = lines - 1;
                        final float lastLineWidth = titleLayout.getLineWidth(lastLine);
                        final float lineHeight = titleLayout.getLineBottom(lastLine) - titleLayout.getLineTop(lastLine);
                        if (lines == titleView.getMaxLines() - 1) {
                            sizeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            // The label fits on the same line only if the 12 dp gap, the last
                            // line's width and the label's width together stay within the cover
                            // width. For example, with a cover width of 600, 36 + 450 + 120 = 606,
                            // so the label moves to the next line.
                            boolean toNext = startMargin + lastLineWidth + sizeView.getWidth() > videoFrameWidth;
                            if (toNext) {
                                ms.setMarginStart(0);
                                ms.topMargin = (int) (lines * lineHeight + (lineHeight / 2f) - sizeView.getHeight() / 2);
                            } else {
                                ms.setMarginStart((int) lastLineWidth + startMargin);
                                // Places the label beside the last line, with its top 2 dp below
                                // that line's top.
                                ms.topMargin = (int) (lastLine * lineHeight + DensityUtil.dp(2.0F));
                            }
                        } else {
                            // Truncation example: "ABCDEFG" becomes "ABCDEF..." on the first pass
                            // and "ABCDE..." on the next pass, with one character fewer on each
                            // further pass until the label fits.
                            if (startMargin + lastLineWidth + sizeView.getWidth() > videoFrameWidth) {
                                // 标题放不下大小文字时逐步截断标题，等待下一次布局
                                if (!TextUtils.isEmpty(titleView.getText())) {
                                    if (l.get()) {
                                        titleView.setText(titleView.getText().subSequence(0, titleView.getText().length() - 4) + "...");
                                    } else {
                                        titleView.setText(titleView.getText().subSequence(0, titleView.getText().length() - 1) + "...");
                                        l.set(true);
                                    }
                                }
                                return;
                            } else {
                                sizeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                ms.setMarginStart((int) (lastLineWidth + startMargin));
                                ms.topMargin = (int) (lastLine * lineHeight + DensityUtil.dp(2.0F));
                            }
                        }
                        // The new margins take effect only when the params are set again, which
                        // also triggers the next layout pass.
                        sizeView.setLayoutParams(ms);
                    }
                }
            });
        }

        /**
         * After one layout, the available height is computed as the container height, minus the
         * click area's top margin, minus two title heights. AspectRatioUtils turns that height and
         * the template's ratio into a size. The height goes to the cover layout and the cover
         * view, and the width goes to the container, before the cover and the title are loaded.
         */
        public void adjustVideoSize(int position) {
            getAttachObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Unregisters through the adapter's attachObserver field, so this sizing runs
                    // on the first layout after the bind.
                    attachObserver.removeOnGlobalLayoutListener(this);
                    // measure(0, 0) passes UNSPECIFIED specs, so the measured height is the
                    // unwrapped title's height, and doubling it reserves two title lines. For
                    // example, 900 − 30 − 2 × 45 gives a maximum height of 780.
                    titleView.measure(0, 0);
                    int maxHeight = container.getHeight();
                    maxHeight = maxHeight - ((ViewGroup.MarginLayoutParams) clickArea.getLayoutParams()).topMargin - titleView.getMeasuredHeight() * 2;
                    Logger.info("llContainer.getHeight():" + container.getHeight() + ",tvTemplateTitle.getHeight():" + titleView.getMeasuredHeight() + ",maxheight：" + maxHeight);
                    String ratio = templates.get(position).getVideoRatio();
                    Size size = AspectRatioUtils.getSizeForRatioWithMargin(container.getContext(), maxHeight, ratio);
                    Logger.info("width:" + size.getWidth() + ",height:" + size.getHeight());
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) coverLayout.getLayoutParams();
                    layoutParams.height = size.getHeight();
                    coverLayout.setLayoutParams(layoutParams);
                    final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) coverView.getLayoutParams();
                    lp.height = size.getHeight();
                    coverView.setLayoutParams(lp);
                    ViewGroup.MarginLayoutParams parentLayout = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
                    parentLayout.width = size.getWidth();
                    // For the last item, the end margin is set so that start margin + width + end
                    // margin equals the screen width. For example, 1080 − 642 − 42 = 396. Every
                    // other item gets no end margin.
                    if (position == getItemCount() - 1) {
                        parentLayout.setMarginEnd(screenWidth - size.getWidth() - parentLayout.getMarginStart());
                    } else {
                        parentLayout.setMarginEnd(0);
                    }
                    container.setLayoutParams(parentLayout);
                    loadCover(size, position);
                }
            });
        }

        public ViewTreeObserver getAttachObserver() {
            return videoContainer.getViewTreeObserver();
        }

        /**
         * Loads the cover image into the play icon at the computed size, with a placeholder shape.
         * The player is reset with its controls off, and the cover is clipped to its outline. The
         * cover width is then used as the width limit for placing the title.
         */
        public void loadCover(Size coverSize, int position) {
            Images.load(playIcon, coverSize,
                    templates.get(position).getCoverUrl(),
                    R.drawable.shape_black_retangle_placeholder);
            videoView.setControllerEnabled(false);
            videoView.setMediaControllerDefault(false);
            videoView.reset();
            coverLayout.setClipToOutline(true);
            layoutTitle(position, coverSize.getWidth());
        }

        public void setTipVisible(boolean visible) {
            tipView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        public void setLoadingVisible(boolean visible) {
            loadingBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * onItemClick comes from the video area and the click area. onActionClick comes from the tip
     * view.
     */
    public interface ItemActionListener {
        void onItemClick(View v, int position);

        void onActionClick(int position);
    }
    /**
     * Fired by both the download ring and the done label.
     */
    public interface DownloadClickListener {
        void onDownloadClick(View v, int position);
    }

    /**
     * 以属性形式读写View宽度，供ObjectAnimator使用
     */
    public static class ViewWidthWrapper {
        public View view;

        public ViewWidthWrapper(View view) {
            this.view = view;
        }

        /**
         * Returns the layout-params width, which may be a MATCH_PARENT or WRAP_CONTENT constant
         * rather than a pixel value. ObjectAnimator looks for getWidth for a "width" property, so
         * animations on this wrapper must supply both the start and the end values.
         */
        public int getWidth2() {
            return view.getLayoutParams().width;
        }

        /**
         * Writes the layout-params width directly and requests a layout, so each animation frame
         * shows up on the next pass.
         */
        public void setWidth(int width) {
            view.getLayoutParams().width = width;
            view.requestLayout();
        }
    }
}
