package com.bellerel;

/**
 * Holds permission names as string constants, used exactly as written.
 */
public final class Manifest {
  public static final class permission {
    /**
     * Permission used to enable C2D_MESSAGE
     */
    public static final String C2D_MESSAGE="com.imagelines.permission.C2D_MESSAGE";
  }
}
