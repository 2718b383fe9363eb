/*
 * Binds a single inbox message row: a LinearLayout root holding a container, title, content text,
 * received time, read flag, an image inside a card, and a separator. Callers inflate the row
 * layout, optionally attaching it to a parent, and get all eight child views resolved at once.
 * bind can also wrap a row that is already inflated. Any absent child ends binding with a
 * NullPointerException that names that view's resource.
 */
package com.dorsalin.sdk.databinding;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.dorsalin.sdk.AppResources;

public final class MessageInboxListItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind only succeeds for a row whose root is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout messageItemContainer;

  @NonNull
  public final TextView messageItemContent;

  @NonNull
  public final AppCompatImageView messageItemImage;

  @NonNull
  public final CardView messageItemImageContainer;

  @NonNull
  public final ImageView messageItemReadFlag;

  @NonNull
  public final TextView messageItemReceivedTime;

  @NonNull
  public final TextView messageItemTitle;

  /**
   * Declared as a plain View, so a widget of any type with this id satisfies the lookup.
   */
  @NonNull
  public final View messageSeparator;

  private MessageInboxListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout messageItemContainer, @NonNull TextView messageItemContent,
      @NonNull AppCompatImageView messageItemImage,
      @NonNull CardView messageItemImageContainer, @NonNull ImageView messageItemReadFlag,
      @NonNull TextView messageItemReceivedTime, @NonNull TextView messageItemTitle,
      @NonNull View messageSeparator) {
    this.rootView = rootView;
    this.messageItemContainer = messageItemContainer;
    this.messageItemContent = messageItemContent;
    this.messageItemImage = messageItemImage;
    this.messageItemImageContainer = messageItemImageContainer;
    this.messageItemReadFlag = messageItemReadFlag;
    this.messageItemReceivedTime = messageItemReceivedTime;
    this.messageItemTitle = messageItemTitle;
    this.messageSeparator = messageSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInboxListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row with no parent, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageInboxListItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the row take layout parameters from parent
    // while this method does the adding itself. parent must be non-null when attachToParent is
    // true, or addView fails.
    View root = inflater.inflate(AppResources.layout.message_inbox_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageInboxListItemBinding bind(@NonNull View rootView) {
    // When a lookup fails the block is left early and id still holds the missing view's id.
    int id;
    // Eight lookups run in a fixed order, and the first null stops the search. Only one missing
    // view is reported even if several are absent: with both title and separator missing, only
    // message_item_title is named.
    missingId: {
      id = AppResources.ViewIds.message_item_container;
      RelativeLayout messageItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageItemContainer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.message_item_content;
      TextView messageItemContent = ViewBindings.findChildViewById(rootView, id);
      if (messageItemContent == null) {
        break missingId;
      }

      id = AppResources.ViewIds.message_item_image;
      AppCompatImageView messageItemImage = ViewBindings.findChildViewById(rootView, id);
      if (messageItemImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.message_item_image_container;
      CardView messageItemImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageItemImageContainer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.message_item_read_flag;
      ImageView messageItemReadFlag = ViewBindings.findChildViewById(rootView, id);
      if (messageItemReadFlag == null) {
        break missingId;
      }

      id = AppResources.ViewIds.message_item_received_time;
      TextView messageItemReceivedTime = ViewBindings.findChildViewById(rootView, id);
      if (messageItemReceivedTime == null) {
        break missingId;
      }

      id = AppResources.ViewIds.message_item_title;
      TextView messageItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageItemTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.message_separator;
      View messageSeparator = ViewBindings.findChildViewById(rootView, id);
      if (messageSeparator == null) {
        break missingId;
      }

      // The root cast happens only after all children are found. A root of the wrong type that has
      // every child therefore fails with ClassCastException rather than the missing-view error.
      return new MessageInboxListItemBinding((LinearLayout) rootView, messageItemContainer,
          messageItemContent, messageItemImage, messageItemImageContainer, messageItemReadFlag,
          messageItemReceivedTime, messageItemTitle, messageSeparator);
    }
    // The id turned into a name here is the one set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
