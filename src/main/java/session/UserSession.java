package session;

import androidx.lifecycle.LiveData;

import com.dorratec.accountcore.data.database.model.UserInfo;

import user.UserManager;

/**
 * The name some callers give the signed-in user's session: every call goes to user.UserManager, so
 * both names read and change the same state.
 */
public final class UserSession {
    private static final UserSession INSTANCE = new UserSession();

    private UserSession() {
    }

    public static UserSession getInstance() {
        return INSTANCE;
    }

    private static UserManager manager() {
        return UserManager.getInstance();
    }

    public UserInfo getUser() {
        return manager().getUser();
    }

    public UserInfo getUserInfo() {
        return manager().getUser();
    }

    public UserInfo getCurrentUser() {
        return manager().getUser();
    }

    /** The signed-in user's id, -1 when nobody is signed in. */
    public int getUserId() {
        UserInfo user = manager().getUser();
        return user == null ? -1 : user.getId();
    }

    public LiveData<UserInfo> getUserInfoLiveData() {
        return manager().getUserLiveData();
    }

    public void setUserInfo(UserInfo user) {
        manager().setUser(user);
    }

    public void setCurrent(UserInfo user) {
        manager().setUser(user);
    }

    public String getToken() {
        return manager().getToken();
    }

    /** A new token for the signed-in user; null logs out. */
    public void setToken(String token) {
        UserInfo user = manager().getUser();
        if (token == null) {
            manager().setUser(null);
        } else if (user != null) {
            user.setToken(token);
            manager().setUser(user);
        }
    }

    public boolean isLoggedIn() {
        return manager().isLoggedIn();
    }

    public boolean isLogin() {
        return manager().isLoggedIn();
    }

    /** Whether the session handles an answer with this code itself (see UserManager.handlesErrorCode). */
    public boolean interceptsError(int code) {
        return manager().handlesErrorCode(code);
    }

    /** Adds {@code delta} to the signed-in user's count of published works. */
    public void adjustWorksCount(int delta) {
        UserInfo user = manager().getUser();
        if (user != null) {
            user.setShare_post_count(Math.max(0, user.getShare_post_count() + delta));
            manager().setUser(user);
        }
    }

    /** The signed-in user's count of users followed, as the server answered after a follow. */
    public void setMyFollowsCount(int count) {
        UserInfo user = manager().getUser();
        if (user != null) {
            user.setFollows_count(count);
            manager().setUser(user);
        }
    }

    /** The signed-in user's count of followers, as the server answered after removing one. */
    public void setFollowerCount(int count) {
        UserInfo user = manager().getUser();
        if (user != null) {
            user.setFollowers_count(count);
            manager().setUser(user);
        }
    }

    public void updatePublishCount(int delta) {
        adjustWorksCount(delta);
    }

    public void updateRank(int rank, int activity) {
        UserInfo user = manager().getUser();
        if (user != null) {
            user.setRank(rank);
            user.setActivity(activity);
            manager().setUser(user);
        }
    }
}
