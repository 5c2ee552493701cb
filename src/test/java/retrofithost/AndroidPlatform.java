// Stand-in for Retrofit's look at its platform under the host, named in robolectric.properties for every test and
// the start command. Retrofit picks its Android platform from the VM's name, which on this host is not Android's: the
// answers of enqueued calls would then reach the app's callbacks on the HTTP client's threads, where the screens' views
// and LiveData values may not be set, instead of on the main thread as on a phone. Shadowing the class has the host
// instrument it; its platform is Retrofit's own Android one (answers handed to the main looper). Every other member
// runs as written.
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
