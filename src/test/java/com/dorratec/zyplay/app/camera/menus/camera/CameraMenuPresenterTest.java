/*
 * Checks that a flash choice passed to the presenter reaches a real camera view, the stored
 * settings and the menu view's checked marks. The menu view is a dynamic proxy that records each
 * call into a list, returns the real camera view for getCameraView, and answers 1 for
 * int-returning methods and null for the others. The test then reads the camera's flash value, the
 * stored flash mode and the recorded calls.
 */
package com.dorratec.zyplay.app.camera.menus.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorratec.android.CameraView;
import com.dorratec.zyplay.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.camera.data.SettingsPreferences;

/**
 * The camera menu: a flash choice sets the camera's flash, is stored, and is marked on its option
 * (the menu's flash choices are its aspect, grid, level and histogram options).
 */
@RunWith(RobolectricTestRunner.class)
public class CameraMenuPresenterTest {

    /**
     * Each recorded call is its method name, plus its argument in parentheses when it has exactly
     * one, as in "setGridChecked(false)"; calls with no arguments or several are recorded by name
     * alone.
     */
    private final List<String> calls = new ArrayList<>();
    private CameraView cameraView;
    private CameraMenuPresenter presenter;

    @Before
    public void setUp() {
        cameraView = new CameraView(RuntimeEnvironment.getApplication());
        CameraMenuContract.CameraMenuView view = (CameraMenuContract.CameraMenuView) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{CameraMenuContract.CameraMenuView.class},
                (proxy, method, args) -> {
                    // Default interface methods run their own body through the proxy, so only the
                    // view's abstract methods are recorded and stubbed.
                    if (method.isDefault()) {
                        return InvocationHandler.invokeDefault(proxy, method, args);
                    }
                    calls.add(method.getName() + (args != null && args.length == 1 ? "(" + args[0] + ")" : ""));
                    if (method.getName().equals("getCameraView")) {
                        return cameraView;
                    }
                    return method.getReturnType() == int.class ? 1 : null;
                });
        presenter = new CameraMenuPresenter(view);
    }

    @Test
    public void flashAutoIsSetStoredAndMarked() {
        presenter.selectDisplaySetting(R.id.flash_auto);
        assertEquals(2, (int) cameraView.getPreviewFlash().get());
        assertEquals(2, SettingsPreferences.SettingsPreferencesHolder.INSTANCE.getProFlashMode());
        // The recorded strings must match exactly, so the boolean's text form is part of the
        // check.
        assertTrue(calls.contains("setAspectOptionChecked(true)"));
        assertTrue(calls.contains("setGridChecked(false)"));
    }
}
