/*
 * Data binding adapters that fill a TextView's text or hint from a string resource id or from a
 * string. The value can be formatted with one, two or many arguments. Every adapter ends in
 * setTextFromRes or setTextFromString with a flag for text or hint, and applyText makes the final
 * setText or setHint call. The string path resolves "@...string/name" references to resource ids
 * at runtime; otherwise it shows the string itself.
 */
package app.ui3;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.databinding.BindingAdapter;

/**
 * 扩展数据绑定Binding的TextView, 增加了setText与setHint的支持。
 * 目的是可以直接在布局文件中设置对应id的文案。也支持动态参数。
 * <TextView
 * android:hint="@{@string/hello_world_arg_s}"
 * app:args='@{"H5"}'/>
 */
public class TextBindingAdapters {

    //================================== setText(通过res) ===============================

    @BindingAdapter(value = {"text", "args"}, requireAll = false)
    public static void setTextArg(TextView view, @StringRes int resId, Object arg) {
        // Passing a null arg straight to the varargs would build a one-element array holding null,
        // which counts as an argument and takes the formatting path. The explicit null array
        // avoids that.
        if (arg == null) {
            setTextFromRes(view, resId, true, (Object[]) null);
        } else {
            setTextFromRes(view, resId, true, arg);
        }
    }

    @BindingAdapter(value = {"text", "args", "args2"}, requireAll = false)
    public static void setTextArgs2(TextView view, @StringRes int resId, Object arg, Object arg2) {
        // The plain lookup is used only when both are null. If just one is null, both still go to
        // formatting, the null included.
        if (arg == null && arg2 == null) {
            setTextFromRes(view, resId, true, (Object[]) null);
        } else {
            setTextFromRes(view, resId, true, arg, arg2);
        }
    }

    @BindingAdapter(value = {"text", "args"}, requireAll = false)
    public static void setTextArgArray(TextView view, @StringRes int resId, Object... args) {
        // args may arrive null or empty; setTextFromRes treats both as no arguments and fetches
        // the string unformatted.
        setTextFromRes(view, resId, true, args);
    }

    //================================== setHint(通过res) ===============================

    @BindingAdapter(value = {"hint", "args"}, requireAll = false)
    public static void setHintArg(TextView view, @StringRes int resId, Object arg) {
        // Same null handling as setTextArg, but the result goes to the hint.
        if (arg == null) {
            setTextFromRes(view, resId, false, (Object[]) null);
        } else {
            setTextFromRes(view, resId, false, arg);
        }
    }

    @BindingAdapter(value = {"hint", "args", "args2"}, requireAll = false)
    public static void setHintArgs2(TextView view, @StringRes int resId, Object arg, Object arg2) {
        // Same two-argument rule as setTextArgs2, applied to the hint.
        if (arg == null && arg2 == null) {
            setTextFromRes(view, resId, false, (Object[]) null);
        } else {
            setTextFromRes(view, resId, false, arg, arg2);
        }
    }

    @BindingAdapter(value = {"hint", "args"}, requireAll = false)
    public static void setHintArgArray(TextView view, @StringRes int resId, Object... args) {
        setTextFromRes(view, resId, false, args);
    }

    //================================== setText：根据id查找对应文案，如果没有直接显示 ===============================

    @BindingAdapter(value = {"text", "args"}, requireAll = false)
    public static void setTextStrArg(TextView view, String text, Object arg) {
        // A null arg becomes a null array, so the string is shown or resolved without formatting.
        if (arg == null) {
            setTextFromString(view, text, true, (Object[]) null);
        } else {
            setTextFromString(view, text, true, arg);
        }
    }

    @BindingAdapter(value = {"text", "args", "args2"}, requireAll = false)
    public static void setTextStrArgs2(TextView view, String text, Object arg, Object arg2) {
        if (arg == null && arg2 == null) {
            setTextFromString(view, text, true, (Object[]) null);
        } else {
            setTextFromString(view, text, true, arg, arg2);
        }
    }

