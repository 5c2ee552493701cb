/*
 * Pages through the signed-in user's feedback list. Each page request goes to the community
 * service with the current user token, cursor and size. Loaded pages are written to the local
 * feedback DAO, and release deletes every cached feedback row.
 */
package app.feedback;

import app.community.converter.CommunityDatabaseHolder;
import app.community.dao.FeedbackDao;

import com.dorratec.community.data.api.community.CommunityApi;
import com.dorratec.community.data.database.model.Feedback;
import com.dorratec.net.DataListEntity;

import account.UserManager;

import java.util.ArrayList;

import retrofit2.Call;

public class FeedbackPageLoader extends PagedLoader<Feedback> {
  /**
   * Taken from the shared database holder when the loader is created and used by both cache and
   * release.
   */
  public FeedbackDao feedbackRepository =
      CommunityDatabaseHolder.getInstance().getDatabase().getCourseDao();

  public FeedbackPageLoader(int pageSize) {
    super(pageSize);
  }

  @Override public void release() {
    feedbackRepository.deleteAllFeedbacks();
  }

  @Override public void cacheList(ArrayList<Feedback> newResult) {
    feedbackRepository.insertFeedbackList(newResult);
  }

  @Override
  public Call<DataListEntity<Feedback>> requestPage(int pageCursor, int pageSize) {
    // The token is read on every request, so a later login changes the following pages.
    return CommunityApi.communityService.siteFeedbackMyList(UserManager.getInstance().getToken(), pageCursor,
        pageSize);
  }
}
