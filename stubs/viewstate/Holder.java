// Stand-in for a library view-state holder that can be switched active or inactive.
package viewstate;

public class Holder {
    public boolean active = true;

    public void setActive(boolean active) {
        this.active = active;
    }
}
