/*
 * Drives three dispatch pieces with hand-built collaborators whose calls are recorded into the
 * shared got list. A ChainedSource reads from a delegate once useBase is cleared. Notifiers call
 * listener methods chosen by an index. A Dispatch hands its request and the next index to a
 * pipeline callback.
 */
package app.dispatch;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;

public class DispatchSchedulingTest {
  List<Object> got = new ArrayList<>();

  @Test
  public void chainedSourceUsesDelegate() {
    var s = new ChainedSource(null, () -> 0);
    assertEquals(0, s.getPosition());
    var half = new PlaybackSettings(1);
    s.delegate = new media.TimeSource() {
      public PlaybackSettings getParameters() { return half; }
      public long getPosition() { return 42; }
      public void setParameters(PlaybackSettings p) { got.add(p); }
    };
    s.useBase = false;
    s.setParameters(null);
    // After setParameters, the base holds the delegate's parameters, half, and the delegate's
    // setter has been reached exactly once.
    assertTrue(s.getPosition() == 42 && s.getParameters() == half && s.base.parameters == half && got.size() == 1);
  }

  @Test
  public void notifiersReportState() {
    var st = new PlaybackState();
    st.mode = 3;
    st.reason = 4;
    // The proxy records each method name plus its arguments; a call without arguments gets a null
    // array, hence onBusyChangingnull in the expected text.
    Object l = java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {player.StateListener.class}, (o, m, a) -> got.add(m.getName() + Arrays.toString(a)));
    for (int k = 0; k < 2; k++) {
      new ModeBusyNotifier(st, k).invoke(l);
      new ReadyEnabledNotifier(st, k).invoke(l);
    }
    assertEquals("[onModeChanged[3], onReadyChanged[false], onBusyChangingnull, onBusyChanged[false], onEnabledChanged[4, false]]", got.toString());
  }

  @Test
  public void dispatchSchedulesNextIndex() {
    var r = new requests.Request("b");
    // Index 2 goes in, and the callback receives the request with 3.
    new app.scheduling.Dispatch(new app.scheduling.Pipeline((c, n) -> Collections.addAll(got, c, n)), r, 2).run();
    assertEquals(List.of(r, 3), got);
  }
}
