/*
 * Caches private letters and per-conversation records in the community database, and sender
 * profiles in the account database. Each conversation is a LetterResult keyed by the other user's
 * id and the session user's id; it holds an ordered list of letter ids, a count and the next page
 * to fetch. sendLetter and receiveLetter append single letters. saveLetters merges server pages
 * while keeping local letters with negative ids in place, and getLettersByIds turns a stored id
 * list back into LiveData in list order.
 */
package app.community4;

import app.community.dao.LetterDao;
import app.database.CommunityDatabase;

import android.util.SparseIntArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.dorratec.accountcore.data.database.AccountDatabase;
import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.database.AppDatabaseComm;
import com.dorratec.community.data.database.model.Letter;
import com.dorratec.community.data.database.model.LetterResult;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;

import account.AccountDatabaseProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import accountdao.UserDao;

import session.UserSession;

public class LetterRepository {
    /**
     * Lazily created singleton; the double-checked creation locks on the MessageRepository class
     * object.
     */
    public static volatile LetterRepository instance;
    public LetterDao letterDao;
    public UserDao userDao;
    public AppDatabaseComm database;
    public AccountDatabase accountDatabase;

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
     * Letters live in the community database and users in the account database; the two are
     * separate, so methods here open a transaction on each in turn rather than one covering both.
     */
    public LetterRepository() {
        CommunityDatabase communityDatabase = CommunityDatabase.getInstance();
        database = communityDatabase.getDatabase();
        letterDao = database.getCourseResultDao();
        accountDatabase = AccountDatabaseProvider.getInstance().getDatabase();
        userDao = accountDatabase.userDao();
    }

    /**
     * Deletes the conversation record between receiver and the session user, if there is one; the
     * letter rows themselves are left in place.
     */
    public void deleteLetterResult(int receiver) {
        LetterResult result = letterDao.getLetterResult(receiver, UserSession.getInstance().getUserInfo().getId());
        if (result != null) {
            letterDao.deleteLetterResults(result);
        }
    }

    public LiveData<List<Letter>> getLettersByIds(List<Integer> letterIdList) {
        //assign the index to order letters
        SparseIntArray sortOrder = new SparseIntArray();
        int index = 0;
        for (int letterId : letterIdList) {
            // SparseIntArray.append is fastest for ascending keys and otherwise acts like put, so
            // any id order works, and a repeated id keeps its last index. Example: [5, -2, 9] maps
            // 5 to 0, -2 to 1 and 9 to 2.
            sortOrder.append(letterId, index++);
        }
        // Filters and sorts again on every emission of observeLetters; ids with no stored letter
        // are simply absent from the result.
        return Transformations.map(letterDao.observeLetters(), letters -> {
            List<Letter> filterList = new ArrayList<>();
            for (Letter letter : letters) {
                if (letterIdList.contains(letter.getId())) {
                    filterList.add(letter);
                }
            }
            Collections.sort(filterList, (i1, i2) -> sortOrder.get(i1.getId()) - sortOrder.get(i2.getId()));
            return filterList;
        });
    }

    public LiveData<LetterResult> getLetterResult(int receiver) {
        UserInfo user = UserSession.getInstance().getUserInfo();
        return letterDao.observeLetterResult(receiver, user.getId());
    }

    /**
     * Records a letter the session user sent to receiver. oldId names a listed entry to replace
     * and newId the id to store. When letter is a successful server reply, its createAt and
     * content override the local ones; otherwise createAt stays empty.
     */
    public void sendLetter(int oldId, int newId, int receiver, String content, Letter letter, boolean isError, boolean isSending) {
        database.beginTransaction();
        String createAt = "";
        if (letter != null && letter.errcode == BaseEntity.CODE_SUCCESS) {
            createAt = letter.getCreateAt();
            content = letter.getContent();
        }
        UserInfo user = UserSession.getInstance().getUserInfo();
        int sender = user.getId();
        // Stored as the user's own letter, with isError and isSending kept as given.
        Letter myLetter = new Letter(newId, sender, createAt, content, user.getAvatar(), user.isVerified(), user.getNickname(), true, isError, isSending);
        letterDao.insertLetters(myLetter);
        LetterResult result = letterDao.getLetterResult(receiver, sender);
        if (result == null) {
            // A new conversation starts with next page 1, count 0 and no list, matching the
            // argument order used in saveLetters.
            result = new LetterResult(receiver, sender, 1, 0, null);
        }
        List<Integer> letterIdList = result.getLetterIdList();
        if (letterIdList == null) {
            letterIdList = new ArrayList<>();
        }
        // Replacing a listed oldId keeps the count; only a letter not already listed raises it.
        // Example: list [10, -3], oldId -3 and newId 11 give [10, 11] with the count unchanged.
        if (!letterIdList.remove(Integer.valueOf(oldId))) {
            result.setCount(result.getCount() + 1);
        }
        letterIdList.add(newId);
        result.setLetterIdList(letterIdList);
        letterDao.insertLetterResults(result);
        database.setTransactionSuccessful();
        database.endTransaction();
        // Called only after the letter transaction has ended, with the receiver and the stored
        // letter.
        MessageRepository.getInstance().saveLetter(receiver, myLetter);
    }

