// Stand-in for Crashlytics' CrashlyticsReportJsonTransform charset.
package report;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ReportEncoding {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private ReportEncoding() {
    }
}
