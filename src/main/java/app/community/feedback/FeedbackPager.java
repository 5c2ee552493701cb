/*
 * Pages the current user's feedback. Each page is fetched from the community API with the session
 * token, page number and size, each page's rows are inserted through the DAO, and clearing deletes
 * all stored feedback.
 */
package app.community.feedback;

import app.database.CommunityDatabase;

import app.community.dao.FeedbackDao;

import com.dorratec.community.data.api.community.CommunityApi;
import com.dorratec.community.data.database.model.Feedback;
import com.dorratec.net.DataListEntity;

import java.util.ArrayList;

import session.UserSession;

import retrofit2.Call;

public class FeedbackPager extends PagingCallback<Feedback> {
    /**
     * Taken from the database's getCourseDao accessor when the pager is constructed.
     */
    public FeedbackDao feedbackStore = CommunityDatabase.getInstance().getDatabase().getCourseDao();

    public FeedbackPager(int loadSize) {
        super(loadSize);
    }

    @Override
    public void submitPage(ArrayList<Feedback> list) {
        feedbackStore.insertFeedbackList(list);
    }

    @Override
    public void clearData() {
        feedbackStore.deleteAllFeedbacks();
    }

    @Override
    public Call<DataListEntity<Feedback>> fetchPage(int page, int pageSize) {
        return CommunityApi.service.siteFeedbackMyList(UserSession.getInstance().getToken(), page, pageSize);
    }
}
