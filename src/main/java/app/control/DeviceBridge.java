/*
 * Connects the stabilizer device's callbacks to the app's notifiers. registerListeners gives the
 * DeviceManager singleton one listener per key and gesture, and each listener publishes a
 * CommandCodes value through CommandNotifier. It also attaches listeners for connection, device
 * state, parameters, tracking data and actions. The small listener classes in this package call
 * back into the static send and reset methods here, which forward data to WorkingModeNotifier,
 * CcsParamsHandler and BleEventBus.
 */
package app.control;

import com.dorratec.device.DeviceManager;
import com.dorratec.device.Stabilizer;
import com.dorratec.protocol.constants.BoxWorkingMode;
import com.dorratec.protocol.constants.WorkingMode;
import com.dorratec.protocol.message.bl.ccs.CCSParams;
import com.dorratec.zyplay.app.camera.CameraStateObservable;

import app.callback2.StabilizerListener;
import app.device.events.BleEventBus;
import app.device.events.BoxWorkingModeNotifier;
import app.device.events.CcsParamsHandler;
import app.device.events.WorkingModeNotifier;
import camera.timelapse.ProgressType;
import data.DataPacket;
import listener.ClickListener;
import listener.PressListener;

/**
 * Holds no fields: an instance exists only to run registerListeners from its constructor, and the
 * static methods are the entry points for the listener classes.
 */
public class DeviceBridge {

    /**
     * Registration happens during construction, so creating any bridge attaches listeners to the
     * device singleton.
     */
    public DeviceBridge() {
        registerListeners();
    }


    /**
     * The created object is discarded; its effect lives on in the listeners that DeviceManager now
     * holds. Each call registers the listeners again.
     */
    public static void init() {
        new DeviceBridge();
    }



