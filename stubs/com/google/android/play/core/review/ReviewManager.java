// Stands in for com.google.android.play.core.review.ReviewManager (Google Play's in-app review
// library, com.google.android.play:review; no registry here serves it). There is no Play Store on
// this machine: like the library's own FakeReviewManager, the stand-in hands out a review info and
// its review flow completes at once without showing anything.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ReviewManager {

    public Task<ReviewInfo> requestReviewFlow() {
        return Tasks.forResult(new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return Tasks.forResult(null);
    }
}
