// Stand-in for the Flutter embedding's MethodChannel.Result: the reply to one call, kept for the
// caller that sent it. Field b is a reply that this one hands on to.
package i4;

public class i_2 {
    public Object b;
    public boolean answered;
    public Object value;
    public String errorCode;
    public String errorMessage;
    public boolean notImplemented;

    public i_2() {
    }

    public i_2(Object b) {
        this.b = b;
    }

    // success
    public void d(Object result) {
        answered = true;
        value = result;
    }

    // error
    public void a(String code, String message, Object details) {
        answered = true;
        errorCode = code;
        errorMessage = message;
    }

    // notImplemented
    public void b() {
        answered = true;
        notImplemented = true;
    }
}
