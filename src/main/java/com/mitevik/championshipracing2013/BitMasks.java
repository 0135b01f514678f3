package com.mitevik.championshipracing2013;

/**
 * Bit masks.
 */
public interface BitMasks {
    // Upper two nibbles.
    public static final int MASK_NIBBLE_7 = 0xf << 28;
    public static final int MASK_NIBBLE_6 = 0xf << 24;

    // Lower three bytes.
    public static final int MASK_RED = 0xff << 16;
    public static final int MASK_GREEN = 0xff << 8;
    public static final int MASK_BLUE = 0xff;

    // Single-bit flags.
    public static final int FLAG_BIT_28 = 1 << 28;
    public static final int FLAG_BIT_29 = 1 << 29;
    public static final int FLAG_BIT_30 = 1 << 30;
}
