package consent;

/** Callback for when consent info update fails. */
public interface ConsentInfoUpdateFailureListener {

  /** Called when the consent info update failed. */
  void onConsentInfoUpdateFailure(FormError formError);
}
