package app.base2;

import cz.garrimex.hry.seldarel.gamescontest.ContestGamesDialogInjector;
import cz.garrimex.hry.bonuses.popup.BonusPopupDialogFragmentEntryPoint;

/**
 * Declares no members and only gathers the listed interfaces into one type. A concrete subclass
 * must therefore implement every abstract method of every interface named here, so adding an
 * interface adds obligations to that subclass. If two interfaces declare the same method with
 * incompatible return types, the class will not compile, and clashing default methods must be
 * overridden here or in the subclass. Removing an interface breaks any cast of an instance of this
 * * type to it. Like the other base types in this package, it also implements GeneratedComponent.
 */
public abstract class BaseMultiScreen implements cz.garrimex.hry.seldarel.RewardsFragmentInjector,
        ContestGamesDialogInjector,
        cz.garrimex.hry.seldarel.gamescontest.upcoming.UpcomingContestFragmentInjector,
        cz.garrimex.hry.bonuses.detail.BonusDetailFragmentEntryPoint, BonusPopupDialogFragmentEntryPoint,
        cz.garrimex.hry.calverio.CalverioFragmentEntryPoint, cz.garrimex.hry.chat.ChatFragmentInjector,
        cz.garrimex.hry.games.agelimit.AgeLimitConfirmationDialogFragmentInjector,
        cz.garrimex.hry.games.detail.GameDetailFragmentInjector,
        cz.garrimex.hry.games.favourites.FavouritesFragmentInjector,
        cz.garrimex.hry.games.favourites.info.FavouriteInfoDialogInjector,
        cz.garrimex.hry.games.filter.FilterDialogEntryPoint, cz.garrimex.hry.games.list.GamesListEntryPoint,
        cz.garrimex.hry.games.redirection.GameRedirectionEntryPoint,
        cz.garrimex.hry.games.search.SearchFragmentInjector,
        cz.garrimex.hry.games.splitscreen.SplitScreenDialogFragmentInjector,
        app.cyvedex.CyveDexInjector,
        cz.garrimex.hry.information.contactsupport.ContactSupportFragmentInjector,
        cz.garrimex.hry.information.report.dialog.ErrorReportFragmentInjector,
        cz.garrimex.hry.jackpots.ui.JackpotsFragmentInjector, moreapps.MoreAppsInjector,
        cz.garrimex.hry.notificationsonboarding.NotificationsOnboardingFragmentInjector,
        cz.garrimex.hry.pdf.PdfReaderFragmentInjector,
        cz.garrimex.hry.settings.SettingsFragmentInjector,
        cz.garrimex.hry.settings.consent.ConsentDialogFragmentInjector, app.geolocation.BlockedLocationInjector, app.geolocation.LocationCheckDialogInjector,
        app.geolocation.LocationCheckIntroductionInjector, splashscreen.SplashFragmentInjector,
        cz.garrimex.hry.splash.update.dialog.UpdateDialogInjector, cz.garrimex.hry.user.passwordreset.PasswordResetFragmentInjector,
        cz.garrimex.hry.user.ui.login.LoginFragmentInjector,
        cz.garrimex.hry.user.ui.myaccount.MyAccountFragmentInjector,
        cz.garrimex.hry.user.ui.pinchecker.CheckPinFragmentInjector,
        cz.garrimex.hry.user.ui.pinchooser.ChoosePinFragmentInjector, cz.garrimex.hry.user.ui.registration.RegistrationFragmentInjector,
        cz.garrimex.hry.user.ui.registration.RegistrationRedirectionDialogInjector,
        cz.garrimex.hry.user.ui.restrictions.RestrictedUserInjector,
        cz.garrimex.hry.user.ui.simplelogin.SimpleLoginInjector,
        cz.garrimex.hry.user.ui.widget.DepositRedirectionInjector,
        cz.garrimex.hry.user.ui.widget.WidgetFragmentListener,
        cz.garrimex.hry.user.ui.widget.WidgetRedirectionInjector, webview.WebViewInjector, dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
