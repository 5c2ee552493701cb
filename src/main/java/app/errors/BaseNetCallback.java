/*
 * Turns Retrofit callbacks into one result path: a body whose errcode is CODE_OK goes to
 * onSuccess, code 222 goes to onExpectedError, and a transport failure or any other code goes to
 * onError. Some codes are also sent to ReportTracker before onError is called. UserSession is
 * asked first about every non-zero code; if it intercepts the code, the message passed on is
 * empty. The static helpers turn a code, a MessageInfo or a chain of string resource ids into
 * display text, and the codes and empty messages produced here match the texts chosen there.
 */
package app.errors;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dorratec.accountcore.R;
import com.dorratec.accountcore.data.MessageInfo;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.NetCallback;
import com.dorratec.net.Punish;

import session.UserSession;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import report.ReportTracker;

public abstract class BaseNetCallback<T extends BaseEntity> implements Callback<T>, NetCallback<T> {
    /**
     * CODE_OK is the errcode of a success body; the two negative values are set locally, -1 by
     * onFailure and -2 when a response has no body.
     */
    public static final int CODE_OK = 0;
    public static final int CODE_REQUEST_ERROR = -1;
    public static final int CODE_NULL_RESPONSE = -2;

    public BaseNetCallback() {
    }

    public BaseNetCallback(int i) {
    }

    /**
     * Invoked for a received HTTP response.
     * <p>
     * Call {@link Response#isSuccessful()} to determine if the response indicates success.
     */
    @Override
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        int code;
        String msg;

        // Retrofit leaves body() null for non-2xx responses, so those also take the -2 path, and
        // isSuccessful in msg records that.
        T data = response.body();
        if (data != null) {
            code = data.errcode;
            msg = data.errmsg;
        } else {
            code = CODE_NULL_RESPONSE;
            // For example, a 404 with no body gives code -2 and msg like
            // "Response{...},isSuccessful = false".
            msg = response.toString() + ",isSuccessful = "+response.isSuccessful();
        }

