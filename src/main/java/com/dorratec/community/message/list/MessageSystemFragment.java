/*
 * Shows the system-message list. The fragment gives its list base class a layout manager, an
 * adapter and a LiveData source, and the nested adapter picks a layout and a binder for each
 * message by its verb. The data comes from the view model fetched in setupExtras, which also
 * observes the new-message state so that each emission reloads the list. A tap marks the message
 * read and opens a screen chosen by its verb. In creator mode, a long tap offers a one-option
 * delete dialog whose text replies come back to this fragment through DeleteCallback.
 */
package com.dorratec.community.message.list;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.TimeUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.BaseListFragment;
import com.dorratec.community.community.active.detail.ActiveDetailActivity;
import com.dorratec.community.community.theme.ThemeDetailActivity;
import com.dorratec.community.community.works.WorksDetailActivity;
import com.dorratec.community.data.community.MessagePageType;
import com.dorratec.community.data.community.WorksPageType;
import com.dorratec.community.data.database.model.MessageSystem;
import com.dorratec.community.message.MessageTextActivity;
import com.dorratec.image.Images;
import com.dorratec.playcommon.dialog.ChooseDialog;
import com.dorratec.playcommon.web.SimpleWebViewActivity;

import data.resource.Resource;

import community.message.MessageViewModel;

import message.listener.MessageSystemLongClickListener;
import message.listener.MessageSystemObserver;

import java.util.Objects;

import java.util.List;

import adapter.ItemClickListener;
import adapter.ItemViewHolder;
import adapter.LoadMoreAdapter;
import adapter.OnItemLongClickListener;

import viewmodel.ViewModelLocator;

public class MessageSystemFragment extends BaseListFragment<MessageSystem> {

    /**
     * Assigned in setupExtras and null before that, so loadData, getDataLiveData and both item
     * listeners depend on setupExtras having run first.
     */
    public MessageViewModel viewModel;

    // 新消息状态变化时重新加载
    public static void onMessageStateChanged(MessageSystemFragment fragment, Boolean changed) {
        // The flag's value is not read, so every emission reloads the list through loadData.
        fragment.loadData();
    }

    public static MessageSystemFragment newInstance() {
        return new MessageSystemFragment();
    }

    @Override
    public boolean hasExistingItems() {
        return false;
    }

    /**
     * No divider decoration is used; the spacing between rows comes from the 16dp and 8dp margins
     * set in createItemView.
     */
    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public LoadMoreAdapter<MessageSystem> createAdapter() {
        // Both listeners are set on the adapter before it is returned, and bindItemView attaches
        // them to each row only when they are non-null.
        SystemMessageAdapter adapter = new SystemMessageAdapter();
        adapter.setOnItemClickListener((itemView, item) -> {
            if (item == null) {
                return;
            }
            // Once the fragment is detached from its activity, a tap does nothing, not even
            // marking the message read.
            if (getActivity() != null) {
                // The message is marked read before any navigation, and also when its verb matches
                // none of the branches below, in which case nothing else happens.
                viewModel.markAsRead(item.getId());
                if (item.getVerb().equals("text_notice")) {
                    MessageTextActivity.start(getActivity(), item.getTitle(), item.getCreateAt(), item.getContent());
                } else if (item.getVerb().equals("url_notice")) {
                    // For url_notice, the content field is what the web view is started with,
                    // passed along with the current user's token.
                    SimpleWebViewActivity.startWithToken(getActivity(), item.getContent(), viewModel.getCurrentUser().getToken());
                } else if (item.getVerb().equals("activity_notice")) {
                    // Activity, theme and post notices open detail screens keyed by objectId
                    // rather than by the message id.
                    ActiveDetailActivity.start3(getActivity(), item.getObjectId(), item.getTitle());
                } else if (item.getVerb().equals("cat_notice")) {
                    ThemeDetailActivity.start(getActivity(), item.getObjectId(), item.getTitle());
                } else if (item.getVerb().equals("post_notice")) {
                    WorksDetailActivity.start(getActivity(), item.getObjectId(), WorksPageType.WORKS_DEFAULT, "");
                }
            }
        });
        adapter.setOnItemLongClickListener((itemView, item) -> {
            // Deletion is offered only for messages with a non-zero id and only while the view
            // model reports creator mode; otherwise a long press does nothing here.
            if (item != null && item.getId() != 0 && viewModel.isCreatorMode()) {
                showDeleteDialog(item.getId());
            }
        });
        return adapter;
    }

