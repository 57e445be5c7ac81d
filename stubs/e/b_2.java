// Stand-in for a value holder that reports its changes to an event queue.
package e;

public final class b_2 {
    public final Object eventQueue;
    public Object value;

    public b_2(Object eventQueue, Object value) {
        this.eventQueue = eventQueue;
        this.value = value;
    }
}
