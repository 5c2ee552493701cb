/*
 * Turns device command codes into playback-listener calls for one RxJava subscription created by
 * CommandSubscriber. Code 100 reports a seek of 100, releases and completes; 101 and 102 report
 * start and finish; 103 sends command 29606 through the manager, resumes and completes; any other
 * code is reported as a seek to that value.
 */
package com.dorratec.device;

import com.dorratec.device.Stabilizer.ModeListenerAdapter;

import io.reactivex.ObservableEmitter;

public class CommandResultListener extends ModeListenerAdapter {
    public final CommandSubscriber subscriber;
    public final ObservableEmitter emitter;
    @Override
    public void onCommand(int command) {
        switch (command) {
            case 100:
                subscriber.listener.onSeek(100);
                subscriber.listener.onRelease();
                emitter.onComplete();
                break;
            case 101:
                subscriber.listener.onStart();
                break;
            case 102:
                subscriber.listener.onFinish();
                break;
            case 103:
                subscriber.manager.sendCommand(29606, subscriber.listener);
                subscriber.listener.onResume();
                emitter.onComplete();
                break;
            default:
                // Codes such as 0 or 150 land here and pass to onSeek unchanged.
                subscriber.listener.onSeek(command);
                break;
        }
    }

    public CommandResultListener(CommandSubscriber subscriber, ObservableEmitter emitter) {
        this.subscriber = subscriber;
        this.emitter = emitter;
    }
}
