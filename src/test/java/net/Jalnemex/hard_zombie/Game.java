package net.Jalnemex.hard_zombie;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import host.Loader;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/**
 * The mod as the host starts it: loaded with the given config lines, and a started server on dir/world with one player.
 */
class Game {
    final Loader loader;
    final MinecraftServer server;
    final ServerLevel level;
    final ServerPlayer player;

    Game(Path dir, String... config) throws Exception {
        Files.createDirectories(dir.resolve("config"));
        // The config file is written before the Loader reads it. With no lines, every value takes
        // its default.
        Files.write(dir.resolve("config/hard_zombie-common.toml"), List.of(config));
        loader = new Loader(dir, false);
        // The server is given loader.forgeBus so that its events reach the mod's subscribers.
        server = new MinecraftServer(dir.resolve("world"), loader.forgeBus);
        server.start();
        level = server.m_129783_();
        player = new ServerPlayer(level);
        level.m_7967_(player);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }
}
