// Stand-in for Minecraft's PacketByteBuf: NBT written to and read from a netty buffer's bytes.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_2540 {
    final ByteBuf buf;

    public class_2540(ByteBuf buf) { this.buf = buf; }

    /**
     * Writes a count, then a key, a type letter and a value for each entry, not Minecraft's NBT
     * encoding, and a null tag throws instead of writing an empty marker.
     */
    public void method_10794(class_2487 tag) {
        buf.writeInt(tag.values.size());
        tag.values.forEach((key, value) -> {
            byte[] name = key.getBytes(StandardCharsets.UTF_8);
            buf.writeShort(name.length).writeBytes(name);
            if (value instanceof UUID uuid) buf.writeByte('U').writeLong(uuid.getMostSignificantBits()).writeLong(uuid.getLeastSignificantBits());
            else buf.writeByte('I').writeInt((Integer) value);
        });
    }

    public class_2487 method_10798() {
        class_2487 tag = new class_2487();
        for (int n = buf.readInt(); n > 0; n--) {
            String key = buf.readCharSequence(buf.readShort(), StandardCharsets.UTF_8).toString();
            tag.values.put(key, buf.readByte() == 'U' ? new UUID(buf.readLong(), buf.readLong()) : buf.readInt());
        }
        return tag;
    }
}
