/*
 * Unchecked exception for every serialization and deserialization failure, so callers need no
 * throws clauses for encoding or format errors.
 */
package ctrip.business.handle;

/**
 * 二元包序列化、反序列化异常。
 */
public class SerializeException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public SerializeException(String message) {
        super(message);
    }

    public SerializeException(Throwable cause) {
        super(cause);
    }

    public SerializeException(String message, Throwable cause) {
        super(message, cause);
    }
}
