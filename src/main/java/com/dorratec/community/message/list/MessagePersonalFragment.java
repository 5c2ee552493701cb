/*
 * Shows the personal message list: community join and creation results, violation and ban notices,
 * and revoked violations. setupExtras gets the MessageViewModel from the activity and observes its
 * new-message state. loadData asks that view model for personal messages, and getDataLiveData
 * returns its LiveData for the base list fragment. The nested adapter chooses one of three layouts
 * from each message's verb string and binds it. Clicks go to listeners set in createAdapter, which
 * open topic, circle, social, appeal or appeal-detail screens, the community agreement page, or a
 * delete dialog in creator mode. setupExtras must run before loadData or getDataLiveData, since
 * both use viewModel.
 */
package com.dorratec.community.message.list;

import viewmodel.ViewModelLocator;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.SpanUtil;
import com.dorratec.common.util.TimeUtil;
import com.dorratec.community.R;
import com.dorratec.community.appeal.AppealActivity;
import com.dorratec.community.appeal.AppealTextBuilder;
import com.dorratec.community.appeal.detail.AppealDetailActivity;
import com.dorratec.community.base.BaseListFragment;
import com.dorratec.community.data.community.MessagePageType;
import com.dorratec.community.data.database.model.Approval;
import com.dorratec.community.data.database.model.MessagePersonal;
import com.dorratec.community.social.SocialActivity;
import com.dorratec.community.social.circle.CircleActivity;
import com.dorratec.community.social.topic.TopicDetailActivity;
import com.dorratec.net.Punish;
import com.dorratec.playcommon.dialog.ChooseDialog;
import com.dorratec.playcommon.web.SimpleWebViewActivity;

import account.AccountRepository;

import adapter.ItemClickListener;
import adapter.ItemViewHolder;
import adapter.LoadMoreAdapter;
import adapter.OnItemLongClickListener;

import community.message.MessageViewModel;

import data.resource.Resource;

import message.listener.MessagePersonalLongClickListener;
import message.listener.MessagePersonalObserver;

import java.util.List;
import java.util.Objects;

/**
 * 个人消息
 *
 */
public class MessagePersonalFragment extends BaseListFragment<MessagePersonal> {

    /**
     * 个人消息列表适配器
     */
    public static class MessagePersonalAdapter extends LoadMoreAdapter<MessagePersonal> {

        /**
         * View types come from the message verb in getItemType, which returns 0 for a verb it does
         * not list.
         */
        public static final int VIEW_TYPE_PERSONAL = 1001;      //个人
        public static final int VIEW_TYPE_ILLEGAL = 1002;       //违规
        public static final int VIEW_TYPE_REPEAL = 1003;        //撤销

        /**
         * For personal items it fires on a tap anywhere on the item, and for violation items on a
         * tap of the appeal label.
         */
        public ItemClickListener<MessagePersonal> itemClickListener;
        /**
         * Fired by the clickable links inside violation notice text.
         */
        public ItemClickListener<MessagePersonal> actionClickListener;
        /**
         * Installed on every bound item when set, whatever its view type.
         */
        public OnItemLongClickListener<MessagePersonal> itemLongClickListener;

        public void setActionClickListener(ItemClickListener<MessagePersonal> listener) {
            this.actionClickListener = listener;
        }

        /**
         * 设置回调
         */
        public void setItemClickListener(ItemClickListener<MessagePersonal> onClickMessageListener) {
            itemClickListener = onClickMessageListener;
        }

        /**
         * 设置回调
         */
        public void setItemLongClickListener(OnItemLongClickListener<MessagePersonal> onLongClickMessageListener) {
            itemLongClickListener = onLongClickMessageListener;
        }

        @NonNull
        @Override
        public View createItemView(int viewType, @NonNull Context context, @NonNull ViewGroup parent) {
            int layoutRes;
            if (VIEW_TYPE_PERSONAL == viewType) {
                layoutRes = R.layout.view_message_personal;

            } else if (VIEW_TYPE_ILLEGAL == viewType) {
                layoutRes = R.layout.view_message_illegal;
            } else {
                layoutRes = R.layout.view_message_repeal;
            }
            View view = LayoutInflater.from(context).inflate(layoutRes, parent, false);

            ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(DensityUtil.dp2px(16.0F), DensityUtil.dp2px(8.0F), DensityUtil.dp2px(16.0F), DensityUtil.dp2px(8.0F));
            view.setLayoutParams(layoutParams);

            return view;
        }

