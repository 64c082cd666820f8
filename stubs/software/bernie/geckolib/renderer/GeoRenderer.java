// Stand-in for GeckoLib's GeoRenderer, not the real one. A render draws nothing: it reads the model, texture and
// animation files from the classpath (failing if one is missing), runs the animation controllers, fails on an
// animation that the file lacks, and answers the render type it would draw with.
package software.bernie.geckolib.renderer;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.model.GeoModel;

public interface GeoRenderer<T extends GeoAnimatable> {
	GeoModel<T> getGeoModel();

	default ResourceLocation getTextureLocation(T animatable) {
		return getGeoModel().getTextureResource(animatable);
	}

	default RenderType getRenderType(T animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.m_110473_(texture);
	}

	default RenderType render(T animatable) {
		GeoModel<T> model = getGeoModel();
		if (!JsonParser.parseString(read(model.getModelResource(animatable))).getAsJsonObject().has("minecraft:geometry"))
			throw new IllegalStateException("No geometry in " + model.getModelResource(animatable));
		read(model.getTextureResource(animatable));
		JsonObject animations = JsonParser.parseString(read(model.getAnimationResource(animatable))).getAsJsonObject().getAsJsonObject("animations");
		for (AnimationController<?> controller : animatable.getAnimatableInstanceCache().getManager().getAnimationControllers().values()) {
			controller.process(name -> {
				if (!animations.has(name))
					throw new IllegalStateException("No animation " + name + " in " + model.getAnimationResource(animatable));
				return animations.getAsJsonObject(name).get("animation_length").getAsDouble() * 20;
			});
		}
		return getRenderType(animatable, getTextureLocation(animatable), null, 0);
	}

	private static String read(ResourceLocation location) {
		String path = "/assets/" + location.getNamespace() + "/" + location.m_135815_();
		try (InputStream in = GeoRenderer.class.getResourceAsStream(path)) {
			if (in == null)
				throw new IllegalStateException("Missing resource " + path);
			return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
