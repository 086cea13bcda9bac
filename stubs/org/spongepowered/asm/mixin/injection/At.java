// Stand-in for Mixin.
package org.spongepowered.asm.mixin.injection;
import java.lang.annotation.*;

@Retention(RetentionPolicy.CLASS)
public @interface At {
	String value();
}
