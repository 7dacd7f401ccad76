/*
 * Supplies String tokens from an AppCheckTokenSource that arrives later through a Deferred. The
 * constructor registers a callback with whenAvailable, and getToken returns a failed task until
 * appCheckProvider has been set.
 */
package app.check.token;

import app.dispatch.Request;
import app.net.RemoteConfigHandler;
import app.tasks.TaskDispatcher;

import appcheck.AppCheckTokenSource;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import components.DeferredProvider;

import errors.ApiNotAvailableException;

import inject.Deferred;

import util.Listener;
import util.TaskExecutors;

public final class AppCheckTokenProvider extends AbstractSdkBridge<String> {
  public AppCheckTokenSource appCheckProvider;
  public final RemoteConfigHandler tokenListener;

  public AppCheckTokenProvider(Deferred<AppCheckTokenSource> deferredAppCheckProvider) {
    tokenListener = new RemoteConfigHandler(this, 12);
    // The cast assumes that the Deferred passed in is a DeferredProvider; the Request runs once
    // the source becomes available.
    Request request = new Request(this, 11);
    ((DeferredProvider) deferredAppCheckProvider).whenAvailable(request);
  }

  /**
   * The listener is neither stored nor called.
   */
  @Override
  public synchronized void addTokenListener(Listener<String> listener) {
  }

  @Override
  public synchronized Task<String> getToken() {
    if (appCheckProvider != null) {
      // The source's task is chained through a TaskDispatcher continuation on
      // TaskExecutors.executor, so the returned task completes only after that step.
      return appCheckProvider.getToken()
          .continueWithTask(TaskExecutors.executor,
              new TaskDispatcher(2));
    } else {
      return Tasks.forException(new ApiNotAvailableException("AppCheck is not available"));
    }
  }

  @Override
  public synchronized void stop() {
  }
}
