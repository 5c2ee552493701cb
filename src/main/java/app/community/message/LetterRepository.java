/*
 * Stores private letters and per-conversation summaries in the community database, and keeps
 * sender profiles in the separate account database. A LetterResult is found by the other user's id
 * together with the signed-in user's id. It holds the conversation's ordered letter id list, total
 * count and next page. sendLetter, receiveLetter and saveLetterPage write letters and then update
 * that list, and getLettersLive filters the observed letter table back into the list's order. Work
 * on the two databases runs in separate transactions, one after the other.
 */
package app.community.message;

import android.util.SparseIntArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.community.converter.CommunityDatabaseHolder;

import app.community.dao.LetterDao;
import app.community4.MessageRepository;

import com.dorratec.accountcore.data.database.AccountDatabase;
import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.database.AppDatabaseComm;
import com.dorratec.community.data.database.model.Letter;
import com.dorratec.community.data.database.model.LetterResult;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import account.AccountDatabaseProvider;

import accountdao.UserInfoDao;

import user.UserManager;

/**
 * 私信仓库类
 */
public class LetterRepository {
    /**
     * Letter rows and conversation summaries live in the community database; userInfoDao reaches
     * the account database, whose transactions are separate.
     */
    public LetterDao letterDao;
    public UserInfoDao userInfoDao;
    public AppDatabaseComm database;
    public AccountDatabase accountDatabase;
    public static volatile LetterRepository instance;

    public LetterRepository() {
        database = CommunityDatabaseHolder.getInstance().getDatabase();
        letterDao = database.getCourseResultDao();
        accountDatabase = AccountDatabaseProvider.getInstance().getAccountDatabase();
        userInfoDao = accountDatabase.getUserInfoDao();
    }

    /**
     * Double-checked locking on the volatile instance: the second null check inside the lock keeps
     * two racing callers from building two instances.
     */
    public static LetterRepository getInstance() {
        if (instance == null) {
            synchronized (MessageRepository.class) {
                if (instance == null) {
                    instance = new LetterRepository();
                }
            }
        }

        return instance;
    }

    /**
     * 删除与对方的私信会话
     * @param userId 对方的id
     */
    public void deleteConversation(int userId) {
        // Only the LetterResult for this pair is deleted; the Letter rows it listed are left in
        // place.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        LetterResult letterResult = letterDao.getLetterResult(userId, userInfo.getId());
        if (letterResult != null) {
            letterDao.deleteLetterResults(letterResult);
        }
    }

    public LiveData<List<Letter>> getLettersLive(List<Integer> letterIdList) {
        // Maps each letter id to its index in the list, so [5, -2, 9] gives {5→0, -2→1, 9→2}.
        // append also accepts keys that are not in ascending order.
        SparseIntArray mapPositionOfId = new SparseIntArray();
        int index = 0;
        for (Integer id : letterIdList) {
                mapPositionOfId.append(id, index++);
        }

        // Recomputed on every emission of the full letter table: rows not in letterIdList are
        // dropped, and the rest are sorted into the list's order.
        return Transformations.map(letterDao.observeLetters(), input -> {
            List<Letter> letters = new ArrayList<>();
            for (Letter letter : input) {
                if (letterIdList.contains(letter.getId())) {
                    letters.add(letter);
                }
            }

            Collections.sort(letters, (o1, o2) -> mapPositionOfId.get(o1.getId()) - mapPositionOfId.get(o2.getId()));
            return letters;
        });
    }

    /**
     * 获取与对方的私信结果
     * @param id 对方id
     */
    public LiveData<LetterResult> getConversation(int id) {
        // The summary is keyed by the other user first and the signed-in user second, the same
        // order every lookup here uses.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        return letterDao.observeLetterResult(id, userInfo.getId());
    }

    /**
     * 保存一封发给对方的私信
     * @param id 私信临时id
     * @param targetId 对方id
     * @param content 私信内容
     */
    public void sendLetter(int id, int newId, int targetId, String content, Letter serverLetter, boolean isError, boolean isSending) {
        // id is the id the letter was listed under before this call, and newId is the id it is
        // stored under now. A first send can pass the same value for both.
        database.beginTransaction();
        String createAt = "";
        // Only a successful server reply supplies the creation time and the server's content.
        // Otherwise createAt stays empty and the local content is kept.
        if (serverLetter != null && serverLetter.errcode == BaseEntity.CODE_SUCCESS) {
            createAt = serverLetter.getCreateAt();
            content = serverLetter.getContent();
        }
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        int userId = userInfo.getId();
        // The true flag is the one saveLetter sets when the sender is the signed-in user.
        Letter letter = new Letter(newId,
                userId,
                createAt,
                content,
                userInfo.getAvatar(),
                userInfo.isVerified(),
                userInfo.getNickname(),
                true,
                isError,
                isSending);
        letterDao.insertLetters(letter);
        LetterResult letterResult = letterDao.getLetterResult(targetId, userId);
        if (letterResult == null) {
            // A new summary starts with next page 1, count 0 and no list, using the same argument
            // order as saveLetterPage.
            letterResult = new LetterResult(targetId, userId, 1, 0, null);
        }
        List<Integer> letterIdList = letterResult.getLetterIdList();
        if (letterIdList == null) {
            letterIdList = new ArrayList<>();
        }
        // If the old id was listed, the letter is being replaced and the count stays; otherwise
        // the count rises. List [10, -3] with id -3 and newId 11 gives [10, 11] and the same
        // count. List [10] with id and newId both -3 gives [10, -3] and count + 1.
        if (!letterIdList.remove((Integer) id)) {
            letterResult.setCount(letterResult.getCount() + 1);
        }
        letterIdList.add(newId);
        letterResult.setLetterIdList(letterIdList);
        letterDao.insertLetterResults(letterResult);
        database.setTransactionSuccessful();
        database.endTransaction();
        // Called after the transaction has ended.
        MessageRepository.getInstance().recordLetter(targetId, letter);
    }

