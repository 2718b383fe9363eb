package cz.garrimex.hry.information.contactsupport;

public interface ContactSupportFragmentInjector {
  /**
   * HiltContactSupportDialogFragment casts its component to this type and injects the dialog once.
   */
  void injectContactSupportDialogFragment(ContactSupportDialogFragment contactSupportDialogFragment);
}
