/*
 * Checks that PtzMenuPresenter turns view ids from an inflated PtzDialogBinding into the matching
 * calls on its view. A dynamic proxy implements PtzContract.View2 and records the name of each
 * method invoked on it in calls. Each test passes one id to onOptionSelected and then looks for
 * the expected method name in that record.
 */
package com.dorratec.zyplay.app.camera.menus.ptz;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import databinding.PtzDialogBinding;

/** The PTZ menu's options reach the presenter under the ids it switches on. */
@RunWith(RobolectricTestRunner.class)
public class PtzMenuOptionsTest {

    private final List<String> calls = new ArrayList<>();
    private PtzMenuPresenter presenter;
    private PtzDialogBinding binding;

    @Before
    public void setUp() {
        PtzContract.View2 view = (PtzContract.View2) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{PtzContract.View2.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    // Boolean methods get FALSE because a null returned for a primitive boolean
                    // would fail on unboxing; every other return type gets null.
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        presenter = new PtzMenuPresenter(view);
        // The binding is inflated from the application context only to read the ids the presenter
        // compares against; no activity hosts it.
        binding = PtzDialogBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void strengthOptionOpensTheStrengthList() {
        presenter.onOptionSelected(binding.optionPrimary.getId());
        assertTrue(calls.contains("showStrengthList"));
    }

    @Test
    public void headerButtonGoesBackToTheMenu() {
        presenter.onOptionSelected(binding.header.settingsButton.getId());
        assertTrue(calls.contains("hideSettingsButton"));
    }
}
