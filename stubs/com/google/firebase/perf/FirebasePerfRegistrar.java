// Stand-in for firebase-perf's registrar: its factory builds the component from the container's Context.
package com.google.firebase.perf;

import android.content.Context;
import components.ComponentContainer;

public final class FirebasePerfRegistrar {
    public final Context context;

    private FirebasePerfRegistrar(Context context) {
        this.context = context;
    }

    public static Object create(ComponentContainer container) {
        return new FirebasePerfRegistrar(container.get(Context.class));
    }
}
