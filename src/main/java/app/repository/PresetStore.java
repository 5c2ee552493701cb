/*
 * Declares preset storage: saving a preset, getting the default one, and loading one by support
 * item id with a Context.
 */
package app.repository;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dorratec.zyplay.app.data.db.entities.Preset;

public interface PresetStore {

    void savePreset(Preset preset);

    Preset getDefaultPreset();

    Preset loadPreset(@NonNull Context context, int supportItemId);
}
