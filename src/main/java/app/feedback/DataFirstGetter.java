/*
 * Casts its argument to DataPair and returns its first field; other types throw
 * ClassCastException.
 */
package app.feedback;

import com.dorratec.community.data.DataPair;

import functions.UnaryFunction;

/**
 * 提取 DataPair 的第一个元素。
 */
public final class DataFirstGetter implements UnaryFunction {

    @Override
    public final Object invoke(Object param) {
        return ((DataPair) param).first;
    }
}
