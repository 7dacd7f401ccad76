// Stand-in (name only) for a type in AbstractSdkBridge's uncalled signatures of a merged ad SDK.
package store;

public class NetworkInfo {
}
