// Stand-in for Konfetti's particle system: one party, emitting while enabled.
package confetti;

public final class PartySystem {
    public final Party party;
    public boolean enabled = true;

    public PartySystem(Party party) {
        this.party = party;
    }
}
