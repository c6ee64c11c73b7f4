// Stand-in for ML Kit's barcode result (com.google.mlkit:barcode-scanning is served only on
// Google's own repository): a code read by the scanner, with its text.
package com.google.mlkit.vision.barcode.common

class Barcode(val rawValue: String?)
