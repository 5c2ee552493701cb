/*
 * Stores Question and Answer rows in a Room database and reads them back, all through the one
 * RoomDatabase passed to the constructor. Writes go through two insertion adapters, which bind
 * each entity field to a numbered placeholder, and each write runs in its own transaction. Reads
 * come in two forms. Blocking lookups run a pooled query once and then release it. LiveData
 * queries hand Room's invalidation tracker a Callable that it runs again whenever the named table
 * changes. Each read maps cursor columns into the entity constructor, turns stored integers back
 * into booleans and then sets errcode and errmsg as fields.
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

import app.database.MessageTypeConverters;
import com.dorratec.community.data.database.model.Answer;
import com.dorratec.community.data.database.model.Question;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of MessageCommentDao, written in the shape of Room's generated code: one adapter per
 * entity and write kind, each write in its own transaction, reads mapped column by column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionAnswerDaoImpl implements MessageCommentDao {
  // Database shared by every query and write here; the adapters are built against it too, so all
  // of them work on the same connection pool and invalidation tracker.
  private final RoomDatabase __db;

  // Holds the compiled REPLACE statement for Question rows so insertQuestion can reuse it instead
  // of preparing SQL on each call.
  private final EntityInsertionAdapter<Question> __insertionAdapterOfQuestion;
  // Same role as the Question adapter, for the Answer table; used only by insertAnswer.
  private final EntityInsertionAdapter<Answer> __insertionAdapterOfAnswer;

  // Builds both adapters up front. The adapters only describe SQL and binding here; statements are
  // prepared lazily by Room when insert is first called.
  public QuestionAnswerDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Binds a Question to the 22 placeholders in column order; the position passed to each bind
    // call must match the column's place in createQuery, or values land in the wrong columns.
    this.__insertionAdapterOfQuestion = new EntityInsertionAdapter<Question>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when the new row conflicts with an existing one on a unique or
        // primary-key constraint, SQLite deletes the old row and writes this one, so inserting an
        // already stored question overwrites it rather than failing.
        return "INSERT OR REPLACE INTO `Question` (`id`,`parentId`,`content`,`likeCnt`,`createAt`,`userId`,`avatar`,`verified`,`nickname`,`country`,`city`,`liked`,`replyCnt`,`isLiked`,`isVerified`,`isChange`,`answerId`,`nextPage`,`answerCount`,`answerIdList`,`errcode`,`errmsg`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Question value) {
        // Numeric fields are bound directly with bindLong; only the String and converted fields
        // need the null checks below, because a primitive int cannot be null.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getParentId());
        // Each nullable String is checked first so a null field is stored as SQL NULL; the reads
        // later test isNull and turn it back into a Java null, so null survives a round trip.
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
        // SQLite has no boolean type, so flags are stored as 1 for true and 0 for false; the reads
        // treat any non-zero value as true.
        final int _tmp = value.isLiked() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        final int _tmp_1 = value.isVerified() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        final int _tmp_2 = value.isChange() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        stmt.bindLong(17, value.getAnswerId());
        stmt.bindLong(18, value.getNextPage());
        stmt.bindLong(19, value.getAnswerCount());
        // The answer id list is stored as one text column made by
        // MessageTypeConverters.idListToString; when that returns null the column gets SQL NULL,
        // and reads pass the stored text back through stringToIdList.
        final String _tmp_3 = MessageTypeConverters.idListToString(value.getAnswerIdList());
        if (_tmp_3 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_3);
        }
        // errcode and errmsg are read as public fields rather than through getters, matching how
        // the reads assign them after construction.
        stmt.bindLong(21, value.errcode);
        if (value.errmsg == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.errmsg);
        }
      }
    };
    // Answer binding follows the same scheme as Question over 16 columns; it has no replyCnt,
    // isChange, paging or answer-list columns, and likeCnt sits at position 9 instead of 4.
    this.__insertionAdapterOfAnswer = new EntityInsertionAdapter<Answer>(__db) {
      @Override
      public String createQuery() {
        // Column list and placeholder count must stay in step: 16 names, 16 question marks, and
        // bind fills positions 1 to 16 in this order.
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
        // Only two flags exist for Answer, at positions 13 and 14, each stored as 1 or 0 like the
        // Question flags.
        final int _tmp = value.isLiked() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final int _tmp_1 = value.isVerified() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        // The trailing error fields use positions 15 and 16 here, against 21 and 22 for Question,
        // because Answer has six fewer columns before them.
        stmt.bindLong(15, value.errcode);
        if (value.errmsg == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.errmsg);
        }
      }
    };
  }

  // Returns a LiveData that emits the question with this id, or null when no row matches, and
  // emits again after any write to the Question table while it has active observers.
  @Override
  public LiveData<Question> observeQuestionById(final int questionId) {
    final String _sql = "SELECT * FROM Question WHERE id = ?";
    final int _argCount = 1;
    // The statement comes from Room's pool with room for one argument; the id is bound once here
    // and reused on every re-run, so the LiveData stays tied to the id given at call time.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionId);
    _argIndex++;
    // Room re-runs this Callable on its background executor whenever the Question table is
    // invalidated; the false argument marks that the query needs no transaction around it.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Question"}, false, new Callable<Question>() {
      @Override
      public Question call() throws Exception {
        // Each run opens a fresh cursor over the same bound statement; closing it in finally
        // releases the cursor even when mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name rather than assumed from SELECT *, so a
          // reordered table still maps correctly; a missing column makes getColumnIndexOrThrow
          // throw instead of reading the wrong data.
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
          final Question _result;
          // Only the first row is read; with no matching row, for example a question id that was
          // never inserted, the emitted value is null rather than an exception.
          if(_cursor.moveToFirst()) {
            final Question _item;
            final int _tmpErrcode;
            // The error fields are read first but applied after construction, because the Question
            // constructor takes only the 20 table fields.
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
            // Reverses the 1/0 binding: 0 gives false, any other integer gives true.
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
            // A NULL column reaches stringToIdList as null; whatever it returns for that becomes
            // the question's answer id list.
            _tmpAnswerIdList = MessageTypeConverters.stringToIdList(_tmp_3);
            // Constructor arguments follow the constructor's parameter order, which differs from
            // nothing here only by chance; reordering the Question constructor requires updating
            // every call like this one.
            _item = new Question(_tmpId, _tmpParentId, _tmpContent, _tmpLikeCnt, _tmpCreateAt, _tmpUserId, _tmpAvatar, _tmpVerified, _tmpNickname, _tmpCountry, _tmpCity, _tmpLiked, _tmpReplyCnt, _tmpIsLiked, _tmpIsVerified, _tmpIsChange, _tmpAnswerId, _tmpNextPage, _tmpAnswerCount, _tmpAnswerIdList);
            // errcode and errmsg are plain fields outside the constructor, so they are assigned
            // once the object exists.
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

      // The pooled statement cannot be released after the first run, since every later
      // invalidation re-runs it, so it is returned to the pool only when the Callable is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking form of observeQuestionById: runs the query once on the calling thread and returns
  // the mapped question or null.
  @Override
  public Question getQuestionById(final int questionId) {
    // Table names are not case sensitive in SQLite, so this lowercase name reaches the same
    // Question table.
    final String _sql = "SELECT * FROM question WHERE id = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionId);
    _argIndex++;
    // Room throws here if the call is made while a suspending transaction is open, where a
    // blocking query would run on the wrong connection.
    __db.assertNotSuspendingTransaction();
    // Runs synchronously; the cursor is read fully before the method returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-based lookup as in the LiveData version; the mapping that follows is identical,
      // so a change to Question columns must be made in both places.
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
      final Question _result;
      // A second matching row, if any, is ignored; no match yields null.
      if(_cursor.moveToFirst()) {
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
        // Same conversion path as the LiveData read, so both forms return equal lists for the same
        // stored text.
        _tmpAnswerIdList = MessageTypeConverters.stringToIdList(_tmp_3);
        _item = new Question(_tmpId, _tmpParentId, _tmpContent, _tmpLikeCnt, _tmpCreateAt, _tmpUserId, _tmpAvatar, _tmpVerified, _tmpNickname, _tmpCountry, _tmpCity, _tmpLiked, _tmpReplyCnt, _tmpIsLiked, _tmpIsVerified, _tmpIsChange, _tmpAnswerId, _tmpNextPage, _tmpAnswerCount, _tmpAnswerIdList);
        _item.errcode = _tmpErrcode;
        _item.errmsg = _tmpErrmsg;
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor first and then releasing the statement returns it to Room's pool; both
      // run even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Emits every stored answer as a list, and emits again after any change to the Answer table; an
  // empty table gives an empty list, not null.
  @Override
  public LiveData<List<Answer>> observeAllAnswers() {
    // No WHERE or ORDER BY clause, so the list holds all rows in whatever order SQLite returns
    // them.
    final String _sql = "SELECT * FROM Answer";
    final int _argCount = 0;
    // Zero arguments are bound; the statement is still acquired from the pool and later released
    // in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Only the Answer table is watched, so writes to Question do not re-run this query.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Answer"}, false, new Callable<List<Answer>>() {
      @Override
      public List<Answer> call() throws Exception {
        // A fresh cursor per run; every re-run rebuilds the whole list from scratch rather than
        // patching the previous one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfLikeCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCnt");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
          final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
          final int _cursorIndexOfErrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "errcode");
          final int _cursorIndexOfErrmsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errmsg");
          // Sizing the list by the cursor's row count avoids growing it during the loop, for
          // example 50 rows gives capacity 50 up front.
          final List<Answer> _result = new ArrayList<Answer>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits every row exactly once and
          // skips the body entirely when there are none.
          while(_cursor.moveToNext()) {
            final Answer _item;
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
            final int _tmpLikeCnt;
            _tmpLikeCnt = _cursor.getInt(_cursorIndexOfLikeCnt);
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
            final boolean _tmpIsLiked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLiked);
            _tmpIsLiked = _tmp != 0;
            final boolean _tmpIsVerified;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp_1 != 0;
            // Answer's constructor takes 14 table fields; the error fields are set on the next two
            // lines.
            _item = new Answer(_tmpId, _tmpParentId, _tmpContent, _tmpCreateAt, _tmpUserId, _tmpAvatar, _tmpVerified, _tmpNickname, _tmpLikeCnt, _tmpCountry, _tmpCity, _tmpLiked, _tmpIsLiked, _tmpIsVerified);
            _item.errcode = _tmpErrcode;
            _item.errmsg = _tmpErrmsg;
            _result.add(_item);
          }
          // Returned list is built new on each run, so observers get a different list object after
          // each table change.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled statement only when the Callable itself is collected, for the same
      // reason as in observeQuestionById.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking lookup of one answer by id; returns null when no row matches.
  @Override
  public Answer findAnswerById(final int answerId) {
    final String _sql = "SELECT * FROM Answer WHERE id = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, answerId);
    _argIndex++;
    // Same guard against running inside a suspending transaction as the other blocking reads.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfLikeCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCnt");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
      final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfErrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "errcode");
      final int _cursorIndexOfErrmsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errmsg");
      final Answer _result;
      // Reads only the first matching row; absence yields null rather than an exception.
      if(_cursor.moveToFirst()) {
        final Answer _item;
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
        final int _tmpLikeCnt;
        _tmpLikeCnt = _cursor.getInt(_cursorIndexOfLikeCnt);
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
        final boolean _tmpIsLiked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLiked);
        _tmpIsLiked = _tmp != 0;
        final boolean _tmpIsVerified;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVerified);
        _tmpIsVerified = _tmp_1 != 0;
        _item = new Answer(_tmpId, _tmpParentId, _tmpContent, _tmpCreateAt, _tmpUserId, _tmpAvatar, _tmpVerified, _tmpNickname, _tmpLikeCnt, _tmpCountry, _tmpCity, _tmpLiked, _tmpIsLiked, _tmpIsVerified);
        _item.errcode = _tmpErrcode;
        _item.errmsg = _tmpErrmsg;
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing after closing the cursor hands the statement back to Room's pool for later
      // queries.
      _statement.release();
    }
  }

  // Runs the same SQL and mapping as findAnswerById, so both return equal results for the same id.
  @Override
  public Answer getAnswerById(final int answerId) {
    final String _sql = "SELECT * FROM Answer WHERE id = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, answerId);
    _argIndex++;
    // Blocking call on the caller's thread, guarded against open suspending transactions like the
    // other reads.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfLikeCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCnt");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
      final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiked");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfErrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "errcode");
      final int _cursorIndexOfErrmsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errmsg");
      final Answer _result;
      if(_cursor.moveToFirst()) {
        final Answer _item;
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
        final int _tmpLikeCnt;
        _tmpLikeCnt = _cursor.getInt(_cursorIndexOfLikeCnt);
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
        final boolean _tmpIsLiked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLiked);
        _tmpIsLiked = _tmp != 0;
        final boolean _tmpIsVerified;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVerified);
        _tmpIsVerified = _tmp_1 != 0;
        _item = new Answer(_tmpId, _tmpParentId, _tmpContent, _tmpCreateAt, _tmpUserId, _tmpAvatar, _tmpVerified, _tmpNickname, _tmpLikeCnt, _tmpCountry, _tmpCity, _tmpLiked, _tmpIsLiked, _tmpIsVerified);
        _item.errcode = _tmpErrcode;
        _item.errmsg = _tmpErrmsg;
        _result = _item;
      } else {
        // An id with no row, such as 0 when nothing has that id, returns null to the caller.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Writes one question, replacing any conflicting row, inside its own transaction.
  @Override
  public void insertQuestion(final Question question) {
    // Checked before the transaction starts so a misplaced call fails without opening one.
    __db.assertNotSuspendingTransaction();
    // Wrapping the single insert in a transaction makes it atomic and lets Room notify the
    // invalidation tracker once the write ends, which triggers the LiveData re-runs above.
    __db.beginTransaction();
    try {
      // The adapter binds the question's fields to the REPLACE statement and executes it.
      __insertionAdapterOfQuestion.insert(question);
      // Marks the work as committed; if insert throws first, this is skipped and endTransaction
      // rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing when marked successful and rolling back otherwise,
      // so no transaction is left open after an exception.
      __db.endTransaction();
    }
  }

  // Writes one answer with the same transaction pattern as insertQuestion; observers of
  // observeAllAnswers see the change once the transaction ends.
  @Override
  public void insertAnswer(final Answer answer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the Answer adapter, so conflicting rows in the Answer table are replaced rather than
      // rejected.
      __insertionAdapterOfAnswer.insert(answer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list, so this class names no converter classes for Room to supply; the id
  // list conversion above calls MessageTypeConverters statically instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
