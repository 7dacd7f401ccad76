package app.dispatch;

/** Listener action: kind 0 reports the state's ready value, any other
 *  kind reports its reason together with the enabled flag. */
public final class ReadyEnabledNotifier implements ListenerSet.Event
{
  public final int kind;
  public final PlaybackState state;

  public ReadyEnabledNotifier(final PlaybackState state,
                 final int kind)
  {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final void invoke(final Object o)
  {
    // Only kind 0 reports ready; every other kind reports the reason and the enabled flag.
    switch (kind)
    {
    case 0:
      ((player.StateListener)o)
        .onReadyChanged
          (state.ready);
      return;

    default:
      final player.StateListener
        listener = (player.StateListener)o;
      // Reason and enabled are read from the state when the action runs.
      listener.onEnabledChanged
        (state.reason,
         state.enabled);
    }
  }
}
