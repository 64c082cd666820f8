/*
 * A plain item with no behaviour of its own, built with m_41487_(64) and RARE rarity.
 */
package net.calvavex.ten.teramod.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class Core3Item extends Item {
    public Core3Item() {
        super(new Item.Properties()
            .m_41487_(64)
            .m_41497_(Rarity.RARE));
    }
}
