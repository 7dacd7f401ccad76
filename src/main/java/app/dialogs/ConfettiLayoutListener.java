/*
 * Fills the gift box's KonfettiView with one confetti party the first time a layout pass finds the
 * view empty. A PartyBuilder starts from an emitter config, and its party is rebuilt by a chain of
 * Party.copy calls, each taking the previous result. The final party is wrapped in a PartySystem,
 * added to the view and drawn through invalidate.
 */
package app.dialogs;

import android.view.ViewTreeObserver;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import confetti.Location;
import confetti.Party;
import confetti.PartyBuilder;
import confetti.PartySystem;
import emitter.Emitter;
import emitter.EmitterConfig;
import models.Shape;
import models.Size;
import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class ConfettiLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final GiftBoxFragment giftBox;

    @Override
    public final void onGlobalLayout() {
        // Global layout fires on every layout pass and nothing here unregisters the listener, so
        // this check keeps later passes from stacking extra emitters.
        if (giftBox.confettiView.systems.isEmpty()) {
            EmitterConfig emitterConfig = new EmitterConfig(new Emitter(TimeUnit.SECONDS));
            // A frame interval of 1/30 of a second, about 0.033.
            emitterConfig.frameInterval = 1f / 30;
            PartyBuilder partyBuilder = new PartyBuilder(emitterConfig);
            // Each copy only overrides the fields selected by the trailing mask
            partyBuilder.party = Party.copy(partyBuilder.party, 0, 0f, 0f, null, null, 0L, null, 16382);
            partyBuilder.party = Party.copy(partyBuilder.party, 90, 0f, 0f, null, null, 0L, null, 16381);
            partyBuilder.party = Party.copy(partyBuilder.party, 0, 0.01f, 0.5f, null, null, 0L, null, 16371);
            partyBuilder.party = Party.copy(partyBuilder.party, 0, 0f, 0f, null, null, 2_000L, null, 16127);
            partyBuilder.party = Party.copy(partyBuilder.party, 0, 0f, 0f, null,
                    Arrays.asList(new Shape[]{new Shape.Circle()}), 0L, null, 16255);
            Size[] sizes = {new Size(5f, 0.2f, 12)};
            Party particles = partyBuilder.party = Party.copy(partyBuilder.party, 0, 0f, 0f,
                    Arrays.asList(sizes), null, 0L, null, 16351);
            // The emission range runs between these two vectors, which differ only in their first
            // coordinate.
            Location.Vector start = new Location.Vector(0.0, 0.0);
            Location.Vector end = new Location.Vector(1.0, 0.0);
            particles = partyBuilder.party = Party.copy(particles, 0, 0f, 0f, null, null, 0L,
                    new Location.Range(start, end), 15359);

            KonfettiView confettiView = giftBox.confettiView;
            confettiView.systems.add(new PartySystem(particles));
            confettiView.invalidate();
        }
    }

    public ConfettiLayoutListener(final GiftBoxFragment giftBox) {
        this.giftBox = giftBox;
    }
}
