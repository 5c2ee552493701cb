package com.dorratec.editor.choosen;

import static com.dorratec.zyplay.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dorratec.community.publish.PublishWorksActivity;
import com.dorratec.editor.base.InterceptBackDialog;
import com.dorratec.editor.choosen.next.ChoosenNextActivity;
import com.dorratec.permission.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.util.ArrayList;

import app.editor.VideoMedia;

/** The edit screen's back asks first (InterceptBackDialog); its OK leaves for the media choice. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.zy.gpunodeslib")
public class EditorBackDialogTest {

    @Test
    public void backAsksAndItsOkGoesBackToTheMediaChoice() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.VIDEO_AND_IMAGES_STORAGE.PERMISSIONS);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 20, 1 << 20, 1 << 20);
        Robolectric.setupContentProvider(PhoneVideos.class, MediaStore.AUTHORITY);
        PhoneVideos.put("a.mp4");
        // the picked clip, handed over as the media choice hands it
        ArrayList<VideoMedia> picked = new ArrayList<>();
        picked.add(new VideoMedia(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1)));
        AppCompatActivity chooser = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChoosenNextActivity.launchWithClass(chooser, PublishWorksActivity.class, picked, 0);
        ActivityController<ChoosenNextActivity> controller =
                Robolectric.buildActivity(ChoosenNextActivity.class, shadowOf(chooser).getNextStartedActivity());
        ChoosenNextActivity editor = controller.setup().get();
        ShadowLooper.idleMainLooper();
        try {
            tap(editor.backButton);
            InterceptBackDialog dialog = null;
            for (Fragment f : editor.getSupportFragmentManager().getFragments()) {
                if (f instanceof InterceptBackDialog) {
                    dialog = (InterceptBackDialog) f;
                }
            }
            assertTrue("the back dialog is not shown", dialog != null && dialog.getDialog().isShowing());
            tap(dialog.okButton);
            Intent next = shadowOf(editor).getNextStartedActivity();
            assertEquals(ChooseMediaActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(editor.isFinishing());
        } finally {
            controller.pause().stop().destroy();
            ShadowLooper.idleMainLooper();
            PhoneVideos.removeAll();
        }
    }
}
