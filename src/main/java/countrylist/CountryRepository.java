package countrylist;

import android.content.res.Resources;
import android.text.TextUtils;

import com.dorratec.accountcoreui.R;
import com.dorratec.accountcoreui.country.CountryInfo;

import java.text.Collator;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The country picker's list: every country of R.array.country_dial_codes with its name in the
 * app's language, sorted by name and grouped under the first letter of the name. Each group starts
 * with a header row (CountryInfo.TYPE_SESSION, no code).
 */
public final class CountryRepository {
    private CountryRepository() {
    }

    public static List<CountryInfo> load(Resources resources) {
        Locale locale = resources.getConfiguration().getLocales().get(0);
        List<CountryInfo> countries = new ArrayList<>();
        for (String entry : resources.getStringArray(R.array.country_dial_codes)) {
            int colon = entry.indexOf(':');
            if (colon <= 0) {
                continue;
            }
            String region = entry.substring(0, colon);
            String code = entry.substring(colon + 1);
            String name = new Locale("", region).getDisplayCountry(locale);
            if (TextUtils.isEmpty(name)) {
                name = region;
            }
            countries.add(new CountryInfo(region, name, code, sessionOf(name, locale)));
        }
        Collator collator = Collator.getInstance(locale);
        Collections.sort(countries, (a, b) -> {
            int bySession = a.getSession().compareTo(b.getSession());
            return bySession != 0 ? bySession : collator.compare(a.getCountryName(), b.getCountryName());
        });

        List<CountryInfo> result = new ArrayList<>(countries.size() + 26);
        String session = null;
        for (CountryInfo info : countries) {
            if (!info.getSession().equals(session)) {
                session = info.getSession();
                result.add(CountryInfo.session(session));
            }
            result.add(info);
        }
        return result;
    }

    /** The first letter of the name in upper case; "#" when it is not a Latin letter. */
    static String sessionOf(String name, Locale locale) {
        char first = Character.toUpperCase(
                Normalizer.normalize(name.substring(0, 1), Normalizer.Form.NFD).charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }
}
