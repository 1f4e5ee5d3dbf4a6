// Stand-in for the hub mod's UI target: the id of an entry in the hub, equal by value.
package uk.co.pririlix.pantheonapi.api.ui;

import net.minecraft.resources.ResourceLocation;

public record UiTarget(ResourceLocation id) {
    public static UiTarget main(ResourceLocation id) {
        return new UiTarget(id);
    }
}
