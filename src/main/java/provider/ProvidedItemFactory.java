/*
 * Stateless provider of the ProvidedService from ProvidedBindings.item(). get and the static
 * provideItem both pass that value and a message to v5.d_2.c and return its result. One shared
 * instance is created lazily.
 */
package provider;

public final class ProvidedItemFactory implements v5.b_2<ProvidedService> {
    public static ProvidedItemFactory getInstance() {
        return ProvidedItemFactory.InstanceHolder.INSTANCE;
    }

    public static ProvidedService provideItem() {
        return v5.d_2.c(ProvidedBindings.item(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ProvidedService get() {
        return provideItem();
    }

    /**
     * The holder class initializes only when getInstance first touches it, and JVM class
     * initialization runs once, so every caller shares one instance.
     */
    private static final class InstanceHolder {
        private static final ProvidedItemFactory INSTANCE = new ProvidedItemFactory();
    }
}
