// Stand-in for Crashlytics' JSON report parsers: Parser reads one object.
package json;

import android.util.JsonReader;
import java.io.IOException;

public final class JsonParsers {
    private JsonParsers() {
    }

    public interface Parser {
        Object parse(JsonReader reader) throws IOException;
    }
}
