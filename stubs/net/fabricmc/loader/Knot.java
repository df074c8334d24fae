// Stand-in for Fabric Loader: as the system class loader it defines the class path folders' classes through Mixin's
// transformer; main() runs the mods' entrypoints, then the class named on the command line.
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.*;
import net.fabricmc.api.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class Knot extends ClassLoader {
    public static final List<JsonObject> MODS = new ArrayList<>();
    static IMixinTransformer transformer;
    static boolean launched;

    public Knot(ClassLoader parent) { super(parent); }

    public static void main(String[] args) throws Exception {
        launch();
        Class.forName(args[0], true, getSystemClassLoader()).getMethod("main", String[].class).invoke(null, (Object) new String[0]);
    }

    public static synchronized void launch() throws Exception {
        if (launched) return;
        launched = true;
        boot();
        for (String side : List.of("main", "client"))
            for (JsonObject mod : MODS)
                for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(side)) {
                    // Each mod here needs an entrypoints object with both a main and a client
                    // array of plain class names; Fabric Loader also accepts mods lacking them,
                    // and entries given as objects.
                    Object entrypoint = Class.forName(name.getAsString(), true, getSystemClassLoader()).getConstructor().newInstance();
                    if (entrypoint instanceof ModInitializer main) main.onInitialize();
                    else ((ClientModInitializer) entrypoint).onInitializeClient();
                }
    }

    static synchronized void boot() throws IOException, ReflectiveOperationException {
        if (transformer != null) return;
        MixinBootstrap.init();
        for (URL url : Collections.list(getSystemResources("fabric.mod.json"))) {
            JsonObject mod = JsonParser.parseReader(new InputStreamReader(url.openStream())).getAsJsonObject();
            MODS.add(mod);
            // A fabric.mod.json without a mixins array throws here, though Fabric Loader loads
            // mods that have none.
            mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        URL url = getParent().getResource(name.replace('.', '/') + ".class");
        if (url == null || !url.getProtocol().equals("file") || name.startsWith("net.fabricmc.loader.") || name.startsWith("net.fabricmc.api."))
            return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) return loaded;
            try (InputStream in = url.openStream()) {
                boot();
                byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
                return defineClass(name, bytes, 0, bytes.length);
            } catch (IOException | ReflectiveOperationException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }
}
