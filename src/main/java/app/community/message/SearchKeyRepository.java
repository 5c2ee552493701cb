/*
 * Keeps a search key history in the community database: saving removes every entry equal to the
 * key and inserts it again, clearing deletes all stored keys, and reads come as LiveData of key
 * texts straight from the DAO. Each write runs in a transaction.
 */
package app.community.message;

import androidx.lifecycle.LiveData;

import app.community.converter.CommunityDatabaseHolder;

import app.community.dao.SearchKeyDao;

import com.dorratec.community.data.database.AppDatabaseComm;
import com.dorratec.community.data.database.model.SearchKey;

import java.util.List;
import java.util.Objects;

public class SearchKeyRepository {
    /**
     * Lazily created shared instance, published through double-checked locking in getInstance.
     */
    public static volatile SearchKeyRepository instance;
    public AppDatabaseComm database;
    public SearchKeyDao searchKeyDao;

    public SearchKeyRepository() {
        database = CommunityDatabaseHolder.getInstance().getDatabase();
        searchKeyDao = database.getSearchKeyDao();
    }

    public static SearchKeyRepository getInstance() {
        if (instance == null) {
            synchronized (SearchKeyRepository.class) {
                if (instance == null) {
                    instance = new SearchKeyRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Reading and deleting the keys share one transaction, so a key inserted between the two steps
     * is not left behind.
     */
    public void clearSearchKeys() {
        try {
            database.beginTransaction();

            searchKeyDao.deleteSearchKeys(searchKeyDao.getSearchKeys());

            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void saveSearchKey(String key) {
        try {
            database.beginTransaction();

            // Remove an existing entry so the key is stored once as the newest
            List<SearchKey> keyList = searchKeyDao.getSearchKeys();
            for (SearchKey k : keyList) {
                // Objects.equals also matches a null key, and every equal entry is deleted, not
                // just the first.
                if (Objects.equals(k.getSearchKey(), key)) {
                    searchKeyDao.deleteSearchKey(k);
                }
            }
            searchKeyDao.insertSearchKey(new SearchKey(key));

            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public LiveData<List<String>> getSearchKeys() {
        return searchKeyDao.loadSearchKeyTexts();
    }
}
