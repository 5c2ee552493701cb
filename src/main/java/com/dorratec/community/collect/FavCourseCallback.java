/*
 * Reports the result of a favourite action on one Course to the collect list fragment as a
 * message. A failure reported with text shows a retry-network message. Success picks its message
 * from the course's isFaved flag.
 */
package com.dorratec.community.collect;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Course;

import callback.ActionCallback;

public class FavCourseCallback implements ActionCallback {
  public final CollectListFragment listFragment;
  public final Course course;

  public FavCourseCallback(CollectListFragment listFragment, Course course) {
    this.listFragment = listFragment;
    this.course = course;
  }

  @Override
  public void onErrorCode(int code) {

  }

  @Override
  public void onError(String msg) {
    // The error text is dropped here too, and the same network message is shown on every failure.
    listFragment.showMessage(
        R.string.comm_retry_error_network);
  }

  @Override
  public void onSuccess() {
    // The choice runs the opposite way to the article callback, where a set flag gives the faved
    // message.
    if (course.isFaved()) {
      // toggle LIKE to UNLIKE
      listFragment.showMessage(
          R.string.school_unfaved_course);
    } else {
      listFragment.showMessage(
          R.string.school_faved_course);
    }
  }
}
