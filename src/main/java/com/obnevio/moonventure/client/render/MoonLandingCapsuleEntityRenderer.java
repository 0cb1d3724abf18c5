/*
 * Ties MoonLandingCapsuleEntity to a class_10017 state that method_55269 creates fresh and empty
 * on each call; the constructor sets field_4673 to zero, and no drawing is added here.
 */
package com.obnevio.moonventure.client.render;

import com.obnevio.moonventure.entity.MoonLandingCapsuleEntity;

import net.minecraft.class_10017;
import net.minecraft.class_5617;
import net.minecraft.class_897;

public class MoonLandingCapsuleEntityRenderer extends class_897<MoonLandingCapsuleEntity, class_10017> {
    public MoonLandingCapsuleEntityRenderer(class_5617.class_5618 context) {
        super(context);
        this.field_4673 = 0.0F;
    }

    @Override
    public class_10017 method_55269() {
        return new class_10017();
    }

}
