/*
 * RxJava filter that casts each item to String and keeps it only when AppealHelper.isNotEmpty
 * holds, dropping null and empty text.
 */
package com.dorratec.community.data.community;

import io.reactivex.functions.Predicate;

/**
 * 非空字符串过滤器。
 */
public final class NonEmptyStringPredicate implements Predicate {
    public NonEmptyStringPredicate() {}

    @Override
    public final boolean test(Object text) {
        return AppealHelper.isNotEmpty((String) text);
    }

    public NonEmptyStringPredicate(int i) {}
}
