/*
 * Listener event that forwards one field of a shared playback state to a state listener, choosing
 * which field by the kind fixed at construction; the field is read when invoked, not when built.
 */
package app.dispatch;

/** Listener action: kind 0 reports the state's mode, any other kind
 *  reports its busy flag. */
public final class ModeBusyNotifier implements ListenerSet.Event
{
  public final int kind;
  public final PlaybackState state;

  public ModeBusyNotifier(final PlaybackState state,
                          final int kind)
  {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final void invoke(final Object o)
  {
    switch (kind)
    {
    case 0:
      ((player.StateListener)o)
        .onModeChanged(state.
                                              mode);
      return;

    default:
      final player.StateListener
        listener = (player.StateListener)o;
      // The changing callback always comes before the changed callback carrying the new busy
      // value.
      listener.onBusyChanging();
      listener.onBusyChanged
        (state.busy);
    }
  }
}
