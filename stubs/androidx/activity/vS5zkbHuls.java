// Stand-in for an androidx.activity (ComponentActivity) lambda: it carries the body the activity
// hands over (back-press fallback, fully-drawn report) and runs it.
package androidx.activity;

public final class vS5zkbHuls {
    public final Runnable body;

    public vS5zkbHuls(Runnable body) {
        this.body = body;
    }

    public static void O4R1KIFpLRidj(vS5zkbHuls lambda) {
        lambda.body.run();
    }
}
