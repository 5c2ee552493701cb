package app.core;

import androidx.databinding.BindingBuildInfo;

/**
 * This class is a common entry point / marker for the Data Binding annotation processor
 * to detect the project's artifact type.
 */
@BindingBuildInfo
public class DataBindingMarker {
}
