/*
 * One shared bus maps each tag to a list of registrations, each one pairing a type with its own
 * subject. register adds an entry and returns its subject. post copies the tag's list under the
 * lock and emits outside it. unregister removes entries by identity and completes them.
 * Registering twice gives two separate streams, and a null tag fails in the ConcurrentHashMap.
 */
package com.zenrevo.daas.common.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus keyed by tag. register(tag, type) gives an Observable that receives each event posted
 * to that tag whose class is the registered type; events reach subscribers on the posting thread.
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    private final Map<Object, List<Registration>> subjects = new ConcurrentHashMap<>();

    private static class Registration {
        final Class<?> type;
        final Subject<Object> subject;

        Registration(Class<?> type, Subject<Object> subject) {
            this.type = type;
            this.subject = subject;
        }
    }

    public static RxBus get() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Observable<T> register(Object tag, Class<T> type) {
        List<Registration> list = subjects.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            subjects.put(tag, list);
        }
        // Serializing lets posts from different threads reach the subscriber one at a time.
        Subject<Object> subject = PublishSubject.create().toSerialized();
        list.add(new Registration(type, subject));
        return (Observable<T>) (Observable<?>) subject;
    }

    /**
     * The observable passed must be the very one register returned; a stream wrapped by operators
     * does not match, and nothing is removed.
     */
    public synchronized void unregister(Object tag, Observable<?> observable) {
        List<Registration> list = subjects.get(tag);
        if (list == null) {
            return;
        }
        for (Registration registration : new ArrayList<>(list)) {
            if (registration.subject == observable) {
                list.remove(registration);
                registration.subject.onComplete();
            }
        }
        if (list.isEmpty()) {
            subjects.remove(tag);
        }
    }

    public void post(Object tag, Object event) {
        List<Registration> list;
        synchronized (this) {
            List<Registration> current = subjects.get(tag);
            if (current == null) {
                return;
            }
            // The copy lets a subscriber register or unregister during delivery without changing
            // the list being walked.
            list = new ArrayList<>(current);
        }
        for (Registration registration : list) {
            // isInstance also matches subclasses of the registered type, and a null event matches
            // none.
            if (registration.type.isInstance(event)) {
                registration.subject.onNext(event);
            }
        }
    }
}
