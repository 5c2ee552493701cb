package app.community4;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.community.dao.MessageDao;
import app.database.CommunityDatabase;

import com.dorratec.community.data.api.entity.CountBaseEntity;
import com.dorratec.community.data.api.entity.PushEntity;
import com.dorratec.community.data.api.entity.UnReadMessageEntity;
import com.dorratec.community.data.community.MessagePageType;
import com.dorratec.community.data.database.AppDatabaseComm;
import com.dorratec.community.data.database.model.Letter;
import com.dorratec.community.data.database.model.MessageLetter;
import com.dorratec.community.data.database.model.MessageLike;
import com.dorratec.community.data.database.model.MessageFollow;
import com.dorratec.community.data.database.model.MessageComment;
import com.dorratec.community.data.database.model.MessagePersonal;
import com.dorratec.community.data.database.model.MessageResult;
import com.dorratec.community.data.database.model.MessageSystem;
import com.dorratec.net.DataListEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * The messages kept on this device: one MessageResult per message page (its unread count), the
 * personal and system notices, and the conversation list of letters. A thin layer over MessageDao;
 * the writes block, so callers run them on the disk thread.
 */
public class MessageRepository {
    public static volatile MessageRepository instance;

    public static MessageRepository getInstance() {
        if (instance == null) {
            synchronized (MessageRepository.class) {
                if (instance == null) {
                    instance = new MessageRepository();
                }
            }
        }
        return instance;
    }

    public final AppDatabaseComm database;
    public final MessageDao messageDao;

    public MessageRepository() {
        database = CommunityDatabase.getInstance().getDatabase();
        messageDao = database.messageDao();
    }

    public LiveData<List<MessageResult>> getMessageResults() {
        return messageDao.observeMessageResults();
    }

    /** The unread messages of all pages; null while no page is stored. */
    public LiveData<Integer> getTotalUnReadCount() {
        return messageDao.observeTotalUnreadCount();
    }

    public LiveData<Integer> getUnReadCount(MessagePageType pageType) {
        return messageDao.observeUnreadCount(pageType.name());
    }

