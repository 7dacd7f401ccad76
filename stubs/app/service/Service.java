// Stand-in for a library service started once it is published.
package app.service;

public interface Service {
    void start();
}
