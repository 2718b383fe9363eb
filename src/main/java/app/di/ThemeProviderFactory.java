package app.di;

import app.ui.FeedbackEmailSender;

public final class ThemeProviderFactory implements injection.GeneratedComponentManager {
    /**
     * Returns the FeedbackEmailSender that AppModule2.provideWebAppVersion builds.
     */
    public static FeedbackEmailSender provide() {
        return injection.Preconditions.checkNotNull(AppModule2.INSTANCE.provideWebAppVersion());
    }
}
