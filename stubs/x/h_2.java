// Stand-in for Dagger's Preconditions: a builder requirement check.
package x;

public class h_2 {

    public static void c(Object instance, Class<?> type) {
        if (instance == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
