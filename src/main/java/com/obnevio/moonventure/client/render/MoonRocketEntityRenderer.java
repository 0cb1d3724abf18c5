/*
 * Same pattern as the capsule renderer, for MoonRocketEntity: field_4673 is zeroed in the
 * constructor, and method_55269 returns a new, empty class_10017 each call.
 */
package com.obnevio.moonventure.client.render;

import com.obnevio.moonventure.entity.MoonRocketEntity;

import net.minecraft.class_10017;
import net.minecraft.class_5617;
import net.minecraft.class_897;

public class MoonRocketEntityRenderer extends class_897<MoonRocketEntity, class_10017> {
    public MoonRocketEntityRenderer(class_5617.class_5618 context) {
        super(context);
        this.field_4673 = 0.0F;
    }

    @Override
    public class_10017 method_55269() {
        return new class_10017();
    }

}
