// Stand-in for Minecraft's HolderSet, not the real one: a list of holders.
package net.minecraft.core;

import java.util.List;

public class HolderSet<T> {
	private final List<Holder<T>> contents;

	private HolderSet(List<Holder<T>> contents) {
		this.contents = contents;
	}

	@SafeVarargs
	public static <T> HolderSet<T> m_205809_(Holder<T>... holders) {
		return new HolderSet<>(List.of(holders));
	}

	public boolean contains(Holder<T> holder) {
		return contents.contains(holder);
	}
}
