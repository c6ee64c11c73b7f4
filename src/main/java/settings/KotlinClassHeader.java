package settings;

import header.HeaderKind;
import versions.LoadingViewHolder;

import java.io.Serializable;

import app.tasks.CommentDeleteCallback;

/** Kotlin class header; the string constructor stores other values in the same fields. */
public final class KotlinClassHeader {

  /** Kind of the header. */
  public final Object kind;

  /** Metadata version. */
  public final Object version;

  /** First data array. */
  public final Serializable data1;

  /** Second data array. */
  public final Serializable data2;

  /** String data. */
  public final Serializable strings;

  /** Name of the facade of the class that was split into parts with @JvmMultifileClass */
  public final String facadeName;

  public final int flags;
  public final String packageName;
  public final Object bytes;

  // 1 for a class header, 0 for the string constructor.
  public final int metadataKind;

  /**
   * String constructor. It sets metadataKind to 0, so toString uses Object's form, and kind holds
   * a String rather than a HeaderKind.
   */
  public KotlinClassHeader(String facadeName, String packageName, String kind, String version, CommentDeleteCallback bytes, String data1, String data2, String strings, int flags) {
    metadataKind = 0;
    this.facadeName = facadeName;
    this.packageName = packageName;
    this.kind = kind;
    this.version = version;
    this.bytes = bytes;
    this.data1 = data1;
    this.data2 = data2;
    this.strings = strings;
    this.flags = flags;
  }

  /** Kind constructor. */
  public KotlinClassHeader(HeaderKind kind, LoadingViewHolder version, String[] data1, String[] data2, String[] strings, String facadeName, int flags, String packageName, byte[] bytes) {
    // Selects the "kind version=..." form of toString.
    metadataKind = 1;
    this.kind = kind;
    this.version = version;
    this.data1 = data1;
    this.data2 = data2;
    this.strings = strings;
    this.facadeName = facadeName;
    this.flags = flags;
    this.packageName = packageName;
    this.bytes = bytes;
  }

  /* getFacadeName retrieves the facade class name if this header is a multifile class part.
   *
   * Otherwise returns null. */
  public final String getFacadeName() {
    // Reference comparison with the enum constant. A header from the string constructor, whose
    // kind is a String, always returns null.
    return kind == HeaderKind.MULTIFILE_CLASS_PART ? facadeName : null;
  }

  /**
   * Returns a String representation.
   *
   */
  @Override
  public final String toString() {
    // Example: kind MULTIFILE_CLASS_PART prints "MULTIFILE_CLASS_PART version=" followed by
    // version's toString.
    switch (metadataKind) {
      case 1:
        return kind + " version=" + version;
      default:
        return super.toString();
    }
  }
}
