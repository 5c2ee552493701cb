package mvp;

import androidx.lifecycle.LifecycleOwner;

/**
 * A contract view with a lifecycle (a fragment or an activity), so that its presenter can observe
 * data for as long as the view lives.
 */
public interface LifecycleView extends LifecycleOwner {
}
