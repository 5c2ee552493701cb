/*
 * Holds search-screen state as LiveData: the keyword, a search trigger and a history-visibility
 * flag. Each trigger change runs a repository user search with the current keyword and the trigger
 * value. Each visibility change reloads keyword history, and hot words are observed once at
 * construction. search() fires the trigger only for a non-empty keyword, and cancelSearch() fires
 * it with false.
 */
package app.community.search;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.community.CommunityRepository;

import data.resource.Resource;

import java.util.List;

import app.repository3.RepositoryFactory;

public class SearchViewModel extends ViewModel {
    public final LiveData<Resource<List<UserInfo>>> userResults;
    public final MutableLiveData<String> searchKeyword = new MutableLiveData<>();
    public final MutableLiveData<Boolean> searchTrigger = new MutableLiveData<>();
    public final MutableLiveData<Boolean> historyVisible = new MutableLiveData<>();
    public final LiveData<Resource<List<String>>> historyList;
    public final LiveData<Resource<List<String>>> hotWordList;
    public CommunityRepository repository;

    public SearchViewModel() {
        repository = RepositoryFactory.createCommunityRepository();
        // The keyword is read when the trigger changes, so setting the keyword alone does not
        // rerun the search; search() must be called afterwards.
        userResults = Transformations.switchMap(searchTrigger,
                input -> repository.observeSearchedUsers(searchKeyword.getValue(), input));
        historyList = Transformations.switchMap(historyVisible, input -> repository.observeKeywords(input));
        hotWordList = repository.observeHotSearch();
    }

    //region Getter / Setter
    public void hideHistory() {
        // These setValue calls follow LiveData's rule and must run on the main thread.
        historyVisible.setValue(false);
    }

    public void clearHistory() {
        repository.reset();
    }

    public void cancelSearch() {
        searchTrigger.setValue(false);
    }

    public void showHistory() {
        historyVisible.setValue(true);
    }

    public LiveData<Resource<List<String>>> getHistory() {
        return historyList;
    }

    public LiveData<Resource<List<UserInfo>>> getUsers() {
        return userResults;
    }

    public LiveData<Resource<List<String>>> getHotWords() {
        return hotWordList;
    }

    public MutableLiveData<Boolean> getSearchTrigger() {
        return searchTrigger;
    }

    public void search() {
        // A null or empty keyword leaves the trigger untouched: "" does nothing, while "ab" sets
        // it to true.
        if (!TextUtils.isEmpty(searchKeyword.getValue()))
            searchTrigger.setValue(true);
    }

    public LiveData<String> getSearchKeyword() {
        return searchKeyword;
    }

    public void setSearchKeyword(String keyword) {
        searchKeyword.setValue(keyword);
    }
    //endregion
}
