// Stands in for eightbitlab.com.blurview.RenderScriptBlur (BlurView library; no registry serves
// it): the algorithm the games lobby hands BlurView.setupWith. It blurs nothing here.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {
    public RenderScriptBlur(Context context) {
    }
}
