/*
 * Abstract base that gives token providers a wide set of SDK, ad-event, metadata and
 * component-lookup methods. Nearly all of them return null or false, or do nothing, so a subclass
 * need only supply addTokenListener, getToken and stop, plus whatever else it overrides. Component
 * lookup goes through getProvider and findSetProvider, which both return null by default. Metadata
 * decoding first checks the buffer layout, then passes the bytes to an overridable two-argument
 * decode.
 */
package app.check.token;

import util.Preconditions;

import android.graphics.Path;
import android.graphics.Typeface;

import com.appodeal.ads.AdObject;
import com.appodeal.ads.AdRequest;
import com.google.android.gms.tasks.Task;
import proto.Message;

import components.ComponentContainer;

import inject.Provider;

import java.nio.ByteBuffer;
import java.util.Set;

import metadata.Metadata;
import metadata.MetadataDecoder;
import metadata.MetadataInputBuffer;

import request.PendingRequest;
import request.RequestData;
import request.RequestListener;

import store.Config;
import store.Dispatcher;
import store.NetworkInfo;
import store.Session;
import store.SessionInfo;
import store.SessionState;
import store.Storage;
import store.UserRecord;

import util.Callback;
import util.Listener;

/**
 * 1. Adds / removes token listeners.
 * 2. Fetches the token.
 */
public abstract class AbstractSdkBridge<T> implements MetadataDecoder,
    ComponentContainer {
  public static final int DEFAULT = 0;

  /**
   * The provider returned for cls is used without a null check, unlike get.
   */
  @Override
  public Set getServices(Class cls) {
    return (Set) findSetProvider(cls).get();
  }

  /**
   * With this default, get returns null for every class; a subclass exposes components by
   * overriding it.
   */
  @Override
  public Provider getProvider(Class cls) { return null; }

  @Override
  public inject.Deferred getDeferred(Class cls) { return null; }

  @Override
  public Provider findSetProvider(Class cls) { return null; }

  /**
   * Each subclass sets its own policy: AuthTokenProvider keeps one listener and calls it at once,
   * while AppCheckTokenProvider ignores it.
   */
  public abstract void addTokenListener(Listener<T> tokenListener);

  public void clearState() {}

  public Dispatcher getDispatcher() { return null; }

  public String getSdkName() {
    return null;
  }

  public String getAppId() { return null; }

  public Config getConfig() { return null; }

  public SessionState getCurrentSession() { return null; }

  public Storage getStorage() { return null; }

  public NetworkInfo
      getNetworkInfo() { return null; }

  /**
   * The subclasses here return a failed task carrying ApiNotAvailableException while their token
   * source is absent.
   */
  public abstract Task<String> getToken();

  @Override
  public Metadata decode(MetadataInputBuffer inputBuffer) {
    ByteBuffer data = inputBuffer.data;
    // The data must start at offset 0 of an accessible backing array.
    Preconditions.checkArgument(data.position() == 0
        && data.hasArray() && data.arrayOffset() == 0);
    // A decode-only buffer yields null without any bytes being read. Otherwise the check above
    // ensures that index i of data is also index i of data.array(), so the two-argument overload
    // can index the array directly.
    return inputBuffer.isDecodeOnly() ? null : decode(inputBuffer, data);
  }

  public SessionInfo getSessionInfo(
      UserId userId) { return null; }

  public String getPlatform() {
    return null;
  }

  public String getVersionName() {
    return null;
  }

  public boolean isEnabled() { return false; }

  public void reportEvent(AdRequest adRequest, AdObject ad) {}

  public void logEvent(AdRequest adRequest, AdObject ad, Object a1) {}

  public void logMetric(AdRequest adRequest,
      AdObject ad) {}

  public void onEvent(AdRequest adRequest, AdObject ad) {}

  public void onEventFailed(AdRequest adRequest, AdObject ad) {}

  public PendingRequest buildRequest(
      RequestData requestData,
      RequestListener listener) { return null; }

  public void sendProtoMessage(Message message) {}

  /**
   * Returns null here, so decode yields null for every buffer unless this is overridden.
   */
  public Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer data) { return null; }

  public void reportEventWithData(AdRequest adRequest, AdObject ad, Object data) {}

  public Object executeSync(String tag, Callback callback) { return null; }

  public void trackEvent(AdRequest adRequest, AdObject ad) {}

  public void trackEventWithData(AdRequest adRequest, AdObject ad, Object data) {}

  public void setAccountId(String accountId) {}

  public void setLogLevel(int logLevel) {}

  public void setSampleRate(double sampleRate) {}

  @Override
  public Object get(Class cls) {
    Provider provider = getProvider(cls);
    // A missing provider gives null here instead of a dereference.
    if (provider == null) {
      return null;
    }
    return provider.get();
  }

  public void setTimeoutMillis(long timeoutMillis) {}

  public void setSessionTimeout(long timeout) {
  }

  public Session createSession(
      UserId userId,
      UserRecord userRecord) { return null; }

  /**
   * Both subclasses in this package implement this as an empty synchronized method.
   */
  public abstract void stop();

  public void start() {}

  public UserRecord loadUserRecord(UserId userId) { return null; }

  public void executeAsync(String tag, Runnable task) {}

  public Path createArcPath(float startAngle, float endAngle,
      float left, float right) { return null; }

  public void setTypeface(Typeface typeface, boolean top) {}
}
