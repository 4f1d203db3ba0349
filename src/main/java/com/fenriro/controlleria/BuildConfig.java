package com.fenriro.controlleria;

/**
 * Build constants of the app (written by hand: this build has no Android Gradle plugin to generate them).
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.fenriro.controlleria";
}
