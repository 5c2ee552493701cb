package activity;

/**
 * Concrete BaseActivity with nothing added; the int argument is ignored.
 */
public class SimpleActivity extends BaseActivity {

    public SimpleActivity() {
    }

    public SimpleActivity(int unused) {
    }

}
