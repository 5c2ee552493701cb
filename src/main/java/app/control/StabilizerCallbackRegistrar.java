/*
 * Connects the stabilizer device session to the app by turning its hardware events into
 * RemoteCommands codes posted on CommandBus, and by routing a few richer events to dedicated
 * controllers and buses. Constructing the class performs all registration through
 * registerCallbacks, and install is the entry point that does so. Each button gesture and trigger
 * posts one fixed code; disconnection also refreshes camera state, while capture stop, CCS
 * parameters, mode progress and device events go to their own receivers. The static helpers repeat
 * three of those routes for callers that already hold the data.
 */
package app.control;

import app.callback.StabilizerListener;
import app.event.BoxEventDispatcher;
import app.event.CameraEventBus;
import app.event.CaptureController;
import app.event.CcsController;
import app.timelapse.ProgressState;

import base.ButtonCallback;
import base.SimpleCallback;

import com.dorratec.device.DeviceManager;
import com.dorratec.device.Stabilizer;
import com.dorratec.protocol.constants.BoxWorkingMode;
import com.dorratec.protocol.constants.WorkingMode;
import com.dorratec.protocol.message.bl.ccs.CCSParams;
import com.dorratec.zyplay.app.camera.CameraStateObservable;

import rdis.RdisParams;

public class StabilizerCallbackRegistrar {

    /**
     * Registration is a side effect of construction, so every new instance hooks into the session
     * again.
     */
    public StabilizerCallbackRegistrar() {
        registerCallbacks();
    }

