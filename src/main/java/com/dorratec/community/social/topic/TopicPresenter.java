/*
 * Drives the topic detail screen from a loaded Topic. onTopicLoaded stores the topic and either
 * fills the view or closes the page, and later actions read that stored topic. Menu choices arrive
 * through onShareClick, which routes the stick, delete and report keys to their handlers and
 * treats any other value as a share platform name. Server work goes to the view, and the anonymous
 * callbacks turn results into messages or screen updates.
 */
package com.dorratec.community.social.topic;

import android.text.TextUtils;

import androidx.annotation.StringRes;

import app.callback.MessageCallback;

import com.dorratec.common.util.TimeUtil;
import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Topic;
import com.dorratec.community.data.resource.Status;
import com.dorratec.community.data.share.ShareInfo;

import app.repository3.ShareUrls;
import community.share.ShareHelper;
import data.resource.Resource;

public class TopicPresenter implements TopicContract.Presenter {
	/**
	 * Null until a load succeeds; stickTopic, deleteTopic, shareTo and getUserId read it directly,
	 * so they depend on onTopicLoaded having stored a topic first.
	 */
	public Topic topic;
	public TopicContract.View2 view;

	/**
	 * Registers with the view at construction, so the view holds its presenter before any callback
	 * can arrive.
	 */
	public TopicPresenter(TopicContract.View2 view) {
		this.view = view;
		view.setPresenter(this);
	}

	@Override
	public boolean isRecommend() {
		// The recommend state is stored as an int; only 1 counts as recommended, and a missing
		// topic reads as false.
		return topic != null && topic.getIsRecommend() == 1;
	}

	@Override
	public int getPublisherId() {
		// Returns -1 while no topic is loaded.
		return topic != null ? topic.getPublisher() : -1;
	}

	@Override
	public void stickTopic() {
		// Only text errors are surfaced; resource messages and success produce no change here.
		view.stickTopicOnServer(topic.getId(), topic.getCircleId(), isRecommend(), new MessageCallback() {
			@Override
			public void showText(String message) {
				view.showErrorMessage(message);
			}

			@Override
			public void showTextRes(int message) {

			}

			@Override
			public void onSuccess() {

			}
		});
	}

	@Override
	public void deleteTopic() {
		// Note the circle id comes first here, the reverse of stickTopicOnServer. On success the
		// view is told the topic is gone.
		view.deleteTopicOnServer(topic.getCircleId(), topic.getId(), new MessageCallback() {
			@Override
			public void showText(String message) {
				view.showErrorMessage(message);
			}

			@Override
			public void showTextRes(int message) {

			}

			@Override
			public void onSuccess() {
				view.onTopicDeleted();
			}
		});
	}

	public final void shareTo(String platName) {
		// The share card uses the title, a URL built from the topic id and the publisher avatar.
		ShareInfo shareInfo = new ShareInfo(topic.getTitle(), ShareUrls.getTopicUrl(topic.getId()),
				topic.getUserAvatar(), "");

		view.shareToPlatform(platName, shareInfo, new ShareHelper.ShareResultListener() {
			@Override
			public void onError(@StringRes int message) {
				view.showMessage(message);
			}

			@Override
			public void onCancel() {

			}

			@Override
			public void onComplete() {
				// The share is recorded only on completion; cancel and dismiss do nothing.
				view.onShareRecorded(topic.getId(), topic.getCircleId());
				view.showMessage(R.string.share_suceess);
			}

			@Override
			public void onDismiss() {

			}
		});
	}

	@Override
	public void onShareClick(String platName) {
		// The action keys are tested before sharing, so a platform name equal to one of them would
		// be handled as that action instead.
		if (platName.equals(TopicShareFragment.KEY_STICK)) {
			stickTopic();
		} else if (platName.equals(TopicShareFragment.KEY_DELETE)) {
			deleteTopic();
		} else if (platName.equals(TopicShareFragment.KEY_REPORT)) {
			view.showReportDialog();
		} else {
			shareTo(platName);
		}
	}

	@Override
	public int getUserId() {
		return topic.getPublisher();
	}

	@Override
	public void onTopicLoaded(Resource<Topic> resource) {
		// A null resource, missing data or any status other than SUCCESS leaves both the screen
		// and the stored topic unchanged.
		if (resource != null && resource.data != null && resource.status == Status.SUCCESS) {
			topic = resource.data;
			// Status 0 shows the topic-deleted message and closes the page. Only status 1 fills
			// the screen; any other status stores the topic but shows nothing.
			if (topic.getStatus() == 0) {
				view.showMessage(R.string.circle_topic_deleted);
				view.finishPage();
				return;
			}
			if (topic.getStatus() == 1) {
				view.showContent();
				// Compares the publisher id to the current user id; for example, publisher 42
				// viewed by user 42 gets the owner actions.
				boolean isMyCircle = topic.getPublisher() == view.getCurrentUserId();
				if (isMyCircle) {
					view.showOwnerActions();
				} else {
					view.showOthersActions();
				}
				view.setAvatar(topic.getUserAvatar());
				view.setVerified(topic.getVerified() == 1);
				view.setNickname(topic.getUserNickname());
				view.setTime(TimeUtil.formatTime(view.getNonNullContext(), topic.getCreateAt()));
				view.setTitle(topic.getTitle());
				view.setDescription(topic.getDes());
			}
		}
	}

	@Override
	public void start() {
	}

	@Override
	public void sendComment() {
		if (!view.isLoggedIn()) {
			view.showLoginPrompt();
			return;
		}
		// The null or empty check runs before trim. Whitespace-only text such as "  " trims to
		// empty and is rejected, while accepted text is read again and sent untrimmed.
		if (TextUtils.isEmpty(view.getCommentText()) || TextUtils.isEmpty(view.getCommentText().trim())) {
			view.showMessage(R.string.comm_input_something);
			return;
		}
		// Disabled during the request to block duplicate submits; re-enabled on any error or on
		// success.
		view.setSendEnabled(false);
		view.submitComment(view.getCommentText(), new MessageCallback() {
			@Override
			public void showText(String message) {
				view.setSendEnabled(true);
				view.showErrorMessage(message);
			}

			@Override
			public void showTextRes(int message) {
				view.setSendEnabled(true);
				view.showMessage(message);
			}

			@Override
			public void onSuccess() {
				// On success the button is re-enabled, the input is cleared, and the comment list
				// is reloaded after the view is notified.
				view.setSendEnabled(true);
				view.showCommentAdded();
				view.setCommentText("");
				view.onCommentSent();
				view.refreshCommentList();
			}
		});

	}

	@Override
	public void release() {

	}
}
