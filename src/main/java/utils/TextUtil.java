package utils;

import java.util.ArrayList;
import java.util.List;

/** Text cut into pieces for sending. */
public final class TextUtil {
    private TextUtil() {
    }

    /**
     * The text in pieces of {@code size} characters; the last piece is filled up with
     * {@code padding}: ("abcde", 2, '\0') gives "ab", "cd", "e\0". Empty text gives no piece.
     */
    public static List<String> chunk(String text, int size, char padding) {
        List<String> chunks = new ArrayList<>();
        if (text == null || size <= 0) {
            return chunks;
        }
        for (int start = 0; start < text.length(); start += size) {
            StringBuilder piece = new StringBuilder(text.substring(start, Math.min(text.length(), start + size)));
            while (piece.length() < size) {
                piece.append(padding);
            }
            chunks.add(piece.toString());
        }
        return chunks;
    }
}
