/*
 * Implements CourseDao by hand against a RoomDatabase. Writes go through five insertion adapters
 * built once in the constructor, one for each entity. Each adapter binds the entity's getters, in
 * a fixed column order, into an INSERT OR REPLACE statement. Blocking reads take a pooled
 * RoomSQLiteQuery, read the cursor and release both before they return. LiveData reads keep their
 * bound query and run it again on each invalidation of the named table. Id lists go through a
 * string converter on the way in and the matching converter on the way out, so a list read back is
 * the one that was stored.
 */
package app.community.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.community.converter.IdListConverter;
import app.database.MessageTypeConverters;
import com.dorratec.community.data.database.model.Answer;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.data.database.model.CourseResult;
import com.dorratec.community.data.database.model.CourseType;
import com.dorratec.community.data.database.model.Question;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of CourseDao, written in the shape of Room's generated code: one adapter per
 * entity and write kind, each write in its own transaction, reads mapped column by column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CourseDaoImpl implements CourseDao {
  // Shared by every method here. It provides the transactions for writes, cursors for reads and
  // the invalidation tracker that drives the LiveData methods.
  private final RoomDatabase __db;

  // Each adapter owns its INSERT statement and reuses it across insert calls. They are created
  // once, so the SQL text is built once for each entity type.
  private final EntityInsertionAdapter<Course> __insertionAdapterOfCourse;
  private final EntityInsertionAdapter<CourseType> __insertionAdapterOfCourseType;
  private final EntityInsertionAdapter<CourseResult> __insertionAdapterOfCourseResult;
  private final EntityInsertionAdapter<Question> __insertionAdapterOfQuestion;
  private final EntityInsertionAdapter<Answer> __insertionAdapterOfAnswer;

  // Builds all five adapters up front. Each anonymous class supplies the SQL in createQuery and
  // copies fields into its placeholders in bind.
  public CourseDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Binds every Course column that CourseDaoImpl reads back, including errcode and errmsg, which
    // a constructor call leaves out on the read side.
    this.__insertionAdapterOfCourse = new EntityInsertionAdapter<Course>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder positions: id is 1, questonIdList is 30 and errmsg
        // is 32. Adding or moving a column means changing this string, every bind index after it
        // and the read mapping in all four Course queries.
        return "INSERT OR REPLACE INTO `Course` (`id`,`sourceUrls`,`title`,`des`,`bandage`,`commentCnt`,`likeCnt`,`favCnt`,`shareCnt`,`publishAt`,`thumbwh`,`duration`,`pv`,`userId`,`avatar`,`verified`,`nickname`,`country`,`city`,`liked`,`faved`,`tags`,`imageUrl`,`worksUrl`,`isLiked`,`isFaved`,`isVerified`,`nextPage`,`questionCount`,`questonIdList`,`errcode`,`errmsg`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Course value) {
        // The id column is bound as a long, so an int id widens without loss and never goes
        // through the null branch.
        stmt.bindLong(1, value.getId());
        // Nullable strings go through bindNull, because SupportSQLiteStatement.bindString rejects
        // null. A Course with a null title therefore stores SQL NULL at position 3, and the reader
        // turns it back into null.
        if (value.getSourceUrls() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSourceUrls());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getDes() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDes());
        }
        if (value.getBandage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBandage());
        }
        // The count fields come from primitive getters. They are bound directly and can never be
        // stored as NULL, so an absent count is stored as 0.
        stmt.bindLong(6, value.getCommentCnt());
        stmt.bindLong(7, value.getLikeCnt());
        stmt.bindLong(8, value.getFavCnt());
        stmt.bindLong(9, value.getShareCnt());
        if (value.getPublishAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPublishAt());
        }
        if (value.getThumbwh() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getThumbwh());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDuration());
        }
        stmt.bindLong(13, value.getPv());
        stmt.bindLong(14, value.getUserId());
        if (value.getAvatar() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAvatar());
        }
        stmt.bindLong(16, value.getVerified());
        if (value.getNickname() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getNickname());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCountry());
        }
        if (value.getCity() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCity());
        }
        stmt.bindLong(20, value.getLiked());
        stmt.bindLong(21, value.getFaved());
        if (value.getTags() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTags());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getImageUrl());
        }
        if (value.getWorksUrl() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getWorksUrl());
        }
        // SQLite has no boolean type, so each flag is stored as 1 or 0. The readers treat any
        // non-zero value as true.
        final int _tmp = value.isLiked() ? 1 : 0;
        stmt.bindLong(25, _tmp);
        final int _tmp_1 = value.isFaved() ? 1 : 0;
        stmt.bindLong(26, _tmp_1);
        final int _tmp_2 = value.isVerified() ? 1 : 0;
        stmt.bindLong(27, _tmp_2);
        stmt.bindLong(28, value.getNextPage());
        stmt.bindLong(29, value.getQuestionCount());
        // The question id list is flattened to one string column by IdListConverter. If the
        // converter returns null, the column is stored as SQL NULL and the reader passes null back
        // into IdListConverter.stringToIdList.
        final String _tmp_3 = IdListConverter.idListToString(value.getQuestonIdList());
        if (_tmp_3 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_3);
        }
        // errcode and errmsg are read straight from public fields rather than through getters.
        // They are written in the last two positions, 31 and 32.
        stmt.bindLong(31, value.errcode);
        if (value.errmsg == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.errmsg);
        }
      }
    };
    // CourseType has four columns. Only id is a primitive; name, lang and str are bound as NULL
    // when absent.
    this.__insertionAdapterOfCourseType = new EntityInsertionAdapter<CourseType>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CourseType` (`id`,`name`,`lang`,`str`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseType value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getLang() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLang());
        }
        if (value.getStr() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStr());
        }
      }
    };
    // CourseResult has no id column. A row is identified by its pageType and param strings, which
    // getCourseResult and observeCourseResult match on. nextPage, count and idList hold the paging
    // state stored for that pair.
    this.__insertionAdapterOfCourseResult = new EntityInsertionAdapter<CourseResult>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CourseResult` (`pageType`,`param`,`nextPage`,`count`,`idList`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseResult value) {
        // A null pageType or param is stored as NULL. Such a row can still be inserted, but the
        // equality lookups in getCourseResult and observeCourseResult can never find it.
        if (value.getPageType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPageType());
        }
        if (value.getParam() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParam());
        }
        stmt.bindLong(3, value.getNextPage());
        stmt.bindLong(4, value.getCount());
        // Uses the same IdListConverter as the Course question list. The read methods decode with
        // IdListConverter.stringToIdList, so both sides stay in the same format.
        final String _tmp = IdListConverter.idListToString(value.getIdList());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
    // Binds 22 columns in the order of the Question column list, ending with errcode at 21 and
    // errmsg at 22.
    this.__insertionAdapterOfQuestion = new EntityInsertionAdapter<Question>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Question` (`id`,`parentId`,`content`,`likeCnt`,`createAt`,`userId`,`avatar`,`verified`,`nickname`,`country`,`city`,`liked`,`replyCnt`,`isLiked`,`isVerified`,`isChange`,`answerId`,`nextPage`,`answerCount`,`answerIdList`,`errcode`,`errmsg`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Question value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getParentId());
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        stmt.bindLong(4, value.getLikeCnt());
        if (value.getCreateAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreateAt());
        }
        stmt.bindLong(6, value.getUserId());
        if (value.getAvatar() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAvatar());
        }
        stmt.bindLong(8, value.getVerified());
        if (value.getNickname() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNickname());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCountry());
        }
        if (value.getCity() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCity());
        }
        stmt.bindLong(12, value.getLiked());
        stmt.bindLong(13, value.getReplyCnt());
        final int _tmp = value.isLiked() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        final int _tmp_1 = value.isVerified() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        // isChange is a third stored flag, encoded 1 or 0 like isLiked and isVerified.
        final int _tmp_2 = value.isChange() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        stmt.bindLong(17, value.getAnswerId());
        stmt.bindLong(18, value.getNextPage());
        stmt.bindLong(19, value.getAnswerCount());
        // Question answer ids are encoded with MessageTypeConverters, not IdListConverter.
        // observeQuestions decodes with MessageTypeConverters.stringToIdList, so changing one side
        // requires changing the other.
        final String _tmp_3 = MessageTypeConverters.idListToString(value.getAnswerIdList());
        if (_tmp_3 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_3);
        }
        stmt.bindLong(21, value.errcode);
        if (value.errmsg == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.errmsg);
        }
      }
    };
    // Answer rows are only written by CourseDaoImpl; none of its methods reads them back. The 16
    // positions follow the column list, with likeCnt at 9, after nickname.
    this.__insertionAdapterOfAnswer = new EntityInsertionAdapter<Answer>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Answer` (`id`,`parentId`,`content`,`createAt`,`userId`,`avatar`,`verified`,`nickname`,`likeCnt`,`country`,`city`,`liked`,`isLiked`,`isVerified`,`errcode`,`errmsg`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Answer value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getParentId());
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        if (value.getCreateAt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreateAt());
        }
        stmt.bindLong(5, value.getUserId());
        if (value.getAvatar() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAvatar());
        }
        stmt.bindLong(7, value.getVerified());
        if (value.getNickname() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNickname());
        }
        stmt.bindLong(9, value.getLikeCnt());
        if (value.getCountry() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCountry());
        }
        if (value.getCity() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCity());
        }
        stmt.bindLong(12, value.getLiked());
        final int _tmp = value.isLiked() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final int _tmp_1 = value.isVerified() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        stmt.bindLong(15, value.errcode);
        if (value.errmsg == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.errmsg);
        }
      }
    };
  }

  // Blocking single-row read. It needs a worker thread, unless the database allows main-thread
  // queries, and it returns null when no course has this id.
  @Override
  public Course getCourse(final int courseId) {
    final String _sql = "SELECT * FROM Course WHERE id = ?";
    final int _argCount = 1;
    // Takes a statement with one argument slot from Room's shared pool. The finally block must
    // release it, or the pool loses that entry.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    _argIndex++;
    // Fails fast if this blocking call is made inside a suspending transaction, where running a
    // direct query on the current thread is not allowed.
    __db.assertNotSuspendingTransaction();
    // false returns the live cursor without copying it into memory, and null means the query
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before any row is read. If a column is missing
      // from the table, an exception is thrown here instead of a wrong value being read later.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSourceUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrls");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
      final int _cursorIndexOfBandage = CursorUtil.getColumnIndexOrThrow(_cursor, "bandage");
      final int _cursorIndexOfCommentCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCnt");
      final int _cursorIndexOfLikeCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCnt");
      final int _cursorIndexOfFavCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "favCnt");
      final int _cursorIndexOfShareCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCnt");
      final int _cursorIndexOfPublishAt = CursorUtil.getColumnIndexOrThrow(_cursor, "publishAt");
      final int _cursorIndexOfThumbwh = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbwh");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfPv = CursorUtil.getColumnIndexOrThrow(_cursor, "pv");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
      final int _cursorIndexOfFaved = CursorUtil.getColumnIndexOrThrow(_cursor, "faved");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfWorksUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "worksUrl");
      final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
      final int _cursorIndexOfIsFaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isFaved");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
      final int _cursorIndexOfQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCount");
      final int _cursorIndexOfQuestonIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "questonIdList");
      final int _cursorIndexOfErrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "errcode");
      final int _cursorIndexOfErrmsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errmsg");
      final Course _result;
      // The query filters on id and reads only the first row. An empty result gives null instead
      // of an empty Course.
      if(_cursor.moveToFirst()) {
        final Course _item;
        final int _tmpErrcode;
        // errcode and errmsg are read first but assigned only after construction, because the
        // Course constructor does not take them.
        _tmpErrcode = _cursor.getInt(_cursorIndexOfErrcode);
        final String _tmpErrmsg;
        if (_cursor.isNull(_cursorIndexOfErrmsg)) {
          _tmpErrmsg = null;
        } else {
          _tmpErrmsg = _cursor.getString(_cursorIndexOfErrmsg);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSourceUrls;
        if (_cursor.isNull(_cursorIndexOfSourceUrls)) {
          _tmpSourceUrls = null;
        } else {
          _tmpSourceUrls = _cursor.getString(_cursorIndexOfSourceUrls);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDes;
        if (_cursor.isNull(_cursorIndexOfDes)) {
          _tmpDes = null;
        } else {
          _tmpDes = _cursor.getString(_cursorIndexOfDes);
        }
        final String _tmpBandage;
        if (_cursor.isNull(_cursorIndexOfBandage)) {
          _tmpBandage = null;
        } else {
          _tmpBandage = _cursor.getString(_cursorIndexOfBandage);
        }
        final int _tmpCommentCnt;
        _tmpCommentCnt = _cursor.getInt(_cursorIndexOfCommentCnt);
        final int _tmpLikeCnt;
        _tmpLikeCnt = _cursor.getInt(_cursorIndexOfLikeCnt);
        final int _tmpFavCnt;
        _tmpFavCnt = _cursor.getInt(_cursorIndexOfFavCnt);
        final int _tmpShareCnt;
        _tmpShareCnt = _cursor.getInt(_cursorIndexOfShareCnt);
        final String _tmpPublishAt;
        if (_cursor.isNull(_cursorIndexOfPublishAt)) {
          _tmpPublishAt = null;
        } else {
          _tmpPublishAt = _cursor.getString(_cursorIndexOfPublishAt);
        }
        final String _tmpThumbwh;
        if (_cursor.isNull(_cursorIndexOfThumbwh)) {
          _tmpThumbwh = null;
        } else {
          _tmpThumbwh = _cursor.getString(_cursorIndexOfThumbwh);
        }
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        final int _tmpPv;
        _tmpPv = _cursor.getInt(_cursorIndexOfPv);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final int _tmpVerified;
        _tmpVerified = _cursor.getInt(_cursorIndexOfVerified);
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final int _tmpLiked;
        _tmpLiked = _cursor.getInt(_cursorIndexOfLiked);
        final int _tmpFaved;
        _tmpFaved = _cursor.getInt(_cursorIndexOfFaved);
        final String _tmpTags;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpWorksUrl;
        if (_cursor.isNull(_cursorIndexOfWorksUrl)) {
          _tmpWorksUrl = null;
        } else {
          _tmpWorksUrl = _cursor.getString(_cursorIndexOfWorksUrl);
        }
        // The stored int becomes a boolean by testing != 0. A stored 1 reads as true, and so would
        // any other non-zero value such as 2.
        final boolean _tmpIsLiked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLiked);
        _tmpIsLiked = _tmp != 0;
        final boolean _tmpIsFaved;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFaved);
        _tmpIsFaved = _tmp_1 != 0;
        final boolean _tmpIsVerified;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsVerified);
        _tmpIsVerified = _tmp_2 != 0;
        final int _tmpNextPage;
        _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
        final int _tmpQuestionCount;
        _tmpQuestionCount = _cursor.getInt(_cursorIndexOfQuestionCount);
        final List<Integer> _tmpQuestonIdList;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfQuestonIdList)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfQuestonIdList);
        }
        // A NULL column reaches stringToIdList as null, and the list field gets whatever that
        // converter returns for null.
        _tmpQuestonIdList = IdListConverter.stringToIdList(_tmp_3);
        // The 30 arguments are positional and must follow the Course constructor's parameter order
        // exactly. Swapping two string or int arguments compiles but silently moves data between
        // fields.
        _item = new Course(_tmpId, _tmpSourceUrls, _tmpTitle, _tmpDes, _tmpBandage, _tmpCommentCnt, _tmpLikeCnt, _tmpFavCnt, _tmpShareCnt, _tmpPublishAt, _tmpThumbwh, _tmpDuration, _tmpPv, _tmpUserId, _tmpAvatar, _tmpVerified, _tmpNickname, _tmpCountry, _tmpCity, _tmpLiked, _tmpFaved, _tmpTags, _tmpImageUrl, _tmpWorksUrl, _tmpIsLiked, _tmpIsFaved, _tmpIsVerified, _tmpNextPage, _tmpQuestionCount, _tmpQuestonIdList);
        // Restores the two fields that are not constructor parameters, so a Course read back
        // carries the same error code and message that were inserted.
        _item.errcode = _tmpErrcode;
        _item.errmsg = _tmpErrmsg;
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The same query and mapping as getCourse. Any column change has to be repeated here and in the
  // other two Course readers.
  @Override
  public Course loadCourse(final int courseId) {
    final String _sql = "SELECT * FROM Course WHERE id = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSourceUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrls");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
      final int _cursorIndexOfBandage = CursorUtil.getColumnIndexOrThrow(_cursor, "bandage");
      final int _cursorIndexOfCommentCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCnt");
      final int _cursorIndexOfLikeCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCnt");
      final int _cursorIndexOfFavCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "favCnt");
      final int _cursorIndexOfShareCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCnt");
      final int _cursorIndexOfPublishAt = CursorUtil.getColumnIndexOrThrow(_cursor, "publishAt");
      final int _cursorIndexOfThumbwh = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbwh");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfPv = CursorUtil.getColumnIndexOrThrow(_cursor, "pv");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
      final int _cursorIndexOfFaved = CursorUtil.getColumnIndexOrThrow(_cursor, "faved");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfWorksUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "worksUrl");
      final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
      final int _cursorIndexOfIsFaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isFaved");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
      final int _cursorIndexOfQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCount");
      final int _cursorIndexOfQuestonIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "questonIdList");
      final int _cursorIndexOfErrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "errcode");
      final int _cursorIndexOfErrmsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errmsg");
      final Course _result;
      if(_cursor.moveToFirst()) {
        final Course _item;
        final int _tmpErrcode;
        _tmpErrcode = _cursor.getInt(_cursorIndexOfErrcode);
        final String _tmpErrmsg;
        if (_cursor.isNull(_cursorIndexOfErrmsg)) {
          _tmpErrmsg = null;
        } else {
          _tmpErrmsg = _cursor.getString(_cursorIndexOfErrmsg);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSourceUrls;
        if (_cursor.isNull(_cursorIndexOfSourceUrls)) {
          _tmpSourceUrls = null;
        } else {
          _tmpSourceUrls = _cursor.getString(_cursorIndexOfSourceUrls);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDes;
        if (_cursor.isNull(_cursorIndexOfDes)) {
          _tmpDes = null;
        } else {
          _tmpDes = _cursor.getString(_cursorIndexOfDes);
        }
        final String _tmpBandage;
        if (_cursor.isNull(_cursorIndexOfBandage)) {
          _tmpBandage = null;
        } else {
          _tmpBandage = _cursor.getString(_cursorIndexOfBandage);
        }
        final int _tmpCommentCnt;
        _tmpCommentCnt = _cursor.getInt(_cursorIndexOfCommentCnt);
        final int _tmpLikeCnt;
        _tmpLikeCnt = _cursor.getInt(_cursorIndexOfLikeCnt);
        final int _tmpFavCnt;
        _tmpFavCnt = _cursor.getInt(_cursorIndexOfFavCnt);
        final int _tmpShareCnt;
        _tmpShareCnt = _cursor.getInt(_cursorIndexOfShareCnt);
        final String _tmpPublishAt;
        if (_cursor.isNull(_cursorIndexOfPublishAt)) {
          _tmpPublishAt = null;
        } else {
          _tmpPublishAt = _cursor.getString(_cursorIndexOfPublishAt);
        }
        final String _tmpThumbwh;
        if (_cursor.isNull(_cursorIndexOfThumbwh)) {
          _tmpThumbwh = null;
        } else {
          _tmpThumbwh = _cursor.getString(_cursorIndexOfThumbwh);
        }
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        final int _tmpPv;
        _tmpPv = _cursor.getInt(_cursorIndexOfPv);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final int _tmpVerified;
        _tmpVerified = _cursor.getInt(_cursorIndexOfVerified);
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final int _tmpLiked;
        _tmpLiked = _cursor.getInt(_cursorIndexOfLiked);
        final int _tmpFaved;
        _tmpFaved = _cursor.getInt(_cursorIndexOfFaved);
        final String _tmpTags;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpWorksUrl;
        if (_cursor.isNull(_cursorIndexOfWorksUrl)) {
          _tmpWorksUrl = null;
        } else {
          _tmpWorksUrl = _cursor.getString(_cursorIndexOfWorksUrl);
        }
        final boolean _tmpIsLiked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLiked);
        _tmpIsLiked = _tmp != 0;
        final boolean _tmpIsFaved;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFaved);
        _tmpIsFaved = _tmp_1 != 0;
        final boolean _tmpIsVerified;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsVerified);
        _tmpIsVerified = _tmp_2 != 0;
        final int _tmpNextPage;
        _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
        final int _tmpQuestionCount;
        _tmpQuestionCount = _cursor.getInt(_cursorIndexOfQuestionCount);
        final List<Integer> _tmpQuestonIdList;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfQuestonIdList)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfQuestonIdList);
        }
        _tmpQuestonIdList = IdListConverter.stringToIdList(_tmp_3);
        _item = new Course(_tmpId, _tmpSourceUrls, _tmpTitle, _tmpDes, _tmpBandage, _tmpCommentCnt, _tmpLikeCnt, _tmpFavCnt, _tmpShareCnt, _tmpPublishAt, _tmpThumbwh, _tmpDuration, _tmpPv, _tmpUserId, _tmpAvatar, _tmpVerified, _tmpNickname, _tmpCountry, _tmpCity, _tmpLiked, _tmpFaved, _tmpTags, _tmpImageUrl, _tmpWorksUrl, _tmpIsLiked, _tmpIsFaved, _tmpIsVerified, _tmpNextPage, _tmpQuestionCount, _tmpQuestonIdList);
        _item.errcode = _tmpErrcode;
        _item.errmsg = _tmpErrmsg;
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Non-blocking variant of getCourse. The statement is bound once now and reused for every later
  // query run of the returned LiveData.
  @Override
  public LiveData<Course> observeCourse(final int courseId) {
    final String _sql = "SELECT * FROM Course WHERE id = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    _argIndex++;
    // Room's invalidation tracker reruns the Callable on its query executor while the LiveData is
    // active and whenever a write touches the Course table. false means each run is not wrapped in
    // a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Course"}, false, new Callable<Course>() {
      @Override
      public Course call() throws Exception {
        // Each run opens a new cursor on the same bound statement. Only the cursor is closed
        // afterwards; the statement stays acquired for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSourceUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrls");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
          final int _cursorIndexOfBandage = CursorUtil.getColumnIndexOrThrow(_cursor, "bandage");
          final int _cursorIndexOfCommentCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCnt");
          final int _cursorIndexOfLikeCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCnt");
          final int _cursorIndexOfFavCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "favCnt");
          final int _cursorIndexOfShareCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCnt");
          final int _cursorIndexOfPublishAt = CursorUtil.getColumnIndexOrThrow(_cursor, "publishAt");
          final int _cursorIndexOfThumbwh = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbwh");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfPv = CursorUtil.getColumnIndexOrThrow(_cursor, "pv");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
          final int _cursorIndexOfFaved = CursorUtil.getColumnIndexOrThrow(_cursor, "faved");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfWorksUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "worksUrl");
          final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
          final int _cursorIndexOfIsFaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isFaved");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
          final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
          final int _cursorIndexOfQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCount");
          final int _cursorIndexOfQuestonIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "questonIdList");
          final int _cursorIndexOfErrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "errcode");
          final int _cursorIndexOfErrmsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errmsg");
          final Course _result;
          // When the course is missing or is later replaced by nothing, the LiveData emits null,
          // so observers must handle a null value.
          if(_cursor.moveToFirst()) {
            final Course _item;
            final int _tmpErrcode;
            _tmpErrcode = _cursor.getInt(_cursorIndexOfErrcode);
            final String _tmpErrmsg;
            if (_cursor.isNull(_cursorIndexOfErrmsg)) {
              _tmpErrmsg = null;
            } else {
              _tmpErrmsg = _cursor.getString(_cursorIndexOfErrmsg);
            }
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpSourceUrls;
            if (_cursor.isNull(_cursorIndexOfSourceUrls)) {
              _tmpSourceUrls = null;
            } else {
              _tmpSourceUrls = _cursor.getString(_cursorIndexOfSourceUrls);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDes;
            if (_cursor.isNull(_cursorIndexOfDes)) {
              _tmpDes = null;
            } else {
              _tmpDes = _cursor.getString(_cursorIndexOfDes);
            }
            final String _tmpBandage;
            if (_cursor.isNull(_cursorIndexOfBandage)) {
              _tmpBandage = null;
            } else {
              _tmpBandage = _cursor.getString(_cursorIndexOfBandage);
            }
            final int _tmpCommentCnt;
            _tmpCommentCnt = _cursor.getInt(_cursorIndexOfCommentCnt);
            final int _tmpLikeCnt;
            _tmpLikeCnt = _cursor.getInt(_cursorIndexOfLikeCnt);
            final int _tmpFavCnt;
            _tmpFavCnt = _cursor.getInt(_cursorIndexOfFavCnt);
            final int _tmpShareCnt;
            _tmpShareCnt = _cursor.getInt(_cursorIndexOfShareCnt);
            final String _tmpPublishAt;
            if (_cursor.isNull(_cursorIndexOfPublishAt)) {
              _tmpPublishAt = null;
            } else {
              _tmpPublishAt = _cursor.getString(_cursorIndexOfPublishAt);
            }
            final String _tmpThumbwh;
            if (_cursor.isNull(_cursorIndexOfThumbwh)) {
              _tmpThumbwh = null;
            } else {
              _tmpThumbwh = _cursor.getString(_cursorIndexOfThumbwh);
            }
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            final int _tmpPv;
            _tmpPv = _cursor.getInt(_cursorIndexOfPv);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final int _tmpVerified;
            _tmpVerified = _cursor.getInt(_cursorIndexOfVerified);
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final int _tmpLiked;
            _tmpLiked = _cursor.getInt(_cursorIndexOfLiked);
            final int _tmpFaved;
            _tmpFaved = _cursor.getInt(_cursorIndexOfFaved);
            final String _tmpTags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpWorksUrl;
            if (_cursor.isNull(_cursorIndexOfWorksUrl)) {
              _tmpWorksUrl = null;
            } else {
              _tmpWorksUrl = _cursor.getString(_cursorIndexOfWorksUrl);
            }
            final boolean _tmpIsLiked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLiked);
            _tmpIsLiked = _tmp != 0;
            final boolean _tmpIsFaved;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFaved);
            _tmpIsFaved = _tmp_1 != 0;
            final boolean _tmpIsVerified;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp_2 != 0;
            final int _tmpNextPage;
            _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
            final int _tmpQuestionCount;
            _tmpQuestionCount = _cursor.getInt(_cursorIndexOfQuestionCount);
            final List<Integer> _tmpQuestonIdList;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfQuestonIdList)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfQuestonIdList);
            }
            _tmpQuestonIdList = IdListConverter.stringToIdList(_tmp_3);
            _item = new Course(_tmpId, _tmpSourceUrls, _tmpTitle, _tmpDes, _tmpBandage, _tmpCommentCnt, _tmpLikeCnt, _tmpFavCnt, _tmpShareCnt, _tmpPublishAt, _tmpThumbwh, _tmpDuration, _tmpPv, _tmpUserId, _tmpAvatar, _tmpVerified, _tmpNickname, _tmpCountry, _tmpCity, _tmpLiked, _tmpFaved, _tmpTags, _tmpImageUrl, _tmpWorksUrl, _tmpIsLiked, _tmpIsFaved, _tmpIsVerified, _tmpNextPage, _tmpQuestionCount, _tmpQuestonIdList);
            _item.errcode = _tmpErrcode;
            _item.errmsg = _tmpErrmsg;
            _result = _item;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The shared statement is returned to the pool only when this Callable is garbage collected,
      // since any invalidation may still need it before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observes every cached course. A change to any row in Course causes the whole list to be
  // queried and mapped again.
  @Override
  public LiveData<List<Course>> observeCourses() {
    final String _sql = "SELECT * FROM Course";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[] {"Course"}, false, new Callable<List<Course>>() {
      @Override
      public List<Course> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSourceUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrls");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
          final int _cursorIndexOfBandage = CursorUtil.getColumnIndexOrThrow(_cursor, "bandage");
          final int _cursorIndexOfCommentCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCnt");
          final int _cursorIndexOfLikeCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCnt");
          final int _cursorIndexOfFavCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "favCnt");
          final int _cursorIndexOfShareCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCnt");
          final int _cursorIndexOfPublishAt = CursorUtil.getColumnIndexOrThrow(_cursor, "publishAt");
          final int _cursorIndexOfThumbwh = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbwh");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfPv = CursorUtil.getColumnIndexOrThrow(_cursor, "pv");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
          final int _cursorIndexOfFaved = CursorUtil.getColumnIndexOrThrow(_cursor, "faved");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfWorksUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "worksUrl");
          final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
          final int _cursorIndexOfIsFaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isFaved");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
          final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
          final int _cursorIndexOfQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCount");
          final int _cursorIndexOfQuestonIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "questonIdList");
          final int _cursorIndexOfErrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "errcode");
          final int _cursorIndexOfErrmsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errmsg");
          // The list is pre-sized to the cursor's row count, so adding every row causes no
          // resizing. An empty table yields an empty list, not null.
          final List<Course> _result = new ArrayList<Course>(_cursor.getCount());
          // The SQL has no ORDER BY, so the list order is whatever order SQLite returns and is not
          // guaranteed to follow id or insert time.
          while(_cursor.moveToNext()) {
            final Course _item;
            final int _tmpErrcode;
            _tmpErrcode = _cursor.getInt(_cursorIndexOfErrcode);
            final String _tmpErrmsg;
            if (_cursor.isNull(_cursorIndexOfErrmsg)) {
              _tmpErrmsg = null;
            } else {
              _tmpErrmsg = _cursor.getString(_cursorIndexOfErrmsg);
            }
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpSourceUrls;
            if (_cursor.isNull(_cursorIndexOfSourceUrls)) {
              _tmpSourceUrls = null;
            } else {
              _tmpSourceUrls = _cursor.getString(_cursorIndexOfSourceUrls);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDes;
            if (_cursor.isNull(_cursorIndexOfDes)) {
              _tmpDes = null;
            } else {
              _tmpDes = _cursor.getString(_cursorIndexOfDes);
            }
            final String _tmpBandage;
            if (_cursor.isNull(_cursorIndexOfBandage)) {
              _tmpBandage = null;
            } else {
              _tmpBandage = _cursor.getString(_cursorIndexOfBandage);
            }
            final int _tmpCommentCnt;
            _tmpCommentCnt = _cursor.getInt(_cursorIndexOfCommentCnt);
            final int _tmpLikeCnt;
            _tmpLikeCnt = _cursor.getInt(_cursorIndexOfLikeCnt);
            final int _tmpFavCnt;
            _tmpFavCnt = _cursor.getInt(_cursorIndexOfFavCnt);
            final int _tmpShareCnt;
            _tmpShareCnt = _cursor.getInt(_cursorIndexOfShareCnt);
            final String _tmpPublishAt;
            if (_cursor.isNull(_cursorIndexOfPublishAt)) {
              _tmpPublishAt = null;
            } else {
              _tmpPublishAt = _cursor.getString(_cursorIndexOfPublishAt);
            }
            final String _tmpThumbwh;
            if (_cursor.isNull(_cursorIndexOfThumbwh)) {
              _tmpThumbwh = null;
            } else {
              _tmpThumbwh = _cursor.getString(_cursorIndexOfThumbwh);
            }
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            final int _tmpPv;
            _tmpPv = _cursor.getInt(_cursorIndexOfPv);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final int _tmpVerified;
            _tmpVerified = _cursor.getInt(_cursorIndexOfVerified);
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final int _tmpLiked;
            _tmpLiked = _cursor.getInt(_cursorIndexOfLiked);
            final int _tmpFaved;
            _tmpFaved = _cursor.getInt(_cursorIndexOfFaved);
            final String _tmpTags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpWorksUrl;
            if (_cursor.isNull(_cursorIndexOfWorksUrl)) {
              _tmpWorksUrl = null;
            } else {
              _tmpWorksUrl = _cursor.getString(_cursorIndexOfWorksUrl);
            }
            final boolean _tmpIsLiked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLiked);
            _tmpIsLiked = _tmp != 0;
            final boolean _tmpIsFaved;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFaved);
            _tmpIsFaved = _tmp_1 != 0;
            final boolean _tmpIsVerified;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp_2 != 0;
            final int _tmpNextPage;
            _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
            final int _tmpQuestionCount;
            _tmpQuestionCount = _cursor.getInt(_cursorIndexOfQuestionCount);
            final List<Integer> _tmpQuestonIdList;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfQuestonIdList)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfQuestonIdList);
            }
            _tmpQuestonIdList = IdListConverter.stringToIdList(_tmp_3);
            _item = new Course(_tmpId, _tmpSourceUrls, _tmpTitle, _tmpDes, _tmpBandage, _tmpCommentCnt, _tmpLikeCnt, _tmpFavCnt, _tmpShareCnt, _tmpPublishAt, _tmpThumbwh, _tmpDuration, _tmpPv, _tmpUserId, _tmpAvatar, _tmpVerified, _tmpNickname, _tmpCountry, _tmpCity, _tmpLiked, _tmpFaved, _tmpTags, _tmpImageUrl, _tmpWorksUrl, _tmpIsLiked, _tmpIsFaved, _tmpIsVerified, _tmpNextPage, _tmpQuestionCount, _tmpQuestonIdList);
            _item.errcode = _tmpErrcode;
            _item.errmsg = _tmpErrmsg;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the insert in its own transaction. Because the adapter statement is INSERT OR REPLACE, an
  // existing row whose key conflicts is deleted first and replaced by the new one.
  @Override
  public void insertCourse(final Course course) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourse.insert(course);
      // Marks the transaction for commit only after the insert returns. If insert throws, this
      // line is skipped and the transaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction in every case, committing if it was marked successful and rolling
      // back otherwise. Observers of Course are invalidated after a commit.
      __db.endTransaction();
    }
  }

  // Identical to insertCourse, using the same adapter and the same transaction steps.
  @Override
  public void saveCourse(final Course course) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourse.insert(course);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Observes all CourseType rows, rerunning on any change to that table. Unlike the other readers,
  // the rows are built through setters.
  @Override
  public LiveData<List<CourseType>> observeCourseTypes() {
    final String _sql = "SELECT * FROM CourseType";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[] {"CourseType"}, false, new Callable<List<CourseType>>() {
      @Override
      public List<CourseType> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
          final int _cursorIndexOfStr = CursorUtil.getColumnIndexOrThrow(_cursor, "str");
          final List<CourseType> _result = new ArrayList<CourseType>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CourseType _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpLang;
            if (_cursor.isNull(_cursorIndexOfLang)) {
              _tmpLang = null;
            } else {
              _tmpLang = _cursor.getString(_cursorIndexOfLang);
            }
            final String _tmpStr;
            if (_cursor.isNull(_cursorIndexOfStr)) {
              _tmpStr = null;
            } else {
              _tmpStr = _cursor.getString(_cursorIndexOfStr);
            }
            // CourseType is built with its no-argument constructor followed by setters. Its reader
            // therefore depends on those four setters instead of a constructor's parameter order.
            _item = new CourseType();
            _item.setId(_tmpId);
            _item.setName(_tmpName);
            _item.setLang(_tmpLang);
            _item.setStr(_tmpStr);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Writes one course type in its own transaction, replacing any conflicting row.
  @Override
  public void insertCourseType(final CourseType courseType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourseType.insert(courseType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking lookup of the paging state for one page type and parameter pair. It returns null when
  // no row matches.
  @Override
  public CourseResult getCourseResult(final String pageType, final String param) {
    final String _sql = "SELECT * FROM CourseResult WHERE pageType = ? AND param = ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Nulls are bound as SQL NULL, and pageType = NULL is never true. For example,
    // getCourseResult("hot", null) returns null even if a row was inserted with pageType "hot" and
    // a null param.
    if (pageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageType);
    }
    _argIndex++;
    if (param == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, param);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
      final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "idList");
      final CourseResult _result;
      if(_cursor.moveToFirst()) {
        final CourseResult _item;
        final String _tmpPageType;
        if (_cursor.isNull(_cursorIndexOfPageType)) {
          _tmpPageType = null;
        } else {
          _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
        }
        final String _tmpParam;
        if (_cursor.isNull(_cursorIndexOfParam)) {
          _tmpParam = null;
        } else {
          _tmpParam = _cursor.getString(_cursorIndexOfParam);
        }
        final int _tmpNextPage;
        _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final List<Integer> _tmpIdList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfIdList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfIdList);
        }
        // Decodes idList with IdListConverter, the same converter the CourseResult adapter used to
        // encode it.
        _tmpIdList = IdListConverter.stringToIdList(_tmp);
        // All five columns go through the constructor in the order pageType, param, nextPage,
        // count and idList, with no fields set afterwards.
        _item = new CourseResult(_tmpPageType, _tmpParam, _tmpNextPage, _tmpCount, _tmpIdList);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData form of getCourseResult, with both arguments bound once at creation. For a given
  // pair, the LiveData keeps emitting that row or null as CourseResult changes.
  @Override
  public LiveData<CourseResult> observeCourseResult(final String pageType, final String param) {
    final String _sql = "SELECT * FROM CourseResult WHERE pageType = ? AND param = ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (pageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageType);
    }
    _argIndex++;
    if (param == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, param);
    }
    _argIndex++;
    // Watches the whole CourseResult table, so a write for a different pageType or param also
    // triggers a query run and emits the same value again.
    return __db.getInvalidationTracker().createLiveData(new String[] {"CourseResult"}, false, new Callable<CourseResult>() {
      @Override
      public CourseResult call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
          final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
          final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "idList");
          final CourseResult _result;
          if(_cursor.moveToFirst()) {
            final CourseResult _item;
            final String _tmpPageType;
            if (_cursor.isNull(_cursorIndexOfPageType)) {
              _tmpPageType = null;
            } else {
              _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
            }
            final String _tmpParam;
            if (_cursor.isNull(_cursorIndexOfParam)) {
              _tmpParam = null;
            } else {
              _tmpParam = _cursor.getString(_cursorIndexOfParam);
            }
            final int _tmpNextPage;
            _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final List<Integer> _tmpIdList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfIdList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfIdList);
            }
            _tmpIdList = IdListConverter.stringToIdList(_tmp);
            _item = new CourseResult(_tmpPageType, _tmpParam, _tmpNextPage, _tmpCount, _tmpIdList);
            _result = _item;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Stores one paging-state row in its own transaction. An existing row with a conflicting key is
  // replaced, which also updates observers of that pair.
  @Override
  public void insertCourseResult(final CourseResult courseResult) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourseResult.insert(courseResult);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Observes every cached question with no filter on parentId. Any change to the Question table
  // triggers a new query run of the full list.
  @Override
  public LiveData<List<Question>> observeQuestions() {
    final String _sql = "SELECT * FROM Question";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[] {"Question"}, false, new Callable<List<Question>>() {
      @Override
      public List<Question> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfLikeCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCnt");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
          final int _cursorIndexOfReplyCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "replyCnt");
          final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
          final int _cursorIndexOfIsChange = CursorUtil.getColumnIndexOrThrow(_cursor, "isChange");
          final int _cursorIndexOfAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "answerId");
          final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
          final int _cursorIndexOfAnswerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "answerCount");
          final int _cursorIndexOfAnswerIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "answerIdList");
          final int _cursorIndexOfErrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "errcode");
          final int _cursorIndexOfErrmsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errmsg");
          final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Question _item;
            final int _tmpErrcode;
            _tmpErrcode = _cursor.getInt(_cursorIndexOfErrcode);
            final String _tmpErrmsg;
            if (_cursor.isNull(_cursorIndexOfErrmsg)) {
              _tmpErrmsg = null;
            } else {
              _tmpErrmsg = _cursor.getString(_cursorIndexOfErrmsg);
            }
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpParentId;
            _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final int _tmpLikeCnt;
            _tmpLikeCnt = _cursor.getInt(_cursorIndexOfLikeCnt);
            final String _tmpCreateAt;
            if (_cursor.isNull(_cursorIndexOfCreateAt)) {
              _tmpCreateAt = null;
            } else {
              _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
            }
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final int _tmpVerified;
            _tmpVerified = _cursor.getInt(_cursorIndexOfVerified);
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final int _tmpLiked;
            _tmpLiked = _cursor.getInt(_cursorIndexOfLiked);
            final int _tmpReplyCnt;
            _tmpReplyCnt = _cursor.getInt(_cursorIndexOfReplyCnt);
            final boolean _tmpIsLiked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLiked);
            _tmpIsLiked = _tmp != 0;
            final boolean _tmpIsVerified;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp_1 != 0;
            final boolean _tmpIsChange;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsChange);
            _tmpIsChange = _tmp_2 != 0;
            final int _tmpAnswerId;
            _tmpAnswerId = _cursor.getInt(_cursorIndexOfAnswerId);
            final int _tmpNextPage;
            _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
            final int _tmpAnswerCount;
            _tmpAnswerCount = _cursor.getInt(_cursorIndexOfAnswerCount);
            final List<Integer> _tmpAnswerIdList;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAnswerIdList)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAnswerIdList);
            }
            // Uses MessageTypeConverters to match the encoder in the Question adapter. A NULL
            // column is passed to the converter as null.
            _tmpAnswerIdList = MessageTypeConverters.stringToIdList(_tmp_3);
            // The 20 constructor arguments follow Question's parameter order. errcode and errmsg
            // are set afterwards, as for Course.
            _item = new Question(_tmpId, _tmpParentId, _tmpContent, _tmpLikeCnt, _tmpCreateAt, _tmpUserId, _tmpAvatar, _tmpVerified, _tmpNickname, _tmpCountry, _tmpCity, _tmpLiked, _tmpReplyCnt, _tmpIsLiked, _tmpIsVerified, _tmpIsChange, _tmpAnswerId, _tmpNextPage, _tmpAnswerCount, _tmpAnswerIdList);
            _item.errcode = _tmpErrcode;
            _item.errmsg = _tmpErrmsg;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Writes one question in its own transaction. Because the adapter uses INSERT OR REPLACE, a
  // conflicting row is replaced rather than ignored.
  @Override
  public void insertQuestion(final Question question) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestion.insert(question);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes one answer in its own transaction, replacing any conflicting row.
  @Override
  public void insertAnswer(final Answer answer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnswer.insert(answer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Room calls this to learn which provided type converters the database builder must supply. The
  // list is empty because both converters used here are called as static methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
