/*
 * Implements HapticFeedback with the system Vibrator that AppModule supplies.
 */
package com.jalsalix.thundercat.haptic;

import android.os.Vibrator;

public class VibratorHapticFeedback implements HapticFeedback {
  private final Vibrator vibrator;

  public VibratorHapticFeedback(Vibrator vibrator) {
    this.vibrator = vibrator;
  }

  @Override public void vibrate() {
    // Pulses for 10 milliseconds.
    vibrator.vibrate(10);
  }
}
