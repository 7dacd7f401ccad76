// Stand-in for a Firestore lambda run as a transaction: case 10 collects garbage through the runner.
package common;

import java.util.function.Supplier;
import persistence.Runner;
import persistence.Scheduler;

public final class ConstantCasePolicy implements Supplier<Object> {
    public final int type;
    public final Runner runner;
    public final Scheduler scheduler;

    public ConstantCasePolicy(int type, Runner runner, Scheduler scheduler) {
        this.type = type;
        this.runner = runner;
        this.scheduler = scheduler;
    }

    @Override
    public Object get() {
        return type == 10 ? scheduler.collect(runner) : null;
    }
}
