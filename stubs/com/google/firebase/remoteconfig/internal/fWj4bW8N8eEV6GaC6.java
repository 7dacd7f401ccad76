// Stand-in for remote-config's ConfigFetchHandler; fWj4bW8N8eEV6GaC6_2 is its FetchResponse (name only).
package com.google.firebase.remoteconfig.internal;

public final class fWj4bW8N8eEV6GaC6 {
    private fWj4bW8N8eEV6GaC6() {
    }

    public static final class fWj4bW8N8eEV6GaC6_2 {
    }
}
