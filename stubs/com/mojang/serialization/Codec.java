// Stand-in for Mojang's DataFixerUpper.
package com.mojang.serialization;
import com.google.gson.*;

public interface Codec<A> {
	A parse(JsonObject json);
}
