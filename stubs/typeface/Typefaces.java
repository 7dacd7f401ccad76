// Stand-in for androidx.core's TypefaceCompat implementation: builds a Typeface from the first
// provider font's file.
package typeface;

import android.content.Context;
import android.graphics.Typeface;
import java.io.File;
import fonts.Pipeline;

/**
 * Builds from the first font's uri path directly, where androidx picks the closest style match.
 */
public final class Typefaces {
    public static final Manager manager = new Manager();

    public static final class Manager {
        public Typeface createFromFontInfo(Context context, Pipeline[] fonts, int style) {
            if (fonts.length == 0 || fonts[0].uri == null) return null;
            File file = new File(String.valueOf(fonts[0].uri.getPath()));
            if (!file.isFile()) return null;
            try {
                return Typeface.create(Typeface.createFromFile(file), style);
            } catch (RuntimeException e) {
                return null;
            }
        }
    }
}
