/*
 * An event bus for the whole app. One serialized PublishSubject carries every event, and
 * subscribers filter it by class. postSticky also stores the event under its exact class.
 * toObservableSticky starts the stream with that stored event, then live events follow. Stored
 * events stay until removeStickyEvent is called or they are replaced.
 */
package com.ixtevan.zenbenix.utils.rxbus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus on RxJava 2. Sticky events keep the last posted instance per class and are replayed
 * to new sticky subscribers.
 */
public class RxBus {
    /**
     * volatile makes the instance fully visible to other threads under the double-checked locking
     * in getDefault.
     */
    private static volatile RxBus defaultInstance;
    /**
     * toSerialized lets post run from several threads; a PublishSubject delivers only events
     * posted after the subscription.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    /**
     * One entry per exact class: a new sticky event of the same class replaces the old one.
     */
    private final Map<Class<?>, Object> stickyEvents = new ConcurrentHashMap<>();

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType also passes subclasses; e.g. subscribing to Object receives every event.
        return bus.ofType(eventType);
    }

    public void postSticky(Object event) {
        // Keyed by runtime class, so an event posted as a subclass is not found under its
        // superclass; a null event throws NullPointerException here.
        stickyEvents.put(event.getClass(), event);
        post(event);
    }

    public <T> Observable<T> toObservableSticky(Class<T> eventType) {
        Observable<T> observable = bus.ofType(eventType);
        Object event = stickyEvents.get(eventType);
        // The stored event is read when this method runs, not at subscription, and only an
        // exact-class entry is replayed, even though the live stream also passes subclasses.
        return event == null ? observable : observable.startWith(eventType.cast(event));
    }

    public <T> T getStickyEvent(Class<T> eventType) {
        return eventType.cast(stickyEvents.get(eventType));
    }

    public <T> T removeStickyEvent(Class<T> eventType) {
        // Returns the removed event or null; later sticky subscribers then get only live events.
        return eventType.cast(stickyEvents.remove(eventType));
    }
}
