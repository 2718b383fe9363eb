// Stands in for com.google.android.play.core.review.ReviewInfo (Google Play's in-app review
// library; no registry here serves it): the token of one review flow, holding nothing here.
package com.google.android.play.core.review;

public class ReviewInfo {
}
