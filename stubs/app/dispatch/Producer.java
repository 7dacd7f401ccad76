// Stand-in for ExoPlayer's Renderer type held by the clock (name only).
package app.dispatch;

public interface Producer {
}
