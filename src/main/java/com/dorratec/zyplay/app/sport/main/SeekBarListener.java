/*
 * Relays roll slider progress to the presenter, posting each onSeekProgress call onto the
 * activity's PollTimer instead of making it inside the slider callback.
 */
package com.dorratec.zyplay.app.sport.main;

import com.dorratec.zyplay.app.cam.widget.CamSeekBar;

public class SeekBarListener implements CamSeekBar.OnCamSeekListener {
    
    public final SpcMainActivity activity;
    
    public SeekBarListener(SpcMainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onCamProgress(CamSeekBar seekBar, int progress) {
        SpcMainActivity.getPollTimer(activity).post(() -> SpcMainActivity.getPresenter(activity).onSeekProgress(progress));
    }
    
}