    /**
     * Events raised before this runs never reach these listeners. Each listener publishes to
     * CommandNotifier on whatever thread DeviceManager calls it on, and observers are invoked on
     * that same thread.
     */
    public final void registerListeners() {

        // 注册设备状态改变事件
        DeviceManager.InstanceHolder.getInstance().addStabilizerListener(new StabilizerListener() {

            // Errors are ignored; no command is published for them.
            @Override
            public void onStabilizerError(Throwable tr, Stabilizer stabilizer) {

            }

            // Connecting publishes CMD_29, the same code used for state changes, so observers
            // cannot tell these two cases apart.
            @Override
            public void onConnected(Stabilizer stabilizer) {

                CommandNotifier.getInstance().notifyCommand(CommandCodes.CMD_29);
            }

            // Publishes CMD_18 first and then notifies CameraStateObservable observers, so
            // camera-state code also reacts to losing the device.
            @Override
            public void onDisconnected(Stabilizer stabilizer) {
                CommandNotifier.getInstance().notifyCommand(CommandCodes.CMD_18);

                CameraStateObservable.getInstance().notifyChanged();
            }

            @Override
            public void onStateChanged(Stabilizer stabilizer) {
                CommandNotifier.getInstance().notifyCommand(CommandCodes.CMD_29);
            }
        });




        // Each gesture on this key has its own code: press gives 12, long press 35, continuous
        // press 34, hold 39 and swipe 38. Gestures that are not overridden keep PressListener's
        // own behaviour.
        DeviceManager.InstanceHolder.getInstance().setCmd12KeyListener(new PressListener(0) {


            @Override
            public void onPress() {

                CommandNotifier.getInstance().notifyCommand(CommandCodes.CMD_12);
            }

            @Override
            public void onLongPress() {

                CommandNotifier.getInstance().notifyCommand(CommandCodes.CMD_35);
            }

            @Override
            public void onContinuousPress() {

                CommandNotifier.getInstance().notifyCommand(CommandCodes.CMD_34);
            }

            @Override
            public void onHold() {

                CommandNotifier.getInstance().notifyCommand(CommandCodes.CMD_39);
            }

            @Override
            public void onSwipe() {

                CommandNotifier.getInstance().notifyCommand(CommandCodes.CMD_38);
            }
        });



        // Only onPress is overridden for this key.
        DeviceManager.InstanceHolder.getInstance().setCmd7KeyListener(new PressListener(0) {

            @Override
            public void onPress() {

                CommandNotifier.getInstance().notifyCommand(CommandCodes.CMD_7);
            }
        });


        // A press sends CMD_8 and a swipe sends CMD_9.
        DeviceManager.InstanceHolder.getInstance().setCmd8KeyListener(new PressListener(0) {
            @Override
            public void onPress() {

                CommandNotifier.getInstance().notifyCommand(CommandCodes.CMD_8);
            }

            @Override
            public void onSwipe() {

                CommandNotifier.getInstance().notifyCommand(CommandCodes.CMD_9);
            }
        });

        // A press sends CMD_19 and a swipe sends CMD_20.
        DeviceManager.InstanceHolder.getInstance().setCmd19KeyListener(new PressListener(0) {
            @Override
            public void onPress() {

                CommandNotifier.getInstance().notifyCommand(CommandCodes.CMD_19);
            }

            @Override
            public void onSwipe() {

               CommandNotifier.getInstance().notifyCommand(CommandCodes.CMD_20);
            }
        });

        // The direction keys map to up 1, down 2, left 3 and right 4. Together with center 0,
        // these are the only codes that KeyEventSender converts to D-pad keycodes.
        DeviceManager.InstanceHolder.getInstance().setUpKeyListener(new PressListener(0) {
            @Override
            public void onPress() {

                CommandNotifier.getInstance().notifyCommand(CommandCodes.CMD_1);
            }
        });

        DeviceManager.InstanceHolder.getInstance().setLeftKeyListener(new PressListener(0) {
            @Override
            public void onPress() {

                CommandNotifier.getInstance().notifyCommand(CommandCodes.CMD_3);
            }
        });

        DeviceManager.InstanceHolder.getInstance().setRightKeyListener(new PressListener(0) {
            @Override
            public void onPress() {

                CommandNotifier.getInstance().notifyCommand(CommandCodes.CMD_4);
            }
        });

        // A long press publishes CMD_40, which KeyEventSender does not map, so it would be sent
        // unchanged as keycode 40.
        DeviceManager.InstanceHolder.getInstance().setDownKeyListener(new PressListener(0) {
            @Override
            public void onPress() {

                CommandNotifier.getInstance().notifyCommand(CommandCodes.CMD_2);
            }

            @Override
            public void onLongPress() {

                CommandNotifier.getInstance().notifyCommand(CommandCodes.CMD_40);
            }
        });

        // Center maps to CMD_0, which KeyEventSender turns into DPAD_CENTER.
        DeviceManager.InstanceHolder.getInstance().setCenterKeyListener(new PressListener(0) {
            @Override
            public void onPress() {

                CommandNotifier.getInstance().notifyCommand(CommandCodes.CMD_0);
            }
        });

        DeviceManager.InstanceHolder.getInstance().setCmd10KeyListener(new PressListener(0) {
            @Override
            public void onPress() {

                CommandNotifier.getInstance().notifyCommand(CommandCodes.CMD_10);
            }
        });

        DeviceManager.InstanceHolder.getInstance().setCmd13KeyListener(new PressListener(0) {
            @Override
            public void onPress() {

                CommandNotifier.getInstance().notifyCommand(CommandCodes.CMD_13);
            }
        });

        // A ClickListener offers only onTrigger, so each of these sources maps to exactly one
        // code.
        DeviceManager.InstanceHolder.getInstance().setCmd5ClickListener(new ClickListener() {
            @Override
            public void onTrigger() {

                CommandNotifier.getInstance().notifyCommand(CommandCodes.CMD_5);
            }
        });


        DeviceManager.InstanceHolder.getInstance().setCmd6ClickListener(new ClickListener() {
            @Override
            public void onTrigger() {

                CommandNotifier.getInstance().notifyCommand(CommandCodes.CMD_6);
            }
        });

        DeviceManager.InstanceHolder.getInstance().setCmd15ClickListener(new ClickListener() {
            @Override
            public void onTrigger() {

                CommandNotifier.getInstance().notifyCommand(CommandCodes.CMD_15);
            }
        });

        DeviceManager.InstanceHolder.getInstance().setCmd14ClickListener(new ClickListener() {
            @Override
            public void onTrigger() {

                CommandNotifier.getInstance().notifyCommand(CommandCodes.CMD_14);
            }
        });

        DeviceManager.InstanceHolder.getInstance().setCmd36ClickListener(new ClickListener() {
            @Override
            public void onTrigger() {

                CommandNotifier.getInstance().notifyCommand(CommandCodes.CMD_36);
            }
        });

        DeviceManager.InstanceHolder.getInstance().setCmd37ClickListener(new ClickListener() {
            @Override
            public void onTrigger() {

                CommandNotifier.getInstance().notifyCommand(CommandCodes.CMD_37);
            }
        });


        DeviceManager.InstanceHolder.getInstance().setCmd27ClickListener(new ClickListener() {
            @Override
            public void onTrigger() {

                CommandNotifier.getInstance().notifyCommand(CommandCodes.CMD_27);
            }
        });

        DeviceManager.InstanceHolder.getInstance().setCmd28ClickListener(new ClickListener() {
            @Override
            public void onTrigger() {

                CommandNotifier.getInstance().notifyCommand(CommandCodes.CMD_28);
            }
        });

        // This key reports the full press cycle: press gives 21, release 32, hold 22 and swipe 23.
        // The key below uses 24, 31, 25 and 26 in the same roles.
        DeviceManager.InstanceHolder.getInstance().setCmd21KeyListener(new PressListener(0) {
            @Override
            public void onPress() {

                CommandNotifier.getInstance().notifyCommand(CommandCodes.CMD_21);
            }

            // Release has its own code, so observers can tell when the key goes up after a press
            // or hold.
            @Override
            public void onRelease() {

                CommandNotifier.getInstance().notifyCommand(CommandCodes.CMD_32);
            }

            @Override
            public void onHold() {

                CommandNotifier.getInstance().notifyCommand(CommandCodes.CMD_22);
            }

            @Override
            public void onSwipe() {

                CommandNotifier.getInstance().notifyCommand(CommandCodes.CMD_23);
            }
        });

        DeviceManager.InstanceHolder.getInstance().setCmd24KeyListener(new PressListener(0) {
            @Override
            public void onPress() {

                CommandNotifier.getInstance().notifyCommand(CommandCodes.CMD_24);
            }

            @Override
            public void onRelease() {

                CommandNotifier.getInstance().notifyCommand(CommandCodes.CMD_31);
            }

            @Override
            public void onHold() {

                CommandNotifier.getInstance().notifyCommand(CommandCodes.CMD_25);
            }

            @Override
            public void onSwipe() {

                CommandNotifier.getInstance().notifyCommand(CommandCodes.CMD_26);
            }
        });


        // Each device action reaches DisconnectListener, which calls resetSession.
        DeviceManager.InstanceHolder.getInstance().setActionListener(new DisconnectListener());

        // 云台参数刷新

        DeviceManager.InstanceHolder.getInstance().setCcsParamsListener(new CcsParamsListener());


        // Only box working mode and progress are forwarded; the idle, busy and working-mode
        // callbacks are empty. Working mode reaches WorkingModeNotifier through sendTrackingData
        // instead.
        DeviceManager.InstanceHolder.getInstance().addDeviceStateListener(new Stabilizer.DeviceStateListener(0) {

                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onBusy() {

                    }

                    @Override
                    public void onBoxWorkingMode(BoxWorkingMode mode) {

                        BoxWorkingModeNotifier.getInstance().notifyWorkingMode(mode);
                    }

                    @Override
                    public void onProgress(int progress) {

                        // A new ProgressType is built for each callback, wrapping the raw progress
                        // value with a fixed second argument of 6.
                        ProgressType progressType = new ProgressType(progress, 6);

                        BoxWorkingModeNotifier.getInstance().notifyProgress(progressType);
                    }

                    @Override
                    public void onWorkingMode(WorkingMode mode) {

                    }
                });



        // Tracking packets go to TrackingDataListener, which calls sendTrackingData.
        DeviceManager.InstanceHolder.getInstance().setDataListener(new TrackingDataListener());
    }



    /**
     * Only the working mode is taken from each packet, and the rest is not forwarded. A null
     * packet throws NullPointerException here.
     */
    public static void sendTrackingData(DataPacket dataPacket) {

        WorkingModeNotifier.getInstance().notifyWorkingMode(dataPacket.getWorkingMode());

    }


    /**
     * Called by DisconnectListener on each device action.
     */
    public static void resetSession() {

        BleEventBus.getInstance().reset();

    }



    /**
     * Called by CcsParamsListener; hands the latest parameters to CcsParamsHandler's setValue.
     */
    public static void sendCcsParams(CCSParams ccsParams) {

        CcsParamsHandler.getInstance().setValue(ccsParams);
    }

}
