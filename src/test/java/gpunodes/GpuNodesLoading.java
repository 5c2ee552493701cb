// Stand-in for the loading of the maker's native GPU node library (gpunodes_native), which the static
// block of com.zy.gpunodeslib.ResourcesUtils loads and which is not to be had on this host (registered
// for every run in robolectric.properties, so the start command has it too). Shadowing the class has
// the host instrument it: its static block then runs with the System.loadLibrary call dropped (the
// host's no-op for native library loads in instrumented code) and sets up the class as written, and
// its calls reach the Java stand-in of the library's native side (com.zy.gpunodeslib.ZYNativeLib).
// Every other member of ResourcesUtils runs as written. Not a model of the library.
package gpunodes;

import com.zy.gpunodeslib.ResourcesUtils;

import org.robolectric.annotation.Implements;

@Implements(value = ResourcesUtils.class, isInAndroidSdk = false)
public class GpuNodesLoading {
}
