/*
 * Gives typed access to the required child views of the activity_token layout plus its
 * CoordinatorLayout root. inflate builds the tree from the layout and passes the root to bind,
 * which can also be called on an existing tree. bind resolves sixteen ids in turn, stops at the
 * first absent view and throws an exception naming it; otherwise it hands all references to the
 * private constructor. The coordinator field is not looked up: it is the root itself, cast once
 * during bind.
 */
package com.fenriro.controlleria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenriro.controlleria.R;

public final class ActivityTokenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView accessTokenInfo;

  @NonNull
  public final LinearLayout authorized;

  /**
   * Same object as the private root; no lookup backs it, so it can never differ from getRoot().
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView explanation;

  @NonNull
  public final TextView idTokenInfo;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final TextView loadingDescription;

  @NonNull
  public final LinearLayout notAuthorized;

  @NonNull
  public final Button reauth;

  @NonNull
  public final Button refreshToken;

  @NonNull
  public final TextView refreshTokenInfo;

  @NonNull
  public final Button signOut;

  @NonNull
  public final LinearLayout userinfoCard;

  @NonNull
  public final TextView userinfoJson;

  @NonNull
  public final TextView userinfoName;

  @NonNull
  public final ImageView userinfoProfile;

  @NonNull
  public final Button viewProfile;

  /**
   * Private, so instances exist only through bind; the argument order matches the field order,
   * with the root passed first and again as coordinator.
   */
  private ActivityTokenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView accessTokenInfo, @NonNull LinearLayout authorized,
      @NonNull CoordinatorLayout coordinator, @NonNull TextView explanation,
      @NonNull TextView idTokenInfo, @NonNull LinearLayout loadingContainer,
      @NonNull TextView loadingDescription, @NonNull LinearLayout notAuthorized,
      @NonNull Button reauth, @NonNull Button refreshToken, @NonNull TextView refreshTokenInfo,
      @NonNull Button signOut, @NonNull LinearLayout userinfoCard, @NonNull TextView userinfoJson,
      @NonNull TextView userinfoName, @NonNull ImageView userinfoProfile,
      @NonNull Button viewProfile) {
    this.rootView = rootView;
    this.accessTokenInfo = accessTokenInfo;
    this.authorized = authorized;
    this.coordinator = coordinator;
    this.explanation = explanation;
    this.idTokenInfo = idTokenInfo;
    this.loadingContainer = loadingContainer;
    this.loadingDescription = loadingDescription;
    this.notAuthorized = notAuthorized;
    this.reauth = reauth;
    this.refreshToken = refreshToken;
    this.refreshTokenInfo = refreshTokenInfo;
    this.signOut = signOut;
    this.userinfoCard = userinfoCard;
    this.userinfoJson = userinfoJson;
    this.userinfoName = userinfoName;
    this.userinfoProfile = userinfoProfile;
    this.viewProfile = viewProfile;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; a root inflated this way ignores the layout params it declares
    // for a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root itself; a non-null parent
    // still provides its layout params, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.activity_token, parent, false);
    if (attachToParent) {
      // Attaches before bind runs, so an exception from bind leaves the view already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTokenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // The order of lookups decides which id the message names: with both reauth and signOut
    // missing, the break happens at reauth and signOut is never checked.
    missingId: {
      id = R.id.access_token_info;
      // A null result means no view below rootView has this id; it is the only condition that
      // leads to the throw.
      TextView accessTokenInfo = ViewBindings.findChildViewById(rootView, id);
      if (accessTokenInfo == null) {
        break missingId;
      }

      id = R.id.authorized;
      LinearLayout authorized = ViewBindings.findChildViewById(rootView, id);
      if (authorized == null) {
        break missingId;
      }

      // The cast sits after two lookups, so a missing access_token_info or authorized is reported
      // before a non-CoordinatorLayout root would raise ClassCastException. Views looked up later
      // are checked only if this cast succeeds.
      CoordinatorLayout _rootView = (CoordinatorLayout) rootView;

      id = R.id.explanation;
      TextView explanation = ViewBindings.findChildViewById(rootView, id);
      if (explanation == null) {
        break missingId;
      }

      id = R.id.id_token_info;
      TextView idTokenInfo = ViewBindings.findChildViewById(rootView, id);
      if (idTokenInfo == null) {
        break missingId;
      }

      id = R.id.loading_container;
      LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loading_description;
      TextView loadingDescription = ViewBindings.findChildViewById(rootView, id);
      if (loadingDescription == null) {
        break missingId;
      }

      id = R.id.not_authorized;
      LinearLayout notAuthorized = ViewBindings.findChildViewById(rootView, id);
      if (notAuthorized == null) {
        break missingId;
      }

      id = R.id.reauth;
      Button reauth = ViewBindings.findChildViewById(rootView, id);
      if (reauth == null) {
        break missingId;
      }

      id = R.id.refresh_token;
      Button refreshToken = ViewBindings.findChildViewById(rootView, id);
      if (refreshToken == null) {
        break missingId;
      }

      id = R.id.refresh_token_info;
      TextView refreshTokenInfo = ViewBindings.findChildViewById(rootView, id);
      if (refreshTokenInfo == null) {
        break missingId;
      }

      id = R.id.sign_out;
      Button signOut = ViewBindings.findChildViewById(rootView, id);
      if (signOut == null) {
        break missingId;
      }

      id = R.id.userinfo_card;
      LinearLayout userinfoCard = ViewBindings.findChildViewById(rootView, id);
      if (userinfoCard == null) {
        break missingId;
      }

      id = R.id.userinfo_json;
      TextView userinfoJson = ViewBindings.findChildViewById(rootView, id);
      if (userinfoJson == null) {
        break missingId;
      }

      id = R.id.userinfo_name;
      TextView userinfoName = ViewBindings.findChildViewById(rootView, id);
      if (userinfoName == null) {
        break missingId;
      }

      id = R.id.userinfo_profile;
      ImageView userinfoProfile = ViewBindings.findChildViewById(rootView, id);
      if (userinfoProfile == null) {
        break missingId;
      }

      id = R.id.view_profile;
      Button viewProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewProfile == null) {
        break missingId;
      }

      // The root is cast again here and passed next to _rootView, so rootView and coordinator end
      // up referring to one view.
      return new ActivityTokenBinding((CoordinatorLayout) rootView, accessTokenInfo, authorized,
          _rootView, explanation, idTokenInfo, loadingContainer, loadingDescription, notAuthorized,
          reauth, refreshToken, refreshTokenInfo, signOut, userinfoCard, userinfoJson, userinfoName,
          userinfoProfile, viewProfile);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a package:id/entry name, for example one ending in id/userinfo_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
