package consent;

/** Callback for when a consent form fails to load. */
public interface ConsentFormLoadFailureListener {

  /** Called when the consent form load failed. */
  void onConsentFormLoadFailure(FormError formError);
}
