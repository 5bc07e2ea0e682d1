/*
 * Abstracts haptic output so callers need not hold a Vibrator.
 */
package com.jalsalix.thundercat.haptic;

public interface HapticFeedback {
  void vibrate();
}
