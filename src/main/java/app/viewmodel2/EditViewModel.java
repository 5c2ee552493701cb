/*
 * A ViewModel with no fields or methods beyond those it inherits.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModel;

public class EditViewModel extends ViewModel {
}