    /**
     * Stores a letter from sender to the session user and appends its id to that conversation,
     * raising the count by one. The sender profile is read in its own account-database transaction
     * before the letter transaction opens.
     */
    public void receiveLetter(int letterId, int sender, String content, String createAt) {
        accountDatabase.beginTransaction();
        UserInfo user = userDao.loadUserById(sender);
        accountDatabase.setTransactionSuccessful();
        accountDatabase.endTransaction();
        database.beginTransaction();
        if (user == null) {
            // An unknown sender gets a UserInfo built from the id alone, and it is not saved to
            // the account database.
            user = new UserInfo(sender);
        }
        int myself = UserSession.getInstance().getUserInfo().getId();
        Letter letter = new Letter(letterId, sender, createAt, content, user.getAvatar(), user.isVerified(), user.getNickname(), false, false, false);
        letterDao.insertLetters(letter);
        // Keyed (sender, myself): the other party first, then the session user, the same order
        // sendLetter uses with (receiver, sender).
        LetterResult result = letterDao.getLetterResult(sender, myself);
        if (result == null) {
            result = new LetterResult(sender, myself, 1, 0, null);
        }
        result.setCount(result.getCount() + 1);
        List<Integer> letterIdList = result.getLetterIdList();
        if (letterIdList == null) {
            letterIdList = new ArrayList<>();
        }
        letterIdList.add(letterId);
        result.setLetterIdList(letterIdList);
        letterDao.insertLetterResults(result);
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * Merges a page of the conversation with sender into its record: the stored record is read in
     * one transaction, then a new LetterResult is built and written in a second one.
     */
    public void saveLetters(int sender, DataListEntity<Letter> response, int pageNum) {
        database.beginTransaction();
        int myself = UserSession.getInstance().getUserInfo().getId();
        LetterResult result = letterDao.getLetterResult(sender, myself);
        database.setTransactionSuccessful();
        database.endTransaction();

        List<Integer> letterIDList = new ArrayList<>();
        int count = 0;
        if (result != null) {
            letterIDList = result.getLetterIdList();
            count = result.getCount();
        }
        List<Integer> sumLetterList = new ArrayList<>();
        int count1 = 0;
        if (response != null && response.list != null && !response.list.isEmpty()) {
            count1 = response.list.size();
            List<Letter> items = response.list;
            // Items are taken from last to first, so their ids enter sumLetterList in reverse
            // response order.
            for (int x = items.size() - 1; x >= 0; x--) {
                saveSenderLetter(items.get(x), myself);
                sumLetterList.add(items.get(x).getId());
                if (pageNum == 1) {
                    // keep the local letters (negative ids) that follow this one
                    int index = letterIDList.indexOf(items.get(x).getId());
                    if (index != -1) {
                        int length = letterIDList.size();
                        // ++index moves past the matched letter before each check; the loop stops
                        // at the first non-negative id or at the end of the list.
                        while (++index < length && letterIDList.get(index) < 0) {
                            sumLetterList.add(letterIDList.get(index));
                        }
                    }
                }
            }
            count = response.count;
        }
        // Later pages put the new items ahead of the stored ids; on page 1 the stored list is
        // dropped, apart from the negative ids carried over above.
        if (pageNum != 1) {
            sumLetterList.addAll(letterIDList);
        }
        // A page under 30 letters, or an empty page, ends paging with -1. count is the server
        // total, or the stored count when the response is empty.
        LetterResult letterResult = new LetterResult(sender, myself, count1 < 30 ? -1 : pageNum + 1, count, sumLetterList);

        database.beginTransaction();
        letterDao.insertLetterResults(letterResult);
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * Adds the author's profile to the account database only when it is missing, so an existing
     * profile is not updated from the letter. The letter row is then written, marked as the user's
     * own when the author is the session user.
     */
    public final void saveSenderLetter(Letter letter, int myself) {
        accountDatabase.beginTransaction();
        UserInfo user = userDao.loadUserById(letter.getUserId());
        if (user == null) {
            user = new UserInfo(letter.getUserId());
            user.setAvatar(letter.getAvatar());
            user.setNickname(letter.getNickname());
            user.setVerified(letter.verified);
            userDao.insertUser(user);
        }
        accountDatabase.setTransactionSuccessful();
        accountDatabase.endTransaction();

        database.beginTransaction();
        Letter letterOfDB = new Letter(letter.getId(), letter.getUserId(), letter.getCreateAt(), letter.getContent(), letter.getAvatar(), letter.verified == 1, letter.getNickname(), letter.getUserId() == myself, false, false);
        letterDao.insertLetters(letterOfDB);
        database.setTransactionSuccessful();
        database.endTransaction();
    }
}
