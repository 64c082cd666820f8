/*
 * A plain item with no behaviour of its own, built with m_41487_(64) and EPIC rarity.
 */
package net.calvavex.ten.teramod.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class DoroxtupuItem extends Item {
    public DoroxtupuItem() {
        super(new Item.Properties()
            .m_41487_(64)
            .m_41497_(Rarity.EPIC));
    }
}
