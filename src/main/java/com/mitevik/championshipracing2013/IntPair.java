/*
 * Holds an integer key and value that are streamed as two big-endian ints; the constructors either
 * clear or fill the key's second byte.
 */
package com.mitevik.championshipracing2013;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Formatter;

public class IntPair implements StreamedItem
{
    public static final IntPair ZERO = new ReadOnlyIntPair(0, 0);
    public static final IntPair NONE = new ReadOnlyIntPair(-1, -1);

    private Integer key;
    private Integer value;

    public IntPair()
    {
    }

    public IntPair(Integer id, Integer val)
    {
        // Masking with 0xffff00ff zeroes bits 8 to 15, so 0x12345678 becomes 0x12340078.
        this.key = id & 0xffff00ff;
        this.value = val;
    }

    public IntPair(Integer k1, Integer k2, Integer val)
    {
        // Example: k1 0x12345678 and k2 0x9A give 0x12340078 | 0x9A00 = 0x12349A78; any bits of k2
        // above its low byte also land in higher key bits.
        this.key = k1 & 0xffff00ff | k2 << 8;
        this.value = val;
    }

    @Override
    public Integer getId()
    {
        return key;
    }

    @Override
    public void readFrom(DataInputStream dataInputStream) throws IOException {
        key = dataInputStream.readInt();
        value = dataInputStream.readInt();
    }

    @Override
    public void writeTo(DataOutputStream dataOutputStream) throws IOException {
        dataOutputStream.writeInt(key);
        dataOutputStream.writeInt(value);
    }

    public Integer getValue()
    {
        return value;
    }

    @Override
    public String toString()
    {
        // The key is printed as eight uppercase hex digits.
        return getClass().getSimpleName() + "{0x" + new Formatter().format("%1$08X", key) + "}=\'" + value + "\'";
    }
}
