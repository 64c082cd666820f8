// Stand-in for Minecraft's MutableComponent, not the real one: no language is loaded, so a key reads as itself.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
	private final String text;

	MutableComponent(String text) {
		this.text = text;
	}

	@Override
	public String getString() {
		return text;
	}
}
