/*
 * Turns server punishment errors into dialogs and guards actions for restricted users.
 * handlePunishError is the entry point. Code 10185 saves a user record and refreshes the user,
 * then shows the account-disabled dialog with an appeal button. Code 10184 maps the request path
 * to a blocked-action dialog and stores user status "2". Any other case shows a toast and returns
 * false. handlePublishBlocked and handleShareBlocked check for stored status "2", so a 10184 error
 * later blocks publishing and sharing locally.
 */
package app.ui2;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import account.AccountRepository;

import app.errors.BaseNetCallback;

import app.repository3.RepositoryFactory;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.util.TimeUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.appeal.AccountDisableDialog;
import com.dorratec.community.appeal.AppealActivity;
import com.dorratec.net.Punish;
import com.dorratec.playcommon.dialog.WhiteConfirmDialog;

public class PunishHandler {

    /**
     * These are the two codes handlePunishError treats specially; any other code returns false
     * here.
     */
    public static boolean isPunishCode(int code) {
        return 10184 == code || 10185 == code;
    }

    /**
     * 处理被屏蔽的接口请求，返回是否已处理
     * @return true 已处理，否则 false
     */
    public static boolean handlePunishError(final FragmentActivity activity, final int errCode, final String errMessage, final Punish data) {
        // With null data even the two punishment codes fall through to the toast.
        if (data != null) {
            // account disable
            if (10185 == errCode) {
                try {
                    // If the user id does not parse as an int (for example "abc"), or a later call
                    // throws, the catch saves null user info and refreshes anyway. The dialog is
                    // shown in both cases.
                    int uid = Integer.parseInt(data.getUserId());
                    AccountRepository.getInstance().saveUserInfo(new UserInfo(uid));
                    RepositoryFactory.createCommunityRepository().refreshUser();
                } catch (Exception e) {
                    e.printStackTrace();
                    AccountRepository.getInstance().saveUserInfo(null);
                    RepositoryFactory.createCommunityRepository().refreshUser();
                }
                showAccountDisableDialog(activity, data);
                return true;
            } else if (10184 == errCode) {
                if (!TextUtils.isEmpty(data.getPath())) {
                    // Status "2" is stored only when the path maps to a known dialog; an unknown
                    // or empty path falls through to the toast and returns false.
                    if (handleBlockedRequest(activity, data.getPath())) {
                        AccountRepository.getInstance().setUserStatus("2");
                        return true;
                    }
                }
            }
        }
        ToastUtil.show(BaseNetCallback.getErrorMessage(activity, errCode, errMessage));
        return false;
    }

    /**
     * 显示禁言对话框
     */
    public static void showAccountDisableDialog(final FragmentActivity activity, final Punish punish) {
        String title = ResourceUtil.getString(activity, R.string.user_ban);
        String message;
        // Only the exact string "1" means permanent; any other value, null included, formats the
        // end time into the message.
        if("1".equals(punish.getForever())) {
            //永久冻结
            message = ResourceUtil.getResourceString(activity.getResources(), R.string.account_disable_forever);
        } else {
            //临时冻结
            final String endTime = TimeUtil.formatTime(punish.getPunish_endtime());
            message = ResourceUtil.formatResourceString(activity.getResources(), R.string.account_disable, new Object[]{endTime});
        }
        String negativeText = ResourceUtil.getResourceString(activity.getResources(), R.string.ok);
        String positiveText = ResourceUtil.getResourceString(activity.getResources(), R.string.a_appeal_go);
        AccountDisableDialog dialog = AccountDisableDialog.newInstance(title, message, negativeText, R.color.community_red, positiveText, R.color.com_color_gray_text, true);
        // The dialog is dismissed before the appeal screen opens, tagged with the source
        // "punish_notice".
        dialog.confirmListener = vv -> {
            dialog.dismissAllowingStateLoss();
            //跳转到申诉界面
            AppealActivity.startWithPunish(activity, "punish_notice", punish);
        };
        // The cancel button only dismisses the dialog.
        dialog.cancelListener = new AccountDialogDismissListener(dialog);
        dialog.showDialog(activity.getSupportFragmentManager());
    }

