// Stand-in (name only) for an Appodeal SDK type in AbstractSdkBridge's uncalled signatures.
package com.appodeal.ads;

public class DpYIus28h9seegNMgq6X {
}
