// Stand-in for Konfetti's view: it holds the running particle systems and draws nothing.
package nl.dionsegijn.konfetti.xml;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import confetti.PartySystem;

public class KonfettiView extends View {
    public final List<PartySystem> systems = new ArrayList<>();

    public KonfettiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
