package com.dorratec.zyplay.app.device.keyredefine;

import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorratec.device.DeviceManager;
import com.dorratec.device.Stabilizer;
import com.dorratec.device.StandInGimbal;
import com.dorratec.protocol.message.bl.keyfunc.KeyFunc;
import com.dorratec.zyplay.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import device.GimbalStandIn;
import device.GimbalStandInClient;
import keys.KeyEvent;
import po.KeyItemNode;

/** Key redefine: the gimbal's key map is read, the user gives a key gesture another function, and the gimbal keeps it. */
@RunWith(RobolectricTestRunner.class)
public class KeyRedefineActivityTest {
    private static final int FN_KEY = 11;
    private static final int CLICKED = 3;

    private final StandInGimbal gimbal = new StandInGimbal();
    private ActivityController<KeyRedefineActivity> controller;
    private Stabilizer stabilizer;

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (stabilizer != null) {
            // the stand-in outlives the test: the gesture goes back to its factory function
            DeviceManager.getInstance().setKeyFunc(stabilizer, FN_KEY, CLICKED, KeyFunc.DEFAULT, (androidx.core.util.Consumer<Boolean>) done -> { });
            GimbalStandIn standIn = GimbalStandInClient.device().getGimbal();
            await(() -> standIn.keyFunc(new KeyEvent(0, FN_KEY, 0, CLICKED).getCode()) == KeyFunc.DEFAULT);
        }
        gimbal.disconnect();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aKeyGetsAnotherFunctionOnTheGimbal() throws Exception {
        stabilizer = gimbal.connect();   // the keys come from the gimbal's support file: the Fn key, clicked and double-clicked
        controller = Robolectric.buildActivity(KeyRedefineActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KeyRedefineActivity.class)).setup();
        KeyRedefineFragment screen = (KeyRedefineFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);

        // read: each gesture shows the function the gimbal has for it
        BaseQuickAdapter<Object, ?> list = (BaseQuickAdapter<Object, ?>) (BaseQuickAdapter<?, ?>) screen.adapter;
        assertEquals(3, list.getData().size());   // the Fn key's row, then its gestures by event
        KeyItemNode clicked = (KeyItemNode) list.getData().get(1);
        assertEquals(CLICKED, clicked.getEventCode());
        await(() -> clicked.getCurrentKeyFunc() != null);
        assertEquals(KeyFunc.DEFAULT, clicked.getCurrentKeyFunc());

        // change: the user taps the gesture, picks "sleep / wake" and confirms
        list.getOnItemClickListener().onItemClick(list, screen.recyclerView, 1);
        ShadowLooper.idleMainLooper();
        KeyRedefineSetDialog picker = null;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof KeyRedefineSetDialog) {
                picker = (KeyRedefineSetDialog) f;
            }
        }
        assertNotNull("no function picker", picker);
        int sleepAwake = Arrays.asList(picker.funcs).indexOf(KeyFunc.SLEEP_AWAKE);
        BaseQuickAdapter<Object, ?> options = (BaseQuickAdapter<Object, ?>) picker.recyclerView.getAdapter();
        options.getOnItemClickListener().onItemClick(options, picker.recyclerView, sleepAwake);
        picker.requireDialog().findViewById(R.id.confirm_button).performClick();

        // write back: the gimbal keeps it, and the row shows it
        GimbalStandIn standIn = GimbalStandInClient.device().getGimbal();
        int code = new KeyEvent(0, FN_KEY, 0, CLICKED).getCode();
        await(() -> clicked.getCurrentKeyFunc() == KeyFunc.SLEEP_AWAKE);
        assertEquals(KeyFunc.SLEEP_AWAKE, standIn.keyFunc(code));
        assertEquals(KeyFunc.SLEEP_AWAKE, clicked.getCurrentKeyFunc());
        assertEquals(controller.get().getString(R.string.key_func_sleep_awake), clicked.getCurrentText());
    }
}
