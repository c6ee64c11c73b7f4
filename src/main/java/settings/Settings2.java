/*
 * Immutable holder for the values parse reads from settings JSON, passed straight through its
 * constructor in the same order parse supplies them.
 */
package settings;

import app.tasks.ParentCommentItem;

/**
 * Settings read from a settings JSON object.
 */
public final class Settings2 {

  /**
   * Absolute time in epoch milliseconds, either read from expires_at or computed as the cache
   * duration added to the current time.
   */
  public final long expiresAt;

  public final GeneratorId generatorId;

  public final ParentCommentItem features;

  public final double uploadRatePerMinute;
  public final double backoffBase;
  public final int backoffStepSeconds;

  public Settings2(
      long expiresAt,
      GeneratorId generatorId,
      ParentCommentItem features,
      double uploadRatePerMinute,
      double backoffBase,
      int backoffStepSeconds) {

    this.expiresAt = expiresAt;
    this.generatorId = generatorId;
    this.features = features;

    this.uploadRatePerMinute = uploadRatePerMinute;
    this.backoffBase = backoffBase;
    this.backoffStepSeconds = backoffStepSeconds;
  }
}
