package app.community4;

import androidx.lifecycle.LiveData;

import app.community.message.SearchKeyRepository;

import java.util.List;

/**
 * The search history that the community repository records and shows: a thin layer over the
 * SearchKey rows kept by SearchKeyRepository. Writes block, so callers run them on the disk thread.
 */
public class SearchHistoryRepository {
    public static volatile SearchHistoryRepository instance;

    public static SearchHistoryRepository getInstance() {
        if (instance == null) {
            synchronized (SearchHistoryRepository.class) {
                if (instance == null) {
                    instance = new SearchHistoryRepository(SearchKeyRepository.getInstance());
                }
            }
        }
        return instance;
    }

    public final SearchKeyRepository searchKeys;

    public SearchHistoryRepository(SearchKeyRepository searchKeys) {
        this.searchKeys = searchKeys;
    }

    /** Stores the keyword once, as the newest entry. */
    public void addSearchKey(String keyword) {
        searchKeys.saveSearchKey(keyword);
    }

    /** The keywords, newest first. */
    public LiveData<List<String>> getSearchKeyHistory() {
        return searchKeys.getSearchKeys();
    }

    public void clearHistory() {
        searchKeys.clearSearchKeys();
    }
}
