/*
 * Declares the community Room database: the entity list fixes its tables, version 15 is its schema
 * version, and Room implements each abstract DAO method. Several entities come in pairs such as
 * Active with ActiveResult. As the resources in this package use them, the result row holds a
 * page's id list and next page, while the items live in their own table. Many DAO types are
 * reachable through two accessors with different names, so a caller gets a DAO by its return type,
 * not by the method name.
 */
package com.dorratec.community.data.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.community.dao.ActiveDao;
import dao.AnswerDao;
import app.community.dao.AnswerQuestionDao;
import app.community.dao.ArticleDao;
import app.community.dao.BannerDao;
import dao.BehaviourDao;
import app.community.dao.CircleDao;
import app.community.dao.CommentDao;
import app.community.dao.CourseDao;
import app.community.dao.MessageDao;
import app.community.dao.PublishLogDao;
import dao.PublishRecordDao;
import app.community.dao.SocialHotKeyDao;
import app.community.dao.SocialSearchKeyDao;
import app.community.dao.SearchKeyDao;
import app.community.dao.UserInfoDao;
import app.community.dao.UserInfoReader;
import app.community.dao.UserLoginDao;
import dao.WorkDao;
import app.community.dao.WorksDao;
import app.community.dao.AppStartUpInfoDao;
import app.community.dao.ContentDao;
import app.community.dao.CourseDao2;
import app.community.dao.FeedbackDao;
import app.community.dao.LetterDao;
import app.community.dao.MessageCommentDao;
import app.community.dao.ThemeDao;
import app.community.dao.UserInfoDao2;

import com.dorratec.community.data.database.model.Active;
import com.dorratec.community.data.database.model.ActiveResult;
import com.dorratec.community.data.database.model.Answer;
import com.dorratec.community.data.database.model.AppStartUpInfo;
import com.dorratec.community.data.database.model.Appeal;
import com.dorratec.community.data.database.model.Approval;
import com.dorratec.community.data.database.model.Article;
import com.dorratec.community.data.database.model.ArticleResult;
import com.dorratec.community.data.database.model.Banner;
import com.dorratec.community.data.database.model.BannerResult;
import com.dorratec.community.data.database.model.Behaviour;
import com.dorratec.community.data.database.model.BehaviourResult;
import com.dorratec.community.data.database.model.Circle;
import com.dorratec.community.data.database.model.CircleResult;
import com.dorratec.community.data.database.model.Collect;
import com.dorratec.community.data.database.model.CollectResult;
import com.dorratec.community.data.database.model.Comment;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.data.database.model.CourseResult;
import com.dorratec.community.data.database.model.CourseType;
import com.dorratec.community.data.database.model.Feedback;
import com.dorratec.community.data.database.model.Letter;
import com.dorratec.community.data.database.model.LetterResult;
import com.dorratec.community.data.database.model.MessageComment;
import com.dorratec.community.data.database.model.MessageFollow;
import com.dorratec.community.data.database.model.MessageLetter;
import com.dorratec.community.data.database.model.MessageLike;
import com.dorratec.community.data.database.model.MessagePersonal;
import com.dorratec.community.data.database.model.MessageResult;
import com.dorratec.community.data.database.model.MessageSystem;
import com.dorratec.community.data.database.model.PublishLog;
import com.dorratec.community.data.database.model.PublishWorks;
import com.dorratec.community.data.database.model.Question;
import com.dorratec.community.data.database.model.Reply;
import com.dorratec.community.data.database.model.SearchKey;
import com.dorratec.community.data.database.model.SocialHotKey;
import com.dorratec.community.data.database.model.SocialSearchKey;
import com.dorratec.community.data.database.model.Theme;
import com.dorratec.community.data.database.model.ThemeResult;
import com.dorratec.community.data.database.model.Topic;
import com.dorratec.community.data.database.model.TopicReply;
import com.dorratec.community.data.database.model.UserInfo;
import com.dorratec.community.data.database.model.UserInfoLogin;
import com.dorratec.community.data.database.model.UserInfoResult;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.community.data.database.model.WorksResult;

/**
 * Adding, removing or changing any listed entity changes the schema. Room then needs a higher
 * version and a matching migration, or a destructive fallback set on the builder; otherwise
 * opening an existing database fails.
 */
