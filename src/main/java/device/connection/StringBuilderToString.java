/*
 * Ignores the String it receives and returns the stored StringBuilder's current contents, read on
 * each call, so text appended later appears in later results.
 */
package device.connection;

import io.reactivex.functions.Function;

/**
 * 将 StringBuilder 转换为 String
 */
public final class StringBuilderToString implements Function<String, String> {

    public final StringBuilder builder;

    public StringBuilderToString(StringBuilder builder) {
        this.builder = builder;
    }

    @Override
    public String apply(String input) throws Exception {
        return builder.toString();
    }
}
