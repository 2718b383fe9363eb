package app.di;

import pelbeno.PelbeNoRepository;
import remoteconfig.RemoteConfigSource;

public final class CrashReporterFactory implements injection.GeneratedComponentManager {
    /**
     * Returns the RemoteConfigSource from AppModule2, built on the given PelbeNoRepository.
     */
    public static RemoteConfigSource provide(PelbeNoRepository pelbeNoRepository) {
        return injection.Preconditions.checkNotNull(AppModule2.INSTANCE.provideRemoteConfigSource(pelbeNoRepository));
    }
}
