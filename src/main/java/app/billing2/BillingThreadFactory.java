/*
 * Builds threads for billing tasks by letting the platform default factory create each thread,
 * then renaming it with a sequence number taken from an atomic counter that all calls share.
 */
package app.billing2;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Creates numbered threads for billing tasks. */
public final class BillingThreadFactory implements ThreadFactory {

    public final ThreadFactory defaultFactory;
    public final AtomicInteger threadCount;

    public BillingThreadFactory(BillingClientImpl client) {
        defaultFactory = Executors.defaultThreadFactory();
        // The counter starts at 1, so the first thread is named PlayBillingLibrary-1 and the next
        // PlayBillingLibrary-2; getAndIncrement keeps the numbers unique across threads.
        threadCount = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = defaultFactory.newThread(runnable);
        int number = threadCount.getAndIncrement();
        thread.setName(new StringBuilder(30).append("PlayBillingLibrary-").append(number).toString());
        return thread;
    }
}
