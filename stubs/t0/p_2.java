// Stand-in for a media library task.
package t0;

public interface p_2 extends Runnable {
}
