/*
 * A plain item with nothing but its properties: 64 through m_41487_ and rare rarity.
 */
package net.calvavex.ten.teramod.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class KerukyuusyuuItem extends Item {
	public KerukyuusyuuItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.RARE));
	}
}
