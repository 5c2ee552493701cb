package mvp;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity of a contract's view: it builds its page in onPageCreate and cleans up in onPageStop
 * and onPageDestroy, which the lifecycle calls after the framework's own work.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPageCreate(savedInstanceState);
    }

    @Override
    protected final void onStop() {
        super.onStop();
        onPageStop();
    }

    @Override
    protected final void onDestroy() {
        onPageDestroy();
        super.onDestroy();
    }

    /** Sets up the page: content view, views, first data. */
    public abstract void onPageCreate(@Nullable Bundle savedInstanceState);

    public void onPageStop() {
    }

    /** Shows a short message on the page. */
    public void showMessageRes(@StringRes int msgId) {
        Toast.makeText(this, msgId, Toast.LENGTH_SHORT).show();
    }

    public void onPageDestroy() {
    }
}
