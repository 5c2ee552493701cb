/*
 * Builds Android InputFilters that pass typed text through InputValidator.filterInput with a
 * compiled pattern. Each filter hands over the whole source text and ignores the range and
 * destination arguments. Whatever filterInput returns replaces the inserted text.
 */
package app.filter.ui;

import android.text.InputFilter;
import android.text.Spanned;

import com.dorratec.common.util.InputValidator;

import java.util.regex.Pattern;

public class TextFilters {
    public static InputFilter regexFilter(String pattern) {
        Pattern compiledPattern = InputValidator.compilePattern(pattern);

        return (source, start, end, dest, dstart, dend)
                -> InputValidator.filterInput(source.toString(), compiledPattern);
    }

    public static InputFilter punctuationFilter() {
        // A character class of ASCII and full-width punctuation, compiled once when the filter is
        // created rather than on each keystroke.
        String punctuations = "[`~!@#$%^&*()+=|_{}\\[\\]':;',\\\\.<>/?" +
                "~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";

        Pattern compiledPattern = InputValidator.compilePattern(punctuations);

        return (source, start, end, dest, dstart, dend)
                -> InputValidator.filterInput(source.toString(), compiledPattern);
    }

    /**
     * Shared body for patternFilter; the unused parameters keep the InputFilter signature.
     */
    private static CharSequence filter(
            Pattern pattern, CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return InputValidator.filterInput(source.toString(), pattern);
    }

    public static InputFilter patternFilter(Pattern pattern) {
        return (source, start, end, dest, dstart, dend)
                -> filter(pattern, source, start, end, dest, dstart, dend);
    }
}