    /**
     * Being final, it cannot be overridden, so the constructor's call never reaches a subclass
     * version; every handler looks up CommandBus and the session afresh and keeps no state of its
     * own.
     */
    public final void registerCallbacks() {
        DeviceManager.DeviceSession.getInstance().addStabilizerListener(new StabilizerListener() {
            @Override
            public void onStabilizerConnected(Stabilizer stabilizer) {
                // Connected and ready both post COMMAND_29, so observers cannot tell the two
                // apart; post runs the observers synchronously, on whatever thread the session
                // uses for this callback.
                CommandBus.getInstance().post(RemoteCommands.COMMAND_29);
            }

            @Override
            public void onStabilizerReady(Stabilizer stabilizer) {
                CommandBus.getInstance().post(RemoteCommands.COMMAND_29);
            }

            @Override
            public void onStabilizerDisconnected(Stabilizer stabilizer) {
                // Observers of COMMAND_18 finish before CameraStateObservable is notified, because
                // post delivers synchronously.
                CommandBus.getInstance().post(RemoteCommands.COMMAND_18);
                CameraStateObservable.getInstance().notifyChanged();
            }

            @Override
            public void onStabilizerError(Throwable throwable, Stabilizer stabilizer) {

            }
        });


        // The panel button maps five gestures to separate codes: press 12, long press 35, release
        // 34, hold 39, hold end 38.
        DeviceManager.DeviceSession.getInstance().setPanelButtonCallback(new ButtonCallback() {
            @Override
            public void onPressed() {
                CommandBus.getInstance().post(RemoteCommands.COMMAND_12);
            }

            @Override
            public void onLongPress() {
                CommandBus.getInstance().post(RemoteCommands.COMMAND_35);
            }

            @Override
            public void onRelease() {
                CommandBus.getInstance().post(RemoteCommands.COMMAND_34);
            }

            @Override
            public void onHold() {
                CommandBus.getInstance().post(RemoteCommands.COMMAND_39);
            }

            @Override
            public void onHoldEnd() {
                CommandBus.getInstance().post(RemoteCommands.COMMAND_38);
            }
        });

        // Only press is overridden here; the focus button's other gestures, as with roll, pan,
        // menu, record, mode and power below, are left to ButtonCallback's own methods.
        DeviceManager.DeviceSession.getInstance().setFocusButtonCallback(new ButtonCallback() {
            @Override
            public void onPressed() {
                CommandBus.getInstance().post(RemoteCommands.COMMAND_7);
            }
        });

        // Zoom and tilt each pair a press code with a hold-end code: zoom 8 and 9, tilt 19 and 20.
        DeviceManager.DeviceSession.getInstance().setZoomButtonCallback(new ButtonCallback() {
            @Override
            public void onPressed() {
                CommandBus.getInstance().post(RemoteCommands.COMMAND_8);
            }

            @Override
            public void onHoldEnd() {
                CommandBus.getInstance().post(RemoteCommands.COMMAND_9);
            }
        });

        DeviceManager.DeviceSession.getInstance().setTiltButtonCallback(new ButtonCallback() {
            @Override
            public void onPressed() {
                CommandBus.getInstance().post(RemoteCommands.COMMAND_19);
            }

            @Override
            public void onHoldEnd() {
                CommandBus.getInstance().post(RemoteCommands.COMMAND_20);
            }
        });

        // Roll, pan, menu, shutter and record post the navigation codes UP, LEFT, RIGHT, DOWN and
        // CENTER, so passing them to KeyCommandSender.sendCommand would produce D-pad key presses.
        DeviceManager.DeviceSession.getInstance().setRollButtonCallback(new ButtonCallback() {
            @Override
            public void onPressed() {
                CommandBus.getInstance().post(RemoteCommands.UP);
            }
        });

        DeviceManager.DeviceSession.getInstance().setPanButtonCallback(new ButtonCallback() {
            @Override
            public void onPressed() {
                CommandBus.getInstance().post(RemoteCommands.LEFT);
            }
        });

        DeviceManager.DeviceSession.getInstance().setMenuButtonCallback(new ButtonCallback() {
            @Override
            public void onPressed() {
                CommandBus.getInstance().post(RemoteCommands.RIGHT);
            }
        });

        DeviceManager.DeviceSession.getInstance().setShutterButtonCallback(new ButtonCallback() {
            @Override
            public void onPressed() {
                CommandBus.getInstance().post(RemoteCommands.DOWN);
            }

            @Override
            public void onLongPress() {
                // A shutter long press posts 40, distinct from the DOWN code a short press posts.
                CommandBus.getInstance().post(RemoteCommands.COMMAND_40);
            }
        });

        DeviceManager.DeviceSession.getInstance().setRecordButtonCallback(new ButtonCallback() {
            @Override
            public void onPressed() {
                CommandBus.getInstance().post(RemoteCommands.CENTER);
            }
        });

        DeviceManager.DeviceSession.getInstance().setModeButtonCallback(new ButtonCallback() {
            @Override
            public void onPressed() {
                CommandBus.getInstance().post(RemoteCommands.COMMAND_10);
            }
        });

        DeviceManager.DeviceSession.getInstance().setPowerButtonCallback(new ButtonCallback() {
            @Override
            public void onPressed() {
                CommandBus.getInstance().post(RemoteCommands.COMMAND_13);
            }
        });

        // The four direction triggers post 5, 6, 15 and 14 for up, down, left and right; left and
        // right do not follow numeric order, so check this mapping rather than assuming adjacent
        // values.
        DeviceManager.DeviceSession.getInstance().setUpCallback(new SimpleCallback() {
            @Override
            public void onTriggered() {
                CommandBus.getInstance().post(RemoteCommands.COMMAND_5);
            }
        });

        DeviceManager.DeviceSession.getInstance().setDownCallback(new SimpleCallback() {
            @Override
            public void onTriggered() {
                CommandBus.getInstance().post(RemoteCommands.COMMAND_6);
            }
        });

        DeviceManager.DeviceSession.getInstance().setLeftCallback(new SimpleCallback() {
            @Override
            public void onTriggered() {
                CommandBus.getInstance().post(RemoteCommands.COMMAND_15);
            }
        });

        DeviceManager.DeviceSession.getInstance().setRightCallback(new SimpleCallback() {
            @Override
            public void onTriggered() {
                CommandBus.getInstance().post(RemoteCommands.COMMAND_14);
            }
        });

        // Confirm and back post 36 and 37; wheel up and down below post 27 and 28.
        DeviceManager.DeviceSession.getInstance().setConfirmCallback(new SimpleCallback() {
            @Override
            public void onTriggered() {
                CommandBus.getInstance().post(RemoteCommands.COMMAND_36);
            }
        });

        DeviceManager.DeviceSession.getInstance().setBackCallback(new SimpleCallback() {
            @Override
            public void onTriggered() {
                CommandBus.getInstance().post(RemoteCommands.COMMAND_37);
            }
        });

        DeviceManager.DeviceSession.getInstance().setWheelUpCallback(new SimpleCallback() {
            @Override
            public void onTriggered() {
                CommandBus.getInstance().post(RemoteCommands.COMMAND_27);
            }
        });

        DeviceManager.DeviceSession.getInstance().setWheelDownCallback(new SimpleCallback() {
            @Override
            public void onTriggered() {
                CommandBus.getInstance().post(RemoteCommands.COMMAND_28);
            }
        });

        // Dial and joystick handle the same four gestures with different codes: dial press 21,
        // double click 32, hold 22, hold end 23; joystick 24, 31, 25, 26.
        DeviceManager.DeviceSession.getInstance().setDialButtonCallback(new ButtonCallback() {
            @Override
            public void onPressed() {
                CommandBus.getInstance().post(RemoteCommands.COMMAND_21);
            }

            @Override
            public void onDoubleClick() {
                CommandBus.getInstance().post(RemoteCommands.COMMAND_32);
            }

            @Override
            public void onHold() {
                CommandBus.getInstance().post(RemoteCommands.COMMAND_22);
            }

            @Override
            public void onHoldEnd() {
                CommandBus.getInstance().post(RemoteCommands.COMMAND_23);
            }
        });

        DeviceManager.DeviceSession.getInstance().setJoystickButtonCallback(new ButtonCallback() {
            @Override
            public void onPressed() {
                CommandBus.getInstance().post(RemoteCommands.COMMAND_24);
            }

            @Override
            public void onDoubleClick() {
                CommandBus.getInstance().post(RemoteCommands.COMMAND_31);
            }

            @Override
            public void onHold() {
                CommandBus.getInstance().post(RemoteCommands.COMMAND_25);
            }

            @Override
            public void onHoldEnd() {
                CommandBus.getInstance().post(RemoteCommands.COMMAND_26);
            }
        });

        // Capture stop, CCS parameters and device events bypass CommandBus and go straight to
        // their controllers, doing the same work as notifyDone, sendCcsParams and
        // forwardDeviceEvent below.
        DeviceManager.DeviceSession.getInstance().setCaptureStopCallback(() -> CaptureController.getInstance().stop());
        DeviceManager.DeviceSession.getInstance().setCcsParamsListener(params -> CcsController.getInstance().sendParams(params));
        DeviceManager.DeviceSession.getInstance().addModeListener(new Stabilizer.ModeListenerAdapter() {
            @Override
            public void onProgress(int position) {
                // Each progress callback builds a new ProgressState; position is passed through
                // unchecked.
                ProgressState progressState = new ProgressState(position, 6);
                CameraEventBus.getInstance().post(progressState);
            }

            // onStart, onStop and onWorkingModeChanged are empty, so those mode events have no
            // effect through this listener.
            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
            }

            // Box mode changes go through CameraEventBus.notifyBoxMode rather than post.
            @Override
            public void onBoxModeChanged(BoxWorkingMode mode) {
                CameraEventBus.getInstance().notifyBoxMode(mode);
            }

            @Override
            public void onWorkingModeChanged(WorkingMode mode) {
            }
        });
        // Only the working mode is taken from the event parameters; no other field of params is
        // forwarded.
        DeviceManager.DeviceSession.getInstance().setDeviceEventListener(params -> BoxEventDispatcher.getInstance().dispatch(params.getWorkingMode()));
    }


    /**
     * Sends params the same way the session's CCS listener does; nothing is posted on CommandBus.
     */
    public static void sendCcsParams(CCSParams params) {
        CcsController.getInstance().sendParams(params);
    }

    /**
     * Like the session's device-event listener, this passes on only the working mode of params.
     */
    public static void forwardDeviceEvent(RdisParams params) {
        BoxEventDispatcher.getInstance().dispatch(params.getWorkingMode());
    }

    /**
     * Stops capture through CaptureController, the same action as the session's capture-stop
     * callback.
     */
    public static void notifyDone() {
        CaptureController.getInstance().stop();
    }

    /**
     * Each call builds a new registrar and runs the whole registration again; the instance itself
     * is not kept.
     */
    public static void install() {
        new StabilizerCallbackRegistrar();

    }
}
