// Stand-in for Crashlytics' report BinaryImage and its builder.
package report;

public final class BinaryImage {
    public final String name;
    public final long size;
    public final String uuid;
    public final long baseAddress;

    BinaryImage(Builder builder) {
        name = builder.name;
        size = builder.size;
        uuid = builder.uuid;
        baseAddress = builder.baseAddress;
    }

    public static final class Builder {
        public String name;
        public long size;
        public String uuid;
        public long baseAddress;

        public BinaryImage build() {
            // Only name is checked here; Crashlytics' builder also rejects an unset base address
            // or size, which here default to 0.
            if (name == null) throw new IllegalStateException("Missing required properties: name");
            return new BinaryImage(this);
        }
    }
}