    public void receiveLetter(int id, int userId, String content, String createAt) {
        // The sender's profile is read in its own account-database transaction before the
        // community transaction opens.
        accountDatabase.beginTransaction();
        UserInfo userInfo = userInfoDao.getUserInfo(userId);
        accountDatabase.setTransactionSuccessful();
        accountDatabase.endTransaction();
        database.beginTransaction();
        if (userInfo == null) {
            // An unknown sender gets a bare UserInfo, so the letter gets no avatar or nickname
            // from the account database.
            userInfo = new UserInfo(userId);
        }
        UserInfo mineInfo = UserManager.getInstance().getUserInfo();
        Letter letter = new Letter(id,
                userId,
                createAt,
                content,
                userInfo.getAvatar(),
                userInfo.isVerified(),
                userInfo.getNickname(),
                false,
                false,
                false);
        letterDao.insertLetters(letter);
        LetterResult letterResult = letterDao.getLetterResult(userId, mineInfo.getId());
        if (letterResult == null) {
            letterResult = new LetterResult(userId, mineInfo.getId(), 1, 0, null);
        }
        // Every received letter raises the count by one and is appended at the end of the list.
        letterResult.setCount(letterResult.getCount() + 1);
        List<Integer> letterIdList = letterResult.getLetterIdList();
        if (letterIdList == null) {
            letterIdList = new ArrayList<>();
        }
        letterIdList.add(id);
        letterResult.setLetterIdList(letterIdList);
        letterDao.insertLetterResults(letterResult);
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * 保存一页私信
     * @param id 对方id
     * @param listEntity 分页结果
     * @param page 当前页
     */
    public void saveLetterPage(int id, DataListEntity<Letter> listEntity, int page) {
        // The current summary is read in a short transaction; the rebuilt summary is written in a
        // second one at the end.
        database.beginTransaction();
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        LetterResult letterResult = letterDao.getLetterResult(id, userInfo.getId());
        database.setTransactionSuccessful();
        database.endTransaction();
        List<Integer> letterIdList = new ArrayList<>();
        int letterCnt = 0;
        if (letterResult != null) {
            letterIdList = letterResult.getLetterIdList();
            letterCnt = letterResult.getCount();
        }
        List<Integer> newLetterIdList = new ArrayList<>();
        int size = 0;
        if (listEntity != null && listEntity.list != null && !listEntity.list.isEmpty()) {
            size = listEntity.list.size();
            List<Letter> letters = listEntity.list;
            // Walks the page from its last item to its first, so the new id list holds the page in
            // reverse order.
            for (int i = letters.size() - 1; i >= 0; i--) {
                saveLetter(letters.get(i), userInfo.getId());
                newLetterIdList.add(letters.get(i).getId());
                if (page == 1) {
                    int pos = letterIdList.indexOf(letters.get(i).getId());
                    if (pos == -1) {
                        continue;
                    }
                    // keep the local (negative id) letters that follow this one
                    int localIdCount = letterIdList.size();
                    // For example, with stored [4, 5, -1, -2, 6] and page [6, 5, 4], visiting 4, 5
                    // and 6 builds [4, 5, -1, -2, 6], keeping -1 and -2 after 5.
                    while (++pos < localIdCount && letterIdList.get(pos) < 0) {
                        newLetterIdList.add(letterIdList.get(pos));
                    }
                }
            }
            // The total comes from the server; on an empty page the stored count is kept, even for
            // page 1.
            letterCnt = listEntity.count;
        }
        // Later pages put their letters before the stored list, so older pages collect at the
        // front; page 1 replaces the list.
        if (page != 1) {
            newLetterIdList.addAll(letterIdList);
        }
        // Fewer than 30 items marks the last page with -1; otherwise the next page is page + 1.
        letterResult = new LetterResult(id, userInfo.getId(), (size < 30) ? -1 : page + 1, letterCnt, newLetterIdList);
        database.beginTransaction();
        letterDao.insertLetterResults(letterResult);
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    public final void saveLetter(Letter letter, int userId) {
        // A profile is created only when none exists for the sender; an existing one is not
        // updated from the letter.
        accountDatabase.beginTransaction();
        UserInfo userInfo = userInfoDao.getUserInfo(letter.getUserId());
        if (userInfo == null) {
            userInfo = new UserInfo(letter.getUserId());
            userInfo.setAvatar(letter.getAvatar());
            userInfo.setNickname(letter.getNickname());
            userInfo.setVerified(letter.verified);
            userInfoDao.insertUserInfo(userInfo);
        }
        accountDatabase.setTransactionSuccessful();
        accountDatabase.endTransaction();
        database.beginTransaction();
        // The letter is marked as the signed-in user's when its sender equals userId, and its
        // error and sending flags are cleared.
        Letter newLetter = new Letter(letter.getId(), letter.getUserId(),
                                      letter.getCreateAt(), letter.getContent(),
                                      letter.getAvatar(),
                                      letter.verified == 1,
                                      letter.getNickname(),
                                      letter.getUserId() == userId,
                                      false, false);
        letterDao.insertLetters(newLetter);
        database.setTransactionSuccessful();
        database.endTransaction();
    }
}