    @Override
    public void setupExtras() {
        setBackground(new ColorDrawable(ResourceUtil.getColor(requireContext(), R.color.com_gray_background)));
        setMessage(ResourceUtil.getString(requireContext(), R.string.message_none));
        setEmptyIcon(R.drawable.ic_mailbox);

        // Observing with this fragment as the lifecycle owner limits updates to when the fragment
        // is started, and LiveData removes the observer when the fragment is destroyed.
        viewModel = ViewModelLocator.get(getActivity(), MessageViewModel.class);
        viewModel.hasNewMessageState().observe(this, new MessageSystemObserver(this));
    }

    @Override
    public LiveData<Resource<List<MessageSystem>>> getDataLiveData() {
        return viewModel.getSystems();
    }

    /**
     * The dialog lists a single delete entry, so position 0 is the only choice, and picking it
     * starts the deletion.
     */
    public void showDeleteDialog(int id) {
        ChooseDialog dialog = ChooseDialog.newInstance(new String[]{
                ResourceUtil.getString(requireContext(), R.string.comm_delete)
        }, true);
        dialog.showDialog(getActivity().getSupportFragmentManager());
        dialog.onChooseListener = position -> {
            if (position == 0) {
                // The request is tagged MESSAGE_SYSTEM with the message id, and DeleteCallback
                // turns text replies into toasts on this fragment.
                viewModel.deleteMessage(requireContext(),
                        MessagePageType.MESSAGE_SYSTEM, id,
                        new DeleteCallback(this));
            }
        };
    }

    @Override
    public void loadMore() {
        viewModel.resetSystemTrigger();
    }

    @Override
    public void loadData() {
        // Starts a system-message load through the view model; the same call runs again whenever
        // the new-message state emits.
        viewModel.triggerSystem();
    }


    /**
     * Maps each message verb to a view type, inflates the matching layout, binds the title and
     * content for that type, and wires the fragment's click listeners onto each row.
     */
    public static class SystemMessageAdapter extends LoadMoreAdapter<MessageSystem> {

        /**
         * View-type ids returned by getItemType. A verb outside the five known ones yields 0,
         * which matches none of these, so such a row falls through to the works layout and the
         * works binder.
         */
        public static final int VIEW_TYPE_TEXT = 0x3e9;
        public static final int VIEW_TYPE_URL = 0x3ea;
        public static final int VIEW_TYPE_ACTIVITY = 0x3eb;
        public static final int VIEW_TYPE_THEME = 0x3ec;
        public static final int VIEW_TYPE_WORKS = 0x3ed;

        public int filletRadius;
        public ItemClickListener<MessageSystem> onItemClickListener;
        public OnItemLongClickListener<MessageSystem> onItemLongClickListener;

        // 长按回调，由长按监听器调用
        public static boolean performLongClick(SystemMessageAdapter adapter, MessageSystem item, View view) {
            adapter.onItemLongClickListener.onItemLongClick(view, item);
            return true;
        }

        public void setFilletRadius(int filletRadius) {
            this.filletRadius = filletRadius;
        }

        public void setOnItemClickListener(ItemClickListener<MessageSystem> l) {
            onItemClickListener = l;
        }

        public void setOnItemLongClickListener(OnItemLongClickListener<MessageSystem> l) {
            onItemLongClickListener = l;
        }

        @Override
        public int getItemType(int position) {
            MessageSystem message = getItem(position);
            if (message.getVerb().equals("text_notice")) {
                return VIEW_TYPE_TEXT;
            }
            if (message.getVerb().equals("url_notice")) {
                return VIEW_TYPE_URL;
            }
            if (message.getVerb().equals("activity_notice")) {
                return VIEW_TYPE_ACTIVITY;
            }
            if (message.getVerb().equals("cat_notice")) {
                return VIEW_TYPE_THEME;
            }
            if (message.getVerb().equals("post_notice")) {
                return VIEW_TYPE_WORKS;
            }
            return 0;
        }

