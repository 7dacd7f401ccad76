package app.dispatch;

/** Time source that answers from a delegate when one is set, and from
 *  its own base source otherwise. */
public final class ChainedSource
    implements media.TimeSource
{
  public interface Holder
  {}

  public final Holder owner;
  public media.TimeSource delegate;
  public final media.BaseTimeSource base;
  public boolean useBase;
  public boolean started;
  public Producer producer;

  public ChainedSource(final Holder owner,
                       final media.Clock source)
  {
    this.owner = owner;
    base = new media.BaseTimeSource
                                         (source);
    // Position comes from the base source until useBase is cleared.
    useBase = true;
  }


  @Override
  public final PlaybackSettings getParameters()
  {
    // Read once so the null check and the call see the same delegate.
    final media.TimeSource delegate = this.delegate;
    return
      delegate != null ?
      delegate.getParameters() :
      base.parameters;
  }


  /** Position from the base source while it is in use, else from the
   *  delegate. */
  @Override
  public final long getPosition()
  {
    // A delegate must be set whenever useBase is false, or this throws NullPointerException.
    return
      useBase ?
      base.getPosition() :
      delegate.getPosition();
  }


  /** Applies the settings to the delegate first, then passes on what the
   *  delegate actually took to the base source. */
  @Override
  public final void setParameters(PlaybackSettings settings)
  {
    final media.TimeSource delegate = this.delegate;
    if (delegate != null)
    {
      delegate.setParameters(settings);
      settings = this.delegate.getParameters();
    }
    // With no delegate, the base source takes the settings unchanged.
    base.setParameters(settings);
  }

}
