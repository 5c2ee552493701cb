/*
 * Gives a message screen its community message lists as LiveData. Each category has a Boolean
 * trigger, and a switchMap turns every value set on that trigger into a repository query that
 * receives the value, so no list is queried until its trigger first gets a value. System messages
 * and the unread count pick one of two repository queries when their trigger fires, based on the
 * repository's isLoggedIn. The new-message flag and the result list come straight from the
 * repository, and deleting, following and marking read pass through to it.
 */
package community.message;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.callback.MessageCallback;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.community.CommunityRepository;
import com.dorratec.community.data.community.MessagePageType;
import com.dorratec.community.data.database.model.MessageComment;
import com.dorratec.community.data.database.model.MessageFollow;
import com.dorratec.community.data.database.model.MessageLetter;
import com.dorratec.community.data.database.model.MessageLike;
import com.dorratec.community.data.database.model.MessagePersonal;
import com.dorratec.community.data.database.model.MessageResult;
import com.dorratec.community.data.database.model.MessageSystem;

import data.resource.Resource;

import app.repository3.RepositoryFactory;

import account.AccountRepository;

import java.util.List;

public class MessageViewModel extends ViewModel
{
    /**
     * Public and not final: hasNewMessage and res are taken once from the instance set in the
     * constructor, while the switchMap lambdas and the action methods read this field each time
     * they run.
     */
    public CommunityRepository repository;
    public final LiveData<Boolean> hasNewMessage;
    public final LiveData<Resource<List<MessageComment>>> comments;
    public final LiveData<Resource<List<MessageFollow>>> follows;
    public final LiveData<Resource<List<MessageLetter>>> letters;
    public final LiveData<Resource<List<MessageLike>>> likes;
    public final LiveData<Resource<List<MessagePersonal>>> personals;
    public final LiveData<List<MessageResult>> res;
    public final LiveData<Resource<List<MessageSystem>>> systems;
    /**
     * Each setValue on a trigger, even with an unchanged value, makes its switchMap call the
     * repository again with that value.
     */
    public final MutableLiveData<Boolean> commentTrigger;
    public final LiveData<Resource<Integer>> unreadCount;
    public final MutableLiveData<Boolean> unreadTrigger;
    public final MutableLiveData<Boolean> followTrigger;
    public final MutableLiveData<Boolean> letterTrigger;
    public final MutableLiveData<Boolean> likeTrigger;
    public final MutableLiveData<Boolean> personalTrigger;
    public final MutableLiveData<Boolean> systemTrigger;
    
    /**
     * The triggers are built first because switchMap needs a non-null source; they start with no
     * value, so no switchMap result emits anything until a trigger method is called.
     */
    public MessageViewModel() {
        this.unreadTrigger = new MutableLiveData();
        this.likeTrigger = new MutableLiveData();
        this.commentTrigger = new MutableLiveData();
        this.followTrigger = new MutableLiveData();
        this.letterTrigger = new MutableLiveData();
        this.personalTrigger = new MutableLiveData();
        this.systemTrigger = new MutableLiveData();
        // Assigned before the two reads just below and before any switchMap lambda can run.
        this.repository = RepositoryFactory.createCommunityRepository();
        // hasNewMessage is exactly what the repository's observeLoggedIn emits.
        this.hasNewMessage = this.repository.observeLoggedIn();
        this.res = this.repository.observeMessageResults();
        // For example, triggerLikes passes true to observeLikeMessages and resetLikeTrigger then
        // passes false, swapping the observed source; what the flag selects is up to the
        // repository.
        this.likes = Transformations.switchMap(this.likeTrigger, trigger -> this.repository.observeLikeMessages(trigger));
        this.comments = Transformations.switchMap(this.commentTrigger, trigger -> this.repository.observeCommentMessages(trigger));
        this.follows = Transformations.switchMap(this.followTrigger, trigger -> this.repository.observeFollowMessages(trigger));
        this.letters = Transformations.switchMap(this.letterTrigger, trigger -> this.repository.observeLetters(trigger));
        this.personals = Transformations.switchMap(this.personalTrigger, trigger -> this.repository.observePersonalMessages(trigger));
        this.systems = Transformations.switchMap(this.systemTrigger, trigger -> {
            // isCreatorMode is checked when the trigger fires, not at construction, so a change in
            // login state only switches the source at the next trigger.
            if (this.isCreatorMode()) {
                return this.repository.observeSystemMessages(trigger);
            }
            return this.repository.observeSystemNotices(trigger);
        });
        // The trigger value is ignored: both unread queries take no argument, so the trigger only
        // asks for a fresh query.
        this.unreadCount = Transformations.switchMap(this.unreadTrigger, trigger -> {
            if (this.isCreatorMode()) {
                return this.repository.observeUnreadCount();
            }
            return this.repository.observeUnreadNotices();
        });
    }
    
