// Stands in for com.google.android.play.core.review.ReviewManagerFactory (Google Play's in-app
// review library; no registry here serves it): hands out the stand-in ReviewManager.
package com.google.android.play.core.review;

import android.content.Context;

public class ReviewManagerFactory {

    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }
}
