// Stand-in for Minecraft's net.minecraft.world.level.block.entity.SignBlockEntity (1.20.1): not the game.
package net.minecraft.world.level.block.entity;

import java.util.function.UnaryOperator;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class SignBlockEntity extends BlockEntity {
	private SignText frontText = new SignText(), backText = new SignText();

	public SignBlockEntity(BlockPos pos, BlockState state) { super(BlockEntityType.f_58924_, pos, state); }

	public SignText m_277142_() { return frontText; }

	public boolean m_277073_(UnaryOperator<SignText> change, boolean front) {
		if (front) frontText = change.apply(frontText);
		else backText = change.apply(backText);
		// Always true and marked changed here; the game returns false for unchanged text.
		m_6596_();
		return true;
	}

	@Override public String toString() { return "sign front=" + frontText + " back=" + backText; }
}