@Database(entities = {Active.class, ActiveResult.class, Appeal.class, Approval.class, Banner.class, BannerResult.class,
        Comment.class, Course.class, CourseResult.class, CourseType.class, Letter.class, LetterResult.class,
        MessageComment.class, MessageFollow.class, MessageLetter.class, MessageLike.class, MessageResult.class,
        MessagePersonal.class, MessageSystem.class, PublishWorks.class, Reply.class, SearchKey.class, Theme.class,
        ThemeResult.class, UserInfo.class, UserInfoLogin.class, UserInfoResult.class, Works.class, WorksResult.class,
        Question.class, Answer.class, SocialSearchKey.class, SocialHotKey.class, CircleResult.class, Circle.class, Article.class,
        ArticleResult.class, Behaviour.class, BehaviourResult.class, Topic.class, TopicReply.class, Collect.class, CollectResult.class,
        PublishLog.class, AppStartUpInfo.class, Feedback.class},
        version = 15)
public abstract class AppDatabaseComm extends RoomDatabase {

    // BannerDao is also returned by getAppealDao.
    public abstract BannerDao appealDao();

    public abstract ActiveDao activeDao();

    public abstract AnswerDao answerDao();

    // CircleDao is also returned by getBannerDao.
    public abstract CircleDao bannerDao();

    // CommentDao is also returned by getBannerResultDao.
    public abstract CommentDao courseDao();

    // CourseDao is also returned by getMessageFollowDao; CourseDao2 is a separate type reached
    // only through getCommentDao.
    public abstract CourseDao letterDao();

    // MessageDao is also returned by getCourseTypeDao.
    public abstract MessageDao messageDao();

    // Returns WorkDao from the dao package; WorksDao, a different type, comes from searchKeyDao
    // and getMessageSystemDao.
    public abstract WorkDao worksDao();

    // UserInfoDao is also returned by getMessagePersonalDao; UserInfoDao2 is a separate type
    // reached only through getLetterDao.
    public abstract UserInfoDao userInfoDao();

    // The only accessor for UserInfoReader.
    public abstract UserInfoReader themeDao();

    // PublishLogDao is also returned by getLetterResultDao; PublishRecordDao is reached only
    // through publishLogDao.
    public abstract PublishLogDao circleDao();

    // The only accessor for AnswerQuestionDao.
    public abstract AnswerQuestionDao articleDao();

    public abstract BehaviourDao behaviourDao();

    // SocialHotKeyDao is also returned by getMessageLetterDao.
    public abstract SocialHotKeyDao topicDao();

    public abstract WorksDao searchKeyDao();

    // SocialSearchKeyDao is also returned by getMessageLikeDao.
    public abstract SocialSearchKeyDao collectDao();

    // The only accessor for UserLoginDao.
    public abstract UserLoginDao feedbackDao();

    public abstract PublishRecordDao publishLogDao();

    // The only accessor for ArticleDao.
    public abstract ArticleDao approvalDao();

    // The accessors that AppDatabaseComm_Impl builds its DAOs in; the ones above hand out the
    // same objects where their types agree.
    public abstract ActiveDao getActiveDao();

    public abstract BannerDao getAppealDao();

    // The only accessor for LetterDao.
    public abstract LetterDao getCourseResultDao();

    public abstract MessageDao getCourseTypeDao();

    public abstract CourseDao getMessageFollowDao();

    // The only accessor for ThemeDao.
    public abstract ThemeDao getMessageResultDao();

    public abstract UserInfoDao getMessagePersonalDao();

    public abstract WorksDao getMessageSystemDao();

    public abstract CommentDao getBannerResultDao();

    // The only accessor for FeedbackDao.
    public abstract FeedbackDao getCourseDao();

    // The only accessor for MessageCommentDao.
    public abstract MessageCommentDao getMessageCommentDao();

    public abstract UserInfoDao2 getLetterDao();

    // The only accessor for AppStartUpInfoDao.
    public abstract AppStartUpInfoDao getActiveResultDao();

    public abstract SocialHotKeyDao getMessageLetterDao();

    // The only accessor for ContentDao.
    public abstract ContentDao getApprovalDao();

    public abstract SocialSearchKeyDao getMessageLikeDao();

    public abstract CourseDao2 getCommentDao();

    public abstract CircleDao getBannerDao();

    public abstract PublishLogDao getLetterResultDao();

    // The search history (SearchKey rows).
    public abstract SearchKeyDao getSearchKeyDao();
}
