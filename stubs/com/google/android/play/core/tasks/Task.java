// Stand-in for Play Core's Task: an already completed task with its result.
package com.google.android.play.core.tasks;

import java.util.concurrent.Executor;

public class Task<T> {

    private final T result;

    public Task(T result) {
        this.result = result;
    }

    /** Adds a success listener, called through the executor. */
    public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        // Never fails: the listener always gets this result.
        executor.execute(() -> listener.onSuccess(result));
        return this;
    }
}
