// Stand-in for a library health checker: its probe says whether the checked part is healthy.
package health;

import java.util.function.BooleanSupplier;

public class HealthChecker {
    public Health status = Health.Unknown;
    public final BooleanSupplier probe;

    public HealthChecker(BooleanSupplier probe) {
        this.probe = probe;
    }

    public boolean isHealthy() {
        return probe.getAsBoolean();
    }
}
