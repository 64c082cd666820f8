// Stand-in for Minecraft's Items, not the real one.
package net.minecraft.world.item;

public class Items {
	public static final Item f_42736_ = new PotionItem(new Item.Properties().m_41487_(1));
}
