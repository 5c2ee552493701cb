/*
 * Stores and reads Course, CourseResult, CourseType, Answer and Question rows in a Room database
 * through one RoomDatabase handle held for the object's whole life. The constructor builds one
 * insertion adapter per table, and each insert method runs its adapter's single-row INSERT OR
 * REPLACE inside its own transaction. Reads come in two kinds. Blocking getters run a query once
 * on the calling thread, map the first row and release the statement. Observe methods return
 * LiveData whose callable re-runs one bound statement whenever the named table is invalidated, and
 * release that statement only in finalize. Rows are mapped column by column: NULL text stays null,
 * 1/0 integers become booleans, and id-list text goes through IdListConverter.fromString.
 */
package app.community.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.community.converter.IdListConverter;

import com.dorratec.community.data.database.model.Answer;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.data.database.model.CourseResult;
import com.dorratec.community.data.database.model.CourseType;
import com.dorratec.community.data.database.model.Question;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

// ═══════════════════════════════════════════════════════════════════════════════
// CourseDaoImpl2  —  Course DAO
// ═══════════════════════════════════════════════════════════════════════════════

@SuppressWarnings("unchecked")
public final class CourseDaoImpl2 implements CourseDao2 {
  /**
   * Database that every adapter and query here runs against. The observe methods use its
   * invalidation tracker to learn when a table changes, and getDatabase hands it back out.
   */
  public final RoomDatabase __db;

  /**
   * Writes one Course into all 32 columns of the Course table. The adapter compiles its statement
   * from createQuery and fills it through bind.
   */
  public final EntityInsertionAdapter<Course> __insertionAdapterOfCourse;

  /**
   * Writes one CourseResult into its five columns; used only by insertCourseResult.
   */
  public final EntityInsertionAdapter<CourseResult> __insertionAdapterOfCourseResult;

  /**
   * Writes one CourseType into its four columns; used only by insertCourseType.
   */
  public final EntityInsertionAdapter<CourseType> __insertionAdapterOfCourseType;

  /**
   * Writes one Answer into its sixteen columns. No method in this class reads the Answer table
   * back.
   */
  public final EntityInsertionAdapter<Answer> __insertionAdapterOfAnswer;

