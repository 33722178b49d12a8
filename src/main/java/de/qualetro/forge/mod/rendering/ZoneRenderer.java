/*
 * On every RenderWorldLastEvent, fetches CustomWorldSavedData for the world held by field_71439_g
 * and draws each saved zone whose rendered flag is set as a red wireframe box between its two
 * corner coordinates. The event handler does the lookup and filtering and prints progress lines to
 * standard output. drawZone does the GL drawing, pushing and popping the matrix and re-enabling
 * lighting afterward.
 */
package de.qualetro.forge.mod.rendering;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import de.qualetro.forge.mod.tileentities.SavedId;
import de.qualetro.forge.mod.worldsaveddata.CustomWorldSavedData;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderWorldLastEvent;

import org.lwjgl.opengl.GL11;

public class ZoneRenderer {

	@SubscribeEvent
	@SideOnly(Side.CLIENT)
	public void renderWorldLastEvent(RenderWorldLastEvent event) {

		World world = Minecraft.func_71410_x().field_71439_g.field_70170_p;
		CustomWorldSavedData worldData = CustomWorldSavedData.get(world);
		

		// Both the saved ListIds object and its inner list are checked before iterating, so a
		// world with no zone data draws nothing.
		if(worldData.getSavedIds() != null && worldData.getSavedIds().getList() != null){
			
			System.out.println("Savedids: " + worldData.getSavedIds().getList().size());
			for (SavedId savedId : worldData.getSavedIds().getList()) {
				if (savedId.isRendered()) {
					System.out.println("gerendered");
					drawZone(
							savedId.getFromCoordinate().getX(),
							savedId.getFromCoordinate().getY(),
							savedId.getFromCoordinate().getZ(), 
							savedId.getToCoordinate().getX(),
							savedId.getToCoordinate().getY(),
							savedId.getToCoordinate().getZ());
				}
				else{
					System.out.println("nicht geredered");
				}
			}
		} else {
			System.out.println("was null");
		}

	}

	private void drawZone(int fromX, int fromY, int fromZ, int toX, int toY,
			int toZ) {
		Minecraft mc = Minecraft.func_71410_x();
		double doubleX = mc.field_71439_g.field_70165_t;
		double doubleY = mc.field_71439_g.field_70163_u;
		double doubleZ = mc.field_71439_g.field_70161_v;

		GL11.glPushMatrix();
		GL11.glDisable(GL11.GL_LIGHTING);
		// Shifts by the negated position read from field_71439_g, so the corners below can be
		// given in the same absolute coordinates the zone stores.
		GL11.glTranslated(-doubleX, -doubleY, -doubleZ);
		// (byte) ~0 has all bits set and reads as 255 unsigned, so the colour is full red with no
		// green or blue.
		GL11.glColor3ub((byte) ~0, (byte) 0, (byte) 0);
		GL11.glEnable(GL11.GL_LINE_SMOOTH);
		// GL_LINES joins vertices in pairs, so the 24 vertices below give the box's 12 edges: 4 on
		// the lower face, 4 on the upper face and 4 uprights.
		GL11.glBegin(GL11.GL_LINES);

		// low lines
		GL11.glVertex3f(fromX, fromY, fromZ);
		GL11.glVertex3f(fromX, fromY, toZ);
		GL11.glVertex3f(fromX, fromY, toZ);
		GL11.glVertex3f(toX, fromY, toZ);
		GL11.glVertex3f(toX, fromY, toZ);
		GL11.glVertex3f(toX, fromY, fromZ);
		GL11.glVertex3f(toX, fromY, fromZ);
		GL11.glVertex3f(fromX, fromY, fromZ);

		// high lines
		GL11.glVertex3f(fromX, toY, fromZ);
		GL11.glVertex3f(fromX, toY, toZ);
		GL11.glVertex3f(fromX, toY, toZ);
		GL11.glVertex3f(toX, toY, toZ);
		GL11.glVertex3f(toX, toY, toZ);
		GL11.glVertex3f(toX, toY, fromZ);
		GL11.glVertex3f(toX, toY, fromZ);
		GL11.glVertex3f(fromX, toY, fromZ);

		// connecting low and high
		GL11.glVertex3f(fromX, fromY, fromZ);
		GL11.glVertex3f(fromX, toY, fromZ);
		GL11.glVertex3f(fromX, fromY, toZ);
		GL11.glVertex3f(fromX, toY, toZ);
		GL11.glVertex3f(toX, fromY, fromZ);
		GL11.glVertex3f(toX, toY, fromZ);
		GL11.glVertex3f(toX, fromY, toZ);
		GL11.glVertex3f(toX, toY, toZ);
		GL11.glEnd();
		// Lighting goes back on and the matrix is popped so that later rendering is not shifted or
		// left unlit.
		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glPopMatrix();
	}
}
