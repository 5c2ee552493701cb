/*
 * Presenter for the course screen: it passes banner and course-type load results to the view and
 * tracks whether either section has content. Both result handlers hide the refresh indicator once
 * a load is no longer loading, update their own emptiness flag, and then call handleStatus, which
 * recomputes the shared placeholder flag before base status handling.
 */
package com.dorratec.community.school;

import com.dorratec.community.base.BaseContract;
import com.dorratec.community.base.BaseStatusPresenter;
import com.dorratec.community.data.database.model.Banner;
import com.dorratec.community.data.database.model.CourseType;
import com.dorratec.community.data.resource.Status;

import resource.Resource;

import java.util.List;

/**
 * 课程
 */
public class SchoolPresenterImpl extends BaseStatusPresenter implements SchoolContract.SchoolPresenter {

	public SchoolContract.SchoolView schoolView;
	/**
	 * Starts true, and hasContent returns the negation of this value.
	 */
	public boolean placeholderVisible = true;
	public boolean bannersEmpty = true;
	public boolean pagerEmpty = true;

	public SchoolPresenterImpl(BaseContract.StatusView view) {
		super(view);
		// The constructor requires the given view to also implement SchoolView, or this cast
		// throws ClassCastException.
		schoolView = (SchoolContract.SchoolView) view;
		schoolView.setPresenter(this);
	}

	@Override
	public void start() {

	}


	@Override
	public boolean hasContent() {
		return !placeholderVisible;
	}

	@Override
	public void handleStatus(Status status) {
		// The placeholder counts as visible only while both banners and the pager are empty.
		placeholderVisible = bannersEmpty && pagerEmpty;
		super.handleStatus(status);
	}

	@Override
	public void release() {

	}


	@Override
	public void onBannersResult(Resource<List<Banner>> result) {
		if (result == null) return;
		if (result.status != Status.LOADING)
			schoolView.hideRefreshing();

		if (placeholderVisible && result.status == Status.SUCCESS)
			placeholderVisible = false;

		if (result.data != null && result.data.size() > 0) {
			schoolView.showContent();
			schoolView.showBanners(result.data);
			bannersEmpty = false;
		}
		else {
			schoolView.hideContent();
			bannersEmpty = true;
		}

		handleStatus(result.status);
	}


	@Override
	public void onCourseTypesResult(Resource<List<CourseType>> result) {
		if (result == null) return;
		if (result.status != Status.LOADING)
			schoolView.hideRefreshing();

		if (result.status == Status.SUCCESS) {
			schoolView.clearTabs();
			if (result.data != null) {
				int i = 1;
				for (CourseType courseType : result.data) {
					int position = result.data.indexOf(courseType);
					// Positions are list index plus one, so the third type gets 3. indexOf returns
					// the first equal match, so equal course types get the same position.
					schoolView.addCourseTab(courseType, position + i);
				}
			}

			schoolView.showCourseTypes();
		}

		// Pager emptiness is read back from the view after every result, including failures.
		pagerEmpty = schoolView.isPagerEmpty();
		handleStatus(result.status);
	}
}
