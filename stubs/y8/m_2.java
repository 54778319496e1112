// Stand-in for Play Core's Task: an already completed task with its result.
package y8;

import java.util.concurrent.Executor;

public class m_2<T> {

    public interface OnSuccessListener<T> {
        void onSuccess(T result);
    }

    private final T result;

    public m_2(T result) {
        this.result = result;
    }

    /** Adds a success listener, called through the executor. */
    public m_2<T> c(Executor executor, OnSuccessListener<? super T> listener) {
        executor.execute(() -> listener.onSuccess(result));
        return this;
    }
}
