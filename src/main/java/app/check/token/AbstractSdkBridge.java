package app.check.token;

import checks.Preconditions;

import android.graphics.Path;
import android.graphics.Typeface;

import com.appodeal.ads.DpYIus28h9seegNMgq6X;
import com.appodeal.ads.yqTEzSOUUYaYS885VGj22a;
import com.google.android.gms.tasks.Task;
import com.google.protobuf.ozhfUh2siO7CWrQ4BjJhq3Cd;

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
public abstract class AbstractSdkBridge implements MetadataDecoder,
    ComponentContainer {
  public static final int DEFAULT = 0;

  /**
   * The provider returned for cls is used without a null check, unlike getService.
   */
  @Override
  public Set getServices(Class cls) {
    return (Set) findSetProvider(cls).get();
  }

  public abstract void addTokenListener(Listener tokenListener);

  public abstract void clearState();

  public abstract Dispatcher getDispatcher();

  /**
   * Returns null unless a subclass overrides it.
   */
  public String getSdkName() {
    return null;
  }

  public abstract String getAppId();

  public abstract Config getConfig();

  public abstract SessionState getCurrentSession();

  public abstract Storage getStorage();

  public abstract NetworkInfo
      getNetworkInfo();

  public abstract Task<String> getToken();

  /**
   * Decode-only buffers return null without reaching the abstract decode, so subclasses never see
   * them.
   */
  @Override
  public Metadata decode(MetadataInputBuffer inputBuffer) {
    ByteBuffer data = inputBuffer.data;
    // The data must start at offset 0 of an accessible backing array.
    Preconditions.checkArgument(data.position() == 0
        && data.hasArray() && data.arrayOffset() == 0);
    return inputBuffer.isDecodeOnly() ? null : decode(inputBuffer, data);
  }

  public abstract SessionInfo getSessionInfo(
      UserId sessionId);

  /**
   * Returns null unless a subclass overrides it.
   */
  public String getPlatform() {
    return null;
  }

  /**
   * Returns null unless a subclass overrides it.
   */
  public String getVersionName() {
    return null;
  }

  public abstract boolean isEnabled();

  public abstract void reportEvent(yqTEzSOUUYaYS885VGj22a adRequest, DpYIus28h9seegNMgq6X ad);

  public abstract void logEvent(yqTEzSOUUYaYS885VGj22a adRequest, DpYIus28h9seegNMgq6X ad, Object a1);

  public abstract void logMetric(yqTEzSOUUYaYS885VGj22a adRequest,
      DpYIus28h9seegNMgq6X ad);

  /**
   * Does nothing by default, so subclasses override only the callbacks they need.
   */
  public void onEvent(yqTEzSOUUYaYS885VGj22a adRequest, DpYIus28h9seegNMgq6X ad) {}

  /**
   * Does nothing by default, so failures are ignored unless a subclass handles them.
   */
  public void onEventFailed(yqTEzSOUUYaYS885VGj22a adRequest, DpYIus28h9seegNMgq6X ad) {}

  public abstract PendingRequest buildRequest(
      RequestData requestData,
      RequestListener listener);

  public abstract void sendProtoMessage(ozhfUh2siO7CWrQ4BjJhq3Cd message);

  /**
   * Called only for buffers that are not decode-only. Data already starts at offset 0 of an
   * accessible array.
   */
  public abstract Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer data);

  public abstract void reportEventWithData(yqTEzSOUUYaYS885VGj22a adRequest, DpYIus28h9seegNMgq6X ad, Object data);

  public abstract Object executeSync(String tag, Callback callback);

  public abstract void trackEvent(yqTEzSOUUYaYS885VGj22a adRequest, DpYIus28h9seegNMgq6X ad);

  public abstract void trackEventWithData(yqTEzSOUUYaYS885VGj22a adRequest, DpYIus28h9seegNMgq6X ad, Object data);

  public abstract void setAccountId(String str);

  public abstract void setLogLevel(int logLevel);

  public abstract void setSampleRate(double sampleRate);

  /**
   * Returns null when no provider is registered for cls instead of failing.
   */
  @Override
  public Object getService(Class cls) {
    Provider getProvider = findProvider(cls);
    if (getProvider == null) {
      return null;
    }
    return getProvider.get();
  }

  public abstract void setTimeoutMillis(long timeoutMillis);

  /**
   * Does nothing by default, so the timeout has no effect unless a subclass stores it.
   */
  public void setSessionTimeout(long j) {
  }

  public abstract Session createSession(
      UserId properties,
      UserRecord timerManager);

  public abstract void stop();

  public abstract void start();

  public abstract UserRecord loadUserRecord(UserId samplesCommand);

  public abstract void executeAsync(String tag, Runnable challenge);

  public abstract Path createArcPath(float startAngle, float endAngle,
      float left, float right);

  public abstract void setTypeface(Typeface start, boolean top);
}
