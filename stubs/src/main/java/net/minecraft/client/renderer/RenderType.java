// Stand-in for Minecraft's RenderType (this host renders no world).
package net.minecraft.client.renderer;

/**
 * Only cutout exists here, unlike Minecraft's many render types.
 */
public enum RenderType {
    CUTOUT;

    public static RenderType cutout() {
        return CUTOUT;
    }
}
