/*
 * Small string helpers: zero-padded number labels, stripping tabs and line breaks, removing a file
 * extension, full-width/half-width conversion, null-aware equality and lenient integer parsing.
 */
package app.media3;

import java.util.Locale;
import java.util.regex.Pattern;

public class StringHelper {

    public static String[] formatRange(int start, int end) {
        if (end < start) {
            throw new IllegalArgumentException("参数有误,应当先传入最小值,然后传入最大值");
        }
        // The width is the digit count of end, so formatRange(8, 12) uses "%02d" and yields 08,
        // 09, 10, 11, 12.
        String length = String.valueOf(end).length() + "";
        String pattern = "%0" + length + "d";
        end -= start;
        String[] labels = new String[end + 1];
        for (int i = 0; i <= end; i++) {
            labels[i] = String.format(Locale.getDefault(), pattern, i + start);
        }
        return labels;
    }

    public static String removeLineBreaks(String content) {
        if (content == null || "".equals(content)) {
            return content;
        }
        // Tabs are removed too; null and empty input come back unchanged.
        return Pattern.compile("\\t|\\r|\\n").matcher(content).replaceAll("");
    }

    /**
     * 去掉文件后缀名
     *
     * @return 结果
     */
    public static String stripExtension(String name) {
        if (name == null) {
            return "";
        }
        // Only the last dot counts: "a.b.mp4" gives "a.b", and ".hidden" gives an empty string.
        int lastIndex = name.lastIndexOf(".");
        if (lastIndex == -1) {
            return name.trim();
        } else {
            return name.substring(0, lastIndex).trim();
        }
    }

    /**
     * 全角转换为半角,这仅可以用于转换英文和数字
     *
     * @return 转换结果
     */
    public static String toHalfWidth(String src) {
        char[] arr = src.toCharArray();
        int len = arr.length;
        for (int i = 0; i < len; i++) {
            if (arr[i] == 12288) {
                arr[i] = ' ';
            } else if (arr[i] > '\uFF00' && arr[i] < '\uFF5F') {
                arr[i] = (char) (arr[i] - 65248);
            }
        }
        return new String(arr);
    }

    /**
     * 半角转换为全角,这仅可以用于转换英文和数字
     *
     * @return 转换结果
     */
    public static String toFullWidth(String src) {
        char[] arr = src.toCharArray();
        int len = arr.length;
        for (int i = 0; i < len; i++) {
            if (arr[i] == ' ') {
                arr[i] = (char) 12288;
            } else if (arr[i] < 127) {
                arr[i] = (char) (arr[i] + 65248);
            }
        }
        return new String(arr);
    }

    public static boolean isEqual(String a, String b) {
        // Two nulls are not treated as equal.
        if (a == null || b == null){
            return false;
        }
        return a.equals(b);
    }

    public static int parseIntSafe(Object text) {
        int value = 0;
        try {
            // Null and non-numeric text both yield 0. An argument that isn't a String throws
            // ClassCastException, which is not caught.
            value = Integer.parseInt((String) text);
        } catch (NumberFormatException ignore) { }
        return value;
    }
}
