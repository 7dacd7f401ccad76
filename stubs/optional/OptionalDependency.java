// Stand-in for an optional Firebase dependency (e.g. Analytics connector), name only.
package optional;

public interface OptionalDependency {
}
