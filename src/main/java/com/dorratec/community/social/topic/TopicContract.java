/*
 * Defines the two halves of the topic detail screen. The view renders a loaded topic, holds the
 * comment input and performs the server requests for sticking, deleting and posting comments. The
 * presenter decides what to show and which request to make. The presenter calls view methods and
 * passes in MessageCallback or share listeners, which the view invokes when a request finishes, so
 * results come back through the presenter before the screen changes.
 */
package com.dorratec.community.social.topic;

import androidx.annotation.StringRes;

import app.callback.MessageCallback;

import com.dorratec.community.data.database.model.Topic;
import com.dorratec.community.data.share.ShareInfo;

import community.share.ShareHelper;
import data.resource.Resource;

import ui.ContextProvider;
import ui.MvpView;
import ui.Playable;

public class TopicContract {
	public interface View2 extends MvpView<Presenter>, ContextProvider {

		void shareToPlatform(String platName, ShareInfo shareInfo, ShareHelper.ShareResultListener shareResultListener);

		int getCurrentUserId();

		@Override
		void showMessage(@StringRes int msg);

		boolean isLoggedIn();

		void setDescription(String description);

		void setTitle(String title);

		void setVerified(boolean flag);

		void setNickname(String nickname);

		void setAvatar(String userAvatar);

		void setTime(String formatTime);

		void showContent();

		void onShareRecorded(int topicId,int circleId);

		void showOwnerActions();

		void showOthersActions();

		void finishPage();

		void onTopicDeleted();

		void showLoginPrompt();

		String getCommentText();

		void setCommentText(String text);

		void showCommentAdded();

		void setSendEnabled(boolean enabled);

		void onCommentSent();

		int getCircleId();

		/**
		 * The presenter passes the topic's current recommend state here, read from its stored
		 * topic.
		 */
		void stickTopicOnServer(int id, int circleId, boolean isRecommend, MessageCallback callback);

		void deleteTopicOnServer(int circleId, int id, MessageCallback messageCallback);

		void refreshCommentList();

		void submitComment(String commentText, MessageCallback callback);

		void showErrorMessage(String errorMessage);

		void showReportDialog();
	}

	/**
	 * Extends Playable, which is where the start and release methods overridden by TopicPresenter
	 * come from.
	 */
	public interface Presenter extends Playable {
		boolean isRecommend();

		int getPublisherId();

		void stickTopic();

		void deleteTopic();

		void onShareClick(String platName);

		int getUserId();

		/**
		 * Receives the topic load result; the presenter reads later actions from the topic stored
		 * here.
		 */
		void onTopicLoaded(Resource<Topic> resource);

		void sendComment();
	}
}
