/*
 * Supplies auth tokens and the current UserId from an AuthTokenSource that arrives later through a
 * Deferred. The constructor registers a handler with whenAvailable. Until authProvider is set,
 * getToken fails with ApiNotAvailableException and getCurrentUserId reports ANONYMOUS. All public
 * methods share this instance's lock.
 */
package app.check.token;

import app.dispatch.DispatchContinuation;
import app.net.RemoteConfigHandler;

import auth.AuthTokenSource;

import callbacks.ProviderCallback;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import components.DeferredProvider;

import errors.ApiNotAvailableException;

import inject.Deferred;

import util.Listener;
import util.TaskExecutors;

public final class AuthTokenProvider extends AbstractSdkBridge<UserId> {
  public AuthTokenSource authProvider;
  public Listener<UserId> tokenListener;
  /**
   * getToken copies this value into its continuation at call time.
   */
  public int generation;
  public final ProviderCallback idTokenListener;

  public AuthTokenProvider(Deferred<AuthTokenSource> deferredAuthProvider) {
    idTokenListener = new ProviderCallback(this, 12);
    RemoteConfigHandler handler = new RemoteConfigHandler(this, 13);
    ((DeferredProvider) deferredAuthProvider).whenAvailable(handler);
  }

  @Override
  public synchronized Task<String> getToken() {
    if (authProvider != null) {
      // Passing generation by value lets the continuation compare it with the field later, even if
      // the field changes before the token arrives.
      return authProvider.getToken()
          .continueWithTask(TaskExecutors.executor,
              new DispatchContinuation(
                  generation, 3, this));
    } else {
      return Tasks.forException(new ApiNotAvailableException("auth is not available"));
    }
  }

  @Override
  public synchronized void addTokenListener(Listener<UserId> tokenListener) {
    // Replaces any earlier listener, so only one is kept.
    this.tokenListener = tokenListener;
    // Invoked at once, still under the lock, so the listener starts with a value.
    tokenListener.onValue(getCurrentUserId());
  }

  @Override
  public synchronized void stop() {
  }

  public synchronized UserId getCurrentUserId() {
    String uid = null;
    if (authProvider != null) {
      uid = authProvider.getUid();
    }
    // For example, with no auth source or a null uid, the shared ANONYMOUS instance is returned,
    // never a new object.
    if (uid == null) {
      return UserId.ANONYMOUS;
    }
    return new UserId(uid);
  }
}
