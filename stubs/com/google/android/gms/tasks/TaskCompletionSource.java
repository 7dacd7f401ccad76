// Stand-in for Google Play services' TaskCompletionSource: a Task that its owner completes once.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class TaskCompletionSource<TResult> {
    private final SourceTask task = new SourceTask();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.complete(result, null);
    }

    /**
     * A null e completes the task as successful with a null result, while the library rejects a
     * null exception.
     */
    public void setException(Exception e) {
        task.complete(null, e);
    }

    private final class SourceTask extends Task<TResult> {
        private boolean complete;
        private TResult result;
        private Exception exception;
        private final List<Runnable> pending = new ArrayList<>();

        void complete(TResult value, Exception e) {
            List<Runnable> toRun;
            synchronized (this) {
                if (complete) throw new IllegalStateException("Task is already complete");
                complete = true;
                result = value;
                exception = e;
                toRun = new ArrayList<>(pending);
                pending.clear();
            }
            for (Runnable dispatch : toRun) dispatch.run();
        }

        private void whenComplete(Executor executor, Runnable action) {
            Runnable dispatch = () -> executor.execute(action);
            synchronized (this) {
                if (!complete) {
                    pending.add(dispatch);
                    return;
                }
            }
            dispatch.run();
        }

        private Executor mainThread() {
            Handler handler = new Handler(Looper.getMainLooper());
            return handler::post;
        }

        @Override
        public synchronized boolean isComplete() {
            return complete;
        }

        @Override
        public synchronized boolean isSuccessful() {
            return complete && exception == null;
        }

        @Override
        public synchronized TResult getResult() {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            if (exception != null) throw new RuntimeExecutionException(exception);
            return result;
        }

        @Override
        public synchronized Exception getException() {
            return exception;
        }

        @Override
        public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
            whenComplete(mainThread(), () -> listener.onComplete(this));
            return this;
        }

        @Override
        public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
            whenComplete(mainThread(), () -> {
                if (isSuccessful()) listener.onSuccess(result);
            });
            return this;
        }

        @Override
        public Task<TResult> addOnFailureListener(OnFailureListener listener) {
            whenComplete(mainThread(), () -> {
                if (exception != null) listener.onFailure(exception);
            });
            return this;
        }

        @Override
        public <R> Task<R> continueWithTask(Executor executor, Continuation<TResult, Task<R>> continuation) {
            TaskCompletionSource<R> next = new TaskCompletionSource<>();
            whenComplete(executor, () -> {
                try {
                    Task<R> inner = continuation.then(this);
                    if (inner == null) {
                        next.setException(new NullPointerException("Continuation returned null"));
                        return;
                    }
                    ((TaskCompletionSource<R>.SourceTask) inner).whenComplete(Runnable::run, () -> {
                        if (inner.isSuccessful()) next.setResult(inner.getResult());
                        else next.setException(inner.getException());
                    });
                } catch (Exception e) {
                    next.setException(e);
                }
            });
            return next.getTask();
        }
    }
}
