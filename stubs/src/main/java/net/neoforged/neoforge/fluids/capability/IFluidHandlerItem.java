// Stand-in for NeoForge's IFluidHandlerItem.
package net.neoforged.neoforge.fluids.capability;

/**
 * Declares nothing of its own, whereas NeoForge's interface adds getContainer.
 */
public interface IFluidHandlerItem extends IFluidHandler {
}
