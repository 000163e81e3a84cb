// Stand-in for Minecraft's server: an overworld; ticks, saving and the player life cycle post Forge's events.
package net.minecraft.server;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftServer {
    private final IEventBus bus;
    private final ServerLevel overworld;
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public MinecraftServer(Path worldFolder, IEventBus bus) {
        this.bus = bus;
        this.overworld = new ServerLevel(this, worldFolder);
    }

    public ServerLevel m_129783_() {
        return overworld;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void start() {
        bus.post(new ServerStartingEvent(this));
    }

    public void tick() {
        bus.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        // END follows START at once, before the overworld ticks and queued tasks run; in Minecraft
        // the levels tick between the two.
        bus.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
        overworld.tick();
        while (!tasks.isEmpty()) tasks.poll().run();
    }

    public void stop() throws IOException {
        overworld.m_8895_().save();
    }

    public void die(ServerPlayer player) {
        bus.post(new LivingDeathEvent(player));
        // Health drops to zero whatever the event's cancel result.
        player.m_21153_(0);
    }

    public ServerPlayer respawn(ServerPlayer old) {
        ServerPlayer player = new ServerPlayer(overworld);
        overworld.players.remove(old);
        overworld.m_7967_(player);
        bus.post(new PlayerEvent.Clone(player, old, true));
        bus.post(new PlayerEvent.PlayerRespawnEvent(player));
        return player;
    }

    public void breakBlock(ServerPlayer player, BlockPos pos, BlockState state) {
        bus.post(new BlockEvent.BreakEvent(overworld, pos, state, player));
    }
}
