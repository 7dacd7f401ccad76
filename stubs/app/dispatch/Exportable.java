// Stand-in for ExoPlayer's Bundleable marker (no method is called).
package app.dispatch;

public interface Exportable {
}
