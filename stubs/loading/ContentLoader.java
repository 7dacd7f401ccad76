// Stand-in for the start-up full-screen ad SDK's loader: no ad ever loads, so load() reports the
// session listener's onFinished().
package loading;

import common.SessionStore;

public class ContentLoader {
    public final SessionStore session;

    public ContentLoader(SessionStore session) {
        this.session = session;
    }

    public void load() {
        if (session.listener != null) session.listener.onFinished();
    }

    public void prepare() {
    }
}
