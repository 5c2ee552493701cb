/*
 * Gives static access to one shared GPU core. CreateGPUEnviroment starts it once,
 * DestroyGPUEnviroment stops and clears it, and the queue and wait helpers hand runnables to it.
 * Every helper checks gpuCore first. Without a core, the queue and wait helpers run the runnable
 * at once on the calling thread and log an error. In that case the make-current helpers do nothing
 * and waitGLPendingEvents only logs.
 */
package com.zy.gpunodeslib;

//包含：
// 1）gpu 相关的工具函数，core 和 native库相关
// 2）框架版本相关的工具函数
public class ZYUtils {
    /**
     * 框架版本号
     */
    public static int frameworkVersion = 2;
    public static ZYGPUCore gpuCore = null;
    public static boolean eventFinished = false;

    // 创建并启动GPU核心
    public static void CreateGPUEnviroment() {
        ResourcesUtils.pprintln("ZYUIUtils","----CreateGPUEviroment ....");
        // A second call while a core exists only logs, so the core is started once.
        if(gpuCore == null){
            gpuCore = new ZYGPUCore();
            gpuCore.start();
        }
    }

    // 销毁GPU核心
    public static void DestroyGPUEnviroment() {
        ResourcesUtils.pprintln("ZYUIUtils","----DestroyGPUEviroment ....");
        if(gpuCore != null){
            // Clearing gpuCore after onDestroy sends later helpers to their no-core branches.
            gpuCore.onDestroy();
            gpuCore = null;
        }
    }

    // 在当前线程激活GPU核心的egl环境
    public static void glMakeCurrent(){
        if(gpuCore != null){
            gpuCore.makeCurrent();
        }
    }

    // 在GPU线程上激活egl环境并等待完成
    public static void makeCurrent(){
        if(gpuCore != null){
            gpuCore.waitGPUEvent(new Runnable() {
                @Override
                public void run() {
                    gpuCore.makeCurrent();
                }
            });
        }
    }

    // 向GPU线程队列中添加耗时事件；GPU核心未初始化时直接在当前线程执行
    public static void queueConsumeGLEvent(Runnable runnable) {
        if(gpuCore != null){
            gpuCore.addGPUConsumeEvent(runnable);
        }
        else{
            // The fallback runs inline, and any exception is caught and printed. The error is
            // logged even when the runnable succeeds.
            if(runnable != null){
                try{
                    runnable.run();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
            ResourcesUtils.pprintln("ZYUtils", "=============ERROR: ZYGPUCore not init!");
        }
    }

    /**
     * Uses the same fallback as queueConsumeGLEvent. The only difference is the core method used,
     * which is addGPUEvent here.
     */
    public static void queueGLEvent(Runnable runnable) {
        if(gpuCore != null){
            gpuCore.addGPUEvent(runnable);
        }
        else{
            if(runnable != null){
                try{
                    runnable.run();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
            ResourcesUtils.pprintln("ZYUtils", "=============ERROR: ZYGPUCore not init!");
        }
    }

    public static void queueOnceGLEvent(Runnable runnable) {
        if(gpuCore != null){
            gpuCore.addGPUOnceEvent(runnable);
        }
        else{
            if(runnable != null){
                try{
                    runnable.run();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
            ResourcesUtils.pprintln("ZYUtils", "=============ERROR: ZYGPUCore not init!");
        }
    }

    public static void waitGLEvent(Runnable runnable) {
        if(gpuCore != null){
            gpuCore.waitGPUEvent(runnable);
        }
        else{
            if(runnable != null){
                try{
                    runnable.run();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
            ResourcesUtils.pprintln("ZYUtils", "=============ERROR: ZYGPUCore not init!");
        }
    }

    /**
     * 等待当前待完成的EGL事件
     */
    public static void waitGLPendingEvents() {
        if(gpuCore != null){
            // The runnable only logs, so the point of this call is the wait itself.
            gpuCore.waitGPUEvent(new Runnable() {
                @Override
                public void run() {
                    ResourcesUtils.pprintln("ZYGPUCore","-----wait pending events.");
                }
            });
        }
        else{
            ResourcesUtils.pprintln("ZYUtils", "=============ERROR: ZYGPUCore not init!");
        }
    }

    /**
     * frameworkVersion is the Java-side number. getNativeLibVersion and getVersion both return the
     * native library's version string.
     */
    public static int getFrameworkVersion(){
        return frameworkVersion;
    }

    public static String getNativeLibVersion(){
        return ZYNativeLib.ZYGetNativeLibVersion();
    }

    public static String getVersion(){
        return ZYNativeLib.ZYGetNativeLibVersion();
    }

    public static boolean isOpen(){
        return gpuCore != null;
    }
}
