// Stand-in for Minecraft's BlockPos.
package net.minecraft;

public record class_2338(int x, int y, int z) {
    public int method_10263() { return x; }
    public int method_10264() { return y; }
    public int method_10260() { return z; }
    public class_2338 method_10086(int n) { return new class_2338(x, y + n, z); }
    public class_2338 method_10087(int n) { return new class_2338(x, y - n, z); }
    /**
     * Measures corner to corner; Minecraft's version first adds 0.5 to this position's
     * coordinates.
     */
    public double method_10262(class_2338 o) { return Math.pow(x - o.x, 2) + Math.pow(y - o.y, 2) + Math.pow(z - o.z, 2); }
}
