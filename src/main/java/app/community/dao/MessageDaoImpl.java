/*
 * Persists and reads message records in a Room database. The constructor builds an INSERT OR
 * REPLACE adapter for each of seven tables (MessageResult, MessageLike, MessageComment,
 * MessageFollow, MessageLetter, MessagePersonal, MessageSystem), plus a delete-by-id adapter for
 * MessageLetter. Each write method runs one adapter call inside a database transaction, so a batch
 * commits or rolls back as a whole. Blocking getters query once, map cursor rows into model
 * objects and release the statement. Observe methods return LiveData whose query reruns whenever
 * Room's invalidation tracker reports a change to the named table. All state is the RoomDatabase
 * and the adapters bound to it, set once in the constructor.
 */
package app.community.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.community.converter.IdListConverter;

import com.dorratec.community.data.database.model.MessageComment;
import com.dorratec.community.data.database.model.MessageFollow;
import com.dorratec.community.data.database.model.MessageLetter;
import com.dorratec.community.data.database.model.MessageLike;
import com.dorratec.community.data.database.model.MessagePersonal;
import com.dorratec.community.data.database.model.MessageResult;
import com.dorratec.community.data.database.model.MessageSystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every adapter and query shares the one RoomDatabase given to the constructor. All fields are
 * final and assigned there, so an instance carries no per-call state and each method call stands
 * on its own.
 */
public final class MessageDaoImpl implements MessageDao {
    /**
     * Public and final. Every transaction, query and LiveData in this class goes through it, and
     * getDatabase returns this same instance.
     */
    public final RoomDatabase database;
    /**
     * Adapter behind both insertResults and insertMessageResultList. It is the only adapter that
     * converts a field: it flattens the id list into text before binding.
     */
    public final EntityInsertionAdapter<MessageResult> messageResultInserter;

    /**
     * Adapter behind insertMessageLikes. It binds twelve values per MessageLike, in the column
     * order of its INSERT statement.
     */
    public final EntityInsertionAdapter<MessageLike> messageLikeInserter;

    /**
     * Adapter behind insertMessageComments. Its statement has twenty-one columns, the widest
     * insert in this class.
     */
    public final EntityInsertionAdapter<MessageComment> messageCommentInserter;

    /**
     * Shared by insertMessageFollowList and insertFollows. A List and a varargs call therefore
     * write through the same statement and have the same effect on the table.
     */
    public final EntityInsertionAdapter<MessageFollow> messageFollowInserter;

    /**
     * Used by insertLetters. Rows it writes can later be removed through messageLetterDeleter,
     * which matches on id alone.
     */
    public final EntityInsertionAdapter<MessageLetter> messageLetterInserter;

    /**
     * Shared by insertPersonals and insertMessagePersonalList. It binds nineteen values; all but
     * id, refId and isRead go through a null check.
     */
    public final EntityInsertionAdapter<MessagePersonal> messagePersonalInserter;

    /**
     * Adapter behind insertSystemMessages. It binds twelve values per MessageSystem.
     */
    public final EntityInsertionAdapter<MessageSystem> messageSystemInserter;

    /**
     * Removes MessageLetter rows for deleteLetters. Only the id of each passed object is bound, so
     * its other fields need not match what is stored.
     */
    public final EntityDeletionOrUpdateAdapter<MessageLetter> messageLetterDeleter;

