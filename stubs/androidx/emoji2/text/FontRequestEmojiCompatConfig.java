// Stand-in for emoji2's FontRequestEmojiCompatConfig: the loader state read by the font load.
package androidx.emoji2.text;

import android.content.Context;
import fonts.Pipeline;

public class FontRequestEmojiCompatConfig {
    public static class FontRequestMetadataLoader {
        public final Object mLock = new Object();
        public EmojiCompat.MetadataRepoLoaderCallback mCallback;
        public final Context mContext;
        /** The font the provider answers with (set by whoever resolves the request). */
        public Pipeline fontInfo;

        public FontRequestMetadataLoader(Context context, EmojiCompat.MetadataRepoLoaderCallback callback) {
            mContext = context;
            mCallback = callback;
        }

        public Pipeline retrieveFontInfo() {
            return fontInfo;
        }

        /** Drops the callback so nothing is reported after the load ends. */
        public void cleanUp() {
            synchronized (mLock) {
                mCallback = null;
            }
        }
    }
}
