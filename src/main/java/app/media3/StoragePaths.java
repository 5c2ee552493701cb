/*
 * Builds relative folder paths under the app's name, used for camera, album and editor images.
 */
package app.media3;

import java.io.File;

import com.dorratec.common.util.AppInfo;

public class StoragePaths {

    /**
     * All spaces are removed, so an app name of "My App" gives "MyApp"; it is computed once when
     * the class loads.
     */
    public static  final String appNameCompact= AppInfo.getName().replaceAll(" ","");

    /**
     * Spaces become underscores instead, so "My App" gives "My_App".
     */
    public static  final String appNameUnderscored= AppInfo.getName().replace(' ', '_');

    public static String[] getCameraAndAlbumPaths() {
        // Six entries: all three camera paths and both album paths, in a different order, plus the
        // editor folder; each call returns a new array.
        return new String[]{
                "DCIM" + File.separator + appNameUnderscored + File.separator + "Camera",
                appNameCompact + File.separator + "Camera",
                "DCIM" + File.separator + appNameCompact + File.separator + "Camera",
                appNameCompact + File.separator + "Album",
                "DCIM" + File.separator + appNameUnderscored + File.separator + "Album",
                "DCIM" + File.separator + appNameUnderscored + File.separator + "Editor"
        };
    }

    public static String[] getAlbumPaths() {
        return new String[]{
                appNameCompact + File.separator + "Album",
                "DCIM" + File.separator + appNameUnderscored + File.separator + "Album"
        };
    }

    public static String[] getCameraPaths() {
        return new String[]{
                "DCIM" + File.separator + appNameUnderscored + File.separator + "Camera",
                appNameCompact + File.separator + "Camera",
                "DCIM" + File.separator + appNameCompact + File.separator + "Camera"
        };
    }
}
