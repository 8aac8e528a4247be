/*
 * Shows a 176 by 166 textured panel with a title label, the security level name of the item in the
 * player's main hand, and a row of six item icons with the current level's icon highlighted.
 * Drawing runs backdrop first, then the base container drawing, then tooltips. The level text and
 * icons are added in the background pass and are skipped when the main hand holds another item.
 * Escape closes the container.
 */
package net.mcreator.mimic.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.mimic.init.MimicModScreens;
import net.mcreator.mimic.item.DataDiverItem;
import net.mcreator.mimic.world.inventory.DataDiverGuiMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class DataDiverGuiScreen extends AbstractContainerScreen<DataDiverGuiMenu> implements MimicModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private static final ResourceLocation TEXTURE = new ResourceLocation("mimic:textures/screens/data_diver_gui.png");

	public DataDiverGuiScreen(DataDiverGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These sizes are also passed to the background draw as both region size and texture size,
		// so the whole texture maps onto the panel.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;

		menuStateUpdateActive = false;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The backdrop goes first and tooltips go last, so tooltips sit above the panel, slots and
		// labels that the base class draws.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1F, 1F, 1F, 1F);

		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();

		guiGraphics.m_280163_(TEXTURE, this.f_97735_, this.f_97736_, 0.0F, 0.0F, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.disableBlend();
		ItemStack dataStack = entity.m_21205_();
		// The level comes from the held item on each frame, not from the menu; with any other item
		// only the bare panel is drawn.
		if (!(dataStack.m_41720_() instanceof DataDiverItem)) return;

		int level = DataDiverItem.getLevel(dataStack);
		String levelName = DataDiverItem.getLevelName(level);
		int textWidth = this.f_96547_.m_92895_(levelName);
		// Integer halves centre the name: a 40-pixel name gives left + 88 - 20 = left + 68.
		int textX = this.f_97735_ + (this.f_97726_ / 2) - (textWidth / 2);
		int textY = this.f_97736_ + 20;
		guiGraphics.m_280614_(this.f_96547_, Component.m_237113_(levelName), textX, textY, 0xFFFFFF, false);

		ItemStack[] levelItems = {
				new ItemStack(Items.f_42403_),
				new ItemStack(Items.f_41904_),
				new ItemStack(Items.f_42451_),
				new ItemStack(Items.f_42230_),
				new ItemStack(Items.f_42415_),
				new ItemStack(Items.f_42418_)
		};

		int iconSpacing = 24;
		int iconsStartX = this.f_97735_ + 20;
		int iconsY = this.f_97736_ + 50;

		for (int i = 0; i < levelItems.length; i++) {
			// Icons sit 24 pixels apart starting at left + 20, so index 2 lands at left + 68; a
			// level below 0 or above 6 highlights nothing in this row.
			int x = iconsStartX + (i * iconSpacing);
			guiGraphics.m_280480_(levelItems[i], x, iconsY);

			if (i == level) {
				// A translucent white box 2 pixels wider on each side than the 16-pixel icon.
				guiGraphics.m_280509_(x - 2, iconsY - 2, x + 18, iconsY + 18, 0x80FFFFFF);
			}
		}

		// level 6 has no slot in the row, so a separate icon is drawn centred on the row below
		if (level == 6) {
			ItemStack glitchedIcon = new ItemStack(Items.f_42206_);
			int centerX = this.f_97735_ + (this.f_97726_ / 2) - 8;
			int glitchedY = iconsY + iconSpacing;
			guiGraphics.m_280480_(glitchedIcon, centerX, glitchedY);
			guiGraphics.m_280509_(centerX - 2, glitchedY - 2, centerX + 18, glitchedY + 18, 0x80FFFFFF);
		}
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the GLFW Escape key; it closes the container, and returning true keeps the base
		// class from handling the key again.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.mimic.data_diver_gui.label_data_diver_security_level"), 10, 6, -12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
	}
}
