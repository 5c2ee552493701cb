/*
 * Abstract fragment base that seals the standard lifecycle callbacks. Each one calls the
 * superclass first and then an empty after* hook that subclasses override. The view comes from
 * createContentView, which by default inflates getLayoutRes without attaching it to the container.
 * Visibility hints are split into onUserVisible and onUserInvisible.
 */
package com.dorratec.playcommon.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ui.ResumeTracker;

import appdata.AccountInfoProvider;

public abstract class BaseFragment extends Fragment {
    public static final String TAG = "BaseFragment";
    /**
     * The tracker is created with the class constant TAG, so every subclass uses the same name.
     */
    public ResumeTracker logger = new ResumeTracker(TAG);

    @Override
    public final void onAttach(@NonNull Context context) {
        // The attached context is passed through AccountInfoProvider.wrap, and that wrapped value
        // is what afterAttach receives.
        context = AccountInfoProvider.wrap(context);
        super.onAttach(AccountInfoProvider.wrap(context));
        afterAttach(context);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        afterCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Subclasses override createContentView, because onCreateView is final.
        View view = createContentView(inflater, container, savedInstanceState);
        return view;
    }

    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                  @Nullable Bundle savedInstanceState) {
        // Inflating with attachToRoot false leaves adding the view to the fragment machinery.
        // getLayoutRes must return a valid layout.
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @LayoutRes
    public abstract int getLayoutRes();

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        afterViewCreated(view, savedInstanceState);
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        afterActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        afterStart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        afterResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
        afterPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
        afterStop();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        afterDestroyView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        afterDestroy();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        afterDetach();
    }

    /**
     * Each hook below runs after the matching superclass callback has returned, so the fragment
     * state is already updated when it executes.
     */
    public void afterAttach(Context context) { }

    public void afterCreate(@Nullable Bundle savedInstanceState) { }

    public void afterViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) { }

    public void afterActivityCreated(@Nullable Bundle savedInstanceState) { }

    public void afterStart() {}

    public void afterResume() { }

    public void afterPause() { }

    public void afterStop() { }

    public void afterDestroyView() { }

    public void afterDestroy() { }

    public void afterDetach() { }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This is called on every hint change, including repeats of the same value, so the visible
        // and invisible hooks should tolerate duplicate calls.
        if (isVisibleToUser) {
            onUserVisible();
        }
        else {
            onUserInvisible();
        }
    }

    public void onUserVisible() {}

    public void onUserInvisible() {}
}
