package po;

import java.util.function.ToIntFunction;

public final class EventCodeExtractor implements ToIntFunction {
    public EventCodeExtractor() {
    }

    @Override
    public final int applyAsInt(Object node) {
        // Works only on KeyItemNode. Any other object throws ClassCastException.
        return ((KeyItemNode) node).getEventCode();
    }

    // The argument is ignored; this overload only offers an alternative constructor.
    public EventCodeExtractor(int unused) {
    }
}
