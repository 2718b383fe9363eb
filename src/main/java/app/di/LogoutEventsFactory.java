package app.di;

import cz.garrimex.hry.user.UserLogoutReason;
import events.Subject;

public final class LogoutEventsFactory implements dagger.hilt.internal.GeneratedComponent {
    /**
     * Takes no inputs; returns the module's Subject of UserLogoutReason.
     */
    public static Subject<UserLogoutReason> provide() {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideLogoutReasonSubject());
    }
}
