/*
 * Logs every fragment lifecycle callback through CrashlyticsLogger before calling the superclass,
 * tagged with the runtime class's simple name. On API 35 and above it also sets fitsSystemWindows
 * on the created view from shouldFitSystemWindows. Subclasses get both behaviours just by
 * extending it, and can change the window fitting by overriding that method.
 */
package com.dorratec.component.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorratec.accountui.account.AccountMainFragment;

import app.logging.CrashlyticsLogger;

/**
 * 1. log fragment life-cycle
 * 2. apply fitsSystemWindows to the fragment view on API 35+
 */
public class BaseCommonFragment extends Fragment {
    /**
     * Taken from the runtime class, so each subclass logs under its own name, for example
     * "AccountMainFragment, onResume".
     */
    public final String tag = getClass().getSimpleName();

    /**
     * Whether the fragment's view should fit system windows.
     *
     * @return true if fits, false if not.
     */
    public boolean shouldFitSystemWindows() {
        // False only for AccountMainFragment and its subclasses; every other fragment fits system
        // windows unless it overrides this.
        return !(this instanceof AccountMainFragment);
    }

    public void logLifecycle(String event) {
        CrashlyticsLogger.logMessage("fragment_lifecycle", tag + ", " + event);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        logLifecycle("onAttach");
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        logLifecycle("onCreate");
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        logLifecycle("onCreateView");
        // Fragment's default returns the view for a layout id given to its constructor, or null
        // when there is none.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        logLifecycle("onDestroy");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        logLifecycle("onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        logLifecycle("onDetach");
        super.onDetach();
    }

    @Override
    public void onPause() {
        logLifecycle("onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        logLifecycle("onResume");
        super.onResume();
    }

    @Override
    public void onStart() {
        logLifecycle("onStart");
        super.onStart();
    }

    @Override
    public void onStop() {
        logLifecycle("onStop");
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        logLifecycle("onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        // fitSystemWindows
        if (Build.VERSION.SDK_INT >= 35) {
            view.setFitsSystemWindows(shouldFitSystemWindows());
        }
    }
}
