/*
 * Stores and reads community comments and their replies in the Room-managed SQLite tables
 * `Comment` and `Reply`. Inserts go through two insertion adapters built once in the constructor,
 * which bind each entity's fields to numbered statement slots in the same order as the column list
 * in their SQL. Reads rebuild entities column by column from a cursor, and use a shared converter
 * to turn the reply id list to and from a single text column. The `observe…` methods return
 * LiveData that Room re-queries whenever the named table changes. The `load…` methods run once on
 * the calling thread and return plain results.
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

import app.database.MessageTypeConverters;
import com.dorratec.community.data.database.model.Comment;
import com.dorratec.community.data.database.model.Reply;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of CommentDao, written in the shape of Room's generated code: one adapter per
 * entity and write kind, each write in its own transaction, reads mapped column by column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommentDao2 implements CommentDao {
  // Database that owns every statement, transaction and invalidation tracker used here; the
  // adapters below are bound to it in the constructor, so they must not be used with any other
  // database.
  private final RoomDatabase __db;

  // Built once per DAO and reused by every insert, so the SQL text and the binding logic are
  // defined only once per entity type.
  private final EntityInsertionAdapter<Comment> __insertionAdapterOfComment;
  private final EntityInsertionAdapter<Reply> __insertionAdapterOfReply;

  // Both adapters must be created here, before any insert method runs, because `insertComment` and
  // `insertReply` call them without checking for null.
  public CommentDao2(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfComment = new EntityInsertionAdapter<Comment>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that conflicts on a key or unique constraint deletes the old
        // row and takes its place, so a repeated insert updates instead of failing. The sixteen
        // placeholders match the sixteen listed columns, and `bind` below fills them by position 1
        // to 16 in this order.
        return "INSERT OR REPLACE INTO `Comment` (`idType`,`type`,`id`,`content`,`createAt`,`userId`,`avatar`,`isVerified`,`nickname`,`country`,`city`,`nextPage`,`replyCount`,`replyIdList`,`errcode`,`errmsg`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Slot numbers are 1-based and must follow the column order in `createQuery`; moving a
      // column there without renumbering these binds would store values in the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, Comment value) {
        // Each nullable string is checked first because `bindString` is only used for non-null
        // values here; a null field is written as SQL NULL instead.
        if (value.getIdType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdType());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        // Primitive `int` getters can't be null, so id, userId, nextPage, replyCount and errcode
        // are bound directly with no null branch.
        stmt.bindLong(3, value.getId());
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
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
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // readers below treat any nonzero value as true.
        final int _tmp = value.isVerified() ? 1 : 0;
        stmt.bindLong(8, _tmp);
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
        stmt.bindLong(12, value.getNextPage());
        stmt.bindLong(13, value.getReplyCount());
        // The id list is flattened to a single string by the same converter whose `stringToIdList`
        // rebuilds it on read, so the two must stay in step. If the converter returns null, the
        // column is set to NULL.
        final String _tmp_1 = MessageTypeConverters.idListToString(value.getReplyIdList());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        // `errcode` and `errmsg` are read as public fields, not getters, and are not constructor
        // arguments either; the readers set them back the same way after building the Comment.
        stmt.bindLong(15, value.errcode);
        if (value.errmsg == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.errmsg);
        }
      }
    };
    this.__insertionAdapterOfReply = new EntityInsertionAdapter<Reply>(__db) {
      @Override
      public String createQuery() {
        // Reply shares its first eleven columns, in the same order, with Comment and adds
        // `targetNickName` as the twelfth, so twelve placeholders are bound.
        return "INSERT OR REPLACE INTO `Reply` (`idType`,`type`,`id`,`content`,`createAt`,`userId`,`avatar`,`isVerified`,`nickname`,`country`,`city`,`targetNickName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Slots 1 to 11 are bound exactly as in the Comment adapter; slot 12 holds the target
      // nickname.
      @Override
      public void bind(SupportSQLiteStatement stmt, Reply value) {
        if (value.getIdType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdType());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        stmt.bindLong(3, value.getId());
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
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
        final int _tmp = value.isVerified() ? 1 : 0;
        stmt.bindLong(8, _tmp);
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
        if (value.getTargetNickName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTargetNickName());
        }
      }
    };
  }

  // Returns LiveData that holds the Comment whose idType equals the argument, or null when there
  // is no such row. The query re-runs each time the Comment table changes.
  @Override
  public LiveData<Comment> observeCommentByIdType(final String idType) {
    final String _sql = "SELECT * FROM Comment WHERE idType = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null argument is bound as NULL, but `idType = NULL` is never true in SQL, so a null idType
    // always yields a null Comment, even when rows with a NULL idType exist.
    if (idType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idType);
    }
    _argIndex++;
    // Only the `Comment` table is watched, so inserting a Reply does not trigger a re-query.
    // Passing `false` means the callable runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Comment"}, false, new Callable<Comment>() {
      @Override
      public Comment call() throws Exception {
        // The same bound statement is reused on each re-query, which is why it is acquired once
        // outside the callable and not released after each run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by column name rather than by position, so the mapping still
          // works if `SELECT *` returns the columns in a different order. A missing column throws,
          // and the LiveData then gets no value.
          final int _cursorIndexOfIdType = CursorUtil.getColumnIndexOrThrow(_cursor, "idType");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
          final int _cursorIndexOfReplyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "replyCount");
          final int _cursorIndexOfReplyIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "replyIdList");
          final int _cursorIndexOfErrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "errcode");
          final int _cursorIndexOfErrmsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errmsg");
          final Comment _result;
          // Only the first row is mapped; any further rows matching the idType are ignored.
          if(_cursor.moveToFirst()) {
            final Comment _item;
            final int _tmpErrcode;
            // errcode and errmsg are read here but applied only after the constructor runs,
            // because the Comment constructor does not accept them.
            _tmpErrcode = _cursor.getInt(_cursorIndexOfErrcode);
            final String _tmpErrmsg;
            if (_cursor.isNull(_cursorIndexOfErrmsg)) {
              _tmpErrmsg = null;
            } else {
              _tmpErrmsg = _cursor.getString(_cursorIndexOfErrmsg);
            }
            final String _tmpIdType;
            if (_cursor.isNull(_cursorIndexOfIdType)) {
              _tmpIdType = null;
            } else {
              _tmpIdType = _cursor.getString(_cursorIndexOfIdType);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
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
            final boolean _tmpIsVerified;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsVerified);
            // Any nonzero stored value reads as true, so a row holding 2 still gives `isVerified()
            // == true`.
            _tmpIsVerified = _tmp != 0;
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
            final int _tmpNextPage;
            _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
            final int _tmpReplyCount;
            _tmpReplyCount = _cursor.getInt(_cursorIndexOfReplyCount);
            final List<Integer> _tmpReplyIdList;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfReplyIdList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfReplyIdList);
            }
            // A NULL column reaches the converter as null; whatever the converter returns for null
            // is what the Comment receives.
            _tmpReplyIdList = MessageTypeConverters.stringToIdList(_tmp_1);
            // Constructor arguments follow the table's column order, minus errcode and errmsg;
            // adding a column means updating this call and the adapter together.
            _item = new Comment(_tmpIdType, _tmpType, _tmpId, _tmpContent, _tmpCreateAt, _tmpUserId, _tmpAvatar, _tmpIsVerified, _tmpNickname, _tmpCountry, _tmpCity, _tmpNextPage, _tmpReplyCount, _tmpReplyIdList);
            _item.errcode = _tmpErrcode;
            _item.errmsg = _tmpErrmsg;
            _result = _item;
          } else {
            // An empty result gives null, so observers must be ready for a null value as well as
            // for a Comment.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every run, even when mapping throws, so repeated re-queries do
          // not leave cursors open.
          _cursor.close();
        }
      }

      // The query is held for as long as this callable lives and goes back to Room's statement
      // pool only when the object is finalized, since the LiveData may re-run it at any time
      // before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Synchronous version of `observeCommentByIdType`, with the same SQL, the same null handling and
  // the same first-row rule, but it queries once on the caller's thread and returns the Comment or
  // null.
  @Override
  public Comment loadCommentByIdType(final String idType) {
    final String _sql = "SELECT * FROM Comment WHERE idType = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (idType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idType);
    }
    _argIndex++;
    // Room's check that this blocking call is not made inside a suspending transaction. It runs
    // after binding but before any query is started.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdType = CursorUtil.getColumnIndexOrThrow(_cursor, "idType");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
      final int _cursorIndexOfReplyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "replyCount");
      final int _cursorIndexOfReplyIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "replyIdList");
      final int _cursorIndexOfErrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "errcode");
      final int _cursorIndexOfErrmsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errmsg");
      final Comment _result;
      if(_cursor.moveToFirst()) {
        final Comment _item;
        final int _tmpErrcode;
        _tmpErrcode = _cursor.getInt(_cursorIndexOfErrcode);
        final String _tmpErrmsg;
        if (_cursor.isNull(_cursorIndexOfErrmsg)) {
          _tmpErrmsg = null;
        } else {
          _tmpErrmsg = _cursor.getString(_cursorIndexOfErrmsg);
        }
        final String _tmpIdType;
        if (_cursor.isNull(_cursorIndexOfIdType)) {
          _tmpIdType = null;
        } else {
          _tmpIdType = _cursor.getString(_cursorIndexOfIdType);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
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
        final boolean _tmpIsVerified;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsVerified);
        _tmpIsVerified = _tmp != 0;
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
        final int _tmpNextPage;
        _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
        final int _tmpReplyCount;
        _tmpReplyCount = _cursor.getInt(_cursorIndexOfReplyCount);
        final List<Integer> _tmpReplyIdList;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfReplyIdList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfReplyIdList);
        }
        _tmpReplyIdList = MessageTypeConverters.stringToIdList(_tmp_1);
        _item = new Comment(_tmpIdType, _tmpType, _tmpId, _tmpContent, _tmpCreateAt, _tmpUserId, _tmpAvatar, _tmpIsVerified, _tmpNickname, _tmpCountry, _tmpCity, _tmpNextPage, _tmpReplyCount, _tmpReplyIdList);
        _item.errcode = _tmpErrcode;
        _item.errmsg = _tmpErrmsg;
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Unlike the LiveData variants, the query is used only once, so it goes back to the pool
      // right after the cursor is closed, whether mapping succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Emits every row of the Comment table as a list, rebuilt each time that table changes; an empty
  // table gives an empty list, never null.
  @Override
  public LiveData<List<Comment>> observeAllComments() {
    final String _sql = "SELECT * FROM Comment";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[] {"Comment"}, false, new Callable<List<Comment>>() {
      @Override
      public List<Comment> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdType = CursorUtil.getColumnIndexOrThrow(_cursor, "idType");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
          final int _cursorIndexOfReplyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "replyCount");
          final int _cursorIndexOfReplyIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "replyIdList");
          final int _cursorIndexOfErrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "errcode");
          final int _cursorIndexOfErrmsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errmsg");
          // The list is sized from the row count up front, so adding one item per row never forces
          // it to grow.
          final List<Comment> _result = new ArrayList<Comment>(_cursor.getCount());
          // A fresh cursor sits before the first row, so `moveToNext` reaches row one on the first
          // pass and the loop body never runs when there are no rows.
          while(_cursor.moveToNext()) {
            final Comment _item;
            final int _tmpErrcode;
            _tmpErrcode = _cursor.getInt(_cursorIndexOfErrcode);
            final String _tmpErrmsg;
            if (_cursor.isNull(_cursorIndexOfErrmsg)) {
              _tmpErrmsg = null;
            } else {
              _tmpErrmsg = _cursor.getString(_cursorIndexOfErrmsg);
            }
            final String _tmpIdType;
            if (_cursor.isNull(_cursorIndexOfIdType)) {
              _tmpIdType = null;
            } else {
              _tmpIdType = _cursor.getString(_cursorIndexOfIdType);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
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
            final boolean _tmpIsVerified;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp != 0;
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
            final int _tmpNextPage;
            _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
            final int _tmpReplyCount;
            _tmpReplyCount = _cursor.getInt(_cursorIndexOfReplyCount);
            final List<Integer> _tmpReplyIdList;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfReplyIdList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfReplyIdList);
            }
            _tmpReplyIdList = MessageTypeConverters.stringToIdList(_tmp_1);
            _item = new Comment(_tmpIdType, _tmpType, _tmpId, _tmpContent, _tmpCreateAt, _tmpUserId, _tmpAvatar, _tmpIsVerified, _tmpNickname, _tmpCountry, _tmpCity, _tmpNextPage, _tmpReplyCount, _tmpReplyIdList);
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

  // Writes one Comment, replacing any row it conflicts with. The caller's thread blocks until the
  // write is done.
  @Override
  public void insertComment(final Comment comment) {
    __db.assertNotSuspendingTransaction();
    // The transaction makes the insert all-or-nothing: `setTransactionSuccessful` is reached only
    // if `insert` returns normally.
    __db.beginTransaction();
    try {
      __insertionAdapterOfComment.insert(comment);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when the insert throws. Without the success mark set, ending the transaction
      // rolls the write back, and the exception then reaches the caller.
      __db.endTransaction();
    }
  }

  // Emits every Reply row as a list; it re-queries only when the `Reply` table changes, and
  // returns an empty list for an empty table.
  @Override
  public LiveData<List<Reply>> observeAllReplies() {
    final String _sql = "SELECT * FROM Reply";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    return __db.getInvalidationTracker().createLiveData(new String[] {"Reply"}, false, new Callable<List<Reply>>() {
      @Override
      public List<Reply> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdType = CursorUtil.getColumnIndexOrThrow(_cursor, "idType");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfTargetNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "targetNickName");
          final List<Reply> _result = new ArrayList<Reply>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Reply _item;
            final String _tmpIdType;
            if (_cursor.isNull(_cursorIndexOfIdType)) {
              _tmpIdType = null;
            } else {
              _tmpIdType = _cursor.getString(_cursorIndexOfIdType);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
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
            final boolean _tmpIsVerified;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp != 0;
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
            final String _tmpTargetNickName;
            if (_cursor.isNull(_cursorIndexOfTargetNickName)) {
              _tmpTargetNickName = null;
            } else {
              _tmpTargetNickName = _cursor.getString(_cursorIndexOfTargetNickName);
            }
            // Reply is built entirely from its twelve columns through the constructor; unlike
            // Comment, no fields are set afterwards.
            _item = new Reply(_tmpIdType, _tmpType, _tmpId, _tmpContent, _tmpCreateAt, _tmpUserId, _tmpAvatar, _tmpIsVerified, _tmpNickname, _tmpCountry, _tmpCity, _tmpTargetNickName);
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

  // Same single-insert transaction as `insertComment`, using the Reply adapter's OR REPLACE
  // statement.
  @Override
  public void insertReply(final Reply reply) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReply.insert(reply);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns all Comments whose idType is in the given list, queried once on the calling thread.
  // The SQL is built at call time because the number of placeholders depends on the list size.
  @Override
  public List<Comment> loadCommentsByIdTypes(final List<String> idTypeList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Comment WHERE idType IN (");
    // The placeholder count equals the list size. For example, three ids give `SELECT * FROM
    // Comment WHERE idType IN (?,?,?)` with three bound arguments. A null list counts as one so
    // that a single NULL can be bound.
    final int _inputSizeidTypeList = idTypeList == null ? 1 : idTypeList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeidTypeList);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSizeidTypeList;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null list binds one NULL. `idType IN (NULL)` is never true, so the result is an empty
    // list.
    if (idTypeList == null) {
      _statement.bindNull(_argIndex);
      _argIndex++;
    } else {
      // Arguments are bound in list order starting at slot 1. A null element becomes NULL and
      // matches no row, while the other elements still match normally.
      for (String _item : idTypeList) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // The SQL and all its arguments are complete at this point, so the query can run.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdType = CursorUtil.getColumnIndexOrThrow(_cursor, "idType");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
      final int _cursorIndexOfReplyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "replyCount");
      final int _cursorIndexOfReplyIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "replyIdList");
      final int _cursorIndexOfErrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "errcode");
      final int _cursorIndexOfErrmsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errmsg");
      // Rows come back in whatever order SQLite returns them, not in the order of the input list.
      // An idType that several rows share appears once per row.
      final List<Comment> _result = new ArrayList<Comment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Comment _item;
        final int _tmpErrcode;
        _tmpErrcode = _cursor.getInt(_cursorIndexOfErrcode);
        final String _tmpErrmsg;
        if (_cursor.isNull(_cursorIndexOfErrmsg)) {
          _tmpErrmsg = null;
        } else {
          _tmpErrmsg = _cursor.getString(_cursorIndexOfErrmsg);
        }
        final String _tmpIdType;
        if (_cursor.isNull(_cursorIndexOfIdType)) {
          _tmpIdType = null;
        } else {
          _tmpIdType = _cursor.getString(_cursorIndexOfIdType);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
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
        final boolean _tmpIsVerified;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsVerified);
        _tmpIsVerified = _tmp != 0;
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
        final int _tmpNextPage;
        _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
        final int _tmpReplyCount;
        _tmpReplyCount = _cursor.getInt(_cursorIndexOfReplyCount);
        final List<Integer> _tmpReplyIdList;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfReplyIdList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfReplyIdList);
        }
        _tmpReplyIdList = MessageTypeConverters.stringToIdList(_tmp_1);
        _item = new Comment(_tmpIdType, _tmpType, _tmpId, _tmpContent, _tmpCreateAt, _tmpUserId, _tmpAvatar, _tmpIsVerified, _tmpNickname, _tmpCountry, _tmpCity, _tmpNextPage, _tmpReplyCount, _tmpReplyIdList);
        _item.errcode = _tmpErrcode;
        _item.errmsg = _tmpErrmsg;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query was built for this call only, so it goes back to the pool once the cursor is
      // closed.
      _statement.release();
    }
  }

  // Returns no converter classes. MessageTypeConverters is only called through static methods
  // here, so no converter instance has to be supplied to this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
