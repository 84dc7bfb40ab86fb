package server;

/** A refused call: its code and message go back in the envelope. */
public class ApiException extends RuntimeException {

    final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /** A refusal with code 400. */
    public ApiException(String msg) {
        this(400, msg);
    }
}