    public static boolean handlePublishBlocked(FragmentActivity activity) {
        boolean handled = false;
        //status 为 2 时用户不允许发帖，给出提示
        if(AccountRepository.getInstance().getUserInfo() != null && "2".equals(AccountRepository.getInstance().getUserInfo().getStatus())) {
            String publishFailed = ResourceUtil.getString(activity, R.string.a_publish_article_failed);
            String shieldNoway = ResourceUtil.getResourceString(activity.getResources(), R.string.a_publish_article_no_way);
            showBlockedDialog(activity, publishFailed, shieldNoway);
            handled = true;
        }
        return handled;
    }

    public static boolean handleShareBlocked(FragmentActivity activity) {
        boolean handled = false;
        //status 为 2 时用户不允许分享，给出提示
        if(AccountRepository.getInstance().getUserInfo() != null && "2".equals(AccountRepository.getInstance().getUserInfo().getStatus())) {
            String publishFailed = ResourceUtil.getString(activity, R.string.a_share_failed);
            String shieldNoway = ResourceUtil.getResourceString(activity.getResources(), R.string.a_share_no_way);
            showBlockedDialog(activity, publishFailed, shieldNoway);
            handled = true;
        }
        return handled;
    }

    public static void showBlockedDialog(FragmentActivity activity, String pubFailed, String shieldNoWay) {
        WhiteConfirmDialog dialog = WhiteConfirmDialog.create(
                pubFailed, shieldNoWay, ResourceUtil.getString(activity, R.string.ok),
                R.color.community_red, "", -1, false);
        // Only a confirm listener is set, and it just dismisses the dialog.
        dialog.confirmListener = new WhiteDialogDismissListener(dialog);
        dialog.showDialog(activity.getSupportFragmentManager());
    }

    public static boolean handleBlockedRequest(FragmentActivity activity, String url) {
        int index = -1;
        // Everything up to and including the first "/v1/" is cut off (4 is the marker's length),
        // then the same is done for "/v2/". For example, "/api/v1/share/comment/add" becomes
        // "share/comment/add".
        if ((index = url.indexOf("/v1/")) >= 0) {
            url = url.substring(index + 4);
        }
        if ((index = url.indexOf("/v2/")) >= 0) {
            url = url.substring(index + 4);
        }
        // 根据路径区分哪种情况，展示不同的提示语
        String title = "";
        String message = "";
        // Matching is exact, so a trailing slash or query string leaves the title empty.
        switch (url) {
            case "share/comment/add":
            case "school/comment/add":
            case "school/reply/add":
            case "circle/circleAddComment":
            case "share/reply/add":
                title = ResourceUtil.getString(activity, R.string.a_comment_failed);
                message = ResourceUtil.getResourceString(activity.getResources(), R.string.a_comment_no_way);
                break;
            case "circle/addCircle":
                title = ResourceUtil.getString(activity, R.string.a_create_failed);
                message = ResourceUtil.getResourceString(activity.getResources(), R.string.a_create_no_way);
                break;
            case "school/post/like":
            case "school/reply/like":
            case "share/post/like":
            case "circle/articleFav":
            case "school/reply/unlike":
            case "share/post/unlike":
            case "school/post/unlike":
                title = ResourceUtil.getString(activity, R.string.a_like_failed);
                message = ResourceUtil.getResourceString(activity.getResources(), R.string.a_like_no_way);
                break;
            case "circle/publishArticle":
                title = ResourceUtil.getString(activity, R.string.a_publish_article_failed);
                message = ResourceUtil.getResourceString(activity.getResources(), R.string.a_publish_article_no_way);
                break;
            case "circle/circleJoin":
                title = ResourceUtil.getString(activity, R.string.a_join_failed);
                message = ResourceUtil.getResourceString(activity.getResources(), R.string.a_join_no_way);
                break;
            case "profile/update":
                title = ResourceUtil.getString(activity, R.string.a_modify_profile_failed);
                message = ResourceUtil.getResourceString(activity.getResources(), R.string.a_modify_profile_no_way);
                break;
            case "share/post/create":
            case "share/post/publish":
                title = ResourceUtil.getString(activity, R.string.a_publish_failed);
                message = ResourceUtil.getResourceString(activity.getResources(), R.string.a_publish_no_way);
                break;
            default:
                break;
        }
        // An empty title means the path is unknown; false lets handlePunishError fall back to the
        // toast.
        if (TextUtils.isEmpty(title)) {
            return false;
        }
        showBlockedDialog(activity, title, message);
        return true;
    }

}
