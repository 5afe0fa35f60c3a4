package com.ixtevan.imsdk.network;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Growable byte buffer for one outgoing frame; numbers are written in the chosen byte order.
 */
public class DataOutputSerializer {

    private ByteBuffer buffer;

    private DataOutputSerializer(int initialSize, ByteOrder order) {
        buffer = ByteBuffer.allocate(Math.max(initialSize, 16)).order(order);
    }

    public static DataOutputSerializer bigEndianByteOrder(int initialSize) {
        return new DataOutputSerializer(initialSize, ByteOrder.BIG_ENDIAN);
    }

    private void ensure(int more) {
        if (buffer.remaining() < more) {
            ByteBuffer bigger = ByteBuffer.allocate(Math.max(buffer.capacity() * 2, buffer.position() + more)).order(buffer.order());
            buffer.flip();
            bigger.put(buffer);
            buffer = bigger;
        }
    }

    public void writeInt(int v) {
        ensure(4);
        buffer.putInt(v);
    }

    public void writeShort(int v) {
        ensure(2);
        buffer.putShort((short) v);
    }

    public void write(byte[] b) {
        ensure(b.length);
        buffer.put(b);
    }

    /**
     * The written bytes, from 0 to the current length, without copying.
     */
    public ByteBuffer getSharedBuffer() {
        return ByteBuffer.wrap(buffer.array(), 0, buffer.position());
    }
}
