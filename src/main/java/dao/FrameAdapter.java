/*
 * Implements WorkDao over a RoomDatabase for three tables: Works, PublishWorks and WorksResult.
 * Writes go through five adapters built once in the constructor. Each adapter pairs a SQL string
 * with a bind method, and the bind indices must follow that string's column order. Reads acquire a
 * pooled RoomSQLiteQuery, bind any arguments, look up every column index by name, map each row to
 * an entity, and free cursor and query in a finally block. The LiveData variants instead keep
 * their query until the Callable is finalized, and re-run it whenever the named table changes. The
 * only state is the database and the adapters, which every call shares.
 */
package dao;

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

import app.database.EditDataConverter;
import app.database.MessageTypeConverters;
import app.database.PublishStateConverter;
import app.database.StringListConverter;
import com.dorratec.community.data.PublishState;
import com.dorratec.community.data.database.model.Appeal;
import com.dorratec.community.data.database.model.Approval;
import com.dorratec.community.data.database.model.PublishWorks;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.community.data.database.model.WorksResult;
import com.dorratec.playcommon.widget.viewgroup.RichTextEditor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of WorkDao, written in the shape of Room's generated code: one adapter per
 * entity and write kind, each write in its own transaction, reads mapped column by column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FrameAdapter implements WorkDao {
  // Every query, transaction and invalidation-tracker call goes through this database. The
  // adapters below are built against the same instance, so their statements take part in the
  // transactions the write methods open.
  private final RoomDatabase __db;

  // Deletes one PublishWorks row per call, matching only on filePath; every other field of the
  // passed object is ignored.
  private final EntityDeletionOrUpdateAdapter<PublishWorks> __deletionAdapterOfPublishWorks;
  // Deletes Works rows by id alone, for both the varargs delete and the list delete.
  private final EntityDeletionOrUpdateAdapter<Works> __deletionAdapterOfWorks;
  // Writes all 54 Works columns, flattening the Approval and Appeal parts into prefixed columns;
  // insertWorks and insertWorksList share it.
  private final EntityInsertionAdapter<Works> __insertionAdapterOfWorks;
  // Writes the 19 PublishWorks columns, turning state, the two string lists and the article
  // content into text on the way.
  private final EntityInsertionAdapter<PublishWorks> __insertionAdapterOfPublishWorks;
  // Writes WorksResult rows for both insertWorksResult and insertWorksResults.
  private final EntityInsertionAdapter<WorksResult> __insertionAdapterOfWorksResult;

  // Builds every adapter eagerly against the given database. Each anonymous subclass only supplies
  // SQL text and a bind routine; compiling and executing the statement stays in the Room base
  // classes.
  public FrameAdapter(RoomDatabase __db) {
    this.__db = __db;
    // Deletion keyed by filePath. The query has a single placeholder, so bind fills index 1 and
    // nothing else.
    this.__deletionAdapterOfPublishWorks = new EntityDeletionOrUpdateAdapter<PublishWorks>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PublishWorks` WHERE `filePath` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PublishWorks value) {
        // A null filePath binds NULL, and filePath = NULL is never true in SQL. Deleting a
        // PublishWorks without a path therefore removes no row, rather than matching other
        // path-less rows.
        if (value.getFilePath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFilePath());
        }
      }
    };
    // Deletion keyed by id. The id is bound with bindLong so it is never NULL, and a Works whose
    // id has no row simply deletes nothing.
    this.__deletionAdapterOfWorks = new EntityDeletionOrUpdateAdapter<Works>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Works` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Works value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Insertion adapter for Works. Binding walks the flat fields, then the Approval block, then
    // the Appeal block. The placeholder number of each value must equal the position of its column
    // in the INSERT list below.
    this.__insertionAdapterOfWorks = new EntityInsertionAdapter<Works>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that collides on a primary-key or unique constraint is removed
        // and this one written in its place, instead of the insert failing. The 54 columns split
        // into 35 flat Works fields at indices 1 to 35, nine approval_ columns at 36 to 44, and
        // ten appeal_ columns at 45 to 54. A new field needs a column name here, a placeholder,
        // and a bind call at the matching index.
        return "INSERT OR REPLACE INTO `Works` (`id`,`imageUrl`,`worksUrl`,`sourceUrls`,`des`,`publishAt`,`publishLocation`,`userId`,`avatar`,`isVerified`,`nickname`,`country`,`city`,`isVideo`,`duration`,`thumbWidth`,`thumbHeigth`,`tags`,`deviceTags`,`isChoice`,`status`,`commentCnt`,`likeCnt`,`shareCnt`,`scanCnt`,`liked`,`faved`,`followed`,`change`,`nextPage`,`commentIdList`,`circleId`,`isRecommend`,`longitude`,`latitude`,`approval_id`,`approval_degree`,`approval_createAt`,`approval_refuse_reason`,`approval_classify`,`approval_circle_name`,`approval_modify`,`approval_comment`,`approval_has_punish`,`appeal_id`,`appeal_approval_id`,`appeal_appeal_reason`,`appeal_punish_id`,`appeal_classify`,`appeal_status`,`appeal_sourceUrls`,`appeal_createAt`,`appeal_refuse_reason`,`appeal_comment`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Works value) {
        // Primitive int fields such as id take bindLong with no null branch, so these columns
        // always receive a number.
        stmt.bindLong(1, value.getId());
        // Every nullable String field follows this pattern: null binds SQL NULL and any other
        // value binds as text. The readers restore the difference with an isNull check.
        if (value.getImageUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImageUrl());
        }
        if (value.getWorksUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWorksUrl());
        }
        if (value.getSourceUrls() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSourceUrls());
        }
        if (value.getDes() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDes());
        }
        if (value.getPublishAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPublishAt());
        }
        if (value.getPublishLocation() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPublishLocation());
        }
        // userId is bound as a number; it is also the column loadWorksByUserId filters on.
        stmt.bindLong(8, value.getUserId());
        if (value.getAvatar() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAvatar());
        }
        // Booleans are stored as integers, true as 1 and false as 0. The readers turn them back
        // with != 0, so any nonzero stored value reads as true.
        final int _tmp = value.isVerified() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getNickname() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNickname());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCountry());
        }
        if (value.getCity() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCity());
        }
        final int _tmp_1 = value.isVideo() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        // duration, thumbWidth and thumbHeigth are Strings on the entity and are stored as text
        // exactly as given, not as numbers.
        if (value.getDuration() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDuration());
        }
        if (value.getThumbWidth() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getThumbWidth());
        }
        if (value.getThumbHeigth() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getThumbHeigth());
        }
        if (value.getTags() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTags());
        }
        if (value.getDeviceTags() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDeviceTags());
        }
        final int _tmp_2 = value.isChoice() ? 1 : 0;
        stmt.bindLong(20, _tmp_2);
        // status and the four counters are plain ints bound as longs. No range check happens here,
        // and any int fits the 64-bit value SQLite stores.
        stmt.bindLong(21, value.getStatus());
        stmt.bindLong(22, value.getCommentCnt());
        stmt.bindLong(23, value.getLikeCnt());
        stmt.bindLong(24, value.getShareCnt());
        stmt.bindLong(25, value.getScanCnt());
        final int _tmp_3 = value.isLiked() ? 1 : 0;
        stmt.bindLong(26, _tmp_3);
        final int _tmp_4 = value.isFaved() ? 1 : 0;
        stmt.bindLong(27, _tmp_4);
        // followed is bound as a number, not through the 1/0 boolean conversion used for liked and
        // faved, so values other than 0 and 1 survive a round trip.
        stmt.bindLong(28, value.getFollowed());
        final int _tmp_5 = value.isChange() ? 1 : 0;
        stmt.bindLong(29, _tmp_5);
        stmt.bindLong(30, value.getNextPage());
        // MessageTypeConverters turns the comment id list into one text value. Whatever it
        // returns, a null result binds NULL and any string binds as text; readers pass the column
        // back through stringToIdList.
        final String _tmp_6 = MessageTypeConverters.idListToString(value.getCommentIdList());
        if (_tmp_6 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_6);
        }
        // circleId and isRecommend are ints, so isRecommend is stored as whatever number it holds,
        // not in the 1/0 form the boolean fields get.
        stmt.bindLong(32, value.getCircleId());
        stmt.bindLong(33, value.getIsRecommend());
        // Coordinates use bindDouble and keep the full double value. A Works written here always
        // stores two numbers in these columns, never NULL.
        stmt.bindDouble(34, value.getLongitude());
        stmt.bindDouble(35, value.getLatitude());
        // The embedded Approval is fetched once into a local so that all its getters are called on
        // the same object. When it is present, its nine fields fill indices 36 to 44.
        final Approval _tmpApproval = value.getApproval();
        if(_tmpApproval != null) {
          // The Approval id is bound with bindLong, so a present Approval always leaves
          // approval_id non-NULL. Example: an Approval with id 0 and every string null stores 0 in
          // approval_id. The readers then rebuild an Approval with id 0 rather than returning
          // null.
          stmt.bindLong(36, _tmpApproval.getId());
          if (_tmpApproval.getDegree() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpApproval.getDegree());
          }
          if (_tmpApproval.getCreateAt() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpApproval.getCreateAt());
          }
          if (_tmpApproval.getRefuse_reason() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmpApproval.getRefuse_reason());
          }
          if (_tmpApproval.getClassify() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _tmpApproval.getClassify());
          }
          if (_tmpApproval.getCircle_name() == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindString(41, _tmpApproval.getCircle_name());
          }
          if (_tmpApproval.getModify() == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindString(42, _tmpApproval.getModify());
          }
          if (_tmpApproval.getComment() == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindString(43, _tmpApproval.getComment());
          }
          if (_tmpApproval.getHas_punish() == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindString(44, _tmpApproval.getHas_punish());
          }
        } else {
          // A null Approval writes NULL into all nine approval_ columns. The readers see every one
          // of them NULL and rebuild approval as null, so a null Approval survives the round trip.
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
        }
        // The Appeal block at indices 45 to 54 uses the same scheme: fields bound when present,
        // all NULL when absent.
        final Appeal _tmpAppeal = value.getAppeal();
        if(_tmpAppeal != null) {
          // appeal_id, appeal_classify and appeal_status are primitive and always bound as numbers
          // when an Appeal exists. Like approval_id, they mark a present Appeal even when all its
          // strings are null.
          stmt.bindLong(45, _tmpAppeal.getId());
          if (_tmpAppeal.getApproval_id() == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindString(46, _tmpAppeal.getApproval_id());
          }
          if (_tmpAppeal.getAppeal_reason() == null) {
            stmt.bindNull(47);
          } else {
            stmt.bindString(47, _tmpAppeal.getAppeal_reason());
          }
          if (_tmpAppeal.getPunish_id() == null) {
            stmt.bindNull(48);
          } else {
            stmt.bindString(48, _tmpAppeal.getPunish_id());
          }
          // On Appeal, classify and status are numbers, while Approval keeps its classify as text.
          // The same field name has a different column type in the two blocks.
          stmt.bindLong(49, _tmpAppeal.getClassify());
          stmt.bindLong(50, _tmpAppeal.getStatus());
          if (_tmpAppeal.getSourceUrls() == null) {
            stmt.bindNull(51);
          } else {
            stmt.bindString(51, _tmpAppeal.getSourceUrls());
          }
          if (_tmpAppeal.getCreateAt() == null) {
            stmt.bindNull(52);
          } else {
            stmt.bindString(52, _tmpAppeal.getCreateAt());
          }
          if (_tmpAppeal.getRefuse_reason() == null) {
            stmt.bindNull(53);
          } else {
            stmt.bindString(53, _tmpAppeal.getRefuse_reason());
          }
          if (_tmpAppeal.getComment() == null) {
            stmt.bindNull(54);
          } else {
            stmt.bindString(54, _tmpAppeal.getComment());
          }
        } else {
          // A null Appeal writes NULL into all ten appeal_ columns, which is the state the readers
          // map back to a null Appeal.
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
        }
      }
    };
    // Insertion adapter for PublishWorks. state, tags, devices and articleContent pass through
    // converters; every other field binds directly.
    this.__insertionAdapterOfPublishWorks = new EntityInsertionAdapter<PublishWorks>(__db) {
      @Override
      public String createQuery() {
        // These 19 column names must stay in step with bind indices 1 to 19 below. They must also
        // match the columns loadPublishWorks and observePublishWorks look up by name.
        return "INSERT OR REPLACE INTO `PublishWorks` (`filePath`,`coverPath`,`fileDuration`,`worksDes`,`state`,`percent`,`title`,`tags`,`devices`,`address`,`activeId`,`themeId`,`worksId`,`postUrl`,`smallImgUrl`,`fileUrl`,`circleId`,`type`,`articleContent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PublishWorks value) {
        // filePath is the key the deletion adapter matches on. A null filePath is written as NULL,
        // a value that deletion never matches.
        if (value.getFilePath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFilePath());
        }
        if (value.getCoverPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCoverPath());
        }
        if (value.getFileDuration() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileDuration());
        }
        if (value.getWorksDes() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWorksDes());
        }
        // The PublishState is stored as the text PublishStateConverter.toName returns, and a null
        // name binds NULL. The readers pass the stored text back to fromName.
        final String _tmp = PublishStateConverter.toName(value.getState());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // percent is a plain int and is always stored.
        stmt.bindLong(6, value.getPercent());
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        // StringListConverter.join collapses tags and devices into one text value each, and
        // StringListConverter.split separates them again on read. For a list to round-trip, split
        // must undo join.
        final String _tmp_1 = StringListConverter.join(value.getTags());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        final String _tmp_2 = StringListConverter.join(value.getDevices());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        if (value.getAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAddress());
        }
        // activeId, themeId and worksId are ints and always written, so the row never holds NULL
        // in them.
        stmt.bindLong(11, value.getActiveId());
        stmt.bindLong(12, value.getThemeId());
        stmt.bindLong(13, value.getWorksId());
        if (value.getPostUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPostUrl());
        }
        if (value.getSmallImgUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSmallImgUrl());
        }
        if (value.getFileUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFileUrl());
        }
        stmt.bindLong(17, value.getCircleId());
        stmt.bindLong(18, value.getType());
        // EditDataConverter.toJson2 serializes the article content, and fromJson2 restores it on
        // read. A null serialization binds NULL.
        final String _tmp_3 = EditDataConverter.toJson2(value.getArticleContent());
        if (_tmp_3 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_3);
        }
      }
    };
    // Insertion adapter for WorksResult: five columns, with the id list stored as one text value.
    this.__insertionAdapterOfWorksResult = new EntityInsertionAdapter<WorksResult>(__db) {
      @Override
      public String createQuery() {
        // Placeholders follow the column list pageType, param, nextPage, count, worksIdList, which
        // is also the bind order below. OR REPLACE overwrites a row that collides on a key instead
        // of failing.
        return "INSERT OR REPLACE INTO `WorksResult` (`pageType`,`param`,`nextPage`,`count`,`worksIdList`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorksResult value) {
        // loadWorksResult and observeWorksResult filter on pageType and param. Storing NULL in
        // either makes the row unreachable through those queries, since = NULL never matches.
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
        // nextPage and count are ints and are always stored.
        stmt.bindLong(3, value.getNextPage());
        stmt.bindLong(4, value.getCount());
        // The works id list goes through the same MessageTypeConverters pair used for
        // Works.commentIdList.
        final String _tmp = MessageTypeConverters.idListToString(value.getWorksIdList());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
  }

  // Reads every Works row at once on the calling thread. Each row becomes one Works, with its
  // Approval and Appeal rebuilt or left null. The list keeps the order SQLite yields, since the
  // query has no ORDER BY. An empty table gives an empty list, never null.
  @Override
  public List<Works> loadWorks() {
    final String _sql = "SELECT * FROM Works";
    final int _argCount = 0;
    // acquire borrows a RoomSQLiteQuery from Room's pool, sized for zero arguments. The finally
    // block below hands it back with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Room's guard against running this blocking read inside a suspending, coroutine-based
    // transaction; the read itself needs no transaction.
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory first. The null argument means no
    // cancellation signal, so the read cannot be cancelled once it has started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the row loop, so the loop indexes by
      // number. getColumnIndexOrThrow throws if the table lacks a named column, so a schema
      // without, say, thumbHeigth fails here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfWorksUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "worksUrl");
      final int _cursorIndexOfSourceUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrls");
      final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
      final int _cursorIndexOfPublishAt = CursorUtil.getColumnIndexOrThrow(_cursor, "publishAt");
      final int _cursorIndexOfPublishLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "publishLocation");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideo");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfThumbWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbWidth");
      final int _cursorIndexOfThumbHeigth = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbHeigth");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDeviceTags = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTags");
      final int _cursorIndexOfIsChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "isChoice");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCommentCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCnt");
      final int _cursorIndexOfLikeCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCnt");
      final int _cursorIndexOfShareCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCnt");
      final int _cursorIndexOfScanCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "scanCnt");
      final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
      final int _cursorIndexOfFaved = CursorUtil.getColumnIndexOrThrow(_cursor, "faved");
      final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "followed");
      final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "change");
      final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
      final int _cursorIndexOfCommentIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "commentIdList");
      final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
      final int _cursorIndexOfIsRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommend");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      // The approval_ and appeal_ columns are looked up like the flat ones. They are the flattened
      // parts of the embedded objects that the insertion adapter writes.
      final int _cursorIndexOfApproval_id = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_id");
      final int _cursorIndexOfApproval_degree = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_degree");
      final int _cursorIndexOfApproval_createAt = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_createAt");
      final int _cursorIndexOfApproval_refuse_reason = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_refuse_reason");
      final int _cursorIndexOfApproval_classify = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_classify");
      final int _cursorIndexOfApproval_circle_name = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_circle_name");
      final int _cursorIndexOfApproval_modify = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_modify");
      final int _cursorIndexOfApproval_comment = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_comment");
      final int _cursorIndexOfApproval_has_punish = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_has_punish");
      final int _cursorIndexOfAppeal_id = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_id");
      final int _cursorIndexOfAppeal_approval_id = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_approval_id");
      final int _cursorIndexOfAppeal_appeal_reason = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_appeal_reason");
      final int _cursorIndexOfAppeal_punish_id = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_punish_id");
      final int _cursorIndexOfAppeal_classify = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_classify");
      final int _cursorIndexOfAppeal_status = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_status");
      final int _cursorIndexOfAppeal_sourceUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_sourceUrls");
      final int _cursorIndexOfAppeal_createAt = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_createAt");
      final int _cursorIndexOfAppeal_refuse_reason = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_refuse_reason");
      final int _cursorIndexOfAppeal_comment = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_comment");
      // Presized to the cursor's row count, so adding every row needs no regrowth.
      final List<Works> _result = new ArrayList<Works>(_cursor.getCount());
      // The cursor starts before the first row, so each moveToNext advances to exactly one row,
      // and an empty result skips the loop entirely.
      while(_cursor.moveToNext()) {
        final Works _item;
        final int _tmpId;
        // Primitive columns are read with getInt and no isNull check. On the platform's
        // window-backed cursor, a NULL reads as 0 and a value wider than an int keeps only its low
        // 32 bits. Values this class wrote from int getters always fit.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpImageUrl;
        // Text columns check isNull first and keep Java null for SQL NULL, mirroring the null
        // branch in the insertion adapter's bind.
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
        final String _tmpSourceUrls;
        if (_cursor.isNull(_cursorIndexOfSourceUrls)) {
          _tmpSourceUrls = null;
        } else {
          _tmpSourceUrls = _cursor.getString(_cursorIndexOfSourceUrls);
        }
        final String _tmpDes;
        if (_cursor.isNull(_cursorIndexOfDes)) {
          _tmpDes = null;
        } else {
          _tmpDes = _cursor.getString(_cursorIndexOfDes);
        }
        final String _tmpPublishAt;
        if (_cursor.isNull(_cursorIndexOfPublishAt)) {
          _tmpPublishAt = null;
        } else {
          _tmpPublishAt = _cursor.getString(_cursorIndexOfPublishAt);
        }
        final String _tmpPublishLocation;
        if (_cursor.isNull(_cursorIndexOfPublishLocation)) {
          _tmpPublishLocation = null;
        } else {
          _tmpPublishLocation = _cursor.getString(_cursorIndexOfPublishLocation);
        }
        final int _tmpUserId;
        // userId, like id, is a primitive int read with no null branch.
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
        // Boolean read: the stored integer compared with 0. Example: 1 gives true, 0 or NULL gives
        // false, and a foreign value such as 2 also gives true.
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
        final boolean _tmpIsVideo;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVideo);
        _tmpIsVideo = _tmp_1 != 0;
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        final String _tmpThumbWidth;
        if (_cursor.isNull(_cursorIndexOfThumbWidth)) {
          _tmpThumbWidth = null;
        } else {
          _tmpThumbWidth = _cursor.getString(_cursorIndexOfThumbWidth);
        }
        final String _tmpThumbHeigth;
        if (_cursor.isNull(_cursorIndexOfThumbHeigth)) {
          _tmpThumbHeigth = null;
        } else {
          _tmpThumbHeigth = _cursor.getString(_cursorIndexOfThumbHeigth);
        }
        final String _tmpTags;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
        }
        final String _tmpDeviceTags;
        if (_cursor.isNull(_cursorIndexOfDeviceTags)) {
          _tmpDeviceTags = null;
        } else {
          _tmpDeviceTags = _cursor.getString(_cursorIndexOfDeviceTags);
        }
        final boolean _tmpIsChoice;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsChoice);
        _tmpIsChoice = _tmp_2 != 0;
        final int _tmpStatus;
        // status and the counters come back as the ints bound on insert. Nothing here checks that
        // they are non-negative or within any range.
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpCommentCnt;
        _tmpCommentCnt = _cursor.getInt(_cursorIndexOfCommentCnt);
        final int _tmpLikeCnt;
        _tmpLikeCnt = _cursor.getInt(_cursorIndexOfLikeCnt);
        final int _tmpShareCnt;
        _tmpShareCnt = _cursor.getInt(_cursorIndexOfShareCnt);
        final int _tmpScanCnt;
        _tmpScanCnt = _cursor.getInt(_cursorIndexOfScanCnt);
        final boolean _tmpLiked;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfLiked);
        _tmpLiked = _tmp_3 != 0;
        final boolean _tmpFaved;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFaved);
        _tmpFaved = _tmp_4 != 0;
        final int _tmpFollowed;
        // followed stays a plain int on read as well, matching its numeric bind.
        _tmpFollowed = _cursor.getInt(_cursorIndexOfFollowed);
        final boolean _tmpChange;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfChange);
        _tmpChange = _tmp_5 != 0;
        final int _tmpNextPage;
        _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
        final double _tmpLongitude;
        // Longitude and latitude are read with getDouble, so a NULL would read as 0.0. They are
        // read ahead of commentIdList although they come later in the column list; every read uses
        // a looked-up index, so the order does not affect the result.
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final List<Integer> _tmpCommentIdList;
        final String _tmp_6;
        // commentIdList is read as text, or as null for SQL NULL, and then handed to the
        // converter.
        if (_cursor.isNull(_cursorIndexOfCommentIdList)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfCommentIdList);
        }
        // The converter's result is stored as returned. Whether a NULL column ends up as null or
        // as an empty list is decided by stringToIdList.
        _tmpCommentIdList = MessageTypeConverters.stringToIdList(_tmp_6);
        final int _tmpCircleId;
        _tmpCircleId = _cursor.getInt(_cursorIndexOfCircleId);
        final int _tmpIsRecommend;
        _tmpIsRecommend = _cursor.getInt(_cursorIndexOfIsRecommend);
        final Approval _tmpApproval;
        // An Approval is rebuilt only when at least one of its nine columns is non-NULL. All nine
        // NULL is the state a null Approval was written as, and approval stays null. The insert
        // always binds approval_id as a number for a present Approval, so every stored Approval
        // passes this test.
        if (!(_cursor.isNull(_cursorIndexOfApproval_id) && _cursor.isNull(_cursorIndexOfApproval_degree) && _cursor.isNull(_cursorIndexOfApproval_createAt) && _cursor.isNull(_cursorIndexOfApproval_refuse_reason) && _cursor.isNull(_cursorIndexOfApproval_classify) && _cursor.isNull(_cursorIndexOfApproval_circle_name) && _cursor.isNull(_cursorIndexOfApproval_modify) && _cursor.isNull(_cursorIndexOfApproval_comment) && _cursor.isNull(_cursorIndexOfApproval_has_punish))) {
          final int _tmpApproval_id;
          // approval_id is read with getInt, so a row whose only non-NULL approval_ values are in
          // other columns yields an Approval with id 0.
          _tmpApproval_id = _cursor.getInt(_cursorIndexOfApproval_id);
          final String _tmpApproval_degree;
          if (_cursor.isNull(_cursorIndexOfApproval_degree)) {
            _tmpApproval_degree = null;
          } else {
            _tmpApproval_degree = _cursor.getString(_cursorIndexOfApproval_degree);
          }
          final String _tmpApproval_createAt;
          if (_cursor.isNull(_cursorIndexOfApproval_createAt)) {
            _tmpApproval_createAt = null;
          } else {
            _tmpApproval_createAt = _cursor.getString(_cursorIndexOfApproval_createAt);
          }
          final String _tmpApproval_refuse_reason;
          if (_cursor.isNull(_cursorIndexOfApproval_refuse_reason)) {
            _tmpApproval_refuse_reason = null;
          } else {
            _tmpApproval_refuse_reason = _cursor.getString(_cursorIndexOfApproval_refuse_reason);
          }
          final String _tmpApproval_classify;
          if (_cursor.isNull(_cursorIndexOfApproval_classify)) {
            _tmpApproval_classify = null;
          } else {
            _tmpApproval_classify = _cursor.getString(_cursorIndexOfApproval_classify);
          }
          final String _tmpApproval_circle_name;
          if (_cursor.isNull(_cursorIndexOfApproval_circle_name)) {
            _tmpApproval_circle_name = null;
          } else {
            _tmpApproval_circle_name = _cursor.getString(_cursorIndexOfApproval_circle_name);
          }
          final String _tmpApproval_modify;
          if (_cursor.isNull(_cursorIndexOfApproval_modify)) {
            _tmpApproval_modify = null;
          } else {
            _tmpApproval_modify = _cursor.getString(_cursorIndexOfApproval_modify);
          }
          final String _tmpApproval_comment;
          if (_cursor.isNull(_cursorIndexOfApproval_comment)) {
            _tmpApproval_comment = null;
          } else {
            _tmpApproval_comment = _cursor.getString(_cursorIndexOfApproval_comment);
          }
          final String _tmpApproval_has_punish;
          if (_cursor.isNull(_cursorIndexOfApproval_has_punish)) {
            _tmpApproval_has_punish = null;
          } else {
            _tmpApproval_has_punish = _cursor.getString(_cursorIndexOfApproval_has_punish);
          }
          // Approval is filled through setters after default construction, whereas Works itself
          // receives everything through its constructor.
          _tmpApproval = new Approval();
          _tmpApproval.setId(_tmpApproval_id);
          _tmpApproval.setDegree(_tmpApproval_degree);
          _tmpApproval.setCreateAt(_tmpApproval_createAt);
          _tmpApproval.setRefuse_reason(_tmpApproval_refuse_reason);
          _tmpApproval.setClassify(_tmpApproval_classify);
          _tmpApproval.setCircle_name(_tmpApproval_circle_name);
          _tmpApproval.setModify(_tmpApproval_modify);
          _tmpApproval.setComment(_tmpApproval_comment);
          _tmpApproval.setHas_punish(_tmpApproval_has_punish);
        } else {
          // approval is null only when all nine columns are NULL, never because a single one of
          // them is.
          _tmpApproval = null;
        }
        final Appeal _tmpAppeal;
        // The same all-NULL test, this time over the ten appeal_ columns, decides between a
        // rebuilt Appeal and null.
        if (!(_cursor.isNull(_cursorIndexOfAppeal_id) && _cursor.isNull(_cursorIndexOfAppeal_approval_id) && _cursor.isNull(_cursorIndexOfAppeal_appeal_reason) && _cursor.isNull(_cursorIndexOfAppeal_punish_id) && _cursor.isNull(_cursorIndexOfAppeal_classify) && _cursor.isNull(_cursorIndexOfAppeal_status) && _cursor.isNull(_cursorIndexOfAppeal_sourceUrls) && _cursor.isNull(_cursorIndexOfAppeal_createAt) && _cursor.isNull(_cursorIndexOfAppeal_refuse_reason) && _cursor.isNull(_cursorIndexOfAppeal_comment))) {
          final int _tmpAppeal_id;
          _tmpAppeal_id = _cursor.getInt(_cursorIndexOfAppeal_id);
          final String _tmpAppeal_approval_id;
          if (_cursor.isNull(_cursorIndexOfAppeal_approval_id)) {
            _tmpAppeal_approval_id = null;
          } else {
            _tmpAppeal_approval_id = _cursor.getString(_cursorIndexOfAppeal_approval_id);
          }
          final String _tmpAppeal_appeal_reason;
          if (_cursor.isNull(_cursorIndexOfAppeal_appeal_reason)) {
            _tmpAppeal_appeal_reason = null;
          } else {
            _tmpAppeal_appeal_reason = _cursor.getString(_cursorIndexOfAppeal_appeal_reason);
          }
          final String _tmpAppeal_punish_id;
          if (_cursor.isNull(_cursorIndexOfAppeal_punish_id)) {
            _tmpAppeal_punish_id = null;
          } else {
            _tmpAppeal_punish_id = _cursor.getString(_cursorIndexOfAppeal_punish_id);
          }
          final int _tmpAppeal_classify;
          // appeal_classify and appeal_status are read as ints, matching their numeric bind.
          _tmpAppeal_classify = _cursor.getInt(_cursorIndexOfAppeal_classify);
          final int _tmpAppeal_status;
          _tmpAppeal_status = _cursor.getInt(_cursorIndexOfAppeal_status);
          final String _tmpAppeal_sourceUrls;
          if (_cursor.isNull(_cursorIndexOfAppeal_sourceUrls)) {
            _tmpAppeal_sourceUrls = null;
          } else {
            _tmpAppeal_sourceUrls = _cursor.getString(_cursorIndexOfAppeal_sourceUrls);
          }
          final String _tmpAppeal_createAt;
          if (_cursor.isNull(_cursorIndexOfAppeal_createAt)) {
            _tmpAppeal_createAt = null;
          } else {
            _tmpAppeal_createAt = _cursor.getString(_cursorIndexOfAppeal_createAt);
          }
          final String _tmpAppeal_refuse_reason;
          if (_cursor.isNull(_cursorIndexOfAppeal_refuse_reason)) {
            _tmpAppeal_refuse_reason = null;
          } else {
            _tmpAppeal_refuse_reason = _cursor.getString(_cursorIndexOfAppeal_refuse_reason);
          }
          final String _tmpAppeal_comment;
          if (_cursor.isNull(_cursorIndexOfAppeal_comment)) {
            _tmpAppeal_comment = null;
          } else {
            _tmpAppeal_comment = _cursor.getString(_cursorIndexOfAppeal_comment);
          }
          // Appeal is likewise built with its no-argument constructor and then filled through
          // setters.
          _tmpAppeal = new Appeal();
          _tmpAppeal.setId(_tmpAppeal_id);
          _tmpAppeal.setApproval_id(_tmpAppeal_approval_id);
          _tmpAppeal.setAppeal_reason(_tmpAppeal_appeal_reason);
          _tmpAppeal.setPunish_id(_tmpAppeal_punish_id);
          _tmpAppeal.setClassify(_tmpAppeal_classify);
          _tmpAppeal.setStatus(_tmpAppeal_status);
          _tmpAppeal.setSourceUrls(_tmpAppeal_sourceUrls);
          _tmpAppeal.setCreateAt(_tmpAppeal_createAt);
          _tmpAppeal.setRefuse_reason(_tmpAppeal_refuse_reason);
          _tmpAppeal.setComment(_tmpAppeal_comment);
        } else {
          _tmpAppeal = null;
        }
        // The 37 constructor arguments follow the Works constructor's parameter order, not the
        // column order: 35 flat fields, then approval, then appeal. Swapping two arguments of the
        // same type, such as commentCnt and likeCnt, would still compile but put each value in the
        // other's field.
        _item = new Works(_tmpId, _tmpImageUrl, _tmpWorksUrl, _tmpSourceUrls, _tmpDes, _tmpPublishAt, _tmpPublishLocation, _tmpUserId, _tmpAvatar, _tmpIsVerified, _tmpNickname, _tmpCountry, _tmpCity, _tmpIsVideo, _tmpDuration, _tmpThumbWidth, _tmpThumbHeigth, _tmpTags, _tmpDeviceTags, _tmpIsChoice, _tmpStatus, _tmpCommentCnt, _tmpLikeCnt, _tmpShareCnt, _tmpScanCnt, _tmpLiked, _tmpFaved, _tmpFollowed, _tmpChange, _tmpNextPage, _tmpCommentIdList, _tmpCircleId, _tmpIsRecommend, _tmpLongitude, _tmpLatitude, _tmpApproval, _tmpAppeal);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whether mapping finished or threw. The
      // query is released only after the cursor is done with it.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one PublishWorks from the table, or null when the table is empty. Only the first row
  // the unordered SELECT yields is mapped, so when several rows exist, which one comes back is up
  // to SQLite.
  @Override
  public PublishWorks loadPublishWorks() {
    final String _sql = "SELECT * FROM PublishWorks";
    final int _argCount = 0;
    // A zero-argument pooled query, released in the finally block together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The same guard against blocking inside a suspending transaction as in the other synchronous
    // reads.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 19 PublishWorks columns are located by name. A renamed or dropped column makes
      // getColumnIndexOrThrow throw before the row is read.
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfCoverPath = CursorUtil.getColumnIndexOrThrow(_cursor, "coverPath");
      final int _cursorIndexOfFileDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDuration");
      final int _cursorIndexOfWorksDes = CursorUtil.getColumnIndexOrThrow(_cursor, "worksDes");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "devices");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfActiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeId");
      final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "themeId");
      final int _cursorIndexOfWorksId = CursorUtil.getColumnIndexOrThrow(_cursor, "worksId");
      final int _cursorIndexOfPostUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "postUrl");
      final int _cursorIndexOfSmallImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "smallImgUrl");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfArticleContent = CursorUtil.getColumnIndexOrThrow(_cursor, "articleContent");
      final PublishWorks _result;
      // moveToFirst returns false on an empty result, which leads to the null return instead of an
      // entity.
      if(_cursor.moveToFirst()) {
        final PublishWorks _item;
        final String _tmpFilePath;
        // Text columns keep SQL NULL as Java null, matching what the PublishWorks insertion
        // adapter writes for null fields.
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        final String _tmpCoverPath;
        if (_cursor.isNull(_cursorIndexOfCoverPath)) {
          _tmpCoverPath = null;
        } else {
          _tmpCoverPath = _cursor.getString(_cursorIndexOfCoverPath);
        }
        final String _tmpFileDuration;
        if (_cursor.isNull(_cursorIndexOfFileDuration)) {
          _tmpFileDuration = null;
        } else {
          _tmpFileDuration = _cursor.getString(_cursorIndexOfFileDuration);
        }
        final String _tmpWorksDes;
        if (_cursor.isNull(_cursorIndexOfWorksDes)) {
          _tmpWorksDes = null;
        } else {
          _tmpWorksDes = _cursor.getString(_cursorIndexOfWorksDes);
        }
        final PublishState _tmpState;
        final String _tmp;
        // The stored state name, or null, goes to PublishStateConverter.fromName. That converter
        // alone decides what an unknown or absent name maps to.
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfState);
        }
        _tmpState = PublishStateConverter.fromName(_tmp);
        final int _tmpPercent;
        // percent is read with getInt, so a NULL percent would read as 0.
        _tmpPercent = _cursor.getInt(_cursorIndexOfPercent);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final List<String> _tmpTags;
        final String _tmp_1;
        // tags and devices are each one text column, split back into a List<String> by
        // StringListConverter.split. A NULL column is passed to split as null.
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = StringListConverter.split(_tmp_1);
        final List<String> _tmpDevices;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDevices)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDevices);
        }
        _tmpDevices = StringListConverter.split(_tmp_2);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final int _tmpActiveId;
        // activeId, themeId and worksId are read as ints; a NULL in any of them would come back as
        // 0.
        _tmpActiveId = _cursor.getInt(_cursorIndexOfActiveId);
        final int _tmpThemeId;
        _tmpThemeId = _cursor.getInt(_cursorIndexOfThemeId);
        final int _tmpWorksId;
        _tmpWorksId = _cursor.getInt(_cursorIndexOfWorksId);
        final String _tmpPostUrl;
        if (_cursor.isNull(_cursorIndexOfPostUrl)) {
          _tmpPostUrl = null;
        } else {
          _tmpPostUrl = _cursor.getString(_cursorIndexOfPostUrl);
        }
        final String _tmpSmallImgUrl;
        if (_cursor.isNull(_cursorIndexOfSmallImgUrl)) {
          _tmpSmallImgUrl = null;
        } else {
          _tmpSmallImgUrl = _cursor.getString(_cursorIndexOfSmallImgUrl);
        }
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        final int _tmpCircleId;
        _tmpCircleId = _cursor.getInt(_cursorIndexOfCircleId);
        final int _tmpType;
        // type is an int column read directly, with no conversion.
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final List<RichTextEditor.EditData> _tmpArticleContent;
        final String _tmp_3;
        // articleContent is restored from its stored text by EditDataConverter.fromJson2, the
        // reverse of toJson2 in the insertion adapter.
        if (_cursor.isNull(_cursorIndexOfArticleContent)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfArticleContent);
        }
        _tmpArticleContent = EditDataConverter.fromJson2(_tmp_3);
        // Arguments follow the PublishWorks constructor's parameter order, which matches the
        // 19-column insert order.
        _item = new PublishWorks(_tmpFilePath, _tmpCoverPath, _tmpFileDuration, _tmpWorksDes, _tmpState, _tmpPercent, _tmpTitle, _tmpTags, _tmpDevices, _tmpAddress, _tmpActiveId, _tmpThemeId, _tmpWorksId, _tmpPostUrl, _tmpSmallImgUrl, _tmpFileUrl, _tmpCircleId, _tmpType, _tmpArticleContent);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when a converter throws during mapping.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a LiveData over every Works row instead of a list, and nothing is read here. Room runs
  // the Callable on its query executor when the LiveData becomes active, and again after any
  // change to the Works table, including this class's own inserts and deletes. Each run produces a
  // fresh list.
  @Override
  public LiveData<List<Works>> observeAllWorks() {
    final String _sql = "SELECT * FROM Works";
    final int _argCount = 0;
    // The query is acquired once and kept for the life of the LiveData, because every re-run of
    // the Callable reuses it. That is why it is not released in a finally block here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The table array tells the invalidation tracker what to watch. Only Works is listed, so
    // changes to PublishWorks or WorksResult never trigger a re-run. false means the query is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Works"}, false, new Callable<List<Works>>() {
      @Override
      public List<Works> call() throws Exception {
        // There is no assertNotSuspendingTransaction here, because the Callable runs on Room's
        // executor rather than on the thread that called observeAllWorks.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are resolved again on every run, since each run gets a new cursor.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfWorksUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "worksUrl");
          final int _cursorIndexOfSourceUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrls");
          final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
          final int _cursorIndexOfPublishAt = CursorUtil.getColumnIndexOrThrow(_cursor, "publishAt");
          final int _cursorIndexOfPublishLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "publishLocation");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideo");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfThumbWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbWidth");
          final int _cursorIndexOfThumbHeigth = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbHeigth");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfDeviceTags = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTags");
          final int _cursorIndexOfIsChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "isChoice");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCommentCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCnt");
          final int _cursorIndexOfLikeCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCnt");
          final int _cursorIndexOfShareCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCnt");
          final int _cursorIndexOfScanCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "scanCnt");
          final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
          final int _cursorIndexOfFaved = CursorUtil.getColumnIndexOrThrow(_cursor, "faved");
          final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "followed");
          final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "change");
          final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
          final int _cursorIndexOfCommentIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "commentIdList");
          final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
          final int _cursorIndexOfIsRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommend");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfApproval_id = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_id");
          final int _cursorIndexOfApproval_degree = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_degree");
          final int _cursorIndexOfApproval_createAt = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_createAt");
          final int _cursorIndexOfApproval_refuse_reason = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_refuse_reason");
          final int _cursorIndexOfApproval_classify = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_classify");
          final int _cursorIndexOfApproval_circle_name = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_circle_name");
          final int _cursorIndexOfApproval_modify = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_modify");
          final int _cursorIndexOfApproval_comment = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_comment");
          final int _cursorIndexOfApproval_has_punish = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_has_punish");
          final int _cursorIndexOfAppeal_id = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_id");
          final int _cursorIndexOfAppeal_approval_id = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_approval_id");
          final int _cursorIndexOfAppeal_appeal_reason = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_appeal_reason");
          final int _cursorIndexOfAppeal_punish_id = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_punish_id");
          final int _cursorIndexOfAppeal_classify = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_classify");
          final int _cursorIndexOfAppeal_status = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_status");
          final int _cursorIndexOfAppeal_sourceUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_sourceUrls");
          final int _cursorIndexOfAppeal_createAt = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_createAt");
          final int _cursorIndexOfAppeal_refuse_reason = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_refuse_reason");
          final int _cursorIndexOfAppeal_comment = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_comment");
          // A new list per run, so an earlier emission is never changed in place under its
          // observers.
          final List<Works> _result = new ArrayList<Works>(_cursor.getCount());
          // Row mapping matches loadWorks: text with isNull checks, ints and doubles read
          // directly, booleans via != 0, and embedded parts rebuilt only when some column of
          // theirs is non-NULL.
          while(_cursor.moveToNext()) {
            final Works _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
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
            final String _tmpSourceUrls;
            if (_cursor.isNull(_cursorIndexOfSourceUrls)) {
              _tmpSourceUrls = null;
            } else {
              _tmpSourceUrls = _cursor.getString(_cursorIndexOfSourceUrls);
            }
            final String _tmpDes;
            if (_cursor.isNull(_cursorIndexOfDes)) {
              _tmpDes = null;
            } else {
              _tmpDes = _cursor.getString(_cursorIndexOfDes);
            }
            final String _tmpPublishAt;
            if (_cursor.isNull(_cursorIndexOfPublishAt)) {
              _tmpPublishAt = null;
            } else {
              _tmpPublishAt = _cursor.getString(_cursorIndexOfPublishAt);
            }
            final String _tmpPublishLocation;
            if (_cursor.isNull(_cursorIndexOfPublishLocation)) {
              _tmpPublishLocation = null;
            } else {
              _tmpPublishLocation = _cursor.getString(_cursorIndexOfPublishLocation);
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
            // The boolean columns hold 1/0 integers, and != 0 turns them back into booleans, as in
            // the synchronous readers.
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
            final boolean _tmpIsVideo;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVideo);
            _tmpIsVideo = _tmp_1 != 0;
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            final String _tmpThumbWidth;
            if (_cursor.isNull(_cursorIndexOfThumbWidth)) {
              _tmpThumbWidth = null;
            } else {
              _tmpThumbWidth = _cursor.getString(_cursorIndexOfThumbWidth);
            }
            final String _tmpThumbHeigth;
            if (_cursor.isNull(_cursorIndexOfThumbHeigth)) {
              _tmpThumbHeigth = null;
            } else {
              _tmpThumbHeigth = _cursor.getString(_cursorIndexOfThumbHeigth);
            }
            final String _tmpTags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags);
            }
            final String _tmpDeviceTags;
            if (_cursor.isNull(_cursorIndexOfDeviceTags)) {
              _tmpDeviceTags = null;
            } else {
              _tmpDeviceTags = _cursor.getString(_cursorIndexOfDeviceTags);
            }
            final boolean _tmpIsChoice;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsChoice);
            _tmpIsChoice = _tmp_2 != 0;
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpCommentCnt;
            _tmpCommentCnt = _cursor.getInt(_cursorIndexOfCommentCnt);
            final int _tmpLikeCnt;
            _tmpLikeCnt = _cursor.getInt(_cursorIndexOfLikeCnt);
            final int _tmpShareCnt;
            _tmpShareCnt = _cursor.getInt(_cursorIndexOfShareCnt);
            final int _tmpScanCnt;
            _tmpScanCnt = _cursor.getInt(_cursorIndexOfScanCnt);
            final boolean _tmpLiked;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfLiked);
            _tmpLiked = _tmp_3 != 0;
            final boolean _tmpFaved;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfFaved);
            _tmpFaved = _tmp_4 != 0;
            final int _tmpFollowed;
            _tmpFollowed = _cursor.getInt(_cursorIndexOfFollowed);
            final boolean _tmpChange;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfChange);
            _tmpChange = _tmp_5 != 0;
            final int _tmpNextPage;
            _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final List<Integer> _tmpCommentIdList;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCommentIdList)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCommentIdList);
            }
            // stringToIdList receives null for a NULL commentIdList, and otherwise the stored
            // text.
            _tmpCommentIdList = MessageTypeConverters.stringToIdList(_tmp_6);
            final int _tmpCircleId;
            _tmpCircleId = _cursor.getInt(_cursorIndexOfCircleId);
            final int _tmpIsRecommend;
            _tmpIsRecommend = _cursor.getInt(_cursorIndexOfIsRecommend);
            final Approval _tmpApproval;
            // Example: a row written with a null Approval has all nine approval_ columns NULL. The
            // whole conjunction is then true, its negation false, and approval becomes null.
            if (!(_cursor.isNull(_cursorIndexOfApproval_id) && _cursor.isNull(_cursorIndexOfApproval_degree) && _cursor.isNull(_cursorIndexOfApproval_createAt) && _cursor.isNull(_cursorIndexOfApproval_refuse_reason) && _cursor.isNull(_cursorIndexOfApproval_classify) && _cursor.isNull(_cursorIndexOfApproval_circle_name) && _cursor.isNull(_cursorIndexOfApproval_modify) && _cursor.isNull(_cursorIndexOfApproval_comment) && _cursor.isNull(_cursorIndexOfApproval_has_punish))) {
              final int _tmpApproval_id;
              _tmpApproval_id = _cursor.getInt(_cursorIndexOfApproval_id);
              final String _tmpApproval_degree;
              if (_cursor.isNull(_cursorIndexOfApproval_degree)) {
                _tmpApproval_degree = null;
              } else {
                _tmpApproval_degree = _cursor.getString(_cursorIndexOfApproval_degree);
              }
              final String _tmpApproval_createAt;
              if (_cursor.isNull(_cursorIndexOfApproval_createAt)) {
                _tmpApproval_createAt = null;
              } else {
                _tmpApproval_createAt = _cursor.getString(_cursorIndexOfApproval_createAt);
              }
              final String _tmpApproval_refuse_reason;
              if (_cursor.isNull(_cursorIndexOfApproval_refuse_reason)) {
                _tmpApproval_refuse_reason = null;
              } else {
                _tmpApproval_refuse_reason = _cursor.getString(_cursorIndexOfApproval_refuse_reason);
              }
              final String _tmpApproval_classify;
              if (_cursor.isNull(_cursorIndexOfApproval_classify)) {
                _tmpApproval_classify = null;
              } else {
                _tmpApproval_classify = _cursor.getString(_cursorIndexOfApproval_classify);
              }
              final String _tmpApproval_circle_name;
              if (_cursor.isNull(_cursorIndexOfApproval_circle_name)) {
                _tmpApproval_circle_name = null;
              } else {
                _tmpApproval_circle_name = _cursor.getString(_cursorIndexOfApproval_circle_name);
              }
              final String _tmpApproval_modify;
              if (_cursor.isNull(_cursorIndexOfApproval_modify)) {
                _tmpApproval_modify = null;
              } else {
                _tmpApproval_modify = _cursor.getString(_cursorIndexOfApproval_modify);
              }
              final String _tmpApproval_comment;
              if (_cursor.isNull(_cursorIndexOfApproval_comment)) {
                _tmpApproval_comment = null;
              } else {
                _tmpApproval_comment = _cursor.getString(_cursorIndexOfApproval_comment);
              }
              final String _tmpApproval_has_punish;
              if (_cursor.isNull(_cursorIndexOfApproval_has_punish)) {
                _tmpApproval_has_punish = null;
              } else {
                _tmpApproval_has_punish = _cursor.getString(_cursorIndexOfApproval_has_punish);
              }
              _tmpApproval = new Approval();
              _tmpApproval.setId(_tmpApproval_id);
              _tmpApproval.setDegree(_tmpApproval_degree);
              _tmpApproval.setCreateAt(_tmpApproval_createAt);
              _tmpApproval.setRefuse_reason(_tmpApproval_refuse_reason);
              _tmpApproval.setClassify(_tmpApproval_classify);
              _tmpApproval.setCircle_name(_tmpApproval_circle_name);
              _tmpApproval.setModify(_tmpApproval_modify);
              _tmpApproval.setComment(_tmpApproval_comment);
              _tmpApproval.setHas_punish(_tmpApproval_has_punish);
            } else {
              _tmpApproval = null;
            }
            final Appeal _tmpAppeal;
            // Example: an Appeal with id 7 and only null strings stores 7 in appeal_id. That one
            // column is enough to pass this test, so an Appeal with id 7 and null strings is
            // rebuilt.
            if (!(_cursor.isNull(_cursorIndexOfAppeal_id) && _cursor.isNull(_cursorIndexOfAppeal_approval_id) && _cursor.isNull(_cursorIndexOfAppeal_appeal_reason) && _cursor.isNull(_cursorIndexOfAppeal_punish_id) && _cursor.isNull(_cursorIndexOfAppeal_classify) && _cursor.isNull(_cursorIndexOfAppeal_status) && _cursor.isNull(_cursorIndexOfAppeal_sourceUrls) && _cursor.isNull(_cursorIndexOfAppeal_createAt) && _cursor.isNull(_cursorIndexOfAppeal_refuse_reason) && _cursor.isNull(_cursorIndexOfAppeal_comment))) {
              final int _tmpAppeal_id;
              _tmpAppeal_id = _cursor.getInt(_cursorIndexOfAppeal_id);
              final String _tmpAppeal_approval_id;
              if (_cursor.isNull(_cursorIndexOfAppeal_approval_id)) {
                _tmpAppeal_approval_id = null;
              } else {
                _tmpAppeal_approval_id = _cursor.getString(_cursorIndexOfAppeal_approval_id);
              }
              final String _tmpAppeal_appeal_reason;
              if (_cursor.isNull(_cursorIndexOfAppeal_appeal_reason)) {
                _tmpAppeal_appeal_reason = null;
              } else {
                _tmpAppeal_appeal_reason = _cursor.getString(_cursorIndexOfAppeal_appeal_reason);
              }
              final String _tmpAppeal_punish_id;
              if (_cursor.isNull(_cursorIndexOfAppeal_punish_id)) {
                _tmpAppeal_punish_id = null;
              } else {
                _tmpAppeal_punish_id = _cursor.getString(_cursorIndexOfAppeal_punish_id);
              }
              final int _tmpAppeal_classify;
              _tmpAppeal_classify = _cursor.getInt(_cursorIndexOfAppeal_classify);
              final int _tmpAppeal_status;
              _tmpAppeal_status = _cursor.getInt(_cursorIndexOfAppeal_status);
              final String _tmpAppeal_sourceUrls;
              if (_cursor.isNull(_cursorIndexOfAppeal_sourceUrls)) {
                _tmpAppeal_sourceUrls = null;
              } else {
                _tmpAppeal_sourceUrls = _cursor.getString(_cursorIndexOfAppeal_sourceUrls);
              }
              final String _tmpAppeal_createAt;
              if (_cursor.isNull(_cursorIndexOfAppeal_createAt)) {
                _tmpAppeal_createAt = null;
              } else {
                _tmpAppeal_createAt = _cursor.getString(_cursorIndexOfAppeal_createAt);
              }
              final String _tmpAppeal_refuse_reason;
              if (_cursor.isNull(_cursorIndexOfAppeal_refuse_reason)) {
                _tmpAppeal_refuse_reason = null;
              } else {
                _tmpAppeal_refuse_reason = _cursor.getString(_cursorIndexOfAppeal_refuse_reason);
              }
              final String _tmpAppeal_comment;
              if (_cursor.isNull(_cursorIndexOfAppeal_comment)) {
                _tmpAppeal_comment = null;
              } else {
                _tmpAppeal_comment = _cursor.getString(_cursorIndexOfAppeal_comment);
              }
              _tmpAppeal = new Appeal();
              _tmpAppeal.setId(_tmpAppeal_id);
              _tmpAppeal.setApproval_id(_tmpAppeal_approval_id);
              _tmpAppeal.setAppeal_reason(_tmpAppeal_appeal_reason);
              _tmpAppeal.setPunish_id(_tmpAppeal_punish_id);
              _tmpAppeal.setClassify(_tmpAppeal_classify);
              _tmpAppeal.setStatus(_tmpAppeal_status);
              _tmpAppeal.setSourceUrls(_tmpAppeal_sourceUrls);
              _tmpAppeal.setCreateAt(_tmpAppeal_createAt);
              _tmpAppeal.setRefuse_reason(_tmpAppeal_refuse_reason);
              _tmpAppeal.setComment(_tmpAppeal_comment);
            } else {
              _tmpAppeal = null;
            }
            // The same argument order as every other Works reader in this class.
            _item = new Works(_tmpId, _tmpImageUrl, _tmpWorksUrl, _tmpSourceUrls, _tmpDes, _tmpPublishAt, _tmpPublishLocation, _tmpUserId, _tmpAvatar, _tmpIsVerified, _tmpNickname, _tmpCountry, _tmpCity, _tmpIsVideo, _tmpDuration, _tmpThumbWidth, _tmpThumbHeigth, _tmpTags, _tmpDeviceTags, _tmpIsChoice, _tmpStatus, _tmpCommentCnt, _tmpLikeCnt, _tmpShareCnt, _tmpScanCnt, _tmpLiked, _tmpFaved, _tmpFollowed, _tmpChange, _tmpNextPage, _tmpCommentIdList, _tmpCircleId, _tmpIsRecommend, _tmpLongitude, _tmpLatitude, _tmpApproval, _tmpAppeal);
            _result.add(_item);
          }
          // The list returned here becomes the LiveData's next value.
          return _result;
        } finally {
          // Only the cursor is closed per run; the shared query outlives it.
          _cursor.close();
        }
      }

      // Releases the pooled query once the Callable is garbage collected, which can only happen
      // after the LiveData holding it is no longer referenced. When that happens is up to the
      // garbage collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up one Works by id on the calling thread and returns null when no row has that id.
  @Override
  public Works loadWorksById(final int worksId) {
    final String _sql = "SELECT * FROM Works WHERE id = ?";
    // The argument count equals the number of ? in the SQL, so the pooled query has exactly one
    // binding slot.
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Placeholders are numbered from 1. The int id widens to long for bindLong, and _argIndex then
    // moves past it.
    _statement.bindLong(_argIndex, worksId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The lookups run even when the id matches nothing, so a missing column throws whatever the
      // result size.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfWorksUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "worksUrl");
      final int _cursorIndexOfSourceUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrls");
      final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
      final int _cursorIndexOfPublishAt = CursorUtil.getColumnIndexOrThrow(_cursor, "publishAt");
      final int _cursorIndexOfPublishLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "publishLocation");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideo");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfThumbWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbWidth");
      final int _cursorIndexOfThumbHeigth = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbHeigth");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDeviceTags = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTags");
      final int _cursorIndexOfIsChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "isChoice");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCommentCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCnt");
      final int _cursorIndexOfLikeCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCnt");
      final int _cursorIndexOfShareCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCnt");
      final int _cursorIndexOfScanCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "scanCnt");
      final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
      final int _cursorIndexOfFaved = CursorUtil.getColumnIndexOrThrow(_cursor, "faved");
      final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "followed");
      final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "change");
      final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
      final int _cursorIndexOfCommentIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "commentIdList");
      final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
      final int _cursorIndexOfIsRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommend");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfApproval_id = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_id");
      final int _cursorIndexOfApproval_degree = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_degree");
      final int _cursorIndexOfApproval_createAt = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_createAt");
      final int _cursorIndexOfApproval_refuse_reason = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_refuse_reason");
      final int _cursorIndexOfApproval_classify = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_classify");
      final int _cursorIndexOfApproval_circle_name = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_circle_name");
      final int _cursorIndexOfApproval_modify = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_modify");
      final int _cursorIndexOfApproval_comment = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_comment");
      final int _cursorIndexOfApproval_has_punish = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_has_punish");
      final int _cursorIndexOfAppeal_id = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_id");
      final int _cursorIndexOfAppeal_approval_id = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_approval_id");
      final int _cursorIndexOfAppeal_appeal_reason = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_appeal_reason");
      final int _cursorIndexOfAppeal_punish_id = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_punish_id");
      final int _cursorIndexOfAppeal_classify = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_classify");
      final int _cursorIndexOfAppeal_status = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_status");
      final int _cursorIndexOfAppeal_sourceUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_sourceUrls");
      final int _cursorIndexOfAppeal_createAt = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_createAt");
      final int _cursorIndexOfAppeal_refuse_reason = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_refuse_reason");
      final int _cursorIndexOfAppeal_comment = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_comment");
      final Works _result;
      // At most one row is mapped. An id that is not in the table leaves the cursor empty, and the
      // method returns null.
      if(_cursor.moveToFirst()) {
        final Works _item;
        final int _tmpId;
        // The id read from the row equals worksId for every row the WHERE clause matched.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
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
        final String _tmpSourceUrls;
        if (_cursor.isNull(_cursorIndexOfSourceUrls)) {
          _tmpSourceUrls = null;
        } else {
          _tmpSourceUrls = _cursor.getString(_cursorIndexOfSourceUrls);
        }
        final String _tmpDes;
        if (_cursor.isNull(_cursorIndexOfDes)) {
          _tmpDes = null;
        } else {
          _tmpDes = _cursor.getString(_cursorIndexOfDes);
        }
        final String _tmpPublishAt;
        if (_cursor.isNull(_cursorIndexOfPublishAt)) {
          _tmpPublishAt = null;
        } else {
          _tmpPublishAt = _cursor.getString(_cursorIndexOfPublishAt);
        }
        final String _tmpPublishLocation;
        if (_cursor.isNull(_cursorIndexOfPublishLocation)) {
          _tmpPublishLocation = null;
        } else {
          _tmpPublishLocation = _cursor.getString(_cursorIndexOfPublishLocation);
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
        final boolean _tmpIsVideo;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVideo);
        _tmpIsVideo = _tmp_1 != 0;
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        final String _tmpThumbWidth;
        if (_cursor.isNull(_cursorIndexOfThumbWidth)) {
          _tmpThumbWidth = null;
        } else {
          _tmpThumbWidth = _cursor.getString(_cursorIndexOfThumbWidth);
        }
        final String _tmpThumbHeigth;
        if (_cursor.isNull(_cursorIndexOfThumbHeigth)) {
          _tmpThumbHeigth = null;
        } else {
          _tmpThumbHeigth = _cursor.getString(_cursorIndexOfThumbHeigth);
        }
        final String _tmpTags;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
        }
        final String _tmpDeviceTags;
        if (_cursor.isNull(_cursorIndexOfDeviceTags)) {
          _tmpDeviceTags = null;
        } else {
          _tmpDeviceTags = _cursor.getString(_cursorIndexOfDeviceTags);
        }
        final boolean _tmpIsChoice;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsChoice);
        _tmpIsChoice = _tmp_2 != 0;
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpCommentCnt;
        _tmpCommentCnt = _cursor.getInt(_cursorIndexOfCommentCnt);
        final int _tmpLikeCnt;
        _tmpLikeCnt = _cursor.getInt(_cursorIndexOfLikeCnt);
        final int _tmpShareCnt;
        _tmpShareCnt = _cursor.getInt(_cursorIndexOfShareCnt);
        final int _tmpScanCnt;
        _tmpScanCnt = _cursor.getInt(_cursorIndexOfScanCnt);
        final boolean _tmpLiked;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfLiked);
        _tmpLiked = _tmp_3 != 0;
        final boolean _tmpFaved;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFaved);
        _tmpFaved = _tmp_4 != 0;
        final int _tmpFollowed;
        _tmpFollowed = _cursor.getInt(_cursorIndexOfFollowed);
        final boolean _tmpChange;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfChange);
        _tmpChange = _tmp_5 != 0;
        final int _tmpNextPage;
        // nextPage is stored per Works as a plain int and read with no null handling.
        _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final List<Integer> _tmpCommentIdList;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCommentIdList)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfCommentIdList);
        }
        // stringToIdList receives null for a NULL column, and otherwise the exact text
        // idListToString produced on insert.
        _tmpCommentIdList = MessageTypeConverters.stringToIdList(_tmp_6);
        final int _tmpCircleId;
        _tmpCircleId = _cursor.getInt(_cursorIndexOfCircleId);
        final int _tmpIsRecommend;
        _tmpIsRecommend = _cursor.getInt(_cursorIndexOfIsRecommend);
        final Approval _tmpApproval;
        // The approval block is rebuilt only for a row with at least one non-NULL approval_
        // column. This method returns it as it is, null or not.
        if (!(_cursor.isNull(_cursorIndexOfApproval_id) && _cursor.isNull(_cursorIndexOfApproval_degree) && _cursor.isNull(_cursorIndexOfApproval_createAt) && _cursor.isNull(_cursorIndexOfApproval_refuse_reason) && _cursor.isNull(_cursorIndexOfApproval_classify) && _cursor.isNull(_cursorIndexOfApproval_circle_name) && _cursor.isNull(_cursorIndexOfApproval_modify) && _cursor.isNull(_cursorIndexOfApproval_comment) && _cursor.isNull(_cursorIndexOfApproval_has_punish))) {
          final int _tmpApproval_id;
          _tmpApproval_id = _cursor.getInt(_cursorIndexOfApproval_id);
          final String _tmpApproval_degree;
          if (_cursor.isNull(_cursorIndexOfApproval_degree)) {
            _tmpApproval_degree = null;
          } else {
            _tmpApproval_degree = _cursor.getString(_cursorIndexOfApproval_degree);
          }
          final String _tmpApproval_createAt;
          if (_cursor.isNull(_cursorIndexOfApproval_createAt)) {
            _tmpApproval_createAt = null;
          } else {
            _tmpApproval_createAt = _cursor.getString(_cursorIndexOfApproval_createAt);
          }
          final String _tmpApproval_refuse_reason;
          if (_cursor.isNull(_cursorIndexOfApproval_refuse_reason)) {
            _tmpApproval_refuse_reason = null;
          } else {
            _tmpApproval_refuse_reason = _cursor.getString(_cursorIndexOfApproval_refuse_reason);
          }
          final String _tmpApproval_classify;
          if (_cursor.isNull(_cursorIndexOfApproval_classify)) {
            _tmpApproval_classify = null;
          } else {
            _tmpApproval_classify = _cursor.getString(_cursorIndexOfApproval_classify);
          }
          final String _tmpApproval_circle_name;
          if (_cursor.isNull(_cursorIndexOfApproval_circle_name)) {
            _tmpApproval_circle_name = null;
          } else {
            _tmpApproval_circle_name = _cursor.getString(_cursorIndexOfApproval_circle_name);
          }
          final String _tmpApproval_modify;
          if (_cursor.isNull(_cursorIndexOfApproval_modify)) {
            _tmpApproval_modify = null;
          } else {
            _tmpApproval_modify = _cursor.getString(_cursorIndexOfApproval_modify);
          }
          final String _tmpApproval_comment;
          if (_cursor.isNull(_cursorIndexOfApproval_comment)) {
            _tmpApproval_comment = null;
          } else {
            _tmpApproval_comment = _cursor.getString(_cursorIndexOfApproval_comment);
          }
          final String _tmpApproval_has_punish;
          if (_cursor.isNull(_cursorIndexOfApproval_has_punish)) {
            _tmpApproval_has_punish = null;
          } else {
            _tmpApproval_has_punish = _cursor.getString(_cursorIndexOfApproval_has_punish);
          }
          _tmpApproval = new Approval();
          _tmpApproval.setId(_tmpApproval_id);
          _tmpApproval.setDegree(_tmpApproval_degree);
          _tmpApproval.setCreateAt(_tmpApproval_createAt);
          _tmpApproval.setRefuse_reason(_tmpApproval_refuse_reason);
          _tmpApproval.setClassify(_tmpApproval_classify);
          _tmpApproval.setCircle_name(_tmpApproval_circle_name);
          _tmpApproval.setModify(_tmpApproval_modify);
          _tmpApproval.setComment(_tmpApproval_comment);
          _tmpApproval.setHas_punish(_tmpApproval_has_punish);
        } else {
          _tmpApproval = null;
        }
        final Appeal _tmpAppeal;
        if (!(_cursor.isNull(_cursorIndexOfAppeal_id) && _cursor.isNull(_cursorIndexOfAppeal_approval_id) && _cursor.isNull(_cursorIndexOfAppeal_appeal_reason) && _cursor.isNull(_cursorIndexOfAppeal_punish_id) && _cursor.isNull(_cursorIndexOfAppeal_classify) && _cursor.isNull(_cursorIndexOfAppeal_status) && _cursor.isNull(_cursorIndexOfAppeal_sourceUrls) && _cursor.isNull(_cursorIndexOfAppeal_createAt) && _cursor.isNull(_cursorIndexOfAppeal_refuse_reason) && _cursor.isNull(_cursorIndexOfAppeal_comment))) {
          final int _tmpAppeal_id;
          _tmpAppeal_id = _cursor.getInt(_cursorIndexOfAppeal_id);
          final String _tmpAppeal_approval_id;
          if (_cursor.isNull(_cursorIndexOfAppeal_approval_id)) {
            _tmpAppeal_approval_id = null;
          } else {
            _tmpAppeal_approval_id = _cursor.getString(_cursorIndexOfAppeal_approval_id);
          }
          final String _tmpAppeal_appeal_reason;
          if (_cursor.isNull(_cursorIndexOfAppeal_appeal_reason)) {
            _tmpAppeal_appeal_reason = null;
          } else {
            _tmpAppeal_appeal_reason = _cursor.getString(_cursorIndexOfAppeal_appeal_reason);
          }
          final String _tmpAppeal_punish_id;
          if (_cursor.isNull(_cursorIndexOfAppeal_punish_id)) {
            _tmpAppeal_punish_id = null;
          } else {
            _tmpAppeal_punish_id = _cursor.getString(_cursorIndexOfAppeal_punish_id);
          }
          final int _tmpAppeal_classify;
          _tmpAppeal_classify = _cursor.getInt(_cursorIndexOfAppeal_classify);
          final int _tmpAppeal_status;
          _tmpAppeal_status = _cursor.getInt(_cursorIndexOfAppeal_status);
          final String _tmpAppeal_sourceUrls;
          if (_cursor.isNull(_cursorIndexOfAppeal_sourceUrls)) {
            _tmpAppeal_sourceUrls = null;
          } else {
            _tmpAppeal_sourceUrls = _cursor.getString(_cursorIndexOfAppeal_sourceUrls);
          }
          final String _tmpAppeal_createAt;
          if (_cursor.isNull(_cursorIndexOfAppeal_createAt)) {
            _tmpAppeal_createAt = null;
          } else {
            _tmpAppeal_createAt = _cursor.getString(_cursorIndexOfAppeal_createAt);
          }
          final String _tmpAppeal_refuse_reason;
          if (_cursor.isNull(_cursorIndexOfAppeal_refuse_reason)) {
            _tmpAppeal_refuse_reason = null;
          } else {
            _tmpAppeal_refuse_reason = _cursor.getString(_cursorIndexOfAppeal_refuse_reason);
          }
          final String _tmpAppeal_comment;
          if (_cursor.isNull(_cursorIndexOfAppeal_comment)) {
            _tmpAppeal_comment = null;
          } else {
            _tmpAppeal_comment = _cursor.getString(_cursorIndexOfAppeal_comment);
          }
          _tmpAppeal = new Appeal();
          _tmpAppeal.setId(_tmpAppeal_id);
          _tmpAppeal.setApproval_id(_tmpAppeal_approval_id);
          _tmpAppeal.setAppeal_reason(_tmpAppeal_appeal_reason);
          _tmpAppeal.setPunish_id(_tmpAppeal_punish_id);
          _tmpAppeal.setClassify(_tmpAppeal_classify);
          _tmpAppeal.setStatus(_tmpAppeal_status);
          _tmpAppeal.setSourceUrls(_tmpAppeal_sourceUrls);
          _tmpAppeal.setCreateAt(_tmpAppeal_createAt);
          _tmpAppeal.setRefuse_reason(_tmpAppeal_refuse_reason);
          _tmpAppeal.setComment(_tmpAppeal_comment);
        } else {
          _tmpAppeal = null;
        }
        _item = new Works(_tmpId, _tmpImageUrl, _tmpWorksUrl, _tmpSourceUrls, _tmpDes, _tmpPublishAt, _tmpPublishLocation, _tmpUserId, _tmpAvatar, _tmpIsVerified, _tmpNickname, _tmpCountry, _tmpCity, _tmpIsVideo, _tmpDuration, _tmpThumbWidth, _tmpThumbHeigth, _tmpTags, _tmpDeviceTags, _tmpIsChoice, _tmpStatus, _tmpCommentCnt, _tmpLikeCnt, _tmpShareCnt, _tmpScanCnt, _tmpLiked, _tmpFaved, _tmpFollowed, _tmpChange, _tmpNextPage, _tmpCommentIdList, _tmpCircleId, _tmpIsRecommend, _tmpLongitude, _tmpLatitude, _tmpApproval, _tmpAppeal);
        _result = _item;
      } else {
        // null means no row with that id, so callers must check for it before use.
        _result = null;
      }
      return _result;
    } finally {
      // Closing and releasing happen on this path too, even when nothing matched.
      _cursor.close();
      _statement.release();
    }
  }

  // Finds a Works through the id of its embedded Approval. Works stored with a null Approval have
  // a NULL approval_id and never match. When several Works share the id, only the first row SQLite
  // yields is returned; no match gives null.
  @Override
  public Works loadWorksByApprovalId(final int approvalId) {
    final String _sql = "SELECT * FROM Works WHERE approval_id = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // approvalId is bound as a number against approval_id, which the insertion adapter also writes
    // with bindLong, so both sides compare as integers.
    _statement.bindLong(_argIndex, approvalId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the caller's thread, after the suspending-transaction guard has
    // passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfWorksUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "worksUrl");
      final int _cursorIndexOfSourceUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrls");
      final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
      final int _cursorIndexOfPublishAt = CursorUtil.getColumnIndexOrThrow(_cursor, "publishAt");
      final int _cursorIndexOfPublishLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "publishLocation");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideo");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfThumbWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbWidth");
      final int _cursorIndexOfThumbHeigth = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbHeigth");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDeviceTags = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTags");
      final int _cursorIndexOfIsChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "isChoice");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCommentCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCnt");
      final int _cursorIndexOfLikeCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCnt");
      final int _cursorIndexOfShareCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCnt");
      final int _cursorIndexOfScanCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "scanCnt");
      final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
      final int _cursorIndexOfFaved = CursorUtil.getColumnIndexOrThrow(_cursor, "faved");
      final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "followed");
      final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "change");
      final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
      final int _cursorIndexOfCommentIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "commentIdList");
      final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
      final int _cursorIndexOfIsRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommend");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfApproval_id = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_id");
      final int _cursorIndexOfApproval_degree = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_degree");
      final int _cursorIndexOfApproval_createAt = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_createAt");
      final int _cursorIndexOfApproval_refuse_reason = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_refuse_reason");
      final int _cursorIndexOfApproval_classify = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_classify");
      final int _cursorIndexOfApproval_circle_name = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_circle_name");
      final int _cursorIndexOfApproval_modify = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_modify");
      final int _cursorIndexOfApproval_comment = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_comment");
      final int _cursorIndexOfApproval_has_punish = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_has_punish");
      final int _cursorIndexOfAppeal_id = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_id");
      final int _cursorIndexOfAppeal_approval_id = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_approval_id");
      final int _cursorIndexOfAppeal_appeal_reason = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_appeal_reason");
      final int _cursorIndexOfAppeal_punish_id = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_punish_id");
      final int _cursorIndexOfAppeal_classify = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_classify");
      final int _cursorIndexOfAppeal_status = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_status");
      final int _cursorIndexOfAppeal_sourceUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_sourceUrls");
      final int _cursorIndexOfAppeal_createAt = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_createAt");
      final int _cursorIndexOfAppeal_refuse_reason = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_refuse_reason");
      final int _cursorIndexOfAppeal_comment = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_comment");
      final Works _result;
      // moveToFirst picks a single row; any further matching rows stay unread.
      if(_cursor.moveToFirst()) {
        final Works _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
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
        final String _tmpSourceUrls;
        if (_cursor.isNull(_cursorIndexOfSourceUrls)) {
          _tmpSourceUrls = null;
        } else {
          _tmpSourceUrls = _cursor.getString(_cursorIndexOfSourceUrls);
        }
        final String _tmpDes;
        if (_cursor.isNull(_cursorIndexOfDes)) {
          _tmpDes = null;
        } else {
          _tmpDes = _cursor.getString(_cursorIndexOfDes);
        }
        final String _tmpPublishAt;
        if (_cursor.isNull(_cursorIndexOfPublishAt)) {
          _tmpPublishAt = null;
        } else {
          _tmpPublishAt = _cursor.getString(_cursorIndexOfPublishAt);
        }
        final String _tmpPublishLocation;
        if (_cursor.isNull(_cursorIndexOfPublishLocation)) {
          _tmpPublishLocation = null;
        } else {
          _tmpPublishLocation = _cursor.getString(_cursorIndexOfPublishLocation);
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
        final boolean _tmpIsVideo;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVideo);
        _tmpIsVideo = _tmp_1 != 0;
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        final String _tmpThumbWidth;
        if (_cursor.isNull(_cursorIndexOfThumbWidth)) {
          _tmpThumbWidth = null;
        } else {
          _tmpThumbWidth = _cursor.getString(_cursorIndexOfThumbWidth);
        }
        final String _tmpThumbHeigth;
        if (_cursor.isNull(_cursorIndexOfThumbHeigth)) {
          _tmpThumbHeigth = null;
        } else {
          _tmpThumbHeigth = _cursor.getString(_cursorIndexOfThumbHeigth);
        }
        final String _tmpTags;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
        }
        final String _tmpDeviceTags;
        if (_cursor.isNull(_cursorIndexOfDeviceTags)) {
          _tmpDeviceTags = null;
        } else {
          _tmpDeviceTags = _cursor.getString(_cursorIndexOfDeviceTags);
        }
        final boolean _tmpIsChoice;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsChoice);
        _tmpIsChoice = _tmp_2 != 0;
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpCommentCnt;
        _tmpCommentCnt = _cursor.getInt(_cursorIndexOfCommentCnt);
        final int _tmpLikeCnt;
        _tmpLikeCnt = _cursor.getInt(_cursorIndexOfLikeCnt);
        final int _tmpShareCnt;
        _tmpShareCnt = _cursor.getInt(_cursorIndexOfShareCnt);
        final int _tmpScanCnt;
        _tmpScanCnt = _cursor.getInt(_cursorIndexOfScanCnt);
        final boolean _tmpLiked;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfLiked);
        _tmpLiked = _tmp_3 != 0;
        final boolean _tmpFaved;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFaved);
        _tmpFaved = _tmp_4 != 0;
        final int _tmpFollowed;
        _tmpFollowed = _cursor.getInt(_cursorIndexOfFollowed);
        final boolean _tmpChange;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfChange);
        _tmpChange = _tmp_5 != 0;
        final int _tmpNextPage;
        _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final List<Integer> _tmpCommentIdList;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCommentIdList)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfCommentIdList);
        }
        _tmpCommentIdList = MessageTypeConverters.stringToIdList(_tmp_6);
        final int _tmpCircleId;
        _tmpCircleId = _cursor.getInt(_cursorIndexOfCircleId);
        final int _tmpIsRecommend;
        _tmpIsRecommend = _cursor.getInt(_cursorIndexOfIsRecommend);
        final Approval _tmpApproval;
        // For a row this query matched, approval_id is non-NULL, so this test always passes here
        // and approval is never null in the result.
        if (!(_cursor.isNull(_cursorIndexOfApproval_id) && _cursor.isNull(_cursorIndexOfApproval_degree) && _cursor.isNull(_cursorIndexOfApproval_createAt) && _cursor.isNull(_cursorIndexOfApproval_refuse_reason) && _cursor.isNull(_cursorIndexOfApproval_classify) && _cursor.isNull(_cursorIndexOfApproval_circle_name) && _cursor.isNull(_cursorIndexOfApproval_modify) && _cursor.isNull(_cursorIndexOfApproval_comment) && _cursor.isNull(_cursorIndexOfApproval_has_punish))) {
          final int _tmpApproval_id;
          _tmpApproval_id = _cursor.getInt(_cursorIndexOfApproval_id);
          final String _tmpApproval_degree;
          if (_cursor.isNull(_cursorIndexOfApproval_degree)) {
            _tmpApproval_degree = null;
          } else {
            _tmpApproval_degree = _cursor.getString(_cursorIndexOfApproval_degree);
          }
          final String _tmpApproval_createAt;
          if (_cursor.isNull(_cursorIndexOfApproval_createAt)) {
            _tmpApproval_createAt = null;
          } else {
            _tmpApproval_createAt = _cursor.getString(_cursorIndexOfApproval_createAt);
          }
          final String _tmpApproval_refuse_reason;
          if (_cursor.isNull(_cursorIndexOfApproval_refuse_reason)) {
            _tmpApproval_refuse_reason = null;
          } else {
            _tmpApproval_refuse_reason = _cursor.getString(_cursorIndexOfApproval_refuse_reason);
          }
          final String _tmpApproval_classify;
          if (_cursor.isNull(_cursorIndexOfApproval_classify)) {
            _tmpApproval_classify = null;
          } else {
            _tmpApproval_classify = _cursor.getString(_cursorIndexOfApproval_classify);
          }
          final String _tmpApproval_circle_name;
          if (_cursor.isNull(_cursorIndexOfApproval_circle_name)) {
            _tmpApproval_circle_name = null;
          } else {
            _tmpApproval_circle_name = _cursor.getString(_cursorIndexOfApproval_circle_name);
          }
          final String _tmpApproval_modify;
          if (_cursor.isNull(_cursorIndexOfApproval_modify)) {
            _tmpApproval_modify = null;
          } else {
            _tmpApproval_modify = _cursor.getString(_cursorIndexOfApproval_modify);
          }
          final String _tmpApproval_comment;
          if (_cursor.isNull(_cursorIndexOfApproval_comment)) {
            _tmpApproval_comment = null;
          } else {
            _tmpApproval_comment = _cursor.getString(_cursorIndexOfApproval_comment);
          }
          final String _tmpApproval_has_punish;
          if (_cursor.isNull(_cursorIndexOfApproval_has_punish)) {
            _tmpApproval_has_punish = null;
          } else {
            _tmpApproval_has_punish = _cursor.getString(_cursorIndexOfApproval_has_punish);
          }
          _tmpApproval = new Approval();
          _tmpApproval.setId(_tmpApproval_id);
          _tmpApproval.setDegree(_tmpApproval_degree);
          _tmpApproval.setCreateAt(_tmpApproval_createAt);
          _tmpApproval.setRefuse_reason(_tmpApproval_refuse_reason);
          _tmpApproval.setClassify(_tmpApproval_classify);
          _tmpApproval.setCircle_name(_tmpApproval_circle_name);
          _tmpApproval.setModify(_tmpApproval_modify);
          _tmpApproval.setComment(_tmpApproval_comment);
          _tmpApproval.setHas_punish(_tmpApproval_has_punish);
        } else {
          _tmpApproval = null;
        }
        final Appeal _tmpAppeal;
        // The Appeal, by contrast, may still be absent and come back null.
        if (!(_cursor.isNull(_cursorIndexOfAppeal_id) && _cursor.isNull(_cursorIndexOfAppeal_approval_id) && _cursor.isNull(_cursorIndexOfAppeal_appeal_reason) && _cursor.isNull(_cursorIndexOfAppeal_punish_id) && _cursor.isNull(_cursorIndexOfAppeal_classify) && _cursor.isNull(_cursorIndexOfAppeal_status) && _cursor.isNull(_cursorIndexOfAppeal_sourceUrls) && _cursor.isNull(_cursorIndexOfAppeal_createAt) && _cursor.isNull(_cursorIndexOfAppeal_refuse_reason) && _cursor.isNull(_cursorIndexOfAppeal_comment))) {
          final int _tmpAppeal_id;
          _tmpAppeal_id = _cursor.getInt(_cursorIndexOfAppeal_id);
          final String _tmpAppeal_approval_id;
          if (_cursor.isNull(_cursorIndexOfAppeal_approval_id)) {
            _tmpAppeal_approval_id = null;
          } else {
            _tmpAppeal_approval_id = _cursor.getString(_cursorIndexOfAppeal_approval_id);
          }
          final String _tmpAppeal_appeal_reason;
          if (_cursor.isNull(_cursorIndexOfAppeal_appeal_reason)) {
            _tmpAppeal_appeal_reason = null;
          } else {
            _tmpAppeal_appeal_reason = _cursor.getString(_cursorIndexOfAppeal_appeal_reason);
          }
          final String _tmpAppeal_punish_id;
          if (_cursor.isNull(_cursorIndexOfAppeal_punish_id)) {
            _tmpAppeal_punish_id = null;
          } else {
            _tmpAppeal_punish_id = _cursor.getString(_cursorIndexOfAppeal_punish_id);
          }
          final int _tmpAppeal_classify;
          _tmpAppeal_classify = _cursor.getInt(_cursorIndexOfAppeal_classify);
          final int _tmpAppeal_status;
          _tmpAppeal_status = _cursor.getInt(_cursorIndexOfAppeal_status);
          final String _tmpAppeal_sourceUrls;
          if (_cursor.isNull(_cursorIndexOfAppeal_sourceUrls)) {
            _tmpAppeal_sourceUrls = null;
          } else {
            _tmpAppeal_sourceUrls = _cursor.getString(_cursorIndexOfAppeal_sourceUrls);
          }
          final String _tmpAppeal_createAt;
          if (_cursor.isNull(_cursorIndexOfAppeal_createAt)) {
            _tmpAppeal_createAt = null;
          } else {
            _tmpAppeal_createAt = _cursor.getString(_cursorIndexOfAppeal_createAt);
          }
          final String _tmpAppeal_refuse_reason;
          if (_cursor.isNull(_cursorIndexOfAppeal_refuse_reason)) {
            _tmpAppeal_refuse_reason = null;
          } else {
            _tmpAppeal_refuse_reason = _cursor.getString(_cursorIndexOfAppeal_refuse_reason);
          }
          final String _tmpAppeal_comment;
          if (_cursor.isNull(_cursorIndexOfAppeal_comment)) {
            _tmpAppeal_comment = null;
          } else {
            _tmpAppeal_comment = _cursor.getString(_cursorIndexOfAppeal_comment);
          }
          _tmpAppeal = new Appeal();
          _tmpAppeal.setId(_tmpAppeal_id);
          _tmpAppeal.setApproval_id(_tmpAppeal_approval_id);
          _tmpAppeal.setAppeal_reason(_tmpAppeal_appeal_reason);
          _tmpAppeal.setPunish_id(_tmpAppeal_punish_id);
          _tmpAppeal.setClassify(_tmpAppeal_classify);
          _tmpAppeal.setStatus(_tmpAppeal_status);
          _tmpAppeal.setSourceUrls(_tmpAppeal_sourceUrls);
          _tmpAppeal.setCreateAt(_tmpAppeal_createAt);
          _tmpAppeal.setRefuse_reason(_tmpAppeal_refuse_reason);
          _tmpAppeal.setComment(_tmpAppeal_comment);
        } else {
          _tmpAppeal = null;
        }
        // Constructed from the same 37 arguments, in the same order, as in loadWorks.
        _item = new Works(_tmpId, _tmpImageUrl, _tmpWorksUrl, _tmpSourceUrls, _tmpDes, _tmpPublishAt, _tmpPublishLocation, _tmpUserId, _tmpAvatar, _tmpIsVerified, _tmpNickname, _tmpCountry, _tmpCity, _tmpIsVideo, _tmpDuration, _tmpThumbWidth, _tmpThumbHeigth, _tmpTags, _tmpDeviceTags, _tmpIsChoice, _tmpStatus, _tmpCommentCnt, _tmpLikeCnt, _tmpShareCnt, _tmpScanCnt, _tmpLiked, _tmpFaved, _tmpFollowed, _tmpChange, _tmpNextPage, _tmpCommentIdList, _tmpCircleId, _tmpIsRecommend, _tmpLongitude, _tmpLatitude, _tmpApproval, _tmpAppeal);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed on every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  // A LiveData of the Works with the given id. It emits null while no such row exists, and a newly
  // read Works after each change to the Works table. Invalidation is tracked per table, not per
  // row, so changes to other rows also trigger a re-read.
  @Override
  public LiveData<Works> observeWorksById(final int worksId) {
    final String _sql = "SELECT * FROM Works WHERE id = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // worksId is bound once here. Every later run of the Callable reuses the same binding, so the
    // LiveData always follows that one id.
    _statement.bindLong(_argIndex, worksId);
    _argIndex++;
    // Only the Works table is watched; edits to PublishWorks or WorksResult never refresh this
    // LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Works"}, false, new Callable<Works>() {
      @Override
      public Works call() throws Exception {
        // Runs on Room's executor whenever the LiveData is active and the Works table has been
        // invalidated.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfWorksUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "worksUrl");
          final int _cursorIndexOfSourceUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrls");
          final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
          final int _cursorIndexOfPublishAt = CursorUtil.getColumnIndexOrThrow(_cursor, "publishAt");
          final int _cursorIndexOfPublishLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "publishLocation");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideo");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfThumbWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbWidth");
          final int _cursorIndexOfThumbHeigth = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbHeigth");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfDeviceTags = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTags");
          final int _cursorIndexOfIsChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "isChoice");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCommentCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCnt");
          final int _cursorIndexOfLikeCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCnt");
          final int _cursorIndexOfShareCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCnt");
          final int _cursorIndexOfScanCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "scanCnt");
          final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
          final int _cursorIndexOfFaved = CursorUtil.getColumnIndexOrThrow(_cursor, "faved");
          final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "followed");
          final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "change");
          final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
          final int _cursorIndexOfCommentIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "commentIdList");
          final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
          final int _cursorIndexOfIsRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommend");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfApproval_id = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_id");
          final int _cursorIndexOfApproval_degree = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_degree");
          final int _cursorIndexOfApproval_createAt = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_createAt");
          final int _cursorIndexOfApproval_refuse_reason = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_refuse_reason");
          final int _cursorIndexOfApproval_classify = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_classify");
          final int _cursorIndexOfApproval_circle_name = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_circle_name");
          final int _cursorIndexOfApproval_modify = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_modify");
          final int _cursorIndexOfApproval_comment = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_comment");
          final int _cursorIndexOfApproval_has_punish = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_has_punish");
          final int _cursorIndexOfAppeal_id = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_id");
          final int _cursorIndexOfAppeal_approval_id = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_approval_id");
          final int _cursorIndexOfAppeal_appeal_reason = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_appeal_reason");
          final int _cursorIndexOfAppeal_punish_id = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_punish_id");
          final int _cursorIndexOfAppeal_classify = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_classify");
          final int _cursorIndexOfAppeal_status = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_status");
          final int _cursorIndexOfAppeal_sourceUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_sourceUrls");
          final int _cursorIndexOfAppeal_createAt = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_createAt");
          final int _cursorIndexOfAppeal_refuse_reason = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_refuse_reason");
          final int _cursorIndexOfAppeal_comment = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_comment");
          final Works _result;
          // An empty cursor yields null, which is delivered to observers as a null value, so they
          // must handle null.
          if(_cursor.moveToFirst()) {
            final Works _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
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
            final String _tmpSourceUrls;
            if (_cursor.isNull(_cursorIndexOfSourceUrls)) {
              _tmpSourceUrls = null;
            } else {
              _tmpSourceUrls = _cursor.getString(_cursorIndexOfSourceUrls);
            }
            final String _tmpDes;
            if (_cursor.isNull(_cursorIndexOfDes)) {
              _tmpDes = null;
            } else {
              _tmpDes = _cursor.getString(_cursorIndexOfDes);
            }
            final String _tmpPublishAt;
            if (_cursor.isNull(_cursorIndexOfPublishAt)) {
              _tmpPublishAt = null;
            } else {
              _tmpPublishAt = _cursor.getString(_cursorIndexOfPublishAt);
            }
            final String _tmpPublishLocation;
            if (_cursor.isNull(_cursorIndexOfPublishLocation)) {
              _tmpPublishLocation = null;
            } else {
              _tmpPublishLocation = _cursor.getString(_cursorIndexOfPublishLocation);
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
            final boolean _tmpIsVideo;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVideo);
            _tmpIsVideo = _tmp_1 != 0;
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            final String _tmpThumbWidth;
            if (_cursor.isNull(_cursorIndexOfThumbWidth)) {
              _tmpThumbWidth = null;
            } else {
              _tmpThumbWidth = _cursor.getString(_cursorIndexOfThumbWidth);
            }
            final String _tmpThumbHeigth;
            if (_cursor.isNull(_cursorIndexOfThumbHeigth)) {
              _tmpThumbHeigth = null;
            } else {
              _tmpThumbHeigth = _cursor.getString(_cursorIndexOfThumbHeigth);
            }
            final String _tmpTags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags);
            }
            final String _tmpDeviceTags;
            if (_cursor.isNull(_cursorIndexOfDeviceTags)) {
              _tmpDeviceTags = null;
            } else {
              _tmpDeviceTags = _cursor.getString(_cursorIndexOfDeviceTags);
            }
            final boolean _tmpIsChoice;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsChoice);
            _tmpIsChoice = _tmp_2 != 0;
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpCommentCnt;
            _tmpCommentCnt = _cursor.getInt(_cursorIndexOfCommentCnt);
            final int _tmpLikeCnt;
            _tmpLikeCnt = _cursor.getInt(_cursorIndexOfLikeCnt);
            final int _tmpShareCnt;
            _tmpShareCnt = _cursor.getInt(_cursorIndexOfShareCnt);
            final int _tmpScanCnt;
            _tmpScanCnt = _cursor.getInt(_cursorIndexOfScanCnt);
            final boolean _tmpLiked;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfLiked);
            _tmpLiked = _tmp_3 != 0;
            final boolean _tmpFaved;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfFaved);
            _tmpFaved = _tmp_4 != 0;
            final int _tmpFollowed;
            _tmpFollowed = _cursor.getInt(_cursorIndexOfFollowed);
            final boolean _tmpChange;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfChange);
            _tmpChange = _tmp_5 != 0;
            final int _tmpNextPage;
            _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final List<Integer> _tmpCommentIdList;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCommentIdList)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCommentIdList);
            }
            _tmpCommentIdList = MessageTypeConverters.stringToIdList(_tmp_6);
            final int _tmpCircleId;
            _tmpCircleId = _cursor.getInt(_cursorIndexOfCircleId);
            final int _tmpIsRecommend;
            _tmpIsRecommend = _cursor.getInt(_cursorIndexOfIsRecommend);
            final Approval _tmpApproval;
            if (!(_cursor.isNull(_cursorIndexOfApproval_id) && _cursor.isNull(_cursorIndexOfApproval_degree) && _cursor.isNull(_cursorIndexOfApproval_createAt) && _cursor.isNull(_cursorIndexOfApproval_refuse_reason) && _cursor.isNull(_cursorIndexOfApproval_classify) && _cursor.isNull(_cursorIndexOfApproval_circle_name) && _cursor.isNull(_cursorIndexOfApproval_modify) && _cursor.isNull(_cursorIndexOfApproval_comment) && _cursor.isNull(_cursorIndexOfApproval_has_punish))) {
              final int _tmpApproval_id;
              _tmpApproval_id = _cursor.getInt(_cursorIndexOfApproval_id);
              final String _tmpApproval_degree;
              if (_cursor.isNull(_cursorIndexOfApproval_degree)) {
                _tmpApproval_degree = null;
              } else {
                _tmpApproval_degree = _cursor.getString(_cursorIndexOfApproval_degree);
              }
              final String _tmpApproval_createAt;
              if (_cursor.isNull(_cursorIndexOfApproval_createAt)) {
                _tmpApproval_createAt = null;
              } else {
                _tmpApproval_createAt = _cursor.getString(_cursorIndexOfApproval_createAt);
              }
              final String _tmpApproval_refuse_reason;
              if (_cursor.isNull(_cursorIndexOfApproval_refuse_reason)) {
                _tmpApproval_refuse_reason = null;
              } else {
                _tmpApproval_refuse_reason = _cursor.getString(_cursorIndexOfApproval_refuse_reason);
              }
              final String _tmpApproval_classify;
              if (_cursor.isNull(_cursorIndexOfApproval_classify)) {
                _tmpApproval_classify = null;
              } else {
                _tmpApproval_classify = _cursor.getString(_cursorIndexOfApproval_classify);
              }
              final String _tmpApproval_circle_name;
              if (_cursor.isNull(_cursorIndexOfApproval_circle_name)) {
                _tmpApproval_circle_name = null;
              } else {
                _tmpApproval_circle_name = _cursor.getString(_cursorIndexOfApproval_circle_name);
              }
              final String _tmpApproval_modify;
              if (_cursor.isNull(_cursorIndexOfApproval_modify)) {
                _tmpApproval_modify = null;
              } else {
                _tmpApproval_modify = _cursor.getString(_cursorIndexOfApproval_modify);
              }
              final String _tmpApproval_comment;
              if (_cursor.isNull(_cursorIndexOfApproval_comment)) {
                _tmpApproval_comment = null;
              } else {
                _tmpApproval_comment = _cursor.getString(_cursorIndexOfApproval_comment);
              }
              final String _tmpApproval_has_punish;
              if (_cursor.isNull(_cursorIndexOfApproval_has_punish)) {
                _tmpApproval_has_punish = null;
              } else {
                _tmpApproval_has_punish = _cursor.getString(_cursorIndexOfApproval_has_punish);
              }
              _tmpApproval = new Approval();
              _tmpApproval.setId(_tmpApproval_id);
              _tmpApproval.setDegree(_tmpApproval_degree);
              _tmpApproval.setCreateAt(_tmpApproval_createAt);
              _tmpApproval.setRefuse_reason(_tmpApproval_refuse_reason);
              _tmpApproval.setClassify(_tmpApproval_classify);
              _tmpApproval.setCircle_name(_tmpApproval_circle_name);
              _tmpApproval.setModify(_tmpApproval_modify);
              _tmpApproval.setComment(_tmpApproval_comment);
              _tmpApproval.setHas_punish(_tmpApproval_has_punish);
            } else {
              _tmpApproval = null;
            }
            final Appeal _tmpAppeal;
            // Example: appeal_status holding 0 is non-NULL, so even an Appeal with every field at
            // its default comes back as an object, not null.
            if (!(_cursor.isNull(_cursorIndexOfAppeal_id) && _cursor.isNull(_cursorIndexOfAppeal_approval_id) && _cursor.isNull(_cursorIndexOfAppeal_appeal_reason) && _cursor.isNull(_cursorIndexOfAppeal_punish_id) && _cursor.isNull(_cursorIndexOfAppeal_classify) && _cursor.isNull(_cursorIndexOfAppeal_status) && _cursor.isNull(_cursorIndexOfAppeal_sourceUrls) && _cursor.isNull(_cursorIndexOfAppeal_createAt) && _cursor.isNull(_cursorIndexOfAppeal_refuse_reason) && _cursor.isNull(_cursorIndexOfAppeal_comment))) {
              final int _tmpAppeal_id;
              _tmpAppeal_id = _cursor.getInt(_cursorIndexOfAppeal_id);
              final String _tmpAppeal_approval_id;
              if (_cursor.isNull(_cursorIndexOfAppeal_approval_id)) {
                _tmpAppeal_approval_id = null;
              } else {
                _tmpAppeal_approval_id = _cursor.getString(_cursorIndexOfAppeal_approval_id);
              }
              final String _tmpAppeal_appeal_reason;
              if (_cursor.isNull(_cursorIndexOfAppeal_appeal_reason)) {
                _tmpAppeal_appeal_reason = null;
              } else {
                _tmpAppeal_appeal_reason = _cursor.getString(_cursorIndexOfAppeal_appeal_reason);
              }
              final String _tmpAppeal_punish_id;
              if (_cursor.isNull(_cursorIndexOfAppeal_punish_id)) {
                _tmpAppeal_punish_id = null;
              } else {
                _tmpAppeal_punish_id = _cursor.getString(_cursorIndexOfAppeal_punish_id);
              }
              final int _tmpAppeal_classify;
              _tmpAppeal_classify = _cursor.getInt(_cursorIndexOfAppeal_classify);
              final int _tmpAppeal_status;
              _tmpAppeal_status = _cursor.getInt(_cursorIndexOfAppeal_status);
              final String _tmpAppeal_sourceUrls;
              if (_cursor.isNull(_cursorIndexOfAppeal_sourceUrls)) {
                _tmpAppeal_sourceUrls = null;
              } else {
                _tmpAppeal_sourceUrls = _cursor.getString(_cursorIndexOfAppeal_sourceUrls);
              }
              final String _tmpAppeal_createAt;
              if (_cursor.isNull(_cursorIndexOfAppeal_createAt)) {
                _tmpAppeal_createAt = null;
              } else {
                _tmpAppeal_createAt = _cursor.getString(_cursorIndexOfAppeal_createAt);
              }
              final String _tmpAppeal_refuse_reason;
              if (_cursor.isNull(_cursorIndexOfAppeal_refuse_reason)) {
                _tmpAppeal_refuse_reason = null;
              } else {
                _tmpAppeal_refuse_reason = _cursor.getString(_cursorIndexOfAppeal_refuse_reason);
              }
              final String _tmpAppeal_comment;
              if (_cursor.isNull(_cursorIndexOfAppeal_comment)) {
                _tmpAppeal_comment = null;
              } else {
                _tmpAppeal_comment = _cursor.getString(_cursorIndexOfAppeal_comment);
              }
              _tmpAppeal = new Appeal();
              _tmpAppeal.setId(_tmpAppeal_id);
              _tmpAppeal.setApproval_id(_tmpAppeal_approval_id);
              _tmpAppeal.setAppeal_reason(_tmpAppeal_appeal_reason);
              _tmpAppeal.setPunish_id(_tmpAppeal_punish_id);
              _tmpAppeal.setClassify(_tmpAppeal_classify);
              _tmpAppeal.setStatus(_tmpAppeal_status);
              _tmpAppeal.setSourceUrls(_tmpAppeal_sourceUrls);
              _tmpAppeal.setCreateAt(_tmpAppeal_createAt);
              _tmpAppeal.setRefuse_reason(_tmpAppeal_refuse_reason);
              _tmpAppeal.setComment(_tmpAppeal_comment);
            } else {
              _tmpAppeal = null;
            }
            _item = new Works(_tmpId, _tmpImageUrl, _tmpWorksUrl, _tmpSourceUrls, _tmpDes, _tmpPublishAt, _tmpPublishLocation, _tmpUserId, _tmpAvatar, _tmpIsVerified, _tmpNickname, _tmpCountry, _tmpCity, _tmpIsVideo, _tmpDuration, _tmpThumbWidth, _tmpThumbHeigth, _tmpTags, _tmpDeviceTags, _tmpIsChoice, _tmpStatus, _tmpCommentCnt, _tmpLikeCnt, _tmpShareCnt, _tmpScanCnt, _tmpLiked, _tmpFaved, _tmpFollowed, _tmpChange, _tmpNextPage, _tmpCommentIdList, _tmpCircleId, _tmpIsRecommend, _tmpLongitude, _tmpLatitude, _tmpApproval, _tmpAppeal);
            _result = _item;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed; the query stays bound for the next run.
          _cursor.close();
        }
      }

      // The query returns to Room's pool only when the Callable itself is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // A LiveData of the first PublishWorks row, or null when the table is empty. It refreshes after
  // any write to PublishWorks, such as insertPublishWorks or deletePublishWorks.
  @Override
  public LiveData<PublishWorks> observePublishWorks() {
    final String _sql = "SELECT * FROM PublishWorks";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Only the PublishWorks table is watched; Works and WorksResult writes do not trigger a
    // re-run.
    return __db.getInvalidationTracker().createLiveData(new String[] {"PublishWorks"}, false, new Callable<PublishWorks>() {
      @Override
      public PublishWorks call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All 19 columns are looked up by name on every run, against that run's cursor.
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfCoverPath = CursorUtil.getColumnIndexOrThrow(_cursor, "coverPath");
          final int _cursorIndexOfFileDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDuration");
          final int _cursorIndexOfWorksDes = CursorUtil.getColumnIndexOrThrow(_cursor, "worksDes");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "devices");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfActiveId = CursorUtil.getColumnIndexOrThrow(_cursor, "activeId");
          final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "themeId");
          final int _cursorIndexOfWorksId = CursorUtil.getColumnIndexOrThrow(_cursor, "worksId");
          final int _cursorIndexOfPostUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "postUrl");
          final int _cursorIndexOfSmallImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "smallImgUrl");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfArticleContent = CursorUtil.getColumnIndexOrThrow(_cursor, "articleContent");
          final PublishWorks _result;
          // As in loadPublishWorks, only the first row is mapped. With several rows, which one is
          // emitted depends on SQLite's scan order.
          if(_cursor.moveToFirst()) {
            final PublishWorks _item;
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            final String _tmpCoverPath;
            if (_cursor.isNull(_cursorIndexOfCoverPath)) {
              _tmpCoverPath = null;
            } else {
              _tmpCoverPath = _cursor.getString(_cursorIndexOfCoverPath);
            }
            final String _tmpFileDuration;
            if (_cursor.isNull(_cursorIndexOfFileDuration)) {
              _tmpFileDuration = null;
            } else {
              _tmpFileDuration = _cursor.getString(_cursorIndexOfFileDuration);
            }
            final String _tmpWorksDes;
            if (_cursor.isNull(_cursorIndexOfWorksDes)) {
              _tmpWorksDes = null;
            } else {
              _tmpWorksDes = _cursor.getString(_cursorIndexOfWorksDes);
            }
            final PublishState _tmpState;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfState);
            }
            // fromName runs on every refresh, so a state written by insertPublishWorks appears
            // here after the next invalidation.
            _tmpState = PublishStateConverter.fromName(_tmp);
            final int _tmpPercent;
            _tmpPercent = _cursor.getInt(_cursorIndexOfPercent);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final List<String> _tmpTags;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpTags = StringListConverter.split(_tmp_1);
            final List<String> _tmpDevices;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDevices)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDevices);
            }
            _tmpDevices = StringListConverter.split(_tmp_2);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final int _tmpActiveId;
            _tmpActiveId = _cursor.getInt(_cursorIndexOfActiveId);
            final int _tmpThemeId;
            _tmpThemeId = _cursor.getInt(_cursorIndexOfThemeId);
            final int _tmpWorksId;
            _tmpWorksId = _cursor.getInt(_cursorIndexOfWorksId);
            final String _tmpPostUrl;
            if (_cursor.isNull(_cursorIndexOfPostUrl)) {
              _tmpPostUrl = null;
            } else {
              _tmpPostUrl = _cursor.getString(_cursorIndexOfPostUrl);
            }
            final String _tmpSmallImgUrl;
            if (_cursor.isNull(_cursorIndexOfSmallImgUrl)) {
              _tmpSmallImgUrl = null;
            } else {
              _tmpSmallImgUrl = _cursor.getString(_cursorIndexOfSmallImgUrl);
            }
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final int _tmpCircleId;
            _tmpCircleId = _cursor.getInt(_cursorIndexOfCircleId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final List<RichTextEditor.EditData> _tmpArticleContent;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfArticleContent)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfArticleContent);
            }
            // fromJson2 receives null for a NULL articleContent column, and otherwise the stored
            // text.
            _tmpArticleContent = EditDataConverter.fromJson2(_tmp_3);
            _item = new PublishWorks(_tmpFilePath, _tmpCoverPath, _tmpFileDuration, _tmpWorksDes, _tmpState, _tmpPercent, _tmpTitle, _tmpTags, _tmpDevices, _tmpAddress, _tmpActiveId, _tmpThemeId, _tmpWorksId, _tmpPostUrl, _tmpSmallImgUrl, _tmpFileUrl, _tmpCircleId, _tmpType, _tmpArticleContent);
            _result = _item;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor ends this run; the bound query is kept.
          _cursor.close();
        }
      }

      // The query is freed only here, never at the end of a run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Deletes the row whose filePath equals that of works, inside its own transaction. A
  // PublishWorks with a null filePath deletes nothing.
  @Override
  public void deletePublishWorks(final PublishWorks works) {
    __db.assertNotSuspendingTransaction();
    // begin, mark successful, end: endTransaction commits only when setTransactionSuccessful has
    // run. An exception in handle skips that line and rolls the delete back. Called inside an
    // outer transaction, this one joins it, and the outer one then fails if this inner one was not
    // marked successful.
    __db.beginTransaction();
    try {
      // handle returns the number of affected rows, which this method discards.
      __deletionAdapterOfPublishWorks.handle(works);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each given Works by id in one transaction. An id with no row is skipped without error,
  // and an empty call runs no delete but still opens and commits a transaction.
  @Override
  public void deleteWorks(final Works... works) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the DELETE once per element. If an exception comes part-way
      // through, setTransactionSuccessful never runs, so the deletions already made are rolled
      // back as well.
      __deletionAdapterOfWorks.handleMultiple(works);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the given Works with INSERT OR REPLACE inside one transaction, so a batch is all or
  // nothing. Example: if the third of five Works throws while being inserted, none of the five
  // stay written, because endTransaction rolls back the first two.
  @Override
  public void insertWorks(final Works... works) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is bound through the Works adapter, which flattens Approval and Appeal into
      // their prefixed columns.
      __insertionAdapterOfWorks.insert(works);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes a single PublishWorks in its own transaction; a row that collides on a key is replaced.
  @Override
  public void insertPublishWorks(final PublishWorks works) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // After this write commits, the invalidation tracker re-runs any active observePublishWorks
      // LiveData.
      __insertionAdapterOfPublishWorks.insert(works);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the same unordered SELECT as loadWorks and maps rows the same way. It returns a fresh
  // list on each call, empty for an empty table.
  @Override
  public List<Works> loadAllWorks() {
    final String _sql = "SELECT * FROM Works";
    final int _argCount = 0;
    // A pooled zero-argument query, released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These lookups throw early if the Works table lacks any of its 54 columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfWorksUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "worksUrl");
      final int _cursorIndexOfSourceUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrls");
      final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
      final int _cursorIndexOfPublishAt = CursorUtil.getColumnIndexOrThrow(_cursor, "publishAt");
      final int _cursorIndexOfPublishLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "publishLocation");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideo");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfThumbWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbWidth");
      final int _cursorIndexOfThumbHeigth = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbHeigth");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDeviceTags = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTags");
      final int _cursorIndexOfIsChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "isChoice");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCommentCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCnt");
      final int _cursorIndexOfLikeCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCnt");
      final int _cursorIndexOfShareCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCnt");
      final int _cursorIndexOfScanCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "scanCnt");
      final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
      final int _cursorIndexOfFaved = CursorUtil.getColumnIndexOrThrow(_cursor, "faved");
      final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "followed");
      final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "change");
      final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
      final int _cursorIndexOfCommentIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "commentIdList");
      final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
      final int _cursorIndexOfIsRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommend");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfApproval_id = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_id");
      final int _cursorIndexOfApproval_degree = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_degree");
      final int _cursorIndexOfApproval_createAt = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_createAt");
      final int _cursorIndexOfApproval_refuse_reason = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_refuse_reason");
      final int _cursorIndexOfApproval_classify = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_classify");
      final int _cursorIndexOfApproval_circle_name = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_circle_name");
      final int _cursorIndexOfApproval_modify = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_modify");
      final int _cursorIndexOfApproval_comment = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_comment");
      final int _cursorIndexOfApproval_has_punish = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_has_punish");
      final int _cursorIndexOfAppeal_id = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_id");
      final int _cursorIndexOfAppeal_approval_id = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_approval_id");
      final int _cursorIndexOfAppeal_appeal_reason = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_appeal_reason");
      final int _cursorIndexOfAppeal_punish_id = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_punish_id");
      final int _cursorIndexOfAppeal_classify = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_classify");
      final int _cursorIndexOfAppeal_status = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_status");
      final int _cursorIndexOfAppeal_sourceUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_sourceUrls");
      final int _cursorIndexOfAppeal_createAt = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_createAt");
      final int _cursorIndexOfAppeal_refuse_reason = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_refuse_reason");
      final int _cursorIndexOfAppeal_comment = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_comment");
      final List<Works> _result = new ArrayList<Works>(_cursor.getCount());
      // One Works per row; no row is skipped or filtered.
      while(_cursor.moveToNext()) {
        final Works _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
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
        final String _tmpSourceUrls;
        if (_cursor.isNull(_cursorIndexOfSourceUrls)) {
          _tmpSourceUrls = null;
        } else {
          _tmpSourceUrls = _cursor.getString(_cursorIndexOfSourceUrls);
        }
        final String _tmpDes;
        if (_cursor.isNull(_cursorIndexOfDes)) {
          _tmpDes = null;
        } else {
          _tmpDes = _cursor.getString(_cursorIndexOfDes);
        }
        final String _tmpPublishAt;
        if (_cursor.isNull(_cursorIndexOfPublishAt)) {
          _tmpPublishAt = null;
        } else {
          _tmpPublishAt = _cursor.getString(_cursorIndexOfPublishAt);
        }
        final String _tmpPublishLocation;
        if (_cursor.isNull(_cursorIndexOfPublishLocation)) {
          _tmpPublishLocation = null;
        } else {
          _tmpPublishLocation = _cursor.getString(_cursorIndexOfPublishLocation);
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
        // isVerified becomes true for any nonzero integer, while the insertion adapter itself only
        // ever writes 1 or 0.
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
        final boolean _tmpIsVideo;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVideo);
        _tmpIsVideo = _tmp_1 != 0;
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        final String _tmpThumbWidth;
        if (_cursor.isNull(_cursorIndexOfThumbWidth)) {
          _tmpThumbWidth = null;
        } else {
          _tmpThumbWidth = _cursor.getString(_cursorIndexOfThumbWidth);
        }
        final String _tmpThumbHeigth;
        if (_cursor.isNull(_cursorIndexOfThumbHeigth)) {
          _tmpThumbHeigth = null;
        } else {
          _tmpThumbHeigth = _cursor.getString(_cursorIndexOfThumbHeigth);
        }
        final String _tmpTags;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
        }
        final String _tmpDeviceTags;
        if (_cursor.isNull(_cursorIndexOfDeviceTags)) {
          _tmpDeviceTags = null;
        } else {
          _tmpDeviceTags = _cursor.getString(_cursorIndexOfDeviceTags);
        }
        final boolean _tmpIsChoice;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsChoice);
        _tmpIsChoice = _tmp_2 != 0;
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpCommentCnt;
        _tmpCommentCnt = _cursor.getInt(_cursorIndexOfCommentCnt);
        final int _tmpLikeCnt;
        _tmpLikeCnt = _cursor.getInt(_cursorIndexOfLikeCnt);
        final int _tmpShareCnt;
        _tmpShareCnt = _cursor.getInt(_cursorIndexOfShareCnt);
        final int _tmpScanCnt;
        _tmpScanCnt = _cursor.getInt(_cursorIndexOfScanCnt);
        final boolean _tmpLiked;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfLiked);
        _tmpLiked = _tmp_3 != 0;
        final boolean _tmpFaved;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFaved);
        _tmpFaved = _tmp_4 != 0;
        final int _tmpFollowed;
        _tmpFollowed = _cursor.getInt(_cursorIndexOfFollowed);
        final boolean _tmpChange;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfChange);
        _tmpChange = _tmp_5 != 0;
        final int _tmpNextPage;
        _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final List<Integer> _tmpCommentIdList;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCommentIdList)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfCommentIdList);
        }
        _tmpCommentIdList = MessageTypeConverters.stringToIdList(_tmp_6);
        final int _tmpCircleId;
        _tmpCircleId = _cursor.getInt(_cursorIndexOfCircleId);
        final int _tmpIsRecommend;
        _tmpIsRecommend = _cursor.getInt(_cursorIndexOfIsRecommend);
        final Approval _tmpApproval;
        // This test runs per row. A row that stored an Approval and a row written with a null one
        // can sit side by side in the same list, the second with approval null.
        if (!(_cursor.isNull(_cursorIndexOfApproval_id) && _cursor.isNull(_cursorIndexOfApproval_degree) && _cursor.isNull(_cursorIndexOfApproval_createAt) && _cursor.isNull(_cursorIndexOfApproval_refuse_reason) && _cursor.isNull(_cursorIndexOfApproval_classify) && _cursor.isNull(_cursorIndexOfApproval_circle_name) && _cursor.isNull(_cursorIndexOfApproval_modify) && _cursor.isNull(_cursorIndexOfApproval_comment) && _cursor.isNull(_cursorIndexOfApproval_has_punish))) {
          final int _tmpApproval_id;
          _tmpApproval_id = _cursor.getInt(_cursorIndexOfApproval_id);
          final String _tmpApproval_degree;
          if (_cursor.isNull(_cursorIndexOfApproval_degree)) {
            _tmpApproval_degree = null;
          } else {
            _tmpApproval_degree = _cursor.getString(_cursorIndexOfApproval_degree);
          }
          final String _tmpApproval_createAt;
          if (_cursor.isNull(_cursorIndexOfApproval_createAt)) {
            _tmpApproval_createAt = null;
          } else {
            _tmpApproval_createAt = _cursor.getString(_cursorIndexOfApproval_createAt);
          }
          final String _tmpApproval_refuse_reason;
          if (_cursor.isNull(_cursorIndexOfApproval_refuse_reason)) {
            _tmpApproval_refuse_reason = null;
          } else {
            _tmpApproval_refuse_reason = _cursor.getString(_cursorIndexOfApproval_refuse_reason);
          }
          final String _tmpApproval_classify;
          if (_cursor.isNull(_cursorIndexOfApproval_classify)) {
            _tmpApproval_classify = null;
          } else {
            _tmpApproval_classify = _cursor.getString(_cursorIndexOfApproval_classify);
          }
          final String _tmpApproval_circle_name;
          if (_cursor.isNull(_cursorIndexOfApproval_circle_name)) {
            _tmpApproval_circle_name = null;
          } else {
            _tmpApproval_circle_name = _cursor.getString(_cursorIndexOfApproval_circle_name);
          }
          final String _tmpApproval_modify;
          if (_cursor.isNull(_cursorIndexOfApproval_modify)) {
            _tmpApproval_modify = null;
          } else {
            _tmpApproval_modify = _cursor.getString(_cursorIndexOfApproval_modify);
          }
          final String _tmpApproval_comment;
          if (_cursor.isNull(_cursorIndexOfApproval_comment)) {
            _tmpApproval_comment = null;
          } else {
            _tmpApproval_comment = _cursor.getString(_cursorIndexOfApproval_comment);
          }
          final String _tmpApproval_has_punish;
          if (_cursor.isNull(_cursorIndexOfApproval_has_punish)) {
            _tmpApproval_has_punish = null;
          } else {
            _tmpApproval_has_punish = _cursor.getString(_cursorIndexOfApproval_has_punish);
          }
          _tmpApproval = new Approval();
          _tmpApproval.setId(_tmpApproval_id);
          _tmpApproval.setDegree(_tmpApproval_degree);
          _tmpApproval.setCreateAt(_tmpApproval_createAt);
          _tmpApproval.setRefuse_reason(_tmpApproval_refuse_reason);
          _tmpApproval.setClassify(_tmpApproval_classify);
          _tmpApproval.setCircle_name(_tmpApproval_circle_name);
          _tmpApproval.setModify(_tmpApproval_modify);
          _tmpApproval.setComment(_tmpApproval_comment);
          _tmpApproval.setHas_punish(_tmpApproval_has_punish);
        } else {
          _tmpApproval = null;
        }
        final Appeal _tmpAppeal;
        if (!(_cursor.isNull(_cursorIndexOfAppeal_id) && _cursor.isNull(_cursorIndexOfAppeal_approval_id) && _cursor.isNull(_cursorIndexOfAppeal_appeal_reason) && _cursor.isNull(_cursorIndexOfAppeal_punish_id) && _cursor.isNull(_cursorIndexOfAppeal_classify) && _cursor.isNull(_cursorIndexOfAppeal_status) && _cursor.isNull(_cursorIndexOfAppeal_sourceUrls) && _cursor.isNull(_cursorIndexOfAppeal_createAt) && _cursor.isNull(_cursorIndexOfAppeal_refuse_reason) && _cursor.isNull(_cursorIndexOfAppeal_comment))) {
          final int _tmpAppeal_id;
          _tmpAppeal_id = _cursor.getInt(_cursorIndexOfAppeal_id);
          final String _tmpAppeal_approval_id;
          if (_cursor.isNull(_cursorIndexOfAppeal_approval_id)) {
            _tmpAppeal_approval_id = null;
          } else {
            _tmpAppeal_approval_id = _cursor.getString(_cursorIndexOfAppeal_approval_id);
          }
          final String _tmpAppeal_appeal_reason;
          if (_cursor.isNull(_cursorIndexOfAppeal_appeal_reason)) {
            _tmpAppeal_appeal_reason = null;
          } else {
            _tmpAppeal_appeal_reason = _cursor.getString(_cursorIndexOfAppeal_appeal_reason);
          }
          final String _tmpAppeal_punish_id;
          if (_cursor.isNull(_cursorIndexOfAppeal_punish_id)) {
            _tmpAppeal_punish_id = null;
          } else {
            _tmpAppeal_punish_id = _cursor.getString(_cursorIndexOfAppeal_punish_id);
          }
          final int _tmpAppeal_classify;
          _tmpAppeal_classify = _cursor.getInt(_cursorIndexOfAppeal_classify);
          final int _tmpAppeal_status;
          _tmpAppeal_status = _cursor.getInt(_cursorIndexOfAppeal_status);
          final String _tmpAppeal_sourceUrls;
          if (_cursor.isNull(_cursorIndexOfAppeal_sourceUrls)) {
            _tmpAppeal_sourceUrls = null;
          } else {
            _tmpAppeal_sourceUrls = _cursor.getString(_cursorIndexOfAppeal_sourceUrls);
          }
          final String _tmpAppeal_createAt;
          if (_cursor.isNull(_cursorIndexOfAppeal_createAt)) {
            _tmpAppeal_createAt = null;
          } else {
            _tmpAppeal_createAt = _cursor.getString(_cursorIndexOfAppeal_createAt);
          }
          final String _tmpAppeal_refuse_reason;
          if (_cursor.isNull(_cursorIndexOfAppeal_refuse_reason)) {
            _tmpAppeal_refuse_reason = null;
          } else {
            _tmpAppeal_refuse_reason = _cursor.getString(_cursorIndexOfAppeal_refuse_reason);
          }
          final String _tmpAppeal_comment;
          if (_cursor.isNull(_cursorIndexOfAppeal_comment)) {
            _tmpAppeal_comment = null;
          } else {
            _tmpAppeal_comment = _cursor.getString(_cursorIndexOfAppeal_comment);
          }
          _tmpAppeal = new Appeal();
          _tmpAppeal.setId(_tmpAppeal_id);
          _tmpAppeal.setApproval_id(_tmpAppeal_approval_id);
          _tmpAppeal.setAppeal_reason(_tmpAppeal_appeal_reason);
          _tmpAppeal.setPunish_id(_tmpAppeal_punish_id);
          _tmpAppeal.setClassify(_tmpAppeal_classify);
          _tmpAppeal.setStatus(_tmpAppeal_status);
          _tmpAppeal.setSourceUrls(_tmpAppeal_sourceUrls);
          _tmpAppeal.setCreateAt(_tmpAppeal_createAt);
          _tmpAppeal.setRefuse_reason(_tmpAppeal_refuse_reason);
          _tmpAppeal.setComment(_tmpAppeal_comment);
        } else {
          _tmpAppeal = null;
        }
        // Each Works is added in cursor order, so the list keeps the row order SQLite produced.
        _item = new Works(_tmpId, _tmpImageUrl, _tmpWorksUrl, _tmpSourceUrls, _tmpDes, _tmpPublishAt, _tmpPublishLocation, _tmpUserId, _tmpAvatar, _tmpIsVerified, _tmpNickname, _tmpCountry, _tmpCity, _tmpIsVideo, _tmpDuration, _tmpThumbWidth, _tmpThumbHeigth, _tmpTags, _tmpDeviceTags, _tmpIsChoice, _tmpStatus, _tmpCommentCnt, _tmpLikeCnt, _tmpShareCnt, _tmpScanCnt, _tmpLiked, _tmpFaved, _tmpFollowed, _tmpChange, _tmpNextPage, _tmpCommentIdList, _tmpCircleId, _tmpIsRecommend, _tmpLongitude, _tmpLatitude, _tmpApproval, _tmpAppeal);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The same cleanup order as the other synchronous reads: cursor first, then the pooled
      // query.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every Works whose userId equals the argument, in SQLite's order, or an empty list when
  // none match. Each Works is mapped in full, embedded parts included.
  @Override
  public List<Works> loadWorksByUserId(final int userId) {
    final String _sql = "SELECT * FROM Works WHERE userId = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // userId is bound as a number against the userId column, which the insertion adapter fills
    // with bindLong.
    _statement.bindLong(_argIndex, userId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfWorksUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "worksUrl");
      final int _cursorIndexOfSourceUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrls");
      final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
      final int _cursorIndexOfPublishAt = CursorUtil.getColumnIndexOrThrow(_cursor, "publishAt");
      final int _cursorIndexOfPublishLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "publishLocation");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideo");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfThumbWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbWidth");
      final int _cursorIndexOfThumbHeigth = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbHeigth");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDeviceTags = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTags");
      final int _cursorIndexOfIsChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "isChoice");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCommentCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCnt");
      final int _cursorIndexOfLikeCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCnt");
      final int _cursorIndexOfShareCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCnt");
      final int _cursorIndexOfScanCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "scanCnt");
      final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
      final int _cursorIndexOfFaved = CursorUtil.getColumnIndexOrThrow(_cursor, "faved");
      final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "followed");
      final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "change");
      final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
      final int _cursorIndexOfCommentIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "commentIdList");
      final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
      final int _cursorIndexOfIsRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommend");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfApproval_id = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_id");
      final int _cursorIndexOfApproval_degree = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_degree");
      final int _cursorIndexOfApproval_createAt = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_createAt");
      final int _cursorIndexOfApproval_refuse_reason = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_refuse_reason");
      final int _cursorIndexOfApproval_classify = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_classify");
      final int _cursorIndexOfApproval_circle_name = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_circle_name");
      final int _cursorIndexOfApproval_modify = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_modify");
      final int _cursorIndexOfApproval_comment = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_comment");
      final int _cursorIndexOfApproval_has_punish = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_has_punish");
      final int _cursorIndexOfAppeal_id = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_id");
      final int _cursorIndexOfAppeal_approval_id = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_approval_id");
      final int _cursorIndexOfAppeal_appeal_reason = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_appeal_reason");
      final int _cursorIndexOfAppeal_punish_id = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_punish_id");
      final int _cursorIndexOfAppeal_classify = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_classify");
      final int _cursorIndexOfAppeal_status = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_status");
      final int _cursorIndexOfAppeal_sourceUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_sourceUrls");
      final int _cursorIndexOfAppeal_createAt = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_createAt");
      final int _cursorIndexOfAppeal_refuse_reason = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_refuse_reason");
      final int _cursorIndexOfAppeal_comment = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_comment");
      // Presized to the number of matched rows.
      final List<Works> _result = new ArrayList<Works>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Works _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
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
        final String _tmpSourceUrls;
        if (_cursor.isNull(_cursorIndexOfSourceUrls)) {
          _tmpSourceUrls = null;
        } else {
          _tmpSourceUrls = _cursor.getString(_cursorIndexOfSourceUrls);
        }
        final String _tmpDes;
        if (_cursor.isNull(_cursorIndexOfDes)) {
          _tmpDes = null;
        } else {
          _tmpDes = _cursor.getString(_cursorIndexOfDes);
        }
        final String _tmpPublishAt;
        if (_cursor.isNull(_cursorIndexOfPublishAt)) {
          _tmpPublishAt = null;
        } else {
          _tmpPublishAt = _cursor.getString(_cursorIndexOfPublishAt);
        }
        final String _tmpPublishLocation;
        if (_cursor.isNull(_cursorIndexOfPublishLocation)) {
          _tmpPublishLocation = null;
        } else {
          _tmpPublishLocation = _cursor.getString(_cursorIndexOfPublishLocation);
        }
        final int _tmpUserId;
        // Every returned row has a userId equal to the argument, so this read only restates it.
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
        final boolean _tmpIsVideo;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVideo);
        _tmpIsVideo = _tmp_1 != 0;
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        final String _tmpThumbWidth;
        if (_cursor.isNull(_cursorIndexOfThumbWidth)) {
          _tmpThumbWidth = null;
        } else {
          _tmpThumbWidth = _cursor.getString(_cursorIndexOfThumbWidth);
        }
        final String _tmpThumbHeigth;
        if (_cursor.isNull(_cursorIndexOfThumbHeigth)) {
          _tmpThumbHeigth = null;
        } else {
          _tmpThumbHeigth = _cursor.getString(_cursorIndexOfThumbHeigth);
        }
        final String _tmpTags;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
        }
        final String _tmpDeviceTags;
        if (_cursor.isNull(_cursorIndexOfDeviceTags)) {
          _tmpDeviceTags = null;
        } else {
          _tmpDeviceTags = _cursor.getString(_cursorIndexOfDeviceTags);
        }
        final boolean _tmpIsChoice;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsChoice);
        _tmpIsChoice = _tmp_2 != 0;
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpCommentCnt;
        _tmpCommentCnt = _cursor.getInt(_cursorIndexOfCommentCnt);
        final int _tmpLikeCnt;
        _tmpLikeCnt = _cursor.getInt(_cursorIndexOfLikeCnt);
        final int _tmpShareCnt;
        _tmpShareCnt = _cursor.getInt(_cursorIndexOfShareCnt);
        final int _tmpScanCnt;
        _tmpScanCnt = _cursor.getInt(_cursorIndexOfScanCnt);
        final boolean _tmpLiked;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfLiked);
        _tmpLiked = _tmp_3 != 0;
        final boolean _tmpFaved;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFaved);
        _tmpFaved = _tmp_4 != 0;
        final int _tmpFollowed;
        _tmpFollowed = _cursor.getInt(_cursorIndexOfFollowed);
        final boolean _tmpChange;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfChange);
        _tmpChange = _tmp_5 != 0;
        final int _tmpNextPage;
        _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final List<Integer> _tmpCommentIdList;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCommentIdList)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfCommentIdList);
        }
        _tmpCommentIdList = MessageTypeConverters.stringToIdList(_tmp_6);
        final int _tmpCircleId;
        _tmpCircleId = _cursor.getInt(_cursorIndexOfCircleId);
        final int _tmpIsRecommend;
        _tmpIsRecommend = _cursor.getInt(_cursorIndexOfIsRecommend);
        final Approval _tmpApproval;
        // Rows for the same user with and without an Approval can be mixed; this test decides for
        // each row separately.
        if (!(_cursor.isNull(_cursorIndexOfApproval_id) && _cursor.isNull(_cursorIndexOfApproval_degree) && _cursor.isNull(_cursorIndexOfApproval_createAt) && _cursor.isNull(_cursorIndexOfApproval_refuse_reason) && _cursor.isNull(_cursorIndexOfApproval_classify) && _cursor.isNull(_cursorIndexOfApproval_circle_name) && _cursor.isNull(_cursorIndexOfApproval_modify) && _cursor.isNull(_cursorIndexOfApproval_comment) && _cursor.isNull(_cursorIndexOfApproval_has_punish))) {
          final int _tmpApproval_id;
          _tmpApproval_id = _cursor.getInt(_cursorIndexOfApproval_id);
          final String _tmpApproval_degree;
          if (_cursor.isNull(_cursorIndexOfApproval_degree)) {
            _tmpApproval_degree = null;
          } else {
            _tmpApproval_degree = _cursor.getString(_cursorIndexOfApproval_degree);
          }
          final String _tmpApproval_createAt;
          if (_cursor.isNull(_cursorIndexOfApproval_createAt)) {
            _tmpApproval_createAt = null;
          } else {
            _tmpApproval_createAt = _cursor.getString(_cursorIndexOfApproval_createAt);
          }
          final String _tmpApproval_refuse_reason;
          if (_cursor.isNull(_cursorIndexOfApproval_refuse_reason)) {
            _tmpApproval_refuse_reason = null;
          } else {
            _tmpApproval_refuse_reason = _cursor.getString(_cursorIndexOfApproval_refuse_reason);
          }
          final String _tmpApproval_classify;
          if (_cursor.isNull(_cursorIndexOfApproval_classify)) {
            _tmpApproval_classify = null;
          } else {
            _tmpApproval_classify = _cursor.getString(_cursorIndexOfApproval_classify);
          }
          final String _tmpApproval_circle_name;
          if (_cursor.isNull(_cursorIndexOfApproval_circle_name)) {
            _tmpApproval_circle_name = null;
          } else {
            _tmpApproval_circle_name = _cursor.getString(_cursorIndexOfApproval_circle_name);
          }
          final String _tmpApproval_modify;
          if (_cursor.isNull(_cursorIndexOfApproval_modify)) {
            _tmpApproval_modify = null;
          } else {
            _tmpApproval_modify = _cursor.getString(_cursorIndexOfApproval_modify);
          }
          final String _tmpApproval_comment;
          if (_cursor.isNull(_cursorIndexOfApproval_comment)) {
            _tmpApproval_comment = null;
          } else {
            _tmpApproval_comment = _cursor.getString(_cursorIndexOfApproval_comment);
          }
          final String _tmpApproval_has_punish;
          if (_cursor.isNull(_cursorIndexOfApproval_has_punish)) {
            _tmpApproval_has_punish = null;
          } else {
            _tmpApproval_has_punish = _cursor.getString(_cursorIndexOfApproval_has_punish);
          }
          _tmpApproval = new Approval();
          _tmpApproval.setId(_tmpApproval_id);
          _tmpApproval.setDegree(_tmpApproval_degree);
          _tmpApproval.setCreateAt(_tmpApproval_createAt);
          _tmpApproval.setRefuse_reason(_tmpApproval_refuse_reason);
          _tmpApproval.setClassify(_tmpApproval_classify);
          _tmpApproval.setCircle_name(_tmpApproval_circle_name);
          _tmpApproval.setModify(_tmpApproval_modify);
          _tmpApproval.setComment(_tmpApproval_comment);
          _tmpApproval.setHas_punish(_tmpApproval_has_punish);
        } else {
          _tmpApproval = null;
        }
        final Appeal _tmpAppeal;
        if (!(_cursor.isNull(_cursorIndexOfAppeal_id) && _cursor.isNull(_cursorIndexOfAppeal_approval_id) && _cursor.isNull(_cursorIndexOfAppeal_appeal_reason) && _cursor.isNull(_cursorIndexOfAppeal_punish_id) && _cursor.isNull(_cursorIndexOfAppeal_classify) && _cursor.isNull(_cursorIndexOfAppeal_status) && _cursor.isNull(_cursorIndexOfAppeal_sourceUrls) && _cursor.isNull(_cursorIndexOfAppeal_createAt) && _cursor.isNull(_cursorIndexOfAppeal_refuse_reason) && _cursor.isNull(_cursorIndexOfAppeal_comment))) {
          final int _tmpAppeal_id;
          _tmpAppeal_id = _cursor.getInt(_cursorIndexOfAppeal_id);
          final String _tmpAppeal_approval_id;
          if (_cursor.isNull(_cursorIndexOfAppeal_approval_id)) {
            _tmpAppeal_approval_id = null;
          } else {
            _tmpAppeal_approval_id = _cursor.getString(_cursorIndexOfAppeal_approval_id);
          }
          final String _tmpAppeal_appeal_reason;
          if (_cursor.isNull(_cursorIndexOfAppeal_appeal_reason)) {
            _tmpAppeal_appeal_reason = null;
          } else {
            _tmpAppeal_appeal_reason = _cursor.getString(_cursorIndexOfAppeal_appeal_reason);
          }
          final String _tmpAppeal_punish_id;
          if (_cursor.isNull(_cursorIndexOfAppeal_punish_id)) {
            _tmpAppeal_punish_id = null;
          } else {
            _tmpAppeal_punish_id = _cursor.getString(_cursorIndexOfAppeal_punish_id);
          }
          final int _tmpAppeal_classify;
          _tmpAppeal_classify = _cursor.getInt(_cursorIndexOfAppeal_classify);
          final int _tmpAppeal_status;
          _tmpAppeal_status = _cursor.getInt(_cursorIndexOfAppeal_status);
          final String _tmpAppeal_sourceUrls;
          if (_cursor.isNull(_cursorIndexOfAppeal_sourceUrls)) {
            _tmpAppeal_sourceUrls = null;
          } else {
            _tmpAppeal_sourceUrls = _cursor.getString(_cursorIndexOfAppeal_sourceUrls);
          }
          final String _tmpAppeal_createAt;
          if (_cursor.isNull(_cursorIndexOfAppeal_createAt)) {
            _tmpAppeal_createAt = null;
          } else {
            _tmpAppeal_createAt = _cursor.getString(_cursorIndexOfAppeal_createAt);
          }
          final String _tmpAppeal_refuse_reason;
          if (_cursor.isNull(_cursorIndexOfAppeal_refuse_reason)) {
            _tmpAppeal_refuse_reason = null;
          } else {
            _tmpAppeal_refuse_reason = _cursor.getString(_cursorIndexOfAppeal_refuse_reason);
          }
          final String _tmpAppeal_comment;
          if (_cursor.isNull(_cursorIndexOfAppeal_comment)) {
            _tmpAppeal_comment = null;
          } else {
            _tmpAppeal_comment = _cursor.getString(_cursorIndexOfAppeal_comment);
          }
          _tmpAppeal = new Appeal();
          _tmpAppeal.setId(_tmpAppeal_id);
          _tmpAppeal.setApproval_id(_tmpAppeal_approval_id);
          _tmpAppeal.setAppeal_reason(_tmpAppeal_appeal_reason);
          _tmpAppeal.setPunish_id(_tmpAppeal_punish_id);
          _tmpAppeal.setClassify(_tmpAppeal_classify);
          _tmpAppeal.setStatus(_tmpAppeal_status);
          _tmpAppeal.setSourceUrls(_tmpAppeal_sourceUrls);
          _tmpAppeal.setCreateAt(_tmpAppeal_createAt);
          _tmpAppeal.setRefuse_reason(_tmpAppeal_refuse_reason);
          _tmpAppeal.setComment(_tmpAppeal_comment);
        } else {
          _tmpAppeal = null;
        }
        // Arguments as in every other Works reader: flat fields first, approval and appeal last.
        _item = new Works(_tmpId, _tmpImageUrl, _tmpWorksUrl, _tmpSourceUrls, _tmpDes, _tmpPublishAt, _tmpPublishLocation, _tmpUserId, _tmpAvatar, _tmpIsVerified, _tmpNickname, _tmpCountry, _tmpCity, _tmpIsVideo, _tmpDuration, _tmpThumbWidth, _tmpThumbHeigth, _tmpTags, _tmpDeviceTags, _tmpIsChoice, _tmpStatus, _tmpCommentCnt, _tmpLikeCnt, _tmpShareCnt, _tmpScanCnt, _tmpLiked, _tmpFaved, _tmpFollowed, _tmpChange, _tmpNextPage, _tmpCommentIdList, _tmpCircleId, _tmpIsRecommend, _tmpLongitude, _tmpLatitude, _tmpApproval, _tmpAppeal);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed whether or not any rows matched.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up the WorksResult stored for a pageType and param pair and returns null when there is
  // none. Only the first matching row is mapped.
  @Override
  public WorksResult loadWorksResult(final String pageType, final String param) {
    final String _sql = "SELECT * FROM WorksResult WHERE pageType = ? AND param = ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null pageType binds NULL, and pageType = NULL is never true, so a null argument always
    // yields null. The same holds for param below.
    if (pageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageType);
    }
    // After this step _argIndex is 2, the slot param binds into.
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
      final int _cursorIndexOfWorksIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "worksIdList");
      final WorksResult _result;
      // Zero matching rows lead to the null branch.
      if(_cursor.moveToFirst()) {
        final WorksResult _item;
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
        // nextPage and count come back as the stored ints; a NULL would read as 0.
        _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final List<Integer> _tmpWorksIdList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfWorksIdList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfWorksIdList);
        }
        // The id list text goes back through stringToIdList, the counterpart of the idListToString
        // call used on insert.
        _tmpWorksIdList = MessageTypeConverters.stringToIdList(_tmp);
        // Arguments follow the WorksResult constructor: pageType, param, nextPage, count,
        // worksIdList.
        _item = new WorksResult(_tmpPageType, _tmpParam, _tmpNextPage, _tmpCount, _tmpWorksIdList);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Freed on every path, including when no row matched.
      _cursor.close();
      _statement.release();
    }
  }

  // Loads the Works whose ids appear in worksIds. The IN list gets one placeholder per element, so
  // the SQL text and the argument count change with the list size. Rows come back in SQLite's
  // order, not in the order of worksIds, and an id repeated in the list yields its row once.
  @Override
  public List<Works> loadWorksByIds(final List<Integer> worksIds) {
    // The SQL is assembled piece by piece instead of being a fixed string, because the number of
    // placeholders depends on the list.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Works WHERE id IN (");
    // A null list still gets one placeholder, which is bound to NULL below. id IN (NULL) matches
    // nothing, so the result is an empty list.
    final int _inputSizeworksIds = worksIds == null ? 1 : worksIds.size();
    // Example: a worksIds of [3, 8, 8] appends ?,?,? here, giving SELECT * FROM Works WHERE id IN
    // (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeworksIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSizeworksIds;
    // The pooled query is sized to the placeholder count worked out above, so every placeholder
    // has a binding slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (worksIds == null) {
      _statement.bindNull(_argIndex);
      _argIndex++;
    } else {
      // Example: [3, null, 8] binds 3 at index 1, NULL at 2 and 8 at 3. The NULL entry matches no
      // row, so at most the Works with ids 3 and 8 come back.
      for (Integer _item : worksIds) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        // Advanced for null and non-null entries alike, so each element keeps its own slot.
        _argIndex++;
      }
    }
    __db.assertNotSuspendingTransaction();
    // The query runs only after every argument is bound and the suspending-transaction guard has
    // passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfWorksUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "worksUrl");
      final int _cursorIndexOfSourceUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrls");
      final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
      final int _cursorIndexOfPublishAt = CursorUtil.getColumnIndexOrThrow(_cursor, "publishAt");
      final int _cursorIndexOfPublishLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "publishLocation");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideo");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfThumbWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbWidth");
      final int _cursorIndexOfThumbHeigth = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbHeigth");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDeviceTags = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTags");
      final int _cursorIndexOfIsChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "isChoice");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCommentCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCnt");
      final int _cursorIndexOfLikeCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCnt");
      final int _cursorIndexOfShareCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "shareCnt");
      final int _cursorIndexOfScanCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "scanCnt");
      final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
      final int _cursorIndexOfFaved = CursorUtil.getColumnIndexOrThrow(_cursor, "faved");
      final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "followed");
      final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(_cursor, "change");
      final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
      final int _cursorIndexOfCommentIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "commentIdList");
      final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
      final int _cursorIndexOfIsRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommend");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfApproval_id = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_id");
      final int _cursorIndexOfApproval_degree = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_degree");
      final int _cursorIndexOfApproval_createAt = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_createAt");
      final int _cursorIndexOfApproval_refuse_reason = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_refuse_reason");
      final int _cursorIndexOfApproval_classify = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_classify");
      final int _cursorIndexOfApproval_circle_name = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_circle_name");
      final int _cursorIndexOfApproval_modify = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_modify");
      final int _cursorIndexOfApproval_comment = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_comment");
      final int _cursorIndexOfApproval_has_punish = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_has_punish");
      final int _cursorIndexOfAppeal_id = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_id");
      final int _cursorIndexOfAppeal_approval_id = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_approval_id");
      final int _cursorIndexOfAppeal_appeal_reason = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_appeal_reason");
      final int _cursorIndexOfAppeal_punish_id = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_punish_id");
      final int _cursorIndexOfAppeal_classify = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_classify");
      final int _cursorIndexOfAppeal_status = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_status");
      final int _cursorIndexOfAppeal_sourceUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_sourceUrls");
      final int _cursorIndexOfAppeal_createAt = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_createAt");
      final int _cursorIndexOfAppeal_refuse_reason = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_refuse_reason");
      final int _cursorIndexOfAppeal_comment = CursorUtil.getColumnIndexOrThrow(_cursor, "appeal_comment");
      // Presized to the matched row count, which can be smaller than worksIds.size() when ids
      // repeat or have no row.
      final List<Works> _result = new ArrayList<Works>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Works _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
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
        final String _tmpSourceUrls;
        if (_cursor.isNull(_cursorIndexOfSourceUrls)) {
          _tmpSourceUrls = null;
        } else {
          _tmpSourceUrls = _cursor.getString(_cursorIndexOfSourceUrls);
        }
        final String _tmpDes;
        if (_cursor.isNull(_cursorIndexOfDes)) {
          _tmpDes = null;
        } else {
          _tmpDes = _cursor.getString(_cursorIndexOfDes);
        }
        final String _tmpPublishAt;
        if (_cursor.isNull(_cursorIndexOfPublishAt)) {
          _tmpPublishAt = null;
        } else {
          _tmpPublishAt = _cursor.getString(_cursorIndexOfPublishAt);
        }
        final String _tmpPublishLocation;
        if (_cursor.isNull(_cursorIndexOfPublishLocation)) {
          _tmpPublishLocation = null;
        } else {
          _tmpPublishLocation = _cursor.getString(_cursorIndexOfPublishLocation);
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
        final boolean _tmpIsVideo;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVideo);
        _tmpIsVideo = _tmp_1 != 0;
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        final String _tmpThumbWidth;
        if (_cursor.isNull(_cursorIndexOfThumbWidth)) {
          _tmpThumbWidth = null;
        } else {
          _tmpThumbWidth = _cursor.getString(_cursorIndexOfThumbWidth);
        }
        final String _tmpThumbHeigth;
        if (_cursor.isNull(_cursorIndexOfThumbHeigth)) {
          _tmpThumbHeigth = null;
        } else {
          _tmpThumbHeigth = _cursor.getString(_cursorIndexOfThumbHeigth);
        }
        final String _tmpTags;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
        }
        final String _tmpDeviceTags;
        if (_cursor.isNull(_cursorIndexOfDeviceTags)) {
          _tmpDeviceTags = null;
        } else {
          _tmpDeviceTags = _cursor.getString(_cursorIndexOfDeviceTags);
        }
        final boolean _tmpIsChoice;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsChoice);
        _tmpIsChoice = _tmp_2 != 0;
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpCommentCnt;
        _tmpCommentCnt = _cursor.getInt(_cursorIndexOfCommentCnt);
        final int _tmpLikeCnt;
        _tmpLikeCnt = _cursor.getInt(_cursorIndexOfLikeCnt);
        final int _tmpShareCnt;
        _tmpShareCnt = _cursor.getInt(_cursorIndexOfShareCnt);
        final int _tmpScanCnt;
        _tmpScanCnt = _cursor.getInt(_cursorIndexOfScanCnt);
        final boolean _tmpLiked;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfLiked);
        _tmpLiked = _tmp_3 != 0;
        final boolean _tmpFaved;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFaved);
        _tmpFaved = _tmp_4 != 0;
        final int _tmpFollowed;
        _tmpFollowed = _cursor.getInt(_cursorIndexOfFollowed);
        final boolean _tmpChange;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfChange);
        _tmpChange = _tmp_5 != 0;
        final int _tmpNextPage;
        _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final List<Integer> _tmpCommentIdList;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCommentIdList)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfCommentIdList);
        }
        _tmpCommentIdList = MessageTypeConverters.stringToIdList(_tmp_6);
        final int _tmpCircleId;
        _tmpCircleId = _cursor.getInt(_cursorIndexOfCircleId);
        final int _tmpIsRecommend;
        _tmpIsRecommend = _cursor.getInt(_cursorIndexOfIsRecommend);
        final Approval _tmpApproval;
        if (!(_cursor.isNull(_cursorIndexOfApproval_id) && _cursor.isNull(_cursorIndexOfApproval_degree) && _cursor.isNull(_cursorIndexOfApproval_createAt) && _cursor.isNull(_cursorIndexOfApproval_refuse_reason) && _cursor.isNull(_cursorIndexOfApproval_classify) && _cursor.isNull(_cursorIndexOfApproval_circle_name) && _cursor.isNull(_cursorIndexOfApproval_modify) && _cursor.isNull(_cursorIndexOfApproval_comment) && _cursor.isNull(_cursorIndexOfApproval_has_punish))) {
          final int _tmpApproval_id;
          _tmpApproval_id = _cursor.getInt(_cursorIndexOfApproval_id);
          final String _tmpApproval_degree;
          if (_cursor.isNull(_cursorIndexOfApproval_degree)) {
            _tmpApproval_degree = null;
          } else {
            _tmpApproval_degree = _cursor.getString(_cursorIndexOfApproval_degree);
          }
          final String _tmpApproval_createAt;
          if (_cursor.isNull(_cursorIndexOfApproval_createAt)) {
            _tmpApproval_createAt = null;
          } else {
            _tmpApproval_createAt = _cursor.getString(_cursorIndexOfApproval_createAt);
          }
          final String _tmpApproval_refuse_reason;
          if (_cursor.isNull(_cursorIndexOfApproval_refuse_reason)) {
            _tmpApproval_refuse_reason = null;
          } else {
            _tmpApproval_refuse_reason = _cursor.getString(_cursorIndexOfApproval_refuse_reason);
          }
          final String _tmpApproval_classify;
          if (_cursor.isNull(_cursorIndexOfApproval_classify)) {
            _tmpApproval_classify = null;
          } else {
            _tmpApproval_classify = _cursor.getString(_cursorIndexOfApproval_classify);
          }
          final String _tmpApproval_circle_name;
          if (_cursor.isNull(_cursorIndexOfApproval_circle_name)) {
            _tmpApproval_circle_name = null;
          } else {
            _tmpApproval_circle_name = _cursor.getString(_cursorIndexOfApproval_circle_name);
          }
          final String _tmpApproval_modify;
          if (_cursor.isNull(_cursorIndexOfApproval_modify)) {
            _tmpApproval_modify = null;
          } else {
            _tmpApproval_modify = _cursor.getString(_cursorIndexOfApproval_modify);
          }
          final String _tmpApproval_comment;
          if (_cursor.isNull(_cursorIndexOfApproval_comment)) {
            _tmpApproval_comment = null;
          } else {
            _tmpApproval_comment = _cursor.getString(_cursorIndexOfApproval_comment);
          }
          final String _tmpApproval_has_punish;
          if (_cursor.isNull(_cursorIndexOfApproval_has_punish)) {
            _tmpApproval_has_punish = null;
          } else {
            _tmpApproval_has_punish = _cursor.getString(_cursorIndexOfApproval_has_punish);
          }
          _tmpApproval = new Approval();
          _tmpApproval.setId(_tmpApproval_id);
          _tmpApproval.setDegree(_tmpApproval_degree);
          _tmpApproval.setCreateAt(_tmpApproval_createAt);
          _tmpApproval.setRefuse_reason(_tmpApproval_refuse_reason);
          _tmpApproval.setClassify(_tmpApproval_classify);
          _tmpApproval.setCircle_name(_tmpApproval_circle_name);
          _tmpApproval.setModify(_tmpApproval_modify);
          _tmpApproval.setComment(_tmpApproval_comment);
          _tmpApproval.setHas_punish(_tmpApproval_has_punish);
        } else {
          _tmpApproval = null;
        }
        final Appeal _tmpAppeal;
        if (!(_cursor.isNull(_cursorIndexOfAppeal_id) && _cursor.isNull(_cursorIndexOfAppeal_approval_id) && _cursor.isNull(_cursorIndexOfAppeal_appeal_reason) && _cursor.isNull(_cursorIndexOfAppeal_punish_id) && _cursor.isNull(_cursorIndexOfAppeal_classify) && _cursor.isNull(_cursorIndexOfAppeal_status) && _cursor.isNull(_cursorIndexOfAppeal_sourceUrls) && _cursor.isNull(_cursorIndexOfAppeal_createAt) && _cursor.isNull(_cursorIndexOfAppeal_refuse_reason) && _cursor.isNull(_cursorIndexOfAppeal_comment))) {
          final int _tmpAppeal_id;
          _tmpAppeal_id = _cursor.getInt(_cursorIndexOfAppeal_id);
          final String _tmpAppeal_approval_id;
          if (_cursor.isNull(_cursorIndexOfAppeal_approval_id)) {
            _tmpAppeal_approval_id = null;
          } else {
            _tmpAppeal_approval_id = _cursor.getString(_cursorIndexOfAppeal_approval_id);
          }
          final String _tmpAppeal_appeal_reason;
          if (_cursor.isNull(_cursorIndexOfAppeal_appeal_reason)) {
            _tmpAppeal_appeal_reason = null;
          } else {
            _tmpAppeal_appeal_reason = _cursor.getString(_cursorIndexOfAppeal_appeal_reason);
          }
          final String _tmpAppeal_punish_id;
          if (_cursor.isNull(_cursorIndexOfAppeal_punish_id)) {
            _tmpAppeal_punish_id = null;
          } else {
            _tmpAppeal_punish_id = _cursor.getString(_cursorIndexOfAppeal_punish_id);
          }
          final int _tmpAppeal_classify;
          _tmpAppeal_classify = _cursor.getInt(_cursorIndexOfAppeal_classify);
          final int _tmpAppeal_status;
          _tmpAppeal_status = _cursor.getInt(_cursorIndexOfAppeal_status);
          final String _tmpAppeal_sourceUrls;
          if (_cursor.isNull(_cursorIndexOfAppeal_sourceUrls)) {
            _tmpAppeal_sourceUrls = null;
          } else {
            _tmpAppeal_sourceUrls = _cursor.getString(_cursorIndexOfAppeal_sourceUrls);
          }
          final String _tmpAppeal_createAt;
          if (_cursor.isNull(_cursorIndexOfAppeal_createAt)) {
            _tmpAppeal_createAt = null;
          } else {
            _tmpAppeal_createAt = _cursor.getString(_cursorIndexOfAppeal_createAt);
          }
          final String _tmpAppeal_refuse_reason;
          if (_cursor.isNull(_cursorIndexOfAppeal_refuse_reason)) {
            _tmpAppeal_refuse_reason = null;
          } else {
            _tmpAppeal_refuse_reason = _cursor.getString(_cursorIndexOfAppeal_refuse_reason);
          }
          final String _tmpAppeal_comment;
          if (_cursor.isNull(_cursorIndexOfAppeal_comment)) {
            _tmpAppeal_comment = null;
          } else {
            _tmpAppeal_comment = _cursor.getString(_cursorIndexOfAppeal_comment);
          }
          _tmpAppeal = new Appeal();
          _tmpAppeal.setId(_tmpAppeal_id);
          _tmpAppeal.setApproval_id(_tmpAppeal_approval_id);
          _tmpAppeal.setAppeal_reason(_tmpAppeal_appeal_reason);
          _tmpAppeal.setPunish_id(_tmpAppeal_punish_id);
          _tmpAppeal.setClassify(_tmpAppeal_classify);
          _tmpAppeal.setStatus(_tmpAppeal_status);
          _tmpAppeal.setSourceUrls(_tmpAppeal_sourceUrls);
          _tmpAppeal.setCreateAt(_tmpAppeal_createAt);
          _tmpAppeal.setRefuse_reason(_tmpAppeal_refuse_reason);
          _tmpAppeal.setComment(_tmpAppeal_comment);
        } else {
          _tmpAppeal = null;
        }
        // The same 37-argument order as the other Works readers.
        _item = new Works(_tmpId, _tmpImageUrl, _tmpWorksUrl, _tmpSourceUrls, _tmpDes, _tmpPublishAt, _tmpPublishLocation, _tmpUserId, _tmpAvatar, _tmpIsVerified, _tmpNickname, _tmpCountry, _tmpCity, _tmpIsVideo, _tmpDuration, _tmpThumbWidth, _tmpThumbHeigth, _tmpTags, _tmpDeviceTags, _tmpIsChoice, _tmpStatus, _tmpCommentCnt, _tmpLikeCnt, _tmpShareCnt, _tmpScanCnt, _tmpLiked, _tmpFaved, _tmpFollowed, _tmpChange, _tmpNextPage, _tmpCommentIdList, _tmpCircleId, _tmpIsRecommend, _tmpLongitude, _tmpLatitude, _tmpApproval, _tmpAppeal);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Freed whatever the list size or outcome.
      _cursor.close();
      _statement.release();
    }
  }

  // List form of insertWorks. Every element goes through the same INSERT OR REPLACE adapter inside
  // one transaction, so a failure on any element rolls back the whole list.
  @Override
  public void insertWorksList(final List<Works> worksList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One statement per element, in iteration order, so when two elements collide on a key, the
      // later one is what remains.
      __insertionAdapterOfWorks.insert(worksList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List form of deleteWorks. Each element is deleted by id inside one transaction, and an element
  // whose id has no row is passed over.
  @Override
  public void deleteWorksList(final List<Works> worksList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only ids are bound; the other fields of each element are not compared.
      __deletionAdapterOfWorks.handleMultiple(worksList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // A LiveData of the WorksResult for one pageType and param pair. It emits null while no row
  // matches and re-queries after any change to the WorksResult table.
  @Override
  public LiveData<WorksResult> observeWorksResult(final String pageType, final String param) {
    final String _sql = "SELECT * FROM WorksResult WHERE pageType = ? AND param = ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Bound once, here. A null pageType or param binds NULL and makes every emission null, since =
    // NULL never matches.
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
    // Only the WorksResult table is watched.
    return __db.getInvalidationTracker().createLiveData(new String[] {"WorksResult"}, false, new Callable<WorksResult>() {
      @Override
      public WorksResult call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
          final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
          final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfWorksIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "worksIdList");
          final WorksResult _result;
          // Only the first matching row is mapped; an empty cursor emits null.
          if(_cursor.moveToFirst()) {
            final WorksResult _item;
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
            final List<Integer> _tmpWorksIdList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfWorksIdList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfWorksIdList);
            }
            _tmpWorksIdList = MessageTypeConverters.stringToIdList(_tmp);
            _item = new WorksResult(_tmpPageType, _tmpParam, _tmpNextPage, _tmpCount, _tmpWorksIdList);
            _result = _item;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after each run, while the bound query is kept for the next one.
          _cursor.close();
        }
      }

      // Returns the query to Room's pool once the Callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Writes the given WorksResult values with INSERT OR REPLACE in one transaction. Active
  // observeWorksResult LiveData re-query after it commits.
  @Override
  public void insertWorksResult(final WorksResult... results) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The array overload of insert runs one statement per element, in order.
      __insertionAdapterOfWorksResult.insert(results);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List form of insertWorksResult, with the same transaction and replace behaviour.
  @Override
  public void insertWorksResults(final List<WorksResult> results) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWorksResult.insert(results);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every WorksResult row as a new list in SQLite's order, empty when the table is empty.
  @Override
  public List<WorksResult> loadAllWorksResults() {
    final String _sql = "SELECT * FROM WorksResult ";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Five column lookups, matching the five columns the insertion adapter writes.
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
      final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfWorksIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "worksIdList");
      final List<WorksResult> _result = new ArrayList<WorksResult>(_cursor.getCount());
      // Each row maps on its own. A row with a NULL pageType or param still loads here, even
      // though the pair queries can never select it.
      while(_cursor.moveToNext()) {
        final WorksResult _item;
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
        final List<Integer> _tmpWorksIdList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfWorksIdList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfWorksIdList);
        }
        // The same hand-off to stringToIdList as in loadWorksResult: null for NULL, otherwise the
        // stored text.
        _tmpWorksIdList = MessageTypeConverters.stringToIdList(_tmp);
        _item = new WorksResult(_tmpPageType, _tmpParam, _tmpNextPage, _tmpCount, _tmpWorksIdList);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor first, then the pooled query, on every path.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list. Every converter used in this class is called directly through static
  // methods, so there is nothing to provide.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
