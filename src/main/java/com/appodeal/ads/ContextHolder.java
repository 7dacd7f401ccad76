/*
 * Carries one non-null Android Context, fixed at construction and never reassigned.
 */
package com.appodeal.ads;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class ContextHolder {

    @NotNull
    public final Context context;

    public ContextHolder(@NotNull Context context) {
        this.context = context;
    }
}