    /**
     * Only attaches each adapter to __db; no table is read or written here. SQL runs only when a
     * DAO method first uses one of these adapters.
     */
    public MessageDaoImpl(RoomDatabase __db) {
        this.database = __db;
        messageResultInserter = new EntityInsertionAdapter<MessageResult>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, SQLite handles a row that would break a primary-key or unique
                // constraint by deleting the stored row it conflicts with and inserting the new
                // one. Saving an existing MessageResult again therefore overwrites it instead of
                // throwing.
                return "INSERT OR REPLACE INTO `MessageResult` (`pageType`,`nextPage`,`count`,`unReadCount`,`messageIdList`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MessageResult value) {
                // bindString does not accept a Java null, so a null pageType is written as SQL
                // NULL through bindNull instead. Every nullable string field in these adapters
                // uses the same two-way branch.
                if (value.getPageType() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPageType());
                }
                // The numeric values go straight to bindLong, with no null branch as the string
                // fields have.
                stmt.bindLong(2, value.getNextPage());
                stmt.bindLong(3, value.getCount());
                stmt.bindLong(4, value.getUnReadCount());
                final String _tmp2;
                // StringUtil.joinIntoString writes the integer list as comma-separated text; for
                // example, a list of 3, 7 and 12 becomes "3,7,12". A null list yields null, which
                // the following check stores as SQL NULL.
                _tmp2 = StringUtil.joinIntoString(value.getMessageIdList());
                if (_tmp2 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp2);
                }
            }
        };
        this.messageLikeInserter = new EntityInsertionAdapter<MessageLike>(__db) {
            @Override
            public String createQuery() {
                // Twelve columns and twelve placeholders. Adding or moving a column here needs the
                // matching bind index changed in the method below, and the cursor positions in
                // observeMessageLikes changed too.
                return "INSERT OR REPLACE INTO `MessageLike` (`id`,`userId`,`nickname`,`avatar`,`verified`,`workType`,`circleArticleId`,`postId`,`sourceUrls`,`createAt`,`isRead`,`targetText`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MessageLike value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getUserId());
                if (value.getNickname() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getNickname());
                }
                if (value.getAvatar() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAvatar());
                }
                // verified is bound as a number. With id, userId, circleArticleId, postId and
                // isRead, it is one of the six fields here that have no null branch.
                stmt.bindLong(5, value.getVerified());
                if (value.getWorkType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getWorkType());
                }
                stmt.bindLong(7, value.getCircleArticleId());
                stmt.bindLong(8, value.getPostId());
                if (value.getSourceUrls() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getSourceUrls());
                }
                if (value.getCreateAt() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCreateAt());
                }
                stmt.bindLong(11, value.getIsRead());
                if (value.getTargetText() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getTargetText());
                }
            }
        };
        this.messageCommentInserter = new EntityInsertionAdapter<MessageComment>(__db) {
            @Override
            public String createQuery() {
                // Twenty-one columns. The ten numeric ones (id, userId, verified, postId,
                // targetId, objectId, circleReplyId, commentId, replyId, isRead) take no null
                // check, while the other eleven, all strings, do.
                return "INSERT OR REPLACE INTO `MessageComment` (`id`,`userId`,`nickname`,`avatar`,`verified`,`verb`,`postId`,`targetId`,`targetType`,`targetText`,`objectText`,`objectId`,`circleReplyId`,`circleReplyContent`,`sourceUrls`,`commentId`,`content`,`reply_content`,`replyId`,`createAt`,`isRead`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MessageComment value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getUserId());
                if (value.getNickname() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getNickname());
                }
                if (value.getAvatar() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAvatar());
                }
                stmt.bindLong(5, value.getVerified());
                if (value.getVerb() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getVerb());
                }
                stmt.bindLong(7, value.getPostId());
                stmt.bindLong(8, value.getTargetId());
                if (value.getTargetType() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTargetType());
                }
                if (value.getTargetText() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getTargetText());
                }
                if (value.getObjectText() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getObjectText());
                }
                stmt.bindLong(12, value.getObjectId());
                stmt.bindLong(13, value.getCircleReplyId());
                if (value.getCircleReplyContent() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getCircleReplyContent());
                }
                if (value.getSourceUrls() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getSourceUrls());
                }
                // commentId sits at bind index 16, between sourceUrls and content, exactly as in
                // the column list. observeMessageComments reads it back at zero-based cursor
                // position 15, because cursor positions start at 0 while bind indexes start at 1.
                stmt.bindLong(16, value.getCommentId());
                if (value.getContent() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getContent());
                }
                if (value.getReply_content() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getReply_content());
                }
                stmt.bindLong(19, value.getReplyId());
                if (value.getCreateAt() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getCreateAt());
                }
                stmt.bindLong(21, value.getIsRead());
            }
        };
        this.messageFollowInserter = new EntityInsertionAdapter<MessageFollow>(__db) {
            @Override
            public String createQuery() {
                // Eight columns. followed is the last one: it is bound at index 8 and read back at
                // cursor position 7 in observeMessageFollows.
                return "INSERT OR REPLACE INTO `MessageFollow` (`id`,`userId`,`nickname`,`avatar`,`verified`,`createAt`,`isRead`,`followed`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MessageFollow value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getUserId());
                if (value.getNickname() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getNickname());
                }
                if (value.getAvatar() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAvatar());
                }
                stmt.bindLong(5, value.getVerified());
                if (value.getCreateAt() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCreateAt());
                }
                stmt.bindLong(7, value.getIsRead());
                stmt.bindLong(8, value.getFollowed());
            }
        };
        this.messageLetterInserter = new EntityInsertionAdapter<MessageLetter>(__db) {
            @Override
            public String createQuery() {
                // Nine columns. The unread_count column of this table is not the one the
                // unread-count observers watch; those query MessageResult.unReadCount.
                return "INSERT OR REPLACE INTO `MessageLetter` (`id`,`userId`,`nickname`,`avatar`,`verified`,`content`,`createAt`,`isRead`,`unread_count`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MessageLetter value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getUserId());
                if (value.getNickname() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getNickname());
                }
                if (value.getAvatar() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAvatar());
                }
                stmt.bindLong(5, value.getVerified());
                if (value.getContent() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getContent());
                }
                if (value.getCreateAt() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCreateAt());
                }
                stmt.bindLong(8, value.getIsRead());
                // unread_count goes in as a number at the last index, 9. observeMessageLetters
                // reads it back at cursor position 8.
                stmt.bindLong(9, value.getUnread_count());
            }
        };
        this.messagePersonalInserter = new EntityInsertionAdapter<MessagePersonal>(__db) {
            @Override
            public String createQuery() {
                // Nineteen columns. verb and refId are the pair that getMessagePersonal filters
                // on.
                return "INSERT OR REPLACE INTO `MessagePersonal` (`id`,`verb`,`refId`,`refType`,`content`,`createAt`,`isRead`,`build_time`,`degree`,`refuse_reason`,`appeal_id`,`appeal_status`,`has_punish`,`classify`,`punish`,`forever`,`punish_endtime`,`circle_name`,`source`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MessagePersonal value) {
                stmt.bindLong(1, value.getId());
                if (value.getVerb() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getVerb());
                }
                // refId is a number at index 3. It is one half of the verb and refId pair that
                // getMessagePersonal looks up.
                stmt.bindLong(3, value.getRefId());
                if (value.getRefType() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getRefType());
                }
                if (value.getContent() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getContent());
                }
                if (value.getCreateAt() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCreateAt());
                }
                stmt.bindLong(7, value.getIsRead());
                if (value.getBuild_time() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getBuild_time());
                }
                if (value.getDegree() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDegree());
                }
                if (value.getRefuse_reason() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getRefuse_reason());
                }
                if (value.getAppeal_id() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getAppeal_id());
                }
                if (value.getAppeal_status() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getAppeal_status());
                }
                if (value.getHas_punish() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getHas_punish());
                }
                if (value.getClassify() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getClassify());
                }
                if (value.getPunish() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getPunish());
                }
                if (value.getForever() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getForever());
                }
                if (value.getPunish_endtime() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getPunish_endtime());
                }
                if (value.getCircle_name() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getCircle_name());
                }
                if (value.getSource() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getSource());
                }
            }
        };
        this.messageSystemInserter = new EntityInsertionAdapter<MessageSystem>(__db) {
            @Override
            public String createQuery() {
                // Twelve columns. Unlike the other message tables, createAt and isRead come right
                // after id, so bind indexes here differ from those of similar-looking fields in
                // MessageLike.
                return "INSERT OR REPLACE INTO `MessageSystem` (`id`,`createAt`,`isRead`,`verb`,`objectId`,`objectType`,`title`,`content`,`nickname`,`sourceUrls`,`endAt`,`image`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MessageSystem value) {
                stmt.bindLong(1, value.getId());
                if (value.getCreateAt() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCreateAt());
                }
                stmt.bindLong(3, value.getIsRead());
                if (value.getVerb() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getVerb());
                }
                stmt.bindLong(5, value.getObjectId());
                if (value.getObjectType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getObjectType());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTitle());
                }
                if (value.getContent() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getContent());
                }
                if (value.getNickname() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getNickname());
                }
                if (value.getSourceUrls() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getSourceUrls());
                }
                if (value.getEndAt() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getEndAt());
                }
                if (value.getImage() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getImage());
                }
            }
        };
        this.messageLetterDeleter = new EntityDeletionOrUpdateAdapter<MessageLetter>(__db) {
            @Override
            public String createQuery() {
                // Matches rows by id alone. A MessageLetter whose id is not stored deletes nothing
                // and raises no error.
                return "DELETE FROM `MessageLetter` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MessageLetter value) {
                stmt.bindLong(1, value.getId());
            }
        };
    }

    @Override
    public void insertResults(final MessageResult... messageResult) {
        // Room's guard for blocking calls: it throws if the caller is inside a suspending Room
        // transaction, where this synchronous work must not run.
        database.assertNotSuspendingTransaction();
        // The transaction makes the whole batch atomic: if one row fails, none of the rows from
        // this call remain.
        database.beginTransaction();
        try {
            // Each entity is bound and executed in turn. An exception thrown here skips
            // setTransactionSuccessful below, so nothing from this call is kept.
            messageResultInserter.insert(messageResult);
            // Marking success before endTransaction is what lets the batch commit. Without this
            // call, endTransaction would roll every insert back.
            database.setTransactionSuccessful();
        } finally {
            // Runs on success and on failure, so the transaction is always closed. It commits only
            // if the success mark above was reached.
            database.endTransaction();
        }
    }

    @Override
    public void insertMessageResultList(final List<MessageResult> messageResult) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            messageResultInserter.insert(messageResult);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertLetters(final MessageLetter... message) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            messageLetterInserter.insert(message);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertMessageLikes(final List<MessageLike> messageList) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            messageLikeInserter.insert(messageList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertMessageComments(final List<MessageComment> messageList) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            messageCommentInserter.insert(messageList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertMessageFollowList(final List<MessageFollow> messageList) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            messageFollowInserter.insert(messageList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertFollows(final MessageFollow... message) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            messageFollowInserter.insert(message);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertPersonals(final MessagePersonal... messagePersonal) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            messagePersonalInserter.insert(messagePersonal);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertMessagePersonalList(final List<MessagePersonal> messageList) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            messagePersonalInserter.insert(messageList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertSystemMessages(final List<MessageSystem> messageList) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            messageSystemInserter.insert(messageList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteLetters(final MessageLetter... messageLetter) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handleMultiple returns the total number of rows deleted. This method returns
            // nothing, so callers are not told how many letters actually matched.
            messageLetterDeleter.handleMultiple(messageLetter);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData<List<MessageResult>> observeMessageResults() {
        // Columns are listed explicitly, so their cursor positions are fixed at 0 to 4 and the
        // mapping below uses constants instead of name lookups.
        final String _sql = "SELECT `MessageResult`.`pageType` AS `pageType`, `MessageResult`.`nextPage` AS `nextPage`, `MessageResult`.`count` AS `count`, `MessageResult`.`unReadCount` AS `unReadCount`, `MessageResult`.`messageIdList` AS `messageIdList` FROM MessageResult";
        // Acquired once, for the whole lifetime of the LiveData. The query takes no arguments, so
        // it needs zero bind slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table array names what to watch: any write to MessageResult marks this query stale
        // and schedules a rerun while the LiveData is observed. The false flag means the callable
        // does not run inside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"MessageResult"}, false, new Callable<List<MessageResult>>() {
            @Override
            public List<MessageResult> call() throws Exception {
                // Runs on every recompute, not just once. The cursor opened here is closed in the
                // finally block, so repeated refreshes do not pile up open cursors.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfPageType = 0;
                    final int _cursorIndexOfNextPage = 1;
                    final int _cursorIndexOfCount = 2;
                    final int _cursorIndexOfUnReadCount = 3;
                    final int _cursorIndexOfMessageIdList = 4;
                    // Pre-sizes the list to the row count. An empty table yields an empty list,
                    // never null.
                    final List<MessageResult> _result = new ArrayList<MessageResult>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final MessageResult _item;
                        final String _tmpPageType;
                        if (_cursor.isNull(_cursorIndexOfPageType)) {
                            _tmpPageType = null;
                        } else {
                            _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
                        }
                        final int _tmpNextPage;
                        _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
                        final int _tmpCount;
                        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                        final int _tmpUnReadCount;
                        _tmpUnReadCount = _cursor.getInt(_cursorIndexOfUnReadCount);
                        final List<Integer> _tmpMessageIdList;
                        final String _tmp;
                        // The stored id list is read as text, or kept as null when the column
                        // holds SQL NULL, before it is parsed.
                        if (_cursor.isNull(_cursorIndexOfMessageIdList)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfMessageIdList);
                        }
                        // IdListConverter.toIdList turns the stored text, or null, into the list
                        // passed to the MessageResult constructor. Parsing happens in that
                        // converter, not in this class.
                        _tmpMessageIdList = IdListConverter.toIdList(_tmp);
                        _item = new MessageResult(_tmpPageType,_tmpNextPage,_tmpCount,_tmpUnReadCount,_tmpMessageIdList);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here. The statement must outlive this call,
                    // because the next refresh runs it again.
                    _cursor.close();
                }
            }

            // Releasing in finalize rather than after each call keeps _statement valid for every
            // rerun. It goes back to Room's pool only once the callable itself is
            // garbage-collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public List<MessageResult> getMessageResults() {
        final String _sql = "SELECT `MessageResult`.`pageType` AS `pageType`, `MessageResult`.`nextPage` AS `nextPage`, `MessageResult`.`count` AS `count`, `MessageResult`.`unReadCount` AS `unReadCount`, `MessageResult`.`messageIdList` AS `messageIdList` FROM MessageResult";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        // false tells DBUtil not to copy the cursor into memory first, and null means the query
        // cannot be cancelled.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfPageType = 0;
            final int _cursorIndexOfNextPage = 1;
            final int _cursorIndexOfCount = 2;
            final int _cursorIndexOfUnReadCount = 3;
            final int _cursorIndexOfMessageIdList = 4;
            final List<MessageResult> _result = new ArrayList<MessageResult>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final MessageResult _item;
                final String _tmpPageType;
                if (_cursor.isNull(_cursorIndexOfPageType)) {
                    _tmpPageType = null;
                } else {
                    _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
                }
                final int _tmpNextPage;
                _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
                final int _tmpCount;
                _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                final int _tmpUnReadCount;
                _tmpUnReadCount = _cursor.getInt(_cursorIndexOfUnReadCount);
                final List<Integer> _tmpMessageIdList;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfMessageIdList)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfMessageIdList);
                }
                _tmpMessageIdList = IdListConverter.toIdList(_tmp);
                _item = new MessageResult(_tmpPageType,_tmpNextPage,_tmpCount,_tmpUnReadCount,_tmpMessageIdList);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and the statement are both freed in finally, so a failure while mapping
            // rows still closes the cursor and returns the statement to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public MessageResult getMessageResult(final String pageType) {
        // SELECT * leaves column order to the table definition, so the indexes below are looked up
        // by name rather than hard-coded.
        final String _sql = "SELECT * FROM MessageResult WHERE pageType = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null pageType is bound as NULL, and pageType = NULL is never true in SQL. Such a call
        // therefore returns null, not a row whose pageType is null.
        if (pageType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, pageType);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if a named column is absent.
            // The mismatch surfaces at the lookup instead of as wrong data later.
            final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
            final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final int _cursorIndexOfUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadCount");
            final int _cursorIndexOfMessageIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "messageIdList");
            final MessageResult _result;
            // Only the first row is mapped. If several rows share this pageType, the rest are
            // ignored.
            if(_cursor.moveToFirst()) {
                final String _tmpPageType;
                if (_cursor.isNull(_cursorIndexOfPageType)) {
                    _tmpPageType = null;
                } else {
                    _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
                }
                final int _tmpNextPage;
                _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
                final int _tmpCount;
                _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                final int _tmpUnReadCount;
                _tmpUnReadCount = _cursor.getInt(_cursorIndexOfUnReadCount);
                final List<Integer> _tmpMessageIdList;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfMessageIdList)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfMessageIdList);
                }
                _tmpMessageIdList = IdListConverter.toIdList(_tmp);
                _result = new MessageResult(_tmpPageType,_tmpNextPage,_tmpCount,_tmpUnReadCount,_tmpMessageIdList);
            } else {
                // No matching row gives null, so callers must check the result before using it.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<MessageResult> observeMessageResult(final String pageType) {
        final String _sql = "SELECT * FROM MessageResult WHERE pageType = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (pageType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, pageType);
        }
        // Emits null while no row matches, then emits the row once an insert adds it, since every
        // write to MessageResult triggers a recompute while this is observed.
        return database.getInvalidationTracker().createLiveData(new String[]{"MessageResult"}, false, new Callable<MessageResult>() {
            @Override
            public MessageResult call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
                    final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    final int _cursorIndexOfUnReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unReadCount");
                    final int _cursorIndexOfMessageIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "messageIdList");
                    final MessageResult _result;
                    if(_cursor.moveToFirst()) {
                        final String _tmpPageType;
                        if (_cursor.isNull(_cursorIndexOfPageType)) {
                            _tmpPageType = null;
                        } else {
                            _tmpPageType = _cursor.getString(_cursorIndexOfPageType);
                        }
                        final int _tmpNextPage;
                        _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
                        final int _tmpCount;
                        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                        final int _tmpUnReadCount;
                        _tmpUnReadCount = _cursor.getInt(_cursorIndexOfUnReadCount);
                        final List<Integer> _tmpMessageIdList;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfMessageIdList)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfMessageIdList);
                        }
                        _tmpMessageIdList = IdListConverter.toIdList(_tmp);
                        _result = new MessageResult(_tmpPageType,_tmpNextPage,_tmpCount,_tmpUnReadCount,_tmpMessageIdList);
                    } else {
                        _result = null;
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

    @Override
    public LiveData<Integer> observeUnreadCount(final String pageType) {
        final String _sql = "SELECT unReadCount FROM MessageResult WHERE pageType = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (pageType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, pageType);
        }
        return database.getInvalidationTracker().createLiveData(new String[]{"MessageResult"}, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final Integer _result;
                    if(_cursor.moveToFirst()) {
                        final Integer _tmp;
                        // Column 0 is the only column selected. isNull is checked first so that a
                        // NULL stays null instead of being read as a number.
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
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

    @Override
    public LiveData<Integer> observeTotalUnreadCount() {
        // An aggregate with no GROUP BY returns one row. Over rows holding 2, 0 and 5 it gives 7;
        // over an empty table, or rows that are all NULL, it gives NULL, which reaches observers
        // as null rather than 0.
        final String _sql = "SELECT SUM(unReadCount) from MessageResult";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"MessageResult"}, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final Integer _result;
                    if(_cursor.moveToFirst()) {
                        final Integer _tmp;
                        // This isNull check is where the empty-table case turns into a null
                        // emission, because moveToFirst above still finds the aggregate's single
                        // row.
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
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

    @Override
    public LiveData<List<MessageLetter>> observeMessageLetters() {
        final String _sql = "SELECT `MessageLetter`.`id` AS `id`, `MessageLetter`.`userId` AS `userId`, `MessageLetter`.`nickname` AS `nickname`, `MessageLetter`.`avatar` AS `avatar`, `MessageLetter`.`verified` AS `verified`, `MessageLetter`.`content` AS `content`, `MessageLetter`.`createAt` AS `createAt`, `MessageLetter`.`isRead` AS `isRead`, `MessageLetter`.`unread_count` AS `unread_count` FROM MessageLetter";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"MessageLetter"}, false, new Callable<List<MessageLetter>>() {
            @Override
            public List<MessageLetter> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Positions 0 to 8 follow the SELECT list above. Changing that list means
                    // renumbering these constants.
                    final int _cursorIndexOfId = 0;
                    final int _cursorIndexOfUserId = 1;
                    final int _cursorIndexOfNickname = 2;
                    final int _cursorIndexOfAvatar = 3;
                    final int _cursorIndexOfVerified = 4;
                    final int _cursorIndexOfContent = 5;
                    final int _cursorIndexOfCreateAt = 6;
                    final int _cursorIndexOfIsRead = 7;
                    final int _cursorIndexOfUnreadCount = 8;
                    final List<MessageLetter> _result = new ArrayList<MessageLetter>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final MessageLetter _item;
                        final int _tmpId;
                        // Numeric columns go straight through getInt without an isNull check,
                        // unlike the string columns below.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpUserId;
                        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                        final String _tmpNickname;
                        if (_cursor.isNull(_cursorIndexOfNickname)) {
                            _tmpNickname = null;
                        } else {
                            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                        }
                        final String _tmpAvatar;
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmpAvatar = null;
                        } else {
                            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        final int _tmpVerified;
                        _tmpVerified = _cursor.getInt(_cursorIndexOfVerified);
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
                        final int _tmpIsRead;
                        _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
                        final int _tmpUnreadCount;
                        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                        // The nine values go to the MessageLetter constructor in table-column
                        // order, the same order in which insertLetters binds them.
                        _item = new MessageLetter(_tmpId,_tmpUserId,_tmpNickname,_tmpAvatar,_tmpVerified,_tmpContent,_tmpCreateAt,_tmpIsRead,_tmpUnreadCount);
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

    @Override
    public MessageLetter getMessageLetterByUserId(final int userId) {
        // This matches the userId column against the argument. It returns the
        // first matching row, or null when none exists.
        final String _sql = "SELECT * FROM MessageLetter WHERE userId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int userId widens to long for bindLong without loss.
        _statement.bindLong(_argIndex, userId);
        // The blocking read is checked here, just before the query. The observe methods do not
        // call this, because their queries run later on Room's query executor.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
            final MessageLetter _result;
            // The row's own userId is read back as well, though it equals the argument whenever a
            // row is found.
            if(_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpUserId;
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                final String _tmpNickname;
                if (_cursor.isNull(_cursorIndexOfNickname)) {
                    _tmpNickname = null;
                } else {
                    _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                }
                final String _tmpAvatar;
                if (_cursor.isNull(_cursorIndexOfAvatar)) {
                    _tmpAvatar = null;
                } else {
                    _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                }
                final int _tmpVerified;
                _tmpVerified = _cursor.getInt(_cursorIndexOfVerified);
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
                final int _tmpIsRead;
                _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
                final int _tmpUnreadCount;
                _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                _result = new MessageLetter(_tmpId,_tmpUserId,_tmpNickname,_tmpAvatar,_tmpVerified,_tmpContent,_tmpCreateAt,_tmpIsRead,_tmpUnreadCount);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<MessageLike>> observeMessageLikes() {
        final String _sql = "SELECT `MessageLike`.`id` AS `id`, `MessageLike`.`userId` AS `userId`, `MessageLike`.`nickname` AS `nickname`, `MessageLike`.`avatar` AS `avatar`, `MessageLike`.`verified` AS `verified`, `MessageLike`.`workType` AS `workType`, `MessageLike`.`circleArticleId` AS `circleArticleId`, `MessageLike`.`postId` AS `postId`, `MessageLike`.`sourceUrls` AS `sourceUrls`, `MessageLike`.`createAt` AS `createAt`, `MessageLike`.`isRead` AS `isRead`, `MessageLike`.`targetText` AS `targetText` FROM MessageLike";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"MessageLike"}, false, new Callable<List<MessageLike>>() {
            @Override
            public List<MessageLike> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = 0;
                    final int _cursorIndexOfUserId = 1;
                    final int _cursorIndexOfNickname = 2;
                    final int _cursorIndexOfAvatar = 3;
                    final int _cursorIndexOfVerified = 4;
                    final int _cursorIndexOfWorkType = 5;
                    final int _cursorIndexOfCircleArticleId = 6;
                    final int _cursorIndexOfPostId = 7;
                    final int _cursorIndexOfSourceUrls = 8;
                    final int _cursorIndexOfCreateAt = 9;
                    final int _cursorIndexOfIsRead = 10;
                    final int _cursorIndexOfTargetText = 11;
                    final List<MessageLike> _result = new ArrayList<MessageLike>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final MessageLike _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpUserId;
                        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                        final String _tmpNickname;
                        if (_cursor.isNull(_cursorIndexOfNickname)) {
                            _tmpNickname = null;
                        } else {
                            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                        }
                        final String _tmpAvatar;
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmpAvatar = null;
                        } else {
                            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        final int _tmpVerified;
                        _tmpVerified = _cursor.getInt(_cursorIndexOfVerified);
                        final String _tmpWorkType;
                        if (_cursor.isNull(_cursorIndexOfWorkType)) {
                            _tmpWorkType = null;
                        } else {
                            _tmpWorkType = _cursor.getString(_cursorIndexOfWorkType);
                        }
                        final int _tmpCircleArticleId;
                        _tmpCircleArticleId = _cursor.getInt(_cursorIndexOfCircleArticleId);
                        final int _tmpPostId;
                        _tmpPostId = _cursor.getInt(_cursorIndexOfPostId);
                        final String _tmpSourceUrls;
                        if (_cursor.isNull(_cursorIndexOfSourceUrls)) {
                            _tmpSourceUrls = null;
                        } else {
                            _tmpSourceUrls = _cursor.getString(_cursorIndexOfSourceUrls);
                        }
                        final String _tmpCreateAt;
                        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
                            _tmpCreateAt = null;
                        } else {
                            _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
                        }
                        final int _tmpIsRead;
                        _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
                        final String _tmpTargetText;
                        if (_cursor.isNull(_cursorIndexOfTargetText)) {
                            _tmpTargetText = null;
                        } else {
                            _tmpTargetText = _cursor.getString(_cursorIndexOfTargetText);
                        }
                        // Positional constructor call with twelve values in column order,
                        // mirroring bind indexes 1 to 12 in messageLikeInserter.
                        _item = new MessageLike(_tmpId,_tmpUserId,_tmpNickname,_tmpAvatar,_tmpVerified,_tmpWorkType,_tmpCircleArticleId,_tmpPostId,_tmpSourceUrls,_tmpCreateAt,_tmpIsRead,_tmpTargetText);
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

    @Override
    public LiveData<List<MessageComment>> observeMessageComments() {
        final String _sql = "SELECT `MessageComment`.`id` AS `id`, `MessageComment`.`userId` AS `userId`, `MessageComment`.`nickname` AS `nickname`, `MessageComment`.`avatar` AS `avatar`, `MessageComment`.`verified` AS `verified`, `MessageComment`.`verb` AS `verb`, `MessageComment`.`postId` AS `postId`, `MessageComment`.`targetId` AS `targetId`, `MessageComment`.`targetType` AS `targetType`, `MessageComment`.`targetText` AS `targetText`, `MessageComment`.`objectText` AS `objectText`, `MessageComment`.`objectId` AS `objectId`, `MessageComment`.`circleReplyId` AS `circleReplyId`, `MessageComment`.`circleReplyContent` AS `circleReplyContent`, `MessageComment`.`sourceUrls` AS `sourceUrls`, `MessageComment`.`commentId` AS `commentId`, `MessageComment`.`content` AS `content`, `MessageComment`.`reply_content` AS `reply_content`, `MessageComment`.`replyId` AS `replyId`, `MessageComment`.`createAt` AS `createAt`, `MessageComment`.`isRead` AS `isRead` FROM MessageComment";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"MessageComment"}, false, new Callable<List<MessageComment>>() {
            @Override
            public List<MessageComment> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = 0;
                    final int _cursorIndexOfUserId = 1;
                    final int _cursorIndexOfNickname = 2;
                    final int _cursorIndexOfAvatar = 3;
                    final int _cursorIndexOfVerified = 4;
                    final int _cursorIndexOfVerb = 5;
                    final int _cursorIndexOfPostId = 6;
                    final int _cursorIndexOfTargetId = 7;
                    final int _cursorIndexOfTargetType = 8;
                    final int _cursorIndexOfTargetText = 9;
                    final int _cursorIndexOfObjectText = 10;
                    final int _cursorIndexOfObjectId = 11;
                    final int _cursorIndexOfCircleReplyId = 12;
                    final int _cursorIndexOfCircleReplyContent = 13;
                    final int _cursorIndexOfSourceUrls = 14;
                    final int _cursorIndexOfCommentId = 15;
                    final int _cursorIndexOfContent = 16;
                    final int _cursorIndexOfReplyContent = 17;
                    final int _cursorIndexOfReplyId = 18;
                    final int _cursorIndexOfCreateAt = 19;
                    final int _cursorIndexOfIsRead = 20;
                    final List<MessageComment> _result = new ArrayList<MessageComment>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final MessageComment _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpUserId;
                        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                        final String _tmpNickname;
                        if (_cursor.isNull(_cursorIndexOfNickname)) {
                            _tmpNickname = null;
                        } else {
                            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                        }
                        final String _tmpAvatar;
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmpAvatar = null;
                        } else {
                            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        final int _tmpVerified;
                        _tmpVerified = _cursor.getInt(_cursorIndexOfVerified);
                        final String _tmpVerb;
                        if (_cursor.isNull(_cursorIndexOfVerb)) {
                            _tmpVerb = null;
                        } else {
                            _tmpVerb = _cursor.getString(_cursorIndexOfVerb);
                        }
                        final int _tmpPostId;
                        _tmpPostId = _cursor.getInt(_cursorIndexOfPostId);
                        final int _tmpTargetId;
                        _tmpTargetId = _cursor.getInt(_cursorIndexOfTargetId);
                        final String _tmpTargetType;
                        if (_cursor.isNull(_cursorIndexOfTargetType)) {
                            _tmpTargetType = null;
                        } else {
                            _tmpTargetType = _cursor.getString(_cursorIndexOfTargetType);
                        }
                        final String _tmpTargetText;
                        if (_cursor.isNull(_cursorIndexOfTargetText)) {
                            _tmpTargetText = null;
                        } else {
                            _tmpTargetText = _cursor.getString(_cursorIndexOfTargetText);
                        }
                        final String _tmpObjectText;
                        if (_cursor.isNull(_cursorIndexOfObjectText)) {
                            _tmpObjectText = null;
                        } else {
                            _tmpObjectText = _cursor.getString(_cursorIndexOfObjectText);
                        }
                        final int _tmpObjectId;
                        _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
                        final int _tmpCircleReplyId;
                        _tmpCircleReplyId = _cursor.getInt(_cursorIndexOfCircleReplyId);
                        final String _tmpCircleReplyContent;
                        if (_cursor.isNull(_cursorIndexOfCircleReplyContent)) {
                            _tmpCircleReplyContent = null;
                        } else {
                            _tmpCircleReplyContent = _cursor.getString(_cursorIndexOfCircleReplyContent);
                        }
                        final String _tmpSourceUrls;
                        if (_cursor.isNull(_cursorIndexOfSourceUrls)) {
                            _tmpSourceUrls = null;
                        } else {
                            _tmpSourceUrls = _cursor.getString(_cursorIndexOfSourceUrls);
                        }
                        final int _tmpCommentId;
                        _tmpCommentId = _cursor.getInt(_cursorIndexOfCommentId);
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final String _tmpReply_content;
                        if (_cursor.isNull(_cursorIndexOfReplyContent)) {
                            _tmpReply_content = null;
                        } else {
                            _tmpReply_content = _cursor.getString(_cursorIndexOfReplyContent);
                        }
                        final int _tmpReplyId;
                        _tmpReplyId = _cursor.getInt(_cursorIndexOfReplyId);
                        final String _tmpCreateAt;
                        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
                            _tmpCreateAt = null;
                        } else {
                            _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
                        }
                        final int _tmpIsRead;
                        _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
                        // The twenty-one values enter the MessageComment constructor in
                        // SELECT-list order, with reply_content passed through as
                        // _tmpReply_content.
                        _item = new MessageComment(_tmpId,_tmpUserId,_tmpNickname,_tmpAvatar,_tmpVerified,_tmpVerb,_tmpPostId,_tmpTargetId,_tmpTargetType,_tmpTargetText,_tmpObjectText,_tmpObjectId,_tmpCircleReplyId,_tmpCircleReplyContent,_tmpSourceUrls,_tmpCommentId,_tmpContent,_tmpReply_content,_tmpReplyId,_tmpCreateAt,_tmpIsRead);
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

    @Override
    public LiveData<List<MessageSystem>> observeSystemMessages() {
        final String _sql = "SELECT `MessageSystem`.`id` AS `id`, `MessageSystem`.`createAt` AS `createAt`, `MessageSystem`.`isRead` AS `isRead`, `MessageSystem`.`verb` AS `verb`, `MessageSystem`.`objectId` AS `objectId`, `MessageSystem`.`objectType` AS `objectType`, `MessageSystem`.`title` AS `title`, `MessageSystem`.`content` AS `content`, `MessageSystem`.`nickname` AS `nickname`, `MessageSystem`.`sourceUrls` AS `sourceUrls`, `MessageSystem`.`endAt` AS `endAt`, `MessageSystem`.`image` AS `image` FROM MessageSystem";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"MessageSystem"}, false, new Callable<List<MessageSystem>>() {
            @Override
            public List<MessageSystem> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = 0;
                    // createAt at position 1 and isRead at position 2 follow this table's own
                    // column order, which differs from the other message tables.
                    final int _cursorIndexOfCreateAt = 1;
                    final int _cursorIndexOfIsRead = 2;
                    final int _cursorIndexOfVerb = 3;
                    final int _cursorIndexOfObjectId = 4;
                    final int _cursorIndexOfObjectType = 5;
                    final int _cursorIndexOfTitle = 6;
                    final int _cursorIndexOfContent = 7;
                    final int _cursorIndexOfNickname = 8;
                    final int _cursorIndexOfSourceUrls = 9;
                    final int _cursorIndexOfEndAt = 10;
                    final int _cursorIndexOfImage = 11;
                    final List<MessageSystem> _result = new ArrayList<MessageSystem>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final MessageSystem _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpCreateAt;
                        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
                            _tmpCreateAt = null;
                        } else {
                            _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
                        }
                        final int _tmpIsRead;
                        _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
                        final String _tmpVerb;
                        if (_cursor.isNull(_cursorIndexOfVerb)) {
                            _tmpVerb = null;
                        } else {
                            _tmpVerb = _cursor.getString(_cursorIndexOfVerb);
                        }
                        final int _tmpObjectId;
                        _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
                        final String _tmpObjectType;
                        if (_cursor.isNull(_cursorIndexOfObjectType)) {
                            _tmpObjectType = null;
                        } else {
                            _tmpObjectType = _cursor.getString(_cursorIndexOfObjectType);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final String _tmpNickname;
                        if (_cursor.isNull(_cursorIndexOfNickname)) {
                            _tmpNickname = null;
                        } else {
                            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                        }
                        final String _tmpSourceUrls;
                        if (_cursor.isNull(_cursorIndexOfSourceUrls)) {
                            _tmpSourceUrls = null;
                        } else {
                            _tmpSourceUrls = _cursor.getString(_cursorIndexOfSourceUrls);
                        }
                        final String _tmpEndAt;
                        if (_cursor.isNull(_cursorIndexOfEndAt)) {
                            _tmpEndAt = null;
                        } else {
                            _tmpEndAt = _cursor.getString(_cursorIndexOfEndAt);
                        }
                        final String _tmpImage;
                        if (_cursor.isNull(_cursorIndexOfImage)) {
                            _tmpImage = null;
                        } else {
                            _tmpImage = _cursor.getString(_cursorIndexOfImage);
                        }
                        _item = new MessageSystem(_tmpId,_tmpCreateAt,_tmpIsRead,_tmpVerb,_tmpObjectId,_tmpObjectType,_tmpTitle,_tmpContent,_tmpNickname,_tmpSourceUrls,_tmpEndAt,_tmpImage);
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

    @Override
    public LiveData<List<MessageFollow>> observeMessageFollows() {
        final String _sql = "SELECT `MessageFollow`.`id` AS `id`, `MessageFollow`.`userId` AS `userId`, `MessageFollow`.`nickname` AS `nickname`, `MessageFollow`.`avatar` AS `avatar`, `MessageFollow`.`verified` AS `verified`, `MessageFollow`.`createAt` AS `createAt`, `MessageFollow`.`isRead` AS `isRead`, `MessageFollow`.`followed` AS `followed` FROM MessageFollow";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"MessageFollow"}, false, new Callable<List<MessageFollow>>() {
            @Override
            public List<MessageFollow> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = 0;
                    final int _cursorIndexOfUserId = 1;
                    final int _cursorIndexOfNickname = 2;
                    final int _cursorIndexOfAvatar = 3;
                    final int _cursorIndexOfVerified = 4;
                    final int _cursorIndexOfCreateAt = 5;
                    final int _cursorIndexOfIsRead = 6;
                    final int _cursorIndexOfFollowed = 7;
                    final List<MessageFollow> _result = new ArrayList<MessageFollow>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final MessageFollow _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpUserId;
                        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                        final String _tmpNickname;
                        if (_cursor.isNull(_cursorIndexOfNickname)) {
                            _tmpNickname = null;
                        } else {
                            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                        }
                        final String _tmpAvatar;
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmpAvatar = null;
                        } else {
                            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        final int _tmpVerified;
                        _tmpVerified = _cursor.getInt(_cursorIndexOfVerified);
                        final String _tmpCreateAt;
                        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
                            _tmpCreateAt = null;
                        } else {
                            _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
                        }
                        final int _tmpIsRead;
                        _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
                        final int _tmpFollowed;
                        _tmpFollowed = _cursor.getInt(_cursorIndexOfFollowed);
                        _item = new MessageFollow(_tmpId,_tmpUserId,_tmpNickname,_tmpAvatar,_tmpVerified,_tmpCreateAt,_tmpIsRead,_tmpFollowed);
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

    @Override
    public List<MessageFollow> getMessageFollowsByUserId(final int userId) {
        final String _sql = "SELECT * FROM MessageFollow WHERE userId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
            final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
            final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "followed");
            // Sized from the row count of this filtered query, so the list holds exactly the
            // matching rows.
            final List<MessageFollow> _result = new ArrayList<MessageFollow>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final MessageFollow _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpUserId;
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                final String _tmpNickname;
                if (_cursor.isNull(_cursorIndexOfNickname)) {
                    _tmpNickname = null;
                } else {
                    _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                }
                final String _tmpAvatar;
                if (_cursor.isNull(_cursorIndexOfAvatar)) {
                    _tmpAvatar = null;
                } else {
                    _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                }
                final int _tmpVerified;
                _tmpVerified = _cursor.getInt(_cursorIndexOfVerified);
                final String _tmpCreateAt;
                if (_cursor.isNull(_cursorIndexOfCreateAt)) {
                    _tmpCreateAt = null;
                } else {
                    _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
                }
                final int _tmpIsRead;
                _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
                final int _tmpFollowed;
                _tmpFollowed = _cursor.getInt(_cursorIndexOfFollowed);
                _item = new MessageFollow(_tmpId,_tmpUserId,_tmpNickname,_tmpAvatar,_tmpVerified,_tmpCreateAt,_tmpIsRead,_tmpFollowed);
                _result.add(_item);
            }
            // Returned even when empty, so callers can iterate it without a null check.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<MessagePersonal>> observeMessagePersonals() {
        final String _sql = "SELECT `MessagePersonal`.`id` AS `id`, `MessagePersonal`.`verb` AS `verb`, `MessagePersonal`.`refId` AS `refId`, `MessagePersonal`.`refType` AS `refType`, `MessagePersonal`.`content` AS `content`, `MessagePersonal`.`createAt` AS `createAt`, `MessagePersonal`.`isRead` AS `isRead`, `MessagePersonal`.`build_time` AS `build_time`, `MessagePersonal`.`degree` AS `degree`, `MessagePersonal`.`refuse_reason` AS `refuse_reason`, `MessagePersonal`.`appeal_id` AS `appeal_id`, `MessagePersonal`.`appeal_status` AS `appeal_status`, `MessagePersonal`.`has_punish` AS `has_punish`, `MessagePersonal`.`classify` AS `classify`, `MessagePersonal`.`punish` AS `punish`, `MessagePersonal`.`forever` AS `forever`, `MessagePersonal`.`punish_endtime` AS `punish_endtime`, `MessagePersonal`.`circle_name` AS `circle_name`, `MessagePersonal`.`source` AS `source` FROM MessagePersonal";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"MessagePersonal"}, false, new Callable<List<MessagePersonal>>() {
            @Override
            public List<MessagePersonal> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = 0;
                    final int _cursorIndexOfVerb = 1;
                    final int _cursorIndexOfRefId = 2;
                    final int _cursorIndexOfRefType = 3;
                    final int _cursorIndexOfContent = 4;
                    final int _cursorIndexOfCreateAt = 5;
                    final int _cursorIndexOfIsRead = 6;
                    final int _cursorIndexOfBuildTime = 7;
                    final int _cursorIndexOfDegree = 8;
                    final int _cursorIndexOfRefuseReason = 9;
                    final int _cursorIndexOfAppealId = 10;
                    final int _cursorIndexOfAppealStatus = 11;
                    final int _cursorIndexOfHasPunish = 12;
                    final int _cursorIndexOfClassify = 13;
                    final int _cursorIndexOfPunish = 14;
                    final int _cursorIndexOfForever = 15;
                    final int _cursorIndexOfPunishEndtime = 16;
                    final int _cursorIndexOfCircleName = 17;
                    final int _cursorIndexOfSource = 18;
                    final List<MessagePersonal> _result = new ArrayList<MessagePersonal>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final MessagePersonal _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpVerb;
                        if (_cursor.isNull(_cursorIndexOfVerb)) {
                            _tmpVerb = null;
                        } else {
                            _tmpVerb = _cursor.getString(_cursorIndexOfVerb);
                        }
                        final int _tmpRefId;
                        _tmpRefId = _cursor.getInt(_cursorIndexOfRefId);
                        final String _tmpRefType;
                        if (_cursor.isNull(_cursorIndexOfRefType)) {
                            _tmpRefType = null;
                        } else {
                            _tmpRefType = _cursor.getString(_cursorIndexOfRefType);
                        }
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
                        final int _tmpIsRead;
                        _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
                        final String _tmpBuild_time;
                        if (_cursor.isNull(_cursorIndexOfBuildTime)) {
                            _tmpBuild_time = null;
                        } else {
                            _tmpBuild_time = _cursor.getString(_cursorIndexOfBuildTime);
                        }
                        final String _tmpDegree;
                        if (_cursor.isNull(_cursorIndexOfDegree)) {
                            _tmpDegree = null;
                        } else {
                            _tmpDegree = _cursor.getString(_cursorIndexOfDegree);
                        }
                        final String _tmpRefuse_reason;
                        if (_cursor.isNull(_cursorIndexOfRefuseReason)) {
                            _tmpRefuse_reason = null;
                        } else {
                            _tmpRefuse_reason = _cursor.getString(_cursorIndexOfRefuseReason);
                        }
                        final String _tmpAppeal_id;
                        if (_cursor.isNull(_cursorIndexOfAppealId)) {
                            _tmpAppeal_id = null;
                        } else {
                            _tmpAppeal_id = _cursor.getString(_cursorIndexOfAppealId);
                        }
                        final String _tmpAppeal_status;
                        if (_cursor.isNull(_cursorIndexOfAppealStatus)) {
                            _tmpAppeal_status = null;
                        } else {
                            _tmpAppeal_status = _cursor.getString(_cursorIndexOfAppealStatus);
                        }
                        final String _tmpHas_punish;
                        if (_cursor.isNull(_cursorIndexOfHasPunish)) {
                            _tmpHas_punish = null;
                        } else {
                            _tmpHas_punish = _cursor.getString(_cursorIndexOfHasPunish);
                        }
                        final String _tmpClassify;
                        if (_cursor.isNull(_cursorIndexOfClassify)) {
                            _tmpClassify = null;
                        } else {
                            _tmpClassify = _cursor.getString(_cursorIndexOfClassify);
                        }
                        final String _tmpPunish;
                        if (_cursor.isNull(_cursorIndexOfPunish)) {
                            _tmpPunish = null;
                        } else {
                            _tmpPunish = _cursor.getString(_cursorIndexOfPunish);
                        }
                        final String _tmpForever;
                        if (_cursor.isNull(_cursorIndexOfForever)) {
                            _tmpForever = null;
                        } else {
                            _tmpForever = _cursor.getString(_cursorIndexOfForever);
                        }
                        final String _tmpPunish_endtime;
                        if (_cursor.isNull(_cursorIndexOfPunishEndtime)) {
                            _tmpPunish_endtime = null;
                        } else {
                            _tmpPunish_endtime = _cursor.getString(_cursorIndexOfPunishEndtime);
                        }
                        final String _tmpCircle_name;
                        if (_cursor.isNull(_cursorIndexOfCircleName)) {
                            _tmpCircle_name = null;
                        } else {
                            _tmpCircle_name = _cursor.getString(_cursorIndexOfCircleName);
                        }
                        final String _tmpSource;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmpSource = null;
                        } else {
                            _tmpSource = _cursor.getString(_cursorIndexOfSource);
                        }
                        _item = new MessagePersonal(_tmpId,_tmpVerb,_tmpRefId,_tmpRefType,_tmpContent,_tmpCreateAt,_tmpIsRead,_tmpBuild_time,_tmpDegree,_tmpRefuse_reason,_tmpAppeal_id,_tmpAppeal_status,_tmpHas_punish,_tmpClassify,_tmpPunish,_tmpForever,_tmpPunish_endtime,_tmpCircle_name,_tmpSource);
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

    @Override
    public MessagePersonal getMessagePersonal(final String verb, final int refId) {
        // Two placeholders, bound below as verb first and refId second.
        final String _sql = "SELECT * FROM MessagePersonal WHERE verb = ? AND refId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null verb binds NULL, and verb = NULL matches no row, so such a call returns null
        // whatever refId is.
        if (verb == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, verb);
        }
        // _argIndex moves to 2 for the second placeholder, and the int refId is bound through
        // bindLong.
        _argIndex = 2;
        _statement.bindLong(_argIndex, refId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfVerb = CursorUtil.getColumnIndexOrThrow(_cursor, "verb");
            final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
            final int _cursorIndexOfRefType = CursorUtil.getColumnIndexOrThrow(_cursor, "refType");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfBuildTime = CursorUtil.getColumnIndexOrThrow(_cursor, "build_time");
            final int _cursorIndexOfDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "degree");
            final int _cursorIndexOfRefuseReason = CursorUtil.getColumnIndexOrThrow(_cursor, "refuse_reason");
            final int _cursorIndexOfAppealId = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_id");
            final int _cursorIndexOfAppealStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_status");
            final int _cursorIndexOfHasPunish = CursorUtil.getColumnIndexOrThrow(_cursor, "has_punish");
            final int _cursorIndexOfClassify = CursorUtil.getColumnIndexOrThrow(_cursor, "classify");
            final int _cursorIndexOfPunish = CursorUtil.getColumnIndexOrThrow(_cursor, "punish");
            final int _cursorIndexOfForever = CursorUtil.getColumnIndexOrThrow(_cursor, "forever");
            final int _cursorIndexOfPunishEndtime = CursorUtil.getColumnIndexOrThrow(_cursor, "punish_endtime");
            final int _cursorIndexOfCircleName = CursorUtil.getColumnIndexOrThrow(_cursor, "circle_name");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final MessagePersonal _result;
            // Only the first matching row is mapped; any further rows with the same verb and refId
            // are ignored.
            if(_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpVerb;
                if (_cursor.isNull(_cursorIndexOfVerb)) {
                    _tmpVerb = null;
                } else {
                    _tmpVerb = _cursor.getString(_cursorIndexOfVerb);
                }
                final int _tmpRefId;
                _tmpRefId = _cursor.getInt(_cursorIndexOfRefId);
                final String _tmpRefType;
                if (_cursor.isNull(_cursorIndexOfRefType)) {
                    _tmpRefType = null;
                } else {
                    _tmpRefType = _cursor.getString(_cursorIndexOfRefType);
                }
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
                final int _tmpIsRead;
                _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
                final String _tmpBuild_time;
                if (_cursor.isNull(_cursorIndexOfBuildTime)) {
                    _tmpBuild_time = null;
                } else {
                    _tmpBuild_time = _cursor.getString(_cursorIndexOfBuildTime);
                }
                final String _tmpDegree;
                if (_cursor.isNull(_cursorIndexOfDegree)) {
                    _tmpDegree = null;
                } else {
                    _tmpDegree = _cursor.getString(_cursorIndexOfDegree);
                }
                final String _tmpRefuse_reason;
                if (_cursor.isNull(_cursorIndexOfRefuseReason)) {
                    _tmpRefuse_reason = null;
                } else {
                    _tmpRefuse_reason = _cursor.getString(_cursorIndexOfRefuseReason);
                }
                final String _tmpAppeal_id;
                if (_cursor.isNull(_cursorIndexOfAppealId)) {
                    _tmpAppeal_id = null;
                } else {
                    _tmpAppeal_id = _cursor.getString(_cursorIndexOfAppealId);
                }
                final String _tmpAppeal_status;
                if (_cursor.isNull(_cursorIndexOfAppealStatus)) {
                    _tmpAppeal_status = null;
                } else {
                    _tmpAppeal_status = _cursor.getString(_cursorIndexOfAppealStatus);
                }
                final String _tmpHas_punish;
                if (_cursor.isNull(_cursorIndexOfHasPunish)) {
                    _tmpHas_punish = null;
                } else {
                    _tmpHas_punish = _cursor.getString(_cursorIndexOfHasPunish);
                }
                final String _tmpClassify;
                if (_cursor.isNull(_cursorIndexOfClassify)) {
                    _tmpClassify = null;
                } else {
                    _tmpClassify = _cursor.getString(_cursorIndexOfClassify);
                }
                final String _tmpPunish;
                if (_cursor.isNull(_cursorIndexOfPunish)) {
                    _tmpPunish = null;
                } else {
                    _tmpPunish = _cursor.getString(_cursorIndexOfPunish);
                }
                final String _tmpForever;
                if (_cursor.isNull(_cursorIndexOfForever)) {
                    _tmpForever = null;
                } else {
                    _tmpForever = _cursor.getString(_cursorIndexOfForever);
                }
                final String _tmpPunish_endtime;
                if (_cursor.isNull(_cursorIndexOfPunishEndtime)) {
                    _tmpPunish_endtime = null;
                } else {
                    _tmpPunish_endtime = _cursor.getString(_cursorIndexOfPunishEndtime);
                }
                final String _tmpCircle_name;
                if (_cursor.isNull(_cursorIndexOfCircleName)) {
                    _tmpCircle_name = null;
                } else {
                    _tmpCircle_name = _cursor.getString(_cursorIndexOfCircleName);
                }
                final String _tmpSource;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmpSource = null;
                } else {
                    _tmpSource = _cursor.getString(_cursorIndexOfSource);
                }
                // All nineteen values go into the constructor in table order, mirroring the
                // mapping in observeMessagePersonals.
                _result = new MessagePersonal(_tmpId,_tmpVerb,_tmpRefId,_tmpRefType,_tmpContent,_tmpCreateAt,_tmpIsRead,_tmpBuild_time,_tmpDegree,_tmpRefuse_reason,_tmpAppeal_id,_tmpAppeal_status,_tmpHas_punish,_tmpClassify,_tmpPunish,_tmpForever,_tmpPunish_endtime,_tmpCircle_name,_tmpSource);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /** Returns the database the given DAO works on. */
    public static RoomDatabase getDatabase(MessageDaoImpl dao) {
        // Static accessor that takes the DAO explicitly. It returns the very RoomDatabase instance
        // the constructor stored.
        return dao.database;
    }

    /** Type converters this DAO requires; there are none. */
    public static List<Class<?>> getRequiredConverters() {
        // Collections.emptyList is immutable, so adding to the returned list throws
        // UnsupportedOperationException.
        return Collections.emptyList();
    }
}
