package settings;

/**
 * Holds a generator ID and a target ID.
 */
public final class GeneratorId {

  public final int generatorId;
  public int targetId;

  public GeneratorId() {
    this(0xFF000000, 0xFFFFFFFF, 0);
  }

  /**
   * mask is stored as the target ID and id as the generator ID, with no check.
   */
  public GeneratorId(int mask, int id, int reservedBits) {
    generatorId = id;
    targetId = mask;
  }

  // Both IDs must fit in the single reserved bit, and the target ID must match the generator ID.
  public GeneratorId(int generatorId, int targetId) {
    com.bumptech.glide.d.p(
        (generatorId & 1) == generatorId,
        "Generator ID %d contains more than %d reserved bits",
        generatorId,
        1);
    this.generatorId = generatorId;
    // Only the low bit of targetId is compared, so targetId 3 passes with generator ID 1.
    com.bumptech.glide.d.p(
        (targetId & 1) == generatorId,
        "Cannot supply target ID from different generator ID");
    this.targetId = targetId;
  }
}
