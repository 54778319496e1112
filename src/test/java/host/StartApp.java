/*
 * Runs Walkthrough through JUnit, prints each failure's stack trace after Stopped, and exits the
 * JVM with 0 on success or 1 otherwise.
 */
package host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/** Starts the app for a person: runs the walkthrough under Robolectric and exits with its outcome. */
public final class StartApp {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Walkthrough.class);
        result.getFailures().forEach(failure -> System.out.println("Stopped: " + failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
