// Stand-in for Fabric Loader, not part of the mod: the client entrypoint the loader calls.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
