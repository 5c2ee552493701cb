package app.community4;

import androidx.lifecycle.LiveData;

import app.community.dao.MessageDao;
import app.database.CommunityDatabase;

import com.dorratec.community.data.api.entity.CountBaseEntity;
import com.dorratec.community.data.api.entity.PushEntity;
import com.dorratec.community.data.api.entity.UnReadMessageEntity;
import com.dorratec.community.data.community.MessagePageType;
import com.dorratec.community.data.database.AppDatabaseComm;
import com.dorratec.community.data.database.model.Letter;
import com.dorratec.community.data.database.model.MessageLetter;
import com.dorratec.community.data.database.model.MessagePersonal;
import com.dorratec.community.data.database.model.MessageResult;
import com.dorratec.community.data.database.model.MessageSystem;
import com.dorratec.net.DataListEntity;

import java.util.ArrayList;
import java.util.List;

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
}
