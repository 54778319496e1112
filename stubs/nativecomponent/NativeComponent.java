// Stand-in for the Firebase Crashlytics native component.
package nativecomponent;

public interface NativeComponent {
}