    @BindingAdapter(value = {"text", "args"}, requireAll = false)
    public static void setTextStrArray(TextView view, String text, Object... args) {
        setTextFromString(view, text, true, args);
    }

    //================================== setHint：根据id查找对应文案，如果没有直接显示 ===============================

    @BindingAdapter(value = {"hint", "args"}, requireAll = false)
    public static void setHintStrArg(TextView view, String text, Object arg) {
        if (arg == null) {
            setTextFromString(view, text, false, (Object[]) null);
        } else {
            setTextFromString(view, text, false, arg);
        }
    }

    @BindingAdapter(value = {"hint", "args", "args2"}, requireAll = false)
    public static void setHintStrArgs2(TextView view, String text, Object arg, Object arg2) {
        if (arg == null && arg2 == null) {
            setTextFromString(view, text, false, (Object[]) null);
        } else {
            setTextFromString(view, text, false, arg, arg2);
        }
    }

    @BindingAdapter(value = {"hint", "args"}, requireAll = false)
    public static void setHintStrArray(TextView view, String text, Object... args) {
        setTextFromString(view, text, false, args);
    }

    //================================== 下面是实现 ===============================

    public static void applyText(TextView view, boolean isText, String txt) {
        // isText chooses between setText and setHint; no other property of the view is changed.
        if (isText) {
            view.setText(txt);
        } else {
            view.setHint(txt);
        }
    }

    /**
     * @param view   目标 TextView
     * @param isText true setText, false set hint
     * @param text   string content Or Res id
     * @param args   args
     */
    public static void setTextFromString(TextView view, String text, boolean isText, Object... args) {
        // Null or empty input returns without touching the view, so any earlier text or hint
        // stays.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // A reference such as "@string/title" or "@android:string/ok" is cut to the name after the
        // last slash, "title" or "ok" here. That name is passed to ResourceLookup with type
        // "string".
        if (text.startsWith("@") && text.contains("string/")) {
            String lookup = text.substring(text.lastIndexOf("/") + 1);
            int resId = ResourceLookup.getIdentifier(view.getContext(), lookup, "string");
            if (resId == 0) {
                //未找到对应的字符串资源
                if (args == null || args.length == 0) {
                    // Without arguments the bare name is shown, so an unresolved reference still
                    // displays readable text.
                    applyText(view, isText, lookup);
                } else {
                    // The pattern from ResourceHelper gets the name as its first format argument
                    // and the whole args array as one single second argument.
                    String pattern = ResourceHelper.getFormatPattern(view.getResources());
                    String value = String.format(pattern, lookup, args);
                    applyText(view, isText, value);
                }
            } else {
                // A found id goes through the resource path with the same arguments and the same
                // text-or-hint target.
                setTextFromRes(view, resId, isText, args);
            }
        } else {
            // A plain string with no arguments is shown as given.
            if (args == null || args.length == 0) {
                applyText(view, isText, text);
            } else {
                // Formatted the same way as an unresolved name, with the whole string in place of
                // the name.
                String pattern = ResourceHelper.getFormatPattern(view.getResources());
                String value = String.format(pattern, text, args);
                applyText(view, isText, value);
            }
        }
    }

    /**
     * @param view   目标 TextView
     * @param isText true setText, false set hint
     * @param resId  text Res id
     * @param args   args
     */
    public static void setTextFromRes(TextView view, @StringRes int resId, boolean isText, Object... args) {
        String text;
        // Null or empty args select Reporter.getString; otherwise the arguments are passed to
        // Reporter.getStringWithArgs.
        if (args == null || args.length == 0) {
            text = Reporter.getString(view.getContext().getResources(), resId);
        } else {
            text = Reporter.getStringWithArgs(view.getContext().getResources(), resId, args);
        }
        applyText(view, isText, text);
    }

}
