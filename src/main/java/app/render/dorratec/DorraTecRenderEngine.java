/*
 * Render engine that builds effects from numeric ids and runs a texture through them.
 * createTexture depends on renderMode, effects and selectedEffectId from the base class. In select
 * mode it passes the input through one effect, found once and cached. In all-effects mode it
 * chains the input through every effect, and each positive output becomes the next input.
 * getCapabilities lists exactly the ids that getEffectAt can build, and the only texture format
 * offered is NV21.
 */
package app.render.dorratec;

import android.content.Context;

import com.dorratec.renderengine.bean.TextureFormat;
import com.dorratec.renderengine.engine.BaseRenderEngine;
import com.dorratec.renderengine.engine.IRenderEngine;
import com.dorratec.renderengine.engine.RenderEngineType;

import app.util3.AppLog;

import effect.CameraOesEffect;
import effect.ChannelColorEffect;
import effect.DoubleMaxEffect;
import effect.DoubleMixEffect;
import effect.FalseColorEffect;
import effect.FocusPeakingEffect;
import effect.HighlightClippingEffect;
import effect.Lut3dEffect;
import effect.OriginalEffect;
import effect.SingleColorEffect;
import effect.ToonEffect;
import effect.VariousLutEffect;
import effect.ZebraEffect;

import renderengine.RenderEngine;

public class DorraTecRenderEngine extends BaseRenderEngine implements IRenderEngine {

    /**
     * Set on the first lookup in createTexture and reused afterwards; clear it so that a changed
     * selectedEffectId is looked up again.
     */
    public RenderEngine selectedEffect;

    @Override
    public int createTexture(int type, int width, int height) {
        // A non-positive input texture gives -1, the same value used for no result.
        if (type <= 0) {
            return -1;
        }
        if (renderMode == RenderMode.RENDER_SELECT_EFFECT) {
            // The selected effect is looked up once and cached
            if (selectedEffect == null) {
                for (RenderEngine effect : effects) {
                    // The selected id is compared with each effect's getTextureId, and the first
                    // match wins.
                    if (selectedEffectId == effect.getTextureId()) {
                        selectedEffect = effect;
                        break;
                    }
                }
            }
            if (selectedEffect != null) {
                // Whatever applyFilter returns is passed straight back, without the positive check
                // used in the chained mode.
                int texture = selectedEffect.applyFilter(type, width, height);
                return texture;
            } else {
                AppLog.log("DorraTecRenderEngine , selectEffect can not be null in select_effect render mode. ");
            }
        } else if (renderMode == RenderMode.RENDER_ALL_EFFECTS) {
            // Chaining example: input 5, the first effect returns 7 and the second returns 0, so
            // type stays 7 and the third effect gets 7. An empty or null list falls through to -1.
            if (effects != null && effects.size() > 0) {
                for (RenderEngine effect : effects) {
                    if (effect != null && type > 0) {
                        int texture = effect.applyFilter(type, width, height);
                        if (texture > 0) {
                            type = texture;
                        }
                    }
                }
                // This is the last positive output, or the original input if no effect produced
                // one.
                return type;
            }
        }
        return -1;
    }

    @Override
    public void onOrientationChanged(int degree) {

    }

    @Override
    public int[] getCapabilities() {
        // These must match the cases in getEffectAt.
        return new int[]{
                101, 102, 104, 105, 109, 110, 111, 112, 113, 114, 115, 116, 117
        };
    }

    @Override
    public RenderEngine getEffectAt(int effectId) {
        RenderEngine effect = null;
        // Each call builds a new instance. An id without a case, such as 103 or 106, returns null.
        switch (effectId) {
            case 101:
                effect = new CameraOesEffect();
                break;
            case 102:
                effect = new OriginalEffect();
                break;
            case 104:
                effect = new ToonEffect();
                break;
            case 105:
                effect = new VariousLutEffect();
                break;
            case 109:
                effect = new HighlightClippingEffect();
                break;
            case 110:
                effect = new FocusPeakingEffect();
                break;
            case 111:
                effect = new FalseColorEffect();
                break;
            case 112:
                effect = new SingleColorEffect();
                break;
            case 113:
                effect = new ChannelColorEffect();
                break;
            case 114:
                effect = new DoubleMixEffect();
                break;
            case 115:
                effect = new DoubleMaxEffect();
                break;
            case 116:
                effect = new ZebraEffect();
                break;
            case 117:
                effect = new Lut3dEffect();
                break;
        }

        return effect;
    }

    @Override
    public RenderEngineType getEngineType() {
        return RenderEngineType.ZHI_YUN_ENGINE;
    }

    @Override
    public TextureFormat[] getSupportedTextureFormats() {
        // Only the NV21 format is offered.
        return new TextureFormat[]{TextureFormat.NV21};
    }

    @Override
    public boolean init(Context context) {
        return super.init(context);
    }

    @Override
    public void setPreviewSize(int width, int height) {

    }
}
