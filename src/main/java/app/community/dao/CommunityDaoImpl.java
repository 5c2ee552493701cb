/*
 * Persists and reads community content in SQLite through Room: behaviour and collect records,
 * articles with their nested approval and appeal data, topics, topic replies, and records that
 * hold a next page number, a count and lists of ids. Writes go through adapters built once in the
 * constructor, each pairing a statement with a bind method that copies entity getters into
 * numbered parameters, and every insert or delete method wraps its adapter call in a transaction.
 * Blocking reads acquire a pooled RoomSQLiteQuery, walk the cursor into fresh model objects, then
 * close the cursor and release the statement in a finally block. LiveData reads hand a Callable to
 * the database's invalidation tracker, which reruns the same bound statement whenever its watched
 * table changes and releases it only in finalize. Id lists are stored as comma-joined text and
 * type lists through StringListConverter, so each encoder must stay paired with its decoder.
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
import app.community.converter.StringListConverter;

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
 * Implements ContentDao with fixed SQL strings and manual cursor mapping, and no method caches
 * results, so every read reflects the table at the moment it runs. Every method that writes data
 * or returns a plain value first calls assertNotSuspendingTransaction and then works on the
 * calling thread. The LiveData methods only build an observable and defer the query until the
 * LiveData is observed. The two static helpers at the end touch no tables.
 */
public final class CommunityDaoImpl implements ContentDao {
    /**
     * Single database behind every statement in this class. The adapters are created against it,
     * the blocking methods open transactions and cursors on it, and the LiveData methods register
     * with its invalidation tracker. Because the inserts and deletes here run on this same
     * database, their commits are what trigger refreshes of the LiveData objects returned by this
     * class. getDatabase exposes this same reference.
     */
    public final RoomDatabase database;
    /**
     * Insertion adapters, one per written entity type, each built once in the constructor and
     * reused by every call to the matching insert method. Each holds the SQL text from its
     * createQuery and applies its bind method to every object passed in. An adapter's column list
     * and its bind numbering therefore form one contract: changing a column in one without the
     * other stores values in the wrong place.
     */
    public final EntityInsertionAdapter<BehaviourResult> behaviourResultInsertionAdapter;
    public final EntityInsertionAdapter<Behaviour> behaviourInsertionAdapter;
    public final EntityInsertionAdapter<Article> articleInsertionAdapter;
    public final EntityInsertionAdapter<Topic> topicInsertionAdapter;
    public final EntityInsertionAdapter<TopicReply> topicReplyInsertionAdapter;
    public final EntityInsertionAdapter<CollectResult> collectResultInsertionAdapter;
    public final EntityInsertionAdapter<Collect> collectInsertionAdapter;
    public final EntityInsertionAdapter<ArticleResult> articleResultInsertionAdapter;
    /**
     * Used only by deleteBehaviours. Its SQL matches rows by idType alone, so deleting one
     * Behaviour removes every stored Behaviour that shares its idType, whatever their ids. A
     * Behaviour whose idType is null binds NULL, and since idType = NULL is never true in SQL,
     * nothing is deleted for it.
     */
    public final EntityDeletionOrUpdateAdapter<Behaviour> behaviourDeletionAdapter;

