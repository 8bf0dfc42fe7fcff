package consent;

/** Callback for when a consent form loads successfully. */
public interface ConsentFormLoadSuccessListener {

  /** Called when the {@link consent.ConsentForm} has been successfully loaded. */
  void onConsentFormLoadSuccess(ConsentForm consentForm);
}
