// Stand-in for androidx.core's TypefaceCompatUtil.mmap: maps the font behind a uri read-only.
package typeface;

import android.content.Context;
import android.net.Uri;
import java.io.FileInputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class Files {
    /** Returns null when the file cannot be opened. */
    public static MappedByteBuffer openBuffer(Context context, Uri uri) {
        try (FileInputStream in = (FileInputStream) context.getContentResolver().openInputStream(uri)) {
            FileChannel channel = in.getChannel();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (Exception e) {
            return null;
        }
    }
}
