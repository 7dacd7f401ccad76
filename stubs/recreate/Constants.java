// Stand-in for androidx.core's ActivityRecreator class-init marker.
package recreate;

public final class Constants {
    public static final int state = 0;
}
