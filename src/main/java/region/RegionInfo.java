package region;

/** The app's region answer from its callable function: "LTD mode" flag and country code (null when absent). */
public final class RegionInfo {
    public Boolean ltdMode;
    public String countryCode;
}
