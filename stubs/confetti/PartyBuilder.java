// Stand-in for Konfetti's party builder: a default party for an emitter.
package confetti;

import emitter.EmitterConfig;

public final class PartyBuilder {
    public Party party;

    public PartyBuilder(EmitterConfig emitterConfig) {
        party = new Party(emitterConfig);
    }
}
