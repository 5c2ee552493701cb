/*
 * Upgrades the app's Room database schema one step at a time from version 1 to version 15, with
 * one static Migration constant per step. Room calls migrate with the open database and, when
 * several steps are needed, runs them in ascending order, so an install at version 3 passes
 * through 3 to 4, then 4 to 5, and so on up to 15. Each step changes tables in one of four ways:
 * rebuild through a _tmp copy that keeps rows, drop and recreate that discards rows, create a new
 * table, or add a nullable column. After migrate returns, Room checks the tables against the
 * schema it expects, so every CREATE must match it exactly.
 */
package app.community.converter;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import db.RoomSqlExecutor;

/**
 * Holds no state of its own. Its only members are the fourteen Migration constants, and the only
 * thing they touch is the database handle Room passes to migrate.
 */
public class DatabaseMigrations {
    /**
     * Version 1 to 2: rebuilds Banner to add a title column, creates Course, CourseResult,
     * CourseType, Answer and Question, and replaces Active with a new layout without keeping its
     * rows.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Rebuild pattern used throughout: rename the old table aside, create the new layout
            // under the original name, copy rows with INSERT … SELECT, then drop the copy. The
            // rename must come first, or CREATE TABLE IF NOT EXISTS would find Banner still
            // present and do nothing. title is absent from the INSERT list, so every copied row
            // gets NULL there, which the nullable TEXT column allows. The SELECT reads each listed
            // column from Banner_tmp, so the old Banner must have all of them.
            RoomSqlExecutor.execSql(database,
                    "ALTER TABLE Banner RENAME TO Banner_tmp"
                    ,"CREATE TABLE IF NOT EXISTS `Banner` (`id` INTEGER NOT NULL, `code` TEXT, `title` TEXT, `text` TEXT, `image` TEXT, `url` TEXT, `refType` TEXT, `refId` TEXT, `type` TEXT, PRIMARY KEY(`id`))"
                    ,"INSERT INTO Banner (id, code, text, image, url, refType, refId, type) SELECT id, code, text, image, url, refType, refId, type FROM Banner_tmp"
                    ,"DROP TABLE Banner_tmp");
            //以下是新增的数据表
            RoomSqlExecutor.execSql(database,
            "CREATE TABLE IF NOT EXISTS `Course` (`errcode` INTEGER NOT NULL, `errmsg` TEXT, `id` INTEGER NOT NULL, `sourceUrls` TEXT, `title` TEXT, `des` TEXT, `bandage` TEXT, `commentCnt` INTEGER NOT NULL, `likeCnt` INTEGER NOT NULL, `favCnt` INTEGER NOT NULL, `shareCnt` INTEGER NOT NULL, `publishAt` TEXT, `thumbwh` TEXT, `duration` TEXT, `pv` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `avatar` TEXT, `verified` INTEGER NOT NULL, `nickname` TEXT, `country` TEXT, `city` TEXT, `liked` INTEGER NOT NULL, `faved` INTEGER NOT NULL, `tags` TEXT, `imageUrl` TEXT, `worksUrl` TEXT, `isLiked` INTEGER NOT NULL, `isFaved` INTEGER NOT NULL, `isVerified` INTEGER NOT NULL, `nextPage` INTEGER NOT NULL, `questionCount` INTEGER NOT NULL, `questonIdList` TEXT, PRIMARY KEY(`id`))"
            ,"CREATE TABLE IF NOT EXISTS `CourseResult` (`pageType` TEXT NOT NULL, `param` TEXT NOT NULL, `nextPage` INTEGER NOT NULL, `count` INTEGER NOT NULL, `idList` TEXT, PRIMARY KEY(`pageType`, `param`))"
            , "CREATE TABLE IF NOT EXISTS `CourseType` (`id` INTEGER NOT NULL, `name` TEXT, `lang` TEXT, `str` TEXT, PRIMARY KEY(`id`))"
            , "CREATE TABLE IF NOT EXISTS `Answer` (`errcode` INTEGER NOT NULL, `errmsg` TEXT, `id` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `content` TEXT, `createAt` TEXT, `userId` INTEGER NOT NULL, `avatar` TEXT, `verified` INTEGER NOT NULL, `nickname` TEXT, `likeCnt` INTEGER NOT NULL, `country` TEXT, `city` TEXT, `liked` INTEGER NOT NULL, `isLiked` INTEGER NOT NULL, `isVerified` INTEGER NOT NULL, PRIMARY KEY(`id`))"
            );

            // Question is created on its own rather than in a grouped call. IF NOT EXISTS makes
            // this a no-op when a Question table is already present, and in that case its existing
            // layout is kept unchanged.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Question` (`errcode` INTEGER NOT NULL, `errmsg` TEXT, `id` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `content` TEXT, `likeCnt` INTEGER NOT NULL, `createAt` TEXT, `userId` INTEGER NOT NULL, `avatar` TEXT, `verified` INTEGER NOT NULL, `nickname` TEXT, `country` TEXT, `city` TEXT, `liked` INTEGER NOT NULL, `replyCnt` INTEGER NOT NULL, `isLiked` INTEGER NOT NULL, `isVerified` INTEGER NOT NULL, `isChange` INTEGER NOT NULL, `answerId` INTEGER NOT NULL, `nextPage` INTEGER NOT NULL, `answerCount` INTEGER NOT NULL, `answerIdList` TEXT, PRIMARY KEY(`id`))");
            //重建Active表
            database.execSQL("DROP TABLE Active");
            // The DROP just above has no IF EXISTS, so this step fails unless Active exists at
            // version 1. Its rows are not copied, so the recreated table starts empty.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Active` (`errcode` INTEGER NOT NULL, `errmsg` TEXT, `id` INTEGER NOT NULL, `title` TEXT, `image` TEXT, `appimage` TEXT, `startAt` TEXT, `endAt` TEXT, `hot` INTEGER NOT NULL, `type` INTEGER NOT NULL, `userCnt` INTEGER NOT NULL, `userIdList` TEXT, PRIMARY KEY(`id`))");
        }
    };

    /**
     * Version 2 to 3: rebuilds Works to add the NOT NULL columns isChoice and status. SQLite's
     * ALTER TABLE ADD COLUMN cannot add a NOT NULL column without a default value, so the table is
     * copied instead.
     */
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        // INSERT maps values to columns by their position in its own column list, not by table
        // order. isChoice and status are listed last to line up with the two trailing literals 0,
        // 0 in the SELECT. An old row with likeCnt 5 therefore keeps likeCnt 5 and gets isChoice 0
        // and status 0.
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            //   - added column `isChoice`
            //  - added column `status`
            RoomSqlExecutor.execSql(database,
                    "ALTER TABLE Works RENAME TO Works_tmp"
            ,"CREATE TABLE IF NOT EXISTS `Works` (`id` INTEGER NOT NULL, `imageUrl` TEXT, `worksUrl` TEXT, `sourceUrls` TEXT, `des` TEXT, `publishAt` TEXT, `publishLocation` TEXT, `userId` INTEGER NOT NULL, `avatar` TEXT, `isVerified` INTEGER NOT NULL, `nickname` TEXT, `country` TEXT, `city` TEXT, `isVideo` INTEGER NOT NULL, `duration` TEXT, `thumbWidth` TEXT, `thumbHeigth` TEXT, `tags` TEXT, `isChoice` INTEGER NOT NULL, `status` INTEGER NOT NULL, `commentCnt` INTEGER NOT NULL, `likeCnt` INTEGER NOT NULL, `shareCnt` INTEGER NOT NULL, `scanCnt` INTEGER NOT NULL, `liked` INTEGER NOT NULL, `faved` INTEGER NOT NULL, `change` INTEGER NOT NULL, `nextPage` INTEGER NOT NULL, `commentIdList` TEXT, PRIMARY KEY(`id`))"
            ,"INSERT INTO Works (id, imageUrl, worksUrl, sourceUrls, des, publishAt, publishLocation, userId, avatar, isVerified, nickname, country, city, isVideo,duration, thumbWidth, thumbHeigth, tags, commentCnt, likeCnt, shareCnt, scanCnt, liked, faved, change, nextPage, commentIdList, isChoice, status) SELECT id, imageUrl, worksUrl, sourceUrls, des, publishAt, publishLocation, userId, avatar, isVerified, nickname, country, city, isVideo,duration, thumbWidth, thumbHeigth, tags, commentCnt, likeCnt, shareCnt, scanCnt, liked, faved, change, nextPage, commentIdList, 0 , 0 FROM Works_tmp"
            ,"DROP TABLE Works_tmp"
            );
        }
    };
    /**
     * Version 3 to 4: rebuilds Comment, UserInfo and Works with new columns, drops and recreates
     * Reply, MessageComment, MessageLike and PublishWorks, and creates nine new tables.
     */
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        // Comment gains idType and type. idType is built by string concatenation, so an old row
        // with id 42 gets idType '42works' and type 'works', and every migrated comment is tagged
        // as belonging to works. The primary key is still id at this version.
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            //需兼容的改动
            RoomSqlExecutor.execSql(database,
                    "ALTER TABLE Comment RENAME TO Comment_tmp"
            , "CREATE TABLE IF NOT EXISTS `Comment` (`idType` TEXT, `type` TEXT, `id` INTEGER NOT NULL, `content` TEXT, `createAt` TEXT, `userId` INTEGER NOT NULL, `avatar` TEXT, `isVerified` INTEGER NOT NULL, `nickname` TEXT, `country` TEXT, `city` TEXT, `nextPage` INTEGER NOT NULL, `replyCount` INTEGER NOT NULL, `replyIdList` TEXT, PRIMARY KEY(`id`))"
            , "INSERT INTO Comment (idType, type, id, content, createAt, userId, avatar, isVerified, nickname, country, city, nextPage, replyCount, replyIdList) SELECT id || 'works', 'works', id, content, createAt, userId, avatar, isVerified, nickname, country, city, nextPage, replyCount, replyIdList FROM Comment_tmp"
            , "DROP TABLE Comment_tmp");
            // UserInfo gains memberId, applicantId, isAgree, activity and rank, all set to 0, plus
            // longitude and latitude set to 0.0. These columns are NOT NULL with no default, so
            // without the literals in the SELECT each copied row would be rejected.
            RoomSqlExecutor.execSql(database,
                    "ALTER TABLE UserInfo RENAME TO UserInfo_tmp"
            , "CREATE TABLE IF NOT EXISTS `UserInfo` (`id` INTEGER NOT NULL, `avatar` TEXT, `isVerified` INTEGER NOT NULL, `nickname` TEXT, `birthday` TEXT, `country` TEXT, `city` TEXT, `introduction` TEXT, `hobby` TEXT, `sex` INTEGER NOT NULL, `worksCnt` INTEGER NOT NULL, `followCnt` INTEGER NOT NULL, `followersCnt` INTEGER NOT NULL, `token` TEXT, `followed` INTEGER NOT NULL, `memberId` INTEGER NOT NULL, `applicantId` INTEGER NOT NULL, `isAgree` INTEGER NOT NULL, `activity` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, PRIMARY KEY(`id`))"
            ,"INSERT INTO UserInfo (id, avatar, isVerified, nickname, birthday, country, city, introduction, hobby, sex, worksCnt, followCnt, followersCnt, token, followed, memberId, applicantId, isAgree, activity, rank, longitude, latitude) SELECT id, avatar, isVerified, nickname, birthday, country, city, introduction, hobby, sex, worksCnt, followCnt, followersCnt, token, followed, 0, 0, 0, 0, 0, 0.0, 0.0 FROM UserInfo_tmp"
            ,"DROP TABLE UserInfo_tmp");
            // Works gets the same treatment: circleId and isRecommend become 0, and longitude and
            // latitude become 0.0. isChoice and status, added in the 2 to 3 step, are now copied
            // from the old table instead of being reset.
            RoomSqlExecutor.execSql(database,
                    "ALTER TABLE Works RENAME TO Works_tmp"
            ,"CREATE TABLE IF NOT EXISTS `Works` (`id` INTEGER NOT NULL, `imageUrl` TEXT, `worksUrl` TEXT, `sourceUrls` TEXT, `des` TEXT, `publishAt` TEXT, `publishLocation` TEXT, `userId` INTEGER NOT NULL, `avatar` TEXT, `isVerified` INTEGER NOT NULL, `nickname` TEXT, `country` TEXT, `city` TEXT, `isVideo` INTEGER NOT NULL, `duration` TEXT, `thumbWidth` TEXT, `thumbHeigth` TEXT, `tags` TEXT, `isChoice` INTEGER NOT NULL, `status` INTEGER NOT NULL, `commentCnt` INTEGER NOT NULL, `likeCnt` INTEGER NOT NULL, `shareCnt` INTEGER NOT NULL, `scanCnt` INTEGER NOT NULL, `liked` INTEGER NOT NULL, `faved` INTEGER NOT NULL, `change` INTEGER NOT NULL, `nextPage` INTEGER NOT NULL, `commentIdList` TEXT, `circleId` INTEGER NOT NULL, `isRecommend` INTEGER NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, PRIMARY KEY(`id`))"
            ,"INSERT INTO Works (id, imageUrl, worksUrl, sourceUrls, des, publishAt, publishLocation, userId, avatar, isVerified, nickname, country, city, isVideo, duration, thumbWidth, thumbHeigth, tags, isChoice, status, commentCnt, likeCnt, shareCnt, scanCnt, liked, faved, change, nextPage, commentIdList, circleId, isRecommend, longitude, latitude) SELECT id, imageUrl, worksUrl, sourceUrls, des, publishAt,  publishLocation, userId, avatar, isVerified, nickname, country, city, isVideo, duration, thumbWidth, thumbHeigth, tags, isChoice, status, commentCnt, likeCnt, shareCnt, scanCnt, liked, faved, change, nextPage, commentIdList, 0, 0, 0.0, 0.0 FROM Works_tmp"
            ,"DROP TABLE Works_tmp");
            // Reply and MessageComment are dropped and recreated rather than copied, so their rows
            // are lost. Neither DROP has IF EXISTS, so both tables must exist at version 3. Each
            // DROP must come before its CREATE, because CREATE TABLE IF NOT EXISTS would otherwise
            // keep the old layout.
            RoomSqlExecutor.execSql(database,
                    "DROP TABLE Reply"
            , "CREATE TABLE IF NOT EXISTS `Reply` (`idType` TEXT, `type` TEXT, `id` INTEGER NOT NULL, `content` TEXT, `createAt` TEXT, `userId` INTEGER NOT NULL, `avatar` TEXT, `isVerified` INTEGER NOT NULL, `nickname` TEXT, `country` TEXT, `city` TEXT, `targetNickName` TEXT, PRIMARY KEY(`id`))"
            , "DROP TABLE MessageComment"
            , "CREATE TABLE IF NOT EXISTS `MessageComment` (`id` INTEGER NOT NULL, `worksId` INTEGER NOT NULL, `imageUrl` TEXT, `worksUrl` TEXT, `sourceUrls` TEXT, `userId` INTEGER NOT NULL, `avatar` TEXT, `isVerified` INTEGER NOT NULL, `nickname` TEXT, `createAt` TEXT, `isRead` INTEGER NOT NULL, `commentId` INTEGER NOT NULL, `content` TEXT, `replyId` INTEGER NOT NULL, `reply_content` TEXT, `verb` TEXT, `workType` TEXT, PRIMARY KEY(`id`))");
            // MessageLike and PublishWorks are dropped and recreated in the same way. PublishWorks
            // is keyed by the TEXT filePath rather than a numeric id, and any rows it held at
            // version 3 are discarded.
            RoomSqlExecutor.execSql(database,
                    "DROP TABLE MessageLike"
            ,"CREATE TABLE IF NOT EXISTS `MessageLike` (`id` INTEGER NOT NULL, `worksId` INTEGER NOT NULL, `imageUrl` TEXT, `worksUrl` TEXT, `sourceUrls` TEXT, `userId` INTEGER NOT NULL, `avatar` TEXT, `isVerified` INTEGER NOT NULL, `nickname` TEXT, `createAt` TEXT, `isRead` INTEGER NOT NULL, `workType` TEXT, PRIMARY KEY(`id`))"
            ,"DROP TABLE PublishWorks"
            ,"CREATE TABLE IF NOT EXISTS `PublishWorks` (`filePath` TEXT NOT NULL, `fileDuration` TEXT, `worksDes` TEXT, `state` TEXT, `percent` INTEGER NOT NULL, `title` TEXT, `tags` TEXT, `address` TEXT, `activeId` INTEGER NOT NULL, `themeId` INTEGER NOT NULL, `postUrl` TEXT, `smallImgUrl` TEXT, `fileUrl` TEXT, `circleId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `articleContent` TEXT, PRIMARY KEY(`filePath`))"
            );
            //以下是新增的表
            RoomSqlExecutor.execSql(database,
            "CREATE TABLE IF NOT EXISTS `SocialSearchKey` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `searchKey` TEXT)"
            ,"CREATE TABLE IF NOT EXISTS `SocialHotKey` (`id` INTEGER NOT NULL, `tagname` TEXT, PRIMARY KEY(`id`))"
            ,"CREATE TABLE IF NOT EXISTS `CircleResult` (`circleType` TEXT, `longitude` REAL, `latitude` REAL, `radius` REAL, `nextPage` INTEGER NOT NULL, `count` INTEGER NOT NULL, `param` TEXT NOT NULL, `idList` TEXT, PRIMARY KEY(`param`))"
            ,"CREATE TABLE IF NOT EXISTS `Circle` (`errcode` INTEGER NOT NULL, `errmsg` TEXT, `id` INTEGER NOT NULL, `name` TEXT, `avatar` TEXT, `des` TEXT, `pcount` INTEGER NOT NULL, `ucount` INTEGER NOT NULL, `activity` INTEGER NOT NULL, `tagnames` TEXT, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `joinStatus` INTEGER NOT NULL, `publisher` INTEGER NOT NULL, `userAvatar` TEXT, `nickname` TEXT, `verified` INTEGER NOT NULL, `dynamicMsgCnt` INTEGER NOT NULL, `distance` REAL, `type` TEXT, `isVerified` INTEGER NOT NULL, `idList` TEXT, PRIMARY KEY(`id`))");
            // These four tables, like SocialSearchKey, SocialHotKey, CircleResult and Circle
            // created just above, are new at version 4 and start empty. Behaviour is keyed by the
            // TEXT idType. BehaviourResult is keyed by circleId, so it holds at most one row per
            // circle.
            RoomSqlExecutor.execSql(database,
            "CREATE TABLE IF NOT EXISTS `Article` (`errcode` INTEGER NOT NULL, `errmsg` TEXT, `id` INTEGER NOT NULL, `title` TEXT, `cover` TEXT, `content` TEXT, `publisher` INTEGER NOT NULL, `createAt` TEXT, `updateAt` TEXT, `circleId` INTEGER NOT NULL, `isRecommend` INTEGER NOT NULL, `userAvatar` TEXT, `verified` INTEGER NOT NULL, `userNickname` TEXT, `favCnt` INTEGER NOT NULL, `canFav` INTEGER NOT NULL, `commentCnt` INTEGER NOT NULL, `nextPage` INTEGER NOT NULL, `commentIdList` TEXT, PRIMARY KEY(`id`))"
            , "CREATE TABLE IF NOT EXISTS `Behaviour` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `idType` TEXT NOT NULL, `circleId` INTEGER NOT NULL, `isRecommend` INTEGER NOT NULL, `isChange` INTEGER NOT NULL, PRIMARY KEY(`idType`))"
            , "CREATE TABLE IF NOT EXISTS `BehaviourResult` (`circleId` INTEGER NOT NULL, `nextPage` INTEGER NOT NULL, `count` INTEGER NOT NULL, `idList` TEXT, `typeList` TEXT, PRIMARY KEY(`circleId`))"
            , "CREATE TABLE IF NOT EXISTS `Topic` (`errcode` INTEGER NOT NULL, `errmsg` TEXT, `id` INTEGER NOT NULL, `title` TEXT, `des` TEXT, `publisher` INTEGER NOT NULL, `createAt` TEXT, `updateAt` TEXT, `circleId` INTEGER NOT NULL, `isRecommend` INTEGER NOT NULL, `userAvatar` TEXT, `verified` INTEGER NOT NULL, `userNickname` TEXT, `replyCnt` INTEGER NOT NULL, `nextPage` INTEGER NOT NULL, `replyIds` TEXT, PRIMARY KEY(`id`))");
            // TopicReply is created alone with a direct execSQL call. topicId is a plain column
            // with no foreign key to Topic, so SQLite will not reject a reply whose topic row is
            // missing.
            database.execSQL("CREATE TABLE IF NOT EXISTS `TopicReply` (`errcode` INTEGER NOT NULL, `errmsg` TEXT, `id` INTEGER NOT NULL, `topicId` INTEGER NOT NULL, `des` TEXT, `publisher` INTEGER NOT NULL, `createAt` TEXT, `updateAt` TEXT, `upCnt` INTEGER NOT NULL, `downCnt` INTEGER NOT NULL, `nickname` TEXT, `avatar` TEXT, `verified` INTEGER NOT NULL, `canDel` INTEGER NOT NULL, `isUp` INTEGER NOT NULL, `isDown` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }
    };

    /**
     * Version 4 to 5: Comment is rebuilt with errcode and errmsg, and its primary key moves from
     * id to idType, which also becomes NOT NULL. Theme is rebuilt with renamed columns, mapping
     * imageUrl to bgimage, introduction to text, worksCount to postsCnt and userCount to userCnt
     * by position in the INSERT … SELECT. In both copies, errcode is 0 and errmsg is an empty
     * string rather than NULL.
     */
    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        // The Comment copy succeeds only if every row at version 4 has a non-null idType that no
        // other row shares, because idType is now NOT NULL and the primary key. Rows migrated in
        // the 3 to 4 step meet this, since their idType is their unique id followed by 'works'.
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            //Comment表新增errcode、errmsg字段
            RoomSqlExecutor.execSql(database,
                    "ALTER TABLE Comment RENAME TO Comment_tmp"
            ,"CREATE TABLE IF NOT EXISTS `Comment` (`errcode` INTEGER NOT NULL, `errmsg` TEXT, `idType` TEXT NOT NULL, `type` TEXT, `id` INTEGER NOT NULL, `content` TEXT, `createAt` TEXT, `userId` INTEGER NOT NULL, `avatar` TEXT,`isVerified` INTEGER NOT NULL, `nickname` TEXT, `country` TEXT, `city` TEXT, `nextPage` INTEGER NOT NULL, `replyCount` INTEGER NOT NULL, `replyIdList` TEXT, PRIMARY KEY(`idType`))"
            ,"INSERT INTO Comment (errcode, errmsg, idType, type, id, content, createAt, userId, avatar, isVerified, nickname, country, city, nextPage, replyCount, replyIdList) SELECT 0, '', idType, type, id, content, createAt, userId, avatar, isVerified, nickname, country, city, nextPage, replyCount, replyIdList FROM Comment_tmp"
            ,"DROP TABLE Comment_tmp");
            //数据库字段名变更，可兼容
            RoomSqlExecutor.execSql(database,
                    "ALTER TABLE Theme RENAME TO Theme_tmp"
            ,"CREATE TABLE IF NOT EXISTS `Theme` (`errcode` INTEGER NOT NULL, `errmsg` TEXT, `id` INTEGER NOT NULL, `title` TEXT, `bgimage` TEXT, `text` TEXT, `postsCnt` INTEGER NOT NULL, `userCnt` INTEGER NOT NULL, `worksIdList` TEXT, PRIMARY KEY(`id`))"
            ,"INSERT INTO Theme (errcode, errmsg, id, title, bgimage, text, postsCnt, userCnt, worksIdList) SELECT 0, '', id, title, imageUrl, introduction, worksCount, userCount, worksIdList FROM Theme_tmp"
            ,"DROP TABLE Theme_tmp");
            // UserInfo is rebuilt with errcode 0 and errmsg '', and every other column is copied
            // by name, so the changed column order does not matter. The UserInfoLogin rebuild that
            // follows sets isVerified to 0 for every row instead of reading it. The group after
            // that drops and recreates Reply, now keyed by a NOT NULL idType, and Letter, and both
            // lose their rows.
            RoomSqlExecutor.execSql(database,
                    "ALTER TABLE UserInfo RENAME TO UserInfo_tmp"
            ,"CREATE TABLE IF NOT EXISTS `UserInfo` (`errcode` INTEGER NOT NULL, `errmsg` TEXT, `id` INTEGER NOT NULL, `avatar` TEXT, `nickname` TEXT, `birthday` TEXT, `country` TEXT, `city` TEXT, `introduction` TEXT, `hobby` TEXT, `sex` INTEGER NOT NULL, `worksCnt` INTEGER NOT NULL, `followCnt` INTEGER NOT NULL, `followersCnt` INTEGER NOT NULL, `token` TEXT, `followed` INTEGER NOT NULL, `isVerified` INTEGER NOT NULL, `memberId` INTEGER NOT NULL, `applicantId` INTEGER NOT NULL, `isAgree` INTEGER NOT NULL, `activity` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, PRIMARY KEY(`id`))"
            ,"INSERT INTO UserInfo (errcode, errmsg, id, avatar, nickname, birthday, country, city, introduction, hobby, sex, worksCnt, followCnt, followersCnt, token, followed, isVerified, memberId, applicantId, isAgree, activity, rank, longitude, latitude) SELECT 0, '', id, avatar, nickname, birthday, country,  city, introduction, hobby, sex, worksCnt, followCnt, followersCnt, token, followed, isVerified, memberId, applicantId, isAgree, activity, rank, longitude, latitude FROM UserInfo_tmp"
            ,"DROP TABLE UserInfo_tmp");
            //login变化字段变多
            RoomSqlExecutor.execSql(database,
                    "ALTER TABLE UserInfoLogin RENAME TO UserInfoLogin_tmp"
            ,"CREATE TABLE IF NOT EXISTS `UserInfoLogin` (`errcode` INTEGER NOT NULL, `errmsg` TEXT, `id` INTEGER NOT NULL, `avatar` TEXT, `nickname` TEXT, `birthday` TEXT, `country` TEXT, `city` TEXT, `introduction` TEXT, `hobby` TEXT, `sex` INTEGER NOT NULL, `worksCnt` INTEGER NOT NULL, `followCnt` INTEGER NOT NULL, `followersCnt` INTEGER NOT NULL, `token` TEXT, `followed` INTEGER NOT NULL, `isVerified` INTEGER NOT NULL, PRIMARY KEY(`id`))"
            ,"INSERT INTO UserInfoLogin (errcode, errmsg, id, avatar, nickname, birthday, country, city, introduction, hobby, sex, worksCnt, followCnt, followersCnt, token, followed, isVerified) SELECT 0, '', id, avatar, nickname, birthday, country,  city, introduction, hobby, sex, worksCnt, followCnt, followersCnt, token,  followed, 0 FROM UserInfoLogin_tmp"
            ,"DROP TABLE UserInfoLogin_tmp");
            //删除Reply表
            RoomSqlExecutor.execSql(database,
            "DROP TABLE Reply"
            ,"CREATE TABLE IF NOT EXISTS `Reply` (`idType` TEXT NOT NULL, `type` TEXT, `id` INTEGER NOT NULL, `content` TEXT, `createAt` TEXT, `userId` INTEGER NOT NULL, `avatar` TEXT, `isVerified` INTEGER NOT NULL, `nickname` TEXT, `country` TEXT, `city` TEXT, `targetNickName` TEXT, PRIMARY KEY(`idType`))"
            ,"DROP TABLE Letter"
            ,"CREATE TABLE IF NOT EXISTS `Letter` (`errcode` INTEGER NOT NULL, `errmsg` TEXT, `id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `createAt` TEXT, `content` TEXT, `avatar` TEXT, `isVerified` INTEGER NOT NULL, `nickname` TEXT, `isMe` INTEGER NOT NULL, `isError` INTEGER NOT NULL, `isSending` INTEGER NOT NULL, PRIMARY KEY(`id`))"
            );
            // From here on, the message tables are dropped and recreated, not copied.
            // MessageComment and MessageFollow lose their stored rows, and each DROP without IF
            // EXISTS requires its table to be present at version 4.
            RoomSqlExecutor.execSql(database,
                    "DROP TABLE MessageComment"
            ,"CREATE TABLE IF NOT EXISTS `MessageComment` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `nickname` TEXT, `avatar` TEXT, `verified` INTEGER NOT NULL, `verb` TEXT, `postId` INTEGER NOT NULL, `targetId` INTEGER NOT NULL, `targetType` TEXT, `targetText` TEXT, `objectText` TEXT, `objectId` INTEGER NOT NULL, `circleReplyId` INTEGER NOT NULL, `circleReplyContent` TEXT, `sourceUrls` TEXT, `commentId` INTEGER NOT NULL, `content` TEXT, `reply_content` TEXT, `replyId` INTEGER NOT NULL, `createAt` TEXT, `isRead` INTEGER NOT NULL, PRIMARY KEY(`id`))"
            ,"DROP TABLE MessageFollow"
                    ,"CREATE TABLE IF NOT EXISTS `MessageFollow` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `nickname` TEXT, `avatar` TEXT, `verified` INTEGER NOT NULL, `createAt` TEXT, `isRead` INTEGER NOT NULL, `followed` INTEGER NOT NULL, PRIMARY KEY(`id`))"
            );
            // MessageLetter and MessageLike are replaced the same way. The new MessageLike drops
            // worksId, imageUrl and worksUrl and adds circleArticleId, postId and targetText.
            RoomSqlExecutor.execSql(database,
            "DROP TABLE MessageLetter"
            ,"CREATE TABLE IF NOT EXISTS `MessageLetter` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `nickname` TEXT, `avatar` TEXT, `verified` INTEGER NOT NULL, `content` TEXT, `createAt` TEXT, `isRead` INTEGER NOT NULL, PRIMARY KEY(`id`))"
            ,"DROP TABLE MessageLike"
            ,"CREATE TABLE IF NOT EXISTS `MessageLike` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `nickname` TEXT, `avatar` TEXT, `verified` INTEGER NOT NULL, `workType` TEXT, `circleArticleId` INTEGER NOT NULL, `postId` INTEGER NOT NULL, `sourceUrls` TEXT, `createAt` TEXT, `isRead` INTEGER NOT NULL, `targetText` TEXT, PRIMARY KEY(`id`))"
            );
            // MessageSystem and Article are replaced, and their rows are discarded. Article,
            // created in the 3 to 4 step, comes back with the new NOT NULL columns status and
            // canCollect.
            RoomSqlExecutor.execSql(database,
            "DROP TABLE MessageSystem"
            ,"CREATE TABLE IF NOT EXISTS `MessageSystem` (`id` INTEGER NOT NULL, `createAt` TEXT, `isRead` INTEGER NOT NULL, `verb` TEXT, `objectId` INTEGER NOT NULL, `objectType` TEXT, `title` TEXT, `content` TEXT, `nickname` TEXT, `sourceUrls` TEXT, `endAt` TEXT, `image` TEXT, PRIMARY KEY(`id`))"
            , "DROP TABLE Article"
            , "CREATE TABLE IF NOT EXISTS `Article` (`errcode` INTEGER NOT NULL, `errmsg` TEXT, `id` INTEGER NOT NULL, `title` TEXT, `cover` TEXT, `content` TEXT, `publisher` INTEGER NOT NULL, `createAt` TEXT, `updateAt` TEXT, `circleId` INTEGER NOT NULL, `isRecommend` INTEGER NOT NULL, `userAvatar` TEXT, `verified` INTEGER NOT NULL, `userNickname` TEXT, `favCnt` INTEGER NOT NULL, `canFav` INTEGER NOT NULL, `status` INTEGER NOT NULL, `commentCnt` INTEGER NOT NULL, `canCollect` INTEGER NOT NULL, `nextPage` INTEGER NOT NULL, `commentIdList` TEXT, PRIMARY KEY(`id`))"
            );
            // Topic is replaced with a new status column. Collect and CollectResult are new:
            // Collect is keyed by the TEXT idType, as Behaviour is, and CollectResult holds one
            // row per param.
            RoomSqlExecutor.execSql(database,
                    "DROP TABLE Topic"
            ,"CREATE TABLE IF NOT EXISTS `Topic` (`errcode` INTEGER NOT NULL, `errmsg` TEXT, `id` INTEGER NOT NULL, `title` TEXT, `des` TEXT, `publisher` INTEGER NOT NULL, `createAt` TEXT, `updateAt` TEXT, `circleId` INTEGER NOT NULL, `isRecommend` INTEGER NOT NULL, `userAvatar` TEXT, `verified` INTEGER NOT NULL, `userNickname` TEXT, `status` INTEGER NOT NULL, `replyCnt` INTEGER NOT NULL, `nextPage` INTEGER NOT NULL, `replyIds` TEXT, PRIMARY KEY(`id`))"
            , "CREATE TABLE IF NOT EXISTS `Collect` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `idType` TEXT NOT NULL, `isChange` INTEGER NOT NULL, PRIMARY KEY(`idType`))"
            , "CREATE TABLE IF NOT EXISTS `CollectResult` (`param` TEXT NOT NULL, `nextPage` INTEGER NOT NULL, `count` INTEGER NOT NULL, `idList` TEXT, `typeList` TEXT, PRIMARY KEY(`param`))"
            );
            // MessagePersonal is new at version 5. The 13 to 14 step later drops and recreates it
            // with more columns.
            database.execSQL("CREATE TABLE IF NOT EXISTS `MessagePersonal` (`id` INTEGER NOT NULL, `verb` TEXT, `refId` INTEGER NOT NULL, `refType` TEXT, `content` TEXT, `createAt` TEXT, `isRead` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }
    };

    /**
     * Version 5 to 6: rebuilds Works to add deviceTags and followed, and replaces PublishWorks.
     */
    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        // In the Works copy, deviceTags gets NULL and followed gets 1, so every existing work row
        // has followed set to 1. followed sits between faved and change in both lists so that the
        // literal lines up with its column.
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            //works表新增follow字段
            RoomSqlExecutor.execSql(database,
                    "ALTER TABLE Works RENAME TO Works_tmp"
                    ,"CREATE TABLE IF NOT EXISTS `Works` (`id` INTEGER NOT NULL, `imageUrl` TEXT, `worksUrl` TEXT, `sourceUrls` TEXT, `des` TEXT, `publishAt` TEXT, `publishLocation` TEXT, `userId` INTEGER NOT NULL, `avatar` TEXT, `isVerified` INTEGER NOT NULL, `nickname` TEXT, `country` TEXT, `city` TEXT, `isVideo` INTEGER NOT NULL, `duration` TEXT, `thumbWidth` TEXT, `thumbHeigth` TEXT, `tags` TEXT, `deviceTags` TEXT, `isChoice` INTEGER NOT NULL, `status` INTEGER NOT NULL, `commentCnt` INTEGER NOT NULL, `likeCnt` INTEGER NOT NULL, `shareCnt` INTEGER NOT NULL, `scanCnt` INTEGER NOT NULL, `liked` INTEGER NOT NULL, `faved` INTEGER NOT NULL, `followed` INTEGER NOT NULL, `change` INTEGER NOT NULL, `nextPage` INTEGER NOT NULL, `commentIdList` TEXT, `circleId` INTEGER NOT NULL, `isRecommend` INTEGER NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, PRIMARY KEY(`id`))"
                    ,"INSERT INTO Works (id, imageUrl, worksUrl, sourceUrls, des, publishAt, publishLocation, userId, avatar, isVerified, nickname, country, city, isVideo, duration, thumbWidth, thumbHeigth, tags, deviceTags, isChoice, status, commentCnt, likeCnt, shareCnt, scanCnt, liked, faved, followed, change, nextPage, commentIdList, circleId, isRecommend, longitude, latitude) SELECT id, imageUrl, worksUrl, sourceUrls, des, publishAt,  publishLocation, userId, avatar, isVerified, nickname, country, city, isVideo, duration, thumbWidth, thumbHeigth, tags, null, isChoice, status, commentCnt, likeCnt, shareCnt, scanCnt, liked, faved, 1, change, nextPage, commentIdList, circleId, isRecommend, longitude, latitude FROM Works_tmp"
                    ,"DROP TABLE Works_tmp");
            //PublishWorks新增字段
            database.execSQL("DROP TABLE PublishWorks");
            // The DROP just above discards any PublishWorks rows, so entries keyed by filePath do
            // not survive this step. The new layout adds coverPath, devices and worksId.
            database.execSQL("CREATE TABLE IF NOT EXISTS `PublishWorks` (`filePath` TEXT NOT NULL, `coverPath` TEXT, `fileDuration` TEXT, `worksDes` TEXT, `state` TEXT, `percent` INTEGER NOT NULL, `title` TEXT, `tags` TEXT, `devices` TEXT, `address` TEXT, `activeId` INTEGER NOT NULL, `themeId` INTEGER NOT NULL, `worksId` INTEGER NOT NULL, `postUrl` TEXT, `smallImgUrl` TEXT, `fileUrl` TEXT, `circleId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `articleContent` TEXT, PRIMARY KEY(`filePath`))");
        }
    };

    /**
     * Version 6 to 7: replaces MessageLetter to add the NOT NULL unread_count column, discarding
     * its rows instead of copying them.
     */
    public static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // This fails if MessageLetter is missing. It is recreated in the 4 to 5 step, so it
            // exists at version 6.
            database.execSQL("DROP TABLE MessageLetter");
            // unread_count is NOT NULL with no default, so every later insert into MessageLetter
            // must supply a value for it.
            database.execSQL("CREATE TABLE IF NOT EXISTS `MessageLetter` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `nickname` TEXT, `avatar` TEXT, `verified` INTEGER NOT NULL, `content` TEXT, `createAt` TEXT, `isRead` INTEGER NOT NULL, `unread_count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }
    };

    /**
     * Version 7 to 8: adds PublishLog and AppStartUpInfo and leaves every existing table
     * untouched.
     */
    public static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // AUTOINCREMENT makes SQLite assign ids from its sqlite_sequence bookkeeping and never
            // reuse the id of a deleted row. Every other column is nullable TEXT, including userId
            // and postId.
            database.execSQL("CREATE TABLE IF NOT EXISTS `PublishLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `postId` TEXT, `phoneid` TEXT, `reason` TEXT, `reasonCode` TEXT, `sourceUrl1` TEXT, `sourceUrl2` TEXT)");
            // Same shape as PublishLog: an AUTOINCREMENT id and nullable TEXT columns, with
            // startupAt stored as text rather than as a number.
            database.execSQL("CREATE TABLE IF NOT EXISTS `AppStartUpInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `lang` TEXT, `phoneid` TEXT, `os` TEXT, `osVersion` TEXT, `appId` TEXT, `appVersion` TEXT, `startupAt` TEXT)");
        }
    };

    /**
     * Version 8 to 9: rebuilds PublishLog to add failAt while keeping its rows.
     */
    public static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // ids are copied explicitly, so existing rows keep their ids. Inserting explicit ids
            // into an AUTOINCREMENT table raises SQLite's stored sequence to at least the largest
            // one, so new rows are numbered above them. failAt is filled with an empty string, not
            // NULL.
            RoomSqlExecutor.execSql(database,
                    "ALTER TABLE PublishLog RENAME TO PublishLog_tmp",
                    "CREATE TABLE IF NOT EXISTS `PublishLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `postId` TEXT, `phoneid` TEXT, `reason` TEXT, `reasonCode` TEXT, `sourceUrl1` TEXT, `sourceUrl2` TEXT, `failAt` TEXT)",
                    "INSERT INTO PublishLog (id, userId, postId, phoneid, reason, reasonCode, sourceUrl1, sourceUrl2, failAt) SELECT id, userId, postId, phoneid, reason, reasonCode, sourceUrl1,  sourceUrl2, '' FROM PublishLog_tmp",
                    "DROP TABLE PublishLog_tmp");
        }
    };

    /**
     * Version 9 to 10: replaces ActiveResult so its primary key becomes the pair (pageType, lang).
     * All of its rows are discarded, and the DROP, which has no IF EXISTS, requires the table to
     * exist at version 9.
     */
    public static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE ActiveResult");
            // The composite key allows one row per pageType and lang pair, so the same pageType
            // can be stored separately for two languages.
            database.execSQL("CREATE TABLE IF NOT EXISTS `ActiveResult` (`pageType` TEXT NOT NULL, `lang` TEXT NOT NULL, `nextPage` INTEGER NOT NULL, `count` INTEGER NOT NULL, `activeIdList` TEXT, PRIMARY KEY(`pageType`, `lang`))");
        }
    };

    /**
     * Version 10 to 11: rebuilds UserInfo to add the NOT NULL blocked column, copying all other
     * columns, including the errcode and errmsg added in the 4 to 5 step.
     */
    public static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // blocked is filled with the string '0'. The column's INTEGER affinity makes SQLite
            // store it as the integer 0, so every migrated user starts with blocked equal to 0.
            RoomSqlExecutor.execSql(database,
                    "ALTER TABLE UserInfo RENAME TO UserInfo_tmp",
                    "CREATE TABLE IF NOT EXISTS `UserInfo` (`errcode` INTEGER NOT NULL, `errmsg` TEXT, `id` INTEGER NOT NULL, `avatar` TEXT, `nickname` TEXT, `birthday` TEXT, `country` TEXT, `city` TEXT, `introduction` TEXT, `hobby` TEXT, `sex` INTEGER NOT NULL, `worksCnt` INTEGER NOT NULL, `followCnt` INTEGER NOT NULL, `followersCnt` INTEGER NOT NULL, `token` TEXT, `followed` INTEGER NOT NULL, `isVerified` INTEGER NOT NULL, `memberId` INTEGER NOT NULL, `applicantId` INTEGER NOT NULL, `isAgree` INTEGER NOT NULL, `activity` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `blocked` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                    "INSERT INTO UserInfo (errcode, errmsg, id, avatar, nickname, birthday, country, city, introduction, hobby, sex, worksCnt, followCnt,  followersCnt, token, followed, isVerified, memberId, applicantId, isAgree,  activity, rank, longitude, latitude, blocked) SELECT errcode, errmsg, id, avatar, nickname, birthday, country, city, introduction, hobby, sex, worksCnt, followCnt, followersCnt, token, followed, isVerified, memberId, applicantId, isAgree, activity, rank, longitude, latitude, '0'FROM UserInfo_tmp",
                    "DROP TABLE UserInfo_tmp");
        }
    };

    /**
     * Version 11 to 12: replaces PublishLog to add a version column and discards every stored log
     * row.
     */
    public static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Dropping the table also removes its sqlite_sequence entry, so AUTOINCREMENT ids in
            // the new table start again from 1.
            database.execSQL("DROP TABLE PublishLog");
            database.execSQL("CREATE TABLE IF NOT EXISTS `PublishLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `postId` TEXT, `phoneid` TEXT, `reason` TEXT, `reasonCode` TEXT, `sourceUrl1` TEXT, `sourceUrl2` TEXT, `failAt` TEXT, `version` TEXT)");
        }
    };

    /**
     * Version 12 to 13: only creates Feedback. No existing table changes.
     */
    public static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // errcode, userId, frequency, dealStatus and canActive are NOT NULL with no defaults,
            // so every insert must supply them.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Feedback` (`errcode` INTEGER NOT NULL, `errmsg` TEXT, `id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `name` TEXT, `contact` TEXT, `title` TEXT, `content` TEXT, `type` TEXT, `platform` TEXT, `mobileModel` TEXT, `mobileOSVersion` TEXT, `appVersion` TEXT, `deviceModel` TEXT, `images` TEXT, `user_lang` TEXT, `firmwareVersion` TEXT, `frequency` INTEGER NOT NULL, `advice_target` TEXT, `dealStatus` INTEGER NOT NULL, `createAt` TEXT, `closedAt` TEXT, `canActive` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }
    };

    /**
     * Version 13 to 14: creates Appeal, Approval and ArticleResult, replaces MessagePersonal and
     * Article without keeping their rows, and rebuilds UserInfoLogin, UserInfo and Works with
     * their rows kept.
     */
    public static final Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // The statement groups here do not line up with tables. Each call ends with the first
            // statement of the next table's change, such as DROP TABLE MessagePersonal, whose
            // CREATE begins the following call. The calls must therefore stay in this order, or a
            // table would be left dropped or renamed without its replacement.
            RoomSqlExecutor.execSql(database,
                    "CREATE TABLE IF NOT EXISTS `Appeal` (`id` INTEGER NOT NULL, `approval_id` TEXT, `appeal_reason` TEXT, `punish_id` TEXT, `classify` INTEGER NOT NULL, `status` INTEGER NOT NULL, `sourceUrls` TEXT, `createAt` TEXT, `refuse_reason` TEXT, `comment` TEXT, PRIMARY KEY(`id`))",
                    "CREATE TABLE IF NOT EXISTS `Approval` (`id` INTEGER NOT NULL, `degree` TEXT, `createAt` TEXT, `refuse_reason` TEXT, `classify` TEXT, `circle_name` TEXT, `modify` TEXT, `comment` TEXT, PRIMARY KEY(`id`))",
                    "CREATE TABLE IF NOT EXISTS `ArticleResult` (`pageType` TEXT NOT NULL, `param` TEXT NOT NULL, `nextPage` INTEGER NOT NULL, `count` INTEGER NOT NULL, `articleIdList` TEXT, PRIMARY KEY(`pageType`, `param`))",
                    "DROP TABLE MessagePersonal");
            // Article returns with approval_ and appeal_ columns that are all nullable, including
            // the INTEGER ones approval_id, appeal_id, appeal_classify and appeal_status. Its rows
            // from version 13 are not kept. The call ends by renaming UserInfoLogin aside for the
            // next call to copy from.
            RoomSqlExecutor.execSql(database,
            "CREATE TABLE IF NOT EXISTS `MessagePersonal` (`id` INTEGER NOT NULL, `verb` TEXT, `refId` INTEGER NOT NULL, `refType` TEXT, `content` TEXT, `createAt` TEXT, `isRead` INTEGER NOT NULL, `build_time` TEXT, `degree` TEXT, `refuse_reason` TEXT, `appeal_id` TEXT, `appeal_status` TEXT, `has_punish` TEXT, `classify` TEXT, `punish` TEXT, `forever` TEXT, `punish_endtime` TEXT, `circle_name` TEXT, `source` TEXT, PRIMARY KEY(`id`))",
                    "DROP TABLE Article",
                    "CREATE TABLE IF NOT EXISTS `Article` (`errcode` INTEGER NOT NULL, `errmsg` TEXT, `id` INTEGER NOT NULL, `title` TEXT, `cover` TEXT, `content` TEXT, `publisher` INTEGER NOT NULL, `createAt` TEXT, `updateAt` TEXT, `circleId` INTEGER NOT NULL, `isRecommend` INTEGER NOT NULL, `userAvatar` TEXT, `verified` INTEGER NOT NULL, `userNickname` TEXT, `favCnt` INTEGER NOT NULL, `canFav` INTEGER NOT NULL, `status` INTEGER NOT NULL, `commentCnt` INTEGER NOT NULL, `canCollect` INTEGER NOT NULL, `nextPage` INTEGER NOT NULL, `commentIdList` TEXT, `approval_id` INTEGER, `approval_degree` TEXT, `approval_createAt` TEXT, `approval_refuse_reason` TEXT, `approval_classify` TEXT, `approval_circle_name` TEXT, `approval_modify` TEXT, `approval_comment` TEXT, `appeal_id` INTEGER, `appeal_approval_id` TEXT, `appeal_appeal_reason` TEXT, `appeal_punish_id` TEXT, `appeal_classify` INTEGER, `appeal_status` INTEGER, `appeal_sourceUrls` TEXT, `appeal_createAt` TEXT, `appeal_refuse_reason` TEXT, `appeal_comment` TEXT, PRIMARY KEY(`id`))",
                    "ALTER TABLE UserInfoLogin RENAME TO UserInfoLogin_tmp");
            // UserInfoLogin gains mobile and mail as empty strings, adnotification as 2 and status
            // as 1. status is a TEXT column, so SQLite's type affinity stores that 1 as the text
            // '1'. The call then renames UserInfo aside.
            RoomSqlExecutor.execSql(database,
                    "CREATE TABLE IF NOT EXISTS `UserInfoLogin` (`errcode` INTEGER NOT NULL, `errmsg` TEXT, `id` INTEGER NOT NULL, `avatar` TEXT, `nickname` TEXT, `birthday` TEXT, `country` TEXT, `city` TEXT, `introduction` TEXT, `hobby` TEXT, `sex` INTEGER NOT NULL, `worksCnt` INTEGER NOT NULL, `followCnt` INTEGER NOT NULL, `followersCnt` INTEGER NOT NULL, `token` TEXT, `followed` INTEGER NOT NULL, `isVerified` INTEGER NOT NULL, `mobile` TEXT, `mail` TEXT, `adnotification` INTEGER NOT NULL, `status` TEXT, PRIMARY KEY(`id`))",
                    "INSERT INTO UserInfoLogin (errcode, errmsg, id, avatar, nickname, birthday, country, city, introduction, hobby, sex, worksCnt, followCnt, followersCnt, token, followed, isVerified, mobile, mail, adnotification, status) SELECT errcode, errmsg, id, avatar, nickname, birthday,country, city, introduction, hobby, sex, worksCnt, followCnt, followersCnt, token, followed, isVerified, '', '', 2, 1 FROM UserInfoLogin_tmp",
                    "DROP TABLE UserInfoLogin_tmp",
                    "ALTER TABLE UserInfo RENAME TO UserInfo_tmp");
            // UserInfo receives the same four new columns with the same values, placed between
            // isVerified and memberId in both lists. blocked, added in the 10 to 11 step, is now
            // copied rather than reset. The last statement renames Works aside for the direct
            // calls that follow.
            RoomSqlExecutor.execSql(database,
                    "CREATE TABLE IF NOT EXISTS `UserInfo` (`errcode` INTEGER NOT NULL, `errmsg` TEXT, `id` INTEGER NOT NULL, `avatar` TEXT, `nickname` TEXT, `birthday` TEXT, `country` TEXT, `city` TEXT, `introduction` TEXT, `hobby` TEXT, `sex` INTEGER NOT NULL, `worksCnt` INTEGER NOT NULL, `followCnt` INTEGER NOT NULL, `followersCnt` INTEGER NOT NULL, `token` TEXT, `followed` INTEGER NOT NULL, `isVerified` INTEGER NOT NULL, `mobile` TEXT, `mail` TEXT, `adnotification` INTEGER NOT NULL, `status` TEXT, `memberId` INTEGER NOT NULL, `applicantId` INTEGER NOT NULL, `isAgree` INTEGER NOT NULL, `activity` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `blocked` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                    "INSERT INTO UserInfo (errcode, errmsg, id, avatar, nickname, birthday, country, city, introduction, hobby, sex, worksCnt, followCnt,  followersCnt, token, followed, isVerified, mobile, mail, adnotification, status, memberId, applicantId, isAgree, activity, rank, longitude, latitude, blocked) SELECT errcode, errmsg, id, avatar, nickname, birthday, country, city, introduction, hobby, sex, worksCnt, followCnt, followersCnt, token, followed, isVerified,  '', '', 2, 1, memberId, applicantId, isAgree, activity, rank, longitude, latitude, blocked FROM UserInfo_tmp",
                    "DROP TABLE UserInfo_tmp",
                    "ALTER TABLE Works RENAME TO Works_tmp");
            // Works_tmp exists here only because the preceding call renamed it. This CREATE adds
            // the nullable approval_ and appeal_ columns to the Works layout from the 5 to 6 step.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Works` (`id` INTEGER NOT NULL, `imageUrl` TEXT, `worksUrl` TEXT, `sourceUrls` TEXT, `des` TEXT, `publishAt` TEXT, `publishLocation` TEXT, `userId` INTEGER NOT NULL, `avatar` TEXT, `isVerified` INTEGER NOT NULL, `nickname` TEXT, `country` TEXT, `city` TEXT, `isVideo` INTEGER NOT NULL, `duration` TEXT, `thumbWidth` TEXT, `thumbHeigth` TEXT, `tags` TEXT, `deviceTags` TEXT, `isChoice` INTEGER NOT NULL, `status` INTEGER NOT NULL, `commentCnt` INTEGER NOT NULL, `likeCnt` INTEGER NOT NULL, `shareCnt` INTEGER NOT NULL, `scanCnt` INTEGER NOT NULL, `liked` INTEGER NOT NULL, `faved` INTEGER NOT NULL, `followed` INTEGER NOT NULL, `change` INTEGER NOT NULL, `nextPage` INTEGER NOT NULL, `commentIdList` TEXT, `circleId` INTEGER NOT NULL, `isRecommend` INTEGER NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `approval_id` INTEGER, `approval_degree` TEXT, `approval_createAt` TEXT, `approval_refuse_reason` TEXT, `approval_classify` TEXT, `approval_circle_name` TEXT, `approval_modify` TEXT, `approval_comment` TEXT, `appeal_id` INTEGER, `appeal_approval_id` TEXT, `appeal_appeal_reason` TEXT, `appeal_punish_id` TEXT, `appeal_classify` INTEGER, `appeal_status` INTEGER, `appeal_sourceUrls` TEXT, `appeal_createAt` TEXT, `appeal_refuse_reason` TEXT, `appeal_comment` TEXT, PRIMARY KEY(`id`))");
            // Only the old columns are listed in the INSERT, so every copied row gets NULL in all
            // approval_ and appeal_ columns. deviceTags keeps its old value.
            database.execSQL("INSERT INTO Works (id, imageUrl, worksUrl, sourceUrls, des, publishAt, publishLocation, userId, avatar, isVerified, nickname, country, city, isVideo, duration, thumbWidth, thumbHeigth, tags, deviceTags, isChoice, status, commentCnt, likeCnt, shareCnt, scanCnt, liked, faved, followed, change, nextPage, commentIdList, circleId, isRecommend, longitude, latitude) SELECT id, imageUrl, worksUrl, sourceUrls, des, publishAt,  publishLocation, userId, avatar, isVerified, nickname, country, city, isVideo, duration, thumbWidth, thumbHeigth, tags, deviceTags, isChoice, status, commentCnt, likeCnt, shareCnt, scanCnt, liked, faved, followed, change, nextPage, commentIdList, circleId, isRecommend, longitude, latitude FROM Works_tmp");
            // The drop comes only after the copy, because Works_tmp is the only source of the rows
            // just inserted.
            database.execSQL("DROP TABLE Works_tmp");
        }
    };

    /**
     * Version 14 to 15: adds a nullable has_punish column to Approval and approval_has_punish to
     * Article and Works. A plain ALTER TABLE ADD COLUMN is enough because the columns are
     * nullable, so no copy is needed and existing rows keep their data with NULL in the new
     * column.
     */
    public static final Migration MIGRATION_14_15 = new Migration(14, 15) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Each statement fails if its table is missing. Approval is created in the 13 to 14
            // step, and Article and Works are rebuilt there.
            database.execSQL("ALTER TABLE Approval ADD COLUMN has_punish TEXT");
            database.execSQL("ALTER TABLE Article ADD COLUMN approval_has_punish TEXT");
            database.execSQL("ALTER TABLE Works ADD COLUMN approval_has_punish TEXT");
        }
    };
}
