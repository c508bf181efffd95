// Copies the Kotlin Android Extensions compiler plugin jar, moving its references to the
// embeddable compiler's relocated IntelliJ classes (org/jetbrains/kotlin/com/intellij/) back
// to com/intellij/, which the plain compiler run by kotlin-maven-plugin holds.
// Usage: java Relocate.java <in.jar> <out.jar>
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.zip.*;

public class Relocate {
    static final String[][] MOVES = {
        {"org/jetbrains/kotlin/com/intellij/", "com/intellij/"},
        {"org.jetbrains.kotlin.com.intellij.", "com.intellij."},
    };

    public static void main(String[] args) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                if (e.getName().endsWith(".class")) data = rewrite(data);
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(data);
                out.closeEntry();
            }
        }
    }

    static String move(String s) {
        for (String[] m : MOVES) s = s.replace(m[0], m[1]);
        return s;
    }

    /** Rewrites the UTF-8 entries of a class file's constant pool; the rest is copied as it is. */
    static byte[] rewrite(byte[] data) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        ByteArrayOutputStream buf = new ByteArrayOutputStream(data.length);
        DataOutputStream out = new DataOutputStream(buf);
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: out.writeUTF(move(in.readUTF())); break;
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                default: out.writeInt(in.readInt());
            }
        }
        out.write(in.readAllBytes());
        return buf.toByteArray();
    }
}
