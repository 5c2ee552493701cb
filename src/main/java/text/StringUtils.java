/*
 * Small text helpers for display width, line counts, index letters, file names and boxing.
 */
package text;

import android.text.TextUtils;

public class StringUtils {
    public static int countWidth(String text) {
        if (text == null) {
            return 0;
        }

        char[] charArray = text.toCharArray();
        final int length = charArray.length;
        int defaultStrLength = 0;
        int chineseStrLength = 0;
        for (int i = 0; i < length; i++) {
            // The byte round trip keeps only chars 0 to 127 intact, so any other char counts as
            // one full-width unit.
            if ((char) ((byte) charArray[i]) != charArray[i]) {
                chineseStrLength++;
            } else {
                defaultStrLength++;
            }
        }

        // Two ASCII chars make one unit, rounded up: "abc" gives 2, "ab中" gives 1 + 1 = 2.
        return defaultStrLength % 2 == 0 ?
                defaultStrLength / 2 + chineseStrLength :
                ((defaultStrLength / 2) + chineseStrLength) + 1;
    }

    public static int countLines(String string) {
        if (string == null) {
            return 0;
        }
        // Starts at 1, so "" is one line and "a\nb\n" is three.
        int lines = 1;
        final int length = string.length();
        for (int i = 0; i < length; i++) {
            if (string.charAt(i) == '\n') {
                lines += 1;
            }
        }

        return lines;
    }

    public static String firstLetter(String text) {
        if (TextUtils.isEmpty(text)) {
            // Same marker for empty input and for text whose pinyin comes back empty.
            return "#unknow";
        }
        String pinyin = PinyinHelper.getInstance().getPinyin(text);
        if (TextUtils.isEmpty(pinyin)) {
            return "#unknow";
        }
        return pinyin.toUpperCase().substring(0, 1);
    }


    public static String removeExtension(String input) {
        if (input == null) {
            return "";
        }
        // Cuts at the last dot: "a.tar.gz" becomes "a.tar", ".rc" becomes "".
        int index = input.lastIndexOf(".");
        String result = "";
        if (index == -1) {
            result = input.trim();
        } else {
            result = input.substring(0, index).trim();
        }
        return result;
    }


    public static Object[] toObjectArray(int[] data) {
        Object[] arr = new Object[data.length];
        for (int i = 0; i < data.length; i++) {
            // Autoboxes each int to Integer; a null array throws NullPointerException.
            arr[i] = data[i];
        }
        return arr;
    }

    public static boolean isAsciiLetter(char ch) {
        return ((int) ch >= 0x61 && (int) ch <= 0x7A) ||
                ((int) ch >= 0x41 && (int) ch <= 0x5A);
    }

    /** The text, or "" for null. */
    public static String orEmpty(String text) {
        return text == null ? "" : text;
    }
}
