package text;

import android.icu.text.Transliterator;

/**
 * Spells Chinese text in pinyin (plain ASCII letters, no tone marks), e.g. for sorting names by first letter.
 * Text that is not Chinese comes back as it is.
 */
public class PinyinHelper {

    private static volatile PinyinHelper instance;

    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    public static PinyinHelper getInstance() {
        if (instance == null) {
            synchronized (PinyinHelper.class) {
                if (instance == null) {
                    instance = new PinyinHelper();
                }
            }
        }
        return instance;
    }

    public String getPinyin(String text) {
        if (text == null) {
            return null;
        }
        return transliterator.transliterate(text);
    }
}
