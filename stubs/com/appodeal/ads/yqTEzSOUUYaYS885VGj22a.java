// Stand-in (name only) for an Appodeal SDK type in AbstractSdkBridge's uncalled signatures.
package com.appodeal.ads;

public class yqTEzSOUUYaYS885VGj22a {
}
