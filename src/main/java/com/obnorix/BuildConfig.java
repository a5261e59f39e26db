package com.obnorix;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
