/*
 * Stores and loads the community module's data through Room: articles with an embedded approval
 * and appeal, paged article results, behaviour and collect records with their result pages, topics
 * and topic replies. Each write goes through an adapter built once in the constructor. Most
 * adapters run INSERT OR REPLACE and one runs a DELETE, and every write is wrapped in its own
 * transaction on the shared database. Each blocking read takes a statement from Room's pool, binds
 * its arguments, and maps the cursor column by column into model objects. It then closes the
 * cursor and releases the statement. The observe methods hand the same mapping to Room's
 * invalidation tracker as a Callable, so their LiveData re-queries after writes to the named table
 * and keeps the statement until the Callable is finalized. List fields pass through static
 * converters, and approval and appeal are flattened into prefixed columns on write and rebuilt on
 * read only when at least one of their columns is non-null.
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
import app.database.MessageTypeConverters;
import app.database.StringListConverter;
import com.dorratec.community.data.database.model.Appeal;
import com.dorratec.community.data.database.model.Approval;
import com.dorratec.community.data.database.model.Article;
import com.dorratec.community.data.database.model.ArticleResult;
import com.dorratec.community.data.database.model.Behaviour;
import com.dorratec.community.data.database.model.BehaviourResult;
import com.dorratec.community.data.database.model.Collect;
import com.dorratec.community.data.database.model.CollectResult;
import com.dorratec.community.data.database.model.Topic;
import com.dorratec.community.data.database.model.TopicReply;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of ArticleDao, written in the shape of Room's generated code: one adapter per
 * entity and write kind, each write in its own transaction, reads mapped column by column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ArticleDaoImpl implements ArticleDao {
  // Database that every adapter and query runs against. Writes open and close transactions on it,
  // and the observe methods register their tables with its invalidation tracker, so all reads and
  // writes here share one connection source.
  private final RoomDatabase __db;

  // Writes a whole Article row of 40 columns, including the flattened approval and appeal. Both
  // saveArticle and insertArticle use this same adapter, so the two have identical effects on the
  // table.
  private final EntityInsertionAdapter<Article> __insertionAdapterOfArticle;
  // Writes ArticleResult rows. The readers below look these rows up by the pair of pageType and
  // param.
  private final EntityInsertionAdapter<ArticleResult> __insertionAdapterOfArticleResult;
  // Writes Behaviour rows with INSERT OR REPLACE. The readers look them up by idType, or read them
  // all.
  private final EntityInsertionAdapter<Behaviour> __insertionAdapterOfBehaviour;
  // Its statement deletes by idType alone. One call therefore removes every Behaviour row that
  // shares the passed object's idType, whatever the object's other fields hold.
  private final EntityDeletionOrUpdateAdapter<Behaviour> __deletionAdapterOfBehaviour;
  // Writes BehaviourResult rows. The readers select them by circleId.
  private final EntityInsertionAdapter<BehaviourResult> __insertionAdapterOfBehaviourResult;
  // Writes Collect rows. loadCollect reads them back by idType.
  private final EntityInsertionAdapter<Collect> __insertionAdapterOfCollect;
  // Writes CollectResult rows. The loaders read them with no filter and keep only the first row.
  private final EntityInsertionAdapter<CollectResult> __insertionAdapterOfCollectResult;
  // Writes Topic rows, including the reply id list in its converted string form.
  private final EntityInsertionAdapter<Topic> __insertionAdapterOfTopic;
  // Writes TopicReply rows. loadTopicRepliesByIds later selects them by id.
  private final EntityInsertionAdapter<TopicReply> __insertionAdapterOfTopicReply;

  // Builds each adapter once around the given database. Each adapter pairs an SQL text with a bind
  // routine, and the adapter reuses its prepared statement across calls to insert or handle, so
  // the SQL is not rebuilt per write.
  public ArticleDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The Article adapter. Its bind routine must write exactly as many values as createQuery
    // declares placeholders, or the insert fails.
    this.__insertionAdapterOfArticle = new EntityInsertionAdapter<Article>(__db) {
      @Override
      public String createQuery() {
        // On a key conflict, INSERT OR REPLACE deletes the old row and writes this one. Every
        // column is then overwritten, approval and appeal included, and a field left null on the
        // object becomes NULL rather than keeping its earlier value. The 40 placeholders line up
        // with the 40 column names in order.
        return "INSERT OR REPLACE INTO `Article` (`id`,`title`,`cover`,`content`,`publisher`,`createAt`,`updateAt`,`circleId`,`isRecommend`,`userAvatar`,`verified`,`userNickname`,`favCnt`,`canFav`,`status`,`commentCnt`,`canCollect`,`nextPage`,`commentIdList`,`errcode`,`errmsg`,`approval_id`,`approval_degree`,`approval_createAt`,`approval_refuse_reason`,`approval_classify`,`approval_circle_name`,`approval_modify`,`approval_comment`,`approval_has_punish`,`appeal_id`,`appeal_approval_id`,`appeal_appeal_reason`,`appeal_punish_id`,`appeal_classify`,`appeal_status`,`appeal_sourceUrls`,`appeal_createAt`,`appeal_refuse_reason`,`appeal_comment`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Article value) {
        // The id and the other int fields are widened to long, because SQLite stores integers as
        // 64-bit values. Reading them back with getInt narrows them again.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getCover() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCover());
        }
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        stmt.bindLong(5, value.getPublisher());
        if (value.getCreateAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreateAt());
        }
        if (value.getUpdateAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUpdateAt());
        }
        stmt.bindLong(8, value.getCircleId());
        stmt.bindLong(9, value.getIsRecommend());
        if (value.getUserAvatar() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserAvatar());
        }
        stmt.bindLong(11, value.getVerified());
        if (value.getUserNickname() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserNickname());
        }
        stmt.bindLong(13, value.getFavCnt());
        stmt.bindLong(14, value.getCanFav());
        stmt.bindLong(15, value.getStatus());
        stmt.bindLong(16, value.getCommentCnt());
        stmt.bindLong(17, value.getCanCollect());
        stmt.bindLong(18, value.getNextPage());
        // The comment id list is turned into a single string by the shared converter. If the
        // converter yields null, the column holds SQL NULL, and the loaders hand the stored value
        // back to stringToIdList to rebuild the list.
        final String _tmp = MessageTypeConverters.idListToString(value.getCommentIdList());
        if (_tmp == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp);
        }
        // errcode and errmsg are bound from public fields rather than getters. The loaders
        // likewise set these two fields after the constructor has run.
        stmt.bindLong(20, value.errcode);
        if (value.errmsg == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.errmsg);
        }
        // The approval occupies columns 22 to 30. When it is present, approval_id is always bound
        // as a number, so the row keeps at least one non-null approval column and the loaders
        // rebuild the approval. When it is absent, all nine columns are NULL and the loaders
        // produce a null approval.
        final Approval _tmpApproval = value.getApproval();
        if(_tmpApproval != null) {
          // approval_id is bound without a null check, unlike the string columns beside it. This
          // guarantees a non-null column for every saved approval.
          stmt.bindLong(22, _tmpApproval.getId());
          if (_tmpApproval.getDegree() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpApproval.getDegree());
          }
          if (_tmpApproval.getCreateAt() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpApproval.getCreateAt());
          }
          if (_tmpApproval.getRefuse_reason() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpApproval.getRefuse_reason());
          }
          if (_tmpApproval.getClassify() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpApproval.getClassify());
          }
          if (_tmpApproval.getCircle_name() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpApproval.getCircle_name());
          }
          if (_tmpApproval.getModify() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpApproval.getModify());
          }
          if (_tmpApproval.getComment() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpApproval.getComment());
          }
          if (_tmpApproval.getHas_punish() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpApproval.getHas_punish());
          }
        } else {
          // All nine approval columns are set to NULL explicitly. Combined with REPLACE, this
          // keeps a row saved without an approval from showing an earlier one on read.
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
        }
        // The appeal occupies columns 31 to 40. When it is present, its id, classify and status
        // are bound as numbers and can never be NULL. A saved appeal therefore always comes back
        // as a non-null object.
        final Appeal _tmpAppeal = value.getAppeal();
        if(_tmpAppeal != null) {
          stmt.bindLong(31, _tmpAppeal.getId());
          if (_tmpAppeal.getApproval_id() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpAppeal.getApproval_id());
          }
          if (_tmpAppeal.getAppeal_reason() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpAppeal.getAppeal_reason());
          }
          if (_tmpAppeal.getPunish_id() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmpAppeal.getPunish_id());
          }
          // classify and status of the appeal are ints here, while the approval's classify is a
          // string. The two embedded objects do not share a column type for that field.
          stmt.bindLong(35, _tmpAppeal.getClassify());
          stmt.bindLong(36, _tmpAppeal.getStatus());
          if (_tmpAppeal.getSourceUrls() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpAppeal.getSourceUrls());
          }
          if (_tmpAppeal.getCreateAt() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpAppeal.getCreateAt());
          }
          if (_tmpAppeal.getRefuse_reason() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmpAppeal.getRefuse_reason());
          }
          if (_tmpAppeal.getComment() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _tmpAppeal.getComment());
          }
        } else {
          // With no appeal, all ten appeal columns are cleared. The loaders' all-null test then
          // returns a null appeal for this row.
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
        }
      }
    };
    // The ArticleResult adapter. It holds one cached page of article ids per pageType and param
    // pair.
    this.__insertionAdapterOfArticleResult = new EntityInsertionAdapter<ArticleResult>(__db) {
      @Override
      public String createQuery() {
        // A save that conflicts with an existing row's key replaces that row whole, article id
        // list included. Ids from an earlier page are not merged in.
        return "INSERT OR REPLACE INTO `ArticleResult` (`pageType`,`param`,`nextPage`,`count`,`articleIdList`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleResult value) {
        // pageType and param are also the two values loadArticleResult filters on. Storing either
        // as NULL makes that row unreachable through the equality lookup.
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
        // The article id list goes through the same converter as Article's comment ids. Its string
        // form therefore matches that column.
        final String _tmp = MessageTypeConverters.idListToString(value.getArticleIdList());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
    // The Behaviour adapter. It writes six columns, with the boolean flag stored as an integer.
    this.__insertionAdapterOfBehaviour = new EntityInsertionAdapter<Behaviour>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Behaviour` (`id`,`type`,`idType`,`circleId`,`isRecommend`,`isChange`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Behaviour value) {
        stmt.bindLong(1, value.getId());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getIdType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIdType());
        }
        stmt.bindLong(4, value.getCircleId());
        stmt.bindLong(5, value.getIsRecommend());
        // isChange is stored as 1 or 0. The loaders read any non-zero value back as true.
        final int _tmp = value.isChange() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    // Although the base class also serves updates, this instance only runs the DELETE below. It is
    // reached only through deleteBehaviour.
    this.__deletionAdapterOfBehaviour = new EntityDeletionOrUpdateAdapter<Behaviour>(__db) {
      @Override
      public String createQuery() {
        // The delete matches on idType, so every row with that idType goes, whichever object it
        // was saved from.
        return "DELETE FROM `Behaviour` WHERE `idType` = ?";
      }

      // Only idType is bound. A null idType binds NULL, and since `idType = NULL` is never true in
      // SQL, nothing is deleted.
      @Override
      public void bind(SupportSQLiteStatement stmt, Behaviour value) {
        if (value.getIdType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdType());
        }
      }
    };
    // The BehaviourResult adapter. It writes one paging record per circle, as looked up by
    // circleId.
    this.__insertionAdapterOfBehaviourResult = new EntityInsertionAdapter<BehaviourResult>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BehaviourResult` (`circleId`,`nextPage`,`count`,`idList`,`typeList`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BehaviourResult value) {
        stmt.bindLong(1, value.getCircleId());
        stmt.bindLong(2, value.getNextPage());
        stmt.bindLong(3, value.getCount());
        // The id list and the type list use different converters. The loaders must decode each
        // column with the matching class.
        final String _tmp = MessageTypeConverters.idListToString(value.getIdList());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // The type list is flattened with StringListConverter.join. StringListConverter.split is
        // applied to this column on read.
        final String _tmp_1 = StringListConverter.join(value.getTypeList());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
      }
    };
    // The Collect adapter. It writes four columns, with isChange stored as an integer.
    this.__insertionAdapterOfCollect = new EntityInsertionAdapter<Collect>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Collect` (`id`,`type`,`idType`,`isChange`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Collect value) {
        stmt.bindLong(1, value.getId());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getIdType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIdType());
        }
        // The boolean is stored as 1 or 0, the same encoding the Behaviour adapter uses.
        final int _tmp = value.isChange() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    // The CollectResult adapter. Its rows are read back without a filter, so which row counts as
    // current depends on what the table holds.
    this.__insertionAdapterOfCollectResult = new EntityInsertionAdapter<CollectResult>(__db) {
      @Override
      public String createQuery() {
        // When a save conflicts with an existing key, REPLACE swaps in the new lists whole.
        // Otherwise a new row is added, and loadCollectResult still returns only the first row of
        // the table.
        return "INSERT OR REPLACE INTO `CollectResult` (`param`,`nextPage`,`count`,`idList`,`typeList`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollectResult value) {
        if (value.getParam() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getParam());
        }
        stmt.bindLong(2, value.getNextPage());
        stmt.bindLong(3, value.getCount());
        final String _tmp = MessageTypeConverters.idListToString(value.getIdList());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1 = StringListConverter.join(value.getTypeList());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
      }
    };
    // The Topic adapter. It writes 17 columns, ending with the converted reply id list and the
    // error pair.
    this.__insertionAdapterOfTopic = new EntityInsertionAdapter<Topic>(__db) {
      @Override
      public String createQuery() {
        // The 17 placeholders follow the column order that the bind indices use.
        return "INSERT OR REPLACE INTO `Topic` (`id`,`title`,`des`,`publisher`,`createAt`,`updateAt`,`circleId`,`isRecommend`,`userAvatar`,`verified`,`userNickname`,`status`,`replyCnt`,`nextPage`,`replyIds`,`errcode`,`errmsg`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Topic value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDes() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDes());
        }
        stmt.bindLong(4, value.getPublisher());
        if (value.getCreateAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreateAt());
        }
        if (value.getUpdateAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdateAt());
        }
        stmt.bindLong(7, value.getCircleId());
        stmt.bindLong(8, value.getIsRecommend());
        if (value.getUserAvatar() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUserAvatar());
        }
        stmt.bindLong(10, value.getVerified());
        if (value.getUserNickname() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUserNickname());
        }
        stmt.bindLong(12, value.getStatus());
        stmt.bindLong(13, value.getReplyCnt());
        stmt.bindLong(14, value.getNextPage());
        // Reply ids are flattened by IdListConverter, not by the converter used for article
        // comment ids. The Topic loaders decode this column with the same class's stringToIdList.
        final String _tmp = IdListConverter.idListToString(value.getReplyIds());
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp);
        }
        // The error code and message are bound from public fields, the same way as on Article.
        stmt.bindLong(16, value.errcode);
        if (value.errmsg == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.errmsg);
        }
      }
    };
    // The TopicReply adapter. It writes 16 columns, all plain ints or strings, so it needs no
    // converter.
    this.__insertionAdapterOfTopicReply = new EntityInsertionAdapter<TopicReply>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TopicReply` (`id`,`topicId`,`des`,`publisher`,`createAt`,`updateAt`,`upCnt`,`downCnt`,`nickname`,`avatar`,`verified`,`canDel`,`isUp`,`isDown`,`errcode`,`errmsg`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TopicReply value) {
        // The reply id and topicId are both plain ints. Nothing in this adapter checks that the
        // Topic exists.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTopicId());
        if (value.getDes() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDes());
        }
        stmt.bindLong(4, value.getPublisher());
        if (value.getCreateAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreateAt());
        }
        if (value.getUpdateAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdateAt());
        }
        stmt.bindLong(7, value.getUpCnt());
        stmt.bindLong(8, value.getDownCnt());
        if (value.getNickname() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNickname());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAvatar());
        }
        stmt.bindLong(11, value.getVerified());
        stmt.bindLong(12, value.getCanDel());
        stmt.bindLong(13, value.getIsUp());
        stmt.bindLong(14, value.getIsDown());
        stmt.bindLong(15, value.errcode);
        if (value.errmsg == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.errmsg);
        }
      }
    };
  }

  // Writes the article in its own transaction. If insert throws, setTransactionSuccessful is
  // skipped and endTransaction rolls the write back. When called inside an outer transaction this
  // one nests, and an uncommitted nested transaction keeps the outer one from committing.
  @Override
  public void saveArticle(final Article article) {
    // This is a blocking write, so it asserts that the calling thread is not inside a suspending
    // Room transaction before touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfArticle.insert(article);
      // Marking success before endTransaction is what makes the insert commit. Without this call
      // the write is discarded.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is always closed. After it ends, Room's
      // invalidation tracker can see that Article changed, which re-runs the observeAllArticles
      // and observeArticle queries.
      __db.endTransaction();
    }
  }

  // Same adapter and same transaction steps as saveArticle. Either call leaves the table in the
  // same state.
  @Override
  public void insertArticle(final Article article) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfArticle.insert(article);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the Article whose id equals the argument, or null when no row has it. Column positions
  // are looked up by name once, before any row is read. getColumnIndexOrThrow throws if the table
  // lacks one of the 40 names, which surfaces a schema and entity mismatch at the first read.
  @Override
  public Article loadArticle(final int id) {
    final String _sql = "SELECT * FROM Article WHERE id = ?";
    final int _argCount = 1;
    // The statement is borrowed from Room's shared pool. The finally block returns it, so it must
    // not be used after release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    // false asks for no copied cursor, and null passes no cancellation signal. The query therefore
    // runs to completion on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
      final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
      final int _cursorIndexOfIsRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommend");
      final int _cursorIndexOfUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "userAvatar");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
      final int _cursorIndexOfUserNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "userNickname");
      final int _cursorIndexOfFavCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "favCnt");
      final int _cursorIndexOfCanFav = CursorUtil.getColumnIndexOrThrow(_cursor, "canFav");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCommentCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCnt");
      final int _cursorIndexOfCanCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "canCollect");
      final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
      final int _cursorIndexOfCommentIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "commentIdList");
      final int _cursorIndexOfErrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "errcode");
      final int _cursorIndexOfErrmsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errmsg");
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
      final Article _result;
      // moveToFirst returns false for an empty result, which leads to a null return. If several
      // rows matched, only the first would be mapped.
      if(_cursor.moveToFirst()) {
        final Article _item;
        final int _tmpErrcode;
        // errcode and errmsg are read first but are not constructor arguments. They are applied to
        // the object after it is built.
        _tmpErrcode = _cursor.getInt(_cursorIndexOfErrcode);
        final String _tmpErrmsg;
        if (_cursor.isNull(_cursorIndexOfErrmsg)) {
          _tmpErrmsg = null;
        } else {
          _tmpErrmsg = _cursor.getString(_cursorIndexOfErrmsg);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final int _tmpPublisher;
        _tmpPublisher = _cursor.getInt(_cursorIndexOfPublisher);
        final String _tmpCreateAt;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmpCreateAt = null;
        } else {
          _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
        }
        final String _tmpUpdateAt;
        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
          _tmpUpdateAt = null;
        } else {
          _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
        }
        final int _tmpCircleId;
        _tmpCircleId = _cursor.getInt(_cursorIndexOfCircleId);
        final int _tmpIsRecommend;
        _tmpIsRecommend = _cursor.getInt(_cursorIndexOfIsRecommend);
        final String _tmpUserAvatar;
        if (_cursor.isNull(_cursorIndexOfUserAvatar)) {
          _tmpUserAvatar = null;
        } else {
          _tmpUserAvatar = _cursor.getString(_cursorIndexOfUserAvatar);
        }
        final int _tmpVerified;
        _tmpVerified = _cursor.getInt(_cursorIndexOfVerified);
        final String _tmpUserNickname;
        if (_cursor.isNull(_cursorIndexOfUserNickname)) {
          _tmpUserNickname = null;
        } else {
          _tmpUserNickname = _cursor.getString(_cursorIndexOfUserNickname);
        }
        final int _tmpFavCnt;
        _tmpFavCnt = _cursor.getInt(_cursorIndexOfFavCnt);
        final int _tmpCanFav;
        _tmpCanFav = _cursor.getInt(_cursorIndexOfCanFav);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpCommentCnt;
        _tmpCommentCnt = _cursor.getInt(_cursorIndexOfCommentCnt);
        final int _tmpCanCollect;
        _tmpCanCollect = _cursor.getInt(_cursorIndexOfCanCollect);
        final int _tmpNextPage;
        _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
        final List<Integer> _tmpCommentIdList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCommentIdList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCommentIdList);
        }
        // The converter receives null when the column is NULL, and the converter decides what
        // list, if any, that becomes.
        _tmpCommentIdList = MessageTypeConverters.stringToIdList(_tmp);
        final Approval _tmpApproval;
        // The approval is treated as absent only if all nine of its columns are NULL. Example: a
        // row saved with getApproval() null has columns 22 to 30 all NULL, so this test fails and
        // the approval is null. A row saved with any approval has approval_id set, so the object
        // is rebuilt.
        if (!(_cursor.isNull(_cursorIndexOfApproval_id) && _cursor.isNull(_cursorIndexOfApproval_degree) && _cursor.isNull(_cursorIndexOfApproval_createAt) && _cursor.isNull(_cursorIndexOfApproval_refuse_reason) && _cursor.isNull(_cursorIndexOfApproval_classify) && _cursor.isNull(_cursorIndexOfApproval_circle_name) && _cursor.isNull(_cursorIndexOfApproval_modify) && _cursor.isNull(_cursorIndexOfApproval_comment) && _cursor.isNull(_cursorIndexOfApproval_has_punish))) {
          final int _tmpApproval_id;
          // This branch can also be entered when approval_id is NULL but another approval column
          // is set. The id then takes whatever getInt returns for a NULL column.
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
          // The Approval is built with its no-argument constructor and filled through setters, one
          // per stored column.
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
        // The appeal follows the same rule over its ten columns. Because saving an appeal always
        // binds appeal_id, classify and status as numbers, a saved appeal never reads back as
        // null.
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
          // Both classify and status are read with getInt, matching the bindLong calls in the
          // Article adapter.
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
        // The 21 arguments must follow Article's constructor order. Several neighbours are Strings
        // or ints, so swapping two of them would compile and silently exchange field values.
        _item = new Article(_tmpId, _tmpTitle, _tmpCover, _tmpContent, _tmpPublisher, _tmpCreateAt, _tmpUpdateAt, _tmpCircleId, _tmpIsRecommend, _tmpUserAvatar, _tmpVerified, _tmpUserNickname, _tmpFavCnt, _tmpCanFav, _tmpStatus, _tmpCommentCnt, _tmpCanCollect, _tmpNextPage, _tmpCommentIdList, _tmpApproval, _tmpAppeal);
        // These two public fields are set after construction, mirroring how the adapter reads them
        // from the object.
        _item.errcode = _tmpErrcode;
        _item.errmsg = _tmpErrmsg;
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping throws, for example on a
      // missing column. This keeps the pooled statement from leaking.
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same SQL with the same mapping as loadArticle, so both return equal objects for the
  // same id.
  @Override
  public Article loadArticleById(final int id) {
    final String _sql = "SELECT * FROM Article WHERE id = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    // A blocking query on the caller's thread. Calling it from the main thread is subject to
    // whatever main-thread checks the database was built with.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
      final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
      final int _cursorIndexOfIsRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommend");
      final int _cursorIndexOfUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "userAvatar");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
      final int _cursorIndexOfUserNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "userNickname");
      final int _cursorIndexOfFavCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "favCnt");
      final int _cursorIndexOfCanFav = CursorUtil.getColumnIndexOrThrow(_cursor, "canFav");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCommentCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCnt");
      final int _cursorIndexOfCanCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "canCollect");
      final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
      final int _cursorIndexOfCommentIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "commentIdList");
      final int _cursorIndexOfErrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "errcode");
      final int _cursorIndexOfErrmsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errmsg");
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
      final Article _result;
      // No match gives null here too, so callers must handle a missing article.
      if(_cursor.moveToFirst()) {
        final Article _item;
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
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final int _tmpPublisher;
        _tmpPublisher = _cursor.getInt(_cursorIndexOfPublisher);
        final String _tmpCreateAt;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmpCreateAt = null;
        } else {
          _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
        }
        final String _tmpUpdateAt;
        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
          _tmpUpdateAt = null;
        } else {
          _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
        }
        final int _tmpCircleId;
        _tmpCircleId = _cursor.getInt(_cursorIndexOfCircleId);
        final int _tmpIsRecommend;
        _tmpIsRecommend = _cursor.getInt(_cursorIndexOfIsRecommend);
        final String _tmpUserAvatar;
        if (_cursor.isNull(_cursorIndexOfUserAvatar)) {
          _tmpUserAvatar = null;
        } else {
          _tmpUserAvatar = _cursor.getString(_cursorIndexOfUserAvatar);
        }
        final int _tmpVerified;
        _tmpVerified = _cursor.getInt(_cursorIndexOfVerified);
        final String _tmpUserNickname;
        if (_cursor.isNull(_cursorIndexOfUserNickname)) {
          _tmpUserNickname = null;
        } else {
          _tmpUserNickname = _cursor.getString(_cursorIndexOfUserNickname);
        }
        final int _tmpFavCnt;
        _tmpFavCnt = _cursor.getInt(_cursorIndexOfFavCnt);
        final int _tmpCanFav;
        _tmpCanFav = _cursor.getInt(_cursorIndexOfCanFav);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpCommentCnt;
        _tmpCommentCnt = _cursor.getInt(_cursorIndexOfCommentCnt);
        final int _tmpCanCollect;
        _tmpCanCollect = _cursor.getInt(_cursorIndexOfCanCollect);
        final int _tmpNextPage;
        _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
        final List<Integer> _tmpCommentIdList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCommentIdList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCommentIdList);
        }
        _tmpCommentIdList = MessageTypeConverters.stringToIdList(_tmp);
        final Approval _tmpApproval;
        // As in loadArticle, one non-null approval column is enough to produce a non-null
        // Approval.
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
        // The appeal is rebuilt under the same all-columns-null test as the approval.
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
        // Nested objects are passed to the constructor already built, or as null.
        _item = new Article(_tmpId, _tmpTitle, _tmpCover, _tmpContent, _tmpPublisher, _tmpCreateAt, _tmpUpdateAt, _tmpCircleId, _tmpIsRecommend, _tmpUserAvatar, _tmpVerified, _tmpUserNickname, _tmpFavCnt, _tmpCanFav, _tmpStatus, _tmpCommentCnt, _tmpCanCollect, _tmpNextPage, _tmpCommentIdList, _tmpApproval, _tmpAppeal);
        _item.errcode = _tmpErrcode;
        _item.errmsg = _tmpErrmsg;
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and statement are released in the same order as in loadArticle: the cursor first,
      // then the pooled statement.
      _cursor.close();
      _statement.release();
    }
  }

  // Finds an Article by its embedded approval's id column. Nothing in the query makes approval_id
  // unique, so with several matches only the first row returned is mapped. Example: if articles 3
  // and 8 both carry approval_id 15, one of them comes back, and the query fixes no order.
  @Override
  public Article loadArticleByApprovalId(final int approvalId) {
    final String _sql = "SELECT * FROM Article WHERE approval_id = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The approval id is bound as a number. Rows with NULL approval_id never match, so articles
    // without an approval cannot be found this way.
    _statement.bindLong(_argIndex, approvalId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
      final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
      final int _cursorIndexOfIsRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommend");
      final int _cursorIndexOfUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "userAvatar");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
      final int _cursorIndexOfUserNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "userNickname");
      final int _cursorIndexOfFavCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "favCnt");
      final int _cursorIndexOfCanFav = CursorUtil.getColumnIndexOrThrow(_cursor, "canFav");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCommentCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCnt");
      final int _cursorIndexOfCanCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "canCollect");
      final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
      final int _cursorIndexOfCommentIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "commentIdList");
      final int _cursorIndexOfErrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "errcode");
      final int _cursorIndexOfErrmsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errmsg");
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
      final Article _result;
      // An empty cursor yields null. This covers both a missing article and an approval id that no
      // stored article holds.
      if(_cursor.moveToFirst()) {
        final Article _item;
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
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final int _tmpPublisher;
        _tmpPublisher = _cursor.getInt(_cursorIndexOfPublisher);
        final String _tmpCreateAt;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmpCreateAt = null;
        } else {
          _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
        }
        final String _tmpUpdateAt;
        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
          _tmpUpdateAt = null;
        } else {
          _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
        }
        final int _tmpCircleId;
        _tmpCircleId = _cursor.getInt(_cursorIndexOfCircleId);
        final int _tmpIsRecommend;
        _tmpIsRecommend = _cursor.getInt(_cursorIndexOfIsRecommend);
        final String _tmpUserAvatar;
        if (_cursor.isNull(_cursorIndexOfUserAvatar)) {
          _tmpUserAvatar = null;
        } else {
          _tmpUserAvatar = _cursor.getString(_cursorIndexOfUserAvatar);
        }
        final int _tmpVerified;
        _tmpVerified = _cursor.getInt(_cursorIndexOfVerified);
        final String _tmpUserNickname;
        if (_cursor.isNull(_cursorIndexOfUserNickname)) {
          _tmpUserNickname = null;
        } else {
          _tmpUserNickname = _cursor.getString(_cursorIndexOfUserNickname);
        }
        final int _tmpFavCnt;
        _tmpFavCnt = _cursor.getInt(_cursorIndexOfFavCnt);
        final int _tmpCanFav;
        _tmpCanFav = _cursor.getInt(_cursorIndexOfCanFav);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpCommentCnt;
        _tmpCommentCnt = _cursor.getInt(_cursorIndexOfCommentCnt);
        final int _tmpCanCollect;
        _tmpCanCollect = _cursor.getInt(_cursorIndexOfCanCollect);
        final int _tmpNextPage;
        _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
        final List<Integer> _tmpCommentIdList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCommentIdList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCommentIdList);
        }
        _tmpCommentIdList = MessageTypeConverters.stringToIdList(_tmp);
        final Approval _tmpApproval;
        // The approval read here is rebuilt from the same row that matched the query. When it is
        // non-null its id equals approvalId, because the WHERE clause compared that column.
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
        // The appeal uses the same null test as in the other Article readers.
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
        // The constructor is the same as in the other readers, so any change to Article's
        // constructor has to be made in each of the six Article mappings.
        _item = new Article(_tmpId, _tmpTitle, _tmpCover, _tmpContent, _tmpPublisher, _tmpCreateAt, _tmpUpdateAt, _tmpCircleId, _tmpIsRecommend, _tmpUserAvatar, _tmpVerified, _tmpUserNickname, _tmpFavCnt, _tmpCanFav, _tmpStatus, _tmpCommentCnt, _tmpCanCollect, _tmpNextPage, _tmpCommentIdList, _tmpApproval, _tmpAppeal);
        _item.errcode = _tmpErrcode;
        _item.errmsg = _tmpErrmsg;
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup matches the other blocking readers.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every Article whose publisher equals userId. The result is empty, never null, when
  // none match. The SQL has no ORDER BY, so list order is whatever SQLite returns.
  @Override
  public List<Article> loadArticlesByUserId(final int userId) {
    final String _sql = "SELECT * FROM Article WHERE publisher = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
      final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
      final int _cursorIndexOfIsRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommend");
      final int _cursorIndexOfUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "userAvatar");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
      final int _cursorIndexOfUserNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "userNickname");
      final int _cursorIndexOfFavCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "favCnt");
      final int _cursorIndexOfCanFav = CursorUtil.getColumnIndexOrThrow(_cursor, "canFav");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCommentCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCnt");
      final int _cursorIndexOfCanCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "canCollect");
      final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
      final int _cursorIndexOfCommentIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "commentIdList");
      final int _cursorIndexOfErrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "errcode");
      final int _cursorIndexOfErrmsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errmsg");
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
      // The list is presized to the cursor's row count, so adding rows does not grow it.
      final List<Article> _result = new ArrayList<Article>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext visits each row once and the loop
      // does nothing on an empty result.
      while(_cursor.moveToNext()) {
        final Article _item;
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
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final int _tmpPublisher;
        _tmpPublisher = _cursor.getInt(_cursorIndexOfPublisher);
        final String _tmpCreateAt;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmpCreateAt = null;
        } else {
          _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
        }
        final String _tmpUpdateAt;
        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
          _tmpUpdateAt = null;
        } else {
          _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
        }
        final int _tmpCircleId;
        _tmpCircleId = _cursor.getInt(_cursorIndexOfCircleId);
        final int _tmpIsRecommend;
        _tmpIsRecommend = _cursor.getInt(_cursorIndexOfIsRecommend);
        final String _tmpUserAvatar;
        if (_cursor.isNull(_cursorIndexOfUserAvatar)) {
          _tmpUserAvatar = null;
        } else {
          _tmpUserAvatar = _cursor.getString(_cursorIndexOfUserAvatar);
        }
        final int _tmpVerified;
        _tmpVerified = _cursor.getInt(_cursorIndexOfVerified);
        final String _tmpUserNickname;
        if (_cursor.isNull(_cursorIndexOfUserNickname)) {
          _tmpUserNickname = null;
        } else {
          _tmpUserNickname = _cursor.getString(_cursorIndexOfUserNickname);
        }
        final int _tmpFavCnt;
        _tmpFavCnt = _cursor.getInt(_cursorIndexOfFavCnt);
        final int _tmpCanFav;
        _tmpCanFav = _cursor.getInt(_cursorIndexOfCanFav);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpCommentCnt;
        _tmpCommentCnt = _cursor.getInt(_cursorIndexOfCommentCnt);
        final int _tmpCanCollect;
        _tmpCanCollect = _cursor.getInt(_cursorIndexOfCanCollect);
        final int _tmpNextPage;
        _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
        final List<Integer> _tmpCommentIdList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCommentIdList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCommentIdList);
        }
        _tmpCommentIdList = MessageTypeConverters.stringToIdList(_tmp);
        final Approval _tmpApproval;
        // The approval and appeal tests are applied per row, so one list can mix articles with and
        // without an approval.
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
        // The appeal null test is evaluated per row, like the approval test above it.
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
        // A new Article object is built for each row, so no two list entries share an instance.
        _item = new Article(_tmpId, _tmpTitle, _tmpCover, _tmpContent, _tmpPublisher, _tmpCreateAt, _tmpUpdateAt, _tmpCircleId, _tmpIsRecommend, _tmpUserAvatar, _tmpVerified, _tmpUserNickname, _tmpFavCnt, _tmpCanFav, _tmpStatus, _tmpCommentCnt, _tmpCanCollect, _tmpNextPage, _tmpCommentIdList, _tmpApproval, _tmpAppeal);
        _item.errcode = _tmpErrcode;
        _item.errmsg = _tmpErrmsg;
        // The item goes into the list only after errcode and errmsg are set, so every entry is
        // complete when added.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The statement is released here because this method runs its query only once, unlike the
      // observe methods.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a LiveData over the whole Article table. Room runs the query while the LiveData is
  // observed and again after each change to the Article table, so any article write emits a fresh
  // full list.
  @Override
  public LiveData<List<Article>> observeAllArticles() {
    final String _sql = "SELECT * FROM Article";
    final int _argCount = 0;
    // Acquired once, bound with no arguments, and reused for every re-query. It is not released
    // after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // "Article" is the only table watched, and false means the query is not wrapped in a
    // transaction. Writes to other tables here do not trigger a refresh.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Article"}, false, new Callable<List<Article>>() {
      @Override
      public List<Article> call() throws Exception {
        // call runs on Room's background executor each time the data is recomputed. That is why
        // there is no assertNotSuspendingTransaction here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
          final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
          final int _cursorIndexOfIsRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommend");
          final int _cursorIndexOfUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "userAvatar");
          final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
          final int _cursorIndexOfUserNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "userNickname");
          final int _cursorIndexOfFavCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "favCnt");
          final int _cursorIndexOfCanFav = CursorUtil.getColumnIndexOrThrow(_cursor, "canFav");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCommentCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCnt");
          final int _cursorIndexOfCanCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "canCollect");
          final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
          final int _cursorIndexOfCommentIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "commentIdList");
          final int _cursorIndexOfErrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "errcode");
          final int _cursorIndexOfErrmsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errmsg");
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
          // The list is built fresh on each run, so every emission is a new list object.
          final List<Article> _result = new ArrayList<Article>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Article _item;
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
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final int _tmpPublisher;
            _tmpPublisher = _cursor.getInt(_cursorIndexOfPublisher);
            final String _tmpCreateAt;
            if (_cursor.isNull(_cursorIndexOfCreateAt)) {
              _tmpCreateAt = null;
            } else {
              _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
            }
            final String _tmpUpdateAt;
            if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
              _tmpUpdateAt = null;
            } else {
              _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
            }
            final int _tmpCircleId;
            _tmpCircleId = _cursor.getInt(_cursorIndexOfCircleId);
            final int _tmpIsRecommend;
            _tmpIsRecommend = _cursor.getInt(_cursorIndexOfIsRecommend);
            final String _tmpUserAvatar;
            if (_cursor.isNull(_cursorIndexOfUserAvatar)) {
              _tmpUserAvatar = null;
            } else {
              _tmpUserAvatar = _cursor.getString(_cursorIndexOfUserAvatar);
            }
            final int _tmpVerified;
            _tmpVerified = _cursor.getInt(_cursorIndexOfVerified);
            final String _tmpUserNickname;
            if (_cursor.isNull(_cursorIndexOfUserNickname)) {
              _tmpUserNickname = null;
            } else {
              _tmpUserNickname = _cursor.getString(_cursorIndexOfUserNickname);
            }
            final int _tmpFavCnt;
            _tmpFavCnt = _cursor.getInt(_cursorIndexOfFavCnt);
            final int _tmpCanFav;
            _tmpCanFav = _cursor.getInt(_cursorIndexOfCanFav);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpCommentCnt;
            _tmpCommentCnt = _cursor.getInt(_cursorIndexOfCommentCnt);
            final int _tmpCanCollect;
            _tmpCanCollect = _cursor.getInt(_cursorIndexOfCanCollect);
            final int _tmpNextPage;
            _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
            final List<Integer> _tmpCommentIdList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCommentIdList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCommentIdList);
            }
            _tmpCommentIdList = MessageTypeConverters.stringToIdList(_tmp);
            final Approval _tmpApproval;
            // The approval is rebuilt per row with the same nine-column null test.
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
            // The appeal is rebuilt per row with the same ten-column test.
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
            // The constructor must be kept in step with the other Article mappings in this class.
            _item = new Article(_tmpId, _tmpTitle, _tmpCover, _tmpContent, _tmpPublisher, _tmpCreateAt, _tmpUpdateAt, _tmpCircleId, _tmpIsRecommend, _tmpUserAvatar, _tmpVerified, _tmpUserNickname, _tmpFavCnt, _tmpCanFav, _tmpStatus, _tmpCommentCnt, _tmpCanCollect, _tmpNextPage, _tmpCommentIdList, _tmpApproval, _tmpAppeal);
            _item.errcode = _tmpErrcode;
            _item.errmsg = _tmpErrmsg;
            _result.add(_item);
          }
          // The finished list becomes the LiveData's new value.
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must survive for the next re-query.
          _cursor.close();
        }
      }

      // Releases the pooled statement once the Callable is garbage collected. The statement
      // therefore outlives the LiveData's observers until collection happens.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a LiveData for one article. The id is bound once here, so the LiveData stays tied to
  // that id. It emits null when the row is absent, including after the row is deleted.
  @Override
  public LiveData<Article> observeArticle(final int id) {
    final String _sql = "SELECT * FROM Article WHERE id = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    // The refresh is keyed to the whole Article table, so saving any article, not just this id,
    // re-runs this query.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Article"}, false, new Callable<Article>() {
      @Override
      public Article call() throws Exception {
        // The single-id query runs again with the same bound id on every refresh.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
          final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
          final int _cursorIndexOfIsRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommend");
          final int _cursorIndexOfUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "userAvatar");
          final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
          final int _cursorIndexOfUserNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "userNickname");
          final int _cursorIndexOfFavCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "favCnt");
          final int _cursorIndexOfCanFav = CursorUtil.getColumnIndexOrThrow(_cursor, "canFav");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCommentCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCnt");
          final int _cursorIndexOfCanCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "canCollect");
          final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
          final int _cursorIndexOfCommentIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "commentIdList");
          final int _cursorIndexOfErrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "errcode");
          final int _cursorIndexOfErrmsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errmsg");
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
          final Article _result;
          // An empty result gives a null emission rather than no emission.
          if(_cursor.moveToFirst()) {
            final Article _item;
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
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final int _tmpPublisher;
            _tmpPublisher = _cursor.getInt(_cursorIndexOfPublisher);
            final String _tmpCreateAt;
            if (_cursor.isNull(_cursorIndexOfCreateAt)) {
              _tmpCreateAt = null;
            } else {
              _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
            }
            final String _tmpUpdateAt;
            if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
              _tmpUpdateAt = null;
            } else {
              _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
            }
            final int _tmpCircleId;
            _tmpCircleId = _cursor.getInt(_cursorIndexOfCircleId);
            final int _tmpIsRecommend;
            _tmpIsRecommend = _cursor.getInt(_cursorIndexOfIsRecommend);
            final String _tmpUserAvatar;
            if (_cursor.isNull(_cursorIndexOfUserAvatar)) {
              _tmpUserAvatar = null;
            } else {
              _tmpUserAvatar = _cursor.getString(_cursorIndexOfUserAvatar);
            }
            final int _tmpVerified;
            _tmpVerified = _cursor.getInt(_cursorIndexOfVerified);
            final String _tmpUserNickname;
            if (_cursor.isNull(_cursorIndexOfUserNickname)) {
              _tmpUserNickname = null;
            } else {
              _tmpUserNickname = _cursor.getString(_cursorIndexOfUserNickname);
            }
            final int _tmpFavCnt;
            _tmpFavCnt = _cursor.getInt(_cursorIndexOfFavCnt);
            final int _tmpCanFav;
            _tmpCanFav = _cursor.getInt(_cursorIndexOfCanFav);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpCommentCnt;
            _tmpCommentCnt = _cursor.getInt(_cursorIndexOfCommentCnt);
            final int _tmpCanCollect;
            _tmpCanCollect = _cursor.getInt(_cursorIndexOfCanCollect);
            final int _tmpNextPage;
            _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
            final List<Integer> _tmpCommentIdList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCommentIdList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCommentIdList);
            }
            _tmpCommentIdList = MessageTypeConverters.stringToIdList(_tmp);
            final Approval _tmpApproval;
            // The approval null test is identical to the blocking readers.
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
            // The appeal null test is identical to the blocking readers.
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
            // The object is built the same way as in loadArticle, so observed and loaded values
            // match for the same row.
            _item = new Article(_tmpId, _tmpTitle, _tmpCover, _tmpContent, _tmpPublisher, _tmpCreateAt, _tmpUpdateAt, _tmpCircleId, _tmpIsRecommend, _tmpUserAvatar, _tmpVerified, _tmpUserNickname, _tmpFavCnt, _tmpCanFav, _tmpStatus, _tmpCommentCnt, _tmpCanCollect, _tmpNextPage, _tmpCommentIdList, _tmpApproval, _tmpAppeal);
            _item.errcode = _tmpErrcode;
            _item.errmsg = _tmpErrmsg;
            _result = _item;
          } else {
            // A missing row sets the LiveData value to null, which observers must accept.
            _result = null;
          }
          return _result;
        } finally {
          // The statement stays open for the next refresh and is released only in finalize.
          _cursor.close();
        }
      }

      // The pooled statement goes back to the pool only when this Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Saves a result page in its own transaction. A key conflict replaces the earlier page whole, as
  // set by the adapter's INSERT OR REPLACE.
  @Override
  public void insertArticleResult(final ArticleResult articleResult) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfArticleResult.insert(articleResult);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the result whose pageType and param both equal the arguments, or null. A null argument
  // is bound as SQL NULL, and since `= NULL` is never true, that call finds nothing even if such a
  // row exists.
  @Override
  public ArticleResult loadArticleResult(final String pageType, final String param) {
    final String _sql = "SELECT * FROM ArticleResult WHERE pageType = ? AND param = ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Null arguments are bound explicitly as NULL rather than being passed to bindString.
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
    // A blocking single-row read on the caller's thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
      final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
      final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfArticleIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "articleIdList");
      final ArticleResult _result;
      // Only the first matching row is mapped, and no match gives null.
      if(_cursor.moveToFirst()) {
        final ArticleResult _item;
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
        final List<Integer> _tmpArticleIdList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfArticleIdList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfArticleIdList);
        }
        // The stored id string is decoded with the same converter that encoded it in the adapter.
        _tmpArticleIdList = MessageTypeConverters.stringToIdList(_tmp);
        // ArticleResult has no extra public fields here, so the constructor alone builds it.
        _item = new ArticleResult(_tmpPageType, _tmpParam, _tmpNextPage, _tmpCount, _tmpArticleIdList);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if decoding the list throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a LiveData tied to one pageType and param pair, both bound once. Null arguments make
  // it emit null forever, because the equality never matches.
  @Override
  public LiveData<ArticleResult> observeArticleResult(final String pageType, final String param) {
    final String _sql = "SELECT * FROM ArticleResult WHERE pageType = ? AND param = ?";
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
    // Any write to ArticleResult, for any key, re-runs this query.
    return __db.getInvalidationTracker().createLiveData(new String[] {"ArticleResult"}, false, new Callable<ArticleResult>() {
      @Override
      public ArticleResult call() throws Exception {
        // call re-executes the bound query on Room's executor for each refresh.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
          final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
          final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfArticleIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "articleIdList");
          final ArticleResult _result;
          // Emits null until a matching page is saved, then the stored page.
          if(_cursor.moveToFirst()) {
            final ArticleResult _item;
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
            final List<Integer> _tmpArticleIdList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfArticleIdList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfArticleIdList);
            }
            // The same decoding as loadArticleResult, so both readers produce equal lists for the
            // same row.
            _tmpArticleIdList = MessageTypeConverters.stringToIdList(_tmp);
            _item = new ArticleResult(_tmpPageType, _tmpParam, _tmpNextPage, _tmpCount, _tmpArticleIdList);
            _result = _item;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed, so the bound statement can be reused.
          _cursor.close();
        }
      }

      // The statement is returned to the pool when the Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Saves a Behaviour in its own transaction. A key conflict replaces the stored row.
  @Override
  public void saveBehaviour(final Behaviour behaviour) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBehaviour.insert(behaviour);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every Behaviour row whose idType equals the passed object's idType, in one
  // transaction. The other fields of the argument are not consulted.
  @Override
  public void deleteBehaviour(final Behaviour behaviour) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, but that count is dropped, so callers cannot
      // tell whether anything was deleted.
      __deletionAdapterOfBehaviour.handle(behaviour);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the first Behaviour whose idType equals the argument, or null. A null idType never
  // matches.
  @Override
  public Behaviour loadBehaviour(final String idType) {
    final String _sql = "SELECT * FROM Behaviour WHERE idType = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null idType is bound as NULL, and the equality then finds no row.
    if (idType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idType);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIdType = CursorUtil.getColumnIndexOrThrow(_cursor, "idType");
      final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
      final int _cursorIndexOfIsRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommend");
      final int _cursorIndexOfIsChange = CursorUtil.getColumnIndexOrThrow(_cursor, "isChange");
      final Behaviour _result;
      // Several rows may share an idType, since the delete is written to remove all of them. Only
      // the first is returned here.
      if(_cursor.moveToFirst()) {
        final Behaviour _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpIdType;
        if (_cursor.isNull(_cursorIndexOfIdType)) {
          _tmpIdType = null;
        } else {
          _tmpIdType = _cursor.getString(_cursorIndexOfIdType);
        }
        final int _tmpCircleId;
        _tmpCircleId = _cursor.getInt(_cursorIndexOfCircleId);
        final int _tmpIsRecommend;
        _tmpIsRecommend = _cursor.getInt(_cursorIndexOfIsRecommend);
        final boolean _tmpIsChange;
        final int _tmp;
        // isChange is read as an int and turned into a boolean below. Any non-zero value, not only
        // 1, becomes true.
        _tmp = _cursor.getInt(_cursorIndexOfIsChange);
        _tmpIsChange = _tmp != 0;
        // The six constructor arguments follow the adapter's column order.
        _item = new Behaviour(_tmpId, _tmpType, _tmpIdType, _tmpCircleId, _tmpIsRecommend, _tmpIsChange);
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

  // Returns all Behaviour rows in the order SQLite yields them. The result is an empty list, not
  // null, when the table is empty.
  @Override
  public List<Behaviour> loadBehaviours() {
    final String _sql = "SELECT * FROM Behaviour";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIdType = CursorUtil.getColumnIndexOrThrow(_cursor, "idType");
      final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
      final int _cursorIndexOfIsRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommend");
      final int _cursorIndexOfIsChange = CursorUtil.getColumnIndexOrThrow(_cursor, "isChange");
      // The list is presized from the row count.
      final List<Behaviour> _result = new ArrayList<Behaviour>(_cursor.getCount());
      // The loop starts before the first row, so an empty table skips it.
      while(_cursor.moveToNext()) {
        final Behaviour _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpIdType;
        if (_cursor.isNull(_cursorIndexOfIdType)) {
          _tmpIdType = null;
        } else {
          _tmpIdType = _cursor.getString(_cursorIndexOfIdType);
        }
        final int _tmpCircleId;
        _tmpCircleId = _cursor.getInt(_cursorIndexOfCircleId);
        final int _tmpIsRecommend;
        _tmpIsRecommend = _cursor.getInt(_cursorIndexOfIsRecommend);
        final boolean _tmpIsChange;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsChange);
        // The same non-zero test as loadBehaviour.
        _tmpIsChange = _tmp != 0;
        _item = new Behaviour(_tmpId, _tmpType, _tmpIdType, _tmpCircleId, _tmpIsRecommend, _tmpIsChange);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released because this query runs only once.
      _statement.release();
    }
  }

  // Returns a LiveData over every Behaviour row. It is refreshed after any write or delete on the
  // table.
  @Override
  public LiveData<List<Behaviour>> observeAllBehaviours() {
    final String _sql = "SELECT * FROM Behaviour";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Both saveBehaviour and deleteBehaviour touch this table, so either triggers a new list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Behaviour"}, false, new Callable<List<Behaviour>>() {
      @Override
      public List<Behaviour> call() throws Exception {
        // Re-runs the unfiltered query on Room's executor for each refresh.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIdType = CursorUtil.getColumnIndexOrThrow(_cursor, "idType");
          final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
          final int _cursorIndexOfIsRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommend");
          final int _cursorIndexOfIsChange = CursorUtil.getColumnIndexOrThrow(_cursor, "isChange");
          final List<Behaviour> _result = new ArrayList<Behaviour>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Behaviour _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpIdType;
            if (_cursor.isNull(_cursorIndexOfIdType)) {
              _tmpIdType = null;
            } else {
              _tmpIdType = _cursor.getString(_cursorIndexOfIdType);
            }
            final int _tmpCircleId;
            _tmpCircleId = _cursor.getInt(_cursorIndexOfCircleId);
            final int _tmpIsRecommend;
            _tmpIsRecommend = _cursor.getInt(_cursorIndexOfIsRecommend);
            final boolean _tmpIsChange;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsChange);
            // The boolean decoding is the same as in the blocking readers.
            _tmpIsChange = _tmp != 0;
            _item = new Behaviour(_tmpId, _tmpType, _tmpIdType, _tmpCircleId, _tmpIsRecommend, _tmpIsChange);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The statement is kept for later refreshes, so only the cursor is closed.
          _cursor.close();
        }
      }

      // The statement is released only when the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Saves a BehaviourResult in its own transaction, replacing a stored row on key conflict.
  @Override
  public void saveBehaviourResult(final BehaviourResult behaviourResult) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBehaviourResult.insert(behaviourResult);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the first BehaviourResult with the given circleId, or null when none is stored.
  @Override
  public BehaviourResult loadCircleBehaviourResult(final int circleId) {
    final String _sql = "SELECT * FROM BehaviourResult WHERE circleId = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // circleId is bound as a number, so any int value is a valid lookup key.
    _statement.bindLong(_argIndex, circleId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
      final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "idList");
      final int _cursorIndexOfTypeList = CursorUtil.getColumnIndexOrThrow(_cursor, "typeList");
      final BehaviourResult _result;
      if(_cursor.moveToFirst()) {
        final BehaviourResult _item;
        final int _tmpCircleId;
        _tmpCircleId = _cursor.getInt(_cursorIndexOfCircleId);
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
        // The id list is decoded with MessageTypeConverters, matching the adapter's encoding.
        _tmpIdList = MessageTypeConverters.stringToIdList(_tmp);
        final List<String> _tmpTypeList;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTypeList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTypeList);
        }
        // The type list is decoded with StringListConverter.split, the counterpart of join in the
        // adapter.
        _tmpTypeList = StringListConverter.split(_tmp_1);
        // The five constructor arguments follow the column order of the insert.
        _item = new BehaviourResult(_tmpCircleId, _tmpNextPage, _tmpCount, _tmpIdList, _tmpTypeList);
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

  // Returns a LiveData for one circle's result, with circleId bound once. It emits null until that
  // circle has a stored row.
  @Override
  public LiveData<BehaviourResult> observeCircleBehaviourResult(final int circleId) {
    final String _sql = "SELECT * FROM BehaviourResult WHERE circleId = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, circleId);
    _argIndex++;
    // Any write to BehaviourResult, for any circle, triggers a refresh.
    return __db.getInvalidationTracker().createLiveData(new String[] {"BehaviourResult"}, false, new Callable<BehaviourResult>() {
      @Override
      public BehaviourResult call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
          final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "idList");
          final int _cursorIndexOfTypeList = CursorUtil.getColumnIndexOrThrow(_cursor, "typeList");
          final BehaviourResult _result;
          // Only the first matching row is emitted.
          if(_cursor.moveToFirst()) {
            final BehaviourResult _item;
            final int _tmpCircleId;
            _tmpCircleId = _cursor.getInt(_cursorIndexOfCircleId);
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
            _tmpIdList = MessageTypeConverters.stringToIdList(_tmp);
            final List<String> _tmpTypeList;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTypeList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTypeList);
            }
            // The same two converters as the blocking reader are used.
            _tmpTypeList = StringListConverter.split(_tmp_1);
            _item = new BehaviourResult(_tmpCircleId, _tmpNextPage, _tmpCount, _tmpIdList, _tmpTypeList);
            _result = _item;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is returned on finalization.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Saves a Collect in its own transaction, replacing on key conflict.
  @Override
  public void saveCollect(final Collect collect) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCollect.insert(collect);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the first Collect whose idType equals the argument, or null. A null idType never
  // matches.
  @Override
  public Collect loadCollect(final String idType) {
    final String _sql = "SELECT * FROM Collect WHERE idType = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null argument is bound as NULL, so the lookup returns null.
    if (idType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idType);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIdType = CursorUtil.getColumnIndexOrThrow(_cursor, "idType");
      final int _cursorIndexOfIsChange = CursorUtil.getColumnIndexOrThrow(_cursor, "isChange");
      final Collect _result;
      // Only the first row is used when idType is shared by several rows.
      if(_cursor.moveToFirst()) {
        final Collect _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpIdType;
        if (_cursor.isNull(_cursorIndexOfIdType)) {
          _tmpIdType = null;
        } else {
          _tmpIdType = _cursor.getString(_cursorIndexOfIdType);
        }
        final boolean _tmpIsChange;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsChange);
        // A non-zero int maps to true, the inverse of the adapter's 1 or 0 encoding.
        _tmpIsChange = _tmp != 0;
        _item = new Collect(_tmpId, _tmpType, _tmpIdType, _tmpIsChange);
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

  // Returns a LiveData over all Collect rows, refreshed after each write to the table.
  @Override
  public LiveData<List<Collect>> observeAllCollects() {
    final String _sql = "SELECT * FROM Collect";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Only "Collect" is watched, so saving a CollectResult does not refresh this list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Collect"}, false, new Callable<List<Collect>>() {
      @Override
      public List<Collect> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIdType = CursorUtil.getColumnIndexOrThrow(_cursor, "idType");
          final int _cursorIndexOfIsChange = CursorUtil.getColumnIndexOrThrow(_cursor, "isChange");
          // A new list is presized and filled on every refresh.
          final List<Collect> _result = new ArrayList<Collect>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Collect _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpIdType;
            if (_cursor.isNull(_cursorIndexOfIdType)) {
              _tmpIdType = null;
            } else {
              _tmpIdType = _cursor.getString(_cursorIndexOfIdType);
            }
            final boolean _tmpIsChange;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsChange);
            // The boolean is decoded the same way as in loadCollect.
            _tmpIsChange = _tmp != 0;
            _item = new Collect(_tmpId, _tmpType, _tmpIdType, _tmpIsChange);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The statement is kept for reuse, and only the cursor is closed.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Saves a CollectResult in its own transaction, replacing a stored row on key conflict.
  @Override
  public void saveCollectResult(final CollectResult collectResult) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCollectResult.insert(collectResult);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads the CollectResult table with no filter and returns its first row, or null when the table
  // is empty. Rows with other param values are ignored, so callers see one result whichever param
  // it was saved under.
  @Override
  public CollectResult loadCollectResult() {
    final String _sql = "SELECT * FROM CollectResult";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
      final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "idList");
      final int _cursorIndexOfTypeList = CursorUtil.getColumnIndexOrThrow(_cursor, "typeList");
      final CollectResult _result;
      // With several stored rows, which one comes first is left to SQLite, because the query has
      // no ORDER BY.
      if(_cursor.moveToFirst()) {
        final CollectResult _item;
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
        _tmpIdList = MessageTypeConverters.stringToIdList(_tmp);
        final List<String> _tmpTypeList;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTypeList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTypeList);
        }
        // The type list is rebuilt with split, matching join in the adapter.
        _tmpTypeList = StringListConverter.split(_tmp_1);
        _item = new CollectResult(_tmpParam, _tmpNextPage, _tmpCount, _tmpIdList, _tmpTypeList);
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

  // Emits a single CollectResult, the first row of the table, not a list. It emits null while the
  // table is empty.
  @Override
  public LiveData<CollectResult> observeAllCollectResults() {
    final String _sql = "SELECT * FROM CollectResult";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Refreshes on every write to CollectResult.
    return __db.getInvalidationTracker().createLiveData(new String[] {"CollectResult"}, false, new Callable<CollectResult>() {
      @Override
      public CollectResult call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
          final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "idList");
          final int _cursorIndexOfTypeList = CursorUtil.getColumnIndexOrThrow(_cursor, "typeList");
          final CollectResult _result;
          // Only the first row becomes the value, so extra rows never reach observers.
          if(_cursor.moveToFirst()) {
            final CollectResult _item;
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
            _tmpIdList = MessageTypeConverters.stringToIdList(_tmp);
            final List<String> _tmpTypeList;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTypeList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTypeList);
            }
            // The decoding is the same as loadCollectResult, so both readers agree on a given row.
            _tmpTypeList = StringListConverter.split(_tmp_1);
            _item = new CollectResult(_tmpParam, _tmpNextPage, _tmpCount, _tmpIdList, _tmpTypeList);
            _result = _item;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The statement outlives this run and is released in finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Saves a Topic in its own transaction. A key conflict replaces the row, including its reply id
  // list.
  @Override
  public void saveTopic(final Topic topic) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTopic.insert(topic);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the Topic with the given id, or null when absent.
  @Override
  public Topic loadTopic(final int id) {
    final String _sql = "SELECT * FROM Topic WHERE id = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
      final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
      final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
      final int _cursorIndexOfIsRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommend");
      final int _cursorIndexOfUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "userAvatar");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
      final int _cursorIndexOfUserNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "userNickname");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReplyCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "replyCnt");
      final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
      final int _cursorIndexOfReplyIds = CursorUtil.getColumnIndexOrThrow(_cursor, "replyIds");
      final int _cursorIndexOfErrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "errcode");
      final int _cursorIndexOfErrmsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errmsg");
      // Only the first matching row is mapped.
      final Topic _result;
      if(_cursor.moveToFirst()) {
        final Topic _item;
        final int _tmpErrcode;
        // The error fields are read first and set after the constructor, as for Article.
        _tmpErrcode = _cursor.getInt(_cursorIndexOfErrcode);
        final String _tmpErrmsg;
        if (_cursor.isNull(_cursorIndexOfErrmsg)) {
          _tmpErrmsg = null;
        } else {
          _tmpErrmsg = _cursor.getString(_cursorIndexOfErrmsg);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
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
        final int _tmpPublisher;
        _tmpPublisher = _cursor.getInt(_cursorIndexOfPublisher);
        final String _tmpCreateAt;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmpCreateAt = null;
        } else {
          _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
        }
        final String _tmpUpdateAt;
        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
          _tmpUpdateAt = null;
        } else {
          _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
        }
        final int _tmpCircleId;
        _tmpCircleId = _cursor.getInt(_cursorIndexOfCircleId);
        final int _tmpIsRecommend;
        _tmpIsRecommend = _cursor.getInt(_cursorIndexOfIsRecommend);
        final String _tmpUserAvatar;
        if (_cursor.isNull(_cursorIndexOfUserAvatar)) {
          _tmpUserAvatar = null;
        } else {
          _tmpUserAvatar = _cursor.getString(_cursorIndexOfUserAvatar);
        }
        final int _tmpVerified;
        _tmpVerified = _cursor.getInt(_cursorIndexOfVerified);
        final String _tmpUserNickname;
        if (_cursor.isNull(_cursorIndexOfUserNickname)) {
          _tmpUserNickname = null;
        } else {
          _tmpUserNickname = _cursor.getString(_cursorIndexOfUserNickname);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpReplyCnt;
        _tmpReplyCnt = _cursor.getInt(_cursorIndexOfReplyCnt);
        final int _tmpNextPage;
        _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
        final List<Integer> _tmpReplyIds;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfReplyIds)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfReplyIds);
        }
        // Reply ids are decoded with IdListConverter, the same class that encoded them in the
        // Topic adapter.
        _tmpReplyIds = IdListConverter.stringToIdList(_tmp);
        // The 15 constructor arguments exclude errcode and errmsg, which are applied just below.
        _item = new Topic(_tmpId, _tmpTitle, _tmpDes, _tmpPublisher, _tmpCreateAt, _tmpUpdateAt, _tmpCircleId, _tmpIsRecommend, _tmpUserAvatar, _tmpVerified, _tmpUserNickname, _tmpStatus, _tmpReplyCnt, _tmpNextPage, _tmpReplyIds);
        // The two public fields are set here so the returned object carries the stored error
        // state.
        _item.errcode = _tmpErrcode;
        _item.errmsg = _tmpErrmsg;
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed and the statement released whether mapping succeeds or throws.
      _statement.release();
    }
  }

  // Returns a LiveData for one topic, with the id bound once. It emits null while that topic is
  // missing.
  @Override
  public LiveData<Topic> observeTopic(final int id) {
    final String _sql = "SELECT * FROM Topic WHERE id = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    // Any Topic write triggers a refresh, even for other ids.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Topic"}, false, new Callable<Topic>() {
      @Override
      public Topic call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
          final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
          final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
          final int _cursorIndexOfIsRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommend");
          final int _cursorIndexOfUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "userAvatar");
          final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
          final int _cursorIndexOfUserNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "userNickname");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfReplyCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "replyCnt");
          final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
          final int _cursorIndexOfReplyIds = CursorUtil.getColumnIndexOrThrow(_cursor, "replyIds");
          final int _cursorIndexOfErrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "errcode");
          final int _cursorIndexOfErrmsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errmsg");
          final Topic _result;
          // An empty result is emitted as null.
          if(_cursor.moveToFirst()) {
            final Topic _item;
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
            final int _tmpPublisher;
            _tmpPublisher = _cursor.getInt(_cursorIndexOfPublisher);
            final String _tmpCreateAt;
            if (_cursor.isNull(_cursorIndexOfCreateAt)) {
              _tmpCreateAt = null;
            } else {
              _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
            }
            final String _tmpUpdateAt;
            if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
              _tmpUpdateAt = null;
            } else {
              _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
            }
            final int _tmpCircleId;
            _tmpCircleId = _cursor.getInt(_cursorIndexOfCircleId);
            final int _tmpIsRecommend;
            _tmpIsRecommend = _cursor.getInt(_cursorIndexOfIsRecommend);
            final String _tmpUserAvatar;
            if (_cursor.isNull(_cursorIndexOfUserAvatar)) {
              _tmpUserAvatar = null;
            } else {
              _tmpUserAvatar = _cursor.getString(_cursorIndexOfUserAvatar);
            }
            final int _tmpVerified;
            _tmpVerified = _cursor.getInt(_cursorIndexOfVerified);
            final String _tmpUserNickname;
            if (_cursor.isNull(_cursorIndexOfUserNickname)) {
              _tmpUserNickname = null;
            } else {
              _tmpUserNickname = _cursor.getString(_cursorIndexOfUserNickname);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpReplyCnt;
            _tmpReplyCnt = _cursor.getInt(_cursorIndexOfReplyCnt);
            final int _tmpNextPage;
            _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
            final List<Integer> _tmpReplyIds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfReplyIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfReplyIds);
            }
            // The same converter as loadTopic, so both readers decode reply ids identically.
            _tmpReplyIds = IdListConverter.stringToIdList(_tmp);
            _item = new Topic(_tmpId, _tmpTitle, _tmpDes, _tmpPublisher, _tmpCreateAt, _tmpUpdateAt, _tmpCircleId, _tmpIsRecommend, _tmpUserAvatar, _tmpVerified, _tmpUserNickname, _tmpStatus, _tmpReplyCnt, _tmpNextPage, _tmpReplyIds);
            _item.errcode = _tmpErrcode;
            _item.errmsg = _tmpErrmsg;
            _result = _item;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed, because the statement serves future refreshes.
          _cursor.close();
        }
      }

      // The pooled statement is released when this Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns every Topic whose publisher equals userId, as an empty list when none match, in no
  // guaranteed order.
  @Override
  public List<Topic> loadTopicsByUserId(final int userId) {
    final String _sql = "SELECT * FROM Topic WHERE publisher = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
      final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
      final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
      final int _cursorIndexOfIsRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommend");
      final int _cursorIndexOfUserAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "userAvatar");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
      final int _cursorIndexOfUserNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "userNickname");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfReplyCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "replyCnt");
      final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
      final int _cursorIndexOfReplyIds = CursorUtil.getColumnIndexOrThrow(_cursor, "replyIds");
      final int _cursorIndexOfErrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "errcode");
      final int _cursorIndexOfErrmsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errmsg");
      // The list is presized from the cursor's row count.
      final List<Topic> _result = new ArrayList<Topic>(_cursor.getCount());
      // Each matching row is visited once, and an empty result skips the loop.
      while(_cursor.moveToNext()) {
        final Topic _item;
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
        final int _tmpPublisher;
        _tmpPublisher = _cursor.getInt(_cursorIndexOfPublisher);
        final String _tmpCreateAt;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmpCreateAt = null;
        } else {
          _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
        }
        final String _tmpUpdateAt;
        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
          _tmpUpdateAt = null;
        } else {
          _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
        }
        final int _tmpCircleId;
        _tmpCircleId = _cursor.getInt(_cursorIndexOfCircleId);
        final int _tmpIsRecommend;
        _tmpIsRecommend = _cursor.getInt(_cursorIndexOfIsRecommend);
        final String _tmpUserAvatar;
        if (_cursor.isNull(_cursorIndexOfUserAvatar)) {
          _tmpUserAvatar = null;
        } else {
          _tmpUserAvatar = _cursor.getString(_cursorIndexOfUserAvatar);
        }
        final int _tmpVerified;
        _tmpVerified = _cursor.getInt(_cursorIndexOfVerified);
        final String _tmpUserNickname;
        if (_cursor.isNull(_cursorIndexOfUserNickname)) {
          _tmpUserNickname = null;
        } else {
          _tmpUserNickname = _cursor.getString(_cursorIndexOfUserNickname);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpReplyCnt;
        _tmpReplyCnt = _cursor.getInt(_cursorIndexOfReplyCnt);
        final int _tmpNextPage;
        _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
        final List<Integer> _tmpReplyIds;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfReplyIds)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfReplyIds);
        }
        // Each row's reply ids are decoded independently with IdListConverter.
        _tmpReplyIds = IdListConverter.stringToIdList(_tmp);
        _item = new Topic(_tmpId, _tmpTitle, _tmpDes, _tmpPublisher, _tmpCreateAt, _tmpUpdateAt, _tmpCircleId, _tmpIsRecommend, _tmpUserAvatar, _tmpVerified, _tmpUserNickname, _tmpStatus, _tmpReplyCnt, _tmpNextPage, _tmpReplyIds);
        _item.errcode = _tmpErrcode;
        _item.errmsg = _tmpErrmsg;
        // The row is added only after its error fields are set.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Saves a TopicReply in its own transaction, replacing on key conflict.
  @Override
  public void saveTopicReply(final TopicReply topicReply) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTopicReply.insert(topicReply);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the replies whose id is in replyIds. The SQL is built per call with one placeholder
  // per element. Example: ids 3, 7, 9 give "IN (?,?,?)" bound to 3, 7, 9. Duplicate ids do not
  // duplicate rows, because IN matches each row once, and the result order does not follow the
  // list.
  @Override
  public List<TopicReply> loadTopicRepliesByIds(final List<Integer> replyIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM TopicReply WHERE id IN (");
    // A null list still gets one placeholder, which is then bound to NULL. "IN (NULL)" matches no
    // row, so a null list yields an empty result.
    final int _inputSizereplyIds = replyIds == null ? 1 : replyIds.size();
    // Appends comma-separated question marks, as many as the count. A count of zero appends none
    // and binds nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizereplyIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the placeholder count, so every "?" gets exactly one bound value.
    final int _argCount = _inputSizereplyIds;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The null-list case binds the single placeholder to NULL.
    if (replyIds == null) {
      _statement.bindNull(_argIndex);
      _argIndex++;
    } else {
      // Each element is bound in list order. A null element binds NULL, which equals no id, so it
      // contributes no row.
      for (Integer _item : replyIds) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // A blocking read on the caller's thread, checked the same way as the other direct loaders.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
      final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
      final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
      final int _cursorIndexOfUpCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "upCnt");
      final int _cursorIndexOfDownCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "downCnt");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
      final int _cursorIndexOfCanDel = CursorUtil.getColumnIndexOrThrow(_cursor, "canDel");
      final int _cursorIndexOfIsUp = CursorUtil.getColumnIndexOrThrow(_cursor, "isUp");
      final int _cursorIndexOfIsDown = CursorUtil.getColumnIndexOrThrow(_cursor, "isDown");
      final int _cursorIndexOfErrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "errcode");
      final int _cursorIndexOfErrmsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errmsg");
      // The presize is the number of rows found, which can be smaller than replyIds when some ids
      // are not stored.
      final List<TopicReply> _result = new ArrayList<TopicReply>(_cursor.getCount());
      // Each matched reply is mapped once, in the order SQLite returns them.
      while(_cursor.moveToNext()) {
        final TopicReply _item;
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
        final int _tmpTopicId;
        _tmpTopicId = _cursor.getInt(_cursorIndexOfTopicId);
        final String _tmpDes;
        if (_cursor.isNull(_cursorIndexOfDes)) {
          _tmpDes = null;
        } else {
          _tmpDes = _cursor.getString(_cursorIndexOfDes);
        }
        final int _tmpPublisher;
        _tmpPublisher = _cursor.getInt(_cursorIndexOfPublisher);
        final String _tmpCreateAt;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmpCreateAt = null;
        } else {
          _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
        }
        final String _tmpUpdateAt;
        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
          _tmpUpdateAt = null;
        } else {
          _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
        }
        final int _tmpUpCnt;
        _tmpUpCnt = _cursor.getInt(_cursorIndexOfUpCnt);
        final int _tmpDownCnt;
        _tmpDownCnt = _cursor.getInt(_cursorIndexOfDownCnt);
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
        final int _tmpCanDel;
        _tmpCanDel = _cursor.getInt(_cursorIndexOfCanDel);
        final int _tmpIsUp;
        _tmpIsUp = _cursor.getInt(_cursorIndexOfIsUp);
        final int _tmpIsDown;
        _tmpIsDown = _cursor.getInt(_cursorIndexOfIsDown);
        // The 14 constructor arguments follow the TopicReply column order, without the error pair.
        _item = new TopicReply(_tmpId, _tmpTopicId, _tmpDes, _tmpPublisher, _tmpCreateAt, _tmpUpdateAt, _tmpUpCnt, _tmpDownCnt, _tmpNickname, _tmpAvatar, _tmpVerified, _tmpCanDel, _tmpIsUp, _tmpIsDown);
        // Error fields are set after construction, matching the other entity readers.
        _item.errcode = _tmpErrcode;
        _item.errmsg = _tmpErrmsg;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The statement is released because the dynamically built query is used only once.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a LiveData over all TopicReply rows. Any reply write triggers a new full list.
  @Override
  public LiveData<List<TopicReply>> observeAllTopicReplies() {
    final String _sql = "SELECT * FROM TopicReply";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Only "TopicReply" is watched, so saving a Topic does not refresh this list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"TopicReply"}, false, new Callable<List<TopicReply>>() {
      @Override
      public List<TopicReply> call() throws Exception {
        // Re-runs the unfiltered query on Room's executor for each refresh.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
          final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
          final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
          final int _cursorIndexOfUpCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "upCnt");
          final int _cursorIndexOfDownCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "downCnt");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
          final int _cursorIndexOfCanDel = CursorUtil.getColumnIndexOrThrow(_cursor, "canDel");
          final int _cursorIndexOfIsUp = CursorUtil.getColumnIndexOrThrow(_cursor, "isUp");
          final int _cursorIndexOfIsDown = CursorUtil.getColumnIndexOrThrow(_cursor, "isDown");
          final int _cursorIndexOfErrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "errcode");
          final int _cursorIndexOfErrmsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errmsg");
          // A fresh list is built on each refresh.
          final List<TopicReply> _result = new ArrayList<TopicReply>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TopicReply _item;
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
            final int _tmpTopicId;
            _tmpTopicId = _cursor.getInt(_cursorIndexOfTopicId);
            final String _tmpDes;
            if (_cursor.isNull(_cursorIndexOfDes)) {
              _tmpDes = null;
            } else {
              _tmpDes = _cursor.getString(_cursorIndexOfDes);
            }
            final int _tmpPublisher;
            _tmpPublisher = _cursor.getInt(_cursorIndexOfPublisher);
            final String _tmpCreateAt;
            if (_cursor.isNull(_cursorIndexOfCreateAt)) {
              _tmpCreateAt = null;
            } else {
              _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
            }
            final String _tmpUpdateAt;
            if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
              _tmpUpdateAt = null;
            } else {
              _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
            }
            final int _tmpUpCnt;
            _tmpUpCnt = _cursor.getInt(_cursorIndexOfUpCnt);
            final int _tmpDownCnt;
            _tmpDownCnt = _cursor.getInt(_cursorIndexOfDownCnt);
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
            final int _tmpCanDel;
            _tmpCanDel = _cursor.getInt(_cursorIndexOfCanDel);
            final int _tmpIsUp;
            _tmpIsUp = _cursor.getInt(_cursorIndexOfIsUp);
            final int _tmpIsDown;
            _tmpIsDown = _cursor.getInt(_cursorIndexOfIsDown);
            // Replies are rebuilt the same way as in loadTopicRepliesByIds.
            _item = new TopicReply(_tmpId, _tmpTopicId, _tmpDes, _tmpPublisher, _tmpCreateAt, _tmpUpdateAt, _tmpUpCnt, _tmpDownCnt, _tmpNickname, _tmpAvatar, _tmpVerified, _tmpCanDel, _tmpIsUp, _tmpIsDown);
            _item.errcode = _tmpErrcode;
            _item.errmsg = _tmpErrmsg;
            _result.add(_item);
          }
          return _result;
        } finally {
          // The statement stays in use for later refreshes, so only the cursor is closed.
          _cursor.close();
        }
      }

      // The statement is returned to the pool once the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an immutable empty list. The converters used in this class are all reached through
  // static calls, so none is listed here.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
