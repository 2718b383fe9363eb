/*
 * Returns the FeedbackEmailSender that AppModule2.provideWebAppVersion yields and takes no inputs;
 * a null result throws NullPointerException.
 */
package app.di;

import app.ui.FeedbackEmailSender;

public final class ThemeProviderFactory implements dagger.hilt.internal.GeneratedComponent {
    public static FeedbackEmailSender provide() {
        return dagger.internal.Preconditions.checkNotNull(AppModule2.INSTANCE.provideWebAppVersion());
    }
}
