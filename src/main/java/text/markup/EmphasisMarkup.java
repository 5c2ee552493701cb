package text.markup;

import java.text.StringCharacterIterator;
import java.util.List;

/**
 * emphasismarkup.
 *
 */
public class EmphasisMarkup {
    public static final String DEFAULT_TAG = "em";

    public String tag = DEFAULT_TAG;

    public String getTag() {
        return tag;
    }

    /**
     * Wraps each [start, end) range of counted characters in tags, e.g. "abcd" with [1, 3] gives
     * "a<em>bc</em>d". input must not be null.
     */
    public String insertTags(String input, List<List<Integer>> rangeList) {
        // With no ranges the input comes back unchanged.
        if (rangeList == null || rangeList.isEmpty()) {
            return input;
        }
        StringBuilder tagBuilder = new StringBuilder(input.length());
        StringCharacterIterator iterator = new StringCharacterIterator(input);
        // 已有标签内的字符不计入索引.
        boolean shallInsert = true;
        boolean opened = false;
        int index = 0;
        for (char character = iterator.first(); character != StringCharacterIterator.DONE; character = iterator.next()) {
            for (List<Integer> r : rangeList) {
                if (r.get(0) == index) {
                    tagBuilder.append(buildTag(false));
                    opened = true;
                } else if (r.get(1) == index) {
                    tagBuilder.append(buildTag(true));
                    opened = false;
                }
            }
            // 检查是否进入或离开标签.
            if (character == '<') {
                // A '<' and the characters after it stop counting until '>'; that '>' itself is
                // counted.
                shallInsert = false;
            } else if (character == '>' && !shallInsert) {
                shallInsert = true;
            }
            if (shallInsert) {
                ++index;
            }
            // 添加一个字符.
            tagBuilder.append(character);
        }
        // 添加结束标签.
        if (opened) {
            // An end at or beyond the text length never matches, so the open tag is closed here.
            tagBuilder.append(buildTag(true));
        }
        return tagBuilder.toString();
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String buildTag(boolean closing) {
        StringBuilder tagBuilder = new StringBuilder(tag.length() + 3);
        tagBuilder.append("<");
        if (closing) {
            tagBuilder.append("/");
        }
        tagBuilder.append(tag);
        tagBuilder.append(">");
        return tagBuilder.toString();
    }
}
