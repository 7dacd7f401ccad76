package mediation;

/** IronSource's state as the ad manager knows it. */
public final class IronSourceAdapter {
    public boolean initialized = false;
    public boolean rewardedAvailable = false;
}
