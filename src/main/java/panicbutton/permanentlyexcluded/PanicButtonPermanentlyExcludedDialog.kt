package panicbutton.permanentlyexcluded

import I.U_2
import I.b0_2
import I.z0_2
import K.A1_2
import K.J0_2
import K.T0_2
import K.V0_2
import K.j_2
import K.m_2
import K.p_2
import K.x_2
import androidx.compose.foundation.layout.k_2
import app.theme.Dimens
import designsystem.PrimaryButton
import java.util.Locale
import model.ScreenConfig
import p0.J_2
import panicbutton.shared.ErrorView
import panicbutton.shared.ProgressView
import w.I_2
import x0.G_2

private fun Content(
    content: ScreenConfig,
    modifier: W.h_2,
    onClose: () -> Unit,
    composer: m_2,
    changed: Int,
    default: Int
) {
    var modifier = modifier
    var onClose = onClose
    var composer: m_2 = composer.p(2131414492)
    var default: Int = default
    // Bit 2 of default marks modifier as omitted and bit 4 marks onClose. Omitted values fall back
    // to W.h_2.a_5 and an empty lambda.
    if (default and 2 != 0) {
        modifier = W.h_2.a_5
    }
    if (default and 4 != 0) {
        onClose = {}
    }
    if (p_2.I()) {
        p_2.U(2131414492, changed, -1, "com.example.games.user.panicbutton.permanentlyexcluded.Content (PanicButtonPermanentlyExcludedDialog.kt:106)")
    }
    val box: W.h_2 = I_2.d(modifier, I_2.a(0, composer, 0, 1), false, null, false, 14, null)
    val alignment = W.b_2.a
    val center: W.b_2.b_3 = alignment.c()
    composer.e(-483455358)
    val measurePolicy: J_2 = k_2.a(androidx.compose.foundation.layout.d_2.a.f(), center, composer, 48)
    composer.e(-1323940314)
    val compositeKeyHash: Int = j_2.a(composer, 0)
    val currentProvider: x_2 = composer.E()
    val nodeCompanion = androidx.compose.ui.node.c_2.h_4
    val factory = nodeCompanion.a()
    val materializedContent = p0.x_2.b(box)
    // Emit the column's layout node.
    if (composer.u() !is K.f_2) {
        j_2.c()
    }
    composer.s()
    if (composer.l()) {
        composer.y(factory)
    } else {
        composer.G()
    }
    val updater: m_2 = A1_2.a(composer)
    A1_2.c(updater, measurePolicy, nodeCompanion.c())
    A1_2.c(updater, currentProvider, nodeCompanion.e())
    val setCompositeKeyHash = nodeCompanion.b()
    if (updater.l() || updater.f() != compositeKeyHash) {
        updater.H(compositeKeyHash)
        updater.A(compositeKeyHash, setCompositeKeyHash)
    }
    materializedContent.invoke(V0_2.a(V0_2.b(composer)), composer, 0)
    composer.e(2058660585)
    val default2: W.h_2 = W.h_2.a_5
    val closeButtonModifier: W.h_2 = z.j_2.a.b(androidx.compose.foundation.layout.s_2.i(default2, Dimens.itemSpacing), alignment.e())
    // Changed bits of onClose, shifted into the position of the callee's first parameter.
    val onCloseChanged: Int = changed shr 6 and 14
    U_2.a(onClose, closeButtonModifier, false, null, ComposableSingletons.lambda1, composer, onCloseChanged or 0x6000, 12)
    val title: String = content.title
    val titleStyle: G_2 = b0_2.a.c(composer, b0_2.b).e()
    val titleAlign: Int = I0.i_2.b.a()
    z0_2.b(title, androidx.compose.foundation.layout.s_2.k(default2, Dimens.edgePadding, 0.0f, 2, null), 0L, 0L, null, null, null, 0L, null, I0.i_2.h(titleAlign), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65020)
    val message: String = content.message
    val messageStyle: G_2 = b0_2.a.c(composer, b0_2.b).a()
    val messageAlign: Int = I0.i_2.b.a()
    z0_2.b(message, androidx.compose.foundation.layout.s_2.j(default2, Dimens.edgePadding, Dimens.itemSpacing), 0L, 0L, null, null, null, 0L, null, I0.i_2.h(messageAlign), 0L, 0, false, 0, 0, null, messageStyle, composer, 0, 0, 65020)
    // Locale.ROOT keeps the button label independent of the device locale, for example Turkish
    // dotted and dotless i.
    val upperCase: String = content.buttonText.uppercase(Locale.ROOT)
    PrimaryButton(onClose, upperCase, androidx.compose.foundation.layout.z_2.h(androidx.compose.foundation.layout.z_2.g(androidx.compose.foundation.layout.s_2.m(default2, Dimens.edgePadding, 0.0f, Dimens.edgePadding, Dimens.edgePadding, 2, null), 0.0f, 1, null), Dimens.buttonHeight), false, null, null, composer, onCloseChanged, 56)
    composer.M()
    composer.N()
    composer.M()
    composer.M()
    if (p_2.I()) {
        p_2.T()
    }
    val endRestartGroup: T0_2? = composer.w()
    if (endRestartGroup != null) {
        // The restart call repeats Content with the same arguments and default mask, with bit 0
        // set in changed.
        endRestartGroup.a { composer: m_2, int: Int ->
            Content(content, modifier, onClose, composer, J0_2.a(changed or 1), default)
        }
    }
}

