// Stand-in for a Play services Task: a finished result or its failure.
package tasks;

public class Task {
    private final Object result;
    private final Exception exception;

    public Task(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Object getResult() {
        if (exception != null) {
            // A failed task throws IllegalStateException here, where Play services throws
            // RuntimeExecutionException.
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
