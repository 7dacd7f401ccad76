// Stand-in for the library's connector that publishes the service once it arrives.
package app.session;

import app.service.Service;
import java.util.concurrent.atomic.AtomicReference;

public class ServiceConnector {
    public final AtomicReference<Service> serviceRef = new AtomicReference<>();
}