        @Override
        public boolean areContentsSame(MessageSystem oldItem, MessageSystem newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areItemsSame(MessageSystem oldItem, MessageSystem newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public void bindItemView(ItemViewHolder holder, int position) {
            MessageSystem message = getItem(position);
            int type = getItemType(position);
            switch (type) {
                case VIEW_TYPE_TEXT:
                    bindTextItem(holder, position, message);
                    break;
                case VIEW_TYPE_URL:
                    // URL notices reuse the text layout, but their content view shows the
                    // formatted creation time instead of the content.
                    bindTimeItem(holder, position, message);
                    break;
                case VIEW_TYPE_ACTIVITY:
                    bindActiveItem(holder, position, message);
                    break;
                case VIEW_TYPE_THEME:
                    bindThemeItem(holder, position, message);
                    break;
                default:
                    bindWorksItem(holder, position, message);
                    break;
            }

            if (onItemClickListener != null) {
                // The lambda captures this row's message, so a recycled holder gets a new listener
                // for its new item on each bind.
                holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(v, message));
            }

            if (onItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(new MessageSystemLongClickListener(this, message));
            }

        }

        @Override
        public View createItemView(int type, Context context, ViewGroup parent) {
            // These params are set after inflating with attachToRoot false, replacing any params
            // from the layout root: full width, wrapped height, 16dp side margins and 8dp vertical
            // margins.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(DensityUtil.dp2px(16), DensityUtil.dp2px(8),
                    DensityUtil.dp2px(16), DensityUtil.dp2px(8));

            View itemView;
            switch (type) {
                case VIEW_TYPE_TEXT:
                    itemView = LayoutInflater.from(context).inflate(R.layout.view_message_text, parent, false);
                    break;
                // URL notices use the same layout as text notices; their binders differ only in
                // what fills the content view.
                case VIEW_TYPE_URL:
                    itemView = LayoutInflater.from(context).inflate(R.layout.view_message_text, parent, false);
                    break;
                case VIEW_TYPE_ACTIVITY:
                    itemView = LayoutInflater.from(context).inflate(R.layout.view_message_active, parent, false);
                    break;
                case VIEW_TYPE_THEME:
                    itemView = LayoutInflater.from(context).inflate(R.layout.view_message_theme, parent, false);
                    break;
                default:
                    itemView = LayoutInflater.from(context).inflate(R.layout.view_message_works, parent, false);
                    break;
            }
            itemView.setLayoutParams(params);
            return itemView;
        }


        public final void bindTextItem(ItemViewHolder holder, int position, MessageSystem item) {
            TextView title = (TextView) holder.getView(R.id.message_tv_title);
            TextView content = (TextView) holder.getView(R.id.message_tv_content);
            title.setText(item.getTitle());
            content.setText(item.getContent());
        }

        public final void bindTimeItem(ItemViewHolder holder, int position, MessageSystem item) {
            TextView title = (TextView) holder.getView(R.id.message_tv_title);
            TextView content = (TextView) holder.getView(R.id.message_tv_content);
            title.setText(item.getTitle());
            content.setText(TimeUtil.formatTime(item.getCreateAt()));
        }

        public final void bindActiveItem(ItemViewHolder holder, int position, MessageSystem item) {
            TextView title = (TextView) holder.getView(R.id.message_tv_title);
            TextView content = (TextView) holder.getView(R.id.message_tv_content);
            title.setText(item.getTitle());
            content.setText(item.getContent());
        }

        public final void bindThemeItem(ItemViewHolder holder, int position, MessageSystem item) {
            TextView title = (TextView) holder.getView(R.id.message_tv_title);
            TextView content = (TextView) holder.getView(R.id.message_tv_content);
            ImageView thumbnail = (ImageView) holder.getView(R.id.message_iv_img);

            String image = item.getImage();
            title.setText(item.getTitle());
            content.setText(item.getContent());

            // A null or empty image hides the thumbnail with INVISIBLE, which keeps its space in
            // the layout, and skips loading; otherwise the image loads with a gray placeholder.
            boolean noImage = TextUtils.isEmpty(image);
            thumbnail.setVisibility(noImage ? View.INVISIBLE : View.VISIBLE);
            if (!noImage) {
                Images.load(thumbnail, image, R.drawable.shape_rectangle_gray_bg);
            }


        }

        public final void bindWorksItem(ItemViewHolder holder, int position, MessageSystem item) {
            TextView title = (TextView) holder.getView(R.id.message_tv_title);
            TextView content = (TextView) holder.getView(R.id.message_tv_content);
            ImageView thumbnail = (ImageView) holder.getView(R.id.message_iv_img);

            // A null source list becomes an empty string, which TextUtils.split turns into an
            // empty array.
            String source = item.getSourceUrls() == null ? "" : item.getSourceUrls();
            String[] urlArray = TextUtils.split(source, ",");
            // A thumbnail URL is taken only when the list splits into exactly two parts, and the
            // first part is used. For example, "a.jpg,b.mp4" gives "a.jpg", while "a.jpg" alone or
            // three entries give an empty string.
            String imageUrl = urlArray.length == 2 ? urlArray[0] : "";

            title.setText(item.getTitle());
            content.setText(item.getContent());
            Images.load(thumbnail, imageUrl, R.drawable.shape_rectangle_gray_bg);
        }
    }
}
