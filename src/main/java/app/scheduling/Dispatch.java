/*
 * A scheduler step that, when run, schedules its request on the pipeline's scheduler at position
 * index + 1 and yields no value.
 */
package app.scheduling;

import engine.Scheduler;
import requests.Request;

public final class Dispatch implements Scheduler.Step {
    public final Pipeline pipeline;
    public final Request request;
    public final int index;

    public Dispatch(Pipeline pipeline, Request request, int index) {
        this.pipeline = pipeline;
        this.request = request;
        this.index = index;
    }

    /** Hands the request on to the step after this one. */
    @Override
    public final Object run() {
        // For example, a Dispatch built with index 2 schedules the request at position 3.
        pipeline.scheduler.schedule(request, index + 1);

        return null;
    }
}
