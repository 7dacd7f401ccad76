// Stand-in for Firebase Installations' registrar: its factory builds the component from the container's Context.
package com.google.firebase.installations;

import android.content.Context;
import components.ComponentContainer;

public final class FirebaseInstallationsRegistrar {
    public final Context context;

    private FirebaseInstallationsRegistrar(Context context) {
        this.context = context;
    }

    public static Object create(ComponentContainer container) {
        return new FirebaseInstallationsRegistrar(container.get(Context.class));
    }
}
