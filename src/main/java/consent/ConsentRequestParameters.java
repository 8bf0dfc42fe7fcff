package consent;

/** Parameters for a consent info update. */
public final class ConsentRequestParameters {

  public boolean tagForUnderAge;

  public String debugDeviceId;

  public RequestCallback callback;

  public ConsentRequestParameters() {}

  /** Copies all fields of {@code other}. */
  public ConsentRequestParameters(ConsentRequestParameters other) {
    // The callback reference is shared with the source object, not duplicated.
    this.tagForUnderAge = other.tagForUnderAge;
    this.debugDeviceId = other.debugDeviceId;
    this.callback = other.callback;
  }
}
