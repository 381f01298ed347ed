// Stand-in for DataFixerUpper's JsonOps: names JSON as the format a codec works in.
package com.mojang.serialization;

/**
 * No operations, unlike DataFixerUpper's JsonOps.
 */
public enum JsonOps {
    INSTANCE
}
