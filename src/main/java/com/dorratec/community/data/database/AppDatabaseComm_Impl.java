/*
 * Backs AppDatabaseComm with one SQLite file of 46 tables. It tells Room how to create, drop and
 * check that schema, which tables to watch for changes and how to empty them, and it hands out the
 * DAO objects that read and write them. When the file is opened, RoomOpenHelper calls into the
 * delegate built in createOpenHelper: createAllTables for a fresh file, onValidateSchema to
 * compare every table with the expected layout, then onOpen to start change tracking. Each DAO
 * accessor builds its object once, on first use, behind a volatile field and a lock on this
 * instance, and every later call returns that same object.
 */
package com.dorratec.community.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.community.dao.ActiveDao;
import app.community.dao.ActiveDaoImpl;
import app.community.dao.AppStartUpInfoDao;
import app.community.dao.AppStartUpInfoDaoImpl;
import app.community.dao.BannerDao;
import app.community.dao.BannerDaoImpl;
import app.community.dao.CircleDao;
import app.community.dao.CircleDaoImpl;
import app.community.dao.CommentDao;
import app.community.dao.CommentDao2;
import app.community.dao.CommunityDaoImpl;
import app.community.dao.ContentDao;
import app.community.dao.CourseDao;
import app.community.dao.CourseDao2;
import app.community.dao.CourseDaoImpl;
import app.community.dao.CourseDaoImpl2;
import app.community.dao.FeedbackDao;
import dao.FrameAdapter;
import app.community.dao.LetterDao;
import app.community.dao.LetterDaoImpl;
import app.community.dao.MessageCommentDao;
import app.community.dao.MessageDao;
import app.community.dao.MessageDaoImpl;
import app.community.dao.PublishLogDao;
import app.community.dao.QuestionAnswerDaoImpl;
import app.community.dao.SearchKeyDaoImpl;
import app.community.dao.SocialHotKeyDao;
import app.community.dao.SocialHotKeyDaoImpl;
import app.community.dao.SocialSearchKeyDao;
import app.community.dao.SocialSearchKeyDaoImpl;
import app.community.dao.SearchKeyDao;
import app.community.dao.SearchKeyDao_Impl;
import app.community.dao.ThemeDao;
import app.community.dao.ThemeDaoImpl;
import app.community.dao.UserInfoDao;
import app.community.dao.UserInfoDao2;
import app.community.dao.UserInfoDaoImpl;
import app.community.dao.UserInfoDaoImpl2;
import app.community.dao.UserInfoDaoImpl3;
import app.community.dao.WorksDao;
import app.community.dao.AnswerQuestionDao;
import app.community.dao.ArticleDao;
import app.community.dao.ArticleDaoImpl;
import app.community.dao.UserInfoReader;
import app.community.dao.UserInfoReaderImpl;
import app.community.dao.UserLoginDao;
import app.community.dao.UserLoginDaoImpl;
import dao.AnswerDao;
import dao.AnswerDaoImpl;
import dao.BehaviourDao;
import dao.BehaviourDaoImpl;
import dao.PublishRecordDao;
import dao.WorkDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sql.RoomSqlExecutor;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabaseComm_Impl extends AppDatabaseComm {
  // Built as an ActiveDaoImpl by getActiveDao, and activeDao returns this same object. The field
  // is volatile because every accessor reads it outside the lock first. Without volatile, a second
  // thread could see the reference before the object's construction is visible to it.
  public volatile ActiveDao _activeDao;

  // Holds the BannerDaoImpl that getAppealDao builds on first call. appealDao delegates to that
  // getter, so both names share this one instance.
  public volatile BannerDao _bannerDao;

  // Holds the CommentDao2 built by getBannerResultDao. courseDao returns it too, and callers only
  // ever see it through the CommentDao type.
  public volatile CommentDao _commentDao;

  // Holds the LetterDaoImpl built by getCourseResultDao, the only accessor that reads or writes
  // this field.
  public volatile LetterDao _letterDao;

  // Holds the MessageDaoImpl built by getCourseTypeDao. messageDao also returns it, through that
  // getter.
  public volatile MessageDao _messageDao;

  // Holds the CourseDaoImpl built by getMessageFollowDao. letterDao delegates to that getter and
  // so returns this same object.
  public volatile CourseDao _courseDao;

  // Holds the ThemeDaoImpl built by getMessageResultDao. No short accessor reaches it; themeDao
  // fills _userInfoReader instead.
  public volatile ThemeDao _themeDao;

  // Holds the UserInfoDaoImpl built by getMessagePersonalDao, which userInfoDao also returns.
  public volatile UserInfoDao _userInfoDao;

  // Holds the UserInfoDaoImpl3 built by getLetterDao. It is a separate field from _userInfoDao, so
  // the two user-info DAOs are always different objects.
  public volatile UserInfoDao2 _userInfoDao2;

  // Holds the FrameAdapter built by getMessageSystemDao, also returned by searchKeyDao. worksDao
  // builds its own FrameAdapter into _workDao, so two instances of that class can exist side by
  // side.
  public volatile WorksDao _worksDao;

  // Holds the CourseDaoImpl2 built by getCommentDao. It is distinct from the CourseDaoImpl kept in
  // _courseDao.
  public volatile CourseDao2 _courseDao2;

  // Holds the QuestionAnswerDaoImpl built by getMessageCommentDao. articleDao returns this object
  // under the AnswerQuestionDao type. That assignment compiles only because MessageCommentDao is
  // assignable to AnswerQuestionDao.
  public volatile MessageCommentDao _messageCommentDao;

  // Holds the SocialSearchKeyDaoImpl built by getMessageLikeDao. collectDao returns the same
  // instance.
  public volatile SocialSearchKeyDao _socialSearchKeyDao;

  // Set only by getSearchKeyDao.
  public volatile SearchKeyDao _searchKeyDao;

  // Holds the SocialHotKeyDaoImpl built by getMessageLetterDao. topicDao delegates there and so
  // shares it.
  public volatile SocialHotKeyDao _socialHotKeyDao;

  // Holds the CircleDaoImpl built by getBannerDao, which bannerDao also returns.
  public volatile CircleDao _circleDao;

  // Holds the CommunityDaoImpl built by getApprovalDao, typed as ContentDao. No other accessor
  // reads it.
  public volatile ContentDao _contentDao;

  // Holds the SearchKeyDaoImpl built by getLetterResultDao, also returned by circleDao.
  // publishLogDao builds a second SearchKeyDaoImpl into _publishRecordDao, so these two fields
  // never point to the same object.
  public volatile PublishLogDao _publishLogDao;

  // Holds the AppStartUpInfoDaoImpl built by getActiveResultDao, its only accessor.
  public volatile AppStartUpInfoDao _appStartUpInfoDao;

  // Holds the UserInfoDaoImpl2 built by getCourseDao and typed as FeedbackDao. The short accessor
  // feedbackDao does not read this field; it fills _userLoginDao instead.
  public volatile FeedbackDao _feedbackDao;

  // The DAO types that only the short accessors (answerDao, worksDao, themeDao, behaviourDao,
  // feedbackDao, publishLogDao, approvalDao) hand out; each is set once by its accessor.
  public volatile AnswerDao _answerDao;

  // Filled by worksDao with a FrameAdapter of its own, separate from the one in _worksDao.
  public volatile WorkDao _workDao;

  // Filled by themeDao with a UserInfoReaderImpl on first call.
  public volatile UserInfoReader _userInfoReader;

  // Filled by behaviourDao with a BehaviourDaoImpl on first call.
  public volatile BehaviourDao _behaviourDao;

  // Filled by feedbackDao with a UserLoginDaoImpl on first call.
  public volatile UserLoginDao _userLoginDao;

  // Filled by publishLogDao with a SearchKeyDaoImpl. That object is distinct from the one
  // getLetterResultDao keeps in _publishLogDao.
  public volatile PublishRecordDao _publishRecordDao;

  // Filled by approvalDao with an ArticleDaoImpl on first call.
  public volatile ArticleDao _articleDao;

  // RoomDatabase calls this during initialisation with the builder's configuration. It returns the
  // SQLite open helper whose callback is a RoomOpenHelper, so every open of the file passes
  // through the delegate below for creation, migration checks and validation. Nothing is opened
  // here; the file is opened when a readable or writable database is first requested.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 15 is the schema version that RoomOpenHelper compares with the file's user_version
    // to choose between creating, upgrading or simply opening. The two strings after the delegate
    // are the identity hash this schema expects and a second hash RoomOpenHelper also accepts. The
    // first must equal the value written into room_master_table in createAllTables, or an existing
    // file fails the integrity check at open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(15) {
      // Runs on a fresh file, and again after dropAllTables when Room rebuilds the schema
      // destructively. Every statement uses IF NOT EXISTS, so running it over tables that already
      // exist leaves them and their rows untouched. The column lists here are exactly what
      // onValidateSchema expects. A column added here without the matching TableInfo entry fails
      // validation on the next open.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Active keys on its numeric id. ActiveResult keys on the pair (pageType, lang) and stores
        // its active ids as one TEXT value, so there is exactly one row per page type and language
        // pair. Appeal and Approval both key on id.
        RoomSqlExecutor.executeAll(_db,
                "CREATE TABLE IF NOT EXISTS `Active` (`id` INTEGER NOT NULL, `title` TEXT, `image` TEXT, `appimage` TEXT, `startAt` TEXT, `endAt` TEXT, `hot` INTEGER NOT NULL, `type` INTEGER NOT NULL, `userCnt` INTEGER NOT NULL, `userIdList` TEXT, `errcode` INTEGER NOT NULL, `errmsg` TEXT, PRIMARY KEY(`id`))",
                "CREATE TABLE IF NOT EXISTS `ActiveResult` (`pageType` TEXT NOT NULL, `lang` TEXT NOT NULL, `nextPage` INTEGER NOT NULL, `count` INTEGER NOT NULL, `activeIdList` TEXT, PRIMARY KEY(`pageType`, `lang`))",
                "CREATE TABLE IF NOT EXISTS `Appeal` (`id` INTEGER NOT NULL, `approval_id` TEXT, `appeal_reason` TEXT, `punish_id` TEXT, `classify` INTEGER NOT NULL, `status` INTEGER NOT NULL, `sourceUrls` TEXT, `createAt` TEXT, `refuse_reason` TEXT, `comment` TEXT, PRIMARY KEY(`id`))",
                "CREATE TABLE IF NOT EXISTS `Approval` (`id` INTEGER NOT NULL, `degree` TEXT, `createAt` TEXT, `refuse_reason` TEXT, `classify` TEXT, `circle_name` TEXT, `modify` TEXT, `comment` TEXT, `has_punish` TEXT, PRIMARY KEY(`id`))");
        // Banner and Course key on id, and BannerResult keeps one row per pageType holding
        // bannerIdList as TEXT. Comment keys on the text column idType, not on its numeric id,
        // which is an ordinary NOT NULL column here. So two comments with the same id but
        // different idType values can both be stored.
        RoomSqlExecutor.executeAll(_db,
                "CREATE TABLE IF NOT EXISTS `Banner` (`id` INTEGER NOT NULL, `code` TEXT, `title` TEXT, `text` TEXT, `image` TEXT, `url` TEXT, `refType` TEXT, `refId` TEXT, `type` TEXT, PRIMARY KEY(`id`))",
                "CREATE TABLE IF NOT EXISTS `BannerResult` (`pageType` TEXT NOT NULL, `bannerIdList` TEXT, PRIMARY KEY(`pageType`))",
                "CREATE TABLE IF NOT EXISTS `Comment` (`idType` TEXT NOT NULL, `type` TEXT, `id` INTEGER NOT NULL, `content` TEXT, `createAt` TEXT, `userId` INTEGER NOT NULL, `avatar` TEXT, `isVerified` INTEGER NOT NULL, `nickname` TEXT, `country` TEXT, `city` TEXT, `nextPage` INTEGER NOT NULL, `replyCount` INTEGER NOT NULL, `replyIdList` TEXT, `errcode` INTEGER NOT NULL, `errmsg` TEXT, PRIMARY KEY(`idType`))",
                "CREATE TABLE IF NOT EXISTS `Course` (`id` INTEGER NOT NULL, `sourceUrls` TEXT, `title` TEXT, `des` TEXT, `bandage` TEXT, `commentCnt` INTEGER NOT NULL, `likeCnt` INTEGER NOT NULL, `favCnt` INTEGER NOT NULL, `shareCnt` INTEGER NOT NULL, `publishAt` TEXT, `thumbwh` TEXT, `duration` TEXT, `pv` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `avatar` TEXT, `verified` INTEGER NOT NULL, `nickname` TEXT, `country` TEXT, `city` TEXT, `liked` INTEGER NOT NULL, `faved` INTEGER NOT NULL, `tags` TEXT, `imageUrl` TEXT, `worksUrl` TEXT, `isLiked` INTEGER NOT NULL, `isFaved` INTEGER NOT NULL, `isVerified` INTEGER NOT NULL, `nextPage` INTEGER NOT NULL, `questionCount` INTEGER NOT NULL, `questonIdList` TEXT, `errcode` INTEGER NOT NULL, `errmsg` TEXT, PRIMARY KEY(`id`))");
        // CourseResult keys on (pageType, param), and LetterResult keys on the two user ids
        // (toUserId, mineUserId). Each such pairing therefore holds one row with its nextPage,
        // count and id list. CourseType and Letter key on id.
        RoomSqlExecutor.executeAll(_db,
                "CREATE TABLE IF NOT EXISTS `CourseResult` (`pageType` TEXT NOT NULL, `param` TEXT NOT NULL, `nextPage` INTEGER NOT NULL, `count` INTEGER NOT NULL, `idList` TEXT, PRIMARY KEY(`pageType`, `param`))",
                "CREATE TABLE IF NOT EXISTS `CourseType` (`id` INTEGER NOT NULL, `name` TEXT, `lang` TEXT, `str` TEXT, PRIMARY KEY(`id`))",
                "CREATE TABLE IF NOT EXISTS `Letter` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `createAt` TEXT, `content` TEXT, `avatar` TEXT, `isVerified` INTEGER NOT NULL, `nickname` TEXT, `isMe` INTEGER NOT NULL, `isError` INTEGER NOT NULL, `isSending` INTEGER NOT NULL, `errcode` INTEGER NOT NULL, `errmsg` TEXT, PRIMARY KEY(`id`))",
                "CREATE TABLE IF NOT EXISTS `LetterResult` (`toUserId` INTEGER NOT NULL, `mineUserId` INTEGER NOT NULL, `nextPage` INTEGER NOT NULL, `count` INTEGER NOT NULL, `letterIdList` TEXT, PRIMARY KEY(`toUserId`, `mineUserId`))");
        // The four message tables each key on their own id. Columns such as isRead and verified
        // are INTEGER NOT NULL, while free text such as content stays nullable. onValidateSchema
        // mirrors this split with notNull true and false.
        RoomSqlExecutor.executeAll(_db,
                "CREATE TABLE IF NOT EXISTS `MessageComment` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `nickname` TEXT, `avatar` TEXT, `verified` INTEGER NOT NULL, `verb` TEXT, `postId` INTEGER NOT NULL, `targetId` INTEGER NOT NULL, `targetType` TEXT, `targetText` TEXT, `objectText` TEXT, `objectId` INTEGER NOT NULL, `circleReplyId` INTEGER NOT NULL, `circleReplyContent` TEXT, `sourceUrls` TEXT, `commentId` INTEGER NOT NULL, `content` TEXT, `reply_content` TEXT, `replyId` INTEGER NOT NULL, `createAt` TEXT, `isRead` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                "CREATE TABLE IF NOT EXISTS `MessageFollow` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `nickname` TEXT, `avatar` TEXT, `verified` INTEGER NOT NULL, `createAt` TEXT, `isRead` INTEGER NOT NULL, `followed` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                "CREATE TABLE IF NOT EXISTS `MessageLetter` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `nickname` TEXT, `avatar` TEXT, `verified` INTEGER NOT NULL, `content` TEXT, `createAt` TEXT, `isRead` INTEGER NOT NULL, `unread_count` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                "CREATE TABLE IF NOT EXISTS `MessageLike` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `nickname` TEXT, `avatar` TEXT, `verified` INTEGER NOT NULL, `workType` TEXT, `circleArticleId` INTEGER NOT NULL, `postId` INTEGER NOT NULL, `sourceUrls` TEXT, `createAt` TEXT, `isRead` INTEGER NOT NULL, `targetText` TEXT, PRIMARY KEY(`id`))");
        // MessageResult has one row per pageType, with unReadCount beside count. PublishWorks keys
        // on the text column filePath rather than on a number, so at most one row can exist for
        // any file path.
        RoomSqlExecutor.executeAll(_db,
                "CREATE TABLE IF NOT EXISTS `MessageResult` (`pageType` TEXT NOT NULL, `nextPage` INTEGER NOT NULL, `count` INTEGER NOT NULL, `unReadCount` INTEGER NOT NULL, `messageIdList` TEXT, PRIMARY KEY(`pageType`))",
                "CREATE TABLE IF NOT EXISTS `MessagePersonal` (`id` INTEGER NOT NULL, `verb` TEXT, `refId` INTEGER NOT NULL, `refType` TEXT, `content` TEXT, `createAt` TEXT, `isRead` INTEGER NOT NULL, `build_time` TEXT, `degree` TEXT, `refuse_reason` TEXT, `appeal_id` TEXT, `appeal_status` TEXT, `has_punish` TEXT, `classify` TEXT, `punish` TEXT, `forever` TEXT, `punish_endtime` TEXT, `circle_name` TEXT, `source` TEXT, PRIMARY KEY(`id`))",
                "CREATE TABLE IF NOT EXISTS `MessageSystem` (`id` INTEGER NOT NULL, `createAt` TEXT, `isRead` INTEGER NOT NULL, `verb` TEXT, `objectId` INTEGER NOT NULL, `objectType` TEXT, `title` TEXT, `content` TEXT, `nickname` TEXT, `sourceUrls` TEXT, `endAt` TEXT, `image` TEXT, PRIMARY KEY(`id`))",
                "CREATE TABLE IF NOT EXISTS `PublishWorks` (`filePath` TEXT NOT NULL, `coverPath` TEXT, `fileDuration` TEXT, `worksDes` TEXT, `state` TEXT, `percent` INTEGER NOT NULL, `title` TEXT, `tags` TEXT, `devices` TEXT, `address` TEXT, `activeId` INTEGER NOT NULL, `themeId` INTEGER NOT NULL, `worksId` INTEGER NOT NULL, `postUrl` TEXT, `smallImgUrl` TEXT, `fileUrl` TEXT, `circleId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `articleContent` TEXT, PRIMARY KEY(`filePath`))");
        // SearchKey declares INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns its ids and
        // never reuses one, even after rows are deleted. Reply keys on idType, as Comment does,
        // and ThemeResult keeps one row per pageType.
        RoomSqlExecutor.executeAll(_db,
                "CREATE TABLE IF NOT EXISTS `Reply` (`idType` TEXT NOT NULL, `type` TEXT, `id` INTEGER NOT NULL, `content` TEXT, `createAt` TEXT, `userId` INTEGER NOT NULL, `avatar` TEXT, `isVerified` INTEGER NOT NULL, `nickname` TEXT, `country` TEXT, `city` TEXT, `targetNickName` TEXT, PRIMARY KEY(`idType`))",
                "CREATE TABLE IF NOT EXISTS `SearchKey` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `searchKey` TEXT)",
                "CREATE TABLE IF NOT EXISTS `Theme` (`id` INTEGER NOT NULL, `title` TEXT, `bgimage` TEXT, `text` TEXT, `postsCnt` INTEGER NOT NULL, `userCnt` INTEGER NOT NULL, `worksIdList` TEXT, `errcode` INTEGER NOT NULL, `errmsg` TEXT, PRIMARY KEY(`id`))",
                "CREATE TABLE IF NOT EXISTS `ThemeResult` (`pageType` TEXT NOT NULL, `nextPage` INTEGER NOT NULL, `count` INTEGER NOT NULL, `themeIdList` TEXT, PRIMARY KEY(`pageType`))");
        // UserInfoLogin carries the same 21 columns as UserInfo from id onward. UserInfo adds
        // eight leading columns, memberId through blocked, including longitude and latitude as
        // REAL NOT NULL. Works stores approval and appeal details as nullable approval_* and
        // appeal_* columns. Its approval_id is nullable even though Approval's own id is NOT NULL,
        // so a works row can carry none of them.
        RoomSqlExecutor.executeAll(_db,
                "CREATE TABLE IF NOT EXISTS `UserInfo` (`memberId` INTEGER NOT NULL, `applicantId` INTEGER NOT NULL, `isAgree` INTEGER NOT NULL, `activity` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `blocked` INTEGER NOT NULL, `id` INTEGER NOT NULL, `avatar` TEXT, `nickname` TEXT, `birthday` TEXT, `country` TEXT, `city` TEXT, `introduction` TEXT, `hobby` TEXT, `sex` INTEGER NOT NULL, `worksCnt` INTEGER NOT NULL, `followCnt` INTEGER NOT NULL, `followersCnt` INTEGER NOT NULL, `token` TEXT, `followed` INTEGER NOT NULL, `isVerified` INTEGER NOT NULL, `mobile` TEXT, `mail` TEXT, `adnotification` INTEGER NOT NULL, `status` TEXT, `errcode` INTEGER NOT NULL, `errmsg` TEXT, PRIMARY KEY(`id`))",
                "CREATE TABLE IF NOT EXISTS `UserInfoLogin` (`id` INTEGER NOT NULL, `avatar` TEXT, `nickname` TEXT, `birthday` TEXT, `country` TEXT, `city` TEXT, `introduction` TEXT, `hobby` TEXT, `sex` INTEGER NOT NULL, `worksCnt` INTEGER NOT NULL, `followCnt` INTEGER NOT NULL, `followersCnt` INTEGER NOT NULL, `token` TEXT, `followed` INTEGER NOT NULL, `isVerified` INTEGER NOT NULL, `mobile` TEXT, `mail` TEXT, `adnotification` INTEGER NOT NULL, `status` TEXT, `errcode` INTEGER NOT NULL, `errmsg` TEXT, PRIMARY KEY(`id`))",
                "CREATE TABLE IF NOT EXISTS `UserInfoResult` (`pageType` TEXT NOT NULL, `param` TEXT NOT NULL, `nextPage` INTEGER NOT NULL, `count` INTEGER NOT NULL, `userIdList` TEXT, PRIMARY KEY(`pageType`, `param`))",
                "CREATE TABLE IF NOT EXISTS `Works` (`id` INTEGER NOT NULL, `imageUrl` TEXT, `worksUrl` TEXT, `sourceUrls` TEXT, `des` TEXT, `publishAt` TEXT, `publishLocation` TEXT, `userId` INTEGER NOT NULL, `avatar` TEXT, `isVerified` INTEGER NOT NULL, `nickname` TEXT, `country` TEXT, `city` TEXT, `isVideo` INTEGER NOT NULL, `duration` TEXT, `thumbWidth` TEXT, `thumbHeigth` TEXT, `tags` TEXT, `deviceTags` TEXT, `isChoice` INTEGER NOT NULL, `status` INTEGER NOT NULL, `commentCnt` INTEGER NOT NULL, `likeCnt` INTEGER NOT NULL, `shareCnt` INTEGER NOT NULL, `scanCnt` INTEGER NOT NULL, `liked` INTEGER NOT NULL, `faved` INTEGER NOT NULL, `followed` INTEGER NOT NULL, `change` INTEGER NOT NULL, `nextPage` INTEGER NOT NULL, `commentIdList` TEXT, `circleId` INTEGER NOT NULL, `isRecommend` INTEGER NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `approval_id` INTEGER, `approval_degree` TEXT, `approval_createAt` TEXT, `approval_refuse_reason` TEXT, `approval_classify` TEXT, `approval_circle_name` TEXT, `approval_modify` TEXT, `approval_comment` TEXT, `approval_has_punish` TEXT, `appeal_id` INTEGER, `appeal_approval_id` TEXT, `appeal_appeal_reason` TEXT, `appeal_punish_id` TEXT, `appeal_classify` INTEGER, `appeal_status` INTEGER, `appeal_sourceUrls` TEXT, `appeal_createAt` TEXT, `appeal_refuse_reason` TEXT, `appeal_comment` TEXT, PRIMARY KEY(`id`))");
        // WorksResult keys on (pageType, param). Question and Answer key on id and each carry a
        // NOT NULL parentId. SocialSearchKey repeats SearchKey's two-column AUTOINCREMENT layout
        // in a table of its own.
        RoomSqlExecutor.executeAll(_db,
                "CREATE TABLE IF NOT EXISTS `WorksResult` (`pageType` TEXT NOT NULL, `param` TEXT NOT NULL, `nextPage` INTEGER NOT NULL, `count` INTEGER NOT NULL, `worksIdList` TEXT, PRIMARY KEY(`pageType`, `param`))",
                "CREATE TABLE IF NOT EXISTS `Question` (`id` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `content` TEXT, `likeCnt` INTEGER NOT NULL, `createAt` TEXT, `userId` INTEGER NOT NULL, `avatar` TEXT, `verified` INTEGER NOT NULL, `nickname` TEXT, `country` TEXT, `city` TEXT, `liked` INTEGER NOT NULL, `replyCnt` INTEGER NOT NULL, `isLiked` INTEGER NOT NULL, `isVerified` INTEGER NOT NULL, `isChange` INTEGER NOT NULL, `answerId` INTEGER NOT NULL, `nextPage` INTEGER NOT NULL, `answerCount` INTEGER NOT NULL, `answerIdList` TEXT, `errcode` INTEGER NOT NULL, `errmsg` TEXT, PRIMARY KEY(`id`))",
                "CREATE TABLE IF NOT EXISTS `Answer` (`id` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `content` TEXT, `createAt` TEXT, `userId` INTEGER NOT NULL, `avatar` TEXT, `verified` INTEGER NOT NULL, `nickname` TEXT, `likeCnt` INTEGER NOT NULL, `country` TEXT, `city` TEXT, `liked` INTEGER NOT NULL, `isLiked` INTEGER NOT NULL, `isVerified` INTEGER NOT NULL, `errcode` INTEGER NOT NULL, `errmsg` TEXT, PRIMARY KEY(`id`))",
                "CREATE TABLE IF NOT EXISTS `SocialSearchKey` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `searchKey` TEXT)");
        // CircleResult keys only on param. circleType, longitude, latitude and radius are
        // nullable, so a row need not carry a location. Circle's distance is nullable REAL, while
        // its longitude and latitude are REAL NOT NULL. Article embeds the same nullable
        // approval_* and appeal_* columns as Works.
        RoomSqlExecutor.executeAll(_db,
                "CREATE TABLE IF NOT EXISTS `SocialHotKey` (`id` INTEGER NOT NULL, `tagname` TEXT, PRIMARY KEY(`id`))",
                "CREATE TABLE IF NOT EXISTS `CircleResult` (`circleType` TEXT, `longitude` REAL, `latitude` REAL, `radius` REAL, `nextPage` INTEGER NOT NULL, `count` INTEGER NOT NULL, `param` TEXT NOT NULL, `idList` TEXT, PRIMARY KEY(`param`))",
                "CREATE TABLE IF NOT EXISTS `Circle` (`id` INTEGER NOT NULL, `name` TEXT, `avatar` TEXT, `des` TEXT, `pcount` INTEGER NOT NULL, `ucount` INTEGER NOT NULL, `activity` INTEGER NOT NULL, `tagnames` TEXT, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `joinStatus` INTEGER NOT NULL, `publisher` INTEGER NOT NULL, `userAvatar` TEXT, `nickname` TEXT, `verified` INTEGER NOT NULL, `dynamicMsgCnt` INTEGER NOT NULL, `distance` REAL, `type` TEXT, `isVerified` INTEGER NOT NULL, `idList` TEXT, `errcode` INTEGER NOT NULL, `errmsg` TEXT, PRIMARY KEY(`id`))",
                "CREATE TABLE IF NOT EXISTS `Article` (`id` INTEGER NOT NULL, `title` TEXT, `cover` TEXT, `content` TEXT, `publisher` INTEGER NOT NULL, `createAt` TEXT, `updateAt` TEXT, `circleId` INTEGER NOT NULL, `isRecommend` INTEGER NOT NULL, `userAvatar` TEXT, `verified` INTEGER NOT NULL, `userNickname` TEXT, `favCnt` INTEGER NOT NULL, `canFav` INTEGER NOT NULL, `status` INTEGER NOT NULL, `commentCnt` INTEGER NOT NULL, `canCollect` INTEGER NOT NULL, `nextPage` INTEGER NOT NULL, `commentIdList` TEXT, `errcode` INTEGER NOT NULL, `errmsg` TEXT, `approval_id` INTEGER, `approval_degree` TEXT, `approval_createAt` TEXT, `approval_refuse_reason` TEXT, `approval_classify` TEXT, `approval_circle_name` TEXT, `approval_modify` TEXT, `approval_comment` TEXT, `approval_has_punish` TEXT, `appeal_id` INTEGER, `appeal_approval_id` TEXT, `appeal_appeal_reason` TEXT, `appeal_punish_id` TEXT, `appeal_classify` INTEGER, `appeal_status` INTEGER, `appeal_sourceUrls` TEXT, `appeal_createAt` TEXT, `appeal_refuse_reason` TEXT, `appeal_comment` TEXT, PRIMARY KEY(`id`))");
        // Behaviour keys on the text column idType, while id and type are both NOT NULL ordinary
        // columns. BehaviourResult keys on the integer circleId and keeps idList and typeList as
        // two TEXT columns. ArticleResult keys on (pageType, param), and Topic keys on id.
        RoomSqlExecutor.executeAll(_db,
                "CREATE TABLE IF NOT EXISTS `ArticleResult` (`pageType` TEXT NOT NULL, `param` TEXT NOT NULL, `nextPage` INTEGER NOT NULL, `count` INTEGER NOT NULL, `articleIdList` TEXT, PRIMARY KEY(`pageType`, `param`))",
                "CREATE TABLE IF NOT EXISTS `Behaviour` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `idType` TEXT NOT NULL, `circleId` INTEGER NOT NULL, `isRecommend` INTEGER NOT NULL, `isChange` INTEGER NOT NULL, PRIMARY KEY(`idType`))",
                "CREATE TABLE IF NOT EXISTS `BehaviourResult` (`circleId` INTEGER NOT NULL, `nextPage` INTEGER NOT NULL, `count` INTEGER NOT NULL, `idList` TEXT, `typeList` TEXT, PRIMARY KEY(`circleId`))",
                "CREATE TABLE IF NOT EXISTS `Topic` (`id` INTEGER NOT NULL, `title` TEXT, `des` TEXT, `publisher` INTEGER NOT NULL, `createAt` TEXT, `updateAt` TEXT, `circleId` INTEGER NOT NULL, `isRecommend` INTEGER NOT NULL, `userAvatar` TEXT, `verified` INTEGER NOT NULL, `userNickname` TEXT, `status` INTEGER NOT NULL, `replyCnt` INTEGER NOT NULL, `nextPage` INTEGER NOT NULL, `replyIds` TEXT, `errcode` INTEGER NOT NULL, `errmsg` TEXT, PRIMARY KEY(`id`))");
        // TopicReply keys on id. Collect keys on idType, as Behaviour does, and CollectResult keys
        // on param. PublishLog has an AUTOINCREMENT id, so each inserted row gets a fresh id from
        // SQLite. Every other PublishLog column is nullable TEXT, userId and postId included.
        RoomSqlExecutor.executeAll(_db,
                "CREATE TABLE IF NOT EXISTS `TopicReply` (`id` INTEGER NOT NULL, `topicId` INTEGER NOT NULL, `des` TEXT, `publisher` INTEGER NOT NULL, `createAt` TEXT, `updateAt` TEXT, `upCnt` INTEGER NOT NULL, `downCnt` INTEGER NOT NULL, `nickname` TEXT, `avatar` TEXT, `verified` INTEGER NOT NULL, `canDel` INTEGER NOT NULL, `isUp` INTEGER NOT NULL, `isDown` INTEGER NOT NULL, `errcode` INTEGER NOT NULL, `errmsg` TEXT, PRIMARY KEY(`id`))",
                "CREATE TABLE IF NOT EXISTS `Collect` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `idType` TEXT NOT NULL, `isChange` INTEGER NOT NULL, PRIMARY KEY(`idType`))",
                "CREATE TABLE IF NOT EXISTS `CollectResult` (`param` TEXT NOT NULL, `nextPage` INTEGER NOT NULL, `count` INTEGER NOT NULL, `idList` TEXT, `typeList` TEXT, PRIMARY KEY(`param`))",
                "CREATE TABLE IF NOT EXISTS `PublishLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `postId` TEXT, `phoneid` TEXT, `reason` TEXT, `reasonCode` TEXT, `sourceUrl1` TEXT, `sourceUrl2` TEXT, `failAt` TEXT, `version` TEXT)");
        // AppStartUpInfo is the fourth and last AUTOINCREMENT table, and Feedback keys on id. The
        // final two statements create room_master_table and write this schema's identity hash into
        // it. INSERT OR REPLACE on a fixed id overwrites instead of adding, so rerunning
        // createAllTables never leaves two hash rows. The hash text must stay identical to the
        // first string passed to RoomOpenHelper.
        RoomSqlExecutor.executeAll(_db,
                "CREATE TABLE IF NOT EXISTS `AppStartUpInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `lang` TEXT, `phoneid` TEXT, `os` TEXT, `osVersion` TEXT, `appId` TEXT, `appVersion` TEXT, `startupAt` TEXT)",
                "CREATE TABLE IF NOT EXISTS `Feedback` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `name` TEXT, `contact` TEXT, `title` TEXT, `content` TEXT, `type` TEXT, `platform` TEXT, `mobileModel` TEXT, `mobileOSVersion` TEXT, `appVersion` TEXT, `deviceModel` TEXT, `images` TEXT, `user_lang` TEXT, `firmwareVersion` TEXT, `frequency` INTEGER NOT NULL, `advice_target` TEXT, `dealStatus` INTEGER NOT NULL, `createAt` TEXT, `closedAt` TEXT, `canActive` INTEGER NOT NULL, `errcode` INTEGER NOT NULL, `errmsg` TEXT, PRIMARY KEY(`id`))",
                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a71b9f01676be27821795ece6e12683f')");
      }

      // Used when Room rebuilds the schema destructively instead of migrating it; createAllTables
      // then recreates everything empty. IF EXISTS lets this run on a file that lacks some of the
      // tables. room_master_table is not dropped here, so its hash row stays until createAllTables
      // overwrites it.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops tables in the same groups and the same order as createAllTables creates them. No
        // table declares a foreign key, so the order carries no dependency between them.
        RoomSqlExecutor.executeAll(_db,
                "DROP TABLE IF EXISTS `Active`",
                "DROP TABLE IF EXISTS `ActiveResult`",
                "DROP TABLE IF EXISTS `Appeal`",
                "DROP TABLE IF EXISTS `Approval`");
        RoomSqlExecutor.executeAll(_db,
                "DROP TABLE IF EXISTS `Banner`",
                "DROP TABLE IF EXISTS `BannerResult`",
                "DROP TABLE IF EXISTS `Comment`",
                "DROP TABLE IF EXISTS `Course`");
        RoomSqlExecutor.executeAll(_db,
                "DROP TABLE IF EXISTS `CourseResult`",
                "DROP TABLE IF EXISTS `CourseType`",
                "DROP TABLE IF EXISTS `Letter`",
                "DROP TABLE IF EXISTS `LetterResult`");
        RoomSqlExecutor.executeAll(_db,
                "DROP TABLE IF EXISTS `MessageComment`",
                "DROP TABLE IF EXISTS `MessageFollow`",
                "DROP TABLE IF EXISTS `MessageLetter`",
                "DROP TABLE IF EXISTS `MessageLike`");
        RoomSqlExecutor.executeAll(_db,
                "DROP TABLE IF EXISTS `MessageResult`",
                "DROP TABLE IF EXISTS `MessagePersonal`",
                "DROP TABLE IF EXISTS `MessageSystem`",
                "DROP TABLE IF EXISTS `PublishWorks`");
        // Dropping SearchKey also removes its AUTOINCREMENT counter from sqlite_sequence. After a
        // rebuild its ids therefore start again from 1.
        RoomSqlExecutor.executeAll(_db,
                "DROP TABLE IF EXISTS `Reply`",
                "DROP TABLE IF EXISTS `SearchKey`",
                "DROP TABLE IF EXISTS `Theme`",
                "DROP TABLE IF EXISTS `ThemeResult`");
        RoomSqlExecutor.executeAll(_db,
                "DROP TABLE IF EXISTS `UserInfo`",
                "DROP TABLE IF EXISTS `UserInfoLogin`",
                "DROP TABLE IF EXISTS `UserInfoResult`",
                "DROP TABLE IF EXISTS `Works`");
        // SocialSearchKey's AUTOINCREMENT counter goes away with the table, just as SearchKey's
        // does.
        RoomSqlExecutor.executeAll(_db,
                "DROP TABLE IF EXISTS `WorksResult`",
                "DROP TABLE IF EXISTS `Question`",
                "DROP TABLE IF EXISTS `Answer`",
                "DROP TABLE IF EXISTS `SocialSearchKey`");
        RoomSqlExecutor.executeAll(_db,
                "DROP TABLE IF EXISTS `SocialHotKey`",
                "DROP TABLE IF EXISTS `CircleResult`",
                "DROP TABLE IF EXISTS `Circle`",
                "DROP TABLE IF EXISTS `Article`");
        RoomSqlExecutor.executeAll(_db,
                "DROP TABLE IF EXISTS `ArticleResult`",
                "DROP TABLE IF EXISTS `Behaviour`",
                "DROP TABLE IF EXISTS `BehaviourResult`",
                "DROP TABLE IF EXISTS `Topic`");
        // PublishLog's AUTOINCREMENT counter is discarded with the table, so its ids restart after
        // a rebuild.
        RoomSqlExecutor.executeAll(_db,
                "DROP TABLE IF EXISTS `TopicReply`",
                "DROP TABLE IF EXISTS `Collect`",
                "DROP TABLE IF EXISTS `CollectResult`",
                "DROP TABLE IF EXISTS `PublishLog`");
        // AppStartUpInfo and Feedback are dropped with direct execSQL calls rather than through
        // RoomSqlExecutor. AppStartUpInfo's AUTOINCREMENT counter goes with it.
        _db.execSQL("DROP TABLE IF EXISTS `AppStartUpInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `Feedback`");
        // Callbacks are told only after every table is gone, so an onDestructiveMigration handler
        // sees the emptied file. mCallbacks holds the callbacks added on the Room builder and is
        // null when none were added.
        if (mCallbacks != null) {
          // The size is read once before the loop starts, and the list is indexed rather than
          // iterated, so no Iterator is allocated.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Invoked by RoomOpenHelper when the file had no schema yet. It only notifies the builder's
      // callbacks, because the tables themselves come from createAllTables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open of the file, including the first one. The connection is stored and
      // invalidation tracking is started before any callback runs. As a result, a callback that
      // writes during onOpen already has its table changes tracked.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // This assignment has to come first: RoomDatabase methods such as isOpen read mDatabase,
        // and the tracker initialised on the next line works on this same connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before Room runs any migration, DBUtil drops Room's FTS content-sync triggers, so a
      // migration's statements cannot fire them. This schema creates no virtual tables, so on this
      // file the call finds nothing to remove.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because there is nothing to restore after a migration. No triggers, views or
      // FTS tables belong to this schema, as the empty shadow-table and view maps in
      // createInvalidationTracker also show.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // RoomOpenHelper calls this after migrations, and after createAllTables runs over a file
      // that already had tables, to confirm the file matches what the DAOs expect. For each of the
      // 46 tables it builds an expected TableInfo, reads the real layout with TableInfo.read and
      // compares the two. The first mismatch returns false with an Expected/Found message, which
      // RoomOpenHelper turns into an IllegalStateException, and later tables are not checked.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column takes a name, SQL type, notNull flag, primary-key position, default value
        // and origin. For Active, id is the only key column, at position 1. The INTEGER NOT NULL
        // columns hot, type, userCnt and errcode get notNull true, and every TEXT column gets
        // false, exactly as the CREATE statement declares. The map is keyed by column name, so put
        // order does not matter; the capacity 12 is the column count.
        final HashMap<String, TableInfo.Column> _columnsActive = new HashMap<String, TableInfo.Column>(12);
        _columnsActive.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActive.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActive.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActive.put("appimage", new TableInfo.Column("appimage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActive.put("startAt", new TableInfo.Column("startAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActive.put("endAt", new TableInfo.Column("endAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActive.put("hot", new TableInfo.Column("hot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActive.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActive.put("userCnt", new TableInfo.Column("userCnt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActive.put("userIdList", new TableInfo.Column("userIdList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActive.put("errcode", new TableInfo.Column("errcode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActive.put("errmsg", new TableInfo.Column("errmsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because no table in this schema declares foreign keys or indices,
        // and TableInfo.read then finds none in the file either. An index added to the DDL without
        // being listed here would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysActive = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActive = new HashSet<TableInfo.Index>(0);
        // TableInfo.equals compares the table name, its columns, foreign keys and indices. A
        // difference in any column's type affinity, nullability or key position therefore counts
        // as a mismatch.
        final TableInfo _infoActive = new TableInfo("Active", _columnsActive, _foreignKeysActive, _indicesActive);
        final TableInfo _existingActive = TableInfo.read(_db, "Active");
        if (!_infoActive.equals(_existingActive)) {
          // The message names the table and its model class and prints both layouts, so the log
          // shows which column differs. Returning here stops validation at the first bad table.
          return new RoomOpenHelper.ValidationResult(false, "Active(com.dorratec.community.data.database.model.Active).\n"
                  + " Expected:\n" + _infoActive + "\n"
                  + " Found:\n" + _existingActive);
        }
        // ActiveResult has a composite key: pageType is at position 1 and lang at position 2,
        // matching PRIMARY KEY(pageType, lang). Swapping the two positions would fail validation,
        // because the key order in the file is part of what TableInfo.read reports.
        final HashMap<String, TableInfo.Column> _columnsActiveResult = new HashMap<String, TableInfo.Column>(5);
        _columnsActiveResult.put("pageType", new TableInfo.Column("pageType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveResult.put("lang", new TableInfo.Column("lang", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveResult.put("nextPage", new TableInfo.Column("nextPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveResult.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActiveResult.put("activeIdList", new TableInfo.Column("activeIdList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActiveResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActiveResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActiveResult = new TableInfo("ActiveResult", _columnsActiveResult, _foreignKeysActiveResult, _indicesActiveResult);
        final TableInfo _existingActiveResult = TableInfo.read(_db, "ActiveResult");
        if (!_infoActiveResult.equals(_existingActiveResult)) {
          return new RoomOpenHelper.ValidationResult(false, "ActiveResult(com.dorratec.community.data.database.model.ActiveResult).\n"
                  + " Expected:\n" + _infoActiveResult + "\n"
                  + " Found:\n" + _existingActiveResult);
        }
        // Appeal has 10 columns, with id as key 1. classify and status are INTEGER with notNull
        // true here, while the same-named appeal_classify and appeal_status inside Works and
        // Article are nullable. Each table is checked against its own declaration.
        final HashMap<String, TableInfo.Column> _columnsAppeal = new HashMap<String, TableInfo.Column>(10);
        _columnsAppeal.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppeal.put("approval_id", new TableInfo.Column("approval_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppeal.put("appeal_reason", new TableInfo.Column("appeal_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppeal.put("punish_id", new TableInfo.Column("punish_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppeal.put("classify", new TableInfo.Column("classify", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppeal.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppeal.put("sourceUrls", new TableInfo.Column("sourceUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppeal.put("createAt", new TableInfo.Column("createAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppeal.put("refuse_reason", new TableInfo.Column("refuse_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppeal.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppeal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppeal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppeal = new TableInfo("Appeal", _columnsAppeal, _foreignKeysAppeal, _indicesAppeal);
        final TableInfo _existingAppeal = TableInfo.read(_db, "Appeal");
        if (!_infoAppeal.equals(_existingAppeal)) {
          return new RoomOpenHelper.ValidationResult(false, "Appeal(com.dorratec.community.data.database.model.Appeal).\n"
                  + " Expected:\n" + _infoAppeal + "\n"
                  + " Found:\n" + _existingAppeal);
        }
        // Approval has 9 columns, with id as key 1, and every other column is nullable TEXT. That
        // includes classify, which is TEXT here but INTEGER in Appeal.
        final HashMap<String, TableInfo.Column> _columnsApproval = new HashMap<String, TableInfo.Column>(9);
        _columnsApproval.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApproval.put("degree", new TableInfo.Column("degree", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApproval.put("createAt", new TableInfo.Column("createAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApproval.put("refuse_reason", new TableInfo.Column("refuse_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApproval.put("classify", new TableInfo.Column("classify", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApproval.put("circle_name", new TableInfo.Column("circle_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApproval.put("modify", new TableInfo.Column("modify", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApproval.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApproval.put("has_punish", new TableInfo.Column("has_punish", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApproval = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApproval = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApproval = new TableInfo("Approval", _columnsApproval, _foreignKeysApproval, _indicesApproval);
        final TableInfo _existingApproval = TableInfo.read(_db, "Approval");
        if (!_infoApproval.equals(_existingApproval)) {
          return new RoomOpenHelper.ValidationResult(false, "Approval(com.dorratec.community.data.database.model.Approval).\n"
                  + " Expected:\n" + _infoApproval + "\n"
                  + " Found:\n" + _existingApproval);
        }
        // Banner has 9 columns, with id as key 1. refId is TEXT, not INTEGER, so a file whose
        // refId column had integer affinity would not validate.
        final HashMap<String, TableInfo.Column> _columnsBanner = new HashMap<String, TableInfo.Column>(9);
        _columnsBanner.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("refType", new TableInfo.Column("refType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("refId", new TableInfo.Column("refId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBanner = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBanner = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBanner = new TableInfo("Banner", _columnsBanner, _foreignKeysBanner, _indicesBanner);
        final TableInfo _existingBanner = TableInfo.read(_db, "Banner");
        if (!_infoBanner.equals(_existingBanner)) {
          return new RoomOpenHelper.ValidationResult(false, "Banner(com.dorratec.community.data.database.model.Banner).\n"
                  + " Expected:\n" + _infoBanner + "\n"
                  + " Found:\n" + _existingBanner);
        }
        // BannerResult is the smallest result table: only pageType, which is key 1 and notNull,
        // and the nullable bannerIdList. It has no nextPage or count columns.
        final HashMap<String, TableInfo.Column> _columnsBannerResult = new HashMap<String, TableInfo.Column>(2);
        _columnsBannerResult.put("pageType", new TableInfo.Column("pageType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerResult.put("bannerIdList", new TableInfo.Column("bannerIdList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBannerResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBannerResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBannerResult = new TableInfo("BannerResult", _columnsBannerResult, _foreignKeysBannerResult, _indicesBannerResult);
        final TableInfo _existingBannerResult = TableInfo.read(_db, "BannerResult");
        if (!_infoBannerResult.equals(_existingBannerResult)) {
          return new RoomOpenHelper.ValidationResult(false, "BannerResult(com.dorratec.community.data.database.model.BannerResult).\n"
                  + " Expected:\n" + _infoBannerResult + "\n"
                  + " Found:\n" + _existingBannerResult);
        }
        // Comment has 16 columns and is keyed by idType at position 1. id is notNull true but has
        // primary-key position 0, so validation fails if the file keys this table by id instead.
        final HashMap<String, TableInfo.Column> _columnsComment = new HashMap<String, TableInfo.Column>(16);
        _columnsComment.put("idType", new TableInfo.Column("idType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("createAt", new TableInfo.Column("createAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("isVerified", new TableInfo.Column("isVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("nextPage", new TableInfo.Column("nextPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("replyCount", new TableInfo.Column("replyCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("replyIdList", new TableInfo.Column("replyIdList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("errcode", new TableInfo.Column("errcode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComment.put("errmsg", new TableInfo.Column("errmsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysComment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesComment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoComment = new TableInfo("Comment", _columnsComment, _foreignKeysComment, _indicesComment);
        final TableInfo _existingComment = TableInfo.read(_db, "Comment");
        if (!_infoComment.equals(_existingComment)) {
          return new RoomOpenHelper.ValidationResult(false, "Comment(com.dorratec.community.data.database.model.Comment).\n"
                  + " Expected:\n" + _infoComment + "\n"
                  + " Found:\n" + _existingComment);
        }
        // Course has 32 columns, with id as key 1. It has both liked/faved and isLiked/isFaved,
        // all INTEGER notNull. The column name questonIdList must match the DDL character for
        // character, because the map key, the Column name and the CREATE text all carry it.
        final HashMap<String, TableInfo.Column> _columnsCourse = new HashMap<String, TableInfo.Column>(32);
        _columnsCourse.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("sourceUrls", new TableInfo.Column("sourceUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("des", new TableInfo.Column("des", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("bandage", new TableInfo.Column("bandage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("commentCnt", new TableInfo.Column("commentCnt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("likeCnt", new TableInfo.Column("likeCnt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("favCnt", new TableInfo.Column("favCnt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("shareCnt", new TableInfo.Column("shareCnt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("publishAt", new TableInfo.Column("publishAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("thumbwh", new TableInfo.Column("thumbwh", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("pv", new TableInfo.Column("pv", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("verified", new TableInfo.Column("verified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("liked", new TableInfo.Column("liked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("faved", new TableInfo.Column("faved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("worksUrl", new TableInfo.Column("worksUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("isLiked", new TableInfo.Column("isLiked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("isFaved", new TableInfo.Column("isFaved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("isVerified", new TableInfo.Column("isVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("nextPage", new TableInfo.Column("nextPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("questionCount", new TableInfo.Column("questionCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("questonIdList", new TableInfo.Column("questonIdList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("errcode", new TableInfo.Column("errcode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("errmsg", new TableInfo.Column("errmsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourse = new TableInfo("Course", _columnsCourse, _foreignKeysCourse, _indicesCourse);
        final TableInfo _existingCourse = TableInfo.read(_db, "Course");
        if (!_infoCourse.equals(_existingCourse)) {
          return new RoomOpenHelper.ValidationResult(false, "Course(com.dorratec.community.data.database.model.Course).\n"
                  + " Expected:\n" + _infoCourse + "\n"
                  + " Found:\n" + _existingCourse);
        }
        // CourseResult has ActiveResult's shape with param in place of lang. Its keys are pageType
        // at position 1 and param at position 2, followed by nextPage, count and idList.
        final HashMap<String, TableInfo.Column> _columnsCourseResult = new HashMap<String, TableInfo.Column>(5);
        _columnsCourseResult.put("pageType", new TableInfo.Column("pageType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseResult.put("param", new TableInfo.Column("param", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseResult.put("nextPage", new TableInfo.Column("nextPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseResult.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseResult.put("idList", new TableInfo.Column("idList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourseResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourseResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourseResult = new TableInfo("CourseResult", _columnsCourseResult, _foreignKeysCourseResult, _indicesCourseResult);
        final TableInfo _existingCourseResult = TableInfo.read(_db, "CourseResult");
        if (!_infoCourseResult.equals(_existingCourseResult)) {
          return new RoomOpenHelper.ValidationResult(false, "CourseResult(com.dorratec.community.data.database.model.CourseResult).\n"
                  + " Expected:\n" + _infoCourseResult + "\n"
                  + " Found:\n" + _existingCourseResult);
        }
        // CourseType has 4 columns. Only id is notNull; name, lang and str are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsCourseType = new HashMap<String, TableInfo.Column>(4);
        _columnsCourseType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseType.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseType.put("lang", new TableInfo.Column("lang", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseType.put("str", new TableInfo.Column("str", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourseType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourseType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourseType = new TableInfo("CourseType", _columnsCourseType, _foreignKeysCourseType, _indicesCourseType);
        final TableInfo _existingCourseType = TableInfo.read(_db, "CourseType");
        if (!_infoCourseType.equals(_existingCourseType)) {
          return new RoomOpenHelper.ValidationResult(false, "CourseType(com.dorratec.community.data.database.model.CourseType).\n"
                  + " Expected:\n" + _infoCourseType + "\n"
                  + " Found:\n" + _existingCourseType);
        }
        // Letter has 12 columns, with id as key 1. isMe, isError, isSending and errcode are
        // INTEGER notNull, so every row has a value for each of them, while errmsg may be null.
        final HashMap<String, TableInfo.Column> _columnsLetter = new HashMap<String, TableInfo.Column>(12);
        _columnsLetter.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetter.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetter.put("createAt", new TableInfo.Column("createAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetter.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetter.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetter.put("isVerified", new TableInfo.Column("isVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetter.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetter.put("isMe", new TableInfo.Column("isMe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetter.put("isError", new TableInfo.Column("isError", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetter.put("isSending", new TableInfo.Column("isSending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetter.put("errcode", new TableInfo.Column("errcode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetter.put("errmsg", new TableInfo.Column("errmsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLetter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLetter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLetter = new TableInfo("Letter", _columnsLetter, _foreignKeysLetter, _indicesLetter);
        final TableInfo _existingLetter = TableInfo.read(_db, "Letter");
        if (!_infoLetter.equals(_existingLetter)) {
          return new RoomOpenHelper.ValidationResult(false, "Letter(com.dorratec.community.data.database.model.Letter).\n"
                  + " Expected:\n" + _infoLetter + "\n"
                  + " Found:\n" + _existingLetter);
        }
        // LetterResult's two-part key is made of integers: toUserId at position 1 and mineUserId
        // at position 2. Example: user 7 writing to user 3 is row (3, 7), and user 3 writing to
        // user 7 is row (7, 3), so the two directions are separate rows.
        final HashMap<String, TableInfo.Column> _columnsLetterResult = new HashMap<String, TableInfo.Column>(5);
        _columnsLetterResult.put("toUserId", new TableInfo.Column("toUserId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetterResult.put("mineUserId", new TableInfo.Column("mineUserId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetterResult.put("nextPage", new TableInfo.Column("nextPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetterResult.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetterResult.put("letterIdList", new TableInfo.Column("letterIdList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLetterResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLetterResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLetterResult = new TableInfo("LetterResult", _columnsLetterResult, _foreignKeysLetterResult, _indicesLetterResult);
        final TableInfo _existingLetterResult = TableInfo.read(_db, "LetterResult");
        if (!_infoLetterResult.equals(_existingLetterResult)) {
          return new RoomOpenHelper.ValidationResult(false, "LetterResult(com.dorratec.community.data.database.model.LetterResult).\n"
                  + " Expected:\n" + _infoLetterResult + "\n"
                  + " Found:\n" + _existingLetterResult);
        }
        // MessageComment has 21 columns, with id as key 1. The reference columns userId, postId,
        // targetId, objectId, circleReplyId, commentId and replyId are all INTEGER notNull, so
        // none of them may hold null in the file.
        final HashMap<String, TableInfo.Column> _columnsMessageComment = new HashMap<String, TableInfo.Column>(21);
        _columnsMessageComment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageComment.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageComment.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageComment.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageComment.put("verified", new TableInfo.Column("verified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageComment.put("verb", new TableInfo.Column("verb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageComment.put("postId", new TableInfo.Column("postId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageComment.put("targetId", new TableInfo.Column("targetId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageComment.put("targetType", new TableInfo.Column("targetType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageComment.put("targetText", new TableInfo.Column("targetText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageComment.put("objectText", new TableInfo.Column("objectText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageComment.put("objectId", new TableInfo.Column("objectId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageComment.put("circleReplyId", new TableInfo.Column("circleReplyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageComment.put("circleReplyContent", new TableInfo.Column("circleReplyContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageComment.put("sourceUrls", new TableInfo.Column("sourceUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageComment.put("commentId", new TableInfo.Column("commentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageComment.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageComment.put("reply_content", new TableInfo.Column("reply_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageComment.put("replyId", new TableInfo.Column("replyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageComment.put("createAt", new TableInfo.Column("createAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageComment.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageComment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageComment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageComment = new TableInfo("MessageComment", _columnsMessageComment, _foreignKeysMessageComment, _indicesMessageComment);
        final TableInfo _existingMessageComment = TableInfo.read(_db, "MessageComment");
        if (!_infoMessageComment.equals(_existingMessageComment)) {
          return new RoomOpenHelper.ValidationResult(false, "MessageComment(com.dorratec.community.data.database.model.MessageComment).\n"
                  + " Expected:\n" + _infoMessageComment + "\n"
                  + " Found:\n" + _existingMessageComment);
        }
        // MessageFollow has 8 columns, with id as key 1. Only nickname, avatar and createAt are
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsMessageFollow = new HashMap<String, TableInfo.Column>(8);
        _columnsMessageFollow.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageFollow.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageFollow.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageFollow.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageFollow.put("verified", new TableInfo.Column("verified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageFollow.put("createAt", new TableInfo.Column("createAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageFollow.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageFollow.put("followed", new TableInfo.Column("followed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageFollow = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageFollow = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageFollow = new TableInfo("MessageFollow", _columnsMessageFollow, _foreignKeysMessageFollow, _indicesMessageFollow);
        final TableInfo _existingMessageFollow = TableInfo.read(_db, "MessageFollow");
        if (!_infoMessageFollow.equals(_existingMessageFollow)) {
          return new RoomOpenHelper.ValidationResult(false, "MessageFollow(com.dorratec.community.data.database.model.MessageFollow).\n"
                  + " Expected:\n" + _infoMessageFollow + "\n"
                  + " Found:\n" + _existingMessageFollow);
        }
        // MessageLetter has 9 columns. unread_count uses an underscore while its neighbours use
        // camelCase, and the map key, Column name and DDL must all use that same form.
        final HashMap<String, TableInfo.Column> _columnsMessageLetter = new HashMap<String, TableInfo.Column>(9);
        _columnsMessageLetter.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageLetter.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageLetter.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageLetter.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageLetter.put("verified", new TableInfo.Column("verified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageLetter.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageLetter.put("createAt", new TableInfo.Column("createAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageLetter.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageLetter.put("unread_count", new TableInfo.Column("unread_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageLetter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageLetter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageLetter = new TableInfo("MessageLetter", _columnsMessageLetter, _foreignKeysMessageLetter, _indicesMessageLetter);
        final TableInfo _existingMessageLetter = TableInfo.read(_db, "MessageLetter");
        if (!_infoMessageLetter.equals(_existingMessageLetter)) {
          return new RoomOpenHelper.ValidationResult(false, "MessageLetter(com.dorratec.community.data.database.model.MessageLetter).\n"
                  + " Expected:\n" + _infoMessageLetter + "\n"
                  + " Found:\n" + _existingMessageLetter);
        }
        // MessageLike has 12 columns, with id as key 1. circleArticleId and postId are both
        // INTEGER notNull, while workType is nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsMessageLike = new HashMap<String, TableInfo.Column>(12);
        _columnsMessageLike.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageLike.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageLike.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageLike.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageLike.put("verified", new TableInfo.Column("verified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageLike.put("workType", new TableInfo.Column("workType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageLike.put("circleArticleId", new TableInfo.Column("circleArticleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageLike.put("postId", new TableInfo.Column("postId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageLike.put("sourceUrls", new TableInfo.Column("sourceUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageLike.put("createAt", new TableInfo.Column("createAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageLike.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageLike.put("targetText", new TableInfo.Column("targetText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageLike = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageLike = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageLike = new TableInfo("MessageLike", _columnsMessageLike, _foreignKeysMessageLike, _indicesMessageLike);
        final TableInfo _existingMessageLike = TableInfo.read(_db, "MessageLike");
        if (!_infoMessageLike.equals(_existingMessageLike)) {
          return new RoomOpenHelper.ValidationResult(false, "MessageLike(com.dorratec.community.data.database.model.MessageLike).\n"
                  + " Expected:\n" + _infoMessageLike + "\n"
                  + " Found:\n" + _existingMessageLike);
        }
        // MessageResult has 5 columns and one row per pageType, which is key 1. unReadCount sits
        // beside count, and both are notNull.
        final HashMap<String, TableInfo.Column> _columnsMessageResult = new HashMap<String, TableInfo.Column>(5);
        _columnsMessageResult.put("pageType", new TableInfo.Column("pageType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageResult.put("nextPage", new TableInfo.Column("nextPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageResult.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageResult.put("unReadCount", new TableInfo.Column("unReadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageResult.put("messageIdList", new TableInfo.Column("messageIdList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageResult = new TableInfo("MessageResult", _columnsMessageResult, _foreignKeysMessageResult, _indicesMessageResult);
        final TableInfo _existingMessageResult = TableInfo.read(_db, "MessageResult");
        if (!_infoMessageResult.equals(_existingMessageResult)) {
          return new RoomOpenHelper.ValidationResult(false, "MessageResult(com.dorratec.community.data.database.model.MessageResult).\n"
                  + " Expected:\n" + _infoMessageResult + "\n"
                  + " Found:\n" + _existingMessageResult);
        }
        // MessagePersonal has 19 columns. Apart from id, refId and isRead, every column is
        // nullable TEXT. That includes appeal_id and appeal_status, which are TEXT here although
        // Works and Article hold INTEGER columns of those names.
        final HashMap<String, TableInfo.Column> _columnsMessagePersonal = new HashMap<String, TableInfo.Column>(19);
        _columnsMessagePersonal.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagePersonal.put("verb", new TableInfo.Column("verb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagePersonal.put("refId", new TableInfo.Column("refId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagePersonal.put("refType", new TableInfo.Column("refType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagePersonal.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagePersonal.put("createAt", new TableInfo.Column("createAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagePersonal.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagePersonal.put("build_time", new TableInfo.Column("build_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagePersonal.put("degree", new TableInfo.Column("degree", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagePersonal.put("refuse_reason", new TableInfo.Column("refuse_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagePersonal.put("appeal_id", new TableInfo.Column("appeal_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagePersonal.put("appeal_status", new TableInfo.Column("appeal_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagePersonal.put("has_punish", new TableInfo.Column("has_punish", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagePersonal.put("classify", new TableInfo.Column("classify", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagePersonal.put("punish", new TableInfo.Column("punish", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagePersonal.put("forever", new TableInfo.Column("forever", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagePersonal.put("punish_endtime", new TableInfo.Column("punish_endtime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagePersonal.put("circle_name", new TableInfo.Column("circle_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessagePersonal.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessagePersonal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessagePersonal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessagePersonal = new TableInfo("MessagePersonal", _columnsMessagePersonal, _foreignKeysMessagePersonal, _indicesMessagePersonal);
        final TableInfo _existingMessagePersonal = TableInfo.read(_db, "MessagePersonal");
        if (!_infoMessagePersonal.equals(_existingMessagePersonal)) {
          return new RoomOpenHelper.ValidationResult(false, "MessagePersonal(com.dorratec.community.data.database.model.MessagePersonal).\n"
                  + " Expected:\n" + _infoMessagePersonal + "\n"
                  + " Found:\n" + _existingMessagePersonal);
        }
        // MessageSystem has 12 columns. id, isRead and objectId are its only notNull columns.
        final HashMap<String, TableInfo.Column> _columnsMessageSystem = new HashMap<String, TableInfo.Column>(12);
        _columnsMessageSystem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageSystem.put("createAt", new TableInfo.Column("createAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageSystem.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageSystem.put("verb", new TableInfo.Column("verb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageSystem.put("objectId", new TableInfo.Column("objectId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageSystem.put("objectType", new TableInfo.Column("objectType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageSystem.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageSystem.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageSystem.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageSystem.put("sourceUrls", new TableInfo.Column("sourceUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageSystem.put("endAt", new TableInfo.Column("endAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageSystem.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageSystem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageSystem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageSystem = new TableInfo("MessageSystem", _columnsMessageSystem, _foreignKeysMessageSystem, _indicesMessageSystem);
        final TableInfo _existingMessageSystem = TableInfo.read(_db, "MessageSystem");
        if (!_infoMessageSystem.equals(_existingMessageSystem)) {
          return new RoomOpenHelper.ValidationResult(false, "MessageSystem(com.dorratec.community.data.database.model.MessageSystem).\n"
                  + " Expected:\n" + _infoMessageSystem + "\n"
                  + " Found:\n" + _existingMessageSystem);
        }
        // PublishWorks has 19 columns and is keyed by the TEXT filePath at position 1. percent,
        // activeId, themeId, worksId, circleId and type are INTEGER notNull.
        final HashMap<String, TableInfo.Column> _columnsPublishWorks = new HashMap<String, TableInfo.Column>(19);
        _columnsPublishWorks.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishWorks.put("coverPath", new TableInfo.Column("coverPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishWorks.put("fileDuration", new TableInfo.Column("fileDuration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishWorks.put("worksDes", new TableInfo.Column("worksDes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishWorks.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishWorks.put("percent", new TableInfo.Column("percent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishWorks.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishWorks.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishWorks.put("devices", new TableInfo.Column("devices", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishWorks.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishWorks.put("activeId", new TableInfo.Column("activeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishWorks.put("themeId", new TableInfo.Column("themeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishWorks.put("worksId", new TableInfo.Column("worksId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishWorks.put("postUrl", new TableInfo.Column("postUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishWorks.put("smallImgUrl", new TableInfo.Column("smallImgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishWorks.put("fileUrl", new TableInfo.Column("fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishWorks.put("circleId", new TableInfo.Column("circleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishWorks.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishWorks.put("articleContent", new TableInfo.Column("articleContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPublishWorks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPublishWorks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPublishWorks = new TableInfo("PublishWorks", _columnsPublishWorks, _foreignKeysPublishWorks, _indicesPublishWorks);
        final TableInfo _existingPublishWorks = TableInfo.read(_db, "PublishWorks");
        if (!_infoPublishWorks.equals(_existingPublishWorks)) {
          return new RoomOpenHelper.ValidationResult(false, "PublishWorks(com.dorratec.community.data.database.model.PublishWorks).\n"
                  + " Expected:\n" + _infoPublishWorks + "\n"
                  + " Found:\n" + _existingPublishWorks);
        }
        // Reply has Comment's first eleven columns in the same shape, plus targetNickName, 12 in
        // all. It is keyed the same way, by idType at position 1.
        final HashMap<String, TableInfo.Column> _columnsReply = new HashMap<String, TableInfo.Column>(12);
        _columnsReply.put("idType", new TableInfo.Column("idType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReply.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReply.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReply.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReply.put("createAt", new TableInfo.Column("createAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReply.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReply.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReply.put("isVerified", new TableInfo.Column("isVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReply.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReply.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReply.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReply.put("targetNickName", new TableInfo.Column("targetNickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReply = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReply = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReply = new TableInfo("Reply", _columnsReply, _foreignKeysReply, _indicesReply);
        final TableInfo _existingReply = TableInfo.read(_db, "Reply");
        if (!_infoReply.equals(_existingReply)) {
          return new RoomOpenHelper.ValidationResult(false, "Reply(com.dorratec.community.data.database.model.Reply).\n"
                  + " Expected:\n" + _infoReply + "\n"
                  + " Found:\n" + _existingReply);
        }
        // SearchKey's id is INTEGER notNull at key position 1. The AUTOINCREMENT keyword in the
        // DDL is not part of TableInfo, so this check cannot tell whether the file's table has it.
        final HashMap<String, TableInfo.Column> _columnsSearchKey = new HashMap<String, TableInfo.Column>(2);
        _columnsSearchKey.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchKey.put("searchKey", new TableInfo.Column("searchKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchKey = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchKey = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchKey = new TableInfo("SearchKey", _columnsSearchKey, _foreignKeysSearchKey, _indicesSearchKey);
        final TableInfo _existingSearchKey = TableInfo.read(_db, "SearchKey");
        if (!_infoSearchKey.equals(_existingSearchKey)) {
          return new RoomOpenHelper.ValidationResult(false, "SearchKey(com.dorratec.community.data.database.model.SearchKey).\n"
                  + " Expected:\n" + _infoSearchKey + "\n"
                  + " Found:\n" + _existingSearchKey);
        }
        // Theme has 9 columns, with id as key 1. postsCnt, userCnt and errcode are notNull
        // INTEGER, and worksIdList is nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsTheme = new HashMap<String, TableInfo.Column>(9);
        _columnsTheme.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("bgimage", new TableInfo.Column("bgimage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("postsCnt", new TableInfo.Column("postsCnt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("userCnt", new TableInfo.Column("userCnt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("worksIdList", new TableInfo.Column("worksIdList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("errcode", new TableInfo.Column("errcode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("errmsg", new TableInfo.Column("errmsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTheme = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTheme = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTheme = new TableInfo("Theme", _columnsTheme, _foreignKeysTheme, _indicesTheme);
        final TableInfo _existingTheme = TableInfo.read(_db, "Theme");
        if (!_infoTheme.equals(_existingTheme)) {
          return new RoomOpenHelper.ValidationResult(false, "Theme(com.dorratec.community.data.database.model.Theme).\n"
                  + " Expected:\n" + _infoTheme + "\n"
                  + " Found:\n" + _existingTheme);
        }
        // ThemeResult has 4 columns and is keyed by pageType alone. nextPage and count are
        // notNull, and themeIdList is nullable.
        final HashMap<String, TableInfo.Column> _columnsThemeResult = new HashMap<String, TableInfo.Column>(4);
        _columnsThemeResult.put("pageType", new TableInfo.Column("pageType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeResult.put("nextPage", new TableInfo.Column("nextPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeResult.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemeResult.put("themeIdList", new TableInfo.Column("themeIdList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThemeResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThemeResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThemeResult = new TableInfo("ThemeResult", _columnsThemeResult, _foreignKeysThemeResult, _indicesThemeResult);
        final TableInfo _existingThemeResult = TableInfo.read(_db, "ThemeResult");
        if (!_infoThemeResult.equals(_existingThemeResult)) {
          return new RoomOpenHelper.ValidationResult(false, "ThemeResult(com.dorratec.community.data.database.model.ThemeResult).\n"
                  + " Expected:\n" + _infoThemeResult + "\n"
                  + " Found:\n" + _existingThemeResult);
        }
        // UserInfo has 29 columns. id is put ninth but still carries key position 1, because the
        // position comes from the Column argument, not from put order. longitude and latitude are
        // REAL with notNull true.
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(29);
        _columnsUserInfo.put("memberId", new TableInfo.Column("memberId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("applicantId", new TableInfo.Column("applicantId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("isAgree", new TableInfo.Column("isAgree", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("activity", new TableInfo.Column("activity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("blocked", new TableInfo.Column("blocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("introduction", new TableInfo.Column("introduction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("hobby", new TableInfo.Column("hobby", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("sex", new TableInfo.Column("sex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("worksCnt", new TableInfo.Column("worksCnt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("followCnt", new TableInfo.Column("followCnt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("followersCnt", new TableInfo.Column("followersCnt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("followed", new TableInfo.Column("followed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("isVerified", new TableInfo.Column("isVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("mail", new TableInfo.Column("mail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("adnotification", new TableInfo.Column("adnotification", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("errcode", new TableInfo.Column("errcode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("errmsg", new TableInfo.Column("errmsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfo = new TableInfo("UserInfo", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        final TableInfo _existingUserInfo = TableInfo.read(_db, "UserInfo");
        if (!_infoUserInfo.equals(_existingUserInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "UserInfo(com.dorratec.community.data.database.model.UserInfo).\n"
                  + " Expected:\n" + _infoUserInfo + "\n"
                  + " Found:\n" + _existingUserInfo);
        }
        // UserInfoLogin has UserInfo's 21 columns from id onward, with the same types and
        // nullability and id again as key 1. The two tables are validated independently.
        final HashMap<String, TableInfo.Column> _columnsUserInfoLogin = new HashMap<String, TableInfo.Column>(21);
        _columnsUserInfoLogin.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoLogin.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoLogin.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoLogin.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoLogin.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoLogin.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoLogin.put("introduction", new TableInfo.Column("introduction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoLogin.put("hobby", new TableInfo.Column("hobby", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoLogin.put("sex", new TableInfo.Column("sex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoLogin.put("worksCnt", new TableInfo.Column("worksCnt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoLogin.put("followCnt", new TableInfo.Column("followCnt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoLogin.put("followersCnt", new TableInfo.Column("followersCnt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoLogin.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoLogin.put("followed", new TableInfo.Column("followed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoLogin.put("isVerified", new TableInfo.Column("isVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoLogin.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoLogin.put("mail", new TableInfo.Column("mail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoLogin.put("adnotification", new TableInfo.Column("adnotification", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoLogin.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoLogin.put("errcode", new TableInfo.Column("errcode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoLogin.put("errmsg", new TableInfo.Column("errmsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfoLogin = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfoLogin = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfoLogin = new TableInfo("UserInfoLogin", _columnsUserInfoLogin, _foreignKeysUserInfoLogin, _indicesUserInfoLogin);
        final TableInfo _existingUserInfoLogin = TableInfo.read(_db, "UserInfoLogin");
        if (!_infoUserInfoLogin.equals(_existingUserInfoLogin)) {
          return new RoomOpenHelper.ValidationResult(false, "UserInfoLogin(com.dorratec.community.data.database.model.UserInfoLogin).\n"
                  + " Expected:\n" + _infoUserInfoLogin + "\n"
                  + " Found:\n" + _existingUserInfoLogin);
        }
        // UserInfoResult is keyed by pageType at position 1 and param at position 2, with
        // userIdList as nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsUserInfoResult = new HashMap<String, TableInfo.Column>(5);
        _columnsUserInfoResult.put("pageType", new TableInfo.Column("pageType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoResult.put("param", new TableInfo.Column("param", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoResult.put("nextPage", new TableInfo.Column("nextPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoResult.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoResult.put("userIdList", new TableInfo.Column("userIdList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfoResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfoResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfoResult = new TableInfo("UserInfoResult", _columnsUserInfoResult, _foreignKeysUserInfoResult, _indicesUserInfoResult);
        final TableInfo _existingUserInfoResult = TableInfo.read(_db, "UserInfoResult");
        if (!_infoUserInfoResult.equals(_existingUserInfoResult)) {
          return new RoomOpenHelper.ValidationResult(false, "UserInfoResult(com.dorratec.community.data.database.model.UserInfoResult).\n"
                  + " Expected:\n" + _infoUserInfoResult + "\n"
                  + " Found:\n" + _existingUserInfoResult);
        }
        // Works has 54 columns, with id as key 1. The 19 approval_* and appeal_* columns are all
        // notNull false, including approval_id and appeal_id, which are INTEGER. The file may
        // therefore hold nulls in all of them.
        final HashMap<String, TableInfo.Column> _columnsWorks = new HashMap<String, TableInfo.Column>(54);
        _columnsWorks.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("worksUrl", new TableInfo.Column("worksUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("sourceUrls", new TableInfo.Column("sourceUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("des", new TableInfo.Column("des", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("publishAt", new TableInfo.Column("publishAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("publishLocation", new TableInfo.Column("publishLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("isVerified", new TableInfo.Column("isVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("isVideo", new TableInfo.Column("isVideo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("thumbWidth", new TableInfo.Column("thumbWidth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("thumbHeigth", new TableInfo.Column("thumbHeigth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("deviceTags", new TableInfo.Column("deviceTags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("isChoice", new TableInfo.Column("isChoice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("commentCnt", new TableInfo.Column("commentCnt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("likeCnt", new TableInfo.Column("likeCnt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("shareCnt", new TableInfo.Column("shareCnt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("scanCnt", new TableInfo.Column("scanCnt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("liked", new TableInfo.Column("liked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("faved", new TableInfo.Column("faved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("followed", new TableInfo.Column("followed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("change", new TableInfo.Column("change", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("nextPage", new TableInfo.Column("nextPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("commentIdList", new TableInfo.Column("commentIdList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("circleId", new TableInfo.Column("circleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("isRecommend", new TableInfo.Column("isRecommend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("approval_id", new TableInfo.Column("approval_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("approval_degree", new TableInfo.Column("approval_degree", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("approval_createAt", new TableInfo.Column("approval_createAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("approval_refuse_reason", new TableInfo.Column("approval_refuse_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("approval_classify", new TableInfo.Column("approval_classify", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("approval_circle_name", new TableInfo.Column("approval_circle_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("approval_modify", new TableInfo.Column("approval_modify", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("approval_comment", new TableInfo.Column("approval_comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("approval_has_punish", new TableInfo.Column("approval_has_punish", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("appeal_id", new TableInfo.Column("appeal_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("appeal_approval_id", new TableInfo.Column("appeal_approval_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("appeal_appeal_reason", new TableInfo.Column("appeal_appeal_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("appeal_punish_id", new TableInfo.Column("appeal_punish_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("appeal_classify", new TableInfo.Column("appeal_classify", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("appeal_status", new TableInfo.Column("appeal_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("appeal_sourceUrls", new TableInfo.Column("appeal_sourceUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("appeal_createAt", new TableInfo.Column("appeal_createAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("appeal_refuse_reason", new TableInfo.Column("appeal_refuse_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorks.put("appeal_comment", new TableInfo.Column("appeal_comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorks = new TableInfo("Works", _columnsWorks, _foreignKeysWorks, _indicesWorks);
        final TableInfo _existingWorks = TableInfo.read(_db, "Works");
        if (!_infoWorks.equals(_existingWorks)) {
          return new RoomOpenHelper.ValidationResult(false, "Works(com.dorratec.community.data.database.model.Works).\n"
                  + " Expected:\n" + _infoWorks + "\n"
                  + " Found:\n" + _existingWorks);
        }
        // WorksResult is keyed by pageType at position 1 and param at position 2. worksIdList
        // holds the list as one nullable TEXT value.
        final HashMap<String, TableInfo.Column> _columnsWorksResult = new HashMap<String, TableInfo.Column>(5);
        _columnsWorksResult.put("pageType", new TableInfo.Column("pageType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorksResult.put("param", new TableInfo.Column("param", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorksResult.put("nextPage", new TableInfo.Column("nextPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorksResult.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorksResult.put("worksIdList", new TableInfo.Column("worksIdList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorksResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorksResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorksResult = new TableInfo("WorksResult", _columnsWorksResult, _foreignKeysWorksResult, _indicesWorksResult);
        final TableInfo _existingWorksResult = TableInfo.read(_db, "WorksResult");
        if (!_infoWorksResult.equals(_existingWorksResult)) {
          return new RoomOpenHelper.ValidationResult(false, "WorksResult(com.dorratec.community.data.database.model.WorksResult).\n"
                  + " Expected:\n" + _infoWorksResult + "\n"
                  + " Found:\n" + _existingWorksResult);
        }
        // Question has 22 columns, with id as key 1. answerCount and the nullable answerIdList sit
        // next to nextPage, and answerId and parentId are INTEGER notNull.
        final HashMap<String, TableInfo.Column> _columnsQuestion = new HashMap<String, TableInfo.Column>(22);
        _columnsQuestion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("likeCnt", new TableInfo.Column("likeCnt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("createAt", new TableInfo.Column("createAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("verified", new TableInfo.Column("verified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("liked", new TableInfo.Column("liked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("replyCnt", new TableInfo.Column("replyCnt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("isLiked", new TableInfo.Column("isLiked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("isVerified", new TableInfo.Column("isVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("isChange", new TableInfo.Column("isChange", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("answerId", new TableInfo.Column("answerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("nextPage", new TableInfo.Column("nextPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("answerCount", new TableInfo.Column("answerCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("answerIdList", new TableInfo.Column("answerIdList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("errcode", new TableInfo.Column("errcode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("errmsg", new TableInfo.Column("errmsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestion = new TableInfo("Question", _columnsQuestion, _foreignKeysQuestion, _indicesQuestion);
        final TableInfo _existingQuestion = TableInfo.read(_db, "Question");
        if (!_infoQuestion.equals(_existingQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "Question(com.dorratec.community.data.database.model.Question).\n"
                  + " Expected:\n" + _infoQuestion + "\n"
                  + " Found:\n" + _existingQuestion);
        }
        // Answer has 16 columns, with id as key 1. Unlike Question, it has no nextPage or
        // answer-list columns.
        final HashMap<String, TableInfo.Column> _columnsAnswer = new HashMap<String, TableInfo.Column>(16);
        _columnsAnswer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswer.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswer.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswer.put("createAt", new TableInfo.Column("createAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswer.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswer.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswer.put("verified", new TableInfo.Column("verified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswer.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswer.put("likeCnt", new TableInfo.Column("likeCnt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswer.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswer.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswer.put("liked", new TableInfo.Column("liked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswer.put("isLiked", new TableInfo.Column("isLiked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswer.put("isVerified", new TableInfo.Column("isVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswer.put("errcode", new TableInfo.Column("errcode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnswer.put("errmsg", new TableInfo.Column("errmsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnswer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnswer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnswer = new TableInfo("Answer", _columnsAnswer, _foreignKeysAnswer, _indicesAnswer);
        final TableInfo _existingAnswer = TableInfo.read(_db, "Answer");
        if (!_infoAnswer.equals(_existingAnswer)) {
          return new RoomOpenHelper.ValidationResult(false, "Answer(com.dorratec.community.data.database.model.Answer).\n"
                  + " Expected:\n" + _infoAnswer + "\n"
                  + " Found:\n" + _existingAnswer);
        }
        // SocialSearchKey has the same two columns as SearchKey but is validated as a separate
        // table, so a change to one layout need not touch the other.
        final HashMap<String, TableInfo.Column> _columnsSocialSearchKey = new HashMap<String, TableInfo.Column>(2);
        _columnsSocialSearchKey.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocialSearchKey.put("searchKey", new TableInfo.Column("searchKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSocialSearchKey = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSocialSearchKey = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSocialSearchKey = new TableInfo("SocialSearchKey", _columnsSocialSearchKey, _foreignKeysSocialSearchKey, _indicesSocialSearchKey);
        final TableInfo _existingSocialSearchKey = TableInfo.read(_db, "SocialSearchKey");
        if (!_infoSocialSearchKey.equals(_existingSocialSearchKey)) {
          return new RoomOpenHelper.ValidationResult(false, "SocialSearchKey(com.dorratec.community.data.database.model.SocialSearchKey).\n"
                  + " Expected:\n" + _infoSocialSearchKey + "\n"
                  + " Found:\n" + _existingSocialSearchKey);
        }
        // SocialHotKey has id as key 1 and a nullable tagname. Unlike SearchKey, its DDL carries
        // no AUTOINCREMENT.
        final HashMap<String, TableInfo.Column> _columnsSocialHotKey = new HashMap<String, TableInfo.Column>(2);
        _columnsSocialHotKey.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocialHotKey.put("tagname", new TableInfo.Column("tagname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSocialHotKey = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSocialHotKey = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSocialHotKey = new TableInfo("SocialHotKey", _columnsSocialHotKey, _foreignKeysSocialHotKey, _indicesSocialHotKey);
        final TableInfo _existingSocialHotKey = TableInfo.read(_db, "SocialHotKey");
        if (!_infoSocialHotKey.equals(_existingSocialHotKey)) {
          return new RoomOpenHelper.ValidationResult(false, "SocialHotKey(com.dorratec.community.data.database.model.SocialHotKey).\n"
                  + " Expected:\n" + _infoSocialHotKey + "\n"
                  + " Found:\n" + _existingSocialHotKey);
        }
        // CircleResult has 8 columns and is keyed by param alone, at position 1 even though param
        // is put seventh. circleType, longitude, latitude and radius are notNull false, matching
        // their DDL, which has no NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsCircleResult = new HashMap<String, TableInfo.Column>(8);
        _columnsCircleResult.put("circleType", new TableInfo.Column("circleType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircleResult.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircleResult.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircleResult.put("radius", new TableInfo.Column("radius", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircleResult.put("nextPage", new TableInfo.Column("nextPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircleResult.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircleResult.put("param", new TableInfo.Column("param", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircleResult.put("idList", new TableInfo.Column("idList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCircleResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCircleResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCircleResult = new TableInfo("CircleResult", _columnsCircleResult, _foreignKeysCircleResult, _indicesCircleResult);
        final TableInfo _existingCircleResult = TableInfo.read(_db, "CircleResult");
        if (!_infoCircleResult.equals(_existingCircleResult)) {
          return new RoomOpenHelper.ValidationResult(false, "CircleResult(com.dorratec.community.data.database.model.CircleResult).\n"
                  + " Expected:\n" + _infoCircleResult + "\n"
                  + " Found:\n" + _existingCircleResult);
        }
        // Circle has 22 columns, with id as key 1. distance is its one nullable REAL, while
        // longitude and latitude are notNull.
        final HashMap<String, TableInfo.Column> _columnsCircle = new HashMap<String, TableInfo.Column>(22);
        _columnsCircle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircle.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircle.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircle.put("des", new TableInfo.Column("des", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircle.put("pcount", new TableInfo.Column("pcount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircle.put("ucount", new TableInfo.Column("ucount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircle.put("activity", new TableInfo.Column("activity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircle.put("tagnames", new TableInfo.Column("tagnames", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircle.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircle.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircle.put("joinStatus", new TableInfo.Column("joinStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircle.put("publisher", new TableInfo.Column("publisher", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircle.put("userAvatar", new TableInfo.Column("userAvatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircle.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircle.put("verified", new TableInfo.Column("verified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircle.put("dynamicMsgCnt", new TableInfo.Column("dynamicMsgCnt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircle.put("distance", new TableInfo.Column("distance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircle.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircle.put("isVerified", new TableInfo.Column("isVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircle.put("idList", new TableInfo.Column("idList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircle.put("errcode", new TableInfo.Column("errcode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircle.put("errmsg", new TableInfo.Column("errmsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCircle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCircle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCircle = new TableInfo("Circle", _columnsCircle, _foreignKeysCircle, _indicesCircle);
        final TableInfo _existingCircle = TableInfo.read(_db, "Circle");
        if (!_infoCircle.equals(_existingCircle)) {
          return new RoomOpenHelper.ValidationResult(false, "Circle(com.dorratec.community.data.database.model.Circle).\n"
                  + " Expected:\n" + _infoCircle + "\n"
                  + " Found:\n" + _existingCircle);
        }
        // Article has 40 columns. Its last 19 are the same nullable approval_* and appeal_* set as
        // in Works, and the first 21 include publisher and circleId as INTEGER notNull.
        final HashMap<String, TableInfo.Column> _columnsArticle = new HashMap<String, TableInfo.Column>(40);
        _columnsArticle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("publisher", new TableInfo.Column("publisher", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("createAt", new TableInfo.Column("createAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("updateAt", new TableInfo.Column("updateAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("circleId", new TableInfo.Column("circleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("isRecommend", new TableInfo.Column("isRecommend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("userAvatar", new TableInfo.Column("userAvatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("verified", new TableInfo.Column("verified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("userNickname", new TableInfo.Column("userNickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("favCnt", new TableInfo.Column("favCnt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("canFav", new TableInfo.Column("canFav", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("commentCnt", new TableInfo.Column("commentCnt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("canCollect", new TableInfo.Column("canCollect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("nextPage", new TableInfo.Column("nextPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("commentIdList", new TableInfo.Column("commentIdList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("errcode", new TableInfo.Column("errcode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("errmsg", new TableInfo.Column("errmsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("approval_id", new TableInfo.Column("approval_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("approval_degree", new TableInfo.Column("approval_degree", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("approval_createAt", new TableInfo.Column("approval_createAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("approval_refuse_reason", new TableInfo.Column("approval_refuse_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("approval_classify", new TableInfo.Column("approval_classify", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("approval_circle_name", new TableInfo.Column("approval_circle_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("approval_modify", new TableInfo.Column("approval_modify", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("approval_comment", new TableInfo.Column("approval_comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("approval_has_punish", new TableInfo.Column("approval_has_punish", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("appeal_id", new TableInfo.Column("appeal_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("appeal_approval_id", new TableInfo.Column("appeal_approval_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("appeal_appeal_reason", new TableInfo.Column("appeal_appeal_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("appeal_punish_id", new TableInfo.Column("appeal_punish_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("appeal_classify", new TableInfo.Column("appeal_classify", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("appeal_status", new TableInfo.Column("appeal_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("appeal_sourceUrls", new TableInfo.Column("appeal_sourceUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("appeal_createAt", new TableInfo.Column("appeal_createAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("appeal_refuse_reason", new TableInfo.Column("appeal_refuse_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("appeal_comment", new TableInfo.Column("appeal_comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArticle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticle = new TableInfo("Article", _columnsArticle, _foreignKeysArticle, _indicesArticle);
        final TableInfo _existingArticle = TableInfo.read(_db, "Article");
        if (!_infoArticle.equals(_existingArticle)) {
          return new RoomOpenHelper.ValidationResult(false, "Article(com.dorratec.community.data.database.model.Article).\n"
                  + " Expected:\n" + _infoArticle + "\n"
                  + " Found:\n" + _existingArticle);
        }
        // ArticleResult is keyed by pageType at position 1 and param at position 2, with
        // articleIdList as nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsArticleResult = new HashMap<String, TableInfo.Column>(5);
        _columnsArticleResult.put("pageType", new TableInfo.Column("pageType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleResult.put("param", new TableInfo.Column("param", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleResult.put("nextPage", new TableInfo.Column("nextPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleResult.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleResult.put("articleIdList", new TableInfo.Column("articleIdList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArticleResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleResult = new TableInfo("ArticleResult", _columnsArticleResult, _foreignKeysArticleResult, _indicesArticleResult);
        final TableInfo _existingArticleResult = TableInfo.read(_db, "ArticleResult");
        if (!_infoArticleResult.equals(_existingArticleResult)) {
          return new RoomOpenHelper.ValidationResult(false, "ArticleResult(com.dorratec.community.data.database.model.ArticleResult).\n"
                  + " Expected:\n" + _infoArticleResult + "\n"
                  + " Found:\n" + _existingArticleResult);
        }
        // Behaviour has 6 columns, with idType as key 1. id and type are notNull but sit at key
        // position 0. type is one of the few TEXT columns that are notNull without being part of a
        // key.
        final HashMap<String, TableInfo.Column> _columnsBehaviour = new HashMap<String, TableInfo.Column>(6);
        _columnsBehaviour.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehaviour.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehaviour.put("idType", new TableInfo.Column("idType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehaviour.put("circleId", new TableInfo.Column("circleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehaviour.put("isRecommend", new TableInfo.Column("isRecommend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehaviour.put("isChange", new TableInfo.Column("isChange", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBehaviour = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBehaviour = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBehaviour = new TableInfo("Behaviour", _columnsBehaviour, _foreignKeysBehaviour, _indicesBehaviour);
        final TableInfo _existingBehaviour = TableInfo.read(_db, "Behaviour");
        if (!_infoBehaviour.equals(_existingBehaviour)) {
          return new RoomOpenHelper.ValidationResult(false, "Behaviour(com.dorratec.community.data.database.model.Behaviour).\n"
                  + " Expected:\n" + _infoBehaviour + "\n"
                  + " Found:\n" + _existingBehaviour);
        }
        // BehaviourResult is keyed by the integer circleId at position 1, so there is one row per
        // circle, holding idList and typeList as nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsBehaviourResult = new HashMap<String, TableInfo.Column>(5);
        _columnsBehaviourResult.put("circleId", new TableInfo.Column("circleId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehaviourResult.put("nextPage", new TableInfo.Column("nextPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehaviourResult.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehaviourResult.put("idList", new TableInfo.Column("idList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBehaviourResult.put("typeList", new TableInfo.Column("typeList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBehaviourResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBehaviourResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBehaviourResult = new TableInfo("BehaviourResult", _columnsBehaviourResult, _foreignKeysBehaviourResult, _indicesBehaviourResult);
        final TableInfo _existingBehaviourResult = TableInfo.read(_db, "BehaviourResult");
        if (!_infoBehaviourResult.equals(_existingBehaviourResult)) {
          return new RoomOpenHelper.ValidationResult(false, "BehaviourResult(com.dorratec.community.data.database.model.BehaviourResult).\n"
                  + " Expected:\n" + _infoBehaviourResult + "\n"
                  + " Found:\n" + _existingBehaviourResult);
        }
        // Topic has 17 columns, with id as key 1. Its reply list column is replyIds, beside
        // replyCnt and nextPage.
        final HashMap<String, TableInfo.Column> _columnsTopic = new HashMap<String, TableInfo.Column>(17);
        _columnsTopic.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopic.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopic.put("des", new TableInfo.Column("des", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopic.put("publisher", new TableInfo.Column("publisher", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopic.put("createAt", new TableInfo.Column("createAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopic.put("updateAt", new TableInfo.Column("updateAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopic.put("circleId", new TableInfo.Column("circleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopic.put("isRecommend", new TableInfo.Column("isRecommend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopic.put("userAvatar", new TableInfo.Column("userAvatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopic.put("verified", new TableInfo.Column("verified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopic.put("userNickname", new TableInfo.Column("userNickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopic.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopic.put("replyCnt", new TableInfo.Column("replyCnt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopic.put("nextPage", new TableInfo.Column("nextPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopic.put("replyIds", new TableInfo.Column("replyIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopic.put("errcode", new TableInfo.Column("errcode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopic.put("errmsg", new TableInfo.Column("errmsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTopic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTopic = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTopic = new TableInfo("Topic", _columnsTopic, _foreignKeysTopic, _indicesTopic);
        final TableInfo _existingTopic = TableInfo.read(_db, "Topic");
        if (!_infoTopic.equals(_existingTopic)) {
          return new RoomOpenHelper.ValidationResult(false, "Topic(com.dorratec.community.data.database.model.Topic).\n"
                  + " Expected:\n" + _infoTopic + "\n"
                  + " Found:\n" + _existingTopic);
        }
        // TopicReply has 16 columns, with id as key 1. topicId, upCnt, downCnt, canDel, isUp and
        // isDown are INTEGER notNull.
        final HashMap<String, TableInfo.Column> _columnsTopicReply = new HashMap<String, TableInfo.Column>(16);
        _columnsTopicReply.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopicReply.put("topicId", new TableInfo.Column("topicId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopicReply.put("des", new TableInfo.Column("des", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopicReply.put("publisher", new TableInfo.Column("publisher", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopicReply.put("createAt", new TableInfo.Column("createAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopicReply.put("updateAt", new TableInfo.Column("updateAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopicReply.put("upCnt", new TableInfo.Column("upCnt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopicReply.put("downCnt", new TableInfo.Column("downCnt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopicReply.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopicReply.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopicReply.put("verified", new TableInfo.Column("verified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopicReply.put("canDel", new TableInfo.Column("canDel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopicReply.put("isUp", new TableInfo.Column("isUp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopicReply.put("isDown", new TableInfo.Column("isDown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopicReply.put("errcode", new TableInfo.Column("errcode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopicReply.put("errmsg", new TableInfo.Column("errmsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTopicReply = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTopicReply = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTopicReply = new TableInfo("TopicReply", _columnsTopicReply, _foreignKeysTopicReply, _indicesTopicReply);
        final TableInfo _existingTopicReply = TableInfo.read(_db, "TopicReply");
        if (!_infoTopicReply.equals(_existingTopicReply)) {
          return new RoomOpenHelper.ValidationResult(false, "TopicReply(com.dorratec.community.data.database.model.TopicReply).\n"
                  + " Expected:\n" + _infoTopicReply + "\n"
                  + " Found:\n" + _existingTopicReply);
        }
        // Collect uses Behaviour's key layout in four columns: idType is key 1, and id, type and
        // isChange are notNull.
        final HashMap<String, TableInfo.Column> _columnsCollect = new HashMap<String, TableInfo.Column>(4);
        _columnsCollect.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollect.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollect.put("idType", new TableInfo.Column("idType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollect.put("isChange", new TableInfo.Column("isChange", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollect = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollect = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollect = new TableInfo("Collect", _columnsCollect, _foreignKeysCollect, _indicesCollect);
        final TableInfo _existingCollect = TableInfo.read(_db, "Collect");
        if (!_infoCollect.equals(_existingCollect)) {
          return new RoomOpenHelper.ValidationResult(false, "Collect(com.dorratec.community.data.database.model.Collect).\n"
                  + " Expected:\n" + _infoCollect + "\n"
                  + " Found:\n" + _existingCollect);
        }
        // CollectResult is keyed by param, with idList and typeList as nullable TEXT beside the
        // notNull nextPage and count.
        final HashMap<String, TableInfo.Column> _columnsCollectResult = new HashMap<String, TableInfo.Column>(5);
        _columnsCollectResult.put("param", new TableInfo.Column("param", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectResult.put("nextPage", new TableInfo.Column("nextPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectResult.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectResult.put("idList", new TableInfo.Column("idList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectResult.put("typeList", new TableInfo.Column("typeList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollectResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollectResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollectResult = new TableInfo("CollectResult", _columnsCollectResult, _foreignKeysCollectResult, _indicesCollectResult);
        final TableInfo _existingCollectResult = TableInfo.read(_db, "CollectResult");
        if (!_infoCollectResult.equals(_existingCollectResult)) {
          return new RoomOpenHelper.ValidationResult(false, "CollectResult(com.dorratec.community.data.database.model.CollectResult).\n"
                  + " Expected:\n" + _infoCollectResult + "\n"
                  + " Found:\n" + _existingCollectResult);
        }
        // PublishLog has 10 columns, and only id is notNull. userId and postId are TEXT here,
        // although most other tables store userId as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsPublishLog = new HashMap<String, TableInfo.Column>(10);
        _columnsPublishLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishLog.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishLog.put("postId", new TableInfo.Column("postId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishLog.put("phoneid", new TableInfo.Column("phoneid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishLog.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishLog.put("reasonCode", new TableInfo.Column("reasonCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishLog.put("sourceUrl1", new TableInfo.Column("sourceUrl1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishLog.put("sourceUrl2", new TableInfo.Column("sourceUrl2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishLog.put("failAt", new TableInfo.Column("failAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishLog.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPublishLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPublishLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPublishLog = new TableInfo("PublishLog", _columnsPublishLog, _foreignKeysPublishLog, _indicesPublishLog);
        final TableInfo _existingPublishLog = TableInfo.read(_db, "PublishLog");
        if (!_infoPublishLog.equals(_existingPublishLog)) {
          return new RoomOpenHelper.ValidationResult(false, "PublishLog(com.dorratec.community.data.database.model.PublishLog).\n"
                  + " Expected:\n" + _infoPublishLog + "\n"
                  + " Found:\n" + _existingPublishLog);
        }
        // AppStartUpInfo has 9 columns. id is the only notNull column, and every other column is
        // nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsAppStartUpInfo = new HashMap<String, TableInfo.Column>(9);
        _columnsAppStartUpInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppStartUpInfo.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppStartUpInfo.put("lang", new TableInfo.Column("lang", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppStartUpInfo.put("phoneid", new TableInfo.Column("phoneid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppStartUpInfo.put("os", new TableInfo.Column("os", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppStartUpInfo.put("osVersion", new TableInfo.Column("osVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppStartUpInfo.put("appId", new TableInfo.Column("appId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppStartUpInfo.put("appVersion", new TableInfo.Column("appVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppStartUpInfo.put("startupAt", new TableInfo.Column("startupAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppStartUpInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppStartUpInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppStartUpInfo = new TableInfo("AppStartUpInfo", _columnsAppStartUpInfo, _foreignKeysAppStartUpInfo, _indicesAppStartUpInfo);
        final TableInfo _existingAppStartUpInfo = TableInfo.read(_db, "AppStartUpInfo");
        if (!_infoAppStartUpInfo.equals(_existingAppStartUpInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "AppStartUpInfo(com.dorratec.community.data.database.model.AppStartUpInfo).\n"
                  + " Expected:\n" + _infoAppStartUpInfo + "\n"
                  + " Found:\n" + _existingAppStartUpInfo);
        }
        // Feedback has 23 columns and is the last table checked. A mismatch in any earlier table
        // returns before this point is reached.
        final HashMap<String, TableInfo.Column> _columnsFeedback = new HashMap<String, TableInfo.Column>(23);
        _columnsFeedback.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedback.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedback.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedback.put("contact", new TableInfo.Column("contact", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedback.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedback.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedback.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedback.put("platform", new TableInfo.Column("platform", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedback.put("mobileModel", new TableInfo.Column("mobileModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedback.put("mobileOSVersion", new TableInfo.Column("mobileOSVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedback.put("appVersion", new TableInfo.Column("appVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedback.put("deviceModel", new TableInfo.Column("deviceModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedback.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedback.put("user_lang", new TableInfo.Column("user_lang", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedback.put("firmwareVersion", new TableInfo.Column("firmwareVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedback.put("frequency", new TableInfo.Column("frequency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedback.put("advice_target", new TableInfo.Column("advice_target", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedback.put("dealStatus", new TableInfo.Column("dealStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedback.put("createAt", new TableInfo.Column("createAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedback.put("closedAt", new TableInfo.Column("closedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedback.put("canActive", new TableInfo.Column("canActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedback.put("errcode", new TableInfo.Column("errcode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedback.put("errmsg", new TableInfo.Column("errmsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedback = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedback = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeedback = new TableInfo("Feedback", _columnsFeedback, _foreignKeysFeedback, _indicesFeedback);
        final TableInfo _existingFeedback = TableInfo.read(_db, "Feedback");
        if (!_infoFeedback.equals(_existingFeedback)) {
          return new RoomOpenHelper.ValidationResult(false, "Feedback(com.dorratec.community.data.database.model.Feedback).\n"
                  + " Expected:\n" + _infoFeedback + "\n"
                  + " Found:\n" + _existingFeedback);
        }
        // Reached only when all 46 tables matched. The message can be null because RoomOpenHelper
        // reads it only on failure.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a71b9f01676be27821795ece6e12683f", "ed1d372166d330599bb4db8ce682d534");
    // Builds the SupportSQLite configuration from the Room builder's file name and the
    // RoomOpenHelper callback, so every create, upgrade and open event reaches the delegate above.
    // A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room configuration, so the SQLite implementation is chosen by
    // whoever built the database. This method only supplies the name and callback to it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker watches the 46 named tables so that Room can notify observers, such as observable
  // DAO queries, when rows in them change. A table left out of this list would still accept reads
  // and writes, but no observer would hear of its changes.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because this schema has no FTS shadow tables and no database views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Active","ActiveResult","Appeal","Approval","Banner","BannerResult","Comment","Course","CourseResult","CourseType","Letter","LetterResult","MessageComment","MessageFollow","MessageLetter","MessageLike","MessageResult","MessagePersonal","MessageSystem","PublishWorks","Reply","SearchKey","Theme","ThemeResult","UserInfo","UserInfoLogin","UserInfoResult","Works","WorksResult","Question","Answer","SocialSearchKey","SocialHotKey","CircleResult","Circle","Article","ArticleResult","Behaviour","BehaviourResult","Topic","TopicReply","Collect","CollectResult","PublishLog","AppStartUpInfo","Feedback");
  }

  // Deletes every row from the 46 tables but keeps their definitions and room_master_table, so the
  // schema and identity hash survive and the next open needs no rebuild. All the deletes happen in
  // one transaction.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // emptying 46 tables can block long enough to stall the UI.
    super.assertNotMainThread();
    // Getting the writable database opens the file if needed, so creation, migration or validation
    // runs before any DELETE.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses RoomDatabase's beginTransaction rather than the connection's own. The invalidation
      // tracker is therefore synchronised before the deletes, and observers hear of them once the
      // outer transaction ends.
      super.beginTransaction();
      // Tables are emptied in the same order as they are created. No table declares a foreign key,
      // so no order constraint applies.
      _db.execSQL("DELETE FROM `Active`");
      _db.execSQL("DELETE FROM `ActiveResult`");
      _db.execSQL("DELETE FROM `Appeal`");
      _db.execSQL("DELETE FROM `Approval`");
      _db.execSQL("DELETE FROM `Banner`");
      _db.execSQL("DELETE FROM `BannerResult`");
      _db.execSQL("DELETE FROM `Comment`");
      _db.execSQL("DELETE FROM `Course`");
      _db.execSQL("DELETE FROM `CourseResult`");
      _db.execSQL("DELETE FROM `CourseType`");
      _db.execSQL("DELETE FROM `Letter`");
      _db.execSQL("DELETE FROM `LetterResult`");
      _db.execSQL("DELETE FROM `MessageComment`");
      _db.execSQL("DELETE FROM `MessageFollow`");
      _db.execSQL("DELETE FROM `MessageLetter`");
      _db.execSQL("DELETE FROM `MessageLike`");
      _db.execSQL("DELETE FROM `MessageResult`");
      _db.execSQL("DELETE FROM `MessagePersonal`");
      _db.execSQL("DELETE FROM `MessageSystem`");
      _db.execSQL("DELETE FROM `PublishWorks`");
      _db.execSQL("DELETE FROM `Reply`");
      // DELETE without WHERE empties the table but leaves the sqlite_sequence entries of the
      // AUTOINCREMENT tables alone. Example: if SearchKey's highest id was 12, the first row
      // inserted after clearing gets 13, not 1.
      _db.execSQL("DELETE FROM `SearchKey`");
      _db.execSQL("DELETE FROM `Theme`");
      _db.execSQL("DELETE FROM `ThemeResult`");
      _db.execSQL("DELETE FROM `UserInfo`");
      _db.execSQL("DELETE FROM `UserInfoLogin`");
      _db.execSQL("DELETE FROM `UserInfoResult`");
      _db.execSQL("DELETE FROM `Works`");
      _db.execSQL("DELETE FROM `WorksResult`");
      _db.execSQL("DELETE FROM `Question`");
      _db.execSQL("DELETE FROM `Answer`");
      _db.execSQL("DELETE FROM `SocialSearchKey`");
      _db.execSQL("DELETE FROM `SocialHotKey`");
      _db.execSQL("DELETE FROM `CircleResult`");
      _db.execSQL("DELETE FROM `Circle`");
      _db.execSQL("DELETE FROM `Article`");
      _db.execSQL("DELETE FROM `ArticleResult`");
      _db.execSQL("DELETE FROM `Behaviour`");
      _db.execSQL("DELETE FROM `BehaviourResult`");
      _db.execSQL("DELETE FROM `Topic`");
      _db.execSQL("DELETE FROM `TopicReply`");
      _db.execSQL("DELETE FROM `Collect`");
      _db.execSQL("DELETE FROM `CollectResult`");
      _db.execSQL("DELETE FROM `PublishLog`");
      _db.execSQL("DELETE FROM `AppStartUpInfo`");
      _db.execSQL("DELETE FROM `Feedback`");
      // Success is marked only after all 46 deletes. If any DELETE throws, endTransaction rolls
      // them all back and no table is left half-cleared, though the checkpoint and VACUUM in the
      // finally block still run.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A FULL WAL checkpoint copies the logged changes back into the main file before VACUUM
      // rebuilds it. The returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, and endTransaction above ends only this method's
      // own level. If the caller had opened an outer transaction, the connection is still in one
      // and the VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation: on every call after the first, the unlocked read returns the
  // existing DAO. The second null check inside the lock stops two threads that both saw null from
  // building two objects. Example: threads A and B both find null; A takes the lock and builds
  // ActiveDaoImpl; B then takes the lock, finds the field set and returns A's object.
  @Override
  public ActiveDao getActiveDao() {
    if (_activeDao != null) {
      return _activeDao;
    } else {
      // Locks on this database object, which is the same monitor every accessor in this class
      // uses. First-time creation of different DAOs is therefore serialised too, not just repeated
      // creation of this one.
      synchronized(this) {
        if(_activeDao == null) {
          _activeDao = new ActiveDaoImpl(this);
        }
        return _activeDao;
      }
    }
  }

  // Same lazy pattern, building a BannerDaoImpl into _bannerDao. appealDao returns whatever this
  // method returns.
  @Override
  public BannerDao getAppealDao() {
    if (_bannerDao != null) {
      return _bannerDao;
    } else {
      synchronized(this) {
        if(_bannerDao == null) {
          _bannerDao = new BannerDaoImpl(this);
        }
        return _bannerDao;
      }
    }
  }

  // Builds a LetterDaoImpl once and keeps it in _letterDao, passing this database to its
  // constructor as every accessor here does with its own implementation.
  @Override
  public LetterDao getCourseResultDao() {
    if (_letterDao != null) {
      return _letterDao;
    } else {
      synchronized(this) {
        if(_letterDao == null) {
          _letterDao = new LetterDaoImpl(this);
        }
        return _letterDao;
      }
    }
  }

  // Builds a MessageDaoImpl once; messageDao delegates here and gets the same instance.
  @Override
  public MessageDao getCourseTypeDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDaoImpl(this);
        }
        return _messageDao;
      }
    }
  }

  // Builds a CourseDaoImpl once; letterDao delegates here and gets the same instance.
  @Override
  public CourseDao getMessageFollowDao() {
    if (_courseDao != null) {
      return _courseDao;
    } else {
      synchronized(this) {
        if(_courseDao == null) {
          _courseDao = new CourseDaoImpl(this);
        }
        return _courseDao;
      }
    }
  }

  // Builds a ThemeDaoImpl once and keeps it in _themeDao. No short accessor leads here.
  @Override
  public ThemeDao getMessageResultDao() {
    if (_themeDao != null) {
      return _themeDao;
    } else {
      synchronized(this) {
        if(_themeDao == null) {
          _themeDao = new ThemeDaoImpl(this);
        }
        return _themeDao;
      }
    }
  }

  // Builds a UserInfoDaoImpl once; userInfoDao delegates here.
  @Override
  public UserInfoDao getMessagePersonalDao() {
    if (_userInfoDao != null) {
      return _userInfoDao;
    } else {
      synchronized(this) {
        if(_userInfoDao == null) {
          _userInfoDao = new UserInfoDaoImpl(this);
        }
        return _userInfoDao;
      }
    }
  }

  // Builds a FrameAdapter once into _worksDao, and searchKeyDao delegates here. worksDao's
  // FrameAdapter is a different object, so anything held inside one instance is not seen through
  // the other.
  @Override
  public WorksDao getMessageSystemDao() {
    if (_worksDao != null) {
      return _worksDao;
    } else {
      synchronized(this) {
        if(_worksDao == null) {
          _worksDao = new FrameAdapter(this);
        }
        return _worksDao;
      }
    }
  }

  // Builds a CommentDao2 once; courseDao delegates here.
  @Override
  public CommentDao getBannerResultDao() {
    if (_commentDao != null) {
      return _commentDao;
    } else {
      synchronized(this) {
        if(_commentDao == null) {
          _commentDao = new CommentDao2(this);
        }
        return _commentDao;
      }
    }
  }

  // Builds a UserInfoDaoImpl2 once and keeps it in _feedbackDao, its only holder.
  @Override
  public FeedbackDao getCourseDao() {
    if (_feedbackDao != null) {
      return _feedbackDao;
    } else {
      synchronized(this) {
        if(_feedbackDao == null) {
          _feedbackDao = new UserInfoDaoImpl2(this);
        }
        return _feedbackDao;
      }
    }
  }

  // Builds a QuestionAnswerDaoImpl once; articleDao delegates here under a wider return type.
  @Override
  public MessageCommentDao getMessageCommentDao() {
    if (_messageCommentDao != null) {
      return _messageCommentDao;
    } else {
      synchronized(this) {
        if(_messageCommentDao == null) {
          _messageCommentDao = new QuestionAnswerDaoImpl(this);
        }
        return _messageCommentDao;
      }
    }
  }

  // Builds a UserInfoDaoImpl3 once into _userInfoDao2, independent of the UserInfoDaoImpl in
  // _userInfoDao.
  @Override
  public UserInfoDao2 getLetterDao() {
    if (_userInfoDao2 != null) {
      return _userInfoDao2;
    } else {
      synchronized(this) {
        if(_userInfoDao2 == null) {
          _userInfoDao2 = new UserInfoDaoImpl3(this);
        }
        return _userInfoDao2;
      }
    }
  }

  // Builds an AppStartUpInfoDaoImpl once; no other accessor hands it out.
  @Override
  public AppStartUpInfoDao getActiveResultDao() {
    if (_appStartUpInfoDao != null) {
      return _appStartUpInfoDao;
    } else {
      synchronized(this) {
        if(_appStartUpInfoDao == null) {
          _appStartUpInfoDao = new AppStartUpInfoDaoImpl(this);
        }
        return _appStartUpInfoDao;
      }
    }
  }

  // Builds a SocialHotKeyDaoImpl once; topicDao delegates here.
  @Override
  public SocialHotKeyDao getMessageLetterDao() {
    if (_socialHotKeyDao != null) {
      return _socialHotKeyDao;
    } else {
      synchronized(this) {
        if(_socialHotKeyDao == null) {
          _socialHotKeyDao = new SocialHotKeyDaoImpl(this);
        }
        return _socialHotKeyDao;
      }
    }
  }

  // Builds a CommunityDaoImpl once and returns it as ContentDao.
  @Override
  public ContentDao getApprovalDao() {
    if (_contentDao != null) {
      return _contentDao;
    } else {
      synchronized(this) {
        if(_contentDao == null) {
          _contentDao = new CommunityDaoImpl(this);
        }
        return _contentDao;
      }
    }
  }

  // Returns the single _searchKeyDao, a SearchKeyDao_Impl built on first call.
  @Override
  public SearchKeyDao getSearchKeyDao() {
    if (_searchKeyDao != null) {
      return _searchKeyDao;
    } else {
      synchronized(this) {
        if(_searchKeyDao == null) {
          _searchKeyDao = new SearchKeyDao_Impl(this);
        }
        return _searchKeyDao;
      }
    }
  }

  // Builds a SocialSearchKeyDaoImpl once; collectDao delegates here.
  @Override
  public SocialSearchKeyDao getMessageLikeDao() {
    if (_socialSearchKeyDao != null) {
      return _socialSearchKeyDao;
    } else {
      synchronized(this) {
        if(_socialSearchKeyDao == null) {
          _socialSearchKeyDao = new SocialSearchKeyDaoImpl(this);
        }
        return _socialSearchKeyDao;
      }
    }
  }

  // Builds a CourseDaoImpl2 once into _courseDao2.
  @Override
  public CourseDao2 getCommentDao() {
    if (_courseDao2 != null) {
      return _courseDao2;
    } else {
      synchronized(this) {
        if(_courseDao2 == null) {
          _courseDao2 = new CourseDaoImpl2(this);
        }
        return _courseDao2;
      }
    }
  }

  // Builds a CircleDaoImpl once; bannerDao delegates here.
  @Override
  public CircleDao getBannerDao() {
    if (_circleDao != null) {
      return _circleDao;
    } else {
      synchronized(this) {
        if(_circleDao == null) {
          _circleDao = new CircleDaoImpl(this);
        }
        return _circleDao;
      }
    }
  }

  // Builds a SearchKeyDaoImpl once into _publishLogDao; circleDao delegates here.
  @Override
  public PublishLogDao getLetterResultDao() {
    if (_publishLogDao != null) {
      return _publishLogDao;
    } else {
      synchronized(this) {
        if(_publishLogDao == null) {
          _publishLogDao = new SearchKeyDaoImpl(this);
        }
        return _publishLogDao;
      }
    }
  }

  // The short accessors of AppDatabaseComm. Where a getter above already hands out a DAO of the
  // same type, they return that one object; the other types are built here the same lazy way.

  @Override
  public BannerDao appealDao() {
    // Delegating instead of reading _bannerDao directly keeps a single creation path, so both
    // names always return the same BannerDaoImpl.
    return getAppealDao();
  }

  @Override
  public ActiveDao activeDao() {
    // Returns getActiveDao's instance, building it on the first call of either method.
    return getActiveDao();
  }

  // Only this accessor fills _answerDao, with an AnswerDaoImpl, using the same double-checked
  // pattern as getActiveDao.
  @Override
  public AnswerDao answerDao() {
    if (_answerDao != null) {
      return _answerDao;
    } else {
      synchronized(this) {
        if(_answerDao == null) {
          _answerDao = new AnswerDaoImpl(this);
        }
        return _answerDao;
      }
    }
  }

  @Override
  public CircleDao bannerDao() {
    // Returns the CircleDaoImpl held in _circleDao, which is created there if this is the first
    // call.
    return getBannerDao();
  }

  @Override
  public CommentDao courseDao() {
    // Returns the CommentDao2 held in _commentDao.
    return getBannerResultDao();
  }

  @Override
  public CourseDao letterDao() {
    // Returns the CourseDaoImpl held in _courseDao.
    return getMessageFollowDao();
  }

  @Override
  public MessageDao messageDao() {
    // Returns the MessageDaoImpl held in _messageDao.
    return getCourseTypeDao();
  }

  // Fills _workDao with its own FrameAdapter on first call. It never reads _worksDao, so this
  // method and getMessageSystemDao hand out two separate objects.
  @Override
  public WorkDao worksDao() {
    if (_workDao != null) {
      return _workDao;
    } else {
      synchronized(this) {
        if(_workDao == null) {
          _workDao = new FrameAdapter(this);
        }
        return _workDao;
      }
    }
  }

  @Override
  public UserInfoDao userInfoDao() {
    // Returns the UserInfoDaoImpl held in _userInfoDao.
    return getMessagePersonalDao();
  }

  // Fills _userInfoReader with a UserInfoReaderImpl on first call.
  @Override
  public UserInfoReader themeDao() {
    if (_userInfoReader != null) {
      return _userInfoReader;
    } else {
      synchronized(this) {
        if(_userInfoReader == null) {
          _userInfoReader = new UserInfoReaderImpl(this);
        }
        return _userInfoReader;
      }
    }
  }

  @Override
  public PublishLogDao circleDao() {
    // Returns the SearchKeyDaoImpl held in _publishLogDao, not the one publishLogDao keeps in
    // _publishRecordDao.
    return getLetterResultDao();
  }

  @Override
  public AnswerQuestionDao articleDao() {
    // The declared return type is AnswerQuestionDao. The MessageCommentDao from
    // getMessageCommentDao is returned as is, so callers get the QuestionAnswerDaoImpl instance.
    return getMessageCommentDao();
  }

  // Fills _behaviourDao with a BehaviourDaoImpl on first call.
  @Override
  public BehaviourDao behaviourDao() {
    if (_behaviourDao != null) {
      return _behaviourDao;
    } else {
      synchronized(this) {
        if(_behaviourDao == null) {
          _behaviourDao = new BehaviourDaoImpl(this);
        }
        return _behaviourDao;
      }
    }
  }

  @Override
  public SocialHotKeyDao topicDao() {
    // Returns the SocialHotKeyDaoImpl held in _socialHotKeyDao.
    return getMessageLetterDao();
  }

  @Override
  public WorksDao searchKeyDao() {
    // Returns the FrameAdapter held in _worksDao, not the one worksDao builds.
    return getMessageSystemDao();
  }

  @Override
  public SocialSearchKeyDao collectDao() {
    // Returns the SocialSearchKeyDaoImpl held in _socialSearchKeyDao.
    return getMessageLikeDao();
  }

  // Fills _userLoginDao with a UserLoginDaoImpl. It never touches _feedbackDao, which getCourseDao
  // fills.
  @Override
  public UserLoginDao feedbackDao() {
    if (_userLoginDao != null) {
      return _userLoginDao;
    } else {
      synchronized(this) {
        if(_userLoginDao == null) {
          _userLoginDao = new UserLoginDaoImpl(this);
        }
        return _userLoginDao;
      }
    }
  }

  // Fills _publishRecordDao with a new SearchKeyDaoImpl on first call, separate from the
  // SearchKeyDaoImpl in _publishLogDao.
  @Override
  public PublishRecordDao publishLogDao() {
    if (_publishRecordDao != null) {
      return _publishRecordDao;
    } else {
      synchronized(this) {
        if(_publishRecordDao == null) {
          _publishRecordDao = new SearchKeyDaoImpl(this);
        }
        return _publishRecordDao;
      }
    }
  }

  // Fills _articleDao with an ArticleDaoImpl on first call.
  @Override
  public ArticleDao approvalDao() {
    if (_articleDao != null) {
      return _articleDao;
    } else {
      synchronized(this) {
        if(_articleDao == null) {
          _articleDao = new ArticleDaoImpl(this);
        }
        return _articleDao;
      }
    }
  }

  // Records, for each DAO interface, the type converters it needs; all lists are empty, so none
  // has to be supplied to the builder. Every DAO type with a field in this class appears here, 26
  // in all.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room reads this map during initialisation to check that each type converter a DAO needs was
    // supplied on the builder. A fresh HashMap is built on every call.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ActiveDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BannerDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CommentDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LetterDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MessageDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CourseDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ThemeDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(UserInfoDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(UserInfoDao2.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(WorksDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CourseDao2.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MessageCommentDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SocialSearchKeyDao.class, Collections.<Class<?>>emptyList());
    // Unlike every other entry, this list comes from SearchKeyDao_Impl.getRequiredConverters(), so
    // what SearchKeyDao needs is decided by that class.
    _typeConvertersMap.put(SearchKeyDao.class, SearchKeyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SocialHotKeyDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CircleDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ContentDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PublishLogDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AppStartUpInfoDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FeedbackDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AnswerDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(WorkDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(UserInfoReader.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BehaviourDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(UserLoginDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PublishRecordDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ArticleDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  // Returns an empty set because no auto-migration needs a spec instance, so the builder does not
  // have to supply one.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so this yields an empty fixed-size list. Version changes
    // rely only on migrations added to the builder or on a destructive rebuild.
    return Arrays.asList();
  }
}
