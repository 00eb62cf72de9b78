/*
 * Final holder class with no fields or methods beyond its private constructor.
 */
package com.npaw.media3.exoplayer;

public final class R_2 {

  private R_2() {
    // Prevents instantiation.
  }
}
