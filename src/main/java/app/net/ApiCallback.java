/*
 * Turns Retrofit call outcomes into onSuccess, onError or onExpectedError calls, and turns server
 * message data into user-facing strings. onFailure reports transport failures as CODE_FAILURE.
 * onResponse reads errcode and errmsg from the body, using CODE_NO_BODY when there is none, and
 * lets UserManager claim a non-zero code first. Selected codes are then reported through
 * ErrorReporter before onError runs. The static helpers getMessageInfoText, getStringsByIds and
 * getErrorMessage resolve Android string resources and need only a Context.
 */
package app.net;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dorratec.accountcore.R;
import com.dorratec.accountcore.data.MessageInfo;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.NetCallback;
import com.dorratec.net.NetCallbackDefaults;

import user.UserManager;

import report.ErrorReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ApiCallback<T extends BaseEntity> implements Callback<T>, NetCallback<T> {

    /**
     * Error code the server sends for success; any other value goes to an error path in
     * onResponse.
     */
    public static final int CODE_OK = 0;
    /**
     * Local code used by onFailure for transport failures; getErrorMessage maps it to
     * request_error.
     */
    public static final int CODE_FAILURE = -1;
    /**
     * Local code for a response with no body; it has no mapping, so getErrorMessage falls back to
     * the api_server_error text.
     */
    public static final int CODE_NO_BODY = -2;

    /**
     * 根据 MessageInfo 生成提示文字
     */
    public static String getMessageInfoText(Context context, MessageInfo messageInfo) {
        if (messageInfo == null) {
            return "";
        } else {
            // When message ids are present, they take precedence over both the code and the
            // message text.
            if (messageInfo.getMessageIds() != null) {
                return getStringsByIds(context, messageInfo.getMessageIds());
            }

            // With no ids, a non-zero code yields code-based text even if a message is present;
            // only code 0 falls through to the raw message.
            int code = messageInfo.getCode();
            if (code != CODE_OK) {
                String msg = messageInfo.getMessage();
                return getErrorMessage(context, code, msg);
            }
        }
        if (!TextUtils.isEmpty(messageInfo.getMessage())) {
            return messageInfo.getMessage();
        }
        return "";
    }

    public static String getStringsByIds(Context context, int... ids) {
        // 先按反向遍历id，将这些id相互嵌套
        // 根据改规则，格式化xml中的字符串
        String idText = "";
        if (ids != null) {
            // Example: ids {A, B} resolve getString(B) first, then getString(A, thatText), so the
            // last id is the innermost text. An empty result makes the next id start over without
            // an argument. Null or empty ids return an empty string.
            for (int i = ids.length - 1; i >= 0; i--) {
                int id = ids[i];
                if (TextUtils.isEmpty(idText)) {
                    idText = context.getString(id);
                } else {
                    idText = context.getString(id, idText);
                }
            }
        }
        return idText;
    }

    /**
     * 根据错误码生成，提示文字
     */
    public static String getErrorMessage(Context context, int errCode, String errMsg) {
        //这两个错误码不显示提示文案
        if (10184 == errCode || 10185 == errCode) {
            return "";
        }

        // -1 means no mapping; only the listed cases change it.
        int textId = -1;
        String message = "";

        switch (errCode) {
            case CODE_FAILURE:
                textId = R.string.request_error;
                break;
            case 125:
                textId = R.string.me_email_error;
                break;
            case 210:  //账号密码为空，或者账号密码错误
                textId = R.string.me_account_or_pass_error;
                break;
            case 211:  //账号不存在
                textId = R.string.me_account_not_register;
                break;
            case 202:  //账号被注册
                textId = R.string.me_account_existed_to_login;
                break;
            case 203:  //注册/绑定，邮箱已注册
                textId = R.string.me_email_bound;
                break;
            case 204:  //注册/绑定，手机号已注册
                textId = R.string.me_phone_bound;
                break;
            case 605:
                textId = R.string.me_code_send_frequently_hour;
                break;
            case 10013: //超过重发次数
                textId = R.string.me_code_send_too_much;
                break;
            case 601:  //请勿频繁发送
                textId = R.string.me_code_send_frequently;
                break;
            case 602: //验证码发送失败
            case 150: //验证码发送失败
            case 10012: //验证码发送失败
                textId = R.string.me_code_send_failed;
                break;
            case 603:  //您输入的验证码有误
                textId = R.string.me_code_error;
                break;
            case 10181:
                textId = R.string.me_nickname_illegal_kw;
                break;
            case 10180:
                textId = R.string.me_nickname_existed;
                break;
            case 10081:
                textId = R.string.me_content_illegal;
                break;
            case 127: //手机号无效
                textId = R.string.me_phone_error;
                break;
            case 10124:
                textId = R.string.me_pass_error;
                break;
            case 10009://无授权, 请直接使用账号密码登录
                textId = R.string.me_account_no_auth_to_login;
                break;
            default:
                break;
        }

        // Unmapped codes, including CODE_NO_BODY, fall back to api_server_error formatted with
        // errCode followed by errMsg.
        if (textId != -1) {
            message = context.getString(textId);
        } else {
            // Example: errCode 500 with errMsg "busy" formats api_server_error with "500busy",
            // because code and message are joined without a separator.
            message = context.getString(R.string.api_server_error, (String.valueOf(errCode) + errMsg));
        }
        return message;
    }

    @Override
    public void onFailure(@NonNull Call<T> call, Throwable throwable) {
        // No server code exists for a transport failure, so the local CODE_FAILURE is passed with
        // an empty message.
        onError(throwable, CODE_FAILURE, "");
    }

    @Override
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        T resource = response.body();
        // Stays CODE_NO_BODY when the body is null, so the switch cases that read resource are
        // reached only when a body was parsed.
        int code = CODE_NO_BODY;
        String msg = "";
        if (resource != null) {
            code = resource.errcode;
            msg = resource.errmsg;
        } else {
            // Without a body, msg describes the raw response and becomes part of the Throwable
            // text.
            msg = response.toString() + ",isSuccessful = " + response.isSuccessful();
        }
        if (code == CODE_OK) {
            onSuccess(response.body());
        } else {
            // UserManager gets the first chance at every non-zero code; when it handles one,
            // onError gets an empty message and neither reporting nor the switch runs.
            if (UserManager.getInstance().handlesErrorCode(code)) {
                onError(new Throwable((String.valueOf(code) + msg)), code, "");
                return;
            }
            switch (code) {
                case 222:
                    // Code 222 skips onError and goes to the typed overload below.
                    onExpectedError(response.body(), code);
                    break;
                case 205:
                    // Codes 205 and 206 report first and then pass the server message to onError;
                    // 10155 also reports but passes an empty message.
                    ErrorReporter.report(397, resource.errcode, null, null);
                    onError(new Throwable((String.valueOf(code) + msg)), code, msg);
                    break;
                case 206:
                    ErrorReporter.report(398, resource.errcode, null, null);
                    onError(new Throwable((String.valueOf(code) + msg)), code, msg);
                    break;
                case 10155:
                    ErrorReporter.report(396, resource.errcode, null, null);
                    onError(new Throwable((String.valueOf(code) + msg)), code, "");
                    break;
                case 10184:
                case 10185:
                    // For 10184 and 10185, the request's encoded URL path is attached to punish
                    // when present. The report then carries errcode, errmsg and punish, and
                    // onError gets an empty message, which matches getErrorMessage returning empty
                    // for these codes.
                    if (resource.punish != null) {
                        resource.punish.setPath(call.request().url().encodedPath());
                    }

                    ErrorReporter.report(886, resource.errcode, resource.errmsg, resource.punish);
                    onError(new Throwable((String.valueOf(code) + msg)), code, "");
                    break;
                default:
                    // Any other code, including CODE_NO_BODY, passes its message text to onError.
                    onError(new Throwable((String.valueOf(code) + msg)), code, msg);
            }
        }
    }

    /** The body of an answer with an expected error code (222), typed; subclasses override this. */
    public void onExpectedError(T result, int errcode) {
        // The cast selects the Object overload; without it this call would recurse into itself.
        onExpectedError((Object) result, errcode);
    }

    @Override
    public void onExpectedError(Object result, int errcode) {
        // Delegates to the shared default handling in NetCallbackDefaults.
        NetCallbackDefaults.onExpectedError(this, result, errcode);
    }
}
