/*
 * Calls the SocialApi, CourseApi and ActiveApi Retrofit services synchronously with execute()
 * against a StubServer carrying SocialRoutes. The tests check circle joining and approval, article
 * publishing and comments, course questions and answers, and the ongoing, finished and newest
 * activity lists. setUp creates an owner and a guest with fixed tokens and has the owner create a
 * circle, whose id every test uses. No activity or session is involved; every call passes its
 * token explicitly.
 */
package com.dorratec.community.data.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorratec.community.data.api.entity.ArticleCommentListEntity;
import com.dorratec.community.data.api.entity.CourseQuestionEntity;
import com.dorratec.community.data.api.entity.UserListEntity;
import com.dorratec.community.data.database.model.Active;
import com.dorratec.community.data.database.model.Article;
import com.dorratec.community.data.database.model.Question;
import com.dorratec.net.DataListEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AccountRoutes;
import server.AppHosts;
import server.SocialRoutes;
import server.StubServer;

/** Circles, articles, the school's questions and activities through the app's APIs against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SocialApiTest {

    private StubServer server;
    private SocialRoutes social;
    private AccountRoutes.User owner;
    private AccountRoutes.User guest;
    /**
     * Id of the circle the owner creates in setUp; as its creator, the owner is already a member.
     */
    private int circleId;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        social = SocialRoutes.addTo(server);
        owner = social.know(accounts.addUser("owner@example.com", "pw"));
        owner.token = "owner-token";
        guest = social.know(accounts.addUser("guest@example.com", "pw"));
        guest.token = "guest-token";
        AppHosts.pointAt(server);
        // The owner's token is passed here, and the returned id identifies the circle in every
        // test.
        circleId = SocialApi.SERVICE.circleAddCircle("", "Hikers", "walks", 113.9f, 22.5f, "outdoor", owner.token, "en")
                .execute().body().id;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aGuestJoinsACircleOnceItsOwnerApproves() throws Exception {
        // Joining only files an application; the guest's status stays APPLIED until the owner
        // approves it.
        assertTrue(SocialApi.SERVICE.circleJoinCircle(String.valueOf(circleId), guest.token).execute().body().isSuccess());
        assertEquals(SocialRoutes.APPLIED, SocialApi.SERVICE.circleCircleQuery(circleId, guest.token).execute().body().getJoinStatus());

        UserListEntity applicants = SocialApi.SERVICE.circleCircleJoinList(circleId, owner.token, 1, 30).execute().body();
        // The value checked on is the applicant id from the owner's list, not the guest's user id.
        int applicantId = applicants.list.get(0).getApplicantId();
        // The same approval is refused under the guest's token and accepted under the owner's, so
        // only the owner can approve.
        assertFalse(SocialApi.SERVICE.circleJoinCheck(applicantId, 1, guest.token).execute().body().isSuccess());
        assertTrue(SocialApi.SERVICE.circleJoinCheck(applicantId, 1, owner.token).execute().body().isSuccess());

        assertEquals(SocialRoutes.JOINED, SocialApi.SERVICE.circleCircleQuery(circleId, guest.token).execute().body().getJoinStatus());
        UserListEntity members = SocialApi.SERVICE.circleMembers(circleId, owner.token, 1, 30).execute().body();
        // Two members: the owner who created the circle plus the guest who was just approved.
        assertEquals(2, members.count);
        // The guest's joined-circles list now holds exactly this one circle.
        assertEquals(1, SocialApi.SERVICE.joinCircleList(1, 1, 20, "en", guest.token).execute().body().count);
    }

    @Test
    public void onlyMembersPublishArticlesAndTheirCommentsAreListed() throws Exception {
        // The guest, who never joined, is refused; the owner, as a member, can publish.
        assertFalse(SocialApi.SERVICE.publishArticle(circleId, "Trail", "", "text", guest.token).execute().body().isSuccess());
        assertTrue(SocialApi.SERVICE.publishArticle(circleId, "Trail", "", "text", owner.token).execute().body().isSuccess());
        // The publish response isn't used for the id; the article is found as the first row of the
        // circle's detail list.
        int articleId = SocialApi.SERVICE.circleQueryDetail(circleId, owner.token, 1, 20).execute().body().list.get(0).id;

        // A comment from the guest raises the article's comment count from 0 to 1, as the detail
        // checks next.
        SocialApi.SERVICE.articleAddComment(articleId, 0, "nice", guest.token, 1).execute();
        Article article = SocialApi.SERVICE.articleDetail(articleId, guest.token).execute().body();
        assertEquals("Trail", article.getTitle());
        assertEquals(1, article.getCommentCnt());
        ArticleCommentListEntity comments = SocialApi.SERVICE.articleCommentList(articleId, guest.token, 1, 1, 20).execute().body();
        assertEquals("nice", comments.list.get(0).commentWords);
    }

    @Test
    public void aQuestionOnACourseGetsItsAnswer() throws Exception {
        // The course is seeded directly on SocialRoutes rather than through an API call, and its
        // id is used by the question calls.
        int courseId = social.addCourse("1", "Balance the gimbal", "http://127.0.0.1/c.mp4").id;
        Question question = CourseApi.courseApi.schoolQuestionAdd(guest.token, courseId, "How?").execute().body();
        CourseApi.courseApi.schoolAnswerAdd(owner.token, question.id, "Slowly", 0).execute();

        DataListEntity<Question> questions = CourseApi.courseApi.getQuestions(guest.token, String.valueOf(courseId), "1", "20")
                .execute().body();
        assertEquals("How?", questions.list.get(0).getContent());
        CourseQuestionEntity answers = CourseApi.courseApi.getQuestionAnswers(guest.token, String.valueOf(question.id), "1", "20")
                .execute().body();
        assertEquals("Slowly", answers.list.get(0).getContent());
        // A question sent with a null token is refused.
        assertFalse(CourseApi.courseApi.schoolQuestionAdd(null, courseId, "anon").execute().body().isSuccess());
    }

    @Test
    public void activitiesSplitIntoOngoingAndFinished() throws Exception {
        // An activity whose end time has passed counts as finished; the next one ends far in the
        // future and so counts as ongoing.
        social.addActivity("Old", "2000-01-01 00:00:00", "2000-02-01 00:00:00");
        int running = social.addActivity("Now", "2000-01-01 00:00:00", "2999-01-01 00:00:00");

        DataListEntity<Active> ongoing = ActiveApi.activeApi.shareActiveOngoing("en", "1", 1, 20).execute().body();
        assertEquals(1, ongoing.count);
        assertEquals(running, ongoing.list.get(0).id);
        assertEquals("Old", ActiveApi.activeApi.shareActiveFinished("en", "1", 1, 20).execute().body().list.get(0).title);
        // The newest list ignores end times and holds both activities.
        assertEquals(2, ActiveApi.activeApi.shareActiveNewest("en", "1", 1, 20).execute().body().count);
    }
}
