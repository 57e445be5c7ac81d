// Stand-in for the media library's ListenerSet: events are queued and handed to the listeners in
// order, so an event sent from inside a listener waits until the current one is done.
package h0;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArrayList;

public final class q_2 {
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private boolean flushing;

    // add
    public void a(Object listener) {
        listeners.addIfAbsent(listener);
    }

    // remove
    public void e(Object listener) {
        listeners.remove(listener);
    }

    // queueEvent
    public void c(int eventFlag, i_2 event) {
        queue.add(() -> {
            for (Object listener : listeners) {
                event.a(listener);
            }
        });
    }

    // flushEvents
    public void d() {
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

    // sendEvent
    public void f(int eventFlag, i_2 event) {
        c(eventFlag, event);
        d();
    }
}
