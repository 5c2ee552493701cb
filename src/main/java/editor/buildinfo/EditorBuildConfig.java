/*
 * Fixed build constants for a release build of the editor, debugging off.
 */
package editor.buildinfo;

public final class EditorBuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.dorratec.editor";

  public static final String BUILD_TYPE = "release";
}
