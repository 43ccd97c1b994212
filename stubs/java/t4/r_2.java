// Stand-in for the Flutter engine's StandardMessageCodec: a is the shared instance and b decodes
// one value of its binary format (null, booleans, 32/64-bit integers, doubles, UTF-8 strings, byte
// arrays, lists and maps, in the device's byte order).
package t4;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class r_2 {
    public static final r_2 a = new r_2();

    /**
     * Unlike Flutter's decodeMessage, a null buffer does not give null and leftover bytes are not
     * rejected.
     */
    public Object b(ByteBuffer buffer) {
        buffer.order(ByteOrder.nativeOrder());
        return read(buffer);
    }

    private static int size(ByteBuffer buffer) {
        int first = buffer.get() & 0xff;
        return first < 254 ? first : first == 254 ? buffer.getChar() : buffer.getInt();
    }

    private static byte[] bytes(ByteBuffer buffer) {
        byte[] bytes = new byte[size(buffer)];
        buffer.get(bytes);
        return bytes;
    }

    private static Object read(ByteBuffer buffer) {
        byte type = buffer.get();
        switch (type) {
            case 0:
                return null;
            case 1:
                return Boolean.TRUE;
            case 2:
                return Boolean.FALSE;
            case 3:
                return buffer.getInt();
            case 4:
                return buffer.getLong();
            case 6: {
                int misalignment = buffer.position() % 8;
                if (misalignment != 0) {
                    buffer.position(buffer.position() + 8 - misalignment);
                }
                return buffer.getDouble();
            }
            case 7:
                return new String(bytes(buffer), StandardCharsets.UTF_8);
            case 8:
                return bytes(buffer);
            case 12: {
                int count = size(buffer);
                List<Object> list = new ArrayList<>(count);
                for (int index = 0; index < count; index++) {
                    list.add(read(buffer));
                }
                return list;
            }
            case 13: {
                int count = size(buffer);
                Map<Object, Object> map = new HashMap<>();
                for (int index = 0; index < count; index++) {
                    map.put(read(buffer), read(buffer));
                }
                return map;
            }
            // Types 5 and 9, 10, 11, 14, which Flutter's codec reads as big integers and typed
            // arrays, throw here.
            default:
                throw new IllegalArgumentException("Message corrupted: type " + type);
        }
    }
}
