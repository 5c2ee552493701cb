package config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the player's log entries by name, so that a finished step can clear its entry.
 */
public final class PlayerLogHolder {
    public static final PlayerLogHolder instance = new PlayerLogHolder();

    private final Map<String, Entry> entries = new ConcurrentHashMap<>();

    private PlayerLogHolder() {
    }

    /** The entry under this name; made empty on first use. */
    public Entry get(String name) {
        return entries.computeIfAbsent(name == null ? "" : name, k -> new Entry());
    }

    public static final class Entry {
        private final StringBuilder text = new StringBuilder();

        public synchronized void reset() {
            text.setLength(0);
        }
    }
}
