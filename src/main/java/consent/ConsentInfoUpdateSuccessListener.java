package consent;

/** Callback for when consent info update is successful. */
public interface ConsentInfoUpdateSuccessListener {

  /** Called when the consent info has been successfully updated. */
  void onConsentInfoUpdateSuccess();
}
