// Stand-in for a library registration that takes itself out of the list it was added to.
package pipeline;

import java.util.Collection;

public class Pipeline {
    private final Collection<Pipeline> owner;

    public Pipeline(Collection<Pipeline> owner) {
        this.owner = owner;
        owner.add(this);
    }

    public void remove() {
        owner.remove(this);
    }
}
