/*
 * Backs a message center. Seven Boolean triggers each drive a switchMap that asks the community
 * repository for one message category or for the unread count, while hasUnread and results come
 * straight from the repository. Callers choose a category with the show or hide methods, which
 * push true or false into its trigger, and the repository receives that flag on each load. For
 * system messages and the unread count, the login state reported by the repository chooses between
 * two repository sources.
 */
package app.message2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.community.MessagePageType;
import com.dorratec.community.data.database.model.MessageComment;
import com.dorratec.community.data.database.model.MessageFollow;
import com.dorratec.community.data.database.model.MessageLetter;
import com.dorratec.community.data.database.model.MessageLike;
import com.dorratec.community.data.database.model.MessagePersonal;
import com.dorratec.community.data.database.model.MessageResult;
import com.dorratec.community.data.database.model.MessageSystem;

import app.callback.ActionCallback;

import app.resource.Resource;

import java.util.List;

import account.AccountRepository;

import app.community.support.CommunityFactory;

import app.community4.CommunityRepository;

public class MessageViewModel extends ViewModel {

    /**
     * Created once in the constructor; every loader and action method goes through it.
     */
    public CommunityRepository dataSource;

    /**
     * Obtained once at construction, so they need no trigger and change whenever the repository
     * emits.
     */
    public final LiveData<Boolean> hasUnread;

    public final LiveData<List<MessageResult>> results;

    /**
     * Each trigger starts without a value, so its switchMap result emits nothing until a show or
     * hide method sets it; setValue must run on the main thread.
     */
    public final MutableLiveData<Boolean> countTrigger = new MutableLiveData<>();
    public final MutableLiveData<Boolean> likeTrigger = new MutableLiveData<>();
    public final MutableLiveData<Boolean> commentTrigger = new MutableLiveData<>();
    public final MutableLiveData<Boolean> followTrigger = new MutableLiveData<>();
    public final MutableLiveData<Boolean> letterTrigger = new MutableLiveData<>();
    public final MutableLiveData<Boolean> personalTrigger = new MutableLiveData<>();
    public final MutableLiveData<Boolean> systemTrigger = new MutableLiveData<>();

    public final LiveData<Resource<Integer>> unreadCount;
    public final LiveData<Resource<List<MessageLike>>> likes;
    public final LiveData<Resource<List<MessageComment>>> comments;
    public final LiveData<Resource<List<MessageFollow>>> follows;
    public final LiveData<Resource<List<MessageLetter>>> letters;
    public final LiveData<Resource<List<MessagePersonal>>> personals;
    public final LiveData<Resource<List<MessageSystem>>> systems;

    public MessageViewModel() {
        dataSource = CommunityFactory.createCommunityRepository();

        hasUnread = dataSource.observeHasNewMessage();
        results = dataSource.observeMessageResults();

        // Each new trigger value, even one equal to the last, calls the loader again and swaps in
        // the LiveData it returns, dropping the previous source.
        likes = Transformations.switchMap(likeTrigger, this::loadLikeMessages);
        comments = Transformations.switchMap(commentTrigger, this::loadCommentMessages);
        follows = Transformations.switchMap(followTrigger, this::loadFollowMessages);
        letters = Transformations.switchMap(letterTrigger, this::loadLetterMessages);
        personals = Transformations.switchMap(personalTrigger, this::loadPersonalMessages);
        systems = Transformations.switchMap(systemTrigger, this::loadSystemMessages);
        unreadCount = Transformations.switchMap(countTrigger, this::loadUnreadCount);
    }

    /**
     * Decided on every trigger: when isNetworkOnly is true it observes system notices, otherwise
     * system messages. For example, a logged-out user calling showSystems gets
     * observeSystemMessages(true).
     */
    private LiveData<Resource<List<MessageSystem>>> loadSystemMessages(Boolean trigger) {
        if (isNetworkOnly()) {
            return dataSource.observeSystemNotices(trigger);
        }
        return dataSource.observeSystemMessages(trigger);
    }

    /**
     * The trigger value is not passed on; it only forces a new lookup, and login state picks
     * observeUnreadCount over observeUnreadTotal.
     */
    private LiveData<Resource<Integer>> loadUnreadCount(Boolean trigger) {
        if (isNetworkOnly()) {
            return dataSource.observeUnreadCount();
        }
        return dataSource.observeUnreadTotal();
    }

