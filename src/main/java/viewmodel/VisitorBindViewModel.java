package viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Held by the visitor's bind screen (VisitorBindFragment) for its own lifetime; the screen's state
 * lives in the code screen it extends, so this one carries none.
 */
public class VisitorBindViewModel extends ViewModel {
}
