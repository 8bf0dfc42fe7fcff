package consent;

/** Holds error data. */
public final class FormError {

  /** Can be used to determine error type. */
  public final int errorCode;

  /** Descriptive error message. */
  public final String errorMessage;

  /** Constructs a FormError. */
  public FormError(int errorCode, String errorMessage) {
    // Both fields are final, so a FormError never changes after construction.
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
  }
}
