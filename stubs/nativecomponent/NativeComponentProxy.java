// Stand-in for Firebase Crashlytics' native component proxy: the component once it is available.
package nativecomponent;

import java.util.concurrent.atomic.AtomicReference;

public class NativeComponentProxy {
    public final AtomicReference<NativeComponent> availableProvider = new AtomicReference<>();
}
