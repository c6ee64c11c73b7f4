/*
 * Represents a polynomial over a GenericGF as coefficients ordered from highest degree down. The
 * constructor removes leading zeros, leaving {0} for the zero polynomial. Addition and subtraction
 * are the same XOR of coefficients aligned at the constant term. toString uses the field's log
 * table to show each coefficient as a power of a.
 */
package codec.galois;

public final class GenericGFPoly {
    public final int[] coefficients;
    public final GenericGF field;

    /**
     * An empty array is rejected. Leading zeros are stripped: {0,0,3,1} becomes {3,1} and {0,0}
     * becomes {0}. An array without a leading zero is stored by reference, so later changes to it
     * show through.
     */
    public GenericGFPoly(GenericGF field, int[] coefficients) {
        int coefficientsLength = coefficients.length;
        int firstNonZero;
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        if (coefficientsLength <= 1 || coefficients[0] != 0) {
            this.coefficients = coefficients;
            return;
        }
        for (firstNonZero = 1; firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0; firstNonZero++) {
        }
        if (firstNonZero == coefficientsLength) {
            this.coefficients = new int[]{0};
            return;
        }
        this.coefficients = new int[(coefficientsLength - firstNonZero)];
        System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
    }

    /**
     * The two fields are compared with equals. If either operand is zero (leading coefficient 0,
     * which normalisation allows only for {0}), the other operand is returned as is.
     */
    public final GenericGFPoly addOrSubtract(GenericGFPoly other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (this.coefficients[0] == 0) {
            return other;
        } else {
            if (other.coefficients[0] == 0) {
                return this;
            }
            int i;
            int[] iArr = this.coefficients;
            int[] iArr2 = other.coefficients;
            // The swap makes iArr the longer array. With equal lengths they still swap, which does
            // not change the XOR result.
            if (iArr.length <= iArr2.length) {
                int[] temp = iArr;
                iArr = iArr2;
                iArr2 = temp;
            }
            int[] smallerCoefficients = iArr2;
            int[] largerCoefficients = iArr;
            int[] sumDiff = new int[largerCoefficients.length];
            // The extra high-degree terms of the longer array are copied as they are and the rest
            // are XORed. For example, {1,2,3} + {3,3} gives {1, 2^3, 3^3} = {1,1,0}, while {3,1} +
            // {3,2} gives {0,3}, which the constructor trims to {3}.
            int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
            System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
            for (i = lengthDiff; i < largerCoefficients.length; i++) {
                sumDiff[i] = largerCoefficients[i] ^ smallerCoefficients[i - lengthDiff];
            }
            return new GenericGFPoly(this.field, sumDiff);
        }
    }

    @Override
    public final String toString() {
        // Walks the degrees from highest to lowest and skips zero coefficients. A coefficient of 1
        // is omitted except on the constant term. Any other coefficient is printed through its
        // log: power 0 as "1", power 1 as "a", otherwise the number. In GF256, coefficient 3 has
        // log 25, so 25 is appended. Degree 1 prints x; higher degrees append their number.
        StringBuilder result = new StringBuilder((this.coefficients.length - 1) * 8);
        for (int degree = this.coefficients.length - 1; degree >= 0; degree--) {
            int coefficient = this.coefficients[(this.coefficients.length - 1) - degree];
            if (coefficient != 0) {
                if (coefficient < 0) {
                    result.append(" - ");
                    coefficient = -coefficient;
                } else if (result.length() > 0) {
                    result.append(" + ");
                }
                if (degree == 0 || coefficient != 1) {
                    if (coefficient == 0) {
                        throw new IllegalArgumentException();
                    }
                    int alphaPower = this.field.logTable[coefficient];
                    if (alphaPower == 0) {
                        result.append('1');
                    } else if (alphaPower == 1) {
                        result.append('a');
                    } else {
                        result.append("");
                        result.append(alphaPower);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }
}
