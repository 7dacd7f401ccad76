// Stand-in for Firebase Functions' FunctionsRegistrar: its factory builds the component from the container's Context.
package com.google.firebase.functions;

import android.content.Context;
import components.ComponentContainer;

public final class FunctionsRegistrar {
    public final Context context;

    private FunctionsRegistrar(Context context) {
        this.context = context;
    }

    public static Object create(ComponentContainer container) {
        return new FunctionsRegistrar(container.get(Context.class));
    }
}