private fun StateContainer(
    screenState: ScreenState,
    modifier: W.h_2,
    onRetry: () -> Unit,
    onClose: () -> Unit,
    composer: m_2,
    changed: Int,
    default: Int
) {
    var screenState: ScreenState = screenState
    var modifier = modifier
    var onRetry = onRetry
    var onClose = onClose
    var composer: m_2 = composer.p(-1349485958)
    var dirty: Int = changed
    var default: Int = default
    // Record which arguments are defaulted or have changed since the last composition.
    if (default and 1 != 0) {
        dirty = dirty or 6
    } else if (dirty and 14 == 0) {
        dirty = (if (composer.Q(screenState)) 4 else 2) or dirty
    }
    if (default and 2 != 0) {
        dirty = dirty or 48
    } else if (dirty and 112 == 0) {
        dirty = dirty or (if (composer.Q(modifier)) 32 else 16)
    }
    if (default and 4 != 0) {
        dirty = dirty or 384
    } else if (dirty and 896 == 0) {
        dirty = dirty or (if (composer.k(onRetry)) 256 else 128)
    }
    if (default and 8 != 0) {
        dirty = dirty or 3072
    } else if (dirty and 7168 == 0) {
        dirty = dirty or (if (composer.k(onClose)) 2048 else 1024)
    }
    // 5851 masks every slot plus bit 0. The body is skipped only when that equals 1170, meaning 2,
    // 16, 128 and 1024 in the four slots, and composer.t() is true.
    if (dirty and 5851 != 1170 || !composer.t()) {
        if (default and 2 != 0) {
            modifier = W.h_2.a_5
        }
        if (default and 4 != 0) {
            onRetry = {}
        }
        if (default and 8 != 0) {
            onClose = {}
        }
        if (p_2.I()) {
            p_2.U(-1349485958, dirty, -1, "com.example.games.user.panicbutton.permanentlyexcluded.StateContainer (PanicButtonPermanentlyExcludedDialog.kt:83)")
        }
        if (screenState is ScreenState.Content) {
            composer.e(-374115277)
            // Content's modifier and callback flags reuse this call's slots 112 and 896 unchanged.
            // 8 fills the first slot.
            Content(screenState.content, modifier, onRetry, composer, (dirty and 112) or 8 or (dirty and 896), 0)
            composer.M()
        } else {
            if (screenState is ScreenState.Error) {
                composer.e(-374115101)
                // Shifting right by 3 moves onClose's slot (7168) down to 896, ErrorView's third
                // parameter position.
                ErrorView(screenState.error, modifier, onClose, composer, (dirty and 112) or 8 or (dirty shr 3 and 896), 0)
                composer.M()
            } else {
                if (screenState is ScreenState.Loading) {
                    composer.e(-374114944)
                    // Shifting right by 3 and masking with 14 moves modifier's slot (112) into
                    // ProgressView's first slot.
                    ProgressView(modifier, composer, dirty shr 3 and 14, 0)
                    composer.M()
                } else {
                    // Any other ScreenState opens and closes an empty group, so nothing is drawn.
                    composer.e(-374114920)
                    composer.M()
                }
            }
        }
        if (p_2.I()) {
            p_2.T()
        }
    } else {
        composer.z()
    }
    val endRestartGroup: T0_2? = composer.w()
    if (endRestartGroup != null) {
        // The restart lambda captures the values as they stand after defaults were applied.
        val modifier2: W.h_2 = modifier
        val onRetry2: () -> Unit = onRetry
        val onClose2: () -> Unit = onClose
        endRestartGroup.a { composer: m_2, int: Int ->
            StateContainer(screenState, modifier2, onRetry2, onClose2, composer, J0_2.a(changed or 1), default)
        }
    }
}
