/*
 * Click listener that calls shootPhoto on the held fragment for each click, ignoring which view
 * raised it. No other state is kept.
 */
package app.blackcard.listener;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.BlackCardCameraFragment;

public final class ShootPhotoClickListener implements View.OnClickListener {
    public final BlackCardCameraFragment fragment;

    public ShootPhotoClickListener(BlackCardCameraFragment blackCardCameraFragment) {
        this.fragment = blackCardCameraFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.shootPhoto();
    }
}
