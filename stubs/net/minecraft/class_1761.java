// Stand-in for Minecraft's ItemGroup: built, it lists its entries by running its entries collector.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
	public final class_2561 displayName;
	private final Supplier<class_1799> icon;
	private final EntryCollector entryCollector;

	private class_1761(Builder builder) {
		displayName = builder.displayName;
		icon = builder.icon;
		entryCollector = builder.entryCollector;
	}

	public List<class_1799> getDisplayStacks() {
		Entries entries = new Entries();
		// Collects afresh on each call with a null display context; Minecraft fills the stacks
		// once per context update and returns them.
		entryCollector.accept(null, entries);
		return entries.stacks;
	}

	public class_1799 getIcon() {
		return icon.get();
	}

	public interface EntryCollector {
		void accept(Object displayContext, Entries entries);
	}

	public static class Entries {
		public final List<class_1799> stacks = new ArrayList<>();

		public void method_45421(class_1792 item) {
			stacks.add(new class_1799(item));
		}
	}

	public static class Builder {
		private class_2561 displayName;
		private Supplier<class_1799> icon;
		private EntryCollector entryCollector;

		public Builder method_47321(class_2561 displayName) {
			this.displayName = displayName;
			return this;
		}

		public Builder method_47320(Supplier<class_1799> icon) {
			this.icon = icon;
			return this;
		}

		public Builder method_47317(EntryCollector entryCollector) {
			this.entryCollector = entryCollector;
			return this;
		}

		public class_1761 method_47324() {
			return new class_1761(this);
		}
	}
}
