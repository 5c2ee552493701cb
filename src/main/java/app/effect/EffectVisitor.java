/*
 * Declares one visit overload for each camera event type, so each kind of event has its own typed
 * handler. The groups are basic input, custom menu, camera functions, custom functions, screen
 * cleaning, image analysis, smart settings and exposure compensation. Java picks an overload from
 * the argument's compile-time type, so the caller must hold the event as its concrete type.
 */
package app.effect;

import camera.event.AlbumEvent;
import camera.event.AutoFocusEvent;
import camera.event.BackEvent;
import camera.event.CaptureModeEvent;
import camera.event.CleanScreenEvent;
import camera.event.ConfirmEvent;
import camera.event.ContinuousFocusEvent;
import camera.event.ContinuousZoomEvent;
import camera.event.CustomFunctionEvent;
import camera.event.CustomMenuEvent;
import camera.event.DownEvent;
import camera.event.ExposureEvent;
import camera.event.FlashEvent;
import camera.event.GestureEvent;
import camera.event.ImageAnalysisEvent;
import camera.event.LensEvent;
import camera.event.ModeEvent;
import camera.event.PhotoParamEvent;
import camera.event.RecordEvent;
import camera.event.SetParamModeEvent;
import camera.event.SetPhotoParamEvent;
import camera.event.ShutterEvent;
import camera.event.SmartEvent;
import camera.event.TrackingEvent;
import camera.event.UnknownEvent;
import camera.event.UpEvent;
import camera.event.ZoomEvent;
import camera.event.ZoomInEvent;
import camera.event.ZoomOutEvent;

/**
 * There are no default methods, so adding an event type here forces every implementation to add a
 * matching method.
 */
public interface EffectVisitor {
    // 基本事件
    void visit(GestureEvent event);

    /**
     * Handler for events of the UnknownEvent type, kept separate from the typed events.
     */
    void visit(UnknownEvent event);

    void visit(UpEvent event);

    void visit(DownEvent event);

    // 自定义菜单事件
    void visit(CustomMenuEvent event);

    void visit(BackEvent event);

    void visit(ConfirmEvent event);

    // 相机功能事件
    void visit(TrackingEvent event);

    void visit(AutoFocusEvent event);

    void visit(ContinuousFocusEvent event);

    void visit(ZoomInEvent event);

    void visit(ZoomOutEvent event);

    /**
     * ZoomEvent, ZoomInEvent, ZoomOutEvent and ContinuousZoomEvent are distinct types, each
     * needing its own handler.
     */
    void visit(ZoomEvent event);

    void visit(ContinuousZoomEvent event);

    void visit(CaptureModeEvent event);

    void visit(ShutterEvent event);

    void visit(RecordEvent event);

    void visit(AlbumEvent event);

    void visit(LensEvent event);

    /**
     * Only the parameter type matters for overloading; the differing parameter names have no
     * effect.
     */
    void visit(PhotoParamEvent photoParamEvent);

    void visit(FlashEvent flashEvent);

    void visit(ModeEvent modeEvent);

    // 自定义功能事件
    void visit(CustomFunctionEvent customFunctionEvent);

    void visit(SetParamModeEvent event);

    void visit(SetPhotoParamEvent setPhotoParamEvent);

    // 清屏
    void visit(CleanScreenEvent cleanScreenEvent);

    void visit(ImageAnalysisEvent event);

    // 智能设置
    void visit(SmartEvent smartEvent);

    // 曝光补偿
    void visit(ExposureEvent exposureEvent);
}
