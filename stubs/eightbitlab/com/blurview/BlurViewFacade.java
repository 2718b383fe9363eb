// Stands in for eightbitlab.com.blurview.BlurViewFacade (BlurView library; no registry serves
// it): the settings BlurView.setupWith returns, the ones the games lobby sets.
package eightbitlab.com.blurview;

import android.graphics.drawable.Drawable;

public interface BlurViewFacade {
    BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable);

    BlurViewFacade setBlurRadius(float radius);

    BlurViewFacade setBlurAutoUpdate(boolean enabled);
}
