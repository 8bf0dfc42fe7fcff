package app.io;

import java.io.IOException;

/** Thrown when a write to a flat byte array runs out of space. */
public final class OutOfSpaceException extends IOException {

    /**
     * Keeps the index error as the cause, so its stack trace is still available.
     */
    public OutOfSpaceException(IndexOutOfBoundsException outOfBoundsException) {
        super(
                "CodedOutputStream was writing to a flat byte array and ran out of space.",
                outOfBoundsException);
    }

    public OutOfSpaceException() {
        super();
    }

    /**
     * Create a new instance which includes an error message.
     */
    public OutOfSpaceException(final String message) {
        super(message);
    }

    // The variant argument does not change the message.
    public OutOfSpaceException(String message, IndexOutOfBoundsException outOfBoundsException, int variant) {
        // The given message follows a fixed prefix. A null message appears as the text "null"
        // because of String.valueOf.
        super(
                "CodedOutputStream was writing to a flat byte array and ran out of space.: "
                        .concat(String.valueOf(message)),
                outOfBoundsException);
    }
}
