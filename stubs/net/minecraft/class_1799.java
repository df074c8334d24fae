// Stand-in for Minecraft's ItemStack: the item it holds (null for an empty hand) and how many.
package net.minecraft;

public class class_1799 {
    final class_1792 item;
    int count = 1;

    public class_1799(class_1792 item) { this.item = item; }
    public boolean method_31574(class_1792 other) { return count > 0 && item == other; }
    public void method_7934(int amount) { count -= amount; }
}
