// The example: a single-player game with one player and one zombie on world folder args[0], run for args[1] ticks.
package host;

import java.nio.file.Path;

import net.Jalnemex.hard_zombie.event.GlobalDifficulty;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;

public class Example {
    public static void main(String[] args) throws Exception {
        Loader loader = new Loader(Path.of(""), true);
        MinecraftServer server = new MinecraftServer(Path.of(args[0]), loader.forgeBus);
        Minecraft minecraft = new Minecraft(loader.forgeBus);
        server.start();
        ServerLevel level = server.m_129783_();
        Zombie zombie = new Zombie(EntityType.f_20501_, level);
        level.m_7967_(new ServerPlayer(level));
        level.m_7967_(zombie);
        for (int tick = Integer.parseInt(args[1]); tick > 0; tick--) server.tick();
        GuiGraphics hud = minecraft.renderFrame();
        server.stop();

        System.out.printf("zombie difficulty %s; zombie max health %.1f, attack damage %.1f, speed %.4f%n", GlobalDifficulty.ZOMBIE_DIFFICULTY,
                zombie.m_21233_(), zombie.m_21051_(Attributes.f_22281_).m_22135_(), zombie.m_21051_(Attributes.f_22279_).m_22135_());
        hud.drawn.forEach(line -> System.out.println("HUD: " + line));
    }
}
