/*
 * Checks that RxBus delivers a post only to observers registered under the same tag and for the
 * posted type, and that delivery stops after unregister. RxBus.get() is one shared bus, so all
 * three observers are unregistered before the test ends.
 */
package com.zenrevo.daas.common.utils;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import io.reactivex.Observable;

public class RxBusTest {

    @Test
    public void deliversPostsByTagAndTypeUntilUnregistered() {
        List<Object> strings = new ArrayList<>();
        List<Object> numbers = new ArrayList<>();
        List<Object> others = new ArrayList<>();
        Observable<String> text = RxBus.get().register("HomeFragment", String.class);
        Observable<Integer> number = RxBus.get().register("HomeFragment", Integer.class);
        Observable<String> other = RxBus.get().register("MineFragment", String.class);
        text.subscribe(strings::add);
        number.subscribe(numbers::add);
        other.subscribe(others::add);

        RxBus.get().post("HomeFragment", "refresh_room");
        // An Integer posted under HomeFragment reaches only the Integer observer.
        RxBus.get().post("HomeFragment", 3);
        RxBus.get().unregister("HomeFragment", text);
        // This is posted after text was unregistered, so strings keeps only "refresh_room".
        RxBus.get().post("HomeFragment", "after");

        assertEquals(List.of("refresh_room"), strings);
        assertEquals(List.of(3), numbers);
        assertEquals(List.of(), others);
        // Removing the remaining registrations leaves the shared bus without this test's
        // observers.
        RxBus.get().unregister("HomeFragment", number);
        RxBus.get().unregister("MineFragment", other);
    }
}
