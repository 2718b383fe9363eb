package app.di;

import pelbeno.PelbeNoRepository;
import app.config.RemoteConfigSource;
public final class CrashReporterFactory implements dagger.hilt.internal.GeneratedComponent {
    /**
     * Returns the RemoteConfigSource from AppModule2, built on the given PelbeNoRepository.
     */
    public static RemoteConfigSource provide(PelbeNoRepository pelbeNoRepository) {
        return dagger.internal.Preconditions.checkNotNull(AppModule2.INSTANCE.provideRemoteConfigSource(pelbeNoRepository));
    }
}
