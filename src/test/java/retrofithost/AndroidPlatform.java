// Stand-in for Retrofit's look at its platform under the host, for the tests that name it in their
// @Config (the camera album's: its sandbox of its own keeps Retrofit's platform apart). Retrofit picks its Android platform from the
// VM's name, which on this host is not Android's: the answers of enqueued calls then reach the app's
// callbacks on the HTTP client's threads, where the screens' views may not be touched, instead of on the
// main thread as on a phone. Shadowing the class has the host instrument it; its platform is Retrofit's
// own Android one (answers handed to the main looper). Every other member runs as written.
package retrofithost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Constructor;

@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class AndroidPlatform {

    @Implementation
    protected static Object findPlatform() throws ReflectiveOperationException {
        Constructor<?> android = Class.forName("retrofit2.Platform$Android").getDeclaredConstructor();
        android.setAccessible(true);
        return android.newInstance();
    }
}
