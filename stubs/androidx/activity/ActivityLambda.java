// Stand-in for an androidx.activity (ComponentActivity) lambda: it carries the body the activity
// hands over (back-press fallback, fully-drawn report) and runs it.
package androidx.activity;

public final class ActivityLambda {
    public final Runnable body;

    public ActivityLambda(Runnable body) {
        this.body = body;
    }

    public static void invoke(ActivityLambda lambda) {
        lambda.body.run();
    }
}
