package com.dorratec.zyplay.app.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * The base of the phone-support feedback dialogs (TipsDialogFragment, FeedBackDialogFragment): a
 * dialog of the layout getLayoutId(), its arguments read once (readArguments) before its views are
 * bound (bindViews), its content turned by getAngle() degrees so that it reads upright while the
 * phone lies sideways in the gimbal.
 */
public abstract class FeedBackBaseDialog extends DialogFragment {

    public abstract int getLayoutId();

    public abstract void bindViews(View root);

    public abstract void readArguments();

    /** The rotation of the content, in degrees (0, 90, 180 or 270). */
    public abstract int getAngle();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            readArguments();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        bindViews(root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setRotation(getAngle());
        showBrand(view);
    }

    /** Fills in the phone's brand once the views are bound; the feedback form shows it, the tips do not. */
    public void showBrand(View view) {
    }

    /** Shows the dialog under its class name; nothing when the manager is gone or already saved its state. */
    public void showDialog(FragmentManager manager) {
        if (manager == null || manager.isStateSaved()) {
            return;
        }
        show(manager, getClass().getSimpleName());
    }
}
