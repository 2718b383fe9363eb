/*
 * Stateless provider of the ProvidedService from ProvidedBindings.service(). get and the static
 * provideService both pass that value and a message to v5.d_2.c and return its result. One shared
 * instance is created lazily.
 */
package provider;

public final class ProvidedServiceFactory implements v5.b_2<ProvidedService> {
    public static ProvidedServiceFactory getInstance() {
        return ProvidedServiceFactory.InstanceHolder.INSTANCE;
    }

    public static ProvidedService provideService() {
        return v5.d_2.c(ProvidedBindings.service(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ProvidedService get() {
        return provideService();
    }

    /**
     * The holder class initializes only on the first getInstance call, and class initialization
     * runs once, so getInstance always returns the same object.
     */
    private static final class InstanceHolder {
        private static final ProvidedServiceFactory INSTANCE = new ProvidedServiceFactory();
    }
}
