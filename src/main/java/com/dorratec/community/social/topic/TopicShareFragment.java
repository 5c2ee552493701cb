/*
 * A share dialog with three extra action rows, stick, delete and report, whose visibility and
 * stick label come from the arguments set in newInstance. Tapping a row calls the inherited
 * shareTo with that row's key. These are the same keys TopicPresenter.onShareClick tests for.
 * initData uses the TextViews that initView binds.
 */
package com.dorratec.community.social.topic;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dorratec.community.R;
import com.dorratec.community.community.share.ShareDialogFragment;

import ui.binding.FragmentTopicShareBinding;

public class TopicShareFragment extends ShareDialogFragment {

	/**
	 * Each key is used both as a bundle argument name and as the action value passed to shareTo.
	 */
	public static final String KEY_IS_RECOMMEND = "isRecommend";
	public static final String KEY_STICK = "stick";
	public static final String KEY_DELETE = "delete";
	public static final String KEY_REPORT = "report";
	public TextView stickView;
	public TextView deleteView;
	public TextView reportView;

	public static TopicShareFragment newInstance(boolean isRecommend, boolean showTop, boolean showDelete,
	                                             boolean isMy) {
		TopicShareFragment fragment = new TopicShareFragment();

		fragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialog_Dark);
		Bundle bundle = new Bundle();
		bundle.putBoolean(KEY_IS_RECOMMEND, isRecommend);
		bundle.putBoolean(KEY_STICK, showTop);
		bundle.putBoolean(KEY_DELETE, showDelete);
		// The isMy argument is stored under the report key and decides whether the report row is
		// shown.
		bundle.putBoolean(KEY_REPORT, isMy);
		fragment.setArguments(bundle);
		return fragment;
	}

	public void onDeleteClick(View view) {
		shareTo(KEY_DELETE);
	}


	public void onReportClick(View view) {
		shareTo(KEY_REPORT);
	}


	public void onStickClick(View view){
		shareTo(KEY_STICK);
	}

	public FragmentTopicShareBinding binding;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_topic_share;
	}

	@Override
	public void initView(View view) {
		super.initView(view);
		binding = FragmentTopicShareBinding.bind(view);
		stickView = binding.tvStick;
		deleteView = binding.tvDelete;
		reportView = binding.tvReport;
		stickView.setOnClickListener(this::onStickClick);
		deleteView.setOnClickListener(this::onDeleteClick);
		reportView.setOnClickListener(this::onReportClick);
	}

	@Override
	public void initData() {
		Bundle args = getArguments();
		// Without arguments the rows keep their layout defaults and the stick label is not set.
		if (args == null) {
			return;
		}
		boolean isRecommend = args.getBoolean(KEY_IS_RECOMMEND);
		boolean showTop = args.getBoolean(KEY_STICK);
		boolean showDelete = args.getBoolean(KEY_DELETE);
		boolean show = args.getBoolean(KEY_REPORT);

		stickView.setVisibility(showTop ? View.VISIBLE : View.GONE);
		deleteView.setVisibility(showDelete ? View.VISIBLE : View.GONE);
		reportView.setVisibility(show ? View.VISIBLE : View.GONE);
		// A recommended topic shows the cancel-stick label; any other shows the stick label.
		int resId = isRecommend ? R.string.circle_stick_cancel : R.string.circle_stick;

		stickView.setText(resId);

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the binding reference once the view is destroyed.
		binding = null;
	}
}
