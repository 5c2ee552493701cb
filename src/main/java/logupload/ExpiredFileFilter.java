/*
 * Stream filter that keeps log file names whose leading numeric part parses to a timestamp before
 * the start of today, as cached in LogFileUtils. Names that fail to parse count as timestamp 0 and
 * so pass the filter.
 */
package logupload;

import java.util.function.Predicate;

public final class ExpiredFileFilter implements Predicate {
    public ExpiredFileFilter() {}

    public ExpiredFileFilter(int unused) {}

    @Override
    public final boolean test(Object filePath) {
        return LogFileUtils.isOutdated((String) filePath);
    }

    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }
}
