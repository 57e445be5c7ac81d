// Stand-in for the media library's ListenerSet: events are queued and handed to the listeners in
// order, so an event sent from inside a listener waits until the current one is done.
package androidx.media3.common.util;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerSet {
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private boolean flushing;

    public void add(Object listener) {
        listeners.addIfAbsent(listener);
    }

    public void remove(Object listener) {
        listeners.remove(listener);
    }

    public void queueEvent(int eventFlag, ListenerSetEvent event) {
        // Listeners are read when the event runs, not at queueing as in Media3, and eventFlag is
        // ignored.
        queue.add(() -> {
            for (Object listener : listeners) {
                event.invoke(listener);
            }
        });
    }

    public void flushEvents() {
        if (flushing) {
            return;
        }
        flushing = true;
        try {
            while (!queue.isEmpty()) {
                queue.poll().run();
            }
        } finally {
            flushing = false;
        }
    }

    public void sendEvent(int eventFlag, ListenerSetEvent event) {
        queueEvent(eventFlag, event);
        flushEvents();
    }
}
