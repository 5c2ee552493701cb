/*
 * Ignores its input and returns the shared builder's current text, so appends made later show up
 * in later results.
 */
package app.control;

import io.reactivex.functions.Function;

public final class StringBuilderToStringMapper implements Function {
    public final StringBuilder builder;

    public StringBuilderToStringMapper(StringBuilder sb) {
        this.builder = sb;
    }

    @Override
    public final Object apply(Object item) {
        return this.builder.toString();
    }
}
