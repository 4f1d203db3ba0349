package com.fenriro.controlleria.data;

import com.fenriro.controlleria.network.model.login.View;

/**
 * The operator logged into the ticket gateway: the view of the last successful login.
 */
public final class User {
  public static View view;

  private User() {}

  public static View getView() {
    return view;
  }
}
