package com.jalsalix.thundercat.base;

/**
 * Lets callers trigger a finish() call on the base Activity without having to know the exact
 * class of the Activity.
 */
public interface Finishable {
  /**
   * Implementations end the screen; BaseActivity maps this to finish().
   */
  void close();
}
