/*
 * Enumerates six kinds of message pages; getAll builds a new array on each call in declaration
 * order, so callers may change it freely.
 */
package com.dorratec.community.data.community;

public enum MessagePageType {
    MESSAGE_LIKE,//点赞
    MESSAGE_COMMENT,
    MESSAGE_FOLLOW,
    MESSAGE_LETTER,
    MESSAGE_PERSONAL,
    MESSAGE_SYSTEM;

    public static MessagePageType[] getAll() {
        return new MessagePageType[]{
                MESSAGE_LIKE,
                MESSAGE_COMMENT,
                MESSAGE_FOLLOW,
                MESSAGE_LETTER,
                MESSAGE_PERSONAL,
                MESSAGE_SYSTEM
        };
    }
}
