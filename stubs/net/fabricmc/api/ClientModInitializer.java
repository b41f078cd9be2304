// Stand-in for Fabric Loader's entrypoint type, not Fabric: Main calls it for each "client" entrypoint of fabric.mod.json.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
