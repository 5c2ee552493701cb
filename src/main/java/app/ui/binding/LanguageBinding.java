/*
 * Binds the language-selection layout: a radio group, a radio button for each language plus an
 * automatic choice, and an included title bar wrapped in WidgetTitlebarBinding. inflate takes the
 * layout from com.dorratec.zyplay.R and hands the tree to bind. bind resolves thirteen children in
 * alphabetical id order. It then builds the binding, or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding2.WidgetTitlebarBinding;

import com.dorratec.ui.R;

/** 언어 선택 fragment 의 라디오 그룹. */
public final class LanguageBinding implements ViewBinding {
    /**
     * Root of the inflated layout, typed as the LinearLayout that bind casts to.
     */
    @NonNull
    public final LinearLayout rootView;

    /** 라디오 버튼 - 자동 */
    @NonNull
    public final RadioButton autoButton;

    /** 라디오 버튼 - Deutsch */
    @NonNull
    public final RadioButton germanButton;

    /** 라디오 버튼 - English */
    @NonNull
    public final RadioButton englishButton;

    /** 라디오 버튼 - Español */
    @NonNull
    public final RadioButton spanishButton;

    /** 라디오 버튼 - Français */
    @NonNull
    public final RadioButton frenchButton;

    /** 타이틀 바. */
    @NonNull
    public final WidgetTitlebarBinding titleBar;

    /** 라디오 버튼 - 日本語 */
    @NonNull
    public final RadioButton japaneseButton;

    /** 라디오 버튼 - 한국어 */
    @NonNull
    public final RadioButton koreanButton;

    /**
     * Stored alongside the buttons rather than derived from them. Which buttons actually sit
     * inside the group is set by the layout, and this class reads no checked state.
     */
    @NonNull
    public final RadioGroup languageGroup;

    /** 라디오 버튼 - Português */
    @NonNull
    public final RadioButton portugueseButton;

    /** 라디오 버튼 - Russia */
    @NonNull
    public final RadioButton russianButton;

    /** 라디오 버튼 - 중문(简体) */
    @NonNull
    public final RadioButton simplifiedChineseButton;

    /** 라디오 버튼 - 中文(繁體) */
    @NonNull
    public final RadioButton traditionalChineseButton;

    /**
     * Parameters follow the alphabetical order of the layout ids, from auto through zh_tw, which
     * is why the title bar sits between fr and ja. The parameters are positional, so a new
     * language button must be placed at the same position here, in bind, and in the call at its
     * end.
     */
    public LanguageBinding(@NonNull LinearLayout rootView, @NonNull RadioButton auto,
                           @NonNull RadioButton de, @NonNull RadioButton en, @NonNull RadioButton es,
                           @NonNull RadioButton fr, @NonNull WidgetTitlebarBinding includeTitleBar,
                           @NonNull RadioButton ja, @NonNull RadioButton ko,
                           @NonNull RadioGroup languages, @NonNull RadioButton ptBr,
                           @NonNull RadioButton ru, @NonNull RadioButton zhCn,
                           @NonNull RadioButton zhTw) {
        this.rootView = rootView;
        this.autoButton = auto;
        this.germanButton = de;
        this.englishButton = en;
        this.spanishButton = es;
        this.frenchButton = fr;
        this.titleBar = includeTitleBar;
        this.japaneseButton = ja;
        this.koreanButton = ko;
        this.languageGroup = languages;
        this.portugueseButton = ptBr;
        this.russianButton = ru;
        this.simplifiedChineseButton = zhCn;
        this.traditionalChineseButton = zhTw;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static LanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // The layout is named with the fully qualified com.dorratec.zyplay.R, because the imported
        // R is com.dorratec.ui.R.
        View view = inflater.inflate(com.dorratec.zyplay.R.layout.fragment_language, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LanguageBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so leaving the block reports the first missing child in
        // alphabetical order. For example, if ko and zh_tw are both missing, the message names ko.
        missingId: {
            // Only this id comes from the imported com.dorratec.ui.R; every other id comes from
            // com.dorratec.zyplay.R. findChildViewById matches on the int value alone, so the
            // lookup succeeds only if a view in this layout carries that same value.
            id = R.UiViewIds.auto;
            RadioButton auto = ViewBindings.findChildViewById(rootView, id);
            if (auto == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.ViewIds.de;
            RadioButton de = ViewBindings.findChildViewById(rootView, id);
            if (de == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.ViewIds.en;
            RadioButton en = ViewBindings.findChildViewById(rootView, id);
            if (en == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.ViewIds.es;
            RadioButton es = ViewBindings.findChildViewById(rootView, id);
            if (es == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.ViewIds.fr;
            RadioButton fr = ViewBindings.findChildViewById(rootView, id);
            if (fr == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.ViewIds.include_title_bar;
            // The include is found as a plain View and passed to WidgetTitlebarBinding.bind, whose
            // exceptions are not caught here. id is reassigned at the next step, so later failures
            // still report their own ids.
            View includeTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (includeTitleBar == null) {
                break missingId;
            }
            WidgetTitlebarBinding binding = WidgetTitlebarBinding.bind(includeTitleBar);

            id = com.dorratec.zyplay.R.ViewIds.ja;
            RadioButton ja = ViewBindings.findChildViewById(rootView, id);
            if (ja == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.ViewIds.ko;
            RadioButton ko = ViewBindings.findChildViewById(rootView, id);
            if (ko == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.ViewIds.languages;
            RadioGroup languages = ViewBindings.findChildViewById(rootView, id);
            if (languages == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.ViewIds.pt_br;
            RadioButton ptBr = ViewBindings.findChildViewById(rootView, id);
            if (ptBr == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.ViewIds.ru;
            RadioButton ru = ViewBindings.findChildViewById(rootView, id);
            if (ru == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.ViewIds.zh_cn;
            RadioButton zhCn = ViewBindings.findChildViewById(rootView, id);
            if (zhCn == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.ViewIds.zh_tw;
            RadioButton zhTw = ViewBindings.findChildViewById(rootView, id);
            if (zhTw == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a LinearLayout.
            return new LanguageBinding((LinearLayout) rootView, auto, de, en, es, fr, binding,
                    ja, ko, languages, ptBr, ru, zhCn, zhTw);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
