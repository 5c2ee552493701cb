/*
 * Carries a prompt for account screens in one of two forms: literal text with an optional code, or
 * an array of string resource ids. The static setMessage helpers build one and push it into a
 * MutableLiveData, skipping the push when the text is empty or the ids are invalid.
 */
package com.dorratec.accountcore.data;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.lifecycle.MutableLiveData;

import java.util.Arrays;

/**
 * 账户登录、注册等页面展示的一些提示消息
 */
public class MessageInfo {
    int code = 0;
    /**
     * Stored by reference. It stays null for the text constructors, while the id-array constructor
     * leaves message as "" and code as 0.
     */
    int[] messageIds;
    String message = "";

    public MessageInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Nullable
    public static MessageInfo getMessageInfo(String message){
        if (!TextUtils.isEmpty(message)){
            return new MessageInfo(message);
        }
        return null;
    }

    public static void setMessage(MutableLiveData<MessageInfo> messageLive,
                                  @StringRes int... messageIds){
        MessageInfo messageInfo = getMessageInfo(messageIds);
        if (messageInfo!=null){
            // LiveData.setValue must run on the main thread.
            messageLive.setValue(messageInfo);
        }
    }

    @Nullable
    public static MessageInfo getMessageInfo(@StringRes int[] messageIds){
        // Any id of 0 or below rejects the whole array, so {validId, 0} gives null. An empty array
        // passes, since allMatch is true on an empty stream.
        if (messageIds==null || !Arrays.stream(messageIds).allMatch((value)-> (value>0))){
            return null;
        }
        return new MessageInfo(messageIds);
    }

    public static void setMessage(MutableLiveData<MessageInfo> messageLive, int code, String message) {
        // Posts unconditionally, even for a null or empty message.
        messageLive.setValue(new MessageInfo(code, message));
    }

    public MessageInfo(@StringRes int[] messageIds) {
        this.messageIds = messageIds;
    }

    public static void setMessage(MutableLiveData<MessageInfo> messageLive, String message){
        MessageInfo messageInfo = getMessageInfo(message);
        if (messageInfo!=null){
            messageLive.setValue(messageInfo);
        }
    }
    public MessageInfo(String message) {
        this.message = message;
    }


    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int[] getMessageIds() {
        return messageIds;
    }
}
