/*
 * Binds the preset dialog layout: two text views held as backButton and nextButton, a preset
 * RecyclerView, an extra text view and a plain divider view. inflate builds the tree and passes it
 * to bind. bind resolves each child by id, drawing on two different R classes, and builds the
 * binding or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.opencv.R;

/** dialog: 타임랩스 프리셋 선택 (RecyclerView). */
public final class TimeLapsePresetBinding2 implements ViewBinding {
    /**
     * Root of the dialog, typed as the ConstraintLayout that bind casts to.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /** 텍스트 - 이전 */
    @NonNull
    public final TextView backButton;

    /** 텍스트 - 다음 */
    @NonNull
    public final TextView nextButton;

    /** 프리셋 리스트 */
    @NonNull
    public final RecyclerView recycler;

    /**
     * Bound to the view whose id is textView7.
     */
    @NonNull
    public final TextView extraText;

    /**
     * Bound to the view whose id is view3. It is typed as a plain View, so any view type in that
     * slot satisfies bind.
     */
    @NonNull
    public final View divider;

    public TimeLapsePresetBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView back,
                                   @NonNull TextView next, @NonNull RecyclerView recycler, @NonNull TextView textView7,
                                   @NonNull View view3) {
        this.rootView = rootView;
        this.backButton = back;
        this.nextButton = next;
        this.recycler = recycler;
        this.extraText = textView7;
        this.divider = view3;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static TimeLapsePresetBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimeLapsePresetBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The layout is named through com.dorratec.zyplay.R because the imported R is
        // org.opencv.R. When attachToParent is true, parent must be non-null for addView.
        View view = inflater.inflate(com.dorratec.zyplay.R.layout.dialog_v7_time_lapse_preset, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TimeLapsePresetBinding2 bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so leaving the block reports the first missing child in
        // lookup order. For example, with next and view3 both absent, the message names next.
        missingId: {
            // Only this id comes from org.opencv.R; the rest come from com.dorratec.zyplay.R. The
            // lookup matches the int value alone, so it succeeds only if a view in this layout
            // carries that value.
            id = R.id.back;
            TextView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.ViewIds.next;
            TextView next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.ViewIds.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.ViewIds.textView7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = com.dorratec.zyplay.R.ViewIds.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the dialog root is not a ConstraintLayout.
            return new TimeLapsePresetBinding2((ConstraintLayout) rootView, back, next, recycler,
                    textView7, view3);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
