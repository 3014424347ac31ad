/*
 * Holds a shared weak set of scheduled executors.
 */
package e2;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * The scheduled thread pools in use; TemperatureMonitor's cleanup drops the shut-down ones.
 */
public final class ExecutorRegistry {
    /**
     * The keys are weak, so an executor nothing else refers to drops out by itself. WeakHashMap is
     * not synchronized, so use from several threads needs outside locking.
     */
    public static final Map<ScheduledThreadPoolExecutor, Object> executors = new WeakHashMap<>();

    private ExecutorRegistry() {
    }
}
