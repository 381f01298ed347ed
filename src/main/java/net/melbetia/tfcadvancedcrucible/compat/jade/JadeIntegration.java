/*
 * Registers the three crucible tooltip providers with Jade on the client. Each provider is bound
 * to one block class, so Jade only calls it while that block is targeted.
 */
package net.melbetia.tfcadvancedcrucible.compat.jade;

import net.melbetia.tfcadvancedcrucible.common.block.AdvancedCrucibleBlock;
import net.melbetia.tfcadvancedcrucible.common.block.LargeAdvancedCrucibleBlock;
import net.melbetia.tfcadvancedcrucible.common.block.LargeCrucibleBlock;

import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

@WailaPlugin
public class JadeIntegration implements IWailaPlugin
{
    @Override
    public void registerClient(IWailaClientRegistration reg)
    {
        // The provider still checks the block entity type, so a mismatched entity adds nothing
        // instead of failing.
        reg.registerBlockComponent(AdvanceCrucibleComponentProvider.INSTANCE, AdvancedCrucibleBlock.class);
        reg.registerBlockComponent(LargeCrucibleComponentProvider.INSTANCE, LargeCrucibleBlock.class);
        reg.registerBlockComponent(LargeAdvanceCrucibleComponentProvider.INSTANCE, LargeAdvancedCrucibleBlock.class);
    }
}
