package com.zenrevo.daas.testsupport;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import standin.backend.BackendServer;

/**
 * The orders on the running back-end stand-in's record, for the tests that mark one paid here, in
 * test code: the pay stand-ins answer unpaid and nothing else pays.
 */
public final class StoredOrders {
    private StoredOrders() {
    }

    /** Runs {@code change} on the stored orders, under the stand-in's lock. */
    @SuppressWarnings("unchecked")
    public static void change(Consumer<List<Map<String, Object>>> change) throws Exception {
        Field running = BackendServer.class.getDeclaredField("running");
        running.setAccessible(true);
        Field routes = BackendServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        Object stored = routes.get(running.get(null));
        Field orders = stored.getClass().getDeclaredField("orders");
        orders.setAccessible(true);
        synchronized (stored) {
            change.accept((List<Map<String, Object>>) orders.get(stored));
        }
    }
}