    /**
     * This loader and the four after it pass the trigger flag straight to the repository, with no
     * login check.
     */
    private LiveData<Resource<List<MessageFollow>>> loadFollowMessages(Boolean trigger) {
        return dataSource.observeFollowMessages(trigger);
    }

    private LiveData<Resource<List<MessageLetter>>> loadLetterMessages(Boolean trigger) {
        return dataSource.observeLetters(trigger);
    }

    private LiveData<Resource<List<MessagePersonal>>> loadPersonalMessages(Boolean trigger) {
        return dataSource.observePersonalMessages(trigger);
    }

    private LiveData<Resource<List<MessageLike>>> loadLikeMessages(Boolean trigger) {
        return dataSource.observeLikeMessages(trigger);
    }

    private LiveData<Resource<List<MessageComment>>> loadCommentMessages(Boolean trigger) {
        return dataSource.observeCommentMessages(trigger);
    }

    /**
     * Pushing false reruns loadCommentMessages with false, so comments gets a new repository
     * source rather than being cleared.
     */
    public void hideComments() {
        commentTrigger.setValue(false);
    }

    public void hideFollows() {
        followTrigger.setValue(false);
    }

    public void hideLetters() {
        letterTrigger.setValue(false);
    }

    public void hideLikes() {
        likeTrigger.setValue(false);
    }

    public void hidePersonals() {
        personalTrigger.setValue(false);
    }

    public void hideSystems() {
        systemTrigger.setValue(false);
    }

    /**
     * Pushing true reruns the loader with true; calling it twice calls the repository loader
     * twice.
     */
    public void showComments() {
        commentTrigger.setValue(true);
    }

    public void showFollows() {
        followTrigger.setValue(true);
    }

    public void showLetters() {
        letterTrigger.setValue(true);
    }

    public void showLikes() {
        likeTrigger.setValue(true);
    }

    public void showPersonals() {
        personalTrigger.setValue(true);
    }

    public void showSystems() {
        systemTrigger.setValue(true);
    }

    /**
     * Any value would do here, since loadUnreadCount ignores it; true only makes the switchMap
     * fire.
     */
    public void showUnreadCount() {
        countTrigger.setValue(true);
    }

    /**
     * Marks a whole page type as read through the repository; no trigger is changed here.
     */
    public void markPageRead(MessagePageType pageType) {
        dataSource.markMessagesRead(pageType);
    }

    public void markRead(int id) {
        dataSource.cancelLike(id);
    }

    /**
     * The context, page type, id and callback go unchanged to the repository, which does the work
     * and answers through callback.
     */
    public void loadMessagePage(@NonNull Context context,
            MessagePageType pageType, int id,
            ActionCallback callback) {
        dataSource.loadMessagePage(context, pageType, id, callback);
    }

    /**
     * Same pattern as loadMessagePage: id and type go unchanged to the repository, which answers
     * through callback.
     */
    public void collectWorks(@NonNull Context context,
            int id,
            int type,
            ActionCallback callback) {
        dataSource.collectWorks(context, id, type, callback);
    }

    /**
     * Each getter returns the same instance every time, so observers attached at different times
     * share one stream.
     */
    public LiveData<List<MessageResult>> getResults() {
        return results;
    }

    public LiveData<Resource<List<MessageComment>>> getComments() {
        return comments;
    }

    public LiveData<Resource<List<MessageFollow>>> getFollows() {
        return follows;
    }

    public LiveData<Resource<List<MessageLetter>>> getLetters() {
        return letters;
    }

    public LiveData<Resource<List<MessageLike>>> getLikes() {
        return likes;
    }

    public LiveData<Resource<List<MessagePersonal>>> getPersonals() {
        return personals;
    }

    public LiveData<Resource<List<MessageSystem>>> getSystems() {
        return systems;
    }

    public LiveData<Boolean> getHasUnread() {
        return hasUnread;
    }

    public LiveData<Resource<Integer>> getUnreadCount() {
        return unreadCount;
    }

    /**
     * Reads the user from the account repository rather than from dataSource.
     */
    public UserInfo getCurrentUser() {
        return AccountRepository.getInstance().getUser();
    }

    /**
     * True when the repository reports a logged-in user. It is checked on every system and
     * unread-count load, so a login change takes effect at the next trigger.
     */
    public boolean isNetworkOnly() {
        return dataSource.isLoggedIn();
    }
}
