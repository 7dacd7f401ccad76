package giftstats;

/** The player's state for this run. */
public final class Stats {
    public String username = "";
    public int tickets = 3;
    public int gems;
}
