// Stand-in server (stubs/): a player who shows each change he is told. The game's own commands are not
// rebuilt: performCommand only shows and keeps the command that was performed.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class StandInPlayer extends Sender implements Player {

    private final World world;
    private final List<String> performed = new ArrayList<>();
    private GameMode gameMode = GameMode.SURVIVAL;
    private float walkSpeed = 0.2f;
    private float flySpeed = 0.1f;

    public StandInPlayer(String name, World world) {
        super(name);
        this.world = world;
    }

    public List<String> getPerformed() {
        return performed;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public float getWalkSpeed() {
        return walkSpeed;
    }

    public float getFlySpeed() {
        return flySpeed;
    }

    @Override
    public World getWorld() {
        return world;
    }

    @Override
    public void setGameMode(GameMode mode) {
        gameMode = mode;
        show("'s game mode: " + mode);
    }

    @Override
    public boolean performCommand(String command) {
        performed.add(command);
        show(" performs: /" + command);
        // Always true here, whereas Bukkit's performCommand returns false when the command is not
        // successful.
        return true;
    }

    @Override
    public void setFlySpeed(float value) {
        flySpeed = checkSpeed(value);
        show("'s fly speed: " + value);
    }

    @Override
    public void setWalkSpeed(float value) {
        walkSpeed = checkSpeed(value);
        show("'s walk speed: " + value);
    }

    private static float checkSpeed(float value) {
        if (value < -1 || value > 1) {
            throw new IllegalArgumentException("Speed " + value + " is outside -1 to 1");
        }
        return value;
    }
}
