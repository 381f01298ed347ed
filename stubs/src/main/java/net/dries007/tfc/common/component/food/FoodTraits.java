// Stand-in for TerraFirmaCraft's FoodTraits.
package net.dries007.tfc.common.component.food;

public enum FoodTraits {
    BURNT_TO_A_CRISP
}