    /**
     * Creates the nine adapters as anonymous subclasses, eight for inserting and one for deleting.
     * Each supplies createQuery, the statement text, and bind, which copies one entity into the
     * statement's numbered parameters. Parameter numbers are 1-based and follow the column list of
     * the matching createQuery exactly: swapping two bind calls of the same kind, say two strings,
     * stores each value in the other's column without any error, so a column change must touch
     * both methods together.
     */
    public CommunityDaoImpl(RoomDatabase database) {
        this.database = database;
        // BehaviourResult rows hold circleId, nextPage, count and two list columns.
        // getBehaviourResult and getBehaviourResultLiveData later read them back by circleId, so
        // this adapter and those two readers share one column set and one pair of list encodings.
        this.behaviourResultInsertionAdapter = new EntityInsertionAdapter<BehaviourResult>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means a write that clashes with an existing row on a unique
                // key deletes that row and inserts the new one instead of failing with a
                // constraint error. Which column is unique is set by the table definition, not
                // here. The five placeholders line up with the five named columns.
                return "INSERT OR REPLACE INTO `BehaviourResult` (`circleId`,`nextPage`,`count`,`idList`,`typeList`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BehaviourResult value) {
                // Numeric fields go straight to bindLong with no null branch, so they are never
                // stored as NULL. An int widens to long unchanged, for example a circleId of 42 is
                // stored as 42 and read back with getInt as 42.
                statement.bindLong(1, value.getCircleId());
                statement.bindLong(2, value.getNextPage());
                statement.bindLong(3, value.getCount());
                final String _tmp;
                // joinIntoString from Room's StringUtil turns the integer list into
                // comma-separated text, for example [4, 9, 15] becomes 4,9,15. Readers decode this
                // column with IdListConverter.stringToIdList, so that method and this join must
                // agree on the format for the list to survive a write and a read.
                _tmp = StringUtil.joinIntoString(value.getIdList());
                // When the joined text is null the column is bound as SQL NULL, because bindString
                // does not accept null. Readers check isNull and then pass a null string back to
                // IdListConverter.
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }
                // typeList is encoded by StringListConverter.listToString, not by the comma join
                // above, and readers decode it with StringListConverter.stringToList. Any change
                // to one of those two methods must be matched in the other, or rows already stored
                // will decode differently from how they were written.
                final String _tmp_1 = StringListConverter.listToString(value.getTypeList());
                if (_tmp_1 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_1);
                }
            }
        };
        // Behaviour rows carry id, type, idType, circleId, isRecommend and isChange. getBehaviour
        // and the deletion adapter both select by idType, so within this class idType, not id, is
        // the value that finds or removes a Behaviour.
        this.behaviourInsertionAdapter = new EntityInsertionAdapter<Behaviour>(database) {
            @Override
            public String createQuery() {
                // Six placeholders for six columns; the bind method below fills them in exactly
                // this order, with isChange last as parameter 6.
                return "INSERT OR REPLACE INTO `Behaviour` (`id`,`type`,`idType`,`circleId`,`isRecommend`,`isChange`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Behaviour value) {
                // id is parameter 1 and bound as a number. Whether it must be unique is decided by
                // the table definition; INSERT OR REPLACE only replaces a row when some unique key
                // clashes.
                statement.bindLong(1, value.getId());
                // Each string gets its own null check because bindString rejects null with an
                // exception. The branch stores SQL NULL instead, which readers turn back into a
                // Java null through isNull.
                if (value.getType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getType());
                }
                if (value.getIdType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getIdType());
                }
                statement.bindLong(4, value.getCircleId());
                // isRecommend is stored as a plain integer as it is, unlike isChange below, which
                // is a boolean on the object and needs converting to a number first.
                statement.bindLong(5, value.getIsRecommend());
                final int _tmp;
                // SQLite has no boolean type, so isChange is stored as 1 or 0. Readers rebuild it
                // as value != 0, which means any non-zero integer in that column, for example 2
                // written by other code, also reads back as true.
                _tmp = value.isChange() ? 1 : 0;
                statement.bindLong(6, _tmp);
            }
        };
        // Article rows are the widest here: 21 columns for the article's own fields plus nine
        // approval_ columns and ten appeal_ columns holding the nested Approval and Appeal, 40
        // parameters in total.
        this.articleInsertionAdapter = new EntityInsertionAdapter<Article>(database) {
            @Override
            public String createQuery() {
                // The column order fixes parameter numbers: the article's own fields take 1 to 21,
                // approval fields 22 to 30 and appeal fields 31 to 40. Adding a column means
                // adding its name here, one more ? in VALUES, and renumbering every later bind
                // call in the method below.
                return "INSERT OR REPLACE INTO `Article` (`id`,`title`,`cover`,`content`,`publisher`,`createAt`,`updateAt`,`circleId`,`isRecommend`,`userAvatar`,`verified`,`userNickname`,`favCnt`,`canFav`,`status`,`commentCnt`,`canCollect`,`nextPage`,`commentIdList`,`errcode`,`errmsg`,`approval_id`,`approval_degree`,`approval_createAt`,`approval_refuse_reason`,`approval_classify`,`approval_circle_name`,`approval_modify`,`approval_comment`,`approval_has_punish`,`appeal_id`,`appeal_approval_id`,`appeal_appeal_reason`,`appeal_punish_id`,`appeal_classify`,`appeal_status`,`appeal_sourceUrls`,`appeal_createAt`,`appeal_refuse_reason`,`appeal_comment`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Article value) {
                // The article's own fields come first, 1 to 21, in the same order as the column
                // list. A mismatch here would store, say, the title in the cover column with no
                // error, because both are strings.
                statement.bindLong(1, value.getId());
                if (value.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTitle());
                }
                if (value.getCover() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getCover());
                }
                if (value.getContent() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getContent());
                }
                // publisher is bound as a number. getArticlesByPublisher filters on this exact
                // value, so an Article written with publisher 7 is found only by a call with
                // userId 7.
                statement.bindLong(5, value.getPublisher());
                if (value.getCreateAt() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getCreateAt());
                }
                if (value.getUpdateAt() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getUpdateAt());
                }
                // circleId and isRecommend are stored as plain integers at parameters 8 and 9.
                statement.bindLong(8, value.getCircleId());
                statement.bindLong(9, value.getIsRecommend());
                if (value.getUserAvatar() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getUserAvatar());
                }
                // verified is an integer flag bound directly at parameter 11, with no conversion.
                statement.bindLong(11, value.getVerified());
                if (value.getUserNickname() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getUserNickname());
                }
                // favCnt through nextPage, parameters 13 to 18, are numeric and bound with no null
                // branch, so they are never stored as NULL.
                statement.bindLong(13, value.getFavCnt());
                statement.bindLong(14, value.getCanFav());
                statement.bindLong(15, value.getStatus());
                statement.bindLong(16, value.getCommentCnt());
                statement.bindLong(17, value.getCanCollect());
                statement.bindLong(18, value.getNextPage());
                final String _tmp;
                // commentIdList is flattened with the same comma join as the id lists of the
                // result rows and decoded by IdListConverter in every Article read, so a stored
                // row keeps the ids, not the list object.
                _tmp = StringUtil.joinIntoString(value.getCommentIdList());
                if (_tmp == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, _tmp);
                }
                // errcode and errmsg are read from public fields rather than getters. Readers
                // likewise assign these two fields after building the Article, because its
                // constructor does not take them.
                statement.bindLong(20, value.errcode);
                if (value.errmsg == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, value.errmsg);
                }

                // The nested Approval is not a separate row: its fields are flattened into columns
                // 22 to 30 of the same Article row, so a read always yields a new Approval object
                // built from those columns, never the instance that was written.
                Approval _approval = value.getApproval();
                if(_approval != null) {
                    // The approval id is bound as a number with no null branch, so any Article
                    // with an Approval stores a non-NULL approval_id. That makes readers rebuild
                    // the Approval, since they do so when at least one approval_ column is
                    // non-NULL, and it lets getArticleByApprovalId find the row.
                    statement.bindLong(22, _approval.getId());
                    if (_approval.getDegree() == null) {
                        statement.bindNull(23);
                    } else {
                        statement.bindString(23, _approval.getDegree());
                    }
                    if (_approval.getCreateAt() == null) {
                        statement.bindNull(24);
                    } else {
                        statement.bindString(24, _approval.getCreateAt());
                    }
                    if (_approval.getRefuse_reason() == null) {
                        statement.bindNull(25);
                    } else {
                        statement.bindString(25, _approval.getRefuse_reason());
                    }
                    if (_approval.getClassify() == null) {
                        statement.bindNull(26);
                    } else {
                        statement.bindString(26, _approval.getClassify());
                    }
                    if (_approval.getCircle_name() == null) {
                        statement.bindNull(27);
                    } else {
                        statement.bindString(27, _approval.getCircle_name());
                    }
                    if (_approval.getModify() == null) {
                        statement.bindNull(28);
                    } else {
                        statement.bindString(28, _approval.getModify());
                    }
                    if (_approval.getComment() == null) {
                        statement.bindNull(29);
                    } else {
                        statement.bindString(29, _approval.getComment());
                    }
                    if (_approval.getHas_punish() == null) {
                        statement.bindNull(30);
                    } else {
                        statement.bindString(30, _approval.getHas_punish());
                    }
                } else {
                    // With no Approval, all nine approval_ columns are bound to NULL explicitly.
                    // The adapter's statement is reused across inserts, so a parameter left
                    // unbound could keep a value from an earlier Article; the explicit NULLs also
                    // give exactly the all-NULL state that readers treat as no Approval.
                    statement.bindNull(22);
                    statement.bindNull(23);
                    statement.bindNull(24);
                    statement.bindNull(25);
                    statement.bindNull(26);
                    statement.bindNull(27);
                    statement.bindNull(28);
                    statement.bindNull(29);
                    statement.bindNull(30);
                }

                // Appeal is flattened the same way into columns 31 to 40 of the same row, and
                // readers rebuild it only when at least one appeal_ column is non-NULL.
                Appeal _appeal = value.getAppeal();
                if(_appeal != null) {
                    // As with Approval, the appeal id is always bound as a number, so a present
                    // Appeal always leaves appeal_id non-NULL and reads back as an Appeal rather
                    // than null.
                    statement.bindLong(31, _appeal.getId());
                    if (_appeal.getApproval_id() == null) {
                        statement.bindNull(32);
                    } else {
                        statement.bindString(32, _appeal.getApproval_id());
                    }
                    if (_appeal.getAppeal_reason() == null) {
                        statement.bindNull(33);
                    } else {
                        statement.bindString(33, _appeal.getAppeal_reason());
                    }
                    if (_appeal.getPunish_id() == null) {
                        statement.bindNull(34);
                    } else {
                        statement.bindString(34, _appeal.getPunish_id());
                    }
                    // classify and status are numbers on Appeal, unlike the string classify on
                    // Approval; readers use getInt for these two columns accordingly.
                    statement.bindLong(35, _appeal.getClassify());
                    statement.bindLong(36, _appeal.getStatus());
                    if (_appeal.getSourceUrls() == null) {
                        statement.bindNull(37);
                    } else {
                        statement.bindString(37, _appeal.getSourceUrls());
                    }
                    if (_appeal.getCreateAt() == null) {
                        statement.bindNull(38);
                    } else {
                        statement.bindString(38, _appeal.getCreateAt());
                    }
                    if (_appeal.getRefuse_reason() == null) {
                        statement.bindNull(39);
                    } else {
                        statement.bindString(39, _appeal.getRefuse_reason());
                    }
                    if (_appeal.getComment() == null) {
                        statement.bindNull(40);
                    } else {
                        statement.bindString(40, _appeal.getComment());
                    }
                } else {
                    // Ten NULLs for the ten appeal_ columns. Together with the approval block,
                    // each of the 40 parameters is bound on every insert, whichever nested objects
                    // are present.
                    statement.bindNull(31);
                    statement.bindNull(32);
                    statement.bindNull(33);
                    statement.bindNull(34);
                    statement.bindNull(35);
                    statement.bindNull(36);
                    statement.bindNull(37);
                    statement.bindNull(38);
                    statement.bindNull(39);
                    statement.bindNull(40);
                }
            }
        };

        // Topic rows store paging fields and a replyIds list alongside the topic's text fields.
        // This adapter declares bind before createQuery; the order of the two overrides has no
        // effect, since the adapter calls each by name.
        this.topicInsertionAdapter = new EntityInsertionAdapter<Topic>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Topic value) {
                statement.bindLong(1, value.getId());
                if (value.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTitle());
                }
                if (value.getDes() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getDes());
                }
                // publisher is numeric here too and is the value getTopicsByPublisher matches
                // against its userId argument.
                statement.bindLong(4, value.getPublisher());
                if (value.getCreateAt() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getCreateAt());
                }
                if (value.getUpdateAt() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getUpdateAt());
                }
                // circleId and isRecommend sit at parameters 7 and 8, numeric and always bound.
                statement.bindLong(7, value.getCircleId());
                statement.bindLong(8, value.getIsRecommend());
                if (value.getUserAvatar() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getUserAvatar());
                }
                statement.bindLong(10, value.getVerified());
                if (value.getUserNickname() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getUserNickname());
                }
                // status, replyCnt and nextPage at 12 to 14 are integers with no null branch.
                statement.bindLong(12, value.getStatus());
                statement.bindLong(13, value.getReplyCnt());
                statement.bindLong(14, value.getNextPage());
                final String _tmp;
                // replyIds becomes comma-joined text, for example [3, 11] is stored as 3,11;
                // getTopic, getTopicLiveData and getTopicsByPublisher parse it back with
                // IdListConverter. The replies themselves live in the TopicReply table, and this
                // adapter does not write them.
                _tmp = StringUtil.joinIntoString(value.getReplyIds());
                if (_tmp == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, _tmp);
                }
                // errcode and errmsg take the last two parameters, 16 and 17, matching the last
                // two names in the column list below.
                statement.bindLong(16, value.errcode);
                if (value.errmsg == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.errmsg);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Topic` (`id`,`title`,`des`,`publisher`,`createAt`,`updateAt`,`circleId`,`isRecommend`,`userAvatar`,`verified`,`userNickname`,`status`,`replyCnt`,`nextPage`,`replyIds`,`errcode`,`errmsg`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };

        // TopicReply rows have topicId, text, counts and flags but no list column, so no converter
        // takes part and every numeric field is bound directly.
        this.topicReplyInsertionAdapter = new EntityInsertionAdapter<TopicReply>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, TopicReply value) {
                // id is parameter 1. getTopicRepliesByIds selects these rows by id only, so the id
                // values are what a caller needs to find replies again.
                statement.bindLong(1, value.getId());
                // topicId is numeric and always bound; no query in this class filters on it.
                statement.bindLong(2, value.getTopicId());
                if (value.getDes() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getDes());
                }
                statement.bindLong(4, value.getPublisher());
                if (value.getCreateAt() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getCreateAt());
                }
                if (value.getUpdateAt() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getUpdateAt());
                }
                // upCnt and downCnt are counters stored as plain integers at parameters 7 and 8.
                statement.bindLong(7, value.getUpCnt());
                statement.bindLong(8, value.getDownCnt());
                if (value.getNickname() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getNickname());
                }
                if (value.getAvatar() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getAvatar());
                }
                statement.bindLong(11, value.getVerified());
                // canDel, isUp and isDown are integers at 12 to 14, bound without conversion,
                // unlike the boolean isChange of Behaviour and Collect.
                statement.bindLong(12, value.getCanDel());
                statement.bindLong(13, value.getIsUp());
                statement.bindLong(14, value.getIsDown());
                // errcode is parameter 15 and errmsg 16, the last two columns of the list.
                statement.bindLong(15, value.errcode);
                if (value.errmsg == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.errmsg);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `TopicReply` (`id`,`topicId`,`des`,`publisher`,`createAt`,`updateAt`,`upCnt`,`downCnt`,`nickname`,`avatar`,`verified`,`canDel`,`isUp`,`isDown`,`errcode`,`errmsg`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // CollectResult rows mirror BehaviourResult, but with a string param where BehaviourResult
        // has a numeric circleId; the two list columns use the same two encoders.
        this.collectResultInsertionAdapter = new EntityInsertionAdapter<CollectResult>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `CollectResult` (`param`,`nextPage`,`count`,`idList`,`typeList`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CollectResult value) {
                // param may be stored as NULL. getCollectResult reads the table without any
                // filter, so param plays no part in which row a read returns.
                if (value.getParam() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getParam());
                }
                // nextPage and count at 2 and 3 are numbers, always bound.
                statement.bindLong(2, value.getNextPage());
                statement.bindLong(3, value.getCount());
                final String _tmp;
                _tmp = StringUtil.joinIntoString(value.getIdList());
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }
                // typeList goes through StringListConverter, the encoder that getCollectResult and
                // getCollectResultLiveData reverse with stringToList.
                final String _tmp_1 = StringListConverter.listToString(value.getTypeList());
                if (_tmp_1 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_1);
                }
            }
        };
        // Collect rows hold id, type, idType and the isChange flag; getCollect finds them by
        // idType, the same lookup column Behaviour uses.
        this.collectInsertionAdapter = new EntityInsertionAdapter<Collect>(database) {
            @Override
            public String createQuery() {
                // Four columns; isChange, the only field needing conversion, is parameter 4.
                return "INSERT OR REPLACE INTO `Collect` (`id`,`type`,`idType`,`isChange`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Collect value) {
                statement.bindLong(1, value.getId());
                if (value.getType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getType());
                }
                if (value.getIdType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getIdType());
                }
                final int _tmp;
                // isChange becomes 1 or 0 here as in the Behaviour adapter, and readers restore it
                // with != 0.
                _tmp = value.isChange() ? 1 : 0;
                statement.bindLong(4, _tmp);
            }
        };
        // ArticleResult rows are read back by the pair pageType and param, and the readers take
        // only the first matching row, so one row per pair is what they can use.
        this.articleResultInsertionAdapter = new EntityInsertionAdapter<ArticleResult>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `ArticleResult` (`pageType`,`param`,`nextPage`,`count`,`articleIdList`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ArticleResult value) {
                // pageType and param may each be stored as NULL, but readers compare with = ?, and
                // NULL equals nothing in SQL, so such a row is never returned by getArticleResult
                // or its LiveData form.
                if (value.getPageType() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getPageType());
                }
                if (value.getParam() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getParam());
                }
                // nextPage and count at 3 and 4 are always bound as numbers.
                statement.bindLong(3, value.getNextPage());
                statement.bindLong(4, value.getCount());
                final String _tmp;
                // articleIdList is the only list in this row and has no type list beside it; it
                // uses the comma join and is decoded with IdListConverter.
                _tmp = StringUtil.joinIntoString(value.getArticleIdList());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp);
                }
            }
        };
        // Although it is a delete-or-update adapter, only a DELETE is defined, and bind reads
        // nothing from a Behaviour except idType.
        this.behaviourDeletionAdapter = new EntityDeletionOrUpdateAdapter<Behaviour>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Behaviour` WHERE `idType` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Behaviour value) {
                // The single parameter is idType; no other field of the Behaviour affects which
                // rows are removed.
                if (value.getIdType() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getIdType());
                }
            }
        };
    }

    /**
     * Writes all given BehaviourResults in one transaction, so either every row is stored or, if
     * any insert throws, none is. An empty argument list opens and commits a transaction that
     * changes nothing.
     */
    @Override
    public void insertBehaviourResults(final BehaviourResult... behaviourResult) {
        // Throws before any work if Room detects a suspending transaction in progress, since
        // blocking access is not allowed then; because the check precedes beginTransaction, such a
        // failure leaves no transaction open.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The adapter binds and executes its statement once per element, in array order.
            behaviourResultInsertionAdapter.insert(behaviourResult);
            // Reached only when every insert returned normally; this flag is what makes
            // endTransaction commit.
            database.setTransactionSuccessful();
        } finally {
            // endTransaction in finally always runs: it commits when the flag above was set and
            // rolls back when an insert threw. Without the finally, an exception would leave the
            // transaction open and hold up later writes on this database.
            database.endTransaction();
        }
    }

    /**
     * Inserts Behaviours in one transaction. Elements are written in order, so two objects that
     * clash on the table's unique key leave only the later one stored.
     */
    @Override
    public void insertBehaviours(final Behaviour... behaviour) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            behaviourInsertionAdapter.insert(behaviour);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts Articles in one transaction, each as a single row that also carries its Approval and
     * Appeal. Observers of getArticleLiveData and getArticlesLiveData rerun their query after the
     * commit, since they watch the Article table.
     */
    @Override
    public void insertArticles(final Article... article) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            articleInsertionAdapter.insert(article);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts a single Topic. Its replyIds list is stored as text at this moment, so later changes
     * to the list object are not seen by readers until the Topic is inserted again.
     */
    @Override
    public void insertTopic(final Topic topic) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            topicInsertionAdapter.insert(topic);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts replies in one transaction. Only the TopicReply table changes; the parent Topic row
     * and its replyIds text stay as they were.
     */
    @Override
    public void insertTopicReplies(final TopicReply... reply) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            topicReplyInsertionAdapter.insert(reply);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Stores one ArticleResult. getArticleResultLiveData watches the whole ArticleResult table, so
     * its observers rerun their query once this transaction commits, even when the row written has
     * a different pageType and param.
     */
    @Override
    public void insertArticleResult(final ArticleResult articleResult) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            articleResultInsertionAdapter.insert(articleResult);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Stores one CollectResult. Because getCollectResult reads without a filter, storing rows with
     * different params leaves it returning whichever row SQLite yields first.
     */
    @Override
    public void insertCollectResult(final CollectResult value) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            collectResultInsertionAdapter.insert(value);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Stores one Collect; getCollectsLiveData observers rerun their query after the commit because
     * they watch the Collect table.
     */
    @Override
    public void insertCollect(final Collect collect) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            collectInsertionAdapter.insert(collect);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes by idType for each given Behaviour inside one transaction. The row count that
     * handleMultiple returns is not passed on, so this method gives callers no sign of whether
     * anything matched.
     */
    @Override
    public void deleteBehaviours(final Behaviour... behaviour) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handleMultiple runs the DELETE once per element; if two elements share an idType,
            // the second DELETE finds nothing left to remove.
            behaviourDeletionAdapter.handleMultiple(behaviour);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Loads every Behaviour into a new list; an empty table yields an empty list, never null. The
     * list is a snapshot, so later table changes do not reach it; getBehavioursLiveData is the
     * observable form.
     */
    @Override
    public List<Behaviour> getAllBehaviours() {
        // Naming each column instead of SELECT * pins their order, which is why the indices below
        // are fixed numbers rather than name lookups; reordering this list means renumbering them.
        final String _sql = "SELECT `Behaviour`.`id` AS `id`, `Behaviour`.`type` AS `type`, `Behaviour`.`idType` AS `idType`, `Behaviour`.`circleId` AS `circleId`, `Behaviour`.`isRecommend` AS `isRecommend`, `Behaviour`.`isChange` AS `isChange` FROM Behaviour";
        // acquire takes a pooled query object sized for the given number of arguments, zero here;
        // it must be released exactly once, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        // maybeCopy false returns the live cursor rather than a copy of its rows, and the null
        // signal means the query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfType = 1;
            final int _cursorIndexOfIdType = 2;
            final int _cursorIndexOfCircleId = 3;
            final int _cursorIndexOfIsRecommend = 4;
            final int _cursorIndexOfIsChange = 5;
            // getCount sizes the list to the row count, so it never grows while rows are added.
            final List<Behaviour> _result = new ArrayList<Behaviour>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Behaviour _item;
                final int _tmpId;
                // id is read with getInt and no null check; only the string columns are tested
                // with isNull before reading.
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
                _tmpIsChange = _tmp != 0;
                _item = new Behaviour(_tmpId, _tmpType, _tmpIdType, _tmpCircleId, _tmpIsRecommend, _tmpIsChange);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor and statement are both freed in finally, so an exception while mapping a row
            // leaks neither.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the BehaviourResult for circleId, or null when no row matches; if several rows
     * matched, only the first would be read.
     */
    @Override
    public BehaviourResult getBehaviourResult(final int circleId) {
        // SELECT * lets the column set follow the table, so the indices below are looked up by
        // name rather than fixed.
        final String _sql = "SELECT * FROM BehaviourResult WHERE circleId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, circleId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // getColumnIndexOrThrow throws if the result lacks a named column, making a mismatch
            // between table and code fail at once instead of reading the wrong data.
            final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
            final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final int _cursorIndexOfIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "idList");
            final int _cursorIndexOfTypeList = CursorUtil.getColumnIndexOrThrow(_cursor, "typeList");
            final BehaviourResult _result;
            // moveToFirst returns false for an empty result, which leads to the null branch below.
            if(_cursor.moveToFirst()) {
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
                // A NULL idList column reaches IdListConverter as a null string; what list, if
                // any, comes back for it is decided by that converter.
                _tmpIdList = IdListConverter.stringToIdList(_tmp);
                final List<String> _tmpTypeList;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfTypeList)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfTypeList);
                }
                // typeList decodes with StringListConverter.stringToList, the reverse of the
                // listToString call used on insert.
                _tmpTypeList = StringListConverter.stringToList(_tmp_1);
                _result = new BehaviourResult(_tmpCircleId, _tmpNextPage, _tmpCount, _tmpIdList, _tmpTypeList);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first Behaviour whose idType matches, or null. A null idType is bound as NULL,
     * and because idType = NULL is never true, such a call always returns null.
     */
    @Override
    public Behaviour getBehaviour(final String idType) {
        final String _sql;
        _sql = "SELECT * FROM Behaviour WHERE idType = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (idType == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, idType);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfIdType = CursorUtil.getColumnIndexOrThrow(_cursor, "idType");
            final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
            final int _cursorIndexOfIsRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommend");
            final int _cursorIndexOfIsChange = CursorUtil.getColumnIndexOrThrow(_cursor, "isChange");
            final Behaviour _result;
            if(_cursor.moveToFirst()) {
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
                // isChange is rebuilt from the stored integer: 0 gives false, any other value
                // gives true.
                _tmpIsChange = _tmp != 0;
                _result = new Behaviour(_tmpId, _tmpType, _tmpIdType, _tmpCircleId, _tmpIsRecommend, _tmpIsChange);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same pattern as getBehaviour for Collect rows: the first row whose idType matches, null if
     * none, and a null idType never matches.
     */
    @Override
    public Collect getCollect(final String idType) {
        final String _sql;
        _sql = "SELECT * FROM Collect WHERE idType = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (idType == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, idType);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfIdType = CursorUtil.getColumnIndexOrThrow(_cursor, "idType");
            final int _cursorIndexOfIsChange = CursorUtil.getColumnIndexOrThrow(_cursor, "isChange");
            final Collect _result;
            if(_cursor.moveToFirst()) {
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
                _tmpIsChange = _tmp != 0;
                _result = new Collect(_tmpId, _tmpType, _tmpIdType, _tmpIsChange);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every Article whose publisher equals userId, each with its Approval and Appeal
     * rebuilt from the prefixed columns; no match gives an empty list.
     */
    @Override
    public List<Article> getArticlesByPublisher(final int userId) {
        // A plain equality filter with no ORDER BY, so rows come back in whatever order SQLite
        // yields.
        final String _sql = "SELECT * FROM Article WHERE publisher = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, userId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // All 40 indices are resolved by name once, before the loop, so the lookups cost the
            // same whether one row or many come back.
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

            //extra approval
            final int _cursorIndexOfApproval_id = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_id");
            final int _cursorIndexOfApproval_degree = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_degree");
            final int _cursorIndexOfApproval_createAt = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_createAt");
            final int _cursorIndexOfApproval_refuse_reason = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_refuse_reason");
            final int _cursorIndexOfApproval_classify = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_classify");
            final int _cursorIndexOfApproval_circle_name = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_circle_name");
            final int _cursorIndexOfApproval_modify = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_modify");
            final int _cursorIndexOfApproval_comment = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_comment");
            final int _cursorIndexOfApproval_has_punish = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_has_punish");

            //extra appeal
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

            // The list is sized to the row count; each pass of the loop below turns one row into
            // one Article.
            final List<Article> _result = new ArrayList<Article>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Article _item;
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
                // commentIdList is decoded with IdListConverter; a NULL column passes null to the
                // converter.
                _tmpCommentIdList = IdListConverter.stringToIdList(_tmp);

                // Approval starts null and is built only when at least one of its nine columns
                // holds a value. An Article inserted without an Approval has all nine NULL and so
                // reads back with a null Approval, matching what was written.
                Approval _tmpApproval = null;
                // Example: a row with approval_id 17 and the other eight approval_ columns NULL
                // counts as present and gives an Approval with id 17 and null strings.
                if (!((_cursor.isNull(_cursorIndexOfApproval_id)
                        && _cursor.isNull(_cursorIndexOfApproval_degree)
                        && _cursor.isNull(_cursorIndexOfApproval_createAt)
                        && _cursor.isNull(_cursorIndexOfApproval_refuse_reason)
                        && _cursor.isNull(_cursorIndexOfApproval_classify)
                        && _cursor.isNull(_cursorIndexOfApproval_circle_name)
                        && _cursor.isNull(_cursorIndexOfApproval_modify)
                        && _cursor.isNull(_cursorIndexOfApproval_comment)
                        && _cursor.isNull(_cursorIndexOfApproval_has_punish)
                ))) {
                    final int _tmpApproval_id;
                    // The id is read with getInt and no null check, because this block also runs
                    // when only some other approval_ column holds a value; in that case the id is
                    // whatever getInt yields for a NULL column.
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
                    // Constructor arguments follow the order id, degree, createAt, refuse_reason,
                    // classify, circle_name, modify, comment, has_punish; passing two strings in
                    // swapped order would compile and silently mix fields.
                    _tmpApproval = new Approval(_tmpApproval_id, _tmpApproval_degree, _tmpApproval_createAt, _tmpApproval_refuse_reason, _tmpApproval_classify, _tmpApproval_circle_name, _tmpApproval_modify, _tmpApproval_comment, _tmpApproval_has_punish);
                }

                // Appeal uses the same presence rule over its ten columns: it stays null only when
                // every appeal_ column is NULL.
                Appeal _tmpAppeal = null;
                if (!((_cursor.isNull(_cursorIndexOfAppeal_id)
                        && _cursor.isNull(_cursorIndexOfAppeal_approval_id)
                        && _cursor.isNull(_cursorIndexOfAppeal_appeal_reason)
                        && _cursor.isNull(_cursorIndexOfAppeal_punish_id)
                        && _cursor.isNull(_cursorIndexOfAppeal_classify)
                        && _cursor.isNull(_cursorIndexOfAppeal_status)
                        && _cursor.isNull(_cursorIndexOfAppeal_sourceUrls)
                        && _cursor.isNull(_cursorIndexOfAppeal_createAt)
                        && _cursor.isNull(_cursorIndexOfAppeal_refuse_reason)
                        && _cursor.isNull(_cursorIndexOfAppeal_comment)
                ))) {
                    final int _tmpAppeal_id;
                    // appeal_id is read with getInt even when NULL, for the same reason as the
                    // approval id above.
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
                    // classify and status are the numeric appeal fields, read with getInt to match
                    // how the insert bound them.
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
                    _tmpAppeal = new Appeal(_tmpAppeal_id, _tmpAppeal_approval_id, _tmpAppeal_appeal_reason, _tmpAppeal_punish_id, _tmpAppeal_classify, _tmpAppeal_status, _tmpAppeal_sourceUrls, _tmpAppeal_createAt, _tmpAppeal_refuse_reason, _tmpAppeal_comment);
                }

                // The Article constructor takes 21 values: the own fields except errcode and
                // errmsg, then commentIdList and the two nested objects. The two error fields are
                // set on the object right after.
                _item = new Article(_tmpId, _tmpTitle, _tmpCover, _tmpContent, _tmpPublisher, _tmpCreateAt, _tmpUpdateAt, _tmpCircleId, _tmpIsRecommend, _tmpUserAvatar, _tmpVerified, _tmpUserNickname, _tmpFavCnt, _tmpCanFav, _tmpStatus, _tmpCommentCnt, _tmpCanCollect, _tmpNextPage, _tmpCommentIdList, _tmpApproval, _tmpAppeal);
                // errcode is read without a null check since the insert always binds it as a
                // number; errmsg, a string, gets one.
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
            _statement.release();
        }
    }

    /**
     * Returns the Article with this id using the same column mapping as getArticlesByPublisher, or
     * null when none is stored.
     */
    @Override
    public Article getArticle(final int articleId) {
        // Filters on id, and only the first matching row is read.
        final String _sql = "SELECT * FROM Article WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, articleId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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

            //extra approval
            final int _cursorIndexOfApproval_id = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_id");
            final int _cursorIndexOfApproval_degree = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_degree");
            final int _cursorIndexOfApproval_createAt = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_createAt");
            final int _cursorIndexOfApproval_refuse_reason = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_refuse_reason");
            final int _cursorIndexOfApproval_classify = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_classify");
            final int _cursorIndexOfApproval_circle_name = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_circle_name");
            final int _cursorIndexOfApproval_modify = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_modify");
            final int _cursorIndexOfApproval_comment = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_comment");
            final int _cursorIndexOfApproval_has_punish = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_has_punish");

            //extra appeal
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
            // moveToFirst positions on the first matching row; false means no Article has this id
            // and leads to null.
            if(_cursor.moveToFirst()) {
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
                _tmpCommentIdList = IdListConverter.stringToIdList(_tmp);

                // Same nested-object rule as in getArticlesByPublisher: an Approval only when any
                // approval_ column is non-NULL.
                Approval _tmpApproval = null;
                if (!((_cursor.isNull(_cursorIndexOfApproval_id)
                        && _cursor.isNull(_cursorIndexOfApproval_degree)
                        && _cursor.isNull(_cursorIndexOfApproval_createAt)
                        && _cursor.isNull(_cursorIndexOfApproval_refuse_reason)
                        && _cursor.isNull(_cursorIndexOfApproval_classify)
                        && _cursor.isNull(_cursorIndexOfApproval_circle_name)
                        && _cursor.isNull(_cursorIndexOfApproval_modify)
                        && _cursor.isNull(_cursorIndexOfApproval_comment)
                        && _cursor.isNull(_cursorIndexOfApproval_has_punish)
                ))) {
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
                    _tmpApproval = new Approval(_tmpApproval_id, _tmpApproval_degree, _tmpApproval_createAt, _tmpApproval_refuse_reason, _tmpApproval_classify, _tmpApproval_circle_name, _tmpApproval_modify, _tmpApproval_comment, _tmpApproval_has_punish);
                }

                Appeal _tmpAppeal = null;
                if (!((_cursor.isNull(_cursorIndexOfAppeal_id)
                        && _cursor.isNull(_cursorIndexOfAppeal_approval_id)
                        && _cursor.isNull(_cursorIndexOfAppeal_appeal_reason)
                        && _cursor.isNull(_cursorIndexOfAppeal_punish_id)
                        && _cursor.isNull(_cursorIndexOfAppeal_classify)
                        && _cursor.isNull(_cursorIndexOfAppeal_status)
                        && _cursor.isNull(_cursorIndexOfAppeal_sourceUrls)
                        && _cursor.isNull(_cursorIndexOfAppeal_createAt)
                        && _cursor.isNull(_cursorIndexOfAppeal_refuse_reason)
                        && _cursor.isNull(_cursorIndexOfAppeal_comment)
                ))) {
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
                    _tmpAppeal = new Appeal(_tmpAppeal_id, _tmpAppeal_approval_id, _tmpAppeal_appeal_reason, _tmpAppeal_punish_id, _tmpAppeal_classify, _tmpAppeal_status, _tmpAppeal_sourceUrls, _tmpAppeal_createAt, _tmpAppeal_refuse_reason, _tmpAppeal_comment);
                }

                // errcode and errmsg are assigned after construction, as the constructor does not
                // take them.
                _result = new Article(_tmpId, _tmpTitle, _tmpCover, _tmpContent, _tmpPublisher, _tmpCreateAt, _tmpUpdateAt, _tmpCircleId, _tmpIsRecommend, _tmpUserAvatar, _tmpVerified, _tmpUserNickname, _tmpFavCnt, _tmpCanFav, _tmpStatus, _tmpCommentCnt, _tmpCanCollect, _tmpNextPage, _tmpCommentIdList, _tmpApproval, _tmpAppeal);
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
            _statement.release();
        }
    }

    /**
     * Finds an Article through its nested Approval's id. Articles stored without an Approval have
     * a NULL approval_id and can never match; if several Articles share an approval id, only the
     * first row returned is used.
     */
    @Override
    public Article getArticleByApprovalId(final int approvalId) {
        // approval_id is a flattened column of the Article row, so this is a plain single-table
        // filter with no join.
        final String _sql = "SELECT * FROM Article WHERE approval_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, approvalId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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

            //extra approval
            final int _cursorIndexOfApproval_id = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_id");
            final int _cursorIndexOfApproval_degree = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_degree");
            final int _cursorIndexOfApproval_createAt = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_createAt");
            final int _cursorIndexOfApproval_refuse_reason = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_refuse_reason");
            final int _cursorIndexOfApproval_classify = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_classify");
            final int _cursorIndexOfApproval_circle_name = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_circle_name");
            final int _cursorIndexOfApproval_modify = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_modify");
            final int _cursorIndexOfApproval_comment = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_comment");
            final int _cursorIndexOfApproval_has_punish = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_has_punish");

            //extra appeal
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
            // A false moveToFirst means no Article carries this approval id, and the method
            // returns null.
            if(_cursor.moveToFirst()) {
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
                _tmpCommentIdList = IdListConverter.stringToIdList(_tmp);

                Approval _tmpApproval = null;
                if (!((_cursor.isNull(_cursorIndexOfApproval_id)
                        && _cursor.isNull(_cursorIndexOfApproval_degree)
                        && _cursor.isNull(_cursorIndexOfApproval_createAt)
                        && _cursor.isNull(_cursorIndexOfApproval_refuse_reason)
                        && _cursor.isNull(_cursorIndexOfApproval_classify)
                        && _cursor.isNull(_cursorIndexOfApproval_circle_name)
                        && _cursor.isNull(_cursorIndexOfApproval_modify)
                        && _cursor.isNull(_cursorIndexOfApproval_comment)
                        && _cursor.isNull(_cursorIndexOfApproval_has_punish)
                ))) {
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
                    _tmpApproval = new Approval(_tmpApproval_id, _tmpApproval_degree, _tmpApproval_createAt, _tmpApproval_refuse_reason, _tmpApproval_classify, _tmpApproval_circle_name, _tmpApproval_modify, _tmpApproval_comment, _tmpApproval_has_punish);
                }

                Appeal _tmpAppeal = null;
                if (!((_cursor.isNull(_cursorIndexOfAppeal_id)
                        && _cursor.isNull(_cursorIndexOfAppeal_approval_id)
                        && _cursor.isNull(_cursorIndexOfAppeal_appeal_reason)
                        && _cursor.isNull(_cursorIndexOfAppeal_punish_id)
                        && _cursor.isNull(_cursorIndexOfAppeal_classify)
                        && _cursor.isNull(_cursorIndexOfAppeal_status)
                        && _cursor.isNull(_cursorIndexOfAppeal_sourceUrls)
                        && _cursor.isNull(_cursorIndexOfAppeal_createAt)
                        && _cursor.isNull(_cursorIndexOfAppeal_refuse_reason)
                        && _cursor.isNull(_cursorIndexOfAppeal_comment)
                ))) {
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
                    _tmpAppeal = new Appeal(_tmpAppeal_id, _tmpAppeal_approval_id, _tmpAppeal_appeal_reason, _tmpAppeal_punish_id, _tmpAppeal_classify, _tmpAppeal_status, _tmpAppeal_sourceUrls, _tmpAppeal_createAt, _tmpAppeal_refuse_reason, _tmpAppeal_comment);
                }

                _result = new Article(_tmpId, _tmpTitle, _tmpCover, _tmpContent, _tmpPublisher, _tmpCreateAt, _tmpUpdateAt, _tmpCircleId, _tmpIsRecommend, _tmpUserAvatar, _tmpVerified, _tmpUserNickname, _tmpFavCnt, _tmpCanFav, _tmpStatus, _tmpCommentCnt, _tmpCanCollect, _tmpNextPage, _tmpCommentIdList, _tmpApproval, _tmpAppeal);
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
            _statement.release();
        }
    }

    /**
     * Returns the Topic with this id, or null. The Topic constructor takes 15 values, so errcode
     * and errmsg are assigned afterwards.
     */
    @Override
    public Topic getTopic(final int topicId) {
        // Single-row lookup by id; the bound value is the topicId argument widened to long.
        final String _sql = "SELECT * FROM Topic WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, topicId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
            // A false moveToFirst means no Topic has this id, giving null.
            if(_cursor.moveToFirst()) {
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
                // replyIds is decoded from comma-joined text into a list of ids; the replies
                // themselves are fetched separately, for example with getTopicRepliesByIds.
                _tmpReplyIds = IdListConverter.stringToIdList(_tmp);
                _result = new Topic(_tmpId, _tmpTitle, _tmpDes, _tmpPublisher, _tmpCreateAt, _tmpUpdateAt, _tmpCircleId, _tmpIsRecommend, _tmpUserAvatar, _tmpVerified, _tmpUserNickname, _tmpStatus, _tmpReplyCnt, _tmpNextPage, _tmpReplyIds);
                // errcode is read unconditionally; errmsg may be NULL and then becomes a Java
                // null.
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
            _statement.release();
        }
    }

    /**
     * Observable form of getBehaviourResult. The returned LiveData runs the query when it becomes
     * active and again whenever the BehaviourResult table changes, emitting null while no row
     * exists for circleId.
     */
    @Override
    public LiveData<BehaviourResult> getBehaviourResultLiveData(final int circleId) {
        // Same SQL as getBehaviourResult, and the Callable below maps rows the same way.
        final String _sql = "SELECT * FROM BehaviourResult WHERE circleId = ?";
        // The statement is acquired and bound once here and reused by every rerun of call, so it
        // is released not after each query but only in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, circleId);
        // Only the listed table is watched, so writes to other tables do not trigger a refresh.
        // The false argument means call runs as a plain query, outside a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"BehaviourResult"}, false, new Callable<BehaviourResult>() {
            @Override
            public BehaviourResult call() throws Exception {
                // call runs on Room's query executor each time the LiveData refreshes, not on the
                // thread that called this method.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circleId");
                    final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    final int _cursorIndexOfIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "idList");
                    final int _cursorIndexOfTypeList = CursorUtil.getColumnIndexOrThrow(_cursor, "typeList");
                    final BehaviourResult _result;
                    if(_cursor.moveToFirst()) {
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
                        _tmpIdList = IdListConverter.stringToIdList(_tmp);
                        final List<String> _tmpTypeList;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfTypeList)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfTypeList);
                        }
                        _tmpTypeList = StringListConverter.stringToList(_tmp_1);
                        // Each rerun builds a new BehaviourResult, so observers receive a fresh
                        // object on every change.
                        _result = new BehaviourResult(_tmpCircleId, _tmpNextPage, _tmpCount, _tmpIdList, _tmpTypeList);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run; releasing the statement here would hand
                    // the next refresh a query object already returned to the pool.
                    _cursor.close();
                }
            }

            // Overrides Object.finalize, which the garbage collector may call once this Callable
            // is unreachable; that is the only point where the pooled statement goes back to the
            // pool.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Observes the ArticleResult row for a pageType and param pair. Both values are bound once
     * now, so the LiveData follows the same pair for its whole life; a null for either binds NULL
     * and the LiveData only ever emits null.
     */
    @Override
    public LiveData<ArticleResult> getArticleResultLiveData(final String pageType,
            final String param) {
        // Both conditions must hold, so a row matches only when pageType and param are each equal
        // to the bound values.
        final String _sql = "SELECT * FROM ArticleResult WHERE pageType = ? AND param = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (pageType == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, pageType);
        }
        if (param == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, param);
        }
        // Watches only ArticleResult; changes to the Article rows whose ids sit in articleIdList
        // do not rerun this query.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"ArticleResult"}, false, new Callable<ArticleResult>() {
            @Override
            public ArticleResult call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
                    final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
                    final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    final int _cursorIndexOfArticleIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "articleIdList");
                    final ArticleResult _result;
                    if(_cursor.moveToFirst()) {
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
                        _tmpArticleIdList = IdListConverter.stringToIdList(_tmp);
                        // Constructor order is pageType, param, nextPage, count, articleIdList,
                        // the same order as the insert adapter's column list.
                        _result = new ArticleResult(_tmpPageType, _tmpParam, _tmpNextPage, _tmpCount, _tmpArticleIdList);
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

    /**
     * Blocking counterpart of getArticleResultLiveData with the same query and mapping: the first
     * row for the pair, or null when none matches or either value is null.
     */
    @Override
    public ArticleResult getArticleResult(final String pageType, final String param) {
        // Same SQL and binding as getArticleResultLiveData, but run once on the calling thread.
        final String _sql = "SELECT * FROM ArticleResult WHERE pageType = ? AND param = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (pageType == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, pageType);
        }
        if (param == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, param);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfPageType = CursorUtil.getColumnIndexOrThrow(_cursor, "pageType");
            final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
            final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final int _cursorIndexOfArticleIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "articleIdList");
            final ArticleResult _result;
            if(_cursor.moveToFirst()) {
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
                _tmpArticleIdList = IdListConverter.stringToIdList(_tmp);
                _result = new ArticleResult(_tmpPageType, _tmpParam, _tmpNextPage, _tmpCount, _tmpArticleIdList);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first CollectResult row with no filter, or null if the table is empty. Without
     * ORDER BY, which row comes first is left to SQLite when several exist.
     */
    @Override
    public CollectResult getCollectResult() {
        // Explicit column order, as in getCollectResultLiveData, so fixed positions can be used
        // instead of name lookups.
        final String _sql = "SELECT `CollectResult`.`param` AS `param`, `CollectResult`.`nextPage` AS `nextPage`, `CollectResult`.`count` AS `count`, `CollectResult`.`idList` AS `idList`, `CollectResult`.`typeList` AS `typeList` FROM CollectResult";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Fixed positions 0 to 4 follow the column list in the SELECT above.
            final int _cursorIndexOfParam = 0;
            final int _cursorIndexOfNextPage = 1;
            final int _cursorIndexOfCount = 2;
            final int _cursorIndexOfIdList = 3;
            final int _cursorIndexOfTypeList = 4;
            final CollectResult _result;
            if(_cursor.moveToFirst()) {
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
                final List<String> _tmpTypeList;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfTypeList)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfTypeList);
                }
                _tmpTypeList = StringListConverter.stringToList(_tmp_1);
                _result = new CollectResult(_tmpParam, _tmpNextPage, _tmpCount, _tmpIdList, _tmpTypeList);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * LiveData form of getCollectResult, rerun when the CollectResult table changes. Each call
     * builds its own LiveData and its own pooled statement.
     */
    @Override
    public LiveData<CollectResult> getCollectResultLiveData() {
        final String _sql = "SELECT `CollectResult`.`param` AS `param`, `CollectResult`.`nextPage` AS `nextPage`, `CollectResult`.`count` AS `count`, `CollectResult`.`idList` AS `idList`, `CollectResult`.`typeList` AS `typeList` FROM CollectResult";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The watched table is CollectResult only.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"CollectResult"}, false, new Callable<CollectResult>() {
            @Override
            public CollectResult call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfParam = 0;
                    final int _cursorIndexOfNextPage = 1;
                    final int _cursorIndexOfCount = 2;
                    final int _cursorIndexOfIdList = 3;
                    final int _cursorIndexOfTypeList = 4;
                    final CollectResult _result;
                    if(_cursor.moveToFirst()) {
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
                        final List<String> _tmpTypeList;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfTypeList)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfTypeList);
                        }
                        _tmpTypeList = StringListConverter.stringToList(_tmp_1);
                        _result = new CollectResult(_tmpParam, _tmpNextPage, _tmpCount, _tmpIdList, _tmpTypeList);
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

    /**
     * Returns every Topic whose publisher equals userId, possibly none, with replyIds decoded and
     * the two error fields set after construction.
     */
    @Override
    public List<Topic> getTopicsByPublisher(final int userId) {
        // Equality on publisher, with no ordering.
        final String _sql = "SELECT * FROM Topic WHERE publisher = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, userId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
            // Sized to the row count; one Topic is added per cursor row, in the order SQLite
            // yields them.
            final List<Topic> _result = new ArrayList<Topic>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Topic _item;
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
                _tmpReplyIds = IdListConverter.stringToIdList(_tmp);
                // Same 15-value Topic constructor as getTopic; the error fields follow.
                _item = new Topic(_tmpId, _tmpTitle, _tmpDes, _tmpPublisher, _tmpCreateAt, _tmpUpdateAt, _tmpCircleId, _tmpIsRecommend, _tmpUserAvatar, _tmpVerified, _tmpUserNickname, _tmpStatus, _tmpReplyCnt, _tmpNextPage, _tmpReplyIds);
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
            _statement.release();
        }
    }

    /**
     * Selects the replies whose id is in replyIds. The number of ? placeholders depends on the
     * list, so the SQL is assembled at call time instead of being a fixed string.
     */
    @Override
    public List<TopicReply> getTopicRepliesByIds(final List<Integer> replyIds) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Text before the placeholders; the closing parenthesis is appended after them.
        _stringBuilder.append("SELECT * FROM TopicReply WHERE id IN (");
        // replyIds must not be null, since its size is read first; that size sets both the number
        // of placeholders and the argument count.
        final int _inputSize = replyIds.size();
        // appendPlaceholders writes one ? per id, separated by commas; for three ids the SQL
        // becomes SELECT * FROM TopicReply WHERE id IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // There are no fixed parameters besides the list, so the count is just its size; acquire
        // uses it to size the binding slots.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Parameters are 1-based: for ids [5, 8], 5 goes to slot 1 and 8 to slot 2.
        int _argIndex = 1;
        for (Integer _item : replyIds) {
            // A null element binds NULL, which matches no row, so it adds nothing to the result.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex ++;
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
            // Rows come back in the order SQLite yields, which need not follow replyIds; an id
            // listed twice still returns its row once, and ids with no stored reply are simply
            // absent.
            final List<TopicReply> _result = new ArrayList<TopicReply>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TopicReply _item_1;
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
                // TopicReply is built from 14 values; errcode and errmsg are set afterwards, as
                // with Topic and Article.
                _item_1 = new TopicReply(_tmpId, _tmpTopicId, _tmpDes, _tmpPublisher, _tmpCreateAt, _tmpUpdateAt, _tmpUpCnt, _tmpDownCnt, _tmpNickname, _tmpAvatar, _tmpVerified, _tmpCanDel, _tmpIsUp, _tmpIsDown);
                _item_1.errcode = _cursor.getInt(_cursorIndexOfErrcode);
                if (_cursor.isNull(_cursorIndexOfErrmsg)) {
                    _item_1.errmsg = null;
                } else {
                    _item_1.errmsg = _cursor.getString(_cursorIndexOfErrmsg);
                }
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Whole-table LiveData of Behaviours, rerun on every change to the Behaviour table, including
     * deletions made through deleteBehaviours; each emission is a new list.
     */
    @Override
    public LiveData<List<Behaviour>> getBehavioursLiveData() {
        // Explicit column list, the same as in getAllBehaviours, so positions are fixed.
        final String _sql = "SELECT `Behaviour`.`id` AS `id`, `Behaviour`.`type` AS `type`, `Behaviour`.`idType` AS `idType`, `Behaviour`.`circleId` AS `circleId`, `Behaviour`.`isRecommend` AS `isRecommend`, `Behaviour`.`isChange` AS `isChange` FROM Behaviour";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Each refresh runs the whole-table query again; observers get a full new list, not just
        // the changed rows.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"Behaviour"}, false, new Callable<List<Behaviour>>() {
            @Override
            public List<Behaviour> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Positions 0 to 5 follow the explicit column list in the SELECT, as in
                    // getAllBehaviours.
                    final int _cursorIndexOfId = 0;
                    final int _cursorIndexOfType = 1;
                    final int _cursorIndexOfIdType = 2;
                    final int _cursorIndexOfCircleId = 3;
                    final int _cursorIndexOfIsRecommend = 4;
                    final int _cursorIndexOfIsChange = 5;
                    final List<Behaviour> _result = new ArrayList<Behaviour>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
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
                        _tmpIsChange = _tmp != 0;
                        _item = new Behaviour(_tmpId, _tmpType, _tmpIdType, _tmpCircleId, _tmpIsRecommend, _tmpIsChange);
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
     * Observable form of getTopic: emits the Topic with this id, or null while none is stored, and
     * reruns when the Topic table changes.
     */
    @Override
    public LiveData<Topic> getTopicLiveData(final int topicId) {
        // The id is bound once, so the LiveData follows that id for its lifetime.
        final String _sql = "SELECT * FROM Topic WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, topicId);
        // Watches Topic only; inserting replies into TopicReply does not refresh it.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"Topic"}, false, new Callable<Topic>() {
            @Override
            public Topic call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
                    if(_cursor.moveToFirst()) {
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
                        _tmpReplyIds = IdListConverter.stringToIdList(_tmp);
                        _result = new Topic(_tmpId, _tmpTitle, _tmpDes, _tmpPublisher, _tmpCreateAt, _tmpUpdateAt, _tmpCircleId, _tmpIsRecommend, _tmpUserAvatar, _tmpVerified, _tmpUserNickname, _tmpStatus, _tmpReplyCnt, _tmpNextPage, _tmpReplyIds);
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

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Observable form of getArticle. Any write to the Article table reruns the query, even one
     * touching other articles, and the LiveData delivers the freshly built object each time.
     */
    @Override
    public LiveData<Article> getArticleLiveData(final int articleId) {
        // Bound once, as in the other LiveData methods that take parameters.
        final String _sql = "SELECT * FROM Article WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, articleId);
        // Watches Article; since Approval and Appeal live in the same row, a rewrite that changes
        // only them also refreshes this LiveData.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"Article"}, false, new Callable<Article>() {
            @Override
            public Article call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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

                    //extra approval
                    final int _cursorIndexOfApproval_id = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_id");
                    final int _cursorIndexOfApproval_degree = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_degree");
                    final int _cursorIndexOfApproval_createAt = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_createAt");
                    final int _cursorIndexOfApproval_refuse_reason = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_refuse_reason");
                    final int _cursorIndexOfApproval_classify = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_classify");
                    final int _cursorIndexOfApproval_circle_name = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_circle_name");
                    final int _cursorIndexOfApproval_modify = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_modify");
                    final int _cursorIndexOfApproval_comment = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_comment");
                    final int _cursorIndexOfApproval_has_punish = CursorUtil.getColumnIndexOrThrow(_cursor, "approval_has_punish");

                    //extra appeal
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
                    if(_cursor.moveToFirst()) {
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
                        _tmpCommentIdList = IdListConverter.stringToIdList(_tmp);

                        Approval _tmpApproval = null;
                        if (!((_cursor.isNull(_cursorIndexOfApproval_id)
                                && _cursor.isNull(_cursorIndexOfApproval_degree)
                                && _cursor.isNull(_cursorIndexOfApproval_createAt)
                                && _cursor.isNull(_cursorIndexOfApproval_refuse_reason)
                                && _cursor.isNull(_cursorIndexOfApproval_classify)
                                && _cursor.isNull(_cursorIndexOfApproval_circle_name)
                                && _cursor.isNull(_cursorIndexOfApproval_modify)
                                && _cursor.isNull(_cursorIndexOfApproval_comment)
                                && _cursor.isNull(_cursorIndexOfApproval_has_punish)
                        ))) {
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
                            _tmpApproval = new Approval(_tmpApproval_id, _tmpApproval_degree, _tmpApproval_createAt, _tmpApproval_refuse_reason, _tmpApproval_classify, _tmpApproval_circle_name, _tmpApproval_modify, _tmpApproval_comment, _tmpApproval_has_punish);
                        }

                        Appeal _tmpAppeal = null;
                        if (!((_cursor.isNull(_cursorIndexOfAppeal_id)
                                && _cursor.isNull(_cursorIndexOfAppeal_approval_id)
                                && _cursor.isNull(_cursorIndexOfAppeal_appeal_reason)
                                && _cursor.isNull(_cursorIndexOfAppeal_punish_id)
                                && _cursor.isNull(_cursorIndexOfAppeal_classify)
                                && _cursor.isNull(_cursorIndexOfAppeal_status)
                                && _cursor.isNull(_cursorIndexOfAppeal_sourceUrls)
                                && _cursor.isNull(_cursorIndexOfAppeal_createAt)
                                && _cursor.isNull(_cursorIndexOfAppeal_refuse_reason)
                                && _cursor.isNull(_cursorIndexOfAppeal_comment)
                        ))) {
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
                            _tmpAppeal = new Appeal(_tmpAppeal_id, _tmpAppeal_approval_id, _tmpAppeal_appeal_reason, _tmpAppeal_punish_id, _tmpAppeal_classify, _tmpAppeal_status, _tmpAppeal_sourceUrls, _tmpAppeal_createAt, _tmpAppeal_refuse_reason, _tmpAppeal_comment);
                        }

                        _result = new Article(_tmpId, _tmpTitle, _tmpCover, _tmpContent, _tmpPublisher, _tmpCreateAt, _tmpUpdateAt, _tmpCircleId, _tmpIsRecommend, _tmpUserAvatar, _tmpVerified, _tmpUserNickname, _tmpFavCnt, _tmpCanFav, _tmpStatus, _tmpCommentCnt, _tmpCanCollect, _tmpNextPage, _tmpCommentIdList, _tmpApproval, _tmpAppeal);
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

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Observes every Article. The SELECT puts the approval_ and appeal_ columns first, so the
     * positions below are fixed: 0 to 8 approval, 9 to 18 appeal, 19 to 39 the article's own
     * columns.
     */
    @Override
    public LiveData<List<Article>> getArticlesLiveData() {
        // This SELECT names the flattened approval_ and appeal_ columns before the article's own
        // columns, so its positions differ from the other Article reads, which look columns up by
        // name.
        final String _sql = "SELECT `approval_id`, `approval_degree`, `approval_createAt`, `approval_refuse_reason`, `approval_classify`, `approval_circle_name`, `approval_modify`, `approval_comment`, `approval_has_punish`, `appeal_id`, `appeal_approval_id`, `appeal_appeal_reason`, `appeal_punish_id`, `appeal_classify`, `appeal_status`, `appeal_sourceUrls`, `appeal_createAt`, `appeal_refuse_reason`, `appeal_comment`, `Article`.`id` AS `id`, `Article`.`title` AS `title`, `Article`.`cover` AS `cover`, `Article`.`content` AS `content`, `Article`.`publisher` AS `publisher`, `Article`.`createAt` AS `createAt`, `Article`.`updateAt` AS `updateAt`, `Article`.`circleId` AS `circleId`, `Article`.`isRecommend` AS `isRecommend`, `Article`.`userAvatar` AS `userAvatar`, `Article`.`verified` AS `verified`, `Article`.`userNickname` AS `userNickname`, `Article`.`favCnt` AS `favCnt`, `Article`.`canFav` AS `canFav`, `Article`.`status` AS `status`, `Article`.`commentCnt` AS `commentCnt`, `Article`.`canCollect` AS `canCollect`, `Article`.`nextPage` AS `nextPage`, `Article`.`commentIdList` AS `commentIdList`, `Article`.`errcode` AS `errcode`, `Article`.`errmsg` AS `errmsg` FROM Article";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"Article"}, false, new Callable<List<Article>>() {
            @Override
            public List<Article> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // These numbers are correct only while the SELECT list keeps its order; moving
                    // a column there would make an index point at another column without any
                    // error, since no name lookup checks it.
                    final int _cursorIndexOfId = 19;
                    final int _cursorIndexOfTitle = 20;
                    final int _cursorIndexOfCover = 21;
                    final int _cursorIndexOfContent = 22;
                    final int _cursorIndexOfPublisher = 23;
                    final int _cursorIndexOfCreateAt = 24;
                    final int _cursorIndexOfUpdateAt = 25;
                    final int _cursorIndexOfCircleId = 26;
                    final int _cursorIndexOfIsRecommend = 27;
                    final int _cursorIndexOfUserAvatar = 28;
                    final int _cursorIndexOfVerified = 29;
                    final int _cursorIndexOfUserNickname = 30;
                    final int _cursorIndexOfFavCnt = 31;
                    final int _cursorIndexOfCanFav = 32;
                    final int _cursorIndexOfStatus = 33;
                    final int _cursorIndexOfCommentCnt = 34;
                    final int _cursorIndexOfCanCollect = 35;
                    final int _cursorIndexOfNextPage = 36;
                    final int _cursorIndexOfCommentIdList = 37;
                    final int _cursorIndexOfErrcode = 38;
                    final int _cursorIndexOfErrmsg = 39;

                    //extra approval
                    final int _cursorIndexOfApproval_id = 0;
                    // approval_degree is 1 because it is the second name in the SELECT, right
                    // after approval_id at 0.
                    final int _cursorIndexOfApproval_degree = 1;
                    final int _cursorIndexOfApproval_createAt = 2;
                    final int _cursorIndexOfApproval_refuse_reason = 3;
                    final int _cursorIndexOfApproval_classify = 4;
                    final int _cursorIndexOfApproval_circle_name = 5;
                    final int _cursorIndexOfApproval_modify = 6;
                    final int _cursorIndexOfApproval_comment = 7;
                    final int _cursorIndexOfApproval_has_punish = 8;

                    //extra appeal
                    final int _cursorIndexOfAppeal_id = 9;
                    // appeal_approval_id at 10 follows appeal_id at 9; the ten appeal_ columns
                    // fill 9 to 18.
                    final int _cursorIndexOfAppeal_approval_id = 10;
                    final int _cursorIndexOfAppeal_appeal_reason = 11;
                    final int _cursorIndexOfAppeal_punish_id = 12;
                    final int _cursorIndexOfAppeal_classify = 13;
                    final int _cursorIndexOfAppeal_status = 14;
                    final int _cursorIndexOfAppeal_sourceUrls = 15;
                    final int _cursorIndexOfAppeal_createAt = 16;
                    final int _cursorIndexOfAppeal_refuse_reason = 17;
                    final int _cursorIndexOfAppeal_comment = 18;

                    // The list is sized to the row count; each row becomes one Article with the
                    // same field rules as the blocking reads.
                    final List<Article> _result = new ArrayList<Article>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Article _item;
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
                        _tmpCommentIdList = IdListConverter.stringToIdList(_tmp);
                        // Same presence rule for Approval: built when any of positions 0 to 8 is
                        // non-NULL.
                        Approval _tmpApproval = null;
                        if (!((_cursor.isNull(_cursorIndexOfApproval_id)
                                && _cursor.isNull(_cursorIndexOfApproval_degree)
                                && _cursor.isNull(_cursorIndexOfApproval_createAt)
                                && _cursor.isNull(_cursorIndexOfApproval_refuse_reason)
                                && _cursor.isNull(_cursorIndexOfApproval_classify)
                                && _cursor.isNull(_cursorIndexOfApproval_circle_name)
                                && _cursor.isNull(_cursorIndexOfApproval_modify)
                                && _cursor.isNull(_cursorIndexOfApproval_comment)
                                && _cursor.isNull(_cursorIndexOfApproval_has_punish)
                        ))) {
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
                            _tmpApproval = new Approval(_tmpApproval_id, _tmpApproval_degree, _tmpApproval_createAt, _tmpApproval_refuse_reason, _tmpApproval_classify, _tmpApproval_circle_name, _tmpApproval_modify, _tmpApproval_comment, _tmpApproval_has_punish);
                        }
                        Appeal _tmpAppeal = null;
                        // Appeal is built when any of positions 9 to 18 is non-NULL.
                        if (!((_cursor.isNull(_cursorIndexOfAppeal_id)
                                && _cursor.isNull(_cursorIndexOfAppeal_approval_id)
                                && _cursor.isNull(_cursorIndexOfAppeal_appeal_reason)
                                && _cursor.isNull(_cursorIndexOfAppeal_punish_id)
                                && _cursor.isNull(_cursorIndexOfAppeal_classify)
                                && _cursor.isNull(_cursorIndexOfAppeal_status)
                                && _cursor.isNull(_cursorIndexOfAppeal_sourceUrls)
                                && _cursor.isNull(_cursorIndexOfAppeal_createAt)
                                && _cursor.isNull(_cursorIndexOfAppeal_refuse_reason)
                                && _cursor.isNull(_cursorIndexOfAppeal_comment)
                        ))) {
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
                            _tmpAppeal = new Appeal(_tmpAppeal_id, _tmpAppeal_approval_id, _tmpAppeal_appeal_reason, _tmpAppeal_punish_id, _tmpAppeal_classify, _tmpAppeal_status, _tmpAppeal_sourceUrls, _tmpAppeal_createAt, _tmpAppeal_refuse_reason, _tmpAppeal_comment);
                        }
                        // Same 21-argument constructor as the blocking reads, with errcode and
                        // errmsg set on the object afterwards.
                        _item = new Article(_tmpId, _tmpTitle, _tmpCover, _tmpContent, _tmpPublisher, _tmpCreateAt, _tmpUpdateAt, _tmpCircleId, _tmpIsRecommend, _tmpUserAvatar, _tmpVerified, _tmpUserNickname, _tmpFavCnt, _tmpCanFav, _tmpStatus, _tmpCommentCnt, _tmpCanCollect, _tmpNextPage, _tmpCommentIdList, _tmpApproval, _tmpAppeal);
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
     * Observes every TopicReply, rerun on each change to the TopicReply table; unlike
     * getTopicRepliesByIds it has no filter, so replies of all topics are included.
     */
    @Override
    public LiveData<List<TopicReply>> getTopicRepliesLiveData() {
        // Explicit column list, giving fixed positions for the mapping below.
        final String _sql = "SELECT `TopicReply`.`id` AS `id`, `TopicReply`.`topicId` AS `topicId`, `TopicReply`.`des` AS `des`, `TopicReply`.`publisher` AS `publisher`, `TopicReply`.`createAt` AS `createAt`, `TopicReply`.`updateAt` AS `updateAt`, `TopicReply`.`upCnt` AS `upCnt`, `TopicReply`.`downCnt` AS `downCnt`, `TopicReply`.`nickname` AS `nickname`, `TopicReply`.`avatar` AS `avatar`, `TopicReply`.`verified` AS `verified`, `TopicReply`.`canDel` AS `canDel`, `TopicReply`.`isUp` AS `isUp`, `TopicReply`.`isDown` AS `isDown`, `TopicReply`.`errcode` AS `errcode`, `TopicReply`.`errmsg` AS `errmsg` FROM TopicReply";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Watches TopicReply only.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"TopicReply"}, false, new Callable<List<TopicReply>>() {
            @Override
            public List<TopicReply> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Positions 0 to 15 follow the explicit SELECT column list, id through errmsg.
                    final int _cursorIndexOfId = 0;
                    final int _cursorIndexOfTopicId = 1;
                    final int _cursorIndexOfDes = 2;
                    final int _cursorIndexOfPublisher = 3;
                    final int _cursorIndexOfCreateAt = 4;
                    final int _cursorIndexOfUpdateAt = 5;
                    final int _cursorIndexOfUpCnt = 6;
                    final int _cursorIndexOfDownCnt = 7;
                    final int _cursorIndexOfNickname = 8;
                    final int _cursorIndexOfAvatar = 9;
                    final int _cursorIndexOfVerified = 10;
                    final int _cursorIndexOfCanDel = 11;
                    final int _cursorIndexOfIsUp = 12;
                    final int _cursorIndexOfIsDown = 13;
                    final int _cursorIndexOfErrcode = 14;
                    final int _cursorIndexOfErrmsg = 15;
                    final List<TopicReply> _result = new ArrayList<TopicReply>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TopicReply _item;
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
                        // 14 constructor values; the error fields are set after.
                        _item = new TopicReply(_tmpId, _tmpTopicId, _tmpDes, _tmpPublisher, _tmpCreateAt, _tmpUpdateAt, _tmpUpCnt, _tmpDownCnt, _tmpNickname, _tmpAvatar, _tmpVerified, _tmpCanDel, _tmpIsUp, _tmpIsDown);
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
     * Observes every Collect row, rerun when the Collect table changes; isChange is rebuilt from 1
     * or 0 as in getCollect.
     */
    @Override
    public LiveData<List<Collect>> getCollectsLiveData() {
        // Explicit four-column list for fixed positions.
        final String _sql = "SELECT `Collect`.`id` AS `id`, `Collect`.`type` AS `type`, `Collect`.`idType` AS `idType`, `Collect`.`isChange` AS `isChange` FROM Collect";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Watches Collect only; CollectResult changes do not rerun it.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"Collect"}, false, new Callable<List<Collect>>() {
            @Override
            public List<Collect> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Fixed positions 0 to 3 match the column order in the SELECT.
                    final int _cursorIndexOfId = 0;
                    final int _cursorIndexOfType = 1;
                    final int _cursorIndexOfIdType = 2;
                    final int _cursorIndexOfIsChange = 3;
                    final List<Collect> _result = new ArrayList<Collect>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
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
                        _tmpIsChange = _tmp != 0;
                        _item = new Collect(_tmpId, _tmpType, _tmpIdType, _tmpIsChange);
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
     * Returns the database reference a given instance was built with; it is the same object the
     * instance uses, not a copy.
     */
    public static RoomDatabase getDatabase(CommunityDaoImpl dao) {
        return dao.database;
    }

    // Type converter classes this DAO requires; there are none.
    public static List<Class<?>> getConverterClasses() {
        // Collections.emptyList returns a shared immutable list, so callers cannot add to it.
        return Collections.emptyList();
    }
}
