// Stand-in for Minecraft's net.minecraft.client.renderer.MultiBufferSource (1.20.1): not the game.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
	VertexConsumer m_6299_(RenderType type);

	/** Stand-in: records what would be drawn, by section (the model, then each layer), instead of drawing. */
	class Recorder implements MultiBufferSource {
		private final List<String> labels = new ArrayList<>();
		private final List<List<Drawn>> drawn = new ArrayList<>();

		public void section(String label) {
			labels.add(label);
			drawn.add(new ArrayList<>());
		}

		/** Something drawn without a buffer (an item, a text) in the current section. */
		public void note(String text) {
			current().add(new Drawn(text, null));
		}

		@Override
		public VertexConsumer m_6299_(RenderType type) {
			List<String> parts = new ArrayList<>();
			current().add(new Drawn(type.toString(), parts));
			// The consumer only collects part names, where the game's buffers take vertices.
			return parts::add;
		}

		private List<Drawn> current() {
			if (labels.isEmpty()) section("draw");
			return drawn.get(drawn.size() - 1);
		}

		/** One line a section: "label: what was drawn" ("-" when nothing was). */
		public List<String> lines() {
			List<String> out = new ArrayList<>();
			for (int i = 0; i < labels.size(); i++) {
				List<String> what = drawn.get(i).stream().map(Drawn::toString).toList();
				out.add(labels.get(i) + ": " + (what.isEmpty() ? "-" : String.join(", ", what)));
			}
			return out;
		}

		private record Drawn(String what, List<String> parts) {
			@Override
			public String toString() {
				return parts == null ? what : what + " [" + String.join(" ", parts) + "]";
			}
		}
	}
}