        @Override
        public int getItemType(int position) {
            // The verb must be non-null, since a switch on a null String throws
            // NullPointerException.
            String verb = getItem(position).getVerb();
            switch (verb) {

                case "circle_join_unverified":      // 社区加入申请提交成功
                case "circle_join_verified":        // 社区加入申请审核通过
                case "circle_create_verified":      // 社区创建审核通过
                case "publish_circle_topic":        // 社区话题
                case "circle_create_unverified":    // 社区创建审核不通过
                    return VIEW_TYPE_PERSONAL;

                case "person_article_approval_notice":       // 个人文章涉嫌违规通知
                case "person_circle_info_approval_notice":   // 个人社区资料涉嫌违规通知
                case "person_circle_create_approval_notice": // 个人社区管理涉嫌违规通知
                case "person_info_approval_notice":          // 个人资料涉嫌违规通知
                case "person_production_approval_notice":    // 个人作品涉嫌违规通知
                case "punish_notice":                        // 封禁通知
                    return VIEW_TYPE_ILLEGAL;

                case "repeal_approval_notice":  // 撤销违规通知
                    return VIEW_TYPE_REPEAL;
            }
            // For an unknown verb, bindItemView binds no fields but can still set the long-click
            // listener.
            return 0;
        }

        @Override
        public void bindItemView(@NonNull ItemViewHolder holder, int position) {
            // The type is worked out again from the item at this position, not taken from the
            // holder.
            int viewType = getItemType(position);

            switch (viewType) {
                case VIEW_TYPE_PERSONAL: {
                    bindPersonalItem(holder, position, viewType);
                    break;
                }
                case VIEW_TYPE_ILLEGAL: {
                    bindIllegalItem(holder, position, viewType);
                    break;
                }
                case VIEW_TYPE_REPEAL: {
                    bindRepealItem(holder, position, viewType);
                    break;
                }
            }

            if (itemLongClickListener != null) {
                // The listener keeps the position given at bind time and looks the item up again
                // when pressed.
                holder.itemView.setOnLongClickListener(new MessagePersonalLongClickListener(this, position));
            }
        }

        /** A long press on the item at position goes to the item long-click listener. */
        public static void onItemLongClick(MessagePersonalAdapter adapter, int position, View view) {
            // Requires itemLongClickListener to be non-null; bindItemView installs the listener
            // only when it is set.
            adapter.itemLongClickListener.onItemLongClick(view, adapter.getItem(position));
        }

