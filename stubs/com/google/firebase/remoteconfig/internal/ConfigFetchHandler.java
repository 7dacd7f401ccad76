// Stand-in for remote-config's ConfigFetchHandler and its FetchResponse (names only).
package com.google.firebase.remoteconfig.internal;

public final class ConfigFetchHandler {
    private ConfigFetchHandler() {
    }

    public static final class FetchResponse {
    }
}
