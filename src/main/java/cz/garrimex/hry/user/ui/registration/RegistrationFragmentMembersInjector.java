package cz.garrimex.hry.user.ui.registration;

import app.utils.UrlBuilder;

/** Injector for {@link cz.garrimex.hry.user.ui.registration.RegistrationFragment}. */
public final class RegistrationFragmentMembersInjector {
  /** Knows how to inject members of {@link cz.garrimex.hry.user.ui.registration.RegistrationFragment}. */
  public static void injectDependency(RegistrationFragment instance, UrlBuilder urlBuilder) {
    // Overwrites the field on every call. A null urlBuilder is stored as given.
    instance.uriFormatter = urlBuilder;
  }
}
