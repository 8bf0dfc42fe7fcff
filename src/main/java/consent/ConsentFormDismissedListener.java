package consent;

/** Callback for when a consent form is dismissed. */
public interface ConsentFormDismissedListener {

  /** Callback for when a consent form is dismissed. */
  void onConsentFormDismissed(FormError formError);
}