        public final void bindPersonalItem(@NonNull ItemViewHolder holder, int position, int viewType) {
            MessagePersonal message = getItem(position);
            TextView tv_item_03_title = holder.getView(R.id.message_tv_title);
            // Despite its name, this view is message_tv_content, and bindCircleCommon writes the
            // formatted time into it.
            TextView tv_item_03_time = holder.getView(R.id.message_tv_content);
            TextView tv_item_03_action = holder.getView(R.id.message_tv_tag);

            String verb = message.getVerb();
            // Every verb first sets the shared time and tag. publish_circle_topic then shows the
            // raw content as the title, and the other verbs put the content into a verb-specific
            // format string.
            switch (verb) {
                case "circle_join_unverified":      // 社区加入申请提交成功
                    bindCircleCommon(tv_item_03_title, tv_item_03_time, tv_item_03_action, message.getCreateAt());
                    String msg = message.getContent();
                    String text = ResourceUtil.formatStringFromView(holder.itemView, R.string.message_circle_join_unverified, msg);
                    tv_item_03_title.setText(text);
                    break;
                case "circle_join_verified":        // 社区加入申请审核通过
                    bindCircleCommon(tv_item_03_title, tv_item_03_time, tv_item_03_action, message.getCreateAt());
                    text = ResourceUtil.formatStringFromView(holder.itemView, R.string.message_circle_join_verified, message.getContent());
                    tv_item_03_title.setText(text);
                    break;
                case "circle_create_verified":      // 社区创建审核通过
                    bindCircleCommon(tv_item_03_title, tv_item_03_time, tv_item_03_action, message.getCreateAt());
                    text = ResourceUtil.formatStringFromView(holder.itemView, R.string.message_circle_verified, message.getContent());
                    tv_item_03_title.setText(text);
                    break;
                case "publish_circle_topic":        // 社区话题添加成功
                    bindCircleCommon(tv_item_03_title, tv_item_03_time, tv_item_03_action, message.getCreateAt());
                    tv_item_03_title.setText(message.getContent());
                    break;
                case "circle_create_unverified":    // 社区创建审核不通过
                    bindCircleCommon(tv_item_03_title, tv_item_03_time, tv_item_03_action, message.getCreateAt());
                    text = ResourceUtil.formatStringFromView(holder.itemView, R.string.message_circle_unverified, message.getContent());
                    tv_item_03_title.setText(text);
                    break;
            }

            // 事件处理
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(v, message));
            }
        }

        /**
         * Lets the title wrap to several lines, shows createAt formatted by TimeUtil, and shows
         * the tag view with the community label.
         */
        public final void bindCircleCommon(TextView tv_item_03_title, TextView tv_item_03_time, TextView tv_item_03_action, String createAt) {
            tv_item_03_title.setSingleLine(false);
            tv_item_03_time.setText(TimeUtil.formatTime(createAt));
            tv_item_03_action.setVisibility(View.VISIBLE);
            tv_item_03_action.setText(R.string.circle_community);
        }

        public final void bindIllegalItem(@NonNull ItemViewHolder holder, int position, int viewType) {
            MessagePersonal message = getItem(position);
            TextView message_tv_title = holder.getView(R.id.message_tv_title);
            TextView message_tv_content = holder.getView(R.id.message_tv_content);
            TextView message_tv_time = holder.getView(R.id.message_tv_time);
            TextView message_tv_appeal = holder.getView(R.id.message_tv_appeal);
            ImageView message_iv_go = holder.getView(R.id.message_iv_go);
            // setBreakStrategy exists only from API level 23, so older devices skip it.
            if (Build.VERSION.SDK_INT >= 23) {
                message_tv_content.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
            }
            message_tv_time.setText(TimeUtil.formatTime(message.getCreateAt()));

            Approval approval = null;
            Punish punish = null;
            // 封禁通知 punish_notice
            if ("punish_notice".equals(message.getVerb())) {
                // Needs the signed-in user's info; the numeric id is turned into a string for the
                // Punish record.
                String userId = String.valueOf(AccountRepository.getInstance().getUserInfo().getId());
                // A ban notice builds a Punish and leaves approval null, and any other violation
                // verb builds an Approval and leaves punish null; AppealTextBuilder gets both.
                punish = new Punish(message.getRefId(), message.getPunish(), message.getForever(), message.getPunish_endtime(), userId, message.getBuild_time(), message.getAppeal_id(), "");
            } else {
                approval = new Approval(message.getRefId(), message.getDegree(), message.getBuild_time(), message.getRefuse_reason(), message.getClassify(), message.getCircle_name(), "", "", message.getHas_punish());
            }

            // The builder's list must hold at least two entries: index 0 is the title, and index 1
            // is the body. Taps on its links go to actionClickListener.
            List<SpannableString> stringList = AppealTextBuilder.buildMessageTexts(holder.itemView.getContext(), message.getVerb(), approval, punish, view -> {
                if (actionClickListener != null) {
                    actionClickListener.onItemClick(view, message);
                }
            });
            SpannableString span = stringList.get(1);
            message_tv_title.setText(stringList.get(0));
            String spanString = span.toString();

            // For any verb but punish_notice, the body is rebuilt from its plain text, losing the
            // builder's spans, then a blank line, then the standard notice. Inside that text, the
            // community_title string is made a link in community blue; for example, body "B"
            // becomes "B\n\n" plus the notice.
            if (!"punish_notice".equals(message.getVerb())) {
                String POST = spanString + "\n\n" + ResourceUtil.getStringFromView(holder.itemView, R.string.a_illegal_normal_message);

                int Color = ResourceUtil.getColorFromView(holder.itemView, R.color.community_blue);
                span = SpanUtil.buildClickableSpan(null, POST, ResourceUtil.getStringFromView(holder.itemView, R.string.community_title), Color, false, false, view -> {
                    if (actionClickListener != null) {
                        actionClickListener.onItemClick(view, message);
                    }
                });
            }

            if (Build.VERSION.SDK_INT >= 23) {
                message_tv_content.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
            }
            // LinkMovementMethod is needed so that taps on the ClickableSpans in the content fire
            // their callbacks.
            message_tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            message_tv_content.setText(span);

            // 申诉过期
            if ("1".equals(message.getHas_punish())) {
                message_tv_appeal.setEnabled(false);
                message_iv_go.setVisibility(View.GONE);
                message_tv_appeal.setText(R.string.a_appeal_out_date);
            } else {
                message_tv_appeal.setEnabled(true);
                message_iv_go.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(message.getAppeal_id())) {
                    message_tv_appeal.setText(R.string.a_appeal);
                } else {
                    if ("1".equals(message.getAppeal_status())) {
                        message_tv_appeal.setText(R.string.a_appeal_success);
                    } else if ("2".equals(message.getAppeal_status())) {
                        message_tv_appeal.setText(R.string.a_appeal_failed);
                    } else {
                        message_tv_appeal.setText(R.string.a_appeal_ing);
                    }
                }
            }

            // 事件处理
            if (itemClickListener != null) {
                // Bound to the appeal label only; a disabled label gets no clicks, so expired
                // appeals do nothing here.
                message_tv_appeal.setOnClickListener(view -> itemClickListener.onItemClick(view, message));
            }
        }

        public final void bindRepealItem(@NonNull ItemViewHolder holder, int position, int viewType) {
            MessagePersonal message = getItem(position);
            TextView message_tv_title = holder.getView(R.id.message_tv_title);
            TextView message_tv_content = holder.getView(R.id.message_tv_content);
            TextView message_tv_time = holder.getView(R.id.message_tv_time);
            if (Build.VERSION.SDK_INT >= 23) {
                message_tv_content.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
            }
            message_tv_time.setText(TimeUtil.formatTime(message.getCreateAt()));

            // The title is the same for all revocations; only the content text changes with the
            // source.
            String title = ResourceUtil.getStringFromView(holder.itemView, R.string.a_illegal_repeal);

            // Used when the source is empty or not one listed below; "share_post" picks the same
            // text.
            int repealMessage = R.string.a_illegal_repeal_message_works;

            // 来源
            if (!TextUtils.isEmpty(message.getSource())) {
                switch (message.getSource()) {
                    case "user":
                        repealMessage = R.string.a_illegal_repeal_message_profile;
                        break;
                    case "circle":
                        repealMessage = R.string.a_illegal_repeal_message_circle_create;
                        break;
                    case "circle_info":
                        repealMessage = R.string.a_illegal_repeal_message_circle_info;
                        break;
                    case "share_post":
                        repealMessage = R.string.a_illegal_repeal_message_works;
                        break;
                    case "circle_article":
                        repealMessage = R.string.a_illegal_repeal_message_article;
                        break;
                }
            }
            message_tv_title.setText(title);
            if (Build.VERSION.SDK_INT >= 23) {
                message_tv_content.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
            }
            // The chosen string is filled with the build time formatted as a date and time.
            message_tv_content.setText(ResourceUtil.formatStringFromView(holder.itemView, repealMessage, TimeUtil.formatDateTime(holder.itemView.getContext(), message.getBuild_time())));
        }

        @Override
        public boolean areContentsSame(MessagePersonal oldItem, MessagePersonal newItem) {
            // Content equality is whatever MessagePersonal.equals defines; Objects.equals also
            // accepts nulls.
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areItemsSame(MessagePersonal oldItem, MessagePersonal newItem) {
            // Two items are the same entry when their ids are equal, even if other fields differ.
            return oldItem.getId() == newItem.getId();
        }

    }

    /**
     * Set in setupExtras and shared with the activity's other users of MessageViewModel.
     */
    public MessageViewModel viewModel;

    /**
     * Reloads the list through loadData whatever value arrives; it is static so code outside the
     * fragment can call it with the fragment.
     */
    public static void onDataChanged(MessagePersonalFragment mpFragment, Boolean newData) {
        mpFragment.loadData();
    }

    // 公约
    public static void showAgreement(MessagePersonalFragment fragment, View view, MessagePersonal message) {
        // Opens the community agreement web page, titled with the community_title string.
        SimpleWebViewActivity.start(fragment.getActivity(), ResourceUtil.getString(fragment.requireContext(), R.string.community_title), ResourceUtil.getString(fragment.requireContext(), R.string.community_agreement));
    }

    public MessagePersonalFragment() {
        super();
    }

    /**
     * Same as calling the no-argument constructor, which is the one the system uses when it
     * restores the fragment.
     */
    public static MessagePersonalFragment newInstance() {
        return new MessagePersonalFragment();
    }

    @Override
    public LoadMoreAdapter<MessagePersonal> createAdapter() {
        MessagePersonalAdapter adapter = new MessagePersonalAdapter();

        // Routes by verb: circle_create_unverified does nothing; a topic opens the topic detail; a
        // verified join or creation opens the circle; an unverified join opens the social screen.
        // Every other verb, such as violation, ban or revoke notices, opens the appeal form when
        // there is no appeal id, and otherwise opens the appeal detail.
        adapter.setItemClickListener((view, item) -> {
            if (item == null) {
                return;
            }
            if (getActivity() == null) {
                return;
            }
            if ("circle_create_unverified".equals(item.getVerb())) {
            } else if ("publish_circle_topic".equals(item.getVerb())) {            // 社区话题
                TopicDetailActivity.launch(getActivity(), item.getRefId(), -1);
            } else if ("circle_create_verified".equals(item.getVerb())
                    || "circle_join_verified".equals(item.getVerb())
            ) {
                CircleActivity.startCircleActivity(getActivity(), item.getRefId());
            }
            // 社区
            else if ("circle_join_unverified".equals(item.getVerb())) {
                SocialActivity.start(getActivity());
            }
            else if (TextUtils.isEmpty(item.getAppeal_id())) {
                //去申诉
                Approval approval;
                Punish punish;
                // Builds the same Punish or Approval as bindIllegalItem, so the appeal form gets
                // the record shown in the list.
                if ("punish_notice".equals(item.getVerb())) {
                    punish = new Punish(item.getRefId(), item.getPunish(), item.getForever(), item.getPunish_endtime(), String.valueOf(AccountRepository.getInstance().getUserInfo().getId()), item.getBuild_time(), item.getAppeal_id(), "");
                    // The cast works because the fragment's context is its host activity.
                    AppealActivity.startWithPunish((Activity) getContext(), item.getVerb(), punish);
                } else {
                    approval = new Approval(item.getRefId(), item.getDegree(), item.getBuild_time(), item.getRefuse_reason(), item.getClassify(), item.getCircle_name(), "", "", item.getHas_punish());
                    AppealActivity.startWithApproval((Activity) getContext(), item.getVerb(), approval);
                }
            } else {
                //去申诉详情
                AppealDetailActivity.launch((Activity) getContext(), item.getVerb(), item.getAppeal_id());
            }
        });
        adapter.setItemLongClickListener((view, item) -> {
            // Items with id 0 cannot be deleted, and the dialog opens only in creator mode.
            if (item != null && item.getId() != 0) {

                if (viewModel.isCreatorMode()) {
                    showDeleteDialog(item.getId());
                }
            }
        });
        adapter.setActionClickListener((view, item) -> showAgreement(this, view, item));
        return adapter;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // A vertical list with one item per row.
        return new LinearLayoutManager(getActivity());
    }

    @Nullable
    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // No decoration, since item spacing comes from the margins set in createItemView.
        return null;
    }

    @Override
    public void setupExtras() {
        // Sets the gray background and the empty-state text and icon before linking to the view
        // model.
        int backgroundColor = ResourceUtil.getColor(requireContext(), R.color.com_gray_background);
        setBackground(new ColorDrawable(backgroundColor));
        setMessage(ResourceUtil.getString(requireContext(), R.string.message_none));
        setEmptyIcon(R.drawable.ic_mailbox);
        viewModel = ViewModelLocator.obtain(getActivity(), MessageViewModel.class);
        // The observer is tied to this fragment's lifecycle, so it stops getting updates when the
        // fragment is destroyed.
        viewModel.hasNewMessageState().observe(this, new MessagePersonalObserver(this));
    }

    @Override
    public LiveData<Resource<List<MessagePersonal>>> getDataLiveData() {
        return viewModel.getPersonals();
    }

    @Override
    public boolean hasExistingItems() {
        // Always reports no existing items, whatever the adapter holds.
        return false;
    }

    @Override
    public void loadData() {
        viewModel.triggerPersonal();
    }

    @Override
    public void loadMore() {
        viewModel.resetPersonalTrigger();
    }

    public void showDeleteDialog(int msgID) {
        // The dialog has one option, so choice 0 is always delete.
        int POST = R.string.comm_delete;
        String DELTA = ResourceUtil.getString(requireContext(), POST);
        ChooseDialog deleteDialog = ChooseDialog.newInstance(new String[]{DELTA}, true);
        deleteDialog.showDialog(getActivity().getSupportFragmentManager());
        deleteDialog.onItemChooseListener = (which) -> {
            switch (which) {
                case 0:
                    // Deletes through the view model; any text result is shown as a toast by the
                    // callback.
                    viewModel.deleteMessage(requireContext(), MessagePageType.MESSAGE_PERSONAL, msgID, new MessagePersonalFragmentCallback(this));
                    break;
            }
        };
    }

}
