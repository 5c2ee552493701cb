/*
 * Wraps a RenderScript kernel built from 32- and 64-bit bitcode so Java code can bind a global
 * allocation, launch the per-element kernel and call the invokable function. Launches first check
 * that the input holds four unsigned bytes per element; the kernel id shares the launch slot.
 */
package com.dorratec.android;

import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.Script;
import android.renderscript.ScriptC;

public class HistogramScript
        extends ScriptC {

    public static final int BIND_SLOT = 0;

    public static final int FOREACH_SLOT = 1;

    public static final String KERNEL_NAME = "histogram_compute";

    public static final int INVOKE_SLOT = 0;

    public Allocation inputAllocation;

    public Element pixelElement;

    public HistogramScript(RenderScript rs) {

        super(rs, KERNEL_NAME, HistogramBitCode.getBitCode32(), HistogramBitCode.getBitCode64());

        // Kept so runForEachWithOptions can compare the input's element type against four unsigned
        // bytes before any launch.
        pixelElement = Element.U8_4(rs);
    }

    // invoke

    public void invokeScript() {

        invoke(INVOKE_SLOT);
    }

    // bind

    public void setInputAllocation(Allocation a) {

        inputAllocation = a;

        // The field is set before binding, so getInputAllocation returns whatever was last passed,
        // null included.
        if (inputAllocation == null) {

            bindAllocation(null, BIND_SLOT);

        } else {

            bindAllocation(inputAllocation, BIND_SLOT);
        }
    }

    // foreach

    public void runForEachWithOptions(Allocation in, Script.LaunchOptions opt) {

        // Stops a launch on allocations with another element type, such as float pixels, by
        // throwing before the kernel runs.
        if (!in.getType().getElement().isCompatible(pixelElement)) {

            throw new RSRuntimeException("Type mismatch with U8_4!");
        }

        // The two nulls mean no output allocation and no user data, so results come only from the
        // kernel's own writes.
        forEach(FOREACH_SLOT, in, null, null, opt);
    }

    public void runForEach(Allocation in) {

        // Null options launch over the whole input allocation.
        runForEachWithOptions(in, null);
    }

    // kernel

    public Script.KernelID getKernelId() {

        // Uses the same slot as forEach, so a script group runs the kernel that runForEach
        // launches.
        return createKernelID(FOREACH_SLOT, 57, null, null);
    }

    public Allocation getInputAllocation() {

        return inputAllocation;
    }
}