  /**
   * Writes one Question into its 22 columns; observeQuestions reads them back.
   */
  public final EntityInsertionAdapter<Question> __insertionAdapterOfQuestion;
  /**
   * Builds all five insertion adapters up front against the given database, so each later insert
   * only binds values and executes. The adapters share __db with every query method, so reads and
   * writes go through the same database.
   */
  public CourseDaoImpl2(RoomDatabase __db) {
    this.__db = __db;
    // Course writer. The placeholder order in createQuery and the index order in bind must match
    // column for column: the 32 question marks are filled by indices 1 through 32. Adding a column
    // means adding a name, a placeholder and a bind call at the same position.
    this.__insertionAdapterOfCourse = new EntityInsertionAdapter<Course>(__db) {
      // With INSERT OR REPLACE, a row that conflicts on a unique or primary key is deleted and the
      // new one inserted. Saving the same course again therefore overwrites it instead of failing
      // on a constraint.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Course` (`id`,`sourceUrls`,`title`,`des`,`bandage`,`commentCnt`,`likeCnt`,`favCnt`,`shareCnt`,`publishAt`,`thumbwh`,`duration`,`pv`,`userId`,`avatar`,`verified`,`nickname`,`country`,`city`,`liked`,`faved`,`tags`,`imageUrl`,`worksUrl`,`isLiked`,`isFaved`,`isVerified`,`nextPage`,`questionCount`,`questonIdList`,`errcode`,`errmsg`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds by 1-based index. Each nullable String getter is checked first and bound as SQL NULL
      // when it returns null; int getters go straight to bindLong, which widens them to long.
      @Override
      public void bind(SupportSQLiteStatement stmt, Course value) {
        // Index 1 is `id`. The read methods take it back with getInt at cursor index 0, because
        // bind indices count from one and cursor columns from zero.
        stmt.bindLong(1, value.getId());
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
        // The four counters are primitives and are bound with no null check, so a zero count is
        // stored as 0, never as NULL.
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
        // pv and userId are ints as well, bound at 13 and 14 in the same order as the column list.
        stmt.bindLong(13, value.getPv());
        stmt.bindLong(14, value.getUserId());
        if (value.getAvatar() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAvatar());
        }
        // `verified` at 16 is an int column, separate from the `isVerified` boolean bound at 27;
        // the two come from different getters.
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
        // `liked` and `faved` are int columns at 20 and 21, kept apart from the isLiked and
        // isFaved flags at 25 and 26.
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
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false. The
        // readers turn any nonzero value back into true.
        final int _tmp = value.isLiked() ? 1 : 0;
        stmt.bindLong(25, _tmp);
        final int _tmp_1 = value.isFaved() ? 1 : 0;
        stmt.bindLong(26, _tmp_1);
        final int _tmp_2 = value.isVerified() ? 1 : 0;
        stmt.bindLong(27, _tmp_2);
        // nextPage and questionCount are plain ints at 28 and 29.
        stmt.bindLong(28, value.getNextPage());
        stmt.bindLong(29, value.getQuestionCount());
        // StringUtil.joinIntoString flattens the id list into one comma-separated string: for
        // example, [4, 9, 12] becomes "4,9,12". A null list gives null, which is bound as NULL at
        // index 30.
        final String _tmp_3 = StringUtil.joinIntoString(value.getQuestonIdList());
        if (_tmp_3 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_3);
        }
        // errcode and errmsg are accessed as public fields rather than through getters. They fill
        // the last two places, 31 and 32.
        stmt.bindLong(31, value.errcode);
        if (value.errmsg == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.errmsg);
        }
      }
    };
    // CourseResult writer: pageType and param as nullable text, nextPage and count as ints, and
    // idList joined into comma-separated text at index 5.
    this.__insertionAdapterOfCourseResult = new EntityInsertionAdapter<CourseResult>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CourseResult` (`pageType`,`param`,`nextPage`,`count`,`idList`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseResult value) {
        // pageType and param are the two values the read methods match on. A row saved with either
        // one NULL can never be found by them, because `= NULL` never matches in SQL.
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
        // Same joining as the Course list: [3, 5] is stored as "3,5". The two read methods pass
        // the stored text to IdListConverter.fromString to get the list back.
        final String _tmp = StringUtil.joinIntoString(value.getIdList());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
    // CourseType writer: the id is bound as a long and name, lang and str as nullable text, in the
    // order the reader expects at cursor indices 0 to 3.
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
    // Answer writer with 16 columns. The int columns `verified` (7) and `liked` (12) are bound
    // from different getters than the boolean columns `isLiked` (13) and `isVerified` (14).
    this.__insertionAdapterOfAnswer = new EntityInsertionAdapter<Answer>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Answer` (`id`,`parentId`,`content`,`createAt`,`userId`,`avatar`,`verified`,`nickname`,`likeCnt`,`country`,`city`,`liked`,`isLiked`,`isVerified`,`errcode`,`errmsg`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Answer value) {
        // id and parentId are primitives bound first. The remaining values follow the column list
        // order exactly.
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
        // Flags are stored as 1 or 0, as in the other writers.
        final int _tmp = value.isLiked() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final int _tmp_1 = value.isVerified() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        // errcode and errmsg again come from public fields and take the last two places, 15 and
        // 16.
        stmt.bindLong(15, value.errcode);
        if (value.errmsg == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.errmsg);
        }
      }
    };
    // Question writer with 22 columns. The id comes from the public id field and every other value
    // from a getter.
    this.__insertionAdapterOfQuestion = new EntityInsertionAdapter<Question>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Question` (`id`,`parentId`,`content`,`likeCnt`,`createAt`,`userId`,`avatar`,`verified`,`nickname`,`country`,`city`,`liked`,`replyCnt`,`isLiked`,`isVerified`,`isChange`,`answerId`,`nextPage`,`answerCount`,`answerIdList`,`errcode`,`errmsg`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Question value) {
        // Index 1 reads the id field directly; observeQuestions sets it back through the
        // constructor's first argument.
        stmt.bindLong(1, value.id);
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
        // replyCnt is an int at 13, placed between the int `liked` and the boolean flags.
        stmt.bindLong(13, value.getReplyCnt());
        final int _tmp = value.isLiked() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        final int _tmp_1 = value.isVerified() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        // isChange is stored like the other flags, 1 or 0, at index 16; observeQuestions turns any
        // nonzero value back into true.
        final int _tmp_2 = value.isChange() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        stmt.bindLong(17, value.getAnswerId());
        stmt.bindLong(18, value.getNextPage());
        stmt.bindLong(19, value.getAnswerCount());
        // The answer id list is joined into comma-separated text, for example [7, 8] becomes
        // "7,8", and a null list is bound as NULL at 20.
        final String _tmp_3 = StringUtil.joinIntoString(value.getAnswerIdList());
        if (_tmp_3 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_3);
        }
        // errcode and errmsg close the list at 21 and 22, read from public fields.
        stmt.bindLong(21, value.errcode);
        if (value.errmsg == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.errmsg);
        }
      }
    };
  }

  /**
   * Runs the single insert in its own transaction. If the adapter throws, setTransactionSuccessful
   * is skipped and endTransaction in finally rolls the write back, so no half-written row remains
   * and the exception reaches the caller.
   */
  @Override
  public void insertCourse(final Course course) {
    // Throws if the calling thread is inside a suspending transaction, before any blocking
    // transaction is opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourse.insert(course);
      // Marking success before endTransaction is what makes the insert commit; calling
      // endTransaction without it rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern for CourseResult. The parameter is named worksResult but carries a
   * CourseResult, and a conflicting row is replaced rather than rejected.
   */
  @Override
  public void insertCourseResult(final CourseResult worksResult) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourseResult.insert(worksResult);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern for Answer; the adapter binds all 16 columns before executing.
   */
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

  /**
   * Same transaction pattern for Question; a failure in bind or execute rolls back through the
   * finally block.
   */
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

  /**
   * Returns LiveData that loads the Course with the given id and loads it again whenever the
   * Course table is invalidated, for as long as it is observed. The statement is acquired and
   * bound once here, and the callable reuses it on every reload. That reuse is why it is released
   * in finalize and not after each query.
   */
  @Override
  public LiveData<Course> observeCourseById(final int courseId) {
    final String _sql = "SELECT * FROM Course WHERE id = ?";
    // The argument count of 1 matches the single placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    // The table array names what to watch, so any write to Course, even to another id, re-runs the
    // callable. The false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Course"}, false, new Callable<Course>() {
      @Override
      public Course call() throws Exception {
        // Runs on every reload. The cursor is closed in finally, so a mapping error does not leave
        // it open.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * leaves column order to the table definition, so each index is looked up by
          // name. getColumnIndexOrThrow throws if a column is missing, for example when the table
          // lacks a column this code expects.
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
          // The isLiked, isFaved and isVerified columns use index names ending in 2, because the
          // names for liked, faved and verified already belong to the int columns.
          final int _cursorIndexOfLiked2 = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
          final int _cursorIndexOfFaved2 = CursorUtil.getColumnIndexOrThrow(_cursor, "isFaved");
          final int _cursorIndexOfVerified2 = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
          final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
          final int _cursorIndexOfQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCount");
          final int _cursorIndexOfQuestonIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "questonIdList");
          final int _cursorIndexOfErrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "errcode");
          final int _cursorIndexOfErrmsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errmsg");
          final Course _result;
          // Only the first row is mapped. With no matching row the LiveData emits null, so
          // observers must handle null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            // Int columns are read with getInt and no isNull check, unlike the String columns that
            // follow.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpSourceUrls;
            // Text columns are checked with isNull first, so a NULL cell becomes a Java null.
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
            _tmp = _cursor.getInt(_cursorIndexOfLiked2);
            // Any nonzero value counts as true: 1 gives true, 0 gives false, and a stored 2 would
            // also give true.
            _tmpIsLiked = _tmp != 0;
            final boolean _tmpIsFaved;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFaved2);
            _tmpIsFaved = _tmp_1 != 0;
            final boolean _tmpIsVerified;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfVerified2);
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
            // The raw text, or null for a NULL cell, is passed to IdListConverter.fromString,
            // which supplies the List<Integer> the constructor takes.
            _tmpQuestonIdList = IdListConverter.fromString(_tmp_3);
            // The constructor takes 30 values in column order, covering every column but the last
            // two. errcode and errmsg are not constructor arguments and are set on the new object
            // afterwards.
            _result = new Course(_tmpId,_tmpSourceUrls,_tmpTitle,_tmpDes,_tmpBandage,_tmpCommentCnt,_tmpLikeCnt,_tmpFavCnt,_tmpShareCnt,_tmpPublishAt,_tmpThumbwh,_tmpDuration,_tmpPv,_tmpUserId,_tmpAvatar,_tmpVerified,_tmpNickname,_tmpCountry,_tmpCity,_tmpLiked,_tmpFaved,_tmpTags,_tmpImageUrl,_tmpWorksUrl,_tmpIsLiked,_tmpIsFaved,_tmpIsVerified,_tmpNextPage,_tmpQuestionCount,_tmpQuestonIdList);
            // errcode is read without a null check; errmsg keeps the isNull check used for other
            // text.
            _result.errcode = _cursor.getInt(_cursorIndexOfErrcode);
            if (_cursor.isNull(_cursorIndexOfErrmsg)) {
              _result.errmsg = null;
            } else {
              _result.errmsg = _cursor.getString(_cursorIndexOfErrmsg);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled statement once the callable is reclaimed. Releasing it earlier would
      // free it while the LiveData may still re-run it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns LiveData of every CourseType row, queried again whenever CourseType is invalidated. An
   * empty table yields an empty list, never null.
   */
  @Override
  public LiveData<List<CourseType>> observeCourseTypes() {
    // The explicit, aliased column list fixes the column order, so the callable uses constant
    // indices 0 to 3 instead of looking them up by name.
    final String _sql = "SELECT `CourseType`.`id` AS `id`, `CourseType`.`name` AS `name`, `CourseType`.`lang` AS `lang`, `CourseType`.`str` AS `str` FROM CourseType";
    // An argument count of 0: the query has no placeholders, so nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"CourseType"}, false, new Callable<List<CourseType>>() {
      @Override
      public List<CourseType> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfName = 1;
          final int _cursorIndexOfLang = 2;
          final int _cursorIndexOfStr = 3;
          // Sized to the row count, so adding every row never needs to grow the list.
          final List<CourseType> _result = new ArrayList<CourseType>(_cursor.getCount());
          // A fresh cursor sits before the first row, so moveToNext visits each row exactly once;
          // with zero rows the body never runs.
          while (_cursor.moveToNext()) {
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
            // Constructor order is id, name, lang, str, matching cursor indices 0 to 3.
            _item = new CourseType(_tmpId,_tmpName,_tmpLang,_tmpStr);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the shared statement when the callable is reclaimed, for the same reuse reason as
      // in observeCourseById.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same transaction pattern for CourseType: one insert, committed only if it returns normally.
   */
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

  /**
   * Returns LiveData of every Course row, reloaded whenever the Course table is invalidated. With
   * no rows it emits an empty list.
   */
  @Override
  public LiveData<List<Course>> observeCourses() {
    // The aliased SELECT list pins each column to a fixed position, which the constant indices
    // below depend on.
    final String _sql = "SELECT `Course`.`id` AS `id`, `Course`.`sourceUrls` AS `sourceUrls`, `Course`.`title` AS `title`, `Course`.`des` AS `des`, `Course`.`bandage` AS `bandage`, `Course`.`commentCnt` AS `commentCnt`, `Course`.`likeCnt` AS `likeCnt`, `Course`.`favCnt` AS `favCnt`, `Course`.`shareCnt` AS `shareCnt`, `Course`.`publishAt` AS `publishAt`, `Course`.`thumbwh` AS `thumbwh`, `Course`.`duration` AS `duration`, `Course`.`pv` AS `pv`, `Course`.`userId` AS `userId`, `Course`.`avatar` AS `avatar`, `Course`.`verified` AS `verified`, `Course`.`nickname` AS `nickname`, `Course`.`country` AS `country`, `Course`.`city` AS `city`, `Course`.`liked` AS `liked`, `Course`.`faved` AS `faved`, `Course`.`tags` AS `tags`, `Course`.`imageUrl` AS `imageUrl`, `Course`.`worksUrl` AS `worksUrl`, `Course`.`isLiked` AS `isLiked`, `Course`.`isFaved` AS `isFaved`, `Course`.`isVerified` AS `isVerified`, `Course`.`nextPage` AS `nextPage`, `Course`.`questionCount` AS `questionCount`, `Course`.`questonIdList` AS `questonIdList`, `Course`.`errcode` AS `errcode`, `Course`.`errmsg` AS `errmsg` FROM Course";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Course"}, false, new Callable<List<Course>>() {
      @Override
      public List<Course> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Constant indices follow the position in the SELECT list: id is 0 and errmsg is 31, so
          // the 32 columns take 0 to 31. Reordering the SQL without renumbering these would read
          // the wrong columns.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfSourceUrls = 1;
          final int _cursorIndexOfTitle = 2;
          final int _cursorIndexOfDes = 3;
          final int _cursorIndexOfBandage = 4;
          final int _cursorIndexOfCommentCnt = 5;
          final int _cursorIndexOfLikeCnt = 6;
          final int _cursorIndexOfFavCnt = 7;
          final int _cursorIndexOfShareCnt = 8;
          final int _cursorIndexOfPublishAt = 9;
          final int _cursorIndexOfThumbwh = 10;
          final int _cursorIndexOfDuration = 11;
          final int _cursorIndexOfPv = 12;
          final int _cursorIndexOfUserId = 13;
          final int _cursorIndexOfAvatar = 14;
          final int _cursorIndexOfVerified = 15;
          final int _cursorIndexOfNickname = 16;
          final int _cursorIndexOfCountry = 17;
          final int _cursorIndexOfCity = 18;
          final int _cursorIndexOfLiked = 19;
          final int _cursorIndexOfFaved = 20;
          final int _cursorIndexOfTags = 21;
          final int _cursorIndexOfImageUrl = 22;
          final int _cursorIndexOfWorksUrl = 23;
          final int _cursorIndexOfLiked2 = 24;
          final int _cursorIndexOfFaved2 = 25;
          final int _cursorIndexOfVerified2 = 26;
          final int _cursorIndexOfNextPage = 27;
          final int _cursorIndexOfQuestionCount = 28;
          final int _cursorIndexOfQuestonIdList = 29;
          final int _cursorIndexOfErrcode = 30;
          final int _cursorIndexOfErrmsg = 31;
          // Presized to the cursor's row count, like the CourseType list.
          final List<Course> _result = new ArrayList<Course>(_cursor.getCount());
          // Each pass maps the row under the cursor with the same rules as observeCourseById: null
          // checks on text, 1/0 flags, and the converter for the id list.
          while (_cursor.moveToNext()) {
            final Course _item;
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
            _tmp = _cursor.getInt(_cursorIndexOfLiked2);
            _tmpIsLiked = _tmp != 0;
            final boolean _tmpIsFaved;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFaved2);
            _tmpIsFaved = _tmp_1 != 0;
            final boolean _tmpIsVerified;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfVerified2);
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
            _tmpQuestonIdList = IdListConverter.fromString(_tmp_3);
            // Built with the same 30 constructor arguments as the single-row readers.
            _item = new Course(_tmpId,_tmpSourceUrls,_tmpTitle,_tmpDes,_tmpBandage,_tmpCommentCnt,_tmpLikeCnt,_tmpFavCnt,_tmpShareCnt,_tmpPublishAt,_tmpThumbwh,_tmpDuration,_tmpPv,_tmpUserId,_tmpAvatar,_tmpVerified,_tmpNickname,_tmpCountry,_tmpCity,_tmpLiked,_tmpFaved,_tmpTags,_tmpImageUrl,_tmpWorksUrl,_tmpIsLiked,_tmpIsFaved,_tmpIsVerified,_tmpNextPage,_tmpQuestionCount,_tmpQuestonIdList);
            // errcode and errmsg are set after construction, as in the other Course readers.
            _item.errcode = _cursor.getInt(_cursorIndexOfErrcode);
            if (_cursor.isNull(_cursorIndexOfErrmsg)) {
              _item.errmsg = null;
            } else {
              _item.errmsg = _cursor.getString(_cursorIndexOfErrmsg);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking lookup of the CourseResult for one pageType and param pair. It runs once on the
   * calling thread and returns null when no row matches. Unlike the observe methods, it releases
   * the statement in finally as soon as the query is done.
   */
  @Override
  public CourseResult getCourseResult(final String pageType, final String param) {
    final String _sql = "SELECT * FROM CourseResult WHERE pageType = ? AND param = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL. Since `pageType = NULL` is never true in SQL, a null
    // pageType or param always yields null here, even if a stored row holds NULL in that column.
    if (pageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageType);
    }
    _argIndex = 2;
    if (param == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, param);
    }
    // The check comes before the query, so a call from inside a suspending transaction fails
    // before touching the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Names are looked up because SELECT * does not fix column positions in the SQL text.
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
      final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "idList");
      final CourseResult _result;
      // Only the first matching row is used; any further rows are ignored.
      if (_cursor.moveToFirst()) {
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
        // The stored id text, or null, goes through IdListConverter.fromString before
        // construction.
        _tmpIdList = IdListConverter.fromString(_tmp);
        _result = new CourseResult(_tmpPageType,_tmpParam,_tmpNextPage,_tmpCount,_tmpIdList);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Both cursor and statement are freed here, because nothing reuses the statement after this
      // call returns.
      _statement.release();
    }
  }

  /**
   * LiveData form of getCourseResult. It is bound once with the same null-as-NULL rule, so a null
   * argument makes every emission null, and it reloads when CourseResult is invalidated.
   */
  @Override
  public LiveData<CourseResult> observeCourseResult(final String pageType, final String param) {
    final String _sql = "SELECT * FROM CourseResult WHERE pageType = ? AND param = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (pageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageType);
    }
    _argIndex = 2;
    if (param == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, param);
    }
    // Watches CourseResult, so any insertCourseResult call, even for another pageType, triggers a
    // reload.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CourseResult"}, false, new Callable<CourseResult>() {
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
          if (_cursor.moveToFirst()) {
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
            _tmpIdList = IdListConverter.fromString(_tmp);
            _result = new CourseResult(_tmpPageType,_tmpParam,_tmpNextPage,_tmpCount,_tmpIdList);
          } else {
            // No matching row gives null, which the LiveData emits as its value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement stays live across reloads and is freed only when the callable is reclaimed.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking counterpart to observeCourseById. It uses the same query and the same mapping,
   * returns null when no row has the id, and releases the statement in finally.
   */
  @Override
  public Course getCourseById(final int courseId) {
    final String _sql = "SELECT * FROM Course WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // courseId is bound as a long at the single placeholder, matching the argument count of 1
    // given to acquire.
    _statement.bindLong(_argIndex, courseId);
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
      final int _cursorIndexOfLiked2 = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
      final int _cursorIndexOfFaved2 = CursorUtil.getColumnIndexOrThrow(_cursor, "isFaved");
      final int _cursorIndexOfVerified2 = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
      final int _cursorIndexOfQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCount");
      final int _cursorIndexOfQuestonIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "questonIdList");
      final int _cursorIndexOfErrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "errcode");
      final int _cursorIndexOfErrmsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errmsg");
      final Course _result;
      // Only the first row is mapped; with no row the method returns null.
      if (_cursor.moveToFirst()) {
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
        _tmp = _cursor.getInt(_cursorIndexOfLiked2);
        _tmpIsLiked = _tmp != 0;
        final boolean _tmpIsFaved;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFaved2);
        _tmpIsFaved = _tmp_1 != 0;
        final boolean _tmpIsVerified;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfVerified2);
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
        _tmpQuestonIdList = IdListConverter.fromString(_tmp_3);
        // Same 30-argument construction as the other Course readers; errcode and errmsg follow
        // separately.
        _result = new Course(_tmpId,_tmpSourceUrls,_tmpTitle,_tmpDes,_tmpBandage,_tmpCommentCnt,_tmpLikeCnt,_tmpFavCnt,_tmpShareCnt,_tmpPublishAt,_tmpThumbwh,_tmpDuration,_tmpPv,_tmpUserId,_tmpAvatar,_tmpVerified,_tmpNickname,_tmpCountry,_tmpCity,_tmpLiked,_tmpFaved,_tmpTags,_tmpImageUrl,_tmpWorksUrl,_tmpIsLiked,_tmpIsFaved,_tmpIsVerified,_tmpNextPage,_tmpQuestionCount,_tmpQuestonIdList);
        _result.errcode = _cursor.getInt(_cursorIndexOfErrcode);
        if (_cursor.isNull(_cursorIndexOfErrmsg)) {
          _result.errmsg = null;
        } else {
          _result.errmsg = _cursor.getString(_cursorIndexOfErrmsg);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after use, since this statement is not tied to any LiveData.
      _statement.release();
    }
  }

  /**
   * Returns LiveData of every Question row, reloaded when the question table is invalidated. With
   * no rows it emits an empty list.
   */
  @Override
  public LiveData<List<Question>> observeQuestions() {
    // The SQL names the table in lower case. SQLite matches table names case-insensitively, so
    // this reads the same table the Question writer fills.
    final String _sql = "SELECT `question`.`id` AS `id`, `question`.`parentId` AS `parentId`, `question`.`content` AS `content`, `question`.`likeCnt` AS `likeCnt`, `question`.`createAt` AS `createAt`, `question`.`userId` AS `userId`, `question`.`avatar` AS `avatar`, `question`.`verified` AS `verified`, `question`.`nickname` AS `nickname`, `question`.`country` AS `country`, `question`.`city` AS `city`, `question`.`liked` AS `liked`, `question`.`replyCnt` AS `replyCnt`, `question`.`isLiked` AS `isLiked`, `question`.`isVerified` AS `isVerified`, `question`.`isChange` AS `isChange`, `question`.`answerId` AS `answerId`, `question`.`nextPage` AS `nextPage`, `question`.`answerCount` AS `answerCount`, `question`.`answerIdList` AS `answerIdList`, `question`.`errcode` AS `errcode`, `question`.`errmsg` AS `errmsg` FROM question";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The invalidation watch also uses the lower-case name.
    return __db.getInvalidationTracker().createLiveData(new String[]{"question"}, false, new Callable<List<Question>>() {
      @Override
      public List<Question> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Constant indices follow the aliased SELECT list, 0 for id through 21 for errmsg, so
          // the SQL and these numbers must change together.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfParentId = 1;
          final int _cursorIndexOfContent = 2;
          final int _cursorIndexOfLikeCnt = 3;
          final int _cursorIndexOfCreateAt = 4;
          final int _cursorIndexOfUserId = 5;
          final int _cursorIndexOfAvatar = 6;
          final int _cursorIndexOfVerified = 7;
          final int _cursorIndexOfNickname = 8;
          final int _cursorIndexOfCountry = 9;
          final int _cursorIndexOfCity = 10;
          final int _cursorIndexOfLiked = 11;
          final int _cursorIndexOfReplyCnt = 12;
          // isLiked and isVerified use names ending in 2 to stay apart from the int columns liked
          // and verified; isChange sits at 15.
          final int _cursorIndexOfLiked2 = 13;
          final int _cursorIndexOfVerified2 = 14;
          final int _cursorIndexOfChange = 15;
          final int _cursorIndexOfAnswerId = 16;
          final int _cursorIndexOfNextPage = 17;
          final int _cursorIndexOfAnswerCount = 18;
          final int _cursorIndexOfAnswerIdList = 19;
          final int _cursorIndexOfErrcode = 20;
          final int _cursorIndexOfErrmsg = 21;
          final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Question _item;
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
            _tmp = _cursor.getInt(_cursorIndexOfLiked2);
            _tmpIsLiked = _tmp != 0;
            final boolean _tmpIsVerified;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfVerified2);
            _tmpIsVerified = _tmp_1 != 0;
            final boolean _tmpIsChange;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfChange);
            // As with the other flags, any nonzero stored value reads as true.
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
            // The answer id text, or null for a NULL cell, is converted by
            // IdListConverter.fromString.
            _tmpAnswerIdList = IdListConverter.fromString(_tmp_3);
            // The constructor takes 20 values in column order; errcode and errmsg, the last two
            // columns, are set on the object afterwards.
            _item = new Question(_tmpId,_tmpParentId,_tmpContent,_tmpLikeCnt,_tmpCreateAt,_tmpUserId,_tmpAvatar,_tmpVerified,_tmpNickname,_tmpCountry,_tmpCity,_tmpLiked,_tmpReplyCnt,_tmpIsLiked,_tmpIsVerified,_tmpIsChange,_tmpAnswerId,_tmpNextPage,_tmpAnswerCount,_tmpAnswerIdList);
            _item.errcode = _cursor.getInt(_cursorIndexOfErrcode);
            if (_cursor.isNull(_cursorIndexOfErrmsg)) {
              _item.errmsg = null;
            } else {
              _item.errmsg = _cursor.getString(_cursorIndexOfErrmsg);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Frees the reused statement once the callable is reclaimed.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Static accessor returning the database the given instance was built with. A null dao makes the
   * field access throw NullPointerException.
   */
  public static RoomDatabase getDatabase(CourseDaoImpl2 dao) {
    return dao.__db;
  }

  /**
   * Returns Collections.emptyList(), an immutable shared list, so callers cannot add to it.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
