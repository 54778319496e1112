// Stand-in for a Play services Task continuation.
package tasks;

public interface Continuation {
    Object onEnqueueResult(Task task);
}