    /** Stores the server's unread counts, each under its page. A count the server left out stays. */
    public void updateUnReadCounts(UnReadMessageEntity counts) {
        try {
            database.beginTransaction();
            setUnReadCount(MessagePageType.MESSAGE_SYSTEM, counts.notice);
            setUnReadCount(MessagePageType.MESSAGE_PERSONAL, counts.personal);
            setUnReadCount(MessagePageType.MESSAGE_LIKE, counts.like);
            setUnReadCount(MessagePageType.MESSAGE_FOLLOW, counts.follow);
            setUnReadCount(MessagePageType.MESSAGE_COMMENT, counts.comment);
            setUnReadCount(MessagePageType.MESSAGE_LETTER, counts.message);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public final void setUnReadCount(MessagePageType pageType, CountBaseEntity count) {
        if (count == null) {
            return;
        }
        MessageResult result = loadResult(pageType);
        result.setUnReadCount(count.count);
        messageDao.insertResults(result);
    }

    /** The stored result of a page, or a new empty one (next page 1). */
    public final MessageResult loadResult(MessagePageType pageType) {
        MessageResult result = messageDao.getMessageResult(pageType.name());
        if (result == null) {
            result = new MessageResult(pageType.name(), 1, 0, 0, new ArrayList<>());
        }
        return result;
    }

    /**
     * Stores the fetched system notices; the system page's unread count becomes the number of them
     * not read yet.
     */
    public void updateSystemMessages(DataListEntity<MessageSystem> page) {
        try {
            database.beginTransaction();
            int unread = 0;
            if (page != null && page.list != null) {
                messageDao.insertSystemMessages(page.list);
                for (MessageSystem system : page.list) {
                    if (system.getIsRead() == 0) {
                        unread++;
                    }
                }
            }
            MessageResult result = loadResult(MessagePageType.MESSAGE_SYSTEM);
            result.setUnReadCount(unread);
            messageDao.insertResults(result);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * A pushed message: one more unread on its page when add is set; a message shown to the user at
     * once (add unset) leaves the counts as they are.
     */
    public void handlePush(MessagePageType pageType, int notifyId, int typeId, int objectId,
                           PushEntity pushEntity, boolean add) {
        if (!add || pageType == null) {
            return;
        }
        try {
            database.beginTransaction();
            MessageResult result = loadResult(pageType);
            result.setUnReadCount(result.getUnReadCount() + 1);
            messageDao.insertResults(result);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public MessagePersonal getMessagePersonal(String verb, int refId) {
        return messageDao.getMessagePersonal(verb, refId);
    }

    public void savePersonal(MessagePersonal messagePersonal) {
        messageDao.insertPersonals(messagePersonal);
    }

    /**
     * A letter sent to (or received from) userId: its conversation in the letters list shows it as
     * the last letter. A conversation not in the list yet is left to the next fetch of the list.
     */
    public void saveLetter(int userId, Letter letter) {
        MessageLetter conversation = messageDao.getMessageLetterByUserId(userId);
        if (conversation == null || letter == null) {
            return;
        }
        conversation.setContent(letter.getContent());
        conversation.setCreateAt(letter.getCreateAt());
        messageDao.insertLetters(conversation);
    }

    public void recordLetter(int userId, Letter letter) {
        saveLetter(userId, letter);
    }

    // ----- Message pages: each page type keeps its MessageResult (ids in order, next page). -----

    public LiveData<MessageResult> loadMessageResult(MessagePageType pageType) {
        return messageDao.observeMessageResult(pageType.name());
    }

    /**
     * Stores one fetched page of a message list: page 1 replaces the stored ids, a later page adds
     * to them. A full page leaves the next page to fetch; an empty one ends the list (0).
     */
    public final <T> List<Integer> savePage(MessagePageType pageType, DataListEntity<T> page, int pageNum,
                                            Function<T, Integer> idOf, Consumer<List<T>> insert) {
        List<Integer> newIds = new ArrayList<>();
        try {
            database.beginTransaction();
            MessageResult result = loadResult(pageType);
            List<Integer> ids = new ArrayList<>();
            if (pageNum != 1 && result.getMessageIdList() != null) {
                ids.addAll(result.getMessageIdList());
            }
            List<T> list = page == null || page.list == null ? new ArrayList<>() : page.list;
            insert.accept(list);
            for (T item : list) {
                Integer id = idOf.apply(item);
                if (!ids.contains(id)) {
                    ids.add(id);
                }
                newIds.add(id);
            }
            result.setMessageIdList(ids);
            result.setNextPage(list.isEmpty() ? 0 : pageNum + 1);
            if (page != null) {
                result.setCount(page.count);
            }
            messageDao.insertResults(result);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return newIds;
    }

    /** The stored items of ids, in the order of ids. */
    public static <T> LiveData<List<T>> pick(LiveData<List<T>> all, List<Integer> ids, Function<T, Integer> idOf) {
        return Transformations.map(all, items -> {
            List<T> picked = new ArrayList<>();
            if (items == null || ids == null) {
                return picked;
            }
            for (Integer id : ids) {
                for (T item : items) {
                    if (id.equals(idOf.apply(item))) {
                        picked.add(item);
                        break;
                    }
                }
            }
            return picked;
        });
    }

    public void saveComments(DataListEntity<MessageComment> page, int pageNum) {
        savePage(MessagePageType.MESSAGE_COMMENT, page, pageNum, MessageComment::getId, messageDao::insertMessageComments);
    }

    public LiveData<List<MessageComment>> loadComments(List<Integer> ids) {
        return pick(messageDao.observeMessageComments(), ids, MessageComment::getId);
    }

    public void saveFollows(DataListEntity<MessageFollow> page, int pageNum) {
        savePage(MessagePageType.MESSAGE_FOLLOW, page, pageNum, MessageFollow::getId, messageDao::insertMessageFollowList);
    }

    public LiveData<List<MessageFollow>> loadFollows(List<Integer> ids) {
        return pick(messageDao.observeMessageFollows(), ids, MessageFollow::getId);
    }

    /** Stores a page of conversations; returns the users whose conversation has unread letters. */
    public List<Integer> saveLetters(DataListEntity<MessageLetter> page, int pageNum) {
        savePage(MessagePageType.MESSAGE_LETTER, page, pageNum, MessageLetter::getId,
                list -> messageDao.insertLetters(list.toArray(new MessageLetter[0])));
        List<Integer> unread = new ArrayList<>();
        if (page != null && page.list != null) {
            for (MessageLetter letter : page.list) {
                if (letter.getUnread_count() > 0) {
                    unread.add(letter.getUserId());
                }
            }
        }
        return unread;
    }

    public LiveData<List<MessageLetter>> loadLetters(List<Integer> ids) {
        return pick(messageDao.observeMessageLetters(), ids, MessageLetter::getId);
    }

    public void saveMessageLikes(DataListEntity<MessageLike> page, int pageNum) {
        savePage(MessagePageType.MESSAGE_LIKE, page, pageNum, MessageLike::getId, messageDao::insertMessageLikes);
    }

    public LiveData<List<MessageLike>> loadMessageLikes(List<Integer> ids) {
        return pick(messageDao.observeMessageLikes(), ids, MessageLike::getId);
    }

    public void savePersonals(DataListEntity<MessagePersonal> page, int pageNum) {
        savePage(MessagePageType.MESSAGE_PERSONAL, page, pageNum, MessagePersonal::getId, messageDao::insertMessagePersonalList);
    }

    public LiveData<List<MessagePersonal>> loadPersonals(List<Integer> ids) {
        return pick(messageDao.observeMessagePersonals(), ids, MessagePersonal::getId);
    }

    public void saveSystems(DataListEntity<MessageSystem> page, int pageNum) {
        savePage(MessagePageType.MESSAGE_SYSTEM, page, pageNum, MessageSystem::getId, messageDao::insertSystemMessages);
    }

    public LiveData<List<MessageSystem>> loadSystems(List<Integer> ids) {
        return pick(messageDao.observeSystemMessages(), ids, MessageSystem::getId);
    }

    /** Empties the system page's list before a synced page is stored. */
    public void clearSystems(DataListEntity<MessageSystem> page) {
        MessageResult result = loadResult(MessagePageType.MESSAGE_SYSTEM);
        result.setMessageIdList(new ArrayList<>());
        messageDao.insertResults(result);
    }

    /** A message deleted on the server leaves its page. */
    public void updateMessage(MessagePageType pageType, int messageId) {
        MessageResult result = loadResult(pageType);
        List<Integer> ids = new ArrayList<>(result.getMessageIdList() == null ? new ArrayList<>() : result.getMessageIdList());
        ids.remove(Integer.valueOf(messageId));
        result.setMessageIdList(ids);
        messageDao.insertResults(result);
    }

    /** A page marked read on the server has no unread messages left. */
    public void updateMessages(MessagePageType pageType) {
        MessageResult result = loadResult(pageType);
        result.setUnReadCount(0);
        messageDao.insertResults(result);
    }

    /** The conversation with userId leaves the letters page. */
    public void removeUserMessages(int userId) {
        MessageLetter conversation = messageDao.getMessageLetterByUserId(userId);
        if (conversation == null) {
            return;
        }
        messageDao.deleteLetters(conversation);
        updateMessage(MessagePageType.MESSAGE_LETTER, conversation.getId());
    }
}
