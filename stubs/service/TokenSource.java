// Stand-in for a Firebase internal token provider interface, name only.
package service;

public interface TokenSource {
}
