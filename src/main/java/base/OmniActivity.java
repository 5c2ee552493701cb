package base;

/**
 * The base activity under the name the camera player uses; all of it is in ui.BaseActivity
 * (onInit and the *Hook methods).
 */
public abstract class OmniActivity extends ui.BaseActivity {
}