    /**
     * The outcome arrives through messageCallback, not as a return value.
     */
    public void deleteMessage(@NonNull final Context context, final MessagePageType messagePageType, final int messageId, final MessageCallback messageCallback) {
        this.repository.deleteMessage(context, messagePageType, messageId, messageCallback);
    }
    
    public LiveData<Resource<List<MessageComment>>> getComments() {
        return this.comments;
    }
    
    /**
     * Reads the account singleton, not the community repository.
     */
    public UserInfo getCurrentUser() {
        return AccountRepository.getInstance().getUserInfo();
    }
    
    public LiveData<Resource<List<MessageFollow>>> getFollows() {
        return this.follows;
    }
    
    public LiveData<Resource<List<MessageLetter>>> getLetters() {
        return this.letters;
    }
    
    public LiveData<Resource<List<MessageLike>>> getLikes() {
        return this.likes;
    }
    
    public LiveData<Resource<List<MessagePersonal>>> getPersonals() {
        return this.personals;
    }
    
    public LiveData<List<MessageResult>> getRes() {
        return this.res;
    }
    
    public LiveData<Resource<List<MessageSystem>>> getSystems() {
        return this.systems;
    }
    
    public LiveData<Resource<Integer>> getUnreadCount() {
        return this.unreadCount;
    }
    
    public LiveData<Boolean> hasNewMessageState() {
        return this.hasNewMessage;
    }
    
    /**
     * Returns the repository's login state, which picks the branches of systems and unreadCount.
     */
    public boolean isCreatorMode() {
        return this.repository.isLoggedIn();
    }
    
    public void markAsRead(final int id) {
        this.repository.markNoticeRead(id);
    }
    
    /**
     * Setting false re-runs the switchMap with false, giving a new repository query rather than
     * clearing the list.
     */
    public void resetCommentTrigger() {
        this.commentTrigger.setValue(false);
    }
    
    public void resetFollowTrigger() {
        this.followTrigger.setValue(false);
    }
    
    public void resetLetterTrigger() {
        this.letterTrigger.setValue(false);
    }
    
    public void resetLikeTrigger() {
        this.likeTrigger.setValue(false);
    }
    
    public void resetPersonalTrigger() {
        this.personalTrigger.setValue(false);
    }
    
    public void resetSystemTrigger() {
        this.systemTrigger.setValue(false);
    }
    
    public void setFollowState(@NonNull final Context context, final int userId, final int followed, final MessageCallback messageCallback) {
        this.repository.followUser(context, userId, followed, messageCallback);
    }
    
    /**
     * Stores nothing here; the given page is marked read in the repository.
     */
    public void setPageType(final MessagePageType messagePageType) {
        this.repository.markPageRead(messagePageType);
    }
    
    /**
     * setValue must be called on the main thread; LiveData throws when it is called from another
     * thread.
     */
    public void triggerComments() {
        this.commentTrigger.setValue(true);
    }
    
    public void triggerFollows() {
        this.followTrigger.setValue(true);
    }
    
    public void triggerLetters() {
        this.letterTrigger.setValue(true);
    }
    
    public void triggerLikes() {
        this.likeTrigger.setValue(true);
    }
    
    public void triggerPersonal() {
        this.personalTrigger.setValue(true);
    }
    
    public void triggerSystem() {
        this.systemTrigger.setValue(true);
    }
    
    /**
     * Has no reset counterpart; calling it again repeats the unread query.
     */
    public void triggerUnread() {
        this.unreadTrigger.setValue(true);
    }
}
