/*
 * Manages OpenGL render outputs that share one EglCore, each an on-screen surface or an off-screen
 * texture described by an OutputConfig. isSurface decides which of two maps holds an output, keyed
 * by config id, while the outputs list keeps the configs in the order they were added. addOutput
 * creates an output, startOutput, stopOutput and setPresentationTime forward to it by id, and
 * removeOutput or release frees it. release also frees the EglCore, and after that addOutput
 * refuses new outputs.
 */
package app.render;

import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.view.Surface;

import engine.EngineConfig;
import engine.EngineEnvironment;

import gl.EglCore;
import gl.SurfaceOutput;
import gl.TextureOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import logging.LogUtil;

import target.OutputConfig;

/**
 * Runtime that manages multiple OpenGL output surfaces
 * Supports both SurfaceTexture and Surface outputs
 */
public class GlOutputManager extends EngineEnvironment implements EngineConfig {
    
    public EglCore eglCore;
    /**
     * Holds at most one surface output per config id, because addOutput releases and replaces an
     * earlier one.
     */
    public Map<String, SurfaceOutput> surfaceOutputs = new HashMap<>();
    public Map<String, TextureOutput> textureOutputs = new HashMap<>();
    /**
     * Lookups go through the maps, so this list only feeds getOutputs and release.
     */
    public List<OutputConfig> outputs = new LinkedList<>();
    
    /**
     * Create runtime with default EGL context
     */
    public GlOutputManager() {
        this.eglCore = new EglCore();
    }
    
    /**
     * Create runtime with existing EGL context
     * @param eglContext Existing EGL context
     */
    public GlOutputManager(EGLContext eglContext) {
        this.eglCore = new EglCore(eglContext, 0);
    }
    
    /**
     * Create runtime with EGL context and flags
     * @param eglContext Existing EGL context
     * @param flags flags passed to the EGL core
     */
    public GlOutputManager(EGLContext eglContext, int flags) {
        this.eglCore = new EglCore(eglContext, flags);
    }

    @Override
    public void addOutput(OutputConfig outputConfig) {
        // eglCore becomes null only in release, so a released manager accepts no new outputs.
        if (eglCore == null) {
            LogUtil.error("GlEngineRuntimeEnvironment addOutputSurfaces, eglCore can not be null.");
            return;
        }
        
        if (outputConfig.isSurface()) {
            // An existing output with the same id is released before its replacement is built, so
            // re-adding a config rebuilds its output.
            SurfaceOutput previousOutput = surfaceOutputs.remove(outputConfig.getId());
            if (previousOutput != null) {
                previousOutput.release();
            }
            // Create Surface output
            Object output = outputConfig.getSurface();
            SurfaceOutput surfaceOutput;
            // getSurface must return a SurfaceTexture or a Surface, because any other object fails
            // the cast.
            if (output instanceof SurfaceTexture) {
                surfaceOutput = new SurfaceOutput(eglCore, (SurfaceTexture) output);
            } else {
                surfaceOutput = new SurfaceOutput(eglCore, (Surface) output, outputConfig.getSurfaceMode());
            }
            surfaceOutputs.put(outputConfig.getId(), surfaceOutput);
        } else {
            TextureOutput previousOutput = textureOutputs.remove(outputConfig.getId());
            if (previousOutput != null) {
                previousOutput.release();
            }
            // Create Texture output
            TextureOutput textureOutput = new TextureOutput(eglCore, 
                outputConfig.getWidth(), outputConfig.getHeight());
            textureOutputs.put(outputConfig.getId(), textureOutput);
        }
        // The config is appended even when it replaced one with the same id, so the list can hold
        // that id more than once.
        outputs.add(outputConfig);
    }

    @Override
    public void removeOutput(OutputConfig outputConfig) {
        if (outputConfig.isSurface()) {
            SurfaceOutput output = surfaceOutputs.remove(outputConfig.getId());
            if (output != null) {
                output.release();
            }
        } else {
            TextureOutput output = textureOutputs.remove(outputConfig.getId());
            if (output != null) {
                output.release();
            }
        }
        // List removal uses equals and drops one matching entry.
        outputs.remove(outputConfig);
    }

    /**
     * An id with no output, for example after removeOutput, is ignored, and stopOutput and
     * setPresentationTime behave the same way.
     */
    @Override
    public void startOutput(OutputConfig outputConfig) {
        if (outputConfig.isSurface()) {
            SurfaceOutput output = surfaceOutputs.get(outputConfig.getId());
            if (output != null) {
                output.start();
            }
        } else {
            TextureOutput output = textureOutputs.get(outputConfig.getId());
            if (output != null) {
                output.start();
            }
        }
    }
    
    @Override
    public void stopOutput(OutputConfig outputConfig) {
        if (outputConfig.isSurface()) {
            SurfaceOutput output = surfaceOutputs.get(outputConfig.getId());
            if (output != null) {
                output.stop();
            }
        } else {
            TextureOutput output = textureOutputs.get(outputConfig.getId());
            if (output != null) {
                output.stop();
            }
        }
    }

    @Override
    public List<OutputConfig> getOutputs() {
        // Returns the live list rather than a copy, so callers see later adds and removes.
        return outputs;
    }

    @Override
    public void setPresentationTime(OutputConfig outputConfig, long timestampNs) {
        if (outputConfig.isSurface()) {
            SurfaceOutput output = surfaceOutputs.get(outputConfig.getId());
            if (output != null) {
                output.setPresentationTime(timestampNs);
            }
        } else {
            TextureOutput output = textureOutputs.get(outputConfig.getId());
            if (output != null) {
                output.setPresentationTime(timestampNs);
            }
        }
    }

    @Override
    public void release() {
        // Clean up all outputs
        List<OutputConfig> toRemove = new ArrayList<>(outputs);
        // The loop runs over a copy because removeOutput removes from outputs, and iterating the
        // list itself while it changes would fail.
        for (OutputConfig output : toRemove) {
            removeOutput(output);
        }
        
        // Clean up EGL context
        if (eglCore != null) {
            // The EglCore is freed last because every output was built on it, and nulling it makes
            // later addOutput calls return early.
            eglCore.release();
            eglCore = null;
        }
    }
}
