/*
 * Stream mapping step that turns a log file name into the yyyy-MM-dd date of its numeric prefix,
 * formatted in the device time zone. A name that fails to parse maps to the date of timestamp 0.
 */
package logupload;

import java.util.function.Function;

public final class TimestampToDate implements Function {
    public TimestampToDate() {}

    public TimestampToDate(int unused) {}

    @Override
    public final Object apply(Object filePath) {
        return LogFileUtils.formatDate((String) filePath);
    }

    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
