package app.di;

import cz.garrimex.hry.user.UserLogoutReason;
import io.reactivex.rxjava3.subjects.PublishSubject;
public final class LogoutEventsFactory implements dagger.hilt.internal.GeneratedComponent {
    /**
     * Takes no inputs; returns the module's PublishSubject of UserLogoutReason.
     */
    public static PublishSubject<UserLogoutReason> provide() {
        return dagger.internal.Preconditions.checkNotNull(AppModule.INSTANCE.provideLogoutReasonSubject());
    }
}