        if(code == CODE_OK) {
            onSuccess(response.body());

        } else if (UserSession.getInstance().interceptsError(code)) {
            // The Throwable message joins code and msg with no separator, so 206 with msg "x"
            // gives "206x". Intercepted codes pass an empty third argument, unlike the default
            // branch, which passes msg.
            onError(new Throwable((String.valueOf(code) + msg)), code, "");
        } else {
            // data is non-null in every case below: a null body sets code to -2, which matches no
            // case label and falls to default, so data.errcode and data.punish are only read when
            // the server sent a body.
            switch (code) {
                case 206:
                    // 205 and 206 are reported under their own event ids and still reach onError
                    // with the server message.
                    ReportTracker.report(398, data.errcode, null, null);
                    onError(new Throwable((String.valueOf(code) + msg)), code, msg);
                    break;
                case 205:
                    ReportTracker.report(397, data.errcode, null, null);
                    onError(new Throwable((String.valueOf(code) + msg)), code, msg);
                    break;
                case 222:
                    onExpectedError(response.body(), code);
                    break;
                case 10155:
                    ReportTracker.report(396, data.errcode, null, null);
                    onError(new Throwable((String.valueOf(code) + msg)), code, "");
                    break;
                case 10184:
                case 10185:
                    // The punish record is stamped with the call's encoded URL path before it is
                    // reported, so the report names the endpoint that returned 10184 or 10185.
                    Punish punish = data.punish;
                    if (punish != null) {
                        punish.setPath(call.request().url().encodedPath());
                    }
                    ReportTracker.report(886, data.errcode, data.errmsg, punish);
                    onError(new Throwable((String.valueOf(code) + msg)), code, "");
                    break;
                default:    // 其它错误码
                    onError(new Throwable((String.valueOf(code) + msg)), code, msg);
                    break;
            }
        }
    }

    @Override
    public void onFailure(@NonNull Call<T> call, Throwable t) {
        // Network or conversion failures carry no server code, so they are reported as
        // CODE_REQUEST_ERROR, which getErrorMessage maps to request_error.
        onError(t, CODE_REQUEST_ERROR, "");
    }

    /** The body of an answer with an expected error code (222), typed; subclasses override this. */
    public void onExpectedError(T result, int code) {
        // The cast selects the Object overload; without it, overload resolution would pick this
        // method again and recurse without end.
        onExpectedError((Object) result, code);
    }

    @Override
    public void onExpectedError(Object result, int code) {
        NetCallback.super.onExpectedError(result, code);
    }

    /**
     * Maps a server code to localized text. Unlisted codes fall back to api_server_error,
     * formatted with the code followed by defaultString.
     */
    public static String getErrorMessage(Context context, int code, String defaultString) {
        switch (code) {
            case 210://用户名与密码不匹配
                return context.getString(R.string.me_account_or_pass_error);
            case -1:
                return context.getString(R.string.request_error);
            //用户
            case 204:
                return context.getString(R.string.me_phone_bound);
            case 203:
                return context.getString(R.string.me_email_bound);
            case 202:
                return context.getString(R.string.me_account_existed_to_login);
            case 211:// 该账号未注册
                return context.getString(R.string.me_account_not_register);
            case 150:
            case 602:
            case 10012:
                return context.getString(R.string.me_code_send_failed);
            case 601:
                return context.getString(R.string.me_code_send_frequently);
            case 603:
                return context.getString(R.string.me_code_error);
            case 605:
                return context.getString(R.string.me_code_send_frequently_hour);

            case 125:
                return context.getString(R.string.me_email_error);
            case 127:
                return context.getString(R.string.me_phone_error);
            case 10013:
                return context.getString(R.string.me_code_send_too_much);
            // Nickname errors
            case 10180: // 昵称重复
                return context.getString(R.string.me_nickname_existed);
            case 10181 /* Contain forbidden key words */:
                return context.getString(R.string.me_nickname_illegal_kw);
            case 10009 /* This account no auth to login */:
                return context.getString(R.string.me_account_no_auth_to_login);
            case 10081 /* 内容不合法 */ :
                return context.getString(R.string.me_content_illegal);
            case 10124:
                return context.getString(R.string.me_pass_error);
            // 10184 and 10185 map to empty text, which matches onResponse passing an empty message
            // for these codes after reporting them.
            case 10184:
                return "";
            case 10185:
                return "";
            default:
                // For example, code 500 with defaultString "busy" formats api_server_error with
                // the single argument "500busy".
                return context.getString(R.string.api_server_error, (String.valueOf(code) + defaultString));
        }
    }

    public static String getMessageInfoText(Context context, MessageInfo messageInfo) {
        if (messageInfo == null)
            return "";

        // Precedence: resource ids win over the code, and a non-zero code wins over the raw
        // message, so the raw message is returned only when the code is CODE_OK.
        if (messageInfo.getMessageIds() != null)
            return getMessageIdsText(context, messageInfo.getMessageIds());
        else if (messageInfo.getCode() != CODE_OK)
            return getErrorMessage(context, messageInfo.getCode(), messageInfo.getMessage());
        else if (!TextUtils.isEmpty(messageInfo.getMessage()))
            return messageInfo.getMessage();
        else
            return "";
    }

    public static String getMessageIdsText(Context context, int... messageIds) {
        String text = "";

        if (messageIds != null) {
            // Walks from last to first, so the last id is fetched plain and each earlier id is
            // formatted with the text built so far: ids {A, B} give getString(A, getString(B)). A
            // null or empty array yields "".
            for (int i = messageIds.length - 1; i >= 0; i--) {
                int resId = messageIds[i];
                // If a resolved string is empty, the next id is fetched without an argument, which
                // restarts the chain.
                if (TextUtils.isEmpty(text))
                    text = context.getString(resId);
                else
                    text = context.getString(resId, text);
            }
        }

        return text;
    }
}
