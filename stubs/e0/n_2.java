// Stand-in for the Flutter embedding's key event response handler.
package e0;

public final class n_2 {
    public Boolean handled;

    public void c(boolean handled) {
        this.handled = handled;
    }
}
