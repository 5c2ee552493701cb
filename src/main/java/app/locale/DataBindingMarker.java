/*
 * An empty class whose only content is the data binding build-info annotation.
 */
package app.locale;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingMarker {
}
