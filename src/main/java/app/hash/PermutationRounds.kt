/*
 * Applies the 24-round Keccak-f[1600] permutation in place to an array of byte values, holding
 * each 64-bit lane as an arbitrary-precision integer kept below 2^64. permuteState decodes the 25
 * lanes little-endian into a 5x5 grid indexed [x][y], runs theta, rho and pi, chi and iota each
 * round, then encodes the grid back into the same array. rotateLeft and the two 64-bit constants
 * are shared helpers that keep every lane inside 64 bits, because the big-integer type has no
 * fixed width.
 */
package app.hash

import com.ionspin.kotlin.bignum.integer.BigInteger as c_2

/**
 * Computes the Keccak-f[1600] permutation on a 1600-bit state with 24 rounds.
 */
abstract class PermutationRounds {
    companion object {
        @JvmField
        val modulus = c_2.ONE.shl(64) // 2^64
        /**
         * All 64 bits set; xor with this flips every bit of a lane below 2^64, which gives a
         * 64-bit NOT.
         */
        val modulusMinusOne = modulus.minus(c_2.ONE)

        /**
         * Rotates a lane below 2^64 left by shiftBits. The top bits brought down by the right
         * shift and the left-shifted value share no set bits, so adding them and reducing modulo
         * 2^64 drops the overflow. Example: 2^63 rotated by 1 gives 1 from the right shift plus
         * 2^64 from the left shift, and 2^64+1 mod 2^64 is 1.
         */
        fun rotateLeft(value: c_2, shiftBits: Int): c_2 {
            var valueLocal = value
            val shiftNeg = valueLocal.shr(64 - shiftBits)
            val shiftLeft = shiftNeg
            val remShrAnd = (if (shiftLeft.isZero()) c_2.ZERO else shiftLeft).plus(valueLocal.shl(shiftBits))
            return remShrAnd.rem(modulus).let { remainder ->
                if (remainder.compareTo(0) < 0) remainder.plus(modulus) else remainder
            }
        }

        @JvmStatic
        fun permuteState(state: IntArray) {
            // 5x5
            var sheet = Array(5) { Array(5) { c_2.ZERO } }
            // LFSR bit sequence
            var bitSequence = 1

            // Every element of state must be in 0..255, and the array must hold at least 200 of
            // them. Lane (x=index, y=i) starts at byte offset (i*5+index)*8, so x=1, y=2 reads
            // bytes 88..95.
            for (index in 0..4) {
                // Read lane (index, i) from the 8 bytes at (i * 5 + index) * 8
                for (i in 0..4) {
                    val lane = IntArray(8) { 0 }
                    System.arraycopy(
                        state,
                        8 * i * 5 + 8 * index,
                        lane,
                        0,
                        8 * i * 5 + 8 * index + 8 - (8 * i * 5 + 8 * index)
                    )
                    // Each byte becomes exactly two hex digits. Padding matters: 0x5 must become
                    // "05", or the joined string would shift every later byte.
                    val laneBuild = Array(8) { i -> lane[i].toString(16) }.map {
                        if (it.length != 2) "0" + it else it
                    }

                    // The bytes are reversed before joining, which makes byte 0 the least
                    // significant; bytes 01 00 .. 00 decode to the lane value 1.
                    sheet[index][i] = c_2.parseString(
                        base = 16,
                        string = laneBuild.reversed().joinToString(
                            separator = ""
                        )
                    )
                }

                // After all lanes are loaded, process the rounds
                if (index == 4) {
                    // The rounds run only once index reaches 4, after every lane is loaded.
                    for (round in 0..23) {
                        val theta0 = Array(5) { c_2.ZERO }
                        val theta1 = Array(5) { c_2.ZERO }

                        // Theta
                        for (theta in 0..4) {
                            // Column parity: the xor of the five lanes that share x.
                            theta0[theta] =
                                sheet[theta][0].xor(sheet[theta][1]).xor(sheet[theta][2]).xor(
                                    sheet[theta][3]
                                ).xor(
                                    sheet[theta][4]
                                )
                        }
                        // (theta + 4) % 5 is x-1 modulo 5 without going negative, so column 0
                        // pairs with column 4.
                        for (theta in 0..4) {
                            // CP[i] = P[i-1] xor ROL(P[i+1], 1)
                            theta1[theta] = theta0[(theta + 4) % 5].xor(
                                rotateLeft(
                                    theta0[(theta + 1) % 5],
                                    1
                                )
                            )
                        }
                        // Every lane in column x gets the same theta1[x] mixed in.
                        for (i in 0..4) {
                            for (theta in 0..4) {
                                // Calculate new Sheet with CP vertical added
                                sheet[i][theta] = sheet[i][theta].xor(theta1[i])
                            }
                        }
                        // iRing1 and iRing2 hold the current lane's y and x. Starting from x=1,
                        // y=0, each step moves to x'=y, y'=(2x+3y)%5, which visits all 24 lanes
                        // other than (0,0).
                        var iRing0: Int
                        var iRing1 = 0
                        var iRing2 = 1
                        var current = sheet[1][0]

                        // Rho and pi
                        for (i in 0..23) {
                            // The rotation offsets are triangular numbers 1, 3, 6, 10 and so on;
                            // the i=15 step gets 136 % 64 = 8.
                            val tau = (i + 1) * (i + 2) / 2
                            iRing0 = (3 * iRing1 + 2 * iRing2) % 5
                            // The lane about to be overwritten is saved first, so it can be
                            // rotated into the next position.
                            val previous = sheet[iRing1][iRing0]
                            sheet[iRing1][iRing0] = rotateLeft(current, tau % 64)
                            current = previous
                            iRing2 = iRing1
                            iRing1 = iRing0
                        }

                        // Chi: lane xor (not next lane and the lane after it)
                        for (u in 0..4) {
                            // The row is copied before any writes, because each output reads two
                            // neighbours from the original row, and those would otherwise already
                            // be replaced.
                            val transposed = Array(5) { sheet[it][u] }
                            for (ring in 0..4) {
                                val inverted = transposed[(ring + 1) % 5].xor(modulusMinusOne)
                                val following = transposed[(ring + 2) % 5]
                                sheet[ring][u] = transposed[ring % 5]
                                    .xor(inverted.and(following))
                            }
                        }

                        // Iota: round constant bits from the LFSR
                        for (b in 0..6) {
                            // Steps an 8-bit shift register: shift left, fold the bit shifted out
                            // back in through the multiply by 113, and keep the low 8 bits. Bit 1
                            // of the result decides whether this round-constant bit is set. The
                            // register persists across all rounds, so each round continues where
                            // the previous one stopped.
                            bitSequence = ((bitSequence shl 1) xor (bitSequence shr 7) * 113) % 256
                            // Only bit positions 2^b - 1 can be set: 0, 1, 3, 7, 15, 31 and 63 for
                            // b = 0..6.
                            val b0 = (1 shl b) - 1
                            if (bitSequence and 2 != 0) {
                                sheet[0][0] = sheet[0][0].xor(
                                    c_2.ONE.shl(b0)
                                )
                            }
                        }
                    }

                    // Clear the state before the lanes are written back
                    state.fill(0)

                    // Write all lanes back to the state
                    for (i in 0..4) {
                        for (j in 0..4) {
                            // Left-pads to 16 hex digits so every lane yields exactly 8 bytes;
                            // lane 1 becomes fifteen zeros followed by 1.
                            val sheetHexValue = sheet[i][j].toString(16)
                            val sheetHexValueFixed =
                                "0".repeat(16 - sheetHexValue.length) + sheetHexValue

                            val laneBytes = IntArray(8) { 0 }
                            // t=7 takes the first two digits, which are the most significant byte.
                            // Bytes are therefore written least significant first, mirroring the
                            // read.
                            for (t in 7 downTo 0) {
                                laneBytes[t] = sheetHexValueFixed.substring(
                                    2 * (7 - t)..2 * (7 - t) + 1
                                ).toInt(16)
                            }

                            // Offset (j*5+i)*8 puts sheet[i][j] back at the position it was read
                            // from.
                            System.arraycopy(laneBytes, 0, state, 8 * j * 5 + 8 * i, 8)
                        }
                    }
                }
            }

            return
        }
    }
}
