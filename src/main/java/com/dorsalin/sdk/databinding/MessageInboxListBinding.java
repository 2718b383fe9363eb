/*
 * Binds the inbox list layout's seven named child views (empty-state and error-state texts, the
 * RecyclerView, a status container and a progress bar) into one holder, so callers reach them
 * through fields instead of repeated lookups. inflate adds the layout's views straight into a
 * caller-given parent and then binds that parent, so the parent becomes the root. bind can also be
 * called alone on any view that already contains these children. A missing child is reported by
 * resource name through a NullPointerException.
 */
package com.dorsalin.sdk.databinding;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalin.sdk.AppResources;

public final class MessageInboxListBinding implements ViewBinding {
  /**
   * The view bind was called with. After inflate this is the caller's parent, not a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView messageInboxEmptyStatusMessage;

  @NonNull
  public final TextView messageInboxEmptyStatusTitle;

  @NonNull
  public final TextView messageInboxErrorStatusMessage;

  @NonNull
  public final TextView messageInboxErrorStatusTitle;

  @NonNull
  public final RecyclerView messageInboxList;

  @NonNull
  public final LinearLayout messageInboxStatusContainer;

  @NonNull
  public final ProgressBar messageInboxStatusProgress;

  private MessageInboxListBinding(@NonNull View rootView,
      @NonNull TextView messageInboxEmptyStatusMessage,
      @NonNull TextView messageInboxEmptyStatusTitle,
      @NonNull TextView messageInboxErrorStatusMessage,
      @NonNull TextView messageInboxErrorStatusTitle, @NonNull RecyclerView messageInboxList,
      @NonNull LinearLayout messageInboxStatusContainer,
      @NonNull ProgressBar messageInboxStatusProgress) {
    this.rootView = rootView;
    this.messageInboxEmptyStatusMessage = messageInboxEmptyStatusMessage;
    this.messageInboxEmptyStatusTitle = messageInboxEmptyStatusTitle;
    this.messageInboxErrorStatusMessage = messageInboxErrorStatusMessage;
    this.messageInboxErrorStatusTitle = messageInboxErrorStatusTitle;
    this.messageInboxList = messageInboxList;
    this.messageInboxStatusContainer = messageInboxStatusContainer;
    this.messageInboxStatusProgress = messageInboxStatusProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes no attach flag and requires a parent, because the two-argument inflate call attaches the
   * new views to it and bind then searches the parent for them.
   */
  @NonNull
  public static MessageInboxListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter annotation does not stop a null at run time, so a null parent fails here with
    // the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is ignored. With a non-null root this inflate call attaches the result to
    // parent, so the children are already reachable from parent.
    inflater.inflate(AppResources.layout.message_inbox_list, parent);
    return bind(parent);
  }

  @NonNull
  public static MessageInboxListBinding bind(@NonNull View rootView) {
    // When a lookup fails the block is left early and id still holds the missing view's id.
    int id;
    // Lookups run in field order and stop at the first absent view. For example, if the
    // RecyclerView is missing, the four text views are found, id is set to message_inbox_list, and
    // the break skips the constructor so that name is reported.
    missingId: {
      id = AppResources.ViewIds.message_inbox_empty_status_message;
      TextView messageInboxEmptyStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (messageInboxEmptyStatusMessage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.message_inbox_empty_status_title;
      TextView messageInboxEmptyStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageInboxEmptyStatusTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.message_inbox_error_status_message;
      TextView messageInboxErrorStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (messageInboxErrorStatusMessage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.message_inbox_error_status_title;
      TextView messageInboxErrorStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageInboxErrorStatusTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.message_inbox_list;
      RecyclerView messageInboxList = ViewBindings.findChildViewById(rootView, id);
      if (messageInboxList == null) {
        break missingId;
      }

      id = AppResources.ViewIds.message_inbox_status_container;
      LinearLayout messageInboxStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageInboxStatusContainer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.message_inbox_status_progress;
      ProgressBar messageInboxStatusProgress = ViewBindings.findChildViewById(rootView, id);
      if (messageInboxStatusProgress == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, so every @NonNull field really
      // holds a view.
      return new MessageInboxListBinding(rootView, messageInboxEmptyStatusMessage,
          messageInboxEmptyStatusTitle, messageInboxErrorStatusMessage, messageInboxErrorStatusTitle,
          messageInboxList, messageInboxStatusContainer, messageInboxStatusProgress);
    }
    // Turns the numeric id into its full resource name so the message says which view is absent.
    // getResourceName itself throws if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
