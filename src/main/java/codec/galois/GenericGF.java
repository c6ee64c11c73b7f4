/*
 * Builds the lookup tables for arithmetic in a Galois field of the given size. The constructor
 * fills an exponent table by repeated doubling, reduced by the primitive polynomial, and then
 * inverts it into a log table. multiply adds logs and looks the sum up in the exponent table.
 * GF256 is the only instance held in a field.
 */
package codec.galois;

public final class GenericGF {

    public final int[] expTable;
    public final int generatorBase;
    public static final GenericGF GF256;
    public final int[] logTable;
    public final int primitive;
    public final int size;
    public final GenericGFPoly zero;

    static {
        new GenericGF(4201, 4096, 1);
        new GenericGF(1033, 1024, 1);
        new GenericGF(67, 64, 1);
        new GenericGF(19, 16, 1);
        GF256 = new GenericGF(285, 256, 0);
        new GenericGF(301, 256, 1);
    }

    public GenericGF(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        int x = 1;
        // Doubling x and XORing it with primitive once it reaches size keeps x within 0..size-1.
        // For example, in GF256 (285), 128 doubles to 256, and (256 ^ 285) & 255 = 29.
        for (int i = 0; i < size; i++) {
            this.expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }
        // Entry size-1 is left out of the inversion. logTable[0] is never written and stays 0.
        for (int i2 = 0; i2 < size - 1; i2++) {
            this.logTable[this.expTable[i2]] = i2;
        }
        this.zero = new GenericGFPoly(this, new int[]{0});
        new GenericGFPoly(this, new int[]{1});
    }

    /**
     * Zero has no logarithm, so it is handled first. Otherwise the logs are added modulo size-1.
     * For example, in GF256, 2 × 128 has logs 1 + 7 = 8, which gives expTable[8] = 29.
     */
    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        return this.expTable[(this.logTable[a] + this.logTable[b]) % (this.size - 1)];
    }

    @Override
    public final String toString() {
        return "" + Integer.toHexString(this.primitive) + "" + this.size + "";
    }
}
