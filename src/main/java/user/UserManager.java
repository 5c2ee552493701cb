package user;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.google.gson.Gson;

import appcontext.AppContextHolder;

/**
 * The signed-in user of the app (one at a time): the user and its token as the last login gave
 * them, kept in memory and in the app's preferences so that it outlives the process. A user with an
 * id above 0 and a token is logged in; setUser(null) logs out.
 */
public class UserManager {
    private static final String PREFS = "account_user";
    private static final String KEY_USER = "user";
    private static final String KEY_NEEDS_BIND = "needs_bind_info";
    /** The status setUserStatus gives an account whose cancellation (deletion) is under way. */
    public static final String STATUS_CANCELLING = "cancelling";

    private static volatile UserManager instance;
    /** Whether the user has gone past the start screens into the app (this process only). */
    private static boolean appEntered;
    /** The login screen's background video and its cover (none by default). */
    private static String videoPath;
    private static int coverResId = -1;

    private final MutableLiveData<UserInfo> userLiveData = new MutableLiveData<>();
    private UserInfo user;
    private boolean needsBindInfo;
    private boolean loaded;

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    public static void setAppEntered(boolean entered) {
        appEntered = entered;
    }

    public static boolean isUserEntered() {
        return appEntered;
    }

    public static String getVideoPath() {
        return videoPath;
    }

    public static int getCoverResId() {
        return coverResId;
    }

    public static void setLoginVideo(String path, int coverId) {
        videoPath = path;
        coverResId = coverId;
    }

    /** The signed-in user, or null. */
    public synchronized UserInfo getUser() {
        load();
        return user;
    }

    public UserInfo getUserInfo() {
        return getUser();
    }

    public LiveData<UserInfo> getUserLiveData() {
        getUser();
        return userLiveData;
    }

    /** Makes {@code info} the signed-in user (null: nobody) and stores it. */
    public void setUser(UserInfo info) {
        synchronized (this) {
            loaded = true;
            user = info;
            save();
        }
        publish(info);
    }

    /**
     * Replaces the signed-in user's profile with a newer one of the same user; the token of the
     * login stays when the profile comes without one.
     */
    public void updateUserInfo(UserInfo info) {
        if (info == null) {
            return;
        }
        UserInfo current = getUser();
        if (current != null && TextUtils.isEmpty(info.getToken())) {
            info.setToken(current.getToken());
        }
        setUser(info);
    }

    /** The token of the signed-in user, "" when nobody is signed in. */
    public String getToken() {
        UserInfo u = getUser();
        return u == null || u.getToken() == null ? "" : u.getToken();
    }

    public boolean isLoggedIn() {
        UserInfo u = getUser();
        return u != null && u.getId() > 0 && !TextUtils.isEmpty(u.getToken());
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    /** Forgets what belongs to the last user besides the user itself (its flags). */
    public void clearData() {
        synchronized (this) {
            load();
            needsBindInfo = false;
            save();
        }
    }

    public String getMobile() {
        UserInfo u = getUser();
        return u == null ? "" : u.getMobile();
    }

    public void setMobile(String mobile) {
        UserInfo u = getUser();
        if (u != null) {
            u.setMobile(mobile);
            setUser(u);
        }
    }

    public String getMail() {
        UserInfo u = getUser();
        return u == null ? "" : u.getMail();
    }

    public void setMail(String mail) {
        UserInfo u = getUser();
        if (u != null) {
            u.setMail(mail);
            setUser(u);
        }
    }

    /** The news opt-in of the user (adnotification: 1 yes, 0 no). */
    public void setSubscribed(int subscribed) {
        UserInfo u = getUser();
        if (u != null) {
            u.setAdnotification(subscribed);
            setUser(u);
        }
    }

    /**
     * The user's news opt-in state as the server gives it (adnotification); 2 means the user has not
     * answered yet, so the app asks (ReceiveInfoActivity).
     */
    public int getAccountStatus() {
        UserInfo u = getUser();
        return u == null ? 0 : u.getAdnotification();
    }

    public void setUserStatus(String status) {
        UserInfo u = getUser();
        if (u != null) {
            u.setStatus(status);
            setUser(u);
        }
    }

    public boolean isAccountCancelling() {
        UserInfo u = getUser();
        return u != null && STATUS_CANCELLING.equals(u.getStatus());
    }

    /**
     * Set by a third-party login of an account that has neither a mobile nor a mail: the user must
     * bind one (and set a password) before going on.
     */
    public synchronized void setNeedsBindInfo(boolean needs) {
        load();
        needsBindInfo = needs;
        save();
    }

    /** A new user is one that still has to bind an account and set its password. */
    public synchronized boolean isNewUser() {
        load();
        return needsBindInfo;
    }

    /** Whether the account can log in by password: it has one unless it still needs binding. */
    public boolean isPasswordSet() {
        return !isNewUser();
    }

    /**
     * Whether {@code errcode} says that the token of the request is no longer valid. The web
     * service's session codes (205, 206) are reported by the callbacks themselves; no other code
     * is known to mean that.
     */
    public boolean isTokenInvalid(int errcode) {
        return false;
    }

    /** Whether the session handles an answer with this code itself, so a screen shows nothing. */
    public boolean handlesErrorCode(int errcode) {
        return isTokenInvalid(errcode);
    }

    private void publish(UserInfo info) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            userLiveData.setValue(info);
        } else {
            userLiveData.postValue(info);
        }
    }

    private static SharedPreferences prefs() {
        try {
            Context context = AppContextHolder.getInstance().getContext();
            return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        } catch (RuntimeException e) {
            // No application yet: the user is kept in memory only.
            return null;
        }
    }

    private void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        SharedPreferences p = prefs();
        if (p != null) {
            String json = p.getString(KEY_USER, null);
            user = json == null ? null : new Gson().fromJson(json, UserInfo.class);
            needsBindInfo = p.getBoolean(KEY_NEEDS_BIND, false);
            publish(user);
        }
    }

    private void save() {
        SharedPreferences p = prefs();
        if (p != null) {
            p.edit().putString(KEY_USER, user == null ? null : new Gson().toJson(user))
                    .putBoolean(KEY_NEEDS_BIND, needsBindInfo).apply();
        }
    }
}
