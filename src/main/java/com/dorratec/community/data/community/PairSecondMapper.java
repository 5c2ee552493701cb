/*
 * RxJava mapper that casts its input to a Pair and returns, through
 * AppealHelper.pairSecondToObservable, an Observable emitting that pair's String second.
 */
package com.dorratec.community.data.community;

import androidx.core.util.Pair;

import io.reactivex.functions.Function;

/**
 * 从Pair中获取second并转为Observable。
 */
public final class PairSecondMapper implements Function {
    public PairSecondMapper() {}

    @Override
    public final Object apply(Object pair) {
        return AppealHelper.pairSecondToObservable((Pair) pair);
    }

    public PairSecondMapper(int i) {}
}
